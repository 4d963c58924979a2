/*
 * Holds the criteria for building the long/short table: company, base date, a from/to date range,
 * aggregation axes, a summary flag, a non-settlement extraction year-month and a contract type.
 * Apart from the aggregation-axis getter, the members are plain fields. That getter makes sure a
 * list of at least three axis conditions always exists, padding with NONE entries. It fills in or
 * extends the stored list itself, not a copy.
 */
package jp.co.zaltefen.trans2.lm.model.longshort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 長短表出力条件
 */
public class LongShortGetterCondition extends TransferBase implements Cloneable {

	/** 会社情報 */
	protected Company company = null;

	/** baseDate */
	protected Date baseDate;

	/** From日付 */
	protected Date startDate = null;

	/** To日付 */
	protected Date endDate = null;

	/** 集計軸 */
	protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 長短表を集計にするかどうか */
	protected boolean sum = false;

	/** 未決済取引抽出 抽出年月 */
	protected String nonSettlementYM = null;

	/** 契約種類 */
	protected ContractType contractType = null;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * baseDateを取得
	 * 
	 * @return baseDate baseDate
	 */
	public Date getBaseDate() {
		return baseDate;
	}

	/**
	 * baseDateを設定
	 * 
	 * @param date set baseDate
	 */
	public void setBaseDate(Date date) {
		baseDate = date;
	}

	/**
	 * From日付
	 * 
	 * @return fromDate
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * From日付
	 * 
	 * @param startDate
	 */
	public void setStrDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * To日付
	 * 
	 * @return toDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * To日付
	 * 
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * 集計軸（3件に満たない場合はNONEで補完）
	 * 
	 * @return managementAngleSearchConditions
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// When no list was ever set, it builds and stores a new list of exactly three NONE
		// conditions. Later calls return that same instance.
		if (this.managementAngleSearchConditions == null) {
			this.managementAngleSearchConditions = new ArrayList<LoanManagementAngleSearchCondition>();
			LoanManagementAngleSearchCondition lm = new LoanManagementAngleSearchCondition();
			lm.setManagementAngle(LoanManagementAngle.NONE);
			this.managementAngleSearchConditions.add(lm);
			lm = new LoanManagementAngleSearchCondition();
			lm.setManagementAngle(LoanManagementAngle.NONE);
			this.managementAngleSearchConditions.add(lm);
			lm = new LoanManagementAngleSearchCondition();
			lm.setManagementAngle(LoanManagementAngle.NONE);
			this.managementAngleSearchConditions.add(lm);
		} else if (managementAngleSearchConditions.size() < 3) {
			for (int i = managementAngleSearchConditions.size(); i < 3; i++) {
				LoanManagementAngleSearchCondition lm = new LoanManagementAngleSearchCondition();
				lm.setManagementAngle(LoanManagementAngle.NONE);
				this.managementAngleSearchConditions.add(lm);
			}
		}
		// Returns the stored reference, so changes the caller makes to it persist in this
		// condition.
		return this.managementAngleSearchConditions;
	}

	/**
	 * 集計軸
	 * 
	 * @param managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<LoanManagementAngleSearchCondition> managementAngleSearchConditions) {
		// Keeps the caller's list reference. A later call to the getter may append NONE entries to
		// that same list, and the caller will see them.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * 長短表を集計にするかどうか
	 * 
	 * @return sum
	 */
	public boolean isSum() {
		return sum;
	}

	/**
	 * 長短表を集計にするかどうか
	 * 
	 * @param sum
	 */
	public void setSum(boolean sum) {
		this.sum = sum;
	}

	/**
	 * 未決済取引抽出 抽出年月
	 * 
	 * @return nonSettlementYM
	 */
	public String getNonSettlementYM() {
		return nonSettlementYM;
	}

	/**
	 * 未決済取引抽出 抽出年月
	 * 
	 * @param ym set nonSettlementYM
	 */
	public void setNonSettlementYM(String ym) {
		nonSettlementYM = ym;
	}

	/**
	 * 契約種類
	 * 
	 * @return contractType
	 */
	public ContractType getContractType() {
		return contractType;
	}

	/**
	 * @param contractType 契約種類
	 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}
}
