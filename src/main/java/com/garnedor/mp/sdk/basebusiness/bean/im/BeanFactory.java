/*
 * Turns a JSON message body into the bean class that matches a numeric message type, parsing with
 * Gson through GsonUtils.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import com.blankj.utilcode.util.GsonUtils;

public class BeanFactory {
  /**
   * type is compared with BaseMsgBean.MsgType ordinals, e.g. 2 is AUDIO and yields a VoiceMsgBean,
   * 8 is ARTICLES and yields an ArticleMsgBean. Reordering MsgType changes which class each number
   * maps to.
   */
  public static BaseMsgBean getMsgBeanByType(int type,String bodyStr){
    BaseMsgBean baseMsgBean;
    if (type == BaseMsgBean.MsgType.TEXT.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,TextMsgBean.class);
    } else if (type == BaseMsgBean.MsgType.AUDIO.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,VoiceMsgBean.class);
    } else if (type == BaseMsgBean.MsgType.NOTICE.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,NoticeMsgBean.class);
    } else if (type == BaseMsgBean.MsgType.IMAGE.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,ImgMsgBean.class);
    } else if (type == BaseMsgBean.MsgType.FILETYPE.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,FileMsgBean.class);
    } else if (type == BaseMsgBean.MsgType.ARTICLES.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,ArticleMsgBean.class);
    } else if(type == BaseMsgBean.MsgType.WITHDRAW.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,WithDrawMsgBean.class);
    } else if(type == BaseMsgBean.MsgType.MENTION.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,MentionMsgBean.class);
    } else if(type == BaseMsgBean.MsgType.VCARD.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,VCardMsgBean.class);
    } else if(type == BaseMsgBean.MsgType.LOCATION.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,LocationMsgBean.class);
    } else if(type == BaseMsgBean.MsgType.MEETING.ordinal()){
      baseMsgBean = GsonUtils.fromJson(bodyStr,MeetingMsgBean.class);
    } else {
      // IMPTEXT, MSGRECEIPT and IMPMSGRECEIPT (ordinals 4 to 6), and any number outside 0 to 13,
      // land here. The body is then parsed as a plain BaseMsgBean, and JSON keys without a
      // matching base field are ignored.
      baseMsgBean = GsonUtils.fromJson(bodyStr,BaseMsgBean.class);
    }
    return baseMsgBean;
  }
}
