/*
 * A RelativeLayout that inflates the empty-data layout into itself and hands the constructor's
 * click listener to the ll_no_data row inside it, so the caller decides what a tap on that row
 * does.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garnedor.mp.uicore.R;

public class EmptyDataView extends RelativeLayout {

    public EmptyDataView(Context context, OnClickListener onClickListener) {
        super(context);
        initView(onClickListener);
    }

    public EmptyDataView(Context context, AttributeSet attrs, OnClickListener onClickListener) {
        super(context, attrs);
        initView(onClickListener);
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr, OnClickListener onClickListener) {
        super(context, attrs, defStyleAttr);
        initView(onClickListener);
    }

    public void initView(OnClickListener onClickListener) {
        // Every constructor calls this once; each further call appends another copy of the layout
        // to this view.
        View view = inflate(getContext(), R.layout.view_empty_data, this);
        LinearLayout linearLayout = view.findViewById(R.id.ll_no_data);
        linearLayout.setOnClickListener(onClickListener);
    }

}
