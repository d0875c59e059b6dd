/*
 * Maps numeric order status codes to Chinese display labels for showing an order's state.
 */
package app.common.data;

public class OrderStatus {

    public static String statusLabel(int statusCode) {
        String status = "";
        // Codes 0 through 6 each name one status, and -1 maps to the label for all statuses. Any
        // other code, such as 7, matches no case and returns the empty string.
        switch (statusCode) {
            case 0:
                status = "待付款";
                break;
            case 1:
                status = "待确认";
                break;
            case 2:
                status = "待配送";
                break;
            case 3:
                status = "待取货";
                break;
            case 4:
                status = "已完成";
                break;
            case 5:
                status = "已取消";
                break;
            case 6:
                status = "配送中";
                break;
            case -1:
                status = "全部";
                break;
        }
        return status;
    }
}
