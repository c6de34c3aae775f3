import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/**
 * Clicks the panel where a user would and reads CardsStack's private state by reflection.
 */
public class PropCardsTest
{
  // centres of the card areas on the cards picture, in CardName order from TRUE
  private static final int[][] CARD_AT = { {239, 127}, {477, 127}, {122, 338}, {357, 338},
                                           {595, 338}, {122, 561}, {357, 561}, {595, 561} };
  private static final int ROTATE_RIGHT_X = 730, ROTATE_LEFT_X = 965, ROTATE_Y = 180;
  // icon centres in a stack box: the box's x is 1030, its y 590 - row*35
  private static final int UP_X = 1276, DOWN_X = 1299, EXIT_X = 1325;

  private PropCards panel;

  @Before
  public void setUp() {
    panel = new PropCards();
  }

  private void press(int x, int y) {
    panel.mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
  }

  private void addCard(CardName cn) {
    int[] at = CARD_AT[cn.ordinal() - 1];
    press(at[0], at[1]);
  }

  private void pressIcon(int iconX, int row) {
    press(iconX, 590 - row*35 + 16);
  }

  private Object stackField(String name) throws Exception {
    Field stkField = PropCards.class.getDeclaredField("stk");
    stkField.setAccessible(true);
    Field f = CardsStack.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(stkField.get(panel));
  }

  // "NAME (exprIdx)" for each card, bottom first
  private String stack() throws Exception {
    Card[] cards = (Card[]) stackField("cards");
    int numCards = (Integer) stackField("numCards");
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < numCards; i++)
      sb.append(i == 0 ? "" : ", ").append(cards[i].getCardName()).append(" (").append(cards[i].getExprIndex()).append(")");
    for (int i = numCards; i < cards.length; i++)
      assertNull("slot above the top", cards[i]);
    return sb.toString();
  }


  @Test
  public void clickingACardAddsItOnTopAndAMissOrA15thAddsNothing() throws Exception {
    for (CardName cn : CardName.values())
      if (cn != CardName.BASE)
        addCard(cn);
    press(50, 50);   // between the cards
    assertEquals("TRUE (0), FALSE (0), IMPL4 (0), IMPL5 (0), DISJ (0), EXDISJ (0), EQUIV (0), NCONJ (0)", stack());

    for (int i = 0; i < 6; i++)
      addCard(CardName.TRUE);
    addCard(CardName.FALSE);   // the 15th
    assertEquals(14, stackField("numCards"));
    assertTrue(stack().endsWith("NCONJ (0), TRUE (0), TRUE (0), TRUE (0), TRUE (0), TRUE (0), TRUE (0)"));
  }

  @Test
  public void rotateAreasTurnOnlyTheTopCardAndWrap() throws Exception {
    press(ROTATE_LEFT_X, ROTATE_Y);   // empty stack
    assertEquals("", stack());

    addCard(CardName.DISJ);
    addCard(CardName.IMPL4);
    press(ROTATE_LEFT_X, ROTATE_Y);
    assertEquals("DISJ (0), IMPL4 (2)", stack());
    press(ROTATE_RIGHT_X, ROTATE_Y);   // 2 wraps to 0
    press(ROTATE_RIGHT_X, ROTATE_Y);
    assertEquals("DISJ (0), IMPL4 (1)", stack());
  }

  @Test
  public void upAndDownIconsSwapWithTheNeighbourButNotPastTheEnds() throws Exception {
    addCard(CardName.TRUE);
    addCard(CardName.FALSE);
    addCard(CardName.EQUIV);
    pressIcon(UP_X, 2);     // already on top
    pressIcon(DOWN_X, 0);   // already at the bottom
    assertEquals("TRUE (0), FALSE (0), EQUIV (0)", stack());

    pressIcon(UP_X, 0);
    assertEquals("FALSE (0), TRUE (0), EQUIV (0)", stack());
    pressIcon(DOWN_X, 2);
    assertEquals("FALSE (0), EQUIV (0), TRUE (0)", stack());
    press(1100, 590 + 16);  // on the box, off its icons
    assertEquals("FALSE (0), EQUIV (0), TRUE (0)", stack());
  }

  @Test
  public void exitIconTakesTheCardOutAndTheCardsAboveShiftDown() throws Exception {
    addCard(CardName.TRUE);
    addCard(CardName.FALSE);
    addCard(CardName.DISJ);
    addCard(CardName.NCONJ);
    pressIcon(EXIT_X, 1);
    assertEquals("TRUE (0), DISJ (0), NCONJ (0)", stack());
    pressIcon(EXIT_X, 2);   // the top card
    assertEquals("TRUE (0), DISJ (0)", stack());
    pressIcon(EXIT_X, 2);   // above the top: no box there
    assertEquals("TRUE (0), DISJ (0)", stack());
  }

  @Test
  public void panelPaintsACardOfEachKindWithEveryImageAndExpression() throws Exception {
    BufferedImage im = new BufferedImage(1400, 700, BufferedImage.TYPE_INT_RGB);
    assertEquals("", CardsInfoTest.printed(() -> {
      panel = new PropCards();
      for (CardName cn : CardName.values())
        if (cn != CardName.BASE)
          addCard(cn);
      panel.setSize(panel.getPreferredSize());
      Graphics2D g2d = im.createGraphics();
      panel.paint(g2d);
      g2d.dispose();
    }));
    // the top box (row 7) and the card over the base are painted, not left white
    assertNotEquals(0xFFFFFF, im.getRGB(1035, 590 - 7*35 + 2) & 0xFFFFFF);
    assertNotEquals(0xFFFFFF, im.getRGB(720, 280) & 0xFFFFFF);
  }

} // end of PropCardsTest class
