/*
 * Holds one PromotionalTeaser result as an immutable value tree, reads it from a GraphQL response
 * and writes it back out, following the selection in FRAGMENT_DEFINITION. Mapper.map reads the
 * scalar fields by index from $responseFields. It hands each nested object (image, mobileImage,
 * brand, promotedContent and every link button) to that nested class's Mapper, which reads
 * __typename and then delegates to a Fragments.Mapper that builds the spread fragments.
 * marshaller() walks the same tree in the same index order, so reading and writing stay in step.
 * Each value class, though none of the Mappers, caches its toString and hashCode lazily in
 * transient volatile fields, and this relies on every field being final and set once in the
 * constructor.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Top-level value for the fragment. The constructor enforces non-null __typename, id and
 * linkButtons, while the other eight fields may be null. Equality and hashing are by value over
 * all eleven fields, so two teasers mapped from identical responses compare equal.
 */
public class PromoTeaserInfo implements GraphqlFragment {
    /**
     * GraphQL text of the fragment selection. Each object selection asks for __typename before its
     * spreads because the nested Mappers read it first and the fragment type conditions are
     * checked against it. Adding a selected field here needs a matching descriptor in
     * $responseFields, a field, a constructor parameter, a marshaller write and a Mapper read, all
     * at the same position.
     */
    public static final String FRAGMENT_DEFINITION = "fragment PromoTeaserInfo on PromotionalTeaser {\n" +
            "  __typename\n" +
            "  id\n" +
            "  displayTitle\n" +
            "  summary\n" +
            "  promotionalOneliner\n" +
            "  linkLabel\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...PromoAxisImage\n" +
            "    ...AceImageInfo\n" +
            "  }\n" +
            "  mobileImage {\n" +
            "    __typename\n" +
            "    ...PromoAxisImage\n" +
            "    ...AceImageInfo\n" +
            "  }\n" +
            "  brand {\n" +
            "    __typename\n" +
            "    ...BrandInfo\n" +
            "  }\n" +
            "  promotedContent {\n" +
            "    __typename\n" +
            "    ... AxisMediaBasicInfo\n" +
            "    ... AppScreenFragment\n" +
            "    ... BasicAxisContentFragment\n" +
            "    ... LinkCollection\n" +
            "  }\n" +
            "  linkButtons {\n" +
            "    __typename\n" +
            "    ...MobileLinkFragment\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors in selection order. Indices 0 to 10 are used by position in both
     * marshaller() and Mapper.map, so inserting or reordering an entry shifts every later index in
     * both places. The fourth argument is the optional flag: __typename, id and linkButtons pass
     * false, which matches the constructor's null checks, and the other eight pass true. id is
     * declared as CustomType.ID, so it goes through custom-scalar reading and writing yet is held
     * as a String.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("displayTitle", "displayTitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("promotionalOneliner", "promotionalOneliner", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("linkLabel", "linkLabel", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("mobileImage", "mobileImage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("brand", "brand", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("promotedContent", "promotedContent", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("linkButtons", "linkButtons", null, false, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Concrete GraphQL type name of the teaser object, never null after construction.
     */
    final String __typename;

    /**
     * Identifier read through the CustomType.ID scalar, never null after construction.
     */
    final String id;

    final String displayTitle;

    final String summary;

    final String promotionalOneliner;

    final String linkLabel;

    /**
     * Nullable nested image object. When present it always carries a non-null Fragments holder,
     * though both fragments inside may be null.
     */
    final Image image;

    final MobileImage mobileImage;

    final Brand brand;

    /**
     * Nullable promoted content. Its Fragments holder fills at most one of four fragments, chosen
     * by the content's __typename.
     */
    final PromotedContent promotedContent;

    /**
     * Required list of link buttons. Only null is rejected, so an empty list is accepted and then
     * hashes, compares and prints like any other list.
     */
    final List<LinkButton> linkButtons;

    /**
     * Built on the first toString call and then reused. It is volatile so a string built by one
     * thread is visible to others, and if two threads race, both build the same text and only work
     * is duplicated.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a real hash of 0 is not mistaken for "not yet computed".
     * hashCode() stores $hashCode before setting this flag, so a thread that reads true here also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes every field in selection order. A null __typename, id or linkButtons throws at once
     * with a message naming the field, which is how a response lacking a required value fails
     * inside Mapper.map. The eight nullable arguments are stored without checks.
     */
    public PromoTeaserInfo(@NotNull String __typename, @NotNull String id, @org.jetbrains.annotations
            .Nullable String displayTitle, @org.jetbrains.annotations.Nullable String summary, @org.jetbrains
            .annotations.Nullable String promotionalOneliner, @org.jetbrains.annotations.Nullable String linkLabel,
                           @org.jetbrains.annotations.Nullable Image image, @org.jetbrains.annotations.Nullable
                                   MobileImage mobileImage, @org.jetbrains.annotations.Nullable Brand brand, @org
                                   .jetbrains.annotations.Nullable PromotedContent promotedContent, @NotNull List<LinkButton> linkButtons) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.displayTitle = displayTitle;
        this.summary = summary;
        this.promotionalOneliner = promotionalOneliner;
        this.linkLabel = linkLabel;
        this.image = image;
        this.mobileImage = mobileImage;
        this.brand = brand;
        this.promotedContent = promotedContent;
        // Checked last, so when several required values are null the error names __typename first,
        // then id, then linkButtons.
        this.linkButtons = Utils.checkNotNull(linkButtons, "linkButtons == null");
    }

    @NotNull
    public String __typename() {
        return this.__typename;
    }

    @NotNull
    public String id() {
        return this.id;
    }

    @org.jetbrains.annotations.Nullable
    public String displayTitle() {
        return this.displayTitle;
    }

    @org.jetbrains.annotations.Nullable
    public String summary() {
        return this.summary;
    }

    @org.jetbrains.annotations.Nullable
    public String promotionalOneliner() {
        return this.promotionalOneliner;
    }

    @org.jetbrains.annotations.Nullable
    public String linkLabel() {
        return this.linkLabel;
    }

    @org.jetbrains.annotations.Nullable
    public Image image() {
        return this.image;
    }

    @org.jetbrains.annotations.Nullable
    public MobileImage mobileImage() {
        return this.mobileImage;
    }

    @org.jetbrains.annotations.Nullable
    public Brand brand() {
        return this.brand;
    }

    @org.jetbrains.annotations.Nullable
    public PromotedContent promotedContent() {
        return this.promotedContent;
    }

    /**
     * Returns the stored list reference itself, the same object that equals, hashCode and toString
     * read.
     */
    @NotNull
    public List<LinkButton> linkButtons() {
        return this.linkButtons;
    }

    /**
     * Returns a callback instead of writing immediately; nothing is emitted until a caller invokes
     * marshal with a ResponseWriter. The warning suppression covers the unchecked cast of the raw
     * items list inside the list writer below.
     */
    @SuppressWarnings("all")
    @NotNull
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Writes run in $responseFields index order 0 to 10, mirroring the reads in
                // Mapper.map, so an index change must be made in both methods.
                writer.writeString($responseFields[0], PromoTeaserInfo.this.__typename);
                // The cast is valid only because index 1 was built with forCustomType; writeCustom
                // encodes the id through the CustomType.ID scalar rather than as a plain string.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], PromoTeaserInfo.this.id);
                writer.writeString($responseFields[2], PromoTeaserInfo.this.displayTitle);
                writer.writeString($responseFields[3], PromoTeaserInfo.this.summary);
                writer.writeString($responseFields[4], PromoTeaserInfo.this.promotionalOneliner);
                writer.writeString($responseFields[5], PromoTeaserInfo.this.linkLabel);
                // For a null nested object, a null marshaller is passed and writeObject records
                // the field as null. A present object supplies its own marshaller, which writes
                // its __typename and then its fragments.
                writer.writeObject($responseFields[6], PromoTeaserInfo.this.image != null ? PromoTeaserInfo.this
                        .image.marshaller() : null);
                writer.writeObject($responseFields[7], PromoTeaserInfo.this.mobileImage != null ? PromoTeaserInfo
                        .this.mobileImage.marshaller() : null);
                writer.writeObject($responseFields[8], PromoTeaserInfo.this.brand != null ? PromoTeaserInfo.this
                        .brand.marshaller() : null);
                writer.writeObject($responseFields[9], PromoTeaserInfo.this.promotedContent != null ? PromoTeaserInfo
                        .this.promotedContent.marshaller() : null);
                // The list was checked non-null in the constructor, so it is handed over directly.
                // The ListWriter callback then writes each element as an object.
                writer.writeList($responseFields[10], PromoTeaserInfo.this.linkButtons, new ResponseWriter.ListWriter
                        () {

                    // The ListWriter signature gives a raw List, so the items are cast back to
                    // LinkButton. Each item's marshaller is written in list order, so the output
                    // keeps the order in which Mapper.map read the buttons.
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (LinkButton $item : (List<LinkButton>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
            }
        };
    }

    /**
     * Concatenates all eleven fields once and caches the result. Nested values contribute their
     * own cached toString, so later calls on the teaser cost only a field read.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "PromoTeaserInfo{__typename=" + this.__typename + ", id=" + this.id + ", displayTitle=" + this.displayTitle + ", summary=" + this.summary + ", promotionalOneliner=" + this.promotionalOneliner + ", linkLabel=" + this.linkLabel + ", image=" + this.image + ", mobileImage=" + this.mobileImage + ", brand=" + this.brand + ", promotedContent=" + this.promotedContent + ", linkButtons=" + this.linkButtons + "}";
        return this.$toString;
    }

    /**
     * Value equality over all eleven fields in declaration order, stopping at the first
     * difference. __typename, id and linkButtons are compared directly because the constructor
     * keeps them non-null. The other eight use a null-safe test in which two nulls count as equal
     * and a null against a value does not. The instanceof test also accepts subclass instances.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof PromoTeaserInfo) {
            PromoTeaserInfo that = (PromoTeaserInfo) o;
            return (this.__typename.equals(that.__typename) &&
                    this.id.equals(that.id) &&
                    ((this.displayTitle == null) ? (that.displayTitle == null) :
                    this.displayTitle.equals(that.displayTitle)) &&
                    ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary)) &&
                    ((this.promotionalOneliner == null) ? (that.promotionalOneliner == null) :
                    this.promotionalOneliner.equals(that.promotionalOneliner)) &&
                    ((this.linkLabel == null) ? (that.linkLabel == null) : this.linkLabel.equals(that.linkLabel)) &&
                    ((this.image == null) ? (that.image == null) : this.image.equals(that.image)) &&
                    ((this.mobileImage == null) ? (that.mobileImage == null) : this.mobileImage.equals
                            (that.mobileImage)) &&
                    ((this.brand == null) ? (that.brand == null) : this.brand.equals(that.brand)) &&
                    ((this.promotedContent == null) ? (that.promotedContent == null) : this.promotedContent
                    .equals(that.promotedContent)) &&
                    this.linkButtons.equals(that.linkButtons));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals with h = (h * 1000003) ^ fieldHash, starting
     * from h = 1, with a null field contributing 0. Int overflow simply wraps. For example, the
     * first step gives 1 * 1000003 = 1000003, which is XORed with __typename's hash and multiplied
     * by 1000003 again before id's hash is folded in. Objects that are equal under equals produce
     * the same value because both methods read the same fields.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.displayTitle == null) ? 0 : this.displayTitle.hashCode();
            h *= 1000003;
            h ^= (this.summary == null) ? 0 : this.summary.hashCode();
            h *= 1000003;
            h ^= (this.promotionalOneliner == null) ? 0 : this.promotionalOneliner.hashCode();
            h *= 1000003;
            h ^= (this.linkLabel == null) ? 0 : this.linkLabel.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.mobileImage == null) ? 0 : this.mobileImage.hashCode();
            h *= 1000003;
            h ^= (this.brand == null) ? 0 : this.brand.hashCode();
            h *= 1000003;
            h ^= (this.promotedContent == null) ? 0 : this.promotedContent.hashCode();
            h *= 1000003;
            h ^= this.linkButtons.hashCode();
            // $hashCode is stored before the flag is set, so no thread can read the flag as true
            // and then pick up a stale zero.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Reads one PromoTeaserInfo from a ResponseReader placed on a teaser object. Its five
     * sub-mappers are created once per Mapper instance and reused for every nested object and
     * every list item. They hold only final mapper references, so one Mapper can map many teasers
     * in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<PromoTeaserInfo> {
        final PromoTeaserInfo.Image.Mapper imageFieldMapper = new PromoTeaserInfo.Image.Mapper();

        final PromoTeaserInfo.MobileImage.Mapper mobileImageFieldMapper = new PromoTeaserInfo.MobileImage.Mapper();

        final PromoTeaserInfo.Brand.Mapper brandFieldMapper = new PromoTeaserInfo.Brand.Mapper();

        final PromoTeaserInfo.PromotedContent.Mapper promotedContentFieldMapper = new PromoTeaserInfo
                .PromotedContent.Mapper();

        final PromoTeaserInfo.LinkButton.Mapper linkButtonFieldMapper = new PromoTeaserInfo.LinkButton.Mapper();

        /**
         * Reads each value in $responseFields order into a local and then calls the constructor
         * once at the end. A required value that came back null therefore fails only at
         * construction, after every field has been read.
         */
        public PromoTeaserInfo map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Index 1 is the CustomType.ID descriptor, so the read goes through readCustomType.
            // The result is assigned to a String to match the id field.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String displayTitle = reader.readString($responseFields[2]);
            final String summary = reader.readString($responseFields[3]);
            final String promotionalOneliner = reader.readString($responseFields[4]);
            final String linkLabel = reader.readString($responseFields[5]);
            // The anonymous ObjectReader forwards the nested reader to Image.Mapper, which reads
            // that object's __typename and fragments. The resulting value, or null for a null
            // image, goes straight to the constructor, which accepts either.
            final PromoTeaserInfo.Image image = (PromoTeaserInfo.Image) reader.readObject($responseFields[6],
                    new ResponseReader.ObjectReader<PromoTeaserInfo.Image>() {
                public PromoTeaserInfo.Image read(ResponseReader reader) {
                    return PromoTeaserInfo.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // Same path as image, through MobileImage.Mapper and its own descriptor at index 7.
            final PromoTeaserInfo.MobileImage mobileImage = (PromoTeaserInfo.MobileImage) reader.readObject(
                    $responseFields[7],
                    new ResponseReader.ObjectReader<PromoTeaserInfo.MobileImage>() {
                public PromoTeaserInfo.MobileImage read(ResponseReader reader) {
                    return PromoTeaserInfo.Mapper.this.mobileImageFieldMapper.map(reader);
                }
            });
            // Brand objects go through Brand.Mapper. Its single fragment has no type condition, so
            // a present brand always maps its BrandInfo.
            final PromoTeaserInfo.Brand brand = (PromoTeaserInfo.Brand) reader.readObject($responseFields[8], new
                    ResponseReader.ObjectReader<PromoTeaserInfo.Brand>() {
                public PromoTeaserInfo.Brand read(ResponseReader reader) {
                    return PromoTeaserInfo.Mapper.this.brandFieldMapper.map(reader);
                }
            });
            // The promoted content may be any of several GraphQL types. PromotedContent.Mapper
            // records its __typename and fills whichever fragment's type condition that name
            // meets.
            final PromoTeaserInfo.PromotedContent promotedContent = (PromoTeaserInfo.PromotedContent) reader
                    .readObject($responseFields[9],
                    new ResponseReader.ObjectReader<PromoTeaserInfo.PromotedContent>() {
                public PromoTeaserInfo.PromotedContent read(ResponseReader reader) {
                    return PromoTeaserInfo.Mapper.this.promotedContentFieldMapper.map(reader);
                }
            });
            // The ListReader runs once per element. Each element is an object, so it passes
            // through listItemReader.readObject into LinkButton.Mapper, and the resulting list
            // keeps the response's element order.
            final List<PromoTeaserInfo.LinkButton> linkButtons = reader.readList($responseFields[10], new
                    ResponseReader.ListReader<PromoTeaserInfo.LinkButton>() {
                public PromoTeaserInfo.LinkButton read(ResponseReader.ListItemReader listItemReader) {
                    return (PromoTeaserInfo.LinkButton) listItemReader.readObject(new ResponseReader.ObjectReader<PromoTeaserInfo.LinkButton>() {
                        public PromoTeaserInfo.LinkButton read(ResponseReader reader) {
                            return PromoTeaserInfo.Mapper.this.linkButtonFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Six of these arguments are Strings and sit next to each other, so a swapped pair
            // would still compile. Keep this order aligned with the constructor signature and the
            // selection order.
            return new PromoTeaserInfo(__typename, id, displayTitle, summary, promotionalOneliner, linkLabel, image,
                    mobileImage, brand, promotedContent, linkButtons);
        }
    }

    /**
     * Nested image object, holding its __typename plus a Fragments holder for the two image
     * fragments spread into the selection. The fragment fields live in the same response object as
     * __typename rather than under a separate key.
     */
    public static class Image {
        /**
         * Index 0 supplies the __typename descriptor that both Image.Mapper and the marshaller
         * use.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        /**
         * Always non-null; an image with neither fragment still gets a Fragments instance whose
         * two fields are null.
         */
        private final Image.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Image(@NotNull String __typename, @NotNull Image.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Image.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then runs the fragments' marshaller against the same writer. That
         * places the fragment fields at the same level as __typename, mirroring how Image.Mapper
         * reads them from one reader.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], PromoTeaserInfo.Image.this.__typename);
                    PromoTeaserInfo.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Image{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Two images are equal when their type names match and their Fragments holders are equal.
         * Both fields are non-null, so neither comparison needs a null test.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Image) {
                Image that = (Image) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Uses the same fold as the outer class over two fields: ((1 * 1000003) ^ typenameHash) *
         * 1000003 ^ fragmentsHash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the image's spread fragments. Each field is null unless the object's __typename
         * satisfied that fragment's type condition when it was read, and both may be null at once.
         */
        public static class Fragments {
            final PromoAxisImage promoAxisImage;

            final AceImageInfo aceImageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Accepts any combination of nulls, because which fragment applies depends on the
             * runtime type of the image.
             */
            public Fragments(@org.jetbrains.annotations.Nullable PromoAxisImage promoAxisImage, @org.jetbrains
                    .annotations.Nullable AceImageInfo aceImageInfo) {
                this.promoAxisImage = promoAxisImage;
                this.aceImageInfo = aceImageInfo;
            }

            @org.jetbrains.annotations.Nullable
            public PromoAxisImage promoAxisImage() {
                return this.promoAxisImage;
            }

            @org.jetbrains.annotations.Nullable
            public AceImageInfo aceImageInfo() {
                return this.aceImageInfo;
            }

            /**
             * Writes only the fragments that are present, in the fixed order promoAxisImage then
             * aceImageInfo. With both null, the image's output holds nothing beyond __typename.
             */
            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {

                    public void marshal(ResponseWriter writer) {
                        if (PromoTeaserInfo.Image.Fragments.this.promoAxisImage != null)
                            writer.writeFragment(PromoTeaserInfo.Image.Fragments.this.promoAxisImage.marshaller());
                        if (PromoTeaserInfo.Image.Fragments.this.aceImageInfo != null)
                            writer.writeFragment(PromoTeaserInfo.Image.Fragments.this.aceImageInfo.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{promoAxisImage=" + this.promoAxisImage + ", aceImageInfo=" + this.aceImageInfo + "}";
                return this.$toString;
            }

            /**
             * A null fragment equals only another null in the same slot, so a holder with
             * promoAxisImage set never equals one with only aceImageInfo set.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.promoAxisImage == null) ? (that.promoAxisImage == null) :
                            this.promoAxisImage.equals(that.promoAxisImage)) &&
                            ((this.aceImageInfo == null) ? (that.aceImageInfo == null) :
                            this.aceImageInfo.equals(that.aceImageInfo));
                }
                return false;
            }

            /**
             * Null fragments contribute 0. Worked example with both null: h = 1 * 1000003 =
             * 1000003, XOR 0 leaves 1000003, times 1000003 is 1000006000009, which wraps in int to
             * -721379959, and XOR 0 leaves -721379959.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (this.promoAxisImage == null) ? 0 : this.promoAxisImage.hashCode();
                    h *= 1000003;
                    h ^= (this.aceImageInfo == null) ? 0 : this.aceImageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Each descriptor uses __typename as its key and carries a type condition listing the
             * GraphQL types its spread applies to. readFragment checks the object's __typename
             * against that list and yields a fragment only when it matches, otherwise null.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The first condition lists four type names and the second lists one. The lists
                 * share no name, so one image object fills at most one of the two fragments.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList(
                        ResponseField.Condition.typeCondition(new String[]{"AxisCollection", "AxisContent",
                                "AxisMedia", "AxisSeason"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(

                        ResponseField.Condition.typeCondition(new String[]{"AceImage"})))};

                /**
                 * Created once and reused on every map call, like the sub-mappers in the outer
                 * Mapper.
                 */
                final PromoAxisImage.Mapper promoAxisImageFieldMapper = new PromoAxisImage.Mapper();

                final AceImageInfo.Mapper aceImageInfoFieldMapper = new AceImageInfo.Mapper();

                /**
                 * Both fragments are read from the same reader the enclosing Image.Mapper used for
                 * __typename, so the fragment mappers see the whole image object.
                 */
                public Fragments map(ResponseReader reader) {
                    final PromoAxisImage promoAxisImage = (PromoAxisImage) reader.readFragment($responseFields[0],
                            new ResponseReader.ObjectReader<PromoAxisImage>() {
                        public PromoAxisImage read(ResponseReader reader) {
                            return PromoTeaserInfo.Image.Fragments.Mapper.this.promoAxisImageFieldMapper.map(reader);
                        }
                    });
                    final AceImageInfo aceImageInfo = (AceImageInfo) reader.readFragment($responseFields[1],
                            new ResponseReader.ObjectReader<AceImageInfo>() {
                        public AceImageInfo read(ResponseReader reader) {
                            return PromoTeaserInfo.Image.Fragments.Mapper.this.aceImageInfoFieldMapper.map(reader);
                        }
                    });
                    // Either or both fragments may be null here; the Fragments constructor accepts
                    // that without complaint.
                    return new Fragments(promoAxisImage, aceImageInfo);
                }
            }
        }

        /**
         * Reads __typename with Image's own descriptor, then lets Fragments.Mapper read the
         * fragments from the same reader. The constructor rejects a null __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            final PromoTeaserInfo.Image.Fragments.Mapper fragmentsFieldMapper = new PromoTeaserInfo.Image.Fragments.Mapper();

            public PromoTeaserInfo.Image map(ResponseReader reader) {
                final String __typename = reader.readString(PromoTeaserInfo.Image.$responseFields[0]);
                final PromoTeaserInfo.Image.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new PromoTeaserInfo.Image(__typename, fragments);
            }
        }
    }

    /**
     * Has the same fields, type conditions and read/write path as Image but is a distinct type.
     * Its equals tests instanceof MobileImage, so an Image never equals a MobileImage even with
     * identical contents.
     */
    public static class MobileImage {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        /**
         * Always non-null after construction; this holder carries the mobile image's two optional
         * fragments.
         */
        private final MobileImage.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public MobileImage(@NotNull String __typename, @NotNull MobileImage.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public MobileImage.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Like Image's marshaller, this writes __typename first and then the fragment fields into
         * the same object through the shared writer.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], PromoTeaserInfo.MobileImage.this.__typename);
                    PromoTeaserInfo.MobileImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "MobileImage{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Compares type name and fragments. Both are guaranteed non-null by the constructor, so
         * equals is called on them directly.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof MobileImage) {
                MobileImage that = (MobileImage) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * The two-field fold gives ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, so
         * changing either field changes the result.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Mirrors Image.Fragments. promoAxisImage or aceImageInfo is set only when the mobile
         * image's __typename met that fragment's condition.
         */
        public static class Fragments {
            final PromoAxisImage promoAxisImage;

            final AceImageInfo aceImageInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@org.jetbrains.annotations.Nullable PromoAxisImage promoAxisImage, @org.jetbrains
                    .annotations.Nullable AceImageInfo aceImageInfo) {
                this.promoAxisImage = promoAxisImage;
                this.aceImageInfo = aceImageInfo;
            }

            @org.jetbrains.annotations.Nullable
            public PromoAxisImage promoAxisImage() {
                return this.promoAxisImage;
            }

            @org.jetbrains.annotations.Nullable
            public AceImageInfo aceImageInfo() {
                return this.aceImageInfo;
            }

            /**
             * Emits each present fragment in a fixed order and skips nulls, so a mobile image
             * matching neither condition writes only its __typename.
             */
            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {

                    public void marshal(ResponseWriter writer) {
                        if (PromoTeaserInfo.MobileImage.Fragments.this.promoAxisImage != null)
                            writer.writeFragment(PromoTeaserInfo.MobileImage.Fragments.this.promoAxisImage.marshaller());
                        if (PromoTeaserInfo.MobileImage.Fragments.this.aceImageInfo != null)
                            writer.writeFragment(PromoTeaserInfo.MobileImage.Fragments.this.aceImageInfo.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{promoAxisImage=" + this.promoAxisImage + ", aceImageInfo=" + this.aceImageInfo + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.promoAxisImage == null) ? (that.promoAxisImage == null) :
                            this.promoAxisImage.equals(that.promoAxisImage)) &&
                            ((this.aceImageInfo == null) ? (that.aceImageInfo == null) :
                            this.aceImageInfo.equals(that.aceImageInfo));
                }
                return false;
            }

            /**
             * With both fragments null this yields -721379959, the same value as an empty
             * Image.Fragments. The classes still differ under equals.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (this.promoAxisImage == null) ? 0 : this.promoAxisImage.hashCode();
                    h *= 1000003;
                    h ^= (this.aceImageInfo == null) ? 0 : this.aceImageInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * The type conditions are identical to Image.Fragments.Mapper's. Both must be edited
             * together if the two image selections are meant to stay alike, since each class holds
             * its own copy.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList(
                        ResponseField.Condition.typeCondition(new String[]{"AxisCollection", "AxisContent",
                                "AxisMedia", "AxisSeason"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(

                        ResponseField.Condition.typeCondition(new String[]{"AceImage"})))};

                final PromoAxisImage.Mapper promoAxisImageFieldMapper = new PromoAxisImage.Mapper();

                final AceImageInfo.Mapper aceImageInfoFieldMapper = new AceImageInfo.Mapper();

                /**
                 * Each readFragment call returns a fragment only when the condition at that index
                 * accepts the object's __typename, so at most one of the two results is non-null.
                 */
                public Fragments map(ResponseReader reader) {
                    final PromoAxisImage promoAxisImage = (PromoAxisImage) reader.readFragment($responseFields[0],
                            new ResponseReader.ObjectReader<PromoAxisImage>() {
                        public PromoAxisImage read(ResponseReader reader) {
                            return PromoTeaserInfo.MobileImage.Fragments.Mapper.this.promoAxisImageFieldMapper
                                    .map(reader);
                        }
                    });
                    final AceImageInfo aceImageInfo = (AceImageInfo) reader.readFragment($responseFields[1],
                            new ResponseReader.ObjectReader<AceImageInfo>() {
                        public AceImageInfo read(ResponseReader reader) {
                            return PromoTeaserInfo.MobileImage.Fragments.Mapper.this.aceImageInfoFieldMapper.map
                                    (reader);
                        }
                    });
                    return new Fragments(promoAxisImage, aceImageInfo);
                }
            }
        }

        /**
         * Reads __typename from MobileImage's own descriptor array, then fills the fragments from
         * the same reader.
         */
        public static final class Mapper implements ResponseFieldMapper<MobileImage> {
            final PromoTeaserInfo.MobileImage.Fragments.Mapper fragmentsFieldMapper = new PromoTeaserInfo
                    .MobileImage.Fragments.Mapper();

            public PromoTeaserInfo.MobileImage map(ResponseReader reader) {
                final String __typename = reader.readString(PromoTeaserInfo.MobileImage.$responseFields[0]);
                final PromoTeaserInfo.MobileImage.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new PromoTeaserInfo.MobileImage(__typename, fragments);
            }
        }
    }

    /**
     * Brand object wrapper with a single required fragment. Unlike the image holders, its
     * Fragments refuses a null BrandInfo.
     */
    public static class Brand {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        /**
         * Non-null, and its one fragment is non-null as well, so a present brand always carries
         * BrandInfo.
         */
        private final Brand.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Brand(@NotNull String __typename, @NotNull Brand.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Brand.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then BrandInfo's fields into the same object through the shared
         * writer.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], PromoTeaserInfo.Brand.this.__typename);
                    PromoTeaserInfo.Brand.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Brand{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Both fields are non-null, so equality reduces to comparing the type name and the single
         * BrandInfo.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Brand) {
                Brand that = (Brand) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Wraps the one BrandInfo fragment. Because that fragment's descriptor has no type
         * condition, it applies to every brand object whatever its __typename.
         */
        public static class Fragments {
            final BrandInfo brandInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Throws when brandInfo is null, so a brand whose fragment could not be read fails
             * here instead of producing a half-filled value.
             */
            public Fragments(@NotNull BrandInfo brandInfo) {
                this.brandInfo = Utils.checkNotNull(brandInfo, "brandInfo == null");
            }

            @NotNull
            public BrandInfo brandInfo() {
                return this.brandInfo;
            }

            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // No null test is needed because the constructor guarantees brandInfo is
                        // present, so this always writes the fragment.
                        writer.writeFragment(PromoTeaserInfo.Brand.Fragments.this.brandInfo.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{brandInfo=" + this.brandInfo + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.brandInfo.equals(that.brandInfo);
                }
                return false;
            }

            /**
             * With one field the fold reduces to (1 * 1000003) ^ brandInfoHash, that is 1000003
             * XOR the BrandInfo hash.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.brandInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The condition list is empty, so readFragment is not limited by __typename and
                 * BrandInfo is read for every brand object.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final BrandInfo.Mapper brandInfoFieldMapper = new BrandInfo.Mapper();

                /**
                 * Whatever the reader yields is passed to the Fragments constructor, which throws
                 * on null.
                 */
                public Fragments map(ResponseReader reader) {
                    final BrandInfo brandInfo = (BrandInfo) reader.readFragment($responseFields[0],
                            new ResponseReader.ObjectReader<BrandInfo>() {
                        public BrandInfo read(ResponseReader reader) {
                            return PromoTeaserInfo.Brand.Fragments.Mapper.this.brandInfoFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(brandInfo);
                }
            }
        }

        /**
         * Reads __typename and then the single fragment, building Brand in the same two steps as
         * the image mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<Brand> {
            final PromoTeaserInfo.Brand.Fragments.Mapper fragmentsFieldMapper = new PromoTeaserInfo.Brand
                    .Fragments.Mapper();

            public PromoTeaserInfo.Brand map(ResponseReader reader) {
                final String __typename = reader.readString(PromoTeaserInfo.Brand.$responseFields[0]);
                final PromoTeaserInfo.Brand.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new PromoTeaserInfo.Brand(__typename, fragments);
            }
        }
    }

    /**
     * Promoted content may be one of several GraphQL types. This wrapper keeps its __typename plus
     * a holder in which the fragment matching that type is set.
     */
    public static class PromotedContent {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        /**
         * Non-null holder; for a content type that matches none of the four conditions, all four
         * of its fragments are null.
         */
        private final PromotedContent.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PromotedContent(@NotNull String __typename, @NotNull PromotedContent.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public PromotedContent.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then lets the holder add whichever fragment is present, all into
         * the same response object.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], PromoTeaserInfo.PromotedContent.this.__typename);
                    PromoTeaserInfo.PromotedContent.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "PromotedContent{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Type name and holder must both match. The holder's own equals then compares the four
         * fragment slots with null-safe tests.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PromotedContent) {
                PromotedContent that = (PromotedContent) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds up to four alternative views of the promoted content. Each field is non-null only
         * when the content's __typename met that fragment's type condition.
         */
        public static class Fragments {
            final AxisMediaBasicInfo axisMediaBasicInfo;

            final AppScreenFragment appScreenFragment;

            final BasicAxisContentFragment basicAxisContentFragment;

            final LinkCollection linkCollection;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * No argument is checked, since any or all four may be absent depending on the
             * content's runtime type.
             */
            public Fragments(@org.jetbrains.annotations.Nullable AxisMediaBasicInfo axisMediaBasicInfo, @org
                    .jetbrains.annotations.Nullable AppScreenFragment appScreenFragment, @org.jetbrains.annotations
                    .Nullable BasicAxisContentFragment basicAxisContentFragment, @org.jetbrains.annotations
                    .Nullable LinkCollection linkCollection) {
                this.axisMediaBasicInfo = axisMediaBasicInfo;
                this.appScreenFragment = appScreenFragment;
                this.basicAxisContentFragment = basicAxisContentFragment;
                this.linkCollection = linkCollection;
            }

            @org.jetbrains.annotations.Nullable
            public AxisMediaBasicInfo axisMediaBasicInfo() {
                return this.axisMediaBasicInfo;
            }

            @org.jetbrains.annotations.Nullable
            public AppScreenFragment appScreenFragment() {
                return this.appScreenFragment;
            }

            @org.jetbrains.annotations.Nullable
            public BasicAxisContentFragment basicAxisContentFragment() {
                return this.basicAxisContentFragment;
            }

            @org.jetbrains.annotations.Nullable
            public LinkCollection linkCollection() {
                return this.linkCollection;
            }

            /**
             * Tests each fragment in a fixed order and writes only the present ones. Given how the
             * mapper fills them, at most one of the four is normally present.
             */
            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {

                    public void marshal(ResponseWriter writer) {
                        if (PromoTeaserInfo.PromotedContent.Fragments.this.axisMediaBasicInfo != null)
                            writer.writeFragment(PromoTeaserInfo.PromotedContent.Fragments.this.axisMediaBasicInfo
                                    .marshaller());
                        if (PromoTeaserInfo.PromotedContent.Fragments.this.appScreenFragment != null)
                            writer.writeFragment(PromoTeaserInfo.PromotedContent.Fragments.this.appScreenFragment
                                    .marshaller());
                        if (PromoTeaserInfo.PromotedContent.Fragments.this.basicAxisContentFragment != null)
                            writer.writeFragment(PromoTeaserInfo.PromotedContent.Fragments.this
                                    .basicAxisContentFragment.marshaller());
                        if (PromoTeaserInfo.PromotedContent.Fragments.this.linkCollection != null)
                            writer.writeFragment(PromoTeaserInfo.PromotedContent.Fragments.this.linkCollection
                                    .marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{axisMediaBasicInfo=" + this.axisMediaBasicInfo + ", appScreenFragment=" + this.appScreenFragment + ", basicAxisContentFragment=" + this.basicAxisContentFragment + ", linkCollection=" + this.linkCollection + "}";
                return this.$toString;
            }

            /**
             * A null slot equals only a null slot. Two holders for different content types
             * therefore differ even if a fragment's data looks alike.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.axisMediaBasicInfo == null) ? (that.axisMediaBasicInfo == null) :
                            this.axisMediaBasicInfo.equals(that.axisMediaBasicInfo)) &&
                            ((this.appScreenFragment == null) ? (that.appScreenFragment == null) :
                            this.appScreenFragment.equals(that.appScreenFragment)) &&
                            ((this.basicAxisContentFragment == null) ? (that.basicAxisContentFragment == null) :
                            this.basicAxisContentFragment.equals(that.basicAxisContentFragment)) &&
                            ((this.linkCollection == null) ? (that.linkCollection == null) :
                            this.linkCollection.equals(that.linkCollection));
                }
                return false;
            }

            /**
             * Folds the four fragments in the same order as equals, each null contributing 0, with
             * one multiply by 1000003 before each XOR.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (this.axisMediaBasicInfo == null) ? 0 : this.axisMediaBasicInfo.hashCode();
                    h *= 1000003;
                    h ^= (this.appScreenFragment == null) ? 0 : this.appScreenFragment.hashCode();
                    h *= 1000003;
                    h ^= (this.basicAxisContentFragment == null) ? 0 : this.basicAxisContentFragment.hashCode();
                    h *= 1000003;
                    h ^= (this.linkCollection == null) ? 0 : this.linkCollection.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Four descriptors, each keyed by __typename with a single-type condition. The four
             * type names are all different, so a response object meets at most one condition and
             * fills at most one fragment.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList(
                        ResponseField.Condition.typeCondition(new String[]{"AxisMedia"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(

                        ResponseField.Condition.typeCondition(new String[]{"Screen"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(

                        ResponseField.Condition.typeCondition(new String[]{"AxisContent"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(

                        ResponseField.Condition.typeCondition(new String[]{"AxisCollection"})))};

                /**
                 * Four fragment mappers are created once and reused. Only the one whose condition
                 * matches actually runs for a given object.
                 */
                final AxisMediaBasicInfo.Mapper axisMediaBasicInfoFieldMapper = new AxisMediaBasicInfo.Mapper();

                final AppScreenFragment.Mapper appScreenFragmentFieldMapper = new AppScreenFragment.Mapper();

                final BasicAxisContentFragment.Mapper basicAxisContentFragmentFieldMapper = new
                        BasicAxisContentFragment.Mapper();

                final LinkCollection.Mapper linkCollectionFieldMapper = new LinkCollection.Mapper();

                /**
                 * Calls readFragment for each of the four descriptors in index order. Any call
                 * whose type condition rejects the object's __typename yields null, and the nulls
                 * are kept in the holder.
                 */
                public Fragments map(ResponseReader reader) {
                    final AxisMediaBasicInfo axisMediaBasicInfo = (AxisMediaBasicInfo) reader.readFragment
                            ($responseFields[0], new ResponseReader.ObjectReader<AxisMediaBasicInfo>() {
                        public AxisMediaBasicInfo read(ResponseReader reader) {
                            return PromoTeaserInfo.PromotedContent.Fragments.Mapper.this.axisMediaBasicInfoFieldMapper
                                    .map(reader);
                        }
                    });
                    final AppScreenFragment appScreenFragment = (AppScreenFragment) reader.readFragment
                            ($responseFields[1], new ResponseReader.ObjectReader<AppScreenFragment>() {
                        public AppScreenFragment read(ResponseReader reader) {
                            return PromoTeaserInfo.PromotedContent.Fragments.Mapper.this.appScreenFragmentFieldMapper
                                    .map(reader);
                        }
                    });
                    final BasicAxisContentFragment basicAxisContentFragment =
                            (BasicAxisContentFragment) reader.readFragment($responseFields[2],
                                    new ResponseReader.ObjectReader<BasicAxisContentFragment>() {
                        public BasicAxisContentFragment read(ResponseReader reader) {
                            return PromoTeaserInfo.PromotedContent.Fragments.Mapper.this.basicAxisContentFragmentFieldMapper
                                    .map(reader);
                        }
                    });
                    final LinkCollection linkCollection = (LinkCollection) reader.readFragment($responseFields[3],
                            new ResponseReader.ObjectReader<LinkCollection>() {
                        public LinkCollection read(ResponseReader reader) {
                            return PromoTeaserInfo.PromotedContent.Fragments.Mapper.this.linkCollectionFieldMapper
                                    .map(reader);
                        }
                    });
                    // The argument order must match the constructor's parameter order and the
                    // descriptor indices 0 to 3.
                    return new Fragments(axisMediaBasicInfo, appScreenFragment, basicAxisContentFragment,
                            linkCollection);
                }
            }
        }

        /**
         * Reads __typename from PromotedContent's own descriptor, then resolves the fragments from
         * the same reader.
         */
        public static final class Mapper implements ResponseFieldMapper<PromotedContent> {
            final PromoTeaserInfo.PromotedContent.Fragments.Mapper fragmentsFieldMapper = new PromoTeaserInfo
                    .PromotedContent.Fragments.Mapper();

            public PromoTeaserInfo.PromotedContent map(ResponseReader reader) {
                final String __typename = reader.readString(PromoTeaserInfo.PromotedContent.$responseFields[0]);
                final PromoTeaserInfo.PromotedContent.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new PromoTeaserInfo.PromotedContent(__typename, fragments);
            }
        }
    }

    /**
     * Wrapper for one element of the linkButtons list, made of a __typename and a holder with one
     * required fragment.
     */
    public static class LinkButton {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        /**
         * Non-null holder that always carries a MobileLinkFragment.
         */
        private final LinkButton.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public LinkButton(@NotNull String __typename, @NotNull LinkButton.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public LinkButton.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the MobileLinkFragment fields into the same element object.
         * The outer marshaller calls this once per list item.
         */
        @NotNull
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], PromoTeaserInfo.LinkButton.this.__typename);
                    PromoTeaserInfo.LinkButton.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "LinkButton{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Compares type name and fragment holder. List equality in the outer equals relies on this
         * element-wise comparison, in order.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof LinkButton) {
                LinkButton that = (LinkButton) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field fold, ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash. The outer list
         * hash combines these element hashes in list order.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds the single MobileLinkFragment. Its descriptor has no type condition, so the
         * fragment is read for every link button.
         */
        public static class Fragments {
            final MobileLinkFragment mobileLinkFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment with a message naming mobileLinkFragment, so one unreadable
             * button makes mapping of the whole teaser fail.
             */
            public Fragments(@NotNull MobileLinkFragment mobileLinkFragment) {
                this.mobileLinkFragment = Utils.checkNotNull(mobileLinkFragment, "mobileLinkFragment == null");
            }

            @NotNull
            public MobileLinkFragment mobileLinkFragment() {
                return this.mobileLinkFragment;
            }

            /**
             * Writes the fragment unconditionally, relying on the constructor's non-null
             * guarantee.
             */
            @NotNull
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PromoTeaserInfo.LinkButton.Fragments.this.mobileLinkFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{mobileLinkFragment=" + this.mobileLinkFragment + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.mobileLinkFragment.equals(that.mobileLinkFragment);
                }
                return false;
            }

            /**
             * Single-field fold, (1 * 1000003) ^ mobileLinkFragmentHash.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.mobileLinkFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * An empty condition list places no __typename restriction on reading the
                 * fragment.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final MobileLinkFragment.Mapper mobileLinkFragmentFieldMapper = new MobileLinkFragment.Mapper();

                /**
                 * Delegates the element's fields to MobileLinkFragment's mapper using the reader
                 * for that list item.
                 */
                public Fragments map(ResponseReader reader) {
                    final MobileLinkFragment mobileLinkFragment = (MobileLinkFragment) reader.readFragment
                            ($responseFields[0],
                            new ResponseReader.ObjectReader<MobileLinkFragment>() {
                        public MobileLinkFragment read(ResponseReader reader) {
                            return PromoTeaserInfo.LinkButton.Fragments.Mapper.this.mobileLinkFragmentFieldMapper
                                    .map(reader);
                        }
                    });
                    return new Fragments(mobileLinkFragment);
                }
            }
        }

        /**
         * Used by the outer Mapper once per list element. It reads __typename and then the
         * fragment from the element's reader.
         */
        public static final class Mapper implements ResponseFieldMapper<LinkButton> {
            final PromoTeaserInfo.LinkButton.Fragments.Mapper fragmentsFieldMapper = new PromoTeaserInfo
                    .LinkButton.Fragments.Mapper();

            /**
             * The constructor rejects a null __typename or fragments, so an element lacking either
             * stops the teaser from being mapped.
             */
            public PromoTeaserInfo.LinkButton map(ResponseReader reader) {
                final String __typename = reader.readString(PromoTeaserInfo.LinkButton.$responseFields[0]);
                final PromoTeaserInfo.LinkButton.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new PromoTeaserInfo.LinkButton(__typename, fragments);
            }
        }
    }
}
