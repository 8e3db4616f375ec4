/*
 * Shows tree height curves for the survey records passed in the intent extra "data". Records are
 * grouped by species name. Each group's measured DBH and height pairs are drawn on a scatter
 * chart, and a line chart draws theoretical heights from DbTools.calcSGNew at DBH 0 to 80 in steps
 * of 5. The adapter lists the species names, and a click with a typed DBH computes that species'
 * theoretical height and sends it back to the row as a payload. onCreate must create the adapter
 * before initLineChart, which fills it and attaches the listener.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.tool.DbTools
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.ActivityHeightCurveResultBinding
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import java.util.Random

class HeightCurveResultActivity : BaseActivity() {

    private val binding by lazy { ActivityHeightCurveResultBinding.inflate(layoutInflater) }
    /**
     * Set in initAdapter; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var heightCurveResultAdapter: HeightCurveResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle()
        initAdapter()
        // Must follow initAdapter, because it calls setData and setOnClickListener on the adapter.
        initLineChart()
    }

    private fun initAdapter() {
        binding.rcvTestData.layoutManager = LinearLayoutManager(this)
        heightCurveResultAdapter = HeightCurveResultAdapter(this, ArrayList())
        binding.rcvTestData.adapter = heightCurveResultAdapter
    }

    private fun initLineChart() {
        binding.lineChart.setDrawBorders(false)
        intent.extras
        // If the extra is missing, jsonData is null, the removeIf is skipped and the next check
        // returns before any chart or list data is set.
        val jsonData = intent.extras?.getSerializable("data") as MutableList<SubCompartmentPlotTreeHigh>?
        // 去掉胸径、树种、树高全部为空的记录
        jsonData?.removeIf { it.DBH.isNullOrEmpty() && it.SPECIES.isNullOrEmpty() && it.HEIGHT.isNullOrEmpty() }
        // This also returns when every record was blank and was removed above.
        if (jsonData.isNullOrEmpty()) return

        // DBH or HEIGHT text that is missing or not numeric ranks as negative infinity, so such a
        // record is picked only when none parse. Both results are whole records and are only
        // logged.
        val maxXiong = jsonData.maxBy { it.DBH?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY }
        val maxHigh = jsonData.maxBy { it.HEIGHT?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY }


        Log.i("TAG", "initLineChart: dataJsonArray = ${jsonData.size}")
        Log.i("TAG", "initLineChart: maxXiong = $maxXiong")
        Log.i("TAG", "initLineChart: maxHigh = $maxHigh")

        val dataSets: MutableList<LineDataSet> = mutableListOf()
        val scatterDataSet: MutableList<ScatterDataSet> = mutableListOf()

        // groupBy keeps first-appearance order, so the list rows, the legend entries and the
        // colours follow the order of the input.
        val groupedData = jsonData.groupBy { it.SPECIES_NAME }

        val speciesValues = mutableListOf<String>() // 树种名称列表
        // This is filled across all species; its largest value sets the top of the Y axis on both
        // charts.
        val theoryHeights = mutableListOf<Double>() // 存储理论树高值

        groupedData.entries.forEach {
            val key = it.key
            val value = it.value
            Log.i("TAG", "initLineChart: map key = $key")
            Log.i("TAG", "initLineChart: map value = $value")

            // 动态添加Entry到entries列表中
            val entries = mutableListOf<Entry>()
            val scatterEntries: MutableList<Entry> = mutableListOf()

            for (sub in value) {
                // A record needs both values to become a point, and each value must parse as a
                // number for toFloat.
                if (sub.DBH.isNullOrEmpty() || sub.HEIGHT.isNullOrEmpty()) continue
                scatterEntries.add(Entry(sub.DBH.toFloat(), sub.HEIGHT.toFloat()))
            }

            val minDbh = 0
            val maxDbh = 80
            // 每隔5计算一次理论树高
            for (i in minDbh..maxDbh step 5) {

                val theoryValues = DbTools.calcSGNew(groupedData[key], i.toDouble())
                // A skipped DBH adds no entry, so the curve joins its neighbouring points
                // directly.
                if (theoryValues.isInfinite() || theoryValues.isNaN()) continue
                theoryHeights.add(theoryValues)
                entries.add(Entry(i.toFloat(), theoryValues.toFloat()))
            }

            speciesValues.add(key)


            // 生成随机颜色
            val randomColor = Color.argb(
                255,
                Random().nextInt(256),
                Random().nextInt(256),
                Random().nextInt(256)
            )

            val line = LineDataSet(entries, key).apply {
                // 颜色
                setColor(randomColor)
                // 折线宽度
                setLineWidth(1.6f)
                // 折线（小）圆点隐藏
                setDrawCircles(false)
                setDrawCircleHole(false)

                // The cubic Bezier mode smooths the curve between the 5-unit sample points.
                setMode(LineDataSet.Mode.CUBIC_BEZIER)
            }
            dataSets.add(line)

            val scatterSet = ScatterDataSet(scatterEntries, key).apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)

                // The points reuse their curve's colour so the two can be matched by eye.
                setColor(line.getColor())
                setScatterShapeSize(8f)
            }


            scatterDataSet.add(scatterSet)

        }

        heightCurveResultAdapter.setData(speciesValues)
        heightCurveResultAdapter.setOnClickListener(object : HeightCurveResultAdapter.OnClickListener {
            // An empty DBH sends an empty payload, which clears the row. Otherwise the text is
            // converted and calcSGNew runs for that species. For example, "12.5" yields a height
            // formatted to 2 decimals, or "" if the result is NaN or infinite. runOnUiThread keeps
            // notifyItemChanged on the main thread.
            override fun onClick(species: String, dbh: String, position: Int) {
                if (dbh.isEmpty()) {
                    runOnUiThread {
                        heightCurveResultAdapter.notifyItemChanged(position, "")
                    }
                } else {
                    val theoryValues = DbTools.calcSGNew(groupedData[species], FormatUtil.convertStringToDouble(dbh))
                    runOnUiThread {
                        heightCurveResultAdapter.notifyItemChanged(position, if (theoryValues.isInfinite() || theoryValues.isNaN()) "" else FormatUtil.doubleToString(theoryValues, 2, false))
                    }
                }
            }
        })
        // 将数据设置到LineChart中
        val lineData = LineData(dataSets).apply {
            setValueFormatter(MyValueFormatter())
        }
        binding.lineChart.setNoDataText("暂无数据")
        lineData.setDrawValues(false)
        // 设置X轴和Y轴
        val xAxis = binding.lineChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisMinimum(0f)
        // This range matches the DBH sweep of 0 to 80 above.
        xAxis.setAxisMaximum(80f)
        xAxis.setDrawGridLines(false)

        val leftAxis = binding.lineChart.axisLeft
        val rightAxis = binding.lineChart.axisRight
        rightAxis.setEnabled(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setGranularity(1f)
        leftAxis.setAxisMinimum(0f)
        // The top is the highest theoretical height plus 1; for example, a height of 23.4 gives
        // 24.4. If there are no heights, the top is 100.
        leftAxis.setAxisMaximum(theoryHeights.maxOrNull()?.let { if (it.isInfinite()||it.isNaN()) 100f else (it + 1).toFloat() } ?: 100f)

        Log.i("TAG", "initLineChart: ${theoryHeights.minOrNull()} : ${theoryHeights.maxOrNull()}")

        // 设置LineChart的图例
        val legend = binding.lineChart.legend
        legend.setEnabled(true)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)

        // 设置描述
        val description = Description()
        description.setEnabled(false)
        binding.lineChart.description = description
        // 刷新LineChart
        binding.lineChart.data = lineData
        // Scaling is off on both charts, so gestures cannot move one chart's axes away from the
        // other's.
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.invalidate()

        // 将数据设置到ScatterChart中
        val scatterData = ScatterData(scatterDataSet)
        scatterData.setDrawValues(false)
        binding.scatterChart.data = scatterData

        val scatterXAxis = binding.scatterChart.xAxis
        val scatterLeftAxis = binding.scatterChart.axisLeft


        // The scatter chart repeats the line chart's axis ranges. Its axis lines, axis labels and
        // legend text are transparent, so mainly its points show.
        scatterXAxis.setAxisLineColor(Color.TRANSPARENT)
        scatterLeftAxis.setAxisLineColor(Color.TRANSPARENT)
        scatterXAxis.setDrawGridLines(false)
        scatterLeftAxis.setDrawGridLines(false)
        scatterLeftAxis.setGranularity(1f)
        scatterXAxis.setAxisMinimum(0f)
        scatterXAxis.setAxisMaximum(80f)
        scatterLeftAxis.setAxisMinimum(0f)
        scatterLeftAxis.setAxisMaximum(theoryHeights.maxOrNull()?.let { if (it.isInfinite()||it.isNaN()) 100f else (it + 1).toFloat() } ?: 100f)

        scatterXAxis.setTextColor(Color.TRANSPARENT)
        scatterLeftAxis.setTextColor(Color.TRANSPARENT)

        binding.scatterChart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // The transparent background lets whatever lies behind this chart show through.
        binding.scatterChart.setBackgroundColor(Color.parseColor("#00000000"))
        // The marker is shown when a scatter point is highlighted.
        val markerView = MyMarkerView(this, R.layout.item_line_marker)
        binding.scatterChart.setMarker(markerView)
        val scatterDescription = Description()
        scatterDescription.setEnabled(false)
        binding.scatterChart.description = scatterDescription
        val scatterRightAxis = binding.scatterChart.axisRight
        scatterRightAxis.setEnabled(false)
        val scatterLegend = binding.scatterChart.legend
        scatterLegend.setTextColor(Color.TRANSPARENT)
        scatterLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        binding.scatterChart.setScaleEnabled(false)
        binding.scatterChart.invalidate()
    }

    private fun initTitle() {

        // The toolbar's own title is blanked, and the centred tvTitle text view shows the heading
        // instead.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvTitle.layoutParams.let {
            // The cast requires tvTitle's layout params to be Toolbar.LayoutParams, and fails with
            // ClassCastException otherwise.
            it as Toolbar.LayoutParams
            it.gravity = Gravity.CENTER
        }

        binding.tvTitle.text = "树高曲线"
    }
}
