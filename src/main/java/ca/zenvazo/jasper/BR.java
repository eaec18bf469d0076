/*
 * Integer IDs for the binding variables that setVariable switches on.
 */
package ca.zenvazo.jasper;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int lifecycleOwnerWrapper = 2;

  public static final int viewModel = 3;
}
