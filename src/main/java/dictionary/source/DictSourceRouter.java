/*
 * Routes a cell's dictionary request to one registered DictSource. Sources register through
 * accepts under their upper-cased id. resolve first offers the cell to the preferred source when
 * that source can handle it; otherwise it picks a source by the cell's tag, falling back to the
 * default id and then to any registered source. When no source exists, an error goes to the
 * callback.
 */
package dictionary.source;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import android.text.TextUtils;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 实现字典链接处理接口，按字典源标识分发到对应的字典源
 *
 * */
public class DictSourceRouter implements LinkHandler {
    private HashMap sources;
    private DictSource preferredSource;
    /**
     * Fallback id used when a cell has no tag; setDefaultSourceId restores FORM for an empty
     * value.
     */
    private String defaultSourceId = "FORM";
    public DictSourceRouter(){
        sources = new HashMap();
    }
    private String resolveSourceId(Cell cell){
        String id = cell.getTag();
        if (TextUtils.isEmpty(id)) {
            id = this.defaultSourceId;
        }
        return id;
    }

    /**
     * lookupRule already applies the default-id and any-source fallbacks, so the steps after it
     * matter only when it returns null.
     */
    private DictSource findSource(String id){
        if (TextUtils.isEmpty(id)) {
            id = this.defaultSourceId;
        }

        DictSource source = lookupRule(id);
        if(source == null){
            source = lookupRule(this.defaultSourceId);
        }

        if(source == null && sources.size()>0){
            //最后取任意一个
            Iterator it = sources.values().iterator();
            if (it.hasNext()) {
                source = (DictSource) it.next();
            }
        }
        return source;
    }

    /**
     * Always returns true, also when no source was found; that failure is reported through the
     * callback instead.
     */
    @Override
    public boolean resolve(Cell cell, CellDataBean cellData, ResultCallback callback) {
        String id = resolveSourceId(cell);

        //优先字典源能处理时直接交给它
        if (this.preferredSource != null && this.preferredSource.canHandle(cell, cellData)) {
            this.preferredSource.process(cell, cellData, callback);
            return true;
        }

        DictSource source = findSource(id);
        if (source != null) {
            source.process(cell, cellData, callback);
        } else {
            callback.onError("获取字典失败：未找到字典源。");
        }

        return true;
    }

    @Override
    public boolean accepts(DictSource source){
        // A source without an id is refused; a later source with the same id, in any letter case,
        // replaces the earlier one.
        String id = source.getSourceId();
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        sources.put(id.toUpperCase(), source);
        return true;
    }
    /**
     * Returns null for an empty id. Otherwise it tries the upper-cased id, then the default id,
     * then whichever source iteration yields first, so it returns null only when nothing is
     * registered; with only FORM registered, lookupRule("map") returns the FORM source.
     */
    @Override
    public DictSource lookupRule(String sourceId){
        if (TextUtils.isEmpty(sourceId)) {
            return null;
        }

        if (TextUtils.isEmpty(sourceId)) {
            sourceId = this.defaultSourceId;
        }
        DictSource result = (DictSource) sources.get(sourceId.toUpperCase());
        if (result == null) {
            //调用默认实现
            result = (DictSource) sources.get(this.defaultSourceId);
        }
        if (result == null && sources.size() > 0) {
            //最后取任意一个
            Iterator it = sources.values().iterator();
            if (it.hasNext()) {
                result = (DictSource) it.next();
            }
        }
        return result;
    }
    public void setDefaultSourceId(String source){
        this.defaultSourceId = TextUtils.isEmpty(source)?"FORM":source;
    }
}
