// Stand-in for the ad SDK's ad listener; called on the main thread.
package com.polestar.core.ext;

public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdClosed() {
    }
}
