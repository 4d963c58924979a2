package jp.co.zaltefen.trans2.model.slip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;
import jp.co.zaltefen.trans2.model.slip.parts.HeaderCheck;
import jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.model.slip.parts.TaxJournalIssuer;

/**
 * The rules of one kind of slip (GL, AP, AR and the slips of the parts): where its headers are
 * stored, how it is checked, numbered and built into the slips to store, and how it is printed and
 * approved.
 */
public abstract class SlipLogic extends TModel {

	/** Slip type code of the slips built */
	protected String slipType;

	/** Data division of the slips built */
	protected String dataType;

	/** @return whether the companies share one accounting group (setting trans.group.accounting) */
	public static boolean isGroupAccounting() {
		return ServerConfig.isFlagOn("trans.group.accounting");
	}

	/** @return DAO of the header table */
	public abstract SWK_HDRDao getHeaderDao();

	/** @return DAO of the deleted header table */
	public abstract SWK_HDRDao getDeleteHeaderDao();

	/** @return DAO of the pattern header table */
	public abstract SWK_HDRDao getPatternHeaderDao();

	/** @return the writer of the slips */
	public abstract SlipEntry getSlipEntry();

	/** @return a new slip of this kind */
	public abstract Slip createSlip();

	/** @return the converter of slips to the printed book */
	public abstract SlipToBookConverter getSlipToBookConverter();

	/**
	 * @param langCode language
	 * @return the print layout
	 * @throws TException
	 */
	public abstract SlipLayout getLayout(String langCode) throws TException;

	/** @return the approval logic */
	public abstract SlipApprove getSlipApprove();

	public String getSlipType() {
		return slipType;
	}

	public void setSlipType(String slipType) {
		this.slipType = slipType;
	}

	/** @return the slip type code of the slips built */
	public String getSlipTypeCode() {
		return slipType;
	}

	/**
	 * @return the slip type code of the reversing slips (the reversing code of the slip type)
	 * @throws TException
	 */
	public String getReversingSlipTypeCode() throws TException {
		SlipType type = slipType == null ? null : getSlipType(slipType);
		return type == null ? null : type.getReversingCode();
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/** @return the table of the headers (the BEAN's TABLE of the header DAO) */
	public String getHeaderTable() {
		return table(getHeaderDao());
	}

	/** @return the table of the deleted headers */
	public String getDeleteHeaderTable() {
		return table(getDeleteHeaderDao());
	}

	/** @return the table of the pattern headers */
	public String getPatternHeaderTable() {
		return table(getPatternHeaderDao());
	}

	/** The table of a header DAO */
	protected static String table(SWK_HDRDao dao) {
		for (Class<?> i : dao.getClass().getInterfaces()) {
			try {
				Class<?> bean = (Class<?>) i.getField("BEAN").get(null);
				return (String) bean.getField("TABLE").get(null);
			} catch (Exception e) {
				// not the DAO interface
			}
		}
		throw new IllegalStateException("no table for " + dao);
	}

	/**
	 * @param code slip type code
	 * @return the slip type of the login company
	 * @throws TException
	 */
	public SlipType getSlipType(String code) throws TException {
		SlipTypeManager stm = getComponent(SlipTypeManager.class);
		return stm.get(getCompanyCode(), code);
	}

	/** @return the header checker */
	public HeaderCheck getSlipHeaderChecker() {
		return getComponent(HeaderCheck.class);
	}

	/** @return the line checker */
	public JournalDetailCheck getJournalDetailChecker() {
		return getComponent(JournalDetailCheck.class);
	}

	/**
	 * @param slip slip to check
	 * @return the errors of the header and the lines
	 * @throws TException
	 */
	public List<Message> checkSlipError(Slip slip) throws TException {
		List<Message> list = new ArrayList<Message>(getSlipHeaderChecker().checkHeader(slip));
		list.addAll(getJournalDetailChecker().checkDetail(slip));
		return list;
	}

	/**
	 * @param slip slip
	 * @return a new slip number
	 * @throws TException
	 */
	public String newSlipNo(Slip slip) throws TException {
		SlipNoCreator creator = getComponent(SlipNoCreator.class);
		return creator.newSlipNo(slip);
	}

	/**
	 * Completes the slip: number (when it has none), input or update data, approver, program and
	 * user, clearing links of the lines reset (a line erasing a BS line linked to it again), line numbers.
	 * 
	 * @param slip slip
	 * @throws TException when the number is too long (W00159)
	 */
	public void buildBaseSlip(Slip slip) throws TException {
		SWK_HDR hdr = slip.getHeader();
		if (Util.isNullOrEmpty(hdr.getKAI_CODE())) {
			hdr.setKAI_CODE(getCompanyCode());
		}
		if (Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			String no = newSlipNo(slip);
			if (no.length() > 20) {
				throw new TException("W00159");
			}
			hdr.setSWK_DEN_NO(no);
		}
		if (hdr.getINP_DATE() == null) {
			hdr.setINP_DATE(getNow());
			hdr.setSWK_INP_DATE(getNow());
			if (hdr.getSWK_IRAI_DATE() == null) {
				// a day, as the issue date ranges of the lists compare it
				hdr.setSWK_IRAI_DATE(jp.co.zaltefen.trans.common.util.DateUtil.toYMDDate(getNow()));
			}
			if (Util.isNullOrEmpty(hdr.getSWK_IRAI_EMP_CODE()) && getUser() != null && getUser().getEmployee() != null) {
				hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
			}
			if (Util.isNullOrEmpty(hdr.getSWK_IRAI_DEP_CODE()) && getUser() != null && getUser().getDepartment() != null) {
				hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
			}
		} else {
			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
		}
		hdr.setUPD_DATE(getNow());
		if (hdr.getSWK_UPD_KBN() == 0) {
			hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		}
		if (hdr.getSlipState() != SlipState.APPROVE && hdr.getSlipState() != SlipState.UPDATE) {
			hdr.setSWK_SYO_EMP_CODE(null);
			hdr.setSWK_SYO_DATE(null);
		}
		if (Util.isNullOrEmpty(hdr.getSWK_SYS_KBN()) && !Util.isNullOrEmpty(slipType)) {
			SlipType type = getSlipType(hdr.getSWK_DEN_SYU() != null ? hdr.getSWK_DEN_SYU() : slipType);
			if (type != null) {
				hdr.setSWK_SYS_KBN(type.getSystemDiv());
			}
		}
		hdr.setSWK_SHR_KBN(0);
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());
		for (SWK_DTL dtl : slip.getDetails()) {
			dtl.setSWK_KESI_DATE(null);
			dtl.setSWK_KESI_DEN_NO(null);
			dtl.setSWK_SOUSAI_DATE(null);
			dtl.setSWK_SOUSAI_DEN_NO(null);
		}
		// the lines erasing a BS line keep their link to it
		setupBsDetails(slip);
		slip.setRowNo();
		slip.synchDetails();
	}

