/*
 * Loads child dictionary items for a key through RegionLoader and caches successful results.
 * process replaces the inherited one: it uses the row's value as the key when the cell has a next
 * cell and that value is non-empty, otherwise the display key. It answers from the cache before
 * loading.
 */
package dictionary.source;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import android.text.TextUtils;
import app.adjunct.model.ItemCollection;
import app.callback2.SafeCallback;
import app.form.adjunct.ResultCallback;
import geodata.RegionLoader;

public class RemoteDictSource extends BaseDictSource {
    private final String dictName;
    public RemoteDictSource(String sourceId,String dictName){
        super(sourceId);
        this.dictName = dictName;
        // Lowers the eviction limit to 500; the cache map was already created with the default
        // size.
        this.setCacheSize(500);
    }
    @Override
    public void process(Cell cell,CellDataBean cellData, final ResultCallback callback){
        //检查缓存
        String key = cell.getDisplayKey();
        String parentValue = "";
        if (cellData != null && cell.hasNext()) {
            parentValue = cellData.getValue(cell.getName());
        }
        if (!TextUtils.isEmpty(parentValue)) {
            key = parentValue;
        }

        ItemCollection dict = getCache(key);
        if (dict != null) {
            callback.onSuccess(dict);
            return ;
        }

        // The result arrives asynchronously; code 0 caches the data and passes it on, and any
        // other code sends msg to onError.
        RegionLoader.loadChildren(this.dictName,key, new SafeCallback() {
            @Override
            protected void dispatchTry(int code, String msg, Object result) {
                handleResult(code, msg, (ItemCollection) result);
            }

            protected void handleResult(int code, String msg, ItemCollection data) {
                if (code == 0) {
                    // Cached under the loaded collection's own name, so a later cache hit needs
                    // that name to equal the key used here.
                    RemoteDictSource.this.putCache(data);
                    callback.onSuccess(data);
                } else {
                    callback.onError(msg);
                }
            }
        });
    }

}
