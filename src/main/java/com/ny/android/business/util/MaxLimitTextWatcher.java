package com.ny.android.business.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText at no more than maxLen characters: text typed or pasted past the limit is cut
 * off and the cursor goes to the end.
 */
public class MaxLimitTextWatcher implements TextWatcher {
    private EditText editText;
    private int maxLen;

    public MaxLimitTextWatcher(EditText editText, int maxLen) {
        this.editText = editText;
        this.maxLen = maxLen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Cutting the Editable fires this watcher again, with text that is then short enough.
            s.delete(maxLen, s.length());
            editText.setSelection(s.length());
        }
    }
}
