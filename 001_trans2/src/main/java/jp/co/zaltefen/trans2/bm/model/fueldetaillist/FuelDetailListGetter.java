package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import java.sql.ResultSet;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 燃油管理台帳 データ取得インターフェース
 */
public interface FuelDetailListGetter {

    /**
     * データ取得
     * 
     * @param condition 検索条件
     * @return 燃油管理台帳
     * @throws TException
     */
    public FuelDetailListResultBook get(FuelDetailListSearchCondition condition) throws TException;

    /**
     * データ取得
     * 
     * @param condition 検索条件
     * @param rs リザルトセット
     * @return 燃油管理台帳
     * @throws Exception
     */
    public FuelDetailListResultBook mapping(FuelDetailListSearchCondition condition, ResultSet rs) throws Exception;

}
