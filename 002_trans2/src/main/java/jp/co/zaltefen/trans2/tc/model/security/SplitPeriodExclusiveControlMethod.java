/*
 * Exclusive-control method for the split-period program that runs the base class's exclude or
 * cancelExclude step first. It then asks the SplitPeriodManager component on the server to run
 * unlockAll with the company and program codes.
 */
package jp.co.zaltefen.trans2.tc.model.security;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodManager;

/**
 * SplitPeriodクラス用排他制御クラス
 */
public class SplitPeriodExclusiveControlMethod extends TProgramExclusiveControlMethod {

    public SplitPeriodExclusiveControlMethod(String companyCode, String userCode, String programCode) {
        super(companyCode, userCode, programCode);
    }

    public SplitPeriodExclusiveControlMethod(String companyCode, String userCode, String programCode, String processID) {
        super(companyCode, userCode, programCode, processID);
    }

    @Override
    public void exclude() throws TException {
        super.exclude();

        // Runs only after super.exclude() returns; a subclass can send the unlockAll request to a
        // different manager by overriding getManagerClass.
        request(getManagerClass(), "unlockAll", new Object[] { this.companyCode, this.programCode });
    }

    @Override
    public void cancelExclude() throws TException {
        super.cancelExclude();

        request(getManagerClass(), "unlockAll", new Object[] { this.companyCode, this.programCode });
    }

    /**
     * マネージャクラスを返す
     * 
     * @return マネージャクラス
     */
    protected Class getManagerClass() {
        return SplitPeriodManager.class;
    }
}
