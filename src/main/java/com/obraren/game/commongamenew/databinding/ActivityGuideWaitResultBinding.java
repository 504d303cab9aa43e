/*
 * Gives typed access to the id-bearing views of the guide wait-result screen, such as the close
 * and preview images, the video area and the bid ad container. Static factories either inflate
 * R.layout.activity_guide_wait_result or bind a view that already exists. Overloads without a
 * component supply DataBindingUtil's default one and forward to the deprecated component-taking
 * overloads. Those call ViewDataBinding's bind or inflateInternal, and the concrete subclass they
 * create populates the fields through the protected constructor.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.obraren.game.commongamenew.R;

/**
 * This class holds all of the {@link android.view.View}s that have {@code id} attributes assigned.
 */
public abstract class ActivityGuideWaitResultBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout bidAdContainer;
  @NonNull
  public final ConstraintLayout clBottom;
  @NonNull
  public final BLConstraintLayout clVideo;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivPreview;
  @NonNull
  public final ImageView ivVideo;
  @NonNull
  public final TextView tvGuideWaitTip;
  @NonNull
  public final BLTextView tvMore;
  @NonNull
  public final TextView tvVideo;
  @NonNull
  public final View viewTop;

  /**
   * Each view is stored once in its final field. A subclass must pass arguments in this exact
   * order: ivClose, ivPreview and ivVideo are all ImageView, so a transposed argument compiles and
   * binds the wrong view.
   */
  protected ActivityGuideWaitResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bidAdContainer, ConstraintLayout clBottom, BLConstraintLayout clVideo,
      ImageView ivClose, ImageView ivPreview, ImageView ivVideo, TextView tvGuideWaitTip,
      BLTextView tvMore, TextView tvVideo, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidAdContainer = bidAdContainer;
    this.clBottom = clBottom;
    this.clVideo = clVideo;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.ivVideo = ivVideo;
    this.tvGuideWaitTip = tvGuideWaitTip;
    this.tvMore = tvMore;
    this.tvVideo = tvVideo;
    this.viewTop = viewTop;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static ActivityGuideWaitResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideWaitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideWaitResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for this layout id and view. The cast holds only for a view inflated from
    // activity_guide_wait_result.
    return (ActivityGuideWaitResultBinding)bind(component, view, R.layout.activity_guide_wait_result);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideWaitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view
    // becomes a child of root.
    return (ActivityGuideWaitResultBinding)inflateInternal(inflater, R.layout.activity_guide_wait_result, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGuideWaitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideWaitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root view without parent layout parameters, which
    // the caller must add to a window or container itself.
    return (ActivityGuideWaitResultBinding)inflateInternal(inflater, R.layout.activity_guide_wait_result, null, false, component);
  }
}
