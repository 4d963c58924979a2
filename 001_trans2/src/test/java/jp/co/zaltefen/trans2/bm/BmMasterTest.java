/*
 * Exercises the BM master maintenance models for fuel control, oil types, items and internal
 * prices against an H2 in-memory database in Oracle mode. Every call goes through one shared
 * TController, by manager class, method name and arguments. setUp logs in once and seeds the
 * vessel that the internal price tests refer to. All tests of the class share that database, so
 * rows one test leaves behind are visible to the others. The last test opens BM0120 and clicks its
 * table header on the Swing event thread to check how the price column sorts.
 */
package jp.co.zaltefen.trans2.bm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemManager;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPrice;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPriceManager;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPriceSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeManager;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.bm.ui.BM0120InternalPricePanel;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.test.Screen;

/** BM0090 (fuel control), BM0100 (items), BM0110 (oil types) and BM0120 (internal prices) through their models. */
class BmMasterTest {

	/**
	 * One controller serves every test; each request names the manager class, the method and its
	 * arguments, and the result takes the type of the variable it is assigned to.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and the first connection. The database name differs in each BM test
		// class, so each class works on its own in-memory database, and DB_CLOSE_DELAY=-1 keeps
		// its content after the last connection closes.
		System.setProperty("db.url", "jdbc:h2:mem:bm-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// VM is the vessel code of the internal prices, both those entered through the model and
		// those written straight into BM_COST_MST by the sort test.
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'VM', 'VM', 'VM')");
		st.close();
		// Ends the request that getConnection opened, with true, so the seeded vessel is in place
		// before the models are asked for data.
		DBUtil.endRequest(true);
	}

	@Test
	void fuelControlIsReadWithItsTaxAndUpdated() throws Exception {
		// The control row is read together with its tax; the expected tax code and slip date are
		// not written by this class.
		BMFuelControl bm = ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF");
		assertEquals("00", bm.getTax().getCode());
		assertEquals(DateUtil.toYMDDate("2024/03/31"), bm.getSlipDate());
		// Only the vessel type changes, so the read-back shows both that it was stored and that
		// the slip date passed through entry unchanged.
		bm.setVesselType(1);
		ctrl.request(BMFuelControlManager.class, "entry", bm);
		BMFuelControl read = ctrl.request(BMFuelControlManager.class, "get", "ZTF");
		assertEquals(1, read.getVesselType());
		assertEquals(DateUtil.toYMDDate("2024/03/31"), read.getSlipDate());
	}

	@Test
	void oilTypesAndItemsAreEnteredListedExportedAndDeleted() throws Exception {
		OilType oil = new OilType();
		oil.setCompanyCode("ZTF");
		oil.setOilType("MA");
		oil.setOilTypeName("A OIL");
		oil.setOilTypeNames("A");
		oil.setTani(1);
		// The item entered below gets no inventory kind of its own; this 1 is the value its list
		// row is expected to show.
		oil.setInventKbn(1);
		oil.setStockKmkCode("8100");
		ctrl.request(OilTypeManager.class, "entry", oil);
		OilTypeSearchCondition oc = new OilTypeSearchCondition();
		oc.setCompanyCode("ZTF");
		oc.setCode("MA");
		List<OilType> oils = ctrl.request(OilTypeManager.class, "get", oc);
		assertEquals(1, oils.size());
		assertEquals("A OIL", oils.get(0).getOilTypeName());
		oil.setOilTypeName("A OIL2");
		ctrl.request(OilTypeManager.class, "modify", oil);
		oils = ctrl.request(OilTypeManager.class, "get", oc);
		assertEquals("A OIL2", oils.get(0).getOilTypeName());
		// getExcel answers the workbook as bytes. HSSF row indexes start at zero, so a last row
		// number above zero means at least two rows were written.
		byte[] xls = ctrl.request(OilTypeManager.class, "getExcel", oc);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);

		BMItem item = new BMItem();
		item.setCode("I1");
		item.setName("ITEM1");
		item.setNames("I1");
		item.setOilType("MA");
		ctrl.request(BMItemManager.class, "entry", item);
		BMItemSearchCondition ic = new BMItemSearchCondition();
		// An empty condition lists every item, so the count of 1 holds only while no other test
		// leaves an item behind.
		List<BMItem> items = ctrl.request(BMItemManager.class, "get", ic);
		assertEquals(1, items.size());
		assertEquals("MA", items.get(0).getOilType());
		// setInventKbn is never called on the item; the expected 1 is the one entered on oil type
		// MA.
		assertEquals(1, items.get(0).getInventKbn());
		item.setName("ITEM1X");
		ctrl.request(BMItemManager.class, "modify", item);
		assertEquals("ITEM1X", ((List<BMItem>) ctrl.request(BMItemManager.class, "get", ic)).get(0).getName());
		xls = ctrl.request(BMItemManager.class, "getExcel", ic);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		// The item that names MA is removed before the oil type itself.
		ctrl.request(BMItemManager.class, "delete", item);
		assertTrue(((List<BMItem>) ctrl.request(BMItemManager.class, "get", ic)).isEmpty());
		// With no rows left, getExcel answers null rather than an empty workbook.
		assertNull(ctrl.request(BMItemManager.class, "getExcel", ic));

		ctrl.request(OilTypeManager.class, "delete", oil);
		assertTrue(((List<OilType>) ctrl.request(OilTypeManager.class, "get", oc)).isEmpty());
	}

	@Test
	void internalPricesAreEnteredByCurrencyAndDate() throws Exception {
		OilType oil = new OilType();
		oil.setCompanyCode("ZTF");
		oil.setOilType("MB");
		oil.setOilTypeName("B");
		oil.setOilTypeNames("B");
		// Oil type MB gives the prices an oil code; it is not deleted at the end.
		ctrl.request(OilTypeManager.class, "entry", oil);

		InternalPrice p = new InternalPrice();
		p.setVesselCode("VM");
		p.setOilCode("MB");
		p.setCurCode("USD");
		p.setStrYMD(DateUtil.toYMDDate("2024/04/01"));
		p.setInternalPrice(new BigDecimal("512.25"));
		ctrl.request(InternalPriceManager.class, "entry", p);
		p.setCurCode("JPY");
		p.setInternalPrice(new BigDecimal("80000"));
		// The same object is entered twice with only currency and price changed, giving two rows:
		// USD at 512.25 and JPY at 80000.
		ctrl.request(InternalPriceManager.class, "entry", p);

		InternalPriceSearchCondition c = new InternalPriceSearchCondition();
		// Only the USD flag is set, so just the USD row is listed.
		c.setUsd(true);
		List<InternalPrice> list = ctrl.request(InternalPriceManager.class, "get", c);
		assertEquals(1, list.size());
		// compareTo is used because BigDecimal.equals also compares scale, and 512.25 read back
		// may carry another scale.
		assertEquals(0, new BigDecimal("512.25").compareTo(list.get(0).getInternalPrice()));
		// With both currency flags set, both rows are listed.
		c.setJpy(true);
		assertEquals(2, ((List<InternalPrice>) ctrl.request(InternalPriceManager.class, "get", c)).size());
		// the list's row gives the date as shown
		c.setStrYMD("2024/04/01");
		// With the date given and USD cleared, only the JPY row is left.
		c.setUsd(false);
		list = ctrl.request(InternalPriceManager.class, "get", c);
		assertEquals(1, list.size());
		p.setInternalPrice(new BigDecimal("81000"));
		// p still carries JPY from its second entry, so modify changes the JPY row, which the next
		// get shows at 81000.
		ctrl.request(InternalPriceManager.class, "modify", p);
		assertEquals(0, new BigDecimal("81000").compareTo(((List<InternalPrice>) ctrl.request(InternalPriceManager.class, "get", c)).get(0).getInternalPrice()));
		assertNotNull(new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(InternalPriceManager.class, "getExcel", c))));
		// Only the JPY row goes; the USD row stays in the database, outside this condition.
		ctrl.request(InternalPriceManager.class, "delete", p);
		assertTrue(((List<InternalPrice>) ctrl.request(InternalPriceManager.class, "get", c)).isEmpty());
	}

	/** BM0120's list: a click on the price column's header sorts the prices by value, not by their text. */
	@Test
	void internalPricesSortByValueOnTheirHeader() throws Exception {
		Screen s = new Screen("bm-master");
		s.exec("INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S) VALUES ('ZTF', 'MS', 'S', 'S')");
		// Sorted as text these would run 1000, 10, 9; by value they run 9, 10, 1000, which is the
		// order the final assertion expects.
		String[][] prices = { { "2024-04-01", "1000" }, { "2024-05-01", "9" }, { "2024-06-01", "10" } };
		for (String[] p : prices) {
			s.exec("INSERT INTO BM_COST_MST (KAI_CODE, VESSEL_CODE, OIL_TYPE, CUR_CODE, STR_DATE, COST) VALUES ('ZTF', 'VM', 'MS', 'USD', ?, ?)",
				java.sql.Date.valueOf(p[0]), new BigDecimal(p[1]));
		}
		try {
			BM0120InternalPricePanel p = Screen.field(s.open("BM0120"), "mainView");
			Screen.click(p, "btnSearch");
			final JTable t = Screen.table(p.tbList);
			// invokeAndWait returns only after the click has run on the event thread, so the rows
			// read afterwards already show its effect.
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {
					JTableHeader h = t.getTableHeader();
					// The enum ordinal is the column's model index; convertColumnIndexToView maps
					// it to its place on screen, so the click lands on the price header even if
					// columns have been moved.
					Rectangle r = h.getHeaderRect(t.convertColumnIndexToView(BM0120InternalPricePanel.SC.COST.ordinal()));
					// A single left-button click at the centre of the header cell.
					h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, (int) r.getCenterX(),
						(int) r.getCenterY(), 1, false, MouseEvent.BUTTON1));
				}
			});
			List<Object> shown = new ArrayList<Object>();
			for (List<Object> row : Screen.rows(p, "tbList")) {
				shown.add(row.get(BM0120InternalPricePanel.SC.COST.ordinal()));
			}
			// The cells are compared as formatted text, with two decimals and thousands
			// separators.
			assertEquals(Arrays.asList("9.00", "10.00", "1,000.00"), shown);
		} finally {
			// Runs even when an assertion fails, so the USD rows of vessel VM seen by the internal
			// price test stay limited to its own.
			s.exec("DELETE FROM BM_COST_MST WHERE OIL_TYPE = 'MS'");
			s.close();
		}
	}
}
