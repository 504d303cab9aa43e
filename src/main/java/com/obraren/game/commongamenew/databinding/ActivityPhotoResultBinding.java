/*
 * Exposes the views of the photo result screen as final typed fields, among them an ExoPlayer
 * PlayerView, a BLLinearLayout save container and several ImageViews. Static bind and inflate
 * entry points are provided for activity_photo_result. Entry points without a component argument
 * use DataBindingUtil's default component and forward to deprecated overloads, which perform the
 * base-class bind or inflate and cast to this type.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.noober.background.view.BLLinearLayout;
import com.obraren.game.commongamenew.R;

public abstract class ActivityPhotoResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bidAdContainer;
    @NonNull
    public final BLLinearLayout btnSave;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFriend;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivKuaishou;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final ImageView ivTittok;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final View viewTop;
    /**
     * Takes fifteen views after the base arguments, in the same order as the fields. A subclass
     * that reorders them would put a view into the wrong field, and because several share the
     * ImageView type, the compiler cannot catch it.
     */
    protected ActivityPhotoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bidAdContainer, BLLinearLayout btnSave, ConstraintLayout clBottom, FrameLayout flContainer, ImageView ivBack, ImageView ivFriend, ImageView ivHome, ImageView ivKuaishou, ImageView ivPreview, ImageView ivTittok, ImageView ivVideo, ImageView ivWx, PlayerView playerView, TextView tvSave, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bidAdContainer = bidAdContainer;
        this.btnSave = btnSave;
        this.clBottom = clBottom;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivFriend = ivFriend;
        this.ivHome = ivHome;
        this.ivKuaishou = ivKuaishou;
        this.ivPreview = ivPreview;
        this.ivTittok = ivTittok;
        this.ivVideo = ivVideo;
        this.ivWx = ivWx;
        this.playerView = playerView;
        this.tvSave = tvSave;
        this.viewTop = viewTop;
    }

    /**
     * Supplies the default component and binds a view already inflated from activity_photo_result.
     */
    public static ActivityPhotoResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    public static ActivityPhotoResultBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast presumes the view tree was inflated from activity_photo_result.
        return (ActivityPhotoResultBinding)bind(bindingComponent, view, R.layout.activity_photo_result);    }

    @NonNull
    public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root. With false, root only lends layout params,
        // and a null root gives none.
        return (ActivityPhotoResultBinding)inflateInternal(inflater, R.layout.activity_photo_result, root, attachToRoot, bindingComponent);    }

    @NonNull
    public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return (ActivityPhotoResultBinding)inflateInternal(inflater, R.layout.activity_photo_result, null, false, bindingComponent);    }

}
