/*
 * Splits a rotator screen into a row view, a secondary navigation view, a presenter and a model.
 * The presenter is bound to all three and learns through NetworkComponent when requests start and
 * end. It also hands out a content presenter for each row position. A view takes the full row list
 * through setData, or a single row at an adapter position through updateData.
 */
package awl.application.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import awl.application.app.base.NetworkComponent;
import awl.application.screen.AbstractRotatorScreenAdapter;
import awl.application.screen.OnSecondaryNavLinkClickListener;
import awl.application.util.ContentRowType;
import awl.application.widget.genre.GenreHorizontalScrollView;
import awl.application.widget.genre.OnGenreClickedListener;

import java.util.List;

/**
 * Contract of a rotator screen: the rows of a CMS screen, with an optional secondary navigation
 * (genres, logo, title).
 *
 * @param <T> the row type
 */
public interface RotatorScreenMvpContract {

    interface View<T> {
        void setData(List<T> data);

        void updateData(T data, int adapterPosition);

        AbstractRotatorScreenAdapter<T> getAdapter();

        void setVisibility(int visibility);
    }

    interface SecondaryNavView {
        void setGenres(@NonNull List<GenreHorizontalScrollView.ViewModel> viewModels);

        void setOnGenreTitleClickListener(OnGenreClickedListener onGenreClickedListener);

        void setOnSecondaryNavLinkClickListener(OnSecondaryNavLinkClickListener onLinkClickListener);

        void setSecondaryNavVisibility(int visibility);

        void setSecondaryNavSectionVisibility(int visibility);

        void setLogo(String logoUrl);

        void setTitle(String title);
    }

    interface Presenter<T> extends NetworkComponent {
        void bind(Model<T> model, View<T> view, SecondaryNavView secondaryNavView);

        void start();

        void stop();

        void destroy();

        Model<T> getModel();

        View<T> getView();

        ContentMvpContract.Presenter getContentPresenter(int rowPosition);

        void startContentPresenters(ContentRowType contentRowType);

        void cancelInlineError();

        /**
         * Carries an activity result (request code, result code and data intent) from the host
         * into the presenter.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface Model<T> {
        void start();

        void stop();

        void destroy();

        boolean isCancelled();
    }
}
