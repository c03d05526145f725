// Stand-in for the media library's Cue (renamed package): one subtitle cue's text or bitmap and its layout.
package text;

import android.graphics.Bitmap;
import android.text.Layout;

import player.Bundleable;

/**
 * No equals or hashCode here, so two cues with the same fields are unequal; the library's Cue
 * compares cues field by field.
 */
public final class Cue implements Bundleable {
    public static final String FIELD_TEXT = "0";
    public static final String FIELD_TEXT_ALIGNMENT = "1";
    public static final String FIELD_MULTI_ROW_ALIGNMENT = "2";
    public static final String FIELD_BITMAP = "3";
    public static final String FIELD_LINE = "4";
    public static final String FIELD_LINE_TYPE = "5";
    public static final String FIELD_LINE_ANCHOR = "6";
    public static final String FIELD_POSITION = "7";
    public static final String FIELD_POSITION_ANCHOR = "8";
    public static final String FIELD_TEXT_SIZE_TYPE = "9";
    public static final String FIELD_TEXT_SIZE = "a";
    public static final String FIELD_SIZE = "b";
    public static final String FIELD_BITMAP_HEIGHT = "c";
    public static final String FIELD_WINDOW_COLOR = "d";
    public static final String FIELD_WINDOW_COLOR_SET = "e";
    public static final String FIELD_VERTICAL_TYPE = "f";
    public static final String FIELD_SHEAR_DEGREES = "g";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Unlike the library's Cue, this takes any mix of text and bitmap and keeps the text as given.
     * The library needs exactly one of text or bitmap, and stores the text as a spanned copy or a
     * plain string.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
