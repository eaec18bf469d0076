/*
 * Builds a Conviva analytics component from ConvivaData, or returns null when the data is null or
 * has no key.
 */
package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;

import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.vidi.analytics.conviva.model.ConvivaData;

public class ConvivaComponentProvider
{
    public static AnalyticsComponent buildComponent(Context context, ConvivaData analyticsData)
    {
        return new ConvivaConfig().getPlugin(context, analyticsData);
    }
}
