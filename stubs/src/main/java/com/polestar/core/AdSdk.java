// Stand-in for the ad SDK's entry point: keeps the server URL; `fail` (or -Dstub.ads.fail=true) makes every ad fail.
package com.polestar.core;

import android.content.Context;

public final class AdSdk {
    public static volatile boolean fail = Boolean.getBoolean("stub.ads.fail");

    private static volatile String serverUrl = "";

    private AdSdk() {
    }

    public static void init(Context context, String serverUrl) {
        AdSdk.serverUrl = serverUrl;
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
