package jp.co.zaltefen.trans2.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * A slip: its header and its journal lines. The key values (company, number, date, type) live in
 * the header; synchDetails() copies them to the lines.
 */
public class Slip extends TransferBase implements Cloneable {

	/** Header */
	protected SWK_HDR header;

	/** Lines */
	protected List<SWK_DTL> details = new ArrayList<SWK_DTL>();

	/** Company of the slip */
	protected Company company;

	/** Fiscal period of the company */
	protected FiscalPeriod fiscalPeriod;

	/** Date of the reversing slip */
	protected Date reverseDate;

	/** Whether the tax lines are already in the slip */
	protected boolean journalizedTax;

	/** Whether this is the reversing half of a pair */
	protected boolean reversing;

	/** Whether fleet movements are checked on entry */
	protected boolean checksFleetMvmt;

	/** Account book of a divided slip (null: all) */
	protected AccountBook accountBook;

	/** Currency type of a divided slip (null: all) */
	protected CurrencyType currencyType;

	public Slip() {
		header = createHeader();
	}

	/**
	 * @param header header of the slip
	 */
	public Slip(SWK_HDR header) {
		this.header = header;
	}

	/** @return a new header of the kind this slip holds */
	protected SWK_HDR createHeader() {
		return new SWK_HDR();
	}

	/** @return a new line with the key values of the header */
	public SWK_DTL createDetail() {
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(getCompanyCode());
		dtl.setSWK_DEN_NO(getSlipNo());
		dtl.setSWK_DEN_DATE(getSlipDate());
		dtl.setDEN_SYU_CODE(header.getSWK_DEN_SYU());
		dtl.setSWK_DATA_KBN(header.getSWK_DATA_KBN());
		dtl.setSWK_UPD_KBN(header.getSWK_UPD_KBN());
		dtl.setSWK_KSN_KBN(header.getSWK_KSN_KBN());
		dtl.setSWK_ADJ_KBN(header.getSWK_ADJ_KBN());
		return dtl;
	}

	public SWK_HDR getHeader() {
		return header;
	}

	public void setHeader(SWK_HDR header) {
		this.header = header;
	}

	public List<SWK_DTL> getDetails() {
		return details;
	}

	/** @return the lines of a currency type */
	public List<SWK_DTL> getDetails(CurrencyType type) {
		return getDetails(type, null);
	}

	/** @return the lines of a side */
	public List<SWK_DTL> getDetails(Dc dc) {
		return getDetails(null, dc);
	}

	/** @return the lines of a currency type (null: any) and side (null: any) */
	public List<SWK_DTL> getDetails(CurrencyType type, Dc dc) {
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		for (SWK_DTL dtl : details) {
			if ((type == null || dtl.getSWK_BOOK_NO() == type.value) && (dc == null || dtl.getDC() == dc)) {
				list.add(dtl);
			}
		}
		return list;
	}

	public void setDetails(List<SWK_DTL> details) {
		this.details = details;
	}

	public void addDetail(SWK_DTL dtl) {
		details.add(dtl);
	}

	public void addDetails(List<SWK_DTL> list) {
		details.addAll(list);
	}

	public void removeDetail(SWK_DTL dtl) {
		details.remove(dtl);
	}

	public void clearDetail() {
		details.clear();
	}

	public int getDetailCount() {
		return details.size();
	}

	public String getCompanyCode() {
		return header.getKAI_CODE();
	}

	public void setCompanyCode(String code) {
		header.setKAI_CODE(code);
	}

	public Company getCompany() {
		return company;
	}

	/** @param company company of the slip; its code goes to the header */
	public void setCompany(Company company) {
		this.company = company;
		if (company != null) {
			header.setKAI_CODE(company.getCode());
		}
	}

	public String getSlipNo() {
		return header.getSWK_DEN_NO();
	}

	public void setSlipNo(String slipNo) {
		header.setSWK_DEN_NO(slipNo);
	}

	public Date getSlipDate() {
		return header.getSWK_DEN_DATE();
	}

	public void setSlipDate(Date date) {
		header.setSWK_DEN_DATE(date);
	}

	/** @return the slip type code */
	public String getSlipType() {
		return header.getSWK_DEN_SYU();
	}

