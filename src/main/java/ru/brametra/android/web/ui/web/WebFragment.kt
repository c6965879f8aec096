/*
 * Hosts the web app in a WebView and supplies the native parts the page asks for: file picking,
 * microphone access, avatar crop and upload, notifications and keyboard hiding. The view model
 * drives it through LiveData events and a flow subscription while the view is started; the page
 * calls back through JsBridge. Every media request takes one path: requestMedia stores the source
 * and asks for the permission, then PermissionsResultListener continues according to that source,
 * using the fields that hold the pending callback, intent or request.
 */
package ru.brametra.android.web.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.NotificationHelper
import app.binding2.BaseWebBinding
import app.register.email.BaseHiltFragment
import app.support.DisabledPermissionsRequester
import app.support.MultiplePermissionsRequester
import app.support.permissionContentFor
import app.webview.ActionDispatcher
import app.webview.JsHandler
import app.webview.JsHandlerListener
import app.webview.NavigateToUrlHandler
import app.webview.ShowToastAction
import app.webview.SubscribeToViewModelAction
import app.webview.WebEvent
import app.webview.WebFragmentInjector
import app.webview.changeAvatar
import app.webview.internetDisconnected
import app.webview.startAnimation
import app.webview.stopAnimation
import com.google.android.gms.auth.api.identity.SignInClient
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.MainActivity

/**
 * The logged-in area: the web app in a WebView, with the native parts the page asks for.
 */
class WebFragment : BaseHiltFragment() {

    @Inject
    lateinit var authClient: SignInClient
    @Inject
    lateinit var jsHandler: JsHandler
    @Inject
    lateinit var preferences: SharedPreferences

    val oneTapClient: SignInClient get() = authClient

    val viewModel: WebViewModel by viewModels()
    lateinit var binding: BaseWebBinding
    var toast: Toast? = null

    /** The cropped avatar being uploaded; deleted once the page has the new one. */
    var cropOutputFile: File? = null

    /**
     * The page's pending chooser answer; only one is pending at a time, and it is cleared once
     * answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserIntent: Intent? = null
    /**
     * The page's microphone request, kept until the permission result grants or denies it.
     */
    private var permissionRequest: PermissionRequest? = null

