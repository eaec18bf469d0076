/*
 * A fixed-mode tab strip that shows one tab per ViewModel in a list and reports each selection,
 * with the model at that tab's position, to one external listener. setViewModel stores the list
 * and rebuilds the tabs from each model's title through newCollectionTab. The layout listens to
 * its own TabLayout selection events, and onTabSelected uses the tab position as an index into the
 * stored list, so tabs and list entries must keep the same order and count.
 */
package awl.application.collections.mixed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import awl.application.R;

import bond.raace.model.MobileAxisMixedCollection;
import bond.raace.model.MobileSimpleAxisCollection;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MixedCollectionsTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Models in tab order, where index i belongs to the tab at position i; null until setViewModel
     * gets a list, and null again after setViewModel(null).
     */
    private List<ViewModel> viewModel;
    /**
     * Typed as the nested OnTabSelectedListener, which inside this class shadows TabLayout's
     * interface of the same simple name, so it receives the tab together with its model.
     */
    private OnTabSelectedListener listener;

    public MixedCollectionsTabLayout(Context context) {
        this(context, null);
    }

    public MixedCollectionsTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixedCollectionsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabMode(TabLayout.MODE_FIXED);
        // The shorter constructors chain here, so every instance is registered as its own
        // selection listener and can turn tab events into model callbacks.
        addOnTabSelectedListener(this);
    }

    public List<ViewModel> getViewModel() {
        return viewModel;
    }

    public void setViewModel(List<ViewModel> viewModel) {
        // The list is stored before any tab is added because adding the first tab to an empty
        // TabLayout selects it, which calls onTabSelected and indexes this list. A null list
        // clears the stored models but leaves the old tabs in place.
        this.viewModel = viewModel;
        if (viewModel != null) {
            removeAllTabs();

            for (ViewModel tabModel : viewModel) {
                addTab(newCollectionTab(tabModel.title));
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private Tab newCollectionTab(String title) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null parent the inflated view gets no layout params from a root, and the tab
        // becomes its owner through setCustomView.
        View customView = inflater.inflate(R.layout.tab, null, false);
        TextView textView = customView.findViewById(R.id.text_tab_title);
        textView.setText(title);

        Tab tab = newTab();
        tab.setCustomView(customView);
        return tab;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Skips the callback when no listener is set or the list is null or empty, for example
        // when a selection event fires on tabs left in place after setViewModel(null).
        if (listener != null
                && this.viewModel != null
                && !this.viewModel.isEmpty()) {

            ViewModel viewModel = this.viewModel.get(tab.getPosition());
            listener.onTabSelected(tab, viewModel);
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {

    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, ViewModel viewModel);
    }

    public static class ViewModel implements Parcelable {
        private MobileAxisMixedCollection mixedCollection;
        private String alias;
        private String namespace;
        private String title;
        private MobileSimpleAxisCollection.MediaType mediaType;
        private boolean isGridScreen;

        /**
         * Leaves alias, namespace and mediaType null and isGridScreen false; the other constructor
         * leaves mixedCollection null.
         */
        public ViewModel(MobileAxisMixedCollection mixedCollection, String title) {
            this.mixedCollection = mixedCollection;
            this.title = title;
        }

        public ViewModel(String alias, String namespace, String title, MobileSimpleAxisCollection.MediaType mediaType, boolean isGridScreen) {
            this.alias = alias;
            this.namespace = namespace;
            this.title = title;
            this.mediaType = mediaType;
            this.isGridScreen = isGridScreen;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only alias, namespace and title are written, in that order, and the Parcel constructor
         * must read them in the same order. After a round trip mixedCollection and mediaType are
         * null and isGridScreen is false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alias);
            dest.writeString(namespace);
            dest.writeString(title);
        }

        public ViewModel(Parcel in) {
            alias = in.readString();
            namespace = in.readString();
            title = in.readString();
        }
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel in) {
                return new ViewModel(in);
            }

            @Override
            public ViewModel[] newArray(int size) {
                return new ViewModel[size];
            }
        };

        public MobileAxisMixedCollection getMixedCollection() {
            return mixedCollection;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public MobileSimpleAxisCollection.MediaType getMediaType() {
            return mediaType;
        }

        public void setMediaType(MobileSimpleAxisCollection.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public boolean isGridScreen() {
            return isGridScreen;
        }

        public void setGridScreen(boolean gridScreen) {
            isGridScreen = gridScreen;
        }
    }
}
