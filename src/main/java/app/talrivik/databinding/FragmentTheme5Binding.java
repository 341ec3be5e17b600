/*
 * Binds the fragment_theme_5 layout, exposing a single RecyclerView, with a bindable
 * AppTheme5ViewModel slot. Static inflate overloads build a binding by inflating the layout, and
 * bind wraps an already inflated view. The non-deprecated overloads pass the default binding
 * component to the deprecated Object-typed overloads, which call ViewDataBinding. The subclass
 * implements setViewModel and writes mViewModel, which getViewModel returns.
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
import app.talrivik.viewmodel.app.theme5.AppTheme5ViewModel;

public abstract class FragmentTheme5Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected AppTheme5ViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it for observable-field tracking.
   */
  protected FragmentTheme5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable AppTheme5ViewModel viewModel);

  @Nullable
  public AppTheme5ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTheme5Binding>inflateInternal(inflater, R.layout.fragment_theme_5, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTheme5Binding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns an unattached root, because the parent is null.
    return ViewDataBinding.<FragmentTheme5Binding>inflateInternal(inflater, R.layout.fragment_theme_5, null, false, bindingComponent);
  }

  public static FragmentTheme5Binding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTheme5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_theme_5.
    return (FragmentTheme5Binding)bind(bindingComponent, view, R.layout.fragment_theme_5);
  }
}
