/*
 * Call result that ends either with a success value or with a not-implemented answer.
 */
package messaging;

import channel.CallResult;

public interface ReplyResult extends CallResult {
  void success(Object result);

  void notImplemented();
}
