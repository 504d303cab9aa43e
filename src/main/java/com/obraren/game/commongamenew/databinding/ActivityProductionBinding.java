/*
 * Abstract data-binding base holding a back image and a production RecyclerView as final fields,
 * each set once by the constructor from views the subclass looked up.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityProductionBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvProduction;

    protected ActivityProductionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            RecyclerView rvProduction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvProduction = rvProduction;
    }
}
