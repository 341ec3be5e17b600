/*
 * Concrete binding for fragment_theme_2. It resolves the root ConstraintLayout, the bottom
 * navigation and the frame from the inflated tree. A public constructor maps views into a
 * three-slot array, which the private constructor unpacks before marking everything dirty.
 * invalidateAll sets the dirty flags and requests a rebind, and executeBindings later reads and
 * clears them under the instance lock. Only the viewModel variable is accepted, and no observable
 * fields are watched.
 */
package app.talrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.BR;
import app.talrivik.R;
import app.talrivik.viewmodel.app.theme2.AppTheme2ViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class FragmentTheme2BindingImpl extends FragmentTheme2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 1);
        sViewsWithIds.put(R.id.frame_navigation_theme, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction on.
     */
    private long dirtyFlags = -1;

    public FragmentTheme2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them. The value is nonzero, so a rebind is
            // reported as pending.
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
        // Only the viewModel id is handled. A wrong object type throws ClassCastException, while
        // null passes the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AppTheme2ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AppTheme2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the zero local field count given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a concurrent invalidateAll is not lost
            // between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    private FragmentTheme2BindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that layout processing left on the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind never sees unset views.
        invalidateAll();
    }
}
