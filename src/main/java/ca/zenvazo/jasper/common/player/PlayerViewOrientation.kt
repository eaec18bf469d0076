/*
 * The two states JasperPlayerOrientationListener records as its locked orientation.
 */
package ca.zenvazo.jasper.common.player

public enum class PlayerViewOrientation {
    LANDSCAPE,
    PORTRAIT;
}
