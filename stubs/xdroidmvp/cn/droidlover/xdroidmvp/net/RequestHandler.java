/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.net.RequestHandler (not served here): the global
 * request handler a NetProvider may hand XApi; the app hands none.
 */
package cn.droidlover.xdroidmvp.net;

public interface RequestHandler {
}
