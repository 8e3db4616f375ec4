// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData (shortened name p5.c_2).
package p5;

import java.util.List;

public abstract class c_2<T extends m_2> extends k_2<T> {
    public c_2(List<T> dataSets) {
        super(dataSets);
    }
}
