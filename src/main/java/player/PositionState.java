/*
 * Empty value that the dispatcher stores into SessionMetrics.positionState; it carries no data.
 */
package player;

public final class PositionState {}
