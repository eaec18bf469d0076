/*
 * An image button that builds its own model and presenter when setAbstractWindowActivity is
 * called, and turns each click into an add or delete request. isAddOperation holds the state the
 * presenter last set: true shows the add icon, false the check icon. setAbstractWindowActivity
 * must run before setMediaId, setMediaTitle or a click, since all of them use presenter.
 */
package awl.application.addtowatchlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import awl.application.AbstractWindowActivity;
import awl.application.R;
import awl.application.mvp.AddToWatchlistMvpContract;

import bond.reco.model.Watchlist;

public class AddToWatchlistView extends AppCompatImageView implements AddToWatchlistMvpContract.View, View.OnClickListener {

    private AddToWatchlistMvpContract.Model model;
    private AddToWatchlistMvpContract.Presenter presenter;

    private Watchlist mediaId;
    private String agvot;
    /**
     * It defaults to false, so a click before the presenter sets a state is sent as a delete.
     */
    private boolean isAddOperation;

    public AddToWatchlistView(Context context) {
        this(context, null);
    }

    public AddToWatchlistView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddToWatchlistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAbstractWindowActivity(AbstractWindowActivity activity) {
        // Each call creates a fresh model and presenter, replacing any earlier pair.
        model = new AddToWatchlistModel();
        presenter = new AddToWatchlistPresenter(activity);
        presenter.bind(this, model);
        this.setOnClickListener(this);
    }

    @Override
    public void setMediaId(Watchlist mediaId) {

        this.mediaId = mediaId;
        // A null item hides the button without asking the presenter.
        if (mediaId == null) {
            setVisibility(View.GONE);
        } else {
            presenter.setMediaId(mediaId);
        }
    }

    @Override
    public void setMediaTitle(String mediaTitle) {
        presenter.setMediaTitle(mediaTitle);
    }
    
    @Override
    public void setAgvot(String agvot) {
        this.agvot = agvot;
    }
    
    @Override
    public void setWatchlistOperation(boolean isAddOperation) {
        this.isAddOperation = isAddOperation;
        // The state is flipped by the presenter's success callbacks: after an add it is false
        // (check icon), after a delete it is true (add icon).
        if (isAddOperation) {
            setBackgroundResource(R.drawable.ic_add_to_watch_list);
        } else {
            setBackgroundResource(R.drawable.ic_circle_check);
        }
    }

    @Override
    public void onClick(View v) {
        // The stored flag decides the request: true adds mediaId and false removes it.
        presenter.callAddToList(mediaId, isAddOperation);
    }

}
