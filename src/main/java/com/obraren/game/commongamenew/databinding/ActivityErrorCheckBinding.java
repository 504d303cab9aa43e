/*
 * Abstract data-binding base exposing a back image, a code text view and a retry text view as
 * final fields, all assigned once in the constructor from views the subclass found.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityErrorCheckBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvCode;
    public final TextView tvRetry;

    protected ActivityErrorCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            TextView tvCode, TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCode = tvCode;
        this.tvRetry = tvRetry;
    }
}