    private val mediaPermissions = MultiplePermissionsRequester(this, PermissionsResultListener())
    private val notificationPermission = DisabledPermissionsRequester(this, object : DisabledPermissionsRequester.DisabledPermissionsCallback {
        override fun onDialogShown() {}
        override fun onPermissionResult(permission: String) {}
    })
    /**
     * Crops the first picked URI, if there is one; a pick with no data does nothing.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableArrayListExtra<Uri>(FishBun.INTENT_PATH)?.firstOrNull()?.let { cropAvatar(it) }
    }
    /**
     * Hands the chooser's result to the page, parsed by WebView's helper, which gives null when
     * the pick is cancelled, then clears the callback so it is not answered twice.
     */
    private val fileChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        filePathCallback = null
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as WebFragmentInjector).injectWebFragment(this)
        }
    }

    /**
     * Binds with the view lifecycle as owner, so the layout's LiveData bindings stop with the view
     * rather than the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<BaseWebBinding>(inflater, R.layout.fragment_web, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@WebFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each handler is a new object bound to this fragment and observed with the view
        // lifecycle, so a recreated view registers fresh handlers.
        viewModel.urlEvent.observe(viewLifecycleOwner, NavigateToUrlHandler(this)::invoke)
        viewModel.linkEvent.observe(viewLifecycleOwner, ActionDispatcher(this)::invoke)
        viewModel.toastEvent.observe(viewLifecycleOwner, ShowToastAction(this)::invoke)
        viewModel.command.observe(viewLifecycleOwner, LoginResultHandler(this)::invoke)
        // repeatOnLifecycle cancels the subscription on stop and starts it again on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SubscribeToViewModelAction(viewModel, this@WebFragment).run()
            }
        }
    }

    /**
     * ResumedEvent is emitted from a coroutine because emit on a flow with no buffer suspends
     * until collectors take the event; with no collector, the event is dropped.
     */
    override fun onResume() {
        super.onResume()
        // The WebView resumes; a view made anew (back from another screen) loads the page again.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.emit(WebEvent.ResumedEvent) }
    }

    /**
     * Clears the activity's reference set in initWebView, so the activity does not keep this
     * destroyed view.
     */
    override fun onDestroyView() {
        (activity as? MainActivity)?.webView = null
        super.onDestroyView()
    }

    /**
     * Reads binding, so this must run after onCreateView; it configures the WebView, installs the
     * bridge and clients, starts the animation, loads the URL, and only then hands the WebView to
     * MainActivity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(url: String) {
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            jsHandler.listener = JsBridge()
            webViewClient = object : WebViewClient() {
                // True keeps the WebView from loading a link that a rule claimed; false lets it
                // load.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                    viewModel.onUrlLoading(request, request?.url?.toString())

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    // A missing response passes 0, which onHttpError ignores.
                    viewModel.onHttpError(errorResponse?.statusCode ?: 0)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                    // Any earlier chooser request is answered with null first, so it is not left
                    // pending.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = callback
                    fileChooserIntent = params?.createIntent()
                    requestMedia(WebViewModel.MediaSource.FILE_CHOOSER, permissionContentFor("file").permission)
                    // Returning true tells the WebView the app holds the callback and will answer
                    // it.
                    return true
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // Only audio capture is handled: the request is kept and the microphone
                    // permission is asked for. For example, a camera-only request is denied at
                    // once.
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE in request.resources) {
                        permissionRequest = request
                        requestMedia(WebViewModel.MediaSource.MIC, Manifest.permission.RECORD_AUDIO)
                    } else {
                        request.deny()
                    }
                }
            }
            // Page scripts reach the handler as window.androidJsHandler.
            addJavascriptInterface(jsHandler, "androidJsHandler")
            // Started before loading; the page's onInitializedData call stops it.
            viewModel.startAnimation()
            loadUrl(url)
        }
        (requireActivity() as MainActivity).webView = binding.webView
    }

    /**
     * The result listener reads mediaSource to pick its follow-up, so the source is stored before
     * the launch.
     */
    private fun requestMedia(source: WebViewModel.MediaSource?, permission: String) {
        viewModel.mediaSource = source
        mediaPermissions.launcher.launch(arrayOf(permission))
    }

    /** Square-crops the picked image into [cropOutputFile] and uploads it. */
    private fun cropAvatar(uri: Uri) {
        // An image that cannot be opened or decoded ends here, with no file and no upload.
        val source = requireContext().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) ?: return
        // Centre crop: a 1200x800 image gives side 800, an x offset of (1200-800)/2 = 200 and a y
        // offset of 0.
        val side = minOf(source.width, source.height)
        // The file name is always the same, so each crop overwrites the one before.
        val file = File(requireContext().cacheDir, "avatar.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        cropOutputFile = file
        // The upload runs in the view model's scope, so it goes on even if the view goes away.
        viewModel.viewModelScope.launch { viewModel.changeAvatar(Uri.fromFile(file), file.name) }
    }

    /** Answers the media permission request that [WebViewModel.mediaSource] names. */
    inner class PermissionsResultListener : MultiplePermissionsRequester.ResultListener {
        /**
         * Granted only when every entry of the permission map is true, so an empty map counts as
         * granted.
         */
        override fun <T> onResult(result: T) {
            val granted = (result as Map<*, *>).values.all { it == true }
            when (viewModel.mediaSource) {
                // Grants exactly the resources the page asked for, or denies them; with no pending
                // request, nothing happens.
                WebViewModel.MediaSource.MIC -> permissionRequest?.run { if (granted) grant(resources) else deny() }
                WebViewModel.MediaSource.FILE_CHOOSER -> if (granted) {
                    fileChooser.launch(fileChooserIntent)
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                // A null source is the avatar path: a one-image album opens, and its pick comes
                // back through imagePicker.
                null -> if (granted) {
                    FishBun.with(this@WebFragment).setImageAdapter(GlideAdapter()).setMaxCount(1)
                        .startAlbumWithActivityResultCallback(imagePicker)
                }
            }
            // Any denial, whatever its source, also shows a toast.
            if (!granted) viewModel.showToast(getString(R.string.permission_denied))
            // Cleared afterwards, so a later result cannot act on a stale source.
            viewModel.mediaSource = null
        }
    }

    /** The page's calls; they come on the JavaBridge thread and run on the main one. */
    private inner class JsBridge : JsHandlerListener {
        /**
         * lifecycleScope runs on the main thread, so each block runs there; once the fragment is
         * destroyed, the scope is cancelled and later calls do not run.
         */
        private fun onMain(block: () -> Unit) {
            lifecycleScope.launch { block() }
        }

        override fun onNotificationsSettings() = onMain {
            notificationPermission.requestPermission(DisabledPermissionsRequester.notificationPermission, R.string.notification_resource, null)
        }

        override fun onAvatarChange() = onMain { requestMedia(null, permissionContentFor("image").permission) }

        override fun onInitializedData() = onMain { viewModel.viewModelScope.launch { viewModel.stopAnimation() } }

        override fun onEnterKeyboardPressed() = onMain {
            ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(binding.webView.windowToken, 0)
        }

        override fun onShowNotification(title: String, body: String?, channelId: String, imageUrl: String, link: String?, notificationId: Int?) = onMain {
            // Increments the shared counter, then uses its new value as the notification id.
            NotificationHelper.idCounter++
            NotificationHelper.sendNotification(
                requireContext(), NotificationHelper.idCounter, title, body, channelId, null, emptyList(), null,
                link, null, notificationId, null, imageUrl
            )
        }

        /**
         * The read message's notification is cancelled by its id, which may be null.
         */
        override fun onMessageRead(messageId: Int?) = onMain { NotificationHelper.cancelNotification(requireContext(), messageId) }

        override fun onPromoHandle(pei: String) = onMain { viewModel.userRepository.savePei(pei) }

        override fun onDisconnectInternet() = onMain { viewModel.internetDisconnected() }
    }
}
