/*
 * Pairs a condition with actions: apply builds a query from the expression by substituting the
 * listed keys, each marked with "#", with values from one CellDataBean, evaluates it through
 * ExpressionEvaluator, and on a true result runs every action, reporting whether any returned
 * true.
 */
package app.rule;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import adjunct3.CellDataBean;
import adjunct3.CellPage;
import app.action.Action;

public class ConditionRule {
    private String columnPrefix = "#";
    private String expression;
    private List actions;
    private List keys;

    public ConditionRule(List keys, String expression, List actions) {
        this.keys = keys;
        this.expression = normalizeExpression(expression);
        this.actions = actions;
    }

    private String normalizeExpression(String expression) {
        if (expression == null) {
            expression = "";
        }
        // Full-width brackets and commas become ASCII ones, so "（#a，1）" turns into "(#a,1)".
        return expression.trim().replace("）", ")").replace("，", ",").replace("（", "(");
    }

    private boolean matches(CellDataBean dataBean) {
        String sql = ExpressionEvaluator.buildSelectQuery(expression, keys, columnPrefix, dataBean);
        return ExpressionEvaluator.evaluate(sql);
    }

    public boolean containsKey(String key) {
        if (!TextUtils.isEmpty(key) && keys != null) {
            // The key is lower-cased before lookup, so the keys list is expected in lower case. A
            // null or empty key, or a null list, counts as contained.
            return keys.contains(key.toLowerCase());
        }
        return true;
    }

    public boolean apply(CellDataBean dataBean, CellPage page) {
        boolean changed = false;
        // An empty expression never matches and is not evaluated.
        if (TextUtils.isEmpty(expression)) {
            return false;
        }
        if (matches(dataBean) && actions != null) {
            Iterator iterator = actions.iterator();
            // Every action runs, even after one has returned true.
            while (iterator.hasNext()) {
                Action action = (Action) iterator.next();
                if (action.apply(dataBean, page)) {
                    changed = true;
                }
            }
        }
        return changed;
    }
}
