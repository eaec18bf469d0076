package awl.application.profile.login;

/**
 * The kind of screen a profile or collection page is opened as.
 */
public enum Screen {
    CREATE_MASTER_PROFILE,
    CREATE_SUB_PROFILE,
    BRAND_COLLECTION,
    GENRES
}
