/*
 * Builds the attribute maps for screen-viewed analytics events. Every public method passes its
 * data to payload. That method drops any attribute that is null and wraps the rest in an
 * EventPayload named SCREEN_VIEWED, with the Navigation event type. The other methods are presets
 * for single screens. Each one fixes the title, screen type and section levels from
 * AttributeValues, and passes through only the platform, profile and language data the caller
 * supplies. The class holds no state, so its methods can be called in any order, and each call
 * builds a new EventPayload.
 */
package evdanix.shared.library

import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_PLATFORM_ID
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_PROFILE_ID
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_PROFILE_LANGUAGE
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_PROFILE_PLAYBACK_LANGUAGE
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_REFERRING_SCREEN
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_SCREEN_TYPE
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_SECTION_LEVEL_1
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_SECTION_LEVEL_2
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_SECTION_LEVEL_3
import evdanix.shared.library.constants.AttributeKeys.Companion.KEY_TITLE
import evdanix.shared.library.constants.AttributeValues
import evdanix.shared.library.constants.EventNames
import evdanix.shared.library.constants.EventType
import evdanix.shared.library.constants.MParticleMediaType
import evdanix.shared.library.constants.MParticlePlaybackLanguage
import evdanix.shared.library.constants.MParticleUILanguage

/**
 * Has no fields or constructor parameters, so every instance gives the same results for the same
 * arguments.
 */
class ScreenViewedEventData {
    /**
     * Only platformId, title and screenType are required. The other attributes default to null,
     * and a null attribute leaves no key in the map at all. For example, dtcLoginPayload("p1")
     * arrives here with five non-null values. It yields platform_id=p1, title=login,
     * section_level_1=login, section_level_2=dtc and screen_type=loginpage. The keys profile_id,
     * referring_screen, section_level_3 and both language keys are absent.
     */
    fun payload(platformId: String,
            profileId: String? = null,
            title: String,
            screenType: String,
            referringScreen: String? = null,
            sectionLevel1: String? = null,
            sectionLevel2: String? = null,
            sectionLevel3: String? = null,
            profileMParticleLanguage: MParticleUILanguage? = null,
            profilePlaybackMParticleLanguage: MParticlePlaybackLanguage? = null): EventPayload {

        // Each key is a distinct AttributeKeys constant, so no entry overwrites another. The map
        // is typed String? so that null attributes can be listed before filtering. A null language
        // contributes null instead of its value property. filterValues, mapValues and associate
        // all keep insertion order, so the attributes come out in the order written here.
        val data = mutableMapOf<String, String?>(
            KEY_PLATFORM_ID to platformId,
            KEY_PROFILE_ID to profileId,
            KEY_TITLE to title,
            KEY_REFERRING_SCREEN to referringScreen,
            KEY_SECTION_LEVEL_1 to sectionLevel1,
            KEY_SECTION_LEVEL_2 to sectionLevel2,
            KEY_SECTION_LEVEL_3 to sectionLevel3,
            KEY_SCREEN_TYPE to screenType,
            KEY_PROFILE_LANGUAGE to profileMParticleLanguage?.value,
            KEY_PROFILE_PLAYBACK_LANGUAGE to profilePlaybackMParticleLanguage?.value
        ).filterValues {
            // Only null is dropped. An empty string from a caller stays in the payload as an empty
            // attribute.
            it != null
        }.mapValues {
            // After the null filter every value is non-null, so toString narrows String? to String
            // and never produces the text null. The associate step then builds a Map<String,
            // String> from the entries.
            it.value.toString()
        }.entries.associate { (k, v) -> k to v  }

        // The event name and type are the same for every method in this class; callers can change
        // only the attributes.
        return EventPayload(eventName = EventNames.SCREEN_VIEWED, eventType = EventType.Navigation, eventAttributes = data)
    }

