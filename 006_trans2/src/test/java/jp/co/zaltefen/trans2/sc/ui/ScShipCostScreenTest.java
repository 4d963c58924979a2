/*
 * Seeds vessel H8V with its managers, department, payment rows, item groups and budget subjects,
 * and registers ship cost item H8I through SC0070's server call. Each test then drives one ship
 * cost screen against that shared data. order builds orders as SC0010's dialog would and sends
 * them to the server directly, so a screen starts with its data already in place. row finds a
 * table row by its text, sc0020 fills SC0020's payment header, and modify loads a saved slip back
 * into that header. All tests share the one static Screen and its database, so they keep apart by
 * order numbers, dates and managers.
 */
package jp.co.zaltefen.trans2.sc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.order.OrderManager;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_DTL;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_HDR;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScManager;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_DTL;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_HDR;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * The ship cost jobs of vessel H8V through their screens: SC0040 shows the manager's budget taken
 * in on SC0090 (2026, no rate for the year), SC0090 shows the averages of H8N's stored budget,
 * SC0060 lists manager orders by their due date, SC0010 takes its exported workbook back in and
 * offers to register an order opened after a settled one, SC0100 accrues an unpaid owner's order on the automatic
 * journal item 31 of the initial data, SC0020 and SC0030 save their slips dated 2026/12/10; SC0020
 * modifies and deletes the payment slip of an owner's order line; its company lookup offers the
 * companies valid on the slip date.
 * Managers H8M and H8N, department H8S, item groups H8G (orders), H8J and H8K (budget), ship cost item H8I.
 */
class ScShipCostScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// With no database URL given, an in-memory H2 database in Oracle mode is used.
		// DB_CLOSE_DELAY=-1 keeps it alive while connections close, so data stays across the
		// screens opened below.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:sc-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("sc-jobs");
		// H8M's row in TRI_SJ_MST points at the H8H and H8C rows inserted just before it. The
		// budget subjects H8A and H8B are linked to groups H8J and H8K and to the agreement names
		// WAGES and STORES, which SC0040's report sums by.
		String[] masters = {
			"INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'H8V', 'H8V', 'H8V')",
			"INSERT INTO OW_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME) VALUES ('ZTF', 'H8V', 'H8V')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8S', 'H8S', 'H8S', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8M', 'H8M', 'H8M', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8N', 'H8N', 'H8N', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8H', 'BANK', '14', '1', '8100', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8C', 'H8C', 1, '88', 'JPY', '8100', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'H8M', '1', 'H8H', 'H8C', 1, '888', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO OW_COST_ITEM_GRP_MST (KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV) VALUES ('ZTF', 'H8G', 'H8G', 'H8G', '1')",
			// the budget's version, item groups and items (the agreement's WAGES and STORES)
			"INSERT INTO OW_COST_ITEM_GRP_MST (KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV) VALUES ('ZTF', 'H8J', 'H8J', 'H8J', '1')",
			"INSERT INTO OW_COST_ITEM_GRP_MST (KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV) VALUES ('ZTF', 'H8K', 'H8K', 'H8K', '1')",
			"INSERT INTO OW_VERSION_MST (VERSION_CODE, VERSION_NAME) VALUES ('H8', 'H8')",
			"INSERT INTO OW_CFP_KMK_BASE_MST (CFP_SUBJECT_CODE, CFP_SUBJECT_NAME, ODR, AUTO_UP, UP_RATE) VALUES ('H8A', 'H8A', 1, 0, 0)",
			"INSERT INTO OW_CFP_KMK_BASE_MST (CFP_SUBJECT_CODE, CFP_SUBJECT_NAME, ODR, AUTO_UP, UP_RATE) VALUES ('H8B', 'H8B', 2, 0, 0)",
			"INSERT INTO OW_KMK_LINK_MST (KAI_CODE, CFP_SUBJECT_CODE, SHIP_COST_ITEM_NAME, SHIP_COST_ITEM_NAMES, KMK_CODE, COST_ITEM_GRP_CODE, KYOTEISHO_NAME, KYOTEISHO_SORT_NO, LUMPSUM_KBN) VALUES ('ZTF', 'H8A', 'H8A', 'H8A', '8100', 'H8J', 'WAGES', 1, '0')",
			"INSERT INTO OW_KMK_LINK_MST (KAI_CODE, CFP_SUBJECT_CODE, SHIP_COST_ITEM_NAME, SHIP_COST_ITEM_NAMES, KMK_CODE, COST_ITEM_GRP_CODE, KYOTEISHO_NAME, KYOTEISHO_SORT_NO, LUMPSUM_KBN) VALUES ('ZTF', 'H8B', 'H8B', 'H8B', '8100', 'H8K', 'STORES', 2, '0')" };
		for (String q : masters) {
			s.exec(q);
		}
		// the ship cost item of the orders and payments (SC0070)
		ShipItem item = new ShipItem();
		item.setCompanyCode("ZTF");
		item.setCode("H8I");
		item.setName("H8I");
		item.setNames("H8I");
		item.setShipKmkCode("8100");
		item.setGrpCode("H8G");
		item.setAgreementType(AgreementType.CREWWAGE);
		s.open("SC0070").request(ShipItemManager.class, "entry", item);
	}

	/** The items leave with the class: the module's test classes share the database and list every item */
	@AfterAll
	static void tearDown() throws Exception {
		// Only the link rows are removed; the other masters stay in the database for the rest of
		// the run.
		s.exec("DELETE FROM OW_KMK_LINK_MST WHERE CFP_SUBJECT_CODE IN ('H8A', 'H8B', 'H8I')");
		s.close();
	}

	/** An order of vessel H8V on item H8I, as SC0010's edit dialog builds it */
	static ShipCostOrder order(String no, ODType type, String manager, String date, String due, String actual, String... amounts)
		throws Exception {
		// Exactly one of the OD and MD flags is set, by comparing type. A type other than OD or MD
		// would leave both flags false.
		ShipCostOrder order = new ShipCostOrder();
		order.setOwnercode("ZTF");
		order.setOrderno(no);
		SC_SHIP_COST_HDR h = order.getHeader();
		h.setOdtype(type == ODType.OD);
		h.setMdtype(type == ODType.MD);
		h.setOrderno(no);
		h.setOrderdate(DateUtil.toYMDDate(date));
		h.setOwnercode("ZTF");
		h.setOwncodeBf("ZTF");
		h.setVesselcode("H8V");
		h.setShipcosttypecode(ShipCostType.RUNNING.code);
		h.setDepCode("H8S");
		h.setCurcode("JPY");
		h.setCustomercode(manager);
		h.setItemgrpcode("H8G");
		List<SC_SHIP_COST_DTL> list = new ArrayList<SC_SHIP_COST_DTL>();
		for (int i = 0; i < amounts.length; i++) {
			SC_SHIP_COST_DTL d = new SC_SHIP_COST_DTL();
			d.setOwncode("ZTF");
			d.setOrderno(no);
			d.setSeqno(i + 1);
			d.setItemcode("H8I");
			d.setEstamt(new BigDecimal(amounts[i]));
			d.setActamt(new BigDecimal(actual));
			d.setDeldate(h.getOrderdate());
			d.setDuedate(DateUtil.toYMDDate(due));
			list.add(d);
		}
		order.setOrderdtllist(list);
		return order;
	}

	/** The row of the table owner.name holding the text, or -1 */
	static int row(Object owner, String name, String text) throws Exception {
		// Each row is matched by its whole string form, so the text may sit in any cell or be part
		// of a longer value, and the first match wins.
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).toString().contains(text)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	void sc0040ShowsTheBudgetTakenInOnSc0090() throws Exception {
		// SC0090: a new budget, the manager's side (MD) taken in from its sheet: H8A April 30,000 and May 20,000, H8B April 10,000
		HSSFWorkbook wb = new HSSFWorkbook();
		// Layout of the sheet: the year is at row 0, column 2 and the vessel at row 0, column 4.
		// Company and manager are in column 4 of rows 1 and 2, rows 3 to 5 are filler, and one
		// budget line follows per row from row 6.
		HSSFSheet sh = wb.createSheet("Budget");
		HSSFRow r = sh.createRow(0);
		r.createCell(2).setCellValue(2026);
		r.createCell(4).setCellValue("H8V");
		sh.createRow(1).createCell(4).setCellValue("ZTF");
		sh.createRow(2).createCell(4).setCellValue("H8M");
		for (int i = 3; i < 6; i++) {
			sh.createRow(i).createCell(0).setCellValue("-");
		}
		String[][] lines = { { "H8A", "H8J", "30000", "20000" }, { "H8B", "H8K", "10000", "0" } };
		for (int l = 0; l < lines.length; l++) {
			r = sh.createRow(6 + l);
			r.createCell(0).setCellValue(lines[l][0]);
			r.createCell(1).setCellValue(lines[l][1]);
			r.createCell(4).setCellValue("MD");
			// Month m has its amount in column 9+3m and a zero in the next column: the first month
			// is at 9, the second at 12 and the last at 42. Only the first two months carry
			// amounts.
			for (int m = 0; m < 12; m++) {
				r.createCell(9 + 3 * m).setCellValue(m < 2 ? lines[l][2 + m] : "0");
				r.createCell(10 + 3 * m).setCellValue("0");
			}
		}
		// The file is deleted when the JVM exits, and its stream and workbook are closed before
		// SC0090 reads it.
		File f = File.createTempFile("h8budget", ".xls");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		wb.write(out);
		out.close();
		wb.close();
		Object p = Screen.field(s.open("SC0090"), "mainView");
		Screen.drain(300);
		Screen.click(p, "btnNew");
		Dialog d = Screen.modal();
		Screen.check(d, "btnManagerCompany", true);
		Screen.choose(d, "btnTake", f);
		assertTrue(Screen.drain(1000).contains("I00008"));
		Screen.click((AbstractButton) Screen.field(d, "btnReturn"));
		Screen.drain(500);

		p = Screen.field(s.open("SC0040"), "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlYear", "2026");
		Screen.press(p, "btnSearch", (String) null);
		// All subjects sum into the vessel's row. The year is 30,000 + 20,000 + 10,000 = 60,000;
		// the first month is 30,000 + 10,000 = 40,000; the second is H8A's 20,000 alone.
		int row = row(p, "ss", "H8V");
		// the year 60,000, April 40,000, May 20,000
		List<Object> cells = Screen.rows(p, "ss").get(row);
		assertTrue(cells.contains("60,000") && cells.contains("40,000") && cells.contains("20,000"), cells.toString());
		// Column 0 ticks the row for output. The preview and the Excel file are then read from the
		// first output file of each extension.
		Screen.cell(p, "ss", row, 0, Boolean.TRUE);
		Screen.press(p, "btnPreview", null, null);
		String text = Screen.fileText(s.outputs(".pdf").get(0));
		// WAGES is H8A's 30,000 + 20,000 and STORES is H8B's 10,000, grouped by the agreement
		// names of the link rows.
		assertTrue(text.contains("WAGES \\50,000") && text.contains("STORES \\10,000") && text.contains("TOTAL \\60,000"), text);
		Screen.press(p, "btnExcel", null, null);
		String cellsText = Screen.fileText(s.outputs(".xls").get(0));
		assertTrue(cellsText.contains("WAGES|50000.0") && cellsText.contains("TOTAL|60000.0"), cellsText);
	}

	@Test
	void sc0090ShowsTheAveragesOfAStoredBudgetOpenedForChange() throws Exception {
		// H8N's budget of 2030: H8A, 1,000 in January
		TController c = s.open("SC0090");
		// The budget is stored through ShipBudgetManager with a single manager line, so SC0090 has
		// a saved budget to open for change.
		OW_SHIP_ESTIMATE_HDR h = new OW_SHIP_ESTIMATE_HDR();
		h.setKAI_CODE("ZTF");
		h.setVESSEL_CODE("H8V");
		h.setMANAGER_COMPANY("H8N");
		h.setEST_YEAR(2030);
		OW_SHIP_ESTIMATE_DTL d = new OW_SHIP_ESTIMATE_DTL();
		d.setKAI_CODE("ZTF");
		d.setVESSEL_CODE("H8V");
		d.setMANAGER_COMPANY("H8N");
		d.setTARGET_YEAR(2030);
		d.setCOST_KBN(ODType.MD.code);
		d.setSUBJECT_CODE("H8A");
		d.setInputAmountJPY(1, new BigDecimal("1000"));
		ShipBudget b = new ShipBudget();
		b.setHeaderInfo(h);
		b.addManagerDtl(d);
		c.request(ShipBudgetManager.class, "entry", Arrays.asList(b), null);
		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlBudgetYear", "2030");
		Screen.click(p, "btnSeach");
		Screen.select(p, "tbl", row(p, "tbl", "H8N"));
		Screen.click(p, "btnEdit");
		Dialog e = Screen.modal();
		// the averages of the total row: 1,000 / 5 and 1,000 / 10
		assertEquals("200", ((TLabelNumericField) Screen.field(e, "numFiveYearsAvr")).getBigDecimal().toPlainString());
		assertEquals("100", ((TLabelNumericField) Screen.field(e, "numTenYearsAvr")).getBigDecimal().toPlainString());
		Screen.click((AbstractButton) Screen.field(e, "btnReturn"));
		Screen.drain(500);
	}

	@Test
	void sc0060ListsManagerOrdersByTheirDueDate() throws Exception {
		TController c = s.open("SC0060");
		c.request(OrderManager.class, "entry", order("H8PO6", ODType.OD, "H8M", "2026/11/05", "2026/11/25", "0", "7000"));
		// H8MD6 is ordered before the order-date range but falls due inside the due-date range. It
		// must still be listed, and its row must show the due date.
		c.request(OrderManager.class, "entry", order("H8MD6", ODType.MD, "H8M", "2026/10/01", "2026/11/20", "0", "1000"));
		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		// Both ranges cover the same month, and H8PO6 lies inside both.
		Object orderDate = Screen.field(p, "ctrlOrderDateRange"), dueDate = Screen.field(p, "ctrlDueDateRange");
		Screen.set(orderDate, "dateFrom", "2026/11/01");
		Screen.set(orderDate, "dateTo", "2026/11/30");
		Screen.set(dueDate, "dateFrom", "2026/11/01");
		Screen.set(dueDate, "dateTo", "2026/11/30");
		Screen.check(p, "chkOwner", true);
		Screen.check(p, "chkManager", true);
		Screen.press(p, "btnSearch", (String) null);
		int md = row(p, "tbl", "H8MD6");
		assertTrue(md >= 0 && row(p, "tbl", "H8PO6") >= 0);
		assertTrue(Screen.rows(p, "tbl").get(md).contains("2026/11/20"));
	}

	@Test
	void sc0010TakesItsExportedWorkbookBack() throws Exception {
		TController c = s.open("SC0010");
		c.request(OrderManager.class, "entry", order("H8PO7", ODType.OD, "H8M", "2026/09/05", "2026/09/25", "0", "7000", "3000"));
		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		Object ov = Screen.field(p, "ctrlOwnerVessel");
		Screen.set(ov, "ctrlCompany", "ZTF");
		Screen.set(ov, "ctrlVessel", "H8V");
		Object orderDate = Screen.field(p, "ctrlOrderDate");
		Screen.set(orderDate, "dateFrom", "2026/09/01");
		Screen.set(orderDate, "dateTo", "2026/09/30");
		Screen.combo(p, "cmbScKbn", ShipCostType.RUNNING.ordinal());
		Screen.check(p, "rdoOD", true);
		Screen.check(p, "rdoNotCreated", true);
		Screen.press(p, "btnExport", (String) null);
		// The first .xls output is the export, and it is imported again unchanged.
		File exported = s.outputs(".xls").get(0);
		// the workbook as it is: its order is registered again
		Screen.choose(p, "btnImport", exported);
		String m = Screen.drain(1000);
		// Importing the unchanged workbook is answered with I00544 as well as I00013.
		assertTrue(m.contains("I00544") && m.contains("I00013"), m);
		// with the order number changed: a new order of the same two lines
		File copy = new File(exported.getParentFile(), "H8PO8.xls");
		HSSFWorkbook w = new HSSFWorkbook(new FileInputStream(exported));
		// Only cells of column 1 that equal H8PO7 are renamed, so the copy carries the same two
		// lines under a new order number.
		for (Row r : w.getSheetAt(0)) {
			Cell cell = r.getCell(1);
			if (cell != null && "H8PO7".equals(cell.toString())) {
				cell.setCellValue("H8PO8");
			}
		}
		FileOutputStream out = new FileOutputStream(copy);
		w.write(out);
		out.close();
		w.close();
		Screen.choose(p, "btnImport", copy);
		assertTrue(Screen.drain(1000).contains("I00013"));
		List<List<Object>> lines = s.sql("SELECT ORDER_NO, SEQ_NO, EST_AMOUNT FROM SC_SHIP_COST_DTL WHERE ORDER_NO IN ('H8PO7', 'H8PO8')"
			+ " ORDER BY ORDER_NO, SEQ_NO");
		// H8PO7 has two lines and H8PO8 two, making 4, so re-importing H8PO7 must not have added
		// lines to it.
		assertEquals(4, lines.size(), lines.toString());
	}

	@Test
	void sc0010OffersToRegisterAnOrderOpenedAfterASettledOne() throws Exception {
		TController c = s.open("SC0010");
		c.request(OrderManager.class, "entry", order("H8ST1", ODType.OD, "H8M", "2026/08/05", "2026/08/25", "0", "500"));
		c.request(OrderManager.class, "entry", order("H8ST2", ODType.OD, "H8M", "2026/08/06", "2026/08/26", "0", "600"));
		// The settlement number is written straight into the header, so H8ST1 counts as settled
		// without a settlement being run.
		s.exec("UPDATE SC_SHIP_COST_HDR SET STL_DEN_NO = 'H8X' WHERE ORDER_NO = 'H8ST1'");
		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		Object ov = Screen.field(p, "ctrlOwnerVessel");
		Screen.set(ov, "ctrlCompany", "ZTF");
		Screen.set(ov, "ctrlVessel", "H8V");
		Object orderDate = Screen.field(p, "ctrlOrderDate");
		Screen.set(orderDate, "dateFrom", "2026/08/01");
		Screen.set(orderDate, "dateTo", "2026/08/31");
		Screen.combo(p, "cmbScKbn", ShipCostType.RUNNING.ordinal());
		Screen.check(p, "rdoOD", true);
		Screen.click(p, "btnSearch");
		// the settled order's edit dialog cannot register, the next order's can
		List<Boolean> settle = new ArrayList<Boolean>();
		// Each order is opened in turn and its dialog closed again, so the list holds H8ST1's
		// button state first and H8ST2's second.
		for (String no : new String[] { "H8ST1", "H8ST2" }) {
			Screen.select(p, "ss", row(p, "ss", no));
			Screen.click(p, "btnModify");
			Object e = Screen.field(c, "editView");
			settle.add(((AbstractButton) Screen.field(e, "btnSettle")).isEnabled());
			Screen.click(e, "btnClose");
		}
		assertEquals("[false, true]", settle.toString());
	}

	@Test
	void sc0100AccruesAnUnpaidOwnersOrderOnItem31() throws Exception {
		TController c = s.open("SC0100");
		// The order is dated and due inside the target month with an actual amount of 0, so it
		// appears among the orders not yet created.
		c.request(OrderManager.class, "entry", order("H8SO3", ODType.OD, "H8M", "2027/03/05", "2027/03/05", "0", "700"));
		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlTargetYM", "2027/03");
		Screen.check(p, "rdoNotCreated", true);
		Screen.check(p, "rdoCreated", false);
		Screen.press(p, "btnSearch", (String) null);
		int row = row(p, "ss", "H8SO3");
		assertTrue(row >= 0);
		// Column 1 ticks the order, and the description goes into the name field inside ctrlDesc.
		Screen.cell(p, "ss", row, 1, Boolean.TRUE);
		Screen.set((java.awt.Component) Screen.field(Screen.field(p, "ctrlDesc"), "name"), "ACCRUAL");
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		Screen.drain(500);
		// the accrual of 2027/03/31 credits the estimated ship costs (item 31), its reversal of 2027/04/01 debits it
		Object item31 = s.sql("SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 31").get(0).get(0);
		List<List<Object>> lines = s.sql("SELECT SWK_DEN_DATE, SWK_DC_KBN FROM SWK_DTL WHERE SWK_BOOK_NO = 1 AND SWK_KMK_CODE = ?"
			+ " AND SWK_KIN = 700 AND SWK_DEN_DATE IN (DATE '2027-03-31', DATE '2027-04-01') ORDER BY SWK_DEN_DATE", item31);
		// Ordered by date, the month-end line comes first with SWK_DC_KBN 1, and the next day's
		// reversal follows with 0.
		assertEquals(2, lines.size(), lines.toString());
		assertEquals(1, ((Number) lines.get(0).get(1)).intValue());
		assertEquals(0, ((Number) lines.get(1).get(1)).intValue());
	}

	/** SC0020 opened and its header typed: O/D type od, vessel H8V, department H8S, H8M paid the amount on 2026/12/25 */
	static Object sc0020(String od, String amount) throws Exception {
		// The returned panel is used for the detail entry and the entry button. Input and key
		// amount get the same value, so a call with "5000" fills both with 5000.
		Object p = Screen.field(s.open("SC0020"), "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		// Only a button whose label equals od is clicked, so an unknown od leaves the O/D choice
		// as it was.
		for (javax.swing.JRadioButton b : Screen.all((java.awt.Container) Screen.field(p, "ctrlOD"), javax.swing.JRadioButton.class)) {
			if (od.equals(b.getText())) {
				Screen.click(b);
			}
		}
		Screen.set(Screen.field(p, "ctrlCompanyVessel"), "ctrlVessel", "H8V");
		Screen.set(p, "ctrlDepartment", "H8S");
		Screen.set(p, "ctrlCustomer", "H8M");
		Screen.set((java.awt.Component) Screen.field(Screen.field(p, "ctrlSlipRemark"), "name"), "PAYMENT H8M");
		Screen.set(p, "ctrlInputAmount", amount);
		Screen.set(p, "ctrlKeyAmount", amount);
		Screen.set(p, "ctrlPaymentSetting", "1");
		Object day = Screen.field(p, "ctrlPaymentDay");
		Screen.combo(day, "ctrlPayType", 1);
		Screen.set(day, "calendar", "2026/12/25");
		return p;
	}

	@Test
	void sc0020SavesAManagersPaymentSlipOfDecember() throws Exception {
		Object p = sc0020("MD", "5000");
		// a manager's account row of 5,000
		Object detail = Screen.field(p, "ctrlDetailPanel");
		// One manager row is added, and columns 3 and 5 both get the full 5,000 that the header
		// carries.
		Screen.click(detail, "btnManaRowAdd");
		Screen.cell(detail, "manaTable", 0, 3, "5000");
		Screen.cell(detail, "manaTable", 0, 5, "5000");
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Exactly two SWK_DTL lines of 5,000 on book 1 must exist for SC2 on the slip date.
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_BOOK_NO = 1 AND DEN_SYU_CODE = 'SC2' AND SWK_DEN_DATE = DATE '2026-12-10'"
			+ " AND SWK_KIN = 5000").size());
	}

	/** SC0020's Modify: its search dialog, the slip of the order line numbered no chosen */
	static void modify(Object p, Object no) throws Exception {
		// The search dialog lists slips, and btnEnter loads the one whose row contains the slip
		// number into p, ready for the change or delete that follows.
		Screen.click(p, "btnModify");
		Dialog search = Screen.modal();
		Screen.click(search, "btnSearch");
		Screen.select(search, "tbl", row(search, "tbl", String.valueOf(no)));
		Screen.click(search, "btnEnter");
	}

	@Test
	void sc0020ModifiesAndDeletesTheSlipOfAnOrderLine() throws Exception {
		// Estimated and actual amounts are both 95,000, the amount the slip then pays.
		s.open("SC0010").request(OrderManager.class, "entry", order("H8PO9", ODType.OD, "H8M", "2026/12/01", "2026/12/20", "95000", "95000"));
		Object p = sc0020("OD", "95000");
		// the order line taken in, at rate 1
		Object detail = Screen.field(p, "ctrlDetailPanel");
		Screen.click(detail, "btnSc");
		Dialog cost = Screen.modal();
		Screen.click(cost, "btnSearch");
		// The order line is ticked in the cost dialog and taken into ownTable. Columns 9 and 10
		// then get rate 1 and 95,000.
		Screen.cell(cost, "ssShipCost", row(cost, "ssShipCost", "H8PO9"), 0, Boolean.TRUE);
		Screen.click(cost, "btnSettle");
		Screen.cell(detail, "ownTable", 0, 9, "1");
		Screen.cell(detail, "ownTable", 0, 10, "95000");
		Screen.check(p, "ctrlPrintStop", true);
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		String line = "SELECT ACT_AMOUNT, DEN_NO FROM SC_SHIP_COST_DTL WHERE ORDER_NO = 'H8PO9'";
		// DEN_NO is the payment slip number that the entry writes onto the order line, and it is
		// the key for every check below.
		Object no = s.sql(line).get(0).get(1);

		// modified: 90,000 on the payment slip, its order line and its AP slip
		modify(p, no);
		Screen.set(p, "ctrlInputAmount", "90000");
		Screen.set(p, "ctrlKeyAmount", "90000");
		Screen.cell(detail, "ownTable", 0, 8, "90000");
		Screen.cell(detail, "ownTable", 0, 10, "90000");
		Screen.check(p, "ctrlPrintStop", true);
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// The order line keeps the same slip number, and its actual amount follows the new 90,000.
		assertEquals("[[90000, " + no + "]]", String.valueOf(s.sql(line)));
		assertEquals("[[90000]]", String.valueOf(s.sql("SELECT LCL_AMOUNT FROM SC_SIHA_HDR WHERE DEN_NO = ?", no)));
		// Both SWK_DTL lines on book 1, ordered by line number, carry 90,000, one for each
		// SWK_DC_KBN value.
		assertEquals("[[0, 90000], [1, 90000]]", String.valueOf(s.sql("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_DEN_NO = ?"
			+ " AND SWK_BOOK_NO = 1 ORDER BY SWK_GYO_NO", no)));

		// deleted: the order line is free again
		modify(p, no);
		assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
		// Delete clears DEN_NO but leaves the actual amount of 90,000 on the line, and no SWK_DTL
		// line with the slip number may remain.
		assertEquals("[[90000, null]]", String.valueOf(s.sql(line)));
		assertTrue(s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = ?", no).isEmpty());
	}

	@Test
	void sc0030SettlesAManagersAdvanceOnTheTenthOfDecember() throws Exception {
		TController c = s.open("SC0030");
		// earlier work: H8N's order (actual 1,000) and its advance of 1,200 (SC0020), posted (GL0060)
		Date date = DateUtil.toYMDDate("2026/11/10");
		c.request(OrderManager.class, "entry", order("H8MD3", ODType.MD, "H8N", "2026/11/10", "2026/11/10", "1000", "1000"));
		// The advance is built from the SC2 slip type and the control's AP item and account, then
		// stored through PaymentScManager without going through SC0020's screen.
		SCControl sc = c.request(SCControlManager.class, "getIncludeItemInfo", "ZTF");
		SlipTypeSearchCondition tc = new SlipTypeSearchCondition();
		tc.setCompanyCode("ZTF");
		tc.setCode(new String[] { "SC2" });
		// The request returns the slip types matching code SC2, and the first one is used.
		SlipType type = ((List<SlipType>) c.request(SlipTypeManager.class, "get", tc)).get(0);
		BigDecimal amount = new BigDecimal("1200");
		PaymentSlip ps = new PaymentSlip();
		ps.setCompany(TLoginInfo.getCompany());
		ps.setSlipType(type);
		ps.setScControl(sc);
		SC_SIHA_HDR h = new SC_SIHA_HDR();
		h.setSlipType(type);
		h.setApItem(sc.getApItem());
		h.setKmkCodeAp(sc.getApKmkCode());
		h.setSlipDate(date);
		h.setLoginCompanyCode("ZTF");
		h.setOwnCode("ZTF");
		h.setVesselCode("H8V");
		h.setDepCode("H8S");
		h.setOdKbn(ODType.MD);
		h.setCustomerCode("H8N");
		h.setDueDate(date);
		h.setCurCode("JPY");
		h.setExRate(BigDecimal.ONE);
		h.setKin(amount);
		h.setInKin(amount);
		ps.setScHdr(h);
		SWK_HDR sw = new SWK_HDR();
		sw.setKAI_CODE("ZTF");
		sw.setSWK_DEN_DATE(date);
		sw.setSWK_DEN_SYU("SC2");
		sw.setSlipType(type);
		sw.setSWK_UPD_KBN(SlipState.ENTRY.value);
		sw.setSWK_IRAI_DEP_CODE("H8S");
		sw.setSWK_UKE_DEP_CODE("H8S");
		sw.setSWK_SYS_KBN(type.getSystemDiv());
		sw.setSWK_DEP_CODE("H8S");
		sw.setSWK_KMK_CODE(sc.getApKmkCode());
		sw.setSWK_CUR_CODE("JPY");
		sw.setSWK_CUR_RATE(BigDecimal.ONE);
		sw.setSWK_SIHA_DATE(date);
		sw.setSWK_SIHA_KIN(amount);
		sw.setSWK_IN_SIHA_KIN(amount);
		ps.setSwkHdr(sw);
		SC_SIHA_DTL d = new SC_SIHA_DTL();
		d.setKaiCode("ZTF");
		d.setOwnCode("ZTF");
		d.setVesselCode("H8V");
		d.setDepCode("H8S");
		d.setSlipDate(date);
		d.setSwkGyoNo(1);
		d.setSihaKbn(PaymentDetailType.ADVANCED.code);
		d.setSeqNoSc(-1);
		d.setItmCode("H8I");
		d.setKmkCode("8100");
		d.setAmtLcl(amount);
		d.setExRate(BigDecimal.ONE);
		d.setAmtBase(amount);
		ps.setScPayList(new ArrayList<SC_SIHA_DTL>(Arrays.asList(d)));
		c.request(PaymentScManager.class, "entry", ps, Boolean.FALSE);
		// The advance's SWK_DTL lines are updated directly in the database before SC0030 searches
		// for them.
		s.exec("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE DEN_SYU_CODE = 'SC2' AND SWK_DEN_DATE = DATE '2026-11-10'");

		Object p = Screen.field(c, "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlTargetYM", "2026/12");
		Screen.set(p, "ctrlManager", "H8N");
		Screen.press(p, "btnSearch", (String) null);
		// H8N's order is the only row the search may return.
		assertEquals(1, Screen.rows(p, "ss").size());
		Screen.cell(p, "ss", 0, 1, Boolean.TRUE);
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// the 200 paid over the order, settled on 2026/12/10
		List<List<Object>> lines = s.sql("SELECT SWK_DC_KBN FROM SWK_DTL WHERE SWK_BOOK_NO = 1 AND DEN_SYU_CODE = 'SC3'"
			+ " AND SWK_DEN_DATE = DATE '2026-12-10' AND SWK_KIN = 200");
		assertEquals(2, lines.size());
		assertFalse(s.sql("SELECT 1 FROM SC_SETTLE_DTL WHERE SLIP_NO IS NOT NULL").isEmpty());
	}

	@Test
	void sc0020OffersTheCompaniesValidOnTheSlipDate() throws Exception {
		// The company is switched to group mode and H8O is added, with its END_DATE between the
		// two slip dates used below. The login inside try comes after these changes.
		s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		s.exec("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S, STR_DATE, END_DATE) VALUES ('H8O', 'H8O', 'H8O', DATE '1900-01-01', DATE '2026-11-30')");
		s.exec("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, CMP_GRP_KBN) VALUES ('H8O', 'JPY', '1')");
		try {
			s.main.login("ZTF", "ADMIN");
			Object p = Screen.field(s.open("SC0020"), "mainView");
			Screen.drain(300);
			Object company = Screen.field(Screen.field(p, "ctrlCompanyVessel"), "ctrlCompany");
			Screen.set(p, "ctrlSlipDate", "2026/11/20");
			// With the earlier slip date both companies are offered. With the later one H8O's
			// END_DATE has passed, so only ZTF remains, and typing H8O anyway is answered with
			// I00123.
			assertEquals("[H8O, ZTF]", Screen.lookup(company, "", "").toString());
			Screen.set(p, "ctrlSlipDate", "2026/12/10");
			assertEquals("[ZTF]", Screen.lookup(company, "", "").toString());
			Screen.set((java.awt.Component) company, "H8O");
			assertTrue(Screen.answer(null, 1000).contains("I00123"));
		} finally {
			// The finally block removes H8O, resets the group flag and logs in again, so later
			// tests run with ZTF alone even when an assertion fails.
			s.exec("DELETE FROM CMP_MST WHERE KAI_CODE = 'H8O'");
			s.exec("DELETE FROM ENV_MST WHERE KAI_CODE = 'H8O'");
			s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			s.main.login("ZTF", "ADMIN");
		}
	}
}
