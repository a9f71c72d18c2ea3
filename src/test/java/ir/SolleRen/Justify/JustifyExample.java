package ir.SolleRen.Justify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The example: justifies a few lines of Persian text in a 300 pixel label and prints the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifyExample {
    static final String TEXT = "زبان فارسی یکی از زبان‌های هندواروپایی است که در ایران، افغانستان و تاجیکستان"
            + " به آن سخن می‌گویند و با الفبای عربی نوشته می‌شود. این متن برای نمایش تراز کردن است.";

    @Test
    public void run() throws Exception {
        Host host = new Host(300);
        teameightjustify justify = host.justify;
        host.label.setText(TEXT);
        System.out.println(justify._getlibraryinfo() + "\nVersion " + justify._getversion());
        System.out.println("JustifyText:\n" + justify._justifytext(host.view, TEXT, false, 0.5f) + justify._statustext);
        System.out.println("JustifyTextWithKashida, best position:\n"
                + justify._justifytextwithkashida(host.view, TEXT, false, 0.5f, true) + justify._statustext);
        System.out.println("JustifyTextWithKashida, first position:\n"
                + justify._justifytextwithkashida(host.view, TEXT, false, 0.5f, false) + justify._statustext);
    }
}
