/*
 * Registers and clears this device's push channel ID with the server through MPHttpClient.
 * getInstance must be called first, since it refreshes the static context that both request
 * builders pass to Request. setPushId sends a given token under PUSH_CHANNEL_ID; clearPushId reads
 * the stored channel ID and sends it under CLEAR_ID with device details. Both relay the HTTP
 * callbacks unchanged to the caller's ResultCallback.
 */
package com.garnedor.mp.uicore.push;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient;
import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.callback.ResultCallback;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine;
import com.garnedor.mp.sdk.core.net.model.MobileClient;
import com.garnedor.mp.sdk.core.net.model.Request;
import com.garnedor.mp.sdk.core.utils.PublicTool;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PushClient
 * @Description: 推送Client，用于处理和服务器的回调逻辑
 */
public class PushClient {

    /**
     * 唯一句柄
     */
    private static PushClient instance;
    /**
     * 单例创建的同步锁
     */
    private static final Object LOCK = new Object();
    /**
     * 全局上下文
     */
    private static Context mContext;

    private PushClient() {
    }

    /**
     * 构造唯一实例对象
     *
     * @return PushClient
     */
    public static PushClient getInstance() {
        // The context is reassigned on every call, not only the first, so later requests use
        // SDKInit's current context.
        mContext = SDKInit.getContext();
        // The second null check under the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PushClient();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Push的Id
     *
     * @return Push Id
     */
    public String getToken() {
        // Reads the baiduChannelId entry from the saver named by an empty string, the same entry
        // clearPushId sends to the server.
        return SandboxUtil.INSTANCE.getSaver("").getString(PushConst.BAIDUCHANNELID);
    }

    /**
     * 清除Push Id
     *
     * @param callback 回调持有对象
     */
    public void clearPushId(ResultCallback<Boolean> callback) {
        String channelId = SandboxUtil.INSTANCE.getSaver("").getString(PushConst.BAIDUCHANNELID);

        Request request = new Request(mContext);
        request.setBusinessID(PushBIDConstant.CLEAR_ID);
        // The list is positional: user uid, stored channel ID, then SDKConst.ORIGIN; setPushId
        // builds the same shape with the token in second place.
        List<String> list = new ArrayList<>();
        list.add(SDKInit.getUser().getUid());
        list.add(channelId);
        list.add(SDKConst.ORIGIN);
        request.setParams(list);

        // Device details go on the client object the request already owns, so they travel with
        // this clear request; site and coordinates come from saver entries.
        MobileClient mobileClient = request.getClient();
        mobileClient.setSite(SandboxUtil.INSTANCE.getSaver("")
            .getString("deviceLocation"));
        mobileClient.setLongitude(SandboxUtil.INSTANCE.getSaver("")
            .getString("deviceLocationLongitude"));
        mobileClient.setLatitude(SandboxUtil.INSTANCE.getSaver("")
            .getString("deviceLocationLatitude;"));
        // A failure reading the Bluetooth name is only printed, so the request still goes out
        // without a device name.
        try {
            mobileClient.setDeviceName(Settings.Secure.getString(mContext.getContentResolver(), "bluetooth_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mobileClient.setIpAddr(PublicTool.getIPAddress());
        mobileClient.setUniqueIdentifier(Settings.Secure.getString(mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID));
        // Each HTTP event is forwarded one-to-one to the caller; nothing is stored locally on
        // success.
        MPHttpClient.INSTANCE.post(request, new HttpCallback<Boolean>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(Boolean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 设置Push Id
     *
     * @param callback 回调持有对象
     * @param token Push Id
     */
    public void setPushId(ResultCallback<Boolean> callback, String token) {
        // A null or empty token fails through the callback with PUSH_ERROR_NO_TOKEN and returns
        // before any request, so onStart is never called in that case.
        if (TextUtils.isEmpty(token)) {
            callback.onError(ExceptionEngine.getApiException(PushError.PUSH_ERROR_NO_TOKEN));
            return;
        }
        System.out.println("-------02");
        Request request = new Request(mContext);
        request.setBusinessID(PushBIDConstant.PUSH_CHANNEL_ID);
        // Same positional layout as clearPushId: uid, then the new token, then SDKConst.ORIGIN.
        List<String> list = new ArrayList<>();
        list.add(SDKInit.getUser().getUid());
        list.add(token);
        list.add(SDKConst.ORIGIN);
        request.setParams(list);

        MPHttpClient.INSTANCE.post(request, new HttpCallback<Boolean>() {
            @Override
            public void onStart() {
                System.out.println("-------03");
                callback.onStart();
            }

            @Override
            public void onSuccess(Boolean data) {
                System.out.println("-------04");
                callback.onSuccess(data);
            }

            @Override
            public void onError(Exception e) {
                System.out.println("-------05");
                callback.onError(e);
            }
        });
    }
}
