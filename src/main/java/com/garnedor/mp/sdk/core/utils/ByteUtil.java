/*
 * Converts objects to and from byte arrays with Java serialization, and renders byte arrays as
 * strings of '0' and '1'. The two serialization methods wrap Object streams around in-memory
 * buffers, rethrow any failure, and close the object stream in finally. The two byteToBit methods
 * use the same bit walk; one appends to a caller's StringBuilder and the other returns a new
 * string.
 */
package com.garnedor.mp.sdk.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * byte相关的操作类
 *
 */
public class ByteUtil {
    /**
     * 反序列化
     *
     * @throws Exception
     */
    public static Object byteToObject(byte[] buff) throws Exception {
        ObjectInputStream ois = null;
        try {
            // The ObjectInputStream constructor reads the stream header, so bad or truncated input
            // can fail here. In that case ois stays null and finally skips close.
            ois = new ObjectInputStream(new ByteArrayInputStream(buff));
            Object obj = ois.readObject();
            return obj;
        } catch (Throwable e) {
            throw e;
        } finally {
            if (ois != null) {
                ois.close();
            }
        }
    }

    /**
     * byte数组转bit串
     */
    public static void byteToBit(byte[] buff, StringBuilder sb) {
        // Output is appended to sb without clearing it first, and holds exactly 8 characters per
        // input byte.
        for (int i = 0; i < buff.length * 8; i++) {
            // i/8 picks the byte and shifting left by i%8 moves the wanted bit into the 0x80
            // position, so bits come out most significant first. Example: for byte 0x05 and i=5,
            // 0x05<<5 is 0xA0 and 0xA0&0x80 is nonzero, giving '1'. The full byte prints as
            // 00000101.
            sb.append((buff[i / 8] << i % 8 & 0x80) == 0 ? '0' : '1');
        }
    }

    /**
     * byte数组转bit串
     */
    public static String byteToBit(byte[] buff) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < buff.length * 8; i++) {
            sb.append((buff[i / 8] << i % 8 & 0x80) == 0 ? '0' : '1');
        }
        return sb.toString();
    }

    /**
     * 序列化
     *
     * @return
     * @throws Exception
     */
    public static byte[] objectToByte(Object obj) throws Exception {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            oos = new ObjectOutputStream(baos);

            oos.writeObject(obj);
            // The bytes are copied from baos inside the try, before finally closes oos.
            byte[] buff = baos.toByteArray();

            return buff;
        } catch (Throwable e) {
            throw e;
        } finally {
            if (oos != null) {
                oos.close();
            }
        }
    }
}
