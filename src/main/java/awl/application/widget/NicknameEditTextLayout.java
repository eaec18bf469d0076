/*
 * Labelled nickname input made of a label, an EditText and an instructional message. Attribute
 * values are copied into the child views at construction. The class then puts focus on the field
 * and requests the soft keyboard whenever it is attached or its nickname is set. Focus listeners
 * and text watchers registered on this layout are passed straight through to the inner EditText.
 */
package awl.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

public class NicknameEditTextLayout extends LinearLayout {

    private TextView textLabel;
    private TextView textInstructionalMessage;
    private EditText edtNickname;

    public NicknameEditTextLayout(Context context) {
        this(context, null);
    }

    public NicknameEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NicknameEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The orientation is set before inflation, so the label, field and message stack top to
        // bottom.
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.nickname_edit_text, this, true);

        textLabel = (TextView) findViewById(R.id.text_label);
        edtNickname = (EditText) findViewById(R.id.edt_nickname);
        textInstructionalMessage = (TextView) findViewById(R.id.text_instructional_message);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NicknameEditTextLayout);
            // The styleable indexes are 0 hint, 1 instructional message, 2 label and 3 value.
            // Empty strings leave the inflated layout's own text in place.
            String label = typedArray.getString(2);
            String hint = typedArray.getString(0);
            String instructionalMessage = typedArray.getString(1);
            String value = typedArray.getString(3);

            if (!TextUtils.isEmpty(label)) {
                setLabel(label);
            }
            if (!TextUtils.isEmpty(hint)) {
                setHintText(hint);
            }
            if (!TextUtils.isEmpty(instructionalMessage)) {
                setInstructionalMessage(instructionalMessage);
            }
            // Applied even when null, so a missing value attribute clears any text from the
            // inflated layout.
            edtNickname.setText(value);
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The keyboard is requested each time the view is attached to a window, not only once
        // after construction.
        setFocus();
    }

    // Focus changes are reported for the inner edit text, not for this layout
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        edtNickname.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setLabel(String label) {
        textLabel.setText(label);
    }

    public void setLabel(int resIdLabel) {
        textLabel.setText(resIdLabel);
    }

    public void setHintText(String text) {
        edtNickname.setHint(text);
    }

    public void setHintText(int resIdHintText) {
        edtNickname.setHint(resIdHintText);
    }

    public void setInstructionalMessage(String message) {
        textInstructionalMessage.setText(message);
    }

    public void setInstructionalMessage(int resIdInstructionalMessage) {
        textInstructionalMessage.setText(resIdInstructionalMessage);
    }

    public void setNickname(String nickname) {
        edtNickname.setText(nickname);

        // The null or empty check also keeps nickname.length() from being called on null.
        if (!TextUtils.isEmpty(nickname)) {
            // Puts the cursor after the text. For "Bob" the selection is 3, so typing appends.
            edtNickname.setSelection(nickname.length());
        }

        setFocus();
    }

    private void setFocus() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard with SHOW_IMPLICIT and then gives the field focus.
        imm.showSoftInput(edtNickname, InputMethodManager.SHOW_IMPLICIT);
        edtNickname.requestFocus();
    }

    public void setNickname(int resIdNickname) {
        // Unlike the String overload, this leaves the cursor where setText puts it.
        edtNickname.setText(resIdNickname);
        setFocus();
    }

    public String getNickname() {
        // Surrounding whitespace is trimmed, so "  Bob " is returned as "Bob".
        return edtNickname.getText().toString().trim();
    }

    public void setTextWatcher(TextWatcher tw) {
        // Watchers are added rather than replaced, so each call registers one more watcher.
        edtNickname.addTextChangedListener(tw);
    }
}
