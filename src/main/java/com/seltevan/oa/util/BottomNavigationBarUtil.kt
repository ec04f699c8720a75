/*
 * Restyles every tab of a BottomNavigationBar by reaching its private mTabContainer through
 * reflection. For each child tab it finds the container, title and icon views by the library's
 * resource IDs. It fixes the container at 56dp high with 12dp side padding and sets the label text
 * size. It then sizes and places the icon and label around the given space. Only tabs already in
 * the container are changed, so it must run after the bar has built its items.
 */
package com.seltevan.oa.util

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.R
import com.garnedor.mp.sdk.core.utils.DensityUtil
import java.lang.reflect.Field

/**
 * 设置BottomNavigationBar ItemView的padding值
 */
object BottomNavigationBarUtil {
    /**
     *
     * @param bottomNavigationBar
     * @param space   文字与图片的距离
     * @param imgLen  图片大小
     * @param textSize  文字大小
     */
    fun setBottomNavigationItem(
        bottomNavigationBar: BottomNavigationBar,
        space: Int,
        imgLen: Int,
        textSize: Int
    ) {
        // Only fields declared on the runtime class itself are scanned, not its superclasses; if
        // none is named mTabContainer, nothing changes.
        val declaredFields: Array<Field> =
            bottomNavigationBar.javaClass.declaredFields
        for (field in declaredFields) {
            // Access is opened on every field before the name check, not only on the target field.
            field.isAccessible = true
            if ("mTabContainer" == field.name) {
                try {
                    val mTabContainer: LinearLayout =
                        field.get(bottomNavigationBar) as LinearLayout
                    val tabCount: Int = mTabContainer.childCount
                    for (j in 0 until tabCount) {
                        val tabView: View = mTabContainer.getChildAt(j)
                        // Every tab container gets a fixed 56dp height and 12dp left and right
                        // padding, with zero top and bottom padding.
                        val containerLayoutParam =
                            LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                DensityUtil.dip2px(
                                    bottomNavigationBar.context,
                                    56f
                                )
                            )
                        // These IDs come from the library's R and must match its tab layout; if a
                        // view is missing, the cast throws, and only IllegalAccessException is
                        // caught below.
                        var container: FrameLayout =
                            tabView.findViewById<View>(R.id.fixed_bottom_navigation_container) as FrameLayout
                        container.layoutParams = containerLayoutParam
                        container.setPadding(
                            DensityUtil.dip2px(bottomNavigationBar.context, 12f),
                            DensityUtil.dip2px(bottomNavigationBar.context, 0f),
                            DensityUtil.dip2px(bottomNavigationBar.context, 12f),
                            DensityUtil.dip2px(bottomNavigationBar.context, 0f)
                        )
                        var labelView: TextView =
                            tabView.findViewById<View>(R.id.fixed_bottom_navigation_title) as TextView
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                        // Without font padding, the bottom padding alone positions the label: 20 -
                        // textSize - space/2 dp, where space/2 is integer division, so textSize 12
                        // and space 6 give 20 - 12 - 3 = 5dp.
                        labelView.includeFontPadding = false
                        //将paddingBottom动态调整，模仿居中
                        labelView.setPadding(0, 0, 0, DensityUtil.dip2px(
                            bottomNavigationBar.context,
                            20f - textSize - space / 2
                        ).toFloat().toInt())
                        var iconView: ImageView =
                            tabView.findViewById<View>(R.id.fixed_bottom_navigation_icon) as ImageView
                        // The icon is a square of imgLen dp, anchored bottom-centre; its bottom
                        // margin of space/2 is in raw pixels and is not passed through dip2px.
                        var iconViewLayoutParam =
                            LayoutParams(
                                DensityUtil.dip2px(
                                    bottomNavigationBar.context,
                                    imgLen.toFloat()
                                ),
                                DensityUtil.dip2px(bottomNavigationBar.context, imgLen.toFloat())
                            )
                        iconViewLayoutParam.setMargins(0, 0, 0, space / 2)
                        iconViewLayoutParam.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        iconView.layoutParams = iconViewLayoutParam
                    }
                } catch (e: IllegalAccessException) {
                    // An access failure is only printed, and tabs restyled before it keep their
                    // new layout.
                    e.printStackTrace()
                }
            }
        }
    }
}
