/*
 * Binds a bottom upload dialog through plain view binding: two option layouts, the album one and
 * the take-photo one, plus a close image. inflate always inflates detached, optionally adds the
 * view to the parent, and hands the inflated root to bind. bind finds each child by id and
 * constructs the binding. If a view is missing, it throws with that view's resource name.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraren.game.commongamenew.R;

public final class DialogUploadBottomBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clAlbum;
    public final ConstraintLayout clTakePhoto;
    public final ImageView ivClose;

    private DialogUploadBottomBinding(ConstraintLayout rootView, ConstraintLayout clAlbum, ConstraintLayout clTakePhoto,
            ImageView ivClose) {
        this.rootView = rootView;
        this.clAlbum = clAlbum;
        this.clTakePhoto = clTakePhoto;
        this.ivClose = ivClose;
    }

    @Override
    public ConstraintLayout getRoot() { return rootView; }

    public static DialogUploadBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root pointing at the layout's own top view.
        // Passing true to inflate would instead return the parent.
        View root = inflater.inflate(R.layout.dialog_upload_bottom, parent, false);
        // A null parent with attachToParent true fails with NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogUploadBottomBinding bind(View rootView) {
        // Each lookup first writes its id here, so after an early break the exception names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.cl_album;
            ConstraintLayout clAlbum = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing view. If cl_album is absent, the remaining two ids
            // are never searched and the message names cl_album.
            if (clAlbum == null) break missingId;
            id = R.id.cl_take_photo;
            ConstraintLayout clTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (clTakePhoto == null) break missingId;
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            // Reaching this point means all three views were found. The root must still be a
            // ConstraintLayout, or the cast throws.
            return new DialogUploadBottomBinding((ConstraintLayout) rootView, clAlbum, clTakePhoto, ivClose);
        }
        // The failure is reported as a NullPointerException carrying the resource name, not as a
        // null return.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
