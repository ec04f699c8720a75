/*
 * Makes an Android Intent storable through Java serialization: the constructors pass straight
 * through to Intent, and the two private serialization hooks turn the whole intent into one parcel
 * byte array and back, so a stored instance can later be read and used to start its page again.
 */
package com.garnedor.mp.uicore.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 在原生Intent的基础上实现序列化，适用于SP，不需要传值的时候，可以存储系统跳转intent以便回到对应页面
 */
public class BaseIntent extends Intent implements Serializable {

    /**
     * Fixed stream id; if it changes, BaseIntent objects written earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public BaseIntent() {
    }

    public BaseIntent(Context packageContext, Class<?> cls) {
        super(packageContext, cls);
    }

    public BaseIntent(Intent o) {
        super(o);
    }

    public BaseIntent(String action, Uri uri, Context packageContext, Class<?> cls) {
        super(action, uri, packageContext, cls);
    }

    public BaseIntent(String action, Uri uri) {
        super(action, uri);
    }

    public BaseIntent(String action) {
        super(action);
    }

    /**
     * Intent itself is not Serializable, so its action, component, data and extras are written as
     * the bytes of its parcel.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        out.writeObject(parcel.marshall());
        parcel.recycle();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readFromParcel or nothing would be read.
        parcel.setDataPosition(0);
        readFromParcel(parcel);
        parcel.recycle();
    }

}
