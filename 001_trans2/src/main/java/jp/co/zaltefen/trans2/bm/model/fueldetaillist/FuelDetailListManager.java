package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 燃油管理台帳 Manager
 */
public interface FuelDetailListManager {

    /**
     * 燃油管理台帳の帳票取得
     * 
     * @param condition 条件
     * @return 帳票
     * @throws TException
     */
    public byte[] getExcel(FuelDetailListSearchCondition condition) throws TException;

    /**
     * データ取得
     * 
     * @param condition 条件
     * @return 燃油管理台帳
     * @throws TException
     */
    public FuelDetailListResultBook get(FuelDetailListSearchCondition condition) throws TException;

}
