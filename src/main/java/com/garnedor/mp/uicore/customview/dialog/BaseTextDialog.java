/*
 * Shows a message dialog that closes itself 2000 ms after show, or earlier through back press, an
 * outside tap or cancel. The timer is cancelRunnable, posted on the text view. The cancel listener
 * removes it, so a dialog closed early leaves no pending close behind.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.uicore.R;

public class BaseTextDialog {

    private final Context context;
    private final Dialog mDialog;
    private final TextView mTextView;

    /**
     * cancel() here resolves to BaseTextDialog.cancel, since Runnable has no such method, so the
     * timed close goes through the activity check.
     */
    private final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public BaseTextDialog(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.mp_uicore_text_dialog, null);
        mTextView = (TextView) view.findViewById(R.id.textview);

        // Cancelable, so back press or an outside tap closes it and fires the listener below.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                mTextView.removeCallbacks(cancelRunnable);
            }
        });
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int textId) {
        mTextView.setText(textId);
    }

    public void show() {
        // Returning early while the dialog is showing also keeps a second timer from being posted.
        if(mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity)context).isFinishing()){
            return;
        }
        mDialog.show();
        // Posted only after show succeeds; a show at t=0 closes the dialog at about t=2000 ms.
        mTextView.postDelayed(cancelRunnable, 2000);

    }

    public void cancel() {
        if(mDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity)context).isFinishing()){
            mDialog.cancel();
        }
    }


}
