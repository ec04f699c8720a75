/*
 * Keeps one shared instance that shows and hides progress and text dialogs for whichever Context
 * was passed to getInstance most recently. Each Context has at most one progress dialog and one
 * text dialog, held in two maps keyed by that Context. A show call creates and stores the dialog
 * on first use and reuses it afterwards, changing only its text. A cancel call closes the dialog
 * and removes it, so the next show builds a new one. Callers must call getInstance with the right
 * Context before each show or cancel, because every method works on the stored Context.
 */
package com.garnedor.mp.uicore.util;

import android.content.Context;

import com.garnedor.mp.uicore.customview.dialog.BaseProgressDialog;
import com.garnedor.mp.uicore.customview.dialog.BaseTextDialog;

import java.util.HashMap;

public class AppDialogUtil {

    /**
     * Set on every getInstance call and used as both the map key and the constructor argument for
     * new dialogs, so it decides which dialogs every later call touches.
     */
    private static Context mContext;
    private static AppDialogUtil appDialogUtil;
    private static final Object LOCK = new Object();
    /**
     * 进度条dialog集合
     */
    private final HashMap<Object, BaseProgressDialog> progressMap = new HashMap<>();
    /**
     * 弹出提示框dialog的集合
     */
    private final HashMap<Object,BaseTextDialog> textMap = new HashMap<>();

    private AppDialogUtil(){

    }

    /**
     * 获取当前类的实例
     * @param context
     * @return
     */
    public static AppDialogUtil getInstance(Context context){
        // Assigned before the null check, so later calls with a different Context switch the
        // target even though the instance already exists.
        mContext = context;
        if (appDialogUtil == null) {
            synchronized (LOCK) {
                appDialogUtil = new AppDialogUtil();
            }
        }
        return appDialogUtil;
    }

    /**
     * 显示进度条dailog
     * @param text  提示语句
     */
    public void showProgressDialog(String text){
        // Looks up the dialog for the current Context and creates it only if none is stored, so
        // repeated calls update one dialog instead of stacking new ones.
        BaseProgressDialog progressDialog =  progressMap.get(mContext);
        if (progressDialog == null) {
            progressDialog = new BaseProgressDialog(mContext);
            progressMap.put(mContext, progressDialog);
        }
        progressDialog.setText(text);
        // This overload always makes the dialog non-cancelable, so the back key cannot dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * 显示进度条dailog
     * @param text  提示语句
     * @param cancelableFlag 是否可以通过返回键隐藏
     */
    public void showProgressDialog(String text, boolean cancelableFlag){
        BaseProgressDialog progressDialog =  progressMap.get(mContext);
        if (progressDialog == null) {
            progressDialog = new BaseProgressDialog(mContext);
            progressMap.put(mContext, progressDialog);
        }
        progressDialog.setText(text);
        progressDialog.setCancelable(cancelableFlag);
        progressDialog.show();
    }

    /**
     * 显示进度条dailog
     * @param resId  提示语句
     */
    public void showProgressDialog(int resId){
        BaseProgressDialog progressDialog =  progressMap.get(mContext);
        if (progressDialog == null) {
            progressDialog = new BaseProgressDialog(mContext);
            progressMap.put(mContext, progressDialog);
        }

        progressDialog.setText(resId);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * 显示进度条dailog
     * @param resId  提示语句
     * @param cancelableFlag 是否可以通过返回键隐藏
     */
    public void showProgressDialog(int resId, boolean cancelableFlag){
        BaseProgressDialog progressDialog =  progressMap.get(mContext);
        if (progressDialog == null) {
            progressDialog = new BaseProgressDialog(mContext);
            progressMap.put(mContext, progressDialog);
        }
        progressDialog.setText(resId);
        progressDialog.setCancelable(cancelableFlag);
        progressDialog.show();
    }

    /**
     * 隐藏进度条dialog
     */
    public void cancelProgressDialog(){
        // Does nothing if no progress dialog was shown for the current Context.
        BaseProgressDialog progressDialog = progressMap.get(mContext);
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
            // Removing the entry after cancel means a later show creates a fresh dialog instead of
            // reusing the cancelled one.
            progressMap.remove(mContext);
        }
    }

    /**
     * 显示提示框dialog
     * @param text  提示语句
     */
    public void showTextDialog(String text){
        // Same create-once-per-Context lookup as the progress dialogs, but in the separate text
        // map, so a Context can show both kinds at once.
        BaseTextDialog textDialog = textMap.get(mContext);
        if (textDialog == null) {
            textDialog = new BaseTextDialog(mContext);
            textMap.put(mContext,textDialog);
        }
        textDialog.setText(text);
        textDialog.show();
    }
    /**
     * 显示提示框dialog
     * @param resId  提示语句id
     */
    public void showTextDialog(int resId){
        BaseTextDialog textDialog = textMap.get(mContext);
        if (textDialog == null) {
            textDialog = new BaseTextDialog(mContext);
            textMap.put(mContext,textDialog);
        }
        textDialog.setText(resId);
        textDialog.show();
    }

    /**
     * 隐藏提示框dialog
     */
    public void cancelTextDialog(){
        BaseTextDialog textDialog = textMap.get(mContext);
        if (textDialog != null) {
            textDialog.cancel();
            textMap.remove(mContext);
        }
    }

    /**
     * 隐藏进度条dialog  立即隐藏
     */
    public void cancelProgressDialogImmediately(){
        // Works like cancelProgressDialog but calls cancelImmediately instead of cancel.
        BaseProgressDialog progressDialog = progressMap.get(mContext);
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancelImmediately();
            progressMap.remove(mContext);
        }
    }

}
