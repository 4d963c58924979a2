package jp.co.zaltefen.trans2.vs.manager.acquisition;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;

/**
 * 有価証券取得売却リストManager
 */
public interface AcquisitionOrSellingActionManager {

    /**
     * 基本情報、取引データ登録(有価証券新規登録)
     * 
     * @param target
     * @throws TException
     */
    public void entryNewSecurities(AcquisitionOrSellingAction target) throws TException;

    /**
     * 取引データ登録(有価証券追加登録)
     * 
     * @param target
     * @throws TException
     */
    public void additionalEntry(AcquisitionOrSellingAction target) throws TException;

    /**
     * 取消
     * 
     * @param deleted 取消対象の取引データ
     * @throws TException
     */
    public void delete(ValuableSecurities deleted) throws TException;

}
