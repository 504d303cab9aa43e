/*
 * Exposes the add-face image, three row layouts and a face RecyclerView of a "mine" fragment
 * layout, so callers can set listeners and attach an adapter directly. A subclass fills every
 * field once through the constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ImageView ivAddFace;
    public final LinearLayout llCollection;
    public final LinearLayout llProduction;
    public final LinearLayout llSetting;
    public final RecyclerView rvFace;

    /**
     * The parameter order is ivAddFace, llCollection, llProduction, llSetting, rvFace, and a
     * subclass must cast its view slots into these same positions.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddFace,
            LinearLayout llCollection, LinearLayout llProduction, LinearLayout llSetting, RecyclerView rvFace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddFace = ivAddFace;
        this.llCollection = llCollection;
        this.llProduction = llProduction;
        this.llSetting = llSetting;
        this.rvFace = rvFace;
    }
}
