/*
 * A RecyclerView list of watch history with swipe-to-delete and a short undo window. A swipe
 * removes the row at once and shows a snackbar. Pressing undo puts the item back at the same
 * position, while dismissing the snackbar sends the delete to the presenter. Only one item is
 * pending at a time, so a new swipe while the snackbar is shown sends the previous item's delete
 * first. The position of each sent delete is kept so a failed server delete can reinsert the row
 * where it was.
 */
package awl.application.watchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.application.collections.viewholders.BaseCollectionViewHolder;
import awl.application.collections.views.BaseCollectionView;
import awl.application.widget.swipetodelete.SwipeToDeleteCallback;
import awl.application.widget.swipetodelete.SwipeToDeletePresenterInerface;

import bond.precious.model.content.WatchHistoryItem;

import java.util.HashMap;
import java.util.Map;

import com.google.android.material.snackbar.Snackbar;

public class WatchHistoryView extends BaseCollectionView<WatchHistoryItem> {

  /**
   * Created on the first swipe and reused afterwards; its undo action and dismiss callback read
   * the pending fields below.
   */
  private Snackbar snackbar;
  /**
   * Adapter index of the most recently swiped row; -1 until the first swipe.
   */
  private int currentDeletePosition = -1;
  /**
   * Item removed locally but not yet sent to the server; null when nothing is waiting for undo or
   * dismissal.
   */
  private WatchHistoryItem deletingItem = null;
  /** Position each item had when its delete was sent to the server. */
  private final Map<WatchHistoryItem, Integer> sentDeletePositions = new HashMap<>();

  public WatchHistoryView(final Context context) {
    super(context);
  }

  public WatchHistoryView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public WatchHistoryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected BaseCollectionAdapter<WatchHistoryItem, ? extends BaseCollectionViewHolder> initAdapter() {
    // Attaching the touch helper here ties swipe gestures to this list before the adapter is
    // handed back to the base class.
    SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(getContext()) {
      @Override
      public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        deleteItem(viewHolder.getAdapterPosition());
      }
    };
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
    itemTouchHelper.attachToRecyclerView(this);

    return new WatchHistoryAdapter(getContext());
  }

  private void deleteItem(int position) {
    if (snackbar == null) {
      snackbar = Snackbar.make((View) getParent(), R.string.watch_history_delete_message, Snackbar.LENGTH_SHORT);
      snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.swipe_to_delete_background_color));
      snackbar.setAction(R.string.watch_history_delete_undo, new OnClickListener() {
        @Override
        public void onClick(final View v) {
          if (deletingItem != null) {
            ((WatchHistoryAdapter) adapter).putbackAt(currentDeletePosition, deletingItem);
            deletingItem = null;
          }
        }
      });

      snackbar.addCallback(new Snackbar.Callback() {
        @Override
        public void onDismissed(final Snackbar transientBottomBar, final int event) {
          if (deletingItem != null) {
            sendDeleteRequest(deletingItem);
            deletingItem = null;
          }
        }
      });
    }

    // A previous item that is still waiting has its delete sent now, so the new swipe does not
    // overwrite it. For example, swiping rows 3 then 5 within the snackbar time sends row 3's
    // delete first. This runs before currentDeletePosition changes, so row 3 is recorded with
    // position 3.
    if (deletingItem != null && snackbar.isShown()) {
      sendDeleteRequest(deletingItem);
      deletingItem = null;
    }

    currentDeletePosition = position;
    deletingItem = ((WatchHistoryAdapter) adapter).getBookmarkAtPosition(currentDeletePosition);
    // The item is read before removeAt, because after removal the same index points at the next
    // row.
    snackbar.show();
    ((WatchHistoryAdapter) adapter).removeAt(currentDeletePosition);
  }

  /**
   * Reinserts at the position the item was deleted from.
   */
  public void failToDelete(WatchHistoryItem itemToDelete) {
    // Removing the entry keeps the map from growing. Clamping to the item count keeps the insert
    // in range if rows were removed since; for example, a recorded 7 with 5 rows left inserts at
    // 5. Without a recorded entry, the last swiped position is used.
    Integer sentPosition = sentDeletePositions.remove(itemToDelete);
    int position = sentPosition != null ? Math.min(sentPosition, adapter.getItemCount()) : currentDeletePosition;
    ((WatchHistoryAdapter) adapter).putbackAt(position, itemToDelete);
  }

  private void sendDeleteRequest(WatchHistoryItem itemToDelete) {
    if (itemToDelete != null && this.presenterCallback != null) {
      sentDeletePositions.put(itemToDelete, currentDeletePosition);
      ((SwipeToDeletePresenterInerface) this.presenterCallback).remove(itemToDelete);
      // Rows are removed locally before their delete is sent, so an empty adapter here means the
      // last row is gone and the empty notice is due.
      if (this.adapter != null && this.adapter.getItemCount() == 0) {
        showEmptyNotice();
      }
    }
  }
}
