/*
 * Handles the first one-digit OTP box and moves focus to the second box once a digit is entered,
 * using the shared buffer to track whether this box holds a character.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class OtpTextWatcher1(private val sb: StringBuilder, private val acOtp1: EditText, private val acOtp2: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (sb.isEmpty() && acOtp1.length() == 1) {
            sb.append(s)
            acOtp1.clearFocus()
            acOtp2.requestFocus()
            acOtp2.isCursorVisible = true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Emptying the buffer before every edit lets onTextChanged refill it only when the box
        // ends up with exactly one character.
        if (sb.length == 1) sb.deleteCharAt(0)
    }

    override fun afterTextChanged(s: Editable) {
        // When the digit is deleted, the buffer stays empty, so focus remains on the first box.
        if (sb.isEmpty()) acOtp1.requestFocus()
    }
}
