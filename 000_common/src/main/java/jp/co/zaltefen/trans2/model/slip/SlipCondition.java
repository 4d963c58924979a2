/*
 * Collects the criteria of a slip search and turns part of them into SQL text. Callers fill it
 * through setters and add methods; the add methods append to the sort columns, slip states, slip
 * types, data kinds and slip numbers. Slip states are kept as enums and handed out as their int
 * values. toSQL returns a copy whose partial-match texts have become LIKE pieces. toWhere writes
 * the header criteria as a chain of " AND " pieces with the values as literals, and clone copies
 * the three lists so a copy can be extended without changing the condition it came from.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.JornalIfType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Search condition of slips (headers and lines). A value left null (or -1 for the divisions) sets
 * no condition.
 */
public class SlipCondition extends TransferBase implements Cloneable {

	/** Sort columns */
	protected List<String> order = new ArrayList<String>();

	/** Slip states */
	protected List<SlipState> slipStates = new ArrayList<SlipState>();

	/**
	 * Both ints start at -1, the value toWhere reads as no condition. Left at the int default 0, a
	 * new condition would write " AND SWK_SHR_KBN = 0 AND SWK_TUKE_KBN = 0", so it would find only
	 * unlocked slips of division 0.
	 */
	public SlipCondition() {
		lockState = -1;
		groupAccountDivision = -1;
	}

	protected Company company;
	protected String companyCode;
	protected String slipNo;
	protected String slipNoFrom;
	protected String slipNoTo;
	protected String slipNoLike;
	/**
	 * A null or empty array writes no IN piece in toWhere; setSlipNoList(List) and addSlipNo
	 * replace the array instead of writing into it.
	 */
	protected String[] slipNoList;
	protected Date slipDateFrom;
	protected Date slipDateTo;
	protected CurrencyType currencyType;
	protected AccountBook[] accountBook;
	/**
	 * -1 writes no condition; any other value is compared with SWK_SHR_KBN in toWhere, and
	 * setNotLocked sets 0.
	 */
	protected int lockState;
	protected String programCode;
	protected String userCode;
	protected Integer autoDivision;
	protected String currencyCode;
	/**
	 * Starts non-null, but the setter accepts null, so clone checks for null before copying it.
	 */
	protected List<String> currencyCodeList = new ArrayList<String>();
	protected String custmorCode;
	protected String custmorNamesLike;
	protected Date paymentDayFrom;
	protected Date paymentDayTo;
	protected Date receiveDayFrom;
	protected Date receiveDayTo;
	protected Date cashDayFrom;
	protected Date cashDayTo;
	protected Date requestDateFrom;
	protected Date requestDateTo;
	protected String requestDeptCode;
	protected String requestEmpCode;
	protected boolean requestDeptCodeIncledNull;
	protected boolean requestEmpCodeIncledNull;
	protected boolean searchSumCustomer;
	protected int[] adjDivisionList;
	protected String[] dataKindList;
	protected String[] slipTypeList;
	protected Date entryDateFrom;
	protected Date entryDateTo;
	protected Date updateDateFrom;
	protected String employeeNamesLike;
	/**
	 * -1 writes no condition; any other value is compared with SWK_TUKE_KBN in toWhere, and
	 * setGroupAccountOff puts it back to -1.
	 */
	protected int groupAccountDivision;
	protected String itemCode;
	protected String subItemCode;
	protected String detailItemCode;
	protected String departmentCode;
	protected String remarksLike;
	protected Integer bookNo;
	protected String eraseNo;
	protected String eraseNoLike;
	protected Date eraseDayFrom;
	protected Date eraseDayTo;
	protected String offsetSlipNoLike;
	protected boolean estimateCancelFlg;
	protected boolean includeOtherSystem;
	protected JornalIfType ifType;
	protected String manegement1Code;
	protected String manegement2Code;
	protected String manegement3Code;
	protected String manegement4Code;
	protected String manegement5Code;
	protected String manegement6Code;

	/** Whether the partial match texts are already SQL pieces */
	private transient boolean likeConverted;

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getSlipNo() {
		return slipNo;
	}

	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	public String getSlipNoFrom() {
		return slipNoFrom;
	}

	public void setSlipNoFrom(String slipNoFrom) {
		this.slipNoFrom = slipNoFrom;
	}

	public String getSlipNoTo() {
		return slipNoTo;
	}

