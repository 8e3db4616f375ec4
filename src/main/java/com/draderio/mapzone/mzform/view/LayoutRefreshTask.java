/*
 * Posted task that recomputes the view's scale, then rebuilds the view with that scale.
 */
package com.draderio.mapzone.mzform.view;

class LayoutRefreshTask implements Runnable{
	final UniFormView view;
	LayoutRefreshTask(UniFormView v){
		this.view = v;
	}
	
	@Override
	public void run() {

		this.view.computeScale();
		this.view.refresh();
	}
	
}
