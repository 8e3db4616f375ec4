package attachment;

/**
 * A custom value offered for a photo's name (the "自定义值" of the name template); it shows as its text.
 */
public class CustomValue {

    private String text;

    @Override
    public String toString() {
        return text;
    }
}
