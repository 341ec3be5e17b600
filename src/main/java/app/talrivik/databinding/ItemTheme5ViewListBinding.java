/*
 * Declares the abstract binding for the item_theme_5_view_list layout: it keeps the bindable
 * content model and color string and exposes the square image view. The setters are abstract, so
 * the concrete subclass decides how each value is flagged and applied to the views, while the
 * getters return the stored fields as they are. The inflate and bind overloads without a component
 * forward DataBindingUtil's default component. The component-taking overloads hand the layout id
 * to ViewDataBinding's internal inflate or bind.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemTheme5ViewListBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected app.talrivik.models.application.content.ContentDataModel mData;
    @Bindable
    protected java.lang.String mColor;
    /**
     * _localFieldCount is the number of observable slots the subclass uses; the image view is
     * fixed here and never reassigned.
     */
    protected ItemTheme5ViewListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.talrivik.view.Ratio1Per1ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setData(@Nullable app.talrivik.models.application.content.ContentDataModel Data);
    @Nullable
    public app.talrivik.models.application.content.ContentDataModel getData() {
        return mData;
    }
    public abstract void setColor(@Nullable java.lang.String Color);
    @Nullable
    public java.lang.String getColor() {
        return mColor;
    }
    @NonNull
    public final app.talrivik.view.Ratio1Per1ImageView image;
    @NonNull
    public static ItemTheme5ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTheme5ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false lets the parent supply layout parameters
        // without adding the inflated view to it.
        return androidx.databinding.ViewDataBinding.<ItemTheme5ViewListBinding>inflateInternal(inflater, app.talrivik.R.layout.item_theme_5_view_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTheme5ViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTheme5ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemTheme5ViewListBinding>inflateInternal(inflater, app.talrivik.R.layout.item_theme_5_view_list, null, false, component);
    }
    public static ItemTheme5ViewListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTheme5ViewListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an item_theme_5_view_list layout for the cast to
        // this type to hold.
        return (ItemTheme5ViewListBinding)bind(component, view, app.talrivik.R.layout.item_theme_5_view_list);
    }
}
