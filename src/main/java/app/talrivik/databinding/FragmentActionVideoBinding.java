/*
 * Gives typed access to the views of the fragment_action_video layout, a FrameLayout and the
 * ExoPlayer PlayerView inside it, and holds an ActionVideoViewModel. Instances are created by
 * inflate, which builds the tree from the layout, or by bind, which wraps a tree that already
 * exists. Both go through ViewDataBinding, which constructs the concrete subclass. The views are
 * final and set once in the constructor; the view model is assigned later through the abstract
 * setViewModel.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.ActionVideoViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentActionVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final PlayerView videoView;

  /**
   * Stays null until setViewModel assigns it; getViewModel hands back this field.
   */
  @Bindable
  protected ActionVideoViewModel mViewModel;

  /**
   * The subclass passes in both views after it has mapped the inflated layout; _localFieldCount is
   * the number of observable fields the base should watch.
   */
  protected FragmentActionVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainMediaFrame, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMediaFrame = mainMediaFrame;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable ActionVideoViewModel viewModel);

  @Nullable
  public ActionVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with a null root no parent layout params
    // are applied.
    return ViewDataBinding.<FragmentActionVideoBinding>inflateInternal(inflater, R.layout.fragment_action_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is neither parented nor attached, so the caller must place getRoot() itself.
    return ViewDataBinding.<FragmentActionVideoBinding>inflateInternal(inflater, R.layout.fragment_action_video, null, false, component);
  }

  public static FragmentActionVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding registered for fragment_action_video.
    return (FragmentActionVideoBinding)bind(component, view, R.layout.fragment_action_video);
  }
}
