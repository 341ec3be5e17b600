/*
 * Concrete binding for the image action screen, with the FrameLayout root in slot 0 and photo_view
 * in slot 1 of the array mapBindings builds. The constructor hands photoView to the base class and
 * keeps the root privately, clearing its tag. It then registers the binding on root and requests a
 * rebind with dirty bit 0x2. Only the viewModel variable is accepted, and executeBindings resets
 * the dirty bits.
 */
package app.talrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.BR;
import app.talrivik.R;
import app.talrivik.viewmodel.app.action.ActionImageViewModel;

public class FragmentActionImageBindingImpl extends FragmentActionImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // photo_view goes to slot 1; slot 0 is the root, so the array length below is 2.
    sViewsWithIds.put(R.id.photo_view, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrameLayout;

  public FragmentActionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentActionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to ImageView; moving photo_view to another slot means changing this index
    // too.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then ties this binding to root.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Only BR.viewModel (1) is accepted; other ids return false.
      setViewModel((ActionImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionImageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
