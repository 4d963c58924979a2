package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;

/**
 * 簿価推移表の検索条件
 */
public class BookValueReportGetterCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -1027099133758274315L;

	/** 会社 */
	protected Company company;

	/** 日付from */
	protected Date dateFrom = null;

	/** 日付to */
	protected Date dateTo = null;

	/** VS_IDFrom */
	protected String fromVsID;

	/** VS_IDTo */
	protected String toVsID;

	/** 帳簿 */
	protected VsBookMst book;

	/** 通貨区分 */
	protected CurrencyType currencyType;

	/** 1ページの行数 */
	protected int pageRowNo = 30;

	/**
	 * 1ページの行数
	 *
	 * @return 1ページの行数
	 */
	public int getPageRowNo() {
		// Defaults to 30, and any int is accepted without checks.
		return pageRowNo;
	}

	/**
	 * 1ページの行数
	 *
	 * @param pageRowNo 1ページの行数
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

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
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		// Null leaves the transaction date unbounded below. The bound is inclusive.
		return dateFrom;
	}

	/**
	 * @param dateFrom dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		// Null leaves the transaction date unbounded above. The bound is inclusive.
		return dateTo;
	}

	/**
	 * @param dateTo dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return fromVsID
	 */
	public String getFromVsID() {
		// Null or empty skips this bound. The query compares VS IDs as strings, inclusively.
		return fromVsID;
	}

	/**
	 * @param fromVsID fromVsID
	 */
	public void setFromVsID(String fromVsID) {
		this.fromVsID = fromVsID;
	}

	/**
	 * @return toVsID
	 */
	public String getToVsID() {
		return toVsID;
	}

	/**
	 * @param toVsID toVsID
	 */
	public void setToVsID(String toVsID) {
		this.toVsID = toVsID;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		// Must be set before get(). A key currency type selects the K columns and CUR_RATE,
		// otherwise the F columns and FUNC_RATE.
		return currencyType;
	}

	/**
	 * @param currencyType currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 帳簿
	 */
	public VsBookMst getBook() {
		// Required by get(), which reads the book number with no null check.
		return book;
	}

	/**
	 * @param book 帳簿
	 */
	public void setBook(VsBookMst book) {
		this.book = book;
	}
}
