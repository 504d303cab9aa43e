/*
 * Exposes a finger image and the root ConstraintLayout of a slide-guide dialog. Here the root
 * itself is a public field, so callers can reach it as rootView.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSlideGuideBinding extends ViewDataBinding {
    public final ImageView ivFinger;
    public final ConstraintLayout rootView;

    /**
     * The rootView parameter is the layout's root view, and the subclass fills it from slot 0.
     */
    protected DialogSlideGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFinger,
            ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFinger = ivFinger;
        this.rootView = rootView;
    }
}
