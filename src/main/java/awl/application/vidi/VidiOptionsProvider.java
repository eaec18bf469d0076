/*
 * Gives the Cast framework its options: the receiver application id from the app configuration and
 * a media notification whose tap opens MainActivity. The notification offers rewind, play/pause,
 * fast-forward and stop-casting buttons.
 */
package awl.application.vidi;

import android.content.Context;

import awl.application.AwlApplication;
import awl.application.MainActivity;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

public class VidiOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = Arrays.asList(
            MediaIntentReceiver.ACTION_REWIND,
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_FORWARD,
            MediaIntentReceiver.ACTION_STOP_CASTING
        );

        // Indices into buttonActions for the compact notification view, where 1 is play/pause and
        // 3 is stop casting, and each index must stay below the list size of four.
        int[] compatButtonActionsIndicies = new int[] {1,3};

        NotificationOptions notificationOptions = new NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndicies)
            .setTargetActivityClassName(MainActivity.class.getName())
            .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build();

        // The receiver id is read from AwlApplication.appConfig, which must be loaded before the
        // Cast framework asks for options.
        return new CastOptions.Builder()
            .setReceiverApplicationId(AwlApplication.appConfig.getCHROMECAST_RECEIVER_APP_ID())
            .setCastMediaOptions(mediaOptions)
            .build();
    }
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the Cast framework's own.
        return null;
    }
}
