/*
 * Shows the My Library menu as a RecyclerView list of MenuItemView rows and reports taps to an
 * OnItemClickListener. The adapter is the click handler for every row. On tablets it keeps exactly
 * one row selected by remembering the last selected view. An offline flag set before binding
 * disables every tablet row except the default one.
 */
package awl.application.nav.mylibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.profile.menu.MenuItemView;

import java.util.List;

public class MyLibraryAdapter extends RecyclerView.Adapter<MyLibraryAdapter.MyViewHolder> implements View.OnClickListener {
    private List<MenuItemView.ViewModel> viewModels;
    /**
     * The row currently shown as selected, cleared when another row is tapped on tablets.
     */
    private MenuItemView previousView;
    private OnItemClickListener onItemClickListener;
    private boolean isOffline = false;
    /**
     * Index of the row treated as selected when bound. The two-argument constructor passes 0.
     */
    private int defaultSelectedPos = 0;
    private boolean isTablet;

    MyLibraryAdapter(List<MenuItemView.ViewModel> viewModel, int defaultSelectedPos, boolean isTablet) {
        this.viewModels = viewModel;
        this.defaultSelectedPos = defaultSelectedPos;
        this.isTablet = isTablet;
    }

    MyLibraryAdapter(List<MenuItemView.ViewModel> viewModel, boolean isTablet) {
        this(viewModel, 0, isTablet);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_library_list_item, parent, false);
        // The adapter itself is the listener, so every row's tap ends up in the single onClick
        // below.
        itemView.setOnClickListener(this);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position tag lets click handlers recover the row index. The fragment's OnItemClicked
        // reads it back with the same R.id.item_position key.
        holder.menuItemView.setTag(R.id.item_position, position);
        holder.menuItemView.setViewModel(viewModels.get(position));

        // The default row is marked selected only on tablets, but previousView is recorded on
        // every device. With offline mode on a tablet and defaultSelectedPos 3, rows 0 to 2 are
        // disabled and only row 3 stays usable.
        if (position == defaultSelectedPos) {
            if (isTablet) {
                holder.menuItemView.setSelected(true);
            }
            previousView = holder.menuItemView;
        } else if (isOffline && isTablet) {
            holder.menuItemView.disableMenuItem();
        }
    }

    /**
     * There is no notify call, so only rows bound after this call pick up offline mode. The
     * fragment calls it before attaching the adapter.
     */
    public void setOfflineMode() {
        this.isOffline = true;
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is the row root, so the MenuItemView is looked up inside it. Disabled
        // items, such as offline rows, are ignored before any selection change or callback.
        MenuItemView myView = v.findViewById(R.id.menu_item_my_lib);

        if (!myView.isEnabled()) {
            return;
        }

        // Selection is tracked only on tablets: the tapped item is selected and the previous one
        // cleared, unless it is the same view.
        if (isTablet) {
            myView.setSelected(true);
            if (previousView != null && previousView != myView) {
                previousView.setSelected(false);
            }
            previousView = myView;
        }

        if (onItemClickListener != null) {
            onItemClickListener.OnItemClicked(myView);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MenuItemView menuItemView;

        MyViewHolder(View itemView) {
            super(itemView);
            this.menuItemView = itemView.findViewById(R.id.menu_item_my_lib);
        }
    }

    public interface OnItemClickListener {
        void OnItemClicked(MenuItemView view);
    }
}
