/*
 * Holds three typed arrays (screens, navigation links and corporate links) on top of the base
 * content fields. Its only constructor reads from a Parcel: base fields first, then the three
 * arrays in the order writeToParcel writes them, so both methods must change together. toString
 * prints the arrays element by element.
 */
package bond.raace.model;

import android.os.Parcel;

import java.util.Arrays;

public class MobileApps extends BaseRaaceContent{

    public final MobileSimpleScreen[] screens;
    public final MobileNavigationScreen[] navigationLinks;
    public final MobileCorporatePage[] corporateLinks;

    private MobileApps(Parcel in) {
        super(in);
        screens = in.createTypedArray(MobileSimpleScreen.CREATOR);
        navigationLinks = in.createTypedArray(MobileNavigationScreen.CREATOR);
        corporateLinks = in.createTypedArray(MobileCorporatePage.CREATOR);
    }

    public static final Creator<MobileApps> CREATOR = new Creator<MobileApps>() {
        @Override
        public MobileApps createFromParcel(Parcel in) {
            return new MobileApps(in);
        }

        @Override
        public MobileApps[] newArray(int size) {
            return new MobileApps[size];
        }
    };

    @Override
    public String toString() {
        return "MobileApps{" +
                "screens=" + Arrays.toString(screens) +
                ", navigationLinks=" + Arrays.toString(navigationLinks) +
                ", corporateLinks=" + Arrays.toString(corporateLinks) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedArray writes each element without its class name, so the reader must use the
        // matching CREATOR for each array.
        dest.writeTypedArray(this.screens, flags);
        dest.writeTypedArray(this.navigationLinks, flags);
        dest.writeTypedArray(this.corporateLinks, flags);
    }
}
