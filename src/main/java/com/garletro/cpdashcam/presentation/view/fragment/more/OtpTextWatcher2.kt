/*
 * Handles the second one-digit OTP box: each edit first empties the shared buffer, then refills it
 * and moves focus to the third box when the box holds exactly one character.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class OtpTextWatcher2(private val sb: StringBuilder, private val acOtp1: EditText, private val acOtp2: EditText, private val acOtp3: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For example, typing 7 into an empty second box finds the buffer empty and the length
        // equal to 1, so the watcher stores 7 and focuses the third box.
        if (sb.isEmpty() && acOtp2.length() == 1) {
            sb.append(s)
            acOtp2.clearFocus()
            acOtp3.requestFocus()
            acOtp3.isCursorVisible = true
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (sb.length == 1) sb.deleteCharAt(0)
    }

    override fun afterTextChanged(s: Editable) {
        if (sb.isEmpty()) acOtp2.requestFocus()
    }
}
