/*
 * Adds an axis-specific Transformer and the visible X range to the base values, and narrows
 * getData to BarLineScatterCandleBubbleData.
 */
package app.chart2;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

public interface ChartProvider extends BaseChartProvider
{

    Transformer getTransformer(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();

	float getHighestVisibleX();
	
	float getLowestVisibleX();
}
