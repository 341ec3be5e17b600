/*
 * Gives typed access to the single RecyclerView of the fragment_action_present layout and holds
 * its ActionPresentViewModel variable. Instances come from inflate, which builds the tree from the
 * layout, or from bind, which wraps a tree that is already inflated. Both routes go through
 * ViewDataBinding, which constructs the concrete subclass. The list view is fixed when the object
 * is built, while the view model is stored later through the abstract setViewModel.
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
import app.talrivik.viewmodel.app.action.present.ActionPresentViewModel;

public abstract class FragmentActionPresentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected ActionPresentViewModel mViewModel;

  /**
   * listView is handed over by the subclass after it has mapped the inflated views.
   */
  protected FragmentActionPresentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable ActionPresentViewModel viewModel);

  @Nullable
  public ActionPresentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; a null root leaves it without
    // parent layout params.
    return ViewDataBinding.<FragmentActionPresentBinding>inflateInternal(inflater, R.layout.fragment_action_present, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentActionPresentBinding>inflateInternal(inflater, R.layout.fragment_action_present, null, false, component);
  }

  public static FragmentActionPresentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionPresentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the data binding mapper to return the binding registered for
    // fragment_action_present.
    return (FragmentActionPresentBinding)bind(component, view, R.layout.fragment_action_present);
  }
}
