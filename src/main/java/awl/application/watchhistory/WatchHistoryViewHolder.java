/*
 * Holds the four text fields of a watch-history row, looked up once from the row view, and passes
 * the click listener to the base holder.
 */
package awl.application.watchhistory;

import android.view.View;
import android.widget.TextView;

import awl.application.R;
import awl.application.collections.viewholders.BaseCollectionViewHolder;

public class WatchHistoryViewHolder extends BaseCollectionViewHolder {
  TextView title;
  TextView subTitle;
  TextView dateWatched;
  TextView timeWatched;

  public WatchHistoryViewHolder(final View v, final View.OnClickListener listener) {
    super(v, listener);

    title = (TextView) v.findViewById(R.id.watch_history_title);
    subTitle = (TextView) v.findViewById(R.id.watch_history_sub_title);
    dateWatched = (TextView) v.findViewById(R.id.watch_history_date);
    timeWatched = (TextView) v.findViewById(R.id.watch_history_time);
  }

  public void setId(int id) {
    itemView.setTag(id);
  }

  /**
   * The tag is cast back to int, so setId must have been called on this row first.
   */
  public int getId() {
    return ((int)itemView.getTag());
  }
}
