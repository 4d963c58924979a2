package jp.co.zaltefen.trans2.fa.logic.asset;

/**
 * 伝票番号を採番する
 */
public interface TradeNoManager {

    /**
     * 伝票番号を採番する
     * @param kaiCode
     * @return 伝票番号
     */
    public String getTradeNo(String kaiCode);

    /**
     * 伝票番号を採番する
     * @param kaiCode
     * @param nendo
     * @return 伝票番号
     */
    public String getTradeNo(String kaiCode, int nendo);

}
