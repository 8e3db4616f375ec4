package app.titlebar;

import java.io.Serializable;

/**
 * Marker base with no members. Implementing Serializable lets subclasses be passed as Serializable
 * values.
 */
public abstract class ConfigBase implements Serializable {
}
