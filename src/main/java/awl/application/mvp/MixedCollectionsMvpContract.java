/*
 * Contract for a screen with one tab per collection. The model is started with a namespace and an
 * alias, and the view receives one view model per tab plus a title.
 */
package awl.application.mvp;

import awl.application.collections.mixed.MixedCollectionsTabLayout;

import java.util.List;

/**
 * Contract of a collection made of several collections, one tab each.
 */
public interface MixedCollectionsMvpContract {

    interface View {
        void setViewModel(List<MixedCollectionsTabLayout.ViewModel> viewModel);

        void setTitle(String title);
    }

    interface Presenter {
        void bind(Model model, View view);

        void start();

        void destroy();
    }

    interface Model {
        void start(String namespace, String alias);

        void stop();

        void destroy();
    }
}
