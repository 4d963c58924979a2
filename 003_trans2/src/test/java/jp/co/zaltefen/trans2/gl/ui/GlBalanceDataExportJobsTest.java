/*
 * Seeds one month of balances and checks that program GL0000 turns them into an Excel workbook.
 * setUp adds the items VA and VL, moves the carry item to department D1 and writes both balances
 * into the month's columns of KRZ_ZAN. The test builds a BalanceDataGetterCondition for that
 * month, requests getExcel, opens the one returned workbook with POI and searches the text of its
 * cells for both item codes.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Statement;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.define.ForeignAmount;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceDataExportManager;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceDataGetterCondition;

/**
 * Balance data export (GL0000): the balances of a month become a migration slip workbook, one
 * line per item with a non-zero balance and the balancing line on the carry item.
 */
class GlBalanceDataExportJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// The URL opens an in-memory H2 database in Oracle mode. DB_CLOSE_DELAY=-1 keeps it alive
		// while the JVM runs, so the rows inserted here outlast this statement.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// B/S items VA (debit) and VL (credit), the carry item of the balance (KMK_CNT 1, retained earnings) in D1
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VA', 'VA', 'VA', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VL', 'VL', 'VL', 1, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("UPDATE SWK_KMK_MST SET DEP_CODE = 'D1' WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 1");
		// KRZ_ZAN keeps one column per fiscal month, so the year and month come from the company's
		// fiscal period, not the calendar. If March were fiscal month 12, the inserts would fill
		// KRZ_ZAN_12 and KRZ_ZAN_G_12.
		int year = TLoginInfo.getCompany().getFiscalPeriod().getFiscalYear(DateUtil.toYMDDate("2031/03/01"));
		int month = TLoginInfo.getCompany().getFiscalPeriod().getFiscalMonth(DateUtil.toYMDDate("2031/03/01"));
		// VA holds 8000 and VL holds 3000 in both columns, which leaves 5000 between the debit
		// item and the credit item.
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_KMK_CODE, KRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_ZAN_" + month
			+ ", KRZ_ZAN_G_" + month + ") VALUES ('ZTF', '" + year + "', 1, 'VA', 'D1', 'JPY', 8000, 8000)");
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_KMK_CODE, KRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_ZAN_" + month
			+ ", KRZ_ZAN_G_" + month + ") VALUES ('ZTF', '" + year + "', 1, 'VL', 'D1', 'JPY', 3000, 3000)");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	void balancesOfTheMonthBecomeAMigrationSlipWorkbook() throws Exception {
		TController ctrl = open("GL0000");
		BalanceDataGetterCondition c = new BalanceDataGetterCondition();
		c.setYm(DateUtil.toYMDDate("2031/03/01"));
		c.setBSOnly(true);
		c.setItem(true);
		c.setForeignAmount(ForeignAmount.NO);
		c.setBookNo(AccountBook.OWN);
		c.setTitle("GL0000");
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) ctrl.request(BalanceDataExportManager.class, "getExcel", c);
		// getExcel answers a map, and exactly one entry is expected. Its value is read as the
		// bytes of an HSSF (.xls) workbook.
		assertEquals(1, map.size());
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream((byte[]) map.values().iterator().next())).getSheetAt(0);
		StringBuilder text = new StringBuilder();
		// Every cell of the first sheet is joined with '|', so one search covers the whole sheet
		// and a failure message shows all of it.
		for (Row row : sheet) {
			for (Cell cell : row) {
				text.append(cell.toString()).append('|');
			}
		}
		assertTrue(text.indexOf("VA") >= 0 && text.indexOf("VL") >= 0, text.toString());
	}
}
