/*
 * Runs the ledger screens' managers after posting slips through GL0030, each built by slip() on
 * the clearing item ZR or, for the negative balance, on ZN. setUp adds a clearing item with its
 * customer and a pair of items for the negative-balance move to the chart of accounts. The tests
 * drive the screens through their views, setting fields by reflection and asking the controller
 * for the condition the screen would build. They then look for the test's own amount in the PDF
 * text or check the workbook bytes. The database is shared, so a read can also see other tests'
 * slips on ZR and ZC1, which is why the checks use the test's own figure or at-least counts.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceManager;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerManager;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceSlipCondition;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceSlipManager;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeConvertRule;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Ledger jobs of November on a clearing item with a customer: the customers ledger (GL0390), the
 * balance aging (GL5150) and erasing list (GL5140), the open lines of offset clearance (GL0370), and
 * a negative balance moved to another item (GL6060).
 */
class GlLedgerJobsTest {

	/**
	 * The slip and line date of every slip built by slip(); reports are asked as of the end of the
	 * same month.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// The same named database as the other job test classes, so the rows written here persist
		// for the run.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/11/05");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// clearing item ZR (B/S, cleared per customer), customer ZC1
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KESI_KBN,"
			+ " TRI_CODE_FLG, KMK_CNT_SOUSAI, KMK_CNT_AP, KMK_CNT_AR, STR_DATE, END_DATE) VALUES ('ZTF', 'ZR', 'ZR', 'ZR', 0, 0, '0', 0, 1, 1,"
			+ " '1', '00', '00', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', 'ZR', 'S1', 1, 1)");
		// ZC1 is entered without SUM_CODE; the erasing-list test later adds ZC5 with SUM_CODE ZC1.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'ZC1', 'ZC1', 'ZC1', 1, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// deposits ZN that a slip turns negative, and the payable ZL its negative balance moves to
		for (String k : new String[] { "ZN", "ZL" }) {
			// DC_KBN is 0 for ZN and 1 for ZL; unlike ZR, neither row sets KESI_KBN or
			// TRI_CODE_FLG.
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', '" + k + "', '" + k + "', '" + k + "', " + ("ZN".equals(k) ? 0 : 1) + ", 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
			st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', '" + k + "', 'S1', 1, 1)");
		}
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Builds on GlSlipJobsTest.slip with slip type 013, dates the header and every line with DATE,
	 * and puts the item and the customer on the first line only; the customer may be null, as for
	 * the refund.
	 */
	static Slip slip(String remarks, String item, String customer, String amount) {
		Slip slip = GlSlipJobsTest.slip("013", remarks, amount);
		slip.getHeader().setSWK_DEN_DATE(DATE);
		for (SWK_DTL d : slip.getDetails()) {
			d.setHAS_DATE(DATE);
		}
		slip.getDetails().get(0).setSWK_KMK_CODE(item);
		slip.getDetails().get(0).setSWK_TRI_CODE(customer);
		return slip;
	}

	@Test
	@SuppressWarnings("unchecked")
	void customersLedgerShowsTheOpenItemsOfTheCustomer() throws Exception {
		// The first line puts 6100 on ZR for ZC1, which the PDF shows with a thousands separator
		// as 6,100.
		open("GL0030").request(InputGLSlipManager.class, "entry", slip("FREIGHT", "ZR", "ZC1", "6100"), Boolean.FALSE);
		TController ctrl = open("GL0390");
		Object view = field(ctrl, "mainView");
		// The view is set as a user would: slip date, B/S items on, detail output on and
		// organization code 00, so getCondition builds its condition from these fields.
		setValue(field(view, "dtSlipDate"), DATE);
		((javax.swing.AbstractButton) field(view, "chkBsItem")).setSelected(true);
		((javax.swing.AbstractButton) field(view, "chkOutputDetail")).setSelected(true);
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Object c = invoke(ctrl, "getCondition");
		// getReport answers a map of PDF bytes; only its first entry is read for the amount.
		Map<String, byte[]> reports = (Map<String, byte[]>) ctrl.request(CustomersLedgerManager.class, "getReport", c, true, false);
		assertTrue(pdfText(reports.values().iterator().next()).contains("6,100"));
		assertXls((byte[]) ctrl.request(CustomersLedgerManager.class, "getExcel", c, true, false));
		// the display button: the detail book for the viewer
		assertTrue(((Map<?, ?>) ctrl.request(CustomersLedgerManager.class, "getViewer", c, true, false)).containsKey("detail"));
		// both books carry the customer's total row
		Map<String, CustomersLedgerBook> books = (Map<String, CustomersLedgerBook>) ctrl.request(CustomersLedgerManager.class,
			"getViewer", c, true, true);
		// With the last flag true the viewer map holds both the detail and the sum book, and each
		// must have at least one TRI_SUM row in one of its sheets.
		for (String book : new String[] { "detail", "sum" }) {
			boolean customerTotal = false;
			for (LedgerSheet sheet : books.get(book).getSheet()) {
				for (Object d : sheet.getDetail()) {
					// The |= keeps the flag set once any row in any sheet is a customer total.
					customerTotal |= ((CustomersLedgerDetail) d).getRowType() == CustomersLedgerDetail.RowType.TRI_SUM;
				}
			}
			assertTrue(customerTotal, book);
		}
	}

