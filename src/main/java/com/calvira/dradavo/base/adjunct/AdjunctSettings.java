package com.calvira.dradavo.base.adjunct;

/**
 * Has no members. Subclasses carry the settings passed to AdjunctProcessor.
 */
public abstract class AdjunctSettings {

    /**
     * Consumed by BaseAdjunct.applyClassify, which does nothing by default.
     */
    public static abstract class AdjunctClassify {

    }
}
