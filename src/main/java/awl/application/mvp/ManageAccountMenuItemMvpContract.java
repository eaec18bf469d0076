package awl.application.mvp;

import bond.precious.callback.magiclink.MagicLinkCallback;

/**
 * Contract of the "manage account" menu item, which opens the account website through a magic
 * link.
 */
public interface ManageAccountMenuItemMvpContract {

    interface View {
        void setOnManageAccountClickListener(android.view.View.OnClickListener onClickListener);

        void show();

        void hide();

        void showErrorMessage(String message);
    }

    interface Presenter extends android.view.View.OnClickListener, MagicLinkCallback {
        void bind(Model model, View view);
    }

    interface Model {
        void fetchMagicLink(MagicLinkCallback magicLinkCallback);
    }
}
