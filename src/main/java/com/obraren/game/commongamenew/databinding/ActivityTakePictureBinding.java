/*
 * Holds the container frame, the back image and the take-picture image of a picture-taking screen,
 * so callers can reach them directly. A concrete subclass passes the views in, already cast,
 * through the constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTakePictureBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivTakePicture;

    /**
     * The parameter order is flContainer, ivBack, ivTakePicture, and subclasses must pass the
     * views in that order.
     */
    protected ActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer, ImageView ivBack, ImageView ivTakePicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivTakePicture = ivTakePicture;
    }
}
