// Stand-in for the pay SDKs (Alipay, WeChat Pay) that PayActivity hands a payment to: none can run here, so a payment is never made.
package pay;

/**
 * Answers every payment unpaid (6001, "支付未完成") unless a test has called answerPaid(true);
 * nothing in the program calls answerPaid.
 */
public class PaySdk {
    public static final int PAID = 9000;
    public static final int UNPAID = 6001;
    private static boolean paid;

    /** For tests only: the next payments answer paid (true) or unpaid (false). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** Asks for money yuan; answers PAID or UNPAID. */
    public static int pay(String money) {
        return paid ? PAID : UNPAID;
    }

    public static String resultText(int code) {
        return code == PAID ? "支付成功" : "支付未完成";
    }
}
