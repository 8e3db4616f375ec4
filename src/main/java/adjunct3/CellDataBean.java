/*
 * Subtype of IDataBean that adds no members; it is implemented by the JSON-backed and map-backed
 * beans.
 */
package adjunct3;

import com.calvira.dradavo.base.data.IDataBean;

public interface CellDataBean extends IDataBean {

}
