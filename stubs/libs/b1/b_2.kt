// DataStore's ReplaceFileCorruptionHandler for preferences under its R8 name.
package b1

typealias b_2 = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
