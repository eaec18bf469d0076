/*
 * Sets the generic contract for content rows. A View is typed by its header view model and its
 * content view model, and exposes layout ids and click hooks. CollectionView fixes the content to
 * a list and adds index-based editing. A Presenter owns a Model and a View, carries row type,
 * position and content data, and follows the host's lifecycle, including start, stop, destroy,
 * instance state and activity results.
 */
package awl.application.mvp;

import android.content.Intent;
import android.os.Bundle;

import awl.application.row.ContentData;
import awl.application.row.OnContentViewClickListener;
import awl.application.row.header.HeaderViewModel;
import awl.application.row.header.OnHeaderClickListener;
import awl.application.util.ContentRowType;

import java.util.List;

public interface ContentMvpContract {
    interface View<HVM extends HeaderViewModel, VM> {
        int getVisibility();

        void setVisibility(int visibility);

        VM getViewModel();

        void setViewModel(VM viewModel);

        void setHeaderViewModel(HVM viewModel);

        int getHeaderLayoutResId();

        int getContentLayoutResId();

        void setOnContentViewClickListener(OnContentViewClickListener onContentViewClickListener);

        void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener);


    }

    /**
     * Because the content type becomes List<VM>, setViewModel and getViewModel handle the whole
     * list, while the methods below edit single entries.
     */
    interface CollectionView<HVM extends HeaderViewModel, VM> extends View<HVM, List<VM>> {
        int getItemViewCount();

        /**
         * The add and remove methods return booleans, so callers can tell whether the list
         * actually changed.
         */
        boolean addViewModel(VM viewModel);

        boolean addViewModels(List<VM> viewModels);

        void addViewModel(int index, VM viewModel);

        boolean removeViewModel(VM viewModel);

        boolean removeViewModel(int index);

        void setViewModel(int index, VM viewModel);

        void setFocus(int index);
    }

    interface Presenter<VM, T> {
        Model getModel();

        View<? extends HeaderViewModel, VM> getView();

        ContentRowType getContentRowType();

        int getPosition();

        void setPosition(int position);

        /**
         * The ContentData is typed by T, the presenter's second type parameter, which is separate
         * from the view model type VM.
         */
        void setContentData(ContentData<T> contentData);

        /**
         * bind requires a view typed exactly with HeaderViewModel, while getView returns a
         * wildcard subtype, so what comes out of getView cannot be passed straight back into bind.
         */
        void bind(Model model, View<HeaderViewModel, VM> view);

        void start();

        void stop();

        void destroy();

        boolean isDestroyed();

        void onSaveInstanceState(Bundle outState);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The Model only needs start and stop, which the presenter can forward from its own lifecycle.
     */
    interface Model {
        void start();

        void stop();
    }
}
