/*
 * Field-value bean over a HashMap with upper-cased keys, so "area" and "AREA" name the same field.
 * getAdjunct, getField and getId return null, and isChanged returns false.
 */
package adjunct3;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;

import java.util.HashMap;

public class MapDataBean implements CellDataBean {

  private String caption = "";

  private HashMap values = new HashMap();

  @Override
  public AdjunctMarker getAdjunct() {
    return null;
  }

  @Override
  public String getTitle() {
    return caption;
  }

  @Override
  public String getField(String fieldName) {
    return null;
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  public boolean isChanged() {
    return false;
  }

  @Override
  public boolean setValue(String fieldName, String fieldValue) {
    // Only a null name is rejected. Any other name, even an empty one, is stored, and a null value
    // is kept as a mapping.
    if (fieldName == null) {
      return false;
    }
    values.put(fieldName.toUpperCase(), fieldValue);
    return true;
  }

  @Override
  public String getValue(String fieldName) {
    if (fieldName == null) {
      return "";
    }
    // A null or unknown name gives "". A name mapped to null returns null.
    return values.containsKey(fieldName.toUpperCase()) ? (String) values.get(fieldName.toUpperCase())
        : "";
  }
}
