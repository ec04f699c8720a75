/*
 * Shared string keys for passing values between screens, plus a mutable library page position and
 * a two-value message direction enum.
 */
package com.garnedor.mp.pluginkit.constant;

public class Constant {
    public static final String ZONESENDERCODE             = "zoneSendercode";
    public static final String FILE                       = "file";
    public static final String NUM                        = "num";
    public static final String KRYTYPE                    = "keytype";
    public static final String MODEFRAMEBEAN              = "modeFrameBean";

    public static final String SUBTITLE                   = "subTitle";

    public static final String IS_LIBRARY                 = "isLibrary";

    /**
     * Same value as PluginConst.ADDCONTAINER, as ROOMID is with PluginConst.ROOMID, so either
     * constant reads the same extra.
     */
    public static final String ADDCONTAINER               = "addContainer";
    public static final String PUBPLAT                    = "pubplat";
    public static final String USERID                     = "USERID";
    public static final String PUBID                      = "pubId";

    public static final String ROOMID                     = "roomID";

    public static final String ORGID                      = "orgId";

    /**
     * Library页面位置
     */
    public static int LIBRARY_POSITION = 0;

    /**
     * 消息方向
     */
    public enum MSGDIRECTION {
        LEFT, RIGHT
    }
}
