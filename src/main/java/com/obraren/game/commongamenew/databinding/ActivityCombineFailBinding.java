/*
 * Abstract data-binding base exposing a back image and two text views, home and retry; the
 * subclass constructor supplies them in that parameter order, whatever their slot numbers.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCombineFailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvHome;
    public final TextView tvRetry;

    protected ActivityCombineFailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            TextView tvHome, TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvHome = tvHome;
        this.tvRetry = tvRetry;
    }
}
