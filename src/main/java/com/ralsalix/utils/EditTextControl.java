/*
 * Binds a checkbox to an ImeEditText's device-keyboard flag. The keyboard starts hidden whatever
 * the checkbox's initial state is.
 */
package com.ralsalix.utils;

import com.google.android.material.checkbox.MaterialCheckBox;

public class EditTextControl {

    public static void setInputControlKeyboard(ImeEditText etKeyInput, MaterialCheckBox hideKeyboardCheckbox) {
        etKeyInput.setHideDeviceKeyboard(true);
        hideKeyboardCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> etKeyInput.setHideDeviceKeyboard(isChecked));
    }
}
