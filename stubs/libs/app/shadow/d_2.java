// ShadowDrawable's companion under its R8 name, as item_vacancy_preview's binding reads it:
// g = the pending actions run before a skeleton is shown.
package app.shadow;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 {
    public static final LinkedList<Function0<Unit>> g = ShadowDrawable.Companion.getPendingActions();
}
