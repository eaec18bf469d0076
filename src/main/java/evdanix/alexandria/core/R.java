package evdanix.alexandria.core;

public final class R {
    private R() {
    }
}
