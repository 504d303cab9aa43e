/*
 * Binds the guide camera confirm layout to the fields its abstract parent declares. mapBindings
 * uses the static id table to collect views into a twelve-slot array, and the private constructor
 * casts each slot to its widget type and hands them to the parent. A single dirty-flag word, read
 * and written under this object's lock, records whether a rebind is pending. Because no variables
 * are bound, executeBindings only clears that flag.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obraren.game.commongamenew.R;

public class ActivityGuideCameraConfirmBindingImpl extends ActivityGuideCameraConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eleven ids take slots 1 to 11, after the root in slot 0, so mapBindings gets size
        // 12. For example, R.id.btn_confirm maps to 8, so bindings[8] becomes the BLLinearLayout
        // passed as btnConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.ll_banner, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_preview, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_change, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.iv_video, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
        sViewsWithIds.put(R.id.bid_ad_container, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The flag starts at -1, marking everything dirty, until the constructor's invalidateAll
     * narrows it to 1. Any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideCameraConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGuideCameraConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers. tvChange and tvConfirm are both
        // BLTextView, so swapping slots 7 and 10 would still cast but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.obraren.game.commongamenew.camera.widget.FaceView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables or observed fields exist, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
