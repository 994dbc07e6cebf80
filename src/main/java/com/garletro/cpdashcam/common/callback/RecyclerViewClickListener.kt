/*
 * Callback for a list click that delivers the clicked view, its position and the Country.
 */
package com.garletro.cpdashcam.common.callback

import android.view.View
import com.garletro.cpdashcam.data.signup.response.Country

interface RecyclerViewClickListener {
    fun onClick(view: View?, position: Int,item: Country)
}
