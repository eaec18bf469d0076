package ca.zenvazo.lib.shared.analytics.plugin;

import android.content.Context;

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData;

/**
 * Configuration of an analytics plugin, which builds the plugin's component from its data.
 */
public interface PluginConfig {
    AnalyticsComponent getPlugin(Context context, AnalyticsData analyticsData);
}
