package app.bridge;

import android.database.Cursor;

/**
 * A holder for a {@link Cursor}.
 */
public final class CursorHolder {
  public CursorHolder() {}
  /**
   * The int argument is ignored; both constructors leave cursor null.
   */
  public CursorHolder(int i) {}
  public Cursor cursor;
}
