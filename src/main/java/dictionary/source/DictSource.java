/*
 * Contract for dictionary sources: canHandle tests a cell, process answers through a callback, and
 * the source id is the registration key.
 */
package dictionary.source;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import app.form.adjunct.ResultCallback;

public interface DictSource {
    boolean canHandle(Cell cell,CellDataBean cellData);
    void process(Cell cell,CellDataBean cellData,ResultCallback callback);
    String getSourceId();
    void setSourceId(String sourceId);
}
