package app.util;

import t4.e_2;

/**
 * Shared instance whose a() always yields Boolean.FALSE.
 */
public final class FalseSupplier implements e_2 {
  public static final e_2 INSTANCE = new FalseSupplier();

  @Override
  public final Object a() {
    return Boolean.FALSE;
  }
}
