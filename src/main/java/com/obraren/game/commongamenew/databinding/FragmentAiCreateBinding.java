/*
 * Exposes the tip container, tip image and tip text, a TabLayout and a ViewPager2 of an AI-create
 * fragment layout, so a caller can link the tabs with the pager and show the tip. A subclass
 * passes all five views through the constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAiCreateBinding extends ViewDataBinding {
    public final ConstraintLayout clTip;
    public final ImageView ivTip;
    public final TabLayout tabLayout;
    public final TextView tvTip;
    public final ViewPager2 vpModel;

    /**
     * The parameter order is clTip, ivTip, tabLayout, tvTip, vpModel, which is alphabetical by
     * field name and not the layout's id order. The subclass must cast each array slot into the
     * matching position.
     */
    protected FragmentAiCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTip, ImageView ivTip, TabLayout tabLayout, TextView tvTip, ViewPager2 vpModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTip = clTip;
        this.ivTip = ivTip;
        this.tabLayout = tabLayout;
        this.tvTip = tvTip;
        this.vpModel = vpModel;
    }
}
