/*
 * Declares the binding for a video row with a 16:9 image and a title TextView. It holds a color
 * string in mColor and a YoutubeModel in mData, and leaves both setters to the generated subclass.
 * The static inflate and bind methods all go through ViewDataBinding.inflateInternal or bind with
 * R.layout.item_action_youtube_view_list. The overloads without a component parameter pass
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
import app.talrivik.models.youtube.YoutubeModel;
import app.talrivik.view.Ratio16Per9ImageView;

public abstract class ItemActionYoutubeViewListBinding extends ViewDataBinding {
  @NonNull
  public final Ratio16Per9ImageView image;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mColor;

  @Bindable
  protected YoutubeModel mData;

  protected ItemActionYoutubeViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Ratio16Per9ImageView image, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTitle = tvTitle;
  }

  public abstract void setColor(@Nullable String color);

  @Nullable
  public String getColor() {
    return mColor;
  }

  public abstract void setData(@Nullable YoutubeModel data);

  @Nullable
  public YoutubeModel getData() {
    return mData;
  }

  @NonNull
  public static ItemActionYoutubeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionYoutubeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActionYoutubeViewListBinding>inflateInternal(inflater, R.layout.item_action_youtube_view_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemActionYoutubeViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionYoutubeViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemActionYoutubeViewListBinding>inflateInternal(inflater, R.layout.item_action_youtube_view_list, null, false, bindingComponent);
  }

  public static ItemActionYoutubeViewListBinding bind(@NonNull View view) {
    // The cast inside bind assumes that view came from item_action_youtube_view_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionYoutubeViewListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemActionYoutubeViewListBinding)bind(bindingComponent, view, R.layout.item_action_youtube_view_list);
  }
}
