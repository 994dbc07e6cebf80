/*
 * Produces an ApiService by calling Retrofit.create on RetrofitClient.retrofit each time it is
 * invoked. No instance is kept here.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.x21.settings.X21SettingsActivity.ApiService
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity.RetrofitClient

internal object ApiServiceFactory : Function0<X21SettingsActivity.ApiService> {
    public override fun invoke(): X21SettingsActivity.ApiService {
        return RetrofitClient.retrofit.create<ApiService>(ApiService::class.java)
    }
}
