package jp.co.zaltefen.trans2.tj.model.tax;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 法人税申告データ (T_TJ_WORK) の取得条件
 */
public class IfCorporationTaxCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
