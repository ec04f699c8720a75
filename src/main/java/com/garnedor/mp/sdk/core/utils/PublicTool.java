package com.garnedor.mp.sdk.core.utils;

import android.content.Context;
import android.media.AudioManager;

import com.garnedor.mp.sdk.core.base.KtxKt;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.sdk.core.utils.sandbox.Saver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.UUID;

/**
 * Small helpers shared across the SDK: storage, ids, device state.
 */
public class PublicTool {
    /** Below this much free space, saving is refused. */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /**
     * The sandbox saver for a name within a company: file "<compId>_<name>", or "<name>" when
     * compId is empty.
     */
    public static Saver getSaver(String compId, String name) {
        String sandboxName = compId == null || compId.isEmpty() ? name : compId + "_" + name;
        return SandboxUtil.INSTANCE.getSaver(sandboxName);
    }

    /** The app-wide saver, the same as SandboxUtil.getSaver(""). */
    public static Saver getDefaultSaver() {
        return SandboxUtil.INSTANCE.getSaver("");
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }

    /** The business id from a configuration, trimmed; "" when absent. */
    public static String replaceBid(String bid) {
        return bid == null ? "" : bid.trim();
    }

    /** The first non-loopback IPv4 address of the device, or "" when there is none. */
    public static String getIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** True when the app's storage has less than 10 MB free. */
    public static boolean getSDFreeSize() {
        Context context = KtxKt.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getUsableSpace() < MIN_FREE_BYTES;
    }

    /**
     * Mute takes transient audio focus, so other players pause; unmute gives it back.
     * Returns whether the request was granted.
     */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result = mute
                ? audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                : audioManager.abandonAudioFocus(null);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** MD5 of the file's content as upper-case hex, or "" when it can't be read. */
    public static String getFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return StringUtil.parseByte2HexStr(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
