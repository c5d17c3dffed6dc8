/*
 * Empty final class with no state or behaviour.
 */
package transfer;

public final class LoadTask {}
