/*
 * Enumerates the SDK's error and status codes, each paired with a Chinese message, and exposes
 * them through IError so callers can read the code and text. The nested Http class holds the HTTP
 * status codes that ExceptionEngine switches on.
 */
package com.garnedor.mp.sdk.core.net.error;

/**
 * 当前类注释:SDK 错误枚举
 */
public enum MPError implements IError {

    UNKNOWN_ERROR(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络错误"),
    HTTP_ERROR(1003, "协议出错"),
    RESULT_ERROR(1004, "服务返回错误"),
    TIMEOUT_ERROR(1006, "网络连接超时"),
    /**
     * Codes do not follow declaration order: TIMEOUT_ERROR (1006) comes before this 1005, and
     * CONFIG_SDKOPTIONS_ERROR (1007) comes later. So ordinal() does not track getCode().
     */
    SSL_ERROR(1005, "证书错误"),
    CONFIG_USERINFO_ERROR(1008, "没有获取到用户信息，请先登录再进行其他操作"),
    FILE_NOT_EXISTS_ERROR(1009, "文件不存在"),
    NO_MATCHING_APP_FOUND_ERROR(1010, "没有找到匹配的软件"),
    STORAGE_STATUS_ERROR(1011, "存储设备状态异常"),
    SAVING_FILE_ERROR(1012, "文件存储异常"),
    CONFIG_FILESERVER_ERROR(1013, "SDKOptions中文件服务器未被正确配置，请检查"),
    NET_NO_CONNECT_ERROR(1014, "没有网络连接"),
    NO_ENOUGH_STORAGE_ERROR(1015, "您的设备存储空间不足，请清理后再试"),
    NO_CONTEXT_PROVIDED_ERROR(1016, "Context为空导致SDK初始化失败"),
    CONFIG_SDKOPTIONS_ERROR(1007, "SDKOptions未被正确配置"),
    EMPTY_SDKOPTIONS_URL_ERROR(1018, "SDK初始化配置中url未被正确配置，请检查"),
    /**
     * The only entry with code 0 and the only one that reports success rather than an error.
     */
    SDK_INIT_SUCCESS(0, "SDK初始化成功"),
    TOKEN_WRONG_USERNAME_OR_PWD(1019, "账号或密码错误");

    private final int errorCode;
    private final String errorMsg;

    MPError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // For UNKNOWN_ERROR this gives "出现错误：errorCode:1000,errorMsg:未知错误".
        return "出现错误：errorCode:" + getCode() + ",errorMsg:" + getMsg();
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getMsg() {
        return errorMsg;
    }

    /**
     * Compile-time int constants, so they can serve as case labels in a switch on an HTTP status
     * code.
     */
    public static class Http {
        public static final int UNAUTHORIZED = 401;//未授权
        public static final int FORBIDDEN = 403;//禁止访问
        public static final int NOT_FOUND = 404;//未找到
        public static final int REQUEST_TIMEOUT = 408;//请求超时
        public static final int GATEWAY_TIMEOUT = 504;//网关超时
        public static final int INTERNAL_SERVER_ERROR = 500;//内部服务器错误
        public static final int BAD_GATEWAY = 502;//无效网关
        public static final int SERVICE_UNAVAILABLE = 503;//服务不可用
    }
}
