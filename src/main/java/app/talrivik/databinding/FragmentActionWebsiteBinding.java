/*
 * Gives typed access to the WebView and circular ProgressBar of the fragment_action_website layout
 * and holds an ActionWebsiteViewModel. Instances come from inflate, which builds the tree from the
 * layout, or from bind, which wraps a tree that is already inflated. Both routes go through
 * ViewDataBinding, which constructs the concrete subclass. The view fields are fixed in the
 * constructor, and the view model is supplied afterwards through the abstract setViewModel.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.ActionWebsiteViewModel;

public abstract class FragmentActionWebsiteBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel stores a model; getViewModel returns this field.
   */
  @Bindable
  protected ActionWebsiteViewModel mViewModel;

  /**
   * The progress bar comes before the web view in this parameter list, so the subclass must pass
   * its mapped views in that order.
   */
  protected FragmentActionWebsiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressCircular, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ActionWebsiteViewModel viewModel);

  @Nullable
  public ActionWebsiteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; a null root means no parent layout
    // params are applied.
    return ViewDataBinding.<FragmentActionWebsiteBinding>inflateInternal(inflater, R.layout.fragment_action_website, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree with no parent, which the caller must add to a container itself.
    return ViewDataBinding.<FragmentActionWebsiteBinding>inflateInternal(inflater, R.layout.fragment_action_website, null, false, component);
  }

  public static FragmentActionWebsiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionWebsiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns the binding registered for fragment_action_website, which this cast
    // expects.
    return (FragmentActionWebsiteBinding)bind(component, view, R.layout.fragment_action_website);
  }
}
