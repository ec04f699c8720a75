/*
 * Cordova plugin that, on the "selectContacts" action, reads an options object from the first JS
 * argument and checks both contact permissions. It then opens a router-registered selection screen
 * and returns the picked contacts to JavaScript as a JSON array. Control runs execute, then
 * requestPermissions and onRequestPermissionResult when a permission is missing, then getContacts,
 * then onActivityResult. The static callback, the last action and the parsed bean are stored by
 * execute and read by the later callbacks, so a second execute before the screen returns replaces
 * them.
 */
package org.calbetor.contactselect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.therouter.TheRouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.calbetor.contactselect.bean.ContactBean;
import org.calbetor.contactselect.bean.ContactParamBean;
import org.calbetor.contactselect.bean.PhoneBean;

/*ContactSelect
 * 模块初始化传输Json示例
 * {
 *    "selectType": "2",//"1"为单选，"2"为多选
 *    "MaxCount": 9,//最大允许选择人数
 *    "cancelable": "true",//是否可取消
 *    "isNeedImage": "true", //选中人是否需要头像，默认为false
 *     "selectedUsers":[
 *     //已经被选中的人名
 *         {"loginName":"..."}
 *        ]
 *     }
 *
 * 模块返回Json示例：
 * {
 *   "image": "图片base64",
 *   "name": "Android",
 *   "phone": [
 *     {
 *       "number": "...",
 *       "type": "mobile"//mobile：移动电话，work:工作电话，home：家庭电话，other：其他电话
 *     }
 *   ],
 *   "email": "...",
 *   "postal": "",
 *   "qq": "",
 *   "jobTitle": "",
 *   "orgName": "",
 *   "deptName": "",
 *   "note": "",
 *   "birthday": "0000-02-09"
 * }
 *
 * */
public class ContactSelect extends CordovaPlugin {
    /**
     * Last action given to execute; onRequestPermissionResult checks it before reopening the
     * screen once permissions arrive.
     */
    private String action = "";
    /**
     * 获取手机联系人信息
     */
    public static final String ACTION_SELECTCONTACTS = "selectContacts";


    /**
     * Request code that getContacts opens the screen with; onActivityResult ignores results
     * carrying any other code.
     */
    public static final int RESULT_SELCETCONTACT = 0x70;//选择联系人Activity请求码

    /**
     * Static, so every instance shares the callback of the most recent execute call, and all
     * results and errors go to it.
     */
    public static CallbackContext cbCtx;

