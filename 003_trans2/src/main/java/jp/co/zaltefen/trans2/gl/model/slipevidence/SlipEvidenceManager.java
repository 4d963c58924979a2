package jp.co.zaltefen.trans2.gl.model.slipevidence;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 証憑出力 CSV Manager
 */
public interface SlipEvidenceManager {

    /**
     * データ取得
     * 
     * @param cond 条件生成
     * @return データリスト
     * @throws TException
     */
    public List<SlipEvidence> getKey(SlipEvidenceCondition cond) throws TException;

    /**
     * ユーザから取得した情報より証憑データ取得
     * 
     * @param bean 証憑情報(会社コード、伝票日付、伝票番号、枝番)
     * @return 証憑情報
     * @throws TException
     */
    public SlipEvidence getSlipAttach(SlipEvidence bean) throws TException;

    /**
     * 現在の時間をもってログイン会社の出力日付を更新する
     * 
     * @throws TException
     */
    public void update() throws TException;

    /**
     * 差分削除伝票日付を取得
     * 
     * @param cond 条件生成
     * @return 差分削除伝票リスト
     * @throws TException
     */
    public List<SlipEvidence> getDeleteSlipList(SlipEvidenceCondition cond) throws TException;

}
