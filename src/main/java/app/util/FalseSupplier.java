package app.util;

import adsinternal.Supplier;

/**
 * Shared instance whose get() always yields Boolean.FALSE.
 */
public final class FalseSupplier implements Supplier {
  public static final Supplier INSTANCE = new FalseSupplier();

  @Override
  public final Object get() {
    return Boolean.FALSE;
  }
}
