/*
 * Clears every stored preference in the activity's data store and logs the account deletion inside
 * the same edit transaction.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import androidx.datastore.preferences.core.edit
import com.garletro.cpdashcam.data.datastore.dataStore

class ObservedResponseEditPreferences(private val activity: ProfileActivity) {

    suspend operator fun invoke() {
        activity.dataStore.edit {
            it.clear()
            activity.logStatus.info("Account Deleted by User Successfully.")
        }
    }
}
