/*
 * Drives the More tab of signed-in user 7 and checks what reaches Hosts.cloud. Opening the tab
 * sends feedback and uploads a log, and the feedback and password forms post their data. Changing
 * the password or logging out clears the stored user id. Every test starts from more(), which
 * opens the Dashboard and taps the More tab, and each tap returns the screen that is current
 * afterwards. The last test covers two refusals: a wrong old password and a feedback message that
 * is too short.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.press
import com.garletro.cpdashcam.tap
import com.garletro.cpdashcam.toast
import com.garletro.cpdashcam.type
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.feedback.FeedbackActivity
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The jobs a signed-in user starts from the More tab, against the cloud stand-in (and the Play Store's). */
@RunWith(RobolectricTestRunner::class)
class MoreTabJobsTest {
    /**
     * Reads the stored user id in the sign-out tests, where an empty string means the session was
     * cleared.
     */
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())

    /**
     * Returns the mainLayout of the row at position in the RecyclerView list.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! turns
     * that into an exception rather than a silent miss.
     */
    private fun Activity.row(list: Int, position: Int) =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.mainLayout)

    /** The More tab of user 7 (Dashboard), with the phone on [camera]'s Wi-Fi if given. */
    private fun more(camera: String? = null): Activity {
        // PhoneRun.start signs in user "7" and, when camera is non-null, puts the phone on that
        // camera's Wi-Fi. If the Dashboard does not open, the assertion reports whatever screen
        // did.
        val dashboard = PhoneRun.start("7", camera)
        assertTrue(PhoneRun.describe(dashboard), dashboard is DashboardActivity)
        return dashboard.tap(R.id.moreFragment)
    }

    @Test
    fun openingMoreSendsTheFeedbackAndUploadsTheLog() {
        // FEEDBACK_SUBMITTED is a process-wide flag. Resetting it makes opening More send feedback
        // again, which the assertions below count.
        GlobalConstants.FEEDBACK_SUBMITTED = false // as in a new process
        val screen = more()
        assertEquals("User 7", screen.findViewById<TextView>(R.id.user_name).text.toString())
        // single() demands exactly one feedback record, so a second send on opening the tab would
        // fail here.
        assertEquals(7, Hosts.cloud.feedback.single()["userId"].asInt)
        // getValue throws if no blob has this key, so the log must be uploaded under the same
        // "User 7" name that the screen shows.
        val log = Hosts.cloud.blob.blobs.getValue("logs/Android_User 7_carKamLog.txt")
        assertTrue(String(log).contains("More Fragment"))
        assertTrue(GlobalConstants.FEEDBACK_SUBMITTED)
    }

    @Test
    fun aboutShowsTheCameraFirmwareVersion() {
        val about = more("dvr").tap(R.id.about)
        // Only more("dvr") puts the phone on a camera's Wi-Fi, so the version shown is the one the
        // connected DVR reports.
        assertEquals(PhoneRun.describe(about), "LD02.V1.0.3", about.findViewById<TextView>(R.id.tvFirmwareVersion).text.toString())
    }

    @Test
    fun rateTheAppOpensThePlayReview() {
        more().tap(R.id.btnFeedback)
        assertEquals("Review submitted Successfully, Thank you!", toast())
    }

    @Test
    fun helpAndFaqOpenTheirPages() {
        val help = more().tap(R.id.help)
        // Reads the loaded URL from the WebView's Robolectric shadow, because nothing is rendered
        // in the test.
        fun page(screen: Activity) = shadowOf(screen.findViewById<WebView>(R.id.pageWebView)).lastLoadedUrl
        assertEquals("https://admin.dashcam-vendor.example/faqs", page(help.tap(R.id.faq)))
        val back = PhoneRun.current.tap(R.id.back)
        assertEquals("https://www.dashcam-vendor.example/storage-calculator", page(back.tap(R.id.storageCalculator)))
        // Two backs from the calculator page, then faq on whatever screen is current, must load
        // the FAQ page again, so the pages still open after navigating away and back.
        PhoneRun.current.tap(R.id.back).tap(R.id.back)
        assertEquals("https://admin.dashcam-vendor.example/faqs", page(PhoneRun.current.tap(R.id.faq)))
    }

    @Test
    fun theFeedbackFormReachesTheCloud() {
        val form = more().tap(R.id.feedBack)
        form.tap(R.id.issueType)
        // Rows are found by adapter position, so the issue-type list must already be laid out
        // after the tap above.
        form.row(R.id.feedbacktype, 0).performClick()
        form.tap(R.id.modelNumber)
        form.row(R.id.rcvModelNumber, 2).performClick()
        form.type(R.id.message, "The parking mode stops after an hour.")
        form.type(R.id.contact, "user7@example.com")
        val next = form.tap(R.id.submit)
        assertTrue(PhoneRun.describe(next), next is DashboardActivity)
        val sent = Hosts.cloud.feedback.last()
        // Row 2 of the model list was chosen and goes out as productId 3, together with the typed
        // message.
        assertEquals("The parking mode stops after an hour." to 3, sent["feedback"].asString to sent["productId"].asInt)
    }

    @Test
    fun changePasswordSignsOut() {
        val form = more().tap(R.id.changePassword)
        form.type(R.id.text_input_old_password, "password7")
        form.type(R.id.text_input_new_password, "Password77")
        form.type(R.id.text_input_confirm_password, "Password77")
        val next = form.tap(R.id.changePassword)
        assertTrue(PhoneRun.describe(next), next is LoginActivity)
        assertEquals("Password77", Hosts.cloud.accounts.single().password)
        // After the password change the stored user id is an empty string, the same as after the
        // logout below.
        runBlocking { assertEquals("", store.getUserId(next)) }
    }

    @Test
    fun logoutSignsOut() {
        more().tap(R.id.btnLogOut)
        // Logout asks for confirmation in an AlertDialog, and tapping its positive button returns
        // the screen that follows.
        val next = PhoneRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(PhoneRun.describe(next), next is LoginActivity)
        runBlocking { assertEquals("", store.getUserId(next)) }
    }

    @Test
    fun aWrongOldPasswordAndAShortFeedbackAreRefused() {
        val form = more().tap(R.id.changePassword)
        form.type(R.id.text_input_old_password, "password8")
        form.type(R.id.text_input_new_password, "Password77")
        form.type(R.id.text_input_confirm_password, "Password77")
        // password8 is not user 7's password (password7 in the test above), so the change is
        // refused with a toast and the form stays open for the back tap.
        form.tap(R.id.changePassword)
        assertEquals("The old password is wrong", toast())
        val feedback = form.tap(R.id.back).tap(R.id.feedBack)
        feedback.tap(R.id.issueType)
        feedback.row(R.id.feedbacktype, 0).performClick()
        feedback.tap(R.id.modelNumber)
        feedback.row(R.id.rcvModelNumber, 0).performClick()
        // "Too short" has 9 characters, under the 10 that the message check asks for, so submit
        // keeps FeedbackActivity open and shows that string's toast.
        feedback.type(R.id.message, "Too short")
        assertTrue(feedback.tap(R.id.submit) is FeedbackActivity)
        assertEquals(feedback.getString(R.string.please_enter_more_than_10_character_in_message), toast())
    }
}
