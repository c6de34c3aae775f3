import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class CardsStack 
{
  /**
   * This is the capacity of the cards array. Adds beyond it are dropped with a message.
   */
  private static final int MAX_CARDS = 14;  

  // The stack sits on an imaginary base line
  private static final int STACK_BASE = 590;
  /**
   * Icon offsets are measured from the top-left corner of a box, and each icon is an ICON_LEN
   * square.
   */
  private static final Point UP_LOC = new Point(236, 6);
  private static final Point DOWN_LOC = new Point(259, 6);
  private static final Point EXIT_LOC = new Point(285, 6);
  private static final int ICON_LEN = 20;


  private Font msgFont = new Font("SansSerif", Font.BOLD, 24);
  private Font smallMsgFont = new Font("SansSerif", Font.BOLD, 16);

  private int xLeft;
  private CardsInfo ci;
  private BufferedImage cardBox;
  private int boxHeight, boxWidth;

  /**
   * Only cards[0..numCards-1] are filled. Index 0 is the bottom of the stack, numCards-1 is the
   * top, and the slots above are null.
   */
  private Card[] cards;
  private int numCards;


  public CardsStack(int xLeft) {
    cards = new Card[MAX_CARDS];
    numCards = 0;
    this.xLeft = xLeft;
    ci = new CardsInfo();
    cardBox = loadImage("images/cardBox.png");
    // The box image must load, because its size sets both the drawing layout and the click areas.
    boxHeight = cardBox.getHeight();
    boxWidth = cardBox.getWidth();
  }


  public void addCard(CardName cn) {
    if (numCards < MAX_CARDS) {
      cards[numCards] = new Card(cn);
      numCards++;
    }
    else 
      System.out.println("Max stack size reached (" + MAX_CARDS + ")");
  }



  /**
   * true rotates the top card right and false rotates it left. An empty stack is left unchanged.
   */
  public void rotate(boolean isRightRotation) {
    if (numCards == 0)
      return;

    // Affect the rotation of the card on the top of the stack. 
    if (isRightRotation)
      cards[numCards-1].rotateRight();
    else 
      cards[numCards-1].rotateLeft();
  } // end of rotate()



  /**** DRAWING ****/

  public void draw(Graphics2D g2d) {
    // Draw the left, right and bottom sides of the box containing the stack
    g2d.setColor(Color.BLUE);
    g2d.setStroke(new BasicStroke(5));
    g2d.draw(new Line2D.Float(xLeft, 630, xLeft+340, 630));
    g2d.draw(new Line2D.Float(xLeft, 70, xLeft, 630));
    g2d.draw(new Line2D.Float(xLeft+340, 70, xLeft+340, 630));
  
    // Write the name of the stack below the box
    g2d.setColor(Color.BLACK);
    g2d.setFont(msgFont);
    g2d.drawString("Cards Stack", xLeft+190, 660);

    g2d.setFont(smallMsgFont);


    // Draw the cards expressions upwards from the bottom side of the box
    for (int i = 0; i < numCards; i++) 
      drawBox(g2d, cards[i].getCardName(), cards[i].getExprIndex(), i);
    // Draw the card images over the base card, bottom of the stack first
    for (int i = 0; i < numCards; i++) 
      g2d.drawImage(ci.getImage(cards[i].getCardName(), cards[i].getExprIndex()), PropCards.BASE_LOC.x, PropCards.BASE_LOC.y, null);
  } // end of draw()


  // A box contains a card expression and icons for up, down, exit operations
  private void drawBox(Graphics2D g2d, CardName cn, int exprIdx, int row)
  {
    // Rows stack upwards from STACK_BASE. For example, with boxHeight 30, row 2 sits at y 590 -
    // 2*35 = 520.
    int yPosn = STACK_BASE - row * (boxHeight + 5);
    g2d.drawImage(cardBox, xLeft+10, yPosn, null);
    // Puts the text baseline two thirds of the way down the box.
    g2d.drawString(ci.getExpr(cn, exprIdx), xLeft+25, yPosn + 2*boxHeight/3);
  } // end of drawBox



  /**** MOUSE CLICKS ****/

  public void click(Point clickPosn) 
  {
    // Clicks left of the stack's frame can never hit a box.
    if (clickPosn.x < xLeft)
      return;  

    // drawing starts from bottom of stack

    Rectangle bounds;
    // Boxes do not overlap, so the first hit is the only one, and the loop stops there.
    for (int i = 0; i < numCards; i++) {
      bounds = idx2Rect(i); // rectangle for the box at index i
      if (bounds.contains(clickPosn)) {
        checkBoxIcons(clickPosn, bounds, i);
        break;
      }
    }
  }


  private Rectangle idx2Rect(int idx)
  // Convert i'th expression index to a box rectangle
  { 
    // This must use the same formula as drawBox so that click areas line up with the drawn boxes.
    int yPosn = STACK_BASE - idx * (boxHeight + 5);
    return new Rectangle(xLeft + 10, yPosn, boxWidth, boxHeight);
  } 


  /**
   * At most one icon acts per click. Up and down swap with a neighbour, and exit removes the card.
   */
  private void checkBoxIcons(Point clickPosn, Rectangle bounds, int idx)
  /* Check to see if any of the three icons in the box at index idx
     inside the clicked area at clickPosn? The bounds is the 
     enclosing rectangle for the box.
  */
  {
    // test for up location click
    if (new Rectangle(bounds.x+UP_LOC.x, bounds.y+UP_LOC.y,
                                           ICON_LEN, ICON_LEN).contains(clickPosn)) {
      if (idx < numCards-1) {  // not already top of stack
        Card tmp = cards[idx];
        cards[idx] = cards[idx+1];
        cards[idx+1] = tmp;
      }
    }
    // test for down location click
    else if (new Rectangle(bounds.x+DOWN_LOC.x, bounds.y+DOWN_LOC.y,
                                           ICON_LEN, ICON_LEN).contains(clickPosn)) {
      if (idx > 0) {  // not already at bottom of stack
        Card tmp = cards[idx];
        cards[idx] = cards[idx-1];
        cards[idx-1] = tmp;
      }
    }
    // test for exit location click
    else if (new Rectangle(bounds.x+EXIT_LOC.x, bounds.y+EXIT_LOC.y,
                                           ICON_LEN, ICON_LEN).contains(clickPosn)) {
      // Later cards shift down one slot, then the old top slot is cleared. numCards is decremented
      // last, so the loop still uses the old count.
      cards[idx] = null;
      if (idx < numCards-1) {  // not thrown from top of stack, so copy cards down
        for(int i=idx; i < numCards-1; i++)
          cards[i] = cards[i+1];
        cards[numCards-1] = null;
      }
      numCards--;
    }
  } // end of checkBoxIcons()


  private BufferedImage loadImage(String fnm)
  // Load an image from fnm
  {
    BufferedImage img = null;
    try {
      img = ImageIO.read( this.getClass().getResource(fnm) );
    }
    catch (Exception e) {
      System.out.println("Could not load " + fnm);
    }
    return img;
  } 


  


} // end of CardsStack class
