package validation;

/**
 * At most limit digits before the decimal point (no check when limit is 0 or less).
 */
public class IntegerChoiceItem extends ChoiceItem {

    private int limit;

    public IntegerChoiceItem(int limit) {
        super(2);
        this.limit = limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean check(Object source, String text) {
        if (limit <= 0 || text == null) {
            return true;
        }
        String digits = text.startsWith("-") ? text.substring(1) : text;
        int point = digits.indexOf('.');
        return (point < 0 ? digits.length() : point) <= limit;
    }

    @Override
    public String getMessage() {
        return "整数位数不能超过" + limit + "位";
    }
}
