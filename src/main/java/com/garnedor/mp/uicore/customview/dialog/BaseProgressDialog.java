/*
 * Shows a small progress box with no dim and an optional message. The constructor displays it at
 * once when built over an AppCompatActivity that is not finishing. cancel closes it 500 ms later
 * through cancelRunnable, posted on the message view, while cancelImmediately closes it at once.
 * show removes any pending delayed close, and so does the dialog's cancel listener, so a show that
 * comes within the delay keeps the dialog up.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;

public class BaseProgressDialog {

    private final Context context;
    private final Dialog mDialog;
    private final TextView mTextView;


    /**
     * A single shared instance, so one removeCallbacks call drops every pending copy that cancel
     * has posted.
     */
    private final Runnable cancelRunnable = () -> cancelImmediately();

    public BaseProgressDialog(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.mp_uicore_progress_dialog, null);
        mTextView = (TextView) view.findViewById(R.id.textview);

        // Back press does not close it; it closes only through cancel or cancelImmediately unless
        // setCancelable(true) is called.
        setCancelable(false);
        mDialog.setContentView(view);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = DensityUtil.dip2px(context, 137);
        params.height = DensityUtil.dip2px(context, 137);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setDimAmount(0);
        // Whenever the dialog is cancelled, by any path, a pending delayed close is dropped.
        mDialog.setOnCancelListener(di -> mTextView.removeCallbacks(cancelRunnable));

        if((context instanceof AppCompatActivity) && !((AppCompatActivity) context).isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setCancelable(boolean cancelable){
        mDialog.setCancelable(cancelable);
    }

    public void setText(String text) {
        // Null or empty text hides the view instead of leaving a blank gap.
        if(TextUtils.isEmpty(text)){
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
        }
        mTextView.setText(text);
    }

    public void setText(int textId) {
        // 0 is treated as no resource: the view is hidden and its old text is kept.
        if(textId == 0){
            mTextView.setVisibility(View.GONE);
            return;
        }
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(textId);
    }

    public void show() {
        // Removing first means a cancel at t=0 followed by a show at t=300 ms leaves the dialog
        // open, because the 500 ms close never runs.
        mTextView.removeCallbacks(cancelRunnable);
        if(mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity)context).isFinishing()){
            return;
        }
        mDialog.show();
    }

    public void cancelImmediately(){
        if(mDialog.isShowing() &&  context != null && context instanceof AppCompatActivity && !((AppCompatActivity)context).isFinishing()&& mDialog.isShowing()){
            mDialog.cancel();
        }
    }



    public void cancel() {
        // Each call posts another run; if cancel is called twice, the second run finds the dialog
        // no longer showing and does nothing.
        mTextView.postDelayed(cancelRunnable, 500);

    }


    public Context getContext() {
        return context;
    }
}
