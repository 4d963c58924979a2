/*
 * Exercises the tax-return item master, the tax-return tax master and the consumption-tax output
 * against an in-memory H2 database in Oracle mode. Manager calls go through one shared TController
 * by class and method name. setUp logs in as company ZTF, seeds one ledger account, two tax-return
 * items, one tax code and one tax-return tax, and ends the request before any test runs. The item
 * test reads, edits, re-reads and exports item T100. The tax test links tax code 10 to the only
 * tax-return tax, then posts a journal line on that account and tax so the consumption-tax build
 * has an amount to write.
 */
package jp.co.zaltefen.trans2.tj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;
import jp.co.zaltefen.trans2.tj.model.build.ConsumptionTaxBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.ConsumptionTaxBuildManager;
import jp.co.zaltefen.trans2.tj.model.item.TjItem;
import jp.co.zaltefen.trans2.tj.model.item.TjItemManager;
import jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition;

/** MTJ0010 (tax-return items), MTJ0020 (tax-return taxes) and TJ0010 (data output) through their models. */
class TjJobsTest {

	/**
	 * One controller serves both tests; each request names a manager class and a method, and the
	 * arguments follow.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before anything opens a connection; DB_CLOSE_DELAY=-1 keeps the in-memory database
		// alive after its last connection closes, so the seeded rows survive between requests.
		System.setProperty("db.url", "jdbc:h2:mem:tj-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// The login fixes the company that TLoginInfo.getCompany() supplies to every search and
		// build condition below, matching KAI_CODE 'ZTF' in the inserted rows.
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// Account 5100, valid over the whole date range, is both the account item T100 is mapped
		// to and the account the journal line posts to.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', '5100', 'SALES', 'SALES', 1, DATE '1900-01-01', DATE '9999-12-31')");
		// T100 is the only item inside the first test's T100-to-T100 range, so that search must
		// return one row; T200 lies outside it.
		st.execute("INSERT INTO TJ_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, SUM_KBN, DS_KBN, SIIRE_KJ_KBN) VALUES ('ZTF', 'T100', 'URIAGE', 1, '0', '0')");
		st.execute("INSERT INTO TJ_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, SUM_KBN, DS_KBN, SIIRE_KJ_KBN) VALUES ('ZTF', 'T200', 'GENKA', 1, '0', '0')");
		st.execute("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, ZEI_RATE, US_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', '10', 'OUT10', 'OUT10', 10, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// This is the single tax-return tax, which is why the tax search with only the company set
		// expects one row.
		st.execute("INSERT INTO TJ_SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME) VALUES ('ZTF', '01', 'KAZEI')");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	void itemMasterListsEditsAndExportsItems() throws Exception {
		TjItemSearchCondition cond = new TjItemSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setCodeFrom("T100");
		cond.setCodeTo("T100");
		// Both ends of the range are T100, so exactly one item comes back.
		List<TjItem> list = ctrl.request(TjItemManager.class, "get", cond);
		assertEquals(1, list.size());

		TjItem item = list.get(0);
		// Segment and deduction type are looked up by value 1; the re-read below checks that value
		// 1 was stored.
		item.setItemSegmentType(TjItemSegmentType.getItemSegmentType(1));
		item.setPurchaseDeductionType(PurchaseDeductionType.getPurchaseDeductionType(1));
		Item account = new Item();
		account.setCode("5100");
		// The account carries only its code; entry stores the link from T100 to 5100.
		item.setItemList(Arrays.asList(account));
		ctrl.request(TjItemManager.class, "entry", item);

		// Asks the search to also load each item's mapped accounts, which the following assertions
		// read.
		cond.setGetAccountItem(true);
		list = ctrl.request(TjItemManager.class, "get", cond);
		assertEquals("5100", list.get(0).getItemList().get(0).getCode());
		assertEquals(1, list.get(0).getItemSegmentType().value);

		byte[] xls = ctrl.request(TjItemManager.class, "getExcel", cond);
		// The bytes must parse as an HSSF workbook; getLastRowNum is zero-based, so a value above
		// 0 means the first sheet has at least two rows.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);

		// From T999 with no upper bound matches no item, and getExcel then returns null rather
		// than an empty workbook.
		cond.setCodeFrom("T999");
		cond.setCodeTo(null);
		assertNull(ctrl.request(TjItemManager.class, "getExcel", cond));
	}

	@Test
	void taxMasterLinksTaxesAndConsumptionTaxDataIsBuilt() throws Exception {
		TjConsumptionTaxSearchCondition cond = new TjConsumptionTaxSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		// Loads the tax codes linked to each tax-return tax, so the re-read can see the new link.
		cond.setGetAccountTax(true);
		List<TjConsumptionTax> list = ctrl.request(TjConsumptionTaxManager.class, "get", cond);
		assertEquals(1, list.size());
		TjConsumptionTax tax = list.get(0);
		ConsumptionTax linked = new ConsumptionTax();
		linked.setCode("10");
		// Only the code is set on the linked tax; entry stores the link from tax-return tax 01 to
		// tax code 10.
		tax.add(linked);
		ctrl.request(TjConsumptionTaxManager.class, "entry", tax);
		list = ctrl.request(TjConsumptionTaxManager.class, "get", cond);
		assertEquals("10", list.get(0).getTaxList().get(0).getCode());
		byte[] xls = ctrl.request(TjConsumptionTaxManager.class, "getExcel", cond);
		assertNotNull(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0));

		// a journal line on that tax makes the consumption-tax output
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// One line dated 2024-05-10 on account 5100 with tax code 10, amount 1000 and tax 100 (10
		// percent of 1000, the rate of code 10).
		st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_ZEI_CODE,"
			+ " SWK_KIN, SWK_ZEI_KIN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN)"
			+ " VALUES ('ZTF', DATE '2024-05-10', 'D1', 1, 1, '5100', '10', 1000, 100, 1, 0, 4)");
		st.close();
		DBUtil.endRequest(true);
		ConsumptionTaxBuildCondition build = new ConsumptionTaxBuildCondition();
		build.setCompany(TLoginInfo.getCompany());
		// The line's date falls before this build date and is expected in the output.
		build.setDate(DateUtil.toYMDDate("2024/06/30"));
		byte[] data = ctrl.request(ConsumptionTaxBuildManager.class, "build", build);
		// The output is decoded as Shift_JIS, and the checked element must carry the line's amount
		// 1000, not its tax 100.
		assertTrue(new String(data, "Shift_JIS").contains("<KAZEIURIAGEZEINUKI5>1000"));
	}
}
