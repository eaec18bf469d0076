/*
 * Builds a horizontally scrolling row of genre labels from a list of parcelable view models.
 * setViewModels clears the content LinearLayout but keeps its leading Space. It then inflates one
 * TextView per model, tags each label with its model and attaches the listener stored by
 * setOnClickListener. The listener is read only while the row is built, so it must be set before
 * setViewModels for the labels to respond. ViewModel carries a title, a filter parameter and a
 * grid-screen flag, and writes them to a Parcel after the fields of AbstractViewModel.
 */
package awl.application.widget.genre;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.AbstractViewModel;

import java.util.List;
import java.util.Objects;

public class GenreHorizontalScrollView extends HorizontalScrollView {


    private List<ViewModel> viewModels;
    private View.OnClickListener onClickListener;

    public GenreHorizontalScrollView(Context context) {
        this(context, null);
    }

    public GenreHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenreHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overrides View.setOnClickListener: the listener is only stored, not registered on this view,
     * and is later handed to each genre label as it is built.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    void setViewModels(final List<ViewModel> newViewModels) {
        // Both views are looked up by id inside this view's inflated content, so the row layout
        // must already be attached as a child.
        LinearLayout horizontalLayout = (LinearLayout) findViewById(R.id.genre_horizontal_scroll_view_content);
        Space spaceView = (Space) horizontalLayout.findViewById(R.id.space_view_genre);
        // The Space is fetched before clearing and re-added first, so it stays as the leading gap
        // ahead of the labels while all old labels are dropped.
        horizontalLayout.removeAllViews();
        horizontalLayout.addView(spaceView);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int position = 0; position < newViewModels.size(); position++) {
            ViewModel viewModel = newViewModels.get(position);
            // Inflating with the parent but attachToRoot false gives the label the parent's layout
            // params without adding it; it is added explicitly below.
            View textView = layoutInflater.inflate(R.layout.genre_text_view, horizontalLayout, false);
            TextView titleTextView = (TextView) textView.findViewById(R.id.text_genre);
            titleTextView.setText(viewModel.getTitle());
            // The tag carries the model, so a click handler can recover which genre was tapped
            // from the clicked view alone.
            titleTextView.setTag(viewModel);
            titleTextView.setOnClickListener(onClickListener);
            horizontalLayout.addView(titleTextView);
        }
    }

    public static class ViewModel extends AbstractViewModel {

        private String title;
        private String filterParam;
        private boolean isGridScreen;

        public ViewModel(final String alias, String title, String filterParam, boolean isGridScreen) {
            this.title = title;
            this.alias = alias;
            this.filterParam = filterParam;
            this.isGridScreen = isGridScreen;
        }

        /**
         * Reads in the same order writeToParcel writes: superclass fields first, then title,
         * filterParam and the flag byte.
         */
        public ViewModel(final Parcel in) {
            super(in);
            title = in.readString();
            filterParam = in.readString();
            isGridScreen = in.readByte() == 1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public String getFilterParam() {
            return filterParam;
        }

        public boolean isGridScreen() {
            return isGridScreen;
        }

        public void setGridScreen(final boolean gridScreen) {
            isGridScreen = gridScreen;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeString(filterParam);
            // The flag is stored as one byte, 1 for true and 0 for false; the reading constructor
            // treats only 1 as true.
            dest.writeByte((byte)(isGridScreen ? 1 : 0));
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Equality also requires the classes to be exactly the same and the superclass fields
            // to match, not just these three fields.
            if (!super.equals(o)) return false;

            final ViewModel viewModel = (ViewModel)o;
            return isGridScreen == viewModel.isGridScreen && Objects.equals(title, viewModel.title) && Objects.equals(filterParam, viewModel.filterParam);
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), title, isGridScreen);
        }

        @Override
        public String toString() {
            return "ViewModel{" +
                    "title='" + title + '\'' +
                    ", filterParam='" + filterParam + '\'' +
                    ", isGridScreen=" + isGridScreen +
                    "}" + super.toString();
        }

        /**
         * Lets Android rebuild ViewModel instances, and arrays of them, from a Parcel.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(final Parcel in) {
                return new ViewModel(in);
            }

            @Override
            public ViewModel[] newArray(final int size) {
                return new ViewModel[size];
            }
        };
    }
}
