/*
 * Builds a plugin configuration; build may throw BMIllegalStateException instead.
 */
package ca.zenvazo.lib.shared.analytics.plugin;

import ca.zenvazo.lib.shared.exception.BMIllegalStateException;

public interface PluginConfigBuilder<T extends PluginConfig> {
    T build() throws BMIllegalStateException;
}
