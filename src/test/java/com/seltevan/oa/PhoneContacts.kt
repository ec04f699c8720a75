/*
 * Serves contacts to Robolectric tests from an in-memory SQLite database, so code that reads
 * contacts through a ContentResolver gets real cursors. install registers the provider under the
 * contacts authority. It then writes each person as one raw contact, one name row and one
 * mobile-phone row per number. query maps the URI path to a table or view, and the views derive
 * contact_id, display_name and photo_id from the data rows.
 */
package com.seltevan.oa

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import org.robolectric.Robolectric

/**
 * Stand-in for the phone's contacts provider (a device part, not here): raw contacts, their data
 * rows and the groups in SQLite, with the contacts, data and phones views the app queries. As on a device, a name row
 * inserted with only its parts gets its display name (data1) from them.
 */
class PhoneContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // Passing null opens an in-memory database, so every provider instance starts empty.
        db = SQLiteDatabase.create(null)
        // Builds ", data1 TEXT, ..., data14 TEXT" for the data table; data15 is added separately
        // as a BLOB.
        val data = (1..14).joinToString("") { ", data$it TEXT" }
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT$data, data15 BLOB)")
        // Each raw contact doubles as its own contact, because contact_id is simply
        // raw_contact_id.
        db.execSQL("CREATE VIEW v_data AS SELECT *, raw_contact_id AS contact_id FROM data")
        db.execSQL("CREATE VIEW v_phones AS SELECT * FROM v_data WHERE mimetype = '${Phone.CONTENT_ITEM_TYPE}'")
        // Scalar subqueries take the name row's data1 as display_name and a photo row's _id as
        // photo_id; each is NULL when the raw contact has no such row.
        db.execSQL("CREATE VIEW v_contacts AS SELECT r._id AS _id," +
            " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '${StructuredName.CONTENT_ITEM_TYPE}') AS display_name," +
            " (SELECT _id FROM data WHERE raw_contact_id = r._id AND mimetype = 'vnd.android.cursor.item/photo') AS photo_id" +
            " FROM raw_contacts r")
        return true
    }

    /**
     * Only these exact paths are mapped; any other path, including one with an id appended,
     * throws.
     */
    private fun view(uri: Uri) = when (uri.path) {
        "/contacts" -> "v_contacts"
        "/data" -> "v_data"
        "/data/phones" -> "v_phones"
        "/raw_contacts" -> "raw_contacts"
        "/groups" -> "groups"
        else -> throw IllegalArgumentException("unknown uri $uri")
    }

    /**
     * When no order is given, rows come back by _id, which is insertion order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(view(uri), projection, selection, args, null, null, order ?: "_id")

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The ContentValues copy means adding data1 below leaves the caller's values unchanged; a
        // null argument becomes an empty set.
        val v = ContentValues(values ?: ContentValues())
        // SQLite cannot insert a row with no columns, so _id is named as the null-column hack and
        // receives its autoincrement value.
        if (uri.path == "/raw_contacts") return ContentUris.withAppendedId(uri, db.insert("raw_contacts", "_id", ContentValues()))
        if (uri.path == "/groups") return ContentUris.withAppendedId(uri, db.insert("groups", null, v))
        if (v.getAsString("mimetype") == StructuredName.CONTENT_ITEM_TYPE && v.getAsString("data1") == null) {
            // Joins the parts that are present in prefix, given, middle, family, suffix order,
            // which the contacts columns data4, data2, data5, data3 and data6 hold. For example,
            // given "Anna" and family "Berg" give "Anna Berg", and no parts at all give an empty
            // name.
            v.put("data1", listOf("data4", "data2", "data5", "data3", "data6").mapNotNull { v.getAsString(it) }.joinToString(" "))
        }
        return ContentUris.withAppendedId(uri, db.insert("data", null, v))
    }

    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /** Installs the provider and fills it with [people]: name → phone numbers (mobile). */
        fun install(vararg people: Pair<String, List<String>>): PhoneContacts {
            // Registering under ContactsContract.AUTHORITY makes the app's contacts URIs resolve
            // to this instance.
            val provider = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
            for ((name, phones) in people) {
                // The new raw contact's id is the last path segment of the URI that insert
                // returns.
                val raw = ContentUris.parseId(provider.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues()))
                provider.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                    // data1 is set directly, so the display-name fallback in insert is not used
                    // for these rows.
                    put("raw_contact_id", raw); put("mimetype", StructuredName.CONTENT_ITEM_TYPE); put("data1", name)
                })
                for (phone in phones) provider.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                    put("raw_contact_id", raw); put("mimetype", Phone.CONTENT_ITEM_TYPE); put("data1", phone); put("data2", Phone.TYPE_MOBILE)
                })
            }
            return provider
        }
    }
}
