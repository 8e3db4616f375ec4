package dictionary.source;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adjunct3.Cell;
import adjunct3.MapDataBean;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.ResultCallback;
import app.form.format.FormParser;
import host.StubServer;

/** Forms job 11: a form's remote dictionary source lists the child regions of the parent field's value through the server (test mode). */
@RunWith(RobolectricTestRunner.class)
public class RemoteDictSourceTest {

    private volatile Object result;

    @Test
    public void childRegionsOfTheParentValueComeFromTheServer() throws Exception {
        StubServer.ensureStarted();
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        DictSourceRouter router = FormParser.parseDataSource(null, "", new JSONObject(
                "{\"dependencies\":[{\"source_id\":\"zq\",\"source_type\":\"REMOTE\",\"param\":\"\"}]}"));

        Cell county = new Cell(5, "县", "xian");
        county.setTag("zq");
        county.setName("shi");
        county.setNext(new Cell(5, "乡", "xiang"));
        MapDataBean record = new MapDataBean();
        record.setValue("shi", "42");
        router.resolve(county, record, new ResultCallback() {
            public void onSuccess(Object item) { result = item; }
            public void onError(String error) { result = error; }
        });
        long end = System.currentTimeMillis() + 20000;
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        ItemCollection children = (ItemCollection) result;
        assertEquals("420106", ((DictItem) children.getItems().get(0)).getName());
        assertEquals(children, ((RemoteDictSource) router.lookupRule("zq")).getCache("42")); // kept for the next lookup
    }
}
