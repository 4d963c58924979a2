/*
 * Drives the bill type master (MR0020) and the take-in and listing of cash-in files (AR0070,
 * AR0090) through their managers on an in-memory H2 database. setUp seeds bank account A1, whose
 * bank, branch and account number the cash-in file below names. The first test enters, updates,
 * exports and deletes one bill type. The second test writes a fixed-width transfer file, converts
 * it with the company's receive policy, takes it in, and checks the Excel and PDF lists of
 * unerased cash-in lines.
 */
package jp.co.zaltefen.trans2.ar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.deposit.CommonDepositDataConverter;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositData;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;

/** MR0020 (bill types), AR0070 (cash-in data take-in) and AR0090 (cash-in list) through their models. */
class ArJobsTest {

	/**
	 * Shared by both tests; no program code is set here.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ar-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// the company's ordinary account 12345 at bank 0001, branch 001 (files give it zero-filled)
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
			+ " CUR_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'A1', 'MAIN', '0001', '001', 1, '12345', 'JPY', DATE '1900-01-01', DATE '9999-12-31')");
		// Ends the request with true once the account is inserted.
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * The second entryMaster with the same company and code updates the row: get finds one bill
	 * type, holding 20 detail lines rather than 10.
	 */
	@Test
	void billTypeIsEnteredUpdatedExportedAndDeleted() throws Exception {
		BillType bean = new BillType();
		bean.setCompanyCode("ZTF");
		bean.setCode("B1");
		bean.setName("MONTHLY");
		bean.setNamek("MONTHLY");
		bean.setFormat("1");
		bean.setDetailCount(10);
		bean.setDateFrom(DateUtil.toYMDDate("1900/01/01"));
		bean.setDateTo(DateUtil.toYMDDate("9999/12/31"));
		ctrl.request(BillTypeManager.class, "entryMaster", bean);
		bean.setDetailCount(20);
		ctrl.request(BillTypeManager.class, "entryMaster", bean);

		BillTypeSearchCondition cond = new BillTypeSearchCondition();
		cond.setCompanyCode("ZTF");
		List<BillType> list = ctrl.request(BillTypeManager.class, "get", cond);
		assertEquals(1, list.size());
		assertEquals(20, list.get(0).getDetailCount());
		byte[] xls = ctrl.request(BillTypeManager.class, "getExcel", cond);
		// Apache POI throws if the bytes are not a readable .xls workbook.
		new HSSFWorkbook(new ByteArrayInputStream(xls));

		ctrl.request(BillTypeManager.class, "delete", list.get(0));
		// After the delete the same search must come back empty.
		assertTrue(((List<?>) ctrl.request(BillTypeManager.class, "get", cond)).isEmpty());
	}

	/**
	 * Pads on the right with spaces up to n characters; a longer string comes back whole, not cut.
	 */
	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n) {
			b.append(' ');
		}
		return b.toString();
	}

	@Test
	void cashInFileIsTakenInAndListed() throws Exception {
		ReceivePolicy policy = ctrl.request(ReceivePolicyManager.class, "get", "ZTF");
		// header (type 01), one transfer of 12,000 from customer C1, trailer, end: 200 characters each
		String header = pad("101" + "0" + "060510" + "060510" + "060510" + "0001" + pad("BANK", 15) + "001" + pad("BRANCH", 15)
			+ "1" + "0012345" + pad("ZTF", 40), 200);
		// One transfer amount of 0000012000, with C1 and the payer name in their fixed-width
		// fields.
		String detail = pad("2" + "000001" + "060510" + "060510" + "0000012000" + "0000000000" + pad("C1", 10) + pad("CUSTOMER", 48)
			+ pad("BANK", 15) + pad("BRANCH", 15) + "0" + pad("", 20), 200);
		// Record count 000001 and total 000000012000, matching the one detail line.
		String trailer = pad("8" + "000001" + "000000012000" + "000000" + "000000000000", 200);
		String end = pad("9", 200);
		File f = File.createTempFile("cashin", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(header, detail, trailer, end));

		CommonDepositDataConverter converter = new CommonDepositDataConverter();
		converter.setUser(TLoginInfo.getUser());
		converter.setReceivePolicy(policy);
		OtherSystemDepositData data = converter.toOtherSystemDepositData("ZTF", new TFile(f));
		// One taken-in line is expected for the one detail record.
		List<?> taken = ctrl.request(DepositServiceManager.class, "takeInCashData", data);
		assertEquals(1, taken.size());

		DepositDetailDataSearchCondition cond = new DepositDetailDataSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		// Only unerased lines, which includes the line just taken in.
		cond.setNotErased(true);
		byte[] xls = ctrl.request(DepositServiceManager.class, "getDepositDetailExcel", cond);
		// getLastRowNum above 0 means the sheet has a second row, so at least one line follows the
		// first row.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		byte[] pdf = ctrl.request(DepositServiceManager.class, "getDepositDetailReport", cond);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
	}
}
