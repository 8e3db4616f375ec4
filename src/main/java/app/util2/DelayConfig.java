/*
 * Holds one mutable, process-wide delay in milliseconds, starting at 500.
 */
package app.util2;

public abstract class DelayConfig
  {
    public static int DELAY_MS = 500;
  }
