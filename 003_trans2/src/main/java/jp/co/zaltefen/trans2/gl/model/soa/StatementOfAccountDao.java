package jp.co.zaltefen.trans2.gl.model.soa;

import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceDetail;

/**
 * 消込調書情報取得インターフェース
 */
public interface StatementOfAccountDao {

    /**
     * 消込調書登録処理
     * 
     * @param adjustmentSlipNo 消込伝票番号
     * @param slipDetail 入力明細
     */
    public void entryAdjustmentResult(String adjustmentSlipNo, OffsetClearanceDetail slipDetail);

    /**
     * 消込調書取消処理
     * 
     * @param companyCode 会社コード
     * @param adjustmentSlipNo 消込伝票番号
     */
    public void cancelAdjustmentResult(String companyCode, String adjustmentSlipNo);
}
