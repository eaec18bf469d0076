/*
 * Pairs a player command with the image resource that represents it.
 */
package ca.zenvazo.jasper.viewmodels.player.remote

import ca.zenvazo.jasper.resource.JasperImageResource

class JasperPlayerControl(
    val imageResource: JasperImageResource,
    val command: JasperPlayerCommand
)
