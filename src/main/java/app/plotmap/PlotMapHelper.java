package app.plotmap;

import java.util.List;

/**
 * What a plot map shows, given by its caller: the named anchors of the plot, and the trees of
 * this survey and of the previous one.
 */
public interface PlotMapHelper {

    List<Anchor> getAnchors();

    List<TreeLayer.Tree> getTrees();

    List<TreeLayer.Tree> getPreTrees();
}
