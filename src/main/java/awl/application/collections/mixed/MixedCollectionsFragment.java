/*
 * Hosts the tab strip for a mixed collection and a child container for the selected tab. On the
 * first view creation, with no saved state, it builds the presenter and model, binds them,
 * registers the presenter as the tab listener and starts it. The presenter then reports tabs and a
 * title back through setViewModel and setTitle. selectTab lets a child fragment switch tabs.
 */
package awl.application.collections.mixed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import awl.application.AbstractCastFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.mvp.MixedCollectionsMvpContract;
import awl.application.util.MenuUtil;

import bond.precious.Precious;

import java.util.List;

import javax.inject.Inject;

public class MixedCollectionsFragment extends AbstractCastFragment implements MixedCollectionsMvpContract.View
{

    /**
     * Filled by the injection in onCreate, which runs before onCreateView passes it to the model.
     */
    @Inject
    public Precious precious;
    private MixedCollectionsTabLayout tabLayout;
    private MixedCollectionsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AwlApplication.bondComponent.injectMixedCollectionsFragment(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        MenuUtil.setAllIsVisible(menu, false);
        MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When there is saved state, the view from super is returned and no presenter is created.
        if (savedInstanceState == null) {
            view = inflater.inflate(R.layout.mixed_collections_fragment, container, false);
            tabLayout = view.findViewById(R.id.tab_layout_mixed_collections);

            presenter = new MixedCollectionsPresenter(this);
            // The presenter serves as both the network component and the data listener of the
            // model.
            MixedCollectionsModel model = new MixedCollectionsModel(precious, presenter, presenter);
            presenter.bind(model, this);
            tabLayout.setOnTabSelectedListener(presenter);
            presenter.start();
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is destroyed along with the view and dropped on detach.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        presenter = null;
        super.onDetach();
    }

    @Override
    public void setViewModel(List<MixedCollectionsTabLayout.ViewModel> viewModel)
    {
        tabLayout.setViewModel(viewModel);
    }

    @Override
    public void setTitle(String title)
    {
        layoutCraveTvToolbar.setTitle(title);
    }

    public void selectTab(int index)
    {
        // index must be an existing tab position, otherwise getTabAt returns null.
        tabLayout.getTabAt(index).select();
    }
}
