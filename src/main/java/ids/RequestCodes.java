/*
 * A process-wide counter that hands out request codes.
 */
package ids;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out a fresh request code on each call, so PendingIntents built with them stay distinct. */
public final class RequestCodes {
    private static final AtomicInteger last = new AtomicInteger();

    public static int next() {
        // Returns 1 on the first call, then 2, 3 and so on. The increment is atomic, so concurrent
        // callers never get the same code. Past Integer.MAX_VALUE the codes wrap to negative.
        return last.incrementAndGet();
    }
}
