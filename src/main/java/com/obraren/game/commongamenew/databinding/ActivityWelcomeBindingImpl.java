/*
 * Fills ActivityWelcomeBinding by letting mapBindings collect the root and two ids into a
 * three-slot array. The constructor then casts slots 1 and 2 into tvSkip and tvStart. Dirty-flag
 * bookkeeping is synchronized on the instance and only records that a rebind is pending until
 * executeBindings runs.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obraren.game.commongamenew.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_skip goes to slot 1 and tv_start to slot 2; the constructor reads those same indices.
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
    }
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Slot 0 is the root view, kept here as a ConstraintLayout; the cast fails if the layout's
        // root has another type.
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
    /**
     * Returns false because there are no observed fields whose change could require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
