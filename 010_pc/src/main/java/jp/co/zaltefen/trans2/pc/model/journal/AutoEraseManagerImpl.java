/*
 * Lists, posts and flags automatic erasing ("消込") between two departments, working from journal
 * lines in PC_SWK_DTL and stored balances in PC_KRZ_ZAN. The get, getReport and checkSlip methods
 * read the erase category and derive slip numbers through getSlipNo before any SQL is built,
 * because the queries recognise earlier erase slips only by those numbers. getSearchAutoEraseSql
 * assembles one large statement, either per journal line or per summed balance group, and mapping
 * turns each row into an AutomaticErasingData. entry builds an erase slip from such rows through
 * reflectSlip and hands it to PcSlipManager, and updateKesiKbn writes the erased flag back to the
 * source lines. Every line the code generates carries SWK_KSN_KBN 1, so the candidate queries,
 * which read only SWK_KSN_KBN 0, never list them, while the EXISTS and NOT EXISTS checks look for
 * them. The isPCBalanceTransferred setting changes how earlier erase slips are counted.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.excel.AutomaticErasingExcel;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;

/**
 * Holds no mutable state apart from isPCBalanceTransferred. That flag is read from server
 * configuration by the field initializer, once for each instance. getSearchAutoEraseSql uses it in
 * two places. In the line-level query it decides whether earlier detail-erase lines hide a source
 * line when they are dated on any day other than the target date, or only when they are dated
 * after it. In the balance-level queries it decides whether balance-erase lines from earlier
 * months are added into the balance.
 */
public class AutoEraseManagerImpl extends ManagerBase implements AutoEraseManager {

	/** PC残高振替済みフラグ(設定ファイル) */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

	/**
	 * 消込カテゴリ情報の取得
	 * 
	 * @return 消込カテゴリ情報
	 * @throws TException
	 */
	@Override
	protected List<PcCategory> getPcCategory() throws TException {

		// The category manager comes from the component container and is searched for the session
		// company's erase category (Category.ERASE). Each caller in this class uses only element 0
		// of the result, so when several categories match, the first one the manager returns
		// decides the slip numbering and the remarks code.
		PcCategoryManager categoryManager = (PcCategoryManager) getComponent(PcCategoryManager.class);

		PcCategorySearchCondition ccon = new PcCategorySearchCondition();
		ccon.setCompanyCode(getCompanyCode());
		ccon.setCategory(Category.ERASE);

		List<PcCategory> categoryList = categoryManager.get(ccon);

		// An empty result raises a TException with fixed message codes. Because of this check, the
		// get(0) calls in get, entry, getReport and checkSlip never run against an empty list.
		if (categoryList.isEmpty()) {
			throw new TException("I00346", new Object[] { "C00219" });
		}

		return categoryList;
	}

	/**
	 * 自動消込情報の取得
	 */
	@Override
	public List<AutomaticErasingData> get(AutoEraseGetterCondition condition) throws TException {

		// The connection is obtained before the try block, so it exists when the finally block
		// closes it. That close runs on success and on every exception path.
		Connection conn = DBUtil.getConnection();

		List<AutomaticErasingData> list = new ArrayList<AutomaticErasingData>();

		try {

			String comp1 = condition.getCompCode1();
			String comp2 = condition.getCompCode2();
			CurrencyType currencyType = condition.getCurrencyType();
			AccountBook accountBook = condition.getAccountBook();

			// The first erase category is combined with the department pair, account book and
			// currency type to derive the slip numbers that tie earlier erase slips to this
			// search.
			PcCategory pcCategory = getPcCategory().get(0);

			// 消込残高行の生成用(本体残高部門用)
			String offsetStasus = "1";
			// getSlipNo is called twice with the same arguments except the offset status. Status
			// "1" yields slipNoZan, the number the query matches against balance-level erase
			// lines. Status "0" yields slipNoDtl, the number matched against detail erase lines.
			// Both numbers are needed: without either one, already erased lines or groups would
			// reappear in the result.
			String slipNoZan = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);

			// 消込明細行の生成用(明細残高部門用)
			offsetStasus = "0";
			String slipNoDtl = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);

			// isExcel false makes the SQL keep only the requested debit/credit side and sort by
			// the user's sort codes through getSQLOrderBy.
			SQLCreator sql = getSearchAutoEraseSql(condition, slipNoZan, slipNoDtl, false);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Rows are mapped one by one in query order, so the list keeps the ORDER BY the SQL
			// ends with.
			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any exception is wrapped in a new TException, including a TException raised by
			// getPcCategory because the catch is on Exception. Callers therefore receive the
			// original error only as the cause.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 消込データ作成登録
	 */
	@Override
	public void entry(PcJournalCondition condition, List<AutomaticErasingData> list) throws TException {

		// The condition's company code goes only into the slip's individual company code. The
		// slip's own company code, which reflectSlip later uses for the fiscal calendar and the
		// auto-journal items, comes from getCompanyCode().
		String companyCode = condition.getCompanyCode();
		Date slipDate = condition.getDate();
		String comp1 = condition.getCompCode1();
		String comp2 = condition.getCompCode2();
		CurrencyType currencyType = condition.getCurrencyType();
		AccountBook accountBook = condition.getAccountBook();

		PcCategory pcCategory = getPcCategory().get(0);
		// The condition's offset status selects which of the two slip numbers this slip is posted
		// under. It goes through BooleanUtil.toString to getSlipNo, the same routine get uses to
		// derive the numbers its queries match, so a posted slip is found again by later searches.
		String offsetStasus = BooleanUtil.toString(condition.getOffsetStatus());

		PcSlip slip = new PcSlip();
		String slipNo = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);
		// The header must be complete before reflectSlip runs, because reflectSlip reads company
		// code, slip date and slip number back from the slip and stamps them on every detail.
		// Setting these fields afterwards would leave the details with null keys.
		slip.setCompanyCode(getCompanyCode());
		slip.setSlipDate(slipDate);
		slip.setSlipNo(slipNo);
		slip.setRemarksCode(pcCategory.getCode());
		slip.setCategory(pcCategory.getCategory());
		slip.setAccountBook(accountBook);
		slip.setCategory(pcCategory.getCategory());
		slip.setRemarksCode(pcCategory.getCode());
		slip.setIndividualCompanyCode(companyCode);

		// User and program codes are set on the header here. reflectSlip separately sets the same
		// codes on each detail.
		slip.getHeader().setUSR_ID(getUserCode());
		slip.getHeader().setPRG_ID(getProgramCode());

		// Appends one detail for each list element, plus one balancing line when the debit and
		// credit totals differ.
		reflectSlip(list, slip);

		// Book number and adjustment division are set here on every detail, including any
		// balancing line, because reflectSlip never sets them. This loop has to run after
		// reflectSlip; before it, the slip has no details to stamp.
		for (SWK_DTL detail : slip.getDetails()) {
			detail.setSWK_BOOK_NO(currencyType.value);
			detail.setSWK_ADJ_KBN(accountBook.value);
		}

		// The slip manager persists header and details together. With an empty list, reflectSlip
		// adds no details and the slip goes out with a header only.
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

