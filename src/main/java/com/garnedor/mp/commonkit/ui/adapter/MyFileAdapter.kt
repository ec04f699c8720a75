/*
 * Feeds a list widget with one row per file: upData stores a list of keys plus a map from each key
 * to a filesystem path and requests a redraw, and getView resolves each key to a File to show its
 * name, an icon chosen by folder or extension, and a readable size. Row views are recycled through
 * a ViewHolder kept in the view's tag. A listener registered by setOnClickItemListener receives
 * the row position when a file row's delete icon is clicked.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garnedor.commonkit.R
import com.garnedor.mp.uicore.callback.OnClickItemListener
import java.io.File
import java.math.BigDecimal
import java.util.HashMap

/**
 * mContext is used only to inflate row layouts.
 */
class MyFileAdapter(private val mContext: Context) : BaseAdapter() {
    private var items: List<String>? = null
    /**
     * Maps each entry of items to its file path; getView needs every item to be present here as a
     * key.
     */
    private var documentInfo: Map<String, String> = HashMap()
    private var onClickItemListener: OnClickItemListener? = null
    /**
     * Replaces both collections together, and notifyDataSetChanged makes the list call getCount
     * and getView again against the new data.
     */
    fun upData(items: List<String>?, docmentInfo: Map<String, String>) {
        this.items = items
        documentInfo = docmentInfo
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // A null list, as before the first upData, reports zero rows, so getView is never asked
        // for a row.
        return if (items == null) 0 else items!!.size
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, converts: View?, parent: ViewGroup?): View {
        var convert = converts
        // Child views are looked up only when the list offers no recycled row; otherwise the
        // holder stored in the tag by the first branch is reused, so both branches must agree on
        // the tag's type.
        val holder: ViewHolder? = if (convert == null) {
            convert = LayoutInflater.from(mContext).inflate(R.layout.settings_recycle_item_myfile, parent, false)
            val viewHolder = ViewHolder()
            if (convert != null) {
                viewHolder.imaeView = convert.findViewById(R.id.avaster) as ImageView?
                viewHolder.name = convert.findViewById(R.id.realname) as TextView?
                viewHolder.size = convert.findViewById(R.id.content) as TextView?
                viewHolder.deleteMember = convert.findViewById(R.id.ima_delete_member) as ImageView?
            }
            convert?.tag = viewHolder
            viewHolder
        } else {
            convert.tag as ViewHolder
        }


        val pathlist: String = items!![position]

        // The path is looked up by the row's item string, and a key missing from documentInfo
        // throws here.
        var attach: String = documentInfo[pathlist]!!
        val file = File(attach)
        holder?.name?.text = file.name
        // Directories get the folder icon and an empty size text; the text is cleared explicitly
        // because a recycled row may still show an earlier file's size.
        if (file.isDirectory) {
            holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_folder)
            holder?.deleteMember?.visibility = View.GONE
            holder?.size?.text = ""
        } else {
            holder?.deleteMember?.visibility = View.GONE
            holder?.deleteMember?.setOnClickListener(null as View.OnClickListener?)
            // Keeps only the text after the last path separator, so for a path ending in
            // "reports/q1.docx" the type below becomes "docx"; a name with no dot leaves type
            // empty.
            attach = attach.substring(attach.lastIndexOf(File.separator) + 1)
            val dotIndex = attach.lastIndexOf(".")
            var type = ""
            if (dotIndex >= 0) {
                type = attach.substring(dotIndex + 1)
            }
            holder?.size?.text = showLongFileSzie(file.length())
            // The generic icon is set first so that it stays when no branch below matches, for
            // example with an empty type or an upper-case "PDF", since the matching is
            // case-sensitive.
            holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_file_90x90)
            // Branches are tested in order with substring matching and the first hit wins, so
            // "docx" gets the word icon and "rmvb" gets the video icon.
            when {
                type.contains("doc") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_word_90x90)
                }
                type.contains("zip") || type.contains("rar") || type.contains("jar") || type.contains("cab") || type.contains("iso") || type.contains("gz") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_zip_90x90)
                }
                type.contains("avi") || type.contains("rmvb") || type.contains("rm") || type.contains("asf") || type.contains("divx") || type.contains("mpg") || type.contains("mpeg") || type.contains("mpe") || type.contains("wmv") || type.contains("mp4") || type.contains("mkv") || type.contains("vob") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_video_90x90)
                }
                type.contains("txt") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_text_90x90)
                }
                type.contains("ppt") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_ppt_90x90)
                }
                type.contains("pdf") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_pdf_90x90)
                }
                type.contains("bmp") || type.contains("pcx") || type.contains("png") || type.contains("jpeg") || type.contains("gif") || type.contains("tiff") || type.contains("jpg") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_image_90x90)
                }
                type.contains("xls") || type.contains("xlsx") || type.contains("xlsm") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_excel_90x90)
                }
                type.contains("mp3") || type.contains("wav") || type.contains("cda") || type.contains("midi") || type.contains("ogg") || type.contains("amr") || type.contains("aac") || type.contains("m4a") -> {
                    holder?.imaeView?.setImageResource(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_audio_90x90)
                }
            }
            holder?.deleteMember?.visibility = View.GONE
            // The listener is set again on every bind so that a recycled row reports its current
            // position rather than the one it was created for.
            holder?.deleteMember?.setOnClickListener {
                onClickItemListener?.onClickItemListener(position)
            }
        }
        return convert!!
    }

    inner class ViewHolder {
        var imaeView: ImageView? = null
        var name: TextView? = null
        var size: TextView? = null
        var deleteMember: ImageView? = null
    }

    /**
     * 将文件大小格式化为带单位的字符串
     */
    fun showLongFileSzie(length: Long?): String {
        // A null length throws here.
        val size: Long = length!!
        val sizeStr: String
        // Worked values: 1536 bytes gives 1.5 and shows "1.5KB" because toFloat().toString() drops
        // trailing zeros; 3145728 shows "3.0MB"; 500 shows "500B".
        sizeStr = if (size >= 1024 * 1024) {
            val result = size / (1024.0 * 1024.0)
            BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toString() + "MB"
        } else if (size >= 1024) {
            val result = size / 1024.0
            BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toString() + "KB"
        } else if (size < 1024) size.toString() + "B" else "0KB"
        return sizeStr
    }

    /**
     * The listener is read only at click time, so setting it after rows are bound still applies to
     * them.
     */
    fun setOnClickItemListener(onClickItemListener: OnClickItemListener?) {
        this.onClickItemListener = onClickItemListener
    }
}
