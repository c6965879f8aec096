/*
 * Hosts the app's navigation graph and routes incoming intents (notification extras, deep-link
 * URIs) to destinations, a web fragment or the view model. onCreate wires navigation, view-model
 * event and state collection, Play in-app update checks and an SMS Retriever receiver whose codes
 * go to the view model; onDestroy undoes those registrations. Every intent, from launch or
 * onNewIntent, passes through handleIntent on each onResume. That method clears the "channel"
 * extra and the data URI it consumed, so a later resume does not navigate a second time. The
 * update flow's result comes back in onActivityResult and is shown as a snackbar.
 */
package ru.brametra.android.web.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding2.SplashBinding
import app.di.ActionGlobalWebFragment
import app.mainflow.APP_UPDATE_REQUEST_CODE
import app.mainflow.AppUpdateStateListener
import app.mainflow.BaseActivity
import app.mainflow.MainActivityViewModel
import app.mainflow.NavDestinationListener
import app.mainflow.UpdateInfoListener
import app.mainflow.collectNavEvents
import app.mainflow.collectViewStates
import app.notification.Notifications
import app.support.buildQueryString
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.push.HmsMessaging
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Store
import ru.brametra.android.web.ui.web.WebFragment
import timber.log.Timber

class MainActivity : BaseActivity() {

    lateinit var binding: SplashBinding

    /**
     * Back presses walk this WebView's history first; while it is null the default back behaviour
     * runs.
     */
    var webView: WebView? = null

    /**
     * Resolves to the class's simple name, "MainActivity", and is used as the log tag by this
     * class and its nested callbacks.
     */
    val tag by lazy { MainActivity::class.simpleName }

    val viewModel: MainActivityViewModel by viewModels()

    lateinit var navController: NavController

    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    var smsReceiver: SmsRetrievedReceiver? = null

    /**
     * Built on first access, which happens in onCreate when the install listener is registered;
     * onDestroy reuses the same instance to unregister it.
     */
    val appUpdateManager: AppUpdateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Must stay the same object for registerListener in onCreate and unregisterListener in
     * onDestroy, which is why it is a field rather than a local.
     */
    private val installStateListener =
        AppUpdateStateListener(this)

