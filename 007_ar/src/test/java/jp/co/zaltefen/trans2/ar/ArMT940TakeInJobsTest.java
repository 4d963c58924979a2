/*
 * Takes in MT940 bank statements for the company's accounts A7 and A8, which are found by their
 * IBAN. MT940ConverterImpl turns a statement file into deposit lines, JournalDepositDataManager
 * stores them, and FileManager records the file so that a second take-in can be noticed. The tests
 * cover one statement, a file of two statements, a refused unknown IBAN as the AR0071 screen shows
 * it, and excluding a credit and cancelling that exclusion. Each test that stores data uses its
 * own account, A7 or A8, so the counts on one account do not depend on the other test.
 */
package jp.co.zaltefen.trans2.ar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.accept.JournalDepositDataManager;
import jp.co.zaltefen.trans2.ar.model.accept.converter.MT940ConverterImpl;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.ui.AR0071CashInDataTakeInPanel;
import jp.co.zaltefen.trans2.ar.ui.AR0071CashInDataTakeInPanelCtrl;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.model.file.FileManager;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/** AR0071 (taking in an MT940 bank statement) into the company's account A7 with its IBAN. */
class ArMT940TakeInJobsTest {

	/**
	 * IBAN of account A7, written into the :25: line of the statements.
	 */
	static final String IBAN = "DE89370400440532013007";

	/**
	 * IBAN of account A8, used only by the exclusion test.
	 */
	static final String IBAN8 = "DE89370400440532013008";

	/**
	 * Shared by all tests; setUp sets AR0071 on it.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ar-mt940;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// A7 and A8 share bank 0007 and branch 007 and differ in account number and IBAN.
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
			+ " CUR_CODE, CBK_KMK_CODE, CBK_IBAN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'A7', 'EURO7', '0007', '007', 1, '77777', 'JPY',"
			+ " '8100', '" + IBAN + "', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
			+ " CUR_CODE, CBK_KMK_CODE, CBK_IBAN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'A8', 'EURO8', '0007', '007', 1, '88888', 'JPY',"
			+ " '8100', '" + IBAN8 + "', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		ctrl.setProgramCode("AR0071");
	}

	/** A statement of the account: one credit of 7,000.50 and one debit (not taken). */
	static TFile statement(String iban) throws Exception {
		// In MT940, amounts use a comma as the decimal mark: the credit of 7000,50 less the debit
		// of 100 gives the closing balance 6900,50. The file key AR0071 goes with the file when
		// FileManager records or looks it up.
		File f = File.createTempFile("mt940", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(":20:STMT7", ":25:" + iban, ":28C:1/1", ":60F:C240905JPY0,",
			":61:2409050905C7000,50NTRFNONREF", ":86:CUSTOMER7", ":61:2409050905D100,NTRFNONREF", ":86:FEE",
			":62F:C240905JPY6900,50", ":64:C240905JPY6900,50"));
		TFile file = new TFile(f);
		file.setKey("AR0071");
		return file;
	}

