/*
 * Shows the files under a download folder, obtained from SDKInit, in five tabs sorted by file
 * suffix, and lets the user open or delete them. initDataView sets up the tabs once, resolves
 * rootPath (or shows a retry view if it is empty), attaches the adapter, loads the document tab
 * when external storage is mounted, and wires the list and tab listeners. Each load goes through
 * switchListView, which clears items and documentInfo before getFileByType walks the folder tree,
 * adds matching paths, sorts them and hands them to the adapter. A tap opens a file through
 * FileUtil; a long press asks for confirmation, deletes the file and reloads whichever tab
 * currentType names.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityMyFileBinding
import com.garnedor.mp.commonkit.ui.adapter.MyFileAdapter
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import java.io.File
import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * Name: MyFileActivity
 * Description: 我的文件
 */
class MyFileActivity : CommonBaseActivity<SettingsActivityMyFileBinding>() {

    /**
     * Created on the first long press and reused after that; its button listener is set again on
     * each long press so that it acts on the file that was pressed.
     */
    internal var deleteDialog: TitleButtonDialog? = null
    /**
     * Category key of the tab loaded last, such as "document" or "av"; deleteFile uses it to
     * reload the same tab.
     */
    private var currentType: String? = null
    /**
     * Set once the tabs are built, so a retry of initDataView does not add the five tabs a second
     * time.
     */
    private var isfirst: Boolean = false
    private var fileAdapter: MyFileAdapter? = null
    /**
     * Absolute paths of the files in the current tab, in display order; list positions index into
     * it.
     */
    private var items: MutableList<String> = ArrayList()
    /**
     * Maps each listed path to itself; the click handlers look up a row's path here by using the
     * entry in items as the key.
     */
    private var documentInfo = HashMap<String, String>()
    /**
     * Root folder that every tab scans; an empty value stops initDataView before the list is
     * built.
     */
    private var rootPath: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.settings_activity_my_file
    }

    /**
     * @Description 初始化list
     */
    private fun initList() {
        // The first list is loaded only when external storage reports MEDIA_MOUNTED; otherwise the
        // list stays empty until a tab is selected.
        val sdStatus = Environment.getExternalStorageState()
        if (sdStatus == Environment.MEDIA_MOUNTED) {
            initFile("document")
        }
    }


    /**
     * @Description 初始化list监听
     */
    private fun initListener() {
        // The row's path is found through items and then documentInfo, and the file is checked on
        // disk again, because it may have been removed since the list was built.
        binding.listMydown.setOnItemClickListener { parent, view, position, id ->
            val path = documentInfo[items.get(position)]
            val file = File(path)
            if (file.exists()) {
                try {
                    // An ApiException from openFile is shown to the user as a toast with its
                    // message; any other exception is only printed.
                    FileUtil.openFile(path, mContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is ApiException) {
                        ToastUtil.showLongToast(mContext, "" + e.message)
                    }
                }
            } else {
                ToastUtil.showLongToast(mContext, "文件不存在")
            }
        }
        binding.listMydown.setOnItemLongClickListener { parent, view, position, id ->
            val path = documentInfo[items.get(position)]
            val file = File(path)
            if (file.exists()) {
                if (deleteDialog == null) {
                    deleteDialog = TitleButtonDialog(mContext, false)
                }
                deleteDialog!!.setTitle("提示")
                deleteDialog!!.setText("确定删除" + file.name + "?")
                deleteDialog!!.setButtonListener(object : TitleButtonDialog.OnButtonListener {
                            override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                                deleteDialog!!.dismiss()
                            }

                            override fun onRightButtonClick(dialog: TitleButtonDialog) {
                                deleteFile(file)
                                deleteDialog!!.dismiss()
                            }
                        })
                deleteDialog!!.show()
            } else {
                ToastUtil.showLongToast(mContext, "文件不存在")
            }
            // Returning true consumes the long press, so the item click handler does not also run
            // and open the file.
            true
        }
        binding.tabClassify.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Positions follow the tab order in initTab: 0 文档, 1 图片, 2 压缩包, 3 影音, and any
                    // later position (4, 其他) uses "others".
                    0 -> switchListView(rootPath, "document")
                    1 -> switchListView(rootPath, "picture")
                    2 -> switchListView(rootPath, "package")
                    3 -> switchListView(rootPath, "av")
                    else -> switchListView(rootPath, "others")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Only regular files are deleted. The list is reloaded only when delete() returns true, so a
     * failed delete leaves the rows unchanged.
     */
    private fun deleteFile(file: File) {
        if (file.isFile) {
            if (file.delete()) {
                initFile(currentType)
            }
        }
    }

    /**
     * @Description 初始化文件列表
     * @param [type]
     */
    private fun initFile(type: String?) {
        // Any exception from the reload is printed and swallowed, so loading an empty or
        // unreadable folder does not end the activity.
        try {
            switchListView(rootPath, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @Description 初始化view
     */
    private fun initView() {
        fileAdapter = MyFileAdapter(this)
        binding.listMydown.adapter = fileAdapter
    }

    /**
     * @Description 初始化tab
     */
    private fun initTab() {
        binding.tabClassify.tabMode = TabLayout.MODE_FIXED
        binding.tabClassify.addTab(binding.tabClassify.newTab().setText("文档"))
        binding.tabClassify.addTab(binding.tabClassify.newTab().setText("图片"))
        binding.tabClassify.addTab(binding.tabClassify.newTab().setText("压缩包"))
        binding.tabClassify.addTab(binding.tabClassify.newTab().setText("影音"))
        binding.tabClassify.addTab(binding.tabClassify.newTab().setText("其他"))
    }

    override fun initDataView() {
        // Tabs are added only on the first call; a retry from the error view runs this method
        // again.
        if (!isfirst) {
            initTab()
            isfirst = true
        }
        setTitle("我的文件")
        rootPath = SDKInit.getDiskDownloadPath(this, "file")
        if (TextUtils.isEmpty(rootPath)) {
            // The retry action calls initDataView again, which reads rootPath from SDKInit once
            // more.
            binding.httpNoticeView.showNetErrorView({ v -> initDataView() }, "文件路径错误！请重试")
            return
        }

        // initView must run before initList, because switchListView dereferences fileAdapter with
        // !!.
        initView()
        initList()
        initListener()
        binding.tabClassify.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> switchListView(rootPath, "document")
                    1 -> switchListView(rootPath, "picture")
                    2 -> switchListView(rootPath, "package")
                    3 -> switchListView(rootPath, "av")
                    else -> switchListView(rootPath, "others")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * @Description 按类型刷新文件列表
     * @param [filePath, type]
     */
    fun switchListView(filePath: String?, type: String?) {
        // New collections are created on each switch because getFileByType only appends to them;
        // without this step, the previous tab's rows would stay in the list.
        items = ArrayList()
        documentInfo = HashMap()
        getFileByType(filePath, type)
        // Visibility follows the adapter, which getFileByType fills with this tab's files.
        if (fileAdapter!!.count > 0) {
            binding.listMydown.visibility = View.VISIBLE
            if (items != null) {
                if (items!!.size > 0) {
                    binding.listMydown.setSelection(0)
                }
            }
        } else {
            binding.listMydown.visibility = View.GONE
        }

        // Recorded after the load, so a later deleteFile reloads this tab.
        currentType = type

    }

    /**
     * @Description 根据类型获取文件
     * @param [filePath, type]
     */
    fun getFileByType(filePath: String?, type: String?) {
        try {
            var name: String
            var prefix: String
            var absolutePath: String
            // listFiles returns null when the path is not a readable folder. In that case the
            // empty view is shown and only this recursion level returns.
            val fileList = File(filePath).listFiles()
            if (fileList == null) {
                binding.httpNoticeView.showEmptyView()
                return
            }
            val count = fileList.size
            for (index in 0 until count) {
                val file = fileList[index]
                if (file.isDirectory) {
                    // Subfolders are scanned depth-first into the same items and documentInfo
                    // fields, so every level adds to a single flat list.
                    getFileByType(file.absolutePath, type)
                } else {
                    name = file.name
                    absolutePath = file.absolutePath
                    val i = name.lastIndexOf(".")
                    // The suffix is the lower-cased text after the last dot: "archive.tar.gz"
                    // gives "gz" (package), and "README" gives "", which lands in others.
                    prefix = if (i >= 0) name.substring(i + 1).lowercase(Locale.ROOT) else ""
                    when (type) {
                        "document" -> {
                            // Matching is a substring test on the lower-cased suffix: "docx" matches
                            // "doc", and "REPORT.PDF" matches "pdf".
                            if (prefix.contains("doc") || prefix.contains("xls") || prefix.contains("txt") || prefix.contains("ppt") || prefix.contains("pdf") ) {
                                // Keyed by path, so two files with the same name in different
                                // folders stay two rows.
                                documentInfo.put(absolutePath, absolutePath)
                                items!!.add(absolutePath)
                            } else {
                                // The file is skipped here, so it is neither added to the lists
                                // nor counted for this tab.
                                continue
                            }
                        }
                        "package" -> {
                            // The same substring rule applies here: "tgz" contains "gz" and is
                            // listed as a package.
                            if (prefix.contains("zip") || prefix.contains("rar") || prefix.contains("jar") || prefix.contains("cab") || prefix.contains("iso") || prefix.contains("gz")) {
                                documentInfo.put(absolutePath, absolutePath)
                                items!!.add(absolutePath)
                            } else {
                                continue
                            }
                        }
                        "picture" -> {
                            // With substring matching, "jpeg" and "jpg" are separate tests, and a
                            // suffix such as "png" matches only the png test.
                            if (prefix.contains("bmp") || prefix.contains("pcx") || prefix.contains("png") || prefix.contains("jpeg") || prefix.contains("gif") || prefix.contains("tiff") || prefix.contains("jpg")) {
                                documentInfo.put(absolutePath, absolutePath)
                                items!!.add(absolutePath)
                            } else {
                                continue
                            }
                        }
                        "av" -> {
                            // "rm" also matches any suffix that contains those two letters, such
                            // as "rmvb", so both tests pass for that file.
                            if (prefix.contains("mp3") || prefix.contains("wav") || prefix.contains("cda") || prefix.contains("midi") || prefix.contains("ogg") || prefix.contains("amr") || prefix.contains("avi") || prefix.contains("rmvb") || prefix.contains("rm") || prefix.contains("asf") || prefix.contains("divx") || prefix.contains("mpg") || prefix.contains("mpeg") || prefix.contains("mpe") || prefix.contains("wmv") || prefix.contains("mp4") || prefix.contains("mkv") || prefix.contains("vob") || prefix.contains("aac") || prefix.contains("m4a") ) {
                                documentInfo.put(absolutePath, absolutePath)
                                items!!.add(absolutePath)
                            } else {
                                continue
                            }
                        }
                        // 其他类型：不属于以上任何一类
                        else -> if (!prefix.contains("mp3") && !prefix.contains("wav") && !prefix.contains("cda") && !prefix.contains("midi") && !prefix.contains("ogg") && !prefix.contains("amr") && !prefix.contains("avi") && !prefix.contains("rmvb") && !prefix.contains("rm") && !prefix.contains("asf") && !prefix.contains("divx") && !prefix.contains("mpg") && !prefix.contains("mpeg") && !prefix.contains("mpe") && !prefix.contains("wmv") && !prefix.contains("mp4") && !prefix.contains("mkv") && !prefix.contains("vob") && !prefix.contains("aac") && !prefix.contains("m4a") && !prefix.contains("bmp") && !prefix.contains("pcx") && !prefix.contains("png") && !prefix.contains("jpeg") && !prefix.contains("gif") && !prefix.contains("tiff") && !prefix.contains("jpg") && !prefix.contains("zip") && !prefix.contains("rar") && !prefix.contains("jar") && !prefix.contains("cab") && !prefix.contains("iso") && !prefix.contains("gz") && !prefix.contains("doc") && !prefix.contains("xls") && !prefix.contains("txt") && !prefix.contains("ppt") && !prefix.contains("pdf")) {
                            documentInfo.put(absolutePath, absolutePath)
                            items!!.add(absolutePath)
                        }
                    }
                }
            }
            // This sort and the adapter update run again at every recursion level, each time over
            // everything collected so far. Rows are ordered by file name in Chinese collation
            // rather than by raw char code.
            Collections.sort(items!!, compareBy(Collator.getInstance(Locale.CHINESE)) { File(it).name })
            fileAdapter!!.upData(items!!, documentInfo)
            // The emptiness check runs after each level too, so the view shown at the end reflects
            // the outermost call over the full collected list.
            if (items!!.size <= 0) {
                binding.httpNoticeView.showEmptyView()
            } else {
                binding.httpNoticeView.set404Visiable(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both key hooks return false; what that value means is decided by CommonBaseActivity.
     */
    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun initExtras() {

    }

}
