// Stand-in for the WeChat open SDK (not here): only the members this project calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Talks to the WeChat app (package com.tencent.mm) with intents: a request opens WeChat with the
 * request in its extras; WeChat answers by starting this app's {@code .wxapi.WXEntryActivity} with
 * the answer in its extras (keys {@code wx_command_type}, {@code wx_err_code}, {@code wx_auth_code},
 * {@code wx_auth_state}).
 */
public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
            if (intent == null) {
                return false;
            }
            Bundle extras = new Bundle();
            req.toBundle(extras);
            extras.putString("wx_app_id", appId);
            extras.putString("wx_caller_package", context.getPackageName());
            context.startActivity(intent.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("wx_command_type")) {
                return false;
            }
            if (extras.getInt("wx_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
            return false;
        }
    }
}
