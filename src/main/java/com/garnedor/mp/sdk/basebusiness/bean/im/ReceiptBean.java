/*
 * Serializable record that pairs a user ID with a receipt time. receiptTime is a boxed Long, so it
 * is null until a time is set.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import java.io.Serializable;

public class ReceiptBean implements Serializable {
    Long receiptTime;
    String userID;

    public Long getReceiptTime() {
        return receiptTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
