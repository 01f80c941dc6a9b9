/*
 * Wraps any Throwable in an unchecked exception, keeping it as the cause.
 */
package app.exceptions;

public final class ThrowableWrapperException extends RuntimeException {

  public ThrowableWrapperException(Throwable throwable) {
    super(throwable);
  }
}