	/**
	 * getLastRecordFile gives null before recordFile is called and a record after it, which is the
	 * check the program makes before taking a file in twice.
	 */
	@Test
	void aStatementIsTakenInAndItsFileRecorded() throws Exception {
		TFile file = statement(IBAN);
		assertNull(ctrl.request(FileManager.class, "getLastRecordFile", file));
		List<DepositDataDetail> data = new MT940ConverterImpl().toDepositDataDetails(file);
		// One line only, for the credit; the debit of the statement gives none.
		assertEquals(1, data.size());
		ctrl.request(JournalDepositDataManager.class, "entry", data);
		ctrl.request(FileManager.class, "recordFile", file);

		DepositDataSearchCondition dc = new DepositDataSearchCondition();
		dc.setCompany(TLoginInfo.getCompany());
		dc.setExcludedData(false);
		dc.setMakedSlip(false);
		dc.setErased(false);
		dc.setBankAccountCode("A7");
		List<DepositDataDetail> cash = ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc);
		assertEquals(1, cash.size());
		// compareTo ignores scale, so 7000.50 matches however the amount is stored.
		assertEquals(0, new BigDecimal("7000.50").compareTo(cash.get(0).getAmount()));
		// the same file again: the program asks before taking it in twice
		assertNotNull(ctrl.request(FileManager.class, "getLastRecordFile", file));
	}

	/** A file of two statements (each from its :20:) gives the credits of both, dated by each opening balance */
	@Test
	void eachStatementOfAFileIsRead() throws Exception {
		// Two statements with the same IBAN, for the days 240905 and 240906; each :61: line is the
		// value date followed by its last four digits as entry date, then a credit of 50.
		File f = File.createTempFile("mt940", ".txt");
		f.deleteOnExit();
		List<String> lines = new java.util.ArrayList<String>();
		for (String day : new String[] { "240905", "240906" }) {
			lines.addAll(Arrays.asList(":20:STMT" + day, ":25:" + IBAN, ":28C:1/1", ":60F:C" + day + "JPY0,",
				":61:" + day + day.substring(2) + "C50,NTRFNONREF", ":86:CUSTOMER" + day, ":62F:C" + day + "JPY50,", ":64:C" + day + "JPY50,"));
		}
		Files.write(f.toPath(), lines);
		// Converted only and not stored, so account A7 keeps the single line of the first test.
		List<DepositDataDetail> data = new MT940ConverterImpl().toDepositDataDetails(new TFile(f));
		assertEquals(2, data.size());
		assertEquals("CUSTOMER240906", data.get(1).getBankName());
		assertEquals("2024/09/06", DateUtil.toYMDString(data.get(1).getCashDate()));
	}

	/** The screen lists the refusal with the IBAN under the account column and the statement number under its own */
	@Test
	void aStatementOfAnUnknownAccountIsRefused() throws Exception {
		// The converter throws for the unknown IBAN, with one error in its list.
		TErroneousCashInDataException e = assertThrows(TErroneousCashInDataException.class,
			() -> new MT940ConverterImpl().toDepositDataDetails(statement("XX00000000000000000000")));
		assertEquals(1, e.getErrorList().size());
		// The anonymous subclass runs createMainView before setErrorContents in its initializer,
		// so the table exists when the errors are filled in.
		AR0071CashInDataTakeInPanel panel = (AR0071CashInDataTakeInPanel) new AR0071CashInDataTakeInPanelCtrl() {
			{
				createMainView();
				setErrorContents(e.getErrorList());
			}
		}.getPanel();
		assertEquals("XX00000000000000000000", panel.tbl.getRowValueAt(0, AR0071CashInDataTakeInPanel.SC.acctNo));
		assertEquals("1", panel.tbl.getRowValueAt(0, AR0071CashInDataTakeInPanel.SC.stateNo));
	}

	/** AR0080: a taken-in credit is excluded from erasing, then the exclusion is cancelled */
	@Test
	void aCashInIsExcludedAndBackAgain() throws Exception {
		// The credit of the A8 statement is stored directly, without recording the file.
		ctrl.request(JournalDepositDataManager.class, "entry", new MT940ConverterImpl().toDepositDataDetails(statement(IBAN8)));
		DepositDataSearchCondition dc = new DepositDataSearchCondition();
		dc.setCompany(TLoginInfo.getCompany());
		dc.setGetErased(false);
		dc.setErased(false);
		dc.setMakedSlip(false);
		dc.setBankAccountCode("A8");
		dc.setExcludedData(false);
		List<DepositDataDetail> cash = ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc);
		assertEquals(1, cash.size());
		// Once excluded, the line leaves the search for lines not excluded and appears in the
		// search for excluded ones.
		ctrl.request(DepositServiceManager.class, "exceptDetailData", cash);
		assertTrue(((List<?>) ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc)).isEmpty());
		dc.setExcludedData(true);
		cash = ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc);
		assertEquals(1, cash.size());
		// After the cancel the line leaves the excluded search and is found again by the search
		// for lines not excluded.
		ctrl.request(DepositServiceManager.class, "cancelExceptDetailData", cash);
		assertTrue(((List<?>) ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc)).isEmpty());
		dc.setExcludedData(false);
		assertEquals(1, ((List<?>) ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc)).size());
	}
}
