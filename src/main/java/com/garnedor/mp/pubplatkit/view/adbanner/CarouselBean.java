/*
 * Plain mutable holder for one carousel entry: two ints, id and ids, and two strings, url and
 * imagename, each with a getter and setter and no checks or link between them.
 */
package com.garnedor.mp.pubplatkit.view.adbanner;

public class CarouselBean {

    private int id;
    private int ids;
    private String url;
    private String imagename;

    public int getId() {
        return id;
    }

    public int getIds() {
        return ids;
    }

    public String getUrl() {
        return url;
    }

    public String getImagename() {
        return imagename;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

}
