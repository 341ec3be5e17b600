/*
 * Binding for the image action screen, holding photoView and a bindable ActionImageViewModel.
 * FragmentActionImageBindingImpl stores the view model through setViewModel. Every inflate and
 * bind overload targets R.layout.fragment_action_image, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.ActionImageViewModel;

public abstract class FragmentActionImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoView;

  /**
   * Protected field behind getViewModel; only subclass code assigns it, so it is null before
   * setViewModel.
   */
  @Bindable
  protected ActionImageViewModel mViewModel;

  /**
   * The field count goes straight to ViewDataBinding, and photoView is kept as passed.
   */
  protected FragmentActionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  public abstract void setViewModel(@Nullable ActionImageViewModel viewModel);

  @Nullable
  public ActionImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentActionImageBinding>inflateInternal(inflater, R.layout.fragment_action_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and false.
    return ViewDataBinding.<FragmentActionImageBinding>inflateInternal(inflater, R.layout.fragment_action_image, null, false, component);
  }

  public static FragmentActionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated hierarchy instead of creating one.
    return (FragmentActionImageBinding)bind(component, view, R.layout.fragment_action_image);
  }
}
