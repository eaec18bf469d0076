/*
 * Shows a screen as a vertical list of rows, each either a header view or a "rotator" whose
 * presenter owns the row's view. Subclasses turn the data items into rows through getRows and
 * build header views through getScreenHeaderView. Each adapter position gets its own view type, so
 * every row's holder is created once and is never recycled into another row. Before setData
 * replaces the rows, it saves each rotator presenter's non-empty state, keyed by rotator index and
 * content row type. The holder created for a matching new row restores that state. Lookup methods
 * find presenters by rotator index or by content row type, and configuration changes and destroy
 * are forwarded to every rotator presenter.
 */
package awl.application.screen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.row.ContentData;
import awl.application.row.ContentRowMvpFactory;
import awl.application.row.live.upcoming.LiveUpcomingContentItemPresenter;
import awl.application.screen.live.RotatorLiveScreenAdapter;
import awl.application.util.ContentRowType;

import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.live.LiveScheduleCollectionContentRow;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type that the screen's data list holds; getRows converts a whole list of it into
 * rows.
 */
@SuppressWarnings({"PMD.AbstractNaming", "PMD.TooManyMethods"})
public abstract class AbstractRotatorScreenAdapter<T> extends RecyclerView.Adapter<AbstractRotatorScreenAdapter.ItemsViewHolder> {
    // Chooses how onCreateViewHolder builds a row's holder and whether binding, lookup,
    // configuration and destroy calls reach a presenter.
    @SuppressWarnings("PMD.AvoidUsingShortType")
    public enum RowType {HEADER, ROTATOR}

    // Current rows in display order; an index here is the row's adapter position.
    private final List<AbstractRow> rows = new ArrayList<>();
    // Presenter states saved by setData from replaced rotator rows; an entry is removed as soon as
    // it has been restored.
    private final List<RotatorSavedInstance> savedInstances = new ArrayList<>();
    // Added to each position in getItemViewType. It grows by the old row count on every setData,
    // so new rows never share a view type with holders created for earlier rows.
    private int viewTypeOffset;

    // Stored for subclasses; nothing in this class reads it.
    protected final CastComponent castComponent;

