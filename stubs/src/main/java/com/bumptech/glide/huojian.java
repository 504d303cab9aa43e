// Stand-in for Glide's obfuscated entry point (Glide.with): hands on to Glide 4.12.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public final class huojian {
    private huojian() {
    }

    public static GlideRequests i(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static GlideRequests k(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }

    public static GlideRequests l(Activity activity) {
        return new GlideRequests(Glide.with(activity));
    }
}
