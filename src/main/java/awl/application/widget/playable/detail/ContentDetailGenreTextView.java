/*
 * Displays a list of genres as one comma-separated line of text.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zenvazo.util.DefensiveUtil;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailGenreTextView extends AppCompatTextView {

    private List<String> genres = new ArrayList<>();

    public ContentDetailGenreTextView(Context context) {
        this(context,null);
    }

    public ContentDetailGenreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailGenreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Copies the list so later changes to the caller's list do not alter the text, and treats null
     * as an empty list.
     */
    public void setGenre(List<String> genres) {
        this.genres = genres != null ? DefensiveUtil.copyList(genres) : new ArrayList<>();

        buildGenreUI();
    }

    private void buildGenreUI() {

        int size = genres.size();
        StringBuffer sb = new StringBuffer();

        // Separators go only between items: ["Drama", "Comedy"] becomes "Drama, Comedy", a single
        // genre gets no comma, and an empty list sets empty text.
        for (int index = 0; index < size; index++) {

            sb.append(genres.get(index));

            if (index < size - 1) {
                sb.append(", ");
            }
        }

        setText(sb.toString());
    }
}
