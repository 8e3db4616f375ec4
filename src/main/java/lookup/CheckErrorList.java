package lookup;

import java.util.ArrayList;

/**
 * The check results of a table or record, as the check screens pass them around.
 */
public class CheckErrorList extends ArrayList<CheckError> {
}
