/*
 * Integer ids for data-binding variable names, with _all as 0.
 */
package evdanix.awl.player;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int lifecycleOwnerWrapper = 2;

  public static final int viewModel = 3;
}
