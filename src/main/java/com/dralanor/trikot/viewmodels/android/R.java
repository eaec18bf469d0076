package com.dralanor.trikot.viewmodels.android;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int textWatcher = 2131428656;

    private id() {
    }
  }
}
