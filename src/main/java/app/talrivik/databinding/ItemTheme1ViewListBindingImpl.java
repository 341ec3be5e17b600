/*
 * Shows a ContentDataModel's image in the list item by passing data.getImage() to
 * ImageBindingAdapter.setImagePreview. setData, or a whole-object change reported by the observed
 * model, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the
 * bits, then updates the image when either bit is set. The model is registered as local field 0,
 * so its change callbacks reach onFieldChange and then onChangeData.
 */
package app.talrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.BR;
import app.talrivik.models.application.content.ContentDataModel;

import com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter;

public class ItemTheme1ViewListBindingImpl extends ItemTheme1ViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings fills both slots from tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTheme1ViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTheme1ViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed data model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag. On its own it satisfies the 0x3 mask in
                // executeBindings, so the image is bound even when no data was ever set.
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
        if (BR.data == variableId) {
            setData((ContentDataModel) variable);
        }
        else {
            // Any id other than BR.data is reported as unhandled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ContentDataModel Data) {
        // Moves the change listener from the previous model to this one before storing it, so
        // later changes on the old model no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Only schedules executeBindings; the view changes on the next pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ContentDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ContentDataModel data, int fieldId) {
        switch (fieldId) {
        // Only a whole-object notification marks the data dirty. A notification for a single
        // property id returns false and leaves the image as it is.
        case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        app.talrivik.models.application.content.ContentDataModel data = mData;

        // 0x3 covers data and full invalidation. Right after construction the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the image is bound.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                }
                // Reached with null when the model or its image is null, so the adapter receives
                // null rather than the previous image string.
                ImageBindingAdapter.setImagePreview(this.image, dataImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
