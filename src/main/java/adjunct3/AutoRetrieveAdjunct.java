/*
 * Adjunct fixed to type 2, the code parseAdjunctType returns for "AUTORETRIEVE".
 */
package adjunct3;

public class AutoRetrieveAdjunct extends AdjunctBase {

  public AutoRetrieveAdjunct(String name, String identifier) {
    super(name, 2);
  }
}
