package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * キャッシュフロー項目の検索条件のクラス
 * 
 */
public class CashFlowItemSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** CF項目コード(完全一致) */
	protected String cflCode = null;

	/** CF項目名 */
	protected String cflName = null;

	/** CF項目自 */
	protected String cflCodeFrom = null;

	/** CF項目至 */
	protected String cflCodeTo = null;

	/** CF項目コード(部分一致) */
	protected String cflCodeLike = null;

	/** CF項目略称： */
	protected String cflNamesLike = null;

	/** CF項目カナ： */
	protected String cflNamekLike = null;

	/** 科目コード： */
	protected String itemCode = null;

	/** 増減事由コード： */
	protected String incDecReasonCode = null;

	/** 入力項目のみフラグ */
	protected boolean onlyInput = false;

	/**
	 * Shallow copy. Every field is a String or a boolean, so changing the copy never changes the
	 * original.
	 */
	public CashFlowItemSearchCondition clone() {
		try {
			return (CashFlowItemSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// The class implements Cloneable, so this catch only satisfies the checked signature;
			// it is wrapped as unchecked.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return cflCodeFrom
	 */
	public String getCflCodeFrom() {
		// Lower bound on the CF code, inclusive, compared as text. Null or empty means no lower
		// bound.
		return cflCodeFrom;
	}

	/**
	 * @param cflCodeFrom 設定する cflCodeFrom
	 */
	public void setCflCodeFrom(String cflCodeFrom) {
		this.cflCodeFrom = cflCodeFrom;
	}

	/**
	 * @return cflCodeTo
	 */
	public String getCflCodeTo() {
		return cflCodeTo;
	}

	/**
	 * @param cflCodeTo 設定する cflCodeTo
	 */
	public void setCflCodeTo(String cflCodeTo) {
		this.cflCodeTo = cflCodeTo;
	}

	/**
	 * @return cflCode
	 */
	public String getCflCode() {
		// Exact match. If the Like or From/To fields are also set, a row must pass them all.
		return cflCode;
	}

	/**
	 * @param cflCode 設定する cflCode
	 */
	public void setCflCode(String cflCode) {
		this.cflCode = cflCode;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		// Null or empty means rows of every company are searched.
		this.companyCode = companyCode;
	}

	/**
	 * @return cflName
	 */
	public String getCflName() {
		return cflName;
	}

	/**
	 * @param cflName 設定する cflName
	 */
	public void setCflName(String cflName) {
		this.cflName = cflName;
	}

	/**
	 * @return cflCodeLike
	 */
	public String getCflCodeLike() {
		return cflCodeLike;
	}

	/**
	 * @param cflCodeLike 設定する cflCodeLike
	 */
	public void setCflCodeLike(String cflCodeLike) {
		this.cflCodeLike = cflCodeLike;
	}

	/**
	 * @return cflNamesLike
	 */
	public String getCflNamesLike() {
		return cflNamesLike;
	}

	/**
	 * @param cflNamesLike 設定する cflNamesLike
	 */
	public void setCflNamesLike(String cflNamesLike) {
		this.cflNamesLike = cflNamesLike;
	}

	/**
	 * @return cflNamekLike
	 */
	public String getCflNamekLike() {
		return cflNamekLike;
	}

	/**
	 * @param cflNamekLike 設定する cflNamekLike
	 */
	public void setCflNamekLike(String cflNamekLike) {
		this.cflNamekLike = cflNamekLike;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode 設定する itemCode
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return incDecReasonCode
	 */
	public String getIncDecReasonCode() {
		return incDecReasonCode;
	}

	/**
	 * @param incDecReasonCode 設定する incDecReasonCode
	 */
	public void setIncDecReasonCode(String incDecReasonCode) {
		this.incDecReasonCode = incDecReasonCode;
	}

	/**
	 * @return onlyInput
	 */
	public boolean isOnlyInput() {
		return onlyInput;
	}

	/**
	 * @param onlyInput 設定する onlyInput
	 */
	public void setOnlyInput(boolean onlyInput) {
		this.onlyInput = onlyInput;
	}

}
