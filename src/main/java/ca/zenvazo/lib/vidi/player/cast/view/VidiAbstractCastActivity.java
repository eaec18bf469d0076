/*
 * Base activity that wraps every content view in a shared cast layout holding a toolbar, a
 * container and a cast player view. Both setContentView overloads route through setupCastView,
 * which inflates the wrapper, places the content in the container, connects the cast manager and
 * finds the cast view. A cast connection listener stays registered while the activity is resumed,
 * and back presses go to the cast view first.
 */
package ca.zenvazo.lib.vidi.player.cast.view;

import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener;
import ca.zenvazo.lib.vidi.player.cast.CastManager;

import com.google.android.gms.cast.framework.CastSession;

public abstract class VidiAbstractCastActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    private VidiCastPlayerView castView;
    private CastConnectionListener castConnectionListener;
    private CastManager castManager;

    @Override
    public void setContentView(View view) {
        setupCastView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the root layout parameters from the XML are not applied
        // before the view is added to the container.
        View contentView = getLayoutInflater().inflate(
                layoutResID,
                null);
        setupCastView(contentView);
    }

    private void setupCastView(View contentView) {
        // Calls the superclass directly; calling the overridden setContentView here would recurse
        // back into this method.
        super.setContentView(R.layout.bmlib_vidi_cast_activity);
        setupToolbar();
        FrameLayout frameLayout = findViewById(R.id.container);
        frameLayout.addView(contentView);
        configureCast();
        castView = findViewById(R.id.vidiCastPlayerView);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The wrapper's toolbar becomes the action bar only when none exists yet; otherwise it
            // is hidden so two bars are not shown.
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    private void configureCast() {
        castConnectionListener = new CustomConnectionListener();
        castManager = CastManager.getInstance(this);

        if (castManager != null) {
            castManager.addCastConnectionListener(castConnectionListener);
            castManager.connect(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the cast menu and lets the cast manager attach its media route button; returning
        // true keeps the menu shown.
        getMenuInflater().inflate(R.menu.menu_cast_expanded, menu);

        if (castManager != null) {
            castManager.setupMediaRouteButton(menu);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the listener receives connection events only
        // while the activity is in the foreground.
        if (castManager != null) {
            castManager.addCastConnectionListener(castConnectionListener);
            castManager.connect(null);
        }
    }

    @Override
    protected void onPause() {
        if (castManager != null) {
            castManager.removeCastConnectionListener(castConnectionListener);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs only when collapseView returns false; a true result consumes
        // the press.
        if (castView != null && !castView.collapseView()) {
                super.onBackPressed();
        }
    }

    private class CustomConnectionListener implements CastConnectionListener {

        @Override
        public void onCastConnected(CastSession castSession) {
            // A new connection refreshes the cast manager; a disconnection needs no action here.
            castManager.refresh();
        }

        @Override
        public void onCastDisconnected() {
        }
    }

}
