/*
 * Lists the two payment channels, each with a numeric code, a label and an enabled flag. Both are
 * enabled, and only the label and flag are exposed.
 */
package payment;

public enum PaymentType {
	
	AliPay(0, "aliPay", true),
	
	WechatPay(1, "wechat", true);
	
	private final int code;
	
	private final boolean enabled;

	private final String label;
	
	private PaymentType(int code, String label, boolean enabled) {
		this.code = code;
		this.label = label;
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled;
	}
	
	public final String getLabel() {
		return label;
	}

}
