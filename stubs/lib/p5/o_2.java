// Stand-in for MPAndroidChart's LineData (shortened name p5.o_2).
package p5;

import java.util.List;

public class o_2 extends c_2<p_2> {
    public o_2(List<p_2> dataSets) {
        super(dataSets);
    }
}
