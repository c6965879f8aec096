// findNavController's R8 form for the register-first dialog; the Bones library's skeleton binding adapters under their R8 names (S..Z), as item_vacancy_preview's
// binding calls them; the stand-ins are app.skeleton.SkeletonAdapters. The class also holds
// the restore screen's e-mail check (L).
package u7;

import android.view.ViewGroup;

import app.skeleton.SkeletonAdapters;

public final class b_2 {
    /** findNavController(fragment) under this R8 name; i(id, args) = navigate(id, args). */
    public static NavHandle C(androidx.fragment.app.Fragment fragment) {
        return new NavHandle(androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
    }

    public static final class NavHandle {
        private final androidx.navigation.NavController controller;

        NavHandle(androidx.navigation.NavController controller) { this.controller = controller; }

        public void i(int destination, android.os.Bundle args) { controller.navigate(destination, args); }
    }

    /** The restore form's e-mail check (validation.EmailValidator's). */
    public static boolean L(String value) { return value != null && validation.EmailValidator.isValid(value); }

    public static void S(ViewGroup view, Boolean value) { SkeletonAdapters.setSkeletonAllowSavedState(view, value); }
    public static void T(ViewGroup view, Integer color) { SkeletonAdapters.setSkeletonBoneColor(view, color); }
    public static void U(ViewGroup view, Float radius) { SkeletonAdapters.setSkeletonBoneCornerRadius(view, radius); }
    public static void V(ViewGroup view, Float thickness) { SkeletonAdapters.setSkeletonBoneMaxThickness(view, thickness); }
    public static void W(ViewGroup view, Boolean value) { SkeletonAdapters.setSkeletonDissectLargeBones(view, value); }
    public static void X(ViewGroup view, Boolean value) { SkeletonAdapters.setSkeletonEnabled(view, value); }
    public static void Y(ViewGroup view, Boolean value) { SkeletonAdapters.setSkeletonUseStateTransition(view, value); }
    public static void Z(ViewGroup view, Long duration) { SkeletonAdapters.setSkeletonTransitionDuration(view, duration); }
}
