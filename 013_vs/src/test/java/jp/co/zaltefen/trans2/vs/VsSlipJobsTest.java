/*
 * Tests the journal-slip jobs on three holdings bought in setup: long-term SV1 is marked to
 * market, redeemable SV2 is switched to short term, and long-term SV3 is amortized, so each test
 * changes a holding of its own. Both slip managers are driven the same way: getTradeDataForSlip
 * finds the trades still without slips, createSlips with false builds slips that getCheckList
 * renders as a PDF, and createSlips with true enters them, after which the same search comes back
 * null or empty. kind and buy are static so other test classes can enter categories and holdings
 * with them.
 */
package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.manager.amortization.VsAmortizationManager;
import jp.co.zaltefen.trans2.vs.model.action.AmortizedAction;
import jp.co.zaltefen.trans2.vs.manager.markToMarket.VsMarkToMarketManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketActionMap;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupManager;
import jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching.LongShortSwitchingManager;
import jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching.LongShortSwitchingSearchCondition;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsAutoSlipManager;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsTradeSearchCondition;

/** VS0050 (journal slips of trades), VS0040 (long/short switching) and VS0030 (amortized cost) on a holding bought in June. */
class VsSlipJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// A database of its own, separate from the other test classes.
		System.setProperty("db.url", "jdbc:h2:mem:vs-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		// its slips lie before April 2026, in months the initial data has closed: kept open here
		TLoginInfo.getCompany().getFiscalPeriod().setLastDateOfClosedPeriod(null);
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// BRK3 and D3 are the codes buy writes over the ones baseInfo sets.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BRK3', 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D3', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		SecuritiesCategory kind = kind("K3");

		// SV2 is the only redeemable holding and the only one given a redemption date; the
		// long-term holdings get null.
		buy("SV1", kind, TermDivision.LONG, null);
		buy("SV2", kind, TermDivision.REDEEMABLE, DateUtil.toYMDDate("2026/01/31"));
		buy("SV3", kind, TermDivision.LONG, null);
	}

	/** Enters the kind (MVS0020) and its slip accounts, every one 8100 (MVS0030); returns the kind. */
	static SecuritiesCategory kind(String code) throws Exception {
		// The category is entered before the item group that names its code.
		ctrl.request(SecuritiesCategoryManager.class, "entry", VsJobsTest.category(code));
		VsItemGroupForSlip items = new VsItemGroupForSlip();
		items.setCompanyCode("ZTF");
		items.setVsCategoryCode(code);
		// Every slip item division gets the same account code, so each slip line these categories
		// produce uses that one item.
		for (ItemDivisionForSlip division : ItemDivisionForSlip.values()) {
			Item item = new Item();
			item.setCompanyCode("ZTF");
			item.setCode("8100");
			items.setSlipItem(division, item);
		}
		ctrl.request(VsItemGroupManager.class, "entry", items);
		// Returns the category as read back by company and code, not the object built for entry.
		return ctrl.request(SecuritiesCategoryManager.class, "get", "ZTF", code);
	}

	/** Enters the purchase of 20 units for 200,000 on 2024/06/10 (as VS0010 enters a new holding). */
	static void buy(String id, SecuritiesCategory kind, TermDivision term, Date redemption) throws Exception {
		ValuableSecurities vs = new ValuableSecurities();
		VsBook book = vs.createBook(1);
		// baseInfo sets BRK2 and D2, which this class's setup does not insert, so the next two
		// lines replace them with BRK3 and D3; term and redemption date then come from the caller.
		book.setBaseInfo(VsLedgerJobsTest.baseInfo(id, "ACME BONDS", kind));
		book.getBaseInfo().getBrokerageCompany().setCode("BRK3");
		book.getBaseInfo().getDepartment().setCode("D3");
		book.getBaseInfo().setTermDivision(term);
		book.getBaseInfo().setRedemptionDate(redemption);
		AcquisitionOrSellingAction action = new AcquisitionOrSellingAction(book);
		action.setDivision(TransactionDivision.Acquisition);
		action.setTradeDate(DateUtil.toYMDDate("2024/06/10"));
		action.setDeliveryDate(DateUtil.toYMDDate("2024/06/13"));
		// Key currency at rate 1 again, so every value field is 200,000; the amortized-cost test
		// checks its book values against this figure.
		BigDecimal value = new BigDecimal("200000");
		action.setIncDecAcquisitionValue(value);
		action.setIncDecAcquisitonValueInKeyCur(value);
		action.setIncDecBookValue(value);
		action.setIncDecBookValueInKeyCur(value);
		action.setIncDecAcquisitonValueInFuncCur(value);
		action.setIncDecBookValueInFuncCur(value);
		action.setIncDecLot(new BigDecimal("20"));
		action.setRate(BigDecimal.ONE);
		action.setFuncRate(BigDecimal.ONE);
		action.setTekiyou("BUY");
		ctrl.request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", action);
	}

	/** VS0040: the redeemable bond due within a year moves from long to short term at the year end. */
	@Test
	void redeemableBondIsSwitchedToShortTerm() throws Exception {
		LongShortSwitchingSearchCondition cond = new LongShortSwitchingSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		// At this year end only SV2, the holding with a redemption date, may be offered; every
		// trade returned must belong to it.
		cond.setDate(DateUtil.toYMDDate("2025/03/31"));
		List<VsTradeDtl> list = ctrl.request(LongShortSwitchingManager.class, "getTradeDataForSlip", cond);
		assertFalse(list.isEmpty());
		for (VsTradeDtl trade : list) {
			assertEquals("SV2", trade.getVS_ID());
		}
		// With false the slips are only built, for the check list rendered next.
		List<Slip> check = ctrl.request(LongShortSwitchingManager.class, "createSlips", list, TLoginInfo.getCompany(), Boolean.FALSE);
		byte[] pdf = ctrl.request(LongShortSwitchingManager.class, "getCheckList", TLoginInfo.getCompany(), check);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// With true the same trades are entered as slips.
		ctrl.request(LongShortSwitchingManager.class, "createSlips", list, TLoginInfo.getCompany(), Boolean.TRUE);
		List<?> left = ctrl.request(LongShortSwitchingManager.class, "getTradeDataForSlip", cond);
		// After entry nothing is left to switch; a null result counts as empty too.
		assertEquals(true, left == null || left.isEmpty());
	}

	@Test
	void markingToMarketGetsItsJournalSlip() throws Exception {
		// VS0020: the year-end market value 230,000 (a gain of 30,000)
		VsSearchCondition key = new VsSearchCondition();
		key.setCompanyCode("ZTF");
		key.setVsID("SV1");
		ValuableSecurities vs = ctrl.request(VsExcludingManager.class, "getExcludedVsData", key);
		Date settle = DateUtil.toYMDDate("2025/03/31");
		MarkToMarketActionMap map = new MarkToMarketActionMap();
		for (VsBook book : vs.getBookList()) {
			// One action per book, keyed by book number, all with the year-end settle date and a
			// rate of 1.
			map.put(book.getBookNo(), new MarkToMarketAction(book, TLoginInfo.getCompany(), settle, BigDecimal.ONE));
		}
		map.setMarketValueInTradeCur(new BigDecimal("230000"));
		map.setMarketValueInKeyCur(new BigDecimal("230000"));
		map.setOptionalImpaired(false);
		map.setSettleDate(settle);
		map.setReverseDate(DateUtil.toYMDDate("2025/04/01"));
		map.setSettleRate(BigDecimal.ONE);
		map.setTekiyou("MTM");
		map.setFuncRate(BigDecimal.ONE);
		// Runs after the market values and both rates are set, so it works on the final figures
		// before settlement; with book value 200,000 the market value 230,000 gives the 30,000
		// gain.
		map.caluculateFunctionalValues();
		ctrl.request(VsMarkToMarketManager.class, "settleMarkingToMarket", map);
		// Released after settlement so SV1's new trades can be searched without the exclusion
		// still held.
		ctrl.request(VsExcludingManager.class, "releaseExclusion", new ExcludedData("ZTF", "SV1"));

		// VS0050: the marking-to-market trades of March get their slips
		VsTradeSearchCondition cond = new VsTradeSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setDate(settle);
		// The search is restricted to the two marking-to-market kinds, profit and loss, so only
		// those trades up to the settle date are offered.
		cond.addTransactKbn(TransactionDivision.MTM_PROFIT);
		cond.addTransactKbn(TransactionDivision.MTM_LOSS);
		List<VsTradeDtl> trades = ctrl.request(VsAutoSlipManager.class, "getTradeDataForSlip", cond);
		assertFalse(trades.isEmpty());
		List<Slip> check = ctrl.request(VsAutoSlipManager.class, "createSlips", trades, TLoginInfo.getCompany(), Boolean.FALSE);
		// The check run must yield at least one slip before the check list is rendered.
		assertFalse(check.isEmpty());
		byte[] pdf = ctrl.request(VsAutoSlipManager.class, "getCheckList", TLoginInfo.getCompany(), check);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		ctrl.request(VsAutoSlipManager.class, "createSlips", trades, TLoginInfo.getCompany(), Boolean.TRUE);
		List<?> left = ctrl.request(VsAutoSlipManager.class, "getTradeDataForSlip", cond);
		assertEquals(true, left == null || left.isEmpty());
	}

	/**
	 * Search key for one holding by company and VS ID, used for both the excluding read and
	 * getOne.
	 */
	static VsSearchCondition key(String id) {
		VsSearchCondition key = new VsSearchCondition();
		key.setCompanyCode("ZTF");
		key.setVsID(id);
		return key;
	}

	/** VS0030: an amortized-cost adjustment of 5,000 raises the book value and is cancelled again. */
	@Test
	void amortizedCostIsEnteredAndCancelled() throws Exception {
		// The read through getExcludedVsData comes first; the amortization action is built on book
		// 1 of that data.
		ValuableSecurities vs = ctrl.request(VsExcludingManager.class, "getExcludedVsData", key("SV3"));
		AmortizedAction action = new AmortizedAction(vs.getBook(1));
		action.setAmortizingDate(DateUtil.toYMDDate("2024/09/30"));
		BigDecimal cost = new BigDecimal("5000");
		action.setAmortizingCost(cost);
		action.setAmortizingCostInKeyCur(cost);
		action.setAmortizingCostInFuncCur(cost);
		action.setRate(BigDecimal.ONE);
		action.setFuncRate(BigDecimal.ONE);
		action.setTekiyou("AMORT");
		ctrl.request(VsAmortizationManager.class, "amortise", action);
		ctrl.request(VsExcludingManager.class, "releaseExclusion", new ExcludedData("ZTF", "SV3"));
		ValuableSecurities one = ctrl.request(ValuableSecuritiesGetter.class, "getOne", key("SV3"));
		// 200,000 bought plus the 5,000 amortized gives a current book value in key currency of
		// 205,000.
		assertEquals(0, new BigDecimal("205000").compareTo(one.getBook(1).getCurrentBookValueInKeyCur()));

		vs = ctrl.request(VsExcludingManager.class, "getExcludedVsData", key("SV3"));
		// The current trade of the newly read data must be the amortization just entered; deleting
		// that trade cancels the adjustment.
		VsTradeDtl last = vs.getCurrentTrade();
		assertEquals(TransactionDivision.Amortizing, last.getTRADE_KBN());
		ctrl.request(VsAmortizationManager.class, "delete", last);
		ctrl.request(VsExcludingManager.class, "releaseExclusion", new ExcludedData("ZTF", "SV3"));
		one = ctrl.request(ValuableSecuritiesGetter.class, "getOne", key("SV3"));
		// After the deletion the book value is back to the purchase's 200,000.
		assertEquals(0, new BigDecimal("200000").compareTo(one.getBook(1).getCurrentBookValueInKeyCur()));
	}
}
