package com.garnedor.mp.sdk.basebusiness.bean;

/**
 * 文件发送状态
 */

public enum FileStatus {
    /**
     * Upload states are listed first and download states after. No transition order between them
     * is enforced here.
     */
    STARTSEND,// 开始发送
    UPLOADING,// 正在上传
    UPLOADSUCCESS,// 上传成功
    UPLOADFAILED,// 上传失败,应该重试
    ISDOWNLOAD,// 已下载
    UNDOWNLOAD,// 未下载
    DOWNLOADFAILED,// 下载失败,应该重试
    DOWNLOADING// 下载中
}
