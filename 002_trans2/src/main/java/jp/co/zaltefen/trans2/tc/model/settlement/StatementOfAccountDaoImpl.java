/*
 * Builds the printable statement-of-account books for one time-charter settlement slip: one main
 * statement and, after it, one off-hire statement for each off-hire detail. get sets the language
 * flag. getSOABook then loads the slip header, the tax table and the hire, off-hire, commission,
 * CVE, bunker and other detail lists into instance fields, and getDetailList turns them into
 * grouped rows with subtotals and a grand total. getOffHireBook reloads the header and the lists
 * and calls getOffHireDetailList once per off-hire detail. The row and remark builders read
 * header, hireType, isSeiJpn, taxMap and the detail lists from fields rather than from parameters,
 * so a loader must fill those fields first. Throughout, a slip's stored CR amount is shown in the
 * statement's Dr column and its DR amount in the Cr column.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.tc.define.CommCveType;
import jp.co.zaltefen.trans2.tc.define.SOARowType;
import jp.co.zaltefen.trans2.tc.define.TCBunkerUnit;
import jp.co.zaltefen.trans2.tc.define.TCCurrencyType;
import jp.co.zaltefen.trans2.tc.define.TCHireDtlType;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TCICommCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * 計算書のDAOImplクラス
 */
public class StatementOfAccountDaoImpl extends TModel implements StatementOfAccountDao {

	/** デフォルトの計算機 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 項目情報Map */
	protected Map<String, Item> itemMap = new HashMap<String, Item>();

	/** tax Map */
	protected Map<String, ConsumptionTax> taxMap = new HashMap<String, ConsumptionTax>();

	/** contract type */
	protected VesselFeeType contractType = null;

	/** settlement type */
	protected TCSlipType settleType = null;

	/** 出力区分 true:日本語形式 */
	protected boolean isSeiJpn = true;

	/** 傭船料区分 */
	protected TCHireType hireType = TCHireType.PER_DAY;

	/** HEADERデータ */
	protected TC_HDR header = null;

	/** 傭船料明細 */
	protected List<TC_DTL_HIRE> hireList = null;

	/** オフハイヤー明細 */
	protected List<TC_DTL_OFF_HIRE> offhireList = null;

	/** コミ明細 */
	protected List<TC_DTL_CMMN> cmmnAdcomList = null;

	/** CVE明細 */
	protected List<TC_DTL_CMMN> cmmnCveList = null;

	/** その他明細 */
	protected List<TC_DTL_OTHERS> otherList = null;

	/** バンカー明細 */
	protected List<TC_DTL_BUNKER> bunkerList = null;

	/** 数値丸め 日数項目 */
	public final static int DAYS_DIGITS = 5;

	/** 数値丸め 小数点 */
	public final static int DEC_DIGITS = 2;

	/** 数値丸め 数量項目 */
	public final static int QTY_DIGITS = 3;

	/** 数値丸め 倍率項目 */
	public final static int RATE_DIGITS = 4;

	/** CTC0063 傭船料 */
	public final static String CONST_HIRE = "CTC0063";

	/** CTC0082 日 */
	public final static String CONST_DAYS = "CTC0082";

	/** CTC0003 × */
	public static String CONST_MULTIPLY = "CTC0003";

	/** 契約スケジュールの日数 */
	protected BigDecimal scheduleDays;

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountDao#get(jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition)
	 */
	@Override
	public List<StatementOfAccountBook> get(StatementOfAccountCondition condition) throws TException {

		// The result holds the main statement first, then any off-hire statements; it is empty
		// when neither produced a book.
		List<StatementOfAccountBook> list = new ArrayList<StatementOfAccountBook>();

		// 出力区分 true:日本語形式
		isSeiJpn = condition.isSeiKbn();

		// SOA出力
		StatementOfAccountBook book = getSOABook(condition);

		// getSOABook returns null when it builds no detail rows, so in that case only off-hire
		// books can appear.
		if (book != null) {
			list.add(book);
		}

		// Off Hire出力
		List<StatementOfAccountBook> offHireBooks = getOffHireBook(condition);

		// getOffHireBook returns null when the slip has no off-hire details, and an empty list
		// when every detail was skipped; both add nothing.
		if (offHireBooks != null && !offHireBooks.isEmpty()) {
			list.addAll(offHireBooks);
		}

		// Running getSOABook first also loads taxMap and sets hireType, which the off-hire remarks
		// read later.
		return list;
	}

	/**
	 * SOA出力
	 * 
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public StatementOfAccountBook getSOABook(StatementOfAccountCondition condition) throws TException {

		// The connection is held for the whole build and closed in the finally block whether the
		// build succeeds or throws.
		Connection conn = DBUtil.getConnection();

		// The title word is looked up by key, and a second key replaces it when the English layout
		// is selected.
		String title = getWord("C00133");

		if (!isSeiJpn) {
			title = getWord("COP883");
		}

		// The normal-book flag separates this main statement from the off-hire books, which set it
		// to false; sheets are capped at 45 detail rows.
		StatementOfAccountBook book = new StatementOfAccountBook(title);
		book.setMaxRowCount(45);
		book.setPdfName(title);
		book.setNormalBook(true);

		// 契約区分
		contractType = condition.getVesselFeeType();

		// SLIP分類
		settleType = condition.getTcSlipType();

		// Any failure inside, including the missing-header TException, is rethrown wrapped in a
		// new TException by the catch below.
		try {
			StatementOfAccountHeader reportHeader = null;
			List<StatementOfAccountDetail> dtlList = null;
			StatementOfAccountFooter reportFooter = null;

			// 税情報
			setConsumptionTax(condition.getCompanyCode());

			// 収支伝票データを取得
			SettlementSlipDao dao = getInvoiceDao();

			// Header data
			header = getInvoiceDao().getTC_HDR(condition);

			// Nothing can be built without the TC_HDR, because createDetail, the remark builders
			// and getFooter all read currency and decimal places from this field.
			if (header == null) {
				// ヘッダーが存在しない場合
				throw new TException("I00022");
			}

			// 連携スケジュール
			List<TC_CTRT_SCHEDULE_DTL> scheduleList = getLinkSchedule(header.getVOUCHER_NO(), header.getVOUCHER_DATE());

			// Only the first linked schedule row sets hireType and scheduleDays; with no linked
			// schedule, both keep the values left by construction or by an earlier call.
			if (scheduleList != null && !scheduleList.isEmpty()) {
				hireType = TCHireType.get(scheduleList.get(0).getHIRE_TYPE());
				scheduleDays = scheduleList.get(0).getDAYS();
			}

			// Detail data
			hireList = dao.getTC_DTL_HIRE(condition);// 傭船料
			offhireList = dao.getTC_DTL_OFF_HIRE(condition);// オフハイヤー
			// Commission and CVE rows come from one query and are split by their COMCVE_KBN; a row
			// whose code maps to neither type is dropped.
			List<TC_DTL_CMMN> cmmnList = dao.getTC_DTL_CMMN(condition);// コミ、CVE
			cmmnAdcomList = getCmmnList(cmmnList, CommCveType.ADDRESS_COMMISION);// コミ
			cmmnCveList = getCmmnList(cmmnList, CommCveType.CVE);// CVE
			otherList = dao.getTC_DTL_OTHERS(condition);// その他
			bunkerList = dao.getTC_DTL_BUNKER(condition);// バンカー

			// 銀行口座
			Slip slip = dao.getSlip(condition.getCompanyCode(), condition.getVoucherNo());
			// The bank account and due date stay null unless the slip is a sales slip with a
			// non-empty SWK_CBK_CODE, and then getFooter returns no footer.
			BankAccount bean = null;
			Date dueDate = null;
			String cbkCode = slip != null ? slip.getHeader().getSWK_CBK_CODE() : null;

			// The slip null check comes first because the cbkCode expression above already yields
			// null for a missing slip.
			if (slip != null && SlipKind.SALES == slip.getHeader().getSlipKind() && !Util.isNullOrEmpty(cbkCode)) {
				BankAccountSearchCondition cond = new BankAccountSearchCondition();
				cond.setCompanyCode(slip.getCompanyCode());
				cond.setCode(cbkCode);

				BankAccountManager manager = (BankAccountManager) getComponent(BankAccountManager.class);
				List<BankAccount> bankAccountList = manager.get(cond);
				// When several bank accounts match the code, the first one returned is used.
				if (bankAccountList != null && !bankAccountList.isEmpty()) {
					bean = bankAccountList.get(0);
				}

				// 支払期限
				dueDate = slip.getHeader().getSWK_AR_DATE();
			}

			// The header is built from the same TC_HDR that getDetailList and getFooter read
			// through the header field.
			reportHeader = getHeader(header);
			dtlList = getDetailList();
			reportFooter = getFooter(bean, dueDate);

			if (dtlList == null || dtlList.isEmpty()) {
				return null;
			}

			book.setCompany(getCompany());
			book.setCondition(condition);
			book.addHeader(reportHeader);
			// Detail rows are added in the order getDetailList produced them, and a new page
			// starts when a sheet runs out of rows.
			book.addDetailsWhenNoSpaceThenNewPage(dtlList);

			// The bank footer is attached only to the last sheet of the book.
			if (reportFooter != null) {
				book.getLastSheet().setFooter(reportFooter);
			}

		} catch (Exception e) {
			// Wrapping every exception here means callers see only TException.
			throw new TException(e);

		} finally {
			// Closed even on the early return of null above.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 連携されたスケジュールを取得
	 * 
	 * @param slipNo
	 * @param slipDate
	 * @return 契約明細スケジュール一覧
	 * @throws TException
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getLinkSchedule(String slipNo, Date slipDate) throws TException {
		// The search uses the model's own company code rather than the condition's, together with
		// the slip date and number that the schedule is linked to.
		TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

		// 契約スケジュールデータ取得
		TcContractSearchCondition condition = new TcContractSearchCondition();
		condition.setKaiCode(getCompanyCode());
		condition.setScheduleDenDate(slipDate);
		condition.setScheduleDenNo(slipNo);

		// The caller accepts both a null and an empty list as meaning no linked schedule.
		return manager.getScheduleList(condition);
	}

	/**
	 * Off Hire出力
	 * 
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<StatementOfAccountBook> getOffHireBook(StatementOfAccountCondition condition) throws TException {

		// Like getSOABook, the connection is only held and then closed in finally.
		Connection conn = DBUtil.getConnection();
		List<StatementOfAccountBook> list = new ArrayList<StatementOfAccountBook>();

		// オフハイヤー計算書
		String title = getWord("オフハイヤー計算書");

		// The English title key replaces the Japanese title word.
		if (!isSeiJpn) {
			title = getWord("COP1108");
		}

		// 契約区分
		contractType = condition.getVesselFeeType();

		// SLIP分類
		settleType = condition.getTcSlipType();

		// This method does not call setConsumptionTax or getLinkSchedule, so the tax rates and
		// hireType used in its remarks are whatever an earlier getSOABook call left in the fields.
		try {
			StatementOfAccountHeader reportHeader = null;
			List<StatementOfAccountDetail> dtlList = null;

			// 収支伝票データを取得
			SettlementSlipDao dao = getInvoiceDao();

			// Header data
			header = dao.getTC_HDR(condition);

			// The same missing-header rule as the main statement applies, and the exception is
			// wrapped by the catch below.
			if (header == null) {
				// ヘッダーが存在しない場合
				throw new TException("I00022");
			}

			// Off Hire
			offhireList = dao.getTC_DTL_OFF_HIRE(condition);

			// No off-hire details means no off-hire books; the caller treats null as nothing to
			// add.
			if (offhireList == null || offhireList.isEmpty()) {
				return null;
			}

			// Detail data

			List<TC_DTL_CMMN> cmmnList = dao.getTC_DTL_CMMN(condition);// コミ、CVE
			cmmnAdcomList = getCmmnList(cmmnList, CommCveType.ADDRESS_COMMISION);// コミ
			cmmnCveList = getCmmnList(cmmnList, CommCveType.CVE);// CVE

			bunkerList = dao.getTC_DTL_BUNKER(condition);// バンカー
			otherList = dao.getTC_DTL_OTHERS(condition);// その他

			// Each off-hire detail becomes its own book; the linked commission, CVE, bunker and
			// other rows are matched to it inside getOffHireDetailList by DTL_NO.
			for (int row = 0; row < offhireList.size(); row++) {

				String titleName = title;
				// With two off-hire details the PDF names become the title followed by 1 and 2,
				// while a single detail keeps the plain title.
				if (offhireList.size() > 1) {
					// 複数の場合、タイトルに連番を付ける
					titleName = title + String.valueOf(row + 1);
				}

				// The book title itself stays unnumbered; only the PDF name set on the next line
				// carries the sequence number.
				StatementOfAccountBook book = new StatementOfAccountBook(title);
				book.setMaxRowCount(45);
				book.setPdfName(titleName);
				book.setNormalBook(false);

				TC_DTL_OFF_HIRE bean = offhireList.get(row);

				dtlList = getOffHireDetailList(bean);

				// getOffHireDetailList returns null when the detail has no off-hire bean or loss
				// list, and such a detail gets no book.
				if (dtlList == null || dtlList.isEmpty()) {
					continue;
				}

				// Dr,Crの合計を取得
				BigDecimal dr = BigDecimal.ZERO;
				// These sums run over every row returned for this book and replace the stored hire
				// totals on the header below.
				BigDecimal cr = BigDecimal.ZERO;
				for (StatementOfAccountDetail d : dtlList) {
					dr = add(dr, d.getDrAmount());
					cr = add(cr, d.getCrAmount());
				}
				// Off-hire statements never show the header-level hire adjustment, and their
				// header totals are the sums of the rows just built, not the stored slip totals.
				// These values are written into a freshly read TC_HDR for each book, which getHeader
				// hands to the report through setTcHdr.
				header = dao.getTC_HDR(condition);
				header.setHIRE_ADJ_REMARKS(null);
				header.setHIRE_TTL_DR(dr);
				header.setHIRE_TTL_CR(cr);

				// getHeader is called again so the header row reflects the per-book totals set
				// just above.
				reportHeader = getHeader(header);
				// The off-hire book shows the off-hire slip's own date and number instead of those
				// of the settlement header.
				reportHeader.setVoucherDate(bean.getR_VOUCHER_DATE());
				reportHeader.setDisplaySlipDate(DateUtil.toEngDateString(bean.getR_VOUCHER_DATE()));
				reportHeader.setVoucherNo(bean.getR_VOUCHER_NO());

				book.setCompany(getCompany());
				book.setCondition(condition);
				book.addHeader(reportHeader);
				book.addDetailsWhenNoSpaceThenNewPage(dtlList);

				// Books are appended in the order of offhireList.
				list.add(book);

			}

		} catch (Exception e) {
			// Any failure, including one from a single detail, aborts the whole list.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * コミCVEリスト取得
	 * 
	 * @param source
	 * @param type コミCVE区分
	 * @return TC_DTL_CMMN
	 */
	protected List<TC_DTL_CMMN> getCmmnList(List<TC_DTL_CMMN> source, CommCveType type) {

		// The filter keeps the source order; source must not be null, because it is iterated
		// directly.
		List<TC_DTL_CMMN> list = new ArrayList<TC_DTL_CMMN>();

		for (TC_DTL_CMMN d : source) {
			// A row is kept only when its COMCVE_KBN maps to the requested type.
			if (type != CommCveType.get(d.getCOMCVE_KBN())) {
				continue;
			}

			list.add(d);
		}

		return list;
	}

