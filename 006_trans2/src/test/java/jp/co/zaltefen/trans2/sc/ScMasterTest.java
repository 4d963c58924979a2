/*
 * Tests the ship cost item and control masters of company ZTF through TController.request, against
 * an in-memory H2 database set up and logged in once in setUp. The item test counts on S01 being
 * the only item of ZTF.
 */
package jp.co.zaltefen.trans2.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;

/** SC0070 (ship cost items) and SC0080 (control master) through their models. */
class ScMasterTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before the login, which opens the database connection.
		System.setProperty("db.url", "jdbc:h2:mem:sc-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	@Test
	void controlMasterReadsItsAccountsAndSavesChanges() throws Exception {
		SCControl sc = ctrl.request(SCControlManager.class, "getIncludeItemInfo", "ZTF");
		// The initial control data links the adjustment payment item to 8100 and the tax code
		// "00".
		assertEquals("8100", sc.getAdjPaymentItem().getCode());
		assertEquals("00", sc.getTaxCode());
		sc.setVesselType(1);
		sc.setApHkmCode(null);
		ctrl.request(SCControlManager.class, "entry", sc);
		// The changed vessel type is read back with get, not getIncludeItemInfo.
		assertEquals(1, ((SCControl) ctrl.request(SCControlManager.class, "get", "ZTF")).getVesselType());
	}

	@Test
	void shipItemsAreEnteredListedExportedAndDeleted() throws Exception {
		ShipItem item = new ShipItem();
		item.setCompanyCode("ZTF");
		item.setCode("S01");
		item.setName("CREW");
		item.setNames("CREW");
		item.setShipKmkCode("8100");
		item.setAgreementType(AgreementType.CREWWAGE);
		ctrl.request(ShipItemManager.class, "entry", item);
		ShipItemSearchCondition c = new ShipItemSearchCondition();
		c.setCompanyCode("ZTF");
		List<ShipItem> list = ctrl.request(ShipItemManager.class, "get", c);
		assertEquals(1, list.size());
		assertEquals("8100", list.get(0).getShipKmkCode());
		assertEquals(AgreementType.CREWWAGE, list.get(0).getAgreementType());
		item.setName("CREW2");
		item.setAgreementType(AgreementType.OIL);
		ctrl.request(ShipItemManager.class, "modify", item);
		// Called with company and code, get returns a single ShipItem. Called with a condition, it
		// returns a list.
		assertEquals("CREW2", ((ShipItem) ctrl.request(ShipItemManager.class, "get", "ZTF", "S01")).getName());
		byte[] xls = ctrl.request(ShipItemManager.class, "getExcel", c);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		c.setCode("S01");
		ctrl.request(ShipItemManager.class, "delete", c);
		// With no code, the condition lists every item of ZTF, so an empty list shows S01 was
		// deleted. getExcel then returns null.
		c.setCode(null);
		assertTrue(((List<ShipItem>) ctrl.request(ShipItemManager.class, "get", c)).isEmpty());
		assertNull(ctrl.request(ShipItemManager.class, "getExcel", c));
	}
}
