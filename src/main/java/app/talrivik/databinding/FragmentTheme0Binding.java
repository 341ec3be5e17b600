/*
 * Abstract binding for layout fragment_theme_0. It holds the CircleIndicator and ViewPager found
 * in that layout and a bindable AppTheme0ViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the shorter overloads pass
 * DataBindingUtil's default component. The subclass supplies setViewModel, and getViewModel reads
 * the protected field that the subclass writes.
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
import androidx.viewpager.widget.ViewPager;

import app.talrivik.R;
import app.talrivik.viewmodel.app.theme0.AppTheme0ViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentTheme0Binding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected AppTheme0ViewModel mViewModel;

  /**
   * The implementing class passes in views it has already mapped; _localFieldCount is how many
   * observable slots it tracks.
   */
  protected FragmentTheme0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AppTheme0ViewModel viewModel);

  @Nullable
  public AppTheme0ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTheme0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_theme_0 and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTheme0Binding>inflateInternal(inflater, R.layout.fragment_theme_0, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheme0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<FragmentTheme0Binding>inflateInternal(inflater, R.layout.fragment_theme_0, null, false, component);
  }

  public static FragmentTheme0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheme0Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view that is already inflated; the cast holds only if that view came
    // from fragment_theme_0.
    return (FragmentTheme0Binding)bind(component, view, R.layout.fragment_theme_0);
  }
}
