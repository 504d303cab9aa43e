/*
 * Generated data-binding implementation for a result layout with fifteen views that have ids under
 * a root ConstraintLayout, among them a PlayerView, image views, a library BLLinearLayout save
 * button and two frame containers. The constructor maps every view with an id into an array slot,
 * then passes them to the base class. It then tags the root and requests a first pass. That pass
 * and any later one apply nothing and only clear the dirty flags.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.noober.background.view.BLLinearLayout;
import com.obraren.game.commongamenew.R;

public class ActivityPhotoResultBindingImpl extends ActivityPhotoResultBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot, 1 through 15; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.iv_preview, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.cl_bottom, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
        sViewsWithIds.put(R.id.iv_wx, 10);
        sViewsWithIds.put(R.id.iv_friend, 11);
        sViewsWithIds.put(R.id.iv_tittok, 12);
        sViewsWithIds.put(R.id.iv_kuaishou, 13);
        sViewsWithIds.put(R.id.fl_container, 14);
        sViewsWithIds.put(R.id.bid_ad_container, 15);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPhotoResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 16 is the root plus the fifteen views with ids, sizing the array mapBindings
        // fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of field name rather than slot order, so slot 15
        // (bid_ad_container) comes first and slot 1 (view_top) last; each cast must match the slot
        // the id table gave that view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[15], (BLLinearLayout) bindings[7],
                (ConstraintLayout) bindings[6], (FrameLayout) bindings[14], (ImageView) bindings[2],
                (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[13], (ImageView) bindings[4],
                (ImageView) bindings[12], (ImageView) bindings[8], (ImageView) bindings[10], (PlayerView) bindings[5],
                (TextView) bindings[9], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then stores this binding on the root view so
        // it can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the initial all-bits value to 1 and asks ViewDataBinding to schedule a rebind.
     */
    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override
    public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