    /**
     * The media type's value becomes section_level_1: MParticleMediaType.Movie gives movie and
     * Series gives tv-show. A null media type or a null referring screen drops that key. profileId
     * is non-null here, so profile_id is always sent, unlike in the login presets.
     */
    fun showPagePayload(
        platformId: String,
        profileId: String,
        title: String,
        screenType: String,
        referringScreen: String?,
        mediaType: MParticleMediaType?,
        profileMParticleLanguage: MParticleUILanguage,
        profilePlaybackMParticleLanguage: MParticlePlaybackLanguage
    ): EventPayload {

        return payload(
            platformId = platformId,
            profileId = profileId,
            title = title,
            screenType = screenType,
            referringScreen = referringScreen,
            sectionLevel1 = mediaType?.value,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * The screen type is fixed to my_cravings. The caller picks section_level_1 and may pass null
     * to omit it. section_level_2 and section_level_3 are not set.
     */
    fun myLibraryPayload(
        platformId: String,
        profileId: String,
        title: String,
        referringScreen: String?,
        sectionLevel1: String?,
        profileMParticleLanguage: MParticleUILanguage,
        profilePlaybackMParticleLanguage: MParticlePlaybackLanguage
    ): EventPayload {

        return payload(
            platformId = platformId,
            profileId = profileId,
            title = title,
            screenType = AttributeValues.ScreenType.MY_CRAVINGS,
            referringScreen = referringScreen,
            sectionLevel1 = sectionLevel1,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Login-page preset: screen type loginpage, section_level_1 login and section_level_2 dtc,
     * with no profile or language keys. The create-password and enter-password presets below
     * differ from this one only in their title.
     */
    fun dtcLoginPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.DTC_LOGIN, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.DTC
        )
    }

    fun dtcCreatePasswordPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.DTC_CREATE_PASSWORD, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.DTC
        )
    }

