/*
 * Holds an explicit list of values alongside a numeric start/end/step range. join renders the
 * list, and expand turns the range into strings.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

public class ValueRange
  {
    private List values;
    private int start, end, step;

    /**
     * The default range is 4 to 160 in steps of 2, with an empty list.
     */
    public ValueRange ()
      {
        this(4, 160, 2, new ArrayList<String>());
      }

    public ValueRange (int start, int end, int step, List values)
      {
        this.values = values;
        this.start = start;
        this.end = end;
        this.step = step;
      }

    /**
     * A null or empty list gives "". For example, ["a","b"] gives "a,b".
     */
    public String join ()
      {
        StringBuilder buffer = new StringBuilder();

        if (null != values)
          {
            int i = 0;

            for (Object value : values)
              {
                if (i++ > 0)
                  buffer.append(",");
                buffer.append(value);
              }
          }
        return buffer.toString();
      }

    /**
     * Output is gated on the value list, not the range, so the default constructor expands to
     * nothing. With a non-empty list and the default range it yields "4", "6" … "160", 79 entries,
     * because end is inclusive.
     */
    public List expand ()
      {
        List result = new ArrayList<String>();

        if (!isEmpty())
          {
            for (int i = start; i <= end; i += step)
              result.add(Integer.toString(i));
          }
        return result;
      }

    public int getEnd ()
      {
        return end;
      }

    public int getStart ()
      {
        return start;
      }

    public int getStep ()
      {
        return step;
      }

    public List getValues ()
      {
        return values;
      }

    public boolean isEmpty ()
      {
        return null == values || values.isEmpty();
      }
  }
