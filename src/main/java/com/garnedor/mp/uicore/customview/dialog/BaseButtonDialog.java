/*
 * Wraps an Android Dialog that holds a message or custom content area above one or two buttons.
 * The constructor shows it at once when the context is an AppCompatActivity that is not finishing.
 * Button taps go to an OnButtonListener, which receives this wrapper; the buttons never close the
 * dialog themselves, so the handler must call dismiss or cancel. show, cancel and dismiss each
 * check the dialog's showing state and the activity's finishing state first, so they do nothing
 * for a null or non-activity context.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;

public class BaseButtonDialog {

    private final Context context;
    private final Dialog mDialog;
    private final ViewGroup mContent;
    private final TextView mTextView;
    private final View line;
    private final Button rightButton;
    private final Button leftButton;
    /**
     * Read at click time, so it may be set before or after the dialog appears; while it is null,
     * taps do nothing.
     */
    private OnButtonListener buttonListener;
    private boolean showOne = false;

    public BaseButtonDialog(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent; the window size set below decides how much room it gets.
        View view = inflater.inflate(R.layout.uicore_dialog_with_botton, null);
        mContent = (ViewGroup) view.findViewById(R.id.content);
        mTextView = (TextView) view.findViewById(R.id.textview);
        line = view.findViewById(R.id.line);
        leftButton = (Button) view.findViewById(R.id.left);
        leftButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onLeftButtonClick(BaseButtonDialog.this);
            }
        });
        rightButton = (Button) view.findViewById(R.id.right);
        rightButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onRightButtonClick(BaseButtonDialog.this);
            }
        });

        // Not cancelable, so back press and outside taps do nothing and only cancel or dismiss
        // close it.
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(view);
        // Size is applied after setContentView, fixing the window to DensityUtil.dip2px of 285
        // wide by 143 high.
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DensityUtil.dip2px(context, 143);
        params.width = DensityUtil.dip2px(context, 285);
        window.setAttributes(params);

        // Shown here, so a later show() returns early because isShowing is already true, and
        // setters called afterwards change the dialog already on screen.
        if((context instanceof AppCompatActivity) && !((AppCompatActivity) context).isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Empties the container first so only the given view is in it; repeated calls replace rather
     * than stack.
     */
    public void setView(View view) {
        mContent.removeAllViews();
        mContent.addView(view);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int textId) {
        mTextView.setText(textId);
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setLeftButtonText(int textId) {
        leftButton.setText(textId);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setRightButtonText(int textId) {
        rightButton.setText(textId);
    }

    public void setRightButtonTextColor(int color){
        rightButton.setTextColor(color);
    }

    public void show() {
        // Returns without showing when already up, when the context is null or not an
        // AppCompatActivity, or when that activity is finishing.
        if(mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity)context).isFinishing()){
            return;
        }
        mDialog.show();
    }

    public void cancel() {
        // Dialog.cancel runs the cancel path and then dismisses; it is skipped under the same
        // conditions that block show.
        if(mDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity)context).isFinishing()){
            mDialog.cancel();
        }
    }

    public void dismiss() {
        if(mDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity)context).isFinishing() && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    /**
     * true hides the divider and left button and gives the right button the
     * mp_uicore_bg_button_dialog_bottom background; false brings both back with the left-style
     * background on the right button.
     */
    public void setShowOne(boolean showOne) {
        this.showOne = showOne;
        if(showOne){
            line.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.mp_uicore_bg_button_dialog_bottom);
        } else {
            line.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.mp_uicore_bg_button_dialog_left);
        }
    }

    public OnButtonListener getButtonListener() {
        return buttonListener;
    }

    public void setButtonListener(OnButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Both callbacks receive this wrapper, so a handler can close the dialog by calling dismiss or
     * cancel on it.
     */
    public interface OnButtonListener {
        void onLeftButtonClick(BaseButtonDialog dialog);

        void onRightButtonClick(BaseButtonDialog dialog);
    }


}
