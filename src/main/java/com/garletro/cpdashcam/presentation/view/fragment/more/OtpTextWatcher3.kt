/*
 * Handles the third one-digit OTP box and moves focus to the fourth box once it holds a single
 * digit, keeping that digit in the shared buffer.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class OtpTextWatcher3(private val sb: StringBuilder, private val acOtp1: EditText, private val acOtp3: EditText, private val acOtp4: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (sb.isEmpty() && acOtp3.length() == 1) {
            sb.append(s)
            acOtp3.clearFocus()
            acOtp4.requestFocus()
            acOtp4.isCursorVisible = true
        }
    }

    /**
     * If the box ever holds two characters, this clear leaves the buffer empty and onTextChanged
     * sees length 2, so nothing is appended and afterTextChanged keeps focus here.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (sb.length == 1) sb.deleteCharAt(0)
    }

    override fun afterTextChanged(s: Editable) {
        if (sb.isEmpty()) acOtp3.requestFocus()
    }
}
