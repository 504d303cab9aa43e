/*
 * Abstract data-binding base exposing nine views as final fields: two frame layouts, four image
 * views, a bottom linear layout, a text view, and a top view typed only as View. A generated
 * subclass supplies them in this constructor's parameter order, which is alphabetical by field
 * name.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuideCameraBinding extends ViewDataBinding {
    public final FrameLayout bidAdContainer;
    public final FrameLayout flContainer;
    public final ImageView ivAlbum;
    public final ImageView ivBack;
    public final ImageView ivFlipCamera;
    public final ImageView ivTakePicture;
    public final LinearLayout llBottom;
    public final TextView tvTip;
    public final View viewTop;

    protected ActivityGuideCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bidAdContainer, FrameLayout flContainer, ImageView ivAlbum, ImageView ivBack,
            ImageView ivFlipCamera, ImageView ivTakePicture, LinearLayout llBottom, TextView tvTip, View viewTop) {
        // Hands the binding component, root view and observed-field count to ViewDataBinding
        // before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bidAdContainer = bidAdContainer;
        this.flContainer = flContainer;
        this.ivAlbum = ivAlbum;
        this.ivBack = ivBack;
        this.ivFlipCamera = ivFlipCamera;
        this.ivTakePicture = ivTakePicture;
        this.llBottom = llBottom;
        this.tvTip = tvTip;
        this.viewTop = viewTop;
    }
}
