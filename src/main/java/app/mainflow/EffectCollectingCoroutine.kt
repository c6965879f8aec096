/*
 * Turns each navigation event from the view model into an action on the activity: a move in the
 * navigation graph, an external intent for Telegram links, or an information dialog.
 * collectNavEvents suspends for as long as navEvents keeps emitting, so it has to run in a
 * coroutine tied to the activity's lifetime. Events are handled one at a time, each finishing
 * before the next is collected. Only the deep-link branch catches failures, logging them so that
 * collection goes on.
 */
package app.mainflow

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toUri
import app.di.ActionGlobalCompleteProfileFragment
import app.di.ActionGlobalVerificationFragment
import app.di.ActionGlobalWebFragment
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.MainActivity
import timber.log.Timber

internal suspend fun MainActivityViewModel.collectNavEvents(
    activity: MainActivity
) {
    // Each of the nine NavEvent subclasses has its own branch here, so adding a subclass needs a
    // matching branch.
    navEvents.collect { action ->
        when (action) {
            is NavEvent.OnNavigateToSmsCodeVerification -> activity.navController.navigate(
                ActionGlobalVerificationFragment(
                    function = Function.EMPLOYEE,
                    verificationType = action.type,
                    email = action.getEmail(),
                    phone = action.getPhone(),
                    whatsApp = action.getWhatsApp(),
                    isBackEnabled = action.getIsBackEnabled(),
                    backendMessage = ""
                )
            )

            // The email screen is reached by its raw action id with an empty Bundle, so it
            // receives no arguments.
            NavEvent.EmailNavEvent -> activity.navController.navigate(
                R.id.action_global_emailFragment,
                Bundle()
            )
            NavEvent.EmployeeNavEvent -> activity.navController.navigate(
                ActionGlobalCompleteProfileFragment(
                    function = Function.EMPLOYEE
                )
            )
            NavEvent.PhoneNavEvent -> {
                val function = Function.EMPLOYEE
                val bundle = Bundle()
                // The Bundle method is picked by checking Function's type at runtime. If Function
                // is neither Parcelable nor Serializable, the bundle stays empty and the phone
                // screen gets no "function" argument.
                if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putParcelable("function", function as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putSerializable("function", function as Serializable)
                }
                activity.navController.navigate(R.id.action_global_phoneFragment, bundle)
            }
            is NavEvent.OnNavigateToBrowser -> {
                val bundle = Bundle()
                bundle.putString("link", action.getUrl())
                activity.navController.navigate(R.id.action_global_browserFragment, bundle)
            }
            is NavEvent.LinkTelegram -> {
                val uri = action.getUrl().toUri()
                // Open the bot in the Telegram app, falling back to the original link
                val authUri =
                    "tg://resolve?domain=" + uri.lastPathSegment + "&start=" + uri.getQueryParameter("start")
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // tg scheme. The catch then opens the untouched original uri instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            authUri.toUri()
                        )
                    )
                } catch (e: Exception) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                    )
                }
            }
            is NavEvent.NavigateByDeepLink -> {
                try {
                    // Links without both a path and a query are passed on as a query string
                    val uri = action.getUri()
                        .toString().let {
                            if (!it.contains("/") || !it.contains("?")) {
                                "?" + action.getUri().toString()
                            } else {
                                it
                            }
                        }
                    // The first five arguments stay empty (null or -1L), and only the last one
                    // carries the link text built above.
                    activity.navController.navigate(
                        ActionGlobalWebFragment(
                            null,
                            null,
                            null,
                            -1L,
                            -1L,
                            uri
                        )
                    )
                } catch (e: Throwable) {
                    // Timber.tag applies only to the next log call, so it has to come directly
                    // before Timber.e. A null activity tag falls back to an empty string.
                    Timber.tag(activity.tag ?: "")
                    Timber.e(e)
                }
            }
            is NavEvent.MainNavEvent -> {
                // Unlike the deep-link branch, this one passes an empty long array as the third
                // argument and null as the last, so no link is opened.
                activity.navController.navigate(
                    ActionGlobalWebFragment(
                        null,
                        null,
                        longArrayOf(),
                        -1L,
                        -1L,
                        null
                    )
                )
            }
            // The dialog has a single OK button that only dismisses it, and no navigation follows.
            NavEvent.DeletedUserDialogEvent -> showInformationDialog(activity)
        }
    }
}

private fun showInformationDialog(activity: MainActivity) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.deleted_user_dialog_titl)
        .setMessage(R.string.deleted_user_dialog_message)
        .setPositiveButton(R.string.ok) { d, _ ->
            d.dismiss()
        }
        .create()
        .show()
}
