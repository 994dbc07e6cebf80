/*
 * Holds the compile-time key that the application passes to the camera SDK for authentication.
 */
package com.garletro.cpdashcam.azdome.data.utils.constants

class AzdomeConstants {
	companion object {
		const val AUTHENTICATION_KEY="YOUR_AUTHENTICATION_KEY"
	}
}