	/**
	 * Checks that the required columns of the header and of the entered lines are set.
	 * 
	 * @param slip slip
	 * @throws TException the first column left empty: of the header (I00164), of a line (I00165)
	 */
	protected void checkNull(Slip slip) throws TException {
		String column = slip.getHeader().isReuiredItemNULL();
		if (!Util.isNullOrEmpty(column)) {
			throw new TException("I00164", new Object[] { column });
		}
		for (SWK_DTL detail : slip.getDetails()) {
			if (detail.isAutoDetail()) {
				continue;
			}
			column = detail.isRequiredItemNULL();
			if (!Util.isNullOrEmpty(column)) {
				throw new TException("I00165", new Object[] { column });
			}
		}
	}

	/**
	 * Builds the slips to store from an entered slip: completes it, removes the stored one of the
	 * same number, splits it by company, adds the tax and functional currency lines, the counter
	 * items and the fiscal period.
	 * 
	 * @param slip the entered slip
	 * @return the slips to store, the entering company's first
	 * @throws TException
	 */
	public List<Slip> buildSlip(Slip slip) throws TException {
		boolean isNew = slip.isNew();
		buildBaseSlip(slip);
		if (!isNew) {
			// the stored slip of the slip's own company (an owner company's slip may share the number)
			SlipManagerImpl.deleteSlip(this, slip.getHeader().getKAI_CODE(), slip.getSlipNo(), true, true, getNow(),
					getProgramCode(), getUserCode());
		}
		List<Slip> slipList = transferCompanySlip(slip);
		int seq = 0;
		for (Slip tslip : slipList) {
			seq += tslip.getDetails().size();
		}
		for (Slip tslip : slipList) {
			if (!tslip.isJournalizedTax()) {
				seq = addTaxJournal(tslip, seq);
			}
			tslip.getDetails().addAll(createFunctionalJournal(tslip));
			tslip.matchingItem();
		}
		for (Slip tslip : slipList) {
			int year = BizUtil.getFiscalYear(tslip.getSlipDate(), tslip.getCompanyCode());
			int month = BizUtil.getFiscalMonth(tslip.getSlipDate(), tslip.getCompanyCode());
			tslip.synchDetails(year, month);
		}
		return slipList;
	}

	/**
	 * Splits a slip by the company of its lines (SWK_K_KAI_CODE): the lines of the slip's company
	 * stay, the lines of each other company go to a copy of the slip for that company.
	 * 
	 * @param slip slip
	 * @return the slip and the copies for the other companies
	 */
	public List<Slip> transferCompanySlip(Slip slip) {
		String own = slip.getCompanyCode();
		Map<String, List<SWK_DTL>> others = new LinkedHashMap<String, List<SWK_DTL>>();
		List<SWK_DTL> mine = new ArrayList<SWK_DTL>();
		for (SWK_DTL dtl : slip.getDetails()) {
			String k = dtl.getSWK_K_KAI_CODE();
			if (Util.isNullOrEmpty(k) || k.equals(own)) {
				mine.add(dtl);
				continue;
			}
			List<SWK_DTL> list = others.get(k);
			if (list == null) {
				list = new ArrayList<SWK_DTL>();
				others.put(k, list);
			}
			list.add(dtl);
		}
		List<Slip> result = new ArrayList<Slip>();
		result.add(slip);
		if (others.isEmpty()) {
			return result;
		}
		slip.setDetails(mine);
		for (Map.Entry<String, List<SWK_DTL>> e : others.entrySet()) {
			Slip copy = slip.clone();
			copy.setCompany(null);
			copy.getHeader().setKAI_CODE(e.getKey());
			copy.setDetails(e.getValue());
			copy.getHeader().setSWK_TUKE_KBN(1);
			copy.setRowNo();
			copy.synchDetails();
			result.add(copy);
		}
		return result;
	}

