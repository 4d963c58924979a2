package jp.co.zaltefen.trans2.lm.model.loan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入金登録 検索条件クラス
 */
public class LoanRegistrySearchCondition extends TransferBase implements Cloneable {

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public LoanRegistrySearchCondition clone() {

		// super.clone copies fields shallowly; only loanManagementAngles gets a new list, so
		// resultList and capitalTypeList stay shared with the source.
		try {
			LoanRegistrySearchCondition result = (LoanRegistrySearchCondition) super.clone();

			if (loanManagementAngles != null) {
				// The new list holds the same element objects, so changing an element shows in
				// both conditions.
				result.loanManagementAngles = new ArrayList<LoanManagementAngleSearchCondition>(loanManagementAngles);
			}

			return result;
		} catch (CloneNotSupportedException ex) {
			// Cannot happen while the class implements Cloneable; wrapping keeps clone free of
			// checked exceptions.
			throw new TRuntimeException(ex);
		}
	}

	/** 会社コード */
	protected String companyCode = null;

	/** 借入金番号 */
	protected String loanNo = null;

	/** 借入金番号範囲：範囲開始 */
	protected String loanNoFrom = null;

	/** 借入金番号範囲：範囲終了 */
	protected String loanNoTo = null;

	/** 作成日範囲：範囲開始 */
	protected Date loanDateFrom = null;

	/** 作成日範囲：範囲終了 */
	protected Date loanDateTo = null;

	/** 返済期日範囲：範囲開始 */
	protected Date repaymentTermDateFrom = null;

	/** 返済期日範囲：範囲終了 */
	protected Date repaymentTermDateTo = null;

	/** 借入金登録管理コード（複数指定) */
	protected List<LoanManagementAngleSearchCondition> loanManagementAngles = null;

	/** 本体伝票種別 */
	protected CapitalType capitalType = null;

	/** 通算を対象とするか */
	protected boolean unify = false;

	/** 借入リスト（取得した一覧情報） */
	protected List<LoanHeader> resultList = null;

	/** 契約種別 */
	protected ContractType contractType = null;

	/** 通算口座借入金番号 */
	protected String unifyLoanNo = null;

	/** 該当口座のみ取得か（通算口座以外） */
	protected boolean unifyLoanOnly = false;

	/** 借入金管理マスタ */
	protected LM_CTL_MST control = null;

	/** 単利・複利区分 */
	protected SimulationType simulationType = null;

	/** 借入・利息伝票種別（複数指定) */
	protected List<CapitalType> capitalTypeList = null;

	/** 排他データを含むか(true:排他データも含む, false:排他データを含まない) */
	protected boolean includeExclusiveData = false;

	/** 返済元利息用伝票を集計対象に含むか */
	protected boolean includeOriginLoanDetails = false;

	/** 修正か */
	protected boolean modify = false;

	/** 論理削除か */
	protected boolean deleteLogical = false;

	/** 会社情報 */
	protected Company company = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 借入先コード */
	protected String customerCode = null;

	/** 借入先部門コード */
	protected String departmentCode = null;

	/** 完了済みデータを含むか */
	protected boolean includeCompleted = true;

	/** 利息部門 */
	protected String interestDepartmentCode;

	/**
	 * 会社コードの取得
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// Used with loan number and capital type as the key for existence checks, the result
		// update and the swap delete.
		return companyCode;
	}

	/**
	 * 会社コードの設定
	 * 
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 借入金番号の取得
	 * 
	 * @return loanNo
	 */
	public String getLoanNo() {
		return loanNo;
	}

	/**
	 * 借入金番号の設定
	 * 
	 * @param loanNo loanNo
	 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * 借入金番号範囲：範囲開始の取得
	 * 
	 * @return loanNoFrom
	 */
	public String getLoanNoFrom() {
		return loanNoFrom;
	}

	/**
	 * 借入金番号範囲：範囲開始の設定
	 * 
	 * @param loanNoFrom loanNoFrom
	 */
	public void setLoanNoFrom(String loanNoFrom) {
		this.loanNoFrom = loanNoFrom;
	}

	/**
	 * 借入金番号範囲：範囲終了の取得
	 * 
	 * @return loanNoTo
	 */
	public String getLoanNoTo() {
		return loanNoTo;
	}

	/**
	 * 借入金番号範囲：範囲終了の設定
	 * 
	 * @param loanNoTo loanNoTo
	 */
	public void setLoanNoTo(String loanNoTo) {
		this.loanNoTo = loanNoTo;
	}

	/**
	 * 作成日範囲：範囲開始の取得
	 * 
	 * @return loanDateFrom
	 */
	public Date getLoanDateFrom() {
		return loanDateFrom;
	}

	/**
	 * 作成日範囲：範囲開始の設定
	 * 
	 * @param loanDateFrom loanDateFrom
	 */
	public void setLoanDateFrom(Date loanDateFrom) {
		this.loanDateFrom = loanDateFrom;
	}

	/**
	 * 作成日範囲：範囲終了の取得
	 * 
	 * @return loanDateTo
	 */
	public Date getLoanDateTo() {
		return loanDateTo;
	}

