/*
 * Binds a ContentDataModel to a card item that holds an image view and two text views. setData
 * stores the model, registers it for change callbacks and sets a dirty bit. executeBindings later
 * pushes the model's image, title and description into the views. The dirty bits live in
 * mDirtyFlags and are changed only under the instance lock, so setters only set bits while
 * executeBindings reads and clears them in one step. The description view is hidden when the
 * description is empty and shown otherwise, including when it is null.
 */
package app.talrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talrivik.BR;

public class ItemTheme4ViewListBindingImpl extends ItemTheme4ViewListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTheme4ViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up 4 views with no includes and no id map; the constructor below casts
        // index 0 to the root CardView, 1 to the image and 2 and 3 to the title and description
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTheme4ViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which setData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (app.talrivik.view.Ratio16Per9ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x2, which the 0x3 mask in executeBindings covers, so the
        // first pass fills the views even if setData is never called: null text, no image value,
        // description visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value and any pending bits are
                // replaced by the single rebind-everything bit.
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
        // Only BR.data is accepted; any other id returns false so the caller can tell the variable
        // is not part of this layout. The cast throws ClassCastException for a value that is not a
        // ContentDataModel.
        if (BR.data == variableId) {
            setData((app.talrivik.models.application.content.ContentDataModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.talrivik.models.application.content.ContentDataModel Data) {
        // Moves the observer in slot 0 to the new model so its later change callbacks arrive in
        // onFieldChange with localFieldId 0; passing null leaves the slot unobserved.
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
                return onChangeData((app.talrivik.models.application.content.ContentDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(app.talrivik.models.application.content.ContentDataModel Data, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the data dirty; notifications for a
            // single property id return false and leave the views unchanged.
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
            // Copying and clearing under the lock keeps any bit set by a setter during the view
            // updates for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        java.lang.String dataTitle = null;
        app.talrivik.models.application.content.ContentDataModel data = mData;
        java.lang.String dataDesc = null;
        boolean dataDescIsEmpty = false;
        int dataDescIsEmptyViewGONEViewVISIBLE = 0;

        // 0x3 is the data bit plus the invalidate bit, so either one re-reads the model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.desc
                    dataDesc = data.getDesc();
                }


                // A null description skips this check and leaves dataDescIsEmpty false, so the
                // view stays visible; "" gives true and GONE, "Sale" gives false and VISIBLE.
                if (dataDesc != null) {
                    // read data.desc.isEmpty()
                    dataDescIsEmpty = dataDesc.isEmpty();
                }
            // Bits 0x8 and 0x4 only record which branch of the visibility expression was taken, in
            // the local copy; nothing below tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDescIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.desc.isEmpty() ? View.GONE : View.VISIBLE
                dataDescIsEmptyViewGONEViewVISIBLE = ((dataDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image, title, description and visibility are written together; with data null all
            // three values passed are null.
            com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter.setImagePreview(this.image, dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDesc);
            this.mboundView3.setVisibility(dataDescIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.desc.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.desc.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
