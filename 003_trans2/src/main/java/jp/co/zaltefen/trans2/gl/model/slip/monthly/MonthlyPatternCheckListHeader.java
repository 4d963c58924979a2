package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.SettlementTerm;

/**
 * 月次伝票チェックリスト ヘッダー情報
 */
public class MonthlyPatternCheckListHeader extends LedgerSheetHeader {

	/** 月パターン取引番号 */
	protected String jobNo = null;

	/** 月パターン取引名称 */
	protected String jobName = null;

	/** 開始日 */
	protected Date startDate = null;

	/** 分割先区分 */
	protected int divisionSite = 0;

	/** 分割回数 */
	protected int divisionCount = 0;

	/** 部門コード */
	protected String depCode = null;

	/** 部門名称 */
	protected String depName = null;

	/** 管理1コード */
	protected String managementAngle1Code = null;

	/** 管理1名称 */
	protected String managementAngle1Name = null;

	/** 管理2コード */
	protected String managementAngle2Code = null;

	/** 管理2名称 */
	protected String managementAngle2Name = null;

	/** 管理3コード */
	protected String managementAngle3Code = null;

	/** 管理3名称 */
	protected String managementAngle3Name = null;

	/**
	 * @return 月パターン取引番号
	 */
	public String getJobNo() {
		return jobNo;
	}

	/**
	 * @param jobNo 月パターン取引番号
	 */
	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	/**
	 * @return 月パターン取引名称
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * @param jobName 月パターン取引名称
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * @return 開始日
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate 開始日
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return 分割先区分
	 */
	public int getDivisionSite() {
		// Unlike getDivisionSite on GL_SWK_MPTN_HDR and MonthlyPatternSlip, this returns the raw
		// int code. Use getDivisionSiteName for display.
		return divisionSite;
	}

	/**
	 * @return 分割先区分の名称
	 */
	public String getDivisionSiteName() {
		// The stored int is turned into a SettlementTerm before the name lookup. The default is 0,
		// so a header left unset still resolves through code 0.
		return SettlementTerm.getSettlementTermName(SettlementTerm.getSettlementTerm(divisionSite));
	}

	/**
	 * @param divisionSite 分割先区分
	 */
	public void setDivisionSite(int divisionSite) {
		// No range check, so a bad code only shows up when getDivisionSiteName is called.
		this.divisionSite = divisionSite;
	}

	/**
	 * @return 分割回数
	 */
	public int getDivisionCount() {
		return divisionCount;
	}

	/**
	 * @param divisionCount 分割回数
	 */
	public void setDivisionCount(int divisionCount) {
		// Stored as given; zero and negative counts are not rejected.
		this.divisionCount = divisionCount;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode 部門コード
	 */
	public void setDepCode(String depCode) {
		// Code and name are set independently. Setting a code does not look up or clear its name.
		this.depCode = depCode;
	}

	/**
	 * @return 部門名称
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName 部門名称
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return 管理1コード
	 */
	public String getManagementAngle1Code() {
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code 管理1コード
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		// Each management item is a code and name pair set separately. Items 1 to 3 are
		// independent, and any may stay null.
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return 管理1名称
	 */
	public String getManagementAngle1Name() {
		return managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name 管理1名称
	 */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/**
	 * @return 管理2コード
	 */
	public String getManagementAngle2Code() {
		return managementAngle2Code;
	}

	/**
	 * @param managementAngle2Code 管理2コード
	 */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/**
	 * @return 管理2名称
	 */
	public String getManagementAngle2Name() {
		return managementAngle2Name;
	}

	/**
	 * @param managementAngle2Name 管理2名称
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return 管理3コード
	 */
	public String getManagementAngle3Code() {
		return managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code 管理3コード
	 */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/**
	 * @return 管理3名称
	 */
	public String getManagementAngle3Name() {
		return managementAngle3Name;
	}

	/**
	 * @param managementAngle3Name 管理3名称
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}
}
