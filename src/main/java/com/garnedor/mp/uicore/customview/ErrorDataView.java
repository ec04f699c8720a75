/*
 * A RelativeLayout that inflates the data-error layout into itself and attaches the constructor's
 * click listener to its ll_no_data row, the same id the empty-data and network-error views look
 * up.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garnedor.mp.uicore.R;

public class ErrorDataView extends RelativeLayout {

    public ErrorDataView(Context context, OnClickListener onClickListener) {
        super(context);
        initView(onClickListener);
    }

    public ErrorDataView(Context context, AttributeSet attrs, OnClickListener onClickListener) {
        super(context, attrs);
        initView(onClickListener);
    }

    public ErrorDataView(Context context, AttributeSet attrs, int defStyleAttr, OnClickListener onClickListener) {
        super(context, attrs, defStyleAttr);
        initView(onClickListener);
    }

    public void initView(OnClickListener onClickListener) {
        // Every constructor calls this once; each further call appends another copy of the layout
        // to this view.
        View view = inflate(getContext(), R.layout.view_data_error, this);
        LinearLayout linearLayout = view.findViewById(R.id.ll_no_data);
        linearLayout.setOnClickListener(onClickListener);
    }

}
