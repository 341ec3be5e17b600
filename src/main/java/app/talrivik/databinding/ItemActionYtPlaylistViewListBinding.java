/*
 * Declares the binding contract for the item_action_yt_playlist_view_list layout. It exposes the
 * square image view and stores the color string and YoutubeItemModel that drive the row. Its
 * factories either inflate the layout or attach to a view already inflated from it, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and using
 * DataBindingUtil's default component unless one is passed. The setters are abstract; the concrete
 * subclass stores the value, marks it dirty and schedules the rebind that copies it onto the
 * views.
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
import app.talrivik.models.youtube.item.YoutubeItemModel;
import app.talrivik.view.Ratio1Per1ImageView;

public abstract class ItemActionYtPlaylistViewListBinding extends ViewDataBinding {
  @NonNull
  public final Ratio1Per1ImageView image;

  /**
   * Text color for the row as a string for Color.parseColor; the subclass falls back to the dark
   * color resource when it is null.
   */
  @Bindable
  protected String mColor;

  @Bindable
  protected YoutubeItemModel mData;

  /**
   * _localFieldCount is the number of observable slots the subclass can register for change
   * callbacks; the image argument is taken from the subclass's mapped views.
   */
  protected ItemActionYtPlaylistViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Ratio1Per1ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setColor(@Nullable String Color);

  @Nullable
  public String getColor() {
    return mColor;
  }

  public abstract void setData(@Nullable YoutubeItemModel Data);

  @Nullable
  public YoutubeItemModel getData() {
    return mData;
  }

  /**
   * Inflates a new row with the default component; passing the parent as root with attachToRoot
   * false gives the row the parent's layout params without adding it to the parent.
   */
  @NonNull
  public static ItemActionYtPlaylistViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_action_yt_playlist_view_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActionYtPlaylistViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionYtPlaylistViewListBinding>inflateInternal(inflater, R.layout.item_action_yt_playlist_view_list, root, attachToRoot, component);
  }

  /**
   * With no parent the root view gets no layout params from a container, so the caller must set
   * them when adding it.
   */
  @NonNull
  public static ItemActionYtPlaylistViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_action_yt_playlist_view_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActionYtPlaylistViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionYtPlaylistViewListBinding>inflateInternal(inflater, R.layout.item_action_yt_playlist_view_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemActionYtPlaylistViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActionYtPlaylistViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemActionYtPlaylistViewListBinding)bind(component, view, R.layout.item_action_yt_playlist_view_list);
  }
}
