/*
 * Decides which profile settings a profile may change from its maturity level, using three fixed
 * lookup tables filled once in a static block. Nickname changes are allowed at all five listed
 * levels, passcode changes only for ADULT and TEEN, and content access changes only for ADULT.
 */
package awl.application.util;

import evdanix.awl.core.session.SimpleProfile;

import java.util.HashMap;

public class SettingsPermissionUtil {

    /**
     * These static maps are private and are read only through the three can-methods below.
     */
    private static HashMap<SimpleProfile.Maturity, Boolean> changePasscodePermissions = new HashMap<>();
    private static HashMap<SimpleProfile.Maturity, Boolean> changeNicknamePermissions = new HashMap<>();
    private static HashMap<SimpleProfile.Maturity, Boolean> changeContentAccessPermissions = new HashMap<>();

    static {
        changePasscodePermissions.put(SimpleProfile.Maturity.ADULT, true);
        changePasscodePermissions.put(SimpleProfile.Maturity.TEEN, true);
        changePasscodePermissions.put(SimpleProfile.Maturity.OLDER_KID, false);
        changePasscodePermissions.put(SimpleProfile.Maturity.YOUNGER_KID, false);
        changePasscodePermissions.put(SimpleProfile.Maturity.PRESCHOOL, false);

        changeNicknamePermissions.put(SimpleProfile.Maturity.ADULT, true);
        changeNicknamePermissions.put(SimpleProfile.Maturity.TEEN, true);
        changeNicknamePermissions.put(SimpleProfile.Maturity.OLDER_KID, true);
        changeNicknamePermissions.put(SimpleProfile.Maturity.YOUNGER_KID, true);
        changeNicknamePermissions.put(SimpleProfile.Maturity.PRESCHOOL, true);

        changeContentAccessPermissions.put(SimpleProfile.Maturity.ADULT, true);
        changeContentAccessPermissions.put(SimpleProfile.Maturity.TEEN, false);
        changeContentAccessPermissions.put(SimpleProfile.Maturity.OLDER_KID, false);
        changeContentAccessPermissions.put(SimpleProfile.Maturity.YOUNGER_KID, false);
        changeContentAccessPermissions.put(SimpleProfile.Maturity.PRESCHOOL, false);
    }

    /**
     * The map value is unboxed to a boolean, so a null maturity or one missing from the table
     * throws a NullPointerException. The same holds for the two methods below.
     */
    public static boolean canChangePasscode(SimpleProfile profile) {
        return changePasscodePermissions.get(profile.getMaturity());
    }

    public static boolean canChangeNickname(SimpleProfile profile) {
        return changeNicknamePermissions.get(profile.getMaturity());
    }

    public static boolean canChangeContentAccess(SimpleProfile profile) {
        return changeContentAccessPermissions.get(profile.getMaturity());
    }
}
