package org.calbetor.contactselect.bean;

import java.io.Serializable;

/**
 * One phone number of a contact: the number and its kind (Home, Mobile, Work, Other).
 */
public class PhoneBean implements Serializable {
    private String number = "";
    private String type = "";

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
