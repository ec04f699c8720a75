/*
 * Builds a bottom-anchored dialog, as wide as the screen, with one or two option rows and a cancel
 * row. When isSelectPhoto is false, the second option and its divider are hidden. Option taps go
 * to an OnButtonListener along with this wrapper and leave the dialog open, while the cancel row
 * dismisses it; a listener set through setOnDissmissListener runs on either close path. Nothing
 * appears until show or onLyshow is called, and both skip unless the context is an
 * AppCompatActivity that is not finishing.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;

public class SelectDialog {

    private final Context context;
    private final Dialog mDialog;
    private final TextView selectText1, selectText2, tvCancel;
    private final View line2;
    /**
     * Read at tap time; while it is null, option taps do nothing.
     */
    private OnButtonListener buttonListener;

    private final Runnable cancelRunnable = () -> cancel();

    public SelectDialog(Context context, boolean isSelectPhoto) {
        this.context = context;
        mDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        View layout = inflater.inflate(R.layout.mp_uicore_select_dialog, null);
        selectText1 = (TextView) layout.findViewById(R.id.select_photo);
        selectText2 = (TextView) layout.findViewById(R.id.select_pic);
        tvCancel = (TextView) layout.findViewById(R.id.tv_confirm);
        line2 = layout.findViewById(R.id.line_2);
        // GONE removes the second row and its divider from the layout, so the dialog shrinks to a
        // single option.
        if(!isSelectPhoto){
            line2.setVisibility(View.GONE);
            selectText2.setVisibility(View.GONE);
        }

        // Cancelable, so back press or an outside tap closes it and fires the dismiss listener.
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_animstyle);  //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);

        // A transparent window background means only the layout's own backgrounds are drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(layout);
        // Attributes are read again after setContentView, keeping the gravity, and the width is
        // set to the value of DensityUtil.getScreenWidth(context).
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = DensityUtil.getScreenWidth(context);
        window.setAttributes(params);

        selectText1.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onOneButtonClick(SelectDialog.this);
            }
        });

        selectText2.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onSecondButtonClick(SelectDialog.this);
            }
        });

        // Dismisses without the activity check; the dismiss listener still runs.
        tvCancel.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    public void setSelectText1(String text) {
        selectText1.setText(text);
    }

    public void setSelectText2(String text) {
        selectText2.setText(text);
    }

    public void show() {
        if (mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity) context).isFinishing()) {
            return;
        }
        mDialog.show();
    }



    /**
     * Uses the same guard and has the same effect as show.
     */
    public void onLyshow(){
        if (mDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity) context).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void cancel() {
        if (mDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            mDialog.cancel();
        }
    }

    /**
     * Dialog keeps one dismiss listener, so each call replaces the previous one.
     */
    public void setOnDissmissListener(DialogInterface.OnDismissListener dissmissListener) {
        if (mDialog != null) {
            mDialog.setOnDismissListener(dissmissListener);
        }
    }

    /**
     * Exposes the row views so callers can restyle them beyond what setSelectText1 and
     * setSelectText2 offer.
     */
    public TextView getSelectText1() {
        return selectText1;
    }

    public TextView getSelectText2() {
        return selectText2;
    }

    public void setButtonListener(OnButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * The second callback can fire only when isSelectPhoto was true, because otherwise its row is
     * hidden.
     */
    public interface OnButtonListener {
        void onOneButtonClick(SelectDialog dialog);

        void onSecondButtonClick(SelectDialog dialog);
    }

}
