/*
 * Abstract binding for layout fragment_theme_1, which exposes a single RecyclerView and a bindable
 * AppTheme1ViewModel. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the shorter overloads pass DataBindingUtil's
 * default component. The subclass supplies setViewModel, and getViewModel returns the protected
 * field that the subclass writes.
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
import app.talrivik.viewmodel.app.theme1.AppTheme1ViewModel;

public abstract class FragmentTheme1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected AppTheme1ViewModel mViewModel;

  /**
   * The implementing class passes the RecyclerView it mapped, with its count of observable slots.
   */
  protected FragmentTheme1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable AppTheme1ViewModel viewModel);

  @Nullable
  public AppTheme1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated fragment_theme_1 to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTheme1Binding>inflateInternal(inflater, R.layout.fragment_theme_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved.
    return ViewDataBinding.<FragmentTheme1Binding>inflateInternal(inflater, R.layout.fragment_theme_1, null, false, component);
  }

  public static FragmentTheme1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheme1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_theme_1.
    return (FragmentTheme1Binding)bind(component, view, R.layout.fragment_theme_1);
  }
}
