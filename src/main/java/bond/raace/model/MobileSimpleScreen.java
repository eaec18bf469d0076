/*
 * Describes a mobile screen by its title, screen type and screen content type, passes alias, TYPE
 * and sqlId to MobileBaseScreen, and moves the screen across Android Parcels.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileSimpleScreen extends MobileBaseScreen {

    public final String title;
    public final String screenType;
    public final String screenContentType;  
    public static  final String TYPE = "mobile-simple-screen";

    public MobileSimpleScreen(String title, String screenType,
            String screenContentType, Alias alias, String sqlId ){   
    	// The base class receives the alias as given plus the fixed TYPE, so every screen built
    	// through this constructor reports the same type.
    	super(alias, TYPE, sqlId);
        this.title = title;  
        this.screenType = screenType;        
        this.screenContentType = screenContentType;
    }
    
    @Override
    public String toString() {
        return "MobileSimpleScreen{" +
                "title='" + title + '\'' +
                ", screenContentType='" + screenContentType + '\'' +
                ", screenType='" + screenType + '\'' +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                '}';
    }
    
    protected MobileSimpleScreen(Parcel in) {
    	super(in);
        this.title = in.readString();
        // screenContentType is read before screenType because writeToParcel writes them in that
        // order; the constructor takes its arguments in a different order, so swapping either side
        // would exchange the two values.
        this.screenContentType = in.readString();
        this.screenType = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest,flags);
        dest.writeString(title);
        dest.writeString(screenContentType);
        dest.writeString(screenType);        
    }
    
    public static final Parcelable.Creator<MobileSimpleScreen> CREATOR = new Parcelable.Creator<MobileSimpleScreen>() {
        public MobileSimpleScreen createFromParcel(Parcel in) {
            return new MobileSimpleScreen(in);
        }

        public MobileSimpleScreen[] newArray(int size) {
            return new MobileSimpleScreen[size];
        }
    };
    
}
