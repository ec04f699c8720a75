/*
 * Offers three contact actions to the Cordova JavaScript side: find one contact by exact name,
 * insert a new contact from a JSON string, and list every contact with its details. execute stores
 * the call's arguments and the chosen action in fields. It then either runs the action at once or
 * asks for the read and write contact permissions, and onRequestPermissionResult later reads those
 * same fields to resume the stored action. Each action queries or inserts rows through the content
 * resolver's ContactsContract tables. It reports over the shared static callback context, usually
 * keeping the callback open. groupTitle turns a group membership id into its group title for both
 * read paths.
 */
package org.calbetor.contact;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contact extends CordovaPlugin {
    /**
     * Chooses which action onRequestPermissionResult resumes: 1 is search by name, 2 is insert,
     * and any other value lists all contacts. execute sets it before any permission request.
     */
    private int whichMethods = 1;
    /**
     * Static, so every instance shares it. Each execute call replaces it, so results, including
     * those sent after a permission prompt, go to whichever caller was stored last.
     */
    public static CallbackContext cbCtx;

    // 联系人名称
    private String mName;
    // 联系人头像，是否需要，需要则为true，不需要为false
    private boolean mIsNeedHeard;

    /**
     * Raw JSON text of the contact to insert, kept in a field so addContacts can read it after a
     * permission prompt.
     */
    private String mAllData;

    /**
     * The two permissions are requested and checked together, so every action needs both read and
     * write access, even the read-only searches.
     */
    private final String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    @Override
    public void requestPermissions(int requestCode) {
        PermissionHelper.requestPermissions(this, requestCode, permissions);
    }

    /**
     * The requested name for a search, stored so the search can be rerun once permission is
     * granted.
     */
    private String mNameIn;

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions,
                                          int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // With no stored callback there is nowhere to report, so the permission answer is ignored.
        if (cbCtx == null) return;
        // One denied permission is enough to fail the call with an illegal access status, and no
        // action runs.
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) {
                PluginResult result = new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION);
                cbCtx.sendPluginResult(result);
                return;
            }
        }
        // execute only ever requests with code 0, so this branch resumes whichever action
        // whichMethods recorded, reusing the arguments kept in fields.
        if (requestCode == 0) {
            if (whichMethods == 1) getContactsByName(mNameIn, mIsNeedHeard);
            else if (whichMethods == 2) addContacts();
            else getContacts(mIsNeedHeard);
        }
    }

    @Override
    public boolean hasPermisssion() {
        // Stops at the first permission not held and returns false, so true means both are held.
        for (String p : permissions) {
            if (!PermissionHelper.hasPermission(this, p)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Stored before any branch so that both the direct path and the later permission callback
        // report to this caller.
        cbCtx = callbackContext;
        if ("getContactsByName".equals(action)) {// 根据姓名获取联系人
            // getString and getBoolean throw JSONException when an argument is missing, and that
            // exception propagates out of execute.
            mNameIn = args.getString(0);
            mIsNeedHeard = args.getBoolean(1);
            whichMethods = 1;
            // When permission is missing, the action is deferred, and onRequestPermissionResult
            // runs it after the user answers.
            if (!hasPermisssion()) {
                requestPermissions(0);
            } else {
                // An empty name shows a toast and fails the call with an error result.
                if (mNameIn != null && !"".equals(mNameIn)) {
                    getContactsByName(mNameIn, mIsNeedHeard);
                } else {
                    Toast.makeText(cordova.getActivity(), "姓名不能为空！", Toast.LENGTH_SHORT).show();
                    cbCtx.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "姓名不能为空！"));
                }
            }
            // Returning true tells Cordova the action was recognised; the actual result is
            // delivered separately through the callback.
            return true;
        } else if ("addContacts".equals(action)) {// 新增联系人
            whichMethods = 2;
            mAllData = args.getString(0);
            if (!hasPermisssion()) {
                requestPermissions(0);
            } else {
                addContacts();
            }
            return true;
        } else if ("getContacts".equals(action)) {// 读取手机所有联系人
            whichMethods = 3;
            mIsNeedHeard = args.getBoolean(0);
            if (!hasPermisssion()) {
                requestPermissions(0);
            } else {
                getContacts(mIsNeedHeard);
            }
            return true;
        }
        // Any other action name returns false, which Cordova treats as an unknown action.
        return false;
    }


    /**
     * 新增联系人
     */
    private void addContacts() {
        // A null or empty payload inserts nothing and is answered with an OK result carrying a
        // message, not an error.
        if (mAllData != null && !"".equals(mAllData)) {
            String userName = "", userPhone = "", gzid = "", orgName = "", deptName = "", userEmail = "",
                    userQQ = "", userBirthday = "", userBeizhu = "", userHeadImage = "";// 联系人头像的base64串
            // Stays null unless the payload has a phones array, which selects the multi-number
            // branch below.
            JSONArray arrPhone = null;
            try {
                // If "name" is missing, getString throws before any other field is read. The
                // call then fails with an error and no contact is inserted.
                JSONObject jsonAllData = new JSONObject(mAllData);
                userName = jsonAllData.getString("name");
                arrPhone = jsonAllData.optJSONArray("phones");
                userPhone = jsonAllData.optString("phone");
                gzid = jsonAllData.optString("jobTitle");
                orgName = jsonAllData.optString("orgName");
                deptName = jsonAllData.optString("deptName");
                userEmail = jsonAllData.optString("email");
                userQQ = jsonAllData.optString("qq");
                userBirthday = jsonAllData.optString("birthday");
                userBeizhu = jsonAllData.optString("note");
                userHeadImage = jsonAllData.optString("heardImg");
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any parse failure, such as text that is not a JSON object, is sent as an ERROR
                // result carrying the exception message.
                cbCtx.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, ex.getMessage()));
                return;
            }
            ContentValues values = new ContentValues();
            //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            // 这里用自动生成的id作为rawContactId，系统接口并不需要指定id，他会自动递增，无法指定id
            Uri rawContactUri = cordova.getActivity().getContentResolver().insert(RawContacts.CONTENT_URI, values);
            // parseId reads the trailing numeric segment of the returned row URI, and every data
            // row below is tied to the new raw contact through this id.
            long rawContactId = ContentUris.parseId(rawContactUri);
            // The same ContentValues object is reused for each row, so it is cleared before every
            // insert to keep keys from one row out of the next.
            values.clear();

            //往data表入姓名数据
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name"); // 内容类型
            userName = userName == null ? "" : userName;
            // DATA2 of the name kind is the given name, so the whole name string is stored in that
            // one column.
            values.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, userName);
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入电话数据
            if (arrPhone != null && arrPhone.length() >= 1) {// 电话是数组的时候
                for (int i = 0; i < arrPhone.length(); i++) {
                    values.clear();
                    values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId); // 联系人ID
                    values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                    try {
                        // If an element can't be read as a string, the row is still inserted, just
                        // without a number.
                        userPhone = arrPhone.getString(i);
                        userPhone = userPhone == null ? "" : userPhone;
                        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, userPhone); // 联系人的电话号码
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                }
            } else {// 电话是字符串的时候
                values.clear();
                values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId); // 联系人ID
                values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                // With no phones array, one mobile row is inserted even when phone is absent,
                // since optString returns an empty string for missing keys.
                userPhone = userPhone == null ? "" : userPhone;
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, userPhone); // 联系人的电话号码
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }

            //往data表入Email数据
            values.clear();
            values.put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId); // 联系人ID
            values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/email_v2");
            userEmail = userEmail == null ? "" : userEmail;
            values.put(ContactsContract.CommonDataKinds.Email.DATA1, userEmail);
            values.put(ContactsContract.CommonDataKinds.Email.TYPE,
                    ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入组织数据
            values.clear();
            values.put(Organization.RAW_CONTACT_ID, rawContactId);
            values.put(Organization.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
            orgName = orgName == null ? "" : orgName;
            values.put(Organization.COMPANY, orgName);// 公司名称操作
            gzid = gzid == null ? "" : gzid;
            values.put(Organization.TITLE, gzid);// 职称
            values.put(Organization.TYPE, Organization.TYPE_WORK);
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入生日数据
            values.clear();
            values.put(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.CommonDataKinds.Event.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
            userBirthday = userBirthday == null ? "" : userBirthday;
            values.put(ContactsContract.CommonDataKinds.Event.START_DATE, userBirthday); // 联系人的生日
            values.put(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入qq数据
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId); // 联系人ID
            values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/im");
            userQQ = userQQ == null ? "" : userQQ;
            values.put(Im.DATA, userQQ);
            // The IM protocol is set to QQ, so the qq value is stored as a QQ account.
            values.put(Im.PROTOCOL, Im.PROTOCOL_QQ);
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入备注数据
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId); // 联系人ID
            values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/note");
            userBeizhu = userBeizhu == null ? "" : userBeizhu;
            values.put(ContactsContract.CommonDataKinds.Note.NOTE, userBeizhu); // 联系人的备注
            cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            //往data表入头像数据
            byte[] userHeadImage1 = Base64.decode(userHeadImage, Base64.DEFAULT);
            if (userHeadImage1 != null) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/photo");
                values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, userHeadImage1);
                cordova.getActivity().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }

            // Success is reported as OK with true, and the callback is kept open so the same
            // context can still receive results.
            PluginResult result = new PluginResult(PluginResult.Status.OK, true);
            result.setKeepCallback(true);
            cbCtx.sendPluginResult(result);
        } else {
            PluginResult result = new PluginResult(PluginResult.Status.OK, "传入联系人数据为空！");
            result.setKeepCallback(true);
            cbCtx.sendPluginResult(result);
        }
    }

    /**
     * 根据姓名获取联系人
     *
     * @param name         联系人名字
     * @param isNeedHeader 是否需要头像
     */
    private void getContactsByName(String name, boolean isNeedHeader) {
        // Walks every contact id, reads that contact's data rows, and stops at the first contact
        // whose name row equals the requested name exactly. Only that contact is reported.
        ContentResolver resolver = cordova.getActivity().getContentResolver();
        Cursor cursorAll = resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        // For each contact, a second query fetches its data rows, filtered by a contact_id
        // selection built from the id.
        while (cursorAll.moveToNext()) {
            String id = cursorAll.getString(cursorAll.getColumnIndex(ContactsContract.Contacts._ID));
            // 获得data表的字段
            Cursor cursor = resolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            Data.CONTACT_ID,
                            Data.MIMETYPE,
                            Data.DATA1,
                    },
                    "contact_id=" + id,
                    null,
                    null);
            //循环遍历
            while (cursor.moveToNext()) {
                //获取联系人的内容
                String data = cursor.getString(cursor.getColumnIndex(Data.DATA1));
                // 获取联系人的MIME类型
                String mimeType = cursor.getString(cursor.getColumnIndex(
                        Data.MIMETYPE));

                // mName is an instance field updated on each name row. Other kinds are copied into
                // json only while it equals the requested name, and the comparison is
                // case-sensitive.
                try {
                    if (mimeType.contains("/name")) {// 联系人名称
                        mName = data;
                        if (name.equals(mName)) {
                            json.put("name", mName);
                        }
                    } else if (mimeType.contains("/im")) {// 联系人QQ
                        if (name.equals(mName)) {
                            json.put("qq", data);
                        }
                    } else if (mimeType.contains("/email")) {// 联系人邮件
                        if (name.equals(mName)) {
                            json.put("email", data);
                        }
                    } else if (mimeType.contains("/postal")) {// 联系人地址
                        if (name.equals(mName)) {
                            json.put("postal", data);
                        }
                    } else if (mimeType.contains("/group")) { // 联系人组
                        if (name.equals(mName)) {
                            // A group membership row's DATA1 is a group id, so it is resolved to a
                            // title; putOpt skips the key when no title is found.
                            json.putOpt("deptName", groupTitle(resolver, data));
                        }
                    } else if (mimeType.contains("/contact_event")) {
                        if (name.equals(mName)) {
                            json.put("birthday", data);
                        }
                    } else if (mimeType.contains("/note")) {
                        if (name.equals(mName)) {
                            json.put("note", data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A match triggers the extra organization, phone and photo lookups. Otherwise the data
            // cursor is closed and the next contact is tried.
            if (name.equals(mName)) {
                String str2 = Data.CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?";
                String[] params = new String[]{id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                Cursor c3 = resolver.query(ContactsContract.Data.CONTENT_URI, null,
                        str2, params, null);
                // The body runs at most once because of the break, so only the first organization
                // row of the contact is read.
                while (c3.moveToFirst()) {
                    String orgName = c3.getString(c3.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                    String jobTitle = c3.getString(c3.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                    try {
                        orgName = orgName == null ? "" : orgName;
                        json.put("orgName", orgName);
                        jobTitle = jobTitle == null ? "" : jobTitle;
                        json.put("jobTitle", jobTitle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                c3.close();
                Cursor cursorContact = resolver.query(
                        Phone.CONTENT_URI,
                        null,
                        Phone.CONTACT_ID + " = " + id,
                        null, null);
                // Each phone row becomes an object keyed by its type label and is placed in
                // jsonArr at the cursor position, so the array follows the query order.
                while (cursorContact.moveToNext()) {
                    JSONObject jsonobj = new JSONObject();
                    String phone = cursorContact.getString(cursorContact
                            .getColumnIndex(Phone.NUMBER));
                    String type = cursorContact
                            .getString(cursorContact
                                    .getColumnIndex(Phone.TYPE));
                    // Types 1, 2 and 3 map to home, mobile and work labels. Any other type keeps
                    // an empty label, which is then used as the key.
                    String typeName = "";
                    if ("1".equals(type)) {
                        typeName = "homeTypePhone";
                    } else if ("2".equals(type)) {
                        typeName = "mobileTypePhone";
                    } else if ("3".equals(type)) {
                        typeName = "workTypePhone";
                    }
                    try {
                        jsonobj.put(typeName, phone);
                        jsonArr.put(cursorContact.getPosition(), jsonobj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    json.put("phone", jsonArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //判断是否需要头像
                Cursor cursor1 = null;
                // With the header flag, the contact's PHOTO_ID is looked up first; the photo blob
                // is then read from the data row with that id and base64 encoded.
                if (isNeedHeader) {
                    try {
                        String selection = "_id = " + id;
                        // Starts null and receives the contact's PHOTO_ID only when the contact
                        // row is found.
                        String str1 = null;
                        cursor1 = resolver.query(
                                ContactsContract.Contacts.CONTENT_URI,
                                null,
                                selection, null, null);
                        if (cursor1.getCount() > 0) {
                            cursor1.moveToFirst();
                            str1 = cursor1.getString(cursor1
                                    .getColumnIndex(ContactsContract.Contacts.PHOTO_ID));
                        }
                        cursor1.close();
                        String[] projection = new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO};
                        selection = ContactsContract.Data._ID + " = " + str1;
                        cursor1 = resolver.query(
                                ContactsContract.Data.CONTENT_URI,
                                projection,
                                selection, null, null);
                        if (cursor1.getCount() > 0) {
                            cursor1.moveToFirst();
                            byte[] photo = cursor1.getBlob(0);
                            // Flag 0 is Base64.DEFAULT, so the encoded text is wrapped with line
                            // breaks.
                            String imageBase64 = Base64.encodeToString(photo, 0);
                            json.put("image", imageBase64);
                            cursor1.close();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally closes whichever cursor is current, so a JSONException does
                        // not leave it open.
                        if (cursor1 != null)
                            cursor1.close();
                    }
                } else {
                    try {
                        // Without the header flag, the image key is still present but empty, so
                        // callers can read the key either way.
                        json.put("image", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The matched contact is sent, and every open cursor is closed before returning,
                // which ends the scan early.
                PluginResult result = new PluginResult(PluginResult.Status.OK, json);
                result.setKeepCallback(true);
                cbCtx.sendPluginResult(result);
                cursorContact.close();
                cursor.close();
                cursorAll.close();
                return;
            } else {
                cursor.close();
            }
        }
        try {
            // The not-found answer is still an OK result, so callers tell it apart by the message
            // key.
            json.put("message", "联系人不存在！");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent once when no contact matched, including when there are no contacts at all.
        PluginResult result = new PluginResult(PluginResult.Status.OK, json);
        result.setKeepCallback(true);
        cbCtx.sendPluginResult(result);
        cursorAll.close();
    }

    /**
     * 读取手机所有联系人
     */
    private void getContacts(boolean isNeedHeader) {
        Log.e("ContactLog", "getContactsstart");
        // Builds one JSON object per contact id in a LinkedHashMap, filling it first from data
        // rows and then from phone rows, and sends all of them as one array.
        try {
            JSONArray jsonArr = new JSONArray();
            ContentResolver resolver = cordova.getActivity().getContentResolver();
            Map<String, JSONObject> maps = new LinkedHashMap<String, JSONObject>();
            // DATA4 is read for the organization job title, alongside DATA1 for each kind's main
            // value.
            String[] cols = new String[]{
                    Data.CONTACT_ID,
                    Data.MIMETYPE,
                    Data.DATA1,
                    Data.DATA1,
                    Data.DATA4
            };
            // With the header flag, DATA15 is added so photo rows can yield their image blob.
            if (isNeedHeader == true) cols = new String[]{
                    Data.CONTACT_ID,
                    Data.MIMETYPE,
                    Data.DATA1,
                    Data.DATA1,
                    Data.DATA4,
                    Data.DATA15
            };
            // The LIKE patterns limit the query to the kinds handled below; the photo kind is
            // added only when images are wanted.
            String selection = "mimetype like '%/name%' or mimetype like '%/im%' or mimetype like '%/email%'"
                    + " or mimetype like '%/postal%' or mimetype like '%/group%' or mimetype like '%/contact_event%'"
                    + " or mimetype like '%/note%' or mimetype like '%vnd.android.cursor.item/organization%'";
            if (isNeedHeader == true) selection += " or mimetype like '%/photo%'";
            Cursor cursor = resolver.query(
                    Data.CONTENT_URI,
                    cols,
                    selection,
                    null,
                    null);

            while (cursor.moveToNext()) {
                JSONObject json;
                String id = cursor.getString(cursor
                        .getColumnIndex(Data.CONTACT_ID));
                // A contact's object is created on its first row and reused for every later row
                // with the same id.
                if (maps.get(id) == null) {
                    json = new JSONObject();
                    maps.put(id, json);
                } else {
                    json = maps.get(id);
                }
                String mimeType = cursor.getString(cursor
                        .getColumnIndex(Data.MIMETYPE));
                // Photo rows carry the image bytes in DATA15; an empty or missing blob adds no
                // image key.
                if (isNeedHeader == true && mimeType.contains("/photo")) {
                    byte[] imgByte = cursor.getBlob(cursor
                            .getColumnIndex(Data.DATA15));
                    if (imgByte != null && imgByte.length != 0) {
                        Log.e("ContactLog", "getContactsstart" + cursor.getString(cursor
                                .getColumnIndex(Data.MIMETYPE)));
                        String imageBase64 = Base64.encodeToString(imgByte, 0);
                        json.put("image", imageBase64);
                    }
                }
                // When a contact has several rows of one kind, the later row overwrites the
                // earlier value, because put replaces the key.
                if (mimeType.contains("/name")) {
                    json.put("name", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.contains("/im")) {
                    json.put("qq", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.contains("/email")) {
                    json.put("email", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.contains("/postal")) {
                    json.put("postal", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.contains("/group")) {
                    json.putOpt("deptName", groupTitle(resolver, cursor.getString(cursor
                            .getColumnIndex(Data.DATA1))));
                } else if (mimeType.contains("/contact_event")) {
                    json.put("birthday", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.contains("/note")) {
                    json.put("note", cursor.getString(cursor
                            .getColumnIndex(Data.DATA1)));
                } else if (mimeType.equals(Organization.CONTENT_ITEM_TYPE)) {
                    String orgName = cursor.getString(cursor
                            .getColumnIndex(Data.DATA1));
                    String jobTitle = cursor.getString(cursor
                            .getColumnIndex(Data.DATA4));
                    try {
                        orgName = orgName == null ? "" : orgName;
                        json.put("orgName", orgName);
                        jobTitle = jobTitle == null ? "" : jobTitle;
                        json.put("jobTitle", jobTitle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
            // A second pass adds phone numbers from the phone table, joined to the map above by
            // contact id.
            Cursor cur = resolver.query(Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE},
                    null, null, null);
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(Phone.CONTACT_ID));
                String phone = cur.getString(cur.getColumnIndex(Phone.NUMBER));
                String type = cur.getString(cur.getColumnIndex(Phone.TYPE));
                JSONObject contactJson = maps.get(id);
                JSONArray jsonPhone;
                // A contact with phones but no matched data rows gets a new object whose name is
                // its first phone number.
                if (contactJson == null) {
                    contactJson = new JSONObject();
                    maps.put(id, contactJson);
                    contactJson.put("name", phone);
                    jsonPhone = new JSONArray();
                    contactJson.put("phone", jsonPhone);
                } else if (contactJson != null && contactJson.has("phone")) {
                    jsonPhone = (JSONArray) maps.get(id).get("phone");
                } else {
                    jsonPhone = new JSONArray();
                    contactJson.put("phone", jsonPhone);
                }
                String typeName = "";
                if ("1".equals(type)) {
                    typeName = "homeTypePhone";
                } else if ("2".equals(type)) {
                    typeName = "mobileTypePhone";
                } else if ("3".equals(type)) {
                    typeName = "workTypePhone";
                }
                JSONObject jsonobj = new JSONObject();
                try {
                    jsonobj.put(typeName, phone);
                    // Appending at length() keeps the numbers in the order the phone query
                    // returned them.
                    jsonPhone.put(jsonPhone.length(), jsonobj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            cur.close();
            // The insertion order of the LinkedHashMap decides the order of the returned array, so
            // contacts appear in first-seen order.
            for (String single : maps.keySet()) {
                try {
                    jsonArr.put(maps.get(single));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PluginResult result = new PluginResult(PluginResult.Status.OK, jsonArr);
            result.setKeepCallback(true);
            cbCtx.sendPluginResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            PluginResult result = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
            result.setKeepCallback(true);
            cbCtx.sendPluginResult(result);
        }
        Log.e("ContactLog", "getContactsends");
    }

    /**
     * A group membership's DATA1 is the group's row id; this is that group's title, or null when
     * the group is gone.
     */
    private static String groupTitle(ContentResolver resolver, String groupId) {
        // The id is passed as a bound argument, only the first row is read, and a null cursor from
        // the resolver also gives null.
        Cursor group = resolver.query(Groups.CONTENT_URI, new String[]{Groups.TITLE}, Groups._ID + "=?",
                new String[]{groupId}, null);
        if (group == null) {
            return null;
        }
        String title = group.moveToFirst() ? group.getString(0) : null;
        group.close();
        return title;
    }
}
