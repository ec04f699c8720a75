/*
 * Serializable menu node for a pub-plat entry, holding an id, display name, link kind, URL, owning
 * pub-plat id and sort position. Submenus nest through the child list, so a whole menu forms a
 * tree. It is a plain holder with no checks, and every field starts null.
 */
package com.garnedor.mp.sdk.basebusiness.bean.pubplat;

import java.io.Serializable;
import java.util.List;

public class PubPlatMenu implements Serializable {

    /**
     * Four link kinds a node can declare; a null menuType means none was set.
     */
    public enum MenuType {
        HYBRIDLINK, WEBLINK, NATIVELINK, MSGLINK
    }

    private String menuId;
    private String menuName;
    private MenuType menuType;
    private String menuUrl;
    private String pubPlatId;
    private Integer showOrder;
    /**
     * Serialising a node also serialises this list, so the list implementation and every child in
     * it must be serializable too.
     */
    private List<PubPlatMenu> child;

    public List<PubPlatMenu> getChild() {
        return child;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getPubPlatId() {
        return pubPlatId;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setChild(List<PubPlatMenu> child) {
        this.child = child;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public void setPubPlatId(String pubPlatId) {
        this.pubPlatId = pubPlatId;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }
}
