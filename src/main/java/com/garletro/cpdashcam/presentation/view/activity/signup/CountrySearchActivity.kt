/*
 * Shows a list of countries and stores the one the user picks. On creation the layout is bound,
 * the back button is wired, and, only when online, a progress bar is shown while the view model is
 * asked for the country list and its response is observed. A successful, non-empty response fills
 * a local list that backs the list adapter; an empty one hides the list and shows a toast. Tapping
 * a country saves its name and id through the data store and then closes the screen.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.RecyclerViewClickListener
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.signup.response.Country
import com.garletro.cpdashcam.data.signup.response.CountryListResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityCountrySearchBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.adapters.SearchCountriesAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class CountrySearchActivity:Hilt_CountrySearchActivity(), View.OnClickListener,
    RecyclerViewClickListener {

    /**
     * Set in onCreate before any other method reads it; reading it earlier throws.
     */
    private lateinit var activityCountrySearchBinding: ActivityCountrySearchBinding
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Filled only by the response observer and handed to the adapter, which shows it.
     */
    private var countryList: ArrayList<Country> = ArrayList()
    private val viewModel: CountryViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCountrySearchBinding = DataBindingUtil.setContentView(this,R.layout.activity_country_search)
        clickListener()
        initView()
    }

    private fun initView()
    {
        // When offline, no request is made and no observer is registered, so only the toast
        // appears.
        if (!CheckInternetConnection.isInternetConnected(this)) {
            UITools.displayToast(this,
                this, getString(R.string.check_your_internet_connection), "warning")
        } else {
            activityCountrySearchBinding.setProgressBar(true)
            viewModel.getCountryList()
            // LiveData hands the current value to an observer once it becomes active, so
            // registering after the request still receives the result.
            signUpObserver()
        }

    }


    private fun clickListener() {
        activityCountrySearchBinding.back.setOnClickListener(this)
    }

    private fun signUpObserver()
    {
        // Every event, whatever its kind, hides the progress bar first.
        viewModel.response.observe(this, Observer { event ->
            activityCountrySearchBinding.setProgressBar(false)
            if (event is EventTask.Success) {
                when (event.task) {

                    Task.COUNTRY_LIST -> {
                        // The cast expects COUNTRY_LIST data to be a CountryListResponse; any
                        // other type throws.
                        val signUp = event.data as CountryListResponse
                        // When success is false, nothing is shown and no toast appears.
                        if (signUp.success){

                            if (signUp.countries.isNotEmpty())
                            {
                                countryList.addAll(signUp.countries)
                                activityCountrySearchBinding.countryRcv.visibility = View.VISIBLE
                                // Passing this activity as the listener routes row taps to
                                // onClick(view, position, item).
                                activityCountrySearchBinding.countryRcv.adapter = SearchCountriesAdapter(countryList, this)
                            }
                            else
                            {
                                activityCountrySearchBinding.countryRcv.visibility = View.GONE
                                activityCountrySearchBinding.setProgressBar(false)
                                UITools.displayToast(this,
                                    this, getString(R.string.no_country_found), "failure")
                            }



                        }

                    }
                    else -> {}
                }
            } else if (event is EventTask.Error) {
                // Errors are matched by text, so only host lookup failures and timeouts show a
                // toast; a null message or any other text shows nothing.
                if (event.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true) {
                    UITools.displayToast(this, this, "Something went wrong, Please Try After Some Time.", "failure")
                } else if (event.message?.contains("java.net.SocketTimeoutException:") == true) {
                    UITools.displayToast(this, this, "Something went wrong, Please Try After Some Time.", "failure")
                }
            }
        })
    }

    override fun onClick(view: View?, position: Int, item: Country) {
        lifecycleScope.launch {
            // The id is stored as text, so 42 is saved as "42".
            dataStoreManager.saveCountryName(item.name)
            dataStoreManager.saveCountryId(item.id.toString())
            // finish runs only after both suspending saves return, so the screen closes after the
            // choice is stored.
            finish()
        }
    }

    /**
     * Only the back view closes the screen; any other view passed in is ignored.
     */
    override fun onClick(view: View) {
        if (view == activityCountrySearchBinding.back)
        {
            finish()
        }
    }

}
