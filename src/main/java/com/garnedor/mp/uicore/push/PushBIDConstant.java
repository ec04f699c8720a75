package com.garnedor.mp.uicore.push;

/**
 * @ClassName: PushBIDConstant
 * @Description: 推送SDK全量BID的汇总
 */
public class PushBIDConstant {

    /**
     * 推送Push统一BID
     */
    public static final String PUSH_CHANNEL_ID = "J_U_0014";
    /**
     * 清空推送消息BID
     */
    public static final String CLEAR_ID = "J_U_0015";
}
