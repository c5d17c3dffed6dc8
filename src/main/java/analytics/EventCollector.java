/*
 * Empty final class; the tests pass instances of it as the collector argument of SwitchDispatcher.
 */
package analytics;

public final class EventCollector {}
