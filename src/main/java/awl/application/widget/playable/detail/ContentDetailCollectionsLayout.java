/*
 * Shows a horizontally scrolling list of collection items backed by a single
 * CollectionsRowAdapter. The constructor inflates the content layout into this view, then wires
 * the RecyclerView with a horizontal LinearLayoutManager and the adapter. setCollections replaces
 * the contents of a list this view owns and hands that list to the adapter.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.collections.CollectionsItemLayout;
import awl.application.row.collections.CollectionsRowAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailCollectionsLayout extends LinearLayout {

    protected RecyclerView collectionsView;

    /**
     * The list given to the adapter; items from callers are copied into it rather than the
     * caller's list being kept.
     */
    private List<CollectionsItemLayout.ViewModel> collectionsImages = new ArrayList<>();

    private CollectionsRowAdapter collectionsRowAdapter = new CollectionsRowAdapter();

    public ContentDetailCollectionsLayout(Context context) {
        this(context, null);
    }

    public ContentDetailCollectionsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailCollectionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before init, which looks up the RecyclerView by id in the inflated
        // content.
        LayoutInflater.from(context).inflate(R.layout.content_detail_collections, this, true);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        collectionsView = (RecyclerView) findViewById(R.id.collections);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        collectionsView.setLayoutManager(linearLayoutManager);
        collectionsView.setAdapter(collectionsRowAdapter);
    }


    public void setCollections(final List<CollectionsItemLayout.ViewModel> collectionsImages) {
        // Clearing and then adding all items replaces the previous contents, so each call shows
        // only the new items.
        this.collectionsImages.clear();
        this.collectionsImages.addAll(collectionsImages);

        collectionsRowAdapter.setData(this.collectionsImages);
    }
}
