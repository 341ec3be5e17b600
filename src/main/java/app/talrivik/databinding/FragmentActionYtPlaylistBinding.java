/*
 * Binding for the playlist screen, exposing listView and a bindable ActionYTPlaylistViewModel.
 * FragmentActionYtPlaylistBindingImpl writes the view model through setViewModel, and getViewModel
 * reads it. Every factory resolves to R.layout.fragment_action_yt_playlist: inflate goes through
 * ViewDataBinding.inflateInternal and bind through the inherited three-argument bind.
 * DataBindingUtil's default component is used when none is given.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.youtube.playlist.ActionYTPlaylistViewModel;

public abstract class FragmentActionYtPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  protected ActionYTPlaylistViewModel mViewModel;

  /**
   * Keeps listView as passed and forwards the field count to ViewDataBinding.
   */
  protected FragmentActionYtPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable ActionYTPlaylistViewModel viewModel);

  @Nullable
  public ActionYTPlaylistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionYtPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionYtPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentActionYtPlaylistBinding>inflateInternal(inflater, R.layout.fragment_action_yt_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionYtPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionYtPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentActionYtPlaylistBinding>inflateInternal(inflater, R.layout.fragment_action_yt_playlist, null, false, component);
  }

  public static FragmentActionYtPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionYtPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one.
    return (FragmentActionYtPlaylistBinding)bind(component, view, R.layout.fragment_action_yt_playlist);
  }
}
