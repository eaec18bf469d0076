/*
 * Deserializes a Bookmark from JSON by first rewriting the contentId, mediaId, season and episode
 * properties as integers, then passing the changed object to a plain Gson instance through the New
 * Relic instrumentation wrapper. That Gson has no adapter registered, so it does not call back
 * into this deserializer.
 */
package bond.reco.model;

import android.text.TextUtils;

import zenvazo.log.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;

public class BookmarkDeserializer implements JsonDeserializer<Bookmark> {

  private final Gson gson;
  private final Log log;

  private static final String MEDIA_ID = "mediaId";
  private static final String CONTENT_ID = "contentId";
  private static final String SEASON = "season";
  private static final String EPISODE = "episode";

  public BookmarkDeserializer() {
    this.gson = new Gson();
    this.log = Log.Companion.getInstance("Bond");
  }

  @Override
  public Bookmark deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The incoming JSON object is changed in place, and a missing field is added with the value 0.
    JsonObject jsonObject = json.getAsJsonObject();
    // Make sure these fields are numbers and not strings.
    jsonObject.addProperty(CONTENT_ID, getNumber(jsonObject.get(CONTENT_ID)));
    jsonObject.addProperty(MEDIA_ID, getNumber(jsonObject.get(MEDIA_ID)));
    jsonObject.addProperty(SEASON, getNumber(jsonObject.get(SEASON)));
    jsonObject.addProperty(EPISODE, getNumber(jsonObject.get(EPISODE)));

    return GsonInstrumentation.fromJson(gson, jsonObject, Bookmark.class);
  }

  /**
   * Returns 0 for a missing, JSON null or empty value, and also when parsing fails. For example,
   * "12" gives 12, while "abc" or "1.5" logs the parse exception and gives 0. An object or array
   * value throws from getAsString, and that exception is caught the same way.
   */
  private int getNumber(JsonElement element) {
    int retval = 0;
    try {
      if (element != null
          && !element.isJsonNull()
          && !TextUtils.isEmpty(element.getAsString())) {
        retval = Integer.parseInt(element.getAsString());
      }
    } catch (Exception e) {
      log.e(e.getMessage(), e);
    }
    return retval;
  }
}
