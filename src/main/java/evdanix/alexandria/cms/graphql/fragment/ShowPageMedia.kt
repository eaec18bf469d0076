/*
 * Converts an AxisMedia selection for a show page to and from Apollo response data. The top-level
 * invoke reads __typename, then three optional lists of nested objects (media actions, seasons,
 * badges), and finally the Media fragment, each by index into the companion's RESPONSE_FIELDS.
 * Each list element is read by its nested type's invoke, and several of those build a Fragments
 * holder that reads another fragment (TrailerInfo, SeasonInfo, Badge) from the same object. Media
 * actions go one level deeper: each holds an optional action whose concrete type picks one of two
 * inline fragments. marshaller walks the same tree back into a writer.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import evdanix.alexandria.cms.graphql.type.MediaActionType

/**
 * The Media spread is read from the same object as mediaActions, seasons and badges.
 */
data class ShowPageMedia(
    val __typename: String = "AxisMedia",
    val mediaActions: List<MediaAction>?,
    val seasons: List<Season>?,
    val badges: List<Badge>?,
    val fragments: Fragments
) : GraphqlFragment {
    /**
     * Writes in the same index order that invoke reads, ending with the Media fragment's fields
     * merged into this object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // These three lists hand item writing to the named writer objects
        // ShowPageMediaActionsWriter, ShowPageMediaSeasonsWriter and ShowPageMediaBadgesWriter
        // instead of inline lambdas.
        writer.writeList(RESPONSE_FIELDS[1], mediaActions, ShowPageMediaActionsWriter)
        writer.writeList(RESPONSE_FIELDS[2], seasons, ShowPageMediaSeasonsWriter)
        writer.writeList(RESPONSE_FIELDS[3], badges, ShowPageMediaBadgesWriter)
        fragments.marshaller().marshal(writer)
    }

    /**
     * Inline-fragment body used when an action's __typename is MediaActionEditorial; its only data
     * is an optional actionUrl.
     */
    data class AsMediaActionEditorial(
        val __typename: String = "MediaActionEditorial",
        val actionUrl: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], actionUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("actionUrl", "actionUrl", null, true, null)
            )

            /**
             * actionUrl may be null; only __typename is forced with !!.
             */
            operator fun invoke(reader: ResponseReader): AsMediaActionEditorial = AsMediaActionEditorial(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                actionUrl = reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    /**
     * The trailer object inside a MediaActionTrailer action; like the other holders here, it
     * carries __typename plus a fragment, TrailerInfo, read from the same object.
     */
    data class Trailer(
        val __typename: String = "AxisContent",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then TrailerInfo's fields into the trailer object, mirroring the
         * read order in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val trailerInfo: TrailerInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(trailerInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Unlike the sibling Fragments holders, the TrailerInfo fragment is built by the
                 * named ShowPageMediaTrailerInfoReader rather than a lambda; a null result still
                 * throws through !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    trailerInfo = reader.readFragment<TrailerInfo>(RESPONSE_FIELDS[0], ShowPageMediaTrailerInfoReader)!!
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Trailer = Trailer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    /**
     * Inline-fragment body used when an action's __typename is MediaActionTrailer; trailer is an
     * optional nested object, so it is read with readObject and written with writeObject.
     */
    data class AsMediaActionTrailer(
        val __typename: String = "MediaActionTrailer",
        val trailer: Trailer?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null trailer passes a null marshaller, writing the field as null.
            writer.writeObject(RESPONSE_FIELDS[1], trailer?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("trailer", "trailer", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AsMediaActionTrailer = AsMediaActionTrailer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                trailer = reader.readObject<Trailer>(RESPONSE_FIELDS[1]) { Trailer.invoke(it) }
            )
        }
    }

    /**
     * At most one of the two inline fragments is set, the one whose type condition matches
     * __typename.
     */
    data class Action(
        val __typename: String = "MediaActionType",
        val asMediaActionEditorial: AsMediaActionEditorial?,
        val asMediaActionTrailer: AsMediaActionTrailer?
    ) {
        /**
         * Both inline fragments are written through writeFragment; the one left null contributes
         * nothing, so only the matching variant's fields join __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asMediaActionEditorial?.marshaller())
            writer.writeFragment(asMediaActionTrailer?.marshaller())
        }

        companion object {
            /**
             * Entries 1 and 2 carry type conditions on MediaActionEditorial and
             * MediaActionTrailer; these conditions are what let readFragment decide which variant
             * to build.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("MediaActionEditorial"))
                )),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("MediaActionTrailer"))
                ))
            )

            /**
             * Both variants are read from the same reader; for example, an action with __typename
             * MediaActionTrailer yields asMediaActionTrailer set and asMediaActionEditorial null.
             */
            operator fun invoke(reader: ResponseReader): Action = Action(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asMediaActionEditorial = reader.readFragment<AsMediaActionEditorial>(RESPONSE_FIELDS[1]) { AsMediaActionEditorial.invoke(it) },
                asMediaActionTrailer = reader.readFragment<AsMediaActionTrailer>(RESPONSE_FIELDS[2]) { AsMediaActionTrailer.invoke(it) }
            )
        }
    }

    /**
     * One entry of mediaActions: a required title and action type, plus an optional polymorphic
     * action.
     */
    data class MediaAction(
        val __typename: String = "MediaAction",
        val title: String,
        val actionType: MediaActionType,
        val action: Action?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            // actionType is non-null, so its rawValue is written directly.
            writer.writeString(RESPONSE_FIELDS[2], actionType.rawValue)
            writer.writeObject(RESPONSE_FIELDS[3], action?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forEnum("actionType", "actionType", null, false, null),
                ResponseField.forObject("action", "action", null, true, null)
            )

            /**
             * title and actionType are forced with !!, so a response missing either throws
             * NullPointerException; the actionType string then goes through
             * MediaActionType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): MediaAction = MediaAction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                title = reader.readString(RESPONSE_FIELDS[1])!!,
                actionType = MediaActionType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                action = reader.readObject<Action>(RESPONSE_FIELDS[3]) { Action.invoke(it) }
            )
        }
    }

    /**
     * One entry of seasons; its data is the whole SeasonInfo fragment, read from the season object
     * itself.
     */
    data class Season(
        val __typename: String = "AxisSeason",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val seasonInfo: SeasonInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(seasonInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * SeasonInfo.invoke receives the season's own reader, so the season's scalars and
                 * nested lists are parsed as SeasonInfo lays out.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    seasonInfo = reader.readFragment<SeasonInfo>(RESPONSE_FIELDS[0]) { SeasonInfo.invoke(it) }!!
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Season = Season(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    /**
     * One entry of badges, holding the top-level Badge fragment read from the badge object.
     */
    data class Badge(
        val __typename: String = "AxisBadge",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * The top-level Badge fragment is named with its full package because inside ShowPageMedia
         * the plain name Badge means this nested class.
         */
        data class Fragments(
            val badge: evdanix.alexandria.cms.graphql.fragment.Badge
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(badge.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    badge = reader.readFragment<evdanix.alexandria.cms.graphql.fragment.Badge>(RESPONSE_FIELDS[0]) {
                        evdanix.alexandria.cms.graphql.fragment.Badge.invoke(it)
                    }!!
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Badge = Badge(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    data class Fragments(
        val media: Media
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(media.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The Media fragment is required: readFragment's result is forced with !!, so a show
             * object for which no Media fragment is built throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                media = reader.readFragment<Media>(RESPONSE_FIELDS[0]) { Media.invoke(it) }!!
            )
        }
    }

    companion object {
        /**
         * invoke and marshaller use indexes 0 to 3; the list entries are flagged optional, so any
         * of the three lists may be null, while __typename must be present.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("mediaActions", "mediaActions", null, true, null),
            ResponseField.forList("seasons", "seasons", null, true, null),
            ResponseField.forList("badges", "badges", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Spreads Media, TrailerInfo, SeasonInfo and Badge, so an operation using this text must
         * also include their definitions; the inline "... on" blocks select actionUrl or trailer
         * depending on the action's concrete type.
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment ShowPageMedia on AxisMedia {
        |  __typename
        |  ...Media
        |  mediaActions {
        |    __typename
        |    title
        |    actionType
        |    action {
        |      __typename
        |      ... on MediaActionEditorial {
        |        __typename
        |        actionUrl
        |      }
        |      ... on MediaActionTrailer {
        |        __typename
        |        trailer {
        |          __typename
        |          ... TrailerInfo
        |        }
        |      }
        |    }
        |  }
        |  seasons {
        |    __typename
        |    ...SeasonInfo
        |  }
        |  badges {
        |    __typename
        |    ...Badge
        |  }
        |}""".trimMargin()

        /**
         * Fields are read in array order, with the Media fragment last, all from the same show
         * object.
         */
        operator fun invoke(reader: ResponseReader): ShowPageMedia = ShowPageMedia(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            mediaActions = reader.readList<MediaAction>(RESPONSE_FIELDS[1]) {
                // After readList, map { it!! } turns the result into a list of non-null elements;
                // a null element throws NullPointerException, while a null list stays null through
                // ?.map.
                it.readObject<MediaAction> { reader -> MediaAction.invoke(reader) }
            }?.map { it!! },
            seasons = reader.readList<Season>(RESPONSE_FIELDS[2]) {
                it.readObject<Season> { reader -> Season.invoke(reader) }
            }?.map { it!! },
            badges = reader.readList<Badge>(RESPONSE_FIELDS[3]) {
                it.readObject<Badge> { reader -> Badge.invoke(reader) }
            }?.map { it!! },
            fragments = Fragments.invoke(reader)
        )

        /**
         * Mapper wraps invoke as the ResponseFieldMapper Apollo calls to parse this fragment.
         */
        fun Mapper(): ResponseFieldMapper<ShowPageMedia> = ResponseFieldMapper { reader ->
            ShowPageMedia.invoke(reader)
        }
    }
}
