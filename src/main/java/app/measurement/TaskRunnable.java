/*
 * Runs one of several deferred measurement jobs, chosen by an integer task type and applied to a
 * target and an argument whose runtime types depend on that type. Type 0 runs a delayed task off
 * the main thread and otherwise reposts itself. Type 1 performs the full start-up of an
 * AppMeasurementImpl: installing components, logging, resolving default consent, refreshing stored
 * app ids and queueing an upload, then marking the preferences ready. Types 2 to 5 queue a service
 * request, apply a consent change, send the current screen to a remote service, or append a
 * runnable to a container's pending list; any other type sets up a ServiceContainer's upload
 * components. Callers must pair each type with matching target and argument objects, because every
 * branch casts them without checking.
 */
package app.measurement;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.lc_2;
import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.common.internal.Preconditions;

import compat.ContextCompat;
import tasks.ServiceTask;
import util.Threads;
import wrappers.Skeleton;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Immutable once built; the same instance can be run again, and case 0 relies on this when it
 * posts itself back to an executor.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, 2, 3, 4 or 5; any other value runs the default
     * ServiceContainer set-up.
     */
    public final int taskType;
    /**
     * Cast per branch to HostComponent (0), InitParams (1), the j1_2 callback (2), Boolean (3),
     * ScreenInfo or null (4) or ServiceContainer (5); the default branch does not read it.
     */
    public final Object argument;
    /**
     * Cast per branch to DelayedTask (0), AppMeasurementImpl (1), AppMeasurementDynamiteService
     * (2), ConsentDispatcher (3), MeasurementService (4), Runnable (5) or ServiceContainer
     * (default).
     */
    public final Object target;

    /**
     * The parameter order is target, type, argument, which differs from the field order, so
     * callers must pass the object being acted on first.
     */
    public TaskRunnable(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // The type is never validated; an unknown value falls through to default and fails with a
        // ClassCastException unless target happens to be a ServiceContainer.
        switch (taskType) {
            case 0: {
                ((HostComponent) argument).ensureStarted();
                // On the main thread nothing runs here; the same runnable is posted to the host
                // executor and reaches this test again from a worker thread.
                if (!Threads.isMainThread()) {
                    // The tick count is read before it is cleared, so pending work is consumed
                    // once: with pendingTicks 3, hadTicks is true, the count becomes 0 and
                    // execute() runs a single time; with 0, nothing runs.
                    boolean hadTicks = ((DelayedTask) target).pendingTicks != 0L;
                    ((DelayedTask) target).pendingTicks = 0L;
                    if (hadTicks) {
                        ((DelayedTask) target).execute();
                    }
                } else {
                    ((HostComponent) argument).executor().post(this);
                }
                // ensureStarted() has already run on both paths, so the host is started whether
                // the task executes now or is reposted.
                return;
            }
            case 1: {
                // Start-up sequence for one AppMeasurementImpl; every later step reads the
                // components installed in the first few steps, so their order matters.
                AppMeasurementImpl impl = (AppMeasurementImpl) target;
                // Supplies the session timeout and an optional initData object; initData may be
                // null, and each later use of it checks for that.
                InitParams params = (InitParams) argument;
                TaskScheduler scheduler = impl.scheduler;
                // Thread checks run before any component is built, so a call from the wrong thread
                // fails before anything is changed.
                AppMeasurementImpl.requireInitialized(scheduler);
                scheduler.checkThread();
                // The batcher is created and set up before being stored on impl, so impl.batcher
                // never holds a batcher whose setUp() has not run.
                EventBatcher eventBatcher = new EventBatcher(impl);
                AppMeasurementImpl appComponent = eventBatcher.impl;
                appComponent.ensureCreated();
                eventBatcher.setUp();
                impl.batcher = eventBatcher;
                // The configured timeout goes into the new SessionState together with a cleared
                // last-event time and key, before initialize() runs.
                long sessionTimeout = params.sessionTimeout;
                SessionState session = new SessionState(impl);
                AppMeasurementImpl appComponent2 = session.impl;
                appComponent2.ensureCreated();
                session.lastEventTime = 0L;
                session.sessionKey = null;
                session.timeoutMs = sessionTimeout;
                session.initialize();
                impl.session = session;
                ConfigLoader configLoader = new ConfigLoader(impl);
                configLoader.initialize();
                impl.configLoader = configLoader;
                MeasurementService service = new MeasurementService(impl);
                service.initialize();
                impl.service = service;
                // The same three-step pattern is used for utils, prefs and session: it throws if
                // the component is already initialized, otherwise it runs its start hook,
                // increments impl.pendingComponents and sets the flag, so running case 1 twice on
                // one impl throws here.
                MeasurementUtils utils = impl.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInit();
                utils.impl.pendingComponents.incrementAndGet();
                utils.initialized = true;
                PreferenceStore prefsInit = impl.prefs;
                if (prefsInit.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefsInit.load();
                prefsInit.impl.pendingComponents.incrementAndGet();
                prefsInit.initialized = true;
                // Reads impl.session, which is the SessionState installed a few lines above, so it
                // is the new instance that gets started.
                SessionState sessionState = impl.session;
                if (sessionState.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                sessionState.onStart();
                sessionState.impl.pendingComponents.incrementAndGet();
                sessionState.initialized = true;
                Logger logger = impl.logger;
                AppMeasurementImpl.requireInitialized(logger);
                InitLogger initLog = logger.initLog;
                initLog.logValue(102001L, "App measurement initialized, version");
                AppMeasurementImpl.requireInitialized(logger);
                initLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // The session id is fetched once and reused in the debug-mode hint below.
                String sessionId = session.getSessionId();
                // The debug-mode hints are logged only when no app id override is set.
                if (TextUtils.isEmpty(impl.appIdOverride)) {
                    AppConfig config2 = impl.config;
                    // isDebugSafe decides which hint appears: the one for disabling fast debug
                    // logging, or the one for enabling it, which includes the current session id.
                    if (utils.isDebugSafe(sessionId, config2.debugKey)) {
                        AppMeasurementImpl.requireInitialized(logger);
                        initLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppMeasurementImpl.requireInitialized(logger);
                        initLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + sessionId);
                    }
                }
                AppMeasurementImpl.requireInitialized(logger);
                logger.debugLog.log("Debug-level message logging enabled");
                // Compares the expected component count with the counter that the init blocks
                // above incremented; for example, expected 4 with 3 counted logs both numbers as a
                // warning, and start-up continues.
                int expected = impl.expectedComponents;
                AtomicInteger pendingComponents = impl.pendingComponents;
                if (expected != pendingComponents.get()) {
                    AppMeasurementImpl.requireInitialized(logger);
                    Integer expectedBoxed = impl.expectedComponents;
                    Integer pendingBoxed = pendingComponents.get();
                    logger.warnLog.logTwoValues(expectedBoxed, pendingBoxed, "Not all components initialized");
                }
                // Set before the consent, trigger and upload steps, so code reached from them sees
                // the impl as started.
                impl.started = true;
                com.google.android.gms.internal.measurement.r1_2 initData = params.initData;
                TaskScheduler scheduler2 = impl.scheduler;
                AppMeasurementImpl.requireInitialized(scheduler2);
                scheduler2.checkThread();
                lc_2.a();
                MeasurementUtils utils2 = impl.utils;
                AppConfig config3 = impl.config;
                // The trigger receiver is registered only when the flag is on and triggerCount()
                // is exactly 1; any other count skips registration.
                boolean triggersEnabled = config3.getBoolean(null, FlagKeys.TRIGGERS_ENABLED);
                if (triggersEnabled) {
                    AppMeasurementImpl.requireNonNull(utils2);
                    utils2.checkThread();
                    long count = utils2.triggerCount();
                    if (count == 1L) {
                        utils2.checkThread();
                        IntentFilter trigger_uris_available = new IntentFilter();
                        trigger_uris_available.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppMeasurementImpl impl2 = utils2.impl;
                        TriggerReceiver triggerReceiver = new TriggerReceiver(impl2);
                        Context context = impl2.context;
                        // Chooses the receiver API by SDK level: the Api33 and Api26 helpers take
                        // an extra flags argument, and older releases call the four-argument
                        // registerReceiver.
                        int sdk = Build.VERSION.SDK_INT;
                        // the receiver is registered as exported (flag 2)
                        if (sdk >= 33) {
                            ContextCompat.Api33Impl.registerReceiver(context, triggerReceiver, trigger_uris_available, null, null, 2);
                        } else if (sdk >= 26) {
                            ContextCompat.Api26Impl.registerReceiver(context, triggerReceiver, trigger_uris_available, null, null, 2);
                        } else {
                            context.registerReceiver(triggerReceiver, trigger_uris_available, null, null);
                        }
                        utils2.logger().debugLog.log("Registered app receiver");
                    }
                }
                PreferenceStore prefs = impl.prefs;
                AppMeasurementImpl.requireNonNull(prefs);
                // Stored consent settings are the fallback result and supply the source that
                // decides the second branch below.
                ConsentSettings settings = prefs.consentSettings();
                v9_2.a();
                ConsentSettings.Type analyticsType = ConsentSettings.Type.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = impl.startTime;
                ConsentDispatcher dispatcher = impl.consent;
                int source = settings.source;
                ConfigKey<Boolean> drConsent = FlagKeys.DEFAULT_CONSENT_STATUS;
                // The flag selects how the manifest defaults are read: as ConsentStatus values in
                // the first branch, or as nullable Booleans in the second.
                boolean drEnabled = config3.getBoolean(null, drConsent);
                ConsentSettings chosen;
                // Three outcomes are tried in order: manifest defaults at source -10 when any is
                // set and prefs accept -10; an empty settings object applied at once when an app
                // instance id exists and the stored source is one of the listed values; otherwise
                // settings parsed from the initData bundle at source 30.
                if (drEnabled) {
                    ConsentStatus adStatus = config3.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus anaStatus = config3.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                    // One set value is enough: ad storage UNINITIALIZED with analytics storage set
                    // still passes, provided shouldApply(-10) is true.
                    if ((adStatus != uninitialized || anaStatus != uninitialized)
                            && prefs.shouldApply(-10)) {
                        // Both types go into the map, even when one of them is UNINITIALIZED.
                        EnumMap map = new EnumMap(ConsentSettings.Type.class);
                        ConsentSettings.Type adType = ConsentSettings.Type.AD_STORAGE;
                        map.put(adType, adStatus);
                        map.put(analyticsType, anaStatus);
                        chosen = new ConsentSettings(map, -10);
                    } else if (!TextUtils.isEmpty(impl.session().getAppInstanceId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        AppMeasurementImpl.requireReady(dispatcher);
                        // The empty settings are applied here directly, and chosen is left null,
                        // so the later apply step uses the stored settings.
                        dispatcher.applyWithDelay(new ConsentSettings((Boolean) null, (Boolean) null, -10), startTime, false);
                        chosen = null;
                    } else {
                        Bundle manifestBundle;
                        // The conditions short-circuit, so chosen is assigned from the bundle only
                        // when the instance id is empty, initData and its bundle exist and prefs
                        // accept source 30; a parsed result with nothing set is then replaced by
                        // null.
                        if (!TextUtils.isEmpty(impl.session().getAppInstanceId()) || initData == null
                                || (manifestBundle = initData.g) == null || !prefs.shouldApply(30)
                                || !(chosen = ConsentSettings.fromBundle(30, manifestBundle)).hasAny()) {
                            chosen = null;
                        }
                    }
                } else {
                    // A null Boolean means the key is absent, so only keys that are present count
                    // as defaults.
                    Boolean adBool = config3.getNullableBoolean("google_analytics_default_allow_ad_storage");
                    Boolean anaBool = config3.getNullableBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adBool != null || anaBool != null)
                            && prefs.shouldApply(-10)) {
                        // Either Boolean may still be null here when only one of the two keys is
                        // present.
                        chosen = new ConsentSettings(adBool, anaBool, -10);
                    } else if (!TextUtils.isEmpty(impl.session().getAppInstanceId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        AppMeasurementImpl.requireReady(dispatcher);
                        dispatcher.applyWithDelay(new ConsentSettings((Boolean) null, (Boolean) null, -10), startTime, false);
                        chosen = null;
                    } else {
                        Bundle manifestBundle;
                        if (!TextUtils.isEmpty(impl.session().getAppInstanceId()) || initData == null
                                || (manifestBundle = initData.g) == null || !prefs.shouldApply(30)
                                || !(chosen = ConsentSettings.fromBundle(30, manifestBundle)).hasAny()) {
                            chosen = null;
                        }
                    }
                }
                ConsentSettings finalSettings;
                // A null choice keeps the stored settings and skips applyWithDelay; otherwise the
                // chosen settings are applied with the sync flag and become the defaults.
                if (chosen == null) {
                    finalSettings = settings;
                } else {
                    AppMeasurementImpl.requireReady(dispatcher);
                    boolean syncAdStorage = config3.getBoolean(null, FlagKeys.CONSENT_SYNC_FLAG);
                    dispatcher.applyWithDelay(chosen, startTime, syncAdStorage);
                    finalSettings = chosen;
                }
                AppMeasurementImpl.requireReady(dispatcher);
                // applyDefaults runs on every path, using either the stored or the newly chosen
                // settings.
                dispatcher.applyDefaults(finalSettings);
                prefs.checkThread();
                // Only the source of the stored DMA consent string is used; it decides below
                // whether source -10 or source 30 defaults may be applied.
                String stored =
                        prefs.sharedPrefs().getString("dma_consent_settings", null);
                int dmaSource =
                        ConsentPolicy.parse(stored).source;
                v9_2.a();
                Logger logger2 = impl.logger;
                // A break from this block means a manifest ad-user-data default was applied, which
                // skips the instance-id and bundle fallbacks further down.
                adUserDataDefaults: {
                    boolean drConsent2 = config3.getBoolean(null, drConsent);
                    if (drConsent2) {
                        // In the status-based branch the ad personalization default is only
                        // logged; nothing here applies it.
                        ConsentStatus adPersonalization = config3.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                        if (adPersonalization != uninitialized) {
                            AppMeasurementImpl.requireInitialized(logger2);
                            logger2.infoLog.logValue(
                                    adPersonalization,
                                    "Default ad personalization consent from Manifest");
                        }
                        ConsentStatus adUserData = config3.getConsentStatus(
                                "google_analytics_default_allow_ad_user_data", true);
                        // Applied only when the value is set and isAllowed(-10, dmaSource) permits
                        // source -10 over the stored DMA source.
                        if (adUserData != uninitialized && ConsentSettings.isAllowed(-10, dmaSource)) {
                            AppMeasurementImpl.requireReady(dispatcher);
                            EnumMap policyMap = new EnumMap(ConsentSettings.Type.class);
                            ConsentSettings.Type userDataType =
                                    ConsentSettings.Type.AD_USER_DATA;
                            policyMap.put(userDataType, adUserData);
                            // The policy holds only the AD_USER_DATA entry, tagged with source
                            // -10.
                            ConsentPolicy policy = new ConsentPolicy(policyMap, -10, null, null);
                            boolean syncAdPersonalization = config3.getBoolean(
                                    null, FlagKeys.CONSENT_SYNC_FLAG);
                            dispatcher.applyPolicy(policy, syncAdPersonalization);
                            break adUserDataDefaults;
                        }
                    } else {
                        Boolean adUserDataBool = config3.getNullableBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserDataBool != null && ConsentSettings.isAllowed(-10, dmaSource)) {
                            AppMeasurementImpl.requireReady(dispatcher);
                            ConsentPolicy policy = new ConsentPolicy(adUserDataBool, -10, null, null);
                            boolean syncAdPersonalizationConfig = config3.getBoolean(null, FlagKeys.CONSENT_SYNC_FLAG);
                            dispatcher.applyPolicy(policy, syncAdPersonalizationConfig);
                            break adUserDataDefaults;
                        }
                    }
                    // Reached when no manifest default was applied; with an app instance id and a
                    // stored DMA source of 0 or 30, an empty policy at source -10 is applied
                    // instead.
                    if (!TextUtils.isEmpty(impl.session().getAppInstanceId()) && (dmaSource == 0 || dmaSource == 30)) {
                        AppMeasurementImpl.requireReady(dispatcher);
                        ConsentPolicy policy = new ConsentPolicy((Boolean) null, -10, (Boolean) null, (String) null);
                        boolean syncAdPersonalizationConfig = config3.getBoolean(null, FlagKeys.CONSENT_SYNC_FLAG);
                        dispatcher.applyPolicy(policy, syncAdPersonalizationConfig);
                    } else {
                        manifestPolicy: {
                            if (TextUtils.isEmpty(impl.session().getAppInstanceId()) && initData != null) {
                                Bundle manifestBundle = initData.g;
                                if (manifestBundle != null && ConsentSettings.isAllowed(30, dmaSource)) {
                                    ConsentPolicy manifest = ConsentPolicy.fromBundle(30, manifestBundle);
                                    // Scans the parsed statuses: with two entries that are both
                                    // UNINITIALIZED, the loop continues past each one until
                                    // hasNext() is false and the break skips applyPolicy; if the
                                    // second entry is anything else, the while test fails and
                                    // applyPolicy runs.
                                    Iterator<ConsentStatus> iterator = manifest.statuses.values().iterator();
                                    // applied only when at least one status is set
                                    do {
                                        if (!iterator.hasNext()) {
                                            break manifestPolicy;
                                        }
                                    } while (iterator.next() == uninitialized);
                                    AppMeasurementImpl.requireReady(dispatcher);
                                    dispatcher.applyPolicy(manifest, config3.getBoolean(null, FlagKeys.CONSENT_SYNC_FLAG));
                                }
                            }
                        }
                        // Runs whether or not the bundle policy above was applied, and under the
                        // same empty-instance-id and non-null initData conditions.
                        if (TextUtils.isEmpty(impl.session().getAppInstanceId()) && initData != null) {
                            Bundle manifestBundle = initData.g;
                            // The allow_personalized_ads property is set from the bundle only when
                            // prefs hold no personalized-ads value yet.
                            if (manifestBundle != null && prefs.personalizedAdsSetting.get() == null) {
                                Boolean allowAds = ConsentPolicy.adPersonalization(manifestBundle);
                                if (allowAds != null) {
                                    AppMeasurementImpl.requireReady(dispatcher);
                                    // Boolean.toString gives "true" or "false", which is stored as
                                    // the user property value.
                                    String allowAdsValue = allowAds.toString();
                                    dispatcher.setUserProperty(initData.e, "allow_personalized_ads", allowAdsValue, false);
                                }
                            }
                        }
                    }
                }
                // TCF handling is on unless the key is explicitly false; an absent key (null)
                // enables it.
                Boolean tcfEnabled = config3.getNullableBoolean("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                    AppMeasurementImpl.requireInitialized(logger2);
                    logger2.debugLog.log("TCF client enabled.");
                    AppMeasurementImpl.requireReady(dispatcher);
                    dispatcher.checkThread();
                    dispatcher.logger().debugLog.log("Register tcfPrefChangeListener.");
                    // Both listener objects are created only on first use and reused later, so
                    // repeated start-ups do not replace them.
                    if (dispatcher.prefListener == null) {
                        AppMeasurementImpl dispatcherImpl2 = dispatcher.impl;
                        dispatcher.prefListenerImpl =
                                new ConsentListener(dispatcher, dispatcherImpl2, 1);
                        dispatcher.prefListener =
                                new com.google.android.gms.internal.measurement.b6_2(1, dispatcher);
                    }
                    PreferenceStore prefs3 = dispatcher.prefs();
                    SharedPreferences sharedPref = prefs3.defaultSharedPrefs();
                    // The listener is registered on the default shared preferences, not on the
                    // measurement preferences used elsewhere in this method.
                    sharedPref.registerOnSharedPreferenceChangeListener(dispatcher.prefListener);
                    AppMeasurementImpl.requireReady(dispatcher);
                    dispatcher.refresh();
                }
                // The first-open time is written only when the stored value is 0, using
                // impl.startTime.
                FirstOpenStore firstOpen = prefs.firstOpen;
                long firstOpenValue = firstOpen.getValue();
                long firstOpenStart = startTime;
                if (firstOpenValue == 0L) {
                    AppMeasurementImpl.requireInitialized(logger2);
                    logger2.infoLog.logValue(firstOpenStart, "Persisting first open");
                    firstOpen.setValue(startTime);
                }
                AppMeasurementImpl.requireReady(dispatcher);
                ConsentChecker checker = dispatcher.checker;
                // The pending clear value is reset only when the checker reports both ready and
                // enabled.
                if (checker.isReady() && checker.isEnabled()) {
                    PreferenceStore prefs4 = checker.owner.prefs;
                    AppMeasurementImpl.requireNonNull(prefs4);
                    prefs4.pendingClear.set(null);
                }
                // A break out of this block skips only collection start and upload queueing; the
                // trigger worker and the ready flag below still run.
                startup: {
                    boolean runnable = impl.isRunnable();
                    // When the impl is not runnable, the warnings are logged only if collection is
                    // enabled; with collection disabled this path logs nothing.
                    if (!runnable) {
                        boolean collectionEnabled = impl.isCollectionEnabled();
                        if (collectionEnabled) {
                            AppMeasurementImpl.requireNonNull(utils2);
                            boolean internetPerm = utils2.hasPermission("android.permission.INTERNET");
                            if (!internetPerm) {
                                AppMeasurementImpl.requireInitialized(logger2);
                                logger2.warnLog.log("App is missing INTERNET permission");
                            }
                            boolean networkStatePerm = utils2.hasPermission("android.permission.ACCESS_NETWORK_STATE");
                            if (!networkStatePerm) {
                                AppMeasurementImpl.requireInitialized(logger2);
                                logger2.warnLog.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context appContext = impl.context;
                            // Receiver and service registration are checked only when the Skeleton
                            // for the context is not valid and the config is not managed.
                            if (!Skeleton.of(appContext).isValid() && !config3.isManaged()) {
                                boolean receiverRegistered = MeasurementUtils.isReceiverRegistered(appContext);
                                if (!receiverRegistered) {
                                    AppMeasurementImpl.requireInitialized(logger2);
                                    logger2.warnLog.log("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceRegistered = MeasurementUtils.isServiceRegistered(appContext);
                                if (!serviceRegistered) {
                                    AppMeasurementImpl.requireInitialized(logger2);
                                    logger2.warnLog.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppMeasurementImpl.requireInitialized(logger2);
                            // Logged on every not-runnable path with collection enabled, whatever
                            // the permission and registration checks found.
                            logger2.warnLog.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noAppId = TextUtils.isEmpty(impl.session().getAppInstanceId());
                        RemoteConfigStore cachedId = prefs.cachedId;
                        // A break from this block skips comparing and storing the app ids when
                        // neither the instance id nor the session app id is set.
                        appIdCheck: {
                            if (noAppId) {
                                SessionState sessionCheck = impl.session();
                                sessionCheck.prepare();
                                if (TextUtils.isEmpty(sessionCheck.appId)) {
                                    break appIdCheck;
                                }
                            }
                            impl.applyConfig();
                            String sessionApp = impl.session().getAppInstanceId();
                            prefs.checkThread();
                            String storedGmp = prefs.sharedPrefs().getString("gmp_app_id", null);
                            SessionState sessionCheck2 = impl.session();
                            sessionCheck2.prepare();
                            String sessionApp2 = sessionCheck2.appId;
                            prefs.checkThread();
                            String storedAdmob = prefs.sharedPrefs().getString("admob_app_id", null);
                            // Compares the current instance id and session app id with the values
                            // stored on the previous start; when it reports a change, the
                            // preferences are reset.
                            boolean changed = MeasurementUtils.appIdChanged(sessionApp, storedGmp, sessionApp2, storedAdmob);
                            if (changed) {
                                AppMeasurementImpl.requireInitialized(logger2);
                                logger2.initLog.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkThread();
                                prefs.checkThread();
                                SharedPreferences sharedPref = prefs.sharedPrefs();
                                // The flag is read with a default of true only when the key
                                // exists, so an absent key stays absent after the clear; a stored
                                // false is read as false and written back as false.
                                boolean hasMeasurementFlag = sharedPref.contains("measurement_enabled");
                                Boolean measurementFlag = null;
                                if (hasMeasurementFlag) {
                                    SharedPreferences sharedPref2 = prefs.sharedPrefs();
                                    boolean defaultTrue = sharedPref2.getBoolean("measurement_enabled", true);
                                    measurementFlag = defaultTrue;
                                }
                                SharedPreferences sharedPref3 = prefs.sharedPrefs();
                                SharedPreferences.Editor editor = sharedPref3.edit();
                                // clear() and the restore are applied through two separate
                                // editors, so the restore is written after the clear.
                                editor.clear();
                                editor.apply();
                                // the measurement_enabled flag survives the reset
                                if (measurementFlag != null) {
                                    prefs.checkThread();
                                    SharedPreferences sharedPref4 = prefs.sharedPrefs();
                                    SharedPreferences.Editor editorWrite = sharedPref4.edit();
                                    editorWrite.putBoolean("measurement_enabled", measurementFlag.booleanValue());
                                    editorWrite.apply();
                                }
                                // After the prefs reset, analytics data is reset, the service is
                                // stopped and restarted, first open is set to startTime even if it
                                // was non-zero, and the cached id is cleared.
                                impl.analytics().reset();
                                impl.service.stop();
                                impl.service.restart();
                                firstOpen.setValue(startTime);
                                cachedId.set(null);
                            }
                            // The current ids are always written after the comparison, so the next
                            // start compares against these values.
                            String currentApp = impl.session().getAppInstanceId();
                            prefs.checkThread();
                            SharedPreferences sharedPref5 = prefs.sharedPrefs();
                            SharedPreferences.Editor editorWrite2 = sharedPref5.edit();
                            editorWrite2.putString("gmp_app_id", currentApp);
                            editorWrite2.apply();
                            SessionState sessionState2 = impl.session();
                            sessionState2.prepare();
                            String currentAppId = sessionState2.appId;
                            prefs.checkThread();
                            SharedPreferences sharedPref6 = prefs.sharedPrefs();
                            SharedPreferences.Editor editorWrite3 = sharedPref6.edit();
                            editorWrite3.putString("admob_app_id", currentAppId);
                            editorWrite3.apply();
                        }
                        // Without analytics-storage consent in the current settings, the cached id
                        // is cleared, and the dispatcher then receives null.
                        ConsentSettings currentSettings = prefs.consentSettings();
                        boolean hasAnalyticsConsent = currentSettings.hasType(analyticsType);
                        if (!hasAnalyticsConsent) {
                            cachedId.set(null);
                        }
                        AppMeasurementImpl.requireReady(dispatcher);
                        String cachedValue = cachedId.get();
                        dispatcher.setRemoteConfig(cachedValue);
                        AppMeasurementImpl.requireNonNull(utils2);
                        // Only checks whether the class named in the string can be loaded; when it
                        // is missing and feature rollouts are stored, an error is logged and the
                        // rollouts are cleared.
                        try {
                            Context utilsCtx = utils2.impl.context;
                            ClassLoader cl = utilsCtx.getClassLoader();
                            cl.loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException cnfe) {
                            RemoteConfigStore rollouts = prefs.featureRollouts;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                AppMeasurementImpl.requireInitialized(logger2);
                                logger2.errorLog.log("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }

                        // Same test as the appIdCheck block: without any id, collection and upload
                        // are skipped.
                        if (TextUtils.isEmpty(impl.session().getAppInstanceId())) {
                            SessionState sessionCheck3 = impl.session();
                            sessionCheck3.prepare();
                            if (TextUtils.isEmpty(sessionCheck3.appId)) {
                                break startup;
                            }
                        }
                        boolean enabled = impl.isCollectionEnabled();
                        SharedPreferences legacy = prefs.legacyPrefs;
                        // The deferred flag is written only when legacy prefs are missing or lack
                        // the key and collection is not explicitly deactivated; with collection
                        // enabled, for example, setDeferred(false) is called.
                        if (legacy == null || !legacy.contains("deferred_analytics_collection")) {
                            Boolean deact =
                                    config3.getNullableBoolean("firebase_analytics_collection_deactivated");
                            if (deact == null || !deact) {
                                prefs.setDeferred(!enabled);
                            }
                        }
                        if (enabled) {
                            AppMeasurementImpl.requireReady(dispatcher);
                            dispatcher.startCollection();
                        }
                        CollectionController controller = impl.controller;
                        AppMeasurementImpl.requireReady(controller);
                        // The tick gate and the current-screen reference are reset before the
                        // first upload task is queued.
                        controller.tickGate.reset();
                        impl.service().setCurrentScreenRef(new AtomicReference<>());
                        MeasurementService serviceUpload = impl.service();
                        Bundle storedBundle = prefs.bundleStore.get();
                        // checkThread, prepare and buildRequestInfo(false) run in this order
                        // before a type-5 ServiceTask carrying the stored bundle is enqueued.
                        serviceUpload.checkThread();
                        serviceUpload.prepare();
                        RequestInfo requestInfo =
                                serviceUpload.buildRequestInfo(false);
                        ServiceTask uploadTask =
                                new ServiceTask(5, serviceUpload, requestInfo, storedBundle);
                        serviceUpload.enqueue(uploadTask);
                    }
                }

                // Runs even when the startup block was left early; a worker thread is started only
                // for a trigger count of exactly 1.
                lc_2.a();
                boolean triggers2 = config3.getBoolean(null, FlagKeys.TRIGGERS_ENABLED);
                if (triggers2) {
                    AppMeasurementImpl.requireNonNull(utils2);
                    utils2.checkThread();
                    long count2 = utils2.triggerCount();
                    if (count2 == 1L) {
                        AppMeasurementImpl.requireReady(dispatcher);
                        TriggerWorker worker = new TriggerWorker(dispatcher, 0);
                        Thread thread = new Thread(worker);
                        thread.start();
                    }
                }

                // Set last, so ready becomes true only when every earlier step of case 1 completed
                // without throwing.
                prefs.ready.set(true);
                return;
            }
            case 2: {
                // Uses the same request-building steps as the upload in case 1, but queues a
                // type-4 ServiceTask carrying the caller's callback.
                MeasurementService service = ((AppMeasurementDynamiteService) target).a.service();
                com.google.android.gms.internal.measurement.j1_2 callback =
                        (com.google.android.gms.internal.measurement.j1_2) argument;
                service.checkThread();
                service.prepare();
                RequestInfo requestInfo = service.buildRequestInfo(false);
                service.enqueue(new ServiceTask(4, service, requestInfo, callback));
                return;
            }
            case 3: {
                ConsentDispatcher consentDispatcher = (ConsentDispatcher) target;
                // The Boolean argument is passed through unchecked, and the second argument is
                // always true.
                consentDispatcher.applyChange((Boolean) argument, true);
                return;
            }
            case 4: {
                MeasurementService writeToStorageTask = (MeasurementService) target;
                RemoteService remote = writeToStorageTask.remote;
                // With no remote connection the screen is not sent, and clearScreen() is not
                // called.
                if (remote == null) {
                    Logger logger = writeToStorageTask.logger();
                    logger.warnLog.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) argument;
                        // A null screen is sent as id 0 with null class and name, together with
                        // the package name.
                        if (screen == null) {
                            AppMeasurementImpl categoryAndTask = writeToStorageTask.impl;
                            Context ctx = categoryAndTask.context;
                            String pkg = ctx.getPackageName();
                            remote.sendScreen(0L, null, null, pkg);
                        } else {
                            long screenId = screen.screenId;
                            String screenClass = screen.screenClass;
                            String screenName = screen.screenName;
                            AppMeasurementImpl categoryAndTask = writeToStorageTask.impl;
                            Context ctx = categoryAndTask.context;
                            String pkg = ctx.getPackageName();
                            remote.sendScreen(screenId, screenClass, screenName, pkg);
                        }
                        // Cleared only after a successful send; a RemoteException skips this and
                        // logs the failure instead.
                        writeToStorageTask.clearScreen();
                    } catch (RemoteException e) {
                        Logger logger = writeToStorageTask.logger();
                        logger.warnLog.logValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 5: {
                // Built by the two-argument constructor: the container is the argument and the
                // runnable is the target.
                ServiceContainer container = (ServiceContainer) argument;
                // Services are started before the thread check and the queueing, so the pending
                // list is flushed against started services.
                container.startServices();
                Runnable task = (Runnable) target;
                container.executor().checkThread();
                ArrayList pendingList = container.pending;
                // The pending list is created lazily; flushPending() runs after every append.
                if (pendingList == null) {
                    pendingList = new ArrayList();
                    container.pending = pendingList;
                }
                container.pending.add(task);
                container.flushPending();
                return;
            }
            default: {
                // Sets up the container's upload components; each one is initialized before being
                // stored, except UploadScheduler, which is stored without an initialize call.
                ServiceContainer container = (ServiceContainer) target;
                container.executor().checkThread();
                UploadCallback callback = new UploadCallback(container);
                container.uploadCallback = callback;
                ClientRegistry clients = new ClientRegistry(container);
                clients.initialize();
                container.clients = clients;
                AppConfig config = container.config();
                EventLogger eventLogger = container.eventLogger;
                Preconditions.checkNotNull(eventLogger);
                config.eventLogger = eventLogger;
                EventStore store = new EventStore(container);
                store.initialize();
                container.store = store;
                ReceiverRegistry uploadHelper = new ReceiverRegistry(container);
                uploadHelper.initialize();
                container.uploadHelper = uploadHelper;
                ConnectionMonitor connectionMonitor = new ConnectionMonitor(container);
                connectionMonitor.initialize();
                container.connectionMonitor = connectionMonitor;
                UploadManager uploadManager2 = new UploadManager(container);
                uploadManager2.initialize();
                container.uploadManager = uploadManager2;
                UploadScheduler uploader = new UploadScheduler(container);
                container.uploader = uploader;
                // Warns with both counts when they differ, for example 5 expected and 4 ready;
                // set-up still continues and marks uploads ready.
                if (container.expectedUploads != container.readyUploads) {
                    Logger logger = container.logger();
                    Integer uploadsExpected = container.expectedUploads;
                    Integer uploadsReady = container.readyUploads;
                    logger.warnLog.logTwoValues(uploadsExpected, uploadsReady, "Not all upload components initialized");
                }
                container.uploadReady = true;
                container.executor().checkThread();
                ClientRegistry clientRegistry = container.clients;
                ServiceContainer.requireInitialized(clientRegistry);
                // Clients are synced before the trigger table is cleaned, and both steps run after
                // uploadReady is set.
                clientRegistry.syncClients();
                ClientRegistry clientRegistry2 = container.clients;
                ServiceContainer.requireInitialized(clientRegistry2);
                clientRegistry2.checkThread();
                clientRegistry2.prepare();
                boolean hasTriggerTable = clientRegistry2.hasTriggerTable();
                if (hasTriggerTable) {
                    ConfigKey<Long> staleThreshold = FlagKeys.STALE_TRIGGER_AGE;
                    Long threshold = staleThreshold.get(null);
                    long thresholdMs = threshold.longValue();
                    // A threshold of 0 turns the cleanup off.
                    boolean nonZeroThreshold = thresholdMs != 0L;
                    if (nonZeroThreshold) {
                        SQLiteDatabase triggerDb2 = clientRegistry2.openDatabase();
                        long timestampMs3 = System.currentTimeMillis();
                        String table3 = "trigger_uris";
                        // Deletes rows whose timestamp differs from now by more than the threshold
                        // in either direction: with now 10,000 and threshold 3,000, a row at 6,000
                        // (difference 4,000) is deleted, a row at 8,000 (difference 2,000) is
                        // kept, and a row at 14,000 is also deleted.
                        String deleteSql3 = "abs(timestamp_millis - ?) > cast(? as integer)";
                        String currentMillis3 = String.valueOf(timestampMs3);
                        String thresholdValue3 = String.valueOf(staleThreshold.get(null));
                        String[] args3 = new String[]{currentMillis3, thresholdValue3};
                        int rowsDeleted2 = triggerDb2.delete(table3, deleteSql3, args3);
                        if (rowsDeleted2 > 0) {
                            Logger logger7 = clientRegistry2.logger();
                            Integer deletedCount = rowsDeleted2;
                            logger7.infoLog.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // Unlike case 1, the first-open value is seeded from the current wall-clock time,
                // and only when the stored value is 0.
                long firstOpenValue = container.store.firstOpen.getValue();
                boolean shouldSeedFirstOpen = firstOpenValue == 0L;
                if (shouldSeedFirstOpen) {
                    FirstOpenStore firstOpen4 = container.store.firstOpen;
                    long firstOpen3 = System.currentTimeMillis();
                    firstOpen4.setValue(firstOpen3);
                }

                // Runs last, after all components exist and the cleanup and first-open steps are
                // done.
                container.finishUpload();
                return;
            }
        }
    }

    /**
     * Fixes the type to 5 and stores the container and task in the slots that case 5 casts them
     * from.
     */
    public TaskRunnable(ServiceContainer container, Runnable task) {
        this.taskType = 5;
        this.argument = container;
        this.target = task;
    }
}
