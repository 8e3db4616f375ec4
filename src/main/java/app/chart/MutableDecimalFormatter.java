/*
 * Same grouping and fixed-decimal formatting as FixedDecimalFormatter, except the digit count can
 * be changed later, which rebuilds the DecimalFormat.
 */
package app.chart;

import java.text.DecimalFormat;

public class MutableDecimalFormatter extends ValueFormatter
{
    protected DecimalFormat decimalFormat;
    protected int decimalDigits;

    public MutableDecimalFormatter(int decimalDigits){
        setDecimalDigits(decimalDigits);
    }

    /**
     * Replaces the whole formatter on each call. For example, 3 yields "###,###,###,##0.000",
     * while 0 drops the fraction, so 2.6 prints as 3.
     */
    public void setDecimalDigits(int decimalDigits)
    {
        this.decimalDigits = decimalDigits;
        StringBuffer strFormat = new StringBuffer();
        for (int i = 0; i < decimalDigits; i++) {
            if (i == 0) {
                strFormat.append(".");
            }
            strFormat.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + strFormat.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value);
    }
}
