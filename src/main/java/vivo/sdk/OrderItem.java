/*
 * Immutable order details that VivoSign.createPayInfo reads to build the signed pay parameters.
 * productId and roleInfo are not among the signed fields.
 */
package vivo.sdk;

public class OrderItem {

    public final String cpOrderNumber;
    public final String productId;
    public final String notifyUrl;
    // 单位：分
    public final String orderAmount;
    public final String productDesc;
    public final String productName;
    public final RoleInfoBean roleInfo;

    public OrderItem(String cpOrderNumber, String productId, String notifyUrl, String orderAmount,
                     String productDesc, String productName, RoleInfoBean roleInfo) {
        this.cpOrderNumber = cpOrderNumber;
        this.productId = productId;
        this.notifyUrl = notifyUrl;
        // orderAmount enters the signature text exactly as stored, so "600" and "600.00" sign
        // differently.
        this.orderAmount = orderAmount;
        this.productDesc = productDesc;
        this.productName = productName;
        this.roleInfo = roleInfo;
    }
}
