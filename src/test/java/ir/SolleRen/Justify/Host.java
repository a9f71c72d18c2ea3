/*
 * Builds the tests' host: a Robolectric activity holding a label of fixed pixel width, a view
 * wrapper around that label, and a teameightjustify initialized with a BA for the activity.
 */
package ir.SolleRen.Justify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import org.robolectric.Robolectric;

/** The B4A app's part: an activity with a laid-out label of fixed width, its BA, and the class initialized. */
class Host {
    /**
     * Long enough to wrap over several lines in a 300 px label.
     */
    static final String TEXT = "زبان فارسی یکی از زبان‌های هندواروپایی است که در ایران، افغانستان و تاجیکستان"
            + " به آن سخن می‌گویند و با الفبای عربی نوشته می‌شود. این متن برای نمایش تراز کردن است.";
    final TextView label;
    final ConcreteViewWrapper view = new ConcreteViewWrapper();
    final teameightjustify justify = new teameightjustify();

    Host(int width) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        label = new TextView(activity);
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(label, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(layout);
        // Runs the main looper's pending work so that the layout pass gives the label its width
        // before anything measures it.
        shadowOf(Looper.getMainLooper()).idle();
        view.setObject(label);
        justify._initialize(new BA(null, activity, null, "b4a.example.main"));
    }
}
