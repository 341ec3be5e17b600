/*
 * Binds an about-screen content row: a root LinearLayout holding a title TextView and a detail
 * TextView whose text colors follow a color string. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and applies
 * only what they cover. Bit 0x1 stands for the data model, 0x2 for the color, and 0x4 for a full
 * refresh set by invalidateAll, which the constructor calls after mapping the views.
 */
package app.talrivik.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.BR;
import app.talrivik.R;
import app.talrivik.models.application.AppContactModel;

public class ItemAboutContentViewListBindingImpl extends ItemAboutContentViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAboutContentViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from root into an array: index 0 is the root layout, 1
        // the title and 2 the detail. The private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAboutContentViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field slot, slot 0, which onFieldChange routes to
        // onChangeData.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.tvDetail.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial all-ones value rather than adding to it, so
                // only the full-refresh bit 0x4 remains. The 0x6 mask in executeBindings catches
                // that bit and paints both colors.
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
        // Matches a BR variable id to its typed setter. It returns false for ids this layout does
        // not declare, and a value of the wrong type fails at the cast.
        if (BR.color == variableId) {
            setColor((String) variable);
        }
        else if (BR.data == variableId) {
            setData((AppContactModel) variable);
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
            // Bit 0x2 is one of the bits the 0x6 mask in executeBindings checks, so a color change
            // alone is enough to repaint both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable AppContactModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AppContactModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AppContactModel Data, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the data bit; notices for single
        // properties return false.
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
            // The flags are copied and reset under the lock, so a setter running during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String color = mColor;
        // Example: after setColor("#FF0000") the flags hold 0x2, and 0x2 & 0x6 is nonzero, so both
        // views turn opaque red. Flags holding only 0x1 fail this mask and leave the colors
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // without a color string both texts fall back to the dark resource
            final boolean colorNull = (color == null);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception escapes this pass.
            int parsedColor = colorNull ? 0 : Color.parseColor(color);
            int tvDetailColor = colorNull ? getColorFromResource(tvDetail, R.color.dark) : parsedColor;
            int tvTitleColor = colorNull ? getColorFromResource(tvTitle, R.color.dark) : parsedColor;

            this.tvDetail.setTextColor(tvDetailColor);
            this.tvTitle.setTextColor(tvTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
