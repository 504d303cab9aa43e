/*
 * Generated data-binding implementation for a waiting layout with eleven views that have ids,
 * including a PlayerView, a progress bar and several frame containers under a root
 * ConstraintLayout. The public constructor gathers views by id into an array. The private one
 * casts each slot and passes them to the base class, then tags the root and schedules a first
 * pass. executeBindings applies nothing, so every pass just clears the dirty flags.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obraren.game.commongamenew.R;

public class ActivityPhotoWaitBindingImpl extends ActivityPhotoWaitBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 through 11 by view id; slot 0 holds the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_home, 2);
        sViewsWithIds.put(R.id.cl_preview, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.iv_preview, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_wait_time, 7);
        sViewsWithIds.put(R.id.cl_make, 8);
        sViewsWithIds.put(R.id.flow_container, 9);
        sViewsWithIds.put(R.id.fl_container, 10);
        sViewsWithIds.put(R.id.bid_ad_container, 11);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPhotoWaitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 is the root plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter order, not slot order: slot 11
        // comes first for bidAdContainer and slot 7 last for tvWaitTime, so each cast must name
        // its view's slot.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (ConstraintLayout) bindings[8],
                (CardView) bindings[3], (FrameLayout) bindings[10], (FrameLayout) bindings[9], (ImageView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[5], (PlayerView) bindings[4], (ProgressBar) bindings[6],
                (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
