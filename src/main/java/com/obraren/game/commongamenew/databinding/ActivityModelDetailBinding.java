/*
 * Declares the typed view fields of the model detail screen and the static entry points that
 * produce them, either by binding an existing view tree or by inflating the activity_model_detail
 * layout. Each entry point without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. That twin does the real bind or inflate call and
 * casts the result to this type. Subclasses fill the final fields once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.game.commongamenew.R;

public abstract class ActivityModelDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bidAdContainer;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final com.noober.background.view.BLConstraintLayout clVideo;
    @NonNull
    public final ConstraintLayout clVideoContainer;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollection;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final RecyclerView rvModelDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final View viewTop;
    /**
     * The view arguments arrive in the same order as the fields are declared, and a subclass must
     * pass each one with the matching type. _localFieldCount goes to the base class as the number
     * of observable fields it tracks.
     */
    protected ActivityModelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bidAdContainer, ConstraintLayout clTop, com.noober.background.view.BLConstraintLayout clVideo, ConstraintLayout clVideoContainer, FrameLayout flContainer, ImageView ivBack, ImageView ivCollection, ImageView ivVideo, RecyclerView rvModelDetail, TextView tvTitle, TextView tvVideo, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bidAdContainer = bidAdContainer;
        this.clTop = clTop;
        this.clVideo = clVideo;
        this.clVideoContainer = clVideoContainer;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivCollection = ivCollection;
        this.ivVideo = ivVideo;
        this.rvModelDetail = rvModelDetail;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.viewTop = viewTop;
    }

    public static ActivityModelDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    public static ActivityModelDetailBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds to a view already inflated from activity_model_detail; the cast assumes the view
        // came from that layout.
        return (ActivityModelDetailBinding)bind(bindingComponent, view, R.layout.activity_model_detail);    }

    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_model_detail against root. With attachToRoot false, root only supplies
        // layout params and the new tree is not added to it.
        return (ActivityModelDetailBinding)inflateInternal(inflater, R.layout.activity_model_detail, root, attachToRoot, bindingComponent);    }

    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null root and false, so the new tree stays detached and gets no parent layout
        // params.
        return (ActivityModelDetailBinding)inflateInternal(inflater, R.layout.activity_model_detail, null, false, bindingComponent);    }

}
