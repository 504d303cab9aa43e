/*
 * Holds the typed views of the photo confirm screen, including a FaceView preview and two
 * BLTextView widgets. Static methods return an instance either from an existing view or by
 * inflating activity_photo_confirm. Overloads without a component argument look up the default
 * component and delegate to the deprecated ones, which call the base class and cast the result.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.obraren.game.commongamenew.R;
import com.obraren.game.commongamenew.camera.widget.FaceView;

public abstract class ActivityPhotoConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FaceView ivPreview;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final BLLinearLayout llBottom;
    @NonNull
    public final BLTextView tvChange;
    @NonNull
    public final BLTextView tvConfirm;
    @NonNull
    public final View vLine;
    @NonNull
    public final View viewTop;
    /**
     * Fields are assigned once from the subclass constructor in declaration order. As the
     * annotations state, the eight views must be non-null and of the declared types.
     */
    protected ActivityPhotoConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, FaceView ivPreview, LinearLayout llBanner, BLLinearLayout llBottom, BLTextView tvChange, BLTextView tvConfirm, View vLine, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPreview = ivPreview;
        this.llBanner = llBanner;
        this.llBottom = llBottom;
        this.tvChange = tvChange;
        this.tvConfirm = tvConfirm;
        this.vLine = vLine;
        this.viewTop = viewTop;
    }

    public static ActivityPhotoConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    public static ActivityPhotoConfirmBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Returns the binding for a view tree inflated from activity_photo_confirm; the cast
        // relies on that layout.
        return (ActivityPhotoConfirmBinding)bind(bindingComponent, view, R.layout.activity_photo_confirm);    }

    @NonNull
    public static ActivityPhotoConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityPhotoConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root or only takes root's
        // layout params.
        return (ActivityPhotoConfirmBinding)inflateInternal(inflater, R.layout.activity_photo_confirm, root, attachToRoot, bindingComponent);    }

    @NonNull
    public static ActivityPhotoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the shortest form: it uses no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    @NonNull
    public static ActivityPhotoConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, which leaves the tree detached.
        return (ActivityPhotoConfirmBinding)inflateInternal(inflater, R.layout.activity_photo_confirm, null, false, bindingComponent);    }

}
