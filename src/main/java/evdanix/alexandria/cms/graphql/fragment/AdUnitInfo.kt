/*
 * Typed model of the AdUnitInfo GraphQL fragment for Apollo. invoke builds it from a
 * ResponseReader and marshaller writes it back, and both walk the companion's RESPONSE_FIELDS by
 * index. The nested KeyValue object does the same with its own array. FRAGMENT_DEFINITION is the
 * fragment text sent inside queries that spread it, and its selections must stay in step with both
 * arrays. Mapper wraps invoke for callers that need a ResponseFieldMapper.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename defaults to "AxisAdUnit" only for objects built in code; invoke always reads it from
 * the response.
 */
data class AdUnitInfo(
    val __typename: String = "AxisAdUnit",
    val product: String?,
    val heroBrand: String?,
    val pageType: String?,
    val revShare: String?,
    val title: String?,
    val analyticsTitle: String?,
    val adultAudience: Boolean,
    val keyValue: KeyValue?
) : GraphqlFragment {
    /**
     * Writes fields in RESPONSE_FIELDS order. Each index must name the field that holds that
     * value, so reordering the array without changing these calls mixes values up.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], product)
        writer.writeString(RESPONSE_FIELDS[2], heroBrand)
        writer.writeString(RESPONSE_FIELDS[3], pageType)
        writer.writeString(RESPONSE_FIELDS[4], revShare)
        writer.writeString(RESPONSE_FIELDS[5], title)
        writer.writeString(RESPONSE_FIELDS[6], analyticsTitle)
        writer.writeBoolean(RESPONSE_FIELDS[7], adultAudience)
        // A null keyValue writes null for the field; otherwise the nested marshaller writes its
        // six fields.
        writer.writeObject(RESPONSE_FIELDS[8], keyValue?.marshaller())
    }

    data class KeyValue(
        val __typename: String = "AxisAdUnitKeyValue",
        val adTarget: String?,
        val revShare: String?,
        val pageTitle: String?,
        val mediaType: String?,
        val contentType: String?
    ) {
        /**
         * RESPONSE_FIELDS here resolves to KeyValue's own array, not the outer one, because the
         * nearer companion wins.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], adTarget)
            // This revShare belongs to the key-value object and is separate from the ad unit's
            // field of the same name.
            writer.writeString(RESPONSE_FIELDS[2], revShare)
            writer.writeString(RESPONSE_FIELDS[3], pageTitle)
            writer.writeString(RESPONSE_FIELDS[4], mediaType)
            writer.writeString(RESPONSE_FIELDS[5], contentType)
        }

        companion object {
            /**
             * Only __typename is non-optional here (fourth argument false); the other fields may
             * be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("adTarget", "adTarget", null, true, null),
                ResponseField.forString("revShare", "revShare", null, true, null),
                ResponseField.forString("pageTitle", "pageTitle", null, true, null),
                ResponseField.forString("mediaType", "mediaType", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null)
            )

            /**
             * __typename is non-optional, so a response without it throws here through !!.
             */
            operator fun invoke(reader: ResponseReader): KeyValue = KeyValue(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                adTarget = reader.readString(RESPONSE_FIELDS[1]),
                revShare = reader.readString(RESPONSE_FIELDS[2]),
                pageTitle = reader.readString(RESPONSE_FIELDS[3]),
                mediaType = reader.readString(RESPONSE_FIELDS[4]),
                contentType = reader.readString(RESPONSE_FIELDS[5])
            )

            fun Mapper(): ResponseFieldMapper<KeyValue> = ResponseFieldMapper { reader ->
                KeyValue.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * __typename and adultAudience are the non-optional entries; keyValue is read as an
         * object, not a string.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("product", "product", null, true, null),
            ResponseField.forString("heroBrand", "heroBrand", null, true, null),
            ResponseField.forString("pageType", "pageType", null, true, null),
            ResponseField.forString("revShare", "revShare", null, true, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forString("analyticsTitle", "analyticsTitle", null, true, null),
            ResponseField.forBoolean("adultAudience", "adultAudience", null, false, null),
            ResponseField.forObject("keyValue", "keyValue", null, true, null)
        )

        /**
         * trimMargin strips each line up to its "|", which leaves the plain fragment text.
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment AdUnitInfo on AxisAdUnit {
        |  __typename
        |  product
        |  heroBrand
        |  pageType
        |  revShare
        |  title
        |  analyticsTitle
        |  adultAudience
        |  keyValue {
        |    __typename
        |    adTarget
        |    revShare
        |    pageTitle
        |    mediaType
        |    contentType
        |  }
        |}""".trimMargin()

        /**
         * A missing __typename or adultAudience throws NullPointerException through !!. keyValue
         * is null when the response has none; otherwise KeyValue.invoke builds it from a reader
         * over the nested object.
         */
        operator fun invoke(reader: ResponseReader): AdUnitInfo = AdUnitInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            product = reader.readString(RESPONSE_FIELDS[1]),
            heroBrand = reader.readString(RESPONSE_FIELDS[2]),
            pageType = reader.readString(RESPONSE_FIELDS[3]),
            revShare = reader.readString(RESPONSE_FIELDS[4]),
            title = reader.readString(RESPONSE_FIELDS[5]),
            analyticsTitle = reader.readString(RESPONSE_FIELDS[6]),
            adultAudience = reader.readBoolean(RESPONSE_FIELDS[7])!!,
            keyValue = reader.readObject<KeyValue>(RESPONSE_FIELDS[8]) { KeyValue.invoke(it) }
        )

        fun Mapper(): ResponseFieldMapper<AdUnitInfo> = ResponseFieldMapper { reader ->
            AdUnitInfo.invoke(reader)
        }
    }
}
