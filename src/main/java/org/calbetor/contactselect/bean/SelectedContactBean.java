package org.calbetor.contactselect.bean;

import java.io.Serializable;

/**
 * A contact that the page marks as already chosen: {"name": ..., "phone": ...} (filled by Gson).
 */
public class SelectedContactBean implements Serializable {
    private String name = "";
    private String phone = "";

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
