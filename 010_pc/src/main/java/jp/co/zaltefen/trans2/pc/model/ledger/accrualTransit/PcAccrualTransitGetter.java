package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

/**
 * The managers look up the implementation by this interface type through getComponent.
 */
public interface PcAccrualTransitGetter {

    /**
     * 全勘定科目の合計試算表を作成する
     *
     * @param condition 条件
     * @return 合計試算表
     * @throws Exception
     */
    public PcAccrualTransitBook get(PcAccrualTransitGetterCondition condition) throws Exception;
}
