/*
 * An RxJava error consumer that prints the stack trace and otherwise swallows the error.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import io.reactivex.rxjava3.functions.Consumer

internal object UpdateTimeLineErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
