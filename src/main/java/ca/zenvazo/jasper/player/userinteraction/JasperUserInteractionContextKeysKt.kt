package ca.zenvazo.jasper.player.userinteraction
