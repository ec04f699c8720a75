/*
 * Adds a receipt state and a reply count, which starts at zero, to the base message; both are
 * plain fields with unchecked accessors.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

public class ImpMsgBean extends BaseMsgBean {

    // 重要消息回执
    public enum ImpReceipt {
        UNBACK, // 未回执
        ISBACK, // 已回执
    }

    private ImpReceipt impReceipt;// 重要消息回执
    private int impReceiptNum = 0; // 重要消息回复数量

    public ImpReceipt getImpReceipt() {
        return impReceipt;
    }

    public void setImpReceipt(ImpReceipt impReceipt) {
        this.impReceipt = impReceipt;
    }

    public int getImpReceiptNum() {
        return impReceiptNum;
    }

    public void setImpReceiptNum(int impReceiptNum) {
        this.impReceiptNum = impReceiptNum;
    }
}
