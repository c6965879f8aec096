package app.bridge;

/**
 * ThreadLocal whose initial value depends on the mode: {@code 0L} for mode 0,
 * {@code Boolean.TRUE} for any other mode.
 */
public final class ModeThreadLocal extends ThreadLocal {
  /**
   * Fixed at construction, so every thread's first get() yields the same kind of initial value.
   */
  public final int mode;

  public ModeThreadLocal(int mode) {
    super();
    this.mode = mode;
  }

  @Override
  public final Object initialValue() {
    switch(this.mode) {
      case 0:
        return 0L;
      default:
        return Boolean.TRUE;
    }
  }
}
