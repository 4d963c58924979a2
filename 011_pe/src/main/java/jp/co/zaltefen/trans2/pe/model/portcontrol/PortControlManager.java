package jp.co.zaltefen.trans2.pe.model.portcontrol;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船種コントロールマスタManager
 *
 */
public interface PortControlManager {

    /**
     * 条件により、データを取得する
     *
     * @param condition
     * @return PortControl
     * @throws TException
     */
    public PortControl get(PortControlSearchCondition condition) throws TException;

    /**
     * 条件により、データを取得する
     *
     * @param companyCode
     * @return PortControl
     * @throws TException
     */
    public PortControl get(String companyCode) throws TException;

    /**
     * 条件により、データを取得する（勘定科目情報もあわせて取得）
     *
     * @param companyCode
     * @return PortControl
     * @throws TException
     */
    public PortControl getIncludeItemInfo(String companyCode) throws TException;

    /**
     * 登録
     *
     * @param portControl
     * @throws TException
     */
    public void entry(PortControl portControl) throws TException;

    /**
     * 変更
     *
     * @param portControl
     * @throws TException
     */
    public void modify(PortControl portControl) throws TException;

    /**
     * 削除
     *
     * @param portControl
     * @throws TException
     */
    public void delete(PortControl portControl) throws TException;

}
