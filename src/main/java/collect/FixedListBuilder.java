/*
 * Collects items in order; build copies them into a new array, so items added later don't change
 * lists already built.
 */
package collect;

import java.util.ArrayList;

public final class FixedListBuilder {
  public final ArrayList<Object> items = new ArrayList<>();

  public void add(Object item) {
    items.add(item);
  }

  public ArrayFixedList build() {
    return new ArrayFixedList(items.toArray());
  }
}