	/**
	 * HEADERデータを取得
	 * 
	 * @param bean TC_HDR
	 * @return StatementOfAccountHeader
	 * @throws Exception
	 */
	protected StatementOfAccountHeader getHeader(TC_HDR bean) throws Exception {

		// The customer and vessel names are looked up from the header's company, charterer and
		// vessel codes.
		StatementOfAccountHeader h = new StatementOfAccountHeader();

		// 取引先
		Customer customer = null;
		// The charterer is searched by company and code, and the first match supplies the name.
		CustomerSearchCondition param = new CustomerSearchCondition();

		param.setCompanyCode(bean.getKAI_CODE());
		param.setCode(bean.getCHARTERER_CODE());

		CustomerManager manager = (CustomerManager) getComponent(CustomerManager.class);

		List<Customer> list = manager.get(param);

		// When no customer is found, the customer name is set to null instead of raising an error.
		if (list != null && !list.isEmpty()) {
			customer = list.get(0);
		}

		// Vessel
		Vessel vessel = null;
		// The vessel lookup follows the same first-match rule as the customer.
		VesselSearchCondition param1 = new VesselSearchCondition();

		param1.setCompanyCode(bean.getKAI_CODE());
		param1.setCode(bean.getVESSEL_CODE());

		VesselManager manager1 = (VesselManager) getComponent(VesselManager.class);

		List<Vessel> list1 = manager1.get(param1);

		if (list1 != null && !list1.isEmpty()) {
			vessel = list1.get(0);
		}

		// Header
		h.setCompanyCode(bean.getKAI_CODE());
		h.setCustomerCode(bean.getCHARTERER_CODE());
		h.setCustomerName(customer == null ? null : customer.getName());
		h.setVesselCode(bean.getVESSEL_CODE());
		h.setVesselName(vessel == null ? null : vessel.getName());
		h.setVoucherDate(bean.getVOUCHER_DATE());
		h.setDisplaySlipDate(DateUtil.toEngDateString(bean.getVOUCHER_DATE()));
		h.setVoucherNo(bean.getVOUCHER_NO());
		// The vessel-fee type is derived from the header's BR_KBN code.
		h.setVesselFeeType(VesselFeeType.get(bean.getBR_KBN()));
		h.setCpDate(bean.getCP_DATE());
		h.setDeliveryDate(bean.getDEL_DATE());
		h.setTimeCountUnit(bean.getBASE_TIME_KBN());
		// The raw TC_HDR is handed to the report as well, which is how the off-hire books pass
		// their recomputed HIRE_TTL_DR and HIRE_TTL_CR totals.
		h.setTcHdr(bean);

		// time count
		String timeCount = getWord(TimeCountIn.get(bean.getBASE_TIME_KBN()).getName());
		h.setTimeCountUnitName(timeCount);

		h.setCurrencyCode(bean.getCUR_CODE());
		// The currency code is mapped to a TCCurrencyType, and its sign word is used in the
		// display text.
		TCCurrencyType unit = TCCurrencyType.get(bean.getCUR_CODE());

		StringBuilder sb = new StringBuilder();

		// Only USD and JPY produce display text; for example USD gives "(U.S." + sign word + ")".
		// Any other currency leaves the display currency an empty string.
		switch (unit) {
			case USD: {
				// U.S.ドル
				sb.append("(U.S.");
				sb.append(getWord(unit.getSign()));
				sb.append(")");
				break;
			}
			case JPY: {
				// 日本円
				sb.append("(JPN:");
				sb.append(getWord(unit.getSign()));
				sb.append(")");
				break;
			}
		}

		// The display code is set even when it is empty.
		h.setDisplayCurrencyCode(sb.toString());

		return h;
	}

	/**
	 * StatementOfAccountDetailのインスタンス作成
	 * 
	 * @param e SOARowType
	 * @return StatementOfAccountDetail
	 */
	protected StatementOfAccountDetail createDetail(Enum e) {
		// Every row takes the slip currency and decimal places from the header field, so the
		// header must be loaded before any row is created.
		StatementOfAccountDetail detail = new StatementOfAccountDetail();
		detail.setRowType(e);
		detail.setCurrencyCode(header.getCUR_CODE());
		detail.setDigits(header.getDecimalPoint());

		return detail;
	}

	/**
	 * 明細データを取得
	 * 
	 * @return StatementOfAccountDetailのリスト
	 * @throws TException
	 */
	protected List<StatementOfAccountDetail> getDetailList() throws TException {

		// Rows are emitted in a fixed order: hire rows, off-hire rows, the hire adjustment, the
		// hire total, commission, CVE, the commission total, bunker, other, and the grand total.
		// The grand-total row is always added.
		List<StatementOfAccountDetail> list = new ArrayList<StatementOfAccountDetail>();
		StatementOfAccountDetail detail = null;

		// In the hire loop isFirst is never cleared, so the flag marks the first row of each run
		// of one row type; for example HIRE, HIRE, BBCHIRE flags the first and third rows.
		boolean isFirst = true;

		// 傭船料計Dr、傭船料計Cr
		BigDecimal totalHireDr = BigDecimal.ZERO;
		// The hire subtotals also collect the off-hire differences and the adjustment amounts.
		BigDecimal totalHireCr = BigDecimal.ZERO;

		// セット1
		// 傭船料
		if (hireList != null) {
			// 行タイプ
			SOARowType preRowType = null;

			// Each hire detail becomes one row whose type comes from its DTL_TYPE; any code other
			// than hire or BBC hire becomes a fee row.
			for (TC_DTL_HIRE bean : hireList) {

				// DTL_TYPE is compared with the enum's code value, not with the enum itself.
				if (TCHireDtlType.HIRE.code == bean.getDTL_TYPE()) {// 傭船料のデータ
					detail = createDetail(SOARowType.HIRE_DETAIL);
				}
				else if (TCHireDtlType.BBCHIRE.code == bean.getDTL_TYPE()) {// BBC傭船料のデータ
					detail = createDetail(SOARowType.BBCHIRE_DETAIL);
				}
				else {// その他の明細
					detail = createDetail(SOARowType.SMFEE_DETAIL);
				}

				// Firstフラグ
				if (preRowType == null || preRowType != detail.getRowType()) {
					// The flag is set only when the row type differs from the previous row's type;
					// otherwise it is left at the row's default.
					detail.setFirstFlg(isFirst);
				}
				// The type is remembered for the first-flag test on the next row.
				preRowType = (SOARowType) detail.getRowType();

				// 行名称
				Item item = getItem(bean.getKAI_CODE(), bean.getITEM_CODE());
				// The row name is set only when the item resolves; getItem returns null for an
				// empty item code but throws when a code has no TCItem or no Item.
				if (item != null && !Util.isNullOrEmpty(item.getCode())) {
					detail.setRowName(item.getName());
				}

				// The period, rate and days are copied as stored, and the remark strings are
				// derived from these same values.
				detail.setFromDate(bean.getHIRE_FROM());// 適用期間From
				detail.setToDate(bean.getHIRE_TO());// 適用期間To
				detail.setHireRate(bean.getHIRE_RATE());// 傭料率
				detail.setHireDays(bean.getHIRE_DAYS());// 日数
				// Remark 1 shows rate × days, and Remark 2 shows amount × tax rate.
				detail.setRemark1(createDetailHireRemark1(bean));
				detail.setRemark2(createDetailHireRemark2(bean));

				// The revise row type is taken from the linked schedule only when the detail
				// carries one.
				if (bean.getSCHEDULE() != null) {
					detail.setReviseRowType(bean.getSCHEDULE().getRowType());
				}

				// Dr、Cr
				BigDecimal dr = bean.getHIRE_CR();
				// The columns are swapped: the stored CR amount is shown as Dr and the stored DR
				// amount as Cr, and the same swap is applied in every section below.
				BigDecimal cr = bean.getHIRE_DR();

				// For tax-inclusive rows the tax is taken out so that the amount column holds the
				// net figure; for example a CR of 110 with a CR tax of 10 shows Dr 100 and Dr tax
				// 10.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, bean.getHIRE_CR_TAX());
					cr = subtract(cr, bean.getHIRE_DR_TAX());
				}

				// Dr、Cr、税額
				detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
				// Zero amounts become null so the cell prints blank, and the totals below treat
				// null as zero.
				detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
				detail.setDrTax(DecimalUtil.isNullOrZero(bean.getHIRE_CR_TAX()) ? null : bean.getHIRE_CR_TAX());
				detail.setCrTax(DecimalUtil.isNullOrZero(bean.getHIRE_DR_TAX()) ? null : bean.getHIRE_DR_TAX());

				// The row is added before totalling because the totals read the row's nulled
				// values.
				list.add(detail);

				// 傭船料計
				totalHireDr = add(totalHireDr, detail.getDrAmount(), detail.getDrTax());
				// The subtotals are gross, amount plus tax; the earlier example adds 100 + 10 =
				// 110 to totalHireDr.
				totalHireCr = add(totalHireCr, detail.getCrAmount(), detail.getCrTax());

			}
		}

