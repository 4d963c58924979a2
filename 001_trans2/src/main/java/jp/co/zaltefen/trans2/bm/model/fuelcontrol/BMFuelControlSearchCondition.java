/*
 * Carries the single filter, a company code, used by BMFuelControlManagerImpl.get(condition); it
 * is null until set and is not checked.
 */
package jp.co.zaltefen.trans2.bm.model.fuelcontrol;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 検索条件クラス
 */
public class BMFuelControlSearchCondition extends TransferBase {

    /** 会社コード */
    protected String companyCode;

    /**
     * 会社コードを取得する
     * 
     * @return 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 会社コードを設定する
     * 
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
