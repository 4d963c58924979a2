package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 動静見積実績対比資料DAO
 */
public interface ShipEstimateResultContrastDao {

    /**
     * 動静見積実績対比資料取得
     * 
     * @param cond 検索条件
     * @return 動静見積実績対比資料
     * @throws TException
     */
    public ShipEstimateResultContrastBook get(ShipEstimateResultCondition cond) throws TException;

    /**
     * 基準レート取得
     * 
     * @param conn コネクション
     * @param cond 条件
     * @throws TException
     */
    public void setEstimationRate(Connection conn, ShipEstimateResultCondition cond) throws TException;
}
