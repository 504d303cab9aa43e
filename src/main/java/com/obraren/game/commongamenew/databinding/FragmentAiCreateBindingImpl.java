/*
 * Fills FragmentAiCreateBinding from the inflated fragment layout. The static table assigns slots
 * 1–5 to the tab layout, the pager and the three tip views, and mapBindings fills a six-slot array
 * with the root at 0. The constructor then casts each slot into the base class's parameter order
 * and queues an initial rebind. With no variables bound, mDirtyFlags, guarded by the instance
 * lock, only records a pending rebind.
 */
package com.obraren.game.commongamenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.game.commongamenew.R;

public class FragmentAiCreateBindingImpl extends FragmentAiCreateBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots: tab_layout 1, vp_model 2, cl_tip 3, iv_tip 4, tv_tip 5.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp_model, 2);
        sViewsWithIds.put(R.id.cl_tip, 3);
        sViewsWithIds.put(R.id.iv_tip, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAiCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids. Each index in sViewsWithIds must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAiCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 3, 4, 1, 5, 2. For example, tabLayout is the third parameter but
        // takes bindings[1], because tab_layout was registered at 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[4],
                (TabLayout) bindings[1], (TextView) bindings[5], (ViewPager2) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag so the binding reference set next is kept.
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
     * No observed fields exist, so a field change never requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
