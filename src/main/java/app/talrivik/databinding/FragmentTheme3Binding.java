/*
 * Binds the fragment_theme_3 layout, whose only exposed view is a RecyclerView, and holds a
 * bindable AppTheme3ViewModel slot. The static inflate overloads create the layout, and bind
 * attaches to an existing view. The non-deprecated overloads add the default binding component and
 * forward to the deprecated Object-typed versions, which reach ViewDataBinding. The subclass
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
import app.talrivik.viewmodel.app.theme3.AppTheme3ViewModel;

public abstract class FragmentTheme3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected AppTheme3ViewModel mViewModel;

  /**
   * _localFieldCount is passed through so that ViewDataBinding can size its tracking of observable
   * fields.
   */
  protected FragmentTheme3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable AppTheme3ViewModel viewModel);

  @Nullable
  public AppTheme3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters. It receives the inflated view only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTheme3Binding>inflateInternal(inflater, R.layout.fragment_theme_3, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentTheme3Binding>inflateInternal(inflater, R.layout.fragment_theme_3, null, false, bindingComponent);
  }

  public static FragmentTheme3Binding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTheme3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view coming from fragment_theme_3.
    return (FragmentTheme3Binding)bind(bindingComponent, view, R.layout.fragment_theme_3);
  }
}
