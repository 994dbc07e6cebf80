/*
 * Saves the email typed on the profile screen and then records that same text on the activity as
 * the verified address.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

class ObservedResponseEmailSaver(private val activity: ProfileActivity) {

    suspend operator fun invoke() {
        activity.dataStoreManager.saveLoginUserEmail(activity.activityProfileBinding.edtEmail.text.toString())
        activity.verifiedEmailAddress = activity.activityProfileBinding.edtEmail.text.toString()

    }
}
