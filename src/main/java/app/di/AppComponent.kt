/*
 * Assembles the app's object graph by hand in the style of a dependency injection component. Each
 * Provider field wraps a SwitchingProvider in DoubleCheck, so the first get() runs the matching
 * factory in the companion object and later calls return that same instance. Factories reach other
 * bindings through the component's fields: userRepository pulls preferences, and vacancyRepository
 * pulls database and resourceRepository. A binding is therefore built only the first time
 * something asks for it. Every API interface used here comes from createRetrofit, which builds a
 * new RestClient on each call, while injectReceiver and inject(App) fill fields on objects the
 * framework creates itself.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.z_2
import api.AuthApi
import api.ChatApi
import api.DadataApi
import api.DeepLinkApi
import api.OfferApi
import api.TelegramLinkApi
import api.UserApi
import api.VacancyApi
import auth.TelegramLinkRepository
import web.repository.chat.ChatRepositoryImpl
import collect.CollectionBase
import collect.RegularMap
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.internal.Preconditions
import retrofit2.converter.gson.GsonConverterFactory
import database.DatabaseConfiguration
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.RoomDatabase
import app.config.AppConfig
import app.deeplink.DeepLinkRepository
import app.deeplink.DeepLinkRepositoryImpl
import app.measurement.TaskExecutor
import http.HttpClient
import http.Url
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import com.google.gson.Gson
import app.login.LoginRepository
import app.login.LoginRepositoryImpl
import metric.MetricRepository
import metric.MetricRepositoryImpl
import modules.ContextModule
import netmonitor.NetMonitorRepository
import netmonitor.NetMonitorRepositoryImpl
import app.network.HeadersInterceptor
import app.network.SignatureHasher
import offer.OfferRepositoryImpl
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.resources.ContextStringResources
import app.resources.StringResources
import rest.BuiltInConverters
import rest.Platforms
import rest.RestClient
import ru.brametra.android.web.App
import ru.brametra.android.web.db.AppDb
import ru.brametra.android.web.net.NotificationActionButtonReceiver
import com.google.android.gms.auth.api.identity.SignInClient
import signin.SignInRequest
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import suggestion.SuggestionRepository
import suggestion.SuggestionRepositoryImpl
import app.upload.UploadRequestFactory
import app.upload.UploadRequestFactoryImpl
import app.upload.UserRepository
import app.upload.UserRepositoryImpl
import app.vacancy.VacancyRepository
import app.vacancy.VacancyRepositoryImpl
import app.viewmodel.StateStore
import app.viewmodel.StateStoreImpl
import java.util.BitSet
import java.util.Collections
import java.util.TreeMap

/**
 * contextModule supplies the Context that every context-needing factory below reads, so it must
 * hold a usable Context before the first get() on those providers.
 */
