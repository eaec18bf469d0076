/*
 * Turns a content JSON object into the concrete model subclass named by its "type" field. Parsing
 * uses a plain Gson instance that has no adapters registered, so this deserializer is not called
 * again for the same object. A missing or null type, an unknown type, or a syntax error during
 * subclass parsing each fall back to parsing the object as BaseRaaceContent.
 */
package bond.raace.model;

import zenvazo.log.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * JsonDeserializer for the BaseRaaceContent. This is necessary because BaseRaaceContent is the base
 * class of the class hierarchy. Without the deserializer you may only have base class fields in
 * the derived classes.
 */
public class BaseRaaceContentDeserializer implements JsonDeserializer<BaseRaaceContent> {

	private static final Log LOGGER = Log.Companion.getInstance("Bond");

	@Override
    public BaseRaaceContent deserialize(JsonElement je,
										Type typeOfT,
										JsonDeserializationContext context)
		throws JsonParseException {

		// This Gson instance has no custom adapters, so fromJson(..., BaseRaaceContent.class)
		// below binds fields directly instead of coming back into deserialize().
		Gson               gson       = new Gson();
		// getAsJsonObject throws for a JSON element that is not an object. Such input is not
		// handled here.
		JsonObject         jsonObj    = je.getAsJsonObject();
		// A missing "type" key and "type": null both lead to raaceType being null.
		JsonElement        jeType     = jsonObj.has("type") && !jsonObj.get("type").isJsonNull() ? jsonObj.get("type") : null;
		String             raaceType  = jeType != null ? jeType.getAsString() : null;

		// Without a type only the base class can be deserialized.
		if(raaceType == null) {
			LOGGER.e("Deserialization failed, type is null: " + je);
			return gson.fromJson(jsonObj, BaseRaaceContent.class);
		}

		try {
			// Matching is exact and case-sensitive. {"type":"mobile-link"} yields a MobileLink,
			// while "Mobile-Link" falls through to the default.
			switch (raaceType) {
			case "mobile-simple-screen":
				return gson.fromJson(jsonObj, MobileSimpleScreen.class);
			case "mobile-simple-list":
				return gson.fromJson(jsonObj, MobileSimpleList.class);
			case "mobile-simple-axis-season":
				return gson.fromJson(jsonObj, MobileSimpleAxisSeason.class);
			case " mobile-simple-axis-season":
				return gson.fromJson(jsonObj, MobileSimpleAxisSeason.class);
			case "mobile-simple-axis-media":
				return gson.fromJson(jsonObj, MobileSimpleAxisMedia.class);
			case "mobile-simple-axis-collection":
				return gson.fromJson(jsonObj, MobileSimpleAxisCollection.class);
			case "mobile-list":
				return gson.fromJson(jsonObj, MobileList.class);
			case "mobile-link":
				return gson.fromJson(jsonObj, MobileLink.class);
			case "mobile-axis-media":
				return gson.fromJson(jsonObj, MobileAxisMedia.class);
			case "mobile-axis-collection":
				return gson.fromJson(jsonObj, MobileAxisCollection.class);
			case "mobile-promotional-teaser":
				return gson.fromJson(jsonObj, MobilePromotionalTeaser.class);
			case "mobile-ace-dynamic-paginated-object":
				return gson.fromJson(jsonObj, MobileAceDynamicPaginatedObject.class);
			case "mobile-linear-video-element":
				return gson.fromJson(jsonObj, MobileLinearVideoElement.class);
			case "mobile-simple-rotator":
				return gson.fromJson(jsonObj, MobileSimpleRotator.class);
			case "mobile-axis-mixed-collection":
				return gson.fromJson(jsonObj, MobileAxisMixedCollection.class);
			case "mobile-axis-content":
				return gson.fromJson(jsonObj, MobileAxisContent.class);
			case "mobile-simple-axis-sub-collection":
				return gson.fromJson(jsonObj, MobileSimpleAxisSubCollection.class);
			// Unknown types are logged and still parsed, keeping only the base class fields.
			default:
				LOGGER.e("Type " + raaceType + " not known.");
				return gson.fromJson(jsonObj, BaseRaaceContent.class);
			}
		} catch (JsonSyntaxException e) {
			// After logging, control falls through to the base-class parse below instead of
			// throwing.
			LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
		}

		return gson.fromJson(jsonObj, BaseRaaceContent.class);
	}
}
