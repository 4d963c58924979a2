package jp.co.zaltefen.trans2.lm.servlet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.logic.loan.BaseLoanInfoLogicImpl;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryDaoImpl;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.lm.model.loan.calc.CalculateCondition;
import jp.co.zaltefen.trans2.lm.model.loan.calc.Calculator;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;

/**
 * Server side of the loan payable registration (LM0010, servlet "LM0010LoanPayableRegServlet"):
 * the value "flag" names the work. The screen's rows (LoanInfo of LM_LOAN_HDR / LM_LOAN_DTL) are
 * carried over to the loan registry model (LoanHeader / LoanDetail) property by property, and the
 * registry manager, its DAO, the loan calculator and the lock logic do the work.
 */
public class LM0010LoanPayableRegHandler extends TModel implements TServletHandler {

	/** Management angles and the LoanParam properties (xxx_STR, xxx_END, xxx_LIST) of their codes */
	protected static final Object[][] ANGLE_PARAMS = { { LoanManagementAngle.CUSTOMER, "LMH_TRI_CODE" },
		{ LoanManagementAngle.SEGMENT, "USE_GROUP_KBN" }, { LoanManagementAngle.PURPOSE, "LMH_USE_CODE" },
		{ LoanManagementAngle.BANKACCOUNT, "LMH_KOZA_CODE" }, { LoanManagementAngle.DEPARTMENT, "LMH_BMN_CODE" },
		{ LoanManagementAngle.MANAGEMENT1, "LMH_KNR_CODE_1" }, { LoanManagementAngle.MANAGEMENT2, "LMH_KNR_CODE_2" },
		{ LoanManagementAngle.MANAGEMENT3, "LMH_KNR_CODE_3" }, { LoanManagementAngle.MANAGEMENT4, "LMH_KNR_CODE_4" },
		{ LoanManagementAngle.MANAGEMENT5, "LMH_KNR_CODE_5" }, { LoanManagementAngle.MANAGEMENT6, "LMH_KNR_CODE_6" } };

	public void execute(TServletRequest request) throws Exception {
		String flag = request.getValue("flag");

		if ("findByBaseParam".equals(flag)) {
			request.addResult(findByBaseParam((LoanParam) request.getObject()));

		} else if ("findSwap".equals(flag)) {
			LoanParam param = (LoanParam) request.getObject();
			request.addResult(findLoan(param.getKAI_CODE(), param.getLMH_KARI_NO_STR(), null));

		} else if ("delAllHaita".equals(flag)) {
			createLockLogic().delAllHaita(request.getValue("kaiCode"), request.getValue("usrCode"),
				request.getValue("prgCode"));

		} else if ("setHaita".equals(flag)) {
			BaseLoanInfoLogicImpl logic = createLockLogic();
			for (LoanInfo info : (List<LoanInfo>) request.getObject()) {
				logic.setHaita(toLockHeader(info.getBaseLoan(), request.getValue("prgCode")), getUserCode(),
					request.getValue("prgCode"));
			}

		} else if ("insert".equals(flag) || "update".equals(flag)) {
			entry((LoanInfo) request.getObject(), request.getValue("prgCode"), "insert".equals(flag));

		} else if ("delete".equals(flag)) {
			delete((List<LoanInfo>) request.getObject());

		} else if ("calculate".equals(flag) || "reCalculate".equals(flag)) {
			request.addResult(calculate((LoanInfo) request.getObject(), "reCalculate".equals(flag),
				"1".equals(request.getValue("reCalc"))));

		} else if ("checkExcel".equals(flag)) {
			request.addResult(Boolean.valueOf(findLoan(getCompanyCode(), request.getValue("loanNum"), null) != null));

		} else if ("excel".equals(flag)) {
			LoanRegistrySearchCondition condition = new LoanRegistrySearchCondition();
			condition.setCompany(getCompany());
			condition.setCompanyCode(getCompanyCode());
			condition.setLoanNo(request.getValue("loanNum"));
			condition.setControl(getComponent(LmInfoManager.class).get(getCompanyCode()));
			condition.setIncludeExclusiveData(true);
			byte[] data = getComponent(LoanRegistryManager.class).getExcel(condition);
			request.setDownload(getWord(ContractType.getTitle(ContractType.LOAN)) + ".xls", data);

		} else {
			throw new TException("S00002");
		}
	}

