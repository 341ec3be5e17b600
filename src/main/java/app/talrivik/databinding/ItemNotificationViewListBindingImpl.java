/*
 * Binds a notification row by walking NotificationModel to its message, payload, notification and
 * payload data. It shows the title, body, date, a rich image and an action icon, hiding each one
 * when its value is empty or, for the icon, when the action is 0. Text colors come from color for
 * title, body and icon, and from colorSecondary for the date. Setters and four change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits,
 * re-registers the nested models and refreshes only the affected views.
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
import app.talrivik.models.notification.NotiMessageModel;
import app.talrivik.models.notification.NotificationModel;
import app.talrivik.models.notification.message.MsgPayloadDataModel;
import app.talrivik.models.notification.message.MsgPayloadModel;
import app.talrivik.models.notification.message.MsgPayloadNotificationModel;
import app.talrivik.utils.ColorUtil;
import app.talrivik.view.Ratio1Per1ImageView;

import com.melrolia.library.fontawesomepro.FontAwesomeProTextView;
import com.melrolia.library.mvvmlibrary.ui.adapter.ImageBindingAdapter;

public class ItemNotificationViewListBindingImpl extends ItemNotificationViewListBinding  {

    /**
     * Both tables are null: no included layouts and no id-only views, so every bound view is found
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mboundView1 shows the notification title, mboundView2 the body, mboundView3 the date, and
     * mboundView4 is the icon shown for a non-zero action.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final FontAwesomeProTextView mboundView4;
    /**
     * Every bit set so pending work is reported until the first pass; the constructor's
     * invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationViewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped views: index 0 is the root, 1 to 3 the text views, 4 the icon view and 5 the
        // image handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNotificationViewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per nested model and numbered as in onFieldChange: 0 message,
        // 1 payload notification, 2 payload data, 3 payload.
        super(bindingComponent, root, 4
            , (Ratio1Per1ImageView) bindings[5]
            );
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FontAwesomeProTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings (0x90, 0xa0, 0xab, 0xad,
                // 0xaf, 0xc0), so assigning it alone forces a complete refresh.
                mDirtyFlags = 0x80L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.colorSecondary == variableId) {
            setColorSecondary((String) variable);
        }
        else if (BR.data == variableId) {
            setData((NotificationModel) variable);
        }
        else if (BR.color == variableId) {
            setColor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorSecondary(@Nullable String ColorSecondary) {
        // Only the date color depends on this value, through mask 0x90.
        this.mColorSecondary = ColorSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.colorSecondary);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable NotificationModel Data) {
        // The model itself takes no registration slot; its nested models are registered during
        // executeBindings, so changes inside them are only observed after the pass that follows
        // this call.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable String Color) {
        // Title, body and icon colors depend on this value, through mask 0xc0.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot stands for one level of the chain, and the casts hold because executeBindings
        // registers exactly that model type in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessage((NotiMessageModel) object, fieldId);
            case 1 :
                return onChangeDataMessagePayloadNotification((MsgPayloadNotificationModel) object, fieldId);
            case 2 :
                return onChangeDataMessagePayloadData((MsgPayloadDataModel) object, fieldId);
            case 3 :
                return onChangeDataMessagePayload((MsgPayloadModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like the three handlers below, it reacts only to BR._all and sets its own bit: message 0x1,
     * notification 0x2, payload data 0x4, payload 0x8.
     */
    private boolean onChangeDataMessage(NotiMessageModel DataMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessagePayloadNotification(MsgPayloadNotificationModel DataMessagePayloadNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessagePayloadData(MsgPayloadDataModel DataMessagePayloadData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessagePayload(MsgPayloadModel DataMessagePayload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called mid-pass set fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String colorSecondary = mColorSecondary;
        NotificationModel data = mData;
        String color = mColor;
        boolean colorSecondaryNull = false;
        boolean colorNull = false;
        String dataBindDate = null;
        int dataBindDateEmptyVisibleGONEVISIBLE = 0;
        NotiMessageModel dataMessage = null;
        MsgPayloadModel dataMessagePayload = null;
        String dataMessagePayloadNotificationTitle = null;
        String dataMessagePayloadNotificationBody = null;
        int dataMessagePayloadNotificationTitleVisibleGONEVISIBLE = 0;
        int dataMessagePayloadNotificationBodyVisibleGONEVISIBLE = 0;
        String dataMessagePayloadDataBindRichImage = null;
        int dataMessagePayloadDataBindRichImageVisibleGONEVISIBLE = 0;
        int dataMessagePayloadDataActionVisibleGONEVISIBLE = 0;
        int colorSecondaryParseColor = 0;
        int colorParseColor = 0;
        int colorParseColorAlpha = 0;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;

        // 0x90 is colorSecondary or full refresh; the branch bit is 0x800000 for null and 0x400000
        // for a color string.
        if ((dirtyFlags & 0x90L) != 0) {
            // read colorSecondary == null
            colorSecondaryNull = (colorSecondary) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(colorSecondaryNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0xaf is data, full refresh or any nested model. Message and payload are re-read and
        // re-registered on each such pass, so a replaced object moves its slot to the new one and
        // a null drops the old registration.
        if ((dirtyFlags & 0xafL) != 0) {
            // The date depends only on data and full refresh (0xa0), so a nested change leaves it
            // untouched; a null date counts as not empty and stays visible.
            if ((dirtyFlags & 0xa0L) != 0) {
                    if (data != null) {
                        dataBindDate = data.getBindDate();
                    }
                    boolean dataBindDateEmpty = false;
                    if (dataBindDate != null) {
                        dataBindDateEmpty = dataBindDate.isEmpty();
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(dataBindDateEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    dataBindDateEmptyVisibleGONEVISIBLE = ((dataBindDateEmpty) ? (View.GONE) : (View.VISIBLE));
            }

                if (data != null) {
                    dataMessage = data.getMessage();
                }
                updateRegistration(0, dataMessage);

                if (dataMessage != null) {
                    dataMessagePayload = dataMessage.getPayload();
                }
                updateRegistration(3, dataMessagePayload);

            // 0xab covers data, full refresh, message, notification and payload, so a notifyChange
            // on the payload (0x8) re-reads the title and body; a payload-data change (0x4) does
            // not.
            if ((dirtyFlags & 0xabL) != 0) {
                    MsgPayloadNotificationModel dataMessagePayloadNotification = null;
                    if (dataMessagePayload != null) {
                        dataMessagePayloadNotification = dataMessagePayload.getNotification();
                    }
                    updateRegistration(1, dataMessagePayloadNotification);

                    if (dataMessagePayloadNotification != null) {
                        dataMessagePayloadNotificationTitle = dataMessagePayloadNotification.getTitle();
                        dataMessagePayloadNotificationBody = dataMessagePayloadNotification.getBody();
                    }
                    boolean dataMessagePayloadNotificationTitleEmpty = false;
                    if (dataMessagePayloadNotificationTitle != null) {
                        dataMessagePayloadNotificationTitleEmpty = dataMessagePayloadNotificationTitle.isEmpty();
                    }
                    if((dirtyFlags & 0xabL) != 0) {
                        if(dataMessagePayloadNotificationTitleEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    boolean dataMessagePayloadNotificationBodyEmpty = false;
                    if (dataMessagePayloadNotificationBody != null) {
                        dataMessagePayloadNotificationBodyEmpty = dataMessagePayloadNotificationBody.isEmpty();
                    }
                    if((dirtyFlags & 0xabL) != 0) {
                        if(dataMessagePayloadNotificationBodyEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // Example: title "" hides the title view while body "Ready" stays visible; a
                    // missing notification leaves both strings null and both views visible with no
                    // text.
                    dataMessagePayloadNotificationTitleVisibleGONEVISIBLE = ((dataMessagePayloadNotificationTitleEmpty) ? (View.GONE) : (View.VISIBLE));
                    dataMessagePayloadNotificationBodyVisibleGONEVISIBLE = ((dataMessagePayloadNotificationBodyEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xad covers data, full refresh, message, payload data and payload; a change on the
            // notification alone (0x2) skips the image and icon.
            if ((dirtyFlags & 0xadL) != 0) {
                    MsgPayloadDataModel dataMessagePayloadData = null;
                    if (dataMessagePayload != null) {
                        dataMessagePayloadData = dataMessagePayload.getData();
                    }
                    updateRegistration(2, dataMessagePayloadData);

                    // The action stays 0 when payload data is missing, which hides the icon.
                    int dataMessagePayloadDataAction = 0;
                    if (dataMessagePayloadData != null) {
                        dataMessagePayloadDataBindRichImage = dataMessagePayloadData.getBindRichImage();
                        dataMessagePayloadDataAction = dataMessagePayloadData.getAction();
                    }
                    boolean dataMessagePayloadDataBindRichImageEmpty = false;
                    if (dataMessagePayloadDataBindRichImage != null) {
                        dataMessagePayloadDataBindRichImageEmpty = dataMessagePayloadDataBindRichImage.isEmpty();
                    }
                    if((dirtyFlags & 0xadL) != 0) {
                        if(dataMessagePayloadDataBindRichImageEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read data.message.payload.data.action == 0
                    boolean dataMessagePayloadDataActionNone = dataMessagePayloadDataAction == 0;
                    if((dirtyFlags & 0xadL) != 0) {
                        if(dataMessagePayloadDataActionNone) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // A null rich image counts as not empty, so the image stays visible and
                    // setImagePreview receives null; only an empty string hides it.
                    dataMessagePayloadDataBindRichImageVisibleGONEVISIBLE = ((dataMessagePayloadDataBindRichImageEmpty) ? (View.GONE) : (View.VISIBLE));
                    // Example: action 3 gives VISIBLE; action 0 or no payload data gives GONE.
                    dataMessagePayloadDataActionVisibleGONEVISIBLE = ((dataMessagePayloadDataActionNone) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0xc0 is color or full refresh; branch bits are 0x200, 0x800 and 0x8000 for null, and
        // 0x100, 0x400 and 0x4000 for a color string.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read color == null
            colorNull = (color) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(colorNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Parsed only on the non-null branch; a malformed string makes Color.parseColor throw
        // IllegalArgumentException.
        if ((dirtyFlags & 0x400000L) != 0) {
                // only parsed when colorSecondary is set
                colorSecondaryParseColor = Color.parseColor(colorSecondary);
        }
        // 0x4500 holds only non-null color bits, so parseColor never sees null. The three bits are
        // set together, so the 0x4100 check passes whenever this one does.
        if ((dirtyFlags & 0x4500L) != 0) {
                // only parsed when color is set
                colorParseColor = Color.parseColor(color);
                if ((dirtyFlags & 0x4100L) != 0) {
                    // The title keeps the parsed value, while body and icon use the result of
                    // ColorUtil.alpha with 80.
                    colorParseColorAlpha = ColorUtil.alpha(colorParseColor, 80);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // Example: color "#336699" gives the title 0xFF336699 and the body and icon
                // ColorUtil.alpha(0xFF336699, 80); color null gives R.color.dark for all three.
                mboundView4TextColor = ((colorNull) ? (getColorFromResource(mboundView4, R.color.dark)) : (colorParseColorAlpha));
                mboundView1TextColor = ((colorNull) ? (getColorFromResource(mboundView1, R.color.dark)) : (colorParseColor));
                mboundView2TextColor = ((colorNull) ? (getColorFromResource(mboundView2, R.color.dark)) : (colorParseColorAlpha));
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // The date follows colorSecondary alone; for example, null gives R.color.dark and
                // "#000000" gives 0xFF000000.
                mboundView3TextColor = ((colorSecondaryNull) ? (getColorFromResource(mboundView3, R.color.dark)) : (colorSecondaryParseColor));
        }
        // Image and icon are written only when the payload-data path may have changed, so a color
        // or title change does not reload the image.
        if ((dirtyFlags & 0xadL) != 0) {
            ImageBindingAdapter.setImagePreview(this.image, dataMessagePayloadDataBindRichImage);
            this.image.setVisibility(dataMessagePayloadDataBindRichImageVisibleGONEVISIBLE);
            this.mboundView4.setVisibility(dataMessagePayloadDataActionVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0xabL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataMessagePayloadNotificationTitle);
            this.mboundView1.setVisibility(dataMessagePayloadNotificationTitleVisibleGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, dataMessagePayloadNotificationBody);
            this.mboundView2.setVisibility(dataMessagePayloadNotificationBodyVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
        }
        // The date text and visibility are written only for data or a full refresh, matching where
        // they were computed.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataBindDate);
            this.mboundView3.setVisibility(dataBindDateEmptyVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.message
        flag 1 (0x2L): data.message.payload.notification
        flag 2 (0x4L): data.message.payload.data
        flag 3 (0x8L): data.message.payload
        flag 4 (0x10L): colorSecondary
        flag 5 (0x20L): data
        flag 6 (0x40L): color
        flag 7 (0x80L): null
        higher flags select the branches of the conditional expressions
    flag mapping end*/
}
