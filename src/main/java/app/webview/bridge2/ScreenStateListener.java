/*
 * Callback told whether the screen has just turned off (true) or back on (false).
 */
package app.webview.bridge2;

public interface ScreenStateListener {

    void onScreenStateChanged(boolean screenOff);
}
