/*
 * Binds a ContentDataModel and an optional color string to a framed item with a square image and
 * two text views. Each setter ORs its own bit into mDirtyFlags: data 0x1 and color 0x2, while
 * invalidateAll sets 0x4. executeBindings copies and clears that field under the instance lock,
 * then redoes only the work whose bits match: model fields and description visibility under 0x5,
 * text colors under 0x6. The title gets the parsed color and the description gets that color
 * passed through ColorUtil.alpha with 80. A null color makes both fall back to the dark color
 * resource.
 */
package app.talrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talrivik.BR;

public class ItemTheme5ViewListBindingImpl extends ItemTheme5ViewListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTheme5ViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 4 views: index 0 is the root FrameLayout, 1 the image, 2 the title and
        // 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTheme5ViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holds the model; the color is a plain String that is not
        // observed, so it changes only through setColor.
        super(bindingComponent, root, 1
            , (app.talrivik.view.Ratio1Per1ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Bit 0x4 is in both the 0x5 and 0x6 masks, so the first pass applies text, image,
        // visibility and both text colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Color is matched before data; an id matching neither returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.color == variableId) {
            setColor((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((app.talrivik.models.application.content.ContentDataModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setColor(@Nullable java.lang.String Color) {
        // Unlike setData, no observer is registered; bit 0x2 alone triggers the color branch on
        // the next pass.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable app.talrivik.models.application.content.ContentDataModel Data) {
        // Moves the slot 0 observer to the new model so its change callbacks reach onFieldChange;
        // null leaves the slot empty.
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
            // Only a whole-object notification marks the data dirty; single-property ids return
            // false and cause no rebind.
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
            // Copy and clear in one locked step so bits set during the view updates survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String color = mColor;
        int colorInt = 0;
        int colorIntAlpha80 = 0;
        int titleTextColor = 0;
        int descTextColor = 0;
        java.lang.String dataImage = null;
        int dataDescIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataTitle = null;
        app.talrivik.models.application.content.ContentDataModel data = mData;
        java.lang.String dataDesc = null;
        boolean colorIsNull = false;
        boolean dataDescIsEmpty = false;

        // 0x6 is the color bit plus the invalidate bit; a data-only change skips all color work.
        if ((dirtyFlags & 0x6L) != 0) {


                // read color == null
                colorIsNull = (color) == (null);
            // A null color sets 0x10 and 0x40, a non-null one sets 0x8 and 0x20, so the 0x28 test
            // below is true only when there is a string to parse.
            if((dirtyFlags & 0x6L) != 0) {
                if(colorIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x5 is the data bit plus the invalidate bit; a color-only change does not re-read the
        // model.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.desc
                    dataDesc = data.getDesc();
                }


                if (dataDesc != null) {
                    // read data.desc.isEmpty()
                    dataDescIsEmpty = dataDesc.isEmpty();
                }
            // 0x100 and 0x80 only record the visibility branch taken; nothing below tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataDescIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read data.desc.isEmpty() ? View.GONE : View.VISIBLE
                dataDescIsEmptyViewGONEViewVISIBLE = ((dataDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: setColor("#FF0000") sets 0x2, colorIsNull is false, 0x8 and 0x20 are set, and
        // parseColor gives opaque red for the title. A string parseColor cannot read throws
        // IllegalArgumentException out of executeBindings.
        if ((dirtyFlags & 0x28L) != 0) {
                // read android.graphics.Color.parseColor(color)
                colorInt = android.graphics.Color.parseColor(color);
                // 0x20 is set in the same branch as 0x8, so the alpha-80 value is computed
                // whenever a color was parsed.
                if ((dirtyFlags & 0x20L) != 0) {
                    // read ColorUtil.alpha(Color.parseColor(color), 80)
                    colorIntAlpha80 = app.talrivik.utils.ColorUtil.alpha(colorInt, 80);
                }
        }
        // With a null color each view reads R.color.dark through its own context; otherwise the
        // title uses the parsed value and the description its alpha-80 form.
        if ((dirtyFlags & 0x6L) != 0) {
                // read color == null ? @color/dark : Color.parseColor(color)
                titleTextColor = ((colorIsNull) ? (getColorFromResource(this.mboundView2, app.talrivik.R.color.dark)) : (colorInt));
                // read color == null ? @color/dark : ColorUtil.alpha(Color.parseColor(color), 80)
                descTextColor = ((colorIsNull) ? (getColorFromResource(this.mboundView3, app.talrivik.R.color.dark)) : (colorIntAlpha80));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setTextColor(titleTextColor);
            this.mboundView3.setTextColor(descTextColor);
        }
        // Runs separately from the color block: a data-only pass rewrites text, image and
        // visibility and keeps the colors set by an earlier pass.
        if ((dirtyFlags & 0x5L) != 0) {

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
        flag 1 (0x2L): color
        flag 2 (0x4L): null
        flag 3 (0x8L): color == null ? @color/dark : Color.parseColor(color)
        flag 4 (0x10L): color == null ? @color/dark : Color.parseColor(color)
        flag 5 (0x20L): color == null ? @color/dark : ColorUtil.alpha(Color.parseColor(color), 80)
        flag 6 (0x40L): color == null ? @color/dark : ColorUtil.alpha(Color.parseColor(color), 80)
        flag 7 (0x80L): data.desc.isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): data.desc.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