	/**
	 * @param slip slip
	 * @param seq number of the last line so far
	 * @return number of the last line after the tax lines
	 * @throws TException
	 */
	protected int addTaxJournal(Slip slip, int seq) throws TException {
		TaxJournalIssuer tj = getComponent(TaxJournalIssuer.class);
		tj.setCurrencyType(slip.getCurrencyType());
		return tj.addJournal(slip, seq);
	}

	/**
	 * @param slip slip
	 * @return the lines of the functional currency book for the lines of the slip
	 * @throws TException
	 */
	protected List<SWK_DTL> createFunctionalJournal(Slip slip) throws TException {
		FunctionalCurrency fc = getComponent(FunctionalCurrency.class);
		return fc.create(slip).getDetails(CurrencyType.FUNCTIONAL);
	}

	/**
	 * Sets the company, type, state and data division of a slip built from a pattern or by a job.
	 * 
	 * @param slip slip
	 * @throws TException
	 */
	public void setupSlip(Slip slip) throws TException {
		SWK_HDR hdr = slip.getHeader();
		if (Util.isNullOrEmpty(hdr.getKAI_CODE())) {
			hdr.setKAI_CODE(getCompanyCode());
		}
		if (Util.isNullOrEmpty(hdr.getSWK_DEN_SYU())) {
			hdr.setSWK_DEN_SYU(slipType);
		}
		if (Util.isNullOrEmpty(hdr.getSWK_DATA_KBN())) {
			hdr.setSWK_DATA_KBN(dataType);
		}
		SlipType type = getSlipType(hdr.getSWK_DEN_SYU());
		if (type != null) {
			hdr.setSWK_SYS_KBN(type.getSystemDiv());
			if (hdr.getSWK_UPD_KBN() == 0) {
				hdr.setSWK_UPD_KBN(type.getSlipState().value);
			}
		}
		// lines read from a pattern carry only the codes of their company and currency
		CompanyManager cm = getComponent(CompanyManager.class);
		CurrencyManager curm = getComponent(CurrencyManager.class);
		if (slip.getCompany() == null) {
			slip.setCompany(cm.get(hdr.getKAI_CODE()));
		}
		for (SWK_DTL dtl : slip.getDetails()) {
			String code = Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE()) ? hdr.getKAI_CODE() : dtl.getSWK_K_KAI_CODE();
			if (dtl.getAppropriateCompany() == null) {
				dtl.setAppropriateCompany(cm.get(code));
			}
			if (dtl.getCurrency() == null && !Util.isNullOrEmpty(dtl.getSWK_CUR_CODE())) {
				CurrencySearchCondition c = new CurrencySearchCondition();
				c.setCompanyCode(code);
				c.setCode(dtl.getSWK_CUR_CODE());
				List<Currency> list = curm.get(c);
				dtl.setCurrency(list.isEmpty() ? null : list.get(0));
			}
		}
		slip.setRowNo();
		slip.synchDetails();
	}

	/**
	 * Links the lines to the balance sheet lines (getBsDetail) that they clear: currency and rate
	 * of the cleared line.
	 * 
	 * @param slip slip
	 */
	public void setupBsDetails(Slip slip) {
		for (SWK_DTL dtl : slip.getDetails()) {
			SWK_DTL bs = dtl.getBsDetail();
			if (bs != null) {
				dtl.setSWK_CUR_CODE(bs.getSWK_CUR_CODE());
				dtl.setSWK_CUR_RATE(bs.getSWK_CUR_RATE());
				dtl.setSWK_SOUSAI_DATE(bs.getSWK_DEN_DATE());
				dtl.setSWK_SOUSAI_DEN_NO(bs.getSWK_DEN_NO());
				dtl.setSWK_SOUSAI_GYO_NO(bs.getSWK_GYO_NO());
			}
		}
	}

	/**
	 * Deletes a stored slip of the login company.
	 * 
	 * @param slipNo slip number
	 * @param history whether the deleted slip is kept in the deleted tables
	 * @param clearLinks whether the clearing links to the slip's lines are removed too
	 * @throws TException
	 */
	public void delete(String slipNo, boolean history, boolean clearLinks) throws TException {
		SlipManagerImpl.deleteSlip(this, getCompanyCode(), slipNo, history, clearLinks, getNow(), getProgramCode(),
				getUserCode());
	}
}
