/*
 * Binds a face-list dialog layout through plain view binding. inflate always inflates detached and
 * then adds the view to the parent only on request. bind looks up the close image, the face
 * RecyclerView and the confirm text by id and wraps them with the root ConstraintLayout. A missing
 * view ends binding with an exception that names its id.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraren.game.commongamenew.R;

public final class DialogFaceListBinding implements ViewBinding {
    /**
     * The root is private and is exposed through getRoot, which returns the ConstraintLayout form.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvFaceList;
    public final TextView tvConfirm;

    private DialogFaceListBinding(ConstraintLayout rootView, ImageView ivClose, RecyclerView rvFaceList,
            TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvFaceList = rvFaceList;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() { return rootView; }

    public static DialogFaceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_face_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFaceListBinding bind(View rootView) {
        // id is always set just before each lookup, so after a break it holds the id that was not
        // found.
        int id;
        // The labeled block lets any missing view skip straight to the single throw below. For
        // example, if iv_close is found but rv_face_list is absent, id equals R.id.rv_face_list
        // when control reaches the throw.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.rv_face_list;
            RecyclerView rvFaceList = ViewBindings.findChildViewById(rootView, id);
            if (rvFaceList == null) break missingId;
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) break missingId;
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException here.
            return new DialogFaceListBinding((ConstraintLayout) rootView, ivClose, rvFaceList, tvConfirm);
        }
        // getResourceName turns the integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
