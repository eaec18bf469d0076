/*
 * Builds BrandConfigData from a brand configuration JSON object when Gson hands this deserializer
 * the root element. It first gathers the mobile error messages from languages.errors.mobile into a
 * map from label to English and French text. Then it parses each top-level section through the
 * reified deserialize helper. readAds and readAnalytics group the nested ad and analytics sections
 * the same way. A missing or malformed section becomes a default value instead of aborting the
 * whole parse.
 */
package ca.zenvazo.lib.brand.network

import ca.zenvazo.lib.brand.bean.AdConfiguration
import ca.zenvazo.lib.brand.bean.AdMasterTag
import ca.zenvazo.lib.brand.bean.AdobeHeartbeatAnalytics
import ca.zenvazo.lib.brand.bean.AnalyticsConfiguration
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.bean.BrazeAnalytics
import ca.zenvazo.lib.brand.bean.CapiConfiguration
import ca.zenvazo.lib.brand.bean.ChromecastConfiguration
import ca.zenvazo.lib.brand.bean.ComscoreAnalytics
import ca.zenvazo.lib.brand.bean.ConvivaAnalytics
import ca.zenvazo.lib.brand.bean.GeneralConfiguration
import ca.zenvazo.lib.brand.bean.GoogleAnalytics
import ca.zenvazo.lib.brand.bean.MParticleAnalytics
import ca.zenvazo.lib.brand.bean.MobileAds
import ca.zenvazo.lib.brand.bean.PauseAdsConfiguration
import ca.zenvazo.lib.brand.bean.WelredorAnalytics
import ca.zenvazo.lib.brand.bean.PlayerConfiguration
import ca.zenvazo.lib.brand.bean.QosAnalytics
import ca.zenvazo.lib.brand.bean.UserConfiguration

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

internal class LanguageDeserializer : JsonDeserializer<BrandConfigData?> {

    /**
     * This is a plain Gson with no adapters registered, so the helper parses sections by
     * reflection. It does not recurse into this deserializer.
     */
    val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BrandConfigData? {
        // A null element yields a null result. A non-object root makes asJsonObject throw.
        val jsonObject = json?.asJsonObject ?: return null

        val errorMessages = hashMapOf<String, Map<String, String>>()

        // A missing path yields an empty array. The try also covers a path step that is present
        // but not an object, which makes getAsJsonObject throw.
        val errorMessageJsonArray: JsonArray =
            try {
                jsonObject.getAsJsonObject("languages")
                    ?.getAsJsonObject("errors")
                    ?.getAsJsonArray("mobile") ?: JsonArray()
            } catch (e: Exception) {
                JsonArray()
            }

        // This loop sits outside the try, so every entry must be an object with label, en and fr
        // strings.
        for (message in errorMessageJsonArray) {
            message.asJsonObject.apply {
                val label = get("label").asString
                val en = get("en").asString
                val fr = get("fr").asString

                // If two entries share a label, the later one replaces the earlier. For example,
                // two "timeout" entries leave only the second pair of texts.
                errorMessages[label] = hashMapOf("en" to en, "fr" to fr)
            }
        }

        val playerConfig = jsonObject.deserialize<PlayerConfiguration>("player")
        val chromecastConfig = jsonObject.deserialize<ChromecastConfiguration>("chromecast")
        val capiConfig = jsonObject.deserialize<CapiConfiguration>("capi")
        val generalConfig = jsonObject.deserialize<GeneralConfiguration>("general")
        // Sections are never null here. An absent section comes back from the helper as an
        // instance parsed from an empty object.
        val adsConfig = jsonObject.readAds()
        val analyticsConfig = jsonObject.readAnalytics()
        val userConfig = jsonObject.deserialize<UserConfiguration>("user")

        return BrandConfigData(
            playerConfig,
            chromecastConfig,
            capiConfig,
            generalConfig,
            adsConfig,
            analyticsConfig,
            userConfig,
            errorMessages
        )
    }

    private fun JsonObject.readAnalytics(): AnalyticsConfiguration {
        val comscore = deserialize<ComscoreAnalytics>("analytics", "comscore")
        val conviva = deserialize<ConvivaAnalytics>("analytics", "conviva")
        val adobeHeartbeat = deserialize<AdobeHeartbeatAnalytics>("analytics", "adobeHeartbeat")
        val google = deserialize<GoogleAnalytics>("analytics", "google")
        val welredor = deserialize<WelredorAnalytics>("analytics", "welredor")
        val mParticle = deserialize<MParticleAnalytics>("analytics", "mParticle")
        val qos = deserialize<QosAnalytics>("analytics", "qos")
        val braze = deserialize<BrazeAnalytics>("analytics", "braze")
        return AnalyticsConfiguration(
            comscore,
            conviva,
            adobeHeartbeat,
            google,
            welredor,
            mParticle,
            qos,
            braze
        )
    }

    private fun JsonObject.readAds(): AdConfiguration {
        // The value is 8 when "ad" or the key is absent. A present but non-numeric value throws,
        // because this line is not wrapped by the helper's try.
        val loadVideoTimeoutInSeconds = getAsJsonObject("ad")?.get("loadVideoTimeoutInSeconds")?.asInt ?: 8
        // A missing key makes Gson parse an empty object as a String. That throws, and the
        // helper's catch turns it into "".
        val dfpPublisherIdentifierPhone = deserialize<String>("ad", "DFPPublisherIdentifierPhone")
        val dfpPublisherIdentifierTablet = deserialize<String>("ad", "DFPPublisherIdentifierTablet")
        val pauseAds = deserialize<PauseAdsConfiguration>("ad", "pauseAds")
        // Keys nest three levels: ad, then mobile, then masterTag.
        val masterTag = deserialize<AdMasterTag>("ad", "mobile", "masterTag")
        val mobileAds = MobileAds(masterTag)

        return AdConfiguration(
            loadVideoTimeoutInSeconds,
            dfpPublisherIdentifierPhone,
            dfpPublisherIdentifierTablet,
            pauseAds,
            mobileAds
        )
    }

    // Walks down the nested keys and parses what is found there; on any failure
    // falls back to "" for strings or to an instance parsed from an empty object.
    private inline fun <reified T : Any> JsonObject?.deserialize(vararg keys: String): T {
        var receiver: JsonElement? = this

        return try {
            keys.forEach {
                // Once a key is missing or null, the receiver stays null for the remaining keys, so
                // the parse below runs on an empty object. The last key's value may be a string.
                receiver = (receiver as? JsonObject)?.get(it)?.takeUnless { value -> value.isJsonNull }
            }
            // For keys ("ad", "pauseAds") with no "ad" object, receiver is null after the first
            // key and stays null. The empty object is then parsed into a default
            // PauseAdsConfiguration.
            gson.fromJson(receiver ?: JsonObject(), T::class.java)
        } catch (e: Exception) {
            // The non-String fallback re-parses an empty object outside any try. A type that Gson
            // cannot build from {} still propagates its exception.
            when (T::class) {
                String::class -> "" as T
                else -> gson.fromJson(JsonObject(), T::class.java)
            }
        }
    }
}
