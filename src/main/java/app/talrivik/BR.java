/*
 * Integer ids for data-binding variables; each setVariable shown here accepts only viewModel (1).
 */
package app.talrivik;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int data = 2;

  public static final int color = 3;

  public static final int colorSecondary = 4;
}
