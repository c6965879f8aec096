// Stand-in for play-services-measurement-impl's component host (renamed internals, no public counterpart).
package app.measurement;

import android.os.Handler;

public class HostComponent {
    public void ensureStarted() {}
    public Handler executor() { return null; }
}
