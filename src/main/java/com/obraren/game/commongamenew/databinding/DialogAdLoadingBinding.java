/*
 * Gives callers direct access to the message text view of a loading dialog.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAdLoadingBinding extends ViewDataBinding {
    public final TextView tvMsg;

    protected DialogAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
    }
}
