/*
 * Describes a single GraphQL query and converts between Kotlin values and its wire forms. The
 * query takes a list of integer ids plus five context values and maps the nested response into the
 * Data, AxisContents, Content, AxisMedia, Image and Fragments classes. Outgoing, the constructor
 * values feed the variables object, whose marshaller writes them into the body built by
 * composeRequestBody. Incoming, parse hands the bytes to SimpleOperationResponseParser, which
 * calls responseFieldMapper, and each level's invoke reads its fields by position in its own
 * RESPONSE_FIELDS array. Each marshaller writes the same shape back from those same arrays, so
 * array order, reader indices, writer indices and the field list in QUERY_DOCUMENT must all stay
 * in step.
 */
package evdanix.alexandria.cms.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import evdanix.alexandria.cms.graphql.fragment.ImagesFragment
import evdanix.alexandria.cms.graphql.type.AuthenticationState
import evdanix.alexandria.cms.graphql.type.AxisContentType
import evdanix.alexandria.cms.graphql.type.CustomType
import evdanix.alexandria.cms.graphql.type.Language
import evdanix.alexandria.cms.graphql.type.Maturity
import evdanix.alexandria.cms.graphql.type.PlaybackLanguage
import evdanix.alexandria.cms.graphql.type.Subscription

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RemoveExplicitSuperQualifier", "ObjectPropertyName")
/**
 * The six constructor values are the query's variables. Data serves as both the parsed and the
 * wrapped result type, so wrapData can hand back its input unchanged.
 */
