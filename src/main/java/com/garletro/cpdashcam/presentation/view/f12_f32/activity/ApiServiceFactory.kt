/*
 * Builds the ApiService Retrofit proxy from the retrofit instance held in RetrofitClient, creating
 * a new proxy on every invoke.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity


internal object ApiServiceFactory : Function0<F12F32SettingsActivity.ApiService> {
    override fun invoke(): F12F32SettingsActivity.ApiService =
        F12F32SettingsActivity.RetrofitClient.retrofit.create(F12F32SettingsActivity.ApiService::class.java)
}
