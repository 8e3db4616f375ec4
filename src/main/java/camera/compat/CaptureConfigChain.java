/*
 * Builds a capture configuration from chained capture items, and can copy itself or open a session
 * over them. The constructor adds the given items through the inherited addAll. Copy and clone
 * both produce a fresh chain filled from getItems. createSession hands the current items to a
 * CaptureSession, which walks them once at construction and keeps its own per-item list that its
 * accessors then read.
 */
package camera.compat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import core.CaptureConfig;

/** A {@link CaptureConfig} made of chained {@link CaptureItem}s. */
public final class CaptureConfigChain extends CaptureConfig {
  /**
   * Called with no arguments this yields an empty chain, which is what empty() relies on.
   */
  public CaptureConfigChain(CaptureItem... items) {
    this.addAll(Arrays.asList(items));
  }

  /** Creates an empty chain. */
  public static CaptureConfigChain empty() {
    return new CaptureConfigChain();
  }

  @Override
  public CaptureConfig copy() {
    // Starts from an empty chain so the copy holds exactly the items from getItems, in that order.
    CaptureConfig ret = CaptureConfigChain.empty();
    ret.addAll(this.getItems());
    return ret;
  }

  @Override
  public Object clone() {
    // Delegates to copy, so clone and copy give the same kind of result.
    return copy();
  }

  public CaptureSession createSession()
  {
    // The session stores its own list built at this call, so items added to the chain later do not
    // appear in it.
    return new CaptureSession(getItems());
  }

  /** Holds one null placeholder per chained item. */
  public static final class CaptureSession {
    private final List items = new ArrayList();

    CaptureSession(List list) {
      for (Iterator iter = list.iterator(); iter.hasNext(); ) {
        // Each item goes through the helper; only a null placeholder is stored.
        androidx.appcompat.widget.a_2.a(iter.next());
        items.add(null);
      }
    }

    /**
     * When the session holds no items, this and each accessor below skip the loop body; the
     * accessors then return an empty new list.
     */
    public void release() {
      Iterator iter = items.iterator();
      if (iter.hasNext()) {
        androidx.appcompat.widget.a_2.a(iter.next());
        throw null;
      }
    }

    public List getResults() {
      List captureResults = new ArrayList();
      Iterator iter = items.iterator();
      if (iter.hasNext()) {
        androidx.appcompat.widget.a_2.a(iter.next());
        throw null;
      }
      return captureResults;
    }

    public List getFailures() {
      List failures = new ArrayList();
      Iterator iter = items.iterator();
      if (iter.hasNext()) {
        androidx.appcompat.widget.a_2.a(iter.next());
        throw null;
      }
      return failures;
    }

    public List getPending() {
      List pending = new ArrayList();
      Iterator iter = items.iterator();
      if (iter.hasNext()) {
        androidx.appcompat.widget.a_2.a(iter.next());
        throw null;
      }
      return pending;
    }

    public List getCompleted() {
      List completed = new ArrayList();
      Iterator iter = items.iterator();
      if (iter.hasNext()) {
        androidx.appcompat.widget.a_2.a(iter.next());
        throw null;
      }
      return completed;
    }
  }
}
