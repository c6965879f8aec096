/*
 * Runs one of many small deferred tasks, chosen by kind, against one captured target, such as
 * collapsing a toolbar's expanded item, showing the soft keyboard or sending process-wide pause
 * and stop events. run() casts the target to the type its branch needs, so callers must pair each
 * kind with a matching object. Every labelled case ends in a return or a throw; only the default
 * label, reached by kinds 1, 16, negatives and anything above 20, gets to the code after the
 * switch, which closes the login activity as cancelled.
 */
package app.actions;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.lifecycle.Lifecycle;

import app.actions.k_2;

import g9.p0_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import l.y0_2;

import n0.g0_2;

public final class RunnableAction implements Runnable {

    /**
     * Chooses the branch run() takes and thereby the type target must have.
     */
    public final int kind;
    public final Object target;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                k_2 activity = (k_2)this.target;
                try {
                    // Only two exceptions are tolerated, matched by exact message: acting after
                    // onSaveInstanceState and a null FragmentHostCallback handler. Any other
                    // IllegalStateException or NullPointerException is rethrown; a tolerated one
                    // just ends run().
                    k_2.m0(activity);
                    return;
                } catch (IllegalStateException illegalStateException) {
                    if (!Intrinsics.areEqual(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState"))
                        throw illegalStateException;
                } catch (NullPointerException nullPointerException) {
                    if (!Intrinsics.areEqual(nullPointerException.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))
                        throw nullPointerException;
                } 
                return;
            case 2:
                Toolbar toolbar = (Toolbar)this.target;
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.M;
                // Nothing happens when the toolbar has no presenter or the presenter holds no
                // expanded item.
                MenuItemImpl expandedItem = (presenter == null) ? null : presenter.b;
                if (expandedItem != null)
                    expandedItem.collapseActionView(); 
                return;
            case 3:
                ((y0_2)this.target).c(false);
                return;
            case 4:
                View view = (View)this.target;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 5:
                ((androidx.emoji2.text.g_2.b_2)this.target).c();
                return;
            case 6:
                Ref.ObjectRef seekCancelLambda = (Ref.ObjectRef)this.target;
                // The lambda is read from the reference when the task runs, not when it is built,
                // so whatever was stored last is invoked; a null element is skipped.
                Function0 cancelAction = (Function0)seekCancelLambda.element;
                if (cancelAction != null)
                    cancelAction.invoke();
                return;
            case 7:
                ArrayList transitioningViews = (ArrayList)this.target;
                k1.b0_2.b(transitioningViews, 4);
                return;
            case 8:
                Fragment fragment = (Fragment)this.target;
                // d_4 is handed to R.f.b and then cleared, so a second run passes null rather than
                // the same object again.
                R.f.b(fragment.d_4);
                fragment.d_4 = null;
                return;
            case 9:
                // Calls c() on each entry of the target's n collection in iteration order.
                for (Iterator<k1.t_2.n_2> iterator = ((k1.t_2)this.target).n.iterator(); iterator.hasNext();)
                    ((k1.t_2.n_2)iterator.next()).c(); 
                return;
            case 10:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner)this.target;
                // Pause is handled first and sets c, so the stop check below can see it in the
                // same run. Example: b = 0 and a = 0 gives ON_PAUSE then ON_STOP with d set; b = 1
                // and a = 0 gives ON_STOP only if c was already true.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    lifecycleOwner.f.f(Lifecycle.Event.ON_PAUSE);
                } 
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    lifecycleOwner.f.f(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                } 
                return;
            case 11:
                androidx.datastore.preferences.protobuf.e_2.i(this.target);
                throw null;
            case 12:
                c2.j_2 client = (c2.j_2)this.target;
                try {
                    // Never taken; keeps the RemoteException handler valid for the compiler.
                    if (false)
                        throw (RemoteException)null;
                    client.getClass();
                    return;
                } catch (RemoteException remoteException) {
                    // The failure is logged under the ROOM tag and otherwise ignored.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", remoteException);
                    return;
                } 
            case 13:
                throw null;
            case 14:
                l4.m_2 owner = (l4.m_2)this.target;
                owner.getClass();
                // Builds a g0_2 from the value 4 and owner, then passes it to owner.d.a instead of
                // acting on owner directly.
                g0_2 task = new g0_2(4, owner);
                owner.d.a(task);
                return;
            case 15:
                ((CarouselLayoutManager)this.target).c1();
                return;
            case 17:
                SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker)this.target;
                // Clears b before deciding, then calls tracker.a again with the same target while
                // dragHelper.f() returns true; otherwise, if the sheet's h equals 2, calls x with
                // that target.
                tracker.b = false;
                x0.c_2 dragHelper = tracker.this$0.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.a);
                } else if (tracker.this$0.h == 2) {
                    tracker.this$0.x(tracker.a);
                } 
                return;
            case 18:
                ((TextInputLayout)this.target).d.requestLayout();
                return;
            case 19:
                b9.c_2 component = (b9.c_2)this.target;
                Object object = b9.c_2.m;
                component.d(false);
                return;
            case 20:
                p0_2.a_2 request = (p0_2.a_2)this.target;
                // After the intent's action is logged, request.b.d is called with null; the
                // warning text treats this path as a timeout.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.d(null);
                return;
            default:
                break;
        } 
        Activity loginActivity = (BrowserLoginActivity)this.target;
        int n = BrowserLoginActivity.d;
        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the login as cancelled
        // before the activity finishes.
        loginActivity.setResult(0);
        loginActivity.finish();
    }
}
