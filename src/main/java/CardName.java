/**
 * Card kinds, used as keys for image and expression lookups.
 */
public enum CardName 
{
  BASE, TRUE, FALSE, IMPL4, IMPL5, DISJ, EXDISJ, EQUIV, NCONJ
}
