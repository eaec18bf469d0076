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
import evdanix.alexandria.cms.graphql.fragment.ShowPageMedia
import evdanix.alexandria.cms.graphql.type.AuthenticationState
import evdanix.alexandria.cms.graphql.type.CustomType
import evdanix.alexandria.cms.graphql.type.Language
import evdanix.alexandria.cms.graphql.type.Maturity
import evdanix.alexandria.cms.graphql.type.PlaybackLanguage
import evdanix.alexandria.cms.graphql.type.Subscription
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode cover only the six constructor variables. Two queries with the same
 * variables compare equal.
 */
@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
data class ShowPageMediaInfoQuery(
  val subscriptions: List<Subscription?>,
  val maturity: Maturity,
  val language: Language,
  val authenticationState: AuthenticationState,
  val playbackLanguage: PlaybackLanguage,
  val id: String
) : Query<ShowPageMediaInfoQuery.Data, ShowPageMediaInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Marked transient so Java serialization skips this field. It holds an anonymous object that
   * reads the outer query's properties each time it is called.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT ($subscriptions, $maturity and
    // so on). A renamed key leaves that variable unbound on the server.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["subscriptions"] = subscriptions
      result["maturity"] = maturity
      result["language"] = language
      result["authenticationState"] = authenticationState
      result["playbackLanguage"] = playbackLanguage
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Enum variables go out as their rawValue strings. A null entry in subscriptions is written
      // as a null list item, which the [Subscription]! type allows. The list itself is never null.
      return InputFieldMarshaller { writer ->
        writer.writeList("subscriptions") { listItemWriter ->
          subscriptions.forEach {
            listItemWriter.writeString(it?.rawValue)
          }
        }
        writer.writeString("maturity", maturity.rawValue)
        writer.writeString("language", language.rawValue)
        writer.writeString("authenticationState", authenticationState.rawValue)
        writer.writeString("playbackLanguage", playbackLanguage.rawValue)
        // Written through CustomType.ID, so a scalar adapter registered for ID decides how the
        // string is encoded.
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh Buffer and parsed like any other source.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT. Callers that registered
   * custom scalar adapters must pass them in explicitly.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both default overloads send the full query text and never use persisted queries. OPERATION_ID
   * only matters when a caller uses the three-argument form with autoPersistQueries set to true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * The data and wrapped-data type parameters are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class AsSponsorship(
    val __typename: String = "Sponsorship",
    val id: String,
    val title: String
  ) : MediaPageBaseLayoutAceContent {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because RESPONSE_FIELDS is typed as ResponseField. The index must point
      // at the forCustomType entry, or the cast fails at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      Unit
    })

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null)
          )

      // Every field here is declared non-optional, so a missing or null value throws
      // NullPointerException at the !! instead of producing a partial object.
      operator fun invoke(reader: ResponseReader): AsSponsorship = AsSponsorship(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!
      )

      // Lets the Sponsorship selection be parsed on its own from a reader positioned at that
      // object.
      fun Mapper(): ResponseFieldMapper<AsSponsorship> = ResponseFieldMapper<AsSponsorship> { responseReader ->
            AsSponsorship(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "AceContent", but invoke always overwrites it with the type reported in
   * the response.
   */
  data class MediaPageBaseLayout(
    val __typename: String = "AceContent",
    val id: String,
    val asSponsorship: AsSponsorship?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // For a non-Sponsorship entry asSponsorship is null, and only __typename and id are written.
      writer.writeFragment(asSponsorship?.marshaller())
      Unit
    })

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Sponsorship"))
              ))
          )

      operator fun invoke(reader: ResponseReader): MediaPageBaseLayout = MediaPageBaseLayout(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          asSponsorship = reader.readFragment<AsSponsorship>(RESPONSE_FIELDS[2]) { reader -> AsSponsorship(reader) }
      )

      fun Mapper(): ResponseFieldMapper<MediaPageBaseLayout> = ResponseFieldMapper<MediaPageBaseLayout> { responseReader ->
            MediaPageBaseLayout(responseReader)
      }
    }
  }

  /**
   * The inline-fragment type for mediaPageBaseLayout entries. Only AsSponsorship implements it
   * here.
   */
  interface MediaPageBaseLayoutAceContent {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AxisMedia(
    val __typename: String = "AxisMedia",
    val mediaPageBaseLayout: List<MediaPageBaseLayout?>?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed straight to writeList. A null item is written with
      // writeObject(null).
      writer.writeList(RESPONSE_FIELDS[1], mediaPageBaseLayout, { arrayItem, listItemWriter ->
        arrayItem?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }}
      )
      // ShowPageMedia's fields are written into the same writer as axisMedia. They land flat in
      // one object, matching how the spread ...ShowPageMedia appears in the query.
      fragments.marshaller().marshal(writer)
      Unit
    })

    data class Fragments(
      val showPageMedia: ShowPageMedia
    ) {
      // Writes only the fragment's own fields. The enclosing AxisMedia marshaller supplies
      // __typename and mediaPageBaseLayout.
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeFragment(showPageMedia.marshaller())
        Unit
      })

      companion object {
        // This fragment field has no type condition, so it is always read. The !! in invoke
        // therefore throws only when ShowPageMedia itself cannot be built from the response.
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            showPageMedia = reader.readFragment<ShowPageMedia>(RESPONSE_FIELDS[0]) { reader -> ShowPageMedia(reader) }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
              Fragments(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("mediaPageBaseLayout", "mediaPageBaseLayout", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments reads from the same reader as the fields above, because the spread and the
       * direct fields come from one JSON object.
       */
      operator fun invoke(reader: ResponseReader): AxisMedia = AxisMedia(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          mediaPageBaseLayout = reader.readList<MediaPageBaseLayout>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<MediaPageBaseLayout> { reader ->
              MediaPageBaseLayout(reader)
        } },
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<AxisMedia> = ResponseFieldMapper<AxisMedia> { responseReader ->
            AxisMedia(responseReader)
      }
    }
  }

  data class Data(
    val axisMedia: AxisMedia?
  ) : Operation.Data {
    /**
     * A null axisMedia writes a null object for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeObject(RESPONSE_FIELDS[0], axisMedia?.marshaller())
      Unit
    })

    companion object {
      // The argument map binds axisMedia's id argument to the "id" variable, so this field is
      // keyed by the query's id. The field is nullable: a null axisMedia in the response gives
      // Data(axisMedia = null) rather than an error.
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("axisMedia", "axisMedia", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
                  )
              
              ), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = Data(
          axisMedia = reader.readObject<AxisMedia>(RESPONSE_FIELDS[0]) { reader ->
              AxisMedia(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
            Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * Identifies QUERY_DOCUMENT for persisted-query requests. It must be regenerated whenever the
     * document text changes, or the server may resolve a different query.
     */
    const val OPERATION_ID: String =
        "acc48a054b6cf1261dc46723ac5317ee7a69cc5e7bc480459259a84e491d29d3"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query showPageMediaInfo(${'$'}subscriptions: [Subscription]!, ${'$'}maturity: Maturity!, ${'$'}language: Language!, ${'$'}authenticationState: AuthenticationState!, ${'$'}playbackLanguage: PlaybackLanguage!, ${'$'}id: ID!) @uaContext(
            maturity: ${'$'}maturity
            language: ${'$'}language
            subscriptions: ${'$'}subscriptions
            authenticationState: ${'$'}authenticationState
            playbackLanguage: ${'$'}playbackLanguage
        ) {
          axisMedia(id: ${'$'}id) {
            __typename
            ...ShowPageMedia
            mediaPageBaseLayout {
              __typename
              id
              ... on Sponsorship {
                title
              }
            }
          }
        }
        fragment ShowPageMedia on AxisMedia {
          __typename
          ...Media
          mediaActions {
            __typename
            title
            actionType
            action {
              __typename
              ... on MediaActionEditorial {
                __typename
                actionUrl
              }
              ... on MediaActionTrailer {
                __typename
                trailer {
                  __typename
                  ... TrailerInfo
                }
              }
            }
          }
          seasons {
            __typename
            ...SeasonInfo
          }
          badges {
            __typename
            ...Badge
          }
        }
        fragment Media on AxisMedia {
          __typename
          axisId
          title
          mediaType
          summary
          cast {
            __typename
            role
            castMembers {
              __typename
              fullName
            }
          }
          path
          images(formats: [THUMBNAIL]) {
            __typename
            ... on AxisImage {
              url
            }
          }
          mediaTabs {
            __typename
            id
            title
          }
          badges {
            __typename
            ...Badge
          }
          firstAirYear
          originNetworkName
          originNetworkUrl
          agvotCode
          genres {
            __typename
            name
          }
          ratingCodes
          firstPlayableContent {
            __typename
            ...EpisodeInfo
          }
          featuredClip {
            __typename
            ...Content
          }
          mediaConstraint {
            __typename
            hasConstraintsNow
          }
          metadataUpgrade {
            __typename
            ...UpgradeMetadata
          }
          originatingNetworkLogoId
          heroBrandLogoId
          adUnit {
            __typename
            ...AdUnitInfo
          }
          qfrCode
          originalSpokenLanguage
          resourceCodes
          normalizedRatingCodes {
            __typename
            ...NormalizedRatingCodeInfo
          }
          axisPlaybackLanguages {
            __typename
            language
            hasClosedCaptions
            playbackIndicators
          }
          originalSpokenLanguage
          mediaTabs {
            __typename
            id
          }
        }
        fragment SeasonInfo on AxisSeason {
          __typename
          id
          title
          seasonNumber
          resourceCodes
          axisPlaybackLanguages {
            __typename
            ...PlaybackLanguages
          }
          metadataUpgrade {
            __typename
            ...SeasonMetadataUpgrade
          }
        }
        fragment PlaybackLanguages on AxisPlayback {
          __typename
          scheduleStartDate
          scheduleEndDate
          language
          destinationCode
          contentPackageId
        }
        fragment SeasonMetadataUpgrade on SeasonMetadataUpgrade {
          __typename
          languages
          packageName
          userIsSubscribed
        }
        fragment Badge on AxisBadge {
          __typename
          label
          title
        }
        fragment TrailerInfo on AxisContent {
          __typename
          ...TrailerContent
        }
        fragment TrailerContent on AxisContent {
          __typename
          id
          axisId
          title
          contentType
          description
          flag {
            __typename
            title
          }
          mediaVideoId: axisMedia {
            __typename
            axisId
          }
          mediaId: axisMedia {
            __typename
            id
          }
          axisMediaTitle
          duration
          agvotCode
          availablePlaybackLanguages: axisPlaybackLanguages {
            __typename
            ...PlaybackLanguages
          }
          adUnit {
            __typename
            ...AdUnitInfo
          }
          genres {
            __typename
            name
          }
          qfrCode
          ratingCodes
          previewMode
          videoPlayerDestCode
          originalSpokenLanguage
          normalizedRatingCodes {
            __typename
            ...NormalizedRatingCodeInfo
          }
          resourceCodes
          durationSecs
          authConstraints {
            __typename
            ...AuthConstraintInfo
          }
        }
        fragment AdUnitInfo on AxisAdUnit {
          __typename
          product
          heroBrand
          pageType
          revShare
          title
          analyticsTitle
          adultAudience
          keyValue {
            __typename
            adTarget
            revShare
            pageTitle
            mediaType
            contentType
          }
        }
        fragment NormalizedRatingCodeInfo on NormalizedRatingCode {
          __typename
          language
          ratingCodes
        }
        fragment AuthConstraintInfo on AuthConstraint {
          __typename
          authRequired
          language
          packageName
        }
        fragment EpisodeInfo on AxisContent {
          __typename
          broadcastDate
          seasonNumber
          episodeNumber
          ...Content
        }
        fragment Content on AxisContent {
          __typename
          id
          axisId
          title
          contentType
          description
          flag {
            __typename
            title
          }
          images(formats: [THUMBNAIL]) {
            __typename
            ...ImageSet
          }
          offlineDownload: axisPlaybackLanguages {
            __typename
            ...OfflineDownloadInfo
          }
          mediaVideoId: axisMedia {
            __typename
            axisId
          }
          mediaId: axisMedia {
            __typename
            id
          }
          axisMediaTitle
          duration
          agvotCode
          languageMeta {
            __typename
            ...LanguageMeta
          }
          availablePlaybackLanguages: axisPlaybackLanguages {
            __typename
            ...PlaybackLanguages
          }
          adUnit {
            __typename
            ...AdUnitInfo
          }
          genres {
            __typename
            name
          }
          qfrCode
          ratingCodes
          previewMode
          videoPlayerDestCode
          originalSpokenLanguage
          normalizedRatingCodes {
            __typename
            ...NormalizedRatingCodeInfo
          }
          resourceCodes
          durationSecs
          authConstraints {
            __typename
            ...AuthConstraintInfo
          }
        }
        fragment ImageSet on AxisImage {
          __typename
          format
          url
        }
        fragment OfflineDownloadInfo on AxisPlayback {
          __typename
          offlineDownload {
            __typename
            allowed
            scheduleStartDate
            scheduleEndDate
          }
          contentPackageId
          language
          destinationCode
        }
        fragment LanguageMeta on AxisContentLanguageMeta {
          __typename
          language
          playbackIndicators
        }
        fragment UpgradeMetadata on AxisMetadataUpgrade {
          __typename
          languages
          userIsSubscribed
          packageName
          subText
          upgradeVisibility {
            __typename
            displayLabel
            upgradeVisible
            descriptiveReason
          }
        }
        """.trimIndent())

    /**
     * Must equal the operation name in QUERY_DOCUMENT ("query showPageMediaInfo").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "showPageMediaInfo"
    }
  }
}
