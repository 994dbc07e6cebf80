package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.x21.settings.X21SettingsActivity.RetrofitClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitFactory : Function0<Retrofit> {
    /**
     * Retrofit needs the base URL to end in a slash; responses are parsed with Gson and sent
     * through RetrofitClient.httpClient. The base URL is a setting, like NetworkModule's: the system
     * property cpdashcam.x21ota.url, else the OTA server the code names.
     */
    public override fun invoke(): Retrofit {
        return Retrofit.Builder().baseUrl(System.getProperty("cpdashcam.x21ota.url") ?: "https://ota.dashcam.example/").addConverterFactory(GsonConverterFactory.create()).client(RetrofitClient.httpClient).build()
    }
}
