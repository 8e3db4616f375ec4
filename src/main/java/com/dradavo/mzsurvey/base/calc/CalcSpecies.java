/*
 * Per-species record used when ranking species. It holds counts, a two-decimal ratio, and the
 * hundredths digit of that ratio. The rule field picks which of four keys compareTo sorts on, so
 * rule must be set on each element before a sort. setRatio is the only place that sets ratio and
 * bits, and it keeps them consistent.
 */
package com.dradavo.mzsurvey.base.calc;

import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CalcSpecies implements Comparable<CalcSpecies> {

    /**
     * Rule codes for compareTo: "1" sorts by ratio, "2" by xTenth, "3" by bits, and "4" by xuHao.
     */
    public static final String XUJIBI = "1";
    public static final String CHENGSHU = "2";
    public static final String GEWEISHU = "3";
    public static final String XUHAO = "4";

    private String code;
    private String name;

    private int xTenth;

    /**
     * 总乔木数/总的检尺株数 即总的Xi计数
     */
    private double cumulation;

    /**
     * 各树种的F值
     */
    private double ratio;

    /**
     * ratio 百分位上的数字
     */
    private int bits;

    /**
     * 径阶
     */
    private int jingJie;

    /**
     * 角规点计树
     */
    private double cornerTrees;

    /**
     * Must be non-null before compareTo runs, because a switch on a null String throws
     * NullPointerException.
     */
    private String rule;

    /**
     * 该树种在树种列表的序号
     */
    private int xuHao;

    /**
     * 胸径
     */
    private double dbh;

    @Override
    public String toString() {
        return "CalcSpecies{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", xTenth=" + xTenth +
                ", cumulation=" + cumulation +
                ", ratio=" + ratio +
                ", bits=" + bits +
                ", jingJie=" + jingJie +
                ", cornerTrees=" + cornerTrees +
                ", rule='" + rule + '\'' +
                ", xuHao=" + xuHao +
                '}';
    }

    @Override
    public int compareTo(CalcSpecies calc) {
        // Only this object's rule is read. Rules 1 to 3 sort descending (larger first), rule 4
        // sorts ascending. Ties and unknown rule values return 0.
        switch (rule) {
            case XUJIBI:
                if (ratio > calc.ratio) {
                    return -1;
                } else if (ratio < calc.ratio) {
                    return 1;
                }
                break;
            case CHENGSHU:
                if (xTenth > calc.xTenth) {
                    return -1;
                } else if (xTenth < calc.xTenth) {
                    return 1;
                }
                break;
            case GEWEISHU:
                if (bits > calc.bits) {
                    return -1;
                } else if (bits < calc.bits) {
                    return 1;
                }
                break;
            case XUHAO:
                if (xuHao > calc.xuHao) {
                    return 1;
                } else if (xuHao < calc.xuHao) {
                    return -1;
                }
                break;
        }
        return 0;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getxTenth() {
        return xTenth;
    }

    public void setxTenth(int xTenth) {
        this.xTenth = xTenth;
    }

    public double getCumulation() {
        return cumulation;
    }

    public void setCumulation(double cumulation) {
        this.cumulation = cumulation;
    }

    public double getRatio() {
        return ratio;
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public int getJingJie() {
        return jingJie;
    }

    public void setJingJie(int jingJie) {
        this.jingJie = jingJie;
    }

    public double getCornerTrees() {
        return cornerTrees;
    }

    public void setCornerTrees(double cornerTrees) {
        this.cornerTrees = cornerTrees;
    }

    /**
     * Example: 0.4567 formats as "0.46", so ratio is 0.46 and bits is 6.
     */
    public void setRatio(double input) {
        double rounded = 保留几位小数(input);
        ratio = rounded;
        bits = setBitsValue(rounded);
    }

    public int getXuHao() {
        return xuHao;
    }

    public void setXuHao(int xuHao) {
        this.xuHao = xuHao;
    }

    private int setBitsValue(double setBitsvalue) {
        // Rounding the scaled value first avoids floating error: 0.46*100 may be slightly below
        // 46, and the round brings it back to 46, whose last digit is 6.
        double hundredths = Math.round(setBitsvalue * 100);
        double digit = hundredths % 10;
        return (int) digit;
    }

    private double 保留几位小数(double formatDouble) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes "0.12". Any exception while
        // converting gives 0.0, and then bits becomes 0 as well.
        NumberFormat nf = new DecimalFormat("##0.00");
        try {
            return FormatUtil.convertStringToDouble(nf.format(formatDouble));
        } catch (Exception e) {
            return 0.0;
        }
    }

    public double getDbh() {
        return dbh;
    }

    public void setDbh(double dbh) {
        this.dbh = dbh;
    }
}
