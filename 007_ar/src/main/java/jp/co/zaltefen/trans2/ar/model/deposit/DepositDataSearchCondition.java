/*
 * Holds filter values and an ordered list of SQL sort fragments for a search over rows whose
 * columns use the nyu and kes table aliases. The class runs no query itself. Callers fill filters
 * through the setters, queue sort columns with addOrder or setOrder, and read them back as one
 * ORDER BY string with getOrder. A condition can be cloned so a variant can be built from it.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.company.Company;

public class DepositDataSearchCondition extends TransferBase implements Cloneable {

	private static final long serialVersionUID = -8730963568795758545L;

	/**
	 * The sort constants are raw SQL column fragments for addOrder, so the query that consumes
	 * them must define the nyu and kes aliases; SORT_ERASE_TYPE_DESC carries its own DESC
	 * direction.
	 */
	public static final String SORT_COMPANY_CODE = "nyu.KAI_CODE";

	public static final String SORT_ACCEPT_NO = "nyu.NYU_UTK_NO";

	public static final String SORT_PAYMENT_DATE = "nyu.NYU_KANJYO_DATE";

	public static final String SORT_ERASE_TYPE_DESC = "nyu.NYU_KESI_KBN DESC";

	public static final String SORT_ROW_NO = "nyu.NYU_GYO_NO";

	public static final String SORT_BANK_ACCOUNT_CODE = "nyu.NYU_CBK_CODE";

	public static final String SORT_SLIP_DATE = "kes.ZAN_SEI_DEN_DATE";

	public static final String SORT_SLIP_NO = "kes.ZAN_SEI_DEN_NO";

	protected boolean distinct = false;

	protected boolean getErased = false;

	/**
	 * Sort columns in the order they were added; getOrder joins them in that order, and duplicates
	 * are kept.
	 */
	protected List<String> order = new LinkedList<String>();

	protected Company company = null;

	protected String acceptNumber = null;

	protected String acceptNumberLike = null;

	protected String bankAccountCode = null;

	protected Date cashDate = null;

	protected Date cashDateFrom = null;

	protected Date cashDateTo = null;

	protected Date takeInDateFrom = null;

	protected Date takeInDateTo = null;

	/**
	 * The Boolean filters start as null, separate from true and false, while the primitive flags
	 * start false; exclusived is the only field that starts true.
	 */
	protected Boolean erased = null;

	protected Boolean excludedData = null;

	protected Boolean update = null;

	protected boolean exclusived = true;

	protected Boolean makedSlip = null;

	protected String currencyCode = null;

	/**
	 * Joins the queued columns with commas and no spaces; for example addOrder(SORT_COMPANY_CODE,
	 * SORT_ACCEPT_NO) yields "nyu.KAI_CODE,nyu.NYU_UTK_NO", and an empty list yields "".
	 */
	public String getOrder() {
		String sort = "";

		for (String column : order) {

			// The first column replaces the empty start value so no leading comma is written.
			if (Util.isNullOrEmpty(sort)) {
				sort = column;
			} else {
				sort += "," + column;
			}
		}

		return sort;
	}

	/**
	 * Appends to the queued columns rather than replacing them; call clearOrder first to replace
	 * the sort.
	 */
	public void setOrder(String orderBy) {
		addOrder(orderBy);
	}

	public void addOrder(String... sorts) {
		for (String sort : sorts) {
			order.add(sort);
		}
	}

	public void clearOrder() {
		order.clear();
	}

	public String getAcceptNumber() {
		return acceptNumber;
	}

	public void setAcceptNumber(String acceptNumber) {
		this.acceptNumber = acceptNumber;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public Boolean isErased() {
		return erased;
	}

	public void setErased(Boolean erased) {
		this.erased = erased;
	}

	public Boolean isExcludedData() {
		return excludedData;
	}

	public void setExcludedData(Boolean excluded) {
		this.excludedData = excluded;
	}

	public boolean isExclusived() {
		return exclusived;
	}

	public void setExclusived(boolean exclusived) {
		this.exclusived = exclusived;
	}

	public Boolean isMakedSlip() {
		return makedSlip;
	}

	public void setMakedSlip(Boolean makedSlip) {
		this.makedSlip = makedSlip;
	}

	public Boolean isUpdate() {
		return update;
	}

	public void setUpdate(Boolean update) {
		this.update = update;
	}

	public boolean isGetErased() {
		return getErased;
	}

	public void setGetErased(boolean getErased) {
		this.getErased = getErased;
	}

	public String getBankAccountCode() {
		return bankAccountCode;
	}

	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	public Date getCashDate() {
		return cashDate;
	}

	public void setCashDate(Date cashDate) {
		this.cashDate = cashDate;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Date getTakeInDateFrom() {
		return takeInDateFrom;
	}

	public void setTakeInDateFrom(Date takeInDateFrom) {
		this.takeInDateFrom = takeInDateFrom;
	}

	public Date getTakeInDateTo() {
		return takeInDateTo;
	}

	public void setTakeInDateTo(Date takeInDateTo) {
		this.takeInDateTo = takeInDateTo;
	}

	public Date getCashDateFrom() {
		return cashDateFrom;
	}

	public void setCashDateFrom(Date cashDateFrom) {
		this.cashDateFrom = cashDateFrom;
	}

	public Date getCashDateTo() {
		return cashDateTo;
	}

	public void setCashDateTo(Date cashDateTo) {
		this.cashDateTo = cashDateTo;
	}

	public String getAcceptNumberLike() {
		return acceptNumberLike;
	}

	public void setAcceptNumberLike(String acceptNumberLike) {
		this.acceptNumberLike = acceptNumberLike;
	}

	/**
	 * Delegates to the superclass clone; CloneNotSupportedException is checked, so it is wrapped
	 * in TRuntimeException, which must be unchecked since this method declares no throws.
	 */
	@Override
	public DepositDataSearchCondition clone() {
		try {

			return (DepositDataSearchCondition) super.clone();

		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
