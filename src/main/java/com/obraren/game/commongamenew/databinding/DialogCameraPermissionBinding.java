/*
 * Exposes the close image and the permission text of a camera-permission dialog. The static
 * inflate passes R.layout.dialog_camera_permission and the default component to inflateInternal,
 * then casts the result to this type.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obraren.game.commongamenew.R;

public abstract class DialogCameraPermissionBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvPermission;

    protected DialogCameraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, TextView tvPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvPermission = tvPermission;
    }

    /**
     * If attachToRoot is true the inflated view is added to root. The returned binding is cast to
     * this class, so the layout must map to a DialogCameraPermissionBinding.
     */
    public static DialogCameraPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogCameraPermissionBinding) inflateInternal(inflater, R.layout.dialog_camera_permission, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
