/*
 * Initializes the util library, the network layer and the ad SDK with the server URL from
 * resources, then watches the activity lifecycle to show a hot-start splash ad. The static flag
 * bCanHotStartAd lets screens suppress that ad: albumIntent clears it before the picker opens, and
 * the caller sets it back when the result arrives. HotStartCallbacks counts started activities to
 * tell when the app comes back from the background.
 */
package com.obraren.game.commongamenew;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.obraren.game.base.consts.GlobalConfig;
import com.obraren.game.base.util.LogUtil;
import com.obraren.game.commongamenew.camera.ad.AdLoader;
import com.polestar.core.AdSdk;
import com.relax.game.data.net.RequestNetData;

public class GameApplication extends Application {
    public static boolean bCanHotStartAd = true;

    public static void setBCanHotStartAd(boolean canHotStartAd) {
        bCanHotStartAd = canHotStartAd;
    }

    /** The album picker, with no hot-start ad while it is open. */
    public static Intent albumIntent() {
        // Cleared because opening the picker sends the app to the background, and coming back
        // would otherwise count as a hot start.
        bCanHotStartAd = false;
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The same URL feeds both the request layer and the ad SDK, and is set here so it is in
        // place before any activity starts.
        String serverUrl = getString(R.string.server_url);
        RequestNetData.setServerUrl(serverUrl);
        AdSdk.init(this, serverUrl);
        registerActivityLifecycleCallbacks(new HotStartCallbacks());
    }

    private static class HotStartCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Activities between onStart and onStop; zero means the app is in the background.
         */
        private int startedCount;
        /**
         * elapsedRealtime at the moment the count last dropped to zero, or 0 when no background
         * interval is pending, as on a cold start.
         */
        private long backgroundTime;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Only the first activity to start after the count hit zero goes on; a cold start has
            // backgroundTime 0 and is skipped.
            if (startedCount != 1 || backgroundTime == 0) {
                return;
            }
            long backgroundSecond = (SystemClock.elapsedRealtime() - backgroundTime) / 1000;
            // Reset at once so each background interval is judged only once, even when the checks
            // below skip the ad.
            backgroundTime = 0;
            int hotLaunchSecond = GlobalConfig.INSTANCE.getMHotLaunchSecond();
            // Example: with mHotLaunchSecond 30, a 45-second absence shows the ad. Exactly 30
            // seconds, a zero or negative setting, or a cleared flag does not.
            if (hotLaunchSecond <= 0 || backgroundSecond <= hotLaunchSecond || !bCanHotStartAd) {
                return;
            }
            // The ad is loaded onto whichever activity came to the front. Success and show need no
            // action here.
            AdLoader.INSTANCE.loadAd("hot_splash", activity, new AdLoader.AdCallback() {
                @Override
                public void onSuccess(Integer ecpm) {
                }

                @Override
                public void onShow(Integer ecpm) {
                }

                @Override
                public void onFail() {
                    LogUtil.INSTANCE.logE("GameApplication", "hot start ad failed");
                }
            });
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so the measured absence stays correct.
                backgroundTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
