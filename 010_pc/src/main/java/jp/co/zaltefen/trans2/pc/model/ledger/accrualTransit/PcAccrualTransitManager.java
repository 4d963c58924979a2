package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

/**
 * 日委勘定内訳表マネージャー
 */
public interface PcAccrualTransitManager {

    /**
     * 日委勘定月推移表のデータを取得する
     *
     * @param condition 条件
     * @return 日委勘定月推移表Book
     * @throws Exception
     */
    public PcAccrualTransitBook getPcAccrualTransitBook(PcAccrualTransitGetterCondition condition) throws Exception;

    /**
     * レポートを作成し、byte配列で返す
     *
     * @param condition 条件
     * @return レポート
     * @throws Exception
     */
    public byte[] getPcAccrualTransitReport(PcAccrualTransitGetterCondition condition) throws Exception;

    /**
     * Excelを作成し、bytes配列で返す
     *
     * @param condition 条件
     * @return Excel
     * @throws Exception
     */
    public byte[] getPcAccrualTransitExcel(PcAccrualTransitGetterCondition condition) throws Exception;
}
