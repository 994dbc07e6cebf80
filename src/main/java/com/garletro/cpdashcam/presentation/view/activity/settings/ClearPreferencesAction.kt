/*
 * Removes every entry from the MutablePreferences the caller passes in.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.datastore.preferences.core.MutablePreferences

class ClearPreferencesAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
