/*
 * Abstract data-binding base holding the back image and the collection RecyclerView as final
 * fields, each set once by the subclass constructor that looked them up in the inflated layout.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvCollection;

    protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            RecyclerView rvCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvCollection = rvCollection;
    }
}
