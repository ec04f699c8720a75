package com.garnedor.mp.sdk.todo.bean;

import java.io.Serializable;

public class TodoTypeBean implements Serializable {
    private String createUserID;
    private String createUserName;
    /**
     * Kept as an unparsed string, in whatever format the source supplied.
     */
    private String modifyTime;
    /**
     * Nothing here enforces that typeID is non-null or unique. Any such rule must be kept by the
     * code that fills these objects.
     */
    private String typeID;
    private String typeName;

    public String getCreateUserID() {
        return createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Accepts null or empty values as given, so readers must handle a missing id.
     */
    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
