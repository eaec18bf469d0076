/*
 * An immutable value that pairs a namespace with an alias string. Equality and hashing cover both
 * fields, so two instances with the same pair are interchangeable as map keys or set members.
 */
package bond.precious.model.content;

import java.util.Objects;

public class SimpleAlias {

    public final String namespace;
    public final String alias;

    public SimpleAlias(String namespace, String alias) {
        this.namespace = namespace;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "SimpleAlias{" +
                "namespace='" + namespace + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // SimpleAlias, even when the fields match. Objects.equals lets either field be null, and
        // two nulls count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        SimpleAlias that = (SimpleAlias) o;
        return Objects.equals(namespace, that.namespace) &&
                Objects.equals(alias, that.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, alias);
    }
}
