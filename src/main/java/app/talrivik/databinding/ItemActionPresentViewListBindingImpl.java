/*
 * Writes the text of an ActionLinkModel into text1 inside a FrameLayout. setData registers the
 * model as observable slot 0, sets dirty bit 0x1 and requests a rebind. A whole-object change
 * notice on the model sets the same bit through onChangeData. executeBindings takes and clears the
 * flags, then calls TextViewBindingAdapter.setText when bit 0x1 or the full-refresh bit 0x2 is
 * set.
 */
package app.talrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.talrivik.BR;
import app.talrivik.models.action.ActionLinkModel;

public class ItemActionPresentViewListBindingImpl extends ItemActionPresentViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemActionPresentViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root FrameLayout and index 1 is text1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemActionPresentViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial all-ones value with bit 0x2, which lies
                // inside the 0x3 mask, so the first pass always writes the text.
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
        // BR.data is the only variable id this layout accepts; any other id returns false.
        if (BR.data == variableId) {
            setData((ActionLinkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ActionLinkModel Data) {
        // Registering the new model in slot 0 makes later change notices from it reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ActionLinkModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ActionLinkModel Data, int fieldId) {
        // Only BR._all counts as a change; a notice for one property returns false and leaves the
        // text unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the lock, so a setter that runs during the pass sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataText = null;
        ActionLinkModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataText null, and setText is still called with null.
                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                }
        }
        // Example: a BR._all notice on the model sets 0x1, and 0x1 & 0x3 is nonzero, so text1 gets
        // the model's current getText().
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text1, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
