/*
 * Prints the library info and version, then three results: plain space justification, and kashida
 * justification at the best and at the first position. Each result is followed by the status text
 * that its call set.
 */
package ir.SolleRen.Justify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The example: justifies a few lines of Persian text in a 300 pixel label and prints the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifyExample {
    @Test
    public void run() throws Exception {
        Host host = new Host(300);
        teameightjustify justify = host.justify;
        host.label.setText(Host.TEXT);
        System.out.println(justify._getlibraryinfo() + "\nVersion " + justify._getversion());
        System.out.println("JustifyText:\n" + justify._justifytext(host.view, Host.TEXT, false, 0.5f) + justify._statustext);
        System.out.println("JustifyTextWithKashida, best position:\n"
                + justify._justifytextwithkashida(host.view, Host.TEXT, false, 0.5f, true) + justify._statustext);
        System.out.println("JustifyTextWithKashida, first position:\n"
                + justify._justifytextwithkashida(host.view, Host.TEXT, false, 0.5f, false) + justify._statustext);
    }
}
