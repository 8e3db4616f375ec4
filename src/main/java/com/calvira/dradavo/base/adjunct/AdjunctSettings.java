package com.calvira.dradavo.base.adjunct;

import java.util.List;

/**
 * Subclasses carry the settings passed to AdjunctProcessor.
 */
public abstract class AdjunctSettings {

    /** 附件类别（AdjunctClassify），附件列表按类别分行 */
    public abstract List getClassifies();

    /**
     * Consumed by BaseAdjunct.applyClassify, which does nothing by default.
     */
    public static abstract class AdjunctClassify {
        public abstract String getName();
    }
}
