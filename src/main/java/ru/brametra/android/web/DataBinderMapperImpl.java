/*
 * Chooses which binding class to build for an inflated layout. The static layoutIds table turns a
 * layout resource id into a case number from 1 to 20, and b() checks the root view's tag against
 * the one string expected for that case before it constructs the binding; an unexpected tag
 * throws. tagLayoutIds maps the other way, from tag string to layout id, for getLayoutId, and
 * convertBrIdToString reads names from a fixed array by index. a() supplies two further mappers of
 * the same base type. Adding a layout means updating layoutIds, the switch in b() and tagLayoutIds
 * together.
 */
package ru.brametra.android.web;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import y0.c_2;
import y0.h_2;

import app.binding2.AuthFormBindingImpl;
import app.binding2.DialogBinding;
import app.binding2.IndicatorItemBinding;
import app.binding2.LineIndicatorBinding;
import app.binding2.ListBinding;
import app.binding2.LoginFormBinding;
import app.binding2.NoInternetBinding;
import app.binding2.ErrorScreenBinding;
import app.binding2.PhoneInputBindingImpl;
import app.binding2.ProfileFormBinding;
import app.binding2.RatingCardBinding;
import app.binding2.RegisterBinding;
import app.binding2.ResumeItemBinding;
import app.binding2.RestoreBinding;
import app.binding2.SplashBindingImpl;
import app.binding2.TermsEmailBinding;
import app.binding2.VacancyDetailsBinding;
import app.binding2.VerificationCodeBinding;
import app.binding2.WebScreenBinding;
import app.binding2.WebViewBindingImpl;

