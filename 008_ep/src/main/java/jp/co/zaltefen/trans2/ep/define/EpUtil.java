package jp.co.zaltefen.trans2.ep.define;

/**
 * EpΥΐΜζΎNX
 */
public class EpUtil {

    /**
     * EPx[X
     */
    public static final String EP_PAYMENT_BIZ_ID = "SIN";

}
