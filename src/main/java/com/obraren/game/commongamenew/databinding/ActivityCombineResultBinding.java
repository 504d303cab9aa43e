/*
 * Abstract data-binding base exposing a back image, a preview image and an ExoPlayer PlayerView as
 * final fields, each assigned once from views its generated subclass looks up.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityCombineResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivPreview;
    public final PlayerView playerView;

    protected ActivityCombineResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            ImageView ivPreview, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPreview = ivPreview;
        this.playerView = playerView;
    }
}