    /**
     * Both must be granted: hasPermisssion fails on the first one missing, and a denial of either
     * in the prompt ends the call.
     */
    private final String[] permissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        cbCtx = callbackContext;
        this.action = action;
        if (ACTION_SELECTCONTACTS.equals(action)) {
            // Kept in a field because the permission callback needs the same bean after the user
            // answers the prompt.
            paramBean = parseParamFromJasonArray(args);
            if (paramBean == null) {
                // The parse error has already been reported.
                return true;
            }
            if (hasPermisssion()) {
                getContacts(paramBean);
            } else {
                // Request code 0 is the one onRequestPermissionResult matches to resume the
                // selection.
                requestPermissions(0);
            }
            return true;
        } else {
            // Any other action name returns false, which Cordova treats as an unknown action.
            return false;
        }
    }

    @Override
    public boolean hasPermisssion() {
        for (String p : permissions) {
            if (!PermissionHelper.hasPermission(this, p)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void requestPermissions(int requestCode) {
        PermissionHelper.requestPermissions(this, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // The callback is set only by execute, so this returns when no execute has run since the
        // class was loaded.
        if (cbCtx == null) {
            return;
        }
        // A single denied entry fails the whole request with ILLEGAL_ACCESS_EXCEPTION; if every
        // entry is granted, or the array is empty, the code goes on to open the screen with the
        // stored paramBean.
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) {
                PluginResult result = new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION);
                cbCtx.sendPluginResult(result);
                return;
            }
        }
        switch (requestCode) {
            case 0:
                if (ACTION_SELECTCONTACTS.equals(action)) {
                    getContacts(paramBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通过第三方插件获取联系人信息
     *
     * @param contactParamBean
     */

    void getContacts(ContactParamBean contactParamBean) {
        // Registers this plugin so Cordova hands the screen's result to onActivityResult here.
        cordova.setActivityResultCallback(this);
        // The bean travels as a Serializable extra under "selectedpeopleparambean", and
        // onActivityResult reads the returned bean under the same key, so both must stay in step.
        TheRouter.build("/plugin/select_contact").withSerializable("selectedpeopleparambean", contactParamBean).navigation(cordova.getActivity(), RESULT_SELCETCONTACT);
    }

    /**
     * Keep-callback leaves the JS callback registered, so an error does not end the exchange.
     */
    void error(String msg) {
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, msg);
        result.setKeepCallback(true);
        cbCtx.sendPluginResult(result);
    }

    ContactParamBean paramBean;

    /**
     * 解析模块初始化传参参数
     *
     * @param args 传参参数
     * @return ContactParamBean
     */
    public ContactParamBean parseParamFromJasonArray(JSONArray args) {
        ContactParamBean contactParamBean = null;
        try {
            // Throws when args has no object at index 0; that and any Gson failure land in the
            // catch below.
            JSONObject object = args.getJSONObject(0);
            contactParamBean = new Gson().fromJson(object.toString(), ContactParamBean.class);
            // Single selection forces MaxCount to 1 whatever was sent:
            // {"selectType":"1","MaxCount":9} yields 1, while selectType "2" keeps 9.
            if (contactParamBean.getSelectType().equals(ContactParamBean.SELECTTYPE_SINGLE)) {
                contactParamBean.setMaxCount(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(e.getMessage());
            return null;
        }
        return contactParamBean;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled screen sends nothing, so the JS side gets no callback in that case.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RESULT_SELCETCONTACT:
                    try {
                        // The screen returns the whole parameter bean with getSelectContacts
                        // filled with the picked contacts.
                        ContactParamBean contactParamBean = (ContactParamBean) intent.getSerializableExtra("selectedpeopleparambean");
                        JSONArray jsonArray = new JSONArray();
                        JSONArray arrayTele;
                        // Each picked contact becomes one JSON object shaped like the
                        // returned-JSON sample above; "postal" is always an empty string and
                        // "image" appears only when isNeedImage was set.
                        for (ContactBean contactBean : contactParamBean.getSelectContacts()) {
                            JSONObject jsonObject = new JSONObject();
                            if (contactParamBean.isNeedImage()) {
                                jsonObject.put("image", contactBean.getImage());
                            }
                            jsonObject.put("name", contactBean.getName());
                            jsonObject.put("qq", contactBean.getQq());
                            jsonObject.put("email", contactBean.getEmail());
                            jsonObject.put("postal", "");
                            jsonObject.put("deptName", contactBean.getDeptName());
                            jsonObject.put("birthday", contactBean.getBirthday());
                            jsonObject.put("note", contactBean.getNote());
                            jsonObject.put("orgName", contactBean.getOrgName());
                            jsonObject.put("jobTitle", contactBean.getJobTitle());
                            arrayTele = new JSONArray();
                            // Each PhoneBean becomes a {number, type} object; a contact with no
                            // phones gets an empty "phone" array.
                            for (PhoneBean phoneBean : contactBean.getPhone()) {
                                JSONObject jsonObjectTele = new JSONObject();
                                jsonObjectTele.put("number", phoneBean.getNumber());
                                jsonObjectTele.put("type", phoneBean.getType());
                                arrayTele.put(jsonObjectTele);
                            }
                            jsonObject.put("phone", arrayTele);
                            if (contactParamBean.isNeedImage()) {
                                jsonObject.put("image", contactBean.getImage());
                            }
                            jsonArray.put(jsonObject);
                        }
                        // An empty selection still sends OK with an empty array.
                        PluginResult result = new PluginResult(PluginResult.Status.OK, jsonArray);
                        result.setKeepCallback(true);
                        cbCtx.sendPluginResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        error(e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
