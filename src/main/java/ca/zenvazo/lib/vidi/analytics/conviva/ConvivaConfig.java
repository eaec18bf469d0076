/*
 * Configuration for Conviva analytics that also acts as a factory. getPlugin turns analytics data
 * with a non-empty key into a ConvivaAnalyticsComponent, building a validated config through the
 * Builder.
 */
package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;
import android.text.TextUtils;

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.shared.analytics.plugin.PluginConfig;
import ca.zenvazo.lib.shared.analytics.plugin.PluginConfigBuilder;
import ca.zenvazo.lib.shared.exception.BMIllegalStateException;

/**
 * A configuration class for Conviva analytics.
 */
public class ConvivaConfig implements PluginConfig
{
    // -- PUBLIC FIELD DEFS --
    /**
     * Conviva customer key
     */
    public String customer_key;

    // -- CONSTRUCTORS --
    ConvivaConfig()
    {
    }

    /**
     * Called only from Builder.build, after the key has been checked.
     */
    private ConvivaConfig(Builder builder)
    {
        this.customer_key = builder.customerKey;
    }

    @Override
    public AnalyticsComponent getPlugin(Context context, AnalyticsData analyticsData)
    {
        // Null data or an empty key gives null instead of an exception.
        if (analyticsData == null) {
            return null;
        }
        String customerKey = analyticsData.getKey();
        if (!TextUtils.isEmpty(customerKey)) {
            // The key was checked to be non-empty just above, so build does not throw here.
            ConvivaConfig config = new ConvivaConfig.Builder()
                .customerKey(customerKey).build();
            return new ConvivaAnalyticsComponent(context, config);
        }
        return null;
    }

    // -- BUILDER --
    public static final class Builder implements PluginConfigBuilder<ConvivaConfig>
    {
        // -- FIELDS --
        private String customerKey;

        // -- METHODS --
        @Override
        public ConvivaConfig build() throws BMIllegalStateException
        {
            // Both null and empty keys are rejected.
            if (TextUtils.isEmpty(customerKey)) {
                throw new BMIllegalStateException("customerKey");
            }
            return new ConvivaConfig(this);
        }

        /**
         * Returns this builder so that calls can be chained.
         */
        public Builder customerKey(String customerKey)
        {
            this.customerKey = customerKey;
            return this;
        }
    }
}
