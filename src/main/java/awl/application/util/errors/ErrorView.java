/*
 * A ConstraintLayout for the inline error screen. Once inflated, it finds its retry button,
 * download button, toolbar logo, title and message, and wires click listeners that report to one
 * OnErrorDisplayActions callback. Retry notifies the callback and then hides the view, while the
 * download button passes on at most one click per second. onError makes the view visible, and
 * hideGotoMyDownload also resets the title and message to the retry texts.
 */
package awl.application.util.errors;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import awl.application.R;

public class ErrorView  extends ConstraintLayout{

	private TextView retryButton;
	private Button myDownloadBtn;
	private ImageView logo;
	private TextView title;
	private TextView message;
	private OnErrorDisplayActions callback;

	/**
	 * elapsedRealtime in milliseconds of the last download click that was passed on, used to drop
	 * clicks that come within 1000 ms of it.
	 */
	private long mLastClickTime = 0;
	
	public ErrorView(Context context) {
        super(context);
	}

	public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

	public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children are looked up only after inflation, so a view built in code without this
		// layout keeps these fields null and gets no listeners.
		retryButton = (TextView) findViewById(R.id.error_retry_button);
		myDownloadBtn = (Button) findViewById(R.id.goto_my_download_button);
		logo = findViewById(R.id.image_toolbar);
		title = findViewById(R.id.error_title_text);
		message = findViewById(R.id.error_detail_text);

		if(retryButton!=null){
		    retryButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		            if(callback != null){
		                callback.onRetryClicked();
		            }
		            // The view hides after the callback runs, and it hides even when no callback
		            // is set.
		            setVisibility(GONE);
		        }
		    });
		}
		if(myDownloadBtn!=null){
			myDownloadBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(callback != null){
                       // Example: a click at 5000 ms is passed on, one at 5600 ms is dropped (600
                       // < 1000), and one at 6100 ms is passed on. The time is only recorded while
                       // a callback is set.
                       if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

						callback.gotoMyDownload();
					}
				}
			});
		}
	}

	public void showLogo(){
		if(logo != null){
			logo.setVisibility(View.VISIBLE);
		}
	}

    /**
     * Expects the download button, title and message to have been found at inflation.
     */
    public void hideGotoMyDownload() {
        myDownloadBtn.setVisibility(View.GONE);
        title.setText(R.string.retry_dialog_title);
        message.setText(R.string.retry_dialog_message);
    }

    public void showGotoMyDownload() {
        myDownloadBtn.setVisibility(View.VISIBLE);
    }

	public void setCallback(OnErrorDisplayActions callback){
		// Clearing the callback also detaches the retry listener. The download listener stays but
		// does nothing while the callback is null.
		if(callback==null){
			retryButton.setOnClickListener(null);
		}
		this.callback = callback;
	}

	public void onError() {
		setVisibility(View.VISIBLE);
	}
}