	public void setSlipType(SlipType type) {
		header.setSlipType(type);
	}

	public SlipKind getSlipKind() {
		return header.getSlipKind();
	}

	/** @return the remark of the header */
	public String getRemarks() {
		return header.getSWK_TEK();
	}

	public String getRemarksCode() {
		return header.getSWK_TEK_CODE();
	}

	public void setRemarksCode(String code) {
		header.setSWK_TEK_CODE(code);
	}

	/** Puts the header remark on the lines that have none */
	public void setHeaderRemarkToDetail() {
		for (SWK_DTL dtl : details) {
			if (Util.isNullOrEmpty(dtl.getSWK_GYO_TEK())) {
				dtl.setSWK_GYO_TEK_CODE(header.getSWK_TEK_CODE());
				dtl.setSWK_GYO_TEK(header.getSWK_TEK());
			}
		}
	}

	/** @return the number of the paired reversing slip (SWK_BEFORE_DEN_NO) */
	public String getReversingSlipNo() {
		return header.getSWK_BEFORE_DEN_NO();
	}

	public void setReversingSlipNo(String slipNo) {
		header.setSWK_BEFORE_DEN_NO(slipNo);
	}

	public Date getReverseDate() {
		return reverseDate;
	}

	public void setReverseDate(Date reverseDate) {
		this.reverseDate = reverseDate;
	}

	public boolean isReversingSlip() {
		return reversing;
	}

	public void setReversing(boolean reversing) {
		this.reversing = reversing;
	}

	public boolean isJournalizedTax() {
		return journalizedTax;
	}

	public void setJournalizedTax(boolean journalizedTax) {
		this.journalizedTax = journalizedTax;
	}

	public boolean isChecksFleetMvmt() {
		return checksFleetMvmt;
	}

	public void setChecksFleetMvmt(boolean checksFleetMvmt) {
		this.checksFleetMvmt = checksFleetMvmt;
	}

	public void setFiscalPeriod(FiscalPeriod fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	/** @return the settlement stage (SWK_KSN_KBN) */
	public int getSettlementStage() {
		return header.getSWK_KSN_KBN();
	}

	/** @return whether the slip is a closing entry */
	public boolean isClosingSlip() {
		return header.getSWK_KSN_KBN() != 0;
	}

	/** @return whether the slip was never stored */
	public boolean isNew() {
		return header.getINP_DATE() == null;
	}

	/** @param user the user who issues the slip: requester employee and department */
	public void setIssuer(User user) {
		if (user == null) {
			return;
		}
		if (user.getEmployee() != null) {
			header.setSWK_IRAI_EMP_CODE(user.getEmployee().getCode());
			header.setSWK_IRAI_EMP_NAME(user.getEmployee().getName());
			header.setSWK_IRAI_EMP_NAME_S(user.getEmployee().getNames());
		}
		if (user.getDepartment() != null) {
			header.setSWK_IRAI_DEP_CODE(user.getDepartment().getCode());
			header.setSWK_IRAI_DEP_NAME(user.getDepartment().getName());
			header.setSWK_IRAI_DEP_NAME_S(user.getDepartment().getNames());
		}
	}

	/** @return the account book of the slip (of a divided slip: its book) */
	public AccountBook getAccountBook() {
		return accountBook != null ? accountBook : header.getAccountBook();
	}

	public void setAccountBook(AccountBook book) {
		this.accountBook = book;
		header.setAccountBook(book);
	}

	/** @return the currency type of a divided slip, else of the lines (key when none) */
	public CurrencyType getCurrencyType() {
		if (currencyType != null) {
			return currencyType;
		}
		return details.isEmpty() || details.get(0).getCurrencyType() == null ? CurrencyType.KEY : details.get(0)
				.getCurrencyType();
	}

	/** @return the key currency of the company */
	public Currency getBaseCurrency() {
		return company == null ? null : company.getAccountConfig().getKeyCurrency();
	}

	/** Numbers the lines 1, 2, … */
	public void setRowNo() {
		int no = 1;
		for (SWK_DTL dtl : details) {
			dtl.setSWK_GYO_NO(no++);
		}
	}

	/** Copies the key values of the header to the lines */
	public void synchDetails() {
		for (SWK_DTL dtl : details) {
			dtl.setKAI_CODE(header.getKAI_CODE());
			dtl.setSWK_DEN_NO(header.getSWK_DEN_NO());
			dtl.setSWK_DEN_DATE(header.getSWK_DEN_DATE());
			dtl.setSWK_SEI_NO(header.getSWK_SEI_NO());
			dtl.setDEN_SYU_CODE(header.getSWK_DEN_SYU());
			dtl.setSWK_DATA_KBN(header.getSWK_DATA_KBN());
			dtl.setSWK_UPD_KBN(header.getSWK_UPD_KBN());
			dtl.setSWK_KSN_KBN(header.getSWK_KSN_KBN());
			dtl.setSWK_TUKE_KBN(header.getSWK_TUKE_KBN());
			dtl.setINP_DATE(header.getINP_DATE());
			dtl.setUPD_DATE(header.getUPD_DATE());
			dtl.setPRG_ID(header.getPRG_ID());
			dtl.setUSR_ID(header.getUSR_ID());
			if (Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE())) {
				dtl.setSWK_K_KAI_CODE(header.getKAI_CODE());
			}
		}
	}

