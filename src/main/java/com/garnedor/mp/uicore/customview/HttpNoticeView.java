/*
 * A FrameLayout holding one inflated notice page with three panels, network error, data-load error
 * and empty data; each show method makes exactly one panel visible, then shows the page and raises
 * it above other children. Listeners are attached to whole panels, and hide only hides the page,
 * leaving panel visibility as last set.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnedor.mp.uicore.R;

/**
 * @desc 请求异常显示类
 */

public class HttpNoticeView extends FrameLayout {
    private View view404;
    private LinearLayout netErrorView;
    private LinearLayout dataErrorView;
    private LinearLayout emptyDataView;
    private TextView btnRefresh;
    private TextView netRefresh;
    private TextView show;
    private final Context context;

    public HttpNoticeView(Context context) {
        this(context, null);
    }

    public HttpNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * 初始化
     */
    private void init(){
        // Inflated without a parent, so the XML root's layout_ attributes are ignored and addView
        // gives it default layout parameters.
        view404 = LayoutInflater.from(context).inflate(R.layout.view_http_notice,null,false);
        btnRefresh = view404.findViewById(R.id.tv_load_error);
        dataErrorView = view404.findViewById(R.id.ll_loadError);
        netErrorView = view404.findViewById(R.id.ll_error);
        netRefresh = view404.findViewById(R.id.tv_error_reload);
        show = view404.findViewById(R.id.error_text);
        emptyDataView = view404.findViewById(R.id.ll_no_data);
        addView(view404);
    }

    public void set404Visiable(boolean Visiable){
        if(Visiable){
            view404.setVisibility(View.VISIBLE);
            //将404页面显示在最上面
            bringChildToFront(view404);
        }else {
            view404.setVisibility(View.GONE);
        }
    }


    /**
     * 显示empty页面布局
     */
    public void showEmptyView() {
        netErrorView.setVisibility(View.GONE);
        dataErrorView.setVisibility(View.GONE);
        emptyDataView.setVisibility(View.VISIBLE);
        // The empty panel gets no listener here; callers who want taps on it attach one through
        // getEmptyDataView.
        set404Visiable(true);
    }


    /**
     * 显示数据加载异常
     */
    public void showLoadError(final View.OnClickListener onClickListener) {
        emptyDataView.setVisibility(View.GONE);
        dataErrorView.setVisibility(View.VISIBLE);
        netErrorView.setVisibility(View.GONE);
        // Each call replaces the panel's previous listener; passing null leaves it with no click
        // action.
        setLoadErrorRefreshListener(onClickListener);
        set404Visiable(true);
    }

    /**
     * 显示404页面网络加载布局
     */
    public void showNetErrorView(final View.OnClickListener onClickListener, String info) {
        // info goes to the error_text label inside the network-error panel before the panel is
        // shown.
        show.setText(info);
        emptyDataView.setVisibility(View.GONE);
        dataErrorView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.VISIBLE);
        setNetLoadRefreshListener(onClickListener);
        set404Visiable(true);
    }


    /**
     * 隐藏所有网络异常的布局
     */
    public void hide() {
        set404Visiable(false);
    }

    public void setLoadErrorRefreshListener(final View.OnClickListener onClickListener) {
        dataErrorView.setOnClickListener(onClickListener);
    }

    public void setNetLoadRefreshListener(final View.OnClickListener onClickListener) {
        netErrorView.setOnClickListener(onClickListener);
    }

    public LinearLayout getDataErrorView() {
        return dataErrorView;
    }

    public LinearLayout getEmptyDataView() {
        return emptyDataView;
    }

    public LinearLayout getNetErrorView() {
        return netErrorView;
    }

}
