package awl.application.widget.genre;

import android.view.View;

/**
 * Told when a genre of the genre strip is clicked.
 */
public interface OnGenreClickedListener {

    void onGenreClicked(View view, GenreHorizontalScrollView.ViewModel viewModel);
}
