/*
 * Builds a one-line summary of the available audio languages for a content detail screen, using
 * the two text views of the team-info layout: the left view gets a fixed title and the right view
 * the language list. Callers may call setLanguages and setOriginalSpokenLanguage in either order.
 * Each setter stores its value in a field and calls showLanguages, so the text is rebuilt from
 * whatever both fields hold at that moment. At most two language codes are shown, each turned into
 * a localized name, and the one matching the original spoken language gets a suffix.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

import java.util.HashMap;
import java.util.List;

public class ContentDetailPlaybackLanguageInfoLayout extends LinearLayout {
    private TextView textPlaybackLanguages;
    /**
     * Filled in init with the upper-case codes "EN" and "FR". showLanguages looks codes up exactly
     * as they appear in the list.
     */
    private HashMap<String, String> languageToLabelMap = new HashMap<>();
    private List<String> availableLanguages;
    private String originalSpokenLanguage = null;
    private String englishLabel;
    private String frenchLabel;
    private String originalLabel;

    public ContentDetailPlaybackLanguageInfoLayout(Context context) {
        this(context, null);
    }

    public ContentDetailPlaybackLanguageInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailPlaybackLanguageInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the team-info layout. init then puts this widget's own title and language text
        // into that layout's two text views.
        LayoutInflater.from(context).inflate(R.layout.content_detail_team_info, this, true);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        setOrientation(HORIZONTAL);

        englishLabel = getResources().getString(R.string.english_text);
        frenchLabel = getResources().getString(R.string.french_text);
        originalLabel = getResources().getString(R.string.show_page_lang_original);

        languageToLabelMap.put("EN", englishLabel);
        languageToLabelMap.put("FR", frenchLabel);

        String languagesLabel = context.getResources().getString(R.string.show_page_lang_title);
        TextView textPlaybackLanguagesLabel = (TextView) findViewById(R.id.text_team_name);
        textPlaybackLanguagesLabel.setText(languagesLabel);
         textPlaybackLanguages = (TextView) findViewById(R.id.text_team_members);
    }

    /**
     * Safe to call before setLanguages: showLanguages returns early until a non-empty list exists,
     * so the original-language marker appears once both values are set.
     */
    public void setOriginalSpokenLanguage(String origAudioLang) {
        originalSpokenLanguage = origAudioLang;
        showLanguages();
    }

    public void setLanguages(List<String> availableAudLangs) {
        availableLanguages = availableAudLangs;
        // The field is assigned before this check, so a null or empty list also makes later
        // setOriginalSpokenLanguage calls skip rendering while the row stays hidden.
        if (availableAudLangs == null || availableAudLangs.size() == 0) {
            setVisibility(GONE);
            return;
        }


        setVisibility(VISIBLE);

        availableLanguages = availableAudLangs;

        showLanguages();
    }

    private void showLanguages() {
        if (availableLanguages == null || availableLanguages.isEmpty())
            return;

        // Example: the list ["FR", "EN"] with original language "en" gives the French label, then
        // ", ", then the English label followed by " (" + originalLabel + ")", because the
        // comparison ignores case. A third or later entry is not rendered.
        StringBuffer languageBuffer = new StringBuffer();

        int size = availableLanguages.size();

        // First language
        String nextLanguage = availableLanguages.get(0);
        String label = languageToLabelMap.get(nextLanguage);
        languageBuffer.append(label);

        // equalsIgnoreCase returns false for a null argument, so no marker is added while the
        // original language is unset.
        if(nextLanguage.equalsIgnoreCase(originalSpokenLanguage))
            languageBuffer.append(" (" + originalLabel+ ")");

        // Second language (if there are more than 1 languages)
        if(size > 1) {
            nextLanguage = availableLanguages.get(1);
            label = languageToLabelMap.get(nextLanguage);
            languageBuffer.append(", " + label);

            if(nextLanguage.equalsIgnoreCase(originalSpokenLanguage))
                languageBuffer.append(" (" + originalLabel+ ")");
        }

        textPlaybackLanguages.setText(languageBuffer.toString());
    }
}
