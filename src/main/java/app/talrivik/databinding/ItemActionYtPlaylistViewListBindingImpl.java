/*
 * Binds the playlist row: it copies the YoutubeItemModel's image, title and description onto the
 * image view and two text views, and colors both text views from the color string. Setters and
 * model notifications only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits under the lock and refreshes only the views whose inputs changed,
 * with 0x4 standing for a full refresh.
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
import app.talrivik.models.youtube.item.YoutubeItemModel;
import app.talrivik.view.Ratio1Per1ImageView;

import com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter;

public class ItemActionYtPlaylistViewListBindingImpl extends ItemActionYtPlaylistViewListBinding  {

    /**
     * Both tables are null: there are no included layouts and no extra views looked up by id, so
     * mapBindings finds each bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts with every bit set so the binding reports pending work from construction until the
     * first executeBindings; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemActionYtPlaylistViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root FrameLayout, 1 the image, 2 the
        // title text and 3 the description text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActionYtPlaylistViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, is reserved for the YoutubeItemModel that setData
        // registers.
        super(bindingComponent, root, 1
            , (Ratio1Per1ImageView) bindings[1]
            );
        // Clearing each tag after mapping leaves the views' tags free, and setRootTag links the
        // root back to this binding so a later bind on the same view can find it.
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is part of both masks tested in executeBindings
                // (0x5 and 0x6), so it alone forces every view to refresh.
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
        // Returns false for an id this layout does not declare; a value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.color == variableId) {
            setColor((String) variable);
        }
        else if (BR.data == variableId) {
            setData((YoutubeItemModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable YoutubeItemModel Data) {
        // Registering in slot 0 before storing means a notifyChange on the new model reaches
        // onFieldChange, while an earlier model in that slot stops doing so.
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
                return onChangeData((YoutubeItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(YoutubeItemModel Data, int fieldId) {
        // Only a whole-object change (BR._all) marks the data bit; a single-property notification
        // returns false and leaves the row as it is.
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
        // Copying and clearing the flags under the lock means a setter called while binding runs
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String color = mColor;
        YoutubeItemModel data = mData;
        boolean colorNull = false;
        String dataBindDesc = null;
        String dataBindImage = null;
        String dataBindTitle = null;
        int dataBindDescEmptyViewGONEViewVISIBLE = 0;
        int colorParseColor = 0;
        int colorNullMboundView2TextColor = 0;
        int colorNullMboundView3TextColor = 0;

        // 0x6 is color or full refresh. The null test picks branch bits: 0x40 and 0x100 for null,
        // 0x20 and 0x80 for a color string.
        if ((dirtyFlags & 0x6L) != 0) {
            // read color == null
            colorNull = (color) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(colorNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x5 is data or full refresh. A null model leaves all three strings null, and a null
        // description counts as not empty, so only an empty string hides the description view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataBindDesc = data.getBindDesc();
                    dataBindImage = data.getBindImage();
                    dataBindTitle = data.getBindTitle();
                }
                boolean dataBindDescEmpty = false;
                if (dataBindDesc != null) {
                    dataBindDescEmpty = dataBindDesc.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataBindDescEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: bindDesc "" gives GONE, while bindDesc "Live set" or null gives
                // VISIBLE.
                dataBindDescEmptyViewGONEViewVISIBLE = ((dataBindDescEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa0 is set only on the non-null branch, so parseColor never receives null; a malformed
        // string such as "#12" makes it throw IllegalArgumentException.
        if ((dirtyFlags & 0xa0L) != 0) {
                // only parsed when color is set
                colorParseColor = Color.parseColor(color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: color "#FF0000" gives 0xFFFF0000 for both title and description; color
                // null gives R.color.dark resolved against each view.
                colorNullMboundView2TextColor = ((colorNull) ? (getColorFromResource(mboundView2, R.color.dark)) : (colorParseColor));
                colorNullMboundView3TextColor = ((colorNull) ? (getColorFromResource(mboundView3, R.color.dark)) : (colorParseColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are written only for the groups whose bits were dirty, so a color change alone
            // never reloads the image or resets the texts.
            ImageBindingAdapter.setImagePreview(this.image, dataBindImage);
            TextViewBindingAdapter.setText(this.mboundView2, dataBindTitle);
            TextViewBindingAdapter.setText(this.mboundView3, dataBindDesc);
            this.mboundView3.setVisibility(dataBindDescEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setTextColor(colorNullMboundView2TextColor);
            this.mboundView3.setTextColor(colorNullMboundView3TextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): color
        flag 2 (0x4L): null
        flag 3 (0x8L): data.bindDesc is not empty
        flag 4 (0x10L): data.bindDesc is empty
        flag 5 (0x20L), flag 7 (0x80L): color != null
        flag 6 (0x40L), flag 8 (0x100L): color == null
    flag mapping end*/
}
