package com.garnedor.mp.todokit.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.util.dp
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.sdk.core.utils.net.OkHttpCallback
import com.garnedor.mp.sdk.core.utils.net.OkHttpUtils
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.sdk.todo.bean.TodoSourceBean
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.FragmentTodoNewBinding
import com.garnedor.mp.todokit.ui.dialog.TodoMoreDialog
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.util.ThemeUtils
import com.lxj.xpopup.XPopup
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.DrawableBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.therouter.TheRouter
import timber.log.Timber

class TodoNewFragment : MPBaseVmDbFragment<TodoViewModel, FragmentTodoNewBinding>() {
    /**
     * Tab count and titles come from this array. getCount, getViewForTab and getFragmentForPage
     * all index it modulo its size.
     */
    private var names = arrayOf(
        "待处理",
        "已处理",
        "我创建的",
        "我参与的"
    )
    override fun createObserver() {
    }

    override fun lazyLoadData() {
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TodoNewFragment().apply {

            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fixedIndicatorView.setSplitMethod(1)
        // The indicator drawable is always 8 dp wide, whatever the tab width.
        mDatabind.fixedIndicatorView.setScrollBar(object : DrawableBar(context, R.mipmap.ic_tab_indicator) {
            override fun getWidth(tabWidth: Int): Int {
                return 8.dp
            }
        })
        // Using the library's selected-then-unselected argument order, the selected tab gets
        // font16 in the accent colour and the others get font14 in grey.
        mDatabind.fixedIndicatorView.setOnTransitionListener(
            OnTransitionTextListener().setSizeId(
                context,
                R.dimen.font16,
                R.dimen.font14
            ).setColor(ThemeUtils.getAccentColor(), Color.parseColor("#9E9E9E"))
        )
        // With four pages, a limit of 3 keeps every page alive once it is created. This is why the
        // source-change loop below can reach all of the lists.
        mDatabind.viewPager.setOffscreenPageLimit(3)
        IndicatorViewPager(mDatabind.fixedIndicatorView, mDatabind.viewPager)
            .apply {
                setAdapter(object : IndicatorViewPager.IndicatorFragmentPagerAdapter(childFragmentManager) {
                    override fun getCount(): Int {
                        return names.size
                    }

                    override fun getViewForTab(
                        position: Int,
                        convertView: View?,
                        container: ViewGroup?
                    ): View {
                        // Tab views are reused when the library passes one back. The root of
                        // tab_top must be a TextView, or the cast below throws.
                        var convertView = convertView
                        if (convertView == null) {
                            convertView = LayoutInflater.from(this@TodoNewFragment.context)
                                .inflate(com.garnedor.mp.uicore.R.layout.tab_top, container, false)
                        }
                        (convertView as TextView).text = names[position % names.size]
                        return convertView
                    }

                    // Each page is a list of type 0 to 3, and any index from 3 upward maps to type
                    // 3. For example, position 5 gives 5 % 4 = 1. sourceType is read only when a
                    // page is built, and it stays 0 here.
                    override fun getFragmentForPage(position: Int): Fragment {
                        return when (position % names.size) {
                            0 -> TodoListFragment.newInstance(0, sourceType)
                            1 -> TodoListFragment.newInstance(1, sourceType)
                            2 -> TodoListFragment.newInstance(2, sourceType)
                            else -> TodoListFragment.newInstance(3, sourceType)
                        }
                    }

                    // POSITION_NONE makes the pager rebuild every page on each
                    // notifyDataSetChanged instead of keeping the existing pages.
                    override fun getItemPosition(`object`: Any?): Int {
                        return PagerAdapter.POSITION_NONE
                    }
                })
            }

        mDatabind.rlAddTodo.setOnClickListener {
            TheRouter.build("/todo/addtodoactivity").navigation()
        }

        mDatabind.ivFilter.singleClick {
            XPopup.Builder(requireContext())
                .isDarkTheme(BaseAppConfig.isDarkTheme())
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .navigationBarColor(XPopup.getShadowBgColor())
                .atView(it)
                .offsetX(10.dp)
                .asCustom(TodoMoreDialog(requireContext(),todoSources,{
                    currentTodoPubplat.value = it
                    Timber.i("it systemID = ${it.systemId}")
                    childFragmentManager.fragments.forEach { fragment ->
                        if (fragment is TodoListFragment) {
                            fragment.onSourceChanged(it.systemId)
                        }
                    }
                })
                    .setArrowWidth(15.dp)
                    .setArrowRadius(2.dp))
                .show()
        }

        // The fetch starts last, after every view and listener is wired.
        getTodoSourceData()
    }

    private var sourceType = 0

    private val todoSources = arrayListOf<TodoPubplatBean>()

    fun getCurrentFragment_2(): TodoListFragment? {
        val fragments = childFragmentManager.fragments
        val currentFragments = fragments.filterIsInstance<TodoListFragment>()
        val count = currentFragments.size
        return if (mDatabind.viewPager.currentItem in 0 until count) {
            currentFragments[mDatabind.viewPager.currentItem]
        } else {
            null
        }
    }

    private fun getTodoSourceData() {
        OkHttpUtils.get("${SDKInit.sdkOptions.webUrl}pubplat/v1/unifiedToDoSystem/querySystemNameList")
            .defaultConfig(this).build(TodoSourceBean::class.java, object : OkHttpCallback<TodoSourceBean> {
                override fun onSuccess(bean: TodoSourceBean) {
                    todoSources.clear()
                    todoSources.addAll(bean.data)
                }

                override fun onError(code: Int, msg: String) {
                    Timber.e("querySystemNameList error code = $code, msg = $msg")
                    context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                }

                override fun onFailure(e: Exception) {
                    Timber.e(e, "querySystemNameList failure")
                    context?.let { Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
                }
            })
    }


    /**
     * Both loading hooks do nothing, so no progress indicator appears while the request runs.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
