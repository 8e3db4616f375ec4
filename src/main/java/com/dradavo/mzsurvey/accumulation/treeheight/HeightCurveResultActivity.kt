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
import o5.c_2
import o5.e_2
import o5.g
import p5.n_2
import p5.o_2
import p5.p_2
import p5.u_2
import p5.v_2
import java.util.Random

class HeightCurveResultActivity : BaseActivity() {

    private val binding by lazy { ActivityHeightCurveResultBinding.inflate(layoutInflater) }
    private lateinit var heightCurveResultAdapter: HeightCurveResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle()
        initAdapter()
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
        val jsonData = intent.extras?.getSerializable("data") as MutableList<SubCompartmentPlotTreeHigh>?
        // 去掉胸径、树种、树高全部为空的记录
        jsonData?.removeIf { it.DBH.isNullOrEmpty() && it.SPECIES.isNullOrEmpty() && it.HEIGHT.isNullOrEmpty() }
        // With no usable records, both charts are left without data.
        if (jsonData.isNullOrEmpty()) return

        val maxXiong = jsonData.maxBy { it.DBH?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY }
        val maxHigh = jsonData.maxBy { it.HEIGHT?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY }


        Log.i("TAG", "initLineChart: dataJsonArray = ${jsonData.size}")
        Log.i("TAG", "initLineChart: maxXiong = $maxXiong")
        Log.i("TAG", "initLineChart: maxHigh = $maxHigh")

        val dataSets: MutableList<p_2> = mutableListOf()
        val scatterDataSet: MutableList<v_2> = mutableListOf()

        // groupBy keeps first-appearance order, so speciesValues, the curves and the scatter sets
        // all share one species order.
        val groupedData = jsonData.groupBy { it.SPECIES_NAME }

        val speciesValues = mutableListOf<String>() // 树种名称列表
        val minMaxRatio = mutableListOf<Double>() // 存储理论树高值

        groupedData.entries.forEach {
            val key = it.key
            val value = it.value
            Log.i("TAG", "initLineChart: map key = $key")
            Log.i("TAG", "initLineChart: map value = $value")

            // 动态添加Entry到entries列表中
            val entries = mutableListOf<n_2>()
            val scatterEntries: MutableList<n_2> = mutableListOf()

            for (sub in value) {
                // Only records with both diameter and height become scatter points. Records kept
                // for species alone add no point.
                if (sub.DBH.isNullOrEmpty() || sub.HEIGHT.isNullOrEmpty()) continue
                scatterEntries.add(n_2(sub.DBH.toFloat(), sub.HEIGHT.toFloat()))
            }

            val minIntRatio = 0
            val maxIntRatio = 80
            // 每隔5计算一次理论树高
            for (i in minIntRatio..maxIntRatio step 5) {

                val theoryValues = DbTools.calcSGNew(groupedData[key], i.toDouble())
                if (theoryValues.isInfinite() || theoryValues.isNaN()) continue
                minMaxRatio.add(theoryValues)
                entries.add(n_2(i.toFloat(), theoryValues.toFloat()))
            }

            speciesValues.add(key)


            // 生成随机颜色
            val randomColor = Color.argb(
                255,
                Random().nextInt(256),
                Random().nextInt(256),
                Random().nextInt(256)
            )

            val line = p_2(entries, key).apply {
                // 颜色
                Y(randomColor)
                // 折线宽度
                f0(1.6f)
                // 折线（小）圆点隐藏
                h0(false)
                g0(false)

                i0(p_2.a_2.CUBIC_BEZIER)
            }
            dataSets.add(line)

            val dataS = v_2(scatterEntries, key).apply {
                g0(ScatterChart.a_2.CIRCLE)

                // Reuses the curve's random colour so each species' points match its curve.
                Y(line.getColor())
                h0(8f)
            }


            scatterDataSet.add(dataS)

        }

