/*
 * Builds a dialog anchored to the bottom of the screen that lists strings through a
 * ListDialogAdapter, with a cancel row. Callers fill it with setData and handle taps with
 * setOnItemClickListener. ListView passes the adapter's getItemId as the listener's id argument,
 * which lets the listener tell the fixed menu labels apart. Nothing appears until show is called,
 * and show, cancel and dismiss each skip when the context is not an AppCompatActivity that is
 * still running.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;

import java.util.List;

public class ListDialog {
    private final Dialog listDialog;
    private final ListView lvOptions;
    private final TextView tvCancelButton;
    private final ListDialogAdapter listDialogAdapter;
    private final Context context;

    public ListDialog(Context context) {
        this.context = context;
        listDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.mp_uicore_dialog_list, null);
        lvOptions = (ListView) layout.findViewById(R.id.list_dialog);
        tvCancelButton = (TextView) layout.findViewById(R.id.tv_confirm);
        // The cancel row dismisses directly, without the activity check that dismiss() applies.
        tvCancelButton.setOnClickListener(v -> {
            if (listDialog != null && listDialog.isShowing()) {
                listDialog.dismiss();
            }
        });
        // One adapter serves the dialog for its whole life; setData swaps its list and refreshes
        // the ListView.
        listDialogAdapter = new ListDialogAdapter(context);
        lvOptions.setAdapter(listDialogAdapter);

        Window window = listDialog.getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_animstyle);  //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window sits on the bottom edge of the screen. The first attribute set is applied before
        // the content view exists.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listDialog.onWindowAttributesChanged(wl);

        // Cancelable, so back press and outside taps close it.
        listDialog.setCancelable(true);
        listDialog.setContentView(layout);

        // Attributes are read again after setContentView, keeping the gravity set above, and the
        // width becomes the value from DensityUtil.getScreenWidth(context).
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = DensityUtil.getScreenWidth(context);
        window.setAttributes(params);


    }

    /**
     * The list is held by reference, so later edits to it show only after another setData call.
     */
    public void setData(List<String> list) {
        listDialogAdapter.setDatas(list);
    }

    /**
     * Item clicks do not close the dialog; the listener must call dismiss or cancel itself.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        lvOptions.setOnItemClickListener(listener);
    }

    public void show() {
        // Skips when the dialog is already showing, or when the context is null, not an
        // AppCompatActivity, or finishing.
        if (listDialog.isShowing() || context == null || !(context instanceof AppCompatActivity) || ((AppCompatActivity) context).isFinishing()) {
            return;
        }
        listDialog.show();
    }

    public void cancel() {
        if (listDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            listDialog.cancel();
        }
    }

    /**
     * Unlike the cancel row, this applies the activity check before dismissing.
     */
    public void dismiss() {
        if (listDialog.isShowing() && context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing() && listDialog.isShowing()) {
            listDialog.dismiss();
        }
    }

}
