/*
 * Abstract binding for the item_theme_4_view_list layout that holds one bindable ContentDataModel
 * and a Ratio16Per9ImageView. setData is left abstract, and getData returns whatever is stored in
 * mData. The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to overloads that call ViewDataBinding.inflateInternal with
 * R.layout.item_theme_4_view_list. The bind overloads wrap a view already inflated from that
 * layout.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.models.application.content.ContentDataModel;
import app.talrivik.view.Ratio16Per9ImageView;

public abstract class ItemTheme4ViewListBinding extends ViewDataBinding {

	/**
	 * Nullable, and getData returns it as is, so callers must handle null.
	 */
	@Bindable
	protected ContentDataModel mData;

	/**
	 * Final and assigned only in the constructor, so it refers to the same view for the binding's
	 * whole life.
	 */
	@NonNull
	public final Ratio16Per9ImageView image;

    protected ItemTheme4ViewListBinding(Object _bindingComponent, View _root, int _localFieldCount, Ratio16Per9ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

	public abstract void setData(@Nullable ContentDataModel data);

	@Nullable
	public ContentDataModel getData() { return mData; }

    @NonNull
public static ItemTheme4ViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
	@NonNull
	@Deprecated
	public static ItemTheme4ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent and attachToRoot false, so the returned root stays detached until the caller
		// adds it.
		return ViewDataBinding.<ItemTheme4ViewListBinding>inflateInternal(inflater, R.layout.item_theme_4_view_list, null, false, component);
	}

	@NonNull
public static ItemTheme4ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
	@Deprecated
	public static ItemTheme4ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With a root and attachToRoot false, the root only supplies layout parameters.
		return ViewDataBinding.<ItemTheme4ViewListBinding>inflateInternal(inflater, R.layout.item_theme_4_view_list, root, attachToRoot, component);
	}

	public static ItemTheme4ViewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@Deprecated
	public static ItemTheme4ViewListBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the view coming from item_theme_4_view_list.
		return (ItemTheme4ViewListBinding)bind(component, view, R.layout.item_theme_4_view_list);
	}
}
