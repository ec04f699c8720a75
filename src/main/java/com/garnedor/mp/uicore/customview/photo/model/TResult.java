package com.garnedor.mp.uicore.customview.photo.model;

/**
 * The outcome of a TakePhoto call: the path of the written picture, null when none was written.
 */
public class TResult {

    private final String path;

    private TResult(String path) {
        this.path = path;
    }

    public static TResult of(String path) {
        return new TResult(path);
    }

    public String getPath() {
        return path;
    }
}