	/**
	 * Principal loans of the search dialog (loan number and loan date ranges, management angles).
	 * 
	 * @param param conditions
	 * @return loans with their details
	 * @throws TException
	 */
	protected List<LoanInfo> findByBaseParam(LoanParam param) throws TException {
		LoanRegistrySearchCondition condition = new LoanRegistrySearchCondition();
		condition.setCompanyCode(param.getKAI_CODE());
		condition.setLoanNoFrom(param.getLMH_KARI_NO_STR());
		condition.setLoanNoTo(param.getLMH_KARI_NO_END());
		condition.setLoanDateFrom(param.getLMH_KARI_DATE_STR());
		condition.setLoanDateTo(param.getLMH_KARI_DATE_END());
		condition.setIncludeExclusiveData(true);

		List<LoanManagementAngleSearchCondition> angles = new ArrayList<LoanManagementAngleSearchCondition>();
		for (Object[] angle : ANGLE_PARAMS) {
			String from = (String) property(param, angle[1] + "_STR");
			String to = (String) property(param, angle[1] + "_END");
			List<String> codes = (List<String>) property(param, angle[1] + "_LIST");
			if (!Util.isNullOrEmpty(from) || !Util.isNullOrEmpty(to) || (codes != null && !codes.isEmpty())) {
				LoanManagementAngleSearchCondition bean = new LoanManagementAngleSearchCondition();
				bean.setManagementAngle((LoanManagementAngle) angle[0]);
				bean.setCodeFrom(from);
				bean.setCodeTo(to);
				if (codes != null) {
					bean.setOptionalCodes(codes);
				}
				angles.add(bean);
			}
		}
		condition.setLoanManagementAngles(angles);

		List<LoanInfo> list = new ArrayList<LoanInfo>();
		List<LoanHeader> headers = new LoanRegistryDaoImpl().getSummary(condition);
		if (headers == null) {
			return list;
		}
		for (LoanHeader header : headers) {
			List<LoanInfo> loans = findLoan(header.getCompanyCode(), header.getLMH_KARI_NO(), CapitalType.get(param
				.getLMH_CAPITAL_KBN()));
			if (loans != null) {
				list.addAll(loans);
			}
		}
		return list;
	}

	/**
	 * The headers (each capital kind, or only the one given) and details of one loan.
	 * 
	 * @param companyCode company
	 * @param loanNo loan number
	 * @param capitalType capital kind, null for every kind
	 * @return loans, null when the loan does not exist
	 * @throws TException
	 */
	protected List<LoanInfo> findLoan(String companyCode, String loanNo, CapitalType capitalType) throws TException {
		LoanRegistrySearchCondition condition = new LoanRegistrySearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setLoanNo(loanNo);
		condition.setCapitalType(capitalType);
		condition.setIncludeExclusiveData(true);

		// A new DAO each time: the DAO keeps the loan numbers of its last search.
		List<Loan> loans = new LoanRegistryDaoImpl().get(condition);
		if (loans == null || loans.isEmpty()) {
			return null;
		}

		List<LoanInfo> list = new ArrayList<LoanInfo>();
		for (Loan loan : loans) {
			for (CapitalType type : CapitalType.values()) {
				LoanHeader header = loan.getHeader(type);
				if (header != null) {
					list.add(toLoanInfo(header, loan.getDetails(type)));
				}
			}
		}
		return list;
	}

