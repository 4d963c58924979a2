package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 社員支払ＦＢデータ取得条件
 */
public class EpPaymentFbDataCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 受付番号 */
	protected String acceptNo;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 受付番号
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 受付番号
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}
}
