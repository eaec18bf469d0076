/*
 * Mutable holder for a header's title and alias, compared by value so that two headers with the
 * same strings are equal and hash alike.
 */
package awl.application.row.header;

public class HeaderViewModel {

    private String title;
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact-class test means a subclass instance never equals a plain HeaderViewModel,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        final HeaderViewModel that = (HeaderViewModel) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return alias != null ? alias.equals(that.alias) : that.alias == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a model with both fields null hashes to 0, consistent with
        // equals treating two nulls as equal.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeaderViewModel{" +
                "title='" + title + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }

}
