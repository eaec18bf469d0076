/*
 * Thin model that hands a magic-link request straight to Precious, so fetchMagicLink returns
 * before any token exists and the result reaches the caller only through the supplied callback.
 */
package awl.application.profile.manage.account;

import awl.application.mvp.ManageAccountMenuItemMvpContract;

import bond.precious.Precious;
import bond.precious.callback.magiclink.MagicLinkCallback;

public class ManageAccountMenuItemModel implements ManageAccountMenuItemMvpContract.Model {

    private final Precious precious;

    ManageAccountMenuItemModel(Precious precious) {
        this.precious = precious;
    }

    @Override
    public void fetchMagicLink(MagicLinkCallback magicLinkCallback) {

        precious.getMagicLink(magicLinkCallback);

    }
}