	/**
	 * 作成日範囲：範囲終了の設定
	 * 
	 * @param loanDateTo loanDateTo
	 */
	public void setLoanDateTo(Date loanDateTo) {
		this.loanDateTo = loanDateTo;
	}

	/**
	 * 返済期日範囲：範囲開始の取得
	 * 
	 * @return repaymentTermDateFrom
	 */
	public Date getRepaymentTermDateFrom() {
		// Also shown, as a date string, in the headline of the unify lock error.
		return repaymentTermDateFrom;
	}

	/**
	 * 返済期日範囲：範囲開始の設定
	 * 
	 * @param repaymentTermDateFrom repaymentTermDateFrom
	 */
	public void setRepaymentTermDateFrom(Date repaymentTermDateFrom) {
		this.repaymentTermDateFrom = repaymentTermDateFrom;
	}

	/**
	 * 返済期日範囲：範囲終了の取得
	 * 
	 * @return repaymentTermDateTo
	 */
	public Date getRepaymentTermDateTo() {
		return repaymentTermDateTo;
	}

	/**
	 * 返済期日範囲：範囲終了の設定
	 * 
	 * @param repaymentTermDateTo repaymentTermDateTo
	 */
	public void setRepaymentTermDateTo(Date repaymentTermDateTo) {
		this.repaymentTermDateTo = repaymentTermDateTo;
	}

	/**
	 * 借入金登録管理コード（複数指定)の取得
	 * 
	 * @return loanManagementAngles
	 */
	public List<LoanManagementAngleSearchCondition> getLoanManagementAngles() {
		// The setter keeps the caller's list; only clone makes a copy.
		return loanManagementAngles;
	}

	/**
	 * 借入金登録管理コード（複数指定)の設定
	 * 
	 * @param loanManagementAngles loanManagementAngles
	 */
	public void setLoanManagementAngles(List<LoanManagementAngleSearchCondition> loanManagementAngles) {
		this.loanManagementAngles = loanManagementAngles;
	}

	/**
	 * 本体伝票種別の取得
	 * 
	 * @return capitalType
	 */
	public CapitalType getCapitalType() {
		return capitalType;
	}

	/**
	 * 本体伝票種別の設定
	 * 
	 * @param capitalType capitalType
	 */
	public void setCapitalType(CapitalType capitalType) {
		// Single type; addCapitalType fills the separate multi-type list, and the two are
		// independent.
		this.capitalType = capitalType;
	}

	/**
	 * 通算を対象とするかの取得
	 * 
	 * @return unify
	 */
	public boolean isUnify() {
		// When true, lock first runs the unify check and fails if any loan numbers come back.
		return unify;
	}

	/**
	 * 通算を対象とするかの設定
	 * 
	 * @param unify unify
	 */
	public void setUnify(boolean unify) {
		this.unify = unify;
	}

	/**
	 * 借入リスト（取得した一覧情報）の取得
	 * 
	 * @return resultList
	 */
	public List<LoanHeader> getResultList() {
		// Filled by the manager before update and lock; get overwrites it with the main header.
		return resultList;
	}

	/**
	 * 借入リスト（取得した一覧情報）の設定
	 * 
	 * @param resultList resultList
	 */
	public void setResultList(List<LoanHeader> resultList) {
		this.resultList = resultList;
	}

	/**
	 * 契約種別の取得
	 * 
	 * @return contractType
	 */
	public ContractType getContractType() {
		// Its name goes into each unify lock message and into the headline.
		return contractType;
	}

	/**
	 * 契約種別の設定
	 * 
	 * @param contractType contractType
	 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}

	/**
	 * 通算口座借入金番号の取得
	 * 
	 * @return unifyLoanNo
	 */
	public String getUnifyLoanNo() {
		return unifyLoanNo;
	}

	/**
	 * 通算口座借入金番号の設定
	 * 
	 * @param unifyLoanNo unifyLoanNo
	 */
	public void setUnifyLoanNo(String unifyLoanNo) {
		this.unifyLoanNo = unifyLoanNo;
	}

	/**
	 * 該当口座のみ取得かの取得（通算口座以外）
	 * 
	 * @return unifyLoanOnly
	 */
	public boolean isUnifyLoanOnly() {
		return unifyLoanOnly;
	}

	/**
	 * 該当口座のみ取得かの設定（通算口座以外）
	 * 
	 * @param unifyLoanOnly unifyLoanOnly
	 */
	public void setUnifyLoanOnly(boolean unifyLoanOnly) {
		this.unifyLoanOnly = unifyLoanOnly;
	}

	/**
	 * 借入金管理マスタの取得
	 * 
	 * @return control
	 */
	public LM_CTL_MST getControl() {
		// Passed with the company to both Excel layouts.
		return control;
	}

	/**
	 * 借入金管理マスタの設定
	 * 
	 * @param control control
	 */
	public void setControl(LM_CTL_MST control) {
		this.control = control;
	}

