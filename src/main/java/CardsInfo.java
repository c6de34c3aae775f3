/*
 * Builds two lookup tables keyed by CardName, one of card images read from the classpath and one
 * of expression strings. Each group's images and expressions are stored in the same order, so an
 * index such as a Card's expression index picks a matching pair from both tables. The constructor
 * fills both tables once, and callers then fetch a whole list or one entry by card kind and index.
 * A request for an index out of range prints a message and returns null. An image that fails to
 * load is stored as null and construction carries on. The main method prints every kind's
 * expression list as a quick check.
 */
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

public class CardsInfo 
{
  // Symbols used for operations
  private static final String NOT = Character.toString('\u007E');
  private static final String AND = Character.toString('\u2227');
  private static final String OR = Character.toString('\u2228');
  private static final String EQUIV = Character.toString('\u2261');
  private static final String NEQUIV = Character.toString('\u2262');
  private static final String IMPLY = Character.toString('\u2283');
  private static final String NCONJ = Character.toString('\u007C'); // uses a vertical bar as the nonconjunction operand symbol

  // Directory containing the images of all the cards
  private static final String CARDS_DIR = "images/";

  // Each group of card has several card images and corresponding string expressions
  // The images are ordered in such a way that when the card image is rotated right,
  // the corresponding expression transforms in the expected way too
  // For example, when card at index 0 in FALSE group is rotated right,
  // the corresponding FALSE expression changes from (~A) to (~B)

  private static final String[] BASE_IM = { "card1Base.png" };
  /**
   * BASE has a single entry, so only index 0 is in range for it; index 1 or 2 makes getImage and
   * getExpr print a message and return null.
   */
  private static final String[] BASE_EXPRS = { " " };

  /**
   * Each name here lines up with the expression at the same position in TRUE_EXPRS.
   */
  private static final String[] TRUE_IM = { "card20True.png", "card21True.png", "card22True.png" };
  private static final String[] TRUE_EXPRS = { "A", "B", "C" };
  
  private static final String[] FALSE_IM = { "card30False.png", "card31False.png", "card32False.png" };
  private static final String[] FALSE_EXPRS = { NOT + "A", NOT + "B", NOT + "C" };

  private static final String[] IMPL4_IM = { "card40Impl.png", "card41Impl.png", "card42Impl.png" };
  /**
   * Each entry is one display string joined from the operator constants; moving to the next entry
   * replaces A,B with B,C, then with C,A.
   */
  private static final String[] IMPL4_EXPRS = 
    { "(" + NOT + "A" + OR + "B) A" + IMPLY + "B (" + NOT + "B" + IMPLY + NOT + "A)",
      "(" + NOT + "B" + OR + "C) B" + IMPLY + "C (" + NOT + "C" + IMPLY + NOT + "B)",
      "(" + NOT + "C" + OR + "A) C" + IMPLY + "A (" + NOT + "A" + IMPLY + NOT + "C)" };

  private static final String[] IMPL5_IM = { "card50Impl.png", "card51Impl.png", "card52Impl.png" };
  private static final String[] IMPL5_EXPRS = 
    { "(A" + OR + NOT + "B) B" + IMPLY + "A (" + NOT + "A" + IMPLY + NOT + "B)",
      "(B" + OR + NOT + "C) C" + IMPLY + "B (" + NOT + "B" + IMPLY + NOT + "C)",
      "(C" + OR + NOT + "A) A" + IMPLY + "C (" + NOT + "C" + IMPLY + NOT + "A)" };

  private static final String[] DISJ_IM = { "card60Disj.png", "card61Disj.png", "card62Disj.png" };
  private static final String[] DISJ_EXPRS = 
    { "(" + NOT + "A" + IMPLY + "B) A" + OR + "B (" + NOT + "B" + IMPLY + "A)",
      "(" + NOT + "B" + IMPLY + "C) B" + OR + "C (" + NOT + "C" + IMPLY + "B)",
      "(" + NOT + "C" + IMPLY + "A) C" + OR + "A (" + NOT + "A" + IMPLY + "C)" };

  private static final String[] EX_DISJ_IM = { "card70ExDisj.png", "card71ExDisj.png", "card72ExDisj.png" };
  private static final String[] EX_DISJ_EXPRS = 
    { "A" + NEQUIV + "B (" + NOT + "A" + EQUIV + "B)(A" + EQUIV + NOT + "B)(" + NOT + "A" + NEQUIV + NOT + "B)",    
      "B" + NEQUIV + "C (" + NOT + "B" + EQUIV + "C)(B" + EQUIV + NOT + "C)(" + NOT + "B" + NEQUIV + NOT + "C)",
      "C" + NEQUIV + "A (" + NOT + "C" + EQUIV + "A)(C" + EQUIV + NOT + "A)(" + NOT + "C" + NEQUIV + NOT + "A)" };

  private static final String[] EQUIV_IM = { "card80Equiv.png", "card81Equiv.png", "card82Equiv.png" };
  private static final String[] EQUIV_EXPRS = 
    { "A" + EQUIV + "B (" + NOT + "A" + EQUIV + NOT + "B)(A" + NEQUIV + NOT + "B)(" + NOT + "A" + NEQUIV + "B)",    
      "B" + EQUIV + "C (" + NOT + "B" + EQUIV + NOT + "C)(B" + NEQUIV + NOT + "C)(" + NOT + "B" + NEQUIV + "C)",
      "C" + EQUIV + "A (" + NOT + "C" + EQUIV + NOT + "A)(C" + NEQUIV + NOT + "A)(" + NOT + "C" + NEQUIV + "A)" };
  
