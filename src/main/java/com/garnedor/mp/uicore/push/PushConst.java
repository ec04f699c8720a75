package com.garnedor.mp.uicore.push;

/**
 * <pre>
 *  @Description:
 *  推送常量信息
 *</pre>
 */
public class PushConst {
    /***
     * 百度推送Id存储key
     */
    public static final String BAIDUCHANNELID = "baiduChannelId";
}
