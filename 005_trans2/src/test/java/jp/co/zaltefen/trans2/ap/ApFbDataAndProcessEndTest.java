/*
 * Seeds acceptance 50, which pays payees T5 and T6 from account C5, then calls the FB data servlet
 * and the process-end servlet by name through one shared TController. Send values are set before
 * each request, and the boolean result, the error message and the result object are read back. The
 * check run returns the transfers that cannot go into the file, and the print run turns that list
 * into a PDF. The file-list run returns name/content pairs, and the download run writes them to
 * disk. Process end is requested twice on a fresh control row.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/**
 * FB data making (AP0152) and payment process end (AP0172), through the servlets their controllers
 * request: acceptance 50 pays payee T5 (valid account) and T6 (account name in full-width).
 */
class ApFbDataAndProcessEndTest {

	/**
	 * Servlet name used by the FB tests, for execute, Print, FileList and Download alike.
	 */
	static final String FB = "AP0152ExternalPayFBDataMakeServlet";

	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// The same shared in-memory database as ApExternalPaymentTest, so accept numbers here are
		// chosen not to clash with its own.
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_IRAI_EMP_CODE, CBK_IRAI_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE)"
				+ " VALUES ('ZTF', 'C5', 'C5', '77', 'ZTF', 1, '7654321', 'JPY')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H5', 'BANK', '12')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_KANA, BNK_STN_KANA) VALUES ('0005', '005', 'ABANK', 'AMAIN')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_KANA, BNK_STN_KANA) VALUES ('0009', '009', 'BBANK', 'BMAIN')",
			sj("T5", "TGOOD"), sj("T6", "\uFF34\uFF22\uFF21\uFF24"),
			// (not fixed: stays off the control lists of ApExternalPaymentTest)
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_FURI_DATE) VALUES ('ZTF', '50', 'GKT', DATE '2026-07-31')",
			hfr("T5", 1000), hfr("T5", 500), hfr("T6", 300) };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/**
	 * Payee bank data for a payee: every payee uses bank 0009, branch 009 and the same account,
	 * and only the account name varies.
	 */
	static String sj(String tri, String kana) {
		return "INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, YKN_KANA)"
			+ " VALUES ('ZTF', '" + tri + "', '1', '0009', '009', 1, '1234567', '" + kana + "')";
	}

	/**
	 * One transfer of acceptance 50 from account C5 by method H5, paid through bank 0005, branch
	 * 005; T5 gets two rows (1000 and 500) and T6 one (300).
	 */
	static String hfr(String tri, int amount) {
		return "INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_SIHA_KBN, HFR_SIHA_DATE, HFR_FURI_DATE, HFR_CBK_CODE, HFR_HOH_CODE,"
			+ " HFR_SIHA_CODE, HFR_TJK_CODE, HFR_FURI_BNK_CODE, HFR_FURI_STN_CODE, HFR_FURI_KIN) VALUES ('ZTF', '50', '20',"
			+ " DATE '2026-07-31', DATE '2026-07-31', 'C5', 'H5', '" + tri + "', '1', '0005', '005', " + amount + ")";
	}

	/** AP0152 check: only the payee with a full-width account name is listed, and the list prints */
	@Test
	void checkListsTheTransfersThatCannotGoIntoTheFile() throws Exception {
		ctrl.addSendValues("flag", "execute");
		ctrl.addSendValues("UsrID", "ADMIN");
		ctrl.addSendValues("UtkNo", "50");
		ctrl.addSendValues("FuriDate", "2026/07/31");
		// The error message is passed as the failure text, so a refused request shows why.
		assertTrue(ctrl.request(FB), ctrl.getErrorMessage());
		@SuppressWarnings("unchecked")
		List<T_CAP0150> errors = (List<T_CAP0150>) ctrl.getResultObject();
		assertEquals(1, errors.size());
		assertEquals("T6", errors.get(0).getTRICODE());
		assertNotNull(errors.get(0).getKOZANAME());

		ctrl.addSendValues("flag", "Print");
		// The check result is sent back as an object, so the print run lays out exactly the listed
		// faults.
		ctrl.addSendObject("errList", errors);
		File dir = Files.createTempDirectory("ap0152").toFile();
		assertTrue(ctrl.downloadFileCreateOnly(null, FB, new HashMap<String, String>(), dir.getPath()), ctrl.getErrorMessage());
		// The temporary directory is new, so the only file in it is the one just written.
		assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "ISO-8859-1").startsWith("%PDF"));

		ctrl.addSendValues("flag", "execute");
		ctrl.addSendValues("UtkNo", "59");
		ctrl.addSendValues("FuriDate", "2026/07/31");
		// Accept number 59 has no transfers, so the run fails with message I00051.
		assertFalse(ctrl.request(FB));
		assertTrue(ctrl.getErrorMessage().startsWith("I00051"));
	}

	/** AP0152 files: one Zengin file for account C5, payee's bank in the data records, FB date stamped */
	@Test
	void fbFileHoldsThePayeeTotalsAndStampsTheControl() throws Exception {
		ctrl.addSendValues("flag", "FileList");
		ctrl.addSendValues("UtkNo", "50");
		ctrl.addSendValues("FuriDate", "2026/07/31");
		assertTrue(ctrl.request(FB), ctrl.getErrorMessage());
		@SuppressWarnings("unchecked")
		List<String[]> files = (List<String[]>) ctrl.getResultObject();
		assertEquals(1, files.size());
		// Records are separated by CRLF; the five lines are a header, two data records, a trailer
		// and one more line.
		String[] lines = files.get(0)[1].split("\r\n");
		assertEquals(5, lines.length);
		// The header carries account C5's requester code 77, zero-padded to ten digits.
		assertTrue(lines[0].startsWith("1210" + "0000000077"), lines[0]);
		assertTrue(lines[1].startsWith("20009BBANK"), lines[1]);
		// T5's two transfers appear as one record holding their sum, 1000 + 500 = 1500.
		assertTrue(lines[1].contains("00000015001"), lines[1]);
		// The trailer's digits include 2 for the two data records and 1800, which is 1500 for T5
		// plus 300 for T6.
		assertTrue(lines[3].startsWith("8000002000000001800"), lines[3]);

		Map<String, String> values = new HashMap<String, String>();
		values.put("flag", "Download");
		values.put("fileName", files.get(0)[0]);
		values.put("fileContent", files.get(0)[1]);
		File dir = Files.createTempDirectory("ap0152").toFile();
		assertTrue(ctrl.downloadFileCreateOnly(null, FB, values, dir.getPath()), ctrl.getErrorMessage());
		// Read back as Windows-31J, the written file matches the returned text exactly.
		assertEquals(files.get(0)[1], new String(Files.readAllBytes(new File(dir, files.get(0)[0]).toPath()), "Windows-31J"));

		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT CNT_STR_FB_DATE FROM AP_CTL WHERE KAI_CODE = 'ZTF' AND CNT_UTK_NO = '50'");
		assertTrue(rs.next());
		// Making the file also stamps the control row's FB date.
		assertNotNull(rs.getTimestamp(1));
		DBUtil.endRequest(true);
	}

	/** AP0172: ending the process stamps its end date once; a second end is refused */
	@Test
	void processEndStampsTheControlOnce() throws Exception {
		DBUtil.getConnection().createStatement().executeUpdate(
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID) VALUES ('ZTF', '51', 'GKT')");
		DBUtil.endRequest(true);
		for (int i = 0; i < 2; i++) {
			ctrl.addSendValues("flag", "execute");
			ctrl.addSendValues("cntUtkNo", "51");
			// The first request returns true and the second false.
			assertEquals(i == 0, ctrl.request("AP0172PaymentProcessEndServlet"));
		}
		// The refusal of the second request carries message I00085.
		assertTrue(ctrl.getErrorMessage().startsWith("I00085"));
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT CNT_STR_END_DATE FROM AP_CTL WHERE KAI_CODE = 'ZTF' AND CNT_UTK_NO = '51'");
		assertTrue(rs.next());
		assertNotNull(rs.getTimestamp(1));
		DBUtil.endRequest(true);
	}
}
