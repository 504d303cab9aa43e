// Stand-in for the ad SDK's ad listener; called on the main thread.
package com.polestar.core.ext;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdClosed();
}
