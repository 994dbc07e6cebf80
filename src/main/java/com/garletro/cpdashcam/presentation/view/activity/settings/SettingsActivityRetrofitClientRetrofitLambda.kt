package com.garletro.cpdashcam.presentation.view.activity.settings

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object SettingsActivityRetrofitClientRetrofitLambda : () -> Retrofit {
    override fun invoke(): Retrofit {
        val retrofitBuild: Retrofit = Retrofit.Builder().baseUrl("http://ota.dashcam.example").addConverterFactory(GsonConverterFactory.create()).client(SettingsActivity.RetrofitClient.httpClient).build()
        return retrofitBuild
    }
}
