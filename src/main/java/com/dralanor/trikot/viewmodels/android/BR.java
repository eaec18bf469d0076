/*
 * Assigns each variable name a fixed integer id from 0 to 3, with _all taking 0.
 */
package com.dralanor.trikot.viewmodels.android;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int lifecycleOwnerWrapper = 2;

  public static final int viewModel = 3;
}
