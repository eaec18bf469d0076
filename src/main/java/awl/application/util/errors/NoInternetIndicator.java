/*
 * An overlay that shows a no-internet view while a ConnectionMonitor reports no connection. The
 * child view is inflated on the first attach. Each attach starts it hidden and creates a new
 * monitor, which detach releases. onNetworkChange shows the view on a null connection type unless
 * hideIndicator has suppressed it, and any non-null type hides it and allows it to show again.
 */
package awl.application.util.errors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import awl.application.R;
import awl.application.util.ConnectionUtils;

import zenvazo.network.ConnectionMonitor;

public class NoInternetIndicator extends ConstraintLayout implements ConnectionMonitor.Listener{

  private View indicator;
  private ConnectionMonitor connectionMonitor;
  /**
   * Cleared by hideIndicator so a later disconnect does not show the view, and set back to true
   * once a connection is reported.
   */
  private boolean shouldSHowIndicator = true;

  public NoInternetIndicator(final Context context) {
    super(context);
  }

  public NoInternetIndicator(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public NoInternetIndicator(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void hideIndicator(){
    // Needs a prior attach, since the indicator is inflated there.
    indicator.setVisibility(View.GONE);
    shouldSHowIndicator = false;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Inflated and added on the first attach, starting hidden until the monitor reports no connection.
    if (indicator == null) {
      indicator = LayoutInflater.from(getContext()).inflate(R.layout.no_internet_text, this, false);
      addView(indicator);
    }
    indicator.setVisibility(View.GONE);
    // A high elevation makes it draw above its siblings.
    indicator.setTranslationZ(1000.0f);
    connectionMonitor = new ConnectionMonitor(getContext(), this);
  }

  /**
   * Reads the current state through ConnectionUtils instead of waiting for the monitor. It can
   * show the view but never hides it.
   */
  private void checkConnectionState(){
    if(ConnectionUtils.hasNoInternetConnection(getContext())){
      indicator.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The monitor was created in onAttachedToWindow, and dropping it here lets each attach build a
    // fresh one.
    connectionMonitor.release();
    indicator.setVisibility(View.GONE);
    connectionMonitor = null;
  }

  @Override
  public void onNetworkChange(final ConnectionMonitor.ConnectionType connectionType) {
    if(connectionType == null){
      if (shouldSHowIndicator) {
        indicator.setVisibility(View.VISIBLE);
      }
    }else{
      indicator.setVisibility(View.GONE);
      shouldSHowIndicator = true;
    }
  }
}
