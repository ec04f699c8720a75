/*
 * Shows a small, fixed-size, transparent loading dialog with an optional line of text. The
 * constructor shows it at once, but only when the context is an AppCompatActivity that is not
 * finishing; show() and cancelImmediately() apply the same check. cancel() does not close the
 * dialog directly: it posts cancelRunnable on the text view to run cancelImmediately() 500 ms
 * later. show() and the dialog's cancel listener both remove that pending runnable, so calling
 * show() within 500 ms of cancel() keeps the dialog up.
 */
package org.calbetor.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.sdk.plugin.R;

/**
 * 加载时弹窗
 */
public class BaseProgressDialog {
    private final Context context;
    private final Dialog mDialog;
    private final TextView mTextView;

    public BaseProgressDialog(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        View dialog_content = LayoutInflater.from(context).inflate(R.layout.mp_uicore_progress_dialog, null);
        mTextView = (TextView) dialog_content.findViewById(R.id.textview);
        setCancelable(false);
        mDialog.setContentView(dialog_content);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        // Both sides are set to 137 dp, converted to pixels for the current screen, so the dialog
        // is square on any density.
        layoutParams.width = DensityUtil.dip2px(context, 137);
        layoutParams.height = DensityUtil.dip2px(context, 137);
        mDialog.getWindow().setAttributes(layoutParams);

        // The transparent background and zero dim leave only the inflated layout visible, with the
        // page behind it undarkened.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setDimAmount(0f);
        // If the user cancels the dialog while a delayed cancel is pending, that runnable is
        // dropped so it cannot close a later show().
        mDialog.setOnCancelListener(dialog -> mTextView.removeCallbacks(cancelRunnable));
        if (context instanceof AppCompatActivity) {
            if (!((AppCompatActivity) context).isFinishing()) {
                mDialog.show();
            }
        }
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setText(String text) {
        // Null or empty text hides the view instead of leaving an empty line in the dialog.
        if (TextUtils.isEmpty(text))
            mTextView.setVisibility(View.GONE);
        else
            mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(text);
    }

    public void setText(int stringRes) {
        if (stringRes == 0)
            mTextView.setVisibility(View.GONE);
        else
            mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(stringRes);
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // This drops any cancel still waiting from cancel(), so show() right after cancel() is not
        // undone 500 ms later.
        mTextView.removeCallbacks(cancelRunnable);
        if (!mDialog.isShowing() && context != null) {
            if (context instanceof AppCompatActivity) {
                if (!((AppCompatActivity) context).isFinishing()) {
                    mDialog.show();
                }
            }
        }
    }

    /**
     * 取消并销毁弹窗
     */
    public void cancelImmediately() {
        if (mDialog.isShowing() && context != null) {
            if (context instanceof AppCompatActivity) {
                if (!((AppCompatActivity) context).isFinishing()) {
                    if (mDialog.isShowing()) {
                        mDialog.cancel();
                    }
                }
            }
        }
    }

    /**
     * 取消弹窗
     */
    public void cancel() {
        // The delayed call runs on the UI thread through the text view's handler.
        mTextView.postDelayed(cancelRunnable, 500);
    }

    private final Runnable cancelRunnable = this::cancelImmediately;

    public Context getContext() {
        return context;
    }


}
