package grayscale;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import app.callback2.SafeCallback;

/**
 * Hands update events to the screens that listen: {@link #callbacks} gets the download messages
 * (the download of a found update starts when the first listener registers there), the other
 * callbacks get check results; the location service reports its position here.
 */
public class UpdateNotifier {

    private static final UpdateNotifier INSTANCE = new UpdateNotifier();

    public static UpdateNotifier getInstance() {
        return INSTANCE;
    }

    /** Download progress and end messages. */
    public final CallbackList callbacks = new CallbackList();

    /** Check results. */
    public final CallbackList results = new CallbackList();

    private Runnable pendingDownload;
    private Location location;

    private Runnable checkRequest;

    /** Listens for check results; registering asks for a check. */
    public void registerCallback(SafeCallback callback) {
        results.registerCallback(callback);
        Runnable check = checkRequest;
        if (check != null) {
            check.run();
        }
    }

    /** How a check is asked for (set by the update manager). */
    public void setCheckRequest(Runnable checkRequest) {
        this.checkRequest = checkRequest;
    }

    /** The download to run once someone listens to {@link #callbacks}. */
    public synchronized void setPendingDownload(Runnable download) {
        pendingDownload = download;
    }

    private synchronized Runnable takePendingDownload() {
        Runnable download = pendingDownload;
        pendingDownload = null;
        return download;
    }

    public void updateLocation(Location location) {
        this.location = location;
    }

    /** The position the location service reported last, or null. */
    public Location getLocation() {
        return location;
    }

    /** A callback that passes each event to every registered callback. */
    public class CallbackList extends SafeCallback {
        private final List<SafeCallback> list = new ArrayList<>();

        public void registerCallback(SafeCallback callback) {
            synchronized (list) {
                if (!list.contains(callback)) {
                    list.add(callback);
                }
            }
            if (this == callbacks) {
                Runnable download = takePendingDownload();
                if (download != null) {
                    download.run();
                }
            }
        }

        public void clear() {
            synchronized (list) {
                list.clear();
            }
        }

        public void unregisterCallback(SafeCallback callback) {
            synchronized (list) {
                list.remove(callback);
            }
        }

        @Override
        protected void dispatchTry(int result, String name, Object msg) {
            List<SafeCallback> copy;
            synchronized (list) {
                copy = new ArrayList<>(list);
            }
            for (SafeCallback callback : copy) {
                callback.dispatch(result, name, msg);
            }
        }
    }
}
