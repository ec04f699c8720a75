/*
 * Holds a pictures directory and a file name together with the full path built from them once, at
 * construction, so the three final values always stay consistent with each other.
 */
package org.calbetor.camera;

public class GalleryPathVO {
    private final String picturesDirectory;
    private final String galleryPath;
    private final String galleryFileName;

    public GalleryPathVO(String picturesDirectory, String galleryFileName) {
        this.picturesDirectory = picturesDirectory;
        this.galleryFileName = galleryFileName;
        this.galleryPath = picturesDirectory + "/" + galleryFileName;
    }

    public String getGalleryFileName() {
        return galleryFileName;
    }

    public String getGalleryPath(){
        return galleryPath;
    }

    public String getPicturesDirectory() {
        return picturesDirectory;
    }
}