data class ContinueWatchingMetadataQuery(
  val subscriptions: List<Subscription?>,
  val maturity: Maturity,
  val language: Language,
  val authenticationState: AuthenticationState,
  val playbackLanguage: PlaybackLanguage,
  val ids: List<Int?>
) : Query<ContinueWatchingMetadataQuery.Data, ContinueWatchingMetadataQuery.Data, Operation.Variables> {
  /**
   * The variables object is not a constructor property, so it is left out of equals, hashCode and
   * copy. Because it is transient, JVM serialization also skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, keyed by the variable names declared in QUERY_DOCUMENT. The
    // values are the Kotlin objects themselves, so enums and lists stay as they are rather than
    // becoming strings.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["subscriptions"] = subscriptions
      result["maturity"] = maturity
      result["language"] = language
      result["authenticationState"] = authenticationState
      result["playbackLanguage"] = playbackLanguage
      result["ids"] = ids
      return result
    }

    // Writes each variable in wire form, turning every enum into its rawValue. A null subscription
    // item is written as a null list entry, so listOf(null) becomes a one-element list holding
    // null. These keys must match the $-names in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("subscriptions") { listItemWriter ->
        subscriptions.forEach { _item -> listItemWriter.writeString(_item?.rawValue) }
      }
      writer.writeString("maturity", maturity.rawValue)
      writer.writeString("language", language.rawValue)
      writer.writeString("authenticationState", authenticationState.rawValue)
      writer.writeString("playbackLanguage", playbackLanguage.rawValue)
      // Null ids are written as null entries, which the query's [Int]! type allows. An empty ids
      // list is still written, as an empty list.
      writer.writeList("ids") { listItemWriter ->
        ids.forEach { _item -> listItemWriter.writeInt(_item) }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the same name that the query text gives this operation.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Entry point the parser uses on the root reader. Everything below Data is read through the
   * nested invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing returns a Response whose data is built through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can do the work.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads use ScalarTypeAdapters.DEFAULT, so custom scalars such as the
   * AxisMedia id use the default adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always puts the full query text in the body and leaves persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags to the composer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Wrapper class for GraphQL query data response, object mapper
   */
  data class Data(
    /**
     * Retrieves a list of contents for a list of axisIds.
     */
    val axisContents: AxisContents?
  ) : Operation.Data {
    // A null axisContents is written as a null object rather than skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], axisContents?.marshaller())
    }

    companion object {
      /**
       * The axisIds argument is given as a variable reference to ids, not a literal, so its value
       * comes from the ids variable. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("axisContents", "axisContents",
            mapOf<String, Any?>("axisIds" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "ids")),
            true, null)
      )

      /**
       * A missing or null axisContents object yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        axisContents = reader.readObject<AxisContents>(RESPONSE_FIELDS[0]) { reader ->
          AxisContents(reader)
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the list returned for the requested ids. Both the list and its items may be null.
   */
  data class AxisContents(
    val __typename: String = "AxisItems_AxisContent",
    val contents: List<Content?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null items inside contents are written as null objects, so the list keeps the same
      // positions on output.
      writer.writeList(RESPONSE_FIELDS[1], contents) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("contents", "contents", null, true, null)
      )

      /**
       * __typename is required: the !! throws if it is absent. contents may be null, and each item
       * is read as its own object.
       */
      operator fun invoke(reader: ResponseReader): AxisContents = AxisContents(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        contents = reader.readList<Content>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Content> { reader ->
            Content(reader)
          }
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AxisContents> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A single item in the list. axisId, title and contentType are required, while season, episode,
   * media, media title and images may be null.
   */
  data class Content(
    val __typename: String = "AxisContent",
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val axisId: Int,
    val axisMedia: AxisMedia?,
    val title: String,
    val contentType: AxisContentType,
    val axisMediaTitle: String?,
    /**
     * Return the images of an axis content.
     */
    val images: List<Image?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], seasonNumber)
      writer.writeInt(RESPONSE_FIELDS[2], episodeNumber)
      writer.writeInt(RESPONSE_FIELDS[3], axisId)
      writer.writeObject(RESPONSE_FIELDS[4], axisMedia?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], title)
      writer.writeString(RESPONSE_FIELDS[6], contentType.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], axisMediaTitle)
      writer.writeList(RESPONSE_FIELDS[8], images) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The index of each entry is what both marshaller and invoke use, so inserting a field means
       * shifting every later index in both. The images argument lists the same seven formats as
       * the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("seasonNumber", "seasonNumber", null, true, null),
        ResponseField.forInt("episodeNumber", "episodeNumber", null, true, null),
        ResponseField.forInt("axisId", "axisId", null, false, null),
        ResponseField.forObject("axisMedia", "axisMedia", null, true, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forEnum("contentType", "contentType", null, false, null),
        ResponseField.forString("axisMediaTitle", "axisMediaTitle", null, true, null),
        ResponseField.forList("images", "images", mapOf<String, Any?>("formats" to listOf<String>("NATURAL",
            "POSTER", "PROMO_TEASER", "PROMO_TEASER_SMALL", "SQUARE", "THUMBNAIL",
            "THUMBNAIL_WIDE")), true, null)
      )

      /**
       * Each required field is read with !!, so a null axisId, title or contentType makes the
       * whole parse throw. contentType is read as a string and converted through
       * AxisContentType.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Content = Content(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        seasonNumber = reader.readInt(RESPONSE_FIELDS[1]),
        episodeNumber = reader.readInt(RESPONSE_FIELDS[2]),
        axisId = reader.readInt(RESPONSE_FIELDS[3])!!,
        axisMedia = reader.readObject<AxisMedia>(RESPONSE_FIELDS[4]) { reader ->
          AxisMedia(reader)
        },
        title = reader.readString(RESPONSE_FIELDS[5])!!,
        contentType = reader.readString(RESPONSE_FIELDS[6])!!.let { AxisContentType.safeValueOf(it) },
        axisMediaTitle = reader.readString(RESPONSE_FIELDS[7]),
        images = reader.readList<Image>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Image> { reader ->
            Image(reader)
          }
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds __typename plus the fields supplied through ImagesFragment.
   */
  data class Image(
    val __typename: String = "AxisImage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename in one
      // object rather than inside a nested one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as Image, so the fragment sees the fields of this
       * same image object.
       */
      operator fun invoke(reader: ResponseReader): Image = Image(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val imagesFragment: ImagesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imagesFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename, matching the ...ImagesFragment spread on AxisImage
         * in the query text.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into an exception, because every Image requires an
         * imagesFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          imagesFragment = reader.readFragment<ImagesFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImagesFragment(reader)
          }!!
        )

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The id arrives as the custom scalar ID and is held here as a String.
   */
  data class AxisMedia(
    val __typename: String = "AxisMedia",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField, while writeCustom
      // requires a CustomTypeField to pick the CustomType.ID adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Reading the id as String depends on the adapter for CustomType.ID yielding a String. The
       * !! makes a missing id throw.
       */
      operator fun invoke(reader: ResponseReader): AxisMedia = AxisMedia(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AxisMedia> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed along with the operation to the request body composer.
     */
    const val OPERATION_ID: String =
        "8565a5b8cf7f4b27d6664f1493abf92aa2760590bb1fee3b10d82a68ba4e1eea"

    /**
     * Minified once, when the companion is initialized. trimMargin strips everything up to each |,
     * and ${'$'} produces a literal $ in the raw string. The fragment definition is appended so
     * the ...ImagesFragment spread resolves, and the selected fields must match the
     * RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query continueWatchingMetadata(${'$'}subscriptions: [Subscription]!, ${'$'}maturity: Maturity!, ${'$'}language: Language!, ${'$'}authenticationState: AuthenticationState!, ${'$'}playbackLanguage: PlaybackLanguage!, ${'$'}ids: [Int]!) @uaContext(
        |    maturity: ${'$'}maturity
        |    language: ${'$'}language
        |    subscriptions: ${'$'}subscriptions
        |    authenticationState: ${'$'}authenticationState
        |    playbackLanguage: ${'$'}playbackLanguage
        |) {
        |  axisContents(axisIds: ${'$'}ids) {
        |    __typename
        |    contents {
        |      __typename
        |      seasonNumber
        |      episodeNumber
        |      axisId
        |      axisMedia {
        |        __typename
        |        id
        |      }
        |      title
        |      contentType
        |      axisMediaTitle
        |      images(formats: [NATURAL, POSTER, PROMO_TEASER, PROMO_TEASER_SMALL, SQUARE, THUMBNAIL, THUMBNAIL_WIDE]) {
        |        __typename
        |        ...ImagesFragment
        |      }
        |    }
        |  }
        |}
        |fragment ImagesFragment on AxisImage {
        |  __typename
        |  format
        |  url
        |}
      """.trimMargin())

    /**
     * Returned by name(), giving the same name that the query text declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "continueWatchingMetadata"
    }
  }
}
