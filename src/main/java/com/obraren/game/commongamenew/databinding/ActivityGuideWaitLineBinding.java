/*
 * Holds the views of the guide wait-line screen, including an ExoPlayer PlayerView, a ProgressBar
 * and several containers, as final fields. Static factories inflate
 * R.layout.activity_guide_wait_line or bind an existing view. The overloads without a component
 * insert DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. Field values come
 * only from the protected constructor that a concrete subclass calls.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obraren.game.commongamenew.R;

/**
 * This class holds all of the {@link android.view.View}s that have {@code id} attributes assigned.
 */
public abstract class ActivityGuideWaitLineBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout bidAdContainer;
  @NonNull
  public final ConstraintLayout clBottom;
  @NonNull
  public final CardView clPreview;
  @NonNull
  public final ConstraintLayout clTop;
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final FrameLayout flowContainer;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivHome;
  /**
   * Only a reference is held here; this class attaches no player to the view.
   */
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvWaitTime;
  @NonNull
  public final View viewTop;

  /**
   * Views are assigned once in the order the parameters list them, and a subclass call must match
   * that order exactly. flContainer and flowContainer are both FrameLayout, so a transposed
   * argument compiles and silently swaps them.
   */
  protected ActivityGuideWaitLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bidAdContainer, ConstraintLayout clBottom, CardView clPreview,
      ConstraintLayout clTop, FrameLayout flContainer, FrameLayout flowContainer, ImageView ivBack,
      ImageView ivHome, PlayerView playerView, ProgressBar progressBar, TextView tvTitle,
      TextView tvWaitTime, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidAdContainer = bidAdContainer;
    this.clBottom = clBottom;
    this.clPreview = clPreview;
    this.clTop = clTop;
    this.flContainer = flContainer;
    this.flowContainer = flowContainer;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvWaitTime = tvWaitTime;
    this.viewTop = viewTop;
  }

  public static ActivityGuideWaitLineBinding bind(@NonNull View view) {
    // Uses the default component and defers to the component-taking overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideWaitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideWaitLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for this layout id and the given view. The cast succeeds only when the
    // view came from activity_guide_wait_line.
    return (ActivityGuideWaitLineBinding)bind(component, view, R.layout.activity_guide_wait_line);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideWaitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to root. Otherwise
    // root only provides layout parameters.
    return (ActivityGuideWaitLineBinding)inflateInternal(inflater, R.layout.activity_guide_wait_line, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGuideWaitLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideWaitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root view has no parent until
    // the caller adds it.
    return (ActivityGuideWaitLineBinding)inflateInternal(inflater, R.layout.activity_guide_wait_line, null, false, component);
  }
}
