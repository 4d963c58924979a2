package jp.co.zaltefen.trans2.vs.manager.amortization;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.model.action.AmortizedAction;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * 償却原価調整入力Manager
 */
public interface VsAmortizationManager {

    /**
     * 償却原価処理
     * 
     * @param target
     * @throws TException
     */
    public void amortise(AmortizedAction target) throws TException;

    /**
     * 償却原価処理取消
     * 
     * @param deletedDtl
     * @throws TException
     */
    public void delete(VsTradeDtl deletedDtl) throws TException;

}
