// Stand-in for the WeChat open SDK (not here): only the members this project calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Opens the WeChat app with the request; false when WeChat is not installed. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent it sent back and hands it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
