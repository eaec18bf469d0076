/*
 * Represents one season of a media item, with its number and resource codes, and moves it across
 * Android Parcels. The public constructor sets the inherited alias from the sql id and leaves
 * images null. The Parcel constructor and writeToParcel handle the base data first, then number,
 * images and resourceCodes in that order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import bond.raace.ShoehornUtil;

import java.util.Arrays;

public class MobileSimpleAxisSeason extends  BaseRaaceContent{

    public MobileSimpleAxisSeason(int number, String sqlId, String[] resourceCodes) {
        this.number = number;
        this.alias = ShoehornUtil.sqlIdToAlias(sqlId);
        // Only the Parcel constructor can give images a value; objects built here always carry
        // null.
        this.images = null;        
        this.resourceCodes = resourceCodes;
    }

    public final int number;
    public final Images images;   
    public final String[] resourceCodes;
    public static final String TYPE= "mobile-simple-axis-season";

    @Override
    public String toString() {
        return "MobileSimpleAxisSeason{" +
                "number=" + number +
                ", images=" + images +
                ", alias=" + alias +
                ", type='" + type + '\'' +
                ", resourceCodes=" + Arrays.toString(resourceCodes) +
                '}';
    }
    
    private MobileSimpleAxisSeason(Parcel in) {
    	super(in);
        number = in.readInt();        
        images = in.readParcelable(Images.class.getClassLoader());         
        // createStringArray pairs with writeStringArray, so the codes array is rebuilt in the
        // order it was written.
        resourceCodes=in.createStringArray();
    
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest,flags);            
        dest.writeInt(number);     
        dest.writeParcelable(images, flags);  
        dest.writeStringArray(resourceCodes);
    }
    
    public static final Parcelable.Creator<MobileSimpleAxisSeason> CREATOR = new Parcelable.Creator<MobileSimpleAxisSeason>() {
        public MobileSimpleAxisSeason createFromParcel(Parcel in) {
            return new MobileSimpleAxisSeason(in);
        }

        public MobileSimpleAxisSeason[] newArray(int size) {
            return new MobileSimpleAxisSeason[size];
        }
    };
    
}
