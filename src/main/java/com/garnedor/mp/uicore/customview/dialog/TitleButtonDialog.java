/*
 * Builds a dialog with a title, a message, an optional custom content area and one or two buttons.
 * Its height wraps the content and its width is fixed by DensityUtil.dip2px at 285. The
 * constructor fills in the default title and message strings but does not show the dialog; callers
 * replace the text with the setters and then call show, which skips unless the context is an
 * AppCompatActivity that is not finishing. Button taps go to an OnButtonListener along with this
 * wrapper and never close the dialog on their own. The constructor's cancelable flag decides
 * whether back press closes it.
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

/**
 * 标题、文字以及选择按钮的通用dialog。
 */
public class TitleButtonDialog {

    private final Context context;
    private final Dialog mDialog;
    private final TextView mTextView;
    private final TextView mTitle;
    private final View line;
    private final Button rightButton;
    private final Button leftButton;
    /**
     * Holds a caller's view; setView empties it first, so at most one custom view is present.
     */
    private ViewGroup mContent;
    private TitleButtonDialog.OnButtonListener buttonListener;
    private boolean showOne = false;

    public TitleButtonDialog(Context context, boolean cancelable) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.uicore_title_button_dialog, null);
        mTitle = (TextView) view.findViewById(R.id.select_title);
        mTextView = (TextView) view.findViewById(R.id.select_photo);
        mContent = (ViewGroup) view.findViewById(R.id.content);
        leftButton = (Button) view.findViewById(R.id.left);
        line = view.findViewById(R.id.line_dialog);
        rightButton = (Button) view.findViewById(R.id.right);

        // These defaults stay until setTitle or setText replaces them.
        mTitle.setText("系统提示");
        mTextView.setText("退出后无法接受离线通知，要退出吗？");
        leftButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onLeftButtonClick(TitleButtonDialog.this);
            }
        });
        // The window is fetched here, but its size is applied only after setContentView below.
        Window window = mDialog.getWindow();
        rightButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onRightButtonClick(TitleButtonDialog.this);
            }
        });

        // With false, only dismiss or cancel closes the dialog; with true, back press and outside
        // taps also cancel it.
        mDialog.setCancelable(cancelable);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // The height follows the content rather than a fixed value, so a longer message makes the
        // dialog taller.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = DensityUtil.dip2px(context, 285);
        window.setAttributes(params);


    }

    /**
     * Clears the container before adding, so repeated calls replace the custom view instead of
     * stacking.
     */
    public void setView(View v) {
        mContent.removeAllViews();
        mContent.addView(v);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int textId) {
        mTextView.setText(textId);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setTitle(int textId) {
        mTitle.setText(textId);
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

    public void setRightButtonTextColor(int color) {
        rightButton.setTextColor(color);
    }

    public void show() {
        // Returns without showing when the dialog is already up or the context is null, not an
        // AppCompatActivity, or finishing.
        if (mDialog == null || mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity) context).isFinishing()) {
            return;
        }

        mDialog.show();
    }

    public void cancel() {
        // cancel runs the dialog's cancel path before dismissing, which dismiss() below does not;
        // both use the same checks as show.
        if (mDialog != null && mDialog.isShowing() && context != null
                && context instanceof AppCompatActivity && !(((AppCompatActivity) context).isFinishing())) {
            mDialog.cancel();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing() && context != null
                && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            mDialog.dismiss();
        }
    }


    /**
     * true hides the divider and left button and switches the right button to the bottom selector
     * background; false restores both with the left selector on the right button. Either way it
     * only changes view state, so it works before or after show.
     */
    public void setShowOne(boolean showOne) {
        this.showOne = showOne;
        if (showOne) {
            line.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.mp_uicore_bg_button_dialog_bottom_selector);
        } else {
            line.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.mp_uicore_bg_button_dialog_left_selector);
        }

    }

    public TitleButtonDialog.OnButtonListener getButtonListener() {
        return buttonListener;
    }

    /**
     * Gives direct access to the message view for styling that the setters do not cover.
     */
    public TextView getmTextView() {
        return mTextView;
    }

    public void setButtonListener(TitleButtonDialog.OnButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }


    /**
     * Handlers receive this wrapper, so they can close it with dismiss or cancel.
     */
    public interface OnButtonListener {
        void onLeftButtonClick(TitleButtonDialog dialog);

        void onRightButtonClick(TitleButtonDialog dialog);
    }

}
