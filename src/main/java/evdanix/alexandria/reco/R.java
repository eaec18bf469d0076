package evdanix.alexandria.reco;

public final class R {
    private R() {
    }
}
