package app.chart2;

import o5.h_2;
import p5.c_2;
import x5.f_2;

/**
 * Shared contract for the typed providers; adds the transformer lookup and visible x range.
 */
public interface ChartProvider extends BaseChartProvider
{

    f_2 getTransformer(h_2.a_2 axis);

    c_2 getData();

	/**
	 * Together with getLowestVisibleX, bounds the x range currently in view.
	 */
	float getHighestVisibleX();
	
	float getLowestVisibleX();
}
