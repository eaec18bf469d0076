/*
 * Shows a passcode field between a label and an instructional message, all inflated from one
 * layout into a vertical LinearLayout. The constructor first fills defaults from resources: a
 * message quoting the minimum and maximum passcode lengths, and a length filter set to the
 * maximum. XML attributes can then override the label, hint and message, and the constructor ends
 * by asking for the soft keyboard. The setters write straight into the child views, and setEnabled
 * and both setPasscode overloads end by calling setFocus, as the constructor does. Callers read
 * input through getPasscode or through a watcher added with setTextWatcher.
 */
package awl.application.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Custom passcode input layout with label, box, and instructional message.
 *
 */

public class PasscodeEditTextLayout extends LinearLayout {
    /**
     * The child views are looked up by id after inflation, so pin_layout must contain all four ids
     * for the setters below to work.
     */
    private TextView textLabel;
    private TextInputEditText edtPasscode;
    private TextView textInstructionalMessage;
    private TextInputLayout textInputLayout;

    public PasscodeEditTextLayout(Context context) {
        this(context, null);
    }

    public PasscodeEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasscodeEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.pin_layout, this, true);

        textLabel = findViewById(R.id.txt_label);
        edtPasscode = findViewById(R.id.edt_txt_passcode);
        textInstructionalMessage = findViewById(R.id.txt_instructional_message);
        textInputLayout = findViewById(R.id.txt_input_passcode);

        final Resources res = getResources();
        // This default message is set before the attribute block, so a non-empty instructional
        // message attribute replaces it; the hint gets no default here.
        textInstructionalMessage.setText(res.getString(R.string.min_to_max_pin_characters, res.getInteger(R.integer.min_passcode_length), res.getInteger(R.integer.max_passcode_length)));
        // Uses the same maximum that the message quotes, so the filter and the text agree unless
        // setMaxInputLength is called again.
        setMaxInputLength(res.getInteger(R.integer.max_passcode_length));

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasscodeEditTextLayout);

            // The indices are positions in the PasscodeEditTextLayout styleable array: 2 is read
            // as the label, 0 as the hint and 1 as the message. getString gives null for an unset
            // attribute, and the isEmpty checks skip it.
            String label = typedArray.getString(2);
            String hint = typedArray.getString(0);
            String instructionalMessage = typedArray.getString(1);

            if (!TextUtils.isEmpty(label)) {
                setLabel(label);
            }

            if (!TextUtils.isEmpty(hint)) {
                setHintText(hint);
            }

            if (!TextUtils.isEmpty(instructionalMessage)) {
                setInstructionalMessage(instructionalMessage);
            }

            // Hands the TypedArray back for reuse, so it must not be read after this.
            typedArray.recycle();
        }

        // Show keyboard
        setFocus();
    }

    /**
     * Asks the input method service to show the keyboard for the passcode field with
     * SHOW_IMPLICIT, then moves focus to that field.
     */
    public void setFocus() {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtPasscode, InputMethodManager.SHOW_IMPLICIT);
        edtPasscode.requestFocus();
    }


    /**
     * Sets the label text.
     *
     * @param label The label text.
     */
    public void setLabel(final String label) {
        textLabel.setText(label);
    }

    /**
     * Resource-id overload; TextView.setText(int) looks up the string itself.
     */
    public void setLabel(final int label) {
        textLabel.setText(label);
    }

    /**
     * Sets the hint text.
     *
     * @param hintText The hint text.
     */
    public void setHintText(final String hintText) {
        edtPasscode.setHint(hintText);
    }

    public void setHintText(final int hintTextId) {
        edtPasscode.setHint(hintTextId);
    }

    /**
     * Sets the instructional message text.
     *
     * @param instructionalMessage The instructional message text.
     */
    public void setInstructionalMessage(final String instructionalMessage) {
        textInstructionalMessage.setText(instructionalMessage);
    }

    public void setInstructionalMessage(final int instructionalMessage) {
        textInstructionalMessage.setText(instructionalMessage);
    }

    /**
     * Passes the state to the label, field and message but not to the TextInputLayout wrapper,
     * then calls setFocus whether enabling or disabling.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        textLabel.setEnabled(enabled);
        edtPasscode.setEnabled(enabled);
        textInstructionalMessage.setEnabled(enabled);

        setFocus();
    }


    /**
     * Sets the passcode text.
     *
     * @param text The passcode text.
     */
    public void setPasscode(final String text) {
        edtPasscode.setText(text);

        // Move cursor to end of text
        if (!TextUtils.isEmpty(text)) {
            // With "1234" the selection goes to 4, after the last digit; null or empty text skips
            // this because there is nothing to move past.
            edtPasscode.setSelection(text.length());
        }

        setFocus();
    }

    /**
     * Resource-id overload; unlike the String version it does not move the cursor to the end.
     */
    public void setPasscode(final int text) {
        edtPasscode.setText(text);
        setFocus();
    }

    /**
     * Gets the passcode text.
     *
     * @return The passcode text.
     */
    public String getPasscode() {
        // An EditText's getText is not null, so an untouched field gives "".
        return edtPasscode.getText().toString();
    }

    /**
     * Replaces every existing filter with one LengthFilter: with maxLength 6 a seventh typed
     * character is dropped, and longer text passed to setPasscode is cut to 6.
     */
    public void setMaxInputLength(int maxLength) {
        edtPasscode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Adds a watcher rather than replacing one, so each call registers another and all of them
     * fire on every change, including changes made by setPasscode and resetPasscodeLayout.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        edtPasscode.addTextChangedListener(textWatcher);
    }

    public void resetPasscodeLayout() {
        // clear text and reset password toggle -> "View password icon"
        textInputLayout.setPasswordVisibilityToggleEnabled(false);
        textInputLayout.setPasswordVisibilityToggleEnabled(true);
        // The field is cleared after the toggle reset, and any watchers added through
        // setTextWatcher see the empty text.
        edtPasscode.setText("");
    }
}
