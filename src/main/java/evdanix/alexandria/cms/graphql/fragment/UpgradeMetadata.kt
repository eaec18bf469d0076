/*
 * Converts the upgrade-metadata GraphQL fragment between Apollo's ResponseReader and
 * ResponseWriter and an immutable data class. The companion's invoke reads the fields in
 * RESPONSE_FIELDS order and hands the nested object to UpgradeVisibility's own reader. marshaller
 * writes the same fields back at the same array indexes. Adding a field means changing
 * FRAGMENT_DEFINITION, the array, the reader and the writer together.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import evdanix.alexandria.cms.graphql.type.MetadataUpgradeVisibilityReason

data class UpgradeMetadata(
    val __typename: String = "AxisMetadataUpgrade",
    val languages: List<String?>?,
    val userIsSubscribed: Boolean,
    val packageName: String?,
    val subText: String?,
    val upgradeVisibility: UpgradeVisibility?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When languages is null, the lambda writes no items; otherwise each entry is written
            // in list order.
            writer.writeList(RESPONSE_FIELDS[1], languages) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeBoolean(RESPONSE_FIELDS[2], userIsSubscribed)
            writer.writeString(RESPONSE_FIELDS[3], packageName)
            writer.writeString(RESPONSE_FIELDS[4], subText)
            // The nested object is written through its own marshaller, and a null
            // upgradeVisibility passes null.
            writer.writeObject(RESPONSE_FIELDS[5], upgradeVisibility?.marshaller())
        }
    }

    /**
     * Its RESPONSE_FIELDS is a separate array, so indexes 0 to 3 inside this class refer to the
     * nested fields, not the outer ones.
     */
    data class UpgradeVisibility(
        val __typename: String = "MetadataUpgradeVisibility",
        val displayLabel: String?,
        val upgradeVisible: Boolean,
        val descriptiveReason: MetadataUpgradeVisibilityReason?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayLabel)
                writer.writeBoolean(RESPONSE_FIELDS[2], upgradeVisible)
                // The enum goes out as its raw string, the same form the reader turns back into
                // the enum with safeValueOf.
                writer.writeString(RESPONSE_FIELDS[3], descriptiveReason?.rawValue)
            }
        }

        companion object {
            /**
             * Entries marked non-nullable (false), __typename and upgradeVisible, are exactly the
             * ones the reader force-unwraps.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayLabel", "displayLabel", null, true, null),
                ResponseField.forBoolean("upgradeVisible", "upgradeVisible", null, false, null),
                ResponseField.forEnum("descriptiveReason", "descriptiveReason", null, true, null)
            )

            /**
             * Throws a NullPointerException if __typename or upgradeVisible comes back null.
             */
            operator fun invoke(reader: ResponseReader): UpgradeVisibility {
                return reader.run {
                    // descriptiveReason is converted only when the string is present; otherwise it
                    // stays null.
                    UpgradeVisibility(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        displayLabel = readString(RESPONSE_FIELDS[1]),
                        upgradeVisible = readBoolean(RESPONSE_FIELDS[2])!!,
                        descriptiveReason = readString(RESPONSE_FIELDS[3])?.let { MetadataUpgradeVisibilityReason.safeValueOf(it) }
                    )
                }
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so it can be passed wherever Apollo expects a
             * mapper.
             */
            fun Mapper(): ResponseFieldMapper<UpgradeVisibility> {
                return ResponseFieldMapper { reader ->
                    UpgradeVisibility.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Each selection here must keep the name and nesting used in both RESPONSE_FIELDS arrays,
         * or reads will miss fields.
         */
        val FRAGMENT_DEFINITION: String = "fragment UpgradeMetadata on AxisMetadataUpgrade {\n  __typename\n  languages\n  userIsSubscribed\n  packageName\n  subText\n  upgradeVisibility {\n    __typename\n    displayLabel\n    upgradeVisible\n    descriptiveReason\n  }\n}"

        /**
         * Both invoke and marshaller rely on this index order; for example, index 5 is
         * upgradeVisibility in both.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("languages", "languages", null, true, null),
            ResponseField.forBoolean("userIsSubscribed", "userIsSubscribed", null, false, null),
            ResponseField.forString("packageName", "packageName", null, true, null),
            ResponseField.forString("subText", "subText", null, true, null),
            ResponseField.forObject("upgradeVisibility", "upgradeVisibility", null, true, null)
        )

        /**
         * Throws if the required __typename or userIsSubscribed is missing; every other field may
         * be null.
         */
        operator fun invoke(reader: ResponseReader): UpgradeMetadata {
            return reader.run {
                UpgradeMetadata(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    languages = readList(RESPONSE_FIELDS[1]) {
                        // Each element is read as a nullable string, which matches List<String?>.
                        it.readString()
                    },
                    userIsSubscribed = readBoolean(RESPONSE_FIELDS[2])!!,
                    packageName = readString(RESPONSE_FIELDS[3]),
                    subText = readString(RESPONSE_FIELDS[4]),
                    upgradeVisibility = readObject<UpgradeVisibility>(RESPONSE_FIELDS[5]) { UpgradeVisibility.invoke(it) }
                )
            }
        }

        /**
         * Wraps invoke as a ResponseFieldMapper for the outer fragment.
         */
        fun Mapper(): ResponseFieldMapper<UpgradeMetadata> {
            return ResponseFieldMapper { reader ->
                UpgradeMetadata.invoke(reader)
            }
        }
    }
}
