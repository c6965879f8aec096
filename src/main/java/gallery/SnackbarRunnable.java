/*
 * Shows a short Snackbar with a caller-supplied message, anchored on a RecyclerView. Every variant
 * shows the same Snackbar. Variants differ only in which activity class has a static field read
 * beforehand (reading one makes the JVM initialise that class if it isn't yet) and in the names
 * used in the null checks.
 */
package gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarRunnable implements Runnable {
    public final int variant;
    /**
     * Passed to Snackbar.make as the view from which it finds a parent to attach to.
     */
    public final RecyclerView recyclerView;
    /**
     * A null message makes the null check throw NullPointerException before anything is shown.
     */
    public final String message;

    public SnackbarRunnable(RecyclerView recyclerView, String message, int variant) {
        this.variant = variant;
        this.recyclerView = recyclerView;
        this.message = message;
    }

    // Variant 0: album screen, nothing selected; 1: picker, nothing selected; otherwise: picker limit reached
    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        String str = this.message;
        RecyclerView recyclerView = this.recyclerView;
        switch (variant) {
            case 0: {
                int classInit = AlbumActivity.G;
                Intrinsics.checkNotNullParameter(recyclerView, "$it");
                Intrinsics.checkNotNullParameter(str, "$nothingSelectedMessage");
                // LENGTH_SHORT, so the message disappears by itself after a brief time.
                Snackbar.make(recyclerView, str, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                int classInit = PickerActivity.E;
                Intrinsics.checkNotNullParameter(recyclerView, "$it");
                Intrinsics.checkNotNullParameter(str, "$messageNotingSelected");
                Snackbar.make(recyclerView, str, Snackbar.LENGTH_SHORT).show();
                return;
            }
            default: {
                int classInit = PickerActivity.E;
                Intrinsics.checkNotNullParameter(recyclerView, "$it");
                Intrinsics.checkNotNullParameter(str, "$messageLimitReached");
                // This branch runs for every variant other than 0 and 1.
                Snackbar.make(recyclerView, str, Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
