/*
 * Converts a Novatek CamFileBean response into DvrFile records and installs a new
 * EventTripsAdapter, wired to NtkEventClickListener, on the live fragment's events RecyclerView.
 * Raw beans accumulate in ntkEventsVideoList and converted records in ntkEventList, and neither
 * list is cleared here. Any exception inside onResponseSuccess, including a failed cast of the
 * response, is caught and logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.bean.nova.CamFileBean
import com.ld.dashcam.library.bean.nova.DashCamFileBean
import com.ld.dashcam.library.interf.NetCallBack

class NtkEventsCallBack(private val ntkEventsVideoList: MutableList<CamFileALLFileBean>, private val liveFragment: LiveFragment, private val ntkEventList: MutableList<DvrFile>) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        var file: DashCamFileBean
        var newFileModel: DvrFile
        try {
            if (response != null) {
                val camFileBean = response as CamFileBean
                if (camFileBean.ALLFile != null && camFileBean.ALLFile.isNotEmpty()) {
                    val eventsFileCount =
                        camFileBean.allFile.size
                    ntkEventsVideoList.addAll(
                        camFileBean.allFile
                    )
                    liveFragment.logStatus.info("Events video file size :---> ${ntkEventsVideoList.size}")
                    // The loop walks the whole of ntkEventsVideoList, not just the entries added
                    // by this response, and appends one DvrFile per entry.
                    for (i in ntkEventsVideoList) {
                        file = i.file
                        newFileModel = DvrFile()

                        // Slashes become dashes, so a time such as a/b/c is stored as a-b-c. The
                        // name field holds the thumbnail and attr holds the file URL.
                        newFileModel.time =  file.ftime.replace("/","-")
                        newFileModel.name = file.fThumb
                        newFileModel.attr = file.fUrlStr

                        ntkEventList.add(newFileModel)

                    }
                    // A reversed copy goes to the adapter, so the last converted entry is listed
                    // first.
                    val eventsAdapter = EventTripsAdapter(
                        ntkEventList.reversed().toMutableList(),
                        liveFragment.option,
                        NtkEventClickListener(liveFragment)
                    )
                    liveFragment.fragmentLiveBinding.eventsRcv.adapter = eventsAdapter
                } else {
                    liveFragment.logStatus.info("No Data Found in Events")

                }

            }

        } catch (e: Exception) {
            liveFragment.logStatus.error("Error on Getting novatek event on live screen : ${e.message}")
        }

    }

    override fun onResponseError(response: Any?) {
        liveFragment.logStatus.error("Getting Events NTK Video error:--> $response")

    }

}
