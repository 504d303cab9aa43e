/*
 * Exposes the id-bearing views of the guide camera confirm screen as final fields. Static
 * factories either inflate R.layout.activity_guide_camera_confirm or bind a view that is already
 * inflated. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take a component. Those reach ViewDataBinding's bind or
 * inflateInternal, and the concrete subclass they return fills the fields through the protected
 * constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.obraren.game.commongamenew.R;
import com.obraren.game.commongamenew.camera.widget.FaceView;

/**
 * This class holds all of the {@link android.view.View}s that have {@code id} attributes assigned.
 */
public abstract class ActivityGuideCameraConfirmBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout bidAdContainer;
  @NonNull
  public final BLLinearLayout btnConfirm;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final FaceView ivPreview;
  @NonNull
  public final ImageView ivVideo;
  @NonNull
  public final LinearLayout llBanner;
  @NonNull
  public final BLLinearLayout llBottom;
  @NonNull
  public final BLTextView tvChange;
  @NonNull
  public final BLTextView tvConfirm;
  @NonNull
  public final View vLine;
  @NonNull
  public final View viewTop;

  /**
   * Each view is stored once and never reassigned. A subclass must pass the views in exactly this
   * parameter order, so adding or removing a view means changing this signature and the subclass
   * call together. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActivityGuideCameraConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bidAdContainer, BLLinearLayout btnConfirm, ImageView ivBack, FaceView ivPreview,
      ImageView ivVideo, LinearLayout llBanner, BLLinearLayout llBottom, BLTextView tvChange,
      BLTextView tvConfirm, View vLine, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidAdContainer = bidAdContainer;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.ivVideo = ivVideo;
    this.llBanner = llBanner;
    this.llBottom = llBottom;
    this.tvChange = tvChange;
    this.tvConfirm = tvConfirm;
    this.vLine = vLine;
    this.viewTop = viewTop;
  }

  public static ActivityGuideCameraConfirmBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideCameraConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for this layout id and the given view. The cast relies on that lookup
    // producing an ActivityGuideCameraConfirmBinding, which holds only when the view was inflated
    // from this layout.
    return (ActivityGuideCameraConfirmBinding)bind(component, view, R.layout.activity_guide_camera_confirm);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (ActivityGuideCameraConfirmBinding)inflateInternal(inflater, R.layout.activity_guide_camera_confirm, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGuideCameraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root view with no parent layout parameters. The
    // caller must place it, for example with setContentView.
    return (ActivityGuideCameraConfirmBinding)inflateInternal(inflater, R.layout.activity_guide_camera_confirm, null, false, component);
  }
}
