/*
 * A Parcelable holder for a screen title, an axis id and the list of tab models for the mixed
 * collection tabs, so the set can be put in a Bundle or saved state. writeToParcel and the Parcel
 * constructor must keep the same field order: title, axisId, then the typed list.
 */
package awl.application.collections.mixed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MixedCollectionsViewModel implements Parcelable {
    private String title;
    private int axisId;
    private List<MixedCollectionsTabLayout.ViewModel> tabViewModels;

    public MixedCollectionsViewModel(String title, int axisId, List<MixedCollectionsTabLayout.ViewModel> tabViewModels) {
        this.title = title;
        this.axisId = axisId;
        this.tabViewModels = tabViewModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(axisId);
        // writeTypedList hands each element to the tab ViewModel's own writeToParcel, so each tab
        // keeps only its alias, namespace and title; a null list is written as a marker and
        // createTypedArrayList reads it back as null.
        dest.writeTypedList(tabViewModels);
    }

    public MixedCollectionsViewModel(Parcel in) {
        title = in.readString();
        axisId = in.readInt();
        tabViewModels = in.createTypedArrayList(MixedCollectionsTabLayout.ViewModel.CREATOR);
    }
    public static final Parcelable.Creator<MixedCollectionsViewModel> CREATOR = new Parcelable.Creator<MixedCollectionsViewModel>() {
        @Override
        public MixedCollectionsViewModel createFromParcel(Parcel in) {
            return new MixedCollectionsViewModel(in);
        }

        @Override
        public MixedCollectionsViewModel[] newArray(int size) {
            return new MixedCollectionsViewModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAxisId() {
        return axisId;
    }

    public void setAxisId(int axisId) {
        this.axisId = axisId;
    }

    public List<MixedCollectionsTabLayout.ViewModel> getTabViewModels() {
        return tabViewModels;
    }

    public void setTabViewModels(List<MixedCollectionsTabLayout.ViewModel> tabViewModels) {
        this.tabViewModels = tabViewModels;
    }
}
