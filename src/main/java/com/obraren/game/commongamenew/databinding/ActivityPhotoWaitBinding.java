/*
 * Abstract data-binding base exposing eleven views as final fields, including two frame
 * containers, a ConstraintLayout, a CardView, three image views, a PlayerView, a progress bar and
 * a wait-time text view. Each field is assigned exactly once, in the constructor, from views its
 * generated subclass locates.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityPhotoWaitBinding extends ViewDataBinding {
    public final FrameLayout bidAdContainer;
    public final ConstraintLayout clMake;
    public final CardView clPreview;
    public final FrameLayout flContainer;
    public final FrameLayout flowContainer;
    public final ImageView ivBack;
    public final ImageView ivHome;
    public final ImageView ivPreview;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final TextView tvWaitTime;

    /**
     * Parameters go in alphabetical order of field name; the subclass fills each from the slot its
     * id table gave that view, e.g. bidAdContainer from slot 11.
     */
    protected ActivityPhotoWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bidAdContainer, ConstraintLayout clMake, CardView clPreview, FrameLayout flContainer,
            FrameLayout flowContainer, ImageView ivBack, ImageView ivHome, ImageView ivPreview, PlayerView playerView,
            ProgressBar progressBar, TextView tvWaitTime) {
        // Registers the component, root and observed-field count with ViewDataBinding before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bidAdContainer = bidAdContainer;
        this.clMake = clMake;
        this.clPreview = clPreview;
        this.flContainer = flContainer;
        this.flowContainer = flowContainer;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.ivPreview = ivPreview;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.tvWaitTime = tvWaitTime;
    }
}
