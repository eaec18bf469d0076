/*
 * Shows a full-screen, transparent, untitled progress dialog. show() records the start time and
 * schedules a one-shot Timer that fades in a hidden message layout on the UI thread after 5
 * seconds. dismiss() re-posts itself every 200 ms until at least 500 ms have passed since show(),
 * so the dialog stays up for at least about that long. It then dismisses with state loss allowed,
 * provided the fragment is still added. Every call to dismiss() cancels the timer.
 */
package awl.application.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import awl.application.R;

import zenvazo.util.ApplicationUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The purpose of this class is to show progress dialog to indicate network in progress.
 */

public class NetworkProgressDialogFragment extends AbstractDialogFragment {

    /**
     * Set in show(); dismiss() measures the elapsed time against it.
     */
    private long startTimeInMilliSeconds;
    /**
     * Assigned in onCreateDialog. The timer task checks it for null, so it does nothing if no
     * dialog view has been created.
     */
    private LinearLayout messageLayout;
    private Timer timer;
    /**
     * A main-looper handler that dismiss() uses to retry itself after a delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get a handler that can be used to post to the main thread
        handler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        // Get the layout inflater
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();

        // Inflate the custom view and set it to alert dialog view.
        View dialogView = inflater.inflate(R.layout.network_progress_dialog, null);
        messageLayout = dialogView.findViewById(R.id.dialog_network_progress_message);
        builder.setView(dialogView);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        // requestFeature has to be called before content is added to the window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Applied on each start, once the dialog exists. FILL_PARENT is the older name of
            // MATCH_PARENT.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {

        // Recorded before super.show, so the 500 ms minimum in dismiss() counts from the request
        // to show.
        startTimeInMilliSeconds = System.currentTimeMillis();
        super.show(manager, tag);

        // A new Timer is created on each show(). Only the latest one is kept in timer, so
        // dismiss() can cancel only that one.
        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the view change is posted
                // to the UI thread.
                ApplicationUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getContext() is null once the fragment is detached; in that case the
                        // task does nothing.
                        if (messageLayout != null && getContext() != null) {
                            // The fade-in starts only while the layout is still GONE.
                            if (messageLayout.getVisibility() == View.GONE) {
                                Animation messageStartAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.layout_fade_in);
                                messageStartAnimation.reset();
                                messageLayout.clearAnimation();
                                messageLayout.setVisibility(View.VISIBLE);
                                messageLayout.startAnimation(messageStartAnimation);
                            }
                        }
                    }
                });
            }
        };

        // A one-shot delay of 5000 ms; the task does not repeat.
        timer.schedule(timerTask, 5000);

    }

    @Override
    public void dismiss() {
        // For example, a dismiss() called 120 ms after show() re-posts itself to run at about 320
        // ms and again at 520 ms. At 520 ms the check fails, and the dialog is dismissed if it is
        // still added.
        if (System.currentTimeMillis() - startTimeInMilliSeconds < 500) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 200);
        } else if (isAdded()) {
            // Navigation may have removed the dialog (clearFragmentsFromContainer) while a retry was
            // pending; a removed dialog has no fragment manager left to dismiss it from.
            super.dismissAllowingStateLoss();
        }

        // Runs on every call, including the deferred ones, so the message timer stops as soon as
        // dismissal is first requested.
        if (timer != null) {
            timer.cancel();
        }
    }
}