    fun dtcEnterPasswordPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.DTC_ENTER_PASSWORD, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.DTC
        )
    }

    /**
     * Same login layout as the DTC presets, except that section_level_2 is bdu and the title is
     * choose provider.
     */
    fun bduLoginPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.BDU_LOGIN, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.BDU
        )
    }

    /**
     * Both the title and section_level_2 are the string activation, taken from two different
     * constant groups.
     */
    fun shortCodeLoginPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.SHORT_CODE, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.ACTIVATION
        )
    }

    /**
     * Uses the loginpage screen type and the login/overlay sections that explainerPagePayload also
     * sends. Only the title menu and the profile and language keys set the two apart.
     */
    fun appMenuOverlayPayload(platformId: String,
                              profileId: String,
                              profileMParticleLanguage: MParticleUILanguage,
                              profilePlaybackMParticleLanguage: MParticlePlaybackLanguage): EventPayload {
        return payload(platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.APP_MENU,
            screenType = AttributeValues.ScreenType.LOGIN_PAGE,
            sectionLevel1 = AttributeValues.SectionLevel.LOGIN,
            sectionLevel2 = AttributeValues.SectionLevel.OVERLAY,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Login layout with section_level_2 choose method; the title is the same string.
     */
    fun chooseLoginMethodPayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId, title = AttributeValues.Title.CHOOSE_LOGIN, screenType = AttributeValues.ScreenType.LOGIN_PAGE, sectionLevel1 = AttributeValues.SectionLevel.LOGIN, sectionLevel2 = AttributeValues.SectionLevel.CHOOSE_METHOD
        )
    }

    /**
     * user_settings screen with sections profile / choose profile. The edit and add presets below
     * keep section_level_1 as profile and change only the title and section_level_2.
     */
    fun chooseProfilePayload(platformId: String,
                             profileId: String,
                             profileMParticleLanguage: MParticleUILanguage,
                             profilePlaybackMParticleLanguage: MParticlePlaybackLanguage): EventPayload {
        return payload(
            platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.CHOOSE_PROFILE,
            screenType = AttributeValues.ScreenType.USER_SETTINGS,
            sectionLevel1 = AttributeValues.SectionLevel.PROFILE,
            sectionLevel2 = AttributeValues.SectionLevel.CHOOSE_PROFILE,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    fun editProfilePayload(platformId: String,
                             profileId: String,
                             profileMParticleLanguage: MParticleUILanguage,
                             profilePlaybackMParticleLanguage: MParticlePlaybackLanguage): EventPayload {
        return payload(
            platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.EDIT_PROFILE,
            screenType = AttributeValues.ScreenType.USER_SETTINGS,
            sectionLevel1 = AttributeValues.SectionLevel.PROFILE,
            sectionLevel2 = AttributeValues.SectionLevel.EDIT,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Unlike the choose and edit presets, profile and languages are optional here.
     * addProfilePayload(platformId) alone is valid and yields just platform_id, title, screen_type
     * and the two section keys.
     */
    fun addProfilePayload(platformId: String,
                          profileId: String? = null,
                          profileMParticleLanguage: MParticleUILanguage? = null,
                          profilePlaybackMParticleLanguage: MParticlePlaybackLanguage? = null): EventPayload {
        return payload(
            platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.ADD_PROFILE,
            screenType = AttributeValues.ScreenType.USER_SETTINGS,
            sectionLevel1 = AttributeValues.SectionLevel.PROFILE,
            sectionLevel2 = AttributeValues.SectionLevel.ADD,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Yields only three keys: platform_id, title=frontdoor and screen_type=infopage.
     */
    fun frontDoorPayload(platformId: String): EventPayload {
        return payload(platformId = platformId, title = AttributeValues.Title.FRONT_DOOR, screenType = AttributeValues.ScreenType.INFO_PAGE)
    }

    /**
     * Like showPagePayload and myLibraryPayload, takes its title from the caller. The screen type
     * is infopage and no section keys are sent.
     */
    fun corporateLinkPayload(platformId: String,
                             profileId: String,
                             title: String,
                             profileMParticleLanguage: MParticleUILanguage,
                             profilePlaybackMParticleLanguage: MParticlePlaybackLanguage): EventPayload {
        return payload(platformId = platformId,
            profileId = profileId,
            title = title,
            screenType = AttributeValues.ScreenType.INFO_PAGE,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Profile and languages are nullable, so a settings view without a selected profile just lacks
     * those keys.
     */
    fun settingsPayload(platformId: String, profileId: String?,
                             profileMParticleLanguage: MParticleUILanguage?,
                             profilePlaybackMParticleLanguage: MParticlePlaybackLanguage?): EventPayload {
        return payload(platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.SETTINGS,
            screenType = AttributeValues.ScreenType.USER_SETTINGS,
            sectionLevel1 = AttributeValues.SectionLevel.SETTINGS,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * registration screen with section_level_1 subscribe. As in settingsPayload, null profile data
     * is dropped.
     */
    fun packageSelectionPayload(platformId: String, profileId: String?,
                        profileMParticleLanguage: MParticleUILanguage?,
                        profilePlaybackMParticleLanguage: MParticlePlaybackLanguage?): EventPayload {
        return payload(platformId = platformId,
            profileId = profileId,
            title = AttributeValues.Title.PACKAGE_SELECTION,
            screenType = AttributeValues.ScreenType.REGISTRATION,
            sectionLevel1 = AttributeValues.SectionLevel.SUBSCRIBE,
            profileMParticleLanguage = profileMParticleLanguage,
            profilePlaybackMParticleLanguage = profilePlaybackMParticleLanguage
        )
    }

    /**
     * Has every attribute of appMenuOverlayPayload except its title, and carries no profile data.
     */
    fun explainerPagePayload(platformId: String): EventPayload {
        return payload(
            platformId = platformId,
            title = AttributeValues.Title.EXPLAINER_PAGE,
            screenType = AttributeValues.ScreenType.LOGIN_PAGE,
            sectionLevel1 = AttributeValues.SectionLevel.LOGIN,
            sectionLevel2 = AttributeValues.SectionLevel.OVERLAY
        )
    }
}
