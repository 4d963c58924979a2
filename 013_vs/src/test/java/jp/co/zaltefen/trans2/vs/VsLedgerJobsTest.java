/*
 * Runs base-information edit, marking to market and the securities ledger against one holding,
 * LV1, which the class setup enters with the same acquisition request the new-holding test uses.
 * Each test that changes LV1 first reads it through the exclusion manager's getExcludedVsData,
 * then calls the editing manager, then releases the exclusion for LV1. The class uses its own
 * in-memory database and its own broker and department codes, so it shares no rows with the other
 * test classes. baseInfo is reused by VsSlipJobsTest, which overwrites the broker and department
 * codes.
 */
package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.logic.ledger.ValuableSecuritiesLedgerManager;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerGetterCondition;
import jp.co.zaltefen.trans2.vs.manager.baseInfoEdit.BaseInfoEditManager;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.manager.markToMarket.VsMarkToMarketManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketActionMap;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMstManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;

/** VS0080 (base information edit), VS0020 (marking to market) and VS0060 (securities ledger) on a holding entered as VS0010 enters it. */
class VsLedgerJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// A database name different from the other test classes, so this class starts from its own
		// rows, kept for the whole run by DB_CLOSE_DELAY=-1.
		System.setProperty("db.url", "jdbc:h2:mem:vs-ledger;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// BRK2 and D2 are the codes baseInfo puts into every holding it builds, so they are
		// inserted before the holding is entered.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BRK2', 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D2', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		// The category is entered and then read back by company and code, so the holding carries
		// the category as stored.
		ctrl.request(SecuritiesCategoryManager.class, "entry", VsJobsTest.category("K1"));
		SecuritiesCategory kind = ctrl.request(SecuritiesCategoryManager.class, "get", "ZTF", "K1");

		ValuableSecurities vs = new ValuableSecurities();
		VsBook book = vs.createBook(1);
		book.setBaseInfo(baseInfo("LV1", "ACME SHARES", kind));
		AcquisitionOrSellingAction action = new AcquisitionOrSellingAction(book);
		action.setDivision(TransactionDivision.Acquisition);
		action.setTradeDate(DateUtil.toYMDDate("2024/05/10"));
		action.setDeliveryDate(DateUtil.toYMDDate("2024/05/13"));
		// 30 units for 300,000 in key currency at rate 1, so all six value fields match; the
		// marking-to-market test measures its gain against this book value.
		BigDecimal value = new BigDecimal("300000");
		action.setIncDecAcquisitionValue(value);
		action.setIncDecAcquisitonValueInKeyCur(value);
		action.setIncDecBookValue(value);
		action.setIncDecBookValueInKeyCur(value);
		action.setIncDecAcquisitonValueInFuncCur(value);
		action.setIncDecBookValueInFuncCur(value);
		action.setIncDecLot(new BigDecimal("30"));
		action.setRate(BigDecimal.ONE);
		action.setFuncRate(BigDecimal.ONE);
		action.setTekiyou("BUY");
		ctrl.request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", action);
	}

	/**
	 * Builds a long-term base information in the key currency with broker BRK2 and department D2,
	 * each given by code only; used both for the first entry and for the edit, where only the name
	 * differs.
	 */
	static VsBaseInfo baseInfo(String id, String name, SecuritiesCategory kind) {
		VsBaseInfo base = new VsBaseInfo();
		base.setCompanyCode("ZTF");
		base.setVsID(id);
		base.setName(name);
		base.setSecuritiesKind(kind);
		Customer broker = new Customer();
		broker.setCode("BRK2");
		base.setBrokerageCompany(broker);
		Department dep = new Department();
		dep.setCode("D2");
		base.setDepartment(dep);
		base.setTradeCurrency(TLoginInfo.getCompany().getAccountConfig().getKeyCurrency());
		base.setTermDivision(TermDivision.LONG);
		return base;
	}

	@Test
	void baseInformationIsLockedEditedAndReleased() throws Exception {
		VsSearchCondition cond = new VsSearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setVsIDFrom("LV1");
		cond.setVsIDTo("LV1");
		// The range search with LV1 as both bounds must find this one holding.
		List<ValuableSecurities> list = ctrl.request(ValuableSecuritiesGetter.class, "get", cond);
		assertEquals(1, list.size());

		VsSearchCondition key = new VsSearchCondition();
		key.setCompanyCode("ZTF");
		key.setVsID("LV1");
		// The holding is read through getExcludedVsData before the edit, and its stored category
		// is taken from that read so the edited base information keeps the same category.
		ValuableSecurities locked = ctrl.request(VsExcludingManager.class, "getExcludedVsData", key);
		SecuritiesCategory kind = locked.getBook(1).getBaseInfo().getSecuritiesKind();
		// The edit sends a freshly built base information, not the one just read; only its name
		// differs from what setup entered.
		ctrl.request(BaseInfoEditManager.class, "editBaseInfo", baseInfo("LV1", "ACME HOLDINGS", kind));
		// Released after the edit, as each test here does, before LV1 is read again.
		ctrl.request(VsExcludingManager.class, "releaseExclusion", new ExcludedData("ZTF", "LV1"));

		ValuableSecurities one = ctrl.request(ValuableSecuritiesGetter.class, "getOne", key);
		assertEquals("ACME HOLDINGS", one.getBook(1).getBaseInfo().getName());
	}

	@Test
	void markedToMarketHoldingIsInTheLedger() throws Exception {
		// VS0020: the year-end market value 360,000 (a gain of 60,000), reversed the next day
		VsSearchCondition key = new VsSearchCondition();
		key.setCompanyCode("ZTF");
		key.setVsID("LV1");
		ValuableSecurities vs = ctrl.request(VsExcludingManager.class, "getExcludedVsData", key);
		Date settle = DateUtil.toYMDDate("2025/03/31");
		MarkToMarketActionMap map = new MarkToMarketActionMap();
		// One MarkToMarketAction per book of the holding, keyed by book number, each with the same
		// settle date and a rate of 1.
		for (VsBook book : vs.getBookList()) {
			map.put(book.getBookNo(), new MarkToMarketAction(book, TLoginInfo.getCompany(), settle, BigDecimal.ONE));
		}
		// The market value is set once on the map, in trade and key currency; against the book
		// value of 300,000, 360,000 gives the 60,000 gain.
		map.setMarketValueInTradeCur(new BigDecimal("360000"));
		map.setMarketValueInKeyCur(new BigDecimal("360000"));
		map.setOptionalImpaired(false);
		map.setSettleDate(settle);
		map.setReverseDate(DateUtil.toYMDDate("2025/04/01"));
		map.setSettleRate(BigDecimal.ONE);
		map.setTekiyou("MTM");
		map.setFuncRate(BigDecimal.ONE);
		// Runs after every value and rate above is set, so it works on the final figures before
		// the map is sent for settlement.
		map.caluculateFunctionalValues();
		ctrl.request(VsMarkToMarketManager.class, "settleMarkingToMarket", map);
		// Released only after the settlement request, closing the exclusion taken when the holding
		// was read.
		ctrl.request(VsExcludingManager.class, "releaseExclusion", new ExcludedData("ZTF", "LV1"));

		// VS0060: the ledger at the year end
		List<VsBookMst> books = ctrl.request(VsBookMstManager.class, "get", "ZTF");
		VsLedgerGetterCondition cond = new VsLedgerGetterCondition();
		cond.setCompany(TLoginInfo.getCompany());
		// The ledger date equals the settle date, and the VS ID range holds LV1 alone, on the
		// first book master.
		cond.setDate(DateUtil.toYMDDate("2025/03/31"));
		cond.setFromVsID("LV1");
		cond.setToVsID("LV1");
		cond.setCurrencyType(CurrencyType.KEY);
		cond.setBook(books.get(0));
		cond.setPageRowNo(20);
		// The PDF is checked by its signature, and the Excel bytes only need to parse as a
		// workbook.
		byte[] pdf = ctrl.request(ValuableSecuritiesLedgerManager.class, "getReport", cond);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(ValuableSecuritiesLedgerManager.class, "getExcel", cond)));
	}
}
