/*
 * Turns the corporate page list that AppData holds as a JSON string back into MobileCorporatePage
 * objects, using Gson.
 */
package awl.application.util;

import awl.core.application.AppData;

import bond.raace.model.MobileCorporatePage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CorporatePagesUtil {

    public static List<MobileCorporatePage> getPagesFromPreferences(AppData appData) {
        Gson gson = new Gson();
        String json = appData.getCorporatePages();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MobileCorporatePage items rather than untyped maps. A null JSON string yields null.
        Type type = new TypeToken<List<MobileCorporatePage>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
