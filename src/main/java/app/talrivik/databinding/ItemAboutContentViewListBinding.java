/*
 * Binds the item_about_content_view_list layout to two TextViews, a title and a detail, and holds
 * two bindable variables: a color string and an AppContactModel. The static inflate overloads
 * create the layout, and bind wraps a view that already exists. The non-deprecated overloads add
 * the default binding component and forward to the deprecated Object-typed ones, which reach
 * ViewDataBinding. A subclass implements both setters and writes the mColor and mData fields,
 * which the getters return unchanged.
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
import app.talrivik.models.application.AppContactModel;

public abstract class ItemAboutContentViewListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mColor;

  @Bindable
  protected AppContactModel mData;

  /**
   * The subclass resolves both TextViews from the layout tree before calling this.
   */
  protected ItemAboutContentViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which must store the value in mColor for getColor to return it.
   */
  public abstract void setColor(@Nullable String color);

  @Nullable
  public String getColor() {
    return mColor;
  }

  /**
   * Implemented by the subclass, which stores the value in mData.
   */
  public abstract void setData(@Nullable AppContactModel data);

  @Nullable
  public AppContactModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAboutContentViewListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemAboutContentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters. The view is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemAboutContentViewListBinding>inflateInternal(inflater, R.layout.item_about_content_view_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAboutContentViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAboutContentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached view, so the caller must place it.
    return ViewDataBinding.<ItemAboutContentViewListBinding>inflateInternal(inflater, R.layout.item_about_content_view_list, null, false, bindingComponent);
  }

  public static ItemAboutContentViewListBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemAboutContentViewListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view comes from item_about_content_view_list.
    return (ItemAboutContentViewListBinding)bind(bindingComponent, view, R.layout.item_about_content_view_list);
  }
}
