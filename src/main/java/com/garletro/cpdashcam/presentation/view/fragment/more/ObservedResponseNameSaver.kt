/*
 * Saves the name typed on the profile screen through the data store manager's login-name setter.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

class ObservedResponseNameSaver(private val activity: ProfileActivity) {

    suspend operator fun invoke() {
        activity.dataStoreManager.saveLoginUserName(activity.activityProfileBinding.edtName.text.toString())

    }
}
