/*
 * Binds the mine-screen layout without any variables. mapBindings walks the inflated tree into a
 * six-slot array. The private constructor casts slots 1 to 5 into the base class's view fields and
 * slot 0 into the root ConstraintLayout. Because nothing is observed or bound, the dirty flag only
 * tracks whether the rebind requested from the constructor has run yet.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.game.commongamenew.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which is why the array size passed to mapBindings is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_add_face, 1);
        sViewsWithIds.put(R.id.rv_face, 2);
        sViewsWithIds.put(R.id.ll_production, 3);
        sViewsWithIds.put(R.id.ll_collection, 4);
        sViewsWithIds.put(R.id.ll_setting, 5);
    }
    private final ConstraintLayout mboundView0;
    /**
     * invalidateAll sets this to 1 and requests a rebind, and executeBindings sets it back to 0.
     * So hasPendingBindings is true only between the two.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[4],
                (LinearLayout) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[2]);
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
