package com.garletro.cpdashcam.azdome.presentation.azdome_settings

/**
 * Creates the ApiService from the shared Retrofit instance.
 */
internal val AzdomeApiServiceProvider =
    { AzdomeSettingsActivity.RetrofitClient.retrofit.create(AzdomeSettingsActivity.ApiService::class.java) }
