/*
 * A method name with its named arguments; argument reads from the map, so a key that is absent
 * gives null.
 */
package channel;

import java.util.Map;

public final class ChannelCall {
  public final String method;
  public final Map<String, Object> arguments;

  public ChannelCall(String method, Map<String, Object> arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  public Object argument(String key) {
    return arguments.get(key);
  }
}
