/*
 * Decides whether a cell shows input history: the upper-cased value must be a sub-action of the
 * business object registered under the cell's name, and release is called on the registry for that
 * name on every check.
 */
package ui.measure;

import action.BusinessObject;
import data.ActionRegistry;

public abstract class CellCheck {
	private static boolean validateRule(String name, String value) {
		BusinessObject businessObject = ActionRegistry.getInstance().getBusinessObject(name);
		if (businessObject != null) {
			final String inputText = value.toUpperCase();
			return businessObject.hasSubAction(inputText);
		}
		return false;
	}

	private static boolean refreshCache(String action, String actionValue) {
		ActionRegistry.getInstance().release(action);
		return false;
	}

	public static boolean checkCell(String action, String actionValue) {
		// 两项都要执行，不短路
		final boolean valid = validateRule(action, actionValue);
		// refreshCache returns false, so the result equals validateRule's; both run first so that
		// release happens even when the rule check fails.
		final boolean refreshed = refreshCache(action, actionValue);
		return valid || refreshed;
	}
}