	/**
	 * Registers a new loan (its number must not exist) or rewrites a stored one.
	 * 
	 * @param info loan
	 * @param prgCode program
	 * @param insert true for a new loan
	 * @throws TException
	 */
	protected void entry(LoanInfo info, String prgCode, boolean insert) throws TException {
		LoanHeader header = toHeader(info.getBaseLoan());
		header.setPRG_ID(prgCode);
		header.setUSR_ID(getUserCode());
		// This screen has no interest department: interest goes to the loan's department (as LM0011 defaults it).
		if (Util.isNullOrEmpty(header.getLMH_INTEREST_BMN_CODE())) {
			header.setLMH_INTEREST_BMN_CODE(header.getLMH_BMN_CODE());
		}
		if (insert) {
			// No input date: the manager checks that the number is new and stamps it.
			header.setINP_DATE(null);
		} else if (header.getINP_DATE() == null) {
			// The screen sends the header made again from its fields: the stored loan keeps its input date.
			List<LoanInfo> stored = findLoan(header.getCompanyCode(), header.getLMH_KARI_NO(), header.getLMH_CAPITAL_KBN());
			if (stored != null && !stored.isEmpty()) {
				header.setINP_DATE(stored.get(0).getBaseLoan().getINP_DATE());
			}
		}

		Loan loan = new Loan();
		loan.setHeader(header.getLMH_CAPITAL_KBN(), header);
		loan.setDetails(header.getLMH_CAPITAL_KBN(), toDetails(info.getPaticulars(), header));

		getComponent(LoanRegistryManager.class).entry(loan);
	}

	/**
	 * Deletes the loans (each its own capital kind).
	 * 
	 * @param infoList loans
	 * @throws TException
	 */
	protected void delete(List<LoanInfo> infoList) throws TException {
		LoanRegistryManager manager = getComponent(LoanRegistryManager.class);
		for (LoanInfo info : infoList) {
			LoanHeader header = toHeader(info.getBaseLoan());
			LoanRegistrySearchCondition condition = new LoanRegistrySearchCondition();
			condition.setCompanyCode(header.getCompanyCode());
			condition.setLoanNo(header.getLMH_KARI_NO());
			condition.addCapitalType(header.getLMH_CAPITAL_KBN());
			manager.delete(condition);
		}
	}

	/**
	 * Builds the repayment plan of the header (calculate), or works out again the rows sent
	 * (reCalculate).
	 * 
	 * @param info loan
	 * @param withDetails true to take the rows sent
	 * @param dropErrorRows true to drop the rows marked deleted (recalculation asked on the screen)
	 * @return the loan with its header and the calculated rows
	 * @throws TException
	 */
	protected LoanInfo calculate(LoanInfo info, boolean withDetails, boolean dropErrorRows) throws TException {
		LoanHeader header = toHeader(info.getBaseLoan());

		// Digits and power of the loan's currency
		CurrencySearchCondition currencyCondition = new CurrencySearchCondition();
		currencyCondition.setCompanyCode(header.getCompanyCode());
		currencyCondition.setCode(header.getLMH_CUR_CODE());
		List<Currency> currencies = getComponent(CurrencyManager.class).get(currencyCondition);
		if (currencies != null && !currencies.isEmpty()) {
			header.setDecimalPoint(currencies.get(0).getDecimalPoint());
			header.setRatePow(currencies.get(0).getRatePow());
		}

		CalculateCondition condition = new CalculateCondition();
		condition.setHeader(header);
		if (withDetails) {
			List<LoanDetail> details = toDetails(info.getPaticulars(), header);
			condition.setDetails(details);
			condition.setRepaymentSlipIndex(Calculator.getRepaymentSliplIndex(details));
			condition.setDeleteErrorRow(dropErrorRows);
		}

		Calculator calculator = new Calculator();
		List<LoanDetail> details = calculator.calculate(condition);

		LM_LOAN_HDR hdr = new LM_LOAN_HDR();
		copy(info.getBaseLoan(), hdr);
		copy(calculator.getHeader(), hdr);

		LoanInfo result = new LoanInfo();
		result.setBaseLoan(hdr);
		result.setPaticulars(toEntities(details));
		return result;
	}

	/**
	 * @return the lock logic of the loan headers
	 */
	protected BaseLoanInfoLogicImpl createLockLogic() {
		BaseLoanInfoLogicImpl logic = new BaseLoanInfoLogicImpl();
		logic.setLM_LOAN_HDRDao(getComponent(LM_LOAN_HDRDao.class));
		return logic;
	}

	/**
	 * @param hdr header of the screen
	 * @param prgCode program
	 * @return the key of the header for the lock logic
	 */
	protected jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR toLockHeader(LM_LOAN_HDR hdr, String prgCode) {
		jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR key = new jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR();
		key.setKAI_CODE(hdr.getKAI_CODE());
		key.setLMH_KARI_NO(hdr.getLMH_KARI_NO());
		key.setLMH_CAPITAL_KBN(hdr.getLMH_CAPITAL_KBN());
		key.setPRG_ID(prgCode);
		key.setUSR_ID(getUserCode());
		return key;
	}

