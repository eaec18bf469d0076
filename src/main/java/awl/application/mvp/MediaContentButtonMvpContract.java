/*
 * Links media buttons to their presenter. A view holds a view model and one click listener, and
 * the presenter can itself be that listener, so a click delivers both the button view and its view
 * model.
 */
package awl.application.mvp;

import awl.application.widget.button.media.AbstractMediaContentButtonLayout;

/**
 * Contract of the media content buttons (play, subscribe, sign in ...).
 */
public interface MediaContentButtonMvpContract {

    interface View {
        void setViewModel(AbstractMediaContentButtonLayout.ViewModel viewModel);

        AbstractMediaContentButtonLayout.ViewModel getViewModel();

        void setOnButtonClickListener(OnButtonClickListener onButtonClickListener);
    }

    interface OnButtonClickListener {
        void onButtonClicked(android.view.View buttonView, AbstractMediaContentButtonLayout.ViewModel viewModel);
    }

    interface Presenter extends OnButtonClickListener {
    }
}
