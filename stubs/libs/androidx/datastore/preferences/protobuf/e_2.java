// Stand-in for an R8-merged helper class (unidentified) under the datastore protobuf package.
package androidx.datastore.preferences.protobuf;

public class e_2 {
    public static void i(Object value) {}
}
