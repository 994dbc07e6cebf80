/*
 * Collects lists of colored time parts from a flow, logs each list's size and adds every emitted
 * list to the owner's time rule view.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import kotlinx.coroutines.flow.FlowCollector

class TimeScaleCollector(
    private val owner: PlayBackFragment
) : FlowCollector<List<TimeRuleView.ColorTimePart>> {

    override suspend fun emit(value: List<TimeRuleView.ColorTimePart>) {
        println("Time Scale Render according to File List Size : ${value.size}")
        owner.fragmentPlayBackBinding.timeRuleView.addTimePartList(value)
    }
}