    override fun onBackPressed() {
        val wv = webView
        if (wv != null && wv.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel

        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = fragment as NavHostFragment
        navController = navHostFragment.navController

        val navGraph = navHostFragment.navController.navInflater
            .inflate(R.navigation.nav_graph)
        navController.setGraph(navGraph, null)

        val listener = NavDestinationListener(this)

        navController.addOnDestinationChangedListener(listener)

        // Navigation events are collected for the whole lifecycle scope, while view states below
        // are collected only while the activity is at least started.
        lifecycleScope.launch {
            viewModel.collectNavEvents(this@MainActivity)
        }

        lifecycleScope.launchWhenStarted {
            viewModel.collectViewStates(this@MainActivity)
        }

        appUpdateManager.registerListener(installStateListener)

        // The failure listener only logs, so a failed update-info query leaves startup unaffected.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateInfoListener(this)).addOnFailureListener {
            Log.d("MainActivity", "Нет обновлений")
        }

        smsReceiver = SmsRetrievedReceiver(this)
        // Exported, but limited by SmsRetriever.SEND_PERMISSION, so only senders holding that
        // permission can deliver SMS_RETRIEVED broadcasts here.
        ContextCompat.registerReceiver(
            this, smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        // The retriever is started after the receiver is registered; the success callback only
        // logs.
        SmsRetriever.getClient(this).startSmsRetriever()
            .addOnSuccessListener(SmsRetrieverStartCallback(this)::invoke)

        // "Google" is the store this build is published to
        if ("Google" == Store.HUAWEI.storeName) {
            HmsMessaging.getInstance(this).turnOnPush()
                .addOnCompleteListener { task ->
                    Log.d(tag, "turnOnPush complete: ${task.isSuccessful}")
                }
        }
    }

    /**
     * Delivers the full SMS text of a successful retrieval to the view model; other status codes
     * are ignored.
     */
    class SmsRetrievedReceiver(private val activity: MainActivity) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent?.extras
                val smsRetrievedStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrievedStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        message?.let {
                            activity.viewModel.onCodeVerification(message)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations in onCreate; without this the receiver and install listener
        // would outlive the activity.
        smsReceiver?.let { unregisterReceiver(it)}
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so the onResume that follows sees the new one and not the
        // launch intent.
        this.intent = intent

        // Manually handling new intents
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. Consumed channel extras and data are removed inside handleIntent,
        // so re-running it, for example right after onNewIntent, does not repeat navigation.
        intent?.let { handleIntent(it) }
    }

    /**
     * Checks the notification extras first: any request code cancels its notification. A "channel"
     * extra picks a branch, and only when it is absent is the data URI used.
     */
    fun handleIntent(intent: Intent) {
        if (intent.hasExtra("fms_action_request_code")) {
            val extras =
                intent.extras
            val requestCode =
                extras?.getInt("fms_action_request_code")
            Notifications.cancelNotification(this, requestCode)
        }
        if (intent.hasExtra("channel")) {
            val extras = intent.extras
            val channel =
                extras?.getString("channel")

            if (channel == "hh_notify_unregistered_users") {
                navController.navigate(
                    R.id.action_global_registerFragment,
                    Bundle()
                )
            } else if (channel == "complete_registration") {
                // The deep link is read as a bare query string, so it is put after "?" on a fixed
                // base to let Uri parse it; for example "authToken=abc&x=1" yields authToken
                // "abc". An empty or absent token is ignored.
                val deepLink =
                    intent.extras?.getString("deepLink")
                // The auth token is taken from the deep link's query string
                val uri = Uri.parse("https://api.example//?" + deepLink)
                val authToken = uri.getQueryParameter("authToken")

                if (!authToken.isNullOrEmpty() && authToken != null) {
                    viewModel.unregisteredStatus(authToken)
                }
            } else if (channel == "subscribe_in_telegram" && intent.hasExtra("fms_action")) {
                when (intent.extras?.getString("fms_action")) {
                    "link_telegram" -> {
                        viewModel.onTelegramLink()
                    }
                }
            } else {
                // Any failure while finding the current fragment or navigating is logged instead
                // of propagating out of the lifecycle callback.
                try {
                    val deepLink = intent.extras?.getString("deepLink")
                    // Takes the first child of the nav host, which is treated as the fragment
                    // currently on screen.
                    val currentFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.get(0)
                    // -1 and an empty array are the defaults passed along when a notification
                    // carries no ids.
                    val id =
                        intent.extras?.getLong("id", -1L) ?: -1L
                    val ids =
                        intent.extras?.getLongArray("ids") ?: longArrayOf()
                    val secondId =
                        intent.extras?.getLong("secondId", -1L) ?: -1L

                    var appendQuery = buildQueryString(channel, id, ids, secondId)
                    // A non-empty query gets a leading "&" so it extends the deep link's own
                    // query; "a=1" becomes "&a=1".
                    if (appendQuery.isNotEmpty()) {
                        appendQuery = "&$appendQuery"
                    }
                    when {
                        // When the web fragment is already shown, the link is handed to its view
                        // model in place; otherwise a new web destination is opened with the raw
                        // extras.
                        currentFragment is WebFragment && deepLink != null -> currentFragment.viewModel.onTriggerSpecialDeepLinkCommand(deepLink + appendQuery, channel.orEmpty())
                        else -> navController.navigate(
                            ActionGlobalWebFragment(
                                channel,
                                deepLink,
                                ids,
                                id,
                                secondId,
                                null
                            )
                        )
                    }
                } catch (e: Throwable) {
                    Timber.tag(tag ?: "")
                    Timber.e(e)
                }
            }
            // Removing the channel makes the next onResume skip this branch for the same intent.
            intent.removeExtra("channel")
        } else if (intent.data != null) {
            val data = intent.data

            data?.let {
                // Checked in order, so a URI containing both "link" and "welcome" goes to the web
                // fragment, which gets the whole URI as its last argument.
                if (data.toString().contains("link")) {
                    navController.navigate(
                        ActionGlobalWebFragment(
                            null,
                            null,
                            null,
                            -1L,
                            -1L,
                            data.toString()
                        )
                    )
                } else if (data.toString().contains("welcome")) {
                    viewModel.onNavigateToBrowser(data.toString())
                } else {
                    // Any other URI passes only its last path segment; ".../x/abc123" gives
                    // "abc123".
                    data.lastPathSegment?.let {
                        viewModel.onDeepLinkHash(it)
                    }
                }
            }
            // Cleared so a later resume does not open the same URI again.
            intent.data = null
        }
    }

    /**
     * Implements Function1 so its invoke can be passed as the Play services success listener.
     */
    class SmsRetrieverStartCallback(private val activity: MainActivity) : Function1<Void?, Unit> {
        override fun invoke(result: Void?) {
            Log.d(activity.tag, "onCreate: sms retriever start successful")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Any result for the update request, success or not, ends the in-progress state.
            appUpdateInProgress = false

            when(resultCode) {
                Activity.RESULT_OK -> {
                    val snackBar = Snackbar
                        .make(
                            binding.root,
                            binding.root.resources.getText(R.string.app_update_success),
                            Snackbar.LENGTH_INDEFINITE
                        )
                    snackBar
                        .setAction(
                            android.R.string.ok
                        ) { snackBar.dismiss() }
                    val color = resources.getColor(R.color.green)
                    // The action button is reached through the snackbar's first child, its content
                    // layout, so that its text colour can be set.
                    val actionView = ((snackBar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                    actionView.setTextColor(color)
                    snackBar.show()
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    val crashReporter = FirebaseCrashlytics.getInstance()
                    // Failed installs are reported to Crashlytics as a non-fatal exception
                    // carrying the result code.
                    crashReporter.recordException(
                        IllegalStateException("Failed to install app: resultCode: $resultCode")
                    )

                    Snackbar
                        .make(
                            binding.root,
                            binding.root.resources.getText(R.string.app_update_fail),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        .apply {
                            setAction(android.R.string.ok) { dismiss() }

                            val color = resources.getColor(R.color.red)
                            val actionView = ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                            actionView.setTextColor(color)
                        }
                        .show()
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so the flag is shared by every instance of the activity and
         * survives recreation within the process.
         */
        var appUpdateInProgress = false
    }
}
