package host;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;

/** The host mapping sends the code's host names to the server stand-in; an unknown path is a 404. */
public class StubServerTest {
    @Test
    public void hostNamesReachTheStandIn() throws Exception {
        StubServer.ensureStarted();
        HttpURLConnection c = (HttpURLConnection) new URL("http://product.survey-cloud.example:8080/no/such/path").openConnection();
        assertEquals(404, c.getResponseCode());
    }
}
