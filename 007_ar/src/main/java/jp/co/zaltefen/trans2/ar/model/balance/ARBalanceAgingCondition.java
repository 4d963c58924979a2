package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 債権残高年齢表の条件
 */
public class ARBalanceAgingCondition extends TransferBase {

	/** 帳票種別 */
	public enum BookType {
		/** 集計 */
		SUMMARY,
		/** 明細 */
		DETAIL
	}

	/** 会社 */
	protected Company company;

	/** 基準日(伝票日付) */
	protected Date slipDate;

	/** 取引先コード (empty: every customer) */
	protected String sihaCode;

	/** 登録済伝票を含む */
	protected boolean entry;

	/** 承認済伝票を含む */
	protected boolean approve;

	/** 部門出力条件 */
	protected DepartmentOutputCondition departmentOutputCondition;

	/** 帳票種別 */
	protected BookType bookType;

	/** 1ページの行数 */
	protected int maxRowCount;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return sihaCode
	 */
	public String getSihaCode() {
		return sihaCode;
	}

	/**
	 * @param sihaCode sihaCode
	 */
	public void setSihaCode(String sihaCode) {
		this.sihaCode = sihaCode;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return bookType
	 */
	public BookType getBookType() {
		return bookType;
	}

	/**
	 * @param bookType bookType
	 */
	public void setBookType(BookType bookType) {
		this.bookType = bookType;
	}

	/**
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		return maxRowCount;
	}

	/**
	 * @param maxRowCount maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}
}
