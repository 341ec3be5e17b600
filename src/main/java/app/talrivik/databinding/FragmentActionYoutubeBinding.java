/*
 * Gives typed access to the views of the fragment_action_youtube layout, a RecyclerView list and a
 * circular ProgressBar, and holds an ActionYoutubeViewModel. Instances are made by inflate, which
 * builds the tree from the layout, or by bind, which wraps a tree that already exists. Both go
 * through ViewDataBinding, which constructs the concrete subclass. The two views are final and set
 * once at construction; the view model is assigned afterwards through the abstract setViewModel.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.youtube.ActionYoutubeViewModel;

public abstract class FragmentActionYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Null until setViewModel assigns it; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected ActionYoutubeViewModel mViewModel;

  /**
   * Takes the list before the progress bar, so a subclass must pass its mapped views in this
   * order.
   */
  protected FragmentActionYoutubeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, ProgressBar progressCircular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressCircular = progressCircular;
  }

  /**
   * Each concrete binding supplies this and decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable ActionYoutubeViewModel viewModel);

  @Nullable
  public ActionYoutubeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with a null root the tree gets no parent layout
    // params.
    return ViewDataBinding.<FragmentActionYoutubeBinding>inflateInternal(inflater, R.layout.fragment_action_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentActionYoutubeBinding>inflateInternal(inflater, R.layout.fragment_action_youtube, null, false, component);
  }

  public static FragmentActionYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the mapper to return the binding registered for fragment_action_youtube.
    return (FragmentActionYoutubeBinding)bind(component, view, R.layout.fragment_action_youtube);
  }
}
