/*
 * Live rotator screen fragment that wires the MVP pieces in onCreate. After injection it builds
 * the presenter, then a model and an adapter that both take that presenter as their listener. The
 * model gets the authorization state as read once in onCreate. onViewCreated hides the secondary
 * navigation.
 */
package awl.application.screen.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.screen.AbstractRotatorScreenFragment;
import awl.application.v4.session.AuthManager;

import bond.precious.Precious;
import bond.precious.model.SimpleScreenContentRow;

import javax.inject.Inject;

public class RotatorLiveScreenFragment extends AbstractRotatorScreenFragment<SimpleScreenContentRow> {

    @Inject
    public AuthManager authManager;

    @Inject
    public Precious precious;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the model is built, since that line reads precious and authManager.
        AwlApplication.bondComponent.injectRotatorLiveScreenFragment(this);
        presenter = new RotatorLiveScreenPresenter(getContext(), navTabTitle, alias, this, getResources());
        // The presenter is passed twice: as the network component and, cast, as the listener for
        // fetched data.
        model = new RotatorLiveScreenModel(alias, precious, presenter, authManager.isAuthorized(), (RotatorLiveScreenPresenter) presenter);
        // The adapter's presenters need a MainActivity, so the hosting activity is cast to it.
        rotatorScreenAdapter = new RotatorLiveScreenAdapter(this, (RotatorLiveScreenPresenter) presenter, getResources(), (MainActivity) getLifecycleActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutSecondaryNav.setVisibility(View.GONE);
    }

}
