// Stand-in for the camera and its QR decoder: there is no camera here, so the scanner reads the code that a run or a test gives it.
package scan;

/**
 * give(code) hands a code to the scanner; start(listener) calls back with it once (at once when a
 * code is waiting, else when the next one is given). stop() drops the listener.
 */
public class QrScanner {
    public interface Listener {
        void onScanned(String code);
    }

    private static String pending;
    private static Listener listener;

    public static synchronized void give(String code) {
        if (listener != null) {
            Listener l = listener;
            listener = null;
            l.onScanned(code);
        } else {
            pending = code;
        }
    }

    public static synchronized void start(Listener l) {
        if (pending != null) {
            String code = pending;
            pending = null;
            l.onScanned(code);
        } else {
            listener = l;
        }
    }

    public static synchronized void stop() {
        listener = null;
    }
}
