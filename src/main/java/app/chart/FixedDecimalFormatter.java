/*
 * Formats floats with grouping separators and exactly the number of decimal places fixed at
 * construction.
 */
package app.chart;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends ValueFormatter
{
    protected DecimalFormat decimalFormat;
    protected int decimalDigits;
    public FixedDecimalFormatter(int decimalDigits){
        this.decimalDigits = decimalDigits;
        StringBuffer strFormat = new StringBuffer();
        // Builds the fraction part. With 2 digits this gives ".00", so the pattern is
        // "###,###,###,##0.00" and 1234.5 prints as 1,234.50 where the locale uses those symbols.
        // Zero or fewer digits leaves no decimal point.
        for (int i = 0; i < decimalDigits; i++) {
            if (i == 0) {
                strFormat.append(".");
            }
            strFormat.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + strFormat.toString());
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    @Override
    public String getFormattedValue(float value)
    {
        return decimalFormat.format(value);
    }
}
