/*
 * Renders a string, here a single icon glyph, as a Drawable so that it can fill a view's compound
 * drawable slots. The constructor takes defaults for size, style and color from the theme's
 * textAppearance. It then picks a typeface by FontAwesomeType through FontAwesomeProCache and sets
 * the text from a string resource. Each setter that changes text geometry calls measureContent,
 * which rebuilds a StaticLayout fitted to the text and stores its size as the intrinsic size; a
 * later setBounds overwrites that size. draw moves to the bounds origin and paints either the
 * layout or, when a path is set, the text along that path.
 */
package com.melrolia.library.fontawesomepro;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class FontAwesomeProDrawable extends Drawable {

    /**
     * Source of the intrinsic size: measureContent sets it to the layout size, or empties it when
     * a path is used, and onBoundsChange replaces it with the bounds.
     */
    private Rect mTextBounds;
    private TextPaint mTextPaint;
    private Resources mResources;
    private Layout.Alignment mTextAlignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Null while mTextPath is set; draw uses it in all other cases.
     */
    private StaticLayout mTextLayout;
    private CharSequence mText = "";

    private Path mTextPath;

    /**
     * Colors chosen per drawable state by updateTextColors; only setTextColor assigns them.
     */
    private ColorStateList mTextColors;

    /**
     * The single attribute looked up on the theme to find its textAppearance style.
     */
    private static final int[] themeAttributes = {
            android.R.attr.textAppearance,
    };

    /**
     * Order matters: the switch in init reads index 0 as size, 1 as typeface, 2 as style and 3 as
     * color.
     */
    private static final int[] appearanceAttributes = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
    };

    public enum FontAwesomeType {
        REGULAR, LIGHT, SOLID, BRANDS
    }

    public FontAwesomeProDrawable(Context context, int stringResource, FontAwesomeType fontType) {
        init(context, stringResource, fontType);
    }

    private void init(Context context, int stringResource, FontAwesomeType fontType) {
        this.mResources = context.getResources();
        this.mTextBounds = new Rect();
        this.mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        mTextPaint.density = mResources.getDisplayMetrics().density;

        mTextPaint.setDither(true);

        ColorStateList textColor = null;
        // Raw pixel default, kept when the text appearance sets no textSize.
        int textSize = 15;
        int typefaceIndex = -1;
        int styleIndex = -1;

        // obtain a TypedArray containing the resource pointing to text appearance from theme
        TypedArray attributes = context.getTheme().obtainStyledAttributes(themeAttributes);

        // return the textAppearanceResId from the theme
        int textAppearanceResId = attributes.getResourceId(0, -1);
        // Recycled before the variable is reused for the second lookup.
        attributes.recycle();

        // if textAppearanceResId is set
        if (textAppearanceResId != -1) {
            // obtain a TypedArray object containing attributes defined in appearanceAttributes (textsize, typeface, textstyle, textcolor)
            attributes = context.obtainStyledAttributes(textAppearanceResId, appearanceAttributes);
        } else {
            // textAppearanceResId is not set
            attributes = null;
        }

        // if the text appearance was resolved
        if (attributes != null) {
            // iterate through the non-empty values in the TypedArray object
            for (int i = 0; i < attributes.getIndexCount(); i++) {
                // obtain the attribute index for the non-empty TypedArray entries
                int attr = attributes.getIndex(i);

                // read text size, typeface, style and text color from the text appearance
                switch (attr){
                    // getIndex returns a position within appearanceAttributes, so these cases
                    // follow that array's order.
                    case 0:
                        textSize = attributes.getDimensionPixelSize(attr, textSize);
                        break;
                    case 1:
                        typefaceIndex = attributes.getInt(attr, typefaceIndex);
                        break;
                    case 2:
                        styleIndex = attributes.getInt(attr, styleIndex);
                        break;
                    case 3:
                        textColor = attributes.getColorStateList(attr);
                        break;
                }
            }
            attributes.recycle();
        }

        Typeface font = null;

        // The theme color applies only if the appearance defined one; the views replace it
        // afterwards through setTextColor.
        if (textColor != null) { setTextColor(textColor);  }

        // Raw pixels, not sp; callers that use setTextSize later convert from sp.
        setRawTextSize(textSize);

        switch (fontType){
            case REGULAR:
                font = FontAwesomeProCache.get(context, "fa-regular-400.ttf");
                break;
            case LIGHT:
                font = FontAwesomeProCache.get(context, "fa-light-300.ttf");
                break;
            case SOLID:
                font = FontAwesomeProCache.get(context, "fa-solid-900.ttf");
                break;
            case BRANDS:
                font = FontAwesomeProCache.get(context, "fa-brands-400.ttf");
                break;
            default:
                font = FontAwesomeProCache.get(context, "fa-regular-400.ttf");
                break;
        }

        // styleIndex stays -1 unless the appearance sets textStyle, which sends setTypeface down
        // its plain branch.
        setTypeface(font, styleIndex);

        // The text is set last, so the final measurement uses the chosen typeface and size.
        setText(context.getString(stringResource));
    }

    public void setText(CharSequence text) {
        // A null argument becomes empty text, so measureContent always has a CharSequence to lay
        // out.
        if (text == null)  text = "";
        mText = text;
        measureContent();
    }

    public CharSequence getText() {
        return mText;
    }

    public float getTextSize() {
        return mTextPaint.getTextSize();
    }

    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSize(int unit, float size) {
        // Converts using the display metrics: 10 sp at density 3 and font scale 1 gives 30 px.
        setRawTextSize(TypedValue.applyDimension(unit, size, mResources.getDisplayMetrics()));
    }

    private void setRawTextSize(float size) {
        // No remeasure happens when the size is unchanged.
        if (size != mTextPaint.getTextSize()) {
            mTextPaint.setTextSize(size);
            measureContent();
        }
    }

    public float getTextScaleX() {
        return mTextPaint.getTextScaleX();
    }

    public void setTextScaleX(float size) {
        if (size != mTextPaint.getTextScaleX()) {
            mTextPaint.setTextScaleX(size);
            measureContent();
        }
    }

    public Layout.Alignment getTextAlign() {
        return mTextAlignment;
    }

    public void setTextAlign(Layout.Alignment align) {
        if (mTextAlignment != align) {
            mTextAlignment = align;
            measureContent();
        }
    }

    public void setTypeface(Typeface tf) {
        if (mTextPaint.getTypeface() != tf) {
            mTextPaint.setTypeface(tf);
            measureContent();
        }
    }

    /**
     * Style bits follow Typeface, with BOLD as 1 and ITALIC as 2. For example, style 3 with a
     * typeface that provides only bold gives need = 3 & ~1 = 2, so there is no fake bold, but a
     * skew of -0.25 slants the glyphs.
     */
    public void setTypeface(Typeface tf, int style) {

        boolean fakeStyle = false;
        if (style > 0) {
            Typeface createdTf;
            if (tf == null) {
                createdTf = Typeface.defaultFromStyle(style);
            } else {
                createdTf = Typeface.create(tf, style);
            }
            setTypeface(createdTf);
            // fake whatever style the typeface itself does not provide
            int typefaceStyle = createdTf != null ? createdTf.getStyle() : 0;
            int need = style & ~typefaceStyle;
            fakeStyle = (need & Typeface.BOLD) != 0;
            mTextPaint.setFakeBoldText(fakeStyle);
            mTextPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);

        } else {
            // A style of 0 or -1 clears any fake bold or skew left from an earlier call before
            // applying the typeface unchanged.
            mTextPaint.setFakeBoldText(false);
            mTextPaint.setTextSkewX(0);
            setTypeface(tf);
        }
    }

    public Typeface getTypeface() {
        return mTextPaint.getTypeface();
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList colors) {
        mTextColors = colors;
        // Applies the color for the current state immediately instead of waiting for a state
        // change.
        updateTextColors(getState());
    }

    public void setTextPath(Path path) {
        // Setting a path switches measureContent to its empty-bounds mode and switches draw to
        // drawTextOnPath.
        if (mTextPath != path) {
            mTextPath = path;
            measureContent();
        }
    }

    private void measureContent() {
        if (mTextPath != null) {
            mTextLayout = null;

            mTextBounds.setEmpty();

        } else {
            // The width is the widest line rounded up, so the layout never wraps the text. A
            // spacing multiplier of 1, no extra spacing and no font padding keep the height to the
            // lines themselves.
            double desired = Math.ceil(Layout.getDesiredWidth(mText, mTextPaint));
            mTextLayout = new StaticLayout(mText, mTextPaint, (int) desired, mTextAlignment, 1, 0, false);
            mTextBounds.set(0, 0, mTextLayout.getWidth(), mTextLayout.getHeight());
        }

        // Asks the host view to redraw with the new geometry.
        invalidateSelf();
    }

    private boolean updateTextColors(int[] state) {
        // The fallback -1, used when no state matches, is opaque white as a color.
        int color = mTextColors.getColorForState(state, -1);
        if (mTextPaint.getColor() != color) {
            mTextPaint.setColor(color);
            // Returning true tells the Drawable framework that the appearance changed and a redraw
            // is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // From this point getIntrinsicWidth and getIntrinsicHeight report the bounds, until a
        // later measureContent resets them.
        mTextBounds.set(bounds);
    }

    @Override
    public boolean isStateful() {
        return mTextColors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateTextColors(state);
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 is the Drawable convention for no intrinsic size, returned here while a path is set.
        return mTextBounds.isEmpty() ? -1 : mTextBounds.bottom - mTextBounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return mTextBounds.isEmpty() ? -1 : mTextBounds.right - mTextBounds.left;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();

        // Saved so that the translate below is undone whichever branch does the drawing.
        final int restoreTo = canvas.save();

        // ensure canvas is positioned correctly so text draws inside our bounds
        canvas.translate(bounds.left, bounds.top);

        if (mTextPath == null) {
            mTextLayout.draw(canvas);
        } else {
            // Path coordinates count from the bounds origin, because the canvas has already been
            // translated.
            canvas.drawTextOnPath(mText.toString(), mTextPath, 0, 0, mTextPaint);
        }

        canvas.restoreToCount(restoreTo);
    }

    @Override
    public void setAlpha(int alpha) {
        if (mTextPaint.getAlpha() != alpha) {
            mTextPaint.setAlpha(alpha);
        }
    }

    @Override
    public int getOpacity() {
        // Only the glyph pixels are painted, with antialiased edges, so the drawable is reported
        // as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (mTextPaint.getColorFilter() != cf) {
            mTextPaint.setColorFilter(cf);
        }
    }
}
