/**
 * Holds one card's kind and which of its three expressions is showing; rotating right steps the
 * index forward and rotating left steps it back, wrapping 2 to 0 and 0 to 2.
 */
public class Card 
{
  // int refers to the number of possible expressions per card (3)

  private static final int NUM_EXPRS = 3; 


  private CardName name;
  private int exprIdx = 0;

  public Card(CardName n) {
    name = n;
  }

  public CardName getCardName() {
    return name;
  }

  public int getExprIndex() {
    return exprIdx;
  }

  public void rotateLeft() {
    exprIdx = (exprIdx+(NUM_EXPRS-1)) % NUM_EXPRS;
  }

  public void rotateRight() {
    exprIdx = (exprIdx+1) % NUM_EXPRS;
  }

  public String toString() {
    return "\"" + name + "\" (" + exprIdx + ")";
  }

}
