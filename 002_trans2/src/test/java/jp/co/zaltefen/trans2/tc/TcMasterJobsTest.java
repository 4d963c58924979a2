/*
 * Exercises the TC control master and the TC item master through their managers on an in-memory H2
 * database; setUp inserts no rows of its own. The item test enters HIRE1, finds it both by code
 * and by control type, fee type, slip type and debit/credit side, then updates, lists, sets up,
 * exports and deletes it. The brokerage test reads an item this class never enters.
 */
package jp.co.zaltefen.trans2.tc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.RegisterOut;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/** TC0060 (TC settings), TC0040 (TC items) and the brokerage item TC0010 reads at start, through their models. */
class TcMasterJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:tc-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
	}

	@Test
	void controlMasterKeepsTheVesselReference() throws Exception {
		TCControl ctl = ctrl.request(TCControlManager.class, "get", "ZTF");
		ctl.setVesselType(ManagementDivision.Management2);
		ctrl.request(TCControlManager.class, "entry", ctl);
		// The vessel reference is checked on a fresh get, not on the bean that was saved.
		assertEquals(ManagementDivision.Management2.value, ((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF")).getVesselType());
	}

	@Test
	void itemIsInsertedFoundUpdatedExportedAndDeleted() throws Exception {
		TCItem item = new TCItem();
		item.setCompanyCode("ZTF");
		item.setTCItemCode("HIRE1");
		item.setTCItemName("HIRE");
		item.setVesselExpensesType(VesselFeeType.CHARTERAGE_IN);
		item.setEstimateType(TCSlipType.ESTIMATED);
		item.setDebitCreditType(DebitCreditType.CREDIT);
		item.setItemControlType(ItemControlType.HIRE);
		item.setRegusterOutType(RegisterOut.OWNERS_ACCOUNT);
		item.setItemCode("8100");
		item.setStartDate(DateUtil.toYMDDate("1900/01/01"));
		item.setEndDate(DateUtil.toYMDDate("9999/12/31"));
		ctrl.request(TCItemManager.class, "insert", item);
		// isExist answers a Boolean for a company code and an item code.
		assertTrue((Boolean) ctrl.request(TCItemManager.class, "isExist", "ZTF", "HIRE1"));

		// the hire item of TC-in estimates on the credit side, with its account
		TCItem hire = ctrl.request(TCItemManager.class, "get", ItemControlType.HIRE, VesselFeeType.CHARTERAGE_IN, TCSlipType.ESTIMATED,
			Dc.CREDIT);
		assertEquals("HIRE1", hire.getTCItemCode());
		assertEquals("8100", hire.getItem().getCode());
		// No TC-out hire item of that kind exists, so get answers null rather than throwing.
		assertNull(ctrl.request(TCItemManager.class, "get", ItemControlType.HIRE, VesselFeeType.CHARTERAGE_OUT, TCSlipType.ESTIMATED,
			Dc.CREDIT));

		item.setTCItemName("TIME CHARTER HIRE");
		ctrl.request(TCItemManager.class, "update", item);
		TCItemCondition cond = new TCItemCondition();
		cond.setCompanyCode("ZTF");
		cond.setTCItemCodeFrom("HIRE1");
		cond.setTCItemCodeTo("HIRE1");
		// A range from HIRE1 to HIRE1 lists the one item, now with its new name.
		List<TCItem> list = ctrl.request(TCItemManager.class, "get", cond);
		assertEquals("TIME CHARTER HIRE", list.get(0).getTCItemName());
		// modify/copy fill the edit dialog from the listed row, set up with its accounts
		TCItem edit = ctrl.request(TCItemManager.class, "setup", list.get(0));
		assertEquals("8100", edit.getItem().getCode());
		// The second argument names the sheet, which must be found in the parsed workbook.
		byte[] xls = ctrl.request(TCItemManager.class, "getExcel", cond, "ITEMS");
		assertNotNull(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheet("ITEMS"));

		// delete takes the condition, with the single code set on it.
		cond.setTCItemCode("HIRE1");
		ctrl.request(TCItemManager.class, "delete", cond);
		assertFalse((Boolean) ctrl.request(TCItemManager.class, "isExist", "ZTF", "HIRE1"));
	}

	@Test
	void settlementSlipFindsTheStandardBrokerage() throws Exception {
		// This test enters no item: the brokerage item with account 8100 must already be in the
		// database.
		TCItem br = ctrl.request(TCItemManager.class, "get", ItemControlType.BROKERAGE, VesselFeeType.CHARTERAGE_OUT, TCSlipType.SETTLEMENT,
			Dc.DEBIT);
		assertEquals("8100", br.getItem().getCode());
	}
}
