/*
 * Dagger qualifier annotation, kept in class files through binary retention.
 */
package com.garletro.cpdashcam.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class F12F32