		// オフハイヤー
		isFirst = true;
		// Each off-hire detail becomes one row that nets in its linked commission, CVE, bunker and
		// other rows.
		if (offhireList != null) {
			// isFirst is cleared at the end of each pass, so only the first off-hire row is
			// flagged.
			for (TC_DTL_OFF_HIRE bean : offhireList) {
				detail = createDetail(SOARowType.OFFHIRE_DETAIL);

				// Firstフラグ
				detail.setFirstFlg(isFirst);

				detail.setFromDate(bean.getOFF_HIRE_FROM());// 適用期間From
				detail.setToDate(bean.getOFF_HIRE_TO());// 適用期間To
				detail.setHireRate(bean.getOFF_HIRE_RATE());// 傭料率
				detail.setHireDays(bean.getOFF_HIRE_DAYS());// 日数
				// The off-hire slip date and number identify the separate off-hire slip on the
				// row.
				detail.setOffHireSlipDate(bean.getR_VOUCHER_DATE());// オフハイヤー伝票日付
				detail.setOffHireSlipNo(bean.getR_VOUCHER_NO());// オフハイヤー伝票番号

				// The remark omits the per-month day count that createDetailOffHireRemark1 adds
				// for loss rows.
				detail.setRemark1(createDetailOffHireRemark(bean));// 摘要1

				// Dr、Cr
				BigDecimal dr = bean.getOFF_HIRE_CR();
				// The same Dr/Cr swap as the hire rows applies.
				BigDecimal cr = bean.getOFF_HIRE_DR();

				// 税額
				BigDecimal drTax = bean.getOFF_HIRE_CR_TAX();
				// The taxes are kept in their own variables because the linked rows below add
				// their taxes to them.
				BigDecimal crTax = bean.getOFF_HIRE_DR_TAX();

				// The inclusive-tax flag of the off-hire detail governs only its own amounts; each
				// linked row is checked against its own flag.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, drTax);
					cr = subtract(cr, crTax);
				}

				// 以下手数料等を足し込む
				// コミ
				if (cmmnAdcomList != null) {
					// A commission row belongs here only when it is an off-hire type and its
					// ORG_DTL_NO equals this detail's DTL_NO; such rows are skipped in the
					// commission section later.
					for (TC_DTL_CMMN d : cmmnAdcomList) {
						if (!d.isOffHireType() || d.getORG_DTL_NO() != bean.getDTL_NO()) {
							continue;
						}

						// The gross linked amount is added first, and when that row is
						// tax-inclusive its tax is removed again below, so dr and cr stay net
						// while drTax and crTax gather the taxes.
						dr = add(dr, d.getCMMN_CR());// Dr
						cr = add(cr, d.getCMMN_DR());// Cr

						drTax = add(drTax, d.getCMMN_CR_TAX());// Dr税額
						crTax = add(crTax, d.getCMMN_DR_TAX());// Cr税額

						// 税込みの場合
						if (TaxCalcType.IN.value == d.getTAX_CALC_KBN()) {
							dr = subtract(dr, d.getCMMN_CR_TAX());// Dr
							cr = subtract(cr, d.getCMMN_DR_TAX());// Cr
						}
					}
				}
				// CVE
				if (cmmnCveList != null) {
					// CVE rows are matched and netted exactly like the commission rows.
					for (TC_DTL_CMMN d : cmmnCveList) {
						if (!d.isOffHireType() || d.getORG_DTL_NO() != bean.getDTL_NO()) {
							continue;
						}

						dr = add(dr, d.getCMMN_CR());// Dr
						cr = add(cr, d.getCMMN_DR());// Cr

						drTax = add(drTax, d.getCMMN_CR_TAX());// Dr税額
						crTax = add(crTax, d.getCMMN_DR_TAX());// Cr税額

						// 税込みの場合
						if (TaxCalcType.IN.value == d.getTAX_CALC_KBN()) {
							dr = subtract(dr, d.getCMMN_CR_TAX());// Dr
							cr = subtract(cr, d.getCMMN_DR_TAX());// Cr
						}
					}
				}
				// Bunker
				if (bunkerList != null) {
					// Bunker rows are linked by the same off-hire flag and ORG_DTL_NO test.
					for (TC_DTL_BUNKER d : bunkerList) {
						if (!d.isOffHireType() || d.getORG_DTL_NO() != bean.getDTL_NO()) {
							continue;
						}

						dr = add(dr, d.getBUNKER_CR());// Dr
						cr = add(cr, d.getBUNKER_DR());// Cr

						drTax = add(drTax, d.getBUNKER_CR_TAX());// Dr税額
						crTax = add(crTax, d.getBUNKER_DR_TAX());// Cr税額

						// 税込みの場合
						if (TaxCalcType.IN.value == d.getTAX_CALC_KBN()) {
							dr = subtract(dr, d.getBUNKER_CR_TAX());// Dr
							cr = subtract(cr, d.getBUNKER_DR_TAX());// Cr
						}
					}
				}
				// Other
				if (otherList != null) {
					// Other rows use isKesiOffHire as their off-hire marker instead of
					// isOffHireType.
					for (TC_DTL_OTHERS d : otherList) {
						if (!d.isKesiOffHire() || d.getORG_DTL_NO() != bean.getDTL_NO()) {
							continue;
						}

						dr = add(dr, d.getOTHERS_CR());// Dr
						cr = add(cr, d.getOTHERS_DR());// Cr

						drTax = add(drTax, d.getOTHERS_CR_TAX());// Dr税額
						crTax = add(crTax, d.getOTHERS_DR_TAX());// Cr税額

						// 税込みの場合
						if (TaxCalcType.IN.value == d.getTAX_CALC_KBN()) {
							dr = subtract(dr, d.getOTHERS_CR_TAX());// Dr
							cr = subtract(cr, d.getOTHERS_DR_TAX());// Cr
						}
					}
				}

				// オフハイヤーの差額 ＝（（Dr+Dr税額）-（Cr+Cr税額））
				BigDecimal total = add(dr, drTax).subtract(add(cr, crTax));

				// A single signed difference decides the column: for example Dr 100 + tax 10
				// against Cr 30 gives 80 in Dr, while Dr 20 against Cr 50 gives -30, shown as Cr
				// 30. A zero difference leaves both cells blank, and no tax cells are set.
				if (DecimalUtil.isNullOrZero(total) || BigDecimal.ZERO.compareTo(total) < 0) {
					// 0またはDr側の場合
					detail.setDrAmount(DecimalUtil.isNullOrZero(total) ? null : total);

				}
				else {
					// Cr側の場合
					detail.setCrAmount(total.abs());
				}

				// The row carries only the netted difference, never separate tax cells.
				list.add(detail);

				// Clearing the flag here is what limits the first flag to the first off-hire row.
				isFirst = false;
				// オフハイヤーの場合、差額のみ合計に足します
				totalHireDr = add(totalHireDr, detail.getDrAmount());
				totalHireCr = add(totalHireCr, detail.getCrAmount());
			}
		}

		// Adjustment
		if (!Util.isNullOrEmpty(header.getHIRE_ADJ_REMARKS())) {
			// The adjustment row always carries the first flag because it is the only row of its
			// type.
			detail = createDetail(SOARowType.HIRE_ADJ_DETAIL);

			// Firstフラグ
			detail.setFirstFlg(true);

			// 摘要
			detail.setRemark1(header.getHIRE_ADJ_REMARKS());
			// Remark 2 uses the header's own decimal places and adjustment tax code.
			detail.setRemark2(createHireAdjRemark2(header));

			// Dr、Cr
			BigDecimal dr = header.getHIRE_ADJ_CR();
			// The header's adjustment DR and CR are swapped like the detail amounts.
			BigDecimal cr = header.getHIRE_ADJ_DR();

			// The header's HIRE_ADJ_TAX_CALC decides whether the adjustment tax is removed from
			// the amounts.
			if (TaxCalcType.IN.value == header.getHIRE_ADJ_TAX_CALC()) {
				dr = subtract(dr, header.getHIRE_ADJ_CR_TAX());
				cr = subtract(cr, header.getHIRE_ADJ_DR_TAX());
			}

			// Dr、Cr、税額
			detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
			detail.setDrTax(DecimalUtil.isNullOrZero(header.getHIRE_ADJ_CR_TAX()) ? null : header.getHIRE_ADJ_CR_TAX());
			detail.setCrTax(DecimalUtil.isNullOrZero(header.getHIRE_ADJ_DR_TAX()) ? null : header.getHIRE_ADJ_DR_TAX());

			// The adjustment counts in the hire subtotal together with its tax.
			list.add(detail);

			// Adjustmentの場合、Dr金額+Dr税額はDr合計に足します
			totalHireDr = add(totalHireDr, detail.getDrAmount(), detail.getDrTax());
			// Adjustmentの場合、Cr金額+Cr税額はCr合計に足します
			totalHireCr = add(totalHireCr, detail.getCrAmount(), detail.getCrTax());
		}

		// 合計
		if ((hireList != null && !hireList.isEmpty()) || (offhireList != null && !offhireList.isEmpty())) {
			// The hire total row appears only when hire or off-hire rows exist; an adjustment on
			// its own gets no subtotal row but still reaches the grand total through totalHireDr.
			detail = createDetail(SOARowType.HIRES_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalHireDr) ? null : totalHireDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalHireCr) ? null : totalHireCr);
			list.add(detail);

		}

		// セット2 コミ
		isFirst = true;
		// 手数料のコミの計Dr、コミの計Cr
		BigDecimal totalCmmnDr = BigDecimal.ZERO;
		// Commission and CVE share these subtotals and one combined total row.
		BigDecimal totalCmmnCr = BigDecimal.ZERO;

		// Only commission rows not linked to an off-hire are listed here, because the linked ones
		// were already netted into the off-hire rows.
		if (cmmnAdcomList != null) {
			for (TC_DTL_CMMN bean : cmmnAdcomList) {
				// The same off-hire test that pulled rows into the off-hire difference is used
				// here to keep them out.
				if (bean.isOffHireType()) {
					continue;
				}

				// Every commission row shows the hire total, factor and unit that its remarks are
				// built from.
				detail = createDetail(SOARowType.COMMISSION_DETAIL);

				// Firstフラグ
				detail.setFirstFlg(isFirst);

				// 手数料、CVE
				detail.setFromDate(bean.getCMMN_FROM());// 適用期間From
				detail.setToDate(bean.getCMMN_TO());// 適用期間To
				detail.setHireTotal(bean.getHIRE_TOTAL());// 傭料計
				detail.setCoefficient(bean.getFACTOR());// 係数
				// The unit is looked up by calculation code and then translated with getWord.
				detail.setUnit(getWord(TCICommCveUnit.getName(bean.getCALC_KBN())));// 単位
				// The raw calculation code is kept on the row next to the translated unit name.
				detail.setTCI_CALC_KBN(bean.getCALC_KBN());// 計算区分

				// Commission and CVE rows use different Remark 1 layouts but the same Remark 2.
				detail.setRemark1(createDetailCommissionRemark(bean));// 摘要1
				detail.setRemark2(createDetailCmmnRemark2(bean));// 摘要2

				// Dr、Cr
				BigDecimal dr = bean.getCMMN_CR();
				// The same column swap as the hire rows applies.
				BigDecimal cr = bean.getCMMN_DR();

				// Inclusive tax is removed from the amount here too, so the tax appears only in
				// the tax cells.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, bean.getCMMN_CR_TAX());
					cr = subtract(cr, bean.getCMMN_DR_TAX());
				}

				// Dr、Cr、税額
				detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
				detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
				detail.setDrTax(DecimalUtil.isNullOrZero(bean.getCMMN_CR_TAX()) ? null : bean.getCMMN_CR_TAX());
				detail.setCrTax(DecimalUtil.isNullOrZero(bean.getCMMN_DR_TAX()) ? null : bean.getCMMN_DR_TAX());

				// The row is added before its values are totalled.
				list.add(detail);

				// コミの計金額
				isFirst = false;
				// コミの場合、Dr金額+Dr税額はDr合計に足します
				totalCmmnDr = add(totalCmmnDr, detail.getDrAmount(), detail.getDrTax());
				// コミの場合、Cr金額+Cr税額はCr合計に足します
				totalCmmnCr = add(totalCmmnCr, detail.getCrAmount(), detail.getCrTax());

			}
		}

		// セット3 CVE
		isFirst = true;

		// isFirst is reset so the first CVE row gets its own flag, even though the CVE rows add to
		// the commission subtotals.
		if (cmmnCveList != null) {
			for (TC_DTL_CMMN bean : cmmnCveList) {
				// Off-hire-linked CVE rows are skipped for the same reason as the commission rows.
				if (bean.isOffHireType()) {
					continue;
				}

				// The CVE rows follow the commission rows directly and share their total row.
				detail = createDetail(SOARowType.CVE_DETAIL);

				// Firstフラグ
				detail.setFirstFlg(isFirst);

				// 手数料、CVE
				detail.setFromDate(bean.getCMMN_FROM());// 適用期間From
				detail.setToDate(bean.getCMMN_TO());// 適用期間To
				detail.setHireTotal(bean.getHIRE_TOTAL());// 傭料計
				detail.setCoefficient(bean.getFACTOR());// 係数
				detail.setUnit(getWord(TCICommCveUnit.getName(bean.getCALC_KBN())));// 単位
				detail.setTCI_CALC_KBN(bean.getCALC_KBN());// 計算区分

				// The CVE remark puts the factor first and then a day-based divisor.
				detail.setRemark1(createDetailCveRemark(bean));// 摘要1
				detail.setRemark2(createDetailCmmnRemark2(bean));// 摘要2

				// Dr、Cr
				BigDecimal dr = bean.getCMMN_CR();
				BigDecimal cr = bean.getCMMN_DR();

				// The tax flag is read from each CVE row itself.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, bean.getCMMN_CR_TAX());
					cr = subtract(cr, bean.getCMMN_DR_TAX());
				}

				// Dr、Cr、税額
				detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
				detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
				detail.setDrTax(DecimalUtil.isNullOrZero(bean.getCMMN_CR_TAX()) ? null : bean.getCMMN_CR_TAX());
				detail.setCrTax(DecimalUtil.isNullOrZero(bean.getCMMN_DR_TAX()) ? null : bean.getCMMN_DR_TAX());

				list.add(detail);

				// コミの計金額
				isFirst = false;
				// CVEの場合、Dr金額+Dr税額はDr合計に足します
				totalCmmnDr = add(totalCmmnDr, detail.getDrAmount(), detail.getDrTax());
				// CVEの場合、Cr金額+Cr税額はCr合計に足します
				totalCmmnCr = add(totalCmmnCr, detail.getCrAmount(), detail.getCrTax());

			}
		}

		// コミとCVEの合計
		if (!DecimalUtil.isNullOrZero(totalCmmnDr) || !DecimalUtil.isNullOrZero(totalCmmnCr)) {
			// Unlike the bunker and other sections, this total row depends on the sums rather than
			// on a presence flag, so commission rows that total zero on both sides produce no
			// total row.
			detail = createDetail(SOARowType.COMMISSION_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalCmmnDr) ? null : totalCmmnDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalCmmnCr) ? null : totalCmmnCr);
			list.add(detail);
		}

		// セット4
		isFirst = true;

		// Bunker計Dr、Bunker計Cr
		BigDecimal totalBnkDr = BigDecimal.ZERO;
		// isBunker records that at least one row was listed, so a bunker total shows even when its
		// sums are zero.
		BigDecimal totalBnkCr = BigDecimal.ZERO;
		boolean isBunker = false;

		// Off-hire-linked bunker rows are excluded below, as in the commission section.
		if (bunkerList != null) {
			// Bunker区分
			int bunkerDiv = -1;
			// Rows are taken in list order, and each change of CTRT_DIVISION starts a new group.
			for (TC_DTL_BUNKER bean : bunkerList) {
				if (bean.isOffHireType()) {
					continue;
				}

				// The -1 start value flags the first row; for example divisions 1, 1, 2 give first
				// flags true, false, true.
				if (bunkerDiv != bean.getCTRT_DIVISION()) {
					// BunkerDivisionが変わる場合、Firstを更新
					isFirst = true;
				}

				// Bunker rows carry the division and type so the report can group them.
				detail = createDetail(SOARowType.BUNKER_DETAIL);

				// Firstフラグ
				detail.setFirstFlg(isFirst);

				detail.setBunkerDiv(bean.getCTRT_DIVISION());// Bunker Division
				detail.setBunkerType(bean.getCTRT_BUNKER_TYPE());// Bunker type

				// Bunker type名称
				if (!Util.isNullOrEmpty(bean.getCTRT_BUNKER_TYPE())) {
					// getBunkerTypeName throws a TException when the type code has no TCItem,
					// which aborts the whole statement.
					detail.setBunkerTypeName(getBunkerTypeName(detail.getBunkerType()));
				}

				// Remark 1 is null when the row has no contract bunker bean.
				detail.setRemark1(createDetailBunkerRemark1(bean));// 摘要1
				detail.setRemark2(createDetailBunkerRemark2(bean));// 摘要2

				// Dr、Cr
				BigDecimal dr = bean.getBUNKER_CR();
				// The same column swap as the other sections applies.
				BigDecimal cr = bean.getBUNKER_DR();

				// Each bunker row's own tax flag decides whether its tax is taken out of the
				// amount.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, bean.getBUNKER_CR_TAX());
					cr = subtract(cr, bean.getBUNKER_DR_TAX());
				}

				// Dr、Cr、税額
				detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
				detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
				detail.setDrTax(DecimalUtil.isNullOrZero(bean.getBUNKER_CR_TAX()) ? null : bean.getBUNKER_CR_TAX());
				detail.setCrTax(DecimalUtil.isNullOrZero(bean.getBUNKER_DR_TAX()) ? null : bean.getBUNKER_DR_TAX());

				// The row is added before its values are totalled.
				list.add(detail);

				// Bunker計金額
				isFirst = false;
				// The division is remembered for the comparison on the next row.
				isBunker = true;
				bunkerDiv = bean.getCTRT_DIVISION();

				// Bunkerの場合、Dr金額+Dr税額はDr合計に足します
				totalBnkDr = add(totalBnkDr, detail.getDrAmount(), detail.getDrTax());
				// Bunkerの場合、Cr金額+Cr税額はCr合計に足します
				totalBnkCr = add(totalBnkCr, detail.getCrAmount(), detail.getCrTax());
			}
		}

		// Bunkerの合計
		if (isBunker) {
			// The bunker total comes after all bunker rows, whatever their division.
			detail = createDetail(SOARowType.BUNKER_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalBnkDr) ? null : totalBnkDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalBnkCr) ? null : totalBnkCr);
			list.add(detail);
		}

		// セット5
		isFirst = true;
		// その他計Dr、その他計Cr
		BigDecimal totalOzrDr = BigDecimal.ZERO;
		// The other subtotals follow the same amount-plus-tax rule.
		BigDecimal totalOzrCr = BigDecimal.ZERO;
		// Like isBunker, this flag shows the total row once any other row is listed.
		boolean isOther = false;

		// Other rows are listed below after the bunker section.
		if (otherList != null) {
			for (TC_DTL_OTHERS bean : otherList) {
				// Rows flagged by isKesiOffHire were folded into an off-hire difference and are
				// not listed again.
				if (bean.isKesiOffHire()) {
					continue;
				}

				// Other rows take their Remark 1 directly from the stored REMARKS text.
				detail = createDetail(SOARowType.OTHER_DETAIL);

				detail.setFirstFlg(isFirst);// Firstフラグ

				// その他
				detail.setRemark1(bean.getREMARKS());// 摘要1
				// Remark 2 follows the same amount × tax-rate layout as the other sections.
				detail.setRemark2(createDetailOtherRemark2(bean));// 摘要2

				// Dr、Cr
				BigDecimal dr = bean.getOTHERS_CR();
				// The same column swap as the other sections applies.
				BigDecimal cr = bean.getOTHERS_DR();

				// Each other row's own tax flag decides whether its tax is taken out.
				if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
					dr = subtract(dr, bean.getOTHERS_CR_TAX());
					cr = subtract(cr, bean.getOTHERS_DR_TAX());
				}

				// Dr、Cr、税額
				detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
				detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
				detail.setDrTax(DecimalUtil.isNullOrZero(bean.getOTHERS_CR_TAX()) ? null : bean.getOTHERS_CR_TAX());
				detail.setCrTax(DecimalUtil.isNullOrZero(bean.getOTHERS_DR_TAX()) ? null : bean.getOTHERS_DR_TAX());

				// The row is added before its values are totalled.
				list.add(detail);

				// その他の計金額
				isFirst = false;
				// Marks that at least one other row was listed.
				isOther = true;

				// その他の場合、Dr金額+Dr税額はDr合計に足します
				totalOzrDr = add(totalOzrDr, detail.getDrAmount(), detail.getDrTax());
				// その他の場合、Cr金額+Cr税額はCr合計に足します
				totalOzrCr = add(totalOzrCr, detail.getCrAmount(), detail.getCrTax());

			}
		}

		// その他の合計
		if (isOther) {
			// The other total row comes after all other rows.
			detail = createDetail(SOARowType.OTHER_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalOzrDr) ? null : totalOzrDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalOzrCr) ? null : totalOzrCr);
			list.add(detail);

		}

		// セット6 総合計

		// 各区分のDr、Crの合計
		BigDecimal dr = add(totalHireDr, totalCmmnDr, totalOzrDr, totalBnkDr);
		// The grand total adds the four subtotals, so the off-hire differences and the adjustment
		// arrive through the hire subtotal.
		BigDecimal cr = add(totalHireCr, totalCmmnCr, totalOzrCr, totalBnkCr);

		// ヘッダーの残高
		BigDecimal balanceDr = DecimalUtil.avoidNull(header.getBALANCE_DR());
		// A missing header balance counts as zero in the sums below.
		BigDecimal balanceCr = DecimalUtil.avoidNull(header.getBALANCE_CR());

		// The grand-total row is built even when every section was empty.
		detail = createDetail(SOARowType.GRAND_TOTAL);

		// Unlike the section rows, zero grand totals are kept as zero rather than blanked.
		detail.setDrAmount(dr);
		detail.setCrAmount(cr);

		// The balances are swapped like the amounts: the header's BALANCE_CR is shown as the Dr
		// balance and BALANCE_DR as the Cr balance, with zero shown blank.
		detail.setDrBalance(DecimalUtil.isNullOrZero(balanceCr) ? null : balanceCr);
		detail.setCrBalance(DecimalUtil.isNullOrZero(balanceDr) ? null : balanceDr);

		// 残高を反映して、Dr、Crの計算
		detail.setDrTotal(add(dr, balanceCr));
		// Each column's final total is its amount plus its balance; for example Dr 500 with a
		// balance of 200 gives a Dr total of 700.
		detail.setCrTotal(add(cr, balanceDr));

		// The contract type printed with the totals is derived from the header's BR_KBN.
		detail.setContarctType(VesselFeeType.get(header.getBR_KBN()));

		// The grand-total row is always the last row of the list.
		list.add(detail);

		return list;
	}

	/**
	 * Hire Adjustment 摘要2
	 * 
	 * @param tcHeader invoice header bean
	 * @return 摘要2
	 */
	protected String createHireAdjRemark2(TC_HDR tcHeader) {

		// The text shows whichever of DR and CR is non-zero, preferring DR; when both are zero it
		// falls back to CR.
		BigDecimal amount = !DecimalUtil.isNullOrZero(tcHeader.getHIRE_ADJ_DR()) ? tcHeader.getHIRE_ADJ_DR()
			: tcHeader.getHIRE_ADJ_CR();
		// An unknown or empty tax code gives a null rate, and RDec turns that into an empty
		// string, so the text ends with just the percent word.
		BigDecimal taxRate = getTaxRate(tcHeader.getHIRE_ADJ_TAX_CODE());
		// The decimal places come from the bean passed in, which is the header field at the only
		// call shown.
		int digits = tcHeader.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * 傭船料データ 摘要1
	 * 
	 * @param bean
	 * @return 摘要1
	 */
	protected String createDetailHireRemark1(TC_DTL_HIRE bean) {
		// The rate is formatted with the slip currency's decimal places, and the days with
		// DAYS_DIGITS (5).
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 傭料率
		sb.append(RDec(bean.getHIRE_RATE(), digits));// 傭船料データから取出します

		// The word keys differ by layout, but only PER_MONTH adds a "/month" suffix after the
		// rate; every other hire type adds nothing here.
		if (isSeiJpn) {
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					// 月額
					sb.append(getWord("C01546"));
					break;
				}
				default: {
					break;
				}
			}
		}
		else {
			// CASE区分
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					sb.append(getWord("COP896"));
					break;
				}
				default: {
					break;
				}
			}
		}

		// スペース×スペース
		sb.append(" ");
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 日数
		sb.append(RDec(bean.getHIRE_DAYS(), DAYS_DIGITS));// 傭船料データから取出します
		// The day word always follows the day count after a space.
		sb.append(" ");

		// 日
		if (isSeiJpn) {
			sb.append(getWord("C00439"));
		}
		else {
			sb.append(getWord("CTC0082"));
		}

		// For monthly hire the days are put over the length of the month of HIRE_FROM; a period
		// starting in a 30-day month reads "rate /month × 10.00000 day /30day".
		if (hireType == TCHireType.PER_MONTH) {
			// Per Month計算の場合、日数の後に開始日の月の日数を追加する
			BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(bean.getHIRE_FROM()));

			sb.append(" ");
			sb.append("/");
			// The month length is printed with no decimals.
			sb.append(RDec(lastDay, 0));

			// 日
			if (isSeiJpn) {
				sb.append(getWord("C00439"));
			}
			else {
				sb.append(getWord("CTC0082"));
			}
		}

		return sb.toString();
	}

	/**
	 * 傭船料データ 摘要2
	 * 
	 * @param bean
	 * @return 摘要2
	 */
	protected String createDetailHireRemark2(TC_DTL_HIRE bean) {
		// The amount prefers DR when it is non-zero, otherwise CR, matching the other Remark 2
		// builders.
		BigDecimal amount = !DecimalUtil.isNullOrZero(bean.getHIRE_DR()) ? bean.getHIRE_DR() : bean.getHIRE_CR();
		// A missing tax code leaves the rate blank in the text.
		BigDecimal taxRate = getTaxRate(bean.getTAX_CODE());
		// Decimal places come from the header field, so getSOABook or getOffHireBook must have
		// loaded it.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * オフハイヤーデータ 摘要1
	 * 
	 * @param bean
	 * @return 摘要1
	 */
	protected String createDetailOffHireRemark(TC_DTL_OFF_HIRE bean) {
		// This variant is used for the netted off-hire rows of the main statement and, unlike the
		// loss-row version, never appends the month length.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 傭料率
		sb.append(RDec(bean.getOFF_HIRE_RATE(), digits));// オフハイヤーデータから取出します

		// Only PER_MONTH adds the "/month" suffix, using the hireType loaded by getSOABook.
		if (isSeiJpn) {
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					// 月額
					sb.append(getWord("C01546"));
					break;
				}
				default: {
					break;
				}
			}
		}
		else {
			// CASE区分
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					sb.append(getWord("COP896"));
					break;
				}
				default: {
					break;
				}
			}
		}

		// スペース×スペース
		sb.append(" ");
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 日数
		sb.append(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));// オフハイヤーデータから取出します
		// The day word follows the day count after a space.
		sb.append(" ");

		// 日
		if (isSeiJpn) {
			sb.append(getWord("C00439"));
		}
		else {
			sb.append(getWord("CTC0082"));
		}

		return sb.toString();
	}

	/**
	 * オフハイヤー逸失利益データ 摘要１
	 * 
	 * @param bean
	 * @return 摘要1
	 */
	protected String createDetailOffHireRemark1(TC_OFF_HIRE_LOSS bean) {
		// This is the loss-row version used by getOffHireDetailList; it mirrors
		// createDetailHireRemark1 and also adds the month length for monthly hire.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 傭料率
		sb.append(RDec(bean.getOFF_HIRE_RATE(), digits));// オフハイヤー逸失利益から取出します

		// hireType here is whatever the last getSOABook call loaded, because the off-hire path
		// does not reload it.
		if (isSeiJpn) {
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					// 月額
					sb.append(getWord("C01546"));
					break;
				}
				default: {
					break;
				}
			}
		}
		else {
			// CASE区分
			switch (hireType) {
				case PER_MONTH: {
					sb.append(" ");
					sb.append("/");
					sb.append(getWord("COP896"));
					break;
				}
				default: {
					break;
				}
			}
		}

		// スペース×スペース
		sb.append(" ");
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 日数
		sb.append(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));// オフハイヤー逸失利益から取出します
		// The day word follows the day count after a space.
		sb.append(" ");

		// 日
		if (isSeiJpn) {
			sb.append(getWord("C00439"));
		}
		else {
			sb.append(getWord("CTC0082"));
		}

		// The month length is taken from the month of the loss row's OFF_HIRE_FROM.
		if (hireType == TCHireType.PER_MONTH) {
			// Per Month計算の場合、日数の後に開始日の月の日数を追加する
			BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(bean.getOFF_HIRE_FROM()));

			sb.append(" ");
			sb.append("/");
			// The month length is printed with no decimals.
			sb.append(RDec(lastDay, 0));

			// 日
			if (isSeiJpn) {
				sb.append(getWord("C00439"));
			}
			else {
				sb.append(getWord("CTC0082"));
			}
		}

		return sb.toString();
	}

	/**
	 * オフハイヤー逸失利益データ 摘要2
	 * 
	 * @param bean
	 * @return 摘要2
	 */
	protected String createDetailOffHireRemark2(TC_OFF_HIRE_LOSS bean) {
		// The stored OFF_HIRE_CUR_AMOUNT is printed as is, so for tax-inclusive slips it still
		// contains the tax that getOffHireDetailList removes from the row amount.
		BigDecimal amount = bean.getOFF_HIRE_CUR_AMOUNT();
		// A missing tax code leaves the rate blank in the text.
		BigDecimal taxRate = getTaxRate(bean.getTAX_CODE());
		// Decimal places come from the header field.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * Commissionのデータ 摘要1
	 * 
	 * @param bean
	 * @return 摘要1
	 */
	protected String createDetailCommissionRemark(TC_DTL_CMMN bean) {
		// Commission、CVEのCASE区分取り出します
		TCICommCveUnit rateUnit = TCICommCveUnit.get(bean.getCALC_KBN());

		// With a DAY unit the hire total is a day count, so it is rounded to DAYS_DIGITS instead
		// of the currency's decimal places.
		int digits = header.getDecimalPoint();
		// Any unit other than DAY keeps the currency's decimal places.
		if (TCICommCveUnit.DAY == rateUnit) {// 日
			digits = DAYS_DIGITS;
		}

		StringBuilder sb = new StringBuilder();

		// A null hire total prints as an empty string.
		sb.append(RDec(bean.getHIRE_TOTAL(), digits));// 傭料計

		// The Japanese day word is attached directly to the number, while the English layout puts
		// a space before it.
		if (TCICommCveUnit.DAY == rateUnit) {// 日
			if (isSeiJpn) {
				sb.append(getWord("C00439"));
			}
			else {
				sb.append(" ");
				sb.append(getWord("CTC0082"));
			}
		}

		// スペース
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));

		// スペース
		sb.append(" ");

		// 係数
		sb.append(RDec(bean.getFACTOR(), QTY_DIGITS));// 係数のROUND

		// The trailing space is appended even when no unit word follows.
		sb.append(" ");

		// Only a PCT unit appends its name word; for example a hire total of 100000 with a factor
		// of 1.25 reads "100000.00 × 1.250 %" in the translated words.
		if (TCICommCveUnit.PCT == rateUnit) {// %
			sb.append(getWord(rateUnit.getName()));
		}

		return sb.toString();
	}

	/**
	 * CVEデータ 摘要1
	 * 
	 * @param bean
	 * @return 摘要1
	 */
	protected String createDetailCveRemark(TC_DTL_CMMN bean) {

		// Commission、CVEのCASE区分取り出します
		TCICommCveUnit rateUnit = TCICommCveUnit.get(bean.getCALC_KBN());

		// 傭料項目は日数にROUNDします
		int digits = DAYS_DIGITS;
		// 係数は少数点にROUNDする
		int factorDigits = header.getDecimalPoint();

		// Here the factor comes first, rounded to the currency's decimal places, and the hire
		// total is always treated as a day count at DAYS_DIGITS.
		StringBuilder sb = new StringBuilder();

		// 係数
		sb.append(RDec(bean.getFACTOR(), factorDigits));

		// ×
		sb.append(" ");
		// The multiply word is separated by spaces on both sides.
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 傭料計
		sb.append(RDec(bean.getHIRE_TOTAL(), digits));

		// The day word after the hire total is printed for every unit, including units the switch
		// below does not handle.
		sb.append(" ");

		if (isSeiJpn) {
			sb.append(getWord("C00439"));// 日
		}
		else {
			sb.append(getWord("CTC0082"));// 日
		}

		// スペース
		sb.append(" ");

		// The divisor depends on the unit; any unit not listed, PCT for example, appends nothing
		// after the day word.
		switch (rateUnit) {

			// With a DAY unit the divisor is a single day, with no number before the day word.
			case DAY: {// 日
				sb.append("/");

				if (isSeiJpn) {
					sb.append(getWord("C00439"));// 日
				}
				else {
					sb.append(getWord("CTC0082"));// 日
				}

				break;
			}

			// DAYS30 divides by a fixed 30 days: factor × days day /30day.
			case DAYS30: {// 30日
				sb.append("/");
				sb.append("30");

				if (isSeiJpn) {
					sb.append(getWord("C00439"));// 日
				}
				else {
					sb.append(getWord("CTC0082"));// 日
				}

				break;
			}
			case MONTH: {// 月の日数
				// MONTH divides by the length of the month of CMMN_FROM; for example a start in
				// February of a non-leap year gives "/28".
				BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(bean.getCMMN_FROM()));

				sb.append("/");
				// The month length is printed as a plain integer.
				sb.append(lastDay.intValue());

				if (isSeiJpn) {
					sb.append(getWord("C00439"));// 日
				}
				else {
					sb.append(getWord("CTC0082"));// 日
				}
				break;
			}
			// MONTH2 appends "× 12 months /365 days", turning a monthly factor into a daily one;
			// the English layout inserts spaces before the words.
			case MONTH2: {// ×12ヶ月/365日
				sb.append(getWord(CONST_MULTIPLY));
				sb.append(" ");
				sb.append("12");

				if (isSeiJpn) {
					sb.append(getWord("C02782"));// 月
				}
				else {
					sb.append(" ");
					sb.append(getWord("COP896"));
				}

				// スペース
				sb.append(" ");
				// The "/365" divisor follows the month word after a space.
				sb.append("/");
				sb.append("365");

				if (isSeiJpn) {
					sb.append(getWord("C00439"));// 日
				}
				else {
					sb.append(" ");
					sb.append(getWord("CTC0082"));// 日
				}
				break;
			}

		}

		return sb.toString();
	}

	/**
	 * Commission、CVEのデータ 摘要2
	 * 
	 * @param bean TC_DTL_CMMN
	 * @return 摘要2
	 */
	protected String createDetailCmmnRemark2(TC_DTL_CMMN bean) {
		// Both commission and CVE rows use this Remark 2, preferring the DR amount when it is
		// non-zero.
		BigDecimal amount = !DecimalUtil.isNullOrZero(bean.getCMMN_DR()) ? bean.getCMMN_DR() : bean.getCMMN_CR();
		// A missing tax code leaves the rate blank in the text.
		BigDecimal taxRate = getTaxRate(bean.getTAX_CODE());
		// Decimal places come from the header field.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * Bunkerデータ 摘要1
	 * 
	 * @param bean TC_DTL_BUNKER
	 * @return 摘要1
	 */
	protected String createDetailBunkerRemark1(TC_DTL_BUNKER bean) {
		// Without a contract bunker bean there is no remark at all, even for rows that carry an
		// off-hire bunker bean.
		if (bean.getCtrtBunkerBean() == null) {
			return null;
		}

		// 単位、数量、単価
		int unitCode = -1;
		// These starting values print only when neither bean supplies data, and then the unknown
		// unit code returns "" first.
		BigDecimal quantity = BigDecimal.ZERO;
		BigDecimal price = BigDecimal.ZERO;

		TC_CTRT_BUNKER entity1 = bean.getCtrtBunkerBean();// 契約バンカー
		TC_OFF_HIRE_BUNKER entity2 = bean.getOffHireBunkerBean();// オフハイヤーバンカー

		// Contract values are used when the contract bunker has a CNT_NO.
		if (entity1 != null && !Util.isNullOrEmpty(entity1.getCNT_NO())) {
			// 契約バンカーデータ
			unitCode = entity1.getUNIT();// 単位
			quantity = entity1.getQUANTITY();// 数量
			price = entity1.getPRICE();// 単価

		}

		// Off-hire bunker values replace the contract values when an off-hire voucher number is
		// present, so the off-hire data wins when both exist.
		if (entity2 != null && !Util.isNullOrEmpty(entity2.getVOUCHER_NO())) {
			// オフハイヤーバンカーデータ
			unitCode = entity2.getUNIT();// 単位
			quantity = entity2.getQUANTITY();// 数量
			price = entity2.getPRICE();// 単価
		}

		// The price uses the currency's decimal places, and the quantity uses QTY_DIGITS.
		int digits = header.getDecimalPoint();

		// A unit code that TCBunkerUnit does not resolve gives an empty remark instead of null.
		TCBunkerUnit unit = TCBunkerUnit.get(unitCode);
		if (unit == null) {
			return "";
		}

		// The layout is "quantity unit × currency price /unit", for example 500.000 unit × sign
		// 600.00 /unit.
		StringBuilder sb = new StringBuilder();

		// 数量
		sb.append(RDec(quantity, QTY_DIGITS));// 数量
		// A space separates the quantity from the unit word.
		sb.append(" ");

		// The unit word appears twice, after the quantity and after the price.
		sb.append(getWord(unit.getName()));// 単位
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));

		// スペース
		sb.append(" ");

		// The Japanese layout prints the currency's sign word, and the English layout prints the
		// raw currency code.
		if (isSeiJpn) {
			// 通貨記号
			sb.append(getWord(TCCurrencyType.getSign(header.getCUR_CODE())));
		}
		else {
			// 通貨コード
			sb.append(header.getCUR_CODE());
		}
		// A space separates the currency from the price.
		sb.append(" ");

		// 単価
		sb.append(RDec(price, digits));

		// スペース
		sb.append(" ");
		// The "/" and unit word close the remark.
		sb.append("/");
		sb.append(getWord(unit.getName()));// 単位

		return sb.toString();
	}

	/**
	 * Bunkerデータ 摘要2
	 * 
	 * @param bean
	 * @return 摘要2
	 */
	protected String createDetailBunkerRemark2(TC_DTL_BUNKER bean) {
		// The amount prefers BUNKER_DR when it is non-zero, otherwise BUNKER_CR.
		BigDecimal amount = !DecimalUtil.isNullOrZero(bean.getBUNKER_DR()) ? bean.getBUNKER_DR() : bean.getBUNKER_CR();
		// A missing tax code leaves the rate blank in the text.
		BigDecimal taxRate = getTaxRate(bean.getTAX_CODE());
		// Decimal places come from the header field.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * Otherデータ 摘要2
	 * 
	 * @param bean
	 * @return 摘要2
	 */
	protected String createDetailOtherRemark2(TC_DTL_OTHERS bean) {
		// The amount prefers OTHERS_DR when it is non-zero, otherwise OTHERS_CR.
		BigDecimal amount = !DecimalUtil.isNullOrZero(bean.getOTHERS_DR()) ? bean.getOTHERS_DR() : bean
			.getOTHERS_CR();
		// A missing tax code leaves the rate blank in the text.
		BigDecimal taxRate = getTaxRate(bean.getTAX_CODE());
		// Decimal places come from the header field.
		int digits = header.getDecimalPoint();

		StringBuilder sb = new StringBuilder();

		// 金額
		sb.append(RDec(amount, digits));
		sb.append(" ");

		// ×
		sb.append(getWord(CONST_MULTIPLY));
		sb.append(" ");

		// 税率
		sb.append(RDec(taxRate, 0));

		// %
		sb.append(getWord("C01335"));

		return sb.toString();
	}

	/**
	 * オフハイヤーデータ取得
	 * 
	 * @param offHire オフハイヤー明細
	 * @return StatementOfAccountDetailのリスト
	 * @throws TException
	 */
	protected List<StatementOfAccountDetail> getOffHireDetailList(TC_DTL_OFF_HIRE offHire) throws TException {

		// Without the off-hire bean or its loss list no rows can be built, and getOffHireBook
		// skips this detail.
		if (offHire.getOffHireBean() == null || offHire.getOffHireBean().getOffHireLossList() == null) {
			return null;
		}

		List<StatementOfAccountDetail> list = new ArrayList<StatementOfAccountDetail>();
		StatementOfAccountDetail detail = null;

		// DTL_NO is the key that the commission, CVE, other and bunker rows point to through
		// ORG_DTL_NO.
		int dtlNo = offHire.getDTL_NO();

		boolean isFirst = true;

		// 傭船料計Dr、傭船料計Cr
		BigDecimal totalHireDr = BigDecimal.ZERO;
		BigDecimal totalHireCr = BigDecimal.ZERO;

		// セット1
		int maxRow = offHire.getOffHireBean().getOffHireLossList().size();

		// 傭船料
		// 当データはオフハイヤーの逸失利益から処理をアクセスします
		for (int row = 0; row < maxRow; row++) {
			// Each loss row becomes one off-hire row, in list order.
			TC_OFF_HIRE_LOSS dtl = offHire.getOffHireBean().getOffHireLossList().get(row);

			// All loss rows share the off-hire row type and are flagged only on the first row.
			detail = createDetail(SOARowType.OFFHIRE_DETAIL);

			// Firstフラグ
			detail.setFirstFlg(isFirst);

			detail.setFromDate(dtl.getOFF_HIRE_FROM());// 適用期間From
			detail.setToDate(dtl.getOFF_HIRE_TO());// 適用期間To
			detail.setHireRate(dtl.getOFF_HIRE_RATE());// 傭料率
			detail.setHireDays(dtl.getOFF_HIRE_DAYS());// 日数

			// Every loss row repeats the parent off-hire slip's date and number.
			detail.setOffHireSlipDate(offHire.getR_VOUCHER_DATE());// オフハイヤー伝票日付
			detail.setOffHireSlipNo(offHire.getR_VOUCHER_NO());// オフハイヤー伝票番号

			// 1行目だけ、オフハイヤー摘要
			if (isFirst) {
				// The off-hire remark is printed once, on the first loss row.
				detail.setOffHireRemark(offHire.getOFF_HIRE_REMARKS());
			}

			// Both remarks are built from the loss row, not from the parent detail.
			detail.setRemark1(createDetailOffHireRemark1(dtl));// 摘要1
			detail.setRemark2(createDetailOffHireRemark2(dtl));// 摘要2

			// 逸失利益の一番下のデータだけ、理由を出力します
			if (row == maxRow - 1) {
				// The four reasons appear only on the last loss row; with a single loss row, that
				// row gets both the remark and the reasons.
				detail.setReason1(offHire.getOffHireBean().getREASON_1());
				detail.setReason2(offHire.getOffHireBean().getREASON_2());
				detail.setReason3(offHire.getOffHireBean().getREASON_3());
				detail.setReason4(offHire.getOffHireBean().getREASON_4());
			}

			// Dr、Cr
			BigDecimal amount = dtl.getOFF_HIRE_CUR_AMOUNT();

			// The parent detail's tax flag decides whether the loss row's tax is taken out of its
			// amount.
			if (TaxCalcType.IN.value == offHire.getTAX_CALC_KBN()) {
				amount = subtract(amount, dtl.getOFF_HIRE_CUR_TAX());
			}

			// The side is chosen from the parent detail: a null or zero OFF_HIRE_DR puts every
			// loss row in the Dr column, otherwise in Cr, following the same column swap as the
			// main statement.
			Dc dc = DecimalUtil.isNullOrZero(offHire.getOFF_HIRE_DR()) ? Dc.DEBIT : Dc.CREDIT;

			// The unused side stays zero and is blanked below.
			BigDecimal dr = BigDecimal.ZERO;
			BigDecimal cr = BigDecimal.ZERO;
			BigDecimal drTax = BigDecimal.ZERO;
			BigDecimal crTax = BigDecimal.ZERO;

			if (Dc.DEBIT == dc) {
				// Dr金額とDr税額の場合
				dr = DecimalUtil.isNullOrZero(amount) ? null : amount;
				// Only the chosen side gets the loss row's tax.
				drTax = DecimalUtil.isNullOrZero(dtl.getOFF_HIRE_CUR_TAX()) ? null : dtl.getOFF_HIRE_CUR_TAX();

			}
			else {
				// Cr金額とCr税額の場合
				cr = DecimalUtil.isNullOrZero(amount) ? null : amount;
				// The Cr branch mirrors the Dr branch with the same amount and tax.
				crTax = DecimalUtil.isNullOrZero(dtl.getOFF_HIRE_CUR_TAX()) ? null : dtl.getOFF_HIRE_CUR_TAX();

			}

			// Dr、Cr、税額
			detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
			// Zeros are blanked again so both the amounts and the taxes print as empty cells.
			detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
			detail.setDrTax(DecimalUtil.isNullOrZero(drTax) ? null : drTax);
			detail.setCrTax(DecimalUtil.isNullOrZero(crTax) ? null : crTax);

			totalHireDr = add(totalHireDr, detail.getDrAmount(), detail.getDrTax());
			// The off-hire subtotal is gross, amount plus tax, unlike the netted difference in the
			// main statement.
			totalHireCr = add(totalHireCr, detail.getCrAmount(), detail.getCrTax());

			// The row is added after it has been totalled.
			list.add(detail);

			// Clearing the flag after the first pass limits the remark and the first flag to the
			// first loss row.
			isFirst = false;
		}

		// 合計
		detail = createDetail(SOARowType.HIRES_TOTAL);
		// This hire total row is always added, even for an empty loss list, in which case both
		// cells are blank.
		detail.setDrAmount(DecimalUtil.isNullOrZero(totalHireDr) ? null : totalHireDr);
		detail.setCrAmount(DecimalUtil.isNullOrZero(totalHireCr) ? null : totalHireCr);
		list.add(detail);

		// セット2 コミ
		isFirst = true;
		// Tracks whether any linked commission or CVE row was listed, so the total row can be
		// shown.
		boolean isCommission = false;

		// 手数料のコミの計Dr、コミの計Cr
		BigDecimal totalCmmnDr = BigDecimal.ZERO;
		BigDecimal totalCmmnCr = BigDecimal.ZERO;

		if (cmmnAdcomList != null) {
			for (TC_DTL_CMMN bean : cmmnAdcomList) {
				// Only commission rows linked to this off-hire detail are listed, the reverse of
				// the filter in getDetailList.
				if (bean.isOffHireType() && bean.getORG_DTL_NO() == dtlNo) {
					detail = createDetail(SOARowType.COMMISSION_DETAIL);

					// Firstフラグ
					detail.setFirstFlg(isFirst);

					// 手数料、CVE
					detail.setFromDate(bean.getCMMN_FROM());// 適用期間From
					detail.setToDate(bean.getCMMN_TO());// 適用期間To
					detail.setHireTotal(bean.getHIRE_TOTAL());// 傭料計
					detail.setCoefficient(bean.getFACTOR());// 係数
					// Unlike the other sections, the unit name goes through
					// TCICommCveUnit.get(...).getName() rather than the static getName.
					detail.setUnit(getWord(TCICommCveUnit.get(bean.getCALC_KBN()).getName()));// 単位
					detail.setTCI_CALC_KBN(bean.getCALC_KBN());// 計算区分

					// The remarks use the same builders as the main statement's commission rows.
					detail.setRemark1(createDetailCommissionRemark(bean));// 摘要1
					detail.setRemark2(createDetailCmmnRemark2(bean));// 摘要2

					// Dr、Cr
					BigDecimal dr = bean.getCMMN_CR();
					BigDecimal cr = bean.getCMMN_DR();

					// Each commission row's own tax flag decides whether its tax is taken out.
					if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
						dr = subtract(dr, bean.getCMMN_CR_TAX());
						cr = subtract(cr, bean.getCMMN_DR_TAX());
					}

					// Dr、Cr、税額
					detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
					detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
					detail.setDrTax(DecimalUtil.isNullOrZero(bean.getCMMN_CR_TAX()) ? null : bean.getCMMN_CR_TAX());
					detail.setCrTax(DecimalUtil.isNullOrZero(bean.getCMMN_DR_TAX()) ? null : bean.getCMMN_DR_TAX());

					list.add(detail);

					// コミの計金額
					isFirst = false;
					// Any listed commission row makes the total row appear.
					isCommission = true;
					// コミの場合、Dr金額+Dr税額はDr合計に足します
					totalCmmnDr = add(totalCmmnDr, detail.getDrAmount(), detail.getDrTax());
					// コミの場合、Cr金額+Cr税額はCr合計に足します
					totalCmmnCr = add(totalCmmnCr, detail.getCrAmount(), detail.getCrTax());
				}
			}
		}

		// セット3 CVE
		isFirst = true;
		if (cmmnCveList != null) {
			for (TC_DTL_CMMN bean : cmmnCveList) {
				// CVE rows are linked by the same test and share the commission subtotals.
				if (bean.isOffHireType() && bean.getORG_DTL_NO() == dtlNo) {
					detail = createDetail(SOARowType.CVE_DETAIL);

					// Firstフラグ
					detail.setFirstFlg(isFirst);

					// 手数料、CVE
					detail.setFromDate(bean.getCMMN_FROM());// 適用期間From
					detail.setToDate(bean.getCMMN_TO());// 適用期間To
					detail.setHireTotal(bean.getHIRE_TOTAL());// 傭料計
					detail.setCoefficient(bean.getFACTOR());// 係数
					detail.setUnit(getWord(TCICommCveUnit.getName(bean.getCALC_KBN())));// 単位
					detail.setTCI_CALC_KBN(bean.getCALC_KBN());// 計算区分

					// The remarks use the same builders as the main statement's CVE rows.
					detail.setRemark1(createDetailCveRemark(bean));// 摘要1
					detail.setRemark2(createDetailCmmnRemark2(bean));// 摘要2

					// Dr、Cr
					BigDecimal dr = bean.getCMMN_CR();
					BigDecimal cr = bean.getCMMN_DR();

					if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
						dr = subtract(dr, bean.getCMMN_CR_TAX());
						cr = subtract(cr, bean.getCMMN_DR_TAX());
					}

					// Dr、Cr、税額
					detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
					detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
					detail.setDrTax(DecimalUtil.isNullOrZero(bean.getCMMN_CR_TAX()) ? null : bean.getCMMN_CR_TAX());
					detail.setCrTax(DecimalUtil.isNullOrZero(bean.getCMMN_DR_TAX()) ? null : bean.getCMMN_DR_TAX());

					list.add(detail);

					// コミの計金額
					isFirst = false;
					// Any listed CVE row also makes the combined total row appear.
					isCommission = true;
					// CVEの場合、Dr金額+Dr税額はDr合計に足します
					totalCmmnDr = add(totalCmmnDr, detail.getDrAmount(), detail.getDrTax());
					// CVEの場合、Cr金額+Cr税額はCr合計に足します
					totalCmmnCr = add(totalCmmnCr, detail.getCrAmount(), detail.getCrTax());
				}
			}
		}

		// コミとCVEの合計
		if (isCommission) {
			// Unlike the main statement, the total row depends on a listed row rather than on
			// non-zero sums.
			detail = createDetail(SOARowType.COMMISSION_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalCmmnDr) ? null : totalCmmnDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalCmmnCr) ? null : totalCmmnCr);
			list.add(detail);
		}

		// セット4 その他
		isFirst = true;
		// In the off-hire statement the other rows come before the bunker rows, the reverse of the
		// main statement.
		boolean isOther = false;
		// その他計Dr、その他計Cr
		BigDecimal totalOthDr = BigDecimal.ZERO;
		BigDecimal totalOthCr = BigDecimal.ZERO;

		if (otherList != null) {
			for (TC_DTL_OTHERS bean : otherList) {
				// Other rows are linked through isKesiOffHire and ORG_DTL_NO.
				if (bean.isKesiOffHire() && bean.getORG_DTL_NO() == dtlNo) {
					detail = createDetail(SOARowType.OTHER_DETAIL);

					detail.setFirstFlg(isFirst);// Firstフラグ

					// その他
					detail.setRemark1(bean.getREMARKS());// 摘要1
					// Remark 1 is the stored REMARKS text, and Remark 2 is amount × tax rate.
					detail.setRemark2(createDetailOtherRemark2(bean));// 摘要2

					// Dr、Cr
					BigDecimal dr = bean.getOTHERS_CR();
					BigDecimal cr = bean.getOTHERS_DR();

					// Each other row's own tax flag decides whether its tax is taken out.
					if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
						dr = subtract(dr, bean.getOTHERS_CR_TAX());
						cr = subtract(cr, bean.getOTHERS_DR_TAX());
					}

					// Dr、Cr、税額
					detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
					detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
					detail.setDrTax(DecimalUtil.isNullOrZero(bean.getOTHERS_CR_TAX()) ? null : bean.getOTHERS_CR_TAX());
					detail.setCrTax(DecimalUtil.isNullOrZero(bean.getOTHERS_DR_TAX()) ? null : bean.getOTHERS_DR_TAX());

					list.add(detail);

					isFirst = false;
					// Any listed other row makes the total row appear.
					isOther = true;
					// 足し込む
					totalOthDr = add(totalOthDr, detail.getDrAmount(), detail.getDrTax());
					totalOthCr = add(totalOthCr, detail.getCrAmount(), detail.getCrTax());
				}
			}
		}

		// その他の合計
		if (isOther) {
			// The other total row comes after all linked other rows.
			detail = createDetail(SOARowType.OTHER_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalOthDr) ? null : totalOthDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalOthCr) ? null : totalOthCr);
			list.add(detail);
		}

		// セット5 Bunker
		isFirst = true;
		// Linked bunker rows are not grouped by division here, so only the first one is flagged.
		boolean isBunker = false;

		// Bunker計Dr、Bunker計Cr
		BigDecimal totalBnkDr = BigDecimal.ZERO;
		BigDecimal totalBnkCr = BigDecimal.ZERO;

		if (bunkerList != null) {
			for (TC_DTL_BUNKER bean : bunkerList) {
				// Bunker rows are linked by the off-hire flag and ORG_DTL_NO.
				if (bean.isOffHireType() && bean.getORG_DTL_NO() == dtlNo) {
					detail = createDetail(SOARowType.BUNKER_DETAIL);

					detail.setFirstFlg(isFirst);// Firstフラグ

					// The bunker type comes from the off-hire bunker bean, not from the contract
					// bunker used in the main statement.
					detail.setBunkerType(bean.getOffHireBunkerBean().getBUNKER_TYPE());// Bunker type

					// Bunker type名称
					if (bean.getOffHireBunkerBean() != null
						&& !Util.isNullOrEmpty(bean.getOffHireBunkerBean().getBUNKER_TYPE())) {
						detail.setBunkerTypeName(getBunkerTypeName(detail.getBunkerType()));
					}

					// Remark 1 still returns null when the row has no contract bunker bean.
					detail.setRemark1(createDetailBunkerRemark1(bean));// 摘要1
					detail.setRemark2(createDetailBunkerRemark2(bean));// 摘要2

					// Dr、Cr
					BigDecimal dr = bean.getBUNKER_CR();
					BigDecimal cr = bean.getBUNKER_DR();

					// Each bunker row's own tax flag decides whether its tax is taken out.
					if (TaxCalcType.IN.value == bean.getTAX_CALC_KBN()) {
						dr = subtract(dr, bean.getBUNKER_CR_TAX());
						cr = subtract(cr, bean.getBUNKER_DR_TAX());
					}

					// Dr、Cr、税額
					detail.setDrAmount(DecimalUtil.isNullOrZero(dr) ? null : dr);
					detail.setCrAmount(DecimalUtil.isNullOrZero(cr) ? null : cr);
					detail.setDrTax(DecimalUtil.isNullOrZero(bean.getBUNKER_CR_TAX()) ? null : bean.getBUNKER_CR_TAX());
					detail.setCrTax(DecimalUtil.isNullOrZero(bean.getBUNKER_DR_TAX()) ? null : bean.getBUNKER_DR_TAX());

					list.add(detail);

					isFirst = false;
					// Any listed bunker row makes the total row appear.
					isBunker = true;

					// The bunker subtotals are gross, amount plus tax.
					totalBnkDr = add(totalBnkDr, detail.getDrAmount(), detail.getDrTax());
					totalBnkCr = add(totalBnkCr, detail.getCrAmount(), detail.getCrTax());

				}
			}
		}

		// Bunkerの合計
		if (isBunker) {
			// The bunker total row comes after all linked bunker rows.
			detail = createDetail(SOARowType.BUNKER_TOTAL);
			detail.setDrAmount(DecimalUtil.isNullOrZero(totalBnkDr) ? null : totalBnkDr);
			detail.setCrAmount(DecimalUtil.isNullOrZero(totalBnkCr) ? null : totalBnkCr);
			list.add(detail);

		}

		// 各区分の合計（変数crにDr合計、変数drにCr合計を保持）
		BigDecimal cr = add(totalHireDr, totalCmmnDr, totalBnkDr, totalOthDr);
		// Off-hire books carry no header balance, so the balance is derived from the two sums.
		BigDecimal dr = add(totalHireCr, totalCmmnCr, totalBnkCr, totalOthCr);

		detail = createDetail(SOARowType.GRAND_TOTAL);

		detail.setDrAmount(cr);// Dr
		// The Dr and Cr sums are printed as they are, with zero kept.
		detail.setCrAmount(dr);// Cr

		// 合計比較
		BigDecimal balance = cr.subtract(dr);// Dr-Cr

		// A Dr surplus goes to the Cr balance so that both totals match: Dr 300 against Cr 100
		// gives a Cr balance of 200 and totals of 300 and 300, while Dr 100 against Cr 250 gives a
		// Dr balance of 150 and totals of 250 and 250. Equal sums show a Cr balance of zero.
		if (BigDecimal.ZERO.compareTo(balance) <= 0) {
			// 値が0以上の場合
			detail.setCrBalance(DecimalUtil.avoidNull(balance));
		}
		else {
			// 値が0未満の場合
			detail.setDrBalance(balance.abs());
		}

		// The balance not set is null, and add treats it as zero.
		detail.setDrTotal(add(cr, detail.getDrBalance()));
		detail.setCrTotal(add(dr, detail.getCrBalance()));

		// The contract type is derived from the header's BR_KBN, as in the main statement.
		detail.setContarctType(VesselFeeType.get(header.getBR_KBN()));

		// The grand-total row is always the last row of the list.
		list.add(detail);

		return list;

	}

	/**
	 * 外貨を外貨に変換
	 * 
	 * @param foreignAmount 外貨の金額
	 * @param fromRate 元外貨通貨のレート
	 * @param fromCurrency 元外貨通貨
	 * @param toRate 換算対象外貨通貨のレート
	 * @param toCurrency 換算対象外貨通貨
	 * @return 換算後の金額
	 */
	protected BigDecimal convertForeignToForeign(BigDecimal foreignAmount, BigDecimal fromRate, Currency fromCurrency,
		BigDecimal toRate, Currency toCurrency) {

		// The null checks come before the zero checks, so a null rate or amount yields null while
		// a zero yields ZERO.
		if (fromRate == null || toRate == null) {
			return null;
		}

		if (foreignAmount == null) {
			return null;
		}

		// A missing currency on either side yields ZERO rather than null.
		if (fromCurrency == null) {
			return BigDecimal.ZERO;
		}

		if (toCurrency == null) {
			return BigDecimal.ZERO;
		}

		// A zero rate on either side yields ZERO.
		if (DecimalUtil.isNullOrZero(fromRate) || DecimalUtil.isNullOrZero(toRate)) {
			return BigDecimal.ZERO;
		}

		// A zero amount yields ZERO.
		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		// The same currency code returns the amount unchanged, whatever the rates are.
		if (fromCurrency.getCode().equals(toCurrency.getCode())) {
			return foreignAmount;

		}

		// ▼同一レート判定
		if (equals(fromRate, toRate) && fromCurrency.getRatePow() == toCurrency.getRatePow()) {
			// Equal rates (compared by value) with the same rate power return the amount unchanged
			// and skip the two-step conversion.
			return foreignAmount;

		}

		// 計算 基軸通貨
		BigDecimal fromKeyAmount = convertToBase(foreignAmount, fromRate, fromCurrency);

		// 計算 換算対象通貨
		BigDecimal toForeignAmount = convertToForeign(fromKeyAmount, toRate, toCurrency.getRatePow(),
			toCurrency.getDecimalPoint(), getCompany());

		// Otherwise the amount is converted to the key currency with the source rate and then to
		// the target currency, rounded to the target's decimal places.
		return toForeignAmount;
	}

	/**
	 * BigDecimalの値が等しいかチェック(compareToにより判断)
	 * 
	 * @param a 比較値1
	 * @param b 比較値2
	 * @return true:両方等しい場合、false:両方等しくない場合
	 */
	protected static boolean equals(BigDecimal a, BigDecimal b) {

		// This is a null-safe value comparison: two nulls are equal, one null is not, and 1.0
		// equals 1.00 because compareTo ignores scale, unlike BigDecimal.equals.
		if (a == null && b != null) {
			return false;
		}
		else if (a != null && b == null) {
			return false;
		}
		else if (a == null && b == null) {
			return true;
		}
		else if (a.compareTo(b) == 0) {
			return true;
		}

		// Reached only when the two values differ.
		return false;
	}

	/**
	 * 外貨を基軸通貨に変換
	 * 
	 * @param foreignAmount 外貨の金額
	 * @param rate レート
	 * @param currency 外貨通貨
	 * @return 換算後の金額
	 */
	protected BigDecimal convertToBase(BigDecimal foreignAmount, BigDecimal rate, Currency currency) {

		// A null rate or amount gives null, and a zero gives ZERO, before the calculator is used.
		if (rate == null) {
			return null;
		}

		if (foreignAmount == null) {
			return null;
		}

		// A zero rate gives ZERO without calling the calculator.
		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// A zero amount gives ZERO without calling the calculator.
		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		// 計算機を使用して取得
		AccountConfig conf = getCompany().getAccountConfig();

		// The rounding mode and conversion type come from the company's account configuration, and
		// the result is rounded to the key currency's decimal places.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(conf.getKeyCurrency().getDecimalPoint());
		param.setForeignAmount(foreignAmount);
		param.setRate(rate);
		// The rate power comes from the foreign currency.
		param.setRatePow(currency.getRatePow());

		// The calculator field is created when the instance is constructed.
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 基軸通貨を外貨に変換
	 * 
	 * @param keyAmount 基軸通貨の金額
	 * @param rate 換算対象通貨のレート
	 * @param ratePow 換算対象通貨のレート係数
	 * @param decimalPoints 少数点
	 * @param company 会社情報
	 * @return 換算後の金額
	 */
	protected BigDecimal convertToForeign(BigDecimal keyAmount, BigDecimal rate, int ratePow, int decimalPoints,
		Company company) {

		// The same null-before-zero order as convertToBase applies.
		if (rate == null) {
			return null;
		}

		if (keyAmount == null) {
			return null;
		}

		// A zero rate gives ZERO without calling the calculator.
		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// A zero amount gives ZERO without calling the calculator.
		if (DecimalUtil.isNullOrZero(keyAmount)) {
			return BigDecimal.ZERO;
		}

		// 計算機を使用して取得
		AccountConfig conf = company.getAccountConfig();

		// The company is passed in, but the calculation parameters are built the same way as in
		// convertToBase.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		// The result is rounded to the caller's decimal places rather than the key currency's.
		param.setDigit(decimalPoints);
		param.setKeyAmount(keyAmount);
		param.setRate(rate);
		param.setRatePow(ratePow);

		// The result is the amount converted into the target currency.
		return calculator.exchangeForeignAmount(param);
	}

	/**
	 * フッターを作成
	 * 
	 * @param bean 銀行口座
	 * @param dueDate 支払期限
	 * @return フッター
	 */
	protected StatementOfAccountFooter getFooter(BankAccount bean, Date dueDate) {
		// A statement without a bank account gets no footer at all.
		if (bean == null) {
			return null;
		}

		// The footer combines the bank details with the due date and the slip currency.
		StatementOfAccountFooter footer = new StatementOfAccountFooter();

		footer.setBankName(bean.getBankName());
		footer.setSitenName(bean.getBranchName());

		// The two address lines are joined with one space, and a missing line becomes empty, so a
		// lone first line ends with a space.
		StringBuilder sb = new StringBuilder();
		sb.append(Util.avoidNull(bean.getBnkAdr1()));
		sb.append(" ");
		sb.append(Util.avoidNull(bean.getBnkAdr2()));

		footer.setBankSitenAdress(sb.toString());
		footer.setBankAccountNo(bean.getAccountNo());
		footer.setSwiftCode(bean.getSwift());
		footer.setDueDate(dueDate);
		// The currency and decimal places come from the header field.
		footer.setCurrencyCode(header.getCUR_CODE());
		footer.setDigits(header.getDecimalPoint());

		return footer;
	}

	/**
	 * TCItemを取得
	 * 
	 * @param itemCode
	 * @return TCItem
	 * @throws TException
	 */
	protected TCItem getTcItem(String itemCode) throws TException {
		// This overload uses the model's company code.
		return getTcItem(getCompanyCode(), itemCode);
	}

	/**
	 * TCItemを取得
	 * 
	 * @param companyCode
	 * @param itemCode TCI項目ー 項目コード
	 * @return TCItem
	 * @throws TException
	 */
	protected TCItem getTcItem(String companyCode, String itemCode) throws TException {

		// A missing company or item code returns null, which getItem treats as no item, instead of
		// throwing.
		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(itemCode)) {
			return null;
		}

		// The item is read without joins.
		TCItemManager manager = (TCItemManager) getComponent(TCItemManager.class);
		TCItem item = manager.getWithoutJoin(companyCode, itemCode);

		// An item with an empty item code counts as missing.
		if (item != null && !Util.isNullOrEmpty(item.getItemCode())) {
			return item;
		}

		// 項目が存在しない場合
		throw new TException("W01156", new Object[] { "COP721", itemCode });

	}

	/**
	 * ItemManagerから項目を取得
	 * 
	 * @param companyCode
	 * @param itemCode TCI項目ー 項目コード
	 * @return Item
	 * @throws TException
	 */
	protected Item getItem(String companyCode, String itemCode) throws TException {
		// TCITEMから
		TCItem tcitem = getTcItem(companyCode, itemCode);

		// A TCItem with no item code gives no Item instead of an error.
		if (tcitem == null || Util.isNullOrEmpty(tcitem.getItemCode())) {
			return null;
		}

		// The TCItem maps to an account item, sub-item and detail item, which are looked up
		// together.
		Item item = getItem(companyCode, tcitem.getItemCode(), tcitem.getSubItemCode(), tcitem.getDetailItemCode());

		return item;
	}

	/**
	 * ItemManagerから項目を取得
	 * 
	 * @param companyCode
	 * @param itemCode 項目
	 * @param subItemCode 補助項目
	 * @param detailItemCode 内訳項目
	 * @return Item
	 * @throws TException
	 */
	protected Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode)
		throws TException {

		// 適用項目を取得
		String key = new StringBuilder().append(companyCode).append("<>").append(itemCode).append("<>")
			.append(subItemCode).append("<>").append(detailItemCode).toString();

		// Results are cached per instance and never evicted; the key joins the four codes with
		// "<>", so null codes appear as the text "null", e.g. "C1<>A<>null<>null".
		Item bean = itemMap.get(key);
		if (bean == null) {
			ItemManager manager = (ItemManager) getComponent(ItemManager.class);

			bean = manager.getItem(companyCode, itemCode, subItemCode, detailItemCode);

			// Only successful lookups are cached; a missing item throws I00414 every time it is
			// requested.
			if (bean == null) {
				// 項目が存在しない場合
				throw new TException("I00414", new Object[] { companyCode, itemCode, subItemCode, detailItemCode });
			}

			// The item is cached under the joined key.
			itemMap.put(key, bean);
		}

		return bean;
	}

	/**
	 * TCItem.TCItemNameを取得
	 * 
	 * @param typeCode Bunker Type コード
	 * @return TCItem.TCItemName
	 * @throws TException
	 */
	protected String getBunkerTypeName(String typeCode) throws TException {
		// The bunker type code is looked up as a TCItem of the model's company; a code with no
		// TCItem throws from getTcItem instead of returning null.
		TCItem item = getTcItem(typeCode);

		// A null or empty code gives a null name.
		if (item == null) {
			return null;
		}

		// The TCItem's own name is returned.
		return item.getTCItemName();
	}

	/**
	 * 加算
	 * 
	 * @param a
	 * @param b
	 * @return a+b
	 */
	protected BigDecimal add(BigDecimal a, BigDecimal b) {
		// Null operands count as zero, so add(null, null) is ZERO rather than an exception.
		return DecimalUtil.avoidNull(a).add(DecimalUtil.avoidNull(b));
	}

	/**
	 * BigDecimalの加算
	 * 
	 * @param nums 数値
	 * @return 計算結果
	 */
	protected BigDecimal add(BigDecimal... nums) {
		// For example add(10, null, 5) gives 15, and an empty call gives ZERO.
		BigDecimal total = BigDecimal.ZERO;

		if (nums.length > 0) {
			for (BigDecimal num : nums) {
				total = add(total, num);
			}

			return total;
		}

		return total;
	}

	/**
	 * 減数
	 * 
	 * @param a
	 * @param b
	 * @return a−b
	 */
	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		// Null operands count as zero, so subtract(null, 10) is -10.
		return DecimalUtil.avoidNull(a).subtract(DecimalUtil.avoidNull(b));
	}

	/**
	 * 数値を指定桁数で書式化します
	 * 
	 * @param num 数値
	 * @param digits 小数桁数
	 * @return 書式化された文字列
	 */
	public String RDec(BigDecimal num, int digits) {
		// Null formats as an empty string, so missing rates or amounts leave gaps in the remarks.
		if (num == null) {
			return "";
		}

		// The digits argument sets the number of decimals in the formatted text.
		return NumberFormatUtil.formatNumber(num, digits);
	}

	/**
	 * 税情報をセット
	 * 
	 * @param companyCode 会社コード
	 * @throws TException
	 */
	protected void setConsumptionTax(String companyCode) throws TException {

		// Loads every consumption tax of the company into taxMap so getTaxRate can work without
		// further queries.
		ConsumptionTaxManager manager = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);

		ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();

		condition.setCompanyCode(companyCode);

		List<ConsumptionTax> list = manager.get(condition);

		// An empty result leaves the map as it was, including entries from earlier calls.
		if (list == null || list.isEmpty()) {
			return;
		}

		for (ConsumptionTax bean : list) {
			if (taxMap == null) {
				taxMap = new HashMap<String, ConsumptionTax>();
			}

			// The map is keyed by tax code; a duplicate code keeps the last one, and nothing is
			// ever removed.
			taxMap.put(bean.getCode(), bean);
		}
	}

	/**
	 * 税率を取出します
	 * 
	 * @param taxCode
	 * @return 税率
	 */
	protected BigDecimal getTaxRate(String taxCode) {
		// A null map, an empty code or an unknown code returns null instead of throwing.
		if (taxMap == null || Util.isNullOrEmpty(taxCode)) {
			return null;

		}

		// An unknown tax code returns null.
		if (!taxMap.containsKey(taxCode)) {
			return null;

		}

		ConsumptionTax tax = taxMap.get(taxCode);

		// The rate is read from the ConsumptionTax stored under the code.
		return tax.getRate();
	}

	/**
	 * 収支伝票データを取得
	 * 
	 * @return invoiceDao
	 */
	protected SettlementSlipDao getInvoiceDao() {
		// A component is fetched on every call, and getSOABook fetches it twice.
		return (SettlementSlipDao) getComponent(SettlementSlipDao.class);
	}

	/**
	 * SQL作成用（改行なし）
	 */
	protected class VCreator extends SQLCreator {

		/**
		 * コンストラクタ
		 */
		public VCreator() {
			// Setting crlf to a single space keeps the SQL that SQLCreator builds on one line.
			crlf = " ";

		}

	}
}
