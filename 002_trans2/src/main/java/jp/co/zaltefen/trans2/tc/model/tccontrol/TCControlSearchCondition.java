/*
 * Holds the company code that TCControlManagerImpl.get uses as the only filter on the control
 * master query.
 */
package jp.co.zaltefen.trans2.tc.model.tccontrol;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class TCControlSearchCondition extends TransferBase {

    /** 会社コード */
    protected String companyCode;
    
    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * @param companyCode set companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
