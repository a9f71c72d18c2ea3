/*
 * Gives teameightjustify a label's text, that text's drawn width in a chosen typeface and size,
 * and the character ranges of the label's laid-out lines, read from its Layout.
 */
package ir.SolleRen.JustifySupport;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Reads and measures a label's laid-out text for teameightjustify. */
public class SolleRenJustifySupport {
    public String getText(TextView view) {
        return view.getText().toString();
    }

    /** The width in pixels of the label's text drawn in the typeface and size, the size in scaled pixels. */
    public float getTextWidth(BA ba, TextView view, Typeface typeface, float textSize) {
        // Copies the label's paint so that changing typeface and size here leaves the label's own
        // drawing untouched.
        Paint paint = new Paint(view.getPaint());
        paint.setTypeface(typeface);
        // Turns scaled pixels into pixels: a size of 16 at a scaledDensity of 2 is measured at 32
        // px.
        paint.setTextSize(textSize * view.getResources().getDisplayMetrics().scaledDensity);
        return paint.measureText(getText(view));
    }

    /** The lines that the label's current text takes; the label's layout follows each setText. */
    public int getLinesCount(TextView view) {
        return view.getLineCount();
    }

    public int getLineStart(TextView view, int line) {
        return view.getLayout().getLineStart(line);
    }

    public int getLineEnd(TextView view, int line) {
        return view.getLayout().getLineEnd(line);
    }
}
