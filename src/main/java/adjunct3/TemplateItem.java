package adjunct3;

/**
 * A text template of a multi-line field: a title and the text it inserts. Equal when both are equal.
 */
public class TemplateItem {

    private final String title;
    private final String content;

    public TemplateItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TemplateItem)) {
            return false;
        }
        TemplateItem other = (TemplateItem) o;
        return java.util.Objects.equals(title, other.title) && java.util.Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, content);
    }

    @Override
    public String toString() {
        return title;
    }
}
