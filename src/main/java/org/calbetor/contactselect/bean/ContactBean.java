/*
 * Serializable contact record passed through the selection screen and read by ContactSelect when
 * it builds the JSON returned to JavaScript. Most string fields start as empty strings, so unset
 * values come out as "" rather than null. compareTo orders contacts by pinyin with "#" names last,
 * and parsetoList splits a contact with several numbers into one record per number.
 */
package org.calbetor.contactselect.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactBean implements Serializable {

    //主键
    private String id = "";
    //名称拼音
    private String namePinYin = "";
    /**
     * Unlike the other strings this has no initializer and stays null until set.
     */
    private String firstLetter;

    //名称
    private String name = "";
    //电话
    private List<PhoneBean> phone = new ArrayList<>();
    //职称
    private String jobTitle = "";
    //公司名称
    private String orgName = "";
    //部门名称
    private String deptName = "";
    //邮箱地址
    private String email = "";
    //qq
    private String qq = "";
    //生日
    private String birthday = "";
    //备注
    private String note = "";
    //头像
    private String image = "";
    //头像的byte
    private byte[] imageByte;

    // 是否选中
    private boolean checked=false;

    /**
     * Pinyin "#" sorts after every other value and ties with another "#"; the rest compare
     * case-insensitively. Example: "li" against "#" gives -1, "#" against "li" gives 1, and "Li"
     * against "li" gives 0.
     */
    public int compareTo(ContactBean contactBean) {
        if ("#".equals(this.getNamePinYin())) {
            return "#".equals(contactBean.getNamePinYin()) ? 0 : 1;
        }
        if ("#".equals(contactBean.getNamePinYin())) {
            return -1;
        }
        return this.getNamePinYin().compareToIgnoreCase(contactBean.getNamePinYin());
    }

    // 将一个联系人的多个电话号码，转换成多个联系人
    public List<ContactBean> parsetoList() {
        List<ContactBean> list = new ArrayList<>();
        // With exactly one number the list holds this same object, not a copy.
        if (phone.size() == 1) {
            list.add(this);
            return list;
        } else {
            // With no numbers the loop never runs and the list comes back empty; with two or more,
            // each new bean gets one number plus the shared fields.
            for (int i = 0; i < phone.size(); i++) {
                ContactBean contactBean = new ContactBean();

                // 将号码的序号及#作为后缀添加到联系人的id上，以作区分。
                String id = this.getId() + i + "#";
                // Example: id "42" with two numbers gives "420#" and "421#".
                contactBean.setId(id);

                contactBean.setNamePinYin(this.getNamePinYin());
                contactBean.setFirstLetter(this.getFirstLetter());
                contactBean.setName(this.getName());
                // Adds to the new bean's own list, which starts empty, so each copy holds exactly
                // one number.
                contactBean.getPhone().add(phone.get(i));
                contactBean.setJobTitle(this.getJobTitle());
                contactBean.setOrgName(this.getOrgName());
                contactBean.setDeptName(this.getDeptName());
                contactBean.setEmail(this.getEmail());
                contactBean.setQq(this.getQq());
                contactBean.setBirthday(this.getBirthday());
                contactBean.setNote(this.getNote());
                contactBean.setImage(this.getImage());
                // The byte array reference is shared with the source, not copied, and checked is
                // left false on every copy.
                contactBean.setImageByte(this.getImageByte());
                list.add(contactBean);
            }
        }
        return list;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public String getNote() {
        return note;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Returns the live list; ContactSelect iterates it to build the "phone" array.
     */
    public List<PhoneBean> getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhone(List<PhoneBean> phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }


}
