/*
 * Shows the size of three caches and deletes each one after the user confirms. The three caches
 * are the image cache handled by GlideCachUtil, a "file" folder, and a hybrid-app folder; both
 * folders sit under the SDK download path for the current user's compId. initDataView reads all
 * three sizes once and wires each row to a clear method. Each clear method builds a new two-button
 * dialog; its right button deletes the cache on the calling thread, between showing and cancelling
 * a progress dialog, and then updates that row's label. Folder sizes come from the recursive
 * getFolderSize and are formatted by getFormatSize.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityClearCacheBinding
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.net.http.HttpClient
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.Glide.GlideCachUtil
import com.garnedor.mp.uicore.util.event.MessageEvent
import java.io.File
import java.math.BigDecimal
import kotlin.text.endsWith

/**
 * 清除缓存界面
 */
class ClearCacheActivity : CommonBaseActivity<SettingsActivityClearCacheBinding>() {

    /**
     * Each clear method replaces this with a fresh dialog, so it only ever refers to the last one
     * opened.
     */
    private var clearCacheDialog: BaseButtonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.settings_activity_clear_cache
    }

    override fun initExtras() {

    }


    /**
     * Sizes are read only here, when the view is set up. After a clear, the file and image rows
     * are set straight to "0.0B", while the hybrid row is measured again.
     */
    override fun initDataView() {
        setTitle("清除缓存")
        setImageCacheSize()
        setFileCacheSize()
        setPubPlatCacheSize()
        binding.rlClearFileCache.setOnClickListener {
            clearFileCache()
        }
        binding.rlChatdataFileCache.gone()
        binding.rlPubplatFileCache.setOnClickListener {
            clearPubplatFileCache()
        }
        binding.rlClearImageCache.setOnClickListener {
            clearImageCache()
        }

    }


    /**
     * 设置图片缓存大小
     */
    private fun setImageCacheSize() {
        val cacheSize = GlideCachUtil.getInstance().getCacheSize(this)
        // An empty size string from the Glide helper is shown as "0.0B".
        binding.tvImageCacheSize.text = if (TextUtils.isEmpty(cacheSize)) "0.0B" else cacheSize
    }

    /**
     * 设置文件缓存大小
     */
    private fun setFileCacheSize() {
        // This path expression also appears in clearFileCache; both must name the same folder, or
        // the label will measure a different folder from the one that gets deleted.
        val path: String =
            FileUtil.getSDKDownloadPath(HttpClient.getContext(), SDKInit.getUser().compId) + File.separator + "file"
        // A missing folder gives 0 bytes, which getFormatSize renders as "0.0B".
        val folderSize = getFormatSize(getFolderSize(path).toDouble())
        binding.tvFileCacheSize.text = if (TextUtils.isEmpty(folderSize)) "0.0B" else folderSize
    }

    /**
     * 设置混合应用缓存大小
     */
    private fun setPubPlatCacheSize() {
        val path: String = FileUtil.getSDKDownloadPath(HttpClient.getContext(), SDKInit.getUser().compId) +
                File.separator + FileUtil.getHybridAppDirName()
        val folderSize = getFormatSize(getFolderSize(path).toDouble())
        binding.tvPubplatCacheSize.text = if (TextUtils.isEmpty(folderSize)) "0.0B" else folderSize
    }

    /**
     * 清除文件缓存
     */
    fun clearFileCache() {
        clearCacheDialog = BaseButtonDialog(this)
        clearCacheDialog?.setText("确定清除缓存吗?")
        clearCacheDialog?.setButtonListener(object : BaseButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                dialog.dismiss()
            }

            // Deletion runs synchronously in the click handler. The label is set to "0.0B"
            // whatever deleteFolder returns, even if some entries could not be deleted.
            override fun onRightButtonClick(dialog: BaseButtonDialog) {
                AppDialogUtil.getInstance(this@ClearCacheActivity).showProgressDialog("正在清除...")
                val path: String =
                    FileUtil.getSDKDownloadPath(HttpClient.getContext(), SDKInit.getUser().compId) + File.separator + "file"
                deleteFolder(path)
                binding.tvFileCacheSize.text = "0.0B" //清除文件后，大小变为0.0B
                AppDialogUtil.getInstance(this@ClearCacheActivity).cancelProgressDialogImmediately()
                ToastUtil.show(this@ClearCacheActivity, "缓存已清除")
                dialog.dismiss()
            }
        })
        clearCacheDialog?.show()
    }

    /**
     * 清除图片缓存
     */
    fun clearImageCache() {
        // Delegates to showClearCache, which uses the same confirm-dialog pattern as the other
        // clear methods.
        showClearCache()
    }
    /**
     * 弹窗弹出框
     */
    private fun showClearCache() {
        clearCacheDialog = BaseButtonDialog(this)
        clearCacheDialog?.setText("确定清除缓存吗?")
        clearCacheDialog?.setButtonListener(object : BaseButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                dialog.dismiss()
            }

            override fun onRightButtonClick(dialog: BaseButtonDialog) {
                AppDialogUtil.getInstance(this@ClearCacheActivity).showProgressDialog("正在清除...")
                // The completion callback passed here is empty, and the label is set to "0.0B"
                // straight after the call without waiting for it.
                GlideCachUtil.getInstance().clearImageAllCache(this@ClearCacheActivity) {}
                binding.tvImageCacheSize.text = "0.0B"
                AppDialogUtil.getInstance(this@ClearCacheActivity).cancelProgressDialogImmediately()
                ToastUtil.show(this@ClearCacheActivity, "缓存已清除")
                dialog.dismiss()
            }
        })
        clearCacheDialog?.show()
    }


    /**
     * 清除混合应用缓存
     */
    fun clearPubplatFileCache() {
        clearCacheDialog = BaseButtonDialog(this)
        clearCacheDialog?.setText("确定清除缓存吗?")
        clearCacheDialog?.setButtonListener(object : BaseButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                dialog.dismiss()
            }

            override fun onRightButtonClick(dialog: BaseButtonDialog) {
                AppDialogUtil.getInstance(this@ClearCacheActivity).showProgressDialog("正在清除...")
                val path: String = FileUtil.getSDKDownloadPath(HttpClient.getContext(), SDKInit.getUser().compId) +
                        File.separator + FileUtil.getHybridAppDirName()
                deleteFolder(path)
                // Posts MessageEvent code 10013 with an empty string through EventBusUtil, so
                // subscribers hear of the removal before the size is measured again.
                EventBusUtil.post(MessageEvent.getInstance(10013, ""))
                // Measures the folder again rather than assuming zero, so anything that survived a
                // partial delete still shows in the label.
                setPubPlatCacheSize()
                AppDialogUtil.getInstance(this@ClearCacheActivity).cancelProgressDialogImmediately()
                ToastUtil.show(this@ClearCacheActivity, "缓存已清除")
                dialog.dismiss()
            }
        })
        clearCacheDialog?.show()
    }

    /**
     * 删除文件
     */
    override fun deleteFile(filePath: String): Boolean {
        // Overrides Context.deleteFile, so this method takes an absolute path instead of a
        // private-file name. It returns true only for an existing regular file that was actually
        // deleted; a directory or a missing path returns false.
        val file = File(filePath)
        return if (file.isFile && file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    /**
     * 删除文件夹
     */
    fun deleteDirectory(filePath: String): Boolean {
        var filePath = filePath
        var flag = false
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        // A missing path or a regular file returns false before anything is touched.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        flag = true
        val files = dirFile.listFiles()
        //遍历删除文件夹下的所有文件(包括子目录)
        for (i in files.indices) {
            if (files[i].isFile) {
                //删除子文件
                flag = deleteFile(files[i].absolutePath)
                if (!flag) break
            } else {
                //删除子目录
                flag = deleteDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        if (!flag) return false
        //删除当前空目录
        return dirFile.delete()
    }

    /**
     * 清除缓存
     */
    fun deleteFolder(filePath: String): Boolean {
        // A missing path returns false, a file goes to deleteFile and a directory goes to
        // deleteDirectory. The clear handlers ignore this result.
        val file = File(filePath)
        if (!file.exists()) {
            return false
        } else {
            return if (file.isFile) {
                deleteFile(filePath)
            } else {
                deleteDirectory(filePath)
            }
        }
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    companion object {
        /**
         * 获取文件夹大小
         *
         * @param filePath 文件夹路径
         * @return 返回所有文件总大小
         */
        fun getFolderSize(filePath: String): Long {
            // Adds up file lengths recursively. If listFiles returns null, as it does for a
            // missing path or a non-directory, iterating it throws; the exception is caught and
            // the sum so far is returned (0 in that case). Any exception part-way through likewise
            // returns a partial total.
            val file = File(filePath)
            var size: Long = 0
            try {
                for (subFile in file.listFiles()) {
                    size += if (subFile.isDirectory) {
                        getFolderSize(subFile.path)
                    } else {
                        subFile.length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }


        /**
         * 转换文件大小
         *
         * @param fileByteSize 字节数
         */
        private fun getFormatSize(fileByteSize: Double): String {
            // Picks the largest unit whose quotient is at least 1, using binary thresholds. Values
            // under 1024 keep Double formatting, so 500 bytes gives "500.0B" and 0 gives "0.0B".
            // Larger values are rounded half-up to two decimals, so 1536 bytes gives 1.5 and then
            // "1.50KB".
            val result: String
            val KB: Long = 1024
            val MB = KB * 1024
            val GB = MB * 1024
            val TB = GB * 1024
            if (fileByteSize / KB < 1) {
                result = "${fileByteSize}B"
            } else if (fileByteSize / MB < 1) {
                result = "${BigDecimal((fileByteSize / KB).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
            } else if (fileByteSize / GB < 1) {
                result = "${BigDecimal((fileByteSize / MB).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
            } else if (fileByteSize / TB < 1) {
                result = "${BigDecimal((fileByteSize / GB).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
            } else {
                // This branch builds the BigDecimal from the double itself rather than from its
                // string form, so it rounds the exact binary value.
                result = "${BigDecimal(fileByteSize / TB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
            }
            return result
        }
    }
}
