package ca.zenvazo.jasper.common;

public final class R {
  private R() {
  }
}
