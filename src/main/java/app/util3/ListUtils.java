/*
 * Null-safe emptiness check: a null list and an empty list both count as empty.
 */
package app.util3;

import java.util.List;

public abstract class ListUtils {

	public static boolean isEmpty(List list ) {
		return list == null || list.isEmpty();
	}
}
