package ca.zenvazo.lib.vidi.analytics.conviva.model;

import ca.zenvazo.lib.shared.analytics.data.AnalyticsData;

/**
 * The Conviva customer key a ConvivaConfig builds its component from.
 */
public class ConvivaData extends AnalyticsData {
    public ConvivaData(String customerKey) {
        super(customerKey);
    }
}