	@Test
	void clearingItemBalancesShowInTheAgingAndTheErasingList() throws Exception {
		open("GL0030").request(InputGLSlipManager.class, "entry", slip("DEMURRAGE", "ZR", "ZC1", "6200"), Boolean.FALSE);
		// Each row holds the screen code, the name of its date field and the manager class to ask,
		// as the two screens name their date field differently.
		String[][] screens = { { "GL5150", "dtSlipDate", "jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingManager" },
				{ "GL5140", "ctrlSlipDate", "jp.co.zaltefen.trans2.gl.model.balance.BSBalanceManager" } };
		for (String[] p : screens) {
			TController ctrl = open(p[0]);
			Object view = field(ctrl, "mainView");
			// As of the end of the month, so the slip dated DATE is included.
			setValue(field(view, p[1]), DateUtil.toYMDDate("2026/11/30"));
			// A view without the department organization unit ends in NoSuchFieldException, which
			// is caught so that screen's loop goes on.
			try {
				setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			} catch (NoSuchFieldException e) {
				// no department organization on the screen
			}
			Object c = invoke(ctrl, "getCondition");
			// The manager is loaded by name from the table, so the same request names getReport
			// and getExcel serve both screens.
			Class<?> manager = Class.forName(p[2]);
			byte[] pdf = (byte[]) ctrl.request(manager, "getReport", c);
			assertTrue(pdfText(pdf).contains("6,200"), p[0]);
			assertXls((byte[]) ctrl.request(manager, "getExcel", c));
		}
	}

