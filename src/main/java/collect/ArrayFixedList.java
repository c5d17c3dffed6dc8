/*
 * Read-only list over an array; AbstractList makes add and set throw, but the public array itself
 * can still be changed.
 */
package collect;

public final class ArrayFixedList extends FixedList {
  public final Object[] items;

  public ArrayFixedList(Object[] items) {
    this.items = items;
  }

  @Override
  public Object get(int index) {
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
