/*
 * Enumerates the pubplat error cases. Each case pairs a numeric code with a Chinese message and
 * exposes both through the IError getCode and getMsg methods.
 */
package com.garnedor.mp.sdk.pubplat.net;

import com.garnedor.mp.sdk.core.net.error.IError;

public enum PubPlatError implements IError {

    /**
     * The messages are user-facing Chinese text, which getMsg returns unchanged.
     */
    PUBPLAT_UNABLE_TO_START(40001, "执行失败，请检查配置"),
    PUBPLAT_NOT_EXIST(40002, "微应用不存在"),
    PUBPLAT_DOWNLOAD_TASK_IS_CANCEL(40003, "下载任务已被取消"),
    PUBPLAT_IS_INSTALL(40004, "正在安装"),
    PUBPLAT_INSTALL_FAILED(40005, "安装失败"),
    PUBPLAT_UNZIP_FAILED(40006, "解压失败"),
    PUBPLAT_UNZIPPING(40007, "解压中"),
    PUBPLAT_CONFIG_PUBPLATOPTIONS_FAILED(40009, "PubPlatOptions配置失败，请检查"),
    /**
     * Declaration order differs from code order here, since 40009 comes before 40008. So ordinal()
     * and values() order do not follow the codes.
     */
    PUBPLAT_IS_OLD_VERSION(40008, "微应用不是最新版本");

    private final int errorCode;
    private final String errorMsg;

    PubPlatError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        // For PUBPLAT_NOT_EXIST this yields "出现错误：errorCode:40002,errorMsg:微应用不存在".
        return "出现错误：" + "errorCode:" + getCode() + "," +
                "errorMsg:" + getMsg();
    }
}
