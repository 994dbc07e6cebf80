/*
 * Builds the firmware server's Retrofit with Gson conversion over the shared httpClient;
 * RetrofitClient.retrofit passes it to lazy, so it runs once.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitFactory : () -> Retrofit {
    override fun invoke(): Retrofit {
        return Retrofit.Builder().baseUrl("http://ota.dashcam.example").addConverterFactory(GsonConverterFactory.create()).client(SettingsActivity.RetrofitClient.httpClient).build()
    }
}
