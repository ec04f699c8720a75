/*
 * Describes one file attached to a news item, as used by NewsBean's cover, file and image lists:
 * its name, type, length, optional width and height, description, size, id and url.
 */
package com.garnedor.mp.sdk.basebusiness.bean.news;

import java.io.Serializable;

public class NewsFileBean implements Serializable {

    private String fileName;
    private String fileType;
    private String length;
    /**
     * width and height are Integer and stay null when not set.
     */
    private Integer width;
    private Integer height;
    private String describe;
    /**
     * fileSize is a nullable Float, so it can be absent and can hold fractional values; its unit
     * is not fixed here.
     */
    private Float fileSize;
    private String fileID;
    private String url;

    public String getDescribe() {
        return describe;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFileName() {
        return fileName;
    }

    public Float getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public Integer getHeight() {
        return height;
    }

    public String getLength() {
        return length;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into describe.
     */
    public void setDescribe(String des) {
        this.describe = des;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Float fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
