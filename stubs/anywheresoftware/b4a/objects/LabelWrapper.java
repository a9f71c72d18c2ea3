// Stand-in for B4A's core Label: the TextView members that teameightjustify calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper extends ConcreteViewWrapper {
    @Override
    public TextView getObject() {
        return (TextView) super.getObject();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    /** The text size in scaled pixels, as B4A gives it. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public int getWidth() {
        return getObject().getWidth();
    }
}
