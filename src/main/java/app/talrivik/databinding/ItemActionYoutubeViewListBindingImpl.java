/*
 * Binds a video row: an image, a title and a description view, filled from a YoutubeModel and
 * tinted by a color string. Bit 0x1 marks the data, 0x2 the color and 0x4 a full refresh.
 * executeBindings checks two masks, 0x5 for image, description and visibility and 0x6 for text
 * colors, so a change to one input leaves the other group untouched. setData also registers the
 * model as observable slot 0, so a whole-object change notice on the model sets bit 0x1 again.
 */
package app.talrivik.databinding;

import android.graphics.Color;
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
import app.talrivik.R;
import app.talrivik.models.youtube.YoutubeModel;
import app.talrivik.view.Ratio16Per9ImageView;

import com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter;

public class ItemActionYoutubeViewListBindingImpl extends ItemActionYoutubeViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public ItemActionYoutubeViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: index 0 is the root FrameLayout, 1 the image, 2 the
        // title and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActionYoutubeViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Ratio16Per9ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial all-ones value with bit 0x4, which both
                // masks include, so the first pass fills every view and color.
                mDirtyFlags = 0x4L;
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
        // Routes a BR id to setColor or setData; an unknown id returns false, and a value of the
        // wrong type fails at the cast.
        if (BR.color == variableId) {
            setColor((String) variable);
        }
        else if (BR.data == variableId) {
            setData((YoutubeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable String Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 0x2 is checked only by the 0x6 mask, so a color change repaints the texts
            // without reloading the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable YoutubeModel Data) {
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
                return onChangeData((YoutubeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(YoutubeModel Data, int fieldId) {
        // Only BR._all marks the data dirty; notices for single properties return false.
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
        java.lang.String color = mColor;
        java.lang.String dataBindDesc = null;
        java.lang.String dataBindImage = null;
        YoutubeModel data = mData;
        int dataBindDescEmptyViewGONEViewVISIBLE = 0;
        int mboundView3Color = 0;
        int tvTitleColor = 0;

        // Example: setData(model) gives flags 0x1. Then 0x1 & 0x5 is nonzero, so image and
        // description are read, while 0x1 & 0x6 is zero and the colors stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {


                // Null data leaves both strings null, so the description stays visible, shows no
                // text, and null is passed to the image loader.
                if (data != null) {
                    // read data.bindDesc
                    dataBindDesc = data.getBindDesc();
                    // read data.bindImage
                    dataBindImage = data.getBindImage();
                }


                // only an empty description hides the view; a missing one keeps it visible
                boolean dataBindDescEmpty = dataBindDesc != null && dataBindDesc.isEmpty();


                dataBindDescEmptyViewGONEViewVISIBLE = dataBindDescEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // without a color string both texts fall back to the dark resource
                final boolean colorNull = (color == null);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // For example, "#00FF00" tints both the title and the description green.
                int parsedColor = colorNull ? 0 : Color.parseColor(color);

                mboundView3Color = colorNull ? getColorFromResource(mboundView3, R.color.dark) : parsedColor;
                tvTitleColor = colorNull ? getColorFromResource(tvTitle, R.color.dark) : parsedColor;
        }
        // This repeats the 0x5 test so that all view writes come after every value has been
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setImagePreview(this.image, dataBindImage);
            TextViewBindingAdapter.setText(this.mboundView3, dataBindDesc);
            this.mboundView3.setVisibility(dataBindDescEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setTextColor(mboundView3Color);
            this.tvTitle.setTextColor(tvTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
