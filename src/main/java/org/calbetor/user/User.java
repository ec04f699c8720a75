/*
 * Implements the "selectUser" action: the first JSON argument is parsed into a PickParam, a
 * contact picker screen is opened for a result, and the picked users are later returned to
 * JavaScript as a JSON array. execute stores the callback in the static cbCtx, and
 * onActivityResult and error send to it later, so execute must run before a picker result arrives,
 * and each new call replaces the stored callback. Every result is sent with keepCallback set,
 * which keeps the JavaScript callback open.
 */
package org.calbetor.user;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnedor.mp.sdk.basebusiness.bean.PickParam;
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean;
import com.garnedor.mp.sdk.core.utils.ToastUtil;
import com.garnedor.mp.sdk.plugin.R;
import com.therouter.TheRouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends CordovaPlugin {

    public static final String ACTION_SELECTUSER = "selectUser";


    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    public static final int RESULT_SELCETPERSON = 1;

    /**
     * Static, so all instances share it and only the most recent execute call receives picker
     * results.
     */
    public static CallbackContext cbCtx;


    @Override
    public boolean execute(String action,  JSONArray args, CallbackContext callbackContext) throws JSONException {

        // Stored first so that any later result or error for this call reaches this callback.
        cbCtx = callbackContext;

        switch (action) {
            case ACTION_SELECTUSER:
                // Null here means parsing threw; that method has already shown a toast.
                PickParam pickParam = parseParamFromJasonArray(args);
                if (pickParam == null) {
                    callbackContext.error("invalid selectUser options");
                    return true;
                }
                pickParam.setActionType("ACTION_GET_PICKED_USER_INFO");
                pickParam.setChooseMyself(true);
                // For select type "2" the count set by the parser is kept; any other type is
                // limited to one user.
                if ("2".equals(pickParam.getSelectType()))
                    pickParam.setMaxCount(pickParam.getMaxCount());
                else{
                    pickParam.setMaxCount(1);
                }
                // Registers this plugin so Cordova routes the picker's activity result to
                // onActivityResult.
                cordova.setActivityResultCallback(this);
                // A select user type of "1", null or empty opens the organisation picker; any
                // other value opens the user picker. Both get the PickParam under
                // "selectedpeopleparambean" and request code 1.
                if("1".equals(pickParam.getSelectUserType())||TextUtils.isEmpty(pickParam.getSelectUserType())){
                    TheRouter.build("/contact/select_orgs")
                            .withSerializable("selectedpeopleparambean", pickParam)
                            .navigation(cordova.getActivity(), RESULT_SELCETPERSON);
                }else {
                    TheRouter.build("/contact/select_user")
                            .withSerializable("selectedpeopleparambean", pickParam)
                            .navigation(cordova.getActivity(), RESULT_SELCETPERSON);
                }
                // Returns true at once; the actual result is delivered later through cbCtx.
                return true;

            default:
                break;
        }
        // False tells Cordova the action is not handled here.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK delivers the picked users. On cancel an error is sent so the callback does not stay pending.
        if (resultCode == cordova.getActivity().RESULT_OK) {
            switch (requestCode) {
                case RESULT_SELCETPERSON:
                    try {
                        // The picker returns the updated PickParam under the same key used to send
                        // it.
                        PickParam pickParam = (PickParam) intent.getSerializableExtra("selectedpeopleparambean");
                        JSONArray jsonArray = new JSONArray();
                        // Each picked user becomes an object with name, userid and type, in list
                        // order; two users give a two-element array.
                        for(int i=0;i<pickParam.getSelectedUsers().size();i++){
                            JSONObject persons = new JSONObject();
                            persons.put("name",pickParam.getSelectedUsers().get(i).getName());
                            persons.put("userid",pickParam.getSelectedUsers().get(i).getUserid());
                            persons.put("type",pickParam.getSelectedUsers().get(i).getType());
                            jsonArray.put(i,persons);
                        }

                        PluginResult result = new PluginResult(PluginResult.Status.OK, jsonArray);
                        result.setKeepCallback(true);
                        cbCtx.sendPluginResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while reading the result, such as a missing extra, is
                        // reported with the exception message.
                        error(e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == RESULT_SELCETPERSON) {
            error("cancelled");
        }
    }


    /**
     * Sends an ERROR result to the stored callback, keeping it open like the OK results.
     */
    void error(String str) {
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, str);
        result.setKeepCallback(true);
        cbCtx.sendPluginResult(result);
    }

    /**
     * Reads only element 0 of the arguments as a JSON object and maps it onto PickParam with Gson;
     * returns null on any exception.
     */
    public PickParam parseParamFromJasonArray(JSONArray datas) {
        try {
            JSONObject data = datas.getJSONObject(0);
            PickParam param = new Gson().fromJson(data.toString(), PickParam.class);
            /**
             * 如果已选人员列表中包含全员id，把它移除，不能算作一个实际的人员
             **/
            for (UserInfoBean person : param.getSelectedUsers()) {
                // Users before the match are marked cancelable. Breaking right after the removal
                // stops iterating the modified list, so only the first matching entry is removed
                // and users after it are not marked.
                person.setCancelable(true);
                if (cordova.getActivity().getResources().getString(R.string.ALLId).equals(person.getUserid())) {
                    param.getSelectedUsers().remove(person);
                    break;
                }
            }
            // Type "2" with a count of zero or less becomes Integer.MAX_VALUE (0 gives no limit, 5
            // stays 5); other types get 1. A null select type throws here, so null is returned.
            if (param.getSelectType().equals("2")) {
                param.setMaxCount(param.getMaxCount() <= 0 ? Integer.MAX_VALUE : param.getMaxCount());
            } else {
                param.setMaxCount(1);
            }
            return param;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is shown as a short toast before null is returned.
            ToastUtil.showShortToast(cordova.getActivity(), e.getMessage());
        }
        return null;
    }
}
