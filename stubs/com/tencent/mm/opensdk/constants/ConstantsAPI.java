// Stand-in for the WeChat open SDK (the WeChat app and its sign-in service are not here; the served
// SDK's bytecode can't be loaded under Robolectric): only the members this project calls.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    /** Command type of a sign-in (SendAuth) request and its answer. */
    public static final int COMMAND_SENDAUTH = 1;

    private ConstantsAPI() {
    }
}