	/**
	 * 単利・複利区分の取得
	 * 
	 * @return simulationType
	 */
	public SimulationType getSimulationType() {
		return simulationType;
	}

	/**
	 * 単利・複利区分の設定
	 * 
	 * @param simulationType simulationType
	 */
	public void setSimulationType(SimulationType simulationType) {
		this.simulationType = simulationType;
	}

	/**
	 * 借入・利息伝票種別（複数指定)の取得
	 * 
	 * @return capitalTypeList
	 */
	public int[] getCapitalTypeList() {
		// Returns the raw values instead of the enum list; null for both a missing and an empty
		// list, never an empty array.
		if (capitalTypeList == null || capitalTypeList.isEmpty()) return null;

		int[] list = new int[capitalTypeList.size()];
		for (int i = 0; i < capitalTypeList.size(); i++) {
			// Example: a list of SwapDebit then SwapCredit yields their two value fields in that
			// order.
			list[i] = capitalTypeList.get(i).value;
		}

		return list;
	}

	/**
	 * 本体伝票種別を対象に追加
	 * 
	 * @param capitalType 本体伝票種別
	 */
	public void addCapitalType(CapitalType capitalType) {
		// The list is created on first add; duplicates are kept.
		if (capitalTypeList == null) {
			capitalTypeList = new ArrayList<CapitalType>();
		}

		capitalTypeList.add(capitalType);
	}

	/**
	 * 借入・利息伝票種別（複数指定)の設定
	 * 
	 * @param capitalTypeList capitalTypeList
	 */
	public void setCapitalTypeList(List<CapitalType> capitalTypeList) {
		// Replaces the list by reference, so later addCapitalType calls append to the caller's
		// list.
		this.capitalTypeList = capitalTypeList;
	}

	/**
	 * 排他データを含むか(true:排他データも含む, false:排他データを含まない)取得
	 * 
	 * @return 排他データを含むか(true:排他データも含む, false:排他データを含まない)
	 */
	public boolean isIncludeExclusiveData() {
		return includeExclusiveData;
	}

	/**
	 * 排他データを含むか(true:排他データも含む, false:排他データを含まない)設定
	 * 
	 * @param includeExclusiveData 排他データを含むか(true:排他データも含む, false:排他データを含まない)
	 */
	public void setIncludeExclusiveData(boolean includeExclusiveData) {
		this.includeExclusiveData = includeExclusiveData;
	}

	/**
	 * 返済元利息用伝票を集計対象に含むか
	 * 
	 * @return 返済元利息用伝票を集計対象に含むか
	 */
	public boolean isIncludeOriginLoanDetails() {
		return includeOriginLoanDetails;
	}

	/**
	 * 返済元利息用伝票を集計対象に含むか
	 * 
	 * @param includeOriginLoanDetails 返済元利息用伝票を集計対象に含むか
	 */
	public void setIncludeOriginLoanDetails(boolean includeOriginLoanDetails) {
		this.includeOriginLoanDetails = includeOriginLoanDetails;
	}

	/**
	 * 修正かの取得
	 * 
	 * @return modify
	 */
	public boolean isModify() {
		// When true, the manager's get locks the loan it found.
		return modify;
	}

	/**
	 * 修正かの設定
	 * 
	 * @param modify modify
	 */
	public void setModify(boolean modify) {
		this.modify = modify;
	}

	/**
	 * 論理削除かの取得
	 * 
	 * @return deleteLogical
	 */
	public boolean isDeleteLogical() {
		// The manager's delete sets this from server config, overriding any value the caller set.
		return deleteLogical;
	}

	/**
	 * 論理削除かの設定
	 * 
	 * @param deleteLogical deleteLogical
	 */
	public void setDeleteLogical(boolean deleteLogical) {
		this.deleteLogical = deleteLogical;
	}

	/**
	 * 会社情報の取得
	 * 
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社情報の設定
	 * 
	 * @param company company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 通貨コードの取得
	 * 
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 通貨コードの設定
	 * 
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * 借入先コードの取得
	 * 
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * 借入先コードの設定
	 * 
	 * @param customerCode customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 借入先部門コードの取得
	 * 
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * 借入先部門コードの設定
	 * 
	 * @param departmentCode departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * 完了済みデータを含むかの取得
	 * 
	 * @return includeCompleted
	 */
	public boolean isIncludeCompleted() {
		// Defaults to true, unlike the other flags here.
		return includeCompleted;
	}

	/**
	 * 完了済みデータを含むかの設定
	 * 
	 * @param includeCompleted includeCompleted
	 */
	public void setIncludeCompleted(boolean includeCompleted) {
		this.includeCompleted = includeCompleted;
	}

	/**
	 * 利息部門の取得
	 * 
	 * @return interestDepartmentCode
	 */
	public String getInterestDepartmentCode() {
		return interestDepartmentCode;
	}

	/**
	 * 利息部門の設定
	 * 
	 * @param interestDepartmentCode interestDepartmentCode
	 */
	public void setInterestDepartmentCode(String interestDepartmentCode) {
		this.interestDepartmentCode = interestDepartmentCode;
	}
}
