package ca.zenvazo.jasper.api.player

/**
 * What the player hands the host application along with an action it asks the host to take (such
 * as signing in before the next content).
 */
public interface JasperPlayerExternalActionContext
