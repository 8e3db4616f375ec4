package dictionary.source;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import adjunct3.Cell;
import adjunct3.MapDataBean;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.ResultCallback;

/** Forms job 11: a cell's dictionary from the form's own source; a chained cell lists the children of its parent's value. */
@RunWith(RobolectricTestRunner.class)
public class DictSourceRouterTest {

    private Object result;

    @Test
    public void aChainedCellGetsTheChildrenOfItsParentValue() {
        // as FormParser.parseDataSource builds it from the form's dic_source.dictionaries
        ItemCollection regions = new ItemCollection("REGION", "REGION", Arrays.asList(
                new DictItem("4101", "郑州市", "41"), new DictItem("4115", "信阳市", "41"),
                new DictItem("3701", "济南市", "37")));
        HashMap dictionaries = new HashMap();
        dictionaries.put("REGION", regions);
        FormDictSource formSource = new FormDictSource();
        formSource.setDictionaries(dictionaries);
        DictSourceRouter router = new DictSourceRouter();
        router.accepts(formSource);

        // the city cell: dictionary "region", parent field "sheng"
        Cell city = new Cell(5, "市", "shi");
        city.setDictionaryKey("region");
        city.setName("sheng");
        city.setNext(new Cell(5, "县", "xian"));
        MapDataBean record = new MapDataBean();
        record.setValue("sheng", "41");

        router.resolve(city, record, new ResultCallback() {
            public void onSuccess(Object item) { result = item; }
            public void onError(String error) { result = error; }
        });

        ItemCollection cities = (ItemCollection) result;
        assertEquals(2, cities.getItems().size());
        assertEquals("region41", cities.getName()); // cached under display key + parent value
    }
}
