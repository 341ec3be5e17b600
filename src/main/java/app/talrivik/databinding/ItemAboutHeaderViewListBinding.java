/*
 * Declares the binding for the about-screen header row, a layout whose one bound view is a
 * Ratio16Per9ImageView. It holds an AppContactModel in mData and leaves setData to the generated
 * subclass. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind, using R.layout.item_about_header_view_list. The overloads without a component parameter
 * pass DataBindingUtil.getDefaultComponent().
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

import app.talrivik.R;
import app.talrivik.models.application.AppContactModel;
import app.talrivik.view.Ratio16Per9ImageView;

public abstract class ItemAboutHeaderViewListBinding extends ViewDataBinding {
  @NonNull
  public final Ratio16Per9ImageView image;

  @Bindable
  protected AppContactModel mData;

  protected ItemAboutHeaderViewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Ratio16Per9ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setData(@Nullable AppContactModel data);

  @Nullable
  public AppContactModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAboutHeaderViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutHeaderViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAboutHeaderViewListBinding>inflateInternal(inflater, R.layout.item_about_header_view_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAboutHeaderViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutHeaderViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAboutHeaderViewListBinding>inflateInternal(inflater, R.layout.item_about_header_view_list, null, false, bindingComponent);
  }

  public static ItemAboutHeaderViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutHeaderViewListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that view was inflated from item_about_header_view_list.
    return (ItemAboutHeaderViewListBinding)bind(bindingComponent, view, R.layout.item_about_header_view_list);
  }
}
