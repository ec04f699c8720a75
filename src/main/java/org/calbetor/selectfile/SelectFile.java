/*
 * On the "selectFile" action, opens a routed file-picker activity with the caller's path, maxCount
 * and fileType. When the picker returns, the plugin turns its name, path and size lists into a
 * JSON array and sends it through the saved callback. execute stores the callback and registers
 * for activity results, so a second call replaces the first one's callback.
 */
package org.calbetor.selectfile;

import android.app.Activity;
import android.content.Intent;

import com.therouter.TheRouter;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectFile extends CordovaPlugin {

    private final String SELECT_FILE = "selectFile";
    private CallbackContext callback;
    private JSONArray args;
    private ArrayList<String> paths = new ArrayList<String>();
    private ArrayList<String> names = new ArrayList<String>();
    private ArrayList<String> sizes = new ArrayList<String>();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        this.args = args;
        this.callback = callback;
        if (SELECT_FILE.equals(action)) {
            this.cordova.setActivityResultCallback(this);

            JSONObject jsonObject = args.getJSONObject(0);
            String path = jsonObject.optString("path");
            // optInt gives 0 and optString an empty string when a key is absent, and these
            // defaults are passed on unchanged.
            int maxCount = jsonObject.optInt("maxCount");
            String fileType = jsonObject.optString("fileType");

            // Request code 1 here must match the check in onActivityResult.
            TheRouter.build("/plugin/fileselectionlistactivity")
                    .withString("path", path)
                    .withInt("maxCount", maxCount)
                    .withString("fileType", fileType)
                    .navigation(this.cordova.getActivity(), 1);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result other than OK, including cancel, errors the callback before the request code
        // is checked.
        if (resultCode != Activity.RESULT_OK) {
            callback.error("No file selected");
            return;
        }

        if (requestCode == 1) {
            names = intent.getStringArrayListExtra("fileName");
            paths = intent.getStringArrayListExtra("filePath");
            sizes = intent.getStringArrayListExtra("fileSize");

            JSONArray result = new JSONArray();
            try {
                // Entries pair by index across the three lists, so names[0], paths[0] and sizes[0]
                // become one object.
                for (int i = 0; i < names.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("fileName", names.get(i));
                    object.put("filePath", paths.get(i));
                    object.put("fileSize", sizes.get(i));
                    result.put(object);
                }
            } catch (JSONException e) {
                // A JSON failure ends the loop early, yet success still sends the objects built so
                // far.
                e.printStackTrace();
            }

            callback.success(result);


        }
    }
}
