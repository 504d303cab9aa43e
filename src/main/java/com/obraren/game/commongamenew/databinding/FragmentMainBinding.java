/*
 * Exposes a bottom TabLayout and a home ViewPager2 of a main fragment layout, handed in by a
 * subclass, so callers can wire the tabs to the pager pages.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainBinding extends ViewDataBinding {
    public final TabLayout bottomTab;
    public final ViewPager2 vpHome;

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout bottomTab,
            ViewPager2 vpHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTab = bottomTab;
        this.vpHome = vpHome;
    }
}
