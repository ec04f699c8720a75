/*
 * Writes one RosterBean into the device contacts through the ContactsContract provider.
 * addContacts first inserts an empty raw contact to obtain its id. It then reuses a single
 * ContentValues, cleared before each row, to insert data rows tied to that id: name, mobile and
 * office phones, email, organization, a note and an optional photo. Any exception from these steps
 * is caught and reported with a failure toast. Nothing removes the rows inserted before the
 * failure.
 */
package com.garnedor.mp.uicore.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.core.utils.ToastUtil

object ContactUtil {
    /**
     * @param header 头像数据，可为空
     */
    @JvmStatic
    fun addContacts(rosterBean: RosterBean, context: Context, header: ByteArray?) {
        try {
            var packageName = ""
            // The app's own meta-data value PACKAGE_NAME chooses the organization branch below. A
            // missing key gives msg null, and the string template turns that into the text "null",
            // not an empty string. Only an exception, such as metaData itself being null, leaves
            // packageName empty.
            try {
                val appInfo: ApplicationInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                val msg = appInfo.metaData.getString("PACKAGE_NAME")
                packageName = "$msg"
            } catch (e: java.lang.Exception) {
                packageName = ""
            }
            val values = ContentValues()
            // 首先向RawContacts.CONTENT_URI执行一个空值插入
            // 目的是获取系统返回的rawContactId
            val rawContactUri: Uri? =
                context.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values)
            // If the raw-contact insert returns null, the !! throws and the outer catch shows the
            // failure toast before any data row is written. parseId reads the trailing numeric
            // segment of the returned URI.
            val rawContactId = ContentUris.parseId(rawContactUri!!)
            values.clear()
            // Every data row carries this RAW_CONTACT_ID and a MIMETYPE. Clearing the values
            // before each row stops columns of the previous row, such as Phone.TYPE, from carrying
            // over into the next one.
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            //内容类型
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            //联系人名字
            values.put(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                if (rosterBean.userName == null) "" else rosterBean.userName
            )
            //向联系人URI添加联系人名字
            context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            //联系人的电话 -------------------------------------------------------------------------
            if (!TextUtils.isEmpty(rosterBean.phoneNum)) {
                // Phone rows are written only for a non-empty number. Both numbers use the Phone
                // MIME type and differ only in TYPE: mobile here, work in the block below.
                values.clear()
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                //内容类型
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                //联系人的电话号码
                values.put(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    if (rosterBean.phoneNum == null) "" else rosterBean.phoneNum
                )
                //手机 MOBILE
                values.put(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                )
                //向联系人电话号码URI添加电话号码
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
            //电话 OFFICE-----------------------------------------------------------------------
            if (!TextUtils.isEmpty(rosterBean.officePhoneNum)) {
                values.clear()
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                //内容类型
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                //联系人的电话号码
                values.put(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    if (rosterBean.officePhoneNum == null) "" else rosterBean.officePhoneNum
                )
                //工作 WORK
                values.put(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                //向联系人电话号码URI添加电话号码
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
            //邮件 -----------------------------------------------------------------------
            values.clear()
            // Unlike the phone rows, the email row is always inserted, with an empty string when
            // email is null.
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            //内容类型
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            )
            values.put(
                ContactsContract.CommonDataKinds.Email.DATA,
                if (rosterBean.email == null) "" else rosterBean.email
            )
            values.put(
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.TYPE_WORK
            )
            context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            //单位 -----------------------------------------------------------------------
            if (!TextUtils.isEmpty(packageName) && "com.example.oa" == packageName) {
                //单位
                values.clear()
                // The fixed company name is added only when the meta-data value equals
                // "com.example.oa" exactly. Every other value, including "null", takes the else
                // branch.
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                // 内容类型
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                values.put(
                    ContactsContract.CommonDataKinds.Organization.COMPANY,
                    "示例公司"
                )  // 组织名
                values.put(
                    ContactsContract.CommonDataKinds.Organization.TITLE,
                    if (rosterBean.position == null) "" else rosterBean.position
                ) // 职位
                values.put(
                    ContactsContract.CommonDataKinds.Organization.TYPE,
                    ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                )  // 组织

                // 将上面内容添加到ContactsContract.Data表中
                context.contentResolver.insert(
                    ContactsContract.Data.CONTENT_URI,
                    values
                )
            } else {
                // This branch writes the same organization row without COMPANY, so only the title
                // and the work type are stored.
                values.clear()
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                // 内容类型
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                values.put(
                    ContactsContract.CommonDataKinds.Organization.TITLE,
                    if (rosterBean.position == null) "" else rosterBean.position
                ) // 职位
                values.put(
                    ContactsContract.CommonDataKinds.Organization.TYPE,
                    ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                )  // 组织
                // 将上面内容添加到ContactsContract.Data表中
                context.contentResolver.insert(
                    ContactsContract.Data.CONTENT_URI,
                    values
                )
            }

            //备注-----------------------------------------------------------------------
            values.clear()
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            // 内容类型
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
            )
            // The note row stores organiseName, or an empty string when it is null.
            values.put(
                ContactsContract.CommonDataKinds.Note.NOTE,
                if (rosterBean.organiseName != null) rosterBean.organiseName else ""
            ) // 备注

            context.contentResolver.insert(
                ContactsContract.Data.CONTENT_URI,
                values
            )

            //头像-----------------------------------------------------------------------
            // 添加头像
            header?.let {
                // The photo row is added only when header bytes are given. The bytes are stored as
                // passed, with no resizing or checks in this method.
                values.clear()
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                )
                values.put(
                    ContactsContract.CommonDataKinds.Photo.PHOTO,
                    header
                )
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }

            // The success toast is shown only after every insert above returned without throwing.
            // Toasts are posted to the main thread, because callers write from a worker thread.
            Handler(Looper.getMainLooper()).post { ToastUtil.show(context, "添加至手机通讯录成功") }
        } catch (e: java.lang.Exception) {
            // The catch covers every step from the raw-contact insert through the photo, so the
            // first failing insert skips all remaining rows.
            Handler(Looper.getMainLooper()).post { ToastUtil.show(context, "添加至手机通讯录失败") }
        }
    }
}
