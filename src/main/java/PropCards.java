/*
 * Sets up a Swing panel that shows a sheet of card pictures, a rotate image, a base card and a
 * CardsStack drawn to the right of them. Mouse presses are checked in a fixed order. A press on
 * one of the eight sheet cards pushes that kind onto the stack. A press in the right or left
 * rotate square rotates the top card. Any other press goes to the stack's own click handling, and
 * every path repaints. Painting draws the sheet, the rotate image and the base card first, then
 * the stack over them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PropCards extends JPanel implements MouseListener 
{
  // Panel dimensions
  private static final int PANEL_WIDTH = 1400;
  private static final int PANEL_HEIGHT = 700;

  // Location and size of cards image
  private static final String CARDS_PIC = "images/cardsBig.png";
  /**
   * The sheet is drawn this far down, so every hit rectangle adds it to its location's y to match
   * where the picture appears.
   */
  private static final int Y_CARDS = 20;
  // Coordinates where card images are placed on the cards image
  private static final Point TRUE_LOC = new Point(132, 0);
  private static final Point FALSE_LOC = new Point(370, 0);
  private static final Point IMPL4_LOC = new Point(15, 211);
  private static final Point IMPL5_LOC = new Point(250, 211);
  private static final Point DISJ_LOC = new Point(488, 211);
  private static final Point EXDISJ_LOC = new Point(15, 434);
  private static final Point EQUIV_LOC = new Point(250, 434);
  private static final Point NCONJ_LOC = new Point(488, 434);
  // width and height of a card on the cards image
  private static final int CARD_PIC_LEN = 214;


  private static final String ROTATE_IM = "images/rotate.png";
  /**
   * Each rotate hit area is a ROT_LEN square starting at this point.
   */
  private static final Point RIGHT_LOC = new Point(710, 160);
  private static final Point LEFT_LOC = new Point(945, 160);
  private static final int ROT_LEN = 40;  // width and height of rotate images

  /**
   * Public because CardsStack draws each card image at this same point, covering the base card
   * drawn here.
   */
  public static final Point BASE_LOC = new Point(710, 270);

  private Font msgFont = new Font("SansSerif", Font.BOLD, 24);

  private BufferedImage cardsIm, baseIm, rotateIm;

  private CardsInfo ci;
  private CardsStack stk;


  public PropCards() {
    setBackground(Color.WHITE);

    cardsIm = loadImage(CARDS_PIC);

    ci = new CardsInfo();
    // BASE has only one image, so index 0 is the only valid choice.
    baseIm = ci.getImages(CardName.BASE).get(0);

    rotateIm = loadImage(ROTATE_IM);

    // 1020 is the stack's left edge, and its click handling ignores presses left of that x.
    stk = new CardsStack(1020);

    addMouseListener(this);
  }


  public Dimension getPreferredSize() 
  { return new Dimension(PANEL_WIDTH, PANEL_HEIGHT); }



  /**** DRAWING ****/

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2d = (Graphics2D) g;

    g2d.setFont(msgFont);

    g2d.drawImage(cardsIm, 0, Y_CARDS, null);
    g2d.drawImage(rotateIm, RIGHT_LOC.x-10, RIGHT_LOC.y-10, null);
    g2d.drawImage(baseIm, BASE_LOC.x, BASE_LOC.y, null);

    // Drawn last so the stack's card images end up on top of the base card.
    stk.draw(g2d);
  } // end of paintComponent()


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

  


  /**** MOUSE CLICKS ****/

  public void mousePressed(MouseEvent e) {
    Point clickPosn = e.getPoint();

    // Sheet cards are tested before the rotate squares, and the first match handles the press and
    // returns.
    CardName cn = clickedLeftCard(clickPosn);
    if (cn != null) {
      stk.addCard(cn);
      repaint();
      return;
    }

    if (new Rectangle(RIGHT_LOC.x, RIGHT_LOC.y, ROT_LEN, ROT_LEN).contains(clickPosn)) {
      stk.rotate(true);
      repaint();
      return;
    }

    if (new Rectangle(LEFT_LOC.x, LEFT_LOC.y, ROT_LEN, ROT_LEN).contains(clickPosn)) {
      stk.rotate(false);
      repaint();
      return;
    }

    // Reached only when no sheet card or rotate square was hit.
    stk.click(clickPosn);
    repaint();
  } // end of mousePressed()


  public CardName clickedLeftCard(Point clickPosn)
  {
    // For example, a press at (140, 30) lies inside x 132 to 345 and y 20 to 233, so it returns
    // TRUE.
    if (new Rectangle(TRUE_LOC.x, TRUE_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.TRUE;
    if (new Rectangle(FALSE_LOC.x, FALSE_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.FALSE;
    if (new Rectangle(IMPL4_LOC.x, IMPL4_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.IMPL4;
    if (new Rectangle(IMPL5_LOC.x, IMPL5_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.IMPL5;
    if (new Rectangle(DISJ_LOC.x, DISJ_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.DISJ;
    if (new Rectangle(EXDISJ_LOC.x, EXDISJ_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.EXDISJ;
    if (new Rectangle(EQUIV_LOC.x, EQUIV_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.EQUIV;
    if (new Rectangle(NCONJ_LOC.x, NCONJ_LOC.y+Y_CARDS, CARD_PIC_LEN, CARD_PIC_LEN).contains(clickPosn))
      return CardName.NCONJ;
    
    // null tells mousePressed to go on and test the other targets.
    return null;
  } // end of clickedLeftCard()


  /**
   * These handlers are empty because MouseListener requires them, and only presses are handled.
   */
  public void mouseExited(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseClicked(MouseEvent e) {}



  public static void main(String[] args) {
    JFrame frame = new JFrame("Propositional Cards");
    frame.setContentPane(new PropCards());
    // pack sizes the frame from getPreferredSize, giving a 1400 by 700 panel.
    frame.pack();

    frame.setResizable(false);  
    frame.setLocationRelativeTo(null); 

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }

} // end of PropCards class
