package jp.co.zaltefen.trans2.tc.model.tccontrol;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Access to the TC_CTL_MST control row of one company. In the implementation, entry replaces any
 * existing row, and get returns a bean even when no row exists.
 */
public interface TCControlManager  {

    /**
     * 販売管理コントローラマスタを取得する.
     * 
     * @param condition 検索条件
     * @return TCControl
     * @throws TException
     */
    public TCControl get(TCControlSearchCondition condition) throws TException;

    /**
     * 販売管理コントローラマスタを取得する.
     * 
     * @param companyCode 会社コード
     * @return TCControl
     * @throws TException
     */
    public TCControl get(String companyCode) throws TException;

    /**
     * 指定されたTCControlが存在するかを返す
     * 
     * @param companyCode 会社コード
     * @return 存在する場合、true
     * @throws TException
     */
    public boolean isExist(String companyCode) throws TException;

    /**
     * 販売管理コントローラマスタを登録する
     * 
     * @param mst
     * @return 登録したTCControl
     * @throws TException
     */
    public TCControl entry(TCControl mst) throws TException;

}
