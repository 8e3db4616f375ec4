/*
 * Keeps two ordered lists of name, id and label entries in one shared instance; getAll and
 * getFirstLabel read primary entries before secondary ones.
 */
package app.form;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册管理器; 分一级、二级两类注册项，每项包括名称、id、标题
 */
public class FormRegistry {
    private static FormRegistry instance = new FormRegistry();

    private List primaryEntries = new ArrayList();
    private List secondaryEntries = new ArrayList();

    private void clearEntries() {
        primaryEntries.clear();
        secondaryEntries.clear();
    }

    /**
     * Every call empties both lists of the single shared instance, so entries added earlier are
     * gone for every caller holding it.
     */
    public static FormRegistry getFresh() {
        instance.clearEntries();
        return instance;
    }

    public void addPrimary(String formName, int formId, String menuCaption) {
        primaryEntries.add(new RegistryEntry(formName, formId, menuCaption));
    }

    public void addSecondary(String formName, int formId, String formTitle) {
        secondaryEntries.add(new RegistryEntry(formName, formId, formTitle));
    }

    public List getAll() {
        // Returns a new list on each call, primary entries first; changing that list leaves the
        // registry's own lists untouched.
        List allEntries = new ArrayList();
        allEntries.addAll(primaryEntries);
        allEntries.addAll(secondaryEntries);
        return allEntries;
    }

    public String getFirstLabel() {
        String label = "";
        List registeredForms = getAll();
        // Returns an empty string when nothing is registered; otherwise the first primary label,
        // or the first secondary one if there are no primaries.
        if (!registeredForms.isEmpty()) {
            RegistryEntry firstEntry = (RegistryEntry) registeredForms.get(0);
            label = firstEntry.getLabel();
        }
        return label;
    }

    public class RegistryEntry {
        private String name;
        private int code;
        private String label;

        public RegistryEntry(String formName, int formId, String menuCaption) {
            this.name = formName;
            this.code = formId;
            this.label = menuCaption;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public String toString() {
            // For example, name "a", id 3 and label "b" give a(3):b.
            return name + "(" + code + "):" + label;
        }
    }
}
