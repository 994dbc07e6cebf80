/*
 * Supplies a new DownLoadBin each time the lambda is invoked.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.ld.dashcam.library.down.DownLoadBin

internal val AzdomeDownLoadBinProvider = { DownLoadBin() }
