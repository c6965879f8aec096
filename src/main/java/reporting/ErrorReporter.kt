package reporting

/** The name UserStatus reports unknown status codes through: Crashlytics. */
typealias ErrorReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
