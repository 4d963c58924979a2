package jp.co.zaltefen.trans2.model.item;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 科目マスタの検索条件.
 */
public class ItemSearchCondition extends TransferBase {

	/** 伝票入力の種類 (科目の絞り込みに使う) */
	public enum SlipInputType {
		TransferSlip, InputCashFlowSlip, OutputCashFlowSlip, ExpenseSettlementSlip, PaymentAppropriateSlip,
		ReceivableAppropriateSlip, ReceivableErasingSlip, ReversingSlip
	}

	/** 会社コード */
	protected String companyCode;

	/** 科目コード */
	protected String code;

	/** 外貨使用科目のみ */
	protected boolean useForeignCurrency;

	/** 有効期間 */
	protected Date validTerm;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 科目コード */
	public String getCode() {
		return code;
	}

	/** @param code 科目コード */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return 外貨使用科目のみ */
	public boolean isUseForeignCurrency() {
		return useForeignCurrency;
	}

	/** @param useForeignCurrency 外貨使用科目のみ */
	public void setUseForeignCurrency(boolean useForeignCurrency) {
		this.useForeignCurrency = useForeignCurrency;
	}

	/** @return 有効期間 */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm 有効期間 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}
}
