/*
 * Declares the binding for a row that shows one TextView, text1, filled from an ActionLinkModel.
 * The generated subclass implements setData and the text binding. The static inflate and bind
 * methods all go through ViewDataBinding.inflateInternal or bind with
 * R.layout.item_action_present_view_list. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.models.action.ActionLinkModel;

public abstract class ItemActionPresentViewListBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @Bindable
  protected ActionLinkModel mData;

  protected ItemActionPresentViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  public abstract void setData(@Nullable ActionLinkModel data);

  @Nullable
  public ActionLinkModel getData() {
    return mData;
  }

  @NonNull
  public static ItemActionPresentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionPresentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActionPresentViewListBinding>inflateInternal(inflater, R.layout.item_action_present_view_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemActionPresentViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionPresentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActionPresentViewListBinding>inflateInternal(inflater, R.layout.item_action_present_view_list, null, false, bindingComponent);
  }

  public static ItemActionPresentViewListBinding bind(@NonNull View view) {
    // The cast inside bind assumes that view came from item_action_present_view_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionPresentViewListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemActionPresentViewListBinding)bind(bindingComponent, view, R.layout.item_action_present_view_list);
  }
}
