package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;

/**
 * 有価証券簿価推移表のヘッダー (証券ごと)
 */
public class BookValueReportHeader extends LedgerSheetHeader {

	private static final long serialVersionUID = 1L;

	/** 証券ID */
	protected String vsId;

	/** 銘柄 */
	protected String vsName;

	/** 証券種類コード */
	protected String categCode;

	/** 証券種類名 */
	protected String categName;

	/** 保有目的区分 */
	protected String holdClass;

	/** 取扱証券会社コード */
	protected String brokerageComCode;

	/** 取扱証券会社名 */
	protected String brokerageComName;

	/** 部門コード */
	protected String departmentCode;

	/** 部門名 */
	protected String departmentName;

	/** 償還日 */
	protected Date redemptionDate;

	/** 長短区分 */
	protected TermDivision termDivision;

	/** 備考1 */
	protected String remarks_1;

	/** 備考2 */
	protected String remarks_2;

	/** 備考3 */
	protected String remarks_3;

	/** 備考4 */
	protected String remarks_4;

	/** @return 証券ID */
	public String getVsId() {
		return vsId;
	}

	/** @param vsId 証券ID */
	public void setVsId(String vsId) {
		this.vsId = vsId;
	}

	/** @return 銘柄 */
	public String getVsName() {
		return vsName;
	}

	/** @param vsName 銘柄 */
	public void setVsName(String vsName) {
		this.vsName = vsName;
	}

	/** @return 証券種類コード */
	public String getCategCode() {
		return categCode;
	}

	/** @param categCode 証券種類コード */
	public void setCategCode(String categCode) {
		this.categCode = categCode;
	}

	/** @return 証券種類名 */
	public String getCategName() {
		return categName;
	}

	/** @param categName 証券種類名 */
	public void setCategName(String categName) {
		this.categName = categName;
	}

	/** @return 保有目的区分 */
	public String getHoldClass() {
		return holdClass;
	}

	/** @param holdClass 保有目的区分 */
	public void setHoldClass(String holdClass) {
		this.holdClass = holdClass;
	}

	/** @return 取扱証券会社コード */
	public String getBrokerageComCode() {
		return brokerageComCode;
	}

	/** @param brokerageComCode 取扱証券会社コード */
	public void setBrokerageComCode(String brokerageComCode) {
		this.brokerageComCode = brokerageComCode;
	}

	/** @return 取扱証券会社名 */
	public String getBrokerageComName() {
		return brokerageComName;
	}

	/** @param brokerageComName 取扱証券会社名 */
	public void setBrokerageComName(String brokerageComName) {
		this.brokerageComName = brokerageComName;
	}

	/** @return 部門コード */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode 部門コード */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return 部門名 */
	public String getDepartmentName() {
		return departmentName;
	}

	/** @param departmentName 部門名 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/** @return 償還日 */
	public Date getRedemptionDate() {
		return redemptionDate;
	}

	/** @param redemptionDate 償還日 */
	public void setRedemptionDate(Date redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	/** @return 長短区分 */
	public TermDivision getTermDivision() {
		return termDivision;
	}

	/** @param termDivision 長短区分 */
	public void setTermDivision(TermDivision termDivision) {
		this.termDivision = termDivision;
	}

	/** @return 備考1 */
	public String getRemarks_1() {
		return remarks_1;
	}

	/** @param remarks_1 備考1 */
	public void setRemarks_1(String remarks_1) {
		this.remarks_1 = remarks_1;
	}

	/** @return 備考2 */
	public String getRemarks_2() {
		return remarks_2;
	}

	/** @param remarks_2 備考2 */
	public void setRemarks_2(String remarks_2) {
		this.remarks_2 = remarks_2;
	}

	/** @return 備考3 */
	public String getRemarks_3() {
		return remarks_3;
	}

	/** @param remarks_3 備考3 */
	public void setRemarks_3(String remarks_3) {
		this.remarks_3 = remarks_3;
	}

	/** @return 備考4 */
	public String getRemarks_4() {
		return remarks_4;
	}

	/** @param remarks_4 備考4 */
	public void setRemarks_4(String remarks_4) {
		this.remarks_4 = remarks_4;
	}
}
