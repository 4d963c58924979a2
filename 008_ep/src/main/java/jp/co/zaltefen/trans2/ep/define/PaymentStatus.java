package jp.co.zaltefen.trans2.ep.define;

/**
 * ίζέ
 */
public enum PaymentStatus {

    /**
     * @<br>
     * C01749:ΚνρOΊ<br>
     * C02675:ρOΊ<br>
     */
    USUAL(0),

    /**
     * @<br>
     * C10228:ό<br>
     * C02672:ό<br>
     */
    ACCEPT(1),

    /**
     * @<br>
     * C02472:x<br>
     * C02470:x<br>
     */
    FINISHING_PAYMENT(2);

    /** l */
    public int value;

    /**
     * RXgN^
     * 
     * @param value l
     */
    private PaymentStatus(int value) {
        this.value = value;
    }

    /**
     * ίζέ¬ͺΜ l ππ΄·
     * 
     * @return ίζέ¬ͺ
     */
    public int getPaymentStatus() {
        return this.value;
    }

    /**
     * \¦Όͺ
     * 
     * @return \¦Όͺ
     */
    public String getName() {
        return getPaymentStatusName(this);
    }
    
    /**
     * l°ίζέ
     * @param value l
     * @return ίζέ
     */
    public static PaymentStatus getPaymentStatus(int value) {
        // Linear scan over all constants; the first one whose value equals the argument wins.
        for (PaymentStatus em : values()) {
            if (em.value == value) {
                return em;
            }
        }

        // An unknown value gives null, not an exception, so callers must accept a null status.
        return null;
    }

    /**
     * ίζέ¬ͺΜZbg¬ͺ¦ΰΜεΜ l ππ΄·
     * 
     * @param paymentStatus ίζέ¬ͺ
     * @return ίζέ¬ͺΜ¦
     */
    public static String getPaymentStatusName(int paymentStatus) {
        return getPaymentStatusName(getPaymentStatus(paymentStatus));
    }

    /**
     * ίζέ¬ͺΜZbg¬ͺ¦ΰΜεΜ l ππ΄·
     * 
     * @param paymentStatus ίζέ¬ͺ
     * @return ίζέ¬ͺΜ¦
     */
    public static String getPaymentStatusName(PaymentStatus paymentStatus) {
        // A null status, including an unknown int passed through the other overload, yields a null
        // word code instead of throwing.
        if (paymentStatus == null) {
            return null;
        }

        // Returns a word code, not display text; callers translate it with getWord.
        switch (paymentStatus) {
            case USUAL:
                return "C01749";

            case ACCEPT:
                return "C10228";

            case FINISHING_PAYMENT:
                return "C02472"; // x

            default:
                return null;
        }
    }

}
