package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船費明細帳票
 */
public class ShipExpensesHeader extends LedgerSheetHeader {

	protected static final String TITLE = "CSC267";

	/** 船費区分 */
	protected String scKbn = null;
	/** 会社コード */
	protected String companyCode = null;
	/** 船会社コード */
	protected String ownerCompanyCode = null;
	/** 船コード */
	protected String vesselCode = null;
	/** 船会社名 */
	protected String ownerCompanyName = null;
	/** 船名 */
	protected String vesselName = null;

	/** 納期 */
	protected Date dueDateFrom = null;
	/**
	 * The header keeps only the due-date range; it has no order-date fields, so order dates are
	 * not shown in the header.
	 */
	protected Date dueDateTo = null;


	/**
	 * @return 帳票用の船費区分名
	 */
	public String getScKbnName() {
		// The stored code is turned into a ShipCostType before the ledger label is looked up, so
		// the label follows ShipCostType's own mapping. A null or unknown code goes to get as it
		// stands.
		return ShipCostType.getNameForLedger(ShipCostType.get(scKbn));
	}

	/**
	 * @return 納期の期間文字列
	 */
	public String getPeriod() {
		// Both ends are always written, even when unset; how a null date prints is left to
		// DateUtil.toYMDString.
		StringBuffer sbPeriod = new StringBuffer();
		sbPeriod.append(DateUtil.toYMDString(dueDateFrom));
		sbPeriod.append(" \uff5e ");
		sbPeriod.append(DateUtil.toYMDString(dueDateTo));
		return sbPeriod.toString();
	}

	/**
	 * Always returns the fixed code CSC267, which differs from the book's CSC154.
	 */
	public String getTitle() {
		return TITLE;
	}
	
	/**
	 * @return scKbn
	 */
	public String getScKbn() {
		return scKbn;
	}

	/**
	 * @param scKbn 設定する scKbn
	 */
	public void setScKbn(String scKbn) {
		this.scKbn = scKbn;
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
		this.companyCode = companyCode;
	}
	
	/**
	 * @return ownerCompanyCode
	 */
	public String getOwnerCompanyCode() {
		return ownerCompanyCode;
	}

	/**
	 * @param ownerCompanyCode 設定する ownerCompanyCode
	 */
	public void setOwnerCompanyCode(String ownerCompanyCode) {
		this.ownerCompanyCode = ownerCompanyCode;
	}
	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	
	/**
	 * @return ownerCompanyName
	 */
	public String getOwnerCompanyName() {
		return ownerCompanyName;
	}

	/**
	 * @param ownerCompanyName 設定する ownerCompanyName
	 */
	public void setOwnerCompanyName(String ownerCompanyName) {
		this.ownerCompanyName = ownerCompanyName;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName 設定する vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}
	/**
	 * @return dueDateFrom
	 */
	public Date getDueDateFrom() {
		return dueDateFrom;
	}

	/**
	 * @param dueDateFrom 設定する dueDateFrom
	 */
	public void setDueDateFrom(Date dueDateFrom) {
		this.dueDateFrom = dueDateFrom;
	}
	
	/**
	 * @return dueDateTo
	 */
	public Date getDueDateTo() {
		return dueDateTo;
	}

	/**
	 * @param dueDateTo 設定する dueDateTo
	 */
	public void setDueDateTo(Date dueDateTo) {
		this.dueDateTo = dueDateTo;
	}

}
