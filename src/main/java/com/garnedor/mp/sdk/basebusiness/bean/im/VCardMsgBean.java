/*
 * Carries a business-card chat message that shares one person's ID, name, phone, email, position,
 * organisation and company, plus a source label, an image string and a card type, on top of the
 * base message fields. create fills it for sending from the current SDK user. writeToParcel and
 * CREATOR move it across Android Parcels and must keep the same order: eleven base values, nine
 * card strings, the card type, then four enum ordinals. A new field needs a matching write and
 * read at the same position.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;

import java.io.Serializable;

/**
 * 名片消息bean
 */
public class VCardMsgBean extends BaseMsgBean implements Parcelable, Serializable {
    // 人员编号
    private String userId;
    // 人员名称
    private String userName;

    // 字段：电话，邮箱，职位，机构，公司
    private String phoneNum; //电话
    private String positon; //职位
    private String email; //邮箱
    private String organiseName; //机构
    private String companyName; //公司

    //名片来源
    private String fromName;

    //图片转化的String
    private String imageData;

    //区分名片类型
    private int recommendType;


    /**
     * 静态工厂方法：创建名片消息
     *
     * @param userId        名片人员编号
     * @param userName      名片人员姓名
     * @param recommendType 名片类型0：内部联系人名片 1：手机通讯录名片
     * @param position      职位
     * @param phoneNum      手机号码
     * @param companyName   公司名
     * @param email         邮箱
     * @param organiseName  机构
     * @param fromId        收件人
     * @param fromName      收件人姓名
     * @param mode          聊天模式
     * @return 名片消息
     */
    public static BaseMsgBean create(String userId, String userName, int recommendType, String position, String phoneNum, String companyName, String email, String organiseName, String fromId, String fromName, ChatMode mode) {
        // The message ID is a new GUID from PublicTool. SDKInit.getUser() is read four times for
        // the sender and company fields and must return a user, or a NullPointerException is
        // thrown.
        String msgId = PublicTool.generateGUID();
        VCardMsgBean msgBean = new VCardMsgBean();
        msgBean.setUserId(userId);
        msgBean.setUserName(userName);
        // The position argument goes into the field spelled positon; its getter and setter use the
        // same spelling.
        msgBean.setPositon(position);
        msgBean.setPhoneNum(phoneNum);
        msgBean.setCompanyName(companyName);
        msgBean.setEmail(email);
        msgBean.setOrganiseName(organiseName);
        // recommendType picks the source label: 0 gives CONTACTVCARD and 1 gives PHONEVCARD. For
        // any other value, such as 2, neither branch runs, so recommendType stays at its default
        // of 0 and fromName stays null.
        if (recommendType == 0) {
            msgBean.setRecommendType(0);
            msgBean.setFromName(CONTACTVCARD);
        } else if (recommendType == 1) {
            msgBean.setRecommendType(1);
            msgBean.setFromName(PHONEVCARD);
        }

        // The body is a fixed label, not the card data; the card fields travel separately in this
        // bean.
        msgBean.setBody("[名片]");
        msgBean.setMsgTime(DateUtil.getCurrentTime());
        // fromId and fromName become the receiver code and receiver name, so they name the person
        // the card is sent to.
        msgBean.setReceiverCode(fromId);
        msgBean.setSenderCode(SDKInit.getUser().getUid());
        msgBean.setSenderName(SDKInit.getUser().getName());
        msgBean.setReceiverName(fromName);
        msgBean.setResource(SDKConst.ORIGIN);
        msgBean.setMsgType(MsgType.VCARD);
        msgBean.setStatus(Status.SENDING);
        msgBean.setMode(mode);
        msgBean.setMsgID(msgId);
        msgBean.setRead(Read.ISREAD);
        msgBean.setCompName(SDKInit.getUser().getCompName());
        msgBean.setCompID(SDKInit.getUser().getCompId());
        return msgBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format, and CREATOR reads the same types in the
        // same sequence.
        dest.writeString(this.getMsgID());
        dest.writeString(this.getMsgTime());
        dest.writeString(this.getBody());
        dest.writeString(this.getSenderCode());
        dest.writeString(this.getSenderName());
        dest.writeString(this.getReceiverCode());
        dest.writeString(this.getReceiverName());
        dest.writeInt(this.getShowOrder());
        dest.writeString(this.getResource());
        dest.writeString(this.getCompID());
        dest.writeString(this.getCompName());
        // The card strings are written as userId, userName, phoneNum, email, positon,
        // organiseName, companyName, fromName, imageData. This differs from the order the fields
        // are declared in, and CREATOR follows this write order.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(phoneNum);
        dest.writeString(email);
        dest.writeString(positon);
        dest.writeString(organiseName);
        dest.writeString(companyName);
        dest.writeString(fromName);
        // create never sets imageData, so a card built there writes null here unless setImageData
        // was called.
        dest.writeString(imageData);
        // recommendType is written as a plain int, so a value other than 0 or 1 comes back
        // unchanged.
        dest.writeInt(recommendType);
        // Null enums are written as -1 so they are not confused with ordinal 0.
        dest.writeInt(this.getMsgType() == null ? -1 : this.getMsgType().ordinal());
        dest.writeInt(this.getStatus() == null ? -1 : this.getStatus().ordinal());
        dest.writeInt(this.getRead() == null ? -1 : this.getRead().ordinal());
        dest.writeInt(this.getMode() == null ? -1 : this.getMode().ordinal());
    }

