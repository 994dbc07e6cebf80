/*
 * Dagger module that binds UnknownDevice and DvrDeviceImpl to the DvrDevice interface, each as a
 * singleton.
 */
package com.garletro.cpdashcam.data.di

import com.garletro.cpdashcam.data.network_services.DvrDevice
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl
import com.garletro.cpdashcam.data.network_services.UnknownDevice
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DVRModule {

    /**
     * Binds do not construct anything; Dagger builds the implementation through its own injectable
     * constructor.
     */
    @Binds
    @Singleton
    abstract fun providesUnknownDevice(unknownDevice: UnknownDevice): DvrDevice

    @Binds
    @Singleton
    abstract fun providesDvrDevice(dvrDeviceImpl: DvrDeviceImpl): DvrDevice


}
