/*
 * Runs the app by typed commands outside a normal test run. main starts the backend and runs
 * AppHost through JUnitCore in the same JVM, handing it the URL and the commands as system
 * properties. AppHost launches MainActivity under Robolectric. For each command it finds the
 * target view, performs the action, advances the main looper until the screen settles and prints a
 * one-line summary of what is visible. View lookup, screen printing and screenshots share three
 * helpers: boundViews maps data-binding fields to their names, shown walks only visible views, and
 * dialogs lists dialog windows topmost first.
 */
package ru.brametra.android.web

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity
import com.yandex.authsdk.YandexAuthToken
import nachos.NachoTextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import ru.brametra.android.web.net.WHFirebaseMessagingService
import ru.brametra.android.web.ui.MainActivity
import stubs.backend.BackendServer
import stubs.shadows.ShadowSignInClient
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app outside surefire: the stand-in backend, then [AppHost] (Robolectric) through JUnitCore, with the
 * app pointed at the backend by the `app.baseUrl` setting.
 * Commands come from the arguments (separated by ';'), or, when the only argument is "-", one per line from
 * standard input until "quit" or its end:
 *   type <view id> <text> | click <view id> | back | shot <file.png> | quit
 * The visible texts of the screen are printed at the start and after each command.
 */
object RunApp {
    /**
     * The properties must be set before runClasses, because AppHost reads them while its test runs
     * in this same JVM. Failure traces go to standard error, and the backend is stopped before
     * exiting. The status is 0 only when the run had no failures; quit returns from the test
     * normally, so it also ends with 0.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        val server = BackendServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        // Arguments are joined with ';', so one argument can carry several commands and several
        // arguments form one list. A lone "-" stays "-" and switches the run to standard input.
        System.setProperty("app.commands", args.joinToString(";"))
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Native graphics mode makes drawing produce real pixels, which the shot command writes out. The
 * qualifiers fix a 360 by 640 dp screen at xhdpi.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    /**
     * The single test fails only through an exception outside the per-command try, such as while
     * launching, idling or printing the screen. A command's own failure is printed and the loop
     * goes on.
     */
    @Test
    fun run() {
        online(true)
        // setup() takes the activity through create, start and resume before the looper is run.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // This asks for at least 50 steps of 100 ms, five seconds of the app's time, before idle
        // may stop on a settled screen.
        idle(activity, 50) // the splash animation
        printScreen(activity)
        val given = System.getProperty("app.commands").orEmpty()
        // With "-", generateSequence ends when readlnOrNull returns null at the end of input.
        // Otherwise the joined arguments are split on ';', so "type name Ann;click login" gives
        // two commands.
        val commands = if (given.trim() == "-") generateSequence { readlnOrNull() } else given.split(';').asSequence()
        for (line in commands.map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $line")
            // At most three parts, so the text argument keeps its spaces: "type name Ann Lee"
            // gives type, name and "Ann Lee". Commands whose argument is the whole rest of the
            // line use substringAfter(' ') instead.
            val parts = line.split(' ', limit = 3)
            // Lookup order: first a resource id in the dialog windows (topmost first) and then the
            // activity window. Next, a shown bound view with that binding name. Last, a shown
            // TextView whose whole text equals the name.
            fun view(name: String): View = (dialogs() + activity.window.decorView).firstNotNullOfOrNull {
                it.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
            } ?: boundViews(activity).entries.firstOrNull { it.value == name && it.key.isShown }?.key
                ?: shown(activity).firstOrNull { it is TextView && it.text.toString() == name }
                ?: error("no view with id, binding name or text $name on screen")
            // the app's request waiting for an answer from another activity (a picker, a sign-in, a permission); it
            // leaves the queue once answered, so a mistaken command leaves it waiting
            fun waiting() = shadowOf(activity).peekNextStartedActivityForResult()?.intent ?: error("no request waits for an answer")
            // Taking nextStartedActivityForResult first removes the request from the queue that
            // waiting() only peeks at. receiveResult then delivers the code and data to the
            // activity. A command that fails before answer therefore leaves the request for a
            // later command.
            fun answer(request: Intent, code: Int, data: Intent?) = shadowOf(activity).run { nextStartedActivityForResult; receiveResult(request, code, data) }
            // Every exception is caught. An IndexOutOfBoundsException from parts[1] or parts[2] is
            // reported as a missing argument. A wrapped cause, as a reflective invoke of the page
            // bridge throws, is preferred so the bridge's own message shows. click walks up to the
            // first clickable ancestor, so a label inside a clickable row clicks the row. pick
            // counts children from the first visible row: suggestion 5 with row 3 at the top is
            // child 2.
            try { when (parts[0]) {
                "type" -> when (val v = view(parts[1])) {
                    is TextInputLayout -> v.editText!!.setText(parts.getOrElse(2) { "" })
                    // in the chips field the keyboard types after the chips
                    is NachoTextView -> v.append(parts.getOrElse(2) { "" })
                    is EditText -> v.setText(parts.getOrElse(2) { "" })
                    else -> error("${parts[1]} is not a text field")
                }
                "click" -> view(line.substringAfter(' ')).let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }.performClick()
                // a finger on the n-th suggestion row of the view's dropdown
                "pick" -> (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(view(parts[1])) as ListPopupWindow)
                    .listView?.run { val n = parts[2].toInt(); performItemClick(getChildAt(n - firstVisiblePosition), n, adapter.getItemId(n)) }
                "online", "offline" -> online(parts[0] == "online")
                // a push as Firebase hands it to the app: push deepLink=channel=...&id=1|title=...|pushId=5
                "push" -> Robolectric.buildService(WHFirebaseMessagingService::class.java).create().get().onMessageReceived(
                    RemoteMessage.Builder("app@fcm").setData(line.substringAfter(' ').split('|')
                        .associate { it.substringBefore('=') to it.substringAfter('=') }).build())
                // tap a notification, or press its button; an activity they start reaches the running MainActivity
                "press" -> notifications(activity).first { it.id == parts[1].toInt() }.notification.let { n ->
                    (if (parts.size > 2) n.actions[parts[2].toInt()].actionIntent else n.contentIntent).send()
                    // Sending the PendingIntent only records the activity it starts. Handing that
                    // intent to newIntent delivers it to the MainActivity already running instead
                    // of creating a second one. When no activity was started, nextStartedActivity
                    // is null and the let is skipped.
                    shadowOf(activity.application).nextStartedActivity?.let { controller.newIntent(it) }
                }
                // an app link (a VIEW intent) delivered to the running MainActivity: view <url>
                "view" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(parts[1])))
                // an SMS as play services' SMS Retriever (holding the permission asked for) broadcasts it: sms <text>
                "sms" -> {
                    // The grant is made before sending, so the broadcast, sent from the app itself
                    // here, passes the receiver's permission check.
                    shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
                    // The status is SUCCESS and the message is the whole rest of the line, spaces
                    // included.
                    activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, line.substringAfter(' ')))
                }
                // a finger on a link inside a text on screen: tap <the link's words>
                "tap" -> shown(activity).filterIsInstance<TextView>().flatMap { v -> SpannedString(v.text).run {
                    // Every ClickableSpan of every shown TextView is matched by its trimmed text
                    // against the whole rest of the line. first() throws when none matches, and
                    // the catch prints that.
                    getSpans(0, length, ClickableSpan::class.java).filter { substring(getSpanStart(it), getSpanEnd(it)).trim() == line.substringAfter(' ') }.map { it to v }
                } }.first().let { (link, v) -> link.onClick(v) }
                // the answer to the permission request shown: allow | deny
                "allow", "deny" -> run {
                    val request = waiting()
                    // waiting() only peeks. An allow or deny while a picker waits fails here for
                    // lack of permission names and leaves the picker's request queued.
                    val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: error("no permission request waits for an answer")
                    if (parts[0] == "allow") shadowOf(activity.application).grantPermissions(*names)
                    // Results come from checkSelfPermission after the optional grant. allow
                    // reports every name granted. deny reports whatever state each permission
                    // already had, which stays granted if it was granted earlier.
                    answer(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { activity.checkSelfPermission(names[it]) }))
                }
                // the image picker (the album the app started) run and answered with a file, or the system's picker
                // that the page's file input started answered with it: image <file>
                "image" -> run {
                    val pick = waiting()
                    val file = Uri.fromFile(File(parts[1]).absoluteFile)
                    // A request not aimed at AlbumActivity is answered directly with the file's
                    // URI, and return@run ends the branch there.
                    if (pick.component?.className != AlbumActivity::class.java.name) return@run answer(pick, Activity.RESULT_OK, Intent().setData(file))
                    // Otherwise the album activity itself runs on the app's intent. The request it
                    // starts is answered with the file, and the result the album then sets goes
                    // back to the app as the answer to its request.
                    val album = Robolectric.buildActivity(AlbumActivity::class.java, pick).setup().get()
                    shadowOf(album).run {
                        receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
                    }
                    answer(pick, shadowOf(album).resultCode, shadowOf(album).resultIntent)
                }
                // the page's part: page <bridge method> [arguments separated by |], link <url the page opens>
                "page" -> shadowOf(webView(activity)).getJavascriptInterface("androidJsHandler").let { bridge ->
                    val args = parts.getOrNull(2)?.split('|').orEmpty()
                    (bridge.javaClass.methods.firstOrNull { it.name == parts[1] && it.parameterCount == args.size }
                        ?: error("the page's bridge has no ${parts[1]} of ${args.size} arguments")).invoke(bridge, *args.toTypedArray())
                }
                "link" -> println("the app " + (if (shadowOf(webView(activity)).webViewClient.shouldOverrideUrlLoading(webView(activity), pageRequest(parts[1]))) "handles it" else "lets the page load it"))
                // the page's file input (file <accept type>) and its microphone request (mic), through the chrome client
                "file" -> shadowOf(webView(activity)).webChromeClient.onShowFileChooser(webView(activity), { println("the page gets ${it?.toList()}") },
                    fileInput(parts[1]))
                "mic" -> shadowOf(webView(activity)).webChromeClient.onPermissionRequest(object : PermissionRequest() {
                    // getOrigin reads the shown page's URL at the moment the chrome client asks.
                    // grant and deny only print, so the output shows which way the app decided.
                    override fun getOrigin() = Uri.parse(webView(activity).url)
                    override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
                    override fun grant(resources: Array<String>) = println("the page is granted ${resources.toList()}")
                    override fun deny() = println("the page is denied the microphone")
                })
                // the Yandex sign-in activity answering the app with a token: signin <token>
                "signin" -> answer(waiting(), Activity.RESULT_OK,
                    Intent().putExtra("com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken(parts[1], 3600)))
                // Google's sign-in UI (stubs.shadows.ShadowSignInClient) answering with a credential: google <id token>
                "google" -> answer(waiting(), Activity.RESULT_OK, ShadowSignInClient.answer(parts[1]))
                // a destination of the nav graph that nothing in the app navigates to (the guest vacancy list)
                "open" -> (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .navController.navigate(activity.resources.getIdentifier(parts[1], "id", activity.packageName))
                // the back key, to the topmost dialog's window, else to the activity's
                "back" -> (dialogs().firstOrNull() ?: activity.window.decorView).let { w ->
                    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) w.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                }
                "shot" -> shoot(activity.window.decorView, File(parts[1]))
                "quit" -> return
                else -> println("commands: type <id> <text> | click <id> | pick <id> <suggestion number> | tap <link words> | push <key=value|...> | press <notification id> [button number] | page <method> [args|...] | link <url> | file <accept type> | mic | view <url> | sms <text> | image <file> | allow | deny | signin <yandex token> | google <id token> | open <destination> | back | online | offline | shot <file.png> | quit")
            } } catch (e: Exception) {
                // a command that can't be carried out: why, and the run goes on
                println("can't: " + if (e is IndexOutOfBoundsException) "an argument is missing" else (e.cause ?: e).let { it.message ?: it.toString() })
            }
            // This runs after every command, failed ones included, with the default minimum of 30
            // steps, three seconds of app time.
            idle(activity)
            printScreen(activity)
        }
    }

    private fun idle(activity: FragmentActivity, atLeast: Int = 30) {
        // the app's network calls run on background threads: let them answer, then run what they posted; drawing
        // runs the screens' animations. At least [atLeast] tenths of a second of the app's time, then until the screen settles.
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        // seen holds the binding names shown at the previous check. Each step advances the looper
        // 100 ms and draws, but only every tenth step compares. The loop returns once step is at
        // least atLeast and the names equal those ten steps earlier. With atLeast 30, the first
        // possible return is at step 30, if steps 20 and 30 show the same names. It ends anyway
        // after 300 steps.
        var seen: Any? = null
        for (step in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.window.decorView.draw(canvas)
            // The real 20 ms sleep gives background threads wall-clock time, which advancing the
            // looper's clock does not.
            Thread.sleep(20)
            if (step % 10 != 0) continue
            // Only which binding names are shown is compared, so text changing inside the same
            // views does not keep the loop going.
            val screen = boundViews(activity).filterKeys { it.isShown }.values.toSet()
            if (step >= atLeast && screen == seen) return
            seen = screen
        }
    }

    /** The screens' bound views by their binding names (the layouts' bound views carry no ids). */
    private fun boundViews(activity: FragmentActivity): Map<View, String> {
        val views = mutableMapOf<View, String>()
        // Every non-null declared field along the whole superclass chain is read by reflection.
        fun fields(o: Any) = generateSequence<Class<*>>(o.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }.mapNotNull { f -> f.isAccessible = true; f.get(o)?.let { f.name to it } }
        // A nested binding is walked too, and the !== check keeps a binding from recursing into
        // itself. Fields starting with "mbound" are skipped. putIfAbsent keeps the first name
        // found when a view is reached through several fields.
        fun binding(b: ViewDataBinding) {
            for ((name, value) in fields(b)) when (value) {
                is ViewDataBinding -> if (value !== b) binding(value)
                is View -> if (!name.startsWith("mbound")) views.putIfAbsent(value, name)
            }
        }
        // Every fragment, and nested ones through their child managers, is searched for fields
        // holding a binding. A fragment without such a field adds nothing.
        fun fragments(fm: FragmentManager) {
            for (f in fm.fragments) {
                fields(f).map { it.second }.filterIsInstance<ViewDataBinding>().forEach(::binding)
                fragments(f.childFragmentManager)
            }
        }
        fragments(activity.supportFragmentManager)
        return views
    }

    private fun shown(activity: FragmentActivity): Sequence<View> {
        // A hidden view ends the walk of its subtree. Dialog windows come first, topmost first, so
        // lookups and taps favour what lies on top.
        fun walk(v: View): Sequence<View> = if (!v.isShown) emptySequence()
            else sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { walk(g.getChildAt(it)) } } ?: emptySequence())
        return (dialogs() + activity.window.decorView).asSequence().flatMap(::walk)
    }

    /** The windows of the dialogs shown (a DialogFragment's or a library's plain Dialog), the topmost first. */
    private fun dialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    /**
     * The first WebView in shown order is used, so one inside a dialog wins over the activity's.
     */
    private fun webView(activity: FragmentActivity) = shown(activity).filterIsInstance<WebView>().firstOrNull() ?: error("no web page on screen")

    private fun notifications(activity: FragmentActivity) = activity.getSystemService(NotificationManager::class.java).activeNotifications

    /**
     * The last toast printed, compared by identity, so each toast is printed once rather than on
     * every later screen.
     */
    private var lastToast: Toast? = null

    private fun printScreen(activity: FragmentActivity) {
        val texts = mutableListOf<String>()
        val names = boundViews(activity)
        fun walk(v: View) {
            if (!v.isShown) return
            // A bound view's text carries its binding name as a prefix, as in "title: Hello".
            val name = names[v]?.let { "$it: " }.orEmpty()
            // The dropdown's entries come from its adapter and are numbered from 0, the numbers
            // pick takes.
            if (v is AutoCompleteTextView && v.isPopupShowing)
                texts += "suggestions: " + (0 until v.adapter.count).joinToString { "$it ${v.adapter.getItem(it)}" }
            if (v is WebView) {
                texts += "page: ${v.url}"
                // the scripts the app ran on the page since the last command (Robolectric keeps the last of each kind)
                listOfNotNull(shadowOf(v).lastEvaluatedJavascript, shadowOf(v).lastLoadedUrl?.takeIf { it.startsWith("javascript:") }).forEach { texts += "script: $it" }
                // Clearing these shadow fields by reflection means the next print shows only
                // scripts run after this one.
                listOf("lastEvaluatedJavascript", "lastUrl").forEach { ShadowWebView::class.java.getDeclaredField(it).apply { isAccessible = true }.set(shadowOf(v), null) }
            }
            // A checkable button shows its state before its text. Other TextViews are listed only
            // when they have text, except edit fields, which appear even when empty so there is
            // somewhere visible to type.
            if (v is CompoundButton) texts += name + (if (v.isChecked) "[x] " else "[ ] ") + v.text
            else if (v is TextView && (v.text.isNotEmpty() || v is EditText)) texts += name + v.text
            if (v is TextInputLayout && v.error != null) texts += "error: ${v.error}"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Dialog contents follow the activity's, each after a "dialog:" marker, topmost first.
        dialogs().forEach { texts += "dialog:"; walk(it) }
        // Each active notification shows its id, which press takes, then its title and text. Its
        // button titles follow in order; their positions are the button numbers press takes.
        for (n in notifications(activity)) texts += "notification ${n.id}: " + n.notification.extras.getCharSequence(Notification.EXTRA_TITLE) +
            " / " + n.notification.extras.getCharSequence(Notification.EXTRA_TEXT) + n.notification.actions.orEmpty().map { it.title }
        // This drains the queue of started activities, so each is printed once. An intent carrying
        // another in EXTRA_INTENT is shown by the inner one.
        generateSequence { shadowOf(activity.application).nextStartedActivity }
            .map { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }
            .forEach { texts += "started: ${it.action ?: it.component?.className} " + listOfNotNull(it.dataString, it.getStringExtra(Intent.EXTRA_TEXT)).joinToString(" ") }
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; texts += "toast: " + ShadowToast.getTextOfLatestToast() }
        if (activity.isFinishing) texts += "the app closed"
        println("screen: " + texts.joinToString(" | "))
    }

    /**
     * The root is drawn at its laid-out size. The dialog windows are then drawn bottom first, each
     * moved to its screen position, so the topmost ends on top.
     */
    private fun shoot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // the dialogs' windows over it, where the window manager placed them
        for (d in dialogs().reversed()) IntArray(2).also(d::getLocationOnScreen).let { (x, y) ->
            canvas.save(); canvas.translate(x.toFloat(), y.toFloat()); d.draw(canvas); canvas.restore()
        }
        // Parent directories are created first, so a path such as shots/login.png works in a fresh
        // directory.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }
}
