package evdanix.alexandria.cms;

public final class R {
    private R() {
    }
}
