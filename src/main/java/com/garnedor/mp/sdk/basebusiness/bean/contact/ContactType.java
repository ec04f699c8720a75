/*
 * Int constants telling apart the two contact-list kinds, roster and organisation.
 */
package com.garnedor.mp.sdk.basebusiness.bean.contact;

public class ContactType {
  /**
   * 通讯录类型：花名册
   */
  public static final int CONTACT_TYPE_ROSTER = 0;
  /**
   * 通讯录类型：组织机构
   */
  public static final int CONTACT_TYPE_ORGANISE = 1;
}
