/*
 * Returns the Context stored in the holder at the time of the call, and throws
 * NullPointerException when it is null, so the holder must be filled before get is called.
 */
package app.update;

import android.content.Context;

import playcore.Provider;

import support.ValueHolder;

/** Provides the Context kept in a value holder. */
public final class ContextProvider implements Provider {

  public final ValueHolder holder;

  public ContextProvider(ValueHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    Context context = (Context) this.holder.value;
    if (context == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }
}
