/*
 * Serializable record of one file tied to a message, covering its ID, name, path, size, send or
 * download status, type, timing, image or video dimensions, progress and an uploaded flag. The
 * static getFileType guesses a FileType from a path's extension and returns that constant's
 * ordinal, so the enum's declaration order is part of its result.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 文件信息数据类
 */

public class FileBean implements Serializable{

    /**
     * Reordering or inserting constants changes the ints that getFileType returns; it never
     * returns IMAGE, VIDEOFILE or GIF, since gif files map to IMAGEFILE.
     */
    public enum FileType{
        WORD,//word文件
        ZIP,//压缩包文件
        VIDEO,//视频文件
        TEXTFILE,//文本文件
        PPT,//ppt文件
        PDF,//pdf文件
        IMAGEFILE,//图片文件
        EXCEL,//excel文件
        AUDIOFILE,//音频文件
        OTHERFILE,//其他文件
        IMAGE,//图片
        VIDEOFILE,//视频
        GIF//gif图片
    }
    /**
     * 文件id
     */
    private String fileID;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 文件大小
     */
    private float fileSize;
    /**
     * 文件的发送状态
     */
    private FileStatus fileStatus;
    /**
     * 文件类型
     */
    private FileType fileType;
    /**
     * 消息id
     */
    private String msgID;
    /**
     * 文件时间 发送时间或接收时间
     */
    private String orderTime;
    /**
     * 图片消息的高
     */
    private int height;
    /**
     * 图片消息的宽
     */
    private int width;
    /**
     * 视频高度
     */
    private String videoHeight;
    /**
     * 视频宽度
     */
    private String videoWidth;
    /**
     * 进度
     */
    private float progress;
    /**
     * 是否在这次登录中已经上传
     */
    private boolean isUploadedJustNow;

    /**
     * url must not be null. Only the text after the last File.separator is used, and the suffix is
     * everything after that text's last dot; with no dot, or with a trailing separator, the suffix
     * is empty and the result is OTHERFILE.
     */
    public static int getFileType(String url) {
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        String fileSuffix = "";
        int index = fileName.lastIndexOf(".");
        if (index < 0) {
            fileSuffix = "";
        }else {
            fileSuffix = fileName.substring(index + 1);
        }

        if (fileSuffix == null) {
            return FileType.OTHERFILE.ordinal();
        }
        // Checks use case-sensitive contains in this order, and the first matching group wins:
        // "docx" already matches "doc", "photo.JPG" matches nothing and gives OTHERFILE, and
        // "a.jpg?x=1" still gives IMAGEFILE.
        if (fileSuffix.contains("doc") || fileSuffix.contains("docx")) {
            return FileType.WORD.ordinal();
        }
        // For a.tar.gz the suffix is "gz", which gives ZIP.
        if (fileSuffix.contains("zip") || fileSuffix.contains("rar")
                || fileSuffix.contains("jar") || fileSuffix.contains("cab")
                || fileSuffix.contains("iso") || fileSuffix.contains("gz")) {
            return FileType.ZIP.ordinal();
        }
        // Short keys also match inside longer suffixes; for example "arm" contains "rm" and is
        // reported as VIDEO.
        if (fileSuffix.contains("avi") || fileSuffix.contains("rmvb")
                || fileSuffix.contains("rm") || fileSuffix.contains("asf")
                || fileSuffix.contains("divx") || fileSuffix.contains("mpg")
                || fileSuffix.contains("mpeg") || fileSuffix.contains("mpe")
                || fileSuffix.contains("wmv") || fileSuffix.contains("mp4")
                || fileSuffix.contains("mkv") || fileSuffix.contains("vob")) {
            return FileType.VIDEO.ordinal();
        }
        if (fileSuffix.contains("txt")) {
            return FileType.TEXTFILE.ordinal();
        }
        if (fileSuffix.contains("ppt") || fileSuffix.contains("pptx")) {
            return FileType.PPT.ordinal();
        }

        if (fileSuffix.contains("pdf")) {
            return FileType.PDF.ordinal();
        }

        if (fileSuffix.contains("bmp") || fileSuffix.contains("pcx")
                || fileSuffix.contains("png") || fileSuffix.contains("jpeg")
                || fileSuffix.contains("gif") || fileSuffix.contains("tiff")
                || fileSuffix.contains("jpg")) {
            return FileType.IMAGEFILE.ordinal();
        }
        if (fileSuffix.contains("xls") || fileSuffix.contains("xlsx") || fileSuffix.contains("xlsm")) {
            return FileType.EXCEL.ordinal();
        }
        if (fileSuffix.contains("mp3") || fileSuffix.contains("wav")
                || fileSuffix.contains("cda") || fileSuffix.contains("midi")
                || fileSuffix.contains("ogg") || fileSuffix.contains("amr")) {

            return FileType.AUDIOFILE.ordinal();
        }
        return FileType.OTHERFILE.ordinal();
    }

    public String getFileID() {
        return fileID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns the float as it was set; no unit or range is applied.
     */
    public float getFileSize() {
        return fileSize;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Image height and width are ints, while the video dimensions are strings; both are stored
     * without conversion.
     */
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * No range is enforced on progress; the caller decides its scale.
     */
    public float getProgress() {
        return progress;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public String getVideoWidth() {
        return videoWidth;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Any FileStatus may be set; no order of transitions between states is checked.
     */
    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    /**
     * Set independently of getFileType; nothing fills it from the path automatically.
     */
    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * False until setUploadedJustNow is called.
     */
    public boolean isUploadedJustNow() {
        return isUploadedJustNow;
    }

    public void setUploadedJustNow(boolean uploadedJustNow) {
        isUploadedJustNow = uploadedJustNow;
    }
}
