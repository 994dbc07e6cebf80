/*
 * Saves the mobile field's text through the data store manager's saveUserName call.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

class ObservedResponseMobileSaver(private val activity: ProfileActivity) {
    suspend operator fun invoke() {
        activity.dataStoreManager.saveUserName(activity.activityProfileBinding.edtMobile.text.toString())
    }
}
