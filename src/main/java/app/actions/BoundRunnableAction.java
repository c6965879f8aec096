/*
 * Runs one of several unrelated deferred actions, picked by kind, on a target and one argument
 * captured at construction. Each branch casts target and argument to the types it expects, so a
 * caller must pair the kind with matching objects or run() throws ClassCastException. The fields
 * are read only when run() executes, and no state is kept between runs. Kinds with no case label,
 * such as 6, negatives or anything above 11, fall to the default branch, which treats the target
 * as MainActivity.
 */
package app.actions;

import a8.i_2$a;

import android.app.job.JobParameters;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;

import app.binding2.SplashBinding;
import app.mainflow.MainActivityViewModel;
import app.mainflow.OnAnimationEndCoroutine;

import app.actions.b0_2;
import app.actions.i_2;
import app.actions.k_2;

import java.util.Map;
import java.util.concurrent.Callable;

import ru.brametra.android.web.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BoundRunnableAction implements Runnable {

    /**
     * Chooses the branch run() takes; it must agree with the runtime types of target and argument.
     */
    public final int kind;
    public final Object target;
    /**
     * Second input for the chosen branch, for example a Runnable to run, a View array or a result
     * holder.
     */
    public final Object argument;

    public BoundRunnableAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                k_2 activity = (k_2)this.target;
                b0_2 dispatcher = (b0_2)this.argument;
                int ignored = k_2.s;
                i_2 observer = new i_2(activity, dispatcher);
                activity.a_5.a(observer);
                return;
            case 1:
                g.g_2.c_2 task = (g.g_2.c_2)this.target;
                Runnable runnable = (Runnable)this.argument;
                task.getClass();
                // The finally block calls task.a() whether runnable returns or throws, so that
                // step is never skipped; an exception from runnable still leaves run().
                try {
                    runnable.run();
                    return;
                } finally {
                    task.a();
                } 
            case 2:
                ViewTransition transition = (ViewTransition)this.target;
                View[] viewArray = (View[])this.argument;
                // A key of -1 turns that step off. With p set, every view gets the current
                // System.nanoTime() under key p; with q set, each view's tag under q is cleared to
                // null, so one pass can stamp and clear.
                if (transition.p != -1)
                    for (View view : viewArray)
                        view.setTag(transition.p, Long.valueOf(System.nanoTime())); 
                if (transition.q != -1) {
                    int length = viewArray.length;
                    int index = 0;
                    while (index < length) {
                        viewArray[index].setTag(transition.q, null);
                        index++;
                    } 
                } 
                return;
            case 3:
                androidx.fragment.app.a_2 defaultController = (androidx.fragment.app.a_2)this.target;
                androidx.fragment.app.g_2.c_2 operation = (androidx.fragment.app.g_2.c_2)this.argument;
                defaultController.a(operation);
                return;
            case 4:
                androidx.fragment.app.a_2.g_2 effect = (androidx.fragment.app.a_2.g_2)this.target;
                ViewGroup container = (ViewGroup)this.argument;
                // Entries whose operation's c.H view is null are skipped, so a is applied with the
                // container only for operations that hold a view.
                for (androidx.fragment.app.a_2.h_2 info : effect.c) {
                    androidx.fragment.app.g_2.c_2 infoOperation = info.a;
                    View view = infoOperation.c.H;
                    if (view != null)
                        infoOperation.a.a(view, container); 
                } 
                return;
            case 5:
                androidx.fragment.app.g_2 controller = (androidx.fragment.app.g_2)this.target;
                androidx.fragment.app.g_2.b_2 fragmentOperation = (androidx.fragment.app.g_2.b_2)this.argument;
                // The final state is applied only if the operation is still in controller.b when
                // this runs; one removed from that collection beforehand is left untouched.
                if (controller.b.contains(fragmentOperation)) {
                    androidx.fragment.app.g_2.c_2.b_2 finalState = fragmentOperation.a;
                    View view = fragmentOperation.c.H;
                    finalState.a(view, controller.a);
                } 
                return;
            case 7:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                int n = JobInfoSchedulerService.a;
                // Passing false tells JobService that the job need not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 8:
                z7.o_2 holder = (z7.o_2)this.target;
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider)this.argument;
                // Locking holder keeps the null check on b and the add from interleaving with
                // another thread. Before b exists the provider itself is queued in a; afterwards
                // it is resolved at once with get() and its value added to b.
                synchronized (holder) {
                    if (holder.b == null) {
                        holder.a.add(provider);
                    } else {
                        holder.b.add(provider.get());
                    } 
                } 
                return;
            case 9:
                Map.Entry<com.google.firebase.events.EventHandler, com.google.firebase.events.Event> entry = (Map.Entry<com.google.firebase.events.EventHandler, com.google.firebase.events.Event>)this.target;
                com.google.firebase.events.Event event = (com.google.firebase.events.Event)this.argument;
                ((com.google.firebase.events.EventHandler)entry.getKey()).handle(event);
                return;
            case 10:
                Callable<?> callable = (Callable<?>)this.target;
                a8.i_2.b_2 callableResult = (a8.i_2.b_2)this.argument;
                try {
                    // The callable's return value goes to u and any Exception it throws goes to v,
                    // so exactly one of them is called per run.
                    Object object = callable.call();
                    ((i_2$a)callableResult).this$0.u(object);
                } catch (Exception exception) {
                    ((i_2$a)callableResult).this$0.v(exception);
                } 
                return;
            case 11:
                Runnable action = (Runnable)this.target;
                a8.i_2.b_2 runnableResult = (a8.i_2.b_2)this.argument;
                try {
                    // A Runnable has no result, so success reports null to u; failures go to v as
                    // in kind 10.
                    action.run();
                    ((i_2$a)runnableResult).this$0.u((Object)null);
                } catch (Exception exception) {
                    ((i_2$a)runnableResult).this$0.v(exception);
                } 
                return;
            default:
                MainActivity mainActivity = (MainActivity)this.target;
                SplashBinding binding = (SplashBinding)this.argument;
                MainActivityViewModel viewModel = mainActivity.getViewModel();
                // launch returns without waiting for the coroutine, so the motion layout is set to
                // GONE (8) right after the coroutine is scheduled in the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnAnimationEndCoroutine(viewModel).invoke(continuation));
                binding.motionLayout.setVisibility(8);
                break;
        } 
    }
}
