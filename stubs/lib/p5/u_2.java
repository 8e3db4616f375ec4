// Stand-in for MPAndroidChart's ScatterData (shortened name p5.u_2).
package p5;

import java.util.List;

public class u_2 extends c_2<v_2> {
    public u_2(List<v_2> dataSets) {
        super(dataSets);
    }
}
