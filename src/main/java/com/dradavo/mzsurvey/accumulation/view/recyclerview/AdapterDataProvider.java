/*
 * Lets a caller get an adapter's backing list without knowing its element type.
 */
package com.dradavo.mzsurvey.accumulation.view.recyclerview;

import java.util.List;

public interface AdapterDataProvider {

    List<?> getAdapterData();

}
