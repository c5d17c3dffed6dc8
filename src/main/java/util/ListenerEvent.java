/*
 * An event applied to one listener object; player events reach listeners this way.
 */
package util;

public interface ListenerEvent {
  void invoke(Object listener);
}
