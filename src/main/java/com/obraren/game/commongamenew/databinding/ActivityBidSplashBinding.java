/*
 * Abstract data-binding base that exposes the layout's frame container as a final field; a
 * generated subclass finds the view and passes it to this constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBidSplashBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    protected ActivityBidSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}
