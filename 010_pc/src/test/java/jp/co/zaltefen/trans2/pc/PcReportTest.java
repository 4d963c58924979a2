/*
 * Seeds a CASH item under organisation O1, one balance row (opening 500, debit 1000 and credit 300
 * in period 1), and a company organisation G1 that holds ZTF at level 0. It then asks for the
 * month's balance sheet as PDF and as Excel. april() selects by the same O1 and G1 keys at item
 * level, including companies under level 0. Only the two output formats are checked, not the
 * amounts.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetManager;

/** PC0010: the consolidated balance sheet of a month, as PDF and as Excel, from the account balances. */
class PcReportTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-report;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Each seed row is a separate statement on the same connection, and all of them are ended
		// together with endRequest(true).
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN,"
			+ " HKM_KBN, SUM_KBN) VALUES ('ZTF', 'CASH', 'CASH', 'CASH', 0, 0, 0, 0)");
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR)"
			+ " VALUES ('ZTF', 'O1', 'CASH', 'BS', 'CASH', 1, 1)");
		conn.createStatement().executeUpdate("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE,"
			+ " KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_STR_SUM, KRZ_DR_1, KRZ_CR_1) VALUES ('ZTF', 2026, 'ZTF', 'CASH', 'JPY', 1, 0, 500, 1000, 300)");
		// The EVK_MST row places ZTF at level 0 of organisation G1, which is what the output
		// condition's G1 and level 0 select.
		conn.createStatement().executeUpdate("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0)"
			+ " VALUES ('ZTF', 'G1', 'ZTF', 0, 'ZTF')");
		DBUtil.endRequest(true);
	}

	static PcBalanceSheetGetterCondition april() throws Exception {
		PcBalanceSheetGetterCondition c = new PcBalanceSheetGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		// The account config is fetched through the controller, so this call needs the login.
		c.setPcAccountConfig((PcAccountConfig) ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF"));
		c.setDateFrom(DateUtil.toYMDDate("2026/04/01"));
		c.setDateTo(DateUtil.toYMDDate("2026/04/30"));
		PcItemOrganization org = new PcItemOrganization();
		// O1 matches the KMT_CODE of the seeded sum-master row, so the CASH item is in the
		// organisation selected here.
		org.setCode("O1");
		c.setPcItemOrganization(org);
		c.setItemLevel(ItemLevel.ITEM);
		PcCompanyOutputCondition out = new PcCompanyOutputCondition();
		out.setCompanyCode("ZTF");
		out.setCompanyOrganizationCode("G1");
		out.setLevel(0);
		out.setIncludeUnderCompany(true);
		c.setPcCompanyOutputCondition(out);
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		return c;
	}

	@Test
	void balanceSheetAsPdfAndExcel() throws Exception {
		byte[] pdf = ctrl.request(PcBalanceSheetManager.class, "getReport", april());
		// The first four bytes are decoded as ISO-8859-1, one character per byte, and compared
		// with the %PDF signature that every PDF file starts with; the output must be at least 4
		// bytes long.
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// april() builds a fresh condition, so the Excel request does not share state with the PDF
		// request.
		byte[] xls = ctrl.request(PcBalanceSheetManager.class, "getExcel", april());
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);
	}
}
