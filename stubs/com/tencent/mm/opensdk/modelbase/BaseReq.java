// Stand-in for the WeChat open SDK (not here): only the members this project calls.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** A request to the WeChat app. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    /** Writes the request into the extras of the intent that opens WeChat. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_command_type", getType());
        bundle.putString("wx_transaction", transaction);
    }
}
