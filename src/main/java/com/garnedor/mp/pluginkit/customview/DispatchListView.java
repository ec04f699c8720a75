/*
 * Reports every touch event that reaches the list to an optional listener before the normal
 * ListView dispatch runs. Callers can react to any touch on the list, whether down, move or up,
 * without consuming it. The listener is installed with the setter and is skipped while null.
 */
package com.garnedor.mp.pluginkit.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * zone列表控件的事件分发
 * <p>The type Dispatch list view.</p>
 */
public class DispatchListView extends ListView {

  /**
   * <p>Description:创建一个名为DispatchListener的接口对象</p>
   */
  private DispatchListener dispatchListener;

  /**
   * <p>Description:创建一个DispatchListView的对象</p>
   */
  public DispatchListView(Context context) {
    super(context);
  }
  /**
   * <p>Description:创建一个DispatchListView的对象</p>
   */
  public DispatchListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  /**
   * <p>Description:创建一个DispatchListView的对象</p>
   */
  public DispatchListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * <p>Description:分发触摸事件前先通知dispatchListener</p>
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // This runs on each MotionEvent, so the callback fires many times per gesture; it returns
    // nothing and never stops the dispatch.
    if (dispatchListener != null) {
      dispatchListener.onAddDispatch();
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * <p>Description:定义一个dispatchListener的点击事件处理接口</p>
   */
  public interface DispatchListener {
    /**
     * 事件分发
     */
    void onAddDispatch();
  }

  /**
   * <p>Description:设置事件分发监听</p>
   */
  public void setDispatchListener(DispatchListener dispatchListener) {
    this.dispatchListener = dispatchListener;
  }
}
