// An R8-outlined helper that landed in this package: i(text) = new StringBuilder(text), as Room's
// generated relation queries start their SQL.
package androidx.datastore.preferences.protobuf;

public final class t_2 {
    public static StringBuilder i(String text) { return new StringBuilder(text); }
}
