// An R8-merged class of statics: L = the restore screen's e-mail check.
package u7;

public final class b_2 {
    /** The restore form's e-mail check (validation.EmailValidator's). */
    public static boolean L(String value) { return value != null && validation.EmailValidator.isValid(value); }
}
