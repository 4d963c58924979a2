package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Inter-company transfer setting: one row of KTK_MST (company → transfer company).
 */
public class TransferConfig extends TransferBase {

	/** 会社コード (KAI_CODE) */
	protected String companyCode;

	/** 振替先会社コード (KTK_KAI_CODE) */
	protected String transferCompanyCode;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 振替先会社コード */
	public String getTransferCompanyCode() {
		return transferCompanyCode;
	}

	/** @param transferCompanyCode 振替先会社コード */
	public void setTransferCompanyCode(String transferCompanyCode) {
		this.transferCompanyCode = transferCompanyCode;
	}
}
