package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instance for the OTA server.
 */
internal val AzdomeRetrofitProvider =
    {
        Retrofit.Builder()
            .baseUrl("http://ota.firmware.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(AzdomeSettingsActivity.RetrofitClient.httpClient)
            .build()
    }
