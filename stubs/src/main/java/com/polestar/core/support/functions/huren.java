// Stand-in for the ad SDK's obfuscated privacy/agreement page helper: opens the server's pages in a browser.
package com.polestar.core.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.polestar.core.AdSdk;

public final class huren {
    private huren() {
    }

    public static void taiyang(Context context) {
        open(context, "privacy.html");
    }

    public static void leiting(Context context) {
        open(context, "agreement.html");
    }

    private static void open(Context context, String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdSdk.getServerUrl() + page));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
