/*
 * Builds a Retrofit instance for a fixed base URL, with Gson conversion over RetrofitClient's
 * shared httpClient; each invoke creates a new builder and a new instance.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitProvider : Function0<Retrofit> {
    override fun invoke(): Retrofit =
        Retrofit.Builder()
            .baseUrl("http://ota.dashcam.example/").
            addConverterFactory(GsonConverterFactory.create()).
            client(F12F32SettingsActivity.RetrofitClient.httpClient).build()
}
