/*
 * Binds the fragment_theme_2 layout to typed fields: a bottom navigation view, a frame container
 * and a bindable AppTheme2ViewModel slot. The static inflate overloads inflate that layout, and
 * bind wraps a view that is already inflated. Each non-deprecated overload fills in the default
 * binding component and delegates to the deprecated overload that takes it as an Object, which
 * then calls into ViewDataBinding. A concrete subclass supplies setViewModel and the rebinding
 * logic, and getViewModel reads the shared mViewModel field that the subclass writes.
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
import app.talrivik.viewmodel.app.theme2.AppTheme2ViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentTheme2Binding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameNavigationTheme;

  @Bindable
  protected AppTheme2ViewModel mViewModel;

  /**
   * The subclass resolves these views from the layout tree before calling this. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentTheme2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout frameNavigationTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.frameNavigationTheme = frameNavigationTheme;
  }

  public abstract void setViewModel(@Nullable AppTheme2ViewModel viewModel);

  @Nullable
  public AppTheme2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentTheme2Binding>inflateInternal(inflater, R.layout.fragment_theme_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root view detached, for the caller
    // to place.
    return ViewDataBinding.<FragmentTheme2Binding>inflateInternal(inflater, R.layout.fragment_theme_2, null, false, bindingComponent);
  }

  public static FragmentTheme2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTheme2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_theme_2.
    return (FragmentTheme2Binding)bind(bindingComponent, view, R.layout.fragment_theme_2);
  }
}