	/**
	 * Copies the key values and the fiscal year and month to the lines.
	 * 
	 * @param year fiscal year
	 * @param month fiscal month
	 */
	public void synchDetails(int year, int month) {
		synchDetails();
		for (SWK_DTL dtl : details) {
			dtl.setSWK_NENDO(year);
			dtl.setSWK_TUKIDO(month);
		}
	}

	/** Numbers the lines and copies the header to them */
	public void buildSlip() {
		setRowNo();
		synchDetails();
	}

	/**
	 * Sets on each line its counter item (SWK_AT_*): the line of the other side with the largest
	 * amount, within the same currency type and account book.
	 */
	public void matchingItem() {
		for (SWK_DTL dtl : details) {
			SWK_DTL at = null;
			for (SWK_DTL o : details) {
				if (o.getSWK_DC_KBN() == dtl.getSWK_DC_KBN() || o.getSWK_BOOK_NO() != dtl.getSWK_BOOK_NO()
						|| o.getSWK_ADJ_KBN() != dtl.getSWK_ADJ_KBN()) {
					continue;
				}
				if (at == null || abs(o.getSWK_KIN()).compareTo(abs(at.getSWK_KIN())) > 0) {
					at = o;
				}
			}
			if (at != null) {
				dtl.setSWK_AT_KMK_CODE(at.getSWK_KMK_CODE());
				dtl.setSWK_AT_HKM_CODE(at.getSWK_HKM_CODE());
				dtl.setSWK_AT_UKM_CODE(at.getSWK_UKM_CODE());
				dtl.setSWK_AT_DEP_CODE(at.getSWK_DEP_CODE());
			}
		}
	}

	private static BigDecimal abs(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v.abs();
	}

	/** @return total key amount of the debit lines */
	public BigDecimal getDebitKeyAmount() {
		BigDecimal sum = BigDecimal.ZERO;
		for (SWK_DTL dtl : details) {
			sum = sum.add(dtl.getDebitKeyAmount());
		}
		return sum;
	}

	/** @return total key amount of the credit lines */
	public BigDecimal getCreditKeyAmount() {
		BigDecimal sum = BigDecimal.ZERO;
		for (SWK_DTL dtl : details) {
			sum = sum.add(dtl.getCreditKeyAmount());
		}
		return sum;
	}

	/** Foreign currencies of the lines with their debit and credit totals */
	private Map<String, Object[]> foreign() {
		Map<String, Object[]> map = new LinkedHashMap<String, Object[]>();
		Currency key = getBaseCurrency();
		for (SWK_DTL dtl : details) {
			String code = dtl.getSWK_CUR_CODE();
			if (code == null || (key != null && code.equals(key.getCode()))) {
				continue;
			}
			Object[] v = map.get(code);
			if (v == null) {
				Currency c = dtl.getCurrency();
				if (c == null) {
					c = new Currency();
					c.setCode(code);
					c.setDecimalPoint(dtl.getCUR_DEC_KETA());
				}
				v = new Object[] { c, BigDecimal.ZERO, BigDecimal.ZERO };
				map.put(code, v);
			}
			v[1] = ((BigDecimal) v[1]).add(dtl.getDebitInputAmount());
			v[2] = ((BigDecimal) v[2]).add(dtl.getCreditInputAmount());
		}
		return map;
	}

