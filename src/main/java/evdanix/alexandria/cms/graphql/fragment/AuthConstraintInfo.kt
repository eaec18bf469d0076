/*
 * Holds the fields that an AuthConstraint object exposes through the fragment query text, and
 * converts between that object and Apollo's response reader and writer. The companion's
 * RESPONSE_FIELDS array fixes each field's position. The marshaller writes and invoke reads by the
 * same index, so the array, the constructor parameters and the query text must stay in the same
 * order. Mapper wraps invoke so Apollo can parse the fragment.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AuthConstraintInfo(
    val __typename: String = "AuthConstraint",
    val authRequired: Boolean,
    val language: String?,
    val packageName: String?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AuthConstraintInfo.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this@AuthConstraintInfo.authRequired)
        writer.writeString(RESPONSE_FIELDS[2], this@AuthConstraintInfo.language)
        writer.writeString(RESPONSE_FIELDS[3], this@AuthConstraintInfo.packageName)
    }

    companion object {
        fun Mapper(): ResponseFieldMapper<AuthConstraintInfo> = ResponseFieldMapper { reader ->
            invoke(reader)
        }

        /**
         * Constructor arguments are positional. __typename and authRequired are marked
         * non-optional, so !! throws if the response lacks them, while a missing language or
         * packageName becomes null.
         */
        operator fun invoke(reader: ResponseReader): AuthConstraintInfo {
            return AuthConstraintInfo(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])
            )
        }

        /**
         * Each entry gives the response name, the field name, no arguments, whether the field is
         * optional, and no conditions. Index 1 is the only boolean field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("authRequired", "authRequired", null, false, null), ResponseField.forString("language", "language", null, true, null), ResponseField.forString("packageName", "packageName", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
        |fragment AuthConstraintInfo on AuthConstraint {
        |  __typename
        |  authRequired
        |  language
        |  packageName
        |}""".trimMargin()
    }
}
