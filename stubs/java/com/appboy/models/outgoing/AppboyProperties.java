// Stand-in for the Appboy event properties (not served): collects the properties into the served Braze BrazeProperties.
package com.appboy.models.outgoing;

import com.braze.models.outgoing.BrazeProperties;

public class AppboyProperties {
    private final BrazeProperties properties = new BrazeProperties();

    public AppboyProperties addProperty(String key, Object value) {
        properties.addProperty(key, value);
        return this;
    }

    public BrazeProperties toBrazeProperties() {
        return properties;
    }
}
