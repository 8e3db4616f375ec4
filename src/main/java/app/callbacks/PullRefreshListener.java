/*
 * Re-exposes PullToRefreshBase.OnRefreshListener2 under this package without adding any methods.
 */
package app.callbacks;

import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;

public interface PullRefreshListener extends PullToRefreshBase.OnRefreshListener2
{

}
