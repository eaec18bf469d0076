/*
 * Posts a download error notification for one offline video once a magic-link token request
 * finishes. When a token arrives and a magic-link template is configured, the template is filled
 * in and attached to the notification as a link; every other outcome, including a failed request,
 * posts the same notification without a link.
 */
package ca.zenvazo.lib.bond.offline.validator.impl;

import android.app.Notification;
import android.content.Context;

import bond.precious.callback.magiclink.MagicLinkCallback;

import ca.zenvazo.lib.bond.offline.OfflineDownloadError;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;
import ca.zenvazo.lib.bond.offline.notification.OfflineDownloadNotification;

public class MagicLinkCallbackImpl implements MagicLinkCallback {

    private Context context;
    private OfflineVideo offlineVideo;
    private OfflineDownloadError error;

    public MagicLinkCallbackImpl(OfflineVideo offlineVideo, OfflineDownloadError error, Context context) {
        this.offlineVideo = offlineVideo;
        this.error = error;
        this.context = context;
    }


    @Override
    public void onRequestSuccess(String magicLinkToken) {
        // A null token posts the notification without a url.
        if(magicLinkToken != null){
            String magicLink = OfflineDownloadProvider.getConfig().getMagicLink();
            String profileId = OfflineDownloadProvider.getApiAuthManager().getProfileId();
            // no magic link configured: send the notification without a url
            if (magicLink == null){
                sendNotificationWithoutUrl();
            }else {
                // For example, a template "x?t={token}&p={profileId}&r={redir}" with token "abc"
                // and profile id "p1" becomes "x?t=abc&p=p1&r=devices".
                magicLink = magicLink.replace("{token}", magicLinkToken)
                                        .replace("{profileId}", profileId)
                                        .replace("{redir}", "devices");
                final Notification errorNotification = OfflineDownloadNotification.getErrorNotification(context, offlineVideo, error, magicLink);
                // Every path posts under notification id 2, so a new error notification replaces
                // the previous one rather than stacking.
                OfflineDownloadNotification.getManager(context).notify(2, errorNotification);
            }
        } else {
            sendNotificationWithoutUrl();
        }
    }

    @Override
    public void onRequestError(int code, String message, Throwable throwable) {
        // A failed token request still informs the user, just without a link.
        sendNotificationWithoutUrl();
    }

    private void sendNotificationWithoutUrl(){
        final Notification errorNotification = OfflineDownloadNotification.getErrorNotification(context, offlineVideo, error);
        OfflineDownloadNotification.getManager(context).notify(2, errorNotification);
    }
}
