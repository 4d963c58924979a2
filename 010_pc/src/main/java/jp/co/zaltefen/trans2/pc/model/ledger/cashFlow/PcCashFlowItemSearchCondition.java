package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 資金繰 検索条件
 */
public class PcCashFlowItemSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** 資金繰コード */
	protected String cflCode = null;

	/** 資金繰名称 */
	protected String cflName = null;

	/** 資金繰コード(From) */
	protected String cflCodeFrom = null;

	/** 資金繰コード(To) */
	protected String cflCodeTo = null;

	/** 資金繰検索コード(Like) */
	protected String cflCodeLike = null;

	/** 資金繰名称略称(Like) */
	protected String cflNamesLike = null;

	/** 資金繰名称カナ(Like) */
	protected String cflNamekLike = null;

	/** 勘定科目コード */
	protected String itemCode = null;

	/** 増減事由コード */
	protected String incDecReasonCode = null;

	/** 資金繰入力区分抽出フラグ */
	protected boolean onlyInput = false;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public PcCashFlowItemSearchCondition clone() {
		try {
			// A shallow copy. The fields declared in this class are Strings and a boolean, so a
			// copy can be changed without affecting the original.
			return (PcCashFlowItemSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Not thrown while the class implements Cloneable. It is wrapped as unchecked so that
			// clone() declares no checked exception.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * プロパティ資金繰コード(From)を取得します。
	 * 
	 * @return プロパティ資金繰コード(From)
	 */
	public String getCflCodeFrom() {
		return cflCodeFrom;
	}

	/**
	 * プロパティ資金繰コード(From)を設定します。
	 * 
	 * @param cflCodeFrom プロパティ資金繰コード(From)
	 */
	public void setCflCodeFrom(String cflCodeFrom) {
		// Inclusive lower bound, compared as a string against CFL_CODE.
		this.cflCodeFrom = cflCodeFrom;
	}

	/**
	 * プロパティ資金繰コード(To)を取得します。
	 * 
	 * @return プロパティ資金繰コード(To)
	 */
	public String getCflCodeTo() {
		return cflCodeTo;
	}

	/**
	 * プロパティ資金繰コード(To)を設定します。
	 * 
	 * @param cflCodeTo プロパティ資金繰コード(To)
	 */
	public void setCflCodeTo(String cflCodeTo) {
		// Inclusive upper bound, compared as a string against CFL_CODE.
		this.cflCodeTo = cflCodeTo;
	}

	/**
	 * 資金繰コードを取得します。
	 * 
	 * @return 資金繰コード
	 */
	public String getCflCode() {
		return cflCode;
	}

	/**
	 * 資金繰コードを設定します。
	 * 
	 * @param cflCode 資金繰コード
	 */
	public void setCflCode(String cflCode) {
		this.cflCode = cflCode;
	}

	/**
	 * companyCodeを取得します。
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * companyCodeを設定します。
	 * 
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * プロパティ資金繰名称を取得します。
	 * 
	 * @return プロパティ資金繰名称
	 */
	public String getCflName() {
		return cflName;
	}

	/**
	 * プロパティ資金繰名称を設定します。
	 * 
	 * @param cflName プロパティ資金繰名称
	 */
	public void setCflName(String cflName) {
		this.cflName = cflName;
	}

	/**
	 * プロパティ資金繰コード(Like)を取得します。
	 * 
	 * @return プロパティ資金繰コード(Like)
	 */
	public String getCflCodeLike() {
		return cflCodeLike;
	}

	/**
	 * プロパティ資金繰コード(Like)を設定します。
	 * 
	 * @param cflCodeLike プロパティ資金繰コード(Like)
	 */
	public void setCflCodeLike(String cflCodeLike) {
		// Every filter that is set is ANDed, so this pattern can narrow an exact cflCode as well.
		this.cflCodeLike = cflCodeLike;
	}

	/**
	 * プロパティ資金繰名称略称(Like)を取得します。
	 * 
	 * @return プロパティ資金繰名称略称(Like)
	 */
	public String getCflNamesLike() {
		return cflNamesLike;
	}

	/**
	 * プロパティ資金繰名称略称(Like)を設定します。
	 * 
	 * @param cflNamesLike プロパティ資金繰名称略称(Like)
	 */
	public void setCflNamesLike(String cflNamesLike) {
		this.cflNamesLike = cflNamesLike;
	}

	/**
	 * プロパティ資金繰名称カナ(Like)を取得します。
	 * 
	 * @return プロパティ資金繰名称カナ(Like)
	 */
	public String getCflNamekLike() {
		return cflNamekLike;
	}

	/**
	 * プロパティ資金繰名称カナ(Like)を設定します。
	 * 
	 * @param cflNamekLike プロパティ資金繰名称カナ(Like)
	 */
	public void setCflNamekLike(String cflNamekLike) {
		this.cflNamekLike = cflNamekLike;
	}

	/**
	 * プロパティ勘定科目コードを取得します。
	 * 
	 * @return プロパティ勘定科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * プロパティ勘定科目コードを設定します。
	 * 
	 * @param itemCode プロパティ勘定科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * プロパティ増減事由コードを取得します。
	 * 
	 * @return プロパティ増減事由コード
	 */
	public String getIncDecReasonCode() {
		return incDecReasonCode;
	}

	/**
	 * プロパティ増減事由コードを設定します。
	 * 
	 * @param incDecReasonCode プロパティ増減事由コード
	 */
	public void setIncDecReasonCode(String incDecReasonCode) {
		this.incDecReasonCode = incDecReasonCode;
	}

	/**
	 * 資金繰入力区分抽出フラグを取得します。
	 * 
	 * @return 資金繰入力区分抽出フラグ
	 */
	public boolean isOnlyInput() {
		return onlyInput;
	}

	/**
	 * 資金繰入力区分抽出フラグを設定します。
	 * 
	 * @param onlyInput
	 */
	public void setOnlyInput(boolean onlyInput) {
		// When true, only items with SumType.input are returned.
		this.onlyInput = onlyInput;
	}

}