	/**
	 * @param hdr header of the screen
	 * @return header of the loan registry
	 */
	protected LoanHeader toHeader(LM_LOAN_HDR hdr) {
		LoanHeader header = new LoanHeader();
		copy(hdr, header);
		if (Util.isNullOrEmpty(header.getCompanyCode())) {
			header.setCompanyCode(getCompanyCode());
		}
		return header;
	}

	/**
	 * @param dtls rows of the screen
	 * @param header their header (key of each row)
	 * @return rows of the loan registry
	 */
	protected List<LoanDetail> toDetails(List<LM_LOAN_DTL> dtls, LoanHeader header) {
		List<LoanDetail> details = new ArrayList<LoanDetail>();
		if (dtls == null) {
			return details;
		}
		for (LM_LOAN_DTL dtl : dtls) {
			LoanDetail detail = new LoanDetail();
			copy(dtl, detail);
			detail.setCompanyCode(header.getCompanyCode());
			detail.setLMD_KARI_NO(header.getLMH_KARI_NO());
			detail.setLMD_CAPITAL_KBN(header.getLMH_CAPITAL_KBN());
			if (detail.getLMD_SEQ_NO() <= 0) {
				detail.setLMD_SEQ_NO(details.size() + 1);
			}
			// the check boxes of the row (code 1 = checked; calculation flag 0 = recalculate)
			detail.setLoan(dtl.getLMD_INT_KBN() == 1);
			detail.setRepayment(dtl.getLMD_OUT_KBN() == 1);
			detail.setInterest(dtl.getLMD_INTEREST_KBN() == 1);
			detail.setCalculation(dtl.getLMD_CALC_FLG() == 0);
			details.add(detail);
		}
		return details;
	}

	/**
	 * @param details rows of the loan registry
	 * @return rows of the screen
	 */
	protected List<LM_LOAN_DTL> toEntities(List<LoanDetail> details) {
		List<LM_LOAN_DTL> list = new ArrayList<LM_LOAN_DTL>();
		if (details == null) {
			return list;
		}
		for (LoanDetail detail : details) {
			LM_LOAN_DTL dtl = new LM_LOAN_DTL();
			copy(detail, dtl);
			// a calculated row carries its kinds as flags: checked 1, else 2 (recalculate 0, else 1)
			if (detail.getLMD_INT_KBN() == null) {
				dtl.setLMD_INT_KBN(detail.isLoan() ? 1 : 2);
			}
			if (detail.getLMD_OUT_KBN() == null) {
				dtl.setLMD_OUT_KBN(detail.isRepayment() ? 1 : 2);
			}
			if (detail.getLMD_INTEREST_KBN() == null) {
				dtl.setLMD_INTEREST_KBN(detail.isInterest() ? 1 : 2);
			}
			if (detail.getLMD_CALC_FLG() == null) {
				dtl.setLMD_CALC_FLG(detail.isCalculation() ? 0 : 1);
			}
			list.add(dtl);
		}
		return list;
	}

