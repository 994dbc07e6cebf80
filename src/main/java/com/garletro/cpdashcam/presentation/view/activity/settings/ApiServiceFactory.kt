/*
 * Builds ApiService from RetrofitClient.retrofit; ApiClient.apiService passes it to lazy as its
 * initializer.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

internal object ApiServiceFactory : () -> SettingsActivity.ApiService {
    override fun invoke(): SettingsActivity.ApiService {
        return SettingsActivity.RetrofitClient.retrofit.create(SettingsActivity.ApiService::class.java)
    }
}
