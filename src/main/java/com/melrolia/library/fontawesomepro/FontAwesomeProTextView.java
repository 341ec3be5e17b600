/*
 * Draws the view's own text in one of the bundled icon typefaces, so the text itself is the glyph.
 * Only icon_type is read, and the typeface is applied once at construction.
 */
package com.melrolia.library.fontawesomepro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontAwesomeProTextView extends AppCompatTextView {

    /**
     * 0 is regular, 1 light, 2 solid and 3 brands; other values use regular.
     */
    private int iconType = 0;

    /**
     * Reads no attributes, so it keeps the default typeface.
     */
    public FontAwesomeProTextView(Context context) {
        super(context);
    }

    public FontAwesomeProTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FontAwesomeProTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FontAwesomeProText, 0, 0);

        iconType = a.getInteger(R.styleable.FontAwesomeProText_icon_type, 0);
        a.recycle();

        initTextView();
    }

    private void initTextView() {
        // Each case passes a font file name to FontAwesomeProCache.get and applies the typeface it
        // returns, using the same mapping as the drawable-based views.
        switch (iconType){
            case 0:
                this.setTypeface(FontAwesomeProCache.get(getContext(), "fa-regular-400.ttf"));
                break;
            case 1:
                this.setTypeface(FontAwesomeProCache.get(getContext(), "fa-light-300.ttf"));
                break;
            case 2:
                this.setTypeface(FontAwesomeProCache.get(getContext(), "fa-solid-900.ttf"));
                break;
            case 3:
                this.setTypeface(FontAwesomeProCache.get(getContext(), "fa-brands-400.ttf"));
                break;
            default:
                this.setTypeface(FontAwesomeProCache.get(getContext(), "fa-regular-400.ttf"));
        }
    }
}
