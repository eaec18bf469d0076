/*
 * Ids of the data binding variables; _all (0) means every property.
 */
package awl.application;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int contentItem = 2;

  public static final int data = 3;

  public static final int presenter = 4;
}
