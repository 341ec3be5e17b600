/*
 * Renders a ContentDataModel into the image, a title text (mboundView2) and a description text
 * (mboundView3), colored by an optional color string. With a color, the title uses the parsed
 * color and the description uses the same color after ColorUtil.alpha(..., 0x50); without one,
 * both use R.color.dark. The description is hidden only when its text is the empty string. The
 * setters and invalidateAll set dirty bits 0x1 (data), 0x2 (color) and 0x4 (everything).
 * executeBindings adds bits 0x8 to 0x100 to its local copy to record which branch it took.
 */
package app.talrivik.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.BR;
import app.talrivik.R;
import app.talrivik.models.application.content.ContentDataModel;
import app.talrivik.utils.ColorUtil;

import com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter;

public class ItemTheme3ViewListBindingImpl extends ItemTheme3ViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTheme3ViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots filled from layout tags: 0 the root, 1 the image, 2 the title, 3 the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTheme3ViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the data model; the color is a plain String and is not observed.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and the 0x5 mask, so a full invalidation recomputes
                // both colors and data.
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
        if (BR.color == variableId) {
            setColor((String) variable);
        }
        else if (BR.data == variableId) {
            setData((ContentDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable String Color) {
        // Unlike setData, there is no updateRegistration here, since a String cannot report
        // changes.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ContentDataModel Data) {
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
                return onChangeData((ContentDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ContentDataModel data, int fieldId) {
        switch (fieldId) {
        case BR._all: {
                synchronized(this) {
                        // Only a whole-object notification marks the data dirty; a single property
                        // id returns false.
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
            // Snapshot and reset under the lock, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String color = mColor;
        java.lang.String dataDesc = null;
        app.talrivik.models.application.content.ContentDataModel data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataTitle = null;
        boolean colorNull = false;
        boolean dataDescIsEmpty = false;
        int dataDescIsEmptyViewGONEViewVISIBLE = 0;
        int colorParseColor = 0;
        int colorUtilAlphaColorParseColor = 0;
        int titleTextColor = 0;
        int descTextColor = 0;

        // Runs when the color or everything is dirty. Example: setColor("#336699") sets 0x2, 0x2 &
        // 0x6 is non-zero, colorNull is false, and bits 0x8 and 0x20 are added.
        if ((dirtyFlags & 0x6L) != 0) {

                colorNull = color == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if(colorNull) {
                        // 0x10 and 0x40 select the dark resource for both texts and keep the parse
                        // block below from running, so a null color never reaches
                        // Color.parseColor.
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs when the data or everything is dirty; a null model leaves the title, description
        // and image null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.title
                    dataTitle = data.getTitle();
                }
                // A null description leaves dataDescIsEmpty false, so the view stays VISIBLE with
                // null text; only "" hides it.
                if (dataDesc != null) {
                    dataDescIsEmpty = dataDesc.isEmpty();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataDescIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (dataDescIsEmpty) {
                    dataDescIsEmptyViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    dataDescIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
        }

        // 0x28 is 0x8 | 0x20, and both bits are set only for a non-null color. A string that
        // Color.parseColor cannot read makes it throw IllegalArgumentException out of this pass.
        if ((dirtyFlags & 0x28L) != 0) {

                // read Color.parseColor(color)
                colorParseColor = Color.parseColor(color);

                // 0x20 is always set together with 0x8, so the description color is computed
                // whenever the color is parsed.
                if ((dirtyFlags & 0x20L) != 0) {
                    // read ColorUtil.alpha(Color.parseColor(color), 0x50)
                    colorUtilAlphaColorParseColor = ColorUtil.alpha(colorParseColor, 0x50);
                }
        }

        // Example: a null color gives titleTextColor and descTextColor from R.color.dark, each
        // resolved through its own TextView.
        if ((dirtyFlags & 0x6L) != 0) {
            if (colorNull) {
                // read @color/dark
                titleTextColor = getColorFromResource(mboundView2, R.color.dark);
                descTextColor = getColorFromResource(mboundView3, R.color.dark);
            }
            else {
                titleTextColor = colorParseColor;
                descTextColor = colorUtilAlphaColorParseColor;
            }
        }
        // Data-only changes update the image, texts and visibility but leave the text colors as
        // last set; color-only changes do the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setImagePreview(this.image, dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDesc);
            this.mboundView3.setVisibility(dataDescIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setTextColor(titleTextColor);
            this.mboundView3.setTextColor(descTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): color
        flag 2 (0x4L): null
        flag 3 (0x8L): color != null, title text color
        flag 4 (0x10L): color == null, title text color
        flag 5 (0x20L): color != null, desc text color
        flag 6 (0x40L): color == null, desc text color
        flag 7 (0x80L): !data.desc.empty
        flag 8 (0x100L): data.desc.empty
    flag mapping end*/
}
