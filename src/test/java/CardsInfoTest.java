/*
 * Checks CardsInfo's console output by running code with System.out redirected to a buffer, so
 * both the table main prints and the messages the getters print on a bad index can be compared as
 * text.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CardsInfoTest
{
  /**
   * Runs r with System.out swapped for a UTF-8 buffer and returns what it printed; the finally
   * restores the real stream even when r throws.
   */
  static String printed(Runnable r) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream msgs = new ByteArrayOutputStream();
    System.setOut(new PrintStream(msgs, true, "UTF-8"));
    try {
      r.run();
    }
    finally {
      System.setOut(out);
    }
    return msgs.toString("UTF-8");
  }

  @Test
  public void mainPrintsOneLinePerCardName() throws Exception {
    // Splitting on \R accepts either line ending.
    String[] lines = printed(() -> CardsInfo.main(new String[0])).split("\\R");
    CardName[] names = CardName.values();
    assertEquals(names.length, lines.length);
    for (int i = 0; i < names.length; i++)
      assertTrue(lines[i], lines[i].startsWith(names[i] + ": ["));
    assertEquals("IMPL4: [(~A\u2228B) A\u2283B (~B\u2283~A), (~B\u2228C) B\u2283C (~C\u2283~B), "
                 + "(~C\u2228A) C\u2283A (~A\u2283~C)]", lines[3]);
  }

  @Test
  public void outOfRangeIndexAnswersNullWithAMessage() throws Exception {
    CardsInfo ci = new CardsInfo();
    String msgs = printed(() -> {
      assertNull(ci.getImage(CardName.BASE, 1));
      assertNull(ci.getExpr(CardName.TRUE, 3));
      assertNull(ci.getExpr(CardName.FALSE, -1));
    });
    // Dropping \r makes the expected "\n" separators match on any platform.
    assertEquals("No BASE image at index 1\nNo TRUE expr at index 3\nNo FALSE expr at index -1\n",
                 msgs.replace("\r", ""));
  }

} // end of CardsInfoTest class
