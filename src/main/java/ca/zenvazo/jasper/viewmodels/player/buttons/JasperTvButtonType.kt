/*
 * The two size variants that a panel button can report through its type stream.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

enum class JasperTvButtonType {
    SMALL, EXPANDED;
}
