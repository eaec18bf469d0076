package ca.zenvazo.lib.bond.api.appupdate.model;

/**
 * The type App data.
 */
@Deprecated
public class AppData {

    /**
     * The application version code.
     */
    public int appVersionCode;

    /**
     * It has no initializer, so it reads 0 until assigned.
     */
    public int recoReadTimeout;
}
