/*
 * Builds a header label that joins a title and an optional item count through a format string.
 * Spans style the title with HeaderTitle and the count with HeaderItemCount.
 */
package awl.application.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.NonNull;

import awl.application.R;

import java.util.Locale;

public class HeadersUtil {

    public static SpannableString setTitleAndItemCountStyles(@NonNull Context context,
                                                             @NonNull String title,
                                                             int itemCount) {
        SpannableString titleWithCountSpannable;
        String headerTitleWithCount;
        // With no items, an empty count is passed and trim removes the padding the format leaves
        // behind. Only the title span is applied in that case.
        if (itemCount == 0) {
            headerTitleWithCount = context.getResources()
                    .getString(R.string.header_title_items_count_string, title, "").trim();
            titleWithCountSpannable = new SpannableString(headerTitleWithCount);
            titleWithCountSpannable.setSpan(new TextAppearanceSpan(context, R.style.HeaderTitle),
                    0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The plural count text is uppercased in the device locale before it goes into the
            // format. Its length is then used below to size the count span.
            String itemCountPluralized = context.getResources()
                    .getQuantityString(R.plurals.item_count_clickable, itemCount, itemCount)
                    .toUpperCase(Locale.getDefault());
            headerTitleWithCount = context.getResources()
                    .getString(R.string.header_title_items_count_string, title, itemCountPluralized);

            titleWithCountSpannable = new SpannableString(headerTitleWithCount);
            titleWithCountSpannable.setSpan(new TextAppearanceSpan(context, R.style.HeaderTitle),
                    0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The span offsets assume the formatted text starts with the title. The count span
            // begins right after the title and covers the count plus two characters. For example,
            // "Drama" (5 characters) with "12 ITEMS" (8 characters) gives a span from 5 to 15.
            titleWithCountSpannable.setSpan(new TextAppearanceSpan(context, R.style.HeaderItemCount),
                    title.length(), title.length() + itemCountPluralized.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return titleWithCountSpannable;
    }
}
