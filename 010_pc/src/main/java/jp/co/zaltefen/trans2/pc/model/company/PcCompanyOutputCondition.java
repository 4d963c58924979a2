/*
 * Holds the criteria for choosing which companies to output: a company code, an organization code,
 * a level, whether lower companies are included, a superior company, a from/to company range and
 * an optional list of companies. Every field starts as null, 0 or false and changes only through
 * its setter. Two derived getters compute values from the stored state: the level just above the
 * current one, and the codes of the optional companies.
 */
package jp.co.zaltefen.trans2.pc.model.company;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 会社出力用条件Bean
 */
public class PcCompanyOutputCondition extends TransferBase {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -7296211667948853017L;

	/** 会社コード */
	protected String companyCode = null;

	/** 組織コード */
	protected String companyOrganizationCode = null;

	/** レベル */
	protected int level = 0;

	/** 下部会社を含むか */
	protected boolean includeUnderCompany = false;

	/** 上位会社 */
	protected PcCompany superiorCompany = null;

	/** 開始会社 */
	protected PcCompany companyFrom = null;

	/** 終了会社 */
	protected PcCompany companyTo = null;

	/** 任意会社リスト */
	protected List<PcCompany> optionalCompanies = null;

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
	 * @return companyFrom
	 */
	public PcCompany getCompanyFrom() {
		return companyFrom;
	}

	/**
	 * @param companyFrom companyFrom
	 */
	public void setCompanyFrom(PcCompany companyFrom) {
		this.companyFrom = companyFrom;
	}

	/**
	 * @return 組織コード
	 */
	public String getCompanyOrganizationCode() {
		return companyOrganizationCode;
	}

	/**
	 * @param companyOrganizationCode 組織コード
	 */
	public void setCompanyOrganizationCode(String companyOrganizationCode) {
		this.companyOrganizationCode = companyOrganizationCode;
	}

	/**
	 * @return companyTo
	 */
	public PcCompany getCompanyTo() {
		return companyTo;
	}

	/**
	 * @param companyTo companyTo
	 */
	public void setCompanyTo(PcCompany companyTo) {
		this.companyTo = companyTo;
	}

	/**
	 * @return 下部会社を含むか
	 */
	public boolean isIncludeUnderCompany() {
		return includeUnderCompany;
	}

	/**
	 * @param includeUnderCompany 下部会社を含むか
	 */
	public void setIncludeUnderCompany(boolean includeUnderCompany) {
		this.includeUnderCompany = includeUnderCompany;
	}

	/**
	 * @return レベル
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @param level レベル
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @return 任意会社リスト
	 */
	public List<PcCompany> getOptionalCompanies() {
		return optionalCompanies;
	}

	/**
	 * @param optionalCompanies 任意会社リスト
	 */
	public void setOptionalCompanies(List<PcCompany> optionalCompanies) {
		// Stores the caller's list itself, so later changes to that list show up in
		// getOptionalCompaniesCode.
		this.optionalCompanies = optionalCompanies;
	}

	/**
	 * @return superiorCompany
	 */
	public PcCompany getSuperiorCompany() {
		return superiorCompany;
	}

	/**
	 * @param superiorCompany superiorCompany
	 */
	public void setSuperiorCompany(PcCompany superiorCompany) {
		this.superiorCompany = superiorCompany;
	}

	/**
	 * @return getLevel() - 1
	 */
	public int getSuperiorLevel() {
		// Level 3 gives 2 and level 0 gives -1. This is the same level-minus-one offset that
		// PcCompanyManagerImpl uses to pick a DPK_LVL_ column.
		return this.getLevel() - 1;
	}

	/**
	 * @return 任意会社コードリスト(未設定時はnull)
	 */
	public List<String> getOptionalCompaniesCode() {
		// Both a null list and an empty list give null, so callers only need to check for null.
		if (optionalCompanies == null || optionalCompanies.isEmpty()) {
			return null;
		}

		// A new list is built on each call, keeping the original order and any duplicate codes. A
		// null element in optionalCompanies makes company.getCode() throw NullPointerException.
		List<String> list = new ArrayList<String>();
		for (PcCompany company : optionalCompanies) {
			list.add(company.getCode());
		}
		return list;
	}

}
