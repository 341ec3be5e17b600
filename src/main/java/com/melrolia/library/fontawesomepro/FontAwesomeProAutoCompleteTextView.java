/*
 * Shows icon glyphs drawn from bundled icon fonts beside the text of an autocomplete text field.
 * The three-argument constructor reads the FontAwesomeProText attributes: a string resource for
 * each side, a size, a color and a font style index. It turns the size into a pixel square for the
 * bounds and then calls initDrawable. initDrawable builds one FontAwesomeProDrawable for each side
 * that names a resource and passes all four to setCompoundDrawables. The icons are fixed at
 * construction, and nothing later in this class rebuilds them.
 */
package com.melrolia.library.fontawesomepro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class FontAwesomeProAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Each side field holds a string resource id whose text is the glyph to draw; 0 means the
     * attribute was absent, so that side gets no drawable.
     */
    private int iconStart = 0;
    private int iconTop = 0;
    private int iconEnd = 0;
    private int iconBottom = 0;
    /**
     * Defaults to 10; it is used as the drawable's text size in sp and, scaled by density, as the
     * side of its bounds.
     */
    private int iconSize = 0;
    /**
     * Pixel side of the square bounds that every icon drawable receives; it is derived from
     * iconSize in the constructor.
     */
    private int iconSizeBounds = 0;
    private int iconColor = 0;
    /**
     * 0 is regular, 1 light, 2 solid and 3 brands; initDrawable maps any other value to regular.
     */
    private int iconType = 0;

    /**
     * Reads no attributes, so a view built this way from code shows no icons.
     */
    public FontAwesomeProAutoCompleteTextView(Context context) {
        super(context);
    }

    public FontAwesomeProAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FontAwesomeProAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FontAwesomeProText, 0, 0);

        iconStart = a.getResourceId(R.styleable.FontAwesomeProText_icon_start, 0);
        iconTop = a.getResourceId(R.styleable.FontAwesomeProText_icon_top, 0);
        iconEnd = a.getResourceId(R.styleable.FontAwesomeProText_icon_end, 0);
        iconBottom = a.getResourceId(R.styleable.FontAwesomeProText_icon_bottom, 0);
        iconSize = a.getInteger(R.styleable.FontAwesomeProText_icon_size, 10);
        iconColor = a.getColor(R.styleable.FontAwesomeProText_icon_color, getResources().getColor(android.R.color.black));
        iconType = a.getInteger(R.styleable.FontAwesomeProText_icon_type, 0);
        a.recycle();

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Ratio of the screen density to the 160 dpi baseline, which makes iconSize behave like
        // dp: iconSize 10 on a 480 dpi screen gives a ratio of 3.0 and iconSizeBounds of 30.
        float dpRatio = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        iconSizeBounds = (int) (iconSize * dpRatio);

        initDrawable();
    }

    private void initDrawable() {

        FontAwesomeProDrawable.FontAwesomeType type;

        switch (iconType){
            case 0:
                type = FontAwesomeProDrawable.FontAwesomeType.REGULAR;
                break;
            case 1:
                type = FontAwesomeProDrawable.FontAwesomeType.LIGHT;
                break;
            case 2:
                type = FontAwesomeProDrawable.FontAwesomeType.SOLID;
                break;
            case 3:
                type = FontAwesomeProDrawable.FontAwesomeType.BRANDS;
                break;
            default:
                type = FontAwesomeProDrawable.FontAwesomeType.REGULAR;
        }
        FontAwesomeProDrawable startDrawable = null;
        if (iconStart != 0) {
            startDrawable = new FontAwesomeProDrawable(getContext(), iconStart, type);

            // setTextSize takes sp, so at font scale 1 the glyph size matches the dp-based bounds.
            // setBounds comes last because any remeasure inside the drawable would replace the
            // bounds-based intrinsic size with the layout size.
            startDrawable.setTextSize(iconSize);
            startDrawable.setTextColor(iconColor);
            startDrawable.setBounds(0, 0, iconSizeBounds, iconSizeBounds);
        }

        FontAwesomeProDrawable topDrawable = null;
        if(iconTop != 0){
            topDrawable = new FontAwesomeProDrawable(getContext(), iconTop, type);

            topDrawable.setTextSize(iconSize);
            topDrawable.setTextColor(iconColor);
            topDrawable.setBounds(0, 0, iconSizeBounds, iconSizeBounds);
        }

        FontAwesomeProDrawable endDrawable = null;
        if(iconEnd != 0){
            endDrawable = new FontAwesomeProDrawable(getContext(), iconEnd, type);

            endDrawable.setTextSize(iconSize);
            endDrawable.setTextColor(iconColor);
            endDrawable.setBounds(0, 0, iconSizeBounds, iconSizeBounds);
        }

        FontAwesomeProDrawable bottomDrawable = null;
        if(iconBottom != 0){
            bottomDrawable = new FontAwesomeProDrawable(getContext(), iconBottom, type);

            bottomDrawable.setTextSize(iconSize);
            bottomDrawable.setTextColor(iconColor);
            bottomDrawable.setBounds(0, 0, iconSizeBounds, iconSizeBounds);
        }
        // setCompoundDrawables takes left, top, right and bottom, and uses the bounds already set
        // on each drawable, so the start and end icons fill the left and right slots; a null slot
        // stays empty.
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }
}
