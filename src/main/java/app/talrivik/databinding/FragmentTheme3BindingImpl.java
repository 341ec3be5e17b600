/*
 * Concrete binding for fragment_theme_3, where the RecyclerView is itself the root view. It tracks
 * pending rebinds in a dirty-flag word guarded by the instance lock. The constructor maps the
 * single root into a one-slot array, stores it, and marks the binding dirty. The only variable
 * accepted is viewModel, and no observable fields are tracked.
 */
package app.talrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talrivik.BR;
import app.talrivik.viewmodel.app.theme3.AppTheme3ViewModel;

public class FragmentTheme3BindingImpl extends FragmentTheme3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the only bound view is the root, which needs no id mapping.
        sViewsWithIds = null;
    }

    /**
     * Starts as -1, with all bits set, so a rebind is pending from the start.
     */
    private long dirtyFlags = -1;

    public FragmentTheme3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-AppTheme3ViewModel object throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AppTheme3ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AppTheme3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear happens under one lock so that concurrent invalidation is not
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    private FragmentTheme3BindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // bindings[0] is the root view.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.listView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }
}