  private static final String[] NCONJ_IM = { "card90NConj.png", "card91NConj.png", "card92NConj.png" };
  private static final String[] NCONJ_EXPRS = 
    { "A" + NCONJ + "B (A" + IMPLY + NOT + "B)(" + NOT + "A" + OR + NOT + "B)(B" + IMPLY + NOT + "A)",
      "B" + NCONJ + "C (B" + IMPLY + NOT + "C)(" + NOT + "B" + OR + NOT + "C)(C" + IMPLY + NOT + "B)",
      "C" + NCONJ + "A (C" + IMPLY + NOT + "A)(" + NOT + "C" + OR + NOT + "A)(A" + IMPLY + NOT + "C)" };

  /**
   * Both maps are filled in the constructor, so every lookup after construction finds its data.
   */
  private HashMap<CardName, List<BufferedImage>> cardImages = new HashMap<CardName, List<BufferedImage>>();
  private HashMap<CardName, List<String>> cardExprs;

  /**
   * All nine CardName values get an entry in both maps, so getImages and getExprs never return a
   * null list for a non-null kind.
   */
  public CardsInfo() {
    // Load the images for each group of cards
    cardImages.put(CardName.BASE, loadImages(BASE_IM));
    cardImages.put(CardName.TRUE, loadImages(TRUE_IM));
    cardImages.put(CardName.FALSE, loadImages(FALSE_IM));
    cardImages.put(CardName.IMPL4, loadImages(IMPL4_IM));
    cardImages.put(CardName.IMPL5, loadImages(IMPL5_IM));
    cardImages.put(CardName.DISJ, loadImages(DISJ_IM));
    cardImages.put(CardName.EXDISJ, loadImages(EX_DISJ_IM));
    cardImages.put(CardName.EQUIV, loadImages(EQUIV_IM));
    cardImages.put(CardName.NCONJ, loadImages(NCONJ_IM));
 
    // Collect the expressions for each group of cards
    cardExprs = new HashMap<CardName, List<String>>();

    // Arrays.asList gives a fixed-size view backed by the array, so calling add or remove on a
    // returned list throws UnsupportedOperationException.
    cardExprs.put(CardName.BASE, Arrays.asList(BASE_EXPRS));
    cardExprs.put(CardName.TRUE, Arrays.asList(TRUE_EXPRS));
    cardExprs.put(CardName.FALSE, Arrays.asList(FALSE_EXPRS));
    cardExprs.put(CardName.IMPL4, Arrays.asList(IMPL4_EXPRS));
    cardExprs.put(CardName.IMPL5, Arrays.asList(IMPL5_EXPRS));
    cardExprs.put(CardName.DISJ, Arrays.asList(DISJ_EXPRS));
    cardExprs.put(CardName.EXDISJ, Arrays.asList(EX_DISJ_EXPRS));
    cardExprs.put(CardName.EQUIV, Arrays.asList(EQUIV_EXPRS));
    cardExprs.put(CardName.NCONJ, Arrays.asList(NCONJ_EXPRS));
  }


  /**
   * Returns the stored list itself, so a change made by a caller is seen by every later lookup.
   */
  public List<BufferedImage> getImages(CardName cn)
  { return cardImages.get(cn);  }


  // An image within a list of images
  public BufferedImage getImage(CardName cn, int i)
  {
    // cn must not be null: a null key gives a null list, and the size call below then throws a
    // NullPointerException.
    List<BufferedImage> imList = cardImages.get(cn);
    // For example, TRUE has 3 images, so indices 0 to 2 pass and index 3 falls to the message
    // branch.
    if ((i >= 0) && (i < imList.size()))
      return imList.get(i);
    else {
      System.out.println("No " + cn + " image at index " + i);
      return null;
    }
  }


  public List<String> getExprs(CardName cn)
  { return cardExprs.get(cn); } 


  // An expression within a list of expressions
  public String getExpr(CardName cn, int i)
  { 
    // Uses the same range check as getImage, so an index valid for a kind's images is valid for
    // its expressions too.
    List<String> exprStrs = cardExprs.get(cn);
    if ((i >= 0) && (i < exprStrs.size()))
      return exprStrs.get(i);
    else {
      System.out.println("No " + cn + " expr at index " + i);
      return null;
    }
  }


  private ArrayList<BufferedImage> loadImages(String[] fnames)
  // Load the images listed in fnames[]
  {  // Prefix each image filename with CARDS_DIR
    // Images are added in the order of fnames, which keeps image index i matched to expression
    // index i.
    ArrayList<BufferedImage> imList = new ArrayList<BufferedImage>(); 
    for (int i = 0; i < fnames.length; i++) 
      imList.add( loadImage(CARDS_DIR + fnames[i]) );
    return imList;
  } // end of loadImages()


  private BufferedImage loadImage(String fnm)
  // Load an image from fnm
  {
    BufferedImage img = null;
    try {
      // With a relative name, getResource looks the file up beside this class on the classpath; a
      // missing file gives a null URL, ImageIO.read then throws, and the catch leaves img null.
      img = ImageIO.read( this.getClass().getResource(fnm) );
    }
    catch (Exception e) {
      System.out.println("Could not load " + fnm);
    }
    return img;
  } 


  /**
   * Each kind's list is printed through List.toString, for example "TRUE: [A, B, C]".
   */
  public static void main(String[] args) {
    CardsInfo ci = new CardsInfo();
    for (CardName cn : CardName.values())
      System.out.println(cn + ": " + ci.getExprs(cn));
  } 

}
