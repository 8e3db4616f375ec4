/*
 * Declares what a dictionary store must provide: lookup by name, lists of dictionaries and
 * backups, and name resolution.
 */
package app.dictionary;

import java.util.ArrayList;

public abstract class DictionaryStore
  {
    public abstract Dictionary2 getDictionary (String name);

    public abstract ArrayList listDictionaries ();

    public abstract ArrayList listBackups ();

    public abstract String resolveName (String name);
  }
