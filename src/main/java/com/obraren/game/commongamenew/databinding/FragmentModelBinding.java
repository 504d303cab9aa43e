/*
 * Abstract binding for the model screen that holds its two views, an ad FrameLayout and a
 * RecyclerView. A subclass finds the views and passes them in, and the root view and local field
 * count go on to ViewDataBinding.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentModelBinding extends ViewDataBinding {
    public final FrameLayout bidAdContainer;
    public final RecyclerView rvModel;

    protected FragmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bidAdContainer, RecyclerView rvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bidAdContainer = bidAdContainer;
        this.rvModel = rvModel;
    }
}
