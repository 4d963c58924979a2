package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 仮払（エントリ済み未決済）検索条件
 */
public class TemporaryPaymentCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 社員コード */
	protected String employeeCode;

	/** 仮払伝票番号 */
	protected String slipNo;

	/** 精算伝票番号 */
	protected String settlementSlipNo;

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
	 * @return 社員コード
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * @param employeeCode 社員コード
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return 仮払伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 仮払伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return 精算伝票番号
	 */
	public String getSettlementSlipNo() {
		return settlementSlipNo;
	}

	/**
	 * @param settlementSlipNo 精算伝票番号
	 */
	public void setSettlementSlipNo(String settlementSlipNo) {
		this.settlementSlipNo = settlementSlipNo;
	}
}