        heightCurveResultAdapter.setData(speciesValues)
        heightCurveResultAdapter.setOnClickListener(object : HeightCurveResultAdapter.OnClickListener {
            override fun onClick(species: String, dbh: String, position: Int) {
                // An empty diameter clears the row's result with an empty payload instead of
                // computing a height.
                if (dbh.isEmpty()) {
                    runOnUiThread {
                        heightCurveResultAdapter.notifyItemChanged(position, "")
                    }
                } else {
                    // Computes the theoretical height for the typed diameter from that species'
                    // group, formatted to 2 decimals.
                    val theoryValues = DbTools.calcSGNew(groupedData[species], FormatUtil.convertStringToDouble(dbh))
                    runOnUiThread {
                        heightCurveResultAdapter.notifyItemChanged(position, if (theoryValues.isInfinite() || theoryValues.isNaN()) "" else FormatUtil.doubleToString(theoryValues, 2, false))
                    }
                }
            }
        })
        // 将数据设置到LineChart中
        val lineData = o_2(dataSets).apply {
            t(MyValueFormatter())
        }
        binding.lineChart.setNoDataText("暂无数据")
        lineData.s(false)
        // 设置X轴和Y轴
        val xAxis = binding.lineChart.xAxis
        xAxis.N(g.a_2.BOTTOM)
        xAxis.F(0f)
        xAxis.E(80f)
        xAxis.G(false)

        val leftAxis = binding.lineChart.axisLeft
        val rightAxis = binding.lineChart.axisRight
        rightAxis.g(false)
        leftAxis.G(false)
        leftAxis.H(1f)
        leftAxis.F(0f)
        leftAxis.E(minMaxRatio.maxOrNull()?.let { if (it.isInfinite()||it.isNaN()) 100f else (it + 1).toFloat() } ?: 100f)

        Log.i("TAG", "initLineChart: ${minMaxRatio.minOrNull()} : ${minMaxRatio.maxOrNull()}")

        // 设置LineChart的图例
        val legend = binding.lineChart.legend
        legend.g(true)
        legend.G(e_2.d_2.CENTER)

        // 设置描述
        val description = c_2()
        description.g(false)
        binding.lineChart.description = description
        // 刷新LineChart
        binding.lineChart.data = lineData
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.invalidate()

        // 将数据设置到ScatterChart中
        val scatterData = u_2(scatterDataSet)
        scatterData.s(false)
        binding.scatterChart.data = scatterData

        val xAxis2 = binding.scatterChart.xAxis
        val leftAxis2 = binding.scatterChart.axisLeft


        xAxis2.D(0)
        leftAxis2.D(0)
        xAxis2.G(false)
        leftAxis2.G(false)
        leftAxis2.H(1f)
        // Matches the 0–80 X range of the line chart and of the sampled curve diameters.
        xAxis2.F(0f)
        xAxis2.E(80f)
        leftAxis2.F(0f)
        // Uses the same Y range as the line chart so that scatter points and curves share one
        // scale.
        leftAxis2.E(minMaxRatio.maxOrNull()?.let { if (it.isInfinite()||it.isNaN()) 100f else (it + 1).toFloat() } ?: 100f)

        xAxis2.h(0)
        leftAxis2.h(0)

        binding.scatterChart.xAxis.N(g.a_2.BOTTOM)
        // Alpha 0 makes the background fully transparent, so whatever lies behind the scatter
        // chart shows through.
        binding.scatterChart.setBackgroundColor(Color.parseColor("#00000000"))
        val markerView = MyMarkerView(this, R.layout.item_line_marker)
        binding.scatterChart.setMarker(markerView)
        val des = c_2()
        des.g(false)
        binding.scatterChart.description = des
        val rightAxis2 = binding.scatterChart.axisRight
        rightAxis2.g(false)
        val legend2 = binding.scatterChart.legend
        legend2.h(0)
        legend2.G(e_2.d_2.CENTER)
        binding.scatterChart.setScaleEnabled(false)
        binding.scatterChart.invalidate()
    }

    private fun initTitle() {

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvTitle.layoutParams.let {
            it as Toolbar.LayoutParams
            it.gravity = Gravity.CENTER
        }

        binding.tvTitle.text = "树高曲线"
    }
}
