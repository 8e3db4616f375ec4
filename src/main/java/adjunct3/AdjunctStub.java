/*
 * Usable wherever an IAdjunct is required but none exists. Callers must handle null for the file
 * name, path, type and key.
 */
package adjunct3;

import com.calvira.dradavo.base.adjunct.AdjunctType;
import com.calvira.dradavo.base.adjunct.IAdjunct;

/**
 * IAdjunct 的空实现，所有方法均返回 null。
 */
public class AdjunctStub implements IAdjunct {

  @Override
  public String getFileName() {
    return null;
  }

  @Override
  public String getFilePath() {
    return null;
  }

  @Override
  public AdjunctType getType() {
    return null;
  }

  @Override
  public String getKey() {
    return null;
  }
}
