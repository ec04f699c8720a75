/*
 * Shows a cancelable dialog with one text view that closes itself two seconds after the latest
 * show call. The close is a runnable posted on the text view, and the cancel listener removes it.
 * Both show and cancel act only while the context is an AppCompatActivity that is not finishing.
 */
package org.calbetor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.plugin.R;

/**
 * 文本对话框
 */
public class BaseTextDialog {

    private final Context context;
    private final Dialog mDialog;
    private final TextView mTextView;

    public BaseTextDialog(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.mp_uicore_text_dialog, null);
        mTextView = view.findViewById(R.id.textview);
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // This runs for both user cancels and timed cancels, and it clears any auto-close
                // still queued on the view.
                mTextView.removeCallbacks(cancelRunnable);
            }
        });
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void show() {
        // Each call restarts the 2000 ms auto-cancel.
        if (context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            mTextView.removeCallbacks(cancelRunnable);
            mTextView.postDelayed(cancelRunnable, 2000);
        }
    }

    public void cancel() {
        if (mDialog.isShowing()) {
            // If the activity is finishing, the dialog is left showing instead of being cancelled.
            if (context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                mDialog.cancel();
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the listener
     * and show use it.
     */
    private final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

}
