package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

/**
 * 日委勘定月推移表マネージャー
 */
public interface PcBalanceTransitManager {

    /**
     * 日委勘定月推移表のデータを取得する
     *
     * @param condition 条件
     * @return 日委勘定月推移表Book
     * @throws Exception
     */
    public PcBalanceTransitBook getPcBalanceTransitBook(PcBalanceTransitGetterCondition condition) throws Exception;

    /**
     * レポートを作成し、byte配列で返す
     *
     * @param condition 条件
     * @return レポート
     * @throws Exception
     */
    public byte[] getPcBalanceTransitReport(PcBalanceTransitGetterCondition condition) throws Exception;

    /**
     * Excelを作成し、bytes配列で返す
     *
     * @param condition 条件
     * @return Excel
     * @throws Exception
     */
    public byte[] getPcBalanceTransitExcel(PcBalanceTransitGetterCondition condition) throws Exception;
}
