/*
 * Updates a security's base information by handing it straight to the base detail manager, which
 * is looked up by name on each call.
 */
package jp.co.zaltefen.trans2.vs.manager.baseInfoEdit;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsBaseDtlManager;

/**
 * 基本情報編集Manager実装
 */
public class BaseInfoEditManagerImpl extends TModel implements BaseInfoEditManager {

    @Override
    public void editBaseInfo(VsBaseInfo baseInfo) throws TException {

        VsBaseDtlManager vsBaseDtlManager = (VsBaseDtlManager) getComponent("VsBaseDtlManager");

        vsBaseDtlManager.update(baseInfo);
    }
}
