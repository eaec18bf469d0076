/*
 * Builds a toolbar view by inflating a fixed layout into this LinearLayout and keeping references
 * to its title text, image, Toolbar and content container. setTitle shows the text and hides the
 * image, and setImage does the reverse, so whichever was called last decides what is visible.
 * Callers reach the inner Toolbar through getToolbar.
 */
package evdanix.awl.auth.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import evdanix.awl.auth.R;

public class BondToolbarLayout extends LinearLayout {
    private ViewGroup layoutToolbarContent;
    private ImageView imgToolbar;
    private TextView textToolbarTitle;
    private Toolbar toolbar;

    public BondToolbarLayout(Context context) {
        this(context, null);
    }

    public BondToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BondToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation must come before the findViewById lookups below, because the children only
        // exist once the layout is attached; passing true makes this view their parent.
        inflater.inflate(R.layout.awl_auth_app_toolbar, this, true);

        textToolbarTitle = (TextView) findViewById(R.id.text_toolbar_title);
        imgToolbar = (ImageView) findViewById(R.id.image_toolbar);
        toolbar = (Toolbar) findViewById(R.id.bond_toolbar);
        layoutToolbarContent = (ViewGroup) findViewById(R.id.layout_toolbar_content);
    }

    public void setTitle(String title) {
        textToolbarTitle.setText(title);
        textToolbarTitle.setVisibility(VISIBLE);
        imgToolbar.setVisibility(GONE);
        // The content container's tag holds the last title set here; setImage leaves it unchanged.
        layoutToolbarContent.setTag(title);
    }

    public void setTitleMaxWidth() {
        DisplayMetrics display = new DisplayMetrics();
        // With no Activity in the context chain, such as an application context, nothing happens
        // and the title keeps its current max width.
        Activity activity = findActivity(getContext());
        if (activity != null) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(display);
            int screenWidth = display.widthPixels;
            // The max width is the whole default-display width, e.g. 1080 pixels on a
            // 1080-pixel-wide screen, not the space left beside other toolbar items.
            textToolbarTitle.setMaxWidth(screenWidth);
        }
    }

    public void setImage(int imageResource) {
        imgToolbar.setImageDrawable(AppCompatResources.getDrawable(getContext(), imageResource));
        imgToolbar.setVisibility(VISIBLE);
        textToolbarTitle.setVisibility(GONE);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    private static Activity findActivity(Context context) {
        // Unwraps through getBaseContext until an Activity appears; a context that is neither an
        // Activity nor a ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
