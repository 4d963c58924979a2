package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 売掛金残高検索条件
 * 
 */
public class AccountReceivableBalanceGetterCondition extends TransferBase {

	/**
	 * 売掛金残高ソート順
	 */
	public static enum SortOrder {
		/** 得意先 */
		clientName("tri.IRAI_NAME"),
		/** 入金予定日 */
		cashInDate("zan.ZAN_AR_DATE"),
		/** 残高 */
		amount("zan.ZAN_MIKESI_KIN"),
		/** 伝票日付 */
		slipDate("zan.ZAN_SEI_DEN_DATE"),
		/** 伝票番号 */
		slipNo("zan.ZAN_SEI_DEN_NO");

		public String column;

		/**
		 * Each constant carries a table-alias-qualified column name. It is only valid where the
		 * aliases tri and zan are defined.
		 */
		SortOrder(String column) {
			this.column = column;
		}

		public String getValue() {
			// Returns the column string unchanged, with no direction attached.
			return column;
		}
	}

	/** 会社コード */
	protected String companyCode;

	/** 画面のリストに対し、消込したものか */
	protected Boolean matched = null;

	/** 画面のリストに対し、消込していないものか */
	protected Boolean unMatched = null;

	/** 証書番号 */
	protected String acceptNo = null;

	/** 入金予定日 */
	protected Date cashInDateTo = null;

	/** 起票部門コード */
	protected String departmentCode = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** ソート順 */
	protected List<SortOrder> sortOrder = null;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 対象会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return matched
	 */
	public Boolean getMatched() {
		// Boolean, not boolean, so null means the filter was not given, which is distinct from
		// false.
		return matched;
	}

	/**
	 * @param matched 設定する matched
	 */
	public void setMatched(Boolean matched) {
		this.matched = matched;
	}

	/**
	 * @return unMatched
	 */
	public Boolean getUnMatched() {
		return unMatched;
	}

	/**
	 * @param unMatched 設定する unMatched
	 */
	public void setUnMatched(Boolean unMatched) {
		this.unMatched = unMatched;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 設定する acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return cashInDateTo
	 */
	public Date getCashInDateTo() {
		return cashInDateTo;
	}

	/**
	 * @param cashInDateTo 設定する cashInDateTo
	 */
	public void setCashInDateTo(Date cashInDateTo) {
		this.cashInDateTo = cashInDateTo;
	}

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 設定する departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return sortOrder
	 */
	public List<SortOrder> getSortOrder() {
		// Null until addSortOrder is first called. Callers must not assume an empty list.
		return sortOrder;
	}

	/**
	 * @param sortOrder 追加する sortOrder
	 */
	public void addSortOrder(SortOrder sortOrder) {
		// The list is created lazily on the first add.
		if (this.sortOrder == null) {
			this.sortOrder = new ArrayList<SortOrder>();
		}
		// Insertion order is kept. Duplicates and null entries are appended without filtering.
		this.sortOrder.add(sortOrder);
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 設定する currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

}