	/** @return the foreign currencies of the lines */
	public Currency[] getForeignCurrencyList() {
		List<Currency> list = new ArrayList<Currency>();
		for (Object[] v : foreign().values()) {
			list.add((Currency) v[0]);
		}
		return list.toArray(new Currency[list.size()]);
	}

	/** @return debit input totals, one per foreign currency */
	public BigDecimal[] getDebitForeignAmountList() {
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		for (Object[] v : foreign().values()) {
			list.add((BigDecimal) v[1]);
		}
		return list.toArray(new BigDecimal[list.size()]);
	}

	/** @return credit input totals, one per foreign currency */
	public BigDecimal[] getCreditForeignAmountList() {
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		for (Object[] v : foreign().values()) {
			list.add((BigDecimal) v[2]);
		}
		return list.toArray(new BigDecimal[list.size()]);
	}

	/**
	 * @param book account book
	 * @param type currency type
	 * @return a copy holding the lines of that book (and of both books) and currency type
	 */
	public Slip getSlip(AccountBook book, CurrencyType type) {
		Slip slip = clone();
		slip.details = new ArrayList<SWK_DTL>();
		for (SWK_DTL dtl : details) {
			boolean inBook = book == null || book == AccountBook.BOTH || dtl.getSWK_ADJ_KBN() == AccountBook.BOTH.value
					|| dtl.getSWK_ADJ_KBN() == book.value;
			if (inBook && (type == null || dtl.getSWK_BOOK_NO() == type.value)) {
				slip.details.add(dtl.clone());
			}
		}
		slip.accountBook = book;
		slip.currencyType = type;
		return slip;
	}

	/** @return the slip divided by account book and currency type (the parts that have lines) */
	public List<Slip> divide() {
		boolean books = false;
		for (SWK_DTL dtl : details) {
			books |= dtl.getSWK_ADJ_KBN() != AccountBook.BOTH.value;
		}
		AccountBook[] bookList = books ? new AccountBook[] { AccountBook.OWN, AccountBook.IFRS }
				: new AccountBook[] { AccountBook.BOTH };
		List<Slip> list = new ArrayList<Slip>();
		for (AccountBook book : bookList) {
			for (CurrencyType type : CurrencyType.values()) {
				Slip s = getSlip(book, type);
				if (!s.getDetails().isEmpty()) {
					list.add(s);
				}
			}
		}
		return list;
	}

	/** @return a copy whose lines are on the other side (reversal by side) */
	public Slip toReverseSlip() {
		Slip slip = clone();
		for (SWK_DTL dtl : slip.details) {
			dtl.reverseDC();
		}
		return slip;
	}

	/** @return a copy whose amounts are negated (reversal by sign) */
	public Slip toCancelSlip() {
		Slip slip = clone();
		for (SWK_DTL dtl : slip.details) {
			dtl.setSWK_KIN(negate(dtl.getSWK_KIN()));
			dtl.setSWK_IN_KIN(negate(dtl.getSWK_IN_KIN()));
			dtl.setSWK_ZEI_KIN(negate(dtl.getSWK_ZEI_KIN()));
			dtl.setSWK_IN_ZEI_KIN(negate(dtl.getSWK_IN_ZEI_KIN()));
		}
		SWK_HDR h = slip.header;
		h.setSWK_KIN(negate(h.getSWK_KIN()));
		h.setSWK_IN_KIN(negate(h.getSWK_IN_KIN()));
		return slip;
	}

	private static BigDecimal negate(BigDecimal v) {
		return v == null ? null : v.negate();
	}

	/** @return a copy with copies of the header and lines */
	@Override
	public Slip clone() {
		try {
			Slip slip = (Slip) super.clone();
			slip.header = header == null ? null : header.clone();
			slip.details = new ArrayList<SWK_DTL>();
			for (SWK_DTL dtl : details) {
				slip.details.add(dtl.clone());
			}
			return slip;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
