/*
 * Gathers the form's choices in selectedType and selectedModel through the two adapter callbacks.
 * Each callback also writes the choice into its header and collapses its list. submitFeedback
 * checks the form in a fixed order and sends one FeedbackRequest through FeedbackViewModel. The
 * view model's response LiveData, handled in observeResponse, either fills the model list or
 * reports the submit result. isProgressBarEnable on the binding is turned on before each request
 * and off on any response.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityFeedbackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.activity.feedback.adapter.FeedbackTypeAdapter
import com.garletro.cpdashcam.presentation.view.activity.feedback.adapter.ModelNumberAdapter
import com.garletro.cpdashcam.presentation.view.activity.feedback.model.FeedbackTypeModel
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest
import com.garletro.cpdashcam.presentation.view.activity.feedback.response.FeedbackResponse
import com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

/**
 * Feedback form: the user picks a feedback type and the dash cam model (from the cloud's model
 * catalogue), writes the feedback and a contact, and submits it to the cloud.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), FeedbackTypeAdapter.ItemClick, ModelNumberAdapter.OnClick {

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var activityFeedbackBinding: ActivityFeedbackBinding
    private lateinit var logStatus: Logger
    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * The code names one feedback type: id 1, which MoreFragment also sends.
     */
    private val feedbackTypes by lazy { listOf(FeedbackTypeModel(getString(R.string.feedback), 1)) }
    /**
     * Both stay null until the user taps an entry, and submitFeedback refuses to send while either
     * is missing.
     */
    private var selectedType: FeedbackTypeModel? = null
    private var selectedModel: AllDeviceListResponse.Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFeedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        logStatus = logHelper.getLogger("Feedback Activity")
        activityFeedbackBinding.apply {
            feedbacktype.layoutManager = LinearLayoutManager(this@FeedbackActivity)
            feedbacktype.adapter = FeedbackTypeAdapter(feedbackTypes, this@FeedbackActivity)
            rcvModelNumber.layoutManager = LinearLayoutManager(this@FeedbackActivity)
            back.setOnClickListener { finish() }
            // Each header tap opens or closes its list.
            issueType.setOnClickListener { toggle(feedbacktype) }
            modelNumber.setOnClickListener { toggle(rcvModelNumber) }
            submit.setOnClickListener { submitFeedback() }
        }
        observeResponse()
        // The model list is requested only with internet. Without it the list stays empty, no
        // model can be chosen, and submit always stops at the model check.
        if (CheckInternetConnection.isInternetConnected(this)) {
            activityFeedbackBinding.isProgressBarEnable = true
            viewModel.getDeviceList()
        }
    }

    private fun toggle(list: View) {
        // Switches between VISIBLE and GONE; an INVISIBLE list counts as not shown and becomes
        // VISIBLE.
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun getSelectedData(dataItem: FeedbackTypeModel) {
        selectedType = dataItem
        activityFeedbackBinding.issueType.text = dataItem.feedbacktype
        activityFeedbackBinding.feedbacktype.visibility = View.GONE
    }

    override fun onClickItem(dataItem: AllDeviceListResponse.Device) {
        selectedModel = dataItem
        activityFeedbackBinding.modelNumber.text = dataItem.modelNumber
        activityFeedbackBinding.rcvModelNumber.visibility = View.GONE
    }

    private fun submitFeedback() {
        val type = selectedType
        val model = selectedModel
        val feedback = activityFeedbackBinding.message.text.toString().trim()
        val contact = activityFeedbackBinding.contact.text.toString().trim()
        // The first failing check shows its toast and nothing is sent. For example, an 8-character
        // message passes the empty check but fails the length check, exactly 10 characters also
        // fails, and 11 passes.
        when {
            type == null -> UITools.displayToast(this, this, getString(R.string.please_select_issue_type), "warning")
            // A chosen model with a null id counts as not chosen.
            model?.id == null -> UITools.displayToast(this, this, getString(R.string.please_select_model_number), "warning")
            feedback.isEmpty() -> UITools.displayToast(this, this, getString(R.string.please_enter_message), "warning")
            feedback.length <= 10 ->
                UITools.displayToast(this, this, getString(R.string.please_enter_more_than_10_character_in_message), "warning")
            contact.isEmpty() -> UITools.displayToast(this, this, getString(R.string.please_enter_contact), "warning")
            !CheckInternetConnection.isInternetConnected(this) ->
                UITools.displayToast(this, this, getString(R.string.check_your_internet_connection), "failure")
            else -> lifecycleScope.launch {
                val userId = dataStoreManager.getUserId(this@FeedbackActivity)
                // The progress bar is turned on only after the user id has been read.
                activityFeedbackBinding.isProgressBarEnable = true
                logStatus.info("Submitting feedback of type " + type.feedbackTypeId)
                viewModel.applyFeedback(FeedbackRequest(userId.toInt(), type.feedbackTypeId, contact, feedback, model.id!!))
            }
        }
    }

    private fun observeResponse() {
        viewModel.response.observe(this) {
            // Turned off for every response, success or error, before the branch runs.
            activityFeedbackBinding.isProgressBarEnable = false
            when (it) {
                is EventTask.Success -> when (it.task) {
                    Task.ALL_DEVICE_LIST -> {
                        // A null model list becomes an empty list.
                        val models = (it.data as AllDeviceListResponse).response.orEmpty()
                        activityFeedbackBinding.rcvModelNumber.adapter = ModelNumberAdapter(models, this)
                    }
                    Task.APPLY_FEED_BACK -> {
                        val response = it.data as FeedbackResponse
                        // On success the server's message is shown and the screen closes. On
                        // failure the form stays filled so the user can retry.
                        if (response.success) {
                            UITools.displayToast(this, this, response.message, "success")
                            finish()
                        } else {
                            UITools.displayToast(this, this, response.errorMessage, "failure")
                        }
                    }
                    else -> {}
                }
                is EventTask.Error -> {
                    logStatus.error("Feedback screen error: " + it.message)
                    // Only a null message falls back to the generic text.
                    UITools.displayToast(this, this, it.message ?: getString(R.string.something_went_wrong), "failure")
                }
                else -> {}
            }
        }
    }
}
