/*
 * Declares a single callback that receives a category as a string.
 */
package com.garletro.cpdashcam.azdome.common.callbacks

interface
FragmentCategorySelector {
	fun azdomeFragment(category: String)
}
