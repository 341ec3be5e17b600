/*
 * Binds the fragment_theme_4 layout, exposing one RecyclerView, and holds a bindable
 * AppTheme4ViewModel slot. Static inflate overloads produce a new binding from the layout, and
 * bind wraps an existing view. The non-deprecated overloads supply the default binding component
 * and delegate to the deprecated Object-typed ones, which call ViewDataBinding. setViewModel is
 * left to the subclass, which writes the mViewModel field that getViewModel returns.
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
import app.talrivik.viewmodel.app.theme4.AppTheme4ViewModel;

public abstract class FragmentTheme4Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected AppTheme4ViewModel mViewModel;

  /**
   * _localFieldCount is forwarded so that ViewDataBinding knows how many observable fields to
   * track.
   */
  protected FragmentTheme4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable AppTheme4ViewModel viewModel);

  @Nullable
  public AppTheme4ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives layout parameters. The view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentTheme4Binding>inflateInternal(inflater, R.layout.fragment_theme_4, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTheme4Binding inflate(@NonNull LayoutInflater inflater) {
    // A parent-less inflate that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is unattached, with null as the parent.
    return ViewDataBinding.<FragmentTheme4Binding>inflateInternal(inflater, R.layout.fragment_theme_4, null, false, bindingComponent);
  }

  public static FragmentTheme4Binding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTheme4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view belongs to fragment_theme_4.
    return (FragmentTheme4Binding)bind(bindingComponent, view, R.layout.fragment_theme_4);
  }
}
