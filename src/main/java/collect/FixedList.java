/*
 * Abstract read-only list type; its builder collects items into an ArrayFixedList.
 */
package collect;

import java.util.AbstractList;

public abstract class FixedList extends AbstractList<Object> {
  public static FixedListBuilder builder() {
    return new FixedListBuilder();
  }
}
