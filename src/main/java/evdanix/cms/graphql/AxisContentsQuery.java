/*
 * Builds the GraphQL query that fetches the contents of a set of axis ids, and maps the JSON reply
 * into immutable objects. Callers set seven required inputs, either through the constructor or
 * through Builder.build(), which checks each one for null. The inputs are held in Variables, which
 * writes them into the request body in a fixed order. The reply is parsed top down: Data.Mapper
 * reads the axisContents object, AxisContents.Mapper reads its contents list, and each Content
 * hands its own fields to EpisodeFragment.Mapper. Each marshaller() writes an object back out
 * along the same path.
 */
package evdanix.cms.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.fragment.EpisodeFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.Subscription;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query that pairs the static document and name with one Variables instance. Data is used
 * both as the raw reply type and as the wrapped type.
 */
public final class AxisContentsQuery implements Query<AxisContentsQuery.Data, AxisContentsQuery.Data, AxisContentsQuery.Variables> {
    /**
     * Fixed id returned by operationId(). The request body composer can send it with the query
     * document or in place of it, depending on the flags passed to composeRequestBody.
     */
    public static final String OPERATION_ID = "5a0f07dd5a15c822384702c2224db59573e7f79610e9a1becc76f843e73232ac";

    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query axisContents($subscriptions: [Subscription]!, $maturity: Maturity!, $language: Language!, $authenticationState: AuthenticationState!, $playbackLanguage: PlaybackLanguage!, $ids: [Int]!, $imageFormat: [ImageFormat]!) @uaContext(maturity: $maturity\n    language: $language\n    subscriptions: $subscriptions\n    authenticationState: $authenticationState\n    playbackLanguage: $playbackLanguage\n) {\n  axisContents(axisIds: $ids) {\n    __typename\n    contents {\n      __typename\n      ...EpisodeFragment\n    }\n  }\n}\nfragment EpisodeFragment on AxisContent {\n  __typename\n  broadcastDate\n  seasonNumber\n  episodeNumber\n  ...AxisContentFragment\n}\nfragment AxisContentFragment on AxisContent {\n  __typename\n  id\n  axisId\n  title\n  contentType\n  axisMediaTitle\n  summary\n  description\n  seasonNumber\n  episodeNumber\n  broadcastDate\n  images(formats: $imageFormat) {\n    __typename\n    ...ImageFragment\n  }\n  axisMedia: axisMedia {\n    __typename\n    id\n    axisId\n    firstAirYear\n  }\n  duration\n  durationSecs\n  agvotCode\n  axisPlaybackLanguages {\n    __typename\n    offlineDownload {\n      __typename\n      allowed\n    }\n    contentPackageId\n    ...PlaybackLanguagesFragment\n  }\n  adUnit {\n    __typename\n    ...BasicAdUnitFragment\n  }\n  qfrCode\n  ratingCodes\n  originalSpokenLanguage\n  normalizedRatingCodes {\n    __typename\n    ...NormalizedRatingCodeFragment\n  }\n  resourceCodes\n  authConstraints {\n    __typename\n    ...AuthConstraintFragment\n  }\n  badges {\n    __typename\n    title\n    label\n  }\n  playbackMetadata {\n    __typename\n    indicator\n    playbacklanguages : languages {\n      __typename\n      languageCode\n      languageDisplayName\n    }\n  }\n  previewMode\n}\nfragment ImageFragment on AxisImage {\n  __typename\n  format\n  url\n}\nfragment PlaybackLanguagesFragment on AxisPlayback {\n  __typename\n  language\n  destinationCode\n}\nfragment BasicAdUnitFragment on AxisAdUnit {\n  __typename\n  adultAudience\n  analyticsTitle\n  heroBrand\n  pageType\n  product\n  title\n  revShare\n  keyValue {\n    __typename\n    mediaType\n    adTarget\n    contentType\n    pageTitle\n    revShare\n    subType\n  }\n}\nfragment NormalizedRatingCodeFragment on NormalizedRatingCode {\n  __typename\n  language\n  ratingCodes\n}\nfragment AuthConstraintFragment on AuthConstraint {\n  __typename\n  authRequired\n  packageName\n}"
    );

    /**
     * The returned name must match the operation name declared inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "axisContents";
        }
    };

    /**
     * Set once in the constructor. Every copy of the query built with the same arguments sends the
     * same values.
     */
    private final AxisContentsQuery.Variables variables;

    /**
     * Each argument must be non-null, or checkNotNull throws with the message shown. Elements
     * inside the three lists are not checked here. The lists are stored as given, so later changes
     * by the caller show up in the request.
     */
    public AxisContentsQuery(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, List<Integer> ids, List<ImageFormat> imageFormat) {
        Utils.checkNotNull(subscriptions, "subscriptions == null");
        Utils.checkNotNull(maturity, "maturity == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(authenticationState, "authenticationState == null");
        Utils.checkNotNull(playbackLanguage, "playbackLanguage == null");
        Utils.checkNotNull(ids, "ids == null");
        Utils.checkNotNull(imageFormat, "imageFormat == null");
        this.variables = new AxisContentsQuery.Variables(subscriptions, maturity, language, authenticationState, playbackLanguage, ids, imageFormat);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public AxisContentsQuery.Variables variables() {
        return this.variables;
    }

    /**
     * A new mapper chain is built on each call: Data.Mapper, then AxisContents.Mapper, then
     * Content.Mapper, then Fragments.Mapper, then EpisodeFragment.Mapper.
     */
    public ResponseFieldMapper<AxisContentsQuery.Data> responseFieldMapper() {
        return new AxisContentsQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The shared parser reads the JSON with responseFieldMapper() and wraps the result, along with
     * any errors the server returned, in a Response.
     */
    public Response<AxisContentsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an okio Buffer, so the BufferedSource overload does all the parsing.
     */
    public Response<AxisContentsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, which handle only built-in scalars.
     */
    public Response<AxisContentsQuery.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<AxisContentsQuery.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Auto-persisted queries are off and the full document is included, so the server gets the
     * query text as well as the id.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose whether to send the persisted-query hash, the document, or both.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data is both the raw and the wrapped type, so the value is returned unchanged.
     */
    public AxisContentsQuery.Data wrapData(AxisContentsQuery.Data data) {
        return (AxisContentsQuery.Data)data;
    }

    /**
     * Holds the seven query inputs. It gives them out in two forms: as a name-to-value map, and as
     * a marshaller that writes the JSON variables object.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists keys in the same order as the
         * query declares them. The field is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap;
        private final List<Subscription> subscriptions;
        private final Maturity maturity;
        private final Language language;
        private final AuthenticationState authenticationState;
        private final PlaybackLanguage playbackLanguage;
        private final List<Integer> ids;
        private final List<ImageFormat> imageFormat;

        /**
         * Package-private; in this code it is called only by the AxisContentsQuery constructor,
         * after the null checks. The keys put into valueMap must match the $ names in
         * QUERY_DOCUMENT exactly, or the server sees undefined variables.
         */
        Variables(List<Subscription> subscriptions, Maturity maturity, Language language, AuthenticationState authenticationState, PlaybackLanguage playbackLanguage, List<Integer> ids, List<ImageFormat> imageFormat) {
            this.valueMap = new LinkedHashMap();
            this.subscriptions = subscriptions;
            this.maturity = maturity;
            this.language = language;
            this.authenticationState = authenticationState;
            this.playbackLanguage = playbackLanguage;
            this.ids = ids;
            this.imageFormat = imageFormat;
            this.valueMap.put("subscriptions", subscriptions);
            this.valueMap.put("maturity", maturity);
            this.valueMap.put("language", language);
            this.valueMap.put("authenticationState", authenticationState);
            this.valueMap.put("playbackLanguage", playbackLanguage);
            this.valueMap.put("ids", ids);
            this.valueMap.put("imageFormat", imageFormat);
        }

        public List<Subscription> subscriptions() {
            return this.subscriptions;
        }

        public Maturity maturity() {
            return this.maturity;
        }

        public Language language() {
            return this.language;
        }

        public AuthenticationState authenticationState() {
            return this.authenticationState;
        }

        public PlaybackLanguage playbackLanguage() {
            return this.playbackLanguage;
        }

        public List<Integer> ids() {
            return this.ids;
        }

        public List<ImageFormat> imageFormat() {
            return this.imageFormat;
        }

        /**
         * Returns a read-only view, so callers cannot add or remove keys. The lists it points to
         * are still the caller's own lists.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the variables in declaration order. Enum values are sent as their rawValue
         * strings. In the subscriptions and imageFormat lists, a null element is written as null
         * instead of failing.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeList("subscriptions", new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            Iterator iterator = Variables.this.subscriptions.iterator();

                            while(iterator.hasNext()) {
                                Subscription $item = (Subscription)iterator.next();
                                listItemWriter.writeString($item != null?$item.rawValue():null);
                            }

                        }
                    });
                    // The four single enums are dereferenced without a null check. This relies on
                    // the constructor having rejected null.
                    writer.writeString("maturity", Variables.this.maturity.rawValue());
                    writer.writeString("language", Variables.this.language.rawValue());
                    writer.writeString("authenticationState", Variables.this.authenticationState.rawValue());
                    writer.writeString("playbackLanguage", Variables.this.playbackLanguage.rawValue());
                    // Each id is written as a GraphQL Int, in list order. Duplicate ids are sent
                    // as they are.
                    writer.writeList("ids", new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            Iterator iterator = Variables.this.ids.iterator();

                            while(iterator.hasNext()) {
                                Integer $item = (Integer)iterator.next();
                                listItemWriter.writeInt($item);
                            }

                        }
                    });
                    writer.writeList("imageFormat", new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            Iterator iterator = Variables.this.imageFormat.iterator();

                            while(iterator.hasNext()) {
                                ImageFormat $item = (ImageFormat)iterator.next();
                                listItemWriter.writeString($item != null?$item.rawValue():null);
                            }

                        }
                    });
                }
            };
        }
    }

    /**
     * Response object for the axisContents field: a required __typename and an optional list of
     * Content.
     */
    public static class AxisContents {
        /**
         * Index 0 is __typename, marked not optional. Index 1 is contents, marked optional. The
         * marshaller and the mapper both look fields up by these positions.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("contents", "contents", null, true, Collections.emptyList())};
        final String __typename;
        final List<Content> contents;
        /**
         * The three volatile fields cache toString and hashCode. If two threads race, both compute
         * the same value from the final fields, so the one written last is still correct.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required. A reply without a contents list keeps contents as null.
         */
        public AxisContents(String __typename, List<Content> contents) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.contents = contents;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Content> contents() {
            return this.contents;
        }

        /**
         * Every element of contents must be non-null. A null item would throw a
         * NullPointerException in $item.marshaller(). A null list is passed straight to writeList.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AxisContents.$responseFields[0], AxisContents.this.__typename);
                    writer.writeList(AxisContents.$responseFields[1], AxisContents.this.contents, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                Content $item = (Content)iterator.next();
                                itemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "AxisContents{__typename=" + this.__typename + ", contents=" + this.contents + "}";
            }

            return this.$toString;
        }

        /**
         * Compares __typename first, then contents. Two null lists count as equal.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AxisContents) {
                AxisContents that = (AxisContents)o;
                //noinspection SimplifiableIfStatement
                if(!this.__typename.equals(that.__typename)) {
                    return false;
                } else {
                    return this.contents == null?that.contents == null:this.contents.equals(that.contents);
                }
            } else {
                return false;
            }
        }

        /**
         * Mixes each field by multiplying by 1000003 and then XOR-ing in the field's hash,
         * wrapping on int overflow. For example, with contents null, h = (1000003 ^ typenameHash)
         * * 1000003, and the final XOR with 0 leaves it unchanged. The hash is computed once, and
         * the flag is set after the value is stored.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.contents == null?0:this.contents.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * One Content.Mapper is kept and reused for every item of every list this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<AxisContents> {
            final Content.Mapper contentFieldMapper = new Content.Mapper();

            public Mapper() {
            }

            /**
             * Reads __typename, then the contents list. Each list item is read as a nested object
             * and built by the shared Content.Mapper.
             */
            public AxisContents map(ResponseReader reader) {
                final String __typename = reader.readString(AxisContents.$responseFields[0]);
                List<Content> contents = reader.readList(AxisContents.$responseFields[1], new ResponseReader.ListReader<Content>() {
                    public Content read(ResponseReader.ListItemReader listItemReader) {
                        return (Content) listItemReader.readObject(new ResponseReader.ObjectReader<Content>() {
                            public Content read(ResponseReader reader) {
                                return Mapper.this.contentFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new AxisContents(__typename, contents);
            }
        }
    }

    /**
     * One element of the contents list. It keeps its own __typename, and its fields live in the
     * EpisodeFragment held by fragments.
     */
    public static class Content {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;
        private final Content.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. The mapper always passes a Fragments instance, and that
         * instance itself rejects a null fragment.
         */
        public Content(String __typename, Content.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Content.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragment write its fields into the same writer. The
         * fragment's fields therefore land at the same level of the JSON object, not under a
         * nested key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Content.$responseFields[0], Content.this.__typename);
                    Content.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Content{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Equal only if both __typename and the fragment data match.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Content) {
                Content that = (Content)o;
                //noinspection SimplifiableIfStatement
                if(this.__typename.equals(that.__typename)) {
                    return this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same multiply-and-XOR mix as AxisContents. Both fields are required, so neither
         * needs a null guard.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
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
         * Passes the same reader to the fragment mapper. EpisodeFragment therefore reads its
         * fields from the same JSON object as __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<Content> {
            final Content.Fragments.Mapper fragmentsFieldMapper = new Content.Fragments.Mapper();

            public Mapper() {
            }

            /**
             * __typename is read before the fragment fields. The Content constructor throws if the
             * reply has no __typename.
             */
            public Content map(ResponseReader reader) {
                String __typename = reader.readString(Content.$responseFields[0]);
                Content.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new Content(__typename, fragments);
            }
        }

        /**
         * Wraps the EpisodeFragment data that the query spreads on each content item.
         */
        public static class Fragments {
            final EpisodeFragment episodeFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(EpisodeFragment episodeFragment) {
                this.episodeFragment = Utils.checkNotNull(episodeFragment, "episodeFragment == null");
            }

            public EpisodeFragment episodeFragment() {
                return this.episodeFragment;
            }

            /**
             * writeFragment merges the fragment's fields into the enclosing object instead of
             * nesting them.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.episodeFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{episodeFragment=" + this.episodeFragment + "}";
                }

                return this.$toString;
            }

            /**
             * Two wrappers are equal when their EpisodeFragment values are equal.
             */
            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof Fragments) {
                        Fragments that = (Fragments)o;
                        return this.episodeFragment.equals(that.episodeFragment);
                    }

                    return false;
                }
            }

            /**
             * With one field, the result is 1000003 ^ episodeFragment.hashCode().
             */
            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.episodeFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Reads the fragment spread through a fragment field keyed on __typename.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment field has no type conditions attached, so the reader always reads
                 * the EpisodeFragment fields rather than choosing by type name.
                 */
                static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final EpisodeFragment.Mapper episodeFragmentFieldMapper = new EpisodeFragment.Mapper();

                public Mapper() {
                }

                /**
                 * readFragment gives the fragment reader the current object. If it returns null,
                 * the Fragments constructor throws.
                 */
                public Fragments map(ResponseReader reader) {
                    EpisodeFragment episodeFragment = (EpisodeFragment)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EpisodeFragment>() {
                        public EpisodeFragment read(ResponseReader reader) {
                            return Mapper.this.episodeFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(episodeFragment);
                }
            }
        }
    }

    /**
     * Mutable holder for the seven inputs. Every field starts as null, and every setter accepts
     * null. Checking is left to build().
     */
    public static final class Builder {
        private List<Subscription> subscriptions;
        private Maturity maturity;
        private Language language;
        private AuthenticationState authenticationState;
        private PlaybackLanguage playbackLanguage;
        private List<Integer> ids;
        private List<ImageFormat> imageFormat;

        Builder() {
        }

        /**
         * Stores the list itself, not a copy. Changes the caller makes before build() are carried
         * over.
         */
        public Builder subscriptions(List<Subscription> subscriptions) {
            this.subscriptions = subscriptions;
            return this;
        }

        public Builder maturity(Maturity maturity) {
            this.maturity = maturity;
            return this;
        }

        public Builder language(Language language) {
            this.language = language;
            return this;
        }

        public Builder authenticationState(AuthenticationState authenticationState) {
            this.authenticationState = authenticationState;
            return this;
        }

        public Builder playbackLanguage(PlaybackLanguage playbackLanguage) {
            this.playbackLanguage = playbackLanguage;
            return this;
        }

        public Builder ids(List<Integer> ids) {
            this.ids = ids;
            return this;
        }

        public Builder imageFormat(List<ImageFormat> imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        /**
         * The checks run in declaration order, so the first unset input named in the exception is
         * the earliest missing one. Each call builds a new query object that shares the same list
         * instances.
         */
        public AxisContentsQuery build() {
            Utils.checkNotNull(this.subscriptions, "subscriptions == null");
            Utils.checkNotNull(this.maturity, "maturity == null");
            Utils.checkNotNull(this.language, "language == null");
            Utils.checkNotNull(this.authenticationState, "authenticationState == null");
            Utils.checkNotNull(this.playbackLanguage, "playbackLanguage == null");
            Utils.checkNotNull(this.ids, "ids == null");
            Utils.checkNotNull(this.imageFormat, "imageFormat == null");
            return new AxisContentsQuery(this.subscriptions, this.maturity, this.language, this.authenticationState, this.playbackLanguage, this.ids, this.imageFormat);
        }
    }

    /**
     * Root of the parsed reply. It holds the optional axisContents object.
     */
    public static class Data implements Operation.Data {
        /**
         * axisContents is read as an object field whose axisIds argument is bound to the query
         * variable named ids. That binding must match the $ids variable in QUERY_DOCUMENT. The
         * field is marked optional, so a null value is accepted.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("axisContents", "axisContents", new UnmodifiableMapBuilder<String, Object>(1).put("axisIds", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "ids").build()).build(), true, Collections.emptyList())};
        final AxisContentsQuery.AxisContents axisContents;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * A reply with a null axisContents gives a Data whose accessor returns null.
         */
        public Data(AxisContentsQuery.AxisContents axisContents) {
            this.axisContents = axisContents;
        }

        public AxisContentsQuery.AxisContents axisContents() {
            return this.axisContents;
        }

        /**
         * Writes null when axisContents is absent, and otherwise hands off to the nested
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(AxisContentsQuery.Data.$responseFields[0], AxisContentsQuery.Data.this.axisContents != null?AxisContentsQuery.Data.this.axisContents.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Data{axisContents=" + this.axisContents + "}";
            }

            return this.$toString;
        }

        /**
         * Two Data values are equal when their axisContents are equal or both are null.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof AxisContentsQuery.Data) {
                    AxisContentsQuery.Data that = (AxisContentsQuery.Data)o;
                   return this.axisContents == null?that.axisContents == null:this.axisContents.equals(that.axisContents);
                }

                return false;
            }
        }

        /**
         * With axisContents null, h is 1 * 1000003 ^ 0, which is 1000003. Otherwise the child's
         * hash is XOR-ed into 1000003.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.axisContents == null?0:this.axisContents.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Entry point that the query's parse path uses to turn a reply into Data.
         */
        public static final class Mapper implements ResponseFieldMapper<AxisContentsQuery.Data> {
            final AxisContentsQuery.AxisContents.Mapper axisContentsFieldMapper = new AxisContentsQuery.AxisContents.Mapper();

            public Mapper() {
            }

            /**
             * readObject calls the shared AxisContents.Mapper only when the field holds an object.
             * A null field gives Data(null).
             */
            public AxisContentsQuery.Data map(ResponseReader reader) {
                AxisContentsQuery.AxisContents axisContents = reader.readObject(AxisContentsQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<AxisContentsQuery.AxisContents>() {
                    public AxisContentsQuery.AxisContents read(ResponseReader reader) {
                        return Mapper.this.axisContentsFieldMapper.map(reader);
                    }
                });
                return new AxisContentsQuery.Data(axisContents);
            }
        }
    }
}
