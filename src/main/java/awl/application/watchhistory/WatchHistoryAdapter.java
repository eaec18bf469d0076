/*
 * Binds watch-history items into list rows and lets the swipe-to-delete list take a row out and
 * put it back. The constructor asks the application's shared component to fill the injected
 * language manager, which onBind then uses to format the watched date and time. The adapter is
 * passed to each view holder as its click listener. removeAt and putbackAt change the shared data
 * list and send the matching RecyclerView remove or insert notice so the row animates.
 */
package awl.application.watchhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.core.LanguageManager;

import bond.precious.model.content.WatchHistoryItem;

import java.util.Date;

import javax.inject.Inject;

public class WatchHistoryAdapter extends BaseCollectionAdapter<WatchHistoryItem, WatchHistoryViewHolder> {

  /**
   * Filled during the constructor, so it is set before any row is bound; onBind calls it whenever
   * a date or time is present.
   */
  @Inject
  LanguageManager languageManager;

  WatchHistoryAdapter (Context context) {
    ((AwlApplication) context.getApplicationContext()).getSharedComponent().injectWatchHistoryAdapter(this);
  }

  @Override
  protected WatchHistoryViewHolder getViewHolder(final ViewGroup parent, final int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_history_list_item, parent, false);
    return new WatchHistoryViewHolder(v, this);
  }

  @Override
  protected void onBind(final WatchHistoryViewHolder holder, final int position) {
    WatchHistoryItem item = data.get(position);

    holder.title.setText(item.getShowTitle());
    String title = item.getTitle();
    // A missing episode title hides the subtitle with GONE, so no empty gap is left under the show
    // title.
    if (title != null) {
      holder.subTitle.setText(title);
      holder.subTitle.setVisibility(View.VISIBLE);
    } else {
      holder.subTitle.setVisibility(View.GONE);
    }

    Date dateWatched = item.getDateWatched();
    if(dateWatched != null){
      holder.dateWatched.setText(languageManager.getConvertedDate(dateWatched));
    } else {
      // Cleared explicitly because holders are recycled and would otherwise keep the previous
      // row's text.
      holder.dateWatched.setText("");
    }

    Date timeWatched = item.getTimeWatched();
    if(timeWatched != null){
      holder.timeWatched.setText(languageManager.getConvertedTime(timeWatched));
    } else {
      holder.timeWatched.setText("");
    }
  }

  public WatchHistoryItem getBookmarkAtPosition(int position) {
    // Returns null for any index outside 0..size-1, for example -1 or size, instead of throwing.
    if (position >= 0 && position < data.size()) {
      return data.get(position);
    } else {
      return null;
    }
  }

  public void removeAt(int position) {
    data.remove(position);
    notifyItemRemoved(position);
  }

  public void putbackAt(int position, WatchHistoryItem item) {
    data.add(position, item);
    notifyItemInserted(position);
  }

  @Override
  protected void clearUI(final WatchHistoryViewHolder holder) {

  }

  @Override
  protected WatchHistoryViewHolder getLoadMoreViewHolder(final View v) {
    return new WatchHistoryViewHolder(v, this);
  }
}
