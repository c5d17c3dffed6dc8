/*
 * Empty value passed to PlayerListener.onDeviceState; it carries no data.
 */
package player;

public final class DeviceState {}
