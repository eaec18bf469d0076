/*
 * Compound view that shows a message next to a status icon. The icon is chosen from a State value.
 * The constructor inflates the child views and, when XML attributes are present, applies the
 * background, the message and the initial state. After that, setState and the setText overloads
 * change the icon and text directly. The current state is kept in a field for getState.
 */
package awl.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

public class InformationalTextLayout extends LinearLayout {

    private TextView textMessage;
    private ImageView imgIcon;
    /**
     * Stays null until setState runs, so a view built without attributes reports null from
     * getState.
     */
    private State state;

    public InformationalTextLayout(Context context) {
        this(context, null);
    }

    public InformationalTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationalTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this puts the inflated children directly under this LinearLayout, which
        // lets findViewById below locate them.
        inflater.inflate(R.layout.informational_text_layout, this, true);

        textMessage = (TextView) findViewById(R.id.text_message);
        imgIcon = (ImageView) findViewById(R.id.img_icon);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InformationalTextLayout);
            // The integer is read as an enum ordinal, so the enum's declaration order defines the
            // XML values: 0 SUCCESS, 1 ERROR, 2 WARNING, 3 NONE. When the attribute is absent, the
            // default NONE hides the icon.
            int stateIndex = typedArray.getInt(1, State.NONE.ordinal());
            String message = typedArray.getString(2);
            Drawable background = typedArray.getDrawable(0);
            if (background == null) {
                // Only used when the XML supplies no background.
                setBackground(getResources().getDrawable(
                        R.drawable.solid_rectangle_orange_line_drawable));
            } else {
                setBackground(background);
            }

            textMessage.setText(message);
            // An ordinal outside 0..3 makes this array lookup throw.
            setState(State.values()[stateIndex]);
            // Called last, because the typed array must not be read after it is recycled.
            typedArray.recycle();
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        Drawable icon = null;

        // A null state throws here, because a switch on an enum dereferences it. NONE matches no
        // case, so icon stays null.
        switch (state) {

            case SUCCESS:
                icon = getResources().getDrawable(R.drawable.ic_circle_green_checkmark);
                break;

            case WARNING:
                // mutate gives this drawable its own state, so the colour filter tints only this
                // copy and not other users of the same resource.
                icon = getResources().getDrawable(R.drawable.ic_circle_notification_error).mutate();
                icon.setColorFilter(
                        getResources().getColor(R.color.profile_warning_message_icon_color),
                        PorterDuff.Mode.SRC_IN);
                break;

            case ERROR:
                // Same drawable as WARNING but without mutate or tint, so it keeps its resource
                // colours.
                icon = getResources().getDrawable(R.drawable.ic_circle_notification_error);
                break;
        }

        //show/hide icon
        if (icon != null) {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageDrawable(icon);
        } else {
            // The old drawable is cleared before hiding, so the ImageView keeps no icon from a
            // previous state.
            imgIcon.setImageDrawable(null);
            imgIcon.setVisibility(View.GONE);
        }

    }

    public void setText(int resIdStringResource) {
        textMessage.setText(resIdStringResource);
    }

    public void setText(String message) {
        textMessage.setText(message);
    }

    public void setText(CharSequence message) {
        textMessage.setText(message);
    }

    public String getText() {
        return textMessage.getText().toString();
    }

    public enum State {
        SUCCESS, ERROR, WARNING, NONE
    }

}