    public static final Parcelable.Creator<VCardMsgBean> CREATOR = new Parcelable.Creator<VCardMsgBean>() {
        @Override
        public VCardMsgBean createFromParcel(Parcel source) {
            VCardMsgBean bean = new VCardMsgBean();
            bean.setMsgID(source.readString());
            bean.setMsgTime(source.readString());
            bean.setBody(source.readString());
            bean.setSenderCode(source.readString());
            bean.setSenderName(source.readString());
            bean.setReceiverCode(source.readString());
            bean.setReceiverName(source.readString());
            bean.setShowOrder(source.readInt());
            bean.setResource(source.readString());
            bean.setCompID(source.readString());
            bean.setCompName(source.readString());
            bean.setUserId(source.readString());
            bean.setUserName(source.readString());
            bean.setPhoneNum(source.readString());
            bean.setEmail(source.readString());
            bean.setPositon(source.readString());
            bean.setOrganiseName(source.readString());
            bean.setCompanyName(source.readString());
            bean.setFromName(source.readString());
            bean.setImageData(source.readString());
            // The card type is read before the enum block, at the same position where
            // writeToParcel puts it.
            bean.setRecommendType(source.readInt());
            // A -1 ordinal is read back as null, and the enums after it are still restored.
            try {
                // Each readInt is the argument of its call, so the ints are used in write order:
                // MsgType, Status, Read, then ChatMode.
                bean.setMsgType(byOrdinal(MsgType.values(), source.readInt()));
                bean.setStatus(byOrdinal(Status.values(), source.readInt()));
                bean.setRead(byOrdinal(Read.values(), source.readInt()));
                bean.setMode(byOrdinal(ChatMode.values(), source.readInt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public VCardMsgBean[] newArray(int size) {
            return new VCardMsgBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPositon() {
        return positon;
    }

    public void setPositon(String positon) {
        this.positon = positon;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrganiseName() {
        return organiseName;
    }

    public void setOrganiseName(String organiseName) {
        this.organiseName = organiseName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * 内部联系人名片：0
     * 手机通讯录名片：1
     */
    public static final String CONTACTVCARD = "内部联系人名片";
    /**
     * create stores these labels in fromName, so a card's source can be compared against them;
     * CONTACTVCARD goes with type 0 and PHONEVCARD with type 1.
     */
    public static final String PHONEVCARD = "手机通讯录名片";
}
