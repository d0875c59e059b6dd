/*
 * Single-line EditText capped at LENGTH characters. A TextWatcher keeps the text from before each
 * edit; after the edit it calls the listener with onChange(old, new), then onInput, then
 * onComplete once the text reaches LENGTH. With no listener set, edits are not reported.
 */
package com.hi.life.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a fixed-length code (SMS or invite code); tells its listener of each input and when
 * the code is complete.
 */
public class PasswordView extends AppCompatEditText {

    /** 验证码长度 */
    public static final int LENGTH = 6;

    public PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter drops input past six characters, so the text never grows longer than
        // LENGTH and the completion check below can be an exact match.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setSingleLine();
        addTextChangedListener(new TextWatcher() {
            public String before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stored before the edit applies, so afterTextChanged can report the old text.
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                String text = s.toString();
                passwordListener.onChange(before, text);
                passwordListener.onInput(text);
                // Fires on every edit that leaves the text at full length; for example, replacing
                // the last character of a full code fires it again.
                if (text.length() == LENGTH) {
                    passwordListener.onComplete(text);
                }
            }
        });
    }

    public String getPasswordString() {
        // Returns an empty string instead of null when there is no text.
        return getText() == null ? "" : getText().toString();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void onInput(String text);

        void onComplete(String text);

        void onChange(String oldText, String newText);
    }
}
