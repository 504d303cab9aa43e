/*
 * Holds ready-made references to the back image and the four row layouts of a settings screen, so
 * callers can attach click handlers without looking views up by id. The views arrive already cast
 * through the constructor, and a concrete subclass supplies them from the inflated hierarchy.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llInfo;
    public final LinearLayout llPrivacy;
    public final LinearLayout llProtocol;
    public final LinearLayout llRule;

    /**
     * ActivitySettingBindingImpl passes 0 for _localFieldCount, so ViewDataBinding tracks no
     * observable fields for this screen.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            LinearLayout llInfo, LinearLayout llPrivacy, LinearLayout llProtocol, LinearLayout llRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llInfo = llInfo;
        this.llPrivacy = llPrivacy;
        this.llProtocol = llProtocol;
        this.llRule = llRule;
    }
}
