package jp.co.zaltefen.trans2.pc.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票データ管理Manager
 */
public interface PcSlipManager {

    /**
     * 伝票データ検索
     *
     * @param condition 検索条件
     * @return 伝票ヘッダ明細リスト
     */
    public List<PcSlip> getSlip(PcSlipCondition condition);

    /**
     * 新しい伝票番号
     *
     * @param condition
     * @return 伝票番号
     */
    public String getSlipNo(SlipNoCondition condition);

    /**
     * マルチカンパニーの場合の伝票番号
     *
     * @param condition
     * @return 伝票番号
     */
    public String getSlipNoByMultiCompany(SlipNoCondition condition);

    /**
     * 伝票登録
     *
     * @param slip 伝票
     */
    public void entry(PcSlip slip);

    /**
     * 伝票登録
     *
     * @param slipList 伝票リスト
     */
    public void entry(List<PcSlip> slipList);

    /**
     * 個社シートの伝票登録
     *
     * @param slipList 伝票リスト
     * @throws TException
     */
    public void entryWorksheet(List<PcSlip> slipList) throws TException;

    /**
     * 伝票明細更新
     *
     * @param slip
     * @throws TException
     */
    public void updateDetail(PcSlip slip) throws TException;
}
