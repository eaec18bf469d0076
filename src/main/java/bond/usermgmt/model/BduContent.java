package bond.usermgmt.model;

import java.util.List;

/**
 * The TV providers (BDUs) a brand offers for sign-in, with the urls the provider sign-in returns to.
 */
public class BduContent {
    public final String successUrl = null;
    public final String failUrl = null;
    public final List<Bdu> providers = null;

    @Override
    public String toString() {
        return "BduContent{" +
                "successUrl='" + successUrl + '\'' +
                ", failUrl='" + failUrl + '\'' +
                ", providers=" + providers +
                '}';
    }
}
