/*
 * Gson deserializer that picks a ContentRowItem class from the JSON object's "type" field. It
 * parses the whole object into the matching raace model with its own plain Gson instance and wraps
 * the result in the row item. It returns null instead of throwing when the type is missing, JSON
 * null or unknown, or when the object fails to parse, and logs a warning or error each time.
 * Callers must therefore expect null entries.
 */
package bond.precious.model.content;

import zenvazo.log.Log;

import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileLink;
import bond.raace.model.MobilePromotionalTeaser;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisMedia;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class ContentRowItemJsonDeserializer
        implements
        JsonDeserializer<ContentRowItem> {
    private final Gson gson;
    private static final Log LOGGER = Log.Companion.getInstance("Bond");

    public ContentRowItemJsonDeserializer() {
        gson = new Gson();
    }

    @Override
    public ContentRowItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws IllegalStateException here if the element is not a JSON object.
        JsonObject object = json.getAsJsonObject();
        // A "type" field present as JSON null takes the null path below.
        String type = object.has("type") && !object.get("type").isJsonNull() ?
                object.get("type").getAsString() :
                null;

        if (type == null) {
            LOGGER.w("Deserialization failed, type is null: " + json);
            return null;
        }

        try {
            // Matching is exact and case-sensitive: "mobile-axis-content" yields a
            // MobileAxisContentRowItem, while "Mobile-Axis-Content" falls through to the
            // unknown-type log.
            switch (type) {
                case "mobile-axis-media":
                    return new MobileAxisMediaRowItem(gson.fromJson(object, MobileAxisMedia.class));
                case "mobile-axis-content":
                    return new MobileAxisContentRowItem(gson.fromJson(object, MobileAxisContent.class));
                case "mobile-promotional-teaser":
                    return new MobilePromotionalTeaserRowItem(gson.fromJson(object, MobilePromotionalTeaser.class));
                case "mobile-simple-axis-media":
                    return new MobileSimpleAxisMediaRowItem(gson.fromJson(object, MobileSimpleAxisMedia.class));
                case "mobile-simple-axis-collection":
                    return new MobileSimpleAxisCollectionRowItem(gson.fromJson(object, MobileSimpleAxisCollection.class));
                // The "mobile-link" type is read as a MobileLink and shown as a brand icon item.
                case "mobile-link":
                    return new MobileSimpleBrandIconRowItem(gson.fromJson(object, MobileLink.class));
            }

            LOGGER.e("Type " + type + " not known.");
            return null;
        } catch (JsonSyntaxException e) {
            LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
            return null;
        }
    }
}
