// Stand-in for the ad SDK's obfuscated ad worker: loads at once (ecpm from the position), shows a blank grey ad.
package com.polestar.core.ext;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.polestar.core.AdSdk;

public class jueshi {
    private static final int AD_COLOR = 0xFFE0E0E0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPosition;
    private final ViewGroup container;
    private final AdListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private int ecpm;
    private View adView;
    private Dialog dialog;

    public jueshi(Activity activity, String adPosition, ViewGroup container, AdListener listener) {
        this.adPosition = adPosition;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdSdk.fail) {
                listener.onAdFailed("ad load failed: " + adPosition);
                return;
            }
            ecpm = 10 + Math.floorMod(String.valueOf(adPosition).hashCode(), 991);
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void show(Activity activity) {
        if (!isReady()) {
            listener.onAdFailed("ad not ready: " + adPosition);
            return;
        }
        shown = true;
        if (container != null) {
            adView = new View(activity);
            adView.setBackgroundColor(AD_COLOR);
            float density = activity.getResources().getDisplayMetrics().density;
            container.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * density)));
            listener.onAdShowed();
            return;
        }
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(AD_COLOR);
        Button close = new Button(activity);
        close.setText("Close");
        content.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            listener.onAdClosed();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        listener.onAdShowed();
    }

    public void kaituozhe() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
