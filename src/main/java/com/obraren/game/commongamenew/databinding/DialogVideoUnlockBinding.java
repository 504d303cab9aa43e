/*
 * Exposes the home and video text buttons of a video-unlock dialog, set by a subclass through the
 * constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoUnlockBinding extends ViewDataBinding {
    public final TextView btnHome;
    public final TextView btnVideo;

    protected DialogVideoUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnHome,
            TextView btnVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHome = btnHome;
        this.btnVideo = btnVideo;
    }
}
