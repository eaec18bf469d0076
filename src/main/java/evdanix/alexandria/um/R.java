package evdanix.alexandria.um;

public final class R {
    private R() {
    }
}
