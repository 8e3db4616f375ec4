package geodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.callback2.SafeCallback;
import host.StubServer;

/** With no template, the child regions come from the test server in test mode, not from the fixed address. */
@RunWith(RobolectricTestRunner.class)
public class RegionLoaderTest {

    @Test
    public void childRegionsComeFromTheTestServer() throws Exception {
        StubServer.ensureStarted();
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        AtomicReference<Object[]> got = new AtomicReference<>();
        RegionLoader.loadChildren("", "42", new SafeCallback() {
            @Override
            protected void dispatchTry(int result, String name, Object msg) {
                got.set(new Object[]{result, name, msg});
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (got.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals(0, got.get()[0]);
        ItemCollection children = (ItemCollection) got.get()[2];
        assertEquals(1, children.getItems().size());
        DictItem county = (DictItem) children.getItems().get(0);
        assertEquals("420106", county.getName());
        assertEquals("42", county.getCategory());
        assertTrue(StubServer.LOG.stream().anyMatch(l -> l.endsWith("/geoLocation/rest/zq/queryChild/2019/42/0")));
    }
}
