package lookup;

import java.io.Serializable;

import rule.CheckRule;

/**
 * The result of one check rule on the checked data: the rule, whether the data passed it, and,
 * once the rule is ignored, whether for the current record (1) or for all records (2).
 */
public class CheckError implements Serializable {

    private final CheckRule rule;
    private final boolean passed;
    private int ignoreScope;

    public CheckError(CheckRule rule, boolean passed) {
        this.rule = rule;
        this.passed = passed;
    }

    public CheckRule getRule() {
        return rule;
    }

    public boolean isPassed() {
        return passed;
    }

    public int getIgnoreScope() {
        return ignoreScope;
    }

    public void setIgnoreScope(int ignoreScope) {
        this.ignoreScope = ignoreScope;
    }
}
