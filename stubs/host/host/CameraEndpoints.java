/*
 * Stand-in for the attachment file service of the camera library (the server behind adjunct.ImageSource):
 * it hands out the files a test puts on it, by their path "/<table>/<record>/<file name>".
 */
package host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CameraEndpoints implements StubServer.Endpoints {
    /** The files on the server, by request path. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        StubServer.Handler file = request -> FILES.get(request.path);
        server.on(".jpg", file);
        server.on(".mp4", file);
    }
}
