/*
 * Base Android service that listens on EventBus for MessageEventSDK events while it is alive,
 * registering in onCreate and unregistering in onDestroy. Both subscriber methods run on the main
 * thread, drop null events and hand the rest to a protected hook that does nothing by default, so
 * subclasses override only the hook they need.
 */
package com.garnedor.mp.uicore.base;

import android.app.Service;

import com.garnedor.mp.sdk.core.utils.event.EventBusUtil;
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MPBaseService extends Service {

    @Override
    public void onCreate() {
        
        // Registering first lets sticky events that were already posted reach onStickyEventBusCome
        // during creation.
        EventBusUtil.register(this);
        super.onCreate();
    }

    /**
     * UICore层的基类交互组件接收EventBus的通用入口
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEventSDK event) {
        
        if (event == null) {
            return;
        }
        receiveEvent(event);
    }

    /**
     * 接收EventBus的入口
     *
     * @param event 事件对象
     */
    protected void receiveEvent(MessageEventSDK event) {
        
    }

    /**
     * UICore层的基类交互组件接收EventBus的通用粘性入口
     *
     * @param event 事件对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEventSDK event) {
        
        if (event == null) {
            return;
        }
        receiveStickyEvent(event);
    }

    /**
     * 接收EventBus的粘性入口
     *
     * @param event 事件对象
     */
    protected void receiveStickyEvent(MessageEventSDK event) {
        
    }

    @Override
    public void onDestroy() {
        
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
