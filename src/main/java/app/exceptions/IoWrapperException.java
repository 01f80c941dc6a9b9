/*
 * Lets an IOException travel as an unchecked exception, kept as its cause.
 */
package app.exceptions;

import java.io.IOException;

public class IoWrapperException extends RuntimeException {
public IoWrapperException(IOException e) {
  super(e);
}
}
