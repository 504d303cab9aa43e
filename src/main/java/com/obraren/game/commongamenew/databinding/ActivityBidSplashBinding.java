package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBidSplashBinding extends ViewDataBinding {
    public final FrameLayout flAd;
    public final FrameLayout flContainer;

    protected ActivityBidSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAd,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.flContainer = flContainer;
    }
}
