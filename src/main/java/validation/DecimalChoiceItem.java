package validation;

/**
 * At most limit digits after the decimal point (no check when limit is 0 or less).
 */
public class DecimalChoiceItem extends ChoiceItem {

    private int limit;

    public DecimalChoiceItem(int limit) {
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
        int point = text.indexOf('.');
        return point < 0 || text.length() - point - 1 <= limit;
    }

    @Override
    public String getMessage() {
        return "小数位数不能超过" + limit + "位";
    }
}
