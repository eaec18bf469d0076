/*
 * Models one GraphQL fragment selection on an ad unit as an immutable value object, with a nested
 * value object for its keyValue sub-object, and converts it to and from Apollo's reader and writer
 * interfaces. The Mapper pulls each field from a ResponseReader and hands the nested object to
 * KeyValue.Mapper. marshaller() writes the same fields back through a ResponseWriter. Both sides
 * address fields by position in the static $responseFields tables, so those tables, the query
 * text, the mappers and the marshallers must list fields in the same order. toString and hashCode
 * are computed lazily and cached per instance.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class BasicAdUnitFragment implements GraphqlFragment {
    /**
     * The selection text sent with queries that use this fragment; each field named here has a
     * matching entry in $responseFields or KeyValue.$responseFields, and revShare is selected at
     * both the outer and nested level as separate values.
     */
    public static final String FRAGMENT_DEFINITION = "fragment BasicAdUnitFragment on AxisAdUnit {\n"
            + "  __typename\n"
            + "  adultAudience\n"
            + "  analyticsTitle\n"
            + "  heroBrand\n"
            + "  pageType\n"
            + "  product\n"
            + "  title\n"
            + "  revShare\n"
            + "  keyValue {\n"
            + "    __typename\n"
            + "    mediaType\n"
            + "    adTarget\n"
            + "    contentType\n"
            + "    pageTitle\n"
            + "    revShare\n"
            + "    subType\n"
            + "  }\n"
            + "}";

    /**
     * Positional field table: 0 __typename, 1 adultAudience, 2 analyticsTitle, 3 heroBrand, 4
     * pageType, 5 product, 6 title, 7 revShare, 8 keyValue. The fourth argument marks a field
     * optional, so only __typename and adultAudience are declared required; inserting an entry
     * shifts every later index used by the Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("adultAudience", "adultAudience", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("analyticsTitle", "analyticsTitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("heroBrand", "heroBrand", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("pageType", "pageType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("product", "product", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("revShare", "revShare", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("keyValue", "keyValue", null, true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Never null once constructed, because the constructor rejects null; equals and hashCode rely
     * on this and call its methods without a null check.
     */
    final String __typename;

    /**
     * A primitive, so it cannot hold null; the Mapper unboxes the reader's Boolean into it.
     */
    final boolean adultAudience;

    final String analyticsTitle;

    final String heroBrand;

    final String pageType;

    final String product;

    final String title;

    final String revShare;

    /**
     * May be null when the response omits the object; marshaller, equals and hashCode each handle
     * that case.
     */
    final KeyValue keyValue;

    /**
     * Lazily built description; if two threads race, both build the same text from final fields
     * and either result may be kept.
     */
    private transient volatile String $toString;

    /**
     * Cached hash; a separate flag is needed because a computed hash of 0 would otherwise look
     * uncomputed.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored, so a thread that sees true through this volatile field also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other reference argument may be null and is kept as given.
     */
    public BasicAdUnitFragment(String __typename, boolean adultAudience, String analyticsTitle, String heroBrand, String pageType, String product, String title, String revShare, KeyValue keyValue) {
        // Utils.checkNotNull throws a NullPointerException with this message when the value is
        // null, so a response lacking __typename fails here.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.adultAudience = adultAudience;
        this.analyticsTitle = analyticsTitle;
        this.heroBrand = heroBrand;
        this.pageType = pageType;
        this.product = product;
        this.title = title;
        this.revShare = revShare;
        this.keyValue = keyValue;
    }

    public String __typename() {
        return this.__typename;
    }

    public boolean adultAudience() {
        return this.adultAudience;
    }

    public String analyticsTitle() {
        return this.analyticsTitle;
    }

    public String heroBrand() {
        return this.heroBrand;
    }

    public String pageType() {
        return this.pageType;
    }

    public String product() {
        return this.product;
    }

    public String title() {
        return this.title;
    }

    public String revShare() {
        return this.revShare;
    }

    public KeyValue keyValue() {
        return this.keyValue;
    }

    /**
     * Each call returns a new marshaller that reads this instance's fields when marshal runs,
     * writing them in the table order 0 to 8.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], BasicAdUnitFragment.this.__typename);
                writer.writeBoolean($responseFields[1], BasicAdUnitFragment.this.adultAudience);
                writer.writeString($responseFields[2], BasicAdUnitFragment.this.analyticsTitle);
                writer.writeString($responseFields[3], BasicAdUnitFragment.this.heroBrand);
                writer.writeString($responseFields[4], BasicAdUnitFragment.this.pageType);
                writer.writeString($responseFields[5], BasicAdUnitFragment.this.product);
                writer.writeString($responseFields[6], BasicAdUnitFragment.this.title);
                writer.writeString($responseFields[7], BasicAdUnitFragment.this.revShare);
                // A null keyValue is written as a null object instead of calling into a nested
                // marshaller.
                writer.writeObject($responseFields[8], (BasicAdUnitFragment.this.keyValue != null) ? BasicAdUnitFragment.this.keyValue.marshaller() : null);
            }
        };
    }

    /**
     * Built on first call and reused; fields are final, so the cached text never goes stale.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "BasicAdUnitFragment{__typename=" + this.__typename + ", " + "adultAudience=" + this.adultAudience + ", " + "analyticsTitle=" + this.analyticsTitle + ", " + "heroBrand=" + this.heroBrand + ", " + "pageType=" + this.pageType + ", " + "product=" + this.product + ", " + "title=" + this.title + ", " + "revShare=" + this.revShare + ", " + "keyValue=" + this.keyValue + "}";
        return this.$toString;
    }

    /**
     * Compares every field; optional fields use a null-aware check so two nulls match, while
     * __typename is compared directly since it cannot be null. A null or non-fragment argument
     * fails the instanceof test and yields false.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof BasicAdUnitFragment) {
            BasicAdUnitFragment that = (BasicAdUnitFragment)o;
            return this.__typename.equals(that.__typename) && this.adultAudience == that.adultAudience && ((this.analyticsTitle == null) ? (that.analyticsTitle == null) : this.analyticsTitle.equals(that.analyticsTitle)) && ((this.heroBrand == null) ? (that.heroBrand == null) : this.heroBrand.equals(that.heroBrand)) && ((this.pageType == null) ? (that.pageType == null) : this.pageType.equals(that.pageType)) && ((this.product == null) ? (that.product == null) : this.product.equals(that.product)) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.revShare == null) ? (that.revShare == null) : this.revShare.equals(that.revShare)) && ((this.keyValue == null) ? (that.keyValue == null) : this.keyValue.equals(that.keyValue));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in table order, multiplies by 1000003 then XORs in that
     * field's hash, with null fields contributing 0 and int overflow wrapping. For example, after
     * the first step h is 1000003 XOR the __typename hash; the boolean step then multiplies and
     * XORs 1231 for true or 1237 for false.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes
            // the result.
            h ^= Boolean.valueOf(this.adultAudience).hashCode();
            h *= 1000003;
            h ^= (this.analyticsTitle == null) ? 0 : this.analyticsTitle.hashCode();
            h *= 1000003;
            h ^= (this.heroBrand == null) ? 0 : this.heroBrand.hashCode();
            h *= 1000003;
            h ^= (this.pageType == null) ? 0 : this.pageType.hashCode();
            h *= 1000003;
            h ^= (this.product == null) ? 0 : this.product.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.revShare == null) ? 0 : this.revShare.hashCode();
            h *= 1000003;
            h ^= (this.keyValue == null) ? 0 : this.keyValue.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Value object for the nested keyValue selection; it mirrors the outer class with its own
     * field table, marshaller, equality, caching and Mapper.
     */
    public static class KeyValue {
        /**
         * Positional field table: 0 __typename, 1 mediaType, 2 adTarget, 3 contentType, 4
         * pageTitle, 5 revShare, 6 subType; only __typename is declared required.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("mediaType", "mediaType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("adTarget", "adTarget", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("contentType", "contentType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("pageTitle", "pageTitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("revShare", "revShare", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subType", "subType", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final String mediaType;

        final String adTarget;

        final String contentType;

        final String pageTitle;

        final String revShare;

        final String subType;

        /**
         * Same lazy caching scheme as the outer class: description text, hash, and a volatile flag
         * written after the hash.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * As with the outer constructor, only __typename is rejected when null; all other values
         * may be null.
         */
        public KeyValue(String __typename, String mediaType, String adTarget, String contentType, String pageTitle, String revShare, String subType) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.mediaType = mediaType;
            this.adTarget = adTarget;
            this.contentType = contentType;
            this.pageTitle = pageTitle;
            this.revShare = revShare;
            this.subType = subType;
        }

        public String __typename() {
            return this.__typename;
        }

        public String mediaType() {
            return this.mediaType;
        }

        public String adTarget() {
            return this.adTarget;
        }

        public String contentType() {
            return this.contentType;
        }

        public String pageTitle() {
            return this.pageTitle;
        }

        public String revShare() {
            return this.revShare;
        }

        public String subType() {
            return this.subType;
        }

        /**
         * Writes all seven fields as strings in table order; there are no nested objects at this
         * level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], BasicAdUnitFragment.KeyValue.this.__typename);
                    writer.writeString($responseFields[1], BasicAdUnitFragment.KeyValue.this.mediaType);
                    writer.writeString($responseFields[2], BasicAdUnitFragment.KeyValue.this.adTarget);
                    writer.writeString($responseFields[3], BasicAdUnitFragment.KeyValue.this.contentType);
                    writer.writeString($responseFields[4], BasicAdUnitFragment.KeyValue.this.pageTitle);
                    writer.writeString($responseFields[5], BasicAdUnitFragment.KeyValue.this.revShare);
                    writer.writeString($responseFields[6], BasicAdUnitFragment.KeyValue.this.subType);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "KeyValue{__typename=" + this.__typename + ", " + "mediaType=" + this.mediaType + ", " + "adTarget=" + this.adTarget + ", " + "contentType=" + this.contentType + ", " + "pageTitle=" + this.pageTitle + ", " + "revShare=" + this.revShare + ", " + "subType=" + this.subType + "}";
            return this.$toString;
        }

        /**
         * Null-aware comparison of every optional field, with direct comparison of the non-null
         * __typename; anything that is not a KeyValue, including null, gives false.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof KeyValue) {
                KeyValue that = (KeyValue)o;
                return this.__typename.equals(that.__typename) && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType)) && ((this.adTarget == null) ? (that.adTarget == null) : this.adTarget.equals(that.adTarget)) && ((this.contentType == null) ? (that.contentType == null) : this.contentType.equals(that.contentType)) && ((this.pageTitle == null) ? (that.pageTitle == null) : this.pageTitle.equals(that.pageTitle)) && ((this.revShare == null) ? (that.revShare == null) : this.revShare.equals(that.revShare)) && ((this.subType == null) ? (that.subType == null) : this.subType.equals(that.subType));
            }
            return false;
        }

        /**
         * Same multiply-by-1000003-then-XOR chain as the outer hash over seven fields; the outer
         * hashCode folds this value in as its final step.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.mediaType == null) ? 0 : this.mediaType.hashCode();
                h *= 1000003;
                h ^= (this.adTarget == null) ? 0 : this.adTarget.hashCode();
                h *= 1000003;
                h ^= (this.contentType == null) ? 0 : this.contentType.hashCode();
                h *= 1000003;
                h ^= (this.pageTitle == null) ? 0 : this.pageTitle.hashCode();
                h *= 1000003;
                h ^= (this.revShare == null) ? 0 : this.revShare.hashCode();
                h *= 1000003;
                h ^= (this.subType == null) ? 0 : this.subType.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the seven nested fields in table order and passes them to the constructor, so a
         * missing __typename surfaces as the constructor's NullPointerException.
         */
        public static final class Mapper implements ResponseFieldMapper<KeyValue> {
            public BasicAdUnitFragment.KeyValue map(ResponseReader reader) {
                String __typename = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[0]);
                String mediaType = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[1]);
                String adTarget = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[2]);
                String contentType = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[3]);
                String pageTitle = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[4]);
                String revShare = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[5]);
                String subType = reader.readString(BasicAdUnitFragment.KeyValue.$responseFields[6]);
                return new BasicAdUnitFragment.KeyValue(__typename, mediaType, adTarget, contentType, pageTitle, revShare, subType);
            }
        }
    }

    /**
     * Entry point for turning a response into a fragment; reads the eight outer fields by table
     * index, then the nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<BasicAdUnitFragment> {
        /**
         * Created once per outer Mapper and reused for every nested keyValue read.
         */
        final BasicAdUnitFragment.KeyValue.Mapper keyValueFieldMapper = new BasicAdUnitFragment.KeyValue.Mapper();

        public BasicAdUnitFragment map(ResponseReader reader) {
            final String __typename = reader.readString(BasicAdUnitFragment.$responseFields[0]);
            // readBoolean returns a boxed Boolean; unboxing relies on the required adultAudience
            // field being present, since a null result would throw a NullPointerException here.
            final boolean adultAudience = reader.readBoolean(BasicAdUnitFragment.$responseFields[1]).booleanValue();
            final String analyticsTitle = reader.readString(BasicAdUnitFragment.$responseFields[2]);
            final String heroBrand = reader.readString(BasicAdUnitFragment.$responseFields[3]);
            final String pageType = reader.readString(BasicAdUnitFragment.$responseFields[4]);
            final String product = reader.readString(BasicAdUnitFragment.$responseFields[5]);
            final String title = reader.readString(BasicAdUnitFragment.$responseFields[6]);
            final String revShare = reader.readString(BasicAdUnitFragment.$responseFields[7]);
            // Hands a reader scoped to the keyValue object to this Mapper's KeyValue mapper; the
            // cast narrows the library's generic result to KeyValue.
            final BasicAdUnitFragment.KeyValue keyValue = (BasicAdUnitFragment.KeyValue)reader.readObject(BasicAdUnitFragment.$responseFields[8], new ResponseReader.ObjectReader<BasicAdUnitFragment.KeyValue>() {
                public BasicAdUnitFragment.KeyValue read(ResponseReader reader) {
                    return BasicAdUnitFragment.Mapper.this.keyValueFieldMapper.map(reader);
                }
            });
            // Passes values in constructor order, which differs from nothing in the table but must
            // stay aligned with the constructor's parameter list.
            return new BasicAdUnitFragment(__typename, adultAudience, analyticsTitle, heroBrand, pageType, product, title, revShare, keyValue);
        }
    }
}
