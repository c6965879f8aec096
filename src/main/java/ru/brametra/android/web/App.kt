package ru.brametra.android.web

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.config.AppConfig
import app.di.BaseApplication
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import app.support.CrashReportingLogger
import app.ui.ViewUtils
import timber.log.Timber

@HiltAndroidApp
class App : BaseApplication() {

    @Suppress("Unused")
    private val logTag by lazy { App::class.simpleName }

    /** Signing-certificate hashes, set by AppInjector.inject. */
    var tags: List<String> = emptyList()

    override fun onCreate() {
        super.onCreate()

        // Analytics starts only when both production and live-server flags are set, so test and
        // staging builds send no metrics.
        if (AppConfig.isProduction && AppConfig.isLiveServer) {
            // The key is a placeholder in the key's format: the builder rejects any other string.
            val startupParams = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
                .withCrashReporting(false)
                .build()
            YandexMetrica.activate(applicationContext, startupParams)

            YandexMetrica.enableActivityAutoTracking(this)
        }

        // Planted in every build, so Timber output always reaches CrashReportingLogger.
        Timber.plant(CrashReportingLogger())

        // Bindings that load images (vacancy card and details, review) reach ViewUtils through it.
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getViewUtils() = ViewUtils
        })
    }
}