class AppComponent(
    @JvmField
    val contextModule: ContextModule,
) : FragmentComponentBase() {

    /**
     * The same object as this; it is what the subcomponent builders receive.
     */
    val self: AppComponent = this

    /**
     * Each call returns a new WorkerModule holding this component, so nothing is cached here.
     */
    override fun subcomponentBuilder(): WorkerModule {
        return WorkerModule(self)
    }

    /**
     * Both repositories are built fresh for each receiver and not through a cached Provider, each
     * over its own RestClient from createRetrofit. The userRepository.get() calls return the one
     * shared instance, which is built on the first call.
     */
    override fun injectReceiver(notificationActionButtonReceiver: NotificationActionButtonReceiver) {
        notificationActionButtonReceiver.chatRepository = ChatRepositoryImpl(
            createRetrofit().create(ChatApi::class.java),
            userRepository.get()
        )
        notificationActionButtonReceiver.offerRepository = OfferRepositoryImpl(
            createRetrofit().create(OfferApi::class.java),
            userRepository.get()
        )
        createAuthRepository()
    }

    /**
     * Returns RegularMap.EMPTY, so the configuration it gives has no entries.
     */
    override fun getConfiguration(): RegularMap<*, *> {
        val flags = CollectionBase.FLAGS
        return RegularMap.EMPTY
    }

    override fun viewComponentBuilder(): AppScopeHolder {
        return AppScopeHolder(self)
    }

    /**
     * The first get() runs the signatures factory and queries the package manager; a later inject
     * on this component reuses that list.
     */
    override fun inject(app: App) {
        app.tags = signatures.get()

    }

    /**
     * Id 0. Caching means the signing certificates are hashed at most once per component.
     */
    @JvmField
    val signatures: Provider<List<String>> = DoubleCheck.provider(SwitchingProvider(this, 0))
    /**
     * Id 1. Many factories call get() on this, and the DoubleCheck wrapper makes them all share
     * one repository built over preferences.
     */
    @JvmField
    val userRepository: Provider<UserRepository> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            1
        )
    )
    /**
     * Id 2. The first get() opens the preferences file; the userRepository factory is the only
     * reader shown.
     */
    @JvmField
    val preferences: Provider<SharedPreferences> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            2
        )
    )
    /**
     * Id 3; the factory takes no dependencies.
     */
    @JvmField
    val metricRepository: Provider<MetricRepository> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            3
        )
    )
    /**
     * Id 4. The sign-in client is created from the application context once.
     */
    @JvmField
    val authClient: Provider<SignInClient> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            4
        )
    )
    /**
     * Id 5. This request also carries password options and disables auto-select, unlike
     * googleSignInOptionsBasic.
     */
    @JvmField
    val googleSignInOptions: Provider<SignInRequest> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            5
        )
    )
    /**
     * Id 6. This request holds only ID token options.
     */
    @JvmField
    val googleSignInOptionsBasic: Provider<SignInRequest> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            6
        )
    )
    /**
     * Id 7. A LoginRepository; its first get() also builds userRepository and resourceRepository
     * if they do not exist yet.
     */
    @JvmField
    val profileRepository: Provider<LoginRepository> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            7
        )
    )

    /**
     * Id 8. Shared by profileRepository, suggestionRepository and vacancyRepository.
     */
    @JvmField
    val resourceRepository: Provider<StringResources> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            8
        )
    )
    /**
     * Id 9.
     */
    @JvmField
    val suggestionRepository: Provider<SuggestionRepository> =
        DoubleCheck.provider(
            SwitchingProvider(
                this,
                9
            )
        )

    /**
     * Id 10.
     */
    @JvmField
    val netMonitorRepository: Provider<NetMonitorRepository> =
        DoubleCheck.provider(
            SwitchingProvider(
                this,
                10
            )
        )
    /**
     * Id 11.
     */
    @JvmField
    val deepLinkRepository: Provider<DeepLinkRepository> =
        DoubleCheck.provider(
            SwitchingProvider(
                this,
                11
            )
        )

    /**
     * Id 12; the factory takes no dependencies.
     */
    @JvmField
    val stateStore: Provider<StateStore> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            12
        )
    )

    /**
     * Id 13. The instance is created from the application context once.
     */
    @JvmField
    val phoneNumberUtil: Provider<PhoneNumberUtil> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            13
        )
    )
    /**
     * Id 15. The Room database is built once; the many database.get() calls in vacancyRepository
     * all return this same instance.
     */
    @JvmField
    val database: Provider<AppDb> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            15
        )
    )

    /**
     * Id 14. Its first get() also triggers the database build if nothing has opened it yet.
     */
    @JvmField
    val vacancyRepository: Provider<VacancyRepository> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            14
        )
    )

    /**
     * Id 16.
     */
    @JvmField
    val uploadRequestFactory: Provider<UploadRequestFactory> = DoubleCheck.provider(
        SwitchingProvider(
            this,
            16
        )
    )

    /**
     * get() builds a new object on every call. Any reuse of a binding comes from the
     * DoubleCheck wrapped around it in the fields above.
     */
    class SwitchingProvider<T>(
        val component: AppComponent,
        val switchId: Int,
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The id picks the factory, not the declaration order: database is 15 and
            // vacancyRepository is 14 even though the fields are declared the other way round. An id
            // with no case throws AssertionError, so a new binding needs both a field and a case
            // here.
            return when (switchId) {
                0 -> signatures(component) as T
                1 -> userRepository(component) as T
                2 -> preferences(component) as T
                3 -> metricRepository() as T
                4 -> authClient(component) as T
                5 -> googleSignInOptions() as T
                6 -> googleSignInOptionsBasic() as T
                7 -> profileRepository(component) as T
                8 -> resourceRepository(component) as T
                9 -> suggestionRepository(component) as T
                10 -> netMonitorRepository(component) as T
                11 -> deepLinkRepository(component) as T
                12 -> stateStore() as T
                13 -> phoneNumberUtil(component) as T
                14 -> vacancyRepository(component) as T

                15 -> database(component) as T

                16 -> uploadRequestFactory(component) as T

                else -> throw AssertionError(switchId)
            }
        }
    }

    /**
     * Builds a new RestClient on every call with no caching, so each caller gets its own HTTP
     * client, Gson and factory lists.
     */
    fun createRetrofit(): RestClient {
        z_2.o(contextModule.context)
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        val urlBuilder = Url.Builder()
        // The base URL comes from AppConfig; parse is given null as its first argument.
        urlBuilder.parse(null, AppConfig.baseUrl)
        val baseUrl = urlBuilder.build()
        val pathSegments = baseUrl.pathSegments
        // The last path segment must be empty. A base URL ending in /api/ has segments api and an
        // empty one, so it passes. One ending in /api has api as its last segment, so it throws
        // here.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        val clientBuilder = HttpClient.Builder()
        // Every request made through this client passes through HeadersInterceptor.
        clientBuilder.interceptors.add(HeadersInterceptor())
        val client = HttpClient(clientBuilder)
        val gson = Gson()
        converterFactories.add(GsonConverterFactory.create(gson))
        val callbackExecutor = Platforms.callbackExecutor
        val platform = Platforms.platform
        // No call adapter factories were added above, so this list ends up holding only the
        // platform defaults.
        val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
        val defaultCallAdapterFactories = platform.defaultCallAdapterFactories(callbackExecutor)
        allCallAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = platform.defaultConverterFactories()
        val size = defaultConverterFactories.size
        // This is sized for the built-in converter, the added ones and the defaults. With the one
        // Gson factory and two platform defaults, the capacity is 1 + 1 + 2 = 4.
        val capacity = converterFactories.size + 1 + size
        // Built-in converters go first, then the added ones, then the platform defaults
        val allConverterFactories = ArrayList<Any?>(capacity)
        allConverterFactories.add(BuiltInConverters())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // These are read-only views, and their backing lists are not kept anywhere else, so the
        // RestClient cannot change them.
        val unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories)
        val unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories)
        defaultCallAdapterFactories.size
        return RestClient(
            client,
            baseUrl,
            unmodifiableConverterFactories,
            unmodifiableCallAdapterFactories,
            callbackExecutor
        )
    }

    /**
     * Not cached: each call builds a new RestClient and a new repository, while sharing the cached
     * userRepository.
     */
    fun createAuthRepository(): TelegramLinkRepository = TelegramLinkRepository(
        createRetrofit().create(TelegramLinkApi::class.java),
        userRepository.get()
    )

    private companion object {


        // Hashes this package's signing certificates with SignatureHasher. The result is an empty
        // list when package info is missing or no signatures are found.
        fun signatures(component: AppComponent): List<String> {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                val packageManager = appContext.packageManager
                val packageName = appContext.packageName
                var hashes: List<String>? = null

                try {
                    // From Android P, GET_SIGNING_CERTIFICATES is used. Older versions fall back
                    // to the deprecated GET_SIGNATURES.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val packageInfo = packageManager.getPackageInfo(
                            packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES
                        )
                        val signingInfo = packageInfo?.signingInfo
                        if (signingInfo != null) {
                            // With several signers, the current APK signers are hashed. With one
                            // signer, its certificate history is hashed, which can include more
                            // than one entry after key rotation.
                            hashes = if (signingInfo.hasMultipleSigners()) {
                                SignatureHasher.hashSignatures(signingInfo.apkContentsSigners)
                            } else {
                                SignatureHasher.hashSignatures(signingInfo.signingCertificateHistory)
                            }
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        val packageInfo = packageManager.getPackageInfo(
                            packageName,
                            PackageManager.GET_SIGNATURES
                        )
                        if (packageInfo != null) {
                            @Suppress("DEPRECATION")
                            val signatures = packageInfo.signatures
                            // Hashing runs only when the array is present, non-empty and has a
                            // non-null first element. Otherwise hashes stays null.
                            if (signatures != null && signatures.isNotEmpty() && signatures[0] != null) {
                                hashes = SignatureHasher.hashSignatures(signatures)
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Without package info the list of hashes stays empty
                }
                // toList copies the result. A null result, from any branch that found nothing,
                // becomes an empty list.
                hashes?.toList() ?: emptyList()
            }
        }

        // The first call builds preferences through its provider, so the preferences file is
        // opened only when a user repository is first needed.
        fun userRepository(component: AppComponent): UserRepository {
            return component.run {
                UserRepositoryImpl(preferences = preferences.get())
            }
        }

        // The file is app-private. Opening another name would give a different file that does not
        // see values stored under this one.
        fun preferences(component: AppComponent): SharedPreferences {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                appContext.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE)
            }
        }

        // Holds no dependencies, so only the DoubleCheck wrapper keeps it a single instance.
        fun metricRepository(): MetricRepository = MetricRepositoryImpl()


        // Uses the application context held by contextModule, not an Activity context.
        fun authClient(component: AppComponent): SignInClient {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                Identity.getSignInClient(appContext)
            }
        }

        // The idTokenBuilder is read only for supported. The IdTokenOptions actually set are built
        // directly and repeat the client id and the false filter flag, so changing the client id
        // means editing the checked literal and both later copies.
        fun googleSignInOptions(): SignInRequest {
            val builder = SignInRequest.builder()
            // Passes true to PasswordOptions, which googleSignInOptionsBasic leaves unset.
            builder.passwordOptions = SignInRequest.PasswordOptions(true)
            val idTokenBuilder = SignInRequest.IdTokenOptions.builder()
            idTokenBuilder.supported = true
            // checkNotEmpty throws if the literal is empty, before any options are built.
            Preconditions.checkNotEmpty("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            idTokenBuilder.serverClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            idTokenBuilder.filterByAuthorizedAccounts = false
            val supported = idTokenBuilder.supported
            builder.idTokenOptions = SignInRequest.IdTokenOptions(
                supported,
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", null,
                false, null, null, false
            )
            // Auto-select is off for this request; the basic request never sets it.
            builder.autoSelectEnabled = false
            return builder.build()
        }

        // Follows the same ID token steps as googleSignInOptions but sets no password options and
        // no auto-select, so keep the client id literals of both in step.
        fun googleSignInOptionsBasic(): SignInRequest {
            val builder = SignInRequest.builder()
            val idTokenBuilder = SignInRequest.IdTokenOptions.builder()
            idTokenBuilder.supported = true
            Preconditions.checkNotEmpty("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            idTokenBuilder.serverClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            idTokenBuilder.filterByAuthorizedAccounts = false
            val supported = idTokenBuilder.supported
            builder.idTokenOptions = SignInRequest.IdTokenOptions(
                supported,
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", null,
                false, null, null, false
            )
            return builder.build()
        }

        // Uses its own RestClient for AuthApi and the cached user and string repositories.
        fun profileRepository(component: AppComponent): LoginRepository {
            return component.run {
                LoginRepositoryImpl(
                    createRetrofit().create(AuthApi::class.java),
                    userRepository.get(),
                    resourceRepository.get()
                )
            }
        }
        // Wraps the application context, so strings resolve with the app's resources and not those
        // of any one Activity.
        fun resourceRepository(component: AppComponent): StringResources {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                ContextStringResources(
                    context = appContext
                )
            }
        }
        // Note the argument order here: the user repository comes before the API, unlike
        // profileRepository.
        fun suggestionRepository(component: AppComponent): SuggestionRepository {
            return component.run {
                SuggestionRepositoryImpl(
                    userRepository.get(),
                    createRetrofit().create(DadataApi::class.java),
                    resourceRepository.get()
                )
            }
        }
        // The monitor receives the application context held by contextModule.
        fun netMonitorRepository(component: AppComponent): NetMonitorRepository {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                NetMonitorRepositoryImpl(context = appContext)
            }
        }
        // Needs only an API, built over a new RestClient.
        fun deepLinkRepository(component: AppComponent): DeepLinkRepository {
            return component.run {
                DeepLinkRepositoryImpl(
                    createRetrofit().create(DeepLinkApi::class.java)
                )
            }
        }
        // The first database.get() may build and open the database; the later calls return the
        // cached instance. Each DAO goes to a parameter whose name differs from its own (chatDao
        // to vacancyStore, userDao to employerRepository and so on), so check each pairing against
        // VacancyRepositoryImpl when changing it.
        fun vacancyRepository(component: AppComponent): VacancyRepository {
            return component.run {
                val chatDao = database.get().chatDao()
                z_2.o(chatDao)
                val userDao = database.get().userDao()
                z_2.o(userDao)
                val messageDao = database.get().messageDao()
                z_2.o(messageDao)
                // The API is created between DAO reads, over a RestClient of its own.
                val vacancyApi = createRetrofit().create(VacancyApi::class.java)
                val fileDao = database.get().fileDao()
                z_2.o(fileDao)
                val resources = resourceRepository.get()
                val offerDao = database.get().offerDao()
                z_2.o(offerDao)
                val profileDao = database.get().profileDao()
                z_2.o(profileDao)
                val notificationDao = database.get().notificationDao()
                z_2.o(notificationDao)
                VacancyRepositoryImpl(
                    vacancyStore = chatDao,
                    employerRepository = userDao,
                    userProfileRepository = messageDao,
                    vacancyApi = vacancyApi,
                    vacancyEmployerRepository = fileDao,
                    stringResolver = resources,
                    reviewRepository = offerDao,
                    metroRepository = profileDao,
                    vacancyMetroLinkRepository = notificationDao,
                )
            }
        }
        // A new StateStoreImpl; the DoubleCheck at id 12 makes it the one shared store.
        fun stateStore(): StateStore {
            return StateStoreImpl()
        }



        // The factory gets the application context and a UserApi over a new RestClient.
        fun uploadRequestFactory(component: AppComponent): UploadRequestFactory {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                UploadRequestFactoryImpl(
                    context = appContext,
                    userApi = createRetrofit().create(UserApi::class.java)
                )
            }
        }
        // Created from the application context; the provider at id 13 keeps one instance.
        fun phoneNumberUtil(component: AppComponent): PhoneNumberUtil {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                PhoneNumberUtil.createInstance(appContext)
            }
        }

        // Builds the Room database by hand: a configuration, a reflective load of the generated
        // AppDb_Impl, then init. Any failure in loading or constructing the class surfaces as a
        // RuntimeException from this provider's first get().
        fun database(component: AppComponent): AppDb {
            return component.run {
                val appContext = contextModule.context
                z_2.o(appContext)
                // The name must be non-blank. The same literal "BrameTra" is passed to the
                // configuration below, so change both together.
                if ("BrameTra".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                    )
                }
                // All of these start empty, so no callbacks, type converters, auto-migration specs
                // or migrations are registered.
                val callbacks = ArrayList<Any?>()
                val typeConverters = ArrayList<Any?>()
                val autoMigrationSpecs = ArrayList<Any?>()
                val migrationContainer = RoomDatabase.MigrationContainer()
                val migrationNotRequiredFrom = LinkedHashSet<Int>()
                // The same IO executor is passed twice below, as the query executor and the
                // transaction executor.
                val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
                val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
                val writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                // Write-ahead logging only when the device is not low on memory
                val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                // A null ActivityManager also leads to TRUNCATE, the same result as a low-RAM
                // device.
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                    writeAheadLogging
                } else {
                    RoomDatabase.JournalMode.TRUNCATE
                }
                val configuration = DatabaseConfiguration(
                    appContext, "BrameTra", openHelperFactory, migrationContainer, callbacks,
                    journalMode, ioExecutor, ioExecutor, false, true, migrationNotRequiredFrom,
                    typeConverters, autoMigrationSpecs
                )

                // The generated implementation is looked up by name next to AppDb
                val fullPackage = AppDb::class.java.getPackage()!!.name
                // The implementation class is found by name. For the top-level AppDb in package
                // ru.brametra.android.web.db, the canonical name
                // "ru.brametra.android.web.db.AppDb" is cut to "AppDb", and
                // "ru.brametra.android.web.db.AppDb_Impl" is loaded. A nested Outer.Inner would
                // become "Outer_Inner_Impl". In the default package the name is used as is.
                var canonicalName = AppDb::class.java.canonicalName!!
                if (fullPackage.length != 0) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val implName = canonicalName.replace('.', '_') + "_Impl"
                // The class is loaded with initialization and built through its no-argument
                // constructor. Only the three exceptions below are wrapped; anything else, such as
                // a missing constructor, propagates as thrown.
                val instance: Any = try {
                    val implClass = Class.forName(
                        if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                        true,
                        AppDb::class.java.classLoader
                    )
                    implClass.getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "Cannot find implementation for " + AppDb::class.java.canonicalName + ". " +
                            implName + " does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + AppDb::class.java.canonicalName)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + AppDb::class.java.canonicalName)
                }
                // This cast throws ClassCastException if the loaded class is not a RoomDatabase.
                val db = instance as RoomDatabase
                // Room's init opens the helper, checks the (empty) auto-migration specs and type
                // converters, sets write-ahead logging to the journal mode chosen above, and takes
                // the query executor and, wrapped in its TransactionExecutor, the transaction one.
                db.init(configuration)
                // The same object, now initialised, is returned as AppDb for the DAO getters used
                // in vacancyRepository.
                db as AppDb
            }
        }
    }
}
