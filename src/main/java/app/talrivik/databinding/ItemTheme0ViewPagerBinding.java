/*
 * Abstract binding for the item_theme_0_view_pager layout that exposes its one image view. The
 * inflate overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the component overloads, which call ViewDataBinding.inflateInternal with this layout id. The
 * bind overloads wrap a view already inflated from the same layout. ItemTheme0ViewPagerBindingImpl
 * below extends it and hands the image in through the protected constructor.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;

public abstract class ItemTheme0ViewPagerBinding extends ViewDataBinding {
    
	/**
	 * Final and assigned only in the constructor, so it refers to the same view for the binding's
	 * whole life.
	 */
	@NonNull
	public final ImageView image;

    protected ItemTheme0ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
public static ItemTheme0ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
	@NonNull
	@Deprecated
	public static ItemTheme0ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ItemTheme0ViewPagerBinding>inflateInternal(inflater, R.layout.item_theme_0_view_pager, null, false, component);
	}

	@NonNull
public static ItemTheme0ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated
	public static ItemTheme0ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ItemTheme0ViewPagerBinding>inflateInternal(inflater, R.layout.item_theme_0_view_pager, root, attachToRoot, component);
	}

	public static ItemTheme0ViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated
	public static ItemTheme0ViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if the view was inflated from item_theme_0_view_pager, since bind
		// looks the binding up by that layout id.
		return (ItemTheme0ViewPagerBinding)bind(component, view, R.layout.item_theme_0_view_pager);
	}
}
