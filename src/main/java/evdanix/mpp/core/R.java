package evdanix.mpp.core;

public final class R {

  private R() {}
}
