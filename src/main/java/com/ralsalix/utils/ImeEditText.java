package com.ralsalix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose device keyboard can be turned off: when disabled,
 * <code>onCheckIsTextEditor()</code> returns false instead of calling super.
 */
public class ImeEditText extends EditText {

    private boolean isKeyboardEnabled = true;

    public ImeEditText(Context context) {
        super(context);
    }

    public ImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning false stops the device keyboard from attaching; when enabled, the normal
        // EditText answer still applies.
        return isKeyboardEnabled && super.onCheckIsTextEditor();

    }

    /**
     * @param hideDeviceKeyboard determine whether the Device Keyboard should be hidden.
     */

    public void setHideDeviceKeyboard(boolean hideDeviceKeyboard) {
        // Stored inverted: passing true disables the keyboard.
        this.isKeyboardEnabled = !hideDeviceKeyboard;
    }
}
