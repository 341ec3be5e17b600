/*
 * Concrete binding for the YouTube action screen. mapBindings fills a three-slot array with the
 * FrameLayout root at 0, list_view at 1 and progress_circular at 2. The RecyclerView and
 * ProgressBar go to the base constructor, and the root stays in a private field with its tag
 * cleared. invalidateAll sets dirty bit 0x2 and requests a rebind. setVariable takes only the
 * viewModel id, and executeBindings empties the flags.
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
import app.talrivik.viewmodel.app.action.youtube.ActionYoutubeViewModel;

public class FragmentActionYoutubeBindingImpl extends FragmentActionYoutubeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_view, 1);
    // These slots must match the casts in the private constructor: 1 is a RecyclerView and 2 a
    // ProgressBar.
    sViewsWithIds.put(R.id.progress_circular, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrameLayout;

  public FragmentActionYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root plus two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentActionYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value of mDirtyFlags.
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
      // null is stored; a value of another type throws ClassCastException, and other ids return
      // false.
      setViewModel((ActionYoutubeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionYoutubeViewModel ViewModel) {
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
        // Reads and resets the flags under the lock hasPendingBindings also takes, so a concurrent
        // check sees either the old bits or zero.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
