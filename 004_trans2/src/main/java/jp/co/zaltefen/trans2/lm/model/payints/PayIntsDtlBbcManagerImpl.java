/*
 * Serves the BBC variant of the interest detail list by looking up the PayIntsDtlBbcGetter
 * component on each call and returning its rows for the given condition unchanged.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払利息明細表(借入金の利子費用：BBC)
 */
public class PayIntsDtlBbcManagerImpl extends TModel implements PayIntsDtlBbcManager {

    public List<PayIntsDtlDetail> getBBC(PayIntsDtlGetterCondition condition) throws TException {

        PayIntsDtlBbcGetter dao = (PayIntsDtlBbcGetter) getComponent(PayIntsDtlBbcGetter.class);

        // 取得
        List<PayIntsDtlDetail> list = dao.getBBC(condition);
        return list;
    }

}
