/*
 * Exposes the skip and start text views of a welcome screen to callers, supplied by a subclass
 * through the constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    public final TextView tvSkip;
    public final TextView tvStart;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSkip, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSkip = tvSkip;
        this.tvStart = tvStart;
    }
}
