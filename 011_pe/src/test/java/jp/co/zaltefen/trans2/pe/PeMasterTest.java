/*
 * Exercises the port control and port item masters through TController requests against an
 * in-memory H2 database in Oracle mode. The one-time login points the database property at that
 * database, logs in as company ZTF and seeds account item K1, which both the port control and the
 * port items refer to. Port control is read, modified, deleted and entered again. Port items are
 * entered, searched, exported to a workbook and deleted, and a last test checks that changing an
 * item's own row leaves its sub-item row alone.
 */
package jp.co.zaltefen.trans2.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.item.PEItemManager;
import jp.co.zaltefen.trans2.pe.model.item.PEItemSearchCondition;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager;

/** Port expense masters: PE0040 port control, PE0050 port items. */
class PeMasterTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the H2 in-memory database open after its last connection closes,
		// so the rows seeded here are still there for every test; MODE=Oracle lets the
		// Oracle-style SQL run.
		System.setProperty("db.url", "jdbc:h2:mem:pe-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// K1's validity runs from the earliest to the latest date the column takes, so any date
		// finds it; its short name ADV is what the port item search later returns as the item's
		// names.
		conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'K1', 'ADVANCE', 'ADV', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// The same endRequest(true) call follows each direct use of the connection in these tests.
		DBUtil.endRequest(true);
	}

	@Test
	void portControlModifyReadDeleteEntry() throws Exception {
		// Before any modify, the company's port control reports no vessel management.
		PortControl pc = ctrl.request(PortControlManager.class, "getIncludeItemInfo", "ZTF");
		assertTrue(pc.isNonVessel());
		// Vessel type 2 reads back as isVesselManagement1, and MaeKmkCode K1 resolves through
		// getMaeItem to the seeded item.
		pc.setVesselType(2);
		pc.setMaeKmkCode("K1");
		ctrl.request(PortControlManager.class, "modify", pc);

		PortControl read = ctrl.request(PortControlManager.class, "getIncludeItemInfo", "ZTF");
		assertTrue(read.isVesselManagement1());
		assertFalse(read.isNonVessel());
		assertEquals("K1", read.getMaeItem().getCode());

		// After delete the lookup returns null; entering the object read earlier brings the row
		// back with the same vessel setting.
		ctrl.request(PortControlManager.class, "delete", read);
		assertNull(ctrl.request(PortControlManager.class, "getIncludeItemInfo", "ZTF"));
		ctrl.request(PortControlManager.class, "entry", read);
		assertTrue(((PortControl) ctrl.request(PortControlManager.class, "getIncludeItemInfo", "ZTF")).isVesselManagement1());
	}

	@Test
	void portItemEntryFindExcelDelete() throws Exception {
		PEItem item = new PEItem();
		item.setCompanyCode("ZTF");
		item.setCode("K1");
		ctrl.request(PEItemManager.class, "entry", item);
		// The third argument is the sub-item code, here null for the item's own row.
		assertTrue((Boolean) ctrl.request(PEItemManager.class, "isExist", "ZTF", "K1", null, null));

		PEItemSearchCondition c = new PEItemSearchCondition();
		c.setCompanyCode("ZTF");
		List<PEItem> list = ctrl.request(PEItemManager.class, "get", c);
		assertEquals(1, list.size());
		// No name was set on the item, so getNames comes from K1's short name ADV.
		assertEquals("ADV", list.get(0).getNames());

		byte[] xls = ctrl.request(PEItemManager.class, "getExcel", c);
		// The export is parsed as an HSSF workbook, so bytes that are not a workbook make the
		// constructor throw.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);

		ctrl.request(PEItemManager.class, "delete", list.get(0));
		assertFalse((Boolean) ctrl.request(PEItemManager.class, "isExist", "ZTF", "K1", null, null));
	}

	/** PE0050: changing or deleting an item's own row leaves the rows of its sub-items alone. */
	@Test
	void portItemRowChangeAndDeleteKeepSubItemRows() throws Exception {
		PEItem top = new PEItem();
		top.setCompanyCode("ZTF");
		top.setCode("K1");
		ctrl.request(PEItemManager.class, "entry", top);
		PEItem sub = new PEItem();
		sub.setCompanyCode("ZTF");
		sub.setCode("K1");
		sub.setSubItemCode("03");
		ctrl.request(PEItemManager.class, "entry", sub);

		PEItem moved = new PEItem();
		moved.setCompanyCode("ZTF");
		moved.setCode("K9");
		// modify takes the new state first and the old one second; moving K1's own row to K9 must
		// leave sub item 03 under K1.
		ctrl.request(PEItemManager.class, "modify", moved, top);
		assertTrue((Boolean) ctrl.request(PEItemManager.class, "isExist", "ZTF", "K1", "03", null));
		// Moves the row back to K1, so the delete that follows removes the item's own row and must
		// again spare sub item 03.
		ctrl.request(PEItemManager.class, "modify", top, moved);
		ctrl.request(PEItemManager.class, "delete", top);
		assertTrue((Boolean) ctrl.request(PEItemManager.class, "isExist", "ZTF", "K1", "03", null));
		// Removes the sub item so that no K1 rows remain for the other tests.
		ctrl.request(PEItemManager.class, "delete", sub);
	}
}
