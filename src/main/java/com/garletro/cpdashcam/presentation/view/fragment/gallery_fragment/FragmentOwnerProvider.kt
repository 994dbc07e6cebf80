/*
 * Returns the same wrapped fragment on every call, for use as an owner producer.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