		manager.entry(slip);
	}

	/**
	 * 伝票明細生成
	 * 
	 * @param debitList
	 * @param slip
	 * @throws TException
	 */
	protected void reflectSlip(List<AutomaticErasingData> debitList, PcSlip slip) throws TException {

		// Reads the header values entry set earlier. The same company code, date and slip number
		// are copied onto every detail, including the balancing line.
		String companyCode = slip.getCompanyCode();
		Date slipDate = slip.getSlipDate();
		String slipNumber = slip.getSlipNo();

		// Fiscal year and month are derived from the slip date with the slip company's fiscal
		// calendar, once before the loop, and are written to every detail.
		int fiscalYear = BizUtil.getFiscalYear(slipDate, companyCode);
		int fiscalMonth = BizUtil.getFiscalMonth(slipDate, companyCode);

		// Loss and gain auto-journal items are fetched once, up front. They are used only when the
		// totals differ and a balancing line has to be booked.
		AutoJournalItemManager ajm = (AutoJournalItemManager) getComponent(AutoJournalItemManager.class);

		// 損金科目
		AutoJournalItem lossItem = ajm.get(companyCode, AutoJournalItemAccount.LOSS);
		// 益金科目
		AutoJournalItem gainItem = ajm.get(companyCode, AutoJournalItemAccount.PROFIT);

		// Running totals of the debit-side and credit-side amounts. Once every bean has been
		// added, they decide whether a balancing line is needed, on which side, and for how much.
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;

		for (AutomaticErasingData bean : debitList) {

			// One new detail is created for each input row; rows are not merged, even when two of
			// them share an item or a customer.
			PC_SWK_DTL detail = new PC_SWK_DTL();

			detail.setKAI_CODE(companyCode);
			detail.setSWK_DEN_DATE(slipDate);
			detail.setSWK_DEN_NO(slipNumber);
			detail.setSWK_NENDO(fiscalYear);
			detail.setSWK_TUKIDO(fiscalMonth);

			// The side comes from the bean's Dc, and the item codes from its consolidated item,
			// sub-item and breakdown item. SWK_IN_KIN receives BaseAmount and SWK_KIN receives
			// BalanceAmount, the same pair the search queries read back under those aliases.
			detail.setSWK_DC_KBN(bean.getDc().value);
			detail.setSWK_KMK_CODE(bean.getConsItemCode());
			detail.setSWK_HKM_CODE(bean.getConsSubItemCode());
			detail.setSWK_UKM_CODE(bean.getConsBdItemCode());

			detail.setSWK_DEP_CODE(bean.getCompanyCode());
			detail.setSWK_CUR_CODE(bean.getCurrencyCode());
			detail.setSWK_IN_KIN(bean.getBaseAmount());
			detail.setSWK_KIN(bean.getBalanceAmount());
			detail.setSWK_TRI_CODE(bean.getCustomerCode());

			detail.setSWK_KNR_CODE_1(bean.getSegment1Code());
			detail.setSWK_KNR_CODE_2(bean.getSegment2Code());
			detail.setSWK_KNR_CODE_3(bean.getSegment3Code());

			// SWK_KSN_KBN 1 marks the line as a generated erase line. The candidate queries read
			// only lines with SWK_KSN_KBN 0, while the NOT EXISTS and EXISTS checks look for
			// SWK_KSN_KBN 1. This value therefore keeps new erase lines out of the candidate list
			// and lets later searches detect them.
			detail.setSWK_UPD_KBN(1);
			detail.setSWK_KSN_KBN(1);

			detail.setUSR_ID(getUserCode());
			detail.setPRG_ID(getProgramCode());

			// SWK_KAI_CODE takes the row's department code. The balance-level checks compare
			// SWK_KAI_CODE with the CompanyCode of each summed group.
			detail.setSWK_KAI_CODE(bean.getCompanyCode());
			detail.setSWK_DEP_CODE(bean.getCompanyCode());

			// The source line's slip number and posting line number are recorded on the erase
			// line. The line-level query's second NOT EXISTS matches SWK_KESI_DEN_NO against DenNo
			// and SWK_KESI_GYO_NO against KeijoGyoNo, so these values are what hide the source
			// line once this slip exists.
			detail.setSWK_KESI_DEN_NO(bean.getDenNo());
			detail.setSWK_KESI_GYO_NO(bean.getKeijoGyoNo());

			slip.addDetail(detail);

			// The totals are read from the finished detail's debit and credit key amounts after
			// addDetail. Each bean therefore counts on whichever side that detail reports, as set
			// by its Dc.
			debit = debit.add(detail.getDebitKeyAmount());
			credit = credit.add(detail.getCreditKeyAmount());
		}

		// A balancing line is added only when the totals differ. Equal totals add nothing, and so
		// does an empty list, where both totals stay zero.
		if (debit.compareTo(credit) != 0) {
			PC_SWK_DTL detail = new PC_SWK_DTL();

			detail.setKAI_CODE(companyCode);
			detail.setSWK_DEN_DATE(slipDate);
			detail.setSWK_DEN_NO(slipNumber);
			detail.setSWK_NENDO(fiscalYear);
			detail.setSWK_TUKIDO(fiscalMonth);

			// Example: debit 1,000 and credit 1,200 make compareTo return -1, so the line goes to
			// side 0 with amount 200. Debit 1,500 and credit 1,200 give side 1 with amount 300;
			// equality was already excluded above.
			detail.setSWK_DC_KBN(debit.compareTo(credit) == -1 ? 0 : 1);
			PcItem item = null;
			// The account comes from the loss entry when the new detail reports isDR, otherwise
			// from the gain entry. When the chosen entry carries no item, the item, sub-item and
			// breakdown codes stay unset.
			if (detail.isDR()) {
				item = lossItem.getItem();
			} else {
				item = gainItem.getItem();
			}
			if (item != null) {
				detail.setSWK_KMK_CODE(item.getCode());
				detail.setSWK_HKM_CODE(item.getSubItemCode());
				detail.setSWK_UKM_CODE(item.getDetailItemCode());
			}

			// The difference line is booked to the slip company itself, and customer and segment
			// codes are set to null, so it belongs to no counterpart and no segment.
			detail.setSWK_DEP_CODE(companyCode);
			detail.setSWK_KIN(debit.subtract(credit).abs());
			detail.setSWK_TRI_CODE(null);

			detail.setSWK_KNR_CODE_1(null);
			detail.setSWK_KNR_CODE_2(null);
			detail.setSWK_KNR_CODE_3(null);

			detail.setSWK_UPD_KBN(1);
			detail.setSWK_KSN_KBN(1);

			detail.setUSR_ID(getUserCode());
			detail.setPRG_ID(getProgramCode());

			detail.setSWK_KAI_CODE(companyCode);
			// The difference is booked in the company's key currency at rate 1, so SWK_IN_KIN and
			// SWK_KIN both hold the same absolute difference computed above.
			detail.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());// デフォルト基軸通貨
			detail.setSWK_CUR_RATE(BigDecimal.ONE);
			detail.setSWK_IN_KIN(debit.subtract(credit).abs());

			slip.addDetail(detail);
		}
	}

	/**
	 * マッピング
	 * 
	 * @param rs
	 * @return マッピング後データ
	 * @throws Exception
	 */
	protected AutomaticErasingData mapping(ResultSet rs) throws Exception {

		// Every column label read here is an alias that every branch of getSearchAutoEraseSql
		// selects. Renaming an alias in any SQL branch breaks this mapping for the rows that
		// branch returns.
		AutomaticErasingData detail = new AutomaticErasingData();

		detail.setCompanyCode(rs.getString("CompanyCode"));
		detail.setCompanyName(rs.getString("CompanyName"));
		detail.setCustomerCode(rs.getString("CustomerCode"));
		detail.setCustomerName(rs.getString("CustomerName"));
		detail.setDenDate(rs.getDate("DenDate"));
		detail.setDenNo(rs.getString("DenNo"));
		// For SQL NULL, JDBC getInt returns 0 and getDate, getString and getBigDecimal return
		// null. Balance-level rows, which select NULL for GyoNo, DenDate, DenNo, Rate and
		// KeijoGyoNo, therefore come back with line number 0 and null values for the others.
		detail.setGyoNo(rs.getInt("GyoNo"));
		detail.setGyoTek(rs.getString("GyoTek"));
		detail.setKeijoGyoNo(rs.getString("KeijoGyoNo"));
		detail.setPlaceCompanyCode(rs.getString("PlaceCompanyCode"));
		detail.setPlaceCompanyName(rs.getString("PlaceCompanyName"));
		detail.setConsItemCode(rs.getString("ConsItemCode"));
		detail.setConsItemName(rs.getString("ConsItemName"));
		detail.setConsSubItemCode(rs.getString("ConsSubItemCode"));
		detail.setConsSubItemName(rs.getString("ConsSubItemName"));
		detail.setConsBdItemCode(rs.getString("ConsBdItemCode"));
		detail.setConsBdItemName(rs.getString("ConsBdItemName"));
		detail.setSegment1Code(rs.getString("Segment1Code"));
		detail.setSegment1Name(rs.getString("Segment1Name"));
		detail.setSegment2Code(rs.getString("Segment2Code"));
		detail.setSegment2Name(rs.getString("Segment2Name"));
		detail.setSegment3Code(rs.getString("Segment3Code"));
		detail.setSegment3Name(rs.getString("Segment3Name"));
		detail.setCurrencyCode(rs.getString("CurrencyCode"));
		detail.setRate(rs.getBigDecimal("Rate"));
		detail.setBaseAmount(rs.getBigDecimal("BaseAmount"));
		detail.setBalanceAmount(rs.getBigDecimal("BalanceAmount"));
		detail.setCurDecKeta(rs.getString("CurDecKeta"));
		// Integer codes are converted into the domain types. Balance-level rows always supply
		// AdjKbn 0, and KesiKbn 0 from the unerased part or 1 from the erased part, so their
		// erased flag reflects which part produced them.
		detail.setAccountBook(AccountBook.get(rs.getInt("AdjKbn")));
		detail.setCurrencyType(CurrencyType.get(rs.getInt("BookNo")));
		detail.setErased(BooleanUtil.toBoolean(rs.getInt("KesiKbn")));
		detail.setDc(Dc.getDc(rs.getInt("Dc")));
		return detail;
	}

	/**
	 * 自動消込データSQL
	 * 
	 * @param condition
	 * @param slipNoZan
	 * @param slipNoDtl
	 * @param isExcel エクセル出力用か
	 * @return SQL
	 */
	protected SQLCreator getSearchAutoEraseSql(AutoEraseGetterCondition condition, String slipNoZan, String slipNoDtl,
		boolean isExcel) {

		// kisyu is the first day of the fiscal year that contains the condition date, built from
		// the fiscal year, the company's initial month and day 1. Profit-and-loss lines and
		// generated detail-erase lines are read only from this date onward.
		Date kisyu = DateUtil.getDate(BizUtil.getFiscalYear(condition.getDate(), condition.getCompanyCode()), BizUtil
			.getInitialMonth(condition.getCompanyCode()), 1);
		// tukido is the fiscal month as a decimal string. It is concatenated rather than bound
		// because it forms part of a column name: fiscal month 3 reads KRZ_ZAN_G_3 and KRZ_ZAN_3.
		String tukido = Integer.toString(BizUtil.getFiscalMonth(condition.getDate(), condition.getCompanyCode()));
		// nendo is bound as the fiscal year of the balance rows, so only PC_KRZ_ZAN rows of the
		// fiscal year containing the condition date count.
		int nendo = BizUtil.getFiscalYear(condition.getDate(), condition.getCompanyCode());
		// lastDate is the date getLastDate gives for the condition date. It is the date the
		// existence checks expect on generated erase lines, and the upper bound for generated
		// lines counted into balances.
		Date lastDate = DateUtil.getLastDate(condition.date);

		SQLCreator sql = new SQLCreator();

		// Two query shapes are built. With detail erasing, each row is one source journal line.
		// Otherwise each row is a summed balance group, with an unerased part and an erased part
		// chosen by hasNotErase and hasEraseFinish.
		if (condition.hasDetailErase) {
			// The outer SELECT re-projects the derived table d1, so the NOT EXISTS filters and the
			// ORDER BY can use its aliases whichever union part a row came from.
			sql.add(" SELECT ");
			sql.add(" 	 d1.CompanyCode ");
			sql.add(" 	,d1.CompanyName ");
			sql.add(" 	,d1.CustomerCode ");
			sql.add(" 	,d1.CustomerName ");
			sql.add(" 	,d1.DenDate ");
			sql.add(" 	,d1.DenNo ");
			sql.add(" 	,d1.GyoNo ");
			sql.add(" 	,d1.GyoTek ");
			sql.add(" 	,d1.PlaceCompanyCode ");
			sql.add(" 	,d1.PlaceCompanyName ");
			sql.add(" 	,d1.ConsItemCode ");
			sql.add(" 	,d1.ConsItemName ");
			sql.add(" 	,d1.ConsSubItemCode ");
			sql.add(" 	,d1.ConsSubItemName ");
			sql.add(" 	,d1.ConsBdItemCode ");
			sql.add(" 	,d1.ConsBdItemName ");
			sql.add(" 	,d1.Segment1Code ");
			sql.add(" 	,d1.Segment1Name ");
			sql.add(" 	,d1.Segment2Code ");
			sql.add(" 	,d1.Segment2Name ");
			sql.add(" 	,d1.Segment3Code ");
			sql.add(" 	,d1.Segment3Name ");
			sql.add(" 	,d1.CurrencyCode ");
			sql.add("   ,d1.Rate ");
			sql.add(" 	,d1.BaseAmount");
			sql.add(" 	,d1.BalanceAmount");
			sql.add(" 	,d1.KeijoGyoNo");
			sql.add(" 	,d1.CurDecKeta ");
			sql.add(" 	,d1.BookNo ");
			sql.add(" 	,d1.AdjKbn ");
			sql.add(" 	,d1.KesiKbn ");
			sql.add(" 	,d1.Dc ");
			sql.add(" FROM (");
			// First union part: balance-sheet lines (KMK_SHU 0) dated on or before the condition
			// date, with no fiscal-year lower bound.
			sql.add(" SELECT ");
			sql.add(" 	 SWK.SWK_DEP_CODE 	CompanyCode ");
			sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
			sql.add(" 	,SWK.SWK_TRI_CODE 	CustomerCode ");
			sql.add(" 	,TRI.TRI_NAME   	CustomerName ");
			sql.add(" 	,SWK.SWK_DEN_DATE 	DenDate ");
			sql.add(" 	,SWK.SWK_DEN_NO 	DenNo ");
			sql.add(" 	,SWK.SWK_GYO_NO 	GyoNo ");
			sql.add(" 	,SWK.SWK_GYO_TEK 	GyoTek ");
			sql.add(" 	,BMN.DEP_CODE   	PlaceCompanyCode ");
			sql.add(" 	,BMN.DEP_NAME_S   	PlaceCompanyName ");
			sql.add(" 	,SWK.SWK_KMK_CODE 	ConsItemCode ");
			sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
			sql.add(" 	,SWK.SWK_HKM_CODE 	ConsSubItemCode ");
			sql.add(" 	,HKM.HKM_NAME_S   	ConsSubItemName ");
			sql.add(" 	,SWK.SWK_UKM_CODE 	ConsBdItemCode ");
			sql.add(" 	,UKM.UKM_NAME_S   	ConsBdItemName ");
			sql.add(" 	,SWK.SWK_KNR_CODE_1 Segment1Code ");
			sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
			sql.add(" 	,SWK.SWK_KNR_CODE_2 Segment2Code ");
			sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
			sql.add(" 	,SWK.SWK_KNR_CODE_3 Segment3Code ");
			sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
			sql.add(" 	,SWK.SWK_CUR_CODE 	CurrencyCode ");
			sql.add("   ,SWK.SWK_CUR_RATE 	Rate ");
			sql.add(" 	,SWK.SWK_IN_KIN 	BaseAmount");
			sql.add(" 	,SWK.SWK_KIN 		BalanceAmount");
			sql.add(" 	,SWK.SWK_KEIJO_GYO_NO  KeijoGyoNo");
			sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
			sql.add(" 	,SWK.SWK_BOOK_NO 	BookNo ");
			sql.add(" 	,SWK.SWK_ADJ_KBN 	AdjKbn ");
			sql.add(" 	,SWK.SWK_KESI_KBN 	KesiKbn ");
			sql.add(" 	,SWK.SWK_DC_KBN 	Dc ");
			sql.add(" FROM ");
			// PC_BMN_MST is joined twice. BMN is the counterpart department and supplies
			// PlaceCompanyCode; KAI is the line's own department and supplies CompanyName.
			// Sub-item, breakdown, customer, segment and currency names are left-joined, so a
			// missing master row gives a null name instead of dropping the line.
			sql.add(" 	 PC_BMN_MST BMN ");
			sql.add(" 	,PC_BMN_MST KAI ");
			sql.add(" 	,PC_SWK_DTL SWK ");
			sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE ");
			sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON SWK.KAI_CODE = HKM.KAI_CODE AND SWK.SWK_KMK_CODE = HKM.KMK_CODE ");
			sql.add(" 	                        AND SWK.SWK_HKM_CODE = HKM.HKM_CODE ");
			sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON SWK.KAI_CODE = UKM.KAI_CODE AND SWK.SWK_KMK_CODE = UKM.KMK_CODE ");
			sql.add(" 	                        AND SWK.SWK_HKM_CODE = UKM.HKM_CODE ");
			sql.add(" 	                        AND SWK.SWK_UKM_CODE = UKM.UKM_CODE ");
			sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON SWK.KAI_CODE = TRI.KAI_CODE AND SWK.SWK_TRI_CODE = TRI.TRI_CODE ");
			sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON SWK.KAI_CODE = SET1.KAI_CODE AND SWK.SWK_KNR_CODE_1 = SET1.KNR_CODE_1 ");
			sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON SWK.KAI_CODE = SET2.KAI_CODE AND SWK.SWK_KNR_CODE_2 = SET2.KNR_CODE_2 ");
			sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON SWK.KAI_CODE = SET3.KAI_CODE AND SWK.SWK_KNR_CODE_3 = SET3.KNR_CODE_3 ");
			sql.add(" 	LEFT JOIN CUR_MST CUR ON SWK.KAI_CODE = CUR.KAI_CODE AND SWK.SWK_CUR_CODE = CUR.CUR_CODE ");
			// ZAN sums the stored balance for fiscal month tukido per key: department, item,
			// sub-item, breakdown item, customer, three segments and currency, restricted to the
			// two departments in fiscal year nendo. HAVING drops groups whose sum is zero. Because
			// the outer WHERE tests SWK columns, ZAN rows without a matching line are discarded,
			// so only lines whose group still carries a nonzero balance survive.
			sql.add(" 	RIGHT JOIN ( SELECT ");
			sql.add("			KAI_CODE,KRZ_DEP_CODE,KRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_TRI_CODE,");
			sql.add("			KRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3,KRZ_CUR_CODE,SUM(KRZ_ZAN_G_" + tukido
				+ ") KRZ_ZAN");
			sql.add("		FROM PC_KRZ_ZAN" + "	WHERE KAI_CODE = ? ", condition.getCompanyCode());
			sql.add("		AND   KRZ_NENDO = ? ", nendo);
			sql.add("		AND   KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                              ,?)", condition.getCompCode2());
			// AccountBook.BOTH applies no adjustment-division filter. Any other book keeps
			// division 0 plus the chosen division. Here the value is concatenated into the text;
			// the later outer filter binds it.
			if (AccountBook.BOTH != condition.getAccountBook()) {
				sql.add("		AND KRZ_ADJ_KBN IN (0," + condition.getAccountBook().value + ")");
			}
			// A currency type, when present, restricts the balances to that book number. Without
			// one, every book number is summed into the same group.
			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" 		AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
			}
			sql.add("		GROUP BY KAI_CODE,KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE, ");
			sql.add("			KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_CUR_CODE ");
			sql.add("		HAVING SUM(KRZ_ZAN_G_" + tukido + ") <> 0 ");
			sql.add("	) ZAN ON SWK.KAI_CODE   = ZAN.KAI_CODE");
			sql.add(" 		AND SWK.SWK_DEP_CODE   = ZAN.KRZ_DEP_CODE");
			sql.add(" 		AND SWK.SWK_KMK_CODE   = ZAN.KRZ_KMK_CODE");
			// Optional codes are compared through NVL(...,' '), so a null on both sides counts as
			// equal. Department, item and currency are compared directly and must be non-null on
			// both sides to match.
			sql.add(" 		AND NVL(SWK.SWK_TRI_CODE,' ')   = NVL(ZAN.KRZ_TRI_CODE,' ')");
			sql.add(" 		AND SWK.SWK_CUR_CODE   = ZAN.KRZ_CUR_CODE");
			sql.add(" 		AND NVL(SWK.SWK_HKM_CODE,' ')   = NVL(ZAN.KRZ_HKM_CODE,' ')");
			sql.add(" 		AND NVL(SWK.SWK_UKM_CODE,' ')   = NVL(ZAN.KRZ_UKM_CODE,' ')");
			sql.add("		 AND NVL(SWK.SWK_KNR_CODE_1,' ') = NVL(ZAN.KRZ_KNR_CODE_1,' ')");
			sql.add(" 		AND NVL(SWK.SWK_KNR_CODE_2,' ') = NVL(ZAN.KRZ_KNR_CODE_2,' ')");
			sql.add(" 		AND NVL(SWK.SWK_KNR_CODE_3,' ') = NVL(ZAN.KRZ_KNR_CODE_3,' ')");
			// The line must belong to one of the two departments while BMN is the other one, and
			// the line's customer code must equal BMN's PC_TRI_CODE. Example: with departments A
			// and B, a line in A whose customer is B's PC_TRI_CODE qualifies and shows B as
			// PlaceCompanyCode; a line in A with any other customer is skipped.
			sql.add(" WHERE SWK.SWK_DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                            ,?)", condition.getCompCode2());
			sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                      ,?)", condition.getCompCode2());
			sql.add(" AND SWK.SWK_DEP_CODE <> BMN.DEP_CODE ");
			sql.add(" AND SWK.KAI_CODE = BMN.KAI_CODE ");
			sql.add(" AND SWK.SWK_TRI_CODE = BMN.PC_TRI_CODE ");
			// Balance-sheet lines have only an upper date bound, so lines from earlier fiscal
			// years stay listed while their group still carries a balance.
			sql.add(" AND SWK.SWK_DEN_DATE <= ?", condition.getDate());
			sql.add(" AND SWK.KAI_CODE = KAI.KAI_CODE ");
			sql.add(" AND SWK.SWK_DEP_CODE = KAI.DEP_CODE ");
			// Only lines with SWK_KSN_KBN 0 are read, which excludes every line reflectSlip
			// generates. Slip number 'BALANCE' is also excluded, and the line remark must be
			// non-null.
			sql.add(" AND SWK.SWK_KSN_KBN = 0 "); // 計上
			sql.add(" AND SWK.SWK_DEN_NO <> 'BALANCE' "); // 残高決算仕訳以外
			sql.add(" AND SWK.SWK_GYO_TEK IS NOT NULL ");
			// Only item-master rows with KESI_KBN 0 and SUM_KBN 0 qualify. KMK_SHU splits the
			// union: 0 in this part, 1 in the second. Because these conditions test KMK columns,
			// the left join to KMK behaves like an inner join.
			sql.add(" AND KMK.KESI_KBN = 0 ");
			sql.add(" AND KMK.SUM_KBN  = 0 ");
			sql.add(" AND KMK.KMK_SHU  = 0 "); // 貸借対象

			// The screen search is restricted to the requested side. The Excel export leaves both
			// sides in the same result.
			if (!isExcel) {
				sql.add(" AND swk.SWK_DC_KBN   = ?", condition.getDc().value);
			}

			sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND KMK.KMK_CODE = SWK.SWK_KMK_CODE ");

			// An empty or null item code leaves every item in; the segment filters below follow
			// the same rule.
			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql.add(" AND SWK.SWK_KMK_CODE = ?", condition.getItemCode());
			}

			if (AccountBook.BOTH != condition.getAccountBook()) {
				sql.add(" AND SWK_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
			}

			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" AND SWK_BOOK_NO = ?", condition.getCurrencyType().value);
			}

			if (!Util.isNullOrEmpty(condition.getSegment1())) {
				sql.add(" AND SWK_KNR_CODE_1 = ?", condition.getSegment1());
			}

			if (!Util.isNullOrEmpty(condition.getSegment2())) {
				sql.add(" AND SWK_KNR_CODE_2 = ?", condition.getSegment2());
			}

			if (!Util.isNullOrEmpty(condition.getSegment3())) {
				sql.add(" AND SWK_KNR_CODE_3 = ?", condition.getSegment3());
			}

			// The three branches cover the flag combinations. Only unerased gives SWK_KESI_KBN 0,
			// only erased gives 1, and both give 0 or 1. With neither flag set, no erased-flag
			// filter is added.
			if (condition.hasNotErase() && !condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN = 0 ");
			}
			if (!condition.hasNotErase() && condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN = 1 ");
			}
			if (condition.hasNotErase() && condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN IN ( 0 , 1 ) ");
			}

			// Second union part, identical to the first except that it reads profit-and-loss items
			// (KMK_SHU 1) and adds a lower date bound.
			sql.add(" UNION ALL SELECT ");
			sql.add(" 	 SWK.SWK_DEP_CODE 	CompanyCode ");
			sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
			sql.add(" 	,SWK.SWK_TRI_CODE 	CustomerCode ");
			sql.add(" 	,TRI.TRI_NAME   	CustomerName ");
			sql.add(" 	,SWK.SWK_DEN_DATE 	DenDate ");
			sql.add(" 	,SWK.SWK_DEN_NO 	DenNo ");
			sql.add(" 	,SWK.SWK_GYO_NO 	GyoNo ");
			sql.add(" 	,SWK.SWK_GYO_TEK 	GyoTek ");
			sql.add(" 	,BMN.DEP_CODE   	PlaceCompanyCode ");
			sql.add(" 	,BMN.DEP_NAME_S   	PlaceCompanyName ");
			sql.add(" 	,SWK.SWK_KMK_CODE 	ConsItemCode ");
			sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
			sql.add(" 	,SWK.SWK_HKM_CODE 	ConsSubItemCode ");
			sql.add(" 	,HKM.HKM_NAME_S   	ConsSubItemName ");
			sql.add(" 	,SWK.SWK_UKM_CODE 	ConsBdItemCode ");
			sql.add(" 	,UKM.UKM_NAME_S   	ConsBdItemName ");
			sql.add(" 	,SWK.SWK_KNR_CODE_1 Segment1Code ");
			sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
			sql.add(" 	,SWK.SWK_KNR_CODE_2 Segment2Code ");
			sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
			sql.add(" 	,SWK.SWK_KNR_CODE_3 Segment3Code ");
			sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
			sql.add(" 	,SWK.SWK_CUR_CODE 	CurrencyCode ");
			sql.add("   ,SWK.SWK_CUR_RATE 	Rate ");
			sql.add(" 	,SWK.SWK_IN_KIN 	BaseAmount");
			sql.add(" 	,SWK.SWK_KIN 		BalanceAmount");
			sql.add(" 	,SWK.SWK_KEIJO_GYO_NO  KeijoGyoNo");
			sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
			sql.add(" 	,SWK.SWK_BOOK_NO 	BookNo ");
			sql.add(" 	,SWK.SWK_ADJ_KBN 	AdjKbn ");
			sql.add(" 	,SWK.SWK_KESI_KBN 	KesiKbn ");
			sql.add(" 	,SWK.SWK_DC_KBN 	Dc ");
			sql.add(" FROM ");
			sql.add(" 	 PC_BMN_MST BMN ");
			sql.add(" 	,PC_BMN_MST KAI ");
			sql.add(" 	,PC_SWK_DTL SWK ");
			sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE ");
			sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON SWK.KAI_CODE = HKM.KAI_CODE AND SWK.SWK_KMK_CODE = HKM.KMK_CODE ");
			sql.add(" 	                        AND SWK.SWK_HKM_CODE = HKM.HKM_CODE ");
			sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON SWK.KAI_CODE = UKM.KAI_CODE AND SWK.SWK_KMK_CODE = UKM.KMK_CODE ");
			sql.add(" 	                        AND SWK.SWK_HKM_CODE = UKM.HKM_CODE ");
			sql.add(" 	                        AND SWK.SWK_UKM_CODE = UKM.UKM_CODE ");
			sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON SWK.KAI_CODE = TRI.KAI_CODE AND SWK.SWK_TRI_CODE = TRI.TRI_CODE ");
			sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON SWK.KAI_CODE = SET1.KAI_CODE AND SWK.SWK_KNR_CODE_1 = SET1.KNR_CODE_1 ");
			sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON SWK.KAI_CODE = SET2.KAI_CODE AND SWK.SWK_KNR_CODE_2 = SET2.KNR_CODE_2 ");
			sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON SWK.KAI_CODE = SET3.KAI_CODE AND SWK.SWK_KNR_CODE_3 = SET3.KNR_CODE_3 ");
			sql.add(" 	LEFT JOIN CUR_MST CUR ON SWK.KAI_CODE = CUR.KAI_CODE AND SWK.SWK_CUR_CODE = CUR.CUR_CODE ");
			sql.add(" 	RIGHT JOIN ( SELECT ");
			sql.add("			KAI_CODE,KRZ_DEP_CODE,KRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_TRI_CODE,");
			sql.add("			KRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3,KRZ_CUR_CODE,SUM(KRZ_ZAN_G_" + tukido
				+ ") KRZ_ZAN");
			sql.add("		FROM PC_KRZ_ZAN" + "	WHERE KAI_CODE = ? ", condition.getCompanyCode());
			sql.add("		AND   KRZ_NENDO = ? ", nendo);
			sql.add("		AND   KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                              ,?)", condition.getCompCode2());
			if (AccountBook.BOTH != condition.getAccountBook()) {
				sql.add("		AND KRZ_ADJ_KBN IN (0," + condition.getAccountBook().value + ")");
			}
			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" 		AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
			}
			sql.add("		GROUP BY KAI_CODE,KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE, ");
			sql.add("			KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_CUR_CODE ");
			sql.add("		HAVING SUM(KRZ_ZAN_G_" + tukido + ") <> 0 ");
			sql.add("	) ZAN ON SWK.KAI_CODE   = ZAN.KAI_CODE");
			sql.add(" 		AND SWK.SWK_DEP_CODE   = ZAN.KRZ_DEP_CODE");
			sql.add(" 		AND SWK.SWK_KMK_CODE   = ZAN.KRZ_KMK_CODE");
			sql.add(" 		AND NVL(SWK.SWK_TRI_CODE,' ')   = NVL(ZAN.KRZ_TRI_CODE,' ')");
			sql.add(" 		AND SWK.SWK_CUR_CODE   = ZAN.KRZ_CUR_CODE");
			sql.add(" 		AND NVL(SWK.SWK_HKM_CODE,' ')   = NVL(ZAN.KRZ_HKM_CODE,' ')");
			sql.add(" 		AND NVL(SWK.SWK_UKM_CODE,' ')   = NVL(ZAN.KRZ_UKM_CODE,' ')");
			sql.add("		 AND NVL(SWK.SWK_KNR_CODE_1,' ') = NVL(ZAN.KRZ_KNR_CODE_1,' ')");
			sql.add(" 		AND NVL(SWK.SWK_KNR_CODE_2,' ') = NVL(ZAN.KRZ_KNR_CODE_2,' ')");
			sql.add(" 		AND NVL(SWK.SWK_KNR_CODE_3,' ') = NVL(ZAN.KRZ_KNR_CODE_3,' ')");
			sql.add(" WHERE SWK.SWK_DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                            ,?)", condition.getCompCode2());
			sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
			sql.add("                      ,?)", condition.getCompCode2());
			sql.add(" AND SWK.SWK_DEP_CODE <> BMN.DEP_CODE ");
			sql.add(" AND SWK.KAI_CODE = BMN.KAI_CODE ");
			sql.add(" AND SWK.SWK_TRI_CODE = BMN.PC_TRI_CODE ");
			sql.add(" AND SWK.SWK_DEN_DATE <= ?", condition.getDate());
			sql.add(" AND SWK.KAI_CODE = KAI.KAI_CODE ");
			sql.add(" AND SWK.SWK_DEP_CODE = KAI.DEP_CODE ");
			sql.add(" AND SWK.SWK_KSN_KBN = 0 "); // 計上
			sql.add(" AND SWK.SWK_DEN_NO <> 'BALANCE' "); // 残高決算仕訳以外
			sql.add(" AND SWK.SWK_GYO_TEK IS NOT NULL ");
			sql.add(" AND KMK.KESI_KBN = 0 ");
			sql.add(" AND KMK.SUM_KBN  = 0 ");
			sql.add(" AND KMK.KMK_SHU  = 1 "); // 損益対象
			// Profit-and-loss lines start at kisyu, so only the current fiscal year counts. A line
			// dated the day before the fiscal year's first day is excluded here, whereas the same
			// date on a balance-sheet item is still listed.
			sql.add(" AND SWK.SWK_DEN_DATE >= ? ", kisyu);

			if (!isExcel) {
				sql.add(" AND swk.SWK_DC_KBN   = ?", condition.getDc().value);
			}

			sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND KMK.KMK_CODE = SWK.SWK_KMK_CODE ");

			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql.add(" AND SWK.SWK_KMK_CODE = ?", condition.getItemCode());
			}

			if (AccountBook.BOTH != condition.getAccountBook()) {
				sql.add(" AND SWK_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
			}

			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" AND SWK_BOOK_NO = ?", condition.getCurrencyType().value);
			}

			if (!Util.isNullOrEmpty(condition.getSegment1())) {
				sql.add(" AND SWK_KNR_CODE_1 = ?", condition.getSegment1());
			}

			if (!Util.isNullOrEmpty(condition.getSegment2())) {
				sql.add(" AND SWK_KNR_CODE_2 = ?", condition.getSegment2());
			}

			if (!Util.isNullOrEmpty(condition.getSegment3())) {
				sql.add(" AND SWK_KNR_CODE_3 = ?", condition.getSegment3());
			}

			if (condition.hasNotErase() && !condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN = 0 ");
			}
			if (!condition.hasNotErase() && condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN = 1 ");
			}
			if (condition.hasNotErase() && condition.hasEraseFinish()) {
				sql.add(" AND SWK_KESI_KBN IN ( 0 , 1 ) ");
			}

			sql.add(") d1 ");
			// First filter: drop a line when a generated line (SWK_KSN_KBN 1) under slipNoZan,
			// dated lastDate, has the same company, customer, item, sub-item, breakdown and
			// segments. A group erased at balance level on that date therefore hides all its
			// detail lines. The book number is compared only when a currency type was given.
			sql.add(" WHERE NOT EXISTS (");
			sql.add(" SELECT 1 FROM PC_SWK_DTL");
			// 伝票番号が消込残高行の生成用(本体残高部門用)
			sql.add(" WHERE KAI_CODE = ?", condition.companyCode);
			sql.add(" AND	SWK_DEN_DATE = ?", lastDate);
			sql.add(" AND	SWK_KAI_CODE  = d1.CompanyCode");
			sql.add(" AND	NVL(SWK_TRI_CODE,' ') = NVL(d1.CustomerCode,' ')");
			sql.add(" AND	SWK_KMK_CODE = d1.ConsItemCode");
			sql.add(" AND	NVL(SWK_HKM_CODE,' ') = NVL(d1.ConsSubItemCode,' ')");
			sql.add(" AND	NVL(SWK_UKM_CODE,' ') = NVL(d1.ConsBdItemCode,' ')");
			sql.add(" AND	NVL(SWK_KNR_CODE_1,' ') = NVL(d1.Segment1Code,' ')");
			sql.add(" AND	NVL(SWK_KNR_CODE_2,' ') = NVL(d1.Segment2Code,' ')");
			sql.add(" AND	NVL(SWK_KNR_CODE_3,' ') = NVL(d1.Segment3Code,' ')");

			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" AND	SWK_BOOK_NO = d1.BookNo");
			}

			sql.add(" AND	SWK_ADJ_KBN = ?", condition.getAccountBook().value);
			sql.add(" AND	SWK_KSN_KBN = 1");
			sql.add(" AND	SWK_DEN_NO = ?)", slipNoZan);
			// Second filter: drop a line that some generated line under slipNoDtl references
			// through SWK_KESI_DEN_NO and SWK_KESI_GYO_NO. This is the link reflectSlip writes
			// when it posts a detail erase.
			sql.add(" AND NOT EXISTS (");
			sql.add(" SELECT 1 FROM PC_SWK_DTL");
			// 伝票番号が消込明細行の生成用(明細残高部門用)
			sql.add(" WHERE ");
			sql.add(" 		KAI_CODE = ?", condition.companyCode);
			// The flag changes which earlier detail-erase lines hide a source line. With the flag
			// on, any referencing line not dated lastDate hides it. With the flag off, only one
			// dated after lastDate does. In both cases a referencing line dated exactly lastDate
			// does not hide it, and with the flag off neither does one dated before lastDate.
			if (isPCBalanceTransferred) {
				sql.add(" AND	SWK_DEN_DATE <> ?", lastDate);
			} else {
				sql.add(" AND	SWK_DEN_DATE > ?", lastDate);
			}
			if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
				sql.add(" AND	SWK_BOOK_NO = d1.BookNo");
			}
			sql.add(" AND	SWK_KESI_DEN_NO = d1.DenNo");
			sql.add(" AND	SWK_KESI_GYO_NO = d1.KeijoGyoNo");
			sql.add(" AND	SWK_ADJ_KBN = ?", condition.getAccountBook().value);
			sql.add(" AND	SWK_KSN_KBN = 1");
			sql.add(" AND	SWK_DEN_NO = ?) ", slipNoDtl);
			// The Excel export always uses this fixed order, beginning with CompanyCode. The
			// screen search uses the user's sort codes.
			if (isExcel) {
				sql.add(
					" ORDER BY CompanyCode , DenDate , DenNo , ConsItemCode , ConsSubItemCode , ConsBdItemCode , Segment1Code , Segment2Code , Segment3Code , CurrencyCode ");
			} else {
				sql.add(getSQLOrderBy(condition));
			}

		} else {
			// Unerased part. Each row is one balance group whose sum is neither zero nor already
			// offset on lastDate by a balance-level erase line.
			if (condition.hasNotErase) {
				sql.add(" SELECT ");
				sql.add(" 	 d2.CompanyCode ");
				sql.add(" 	,d2.CompanyName ");
				sql.add(" 	,d2.CustomerCode ");
				sql.add(" 	,d2.CustomerName ");
				sql.add(" 	,d2.DenDate ");
				sql.add(" 	,d2.DenNo ");
				sql.add(" 	,d2.GyoNo ");
				sql.add(" 	,d2.GyoTek ");
				sql.add(" 	,d2.PlaceCompanyCode ");
				sql.add(" 	,d2.PlaceCompanyName ");
				sql.add(" 	,d2.ConsItemCode ");
				sql.add(" 	,d2.ConsItemName ");
				sql.add(" 	,d2.ConsSubItemCode ");
				sql.add(" 	,d2.ConsSubItemName ");
				sql.add(" 	,d2.ConsBdItemCode ");
				sql.add(" 	,d2.ConsBdItemName ");
				sql.add(" 	,d2.Segment1Code ");
				sql.add(" 	,d2.Segment1Name ");
				sql.add(" 	,d2.Segment2Code ");
				sql.add(" 	,d2.Segment2Name ");
				sql.add(" 	,d2.Segment3Code ");
				sql.add(" 	,d2.Segment3Name ");
				sql.add(" 	,d2.CurrencyCode ");
				sql.add("   ,d2.Rate ");
				sql.add(" 	,d2.BaseAmount");
				sql.add(" 	,d2.BalanceAmount");
				sql.add(" 	,d2.KeijoGyoNo");
				sql.add(" 	,d2.CurDecKeta ");
				sql.add(" 	,d2.BookNo ");
				sql.add(" 	,d2.AdjKbn ");
				sql.add(" 	,d2.KesiKbn ");
				sql.add(" 	,d2.Dc ");
				sql.add(" FROM (");
				// Balance-sheet half of the unerased part (KMK_SHU 0).
				sql.add(" SELECT ");
				// Balance rows have no slip, line, rate or posting line number, so those columns
				// are NULL. BaseAmount and BalanceAmount are the sums of the month columns, AdjKbn
				// is fixed at 0 and Dc is the item's normal side DC_KBN.
				sql.add(" 	 KRZ.KRZ_DEP_CODE 	CompanyCode ");
				sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
				sql.add(" 	,KRZ.KRZ_TRI_CODE 	CustomerCode ");
				sql.add(" 	,TRI.TRI_NAME     	CustomerName ");
				sql.add(" 	,NULL				DenDate ");
				sql.add(" 	,NULL				DenNo ");
				sql.add(" 	,NULL			    GyoNo ");
				sql.add(" 	,NULL			    GyoTek ");
				sql.add(" 	,BMN.DEP_CODE       PlaceCompanyCode ");
				sql.add(" 	,BMN.DEP_NAME_S     PlaceCompanyName ");
				sql.add(" 	,KRZ.KRZ_KMK_CODE 	ConsItemCode ");
				sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
				sql.add(" 	,KRZ.KRZ_HKM_CODE 	ConsSubItemCode ");
				sql.add(" 	,HKM.HKM_NAME_S  	ConsSubItemName ");
				sql.add(" 	,KRZ.KRZ_UKM_CODE 	ConsBdItemCode ");
				sql.add(" 	,UKM.UKM_NAME_S  	ConsBdItemName ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1 Segment1Code ");
				sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2 Segment2Code ");
				sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3 Segment3Code ");
				sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
				sql.add(" 	,KRZ.KRZ_CUR_CODE 	CurrencyCode ");
				sql.add("   ,NULL				Rate ");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_G_" + tukido + ")     BaseAmount");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_" + tukido + ")        BalanceAmount");
				sql.add(" 	,NULL				KeijoGyoNo");
				sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	BookNo ");
				sql.add(" 	,0 	AdjKbn ");
				sql.add(" 	,0					KesiKbn ");
				sql.add(" 	,KMK.DC_KBN			Dc ");
				sql.add(" FROM ");
				sql.add(" 	 PC_BMN_MST BMN ");
				sql.add(" 	,PC_BMN_MST KAI ");
				// Stored balances for the fiscal year are unioned with this year's detail-erase
				// lines (slip number slipNoDtl, SWK_KSN_KBN 1, SWK_ADJ_KBN of the chosen book) dated up to
				// lastDate. Each line is signed against the item's normal side: if the item's
				// DC_KBN is 0, a side-0 line of 500 adds 500 and a side-1 line of 500 subtracts
				// 500. The result is a month-end balance that already reflects detail erasures.
				sql.add(" 	,( ");
				sql.add(" 	SELECT ");
				sql.add(" 	     KRZ.KAI_CODE  ");
				sql.add(" 	    ,KRZ.KRZ_NENDO ");
				sql.add(" 		,KRZ.KRZ_DEP_CODE  ");
				sql.add(" 		,KRZ.KRZ_TRI_CODE  ");
				sql.add(" 		,KRZ.KRZ_KMK_CODE  ");
				sql.add(" 		,KRZ.KRZ_HKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_UKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_1  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_2  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,KRZ.KRZ_KSN_KBN ");
				sql.add(" 		,KRZ.KRZ_CUR_CODE  ");
				sql.add(" 		,KRZ.KRZ_ZAN_G_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_ZAN_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_BOOK_NO  ");
				sql.add(" 		,KRZ.KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  ");
				sql.add(" 		 PC_KRZ_ZAN KRZ  ");
				sql.add(" 	WHERE KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" 	UNION ALL ");
				sql.add(" 	SELECT  ");
				sql.add(" 	     SWK.KAI_CODE  ");
				sql.add(" 	    ,SWK.SWK_NENDO KRZ_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE KRZ_DEP_CODE  ");
				sql.add(" 		,SWK.SWK_TRI_CODE KRZ_TRI_CODE  ");
				sql.add(" 		,SWK.SWK_KMK_CODE KRZ_KMK_CODE  ");
				sql.add(" 		,SWK.SWK_HKM_CODE KRZ_HKM_CODE  ");
				sql.add(" 		,SWK.SWK_UKM_CODE KRZ_UKM_CODE  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 KRZ_KNR_CODE_1  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 KRZ_KNR_CODE_2  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,0 KRZ_KSN_KBN ");
				sql.add(" 		,SWK.SWK_CUR_CODE KRZ_CUR_CODE  ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_IN_KIN ELSE -SWK.SWK_IN_KIN END) KRZ_ZAN_G_"
					+ tukido + " ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_KIN ELSE -SWK.SWK_KIN END) KRZ_ZAN_"
					+ tukido + " ");
				sql.add(" 		,SWK.SWK_BOOK_NO KRZ_BOOK_NO  ");
				sql.add(" 		,0 KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  PC_SWK_DTL SWK ");
				sql.add(" 		 LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE  ");
				sql.add(" 	 WHERE  SWK.KAI_CODE = ?", condition.companyCode);
				sql.add("    AND SWK.SWK_DEN_DATE >= ? ", kisyu);
				sql.add(" 	 AND SWK.SWK_DEN_DATE <= ?", lastDate);
				sql.add(" 	 AND SWK.SWK_DEN_NO  = ?", slipNoDtl);
				sql.add(" 	 AND SWK.SWK_KSN_KBN = 1 ");
				sql.add(" 	 AND SWK.SWK_ADJ_KBN = ? ", condition.getAccountBook().value);
				sql.add(" 	 AND SWK.SWK_BOOK_NO = ? ", condition.getCurrencyType().value);
				sql.add(" 	 AND KMK.KMK_SHU = 0 ");
				sql.add(" 	GROUP BY  ");
				sql.add(" 	     SWK.KAI_CODE ");
				sql.add(" 	    ,SWK.SWK_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE ");
				sql.add(" 		,SWK.SWK_TRI_CODE ");
				sql.add(" 		,SWK.SWK_KMK_CODE ");
				sql.add(" 		,SWK.SWK_HKM_CODE ");
				sql.add(" 		,SWK.SWK_UKM_CODE ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 ");
				sql.add(" 		,SWK.SWK_CUR_CODE ");
				sql.add(" 		,SWK.SWK_BOOK_NO ");
				// With the flag on, getPcKrzZanAddCondition adds one more union part. It
				// contributes balance-level erase lines under slipNoZan dated up to the end of the
				// month before lastDate, signed the same way as the detail lines, so erasures
				// booked in earlier months also reduce the balance. With the flag off, only stored
				// balances and detail-erase lines count.
				if (isPCBalanceTransferred) {
					sql.add(getPcKrzZanAddCondition(condition, slipNoZan, kisyu, lastDate, false));
				}
				sql.add(" 	) KRZ ");
				// Master joins are applied after the union, so stored balances and generated lines
				// of the same key receive the same names and group together.
				sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON KRZ.KAI_CODE = KMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = KMK.KMK_CODE ");
				sql.add(" 	LEFT JOIN KMK_MST  GLKMK ON KRZ.KAI_CODE = GLKMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = GLKMK.KMK_CODE AND GLKMK.KESI_KBN = 1");
				sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON KRZ.KAI_CODE = HKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = HKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = HKM.HKM_CODE ");
				sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON KRZ.KAI_CODE = UKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = UKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = UKM.HKM_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_UKM_CODE = UKM.UKM_CODE ");
				sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON KRZ.KAI_CODE = TRI.KAI_CODE AND KRZ.KRZ_TRI_CODE = TRI.TRI_CODE ");
				sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON KRZ.KAI_CODE = SET1.KAI_CODE AND KRZ.KRZ_KNR_CODE_1 = SET1.KNR_CODE_1 ");
				sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON KRZ.KAI_CODE = SET2.KAI_CODE AND KRZ.KRZ_KNR_CODE_2 = SET2.KNR_CODE_2 ");
				sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON KRZ.KAI_CODE = SET3.KAI_CODE AND KRZ.KRZ_KNR_CODE_3 = SET3.KNR_CODE_3 ");
				sql.add(" 	LEFT JOIN CUR_MST CUR ON KRZ.KAI_CODE = CUR.KAI_CODE AND KRZ.KRZ_CUR_CODE = CUR.CUR_CODE ");
				// The outer filters repeat the department pairing used in the line-level query. A
				// balance group qualifies when it sits in one of the two departments and its
				// customer is the other department's PC_TRI_CODE.
				sql.add(" WHERE KRZ.KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                            ,?)", condition.getCompCode2());
				sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                      ,?)", condition.getCompCode2());
				sql.add(" AND KRZ.KRZ_DEP_CODE <> BMN.DEP_CODE ");
				sql.add(" AND KRZ.KAI_CODE = BMN.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_TRI_CODE = BMN.PC_TRI_CODE ");
				sql.add(" AND KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" AND KRZ.KAI_CODE = KAI.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_DEP_CODE = KAI.DEP_CODE ");
				// The generated union parts select a literal 0 for KRZ_KSN_KBN and KRZ_ADJ_KBN, so
				// this filter and the adjustment-division filter below never exclude them. Only
				// PC_KRZ_ZAN rows are actually tested.
				sql.add(" AND KRZ.KRZ_KSN_KBN = 0 "); // 計上
				sql.add(" AND KMK.KESI_KBN = 0 ");
				sql.add(" AND KMK.SUM_KBN  = 0 ");
				sql.add(" AND KMK.KMK_SHU  = 0 "); // 貸借対象

				// Here the side filter compares the item's normal side DC_KBN, not the side of a
				// line, so a whole balance group is kept or dropped together.
				if (!isExcel) {
					sql.add(" AND KMK.DC_KBN   = ?", condition.getDc().value);
				}

				sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
				sql.add(" AND KMK.KMK_CODE = KRZ.KRZ_KMK_CODE ");

				if (!Util.isNullOrEmpty(condition.getItemCode())) {
					sql.add(" AND KRZ.KRZ_KMK_CODE = ?", condition.getItemCode());
				}

				if (AccountBook.BOTH != condition.getAccountBook()) {
					sql.add(" AND KRZ_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
				}

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
				}

				if (!Util.isNullOrEmpty(condition.getSegment1())) {
					sql.add(" AND KRZ_KNR_CODE_1 = ?", condition.getSegment1());
				}

				if (!Util.isNullOrEmpty(condition.getSegment2())) {
					sql.add(" AND KRZ_KNR_CODE_2 = ?", condition.getSegment2());
				}

				if (!Util.isNullOrEmpty(condition.getSegment3())) {
					sql.add(" AND KRZ_KNR_CODE_3 = ?", condition.getSegment3());
				}
				// Grouping by every non-summed column collapses stored balance rows and generated
				// erase rows of one key into a single output row.
				sql.add(" GROUP BY");
				sql.add(" 	 KRZ.KRZ_DEP_CODE	");
				sql.add(" 	,KAI.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_TRI_CODE	");
				sql.add(" 	,TRI.TRI_NAME	");
				sql.add(" 	,BMN.DEP_CODE	");
				sql.add(" 	,BMN.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KMK_CODE	");
				sql.add(" 	,KMK.KMK_NAME_S	");
				sql.add(" 	,KRZ.KRZ_HKM_CODE	");
				sql.add(" 	,HKM.HKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_UKM_CODE	");
				sql.add(" 	,UKM.UKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1	");
				sql.add(" 	,SET1.KNR_NAME_S_1	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2	");
				sql.add(" 	,SET2.KNR_NAME_S_2	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3	");
				sql.add(" 	,SET3.KNR_NAME_S_3	");
				sql.add(" 	,KRZ.KRZ_CUR_CODE	");
				sql.add(" 	,CUR.DEC_KETA	");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	");
				sql.add(" 	,KMK.DC_KBN			 ");
				// Profit-and-loss half. It mirrors the balance-sheet half, but its generated
				// detail part filters KMK_SHU 1 and the optional earlier-erase part is built with
				// isPL true.
				sql.add(" UNION ALL SELECT ");
				sql.add(" 	 KRZ.KRZ_DEP_CODE 	CompanyCode ");
				sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
				sql.add(" 	,KRZ.KRZ_TRI_CODE 	CustomerCode ");
				sql.add(" 	,TRI.TRI_NAME   	CustomerName ");
				sql.add(" 	,NULL				DenDate ");
				sql.add(" 	,NULL				DenNo ");
				sql.add(" 	,NULL				GyoNo ");
				sql.add(" 	,NULL				GyoTek ");
				sql.add(" 	,BMN.DEP_CODE   	PlaceCompanyCode ");
				sql.add(" 	,BMN.DEP_NAME_S   	PlaceCompanyName ");
				sql.add(" 	,KRZ.KRZ_KMK_CODE 	ConsItemCode ");
				sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
				sql.add(" 	,KRZ.KRZ_HKM_CODE 	ConsSubItemCode ");
				sql.add(" 	,HKM.HKM_NAME_S   	ConsSubItemName ");
				sql.add(" 	,KRZ.KRZ_UKM_CODE 	ConsBdItemCode ");
				sql.add(" 	,UKM.UKM_NAME_S   	ConsBdItemName ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1 Segment1Code ");
				sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2 Segment2Code ");
				sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3 Segment3Code ");
				sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
				sql.add(" 	,KRZ.KRZ_CUR_CODE 	CurrencyCode ");
				sql.add("   ,NULL				Rate ");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_G_" + tukido + ")     BaseAmount");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_" + tukido + ")        BalanceAmount");
				sql.add(" 	,NULL				KeijoGyoNo");
				sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	BookNo ");
				sql.add(" 	,0					AdjKbn ");
				sql.add(" 	,0					KesiKbn ");
				sql.add(" 	,KMK.DC_KBN			Dc ");
				sql.add(" FROM ");
				sql.add(" 	 PC_BMN_MST BMN ");
				sql.add(" 	,PC_BMN_MST KAI ");
				sql.add(" 	,( ");
				sql.add(" 	SELECT ");
				sql.add(" 	     KRZ.KAI_CODE  ");
				sql.add(" 	    ,KRZ.KRZ_NENDO ");
				sql.add(" 		,KRZ.KRZ_DEP_CODE  ");
				sql.add(" 		,KRZ.KRZ_TRI_CODE  ");
				sql.add(" 		,KRZ.KRZ_KMK_CODE  ");
				sql.add(" 		,KRZ.KRZ_HKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_UKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_1  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_2  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,KRZ.KRZ_KSN_KBN ");
				sql.add(" 		,KRZ.KRZ_CUR_CODE  ");
				sql.add(" 		,KRZ.KRZ_ZAN_G_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_ZAN_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_BOOK_NO  ");
				sql.add(" 		,KRZ.KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  ");
				sql.add(" 		 PC_KRZ_ZAN KRZ  ");
				sql.add(" 	WHERE KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" 	UNION ALL ");
				sql.add(" 	SELECT  ");
				sql.add(" 	     SWK.KAI_CODE  ");
				sql.add(" 	    ,SWK.SWK_NENDO KRZ_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE KRZ_DEP_CODE  ");
				sql.add(" 		,SWK.SWK_TRI_CODE KRZ_TRI_CODE  ");
				sql.add(" 		,SWK.SWK_KMK_CODE KRZ_KMK_CODE  ");
				sql.add(" 		,SWK.SWK_HKM_CODE KRZ_HKM_CODE  ");
				sql.add(" 		,SWK.SWK_UKM_CODE KRZ_UKM_CODE  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 KRZ_KNR_CODE_1  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 KRZ_KNR_CODE_2  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,0 KRZ_KSN_KBN ");
				sql.add(" 		,SWK.SWK_CUR_CODE KRZ_CUR_CODE  ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_IN_KIN ELSE -SWK.SWK_IN_KIN END) KRZ_ZAN_G_"
					+ tukido + " ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_KIN ELSE -SWK.SWK_KIN END) KRZ_ZAN_"
					+ tukido + " ");
				sql.add(" 		,SWK.SWK_BOOK_NO KRZ_BOOK_NO  ");
				sql.add(" 		,0 KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  PC_SWK_DTL SWK ");
				sql.add(" 		 LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE  ");
				sql.add(" 	 WHERE  SWK.KAI_CODE = ?", condition.companyCode);
				sql.add("    AND SWK.SWK_DEN_DATE >= ? ", kisyu);
				sql.add(" 	 AND SWK.SWK_DEN_DATE <= ?", lastDate);
				sql.add(" 	 AND SWK.SWK_DEN_NO  = ?", slipNoDtl);
				sql.add(" 	 AND SWK.SWK_KSN_KBN = 1 ");
				sql.add(" 	 AND SWK.SWK_ADJ_KBN = ? ", condition.getAccountBook().value);
				sql.add(" 	 AND SWK.SWK_BOOK_NO = ? ", condition.getCurrencyType().value);
				sql.add(" 	 AND KMK.KMK_SHU = 1 ");
				sql.add(" 	GROUP BY  ");
				sql.add(" 	     SWK.KAI_CODE ");
				sql.add(" 	    ,SWK.SWK_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE ");
				sql.add(" 		,SWK.SWK_TRI_CODE ");
				sql.add(" 		,SWK.SWK_KMK_CODE ");
				sql.add(" 		,SWK.SWK_HKM_CODE ");
				sql.add(" 		,SWK.SWK_UKM_CODE ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 ");
				sql.add(" 		,SWK.SWK_CUR_CODE ");
				sql.add(" 		,SWK.SWK_BOOK_NO ");
				if (isPCBalanceTransferred) {
					sql.add(getPcKrzZanAddCondition(condition, slipNoZan, kisyu, lastDate, true));
				}
				sql.add(" 	) KRZ ");
				sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON KRZ.KAI_CODE = KMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = KMK.KMK_CODE ");
				sql.add(" 	LEFT JOIN KMK_MST  GLKMK ON KRZ.KAI_CODE = GLKMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = GLKMK.KMK_CODE AND GLKMK.KESI_KBN = 1");
				sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON KRZ.KAI_CODE = HKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = HKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = HKM.HKM_CODE ");
				sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON KRZ.KAI_CODE = UKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = UKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = UKM.HKM_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_UKM_CODE = UKM.UKM_CODE ");
				sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON KRZ.KAI_CODE = TRI.KAI_CODE AND KRZ.KRZ_TRI_CODE = TRI.TRI_CODE ");
				sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON KRZ.KAI_CODE = SET1.KAI_CODE AND KRZ.KRZ_KNR_CODE_1 = SET1.KNR_CODE_1 ");
				sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON KRZ.KAI_CODE = SET2.KAI_CODE AND KRZ.KRZ_KNR_CODE_2 = SET2.KNR_CODE_2 ");
				sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON KRZ.KAI_CODE = SET3.KAI_CODE AND KRZ.KRZ_KNR_CODE_3 = SET3.KNR_CODE_3 ");
				sql.add(" 	LEFT JOIN CUR_MST CUR ON KRZ.KAI_CODE = CUR.KAI_CODE AND KRZ.KRZ_CUR_CODE = CUR.CUR_CODE ");
				sql.add(" WHERE KRZ.KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                            ,?)", condition.getCompCode2());
				sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                      ,?)", condition.getCompCode2());
				sql.add(" AND KRZ.KRZ_DEP_CODE <> BMN.DEP_CODE ");
				sql.add(" AND KRZ.KAI_CODE = BMN.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_TRI_CODE = BMN.PC_TRI_CODE ");
				sql.add(" AND KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" AND KRZ.KAI_CODE = KAI.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_DEP_CODE = KAI.DEP_CODE ");
				sql.add(" AND KRZ.KRZ_KSN_KBN = 0 "); // 計上
				sql.add(" AND KMK.KESI_KBN = 0 ");
				sql.add(" AND KMK.SUM_KBN  = 0 ");
				sql.add(" AND KMK.KMK_SHU  = 1 "); // 損益対象

				if (!isExcel) {
					sql.add(" AND KMK.DC_KBN   = ?", condition.getDc().value);
				}

				sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
				sql.add(" AND KMK.KMK_CODE = KRZ.KRZ_KMK_CODE ");

				if (!Util.isNullOrEmpty(condition.getItemCode())) {
					sql.add(" AND KRZ.KRZ_KMK_CODE = ?", condition.getItemCode());
				}

				if (AccountBook.BOTH != condition.getAccountBook()) {
					sql.add(" AND KRZ_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
				}

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
				}

				if (!Util.isNullOrEmpty(condition.getSegment1())) {
					sql.add(" AND KRZ_KNR_CODE_1 = ?", condition.getSegment1());
				}

				if (!Util.isNullOrEmpty(condition.getSegment2())) {
					sql.add(" AND KRZ_KNR_CODE_2 = ?", condition.getSegment2());
				}

				if (!Util.isNullOrEmpty(condition.getSegment3())) {
					sql.add(" AND KRZ_KNR_CODE_3 = ?", condition.getSegment3());
				}
				sql.add(" GROUP BY");
				sql.add(" 	 KRZ.KRZ_DEP_CODE	");
				sql.add(" 	,KAI.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_TRI_CODE	");
				sql.add(" 	,TRI.TRI_NAME	");
				sql.add(" 	,BMN.DEP_CODE	");
				sql.add(" 	,BMN.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KMK_CODE	");
				sql.add(" 	,KMK.KMK_NAME_S	");
				sql.add(" 	,KRZ.KRZ_HKM_CODE	");
				sql.add(" 	,HKM.HKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_UKM_CODE	");
				sql.add(" 	,UKM.UKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1	");
				sql.add(" 	,SET1.KNR_NAME_S_1	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2	");
				sql.add(" 	,SET2.KNR_NAME_S_2	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3	");
				sql.add(" 	,SET3.KNR_NAME_S_3	");
				sql.add(" 	,KRZ.KRZ_CUR_CODE	");
				sql.add(" 	,CUR.DEC_KETA	");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	");
				sql.add(" 	,KMK.DC_KBN			 ");
				sql.add(") d2");
				// A group is dropped when a balance-level erase line under slipNoZan, dated
				// lastDate, matches its keys and both amounts on the opposite side. Example: a
				// group on an item with DC_KBN 0 sums to 800/800 and a side-1 line of 800/800
				// exists, so the group is dropped here and appears in the erased part. With a line
				// of 750, it stays here.
				sql.add(" WHERE NOT EXISTS (");
				sql.add(" SELECT 1 FROM PC_SWK_DTL");
				sql.add(" WHERE ");
				sql.add(" 		KAI_CODE = ?", condition.companyCode);
				sql.add(" AND	SWK_DEN_DATE = ?", lastDate);
				sql.add(" AND	SWK_KAI_CODE  = d2.CompanyCode");
				// NVL with '@' makes nulls on both sides count as equal for the optional codes.
				// SWK_KAI_CODE is the column reflectSlip fills with each row's department code.
				sql.add(" AND	NVL(SWK_TRI_CODE,'@') = NVL(d2.CustomerCode,'@')");
				sql.add(" AND	SWK_KMK_CODE = d2.ConsItemCode");
				sql.add(" AND	NVL(SWK_HKM_CODE,'@') = NVL(d2.ConsSubItemCode,'@')");
				sql.add(" AND	NVL(SWK_UKM_CODE,'@') = NVL(d2.ConsBdItemCode,'@')");
				sql.add(" AND	NVL(SWK_KNR_CODE_1,'@') = NVL(d2.Segment1Code,'@')");
				sql.add(" AND	NVL(SWK_KNR_CODE_2,'@') = NVL(d2.Segment2Code,'@')");
				sql.add(" AND	NVL(SWK_KNR_CODE_3,'@') = NVL(d2.Segment3Code,'@')");
				sql.add(" AND	SWK_IN_KIN = d2.BaseAmount");
				sql.add(" AND	SWK_KIN = d2.BalanceAmount");

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND	SWK_BOOK_NO = d2.BookNo");
				}

				sql.add(" AND	SWK_ADJ_KBN = ?", condition.getAccountBook().value);
				sql.add(" AND	SWK_KSN_KBN = 1");
				sql.add(" AND	SWK_DEN_NO = ?", slipNoZan);
				// The erase line must be on the side opposite the item's normal side: Dc 0
				// requires side 1, and any other Dc requires side 0.
				sql.add(" AND	SWK_DC_KBN = CASE d2.Dc WHEN 0 THEN 1 ELSE 0 END)");
				// Groups whose base and balance sums are both zero are dropped. A group with a
				// zero base sum but a nonzero balance sum, or the reverse, is still listed.
				sql.add(" AND (NOT d2.BaseAmount = 0 OR NOT d2.BalanceAmount = 0) ");
			}
			// Erased part, built like the unerased part but with KesiKbn 1 and an EXISTS test. It
			// returns exactly the groups that pass the unerased part's sum rules but fail its
			// existence check.
			if (condition.hasEraseFinish) {
				// When both parts are requested they are joined with UNION ALL. Their column lists
				// match alias for alias, so mapping reads both the same way.
				if (condition.hasNotErase) {
					sql.add(" UNION ALL ");
				}
				sql.add(" SELECT ");
				sql.add(" 	 d3.CompanyCode ");
				sql.add(" 	,d3.CompanyName ");
				sql.add(" 	,d3.CustomerCode ");
				sql.add(" 	,d3.CustomerName ");
				sql.add(" 	,d3.DenDate ");
				sql.add(" 	,d3.DenNo ");
				sql.add(" 	,d3.GyoNo ");
				sql.add(" 	,d3.GyoTek ");
				sql.add(" 	,d3.PlaceCompanyCode ");
				sql.add(" 	,d3.PlaceCompanyName ");
				sql.add(" 	,d3.ConsItemCode ");
				sql.add(" 	,d3.ConsItemName ");
				sql.add(" 	,d3.ConsSubItemCode ");
				sql.add(" 	,d3.ConsSubItemName ");
				sql.add(" 	,d3.ConsBdItemCode ");
				sql.add(" 	,d3.ConsBdItemName ");
				sql.add(" 	,d3.Segment1Code ");
				sql.add(" 	,d3.Segment1Name ");
				sql.add(" 	,d3.Segment2Code ");
				sql.add(" 	,d3.Segment2Name ");
				sql.add(" 	,d3.Segment3Code ");
				sql.add(" 	,d3.Segment3Name ");
				sql.add(" 	,d3.CurrencyCode ");
				sql.add("   ,d3.Rate ");
				sql.add(" 	,d3.BaseAmount");
				sql.add(" 	,d3.BalanceAmount");
				sql.add(" 	,d3.KeijoGyoNo");
				sql.add(" 	,d3.CurDecKeta ");
				sql.add(" 	,d3.BookNo ");
				sql.add(" 	,d3.AdjKbn ");
				sql.add(" 	,d3.KesiKbn ");
				sql.add(" 	,d3.Dc ");
				sql.add(" FROM (");
				sql.add(" SELECT ");
				sql.add(" 	 KRZ.KRZ_DEP_CODE 	CompanyCode ");
				sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
				sql.add(" 	,KRZ.KRZ_TRI_CODE 	CustomerCode ");
				sql.add(" 	,TRI.TRI_NAME     	CustomerName ");
				sql.add(" 	,NULL				DenDate ");
				sql.add(" 	,NULL				DenNo ");
				sql.add(" 	,NULL			    GyoNo ");
				sql.add(" 	,NULL			    GyoTek ");
				sql.add(" 	,BMN.DEP_CODE       PlaceCompanyCode ");
				sql.add(" 	,BMN.DEP_NAME_S     PlaceCompanyName ");
				sql.add(" 	,KRZ.KRZ_KMK_CODE 	ConsItemCode ");
				sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
				sql.add(" 	,KRZ.KRZ_HKM_CODE 	ConsSubItemCode ");
				sql.add(" 	,HKM.HKM_NAME_S  	ConsSubItemName ");
				sql.add(" 	,KRZ.KRZ_UKM_CODE 	ConsBdItemCode ");
				sql.add(" 	,UKM.UKM_NAME_S  	ConsBdItemName ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1 Segment1Code ");
				sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2 Segment2Code ");
				sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3 Segment3Code ");
				sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
				sql.add(" 	,KRZ.KRZ_CUR_CODE 	CurrencyCode ");
				sql.add("   ,NULL				Rate ");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_G_" + tukido + ")     BaseAmount");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_" + tukido + ")        BalanceAmount");
				sql.add(" 	,NULL				KeijoGyoNo");
				sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	BookNo ");
				sql.add(" 	,0					AdjKbn ");
				// A literal 1 marks every row of this part as erased. mapping turns it into the
				// erased flag that updateKesiKbn later writes back.
				sql.add(" 	,1					KesiKbn ");
				sql.add(" 	,KMK.DC_KBN			Dc ");
				sql.add(" FROM ");
				sql.add(" 	 PC_BMN_MST BMN ");
				sql.add(" 	,PC_BMN_MST KAI ");
				sql.add(" 	,( ");
				sql.add(" 	SELECT ");
				sql.add(" 	     KRZ.KAI_CODE  ");
				sql.add(" 	    ,KRZ.KRZ_NENDO ");
				sql.add(" 		,KRZ.KRZ_DEP_CODE  ");
				sql.add(" 		,KRZ.KRZ_TRI_CODE  ");
				sql.add(" 		,KRZ.KRZ_KMK_CODE  ");
				sql.add(" 		,KRZ.KRZ_HKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_UKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_1  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_2  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,KRZ.KRZ_KSN_KBN ");
				sql.add(" 		,KRZ.KRZ_CUR_CODE  ");
				sql.add(" 		,KRZ.KRZ_ZAN_G_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_ZAN_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_BOOK_NO  ");
				sql.add(" 		,KRZ.KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  ");
				sql.add(" 		 PC_KRZ_ZAN KRZ  ");
				sql.add(" 	WHERE KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" 	UNION ALL ");
				sql.add(" 	SELECT  ");
				sql.add(" 	     SWK.KAI_CODE  ");
				sql.add(" 	    ,SWK.SWK_NENDO KRZ_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE KRZ_DEP_CODE  ");
				sql.add(" 		,SWK.SWK_TRI_CODE KRZ_TRI_CODE  ");
				sql.add(" 		,SWK.SWK_KMK_CODE KRZ_KMK_CODE  ");
				sql.add(" 		,SWK.SWK_HKM_CODE KRZ_HKM_CODE  ");
				sql.add(" 		,SWK.SWK_UKM_CODE KRZ_UKM_CODE  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 KRZ_KNR_CODE_1  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 KRZ_KNR_CODE_2  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,0 KRZ_KSN_KBN ");
				sql.add(" 		,SWK.SWK_CUR_CODE KRZ_CUR_CODE  ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_IN_KIN ELSE -SWK.SWK_IN_KIN END) KRZ_ZAN_G_"
					+ tukido + " ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_KIN ELSE -SWK.SWK_KIN END) KRZ_ZAN_"
					+ tukido + " ");
				sql.add(" 		,SWK.SWK_BOOK_NO KRZ_BOOK_NO  ");
				sql.add(" 		,0 KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  PC_SWK_DTL SWK ");
				sql.add(" 		 LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE  ");
				sql.add(" 	 WHERE  SWK.KAI_CODE = ?", condition.companyCode);
				sql.add("    AND SWK.SWK_DEN_DATE >= ? ", kisyu);
				sql.add(" 	 AND SWK.SWK_DEN_DATE <= ?", lastDate);
				sql.add(" 	 AND SWK.SWK_DEN_NO  = ?", slipNoDtl);
				sql.add(" 	 AND SWK.SWK_KSN_KBN = 1 ");
				sql.add(" 	 AND SWK.SWK_ADJ_KBN = ? ", condition.getAccountBook().value);
				sql.add(" 	 AND SWK.SWK_BOOK_NO = ? ", condition.getCurrencyType().value);
				sql.add(" 	 AND KMK.KMK_SHU = 0 ");
				sql.add(" 	GROUP BY  ");
				sql.add(" 	     SWK.KAI_CODE ");
				sql.add(" 	    ,SWK.SWK_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE ");
				sql.add(" 		,SWK.SWK_TRI_CODE ");
				sql.add(" 		,SWK.SWK_KMK_CODE ");
				sql.add(" 		,SWK.SWK_HKM_CODE ");
				sql.add(" 		,SWK.SWK_UKM_CODE ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 ");
				sql.add(" 		,SWK.SWK_CUR_CODE ");
				sql.add(" 		,SWK.SWK_BOOK_NO ");
				if (isPCBalanceTransferred) {
					sql.add(getPcKrzZanAddCondition(condition, slipNoZan, kisyu, lastDate, false));
				}
				sql.add(" 	) KRZ ");
				sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON KRZ.KAI_CODE = KMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = KMK.KMK_CODE ");
				sql.add(" 	LEFT JOIN KMK_MST  GLKMK ON KRZ.KAI_CODE = GLKMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = GLKMK.KMK_CODE AND GLKMK.KESI_KBN = 1");
				sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON KRZ.KAI_CODE = HKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = HKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = HKM.HKM_CODE ");
				sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON KRZ.KAI_CODE = UKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = UKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = UKM.HKM_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_UKM_CODE = UKM.UKM_CODE ");
				sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON KRZ.KAI_CODE = TRI.KAI_CODE AND KRZ.KRZ_TRI_CODE = TRI.TRI_CODE ");
				sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON KRZ.KAI_CODE = SET1.KAI_CODE AND KRZ.KRZ_KNR_CODE_1 = SET1.KNR_CODE_1 ");
				sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON KRZ.KAI_CODE = SET2.KAI_CODE AND KRZ.KRZ_KNR_CODE_2 = SET2.KNR_CODE_2 ");
				sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON KRZ.KAI_CODE = SET3.KAI_CODE AND KRZ.KRZ_KNR_CODE_3 = SET3.KNR_CODE_3 ");
				sql.add(" 	LEFT JOIN CUR_MST CUR ON KRZ.KAI_CODE = CUR.KAI_CODE AND KRZ.KRZ_CUR_CODE = CUR.CUR_CODE ");
				sql.add(" WHERE KRZ.KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                            ,?)", condition.getCompCode2());
				sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                      ,?)", condition.getCompCode2());
				sql.add(" AND KRZ.KRZ_DEP_CODE <> BMN.DEP_CODE ");
				sql.add(" AND KRZ.KAI_CODE = BMN.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_TRI_CODE = BMN.PC_TRI_CODE ");
				sql.add(" AND KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" AND KRZ.KAI_CODE = KAI.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_DEP_CODE = KAI.DEP_CODE ");
				sql.add(" AND KRZ.KRZ_KSN_KBN = 0 "); // 計上
				sql.add(" AND KMK.KESI_KBN = 0 ");
				sql.add(" AND KMK.SUM_KBN  = 0 ");
				sql.add(" AND KMK.KMK_SHU  = 0 "); // 貸借対象

				if (!isExcel) {
					sql.add(" AND KMK.DC_KBN   = ?", condition.getDc().value);
				}

				sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
				sql.add(" AND KMK.KMK_CODE = KRZ.KRZ_KMK_CODE ");

				if (!Util.isNullOrEmpty(condition.getItemCode())) {
					sql.add(" AND KRZ.KRZ_KMK_CODE = ?", condition.getItemCode());
				}

				if (AccountBook.BOTH != condition.getAccountBook()) {
					sql.add(" AND KRZ_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
				}

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
				}

				if (!Util.isNullOrEmpty(condition.getSegment1())) {
					sql.add(" AND KRZ_KNR_CODE_1 = ?", condition.getSegment1());
				}

				if (!Util.isNullOrEmpty(condition.getSegment2())) {
					sql.add(" AND KRZ_KNR_CODE_2 = ?", condition.getSegment2());
				}

				if (!Util.isNullOrEmpty(condition.getSegment3())) {
					sql.add(" AND KRZ_KNR_CODE_3 = ?", condition.getSegment3());
				}
				sql.add(" GROUP BY");
				sql.add(" 	 KRZ.KRZ_DEP_CODE	");
				sql.add(" 	,KAI.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_TRI_CODE	");
				sql.add(" 	,TRI.TRI_NAME	");
				sql.add(" 	,BMN.DEP_CODE	");
				sql.add(" 	,BMN.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KMK_CODE	");
				sql.add(" 	,KMK.KMK_NAME_S	");
				sql.add(" 	,KRZ.KRZ_HKM_CODE	");
				sql.add(" 	,HKM.HKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_UKM_CODE	");
				sql.add(" 	,UKM.UKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1	");
				sql.add(" 	,SET1.KNR_NAME_S_1	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2	");
				sql.add(" 	,SET2.KNR_NAME_S_2	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3	");
				sql.add(" 	,SET3.KNR_NAME_S_3	");
				sql.add(" 	,KRZ.KRZ_CUR_CODE	");
				sql.add(" 	,CUR.DEC_KETA	");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	");
				sql.add(" 	,KMK.DC_KBN			 ");
				sql.add(" UNION ALL SELECT ");
				sql.add(" 	 KRZ.KRZ_DEP_CODE 	CompanyCode ");
				sql.add(" 	,KAI.DEP_NAME_S 	CompanyName ");
				sql.add(" 	,KRZ.KRZ_TRI_CODE 	CustomerCode ");
				sql.add(" 	,TRI.TRI_NAME   	CustomerName ");
				sql.add(" 	,NULL				DenDate ");
				sql.add(" 	,NULL				DenNo ");
				sql.add(" 	,NULL				GyoNo ");
				sql.add(" 	,NULL				GyoTek ");
				sql.add(" 	,BMN.DEP_CODE   	PlaceCompanyCode ");
				sql.add(" 	,BMN.DEP_NAME_S   	PlaceCompanyName ");
				sql.add(" 	,KRZ.KRZ_KMK_CODE 	ConsItemCode ");
				sql.add(" 	,KMK.KMK_NAME_S   	ConsItemName ");
				sql.add(" 	,KRZ.KRZ_HKM_CODE 	ConsSubItemCode ");
				sql.add(" 	,HKM.HKM_NAME_S   	ConsSubItemName ");
				sql.add(" 	,KRZ.KRZ_UKM_CODE 	ConsBdItemCode ");
				sql.add(" 	,UKM.UKM_NAME_S   	ConsBdItemName ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1 Segment1Code ");
				sql.add(" 	,SET1.KNR_NAME_S_1  Segment1Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2 Segment2Code ");
				sql.add(" 	,SET2.KNR_NAME_S_2  Segment2Name ");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3 Segment3Code ");
				sql.add(" 	,SET3.KNR_NAME_S_3  Segment3Name ");
				sql.add(" 	,KRZ.KRZ_CUR_CODE 	CurrencyCode ");
				sql.add("   ,NULL				Rate ");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_G_" + tukido + ")     BaseAmount");
				sql.add(" 	,SUM(KRZ.KRZ_ZAN_" + tukido + ")        BalanceAmount");
				sql.add(" 	,NULL				KeijoGyoNo");
				sql.add(" 	,CUR.DEC_KETA 		CurDecKeta ");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	BookNo ");
				sql.add(" 	,0					AdjKbn ");
				sql.add(" 	,1					KesiKbn ");
				sql.add(" 	,KMK.DC_KBN			Dc ");
				sql.add(" FROM ");
				sql.add(" 	 PC_BMN_MST BMN ");
				sql.add(" 	,PC_BMN_MST KAI ");
				sql.add(" 	,( ");
				sql.add(" 	SELECT ");
				sql.add(" 	     KRZ.KAI_CODE  ");
				sql.add(" 	    ,KRZ.KRZ_NENDO ");
				sql.add(" 		,KRZ.KRZ_DEP_CODE  ");
				sql.add(" 		,KRZ.KRZ_TRI_CODE  ");
				sql.add(" 		,KRZ.KRZ_KMK_CODE  ");
				sql.add(" 		,KRZ.KRZ_HKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_UKM_CODE  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_1  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_2  ");
				sql.add(" 		,KRZ.KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,KRZ.KRZ_KSN_KBN ");
				sql.add(" 		,KRZ.KRZ_CUR_CODE  ");
				sql.add(" 		,KRZ.KRZ_ZAN_G_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_ZAN_" + tukido + " ");
				sql.add(" 		,KRZ.KRZ_BOOK_NO  ");
				sql.add(" 		,KRZ.KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  ");
				sql.add(" 		 PC_KRZ_ZAN KRZ  ");
				sql.add(" 	WHERE KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" 	UNION ALL ");
				sql.add(" 	SELECT  ");
				sql.add(" 	     SWK.KAI_CODE  ");
				sql.add(" 	    ,SWK.SWK_NENDO KRZ_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE KRZ_DEP_CODE  ");
				sql.add(" 		,SWK.SWK_TRI_CODE KRZ_TRI_CODE  ");
				sql.add(" 		,SWK.SWK_KMK_CODE KRZ_KMK_CODE  ");
				sql.add(" 		,SWK.SWK_HKM_CODE KRZ_HKM_CODE  ");
				sql.add(" 		,SWK.SWK_UKM_CODE KRZ_UKM_CODE  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 KRZ_KNR_CODE_1  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 KRZ_KNR_CODE_2  ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 KRZ_KNR_CODE_3  ");
				sql.add(" 	    ,0 KRZ_KSN_KBN ");
				sql.add(" 		,SWK.SWK_CUR_CODE KRZ_CUR_CODE  ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_IN_KIN ELSE -SWK.SWK_IN_KIN END) KRZ_ZAN_G_"
					+ tukido + " ");
				sql.add(" 		,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_KIN ELSE -SWK.SWK_KIN END) KRZ_ZAN_"
					+ tukido + " ");
				sql.add(" 		,SWK.SWK_BOOK_NO KRZ_BOOK_NO  ");
				sql.add(" 		,0 KRZ_ADJ_KBN  ");
				sql.add(" 	 FROM  ");
				sql.add(" 		 PC_SWK_DTL SWK ");
				sql.add(" 		 LEFT JOIN PC_KMK_MST KMK ON SWK.KAI_CODE = KMK.KAI_CODE AND SWK.SWK_KMK_CODE = KMK.KMK_CODE  ");
				sql.add(" 	 WHERE  ");
				sql.add(" 		 SWK.KAI_CODE = ?", condition.companyCode);
				sql.add("    AND SWK.SWK_DEN_DATE >= ? ", kisyu);
				sql.add(" 	 AND SWK.SWK_DEN_DATE <= ?", lastDate);
				sql.add(" 	 AND SWK.SWK_DEN_NO  = ?", slipNoDtl);
				sql.add(" 	 AND SWK.SWK_KSN_KBN = 1 ");
				sql.add(" 	 AND SWK.SWK_ADJ_KBN = ? ", condition.getAccountBook().value);
				sql.add(" 	 AND SWK.SWK_BOOK_NO = ? ", condition.getCurrencyType().value);
				sql.add(" 	 AND KMK.KMK_SHU = 1 ");
				sql.add(" 	GROUP BY  ");
				sql.add(" 	     SWK.KAI_CODE ");
				sql.add(" 	    ,SWK.SWK_NENDO ");
				sql.add(" 		,SWK.SWK_DEP_CODE ");
				sql.add(" 		,SWK.SWK_TRI_CODE ");
				sql.add(" 		,SWK.SWK_KMK_CODE ");
				sql.add(" 		,SWK.SWK_HKM_CODE ");
				sql.add(" 		,SWK.SWK_UKM_CODE ");
				sql.add(" 		,SWK.SWK_KNR_CODE_1 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_2 ");
				sql.add(" 		,SWK.SWK_KNR_CODE_3 ");
				sql.add(" 		,SWK.SWK_CUR_CODE ");
				sql.add(" 		,SWK.SWK_BOOK_NO ");
				if (isPCBalanceTransferred) {
					sql.add(getPcKrzZanAddCondition(condition, slipNoZan, kisyu, lastDate, true));
				}
				sql.add(" 	) KRZ ");
				sql.add(" 	LEFT JOIN PC_KMK_MST KMK ON KRZ.KAI_CODE = KMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = KMK.KMK_CODE ");
				sql.add(" 	LEFT JOIN KMK_MST  GLKMK ON KRZ.KAI_CODE = GLKMK.KAI_CODE AND KRZ.KRZ_KMK_CODE = GLKMK.KMK_CODE AND GLKMK.KESI_KBN = 1");
				sql.add(" 	LEFT JOIN PC_HKM_MST HKM ON KRZ.KAI_CODE = HKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = HKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = HKM.HKM_CODE ");
				sql.add(" 	LEFT JOIN PC_UKM_MST UKM ON KRZ.KAI_CODE = UKM.KAI_CODE AND KRZ.KRZ_KMK_CODE = UKM.KMK_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_HKM_CODE = UKM.HKM_CODE ");
				sql.add(" 	                        AND KRZ.KRZ_UKM_CODE = UKM.UKM_CODE ");
				sql.add(" 	LEFT JOIN PC_TRI_MST TRI ON KRZ.KAI_CODE = TRI.KAI_CODE AND KRZ.KRZ_TRI_CODE = TRI.TRI_CODE ");
				sql.add(" 	LEFT JOIN PC_SET1_MST SET1 ON KRZ.KAI_CODE = SET1.KAI_CODE AND KRZ.KRZ_KNR_CODE_1 = SET1.KNR_CODE_1 ");
				sql.add(" 	LEFT JOIN PC_SET2_MST SET2 ON KRZ.KAI_CODE = SET2.KAI_CODE AND KRZ.KRZ_KNR_CODE_2 = SET2.KNR_CODE_2 ");
				sql.add(" 	LEFT JOIN PC_SET3_MST SET3 ON KRZ.KAI_CODE = SET3.KAI_CODE AND KRZ.KRZ_KNR_CODE_3 = SET3.KNR_CODE_3 ");
				sql.add(" 	LEFT JOIN CUR_MST CUR ON KRZ.KAI_CODE = CUR.KAI_CODE AND KRZ.KRZ_CUR_CODE = CUR.CUR_CODE ");
				sql.add(" WHERE KRZ.KRZ_DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                            ,?)", condition.getCompCode2());
				sql.add(" AND BMN.DEP_CODE IN ( ?", condition.getCompCode1());
				sql.add("                      ,?)", condition.getCompCode2());
				sql.add(" AND KRZ.KRZ_DEP_CODE <> BMN.DEP_CODE ");
				sql.add(" AND KRZ.KAI_CODE = BMN.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_TRI_CODE = BMN.PC_TRI_CODE ");
				sql.add(" AND KRZ.KRZ_NENDO = ?", nendo);
				sql.add(" AND KRZ.KAI_CODE = KAI.KAI_CODE ");
				sql.add(" AND KRZ.KRZ_DEP_CODE = KAI.DEP_CODE ");
				sql.add(" AND KRZ.KRZ_KSN_KBN = 0 "); // 計上
				sql.add(" AND KRZ.KRZ_NENDO = ? ", nendo);
				sql.add(" AND KMK.KESI_KBN = 0 ");
				sql.add(" AND KMK.SUM_KBN  = 0 ");
				sql.add(" AND KMK.KMK_SHU  = 1 "); // 損益対象

				if (!isExcel) {
					sql.add(" AND KMK.DC_KBN   = ?", condition.getDc().value);
				}

				sql.add(" AND KMK.KAI_CODE = ?", condition.getCompanyCode());
				sql.add(" AND KMK.KMK_CODE = KRZ.KRZ_KMK_CODE ");

				if (!Util.isNullOrEmpty(condition.getItemCode())) {
					sql.add(" AND KRZ.KRZ_KMK_CODE = ?", condition.getItemCode());
				}

				if (AccountBook.BOTH != condition.getAccountBook()) {
					sql.add(" AND KRZ_ADJ_KBN IN (0,?)", condition.getAccountBook().value);
				}

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
				}

				if (!Util.isNullOrEmpty(condition.getSegment1())) {
					sql.add(" AND KRZ_KNR_CODE_1 = ?", condition.getSegment1());
				}

				if (!Util.isNullOrEmpty(condition.getSegment2())) {
					sql.add(" AND KRZ_KNR_CODE_2 = ?", condition.getSegment2());
				}

				if (!Util.isNullOrEmpty(condition.getSegment3())) {
					sql.add(" AND KRZ_KNR_CODE_3 = ?", condition.getSegment3());
				}
				sql.add(" GROUP BY");
				sql.add(" 	 KRZ.KRZ_DEP_CODE	");
				sql.add(" 	,KAI.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_TRI_CODE	");
				sql.add(" 	,TRI.TRI_NAME	");
				sql.add(" 	,BMN.DEP_CODE	");
				sql.add(" 	,BMN.DEP_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KMK_CODE	");
				sql.add(" 	,KMK.KMK_NAME_S	");
				sql.add(" 	,KRZ.KRZ_HKM_CODE	");
				sql.add(" 	,HKM.HKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_UKM_CODE	");
				sql.add(" 	,UKM.UKM_NAME_S	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_1	");
				sql.add(" 	,SET1.KNR_NAME_S_1	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_2	");
				sql.add(" 	,SET2.KNR_NAME_S_2	");
				sql.add(" 	,KRZ.KRZ_KNR_CODE_3	");
				sql.add(" 	,SET3.KNR_NAME_S_3	");
				sql.add(" 	,KRZ.KRZ_CUR_CODE	");
				sql.add(" 	,CUR.DEC_KETA	");
				sql.add(" 	,KRZ.KRZ_BOOK_NO 	");
				sql.add(" 	,KMK.DC_KBN			 ");
				sql.add(") d3");
				// A group is kept only if a matching opposite-side erase line under slipNoZan,
				// dated lastDate and carrying the same base and balance amounts, exists. Example:
				// sums of 800/800 with a side-1 line of 800/800 are kept; a line of 750 is not
				// enough.
				sql.add(" WHERE EXISTS (");
				sql.add(" SELECT 1 FROM PC_SWK_DTL");
				sql.add(" WHERE ");
				sql.add(" 		KAI_CODE = ?", condition.companyCode);
				sql.add(" AND	SWK_DEN_DATE = ?", lastDate);
				sql.add(" AND	SWK_KAI_CODE  = d3.CompanyCode");
				sql.add(" AND	NVL(SWK_TRI_CODE,' ') = NVL(d3.CustomerCode,' ')");
				sql.add(" AND	SWK_KMK_CODE = d3.ConsItemCode");
				sql.add(" AND	NVL(SWK_HKM_CODE,' ') = NVL(d3.ConsSubItemCode,' ')");
				sql.add(" AND	NVL(SWK_UKM_CODE,' ') = NVL(d3.ConsBdItemCode,' ')");
				sql.add(" AND	NVL(SWK_KNR_CODE_1,' ') = NVL(d3.Segment1Code,' ')");
				sql.add(" AND	NVL(SWK_KNR_CODE_2,' ') = NVL(d3.Segment2Code,' ')");
				sql.add(" AND	NVL(SWK_KNR_CODE_3,' ') = NVL(d3.Segment3Code,' ')");
				sql.add(" AND	SWK_IN_KIN = d3.BaseAmount");
				sql.add(" AND	SWK_KIN = d3.BalanceAmount");

				if (!Util.isNullOrEmpty(condition.getCurrencyType())) {
					sql.add(" AND	SWK_BOOK_NO = d3.BookNo");
				}

				sql.add(" AND	SWK_ADJ_KBN = ?", condition.getAccountBook().value);
				sql.add(" AND	SWK_KSN_KBN = 1");
				sql.add(" AND	SWK_DEN_NO = ?", slipNoZan);
				sql.add(" AND	SWK_DC_KBN = CASE d3.Dc WHEN 0 THEN 1 ELSE 0 END)");
				sql
					.add(" AND   (NOT d3.BaseAmount = 0 OR NOT d3.BalanceAmount = 0) ");
			}
			// Both balance parts share one trailing ORDER BY, which sorts the combined union
			// rather than either part alone.
			if (isExcel) {
				sql.add(" ORDER BY CompanyCode , DenDate , DenNo , ConsItemCode , ConsSubItemCode , ConsBdItemCode , Segment1Code , Segment2Code , Segment3Code , CurrencyCode ");
			} else {
				sql.add(getSQLOrderBy(condition));
			}
		}
		return sql;
	}

	/**
	 * 並び順セット
	 * 
	 * @param condition
	 * @return 並び順
	 */
	protected String getSQLOrderBy(AutoEraseGetterCondition condition) {

		// Each sort code becomes a column alias or an empty string. Only the fixed names in
		// getSortColumn can reach the ORDER BY text, whatever the condition holds.
		String sort1 = getSortColumn(false, condition.getSort1());
		String sort2 = getSortColumn(false, condition.getSort2());
		String sort3 = getSortColumn(false, condition.getSort3());

		// Empty slots are closed up from the right in one pass. Example: codes "", "", "5" first
		// move ConsItemCode from slot 3 to slot 2, then from slot 2 to slot 1, giving " ORDER BY
		// ConsItemCode". Codes "", "2", "3" give DenDate, DenNo.
		if (Util.isNullOrEmpty(sort2)) {
			sort2 = sort3;
			sort3 = "";
		}

		if (Util.isNullOrEmpty(sort1)) {
			sort1 = sort2;
			sort2 = "";
		}

		// With no usable sort code at all, the default order is used: by slip date, then slip
		// number, item codes, segments and currency.
		if (Util.isNullOrEmpty(sort1)) {
			return " ORDER BY DenDate , DenNo , ConsItemCode , ConsSubItemCode , ConsBdItemCode , Segment1Code , Segment2Code , Segment3Code , CurrencyCode ";
		}

		// The remaining columns are joined with ", " in slot order. Two slots set to the same code
		// yield a repeated column, which does not change the result.
		String sql = sort1;

		if (!Util.isNullOrEmpty(sort2)) {
			sql += ", " + sort2;
		}

		if (!Util.isNullOrEmpty(sort3)) {
			sql += ", " + sort3;
		}

		return " ORDER BY " + sql;
	}

	/**
	 * 前月までの消込仕訳を残高に加算するSQL
	 * 
	 * @param condition
	 * @param slipNo
	 * @param kisyu
	 * @param lastDate
	 * @param isPL 損益科目か
	 * @return sql4
	 */
	protected SQLCreator getPcKrzZanAddCondition(AutoEraseGetterCondition condition, String slipNo, Date kisyu,
		Date lastDate, boolean isPL) {
		// Builds an extra UNION ALL part for the balance subqueries. It sums balance-level erase
		// lines under slipNo from kisyu through the end of the month before lastDate, per key,
		// with each line signed by whether its side matches the item's normal side.
		SQLCreator sql4 = new SQLCreator();
		sql4.add("     UNION ALL ");
		sql4.add("     SELECT ");
		sql4.add("         SWK.KAI_CODE ");
		sql4.add("        ,SWK.SWK_NENDO KRZ_NENDO ");
		sql4.add("        ,SWK.SWK_DEP_CODE KRZ_DEP_CODE ");
		sql4.add("        ,SWK.SWK_TRI_CODE KRZ_TRI_CODE ");
		sql4.add("        ,SWK.SWK_KMK_CODE KRZ_KMK_CODE ");
		sql4.add("        ,SWK.SWK_HKM_CODE KRZ_HKM_CODE ");
		sql4.add("        ,SWK.SWK_UKM_CODE KRZ_UKM_CODE ");
		sql4.add("        ,SWK.SWK_KNR_CODE_1 KRZ_KNR_CODE_1 ");
		sql4.add("        ,SWK.SWK_KNR_CODE_2 KRZ_KNR_CODE_2 ");
		sql4.add("        ,SWK.SWK_KNR_CODE_3 KRZ_KNR_CODE_3 ");
		sql4.add("        ,0 KRZ_KSN_KBN ");
		sql4.add("        ,SWK.SWK_CUR_CODE KRZ_CUR_CODE ");
		// These aliases do not decide the union's column names, which come from the first SELECT
		// of the UNION ALL. The two sums land in whichever month columns that first SELECT listed,
		// by position, so their order must match the caller's column list.
		sql4
			.add("        ,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_IN_KIN ELSE -SWK.SWK_IN_KIN END) KRZ_ZAN_G_2 ");
		sql4
			.add("        ,SUM(CASE WHEN SWK.SWK_DC_KBN = KMK.DC_KBN THEN SWK.SWK_KIN ELSE -SWK.SWK_KIN END) KRZ_ZAN_2 ");
		sql4.add("        ,SWK.SWK_BOOK_NO KRZ_BOOK_NO ");
		sql4.add("        ,0 KRZ_ADJ_KBN ");
		sql4.add("     FROM PC_SWK_DTL SWK ");
		sql4.add("         LEFT JOIN PC_KMK_MST KMK ");
		sql4.add("         ON  SWK.KAI_CODE     = KMK.KAI_CODE ");
		sql4.add("         AND SWK.SWK_KMK_CODE = KMK.KMK_CODE ");
		sql4.add("     WHERE SWK.KAI_CODE = ? ", condition.getCompanyCode());
		sql4.add("     AND SWK.SWK_DEN_DATE >= ? ", kisyu);
		// Example: if lastDate falls in June, addMonth moves it into May and getLastDate yields
		// the last day of May. The erase line on lastDate itself is left to the EXISTS and NOT
		// EXISTS checks.
		sql4.add("     AND SWK.SWK_DEN_DATE <= ? ", DateUtil.getLastDate(DateUtil.addMonth(lastDate, -1)));
		sql4.add("     AND SWK.SWK_DEN_NO  = ? ", slipNo);
		sql4.add("     AND SWK.SWK_KSN_KBN = 1 ");
		sql4.add("     AND SWK.SWK_ADJ_KBN = ? ", condition.getAccountBook().value);
		sql4.add("     AND SWK.SWK_BOOK_NO = ? ", condition.getCurrencyType().value);
		// 貸借:0、損益:1
		sql4.add("     AND KMK.KMK_SHU = ? ", BooleanUtil.toInt(isPL));
		// The GROUP BY mirrors the generated detail part, one row per key and book number, so this
		// part unions column for column with the other parts.
		sql4.add("     GROUP BY ");
		sql4.add("          SWK.KAI_CODE ");
		sql4.add("         ,SWK.SWK_NENDO ");
		sql4.add("         ,SWK.SWK_DEP_CODE ");
		sql4.add("         ,SWK.SWK_TRI_CODE ");
		sql4.add("         ,SWK.SWK_KMK_CODE ");
		sql4.add("         ,SWK.SWK_HKM_CODE ");
		sql4.add("         ,SWK.SWK_UKM_CODE ");
		sql4.add("         ,SWK.SWK_KNR_CODE_1 ");
		sql4.add("         ,SWK.SWK_KNR_CODE_2 ");
		sql4.add("         ,SWK.SWK_KNR_CODE_3 ");
		sql4.add("         ,SWK.SWK_CUR_CODE ");
		sql4.add("         ,SWK.SWK_BOOK_NO ");
		return sql4;
	}

	/**
	 * 並べ順のカラム名
	 * 
	 * @param isNeedComma カンマが必要かどうか
	 * @param sort コード
	 * @return カラム名
	 */
	protected String getSortColumn(boolean isNeedComma, String sort) {

		// Maps the numeric sort codes "1" to "12" to result-column aliases. The comma prefix is
		// added only when isNeedComma is true, and getSQLOrderBy always passes false.
		String sql = "";

		if (isNeedComma) {
			sql = ", ";
		}
		// Codes are compared as strings with equals, so a null code, or a padded code such as "
		// 1", matches nothing.
		if ("1".equals(sort)) {
			return sql + "CompanyCode";
		}
		if ("2".equals(sort)) {
			return sql + "DenDate";
		}
		if ("3".equals(sort)) {
			return sql + "DenNo";
		}
		if ("4".equals(sort)) {
			return sql + "PlaceCompanyCode";
		}
		if ("5".equals(sort)) {
			return sql + "ConsItemCode";
		}
		if ("6".equals(sort)) {
			return sql + "ConsSubItemCode";
		}
		if ("7".equals(sort)) {
			return sql + "ConsBdItemCode";
		}
		if ("8".equals(sort)) {
			return sql + "Segment1Code";
		}
		if ("9".equals(sort)) {
			return sql + "Segment2Code";
		}
		if ("10".equals(sort)) {
			return sql + "Segment3Code";
		}
		if ("11".equals(sort)) {
			return sql + "BaseAmount";
		}
		if ("12".equals(sort)) {
			return sql + "BalanceAmount";
		}
		// An unmatched code returns an empty string without the comma prefix. getSQLOrderBy treats
		// that as an empty slot and closes it up.
		return "";
	}

	/**
	 * 仕訳明細の消込区分の更新
	 * 
	 */
	@Override
	public void updateKesiKbn(List<AutomaticErasingData> list) throws TException {

		// Collects one update detail per row into a single slip, so the slip manager can apply the
		// erased flags in one call.
		PcSlip slip = new PcSlip();

		for (AutomaticErasingData bean : list) {

			PC_SWK_DTL detail = new PC_SWK_DTL();

			// Each detail identifies an existing journal line by company, department, slip date,
			// slip number, line number, adjustment division and book number. Rows from the
			// balance-level query have null slip data and line number 0, so they identify no
			// source line.
			detail.setKAI_CODE(getCompany().getCode());
			detail.setSWK_KAI_CODE(bean.getCompanyCode());

			detail.setSWK_DEN_DATE(bean.getDenDate());
			detail.setSWK_DEN_NO(bean.getDenNo());
			detail.setSWK_GYO_NO(bean.getGyoNo());
			detail.setSWK_ADJ_KBN(bean.getAccountBook().value);
			detail.setSWK_BOOK_NO(bean.getCurrencyType().value);
			// The new erased flag is the bean's hasErased value converted to an integer with
			// BooleanUtil.toInt. This is the column the queries filter as SWK_KESI_KBN.
			detail.setSWK_KESI_KBN(BooleanUtil.toInt(bean.hasErased()));

			slip.addDetail(detail);
		}

		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

		// updateDetail receives the whole slip. An empty list sends a slip with no details.
		manager.updateDetail(slip);
	}

	/**
	 * 自動消込一覧のエクセル取得
	 */
	@Override
	public byte[] getReport(AutoEraseGetterCondition condition) throws TException {

		// Same search as get, but with isExcel true. Both debit and credit sides are returned in
		// the fixed export order, then rendered to an Excel workbook.
		Connection conn = DBUtil.getConnection();

		List<AutomaticErasingData> list = new ArrayList<AutomaticErasingData>();
		try {
			// 自動消込データ情報を取得
			String comp1 = condition.getCompCode1();
			String comp2 = condition.getCompCode2();
			CurrencyType currencyType = condition.getCurrencyType();
			AccountBook accountBook = condition.getAccountBook();

			PcCategory pcCategory = getPcCategory().get(0);

			// 消込残高行の生成用(本体残高部門用)
			String offsetStasus = "1";
			String slipNoZan = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);

			// 消込明細行の生成用(明細残高部門用)
			offsetStasus = "0";
			String slipNoDtl = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);

			SQLCreator sql = getSearchAutoEraseSql(condition, slipNoZan, slipNoDtl, true);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			// No rows means null is returned instead of an empty workbook. The connection is
			// closed before the return and before the workbook is built, so it is not held while
			// the file is rendered.
			if (list == null || list.isEmpty()) {
				DBUtil.close(conn);
				return null;
			}
			DBUtil.close(conn);

			// 会社マスタを取得
			PcCompanyManager manager = (PcCompanyManager) getComponent(PcCompanyManager.class);
			// The session company's account configuration is passed to the Excel builder together
			// with the rows. The workbook uses the current user's language.
			PcAccountConfig pcCompany = manager.getAccountConfig(getCompanyCode());

			// エクセル作成
			AutomaticErasingExcel excel = new AutomaticErasingExcel(getUser().getLanguage());

			byte[] data = excel.getExcel(list, pcCompany);

			return data;
		} catch (Exception e) {
			// Any failure, including a failure while building the workbook, is wrapped in a
			// TException.
			throw new TException(e);
		}
	}

	/**
	 * 仕訳存在チェック
	 * 
	 * @param condition
	 * @return true：仕訳なし、false:仕訳あり
	 * @throws TException
	 */
	@Override
	public boolean checkSlip(AutoEraseGetterCondition condition) throws TException {

		// The result starts as true, meaning no slip exists, and changes to false as soon as one
		// matching header row is read.
		boolean isSlip = true;
		Connection conn = DBUtil.getConnection();
		try {

			String comp1 = condition.getCompCode1();
			String comp2 = condition.getCompCode2();
			CurrencyType currencyType = condition.getCurrencyType();
			AccountBook accountBook = condition.getAccountBook();

			PcCategory pcCategory = getPcCategory().get(0);

			// 消込明細行の生成用(明細残高部門用)
			String offsetStasus = "0";
			// Only the detail-erase slip number (offset status "0") is checked. Balance-level
			// erase slips do not change the result.
			String slipNoDtl = getSlipNo(comp1, comp2, pcCategory, accountBook, currencyType, offsetStasus);

			// SQLの作成
			SQLCreator sql = new SQLCreator();
			// The header table is searched for that slip number in the condition's company, at the
			// date getLastDate gives for the condition date, which is the date the erase queries
			// expect on generated lines.
			sql.add(" SELECT SWK_DEN_NO FROM PC_SWK_HDR ");
			sql.add(" WHERE KAI_CODE     = ? ", condition.getCompanyCode());
			sql.add(" AND   SWK_DEN_DATE = ? ", DateUtil.getLastDate(condition.getDate()));
			sql.add(" AND   SWK_DEN_NO   = ? ", slipNoDtl);

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Any number of matching rows yields false; the loop only records that at least one
			// row exists.
			while (rs.next()) {
				isSlip = false;
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return isSlip;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

}
