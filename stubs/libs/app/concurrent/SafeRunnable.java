// Stand-in for AppMetrica's SafeRunnable (internal, no counterpart in mobmetricalib 3.16.2).
package app.concurrent;

public abstract class SafeRunnable implements Runnable {
    public abstract void runSafely() throws Throwable;

    @Override
    public void run() {
        try {
            runSafely();
        } catch (Throwable ignored) {
        }
    }
}