	/**
	 * A stored loan for the screen: its header with the masters it names, and its rows.
	 * 
	 * @param header header
	 * @param details rows
	 * @return loan
	 * @throws TException
	 */
	protected LoanInfo toLoanInfo(LoanHeader header, List<LoanDetail> details) throws TException {
		LM_LOAN_HDR hdr = new LM_LOAN_HDR();
		copy(header, hdr);
		String kaiCode = header.getCompanyCode();

		hdr.setSIMULATION(getWord(SimulationType.getName(header.getSIMULATION_KBN())));
		hdr.setDEC_KETA(header.getDecimalPoint());
		hdr.setCUR_DIGIT(header.getDecimalPoint());
		hdr.setLMH_INTEREST_BMN_NAME(header.getInterestDepartmentName());

		// 取引先
		TRI_MST tri = getComponent(TRI_MSTDao.class).getTRI_MSTByKaicodeTricode(kaiCode, header
			.getLMH_TRI_CODE());
		if (tri == null) {
			tri = new TRI_MST();
			tri.setTRI_CODE(header.getLMH_TRI_CODE());
		}
		hdr.setLMH_TRI_OBJ(tri);

		// 使途
		LM_USE_MST use = new LM_USE_MST();
		use.setUSE_CODE(header.getLMH_USE_CODE());
		Purpose purpose = getComponent(PurposeManager.class).get(kaiCode, header.getLMH_USE_CODE());
		if (purpose != null) {
			use.setUSE_NAME(purpose.getName());
			use.setUSE_NAME_K(purpose.getNamek());
			use.setUSE_NAME_S(purpose.getNames());
		}
		hdr.setLMH_USE_OBJ(use);

		// 口座 (銀行・支店の略称は銀行マスタから)
		AP_CBK_MST cbk = getComponent(AP_CBK_MSTDao.class).getAP_CBK_MSTByKaicodecbkcbkcode(kaiCode,
			header.getLMH_KOZA_CODE());
		if (cbk == null) {
			cbk = new AP_CBK_MST();
			cbk.setCBK_CBK_CODE(header.getLMH_KOZA_CODE());
		} else {
			BNK_MST bnk = getComponent(BNK_MSTDao.class).getBNK_MSTByBnkcodeBnkStncode(cbk
				.getCBK_BNK_CODE(), cbk.getCBK_STN_CODE());
			if (bnk != null) {
				cbk.setBNK_NAME_S(bnk.getBNK_NAME_S());
				cbk.setBNK_STN_NAME_S(bnk.getBNK_STN_NAME_S());
			}
		}
		hdr.setLMH_CBK_OBJ(cbk);

		// 部門
		BMN_MST bmn = getComponent(BMN_MSTDao.class).getBMN_MSTByKaicodeDepcode(kaiCode, header
			.getLMH_BMN_CODE());
		if (bmn == null) {
			bmn = new BMN_MST();
			bmn.setDEP_CODE(header.getLMH_BMN_CODE());
		}
		hdr.setLMH_BMN_OBJ(bmn);
		hdr.setDEP_NAME(bmn.getDEP_NAME());

		// 管理1～6
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_1())) {
			KNR1_MST knr = getComponent(KNR1_MSTDao.class).getKNR1_MSTByKaicodeKnrcode1(kaiCode, header
				.getLMH_KNR_CODE_1());
			hdr.setLMH_KNR_OBJ_1(knr);
			hdr.setKNR_NAME_1(knr == null ? null : knr.getKNR_NAME_1());
		}
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_2())) {
			KNR2_MST knr = getComponent(KNR2_MSTDao.class).getKNR2_MSTByKaicodeKnrcode2(kaiCode, header
				.getLMH_KNR_CODE_2());
			hdr.setLMH_KNR_OBJ_2(knr);
			hdr.setKNR_NAME_2(knr == null ? null : knr.getKNR_NAME_2());
		}
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_3())) {
			KNR3_MST knr = getComponent(KNR3_MSTDao.class).getKNR3_MSTByKaicodeKnrcode3(kaiCode, header
				.getLMH_KNR_CODE_3());
			hdr.setLMH_KNR_OBJ_3(knr);
			hdr.setKNR_NAME_3(knr == null ? null : knr.getKNR_NAME_3());
		}
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_4())) {
			KNR4_MST knr = getComponent(KNR4_MSTDao.class).getKNR4_MSTByKaicodeKnrcode4(kaiCode, header
				.getLMH_KNR_CODE_4());
			hdr.setLMH_KNR_OBJ_4(knr);
			hdr.setKNR_NAME_4(knr == null ? null : knr.getKNR_NAME_4());
		}
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_5())) {
			KNR5_MST knr = getComponent(KNR5_MSTDao.class).getKNR5_MSTByKaicodeKnrcode5(kaiCode, header
				.getLMH_KNR_CODE_5());
			hdr.setLMH_KNR_OBJ_5(knr);
			hdr.setKNR_NAME_5(knr == null ? null : knr.getKNR_NAME_5());
		}
		if (!Util.isNullOrEmpty(header.getLMH_KNR_CODE_6())) {
			KNR6_MST knr = getComponent(KNR6_MSTDao.class).getKNR6_MSTByKaicodeKnrcode6(kaiCode, header
				.getLMH_KNR_CODE_6());
			hdr.setLMH_KNR_OBJ_6(knr);
			hdr.setKNR_NAME_6(knr == null ? null : knr.getKNR_NAME_6());
		}

		LoanInfo info = new LoanInfo();
		info.setBaseLoan(hdr);
		info.setPaticulars(toEntities(details));
		return info;
	}

	/**
	 * Copies the properties of one bean to the same named properties of the other (KAI_CODE and
	 * companyCode are one property), converting between the codes of the screen (int, String) and
	 * the enums, dates and numbers of the registry.
	 * 
	 * @param from source
	 * @param to target
	 */
	protected static void copy(Object from, Object to) {
		Map<String, Method> getters = new HashMap<String, Method>();
		for (Method m : from.getClass().getMethods()) {
			String name = m.getName();
			if (m.getParameterTypes().length == 0 && m.getDeclaringClass() != Object.class) {
				if (name.startsWith("get") && name.length() > 3) {
					getters.put(key(name.substring(3)), m);
				} else if (name.startsWith("is") && name.length() > 2) {
					getters.put(key(name.substring(2)), m);
				}
			}
		}
		for (Method setter : to.getClass().getMethods()) {
			if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
				continue;
			}
			Method getter = getters.get(key(setter.getName().substring(3)));
			if (getter == null) {
				continue;
			}
			try {
				Class<?> type = setter.getParameterTypes()[0];
				Object value = convert(getter.invoke(from), type);
				if (value != null || !type.isPrimitive()) {
					setter.invoke(to, value);
				}
			} catch (Exception e) {
				// a value that does not convert stays as it is
			}
		}
	}

	/** @return the property key of a getter/setter name */
	private static String key(String name) {
		return "CompanyCode".equals(name) ? "KAI_CODE" : name.toUpperCase();
	}

	/**
	 * @param value value
	 * @param type wanted type
	 * @return the value as that type, null when it has none
	 * @throws Exception
	 */
	protected static Object convert(Object value, Class<?> type) throws Exception {
		if (value == null) {
			return null;
		}
		Class<?> t = type.isPrimitive() ? wrapper(type) : type;
		if (t.isInstance(value)) {
			return value;
		}
		if (value instanceof Enum) {
			value = value.getClass().getField("value").get(value);
		}
		if (t.isEnum()) {
			Integer code = toInt(value);
			Field field = t.getField("value");
			for (Object constant : t.getEnumConstants()) {
				if (code != null && code.intValue() == field.getInt(constant)) {
					return constant;
				}
			}
			return null;
		}
		if (t == Integer.class) {
			return toInt(value);
		}
		if (t == Boolean.class) {
			Integer code = toInt(value);
			return code == null ? null : Boolean.valueOf(code.intValue() != 0);
		}
		if (t == BigDecimal.class) {
			return Util.isNullOrEmpty(value.toString()) ? null : new BigDecimal(value.toString().trim());
		}
		if (t == String.class) {
			return value instanceof Date ? DateUtil.toYMDString((Date) value) : value.toString();
		}
		if (t == Date.class && value instanceof String) {
			return Util.isNullOrEmpty((String) value) ? null : DateUtil.toYMDDate((String) value);
		}
		return null;
	}

	/** @return the value as an integer code */
	private static Integer toInt(Object value) {
		if (value instanceof Number) {
			return Integer.valueOf(((Number) value).intValue());
		}
		if (value instanceof Boolean) {
			return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
		}
		String text = value.toString().trim();
		return text.length() == 0 ? null : Integer.valueOf(text);
	}

	/** @return the wrapper class of a primitive type */
	private static Class<?> wrapper(Class<?> type) {
		if (type == int.class) {
			return Integer.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		return type == double.class ? Double.class : type;
	}

	/**
	 * @param bean bean
	 * @param name property
	 * @return the property's value, null when the bean has no such property
	 */
	protected static Object property(Object bean, String name) {
		try {
			return bean.getClass().getMethod("get" + name).invoke(bean);
		} catch (Exception e) {
			return null;
		}
	}
}
