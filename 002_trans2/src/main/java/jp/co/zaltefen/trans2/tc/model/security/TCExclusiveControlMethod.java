/*
 * Exclusive-control method whose exclude and cancelExclude are overridden to do nothing, so the
 * inherited TProgramExclusiveControlMethod handling never runs; the constructors only pass their
 * arguments to the base class.
 */
package jp.co.zaltefen.trans2.tc.model.security;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * TC用排他制御クラス(排他処理を行わない)
 */
public class TCExclusiveControlMethod extends TProgramExclusiveControlMethod {

    public TCExclusiveControlMethod(String companyCode, String userCode, String programCode) {
        super(companyCode, userCode, programCode);
    }

    public TCExclusiveControlMethod(String companyCode, String userCode, String programCode, String processID) {
        super(companyCode, userCode, programCode, processID);
    }

    @Override
    public void exclude() throws TException {
        // 何もしない
    }

    @Override
    public void cancelExclude() throws TException {
        // 何もしない
    }

}