	@Test
	void erasingListNarrowedBySummedCustomerListsTheCustomersSummedIntoIt() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		// ZC5's SUM_CODE of ZC1 is what ties its lines to ZC1 when the list is narrowed by summed
		// customer.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, SUM_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'ZC5', 'ZC5', 'ZC5', 1, 1, 'ZC1', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		open("GL0030").request(InputGLSlipManager.class, "entry", slip("WHARFAGE", "ZR", "ZC5", "6500"), Boolean.FALSE);
		TController ctrl = open("GL5140");
		Object view = field(ctrl, "mainView");
		setValue(field(view, "ctrlSlipDate"), DateUtil.toYMDDate("2026/11/30"));
		TManagementSelectUnit angle = (TManagementSelectUnit) field(view, "ctrlManagementSelectUnit");
		// The range covers ZC1 alone; ZC5 lies outside it, so 6,500 can only appear through the
		// sum code.
		angle.cbo.setSelectedItemValue(ManagementAngle.SUMCUSTOMER);
		angle.getReferenceRangeUnit().getReferenceRange().setCodeFrom("ZC1");
		angle.getReferenceRangeUnit().getReferenceRange().setCodeTo("ZC1");
		Object c = invoke(ctrl, "getCondition");
		// ZC5 sums into ZC1, so its line is within the summed customer ZC1
		assertTrue(pdfText((byte[]) ctrl.request(BSBalanceManager.class, "getReport", c)).contains("6,500"));
		assertXls((byte[]) ctrl.request(BSBalanceManager.class, "getExcel", c));
	}

	@Test
	@SuppressWarnings("unchecked")
	void negativeBalanceIsMovedToTheOtherItemByAReversingSlip() throws Exception {
		// The refund: the first line is K2 without a customer, the second is moved onto ZN, 800
		// each, so that ZN shows the balance the search below finds.
		Slip refund = slip("REFUND", "K2", null, "800");
		refund.getDetails().get(1).setSWK_KMK_CODE("ZN");
		open("GL0030").request(InputGLSlipManager.class, "entry", refund, Boolean.FALSE);

		TController ctrl = open("GL6060");
		// The rule moves ZN to ZL, and both items are read through ItemManager with the two
		// trailing arguments null.
		NegativeConvertRule rule = new NegativeConvertRule();
		rule.setFromItem((Item) ctrl.request(ItemManager.class, "getItem", "ZTF", "ZN", null, null));
		rule.setToItem((Item) ctrl.request(ItemManager.class, "getItem", "ZTF", "ZL", null, null));
		NegativeBalanceSlipCondition c = new NegativeBalanceSlipCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSlipDate(DateUtil.toYMDDate("2026/11/30"));
		c.setConvertRules(Arrays.asList(rule));
		// getDetails finds the balances to move under each rule; one is expected, the ZN balance
		// of 800.
		List<NegativeBalanceDetail> found = (List<NegativeBalanceDetail>) ctrl.request(NegativeBalanceSlipManager.class, "getDetails", c);
		assertEquals(1, found.size());
		// the user ticks the lines found; the screen sums them and gives them the rule's items
		found.get(0).setSelected(true);
		// merge is private to the panel controller and reads currentCondition, so the field is
		// first set by reflection to the condition just searched, and merge then runs on the
		// selected lines.
		java.lang.reflect.Field current = GL6060NegativeBalancePanelCtrl.class.getDeclaredField("currentCondition");
		current.setAccessible(true);
		current.set(ctrl, c);
		java.lang.reflect.Method merge = GL6060NegativeBalancePanelCtrl.class.getDeclaredMethod("merge", List.class);
		merge.setAccessible(true);
		List<NegativeBalanceDetail> moves = (List<NegativeBalanceDetail>) merge.invoke(ctrl, found);
		// merge gives each selected line the rule's target item, ZL.
		assertEquals("ZL", moves.get(0).getToItem().getCode());
		// preview and entry both answer a PDF showing the 800; the slip that entry makes is then
		// found by its type NB1.
		assertTrue(pdfText((byte[]) ctrl.request(NegativeBalanceSlipManager.class, "preview", moves, c)).contains("800"));
		assertTrue(pdfText((byte[]) ctrl.request(NegativeBalanceSlipManager.class, "entry", moves, c)).contains("800"));

		SlipCondition made = new SlipCondition();
		made.setCompanyCode("ZTF");
		made.setSlipTypeList(new String[] { "NB1" });
		List<SWK_HDR> hdrs = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", made);
		assertEquals(1, hdrs.size());
		// The one NB1 header is read back as a full slip with at least two lines.
		Slip back = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", hdrs.get(0), Boolean.FALSE);
		assertTrue(back.getDetails().size() >= 2);
	}

	@Test
	@SuppressWarnings("unchecked")
	void offsetClearanceFindsTheOpenLinesOfTheCustomer() throws Exception {
		open("GL0030").request(InputGLSlipManager.class, "entry", slip("AGENCY FEE", "ZR", "ZC1", "6300"), Boolean.FALSE);
		// the customer's lines posted by the daily update
		Statement st = DBUtil.getConnection().createStatement();
		// The update kind is set directly on every ZTF line of ZC1, including lines entered by the
		// other tests.
		st.execute("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE KAI_CODE = 'ZTF' AND SWK_TRI_CODE = 'ZC1'");
		st.close();
		DBUtil.endRequest(true);
		TController ctrl = open("GL0370");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setCustmorCode("ZC1");
		c.setCurrencyCode("JPY");
		c.setSlipDateTo(DateUtil.toYMDDate("2026/11/30"));
		// Lines are asked for by company, customer, currency JPY and slip date up to the month
		// end; each one returned must belong to ZC1.
		List<SWK_DTL> open = (List<SWK_DTL>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c);
		assertTrue(open.size() >= 1);
		for (SWK_DTL d : open) {
			assertEquals("ZC1", d.getSWK_TRI_CODE());
		}
		// getCustomer takes a bare customer code and answers the customer record.
		assertEquals("ZC1", ((Customer) ctrl.request(OffsetClearanceSlipManager.class, "getCustomer", "ZC1")).getCode());
	}
}