	public void setSlipNoTo(String slipNoTo) {
		this.slipNoTo = slipNoTo;
	}

	public String getSlipNoLike() {
		return slipNoLike;
	}

	public void setSlipNoLike(String slipNoLike) {
		this.slipNoLike = slipNoLike;
	}

	public String[] getSlipNoList() {
		return slipNoList;
	}

	public void setSlipNoList(String[] slipNoList) {
		this.slipNoList = slipNoList;
	}

	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	public Date getSlipDateTo() {
		return slipDateTo;
	}

	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	public AccountBook[] getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook[] accountBook) {
		this.accountBook = accountBook;
	}

	public int getLockState() {
		return lockState;
	}

	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getAutoDivision() {
		return autoDivision;
	}

	public void setAutoDivision(Integer autoDivision) {
		this.autoDivision = autoDivision;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public List<String> getCurrencyCodeList() {
		return currencyCodeList;
	}

	public void setCurrencyCodeList(List<String> currencyCodeList) {
		this.currencyCodeList = currencyCodeList;
	}

	public String getCustmorCode() {
		return custmorCode;
	}

	public void setCustmorCode(String custmorCode) {
		this.custmorCode = custmorCode;
	}

	public String getCustmorNamesLike() {
		return custmorNamesLike;
	}

	public void setCustmorNamesLike(String custmorNamesLike) {
		this.custmorNamesLike = custmorNamesLike;
	}

	public Date getPaymentDayFrom() {
		return paymentDayFrom;
	}

	public void setPaymentDayFrom(Date paymentDayFrom) {
		this.paymentDayFrom = paymentDayFrom;
	}

	public Date getPaymentDayTo() {
		return paymentDayTo;
	}

	public void setPaymentDayTo(Date paymentDayTo) {
		this.paymentDayTo = paymentDayTo;
	}

	public Date getReceiveDayFrom() {
		return receiveDayFrom;
	}

	public void setReceiveDayFrom(Date receiveDayFrom) {
		this.receiveDayFrom = receiveDayFrom;
	}

	public Date getReceiveDayTo() {
		return receiveDayTo;
	}

	public void setReceiveDayTo(Date receiveDayTo) {
		this.receiveDayTo = receiveDayTo;
	}

	public Date getCashDayFrom() {
		return cashDayFrom;
	}

	public void setCashDayFrom(Date cashDayFrom) {
		this.cashDayFrom = cashDayFrom;
	}

	public Date getCashDayTo() {
		return cashDayTo;
	}

	public void setCashDayTo(Date cashDayTo) {
		this.cashDayTo = cashDayTo;
	}

	public Date getRequestDateFrom() {
		return requestDateFrom;
	}

	public void setRequestDateFrom(Date requestDateFrom) {
		this.requestDateFrom = requestDateFrom;
	}

	public Date getRequestDateTo() {
		return requestDateTo;
	}

	public void setRequestDateTo(Date requestDateTo) {
		this.requestDateTo = requestDateTo;
	}

	public String getRequestDeptCode() {
		return requestDeptCode;
	}

	public void setRequestDeptCode(String requestDeptCode) {
		this.requestDeptCode = requestDeptCode;
	}

	public String getRequestEmpCode() {
		return requestEmpCode;
	}

	public void setRequestEmpCode(String requestEmpCode) {
		this.requestEmpCode = requestEmpCode;
	}

	public boolean isRequestDeptCodeIncledNull() {
		return requestDeptCodeIncledNull;
	}

	public void setRequestDeptCodeIncledNull(boolean requestDeptCodeIncledNull) {
		this.requestDeptCodeIncledNull = requestDeptCodeIncledNull;
	}

	public boolean isRequestEmpCodeIncledNull() {
		return requestEmpCodeIncledNull;
	}

	public void setRequestEmpCodeIncledNull(boolean requestEmpCodeIncledNull) {
		this.requestEmpCodeIncledNull = requestEmpCodeIncledNull;
	}

	public boolean isSearchSumCustomer() {
		return searchSumCustomer;
	}

	public void setSearchSumCustomer(boolean searchSumCustomer) {
		this.searchSumCustomer = searchSumCustomer;
	}

	public int[] getAdjDivisionList() {
		return adjDivisionList;
	}

	public void setAdjDivisionList(int[] adjDivisionList) {
		this.adjDivisionList = adjDivisionList;
	}

	public String[] getDataKindList() {
		return dataKindList;
	}

	public void setDataKindList(String[] dataKindList) {
		this.dataKindList = dataKindList;
	}

	public String[] getSlipTypeList() {
		return slipTypeList;
	}

	public void setSlipTypeList(String[] slipTypeList) {
		this.slipTypeList = slipTypeList;
	}

	public Date getEntryDateFrom() {
		return entryDateFrom;
	}

	public void setEntryDateFrom(Date entryDateFrom) {
		this.entryDateFrom = entryDateFrom;
	}

	public Date getEntryDateTo() {
		return entryDateTo;
	}

	public void setEntryDateTo(Date entryDateTo) {
		this.entryDateTo = entryDateTo;
	}

	public Date getUpdateDateFrom() {
		return updateDateFrom;
	}

	public void setUpdateDateFrom(Date updateDateFrom) {
		this.updateDateFrom = updateDateFrom;
	}

	public String getEmployeeNamesLike() {
		return employeeNamesLike;
	}

	public void setEmployeeNamesLike(String employeeNamesLike) {
		this.employeeNamesLike = employeeNamesLike;
	}

	public int getGroupAccountDivision() {
		return groupAccountDivision;
	}

	public void setGroupAccountDivision(int groupAccountDivision) {
		this.groupAccountDivision = groupAccountDivision;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getSubItemCode() {
		return subItemCode;
	}

	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	public String getDetailItemCode() {
		return detailItemCode;
	}

	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getRemarksLike() {
		return remarksLike;
	}

	public void setRemarksLike(String remarksLike) {
		this.remarksLike = remarksLike;
	}

	public Integer getBookNo() {
		return bookNo;
	}

	public void setBookNo(Integer bookNo) {
		this.bookNo = bookNo;
	}

	public String getEraseNo() {
		return eraseNo;
	}

	public void setEraseNo(String eraseNo) {
		this.eraseNo = eraseNo;
	}

	public String getEraseNoLike() {
		return eraseNoLike;
	}

	public void setEraseNoLike(String eraseNoLike) {
		this.eraseNoLike = eraseNoLike;
	}

	public Date getEraseDayFrom() {
		return eraseDayFrom;
	}

	public void setEraseDayFrom(Date eraseDayFrom) {
		this.eraseDayFrom = eraseDayFrom;
	}

	public Date getEraseDayTo() {
		return eraseDayTo;
	}

	public void setEraseDayTo(Date eraseDayTo) {
		this.eraseDayTo = eraseDayTo;
	}

	public String getOffsetSlipNoLike() {
		return offsetSlipNoLike;
	}

	public void setOffsetSlipNoLike(String offsetSlipNoLike) {
		this.offsetSlipNoLike = offsetSlipNoLike;
	}

	public boolean isEstimateCancelFlg() {
		return estimateCancelFlg;
	}

	public void setEstimateCancelFlg(boolean estimateCancelFlg) {
		this.estimateCancelFlg = estimateCancelFlg;
	}

	public boolean isIncludeOtherSystem() {
		return includeOtherSystem;
	}

	public void setIncludeOtherSystem(boolean includeOtherSystem) {
		this.includeOtherSystem = includeOtherSystem;
	}

	public JornalIfType getIfType() {
		return ifType;
	}

	public void setIfType(JornalIfType ifType) {
		this.ifType = ifType;
	}

	public String getManegement1Code() {
		return manegement1Code;
	}

	public void setManegement1Code(String manegement1Code) {
		this.manegement1Code = manegement1Code;
	}

	public String getManegement2Code() {
		return manegement2Code;
	}

	public void setManegement2Code(String manegement2Code) {
		this.manegement2Code = manegement2Code;
	}

	public String getManegement3Code() {
		return manegement3Code;
	}

	public void setManegement3Code(String manegement3Code) {
		this.manegement3Code = manegement3Code;
	}

	public String getManegement4Code() {
		return manegement4Code;
	}

	public void setManegement4Code(String manegement4Code) {
		this.manegement4Code = manegement4Code;
	}

	public String getManegement5Code() {
		return manegement5Code;
	}

	public void setManegement5Code(String manegement5Code) {
		this.manegement5Code = manegement5Code;
	}

	public String getManegement6Code() {
		return manegement6Code;
	}

	public void setManegement6Code(String manegement6Code) {
		this.manegement6Code = manegement6Code;
	}

	/** @param list slip type codes */
	public void setSlipTypeList(List<String> list) {
		// The list is copied into a new array, so later changes to the caller's list do not reach
		// the condition; null clears the slip types.
		slipTypeList = list == null ? null : list.toArray(new String[list.size()]);
	}

	/** @param type one slip type */
	public void setSlipType(SlipType type) {
		// Replaces every type set or added before with this one code, e.g. {"A","B"} becomes
		// {type.getCode()}; null clears the types.
		slipTypeList = type == null ? null : new String[] { type.getCode() };
	}

	/** @param list slip numbers */
	public void setSlipNoList(List<String> list) {
		slipNoList = list == null ? null : list.toArray(new String[list.size()]);
	}

	/** @param columns sort columns added in order */
	public void addOrder(String... columns) {
		for (String c : columns) {
			order.add(c);
		}
	}

	/** @return the sort columns */
	public List<String> getOrder() {
		return order;
	}

	/** @param states slip states to find */
	public void addSlipState(SlipState... states) {
		// Appends without removing duplicates, so a state added twice appears twice in the IN list
		// of toWhere.
		for (SlipState state : states) {
			slipStates.add(state);
		}
	}

	/** @param types slip type codes to find, added to those set */
	public void addSlipType(String... types) {
		// Keeps the types already set and appends these, e.g. {"A"} plus ("B") gives {"A","B"}; no
		// types leave the array as it was, even when it is null.
		slipTypeList = add(slipTypeList, types);
	}

	/** @param kinds data divisions to find, added to those set */
	public void addDataKind(String... kinds) {
		dataKindList = add(dataKindList, kinds);
	}

	/**
	 * Never writes into the array passed in: with no values it returns that same array (null stays
	 * null), otherwise a new array of the old entries followed by the new ones, e.g. {"X"} and
	 * {"Y","Z"} give {"X","Y","Z"}.
	 */
	private static String[] add(String[] list, String[] values) {
		if (values == null || values.length == 0) {
			return list;
		}
		List<String> l = new ArrayList<String>();
		if (list != null) {
			l.addAll(Arrays.asList(list));
		}
		l.addAll(Arrays.asList(values));
		return l.toArray(new String[l.size()]);
	}

	/** @param states the slip states to find */
	public void setSlipStateList(List<SlipState> states) {
		// Copies the list so the caller's later changes do not reach the condition; null becomes
		// an empty list, which means any state.
		slipStates = states == null ? new ArrayList<SlipState>() : new ArrayList<SlipState>(states);
	}

	/** @return the slip state values to find (null: any) */
	public int[] getSlipStateList() {
		// An empty list gives null instead of an empty array, so toWhere adds no SWK_UPD_KBN IN
		// piece.
		if (slipStates.isEmpty()) {
			return null;
		}
		int[] list = new int[slipStates.size()];
		for (int i = 0; i < list.length; i++) {
			// Each enum is written as its value field, in the order the states were added.
			list[i] = slipStates.get(i).value;
		}
		return list;
	}

	/** Finds the slips of every group accounting division */
	public void setGroupAccountOff() {
		groupAccountDivision = -1;
	}

	/** Finds only slips that are not locked */
	public void setNotLocked() {
		// 0 is the lock division SlipLogic.buildBaseSlip writes to every slip it completes.
		lockState = 0;
	}

	/** @param slipNo a slip number to find */
	public void addSlipNo(String slipNo) {
		// A null slipNoList starts an empty list; the number is appended (null included) and
		// setSlipNoList(List) builds a new array from it.
		List<String> list = new ArrayList<String>();
		if (slipNoList != null) {
			list.addAll(Arrays.asList(slipNoList));
		}
		list.add(slipNo);
		setSlipNoList(list);
	}

	/** @param date the slip date to find */
	public void setSlipDate(Date date) {
		// Both ends get the same date, so toWhere writes SWK_DEN_DATE >= d AND SWK_DEN_DATE <= d.
		slipDateFrom = date;
		slipDateTo = date;
	}

	/** @return the slip date to find (the start of the date range) */
	public Date getSlipDate() {
		// Returns only the start of the range; an end set apart through setSlipDateTo is not
		// reflected.
		return slipDateFrom;
	}

	/**
	 * @return a copy whose partial match texts are SQL pieces (" LIKE '…%'"), ready to append
	 */
	public SlipCondition toSQL() {
		// The copy is made first, so this condition keeps its plain texts. A condition that is
		// itself a converted copy is only cloned, so LIKE is never applied to a piece twice.
		SlipCondition c = clone();
		if (likeConverted) {
			return c;
		}
		c.likeConverted = true;
		// The number texts pass type 1 to SQLUtil.getLikeStatement and the remarks and name texts
		// pass type 3; changing a type changes the piece SQLUtil builds.
		c.slipNoLike = like(slipNoLike, 1);
		c.eraseNoLike = like(eraseNoLike, 1);
		c.offsetSlipNoLike = like(offsetSlipNoLike, 1);
		c.remarksLike = like(remarksLike, 3);
		c.custmorNamesLike = like(custmorNamesLike, 3);
		c.employeeNamesLike = like(employeeNamesLike, 3);
		return c;
	}

	private static String like(String v, int type) {
		// Null and empty texts are kept as they are, so the field still sets no condition after
		// the conversion.
		return Util.isNullOrEmpty(v) ? v : SQLUtil.getLikeStatement(v, type);
	}

	/**
	 * @return the conditions on the header columns as " AND …" pieces (values written as literals)
	 */
	public String toWhere() {
		// Every piece begins with " AND ", so the caller appends the result after a WHERE that
		// already has a condition; with no criteria it returns "". For example, companyCode "C1"
		// with every other field unset gives " AND KAI_CODE = " followed by
		// SQLUtil.getParam("C1"). It reads the fields directly and does not depend on toSQL.
		StringBuilder sb = new StringBuilder();
		and(sb, "KAI_CODE =", companyCode);
		and(sb, "SWK_DEN_NO =", slipNo);
		and(sb, "SWK_DEN_NO >=", slipNoFrom);
		and(sb, "SWK_DEN_NO <=", slipNoTo);
		and(sb, "SWK_DEN_DATE >=", slipDateFrom);
		and(sb, "SWK_DEN_DATE <=", slipDateTo);
		and(sb, "SWK_IRAI_DEP_CODE =", requestDeptCode);
		and(sb, "SWK_IRAI_EMP_CODE =", requestEmpCode);
		and(sb, "SWK_TRI_CODE =", custmorCode);
		and(sb, "SWK_CUR_CODE =", currencyCode);
		// An empty array is treated like null and writes no IN piece.
		if (slipTypeList != null && slipTypeList.length != 0) {
			sb.append(" AND SWK_DEN_SYU IN ").append(SQLUtil.getInStatement(Arrays.asList(slipTypeList)));
		}
		// The state list is rebuilt on each call, once for the null check and once for the IN
		// piece.
		if (getSlipStateList() != null) {
			sb.append(" AND SWK_UPD_KBN IN ").append(SQLUtil.getIntInStatement(getSlipStateList()));
		}
		if (slipNoList != null && slipNoList.length != 0) {
			sb.append(" AND SWK_DEN_NO IN ").append(SQLUtil.getInStatement(Arrays.asList(slipNoList)));
		}
		// -1 skips the piece; after setNotLocked it writes " AND SWK_SHR_KBN = 0".
		if (lockState != -1) {
			sb.append(" AND SWK_SHR_KBN = ").append(lockState);
		}
		if (groupAccountDivision != -1) {
			sb.append(" AND SWK_TUKE_KBN = ").append(groupAccountDivision);
		}
		return sb.toString();
	}

	/**
	 * The column text already ends with its operator; values that Util.isNullOrEmpty reports as
	 * null or empty are skipped, and the rest are written as literals by SQLUtil.getParam.
	 */
	private static void and(StringBuilder sb, String column, Object value) {
		if (!Util.isNullOrEmpty(value)) {
			sb.append(" AND ").append(column).append(' ').append(SQLUtil.getParam(value));
		}
	}

	@Override
	public SlipCondition clone() {
		try {
			// super.clone copies the fields shallowly. The order, state and currency-code lists
			// are then copied so adding to the copy does not change this condition; arrays, dates
			// and the company object stay shared between the two.
			SlipCondition c = (SlipCondition) super.clone();
			c.order = new ArrayList<String>(order);
			c.slipStates = new ArrayList<SlipState>(slipStates);
			// A null list is kept as null, since the setter allows it.
			c.currencyCodeList = currencyCodeList == null ? null : new ArrayList<String>(currencyCodeList);
			return c;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so super.clone does not throw here; the checked
			// exception is wrapped so clone needs no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
