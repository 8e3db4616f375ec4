package bean;

/**
 * One row of the old bill list: pay type, product name, state text, validity text and price.
 */
public class OrderInfo {

    private final int payType;
    private final String name;
    private final String state;
    private final String duration;
    private final String price;

    public OrderInfo(int payType, String name, String state, String duration, String price) {
        this.payType = payType;
        this.name = name;
        this.state = state;
        this.duration = duration;
        this.price = price;
    }

    public int getPayType() {
        return payType;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }
}