public class DataBinderMapperImpl extends c_2 {
    // Maps layout resource ids to the local case numbers used below.
    public static final SparseIntArray layoutIds = new SparseIntArray(20);
    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.dialog_disabled_permissions, 2);
        layoutIds.put(R.layout.dialog_register_first, 3);
        layoutIds.put(R.layout.fragment_browser, 4);
        layoutIds.put(R.layout.fragment_complete_profile, 5);
        layoutIds.put(R.layout.fragment_email, 6);
        layoutIds.put(R.layout.fragment_error, 7);
        layoutIds.put(R.layout.fragment_login, 8);
        layoutIds.put(R.layout.fragment_phone, 9);
        layoutIds.put(R.layout.fragment_register, 10);
        layoutIds.put(R.layout.fragment_splash, 11);
        layoutIds.put(R.layout.fragment_vacancy_details, 12);
        layoutIds.put(R.layout.fragment_vacancy_preview_list, 13);
        layoutIds.put(R.layout.fragment_verification, 14);
        layoutIds.put(R.layout.fragment_web, 15);
        layoutIds.put(R.layout.framgnet_restore, 16);
        layoutIds.put(R.layout.item_metro, 17);
        layoutIds.put(R.layout.item_review, 18);
        layoutIds.put(R.layout.item_selected_metro, 19);
        layoutIds.put(R.layout.item_vacancy_preview, 20);
    }
    @Override
    public final List<c_2> a() {
        // Builds a new list on every call, holding two separately created mapper instances in the
        // order they are added.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.eudycontreras.boneslibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final h_2 b(View view, int layoutId) {
        // Worked example: R.layout.fragment_login gives 8, case 8 sees the tag
        // "layout/fragment_login_0" and returns a LoginFormBinding. A layout id missing from
        // layoutIds gives 0, skips the tag check and the switch, and ends at return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null tag is rejected before any case runs, so even a known layout cannot be bound
            // from a view that has no tag.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own exact tag string and otherwise throws
            // IllegalArgumentException naming the received tag; every case ends in a return or a
            // throw, so control never falls into the next case.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new SplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_disabled_permissions_0".equals(tag)) {
                        return new DialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_disabled_permissions is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_register_first_0".equals(tag)) {
                        // This binding is assembled here from the mapped child views.
                        Object viewsWithIds = RegisterBinding.viewsWithIds;
                        // Indices 0 through 7 of the returned array are read, so it must hold at
                        // least eight entries. Each entry is cast to the view type expected at
                        // that slot, so a layout change that moves a view to another slot makes
                        // these casts throw ClassCastException.
                        Object[] bindings = h_2.W(view, 8, RegisterBinding.viewsWithIds);
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        ImageView firstImage = (ImageView) bindings[1];
                        Button firstButton = (Button) bindings[6];
                        View plainView = (View) bindings[5];
                        TextView secondText = (TextView) bindings[4];
                        TextView firstText = (TextView) bindings[3];
                        Button secondButton = (Button) bindings[7];
                        ImageView secondImage = (ImageView) bindings[2];
                        // Only the two buttons, the first image and the container are passed to
                        // the constructor; the other four views are cast but not passed on.
                        RegisterBinding binding = new RegisterBinding(view, firstButton, secondButton, firstImage, container);
                        // Sets all 64 bits of dirtyFlags before the container's tag is cleared and
                        // the binding is attached to the view; only then is the field narrowed to
                        // 1.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        // The binding is stored under the keyed tag R.id.dataBinding, which is
                        // kept apart from the plain tag that getTag() returns, so the "layout/..."
                        // string checked above is not overwritten.
                        view.setTag(R.id.dataBinding, binding);
                        // The write of 1 happens while holding the binding's own monitor, so other
                        // code that synchronizes on the same binding sees it; Z() is called only
                        // after this block ends.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.Z();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_register_first is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new WebViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_complete_profile_0".equals(tag)) {
                        return new ProfileFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_email_0".equals(tag)) {
                        return new TermsEmailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_error_0".equals(tag)) {
                        return new ErrorScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_phone_0".equals(tag)) {
                        return new PhoneInputBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new AuthFormBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new NoInternetBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_vacancy_details_0".equals(tag)) {
                        return new VacancyDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vacancy_details is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_vacancy_preview_list_0".equals(tag)) {
                        return new ListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vacancy_preview_list is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_verification_0".equals(tag)) {
                        return new VerificationCodeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new WebScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/framgnet_restore_0".equals(tag)) {
                        return new RestoreBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for framgnet_restore is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_metro_0".equals(tag)) {
                        return new IndicatorItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_metro is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_review_0".equals(tag)) {
                        return new RatingCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_selected_metro_0".equals(tag)) {
                        return new LineIndicatorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_selected_metro is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_vacancy_preview_0".equals(tag)) {
                        return new ResumeItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_vacancy_preview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds, since every matched case either
        // returns a binding or throws.
        return null;
    }

    @Override
    public final h_2 c(View[] views, int layoutId) {
        // An empty array yields null before any table lookup, so views[0] is read only when at
        // least one view is present.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked, and a null tag throws; c()
        // never builds a binding, because every path that does not throw ends in return null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Root tag -> layout id, for DataBindingUtil.bind on a view that has no binding yet.
    private static final java.util.HashMap<String, Integer> tagLayoutIds = new java.util.HashMap<String, Integer>(20);
    static {
        tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        tagLayoutIds.put("layout/dialog_disabled_permissions_0", R.layout.dialog_disabled_permissions);
        tagLayoutIds.put("layout/dialog_register_first_0", R.layout.dialog_register_first);
        tagLayoutIds.put("layout/fragment_browser_0", R.layout.fragment_browser);
        tagLayoutIds.put("layout/fragment_complete_profile_0", R.layout.fragment_complete_profile);
        tagLayoutIds.put("layout/fragment_email_0", R.layout.fragment_email);
        tagLayoutIds.put("layout/fragment_error_0", R.layout.fragment_error);
        tagLayoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
        tagLayoutIds.put("layout/fragment_phone_0", R.layout.fragment_phone);
        tagLayoutIds.put("layout/fragment_register_0", R.layout.fragment_register);
        tagLayoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
        tagLayoutIds.put("layout/fragment_vacancy_details_0", R.layout.fragment_vacancy_details);
        tagLayoutIds.put("layout/fragment_vacancy_preview_list_0", R.layout.fragment_vacancy_preview_list);
        tagLayoutIds.put("layout/fragment_verification_0", R.layout.fragment_verification);
        tagLayoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
        tagLayoutIds.put("layout/framgnet_restore_0", R.layout.framgnet_restore);
        tagLayoutIds.put("layout/item_metro_0", R.layout.item_metro);
        tagLayoutIds.put("layout/item_review_0", R.layout.item_review);
        tagLayoutIds.put("layout/item_selected_metro_0", R.layout.item_selected_metro);
        tagLayoutIds.put("layout/item_vacancy_preview_0", R.layout.item_vacancy_preview);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup. Example: "layout/fragment_web_0" gives
        // R.layout.fragment_web, while any string that is not a key, like a null tag, yields 0.
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The position in this array is the id: 0 is "_all", 3 is "item" and 6 is "viewModel", so a
     * new name must go in at the index its id uses.
     */
    private static final String[] brNames = {"_all", "errorPlaceholder", "expanded", "item", "metro", "review", "viewModel"};

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check keeps out-of-range ids from throwing: -1 and 7 both return null, while
        // 4 returns "metro".
        return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
    }
}
