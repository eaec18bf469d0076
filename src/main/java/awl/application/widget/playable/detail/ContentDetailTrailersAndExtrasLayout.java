/*
 * Displays a horizontal list of trailer and extra clips on a detail screen, backed by one list
 * instance that the recycler adapter also holds. setTrailers replaces that list's contents in
 * place, notifies the adapter and sets up a "see all" control. The control is shown when there are
 * more than three items and opens a full clip list, passing the items and the optional maturity.
 * Tapping a clip checks connectivity, then passes the clip's id and metadata to a helper that
 * validates it and starts playback. The click handlers cast the host context to activity types, so
 * this view must live inside those activities.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractCastActivity;
import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.content.ClipExtrasFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.ConnectionUtils;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.details.SimplePromoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ContentDetailTrailersAndExtrasLayout extends LinearLayout implements ExtraContentRecyclerAdapter.OnTrailerClickListener, AnalyticsScreenData {

    /**
     * The adapter gets this same list object, so updates must clear and refill it in place, then
     * call notifyDataSetChanged. Assigning a new list would leave the adapter showing stale data.
     */
    private ArrayList<SimplePromoContent> trailers = new ArrayList<>();
    private ExtraContentRecyclerAdapter extraContentRecyclerAdapter = new ExtraContentRecyclerAdapter(trailers, this, false);
    @Inject
    public Precious precious;
    @Inject
    BrandConfiguration brandConfiguration;

    //region Fields
    protected RecyclerView trailersView;

    protected FragmentNavigation fragmentNavigation;
    protected TextView seeAll;
    private SimpleProfile.Maturity maturity;
    private LinearLayout seAllLy;

    @Inject
    LanguageManager languageManager;

    public ContentDetailTrailersAndExtrasLayout(Context context) {
        this(context, null);
    }

    public ContentDetailTrailersAndExtrasLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailTrailersAndExtrasLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs before inflation and init, so the injected fields are set before any
        // layout work.
        AwlApplication.bondComponent.injectContentDetailTrailersAndExtrasLayout(this);
        LayoutInflater.from(context).inflate(R.layout.content_detail_trailers_and_extras, this, true);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        trailersView = (RecyclerView) findViewById(R.id.trailers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
       // The margin decoration is added only if the view is created in landscape. This class does
       // not add or remove it on later rotations.
       if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            trailersView.addItemDecoration(new ShowPageExtrasItemDecoration(getResources().getDimensionPixelSize(R.dimen.trailers_margin_start)));
        }

        trailersView.setLayoutManager(layoutManager);
        trailersView.setAdapter(extraContentRecyclerAdapter);
    }

    //endregion

    //region Properties
    public void setTrailers(List<SimplePromoContent> trailers) {
        this.trailers.clear();
        this.trailers.addAll(trailers);
        seeAll = (TextView) findViewById(R.id.see_all);
        seAllLy = (LinearLayout)findViewById(R.id.see_all_ly);

        // Three or fewer items hide the see-all row. With five items, the plural string is chosen
        // for five, formatted with 5 and upper-cased in the default locale.
        if(trailers.size() <= 3){
            seAllLy.setVisibility(GONE);
        }
        else {
            seAllLy.setVisibility(VISIBLE);
            String showAllButText = getResources().getQuantityString(R.plurals.item_count_clickable, trailers.size(), trailers.size()).toUpperCase(Locale.getDefault());
            seeAll.setText(showAllButText);
        }
        // The listener is attached whatever the count. It reads the shared list when clicked, so
        // it passes the items held at that moment.
        seeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               final FragmentNavigation fragmentNavigation = ((AbstractWindowActivity) getContext()).getFragmentNavigation();
                fragmentNavigation.next().putParcelableExtra("TRAILERS", ContentDetailTrailersAndExtrasLayout.this.trailers);
                // Maturity is passed only when setMaturity was called with a non-null value, using
                // the enum constant's name.
                if (maturity != null) {
                    fragmentNavigation.next().putExtra("MATURITY", maturity.name());
                }
                fragmentNavigation.navigateTo(ClipExtrasFragment.class, FragmentOperation.REPLACE, true);
            }
        });
        extraContentRecyclerAdapter.notifyDataSetChanged();
    }

    public void setMaturity(final SimpleProfile.Maturity maturity) {
        this.maturity = maturity;
    }
    //endregion

    @Override
    public void onTrailerClick(View view, SimplePromoContent item) {

        // When offline, shows a retry dialog whose button dismisses it and skips playback. This
        // cast requires the context to be a MainActivity.
        if(ConnectionUtils.hasNoInternetConnection(getContext())){
            ((MainActivity) getContext()).showErrorDialog(new AlertDialogMessage(this.getContext(), R.string.retry_dialog_title, R.string.retry_dialog_message, R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
            return;
        }

       // The helper gets the id, the playback options, the resource codes, the rating, the
       // original spoken language and the content type, and decides whether and how the clip
       // plays.
       ContentValidateAndNavigate contentValidateAndNavigate = new ContentValidateAndNavigate((AbstractCastActivity)getContext());
       contentValidateAndNavigate.checkAndPlayContent(item.getAxisId(), (item.getAvailablePlaybackOptions()), item.getMobileAxisContent().resourceCodes, item.getAgvot(), item.getMobileAxisContent().originalSpokenLanguage, item.getMobileAxisContent().contentType);
   }





    @Override
    public String getAnalyticsScreenName() {
        return AnalyticsHelper.getScreenTag(getAnalyticsScreenType(),"TODO");
    }

    @Override
    public String getAnalyticsScreenType() {
        // Fixed screen type. getAnalyticsScreenName builds its tag from this value.
        return "show";
    }
}