    protected AbstractRotatorScreenAdapter(final CastComponent castComponent) {
        this.castComponent = castComponent;
    }

    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int absolutePosition) {
        // The viewType argument is the adapter position plus viewTypeOffset, as returned by
        // getItemViewType.
        final int adapterPosition = absolutePosition - viewTypeOffset;
        // Position is recorded only when a holder is created, so a row whose holder was never
        // built keeps NO_POSITION.
        final AbstractRow row = this.rows.get(adapterPosition);
        row.position = adapterPosition;
        final ItemsViewHolder viewHolder ;
        switch (row.rowType) {
            case ROTATOR: {
                viewHolder = getRotatorItemsViewHolder(parent, (RotatorRow) row);
                break;
            }
            case HEADER: {
                final View view = getScreenHeaderView((HeaderRow) row, parent);
                // A header row without a view is treated as a programming error and fails
                // immediately.
                if(view != null) {
                    viewHolder = new ItemsViewHolder(view);
                } else {
                    throw new RuntimeException("No Header view defined for a valid screen header row");
                }
                break;
            }
            default: {
                throw new RuntimeException("Unhandled row type for " + getClass().getSimpleName());
            }
        }
        return viewHolder;
    }

    // Restores the first saved state whose bundle is non-empty and whose rotator index and content
    // row type match this row, then places the presenter's view in a new container.
    private ItemsViewHolder getRotatorItemsViewHolder(ViewGroup parent, RotatorRow row) {
        RotatorSavedInstance currentSavedInstance = null;
        for (int i=0; i < savedInstances.size(); i++) {
            currentSavedInstance = savedInstances.get(i);
            if(currentSavedInstance.savedInstanceState != null
                    && currentSavedInstance.savedInstanceState.size() > 0
                    && currentSavedInstance.position == row.rotatorPosition && currentSavedInstance.contentRowType == row.contentRowType) {
                row.presenter.onRestoreInstanceState(currentSavedInstance.savedInstanceState);
                break;
            }
            // Reset on each miss so that, with no match, remove(null) finds no null entry and
            // leaves the list unchanged.
            currentSavedInstance = null;
        }
        // Removing the consumed entry makes each saved state restore at most one presenter.
        savedInstances.remove(currentSavedInstance);
        final FrameLayout playlistItemContainer = ContentRowMvpFactory.getPlaylistItemContainer(parent);
        // A presenter view can still sit in the container of an earlier holder; a View with a
        // parent cannot be added elsewhere, so that old parent is emptied first.
        if(row.presenter.getView() != null && ((View) row.presenter.getView()).getParent() != null) {
            ((ViewGroup) ((View) row.presenter.getView()).getParent()).removeAllViews();
        }
        playlistItemContainer.addView((View) row.presenter.getView());
        return new ItemsViewHolder(playlistItemContainer);
    }

    // Visibility is reapplied on every bind, which is how setScreenHeaderVisibility's
    // notifyItemChanged takes effect. Rotator presenters receive their rotator index, not the
    // adapter position.
    @Override
    public void onBindViewHolder(@NonNull final ItemsViewHolder itemsViewHolder, final int position) {
        final AbstractRow row = this.rows.get(position);
        itemsViewHolder.itemView.setVisibility(row.getVisibility());
        if(row.rowType == RowType.ROTATOR) {
            RotatorRow rotatorRow = (RotatorRow) row;
            rotatorRow.presenter.setPosition(rotatorRow.rotatorPosition);
        }
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    // Example: with viewTypeOffset 5, position 2 returns 7, and onCreateViewHolder subtracts 5 to
    // find row 2 again.
    @Override
    public int getItemViewType(final int position) {
        return position + viewTypeOffset;
    }

    void setData(final List<T> data) {
        List<AbstractRow> abstractRows = new ArrayList<>();
        abstractRows.addAll(rows);
        // The offset must grow before the rows are cleared, because it uses the old row count.
        viewTypeOffset += abstractRows.size();
        this.rows.clear();
        final List<AbstractRow> appendToExistingList = getRows(data);

        // Numbers only rotator rows: rows Header, Rotator, Header, Rotator get rotator indexes 0
        // and 1. Any index that getRows set is overwritten.
        int i=0;
        for(AbstractRow row : appendToExistingList) {
            if(row instanceof RotatorRow) {
                ((RotatorRow) row).rotatorPosition = i++;
            }
        }
        rows.addAll(appendToExistingList);
        // Old rows still carry their previous rotator indexes. That index plus the content row
        // type is the key the new row's holder uses to find the state.
        for(AbstractRow row : abstractRows) {
            if(row.rowType == RowType.ROTATOR) {
                RotatorRow rotatorRow = (RotatorRow) row;
                Bundle bundle = new Bundle();
                rotatorRow.presenter.onSaveInstanceState(bundle);
                if(bundle.size() > 0) {
                    RotatorSavedInstance rotatorSavedInstance = new RotatorSavedInstance(rotatorRow.rotatorPosition, rotatorRow.contentRowType, bundle);
                    savedInstances.add(rotatorSavedInstance);
                }
            }
        }
        abstractRows.clear();
        // A full refresh is needed because every row and every view type has changed.
        notifyDataSetChanged();
    }

    // Nothing happens unless the row at adapterPosition is a rotator and the data is a
    // SimpleScreenContentRow. The rotator row itself is not re-bound; its presenter gets the new
    // content directly.
    public void updateData(final T data, int adapterPosition) {
        final AbstractRow row = this.rows.get(adapterPosition);
        if( row instanceof RotatorRow && data instanceof SimpleScreenContentRow) {
            SimpleScreenContentRow simpleScreenContentRow = (SimpleScreenContentRow) data;
            ContentData contentData = new ContentData(simpleScreenContentRow, simpleScreenContentRow.title, simpleScreenContentRow.upsellSummary, simpleScreenContentRow.mixedCollectionAlias);
            ((RotatorRow) row).presenter.setContentData(contentData);
            // Only for the live adapter subclass with an on-air row. Live collection i goes to the
            // row at adapterPosition + 2 + i; for example, an on-air row at 3 with two collections
            // updates rows 5 and 6.
            if(this instanceof RotatorLiveScreenAdapter && simpleScreenContentRow.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle()) && simpleScreenContentRow.liveCollectionContentRows !=  null && !simpleScreenContentRow.liveCollectionContentRows.isEmpty()){
                for(int i = 0; i < simpleScreenContentRow.liveCollectionContentRows.size(); i++){
                    final AbstractRow nextRow = this.rows.get(adapterPosition + 2 + i); // upcoming schedule rows start two positions after the on-air row
                    if(nextRow instanceof RotatorRow){
                        RotatorRow updateScheduleRow = (RotatorRow) nextRow;
                        // Rows whose presenter is not a LiveUpcomingContentItemPresenter are
                        // skipped, and their collection entry is left unused.
                        if(updateScheduleRow.presenter != null && updateScheduleRow.presenter instanceof LiveUpcomingContentItemPresenter){
                            LiveScheduleCollectionContentRow contentRow = simpleScreenContentRow.liveCollectionContentRows.get(i);
                            ContentData upcomingLiveStreamData = new ContentData(contentRow, contentRow.getStreamName());
                            // drop the first schedule item before showing the upcoming row
                            if(upcomingLiveStreamData.getContent() != null && ((LiveScheduleCollectionContentRow) upcomingLiveStreamData.getContent()).items.size() > 0){
                                ((LiveScheduleCollectionContentRow) upcomingLiveStreamData.getContent()).items.remove(0);
                            }
                            updateScheduleRow.presenter.setContentData(upcomingLiveStreamData);
                            // Uses the adapter position of the schedule row computed above.
                            notifyItemChanged(adapterPosition + 2 + i);
                        }
                    }
                }
            }
        }
    }

    public AbstractRow getItemAt(int position) {
        return rows.get(position);
    }

    // Sent to every rotator presenter's view, including views that are not currently on screen.
    public void onConfigurationChanged(final Configuration newConfig) {
        for (final AbstractRow row : this.rows) {
            if (row.rowType == RowType.ROTATOR) {
                ((View) ((RotatorRow) row).presenter.getView()).dispatchConfigurationChanged(newConfig);
            }
        }
    }

    // Destroys each rotator presenter; the fragment calls this from its own onDestroy.
    void onDestroy() {
        for (final AbstractRow row : this.rows) {
            if (row.rowType == RowType.ROTATOR) {
                ((RotatorRow) row).presenter.destroy();
            }
        }
    }

    // The argument is a rotator index, not an adapter position. For rows Header, Rotator, Rotator,
    // index 1 returns the third row's presenter; no match returns null.
    @SuppressWarnings({"PMD.ShortVariable", "PMD.AvoidCatchingGenericException"})
    public ContentMvpContract.Presenter getPresenter(final int position) {
        for (final AbstractRow row : this.rows) {

            if (row.rowType == RowType.ROTATOR) {
                final RotatorRow rotatorRow = (RotatorRow) row;
                if ((rotatorRow).rotatorPosition == position) {
                    return rotatorRow.presenter;
                }
            }
        }
        return null;
    }

    // Only the first header with the given title id is changed. Values other than VISIBLE, GONE
    // and INVISIBLE become VISIBLE, and notifyItemChanged rebinds the row so the new visibility is
    // applied.
    public void setScreenHeaderVisibility(int headerTitleId, int visibility) {
        HeaderRow headerRow = null;
        for (final AbstractRow row : this.rows) {
            if (row instanceof HeaderRow && ((HeaderRow) row).getId() == headerTitleId) {
                headerRow = (HeaderRow) row;
                break;
            }
        }
        if (null != headerRow) {
            headerRow.setVisibility(visibility);
            final int adapterPosition = rows.indexOf(headerRow);
            if (adapterPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(adapterPosition);
            }
        }
    }

    // Matches on the type the presenter reports, not on the row's contentRowType field. It returns
    // the first match, and null for NO_ROW_TYPE or when nothing matches.
    public ContentMvpContract.Presenter getPresenter(@NonNull ContentRowType contentRowType) {
        if(null != contentRowType && contentRowType != ContentRowType.NO_ROW_TYPE) {
            for (final AbstractRow row : this.rows) {
                if (row.rowType == RowType.ROTATOR) {
                    final RotatorRow rotatorRow = (RotatorRow) row;
                    if (rotatorRow.presenter.getContentRowType() == contentRowType) {
                        return rotatorRow.presenter;
                    }
                }
            }
        }
        return null;
    }

    // Like getPresenter by type, but collects every match; the list is empty rather than null when
    // there are none.
    public List<ContentMvpContract.Presenter> getPresenters(@NonNull ContentRowType contentRowType) {
        List<ContentMvpContract.Presenter> presenterList = new ArrayList<>();
        if(null != contentRowType && contentRowType != ContentRowType.NO_ROW_TYPE) {
            for (final AbstractRow row : this.rows) {
                if (row.rowType == RowType.ROTATOR) {
                    final RotatorRow rotatorRow = (RotatorRow) row;
                    if (rotatorRow.presenter.getContentRowType() == contentRowType) {
                        presenterList.add(rotatorRow.presenter);
                    }
                }
            }
        }
        return presenterList;
    }

    // Called once per setData; rotator indexes are assigned to the returned rows afterwards.
    protected abstract List<AbstractRow> getRows(final List<T> data);

    // Returning null for a header row makes onCreateViewHolder throw.
    protected abstract View getScreenHeaderView(HeaderRow headerRow, ViewGroup parent);

    // Common state for both row kinds: the RowType that drives dispatch, the adapter position set
    // at holder creation, and the visibility applied at bind time.
    protected abstract static class AbstractRow {
        final RowType rowType;
        int position = RecyclerView.NO_POSITION;
        private int visibility = View.VISIBLE;

        AbstractRow(final RowType rowType) {
            this.rowType = rowType;
        }

        public int getPosition() {
            return position;
        }

        public int getVisibility() {
            return visibility;
        }

        /**
         * Example: 5 is not a known visibility constant, so the row becomes VISIBLE.
         */
        public void setVisibility(int visibility) {
            if (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE) {
                this.visibility = visibility;
            } else {
                this.visibility = View.VISIBLE;
            }
        }
    }

    // The title id is the key setScreenHeaderVisibility uses to find the header.
    public static class HeaderRow extends AbstractRow {
        private final int id;

        public HeaderRow(int titleId) {
            super(RowType.HEADER);
            this.id = titleId;
        }

        public int getId() {
            return this.id;
        }
    }

    // Pairs a presenter with its content row type. rotatorPosition counts rotator rows only and is
    // set by setData.
    public static class RotatorRow extends AbstractRow  {
        private final ContentMvpContract.Presenter presenter;
        private final ContentRowType contentRowType;
        private int rotatorPosition = RecyclerView.NO_POSITION;

        public RotatorRow(@NonNull final ContentMvpContract.Presenter presenter, @NonNull final ContentRowType contentRowType) {
            super(RowType.ROTATOR);
            this.presenter = presenter;
            this.contentRowType = contentRowType;
        }
    }

    static class ItemsViewHolder extends RecyclerView.ViewHolder {
        ItemsViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    // One presenter's saved Bundle, keyed by rotator index and content row type so that a rebuilt
    // list can restore it into the matching new row.
    private static  class RotatorSavedInstance {
        private int position = RecyclerView.NO_POSITION;
        private ContentRowType contentRowType;
        private Bundle savedInstanceState;

        RotatorSavedInstance(final int position, final ContentRowType contentRowType, final Bundle savedInstanceState) {
            this.position = position;
            this.contentRowType = contentRowType;
            this.savedInstanceState = savedInstanceState;
        }
    }
}
