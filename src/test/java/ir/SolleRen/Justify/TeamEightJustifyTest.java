/*
 * Tests teameightjustify on real layout: native graphics mode makes Robolectric measure and break
 * text as Android does, and each test gets a fresh 300 px label. Results are split on newlines and
 * must give the input back once the added spaces or kashidas (U+0640) are removed.
 */
package ir.SolleRen.Justify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamEightJustifyTest {
    private static final String TEXT = Host.TEXT;
    private Host host;
    private teameightjustify justify;

    @Before
    public void setUp() throws Exception {
        host = new Host(300);
        justify = host.justify;
    }

    /** Whether the line fits on one line of the label, and its width then. */
    private float fittingWidth(String line) {
        host.label.setText(line);
        assertEquals(line, 1, host.label.getLineCount());
        return host.label.getPaint().measureText(line);
    }

    @Test
    public void justifyTextWidensLinesButShortAndLastOnes() throws Exception {
        // The label gets its own text first, to show that justifying leaves that text as it was.
        host.label.setText("own text");
        // Two copies of the text around a one-word line; each copy takes three lines at 300 px,
        // which gives seven in all.
        String text = TEXT + "\nکوتاه\n" + TEXT;
        String[] lines = justify._justifytext(host.view, text, false, 0.5f).split("\n");
        assertEquals("own text", host.label.getText().toString());
        assertTrue(justify._statustext, justify._statustext.matches("7 Lines justified in [0-9.]+ seconds"));
        assertEquals(7, lines.length);
        // Collapsing runs of spaces gives back the text, so only spaces were added.
        assertEquals(text, String.join(" ", lines).replaceAll(" +", " ").replace(" کوتاه ", "\nکوتاه\n"));
        assertEquals("کوتاه", lines[3]);
        assertEquals(justify._getline(7), lines[6]);
        assertTrue(lines[0].contains("  "));
        // The first line is widened to over 280 of the 300 px.
        assertTrue(fittingWidth(lines[0]) > 280);
    }

    @Test
    public void justifyTextWithKashidaOnlyAddsKashidas() throws Exception {
        for (boolean best : new boolean[] {true, false}) {
            String[] lines = justify._justifytextwithkashida(host.view, TEXT, false, 0.5f, best).split("\n");
            assertTrue(lines[0].contains("\u0640") && lines[1].contains("\u0640"));
            assertTrue(justify._statustext, justify._statustext.startsWith(lines.length + " Lines justified in "));
            fittingWidth(lines[1]);
            // Without kashidas the joined lines are the text again, so nothing else changed.
            assertEquals(TEXT, String.join(" ", lines).replace("\u0640", ""));
        }
    }

    @Test
    public void insertKashidaAndJustifyWords() throws Exception {
        // The best position here puts the kashida before the final letter; the first position puts
        // it after the first letter.
        assertEquals("فارسـی", justify._insertkashidaatbestposition("فارسی", "\u0640"));
        assertEquals("فـارسی", justify._insertkashidaatfirstposition("فارسی", "\u0640"));
        assertEquals("زبـان فارسـی", justify._justifywords("زبان فارسی", true, "\u0640"));
        assertEquals(2, justify._justifiedwordcount);
    }

    @Test
    public void storeLinesAndGetLine() throws Exception {
        host.label.setText(TEXT);
        justify._storelines(host.label);
        assertEquals(host.label.getLineCount(), justify._getlinecount());
        assertTrue(justify._getlinecount() > 1);
        StringBuilder joined = new StringBuilder(justify._getline(1));
        // Joining the stored lines on single spaces rebuilds the text, so each stored line leaves
        // out the space it broke at.
        for (int i = 2; i <= justify._getlinecount(); i++) joined.append(' ').append(justify._getline(i));
        assertEquals(TEXT, joined.toString());
    }

    @Test
    public void removeExtraSpacesAndKashidasBringALineBackToOneLine() throws Exception {
        host.label.setText(TEXT);
        justify._storelines(host.label);
        String line = justify._getline(1);
        LabelWrapper label = new LabelWrapper();
        label.setObject(host.label);
        label.setText(line.replace(" ", "   "));
        // The spaces are tripled, and _removeextraspaces must bring the line back onto one label
        // line without losing any word gap.
        String spaced = justify._removeextraspaces(label);
        fittingWidth(spaced);
        assertEquals(line, spaced.replaceAll(" +", " "));
        // Four kashidas per word; _removeextrakashidas keeps at least one and still makes the line
        // fit.
        label.setText(justify._justifywords(line, true, "\u0640\u0640\u0640\u0640"));
        String stretched = justify._removeextrakashidas(label);
        assertTrue(stretched.contains("\u0640"));
        fittingWidth(stretched);
        assertEquals(line, stretched.replace("\u0640", ""));
    }

    @Test
    public void replaceRepeatAndFindNextWordStart() throws Exception {
        // The third argument is the searched string and matches case-insensitively; false replaces
        // the first match and true the last, and no match leaves the text unchanged.
        assertEquals("aXcabc", justify._replaceoccurrence("aBcabc", "X", "b", false));
        assertEquals("abcaXc", justify._replaceoccurrence("abcaBc", "X", "b", true));
        assertEquals("abc", justify._replaceoccurrence("abc", "X", "d", true));
        assertEquals("ababab", justify._repeatstring("ab", 3));
        assertEquals(4, justify._findnextwordstart("ab  cd  ef", 2));
        assertEquals(0, justify._findnextwordstart("ab  cd  ef", 6));
    }

    @Test
    public void versionAndLibraryInfo() throws Exception {
        assertEquals(1.0f, justify._getversion(), 0f);
        assertTrue(justify._getlibraryinfo().startsWith("This library is provided by"));
    }

    @Test
    public void bestPositionWeighsTheLetterAndItsNeighbours() throws Exception {
        // Each pair is a word and where the kashida must go, which depends on the letter and its
        // neighbours.
        String[][] cases = {
            {"تبر", "تبـر"}, {"تبی", "تبـی"}, {"تبیر", "تـبیر"}, {"کمه", "کمـه"}, {"کمهم", "کـمهم"},
            {"تبد", "تبـد"}, {"تکک", "تکـک"}, {"تبا", "تبـا"}, {"بتلا", "بتـلا"}, {"تبع", "تبـع"}, {"تبو", "تبـو"}};
        for (String[] c : cases) assertEquals(c[0], c[1], justify._insertkashidaatbestposition(c[0], "\u0640"));
    }

    @Test
    public void hamzaAndLettersWithNoJoiningNeighbourTakeNoKashida() throws Exception {
        // A hamza, a lone letter, a non-joining letter and a letter beside punctuation leave no
        // joining pair, so both methods return the word as it is.
        for (String word : new String[] {"ءا", "ب", "از", "ب!"}) {
            assertEquals(word, justify._insertkashidaatbestposition(word, "\u0640"));
            assertEquals(word, justify._insertkashidaatfirstposition(word, "\u0640"));
        }
    }

    @Test
    public void existingKashidaIsReplacedByTheNewOnes() throws Exception {
        // A kashida already in the word is replaced by the given string, not added to.
        assertEquals("زبــان", justify._insertkashidaatbestposition("زبـان", "\u0640\u0640"));
        assertEquals("زبــان", justify._insertkashidaatfirstposition("زبـان", "\u0640\u0640"));
    }

    @Test
    public void justifyLastLineWidensItAndAOneWordLineIsLeftAlone() throws Exception {
        // With the last-line flag on, the last line is widened too and must still fit on one line.
        String[] lines = justify._justifytext(host.view, TEXT, true, 0f).split("\n");
        assertTrue(lines[lines.length - 1].contains("  "));
        fittingWidth(lines[lines.length - 1]);
        // A one-word text cannot be widened by spaces and comes back with a trailing newline.
        assertEquals("سلام\n", justify._justifytext(host.view, "سلام", true, 0f));
    }
}
