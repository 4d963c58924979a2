package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

/**
 * 日委勘定月推移表データ取得
 */
public interface PcBalanceTransitGetter {

    /**
     * 全勘定科目の日委勘定月推移表を作成する
     *
     * @param condition 条件
     * @return 合計推移表
     * @throws Exception
     */
    public PcBalanceTransitBook get(PcBalanceTransitGetterCondition condition) throws Exception;
}
