package gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import kd.k_2;

public final class SnackbarRunnable implements Runnable {
    public final int variant;
    public final RecyclerView recyclerView;
    public final String message;

    /**
     * Only the argument names checked in run depend on variant. Any value other than 0 or 1 takes
     * the limit-reached path.
     */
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
        // All three branches show the stored message the same way. The variant only selects which
        // screen's checks run.
        switch (variant) {
            case 0: {
                int classInit = AlbumActivity.G;
                k_2.e(recyclerView, "$it");
                k_2.e(str, "$nothingSelectedMessage");
                Snackbar.h(recyclerView, str, -1).j();
                return;
            }
            case 1: {
                int classInit = PickerActivity.E;
                k_2.e(recyclerView, "$it");
                k_2.e(str, "$messageNotingSelected");
                Snackbar.h(recyclerView, str, -1).j();
                return;
            }
            default: {
                int classInit = PickerActivity.E;
                k_2.e(recyclerView, "$it");
                k_2.e(str, "$messageLimitReached");
                Snackbar.h(recyclerView, str, -1).j();
                return;
            }
        }
    }
}
