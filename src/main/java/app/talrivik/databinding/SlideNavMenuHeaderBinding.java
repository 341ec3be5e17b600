/*
 * Abstract binding for the slide_nav_menu_header layout: it declares no bindable variables and
 * exposes only the title TextView, plus static factories that inflate or attach that layout. The
 * overloads without a component forward DataBindingUtil's default component, and the
 * component-taking overloads hand the layout id to ViewDataBinding's internal inflate or bind.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SlideNavMenuHeaderBinding extends androidx.databinding.ViewDataBinding {
    protected SlideNavMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The title view is fixed at construction and never reassigned.
        this.title = title;
    }
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public static SlideNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SlideNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false with a parent gives the root the parent's layout parameters without
        // adding it.
        return androidx.databinding.ViewDataBinding.<SlideNavMenuHeaderBinding>inflateInternal(inflater, app.talrivik.R.layout.slide_nav_menu_header, root, attachToRoot, component);
    }
    @NonNull
    public static SlideNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SlideNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return androidx.databinding.ViewDataBinding.<SlideNavMenuHeaderBinding>inflateInternal(inflater, app.talrivik.R.layout.slide_nav_menu_header, null, false, component);
    }
    public static SlideNavMenuHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SlideNavMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a slide_nav_menu_header layout for the cast to this type to
        // hold.
        return (SlideNavMenuHeaderBinding)bind(component, view, app.talrivik.R.layout.slide_nav_menu_header);
    }
}
