/*
 * Holds one provider's id, display name, url and logo. All four fields start as null, and toString
 * prints each of them in quotes.
 */
package bond.usermgmt.model;

/**
 * One TV provider of {@link BduContent}.
 */
public class Bdu {
    public final String id = null;
    public final String displayName = null;
    public final String url = null;
    public final String logo = null;

    @Override
    public String toString() {
        return "Bdu{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                ", url='" + url + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
