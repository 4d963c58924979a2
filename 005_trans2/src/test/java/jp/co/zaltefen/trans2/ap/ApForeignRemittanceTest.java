package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;
import jp.co.zaltefen.trans2.ap.define.FBType;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListManager;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqManager;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.fb.FBManager;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/** Transfer requests of external payments (AP0220), foreign remittance requests (AP0430) and their check list (AP0440), the remittance data (AP0450/AP0451), FB files (AP0470). */
class ApForeignRemittanceTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H42', 'DOMESTIC', '12')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H48', 'ABROAD', '18')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE) VALUES ('ZTF', 'C40', 'C40', 1, '456', 'USD')",
			hfr("40", "H42"), hfr("41", "H48"),
			"INSERT INTO AP_ADJ_DAT (KAI_CODE, ADJ_UTK_NO, ADJ_DEN_NO, ADJ_GYO_NO, ADJ_SIHA_DEN_NO, ADJ_DEN_DATE, ADJ_CBK_CODE, ADJ_PLN_CUR_CODE, ADJ_PLN_IN_KIN,"
				+ " ADJ_PLN_KIN, ADJ_ACT_CUR_CODE, ADJ_ACT_RATE, ADJ_ACT_IN_KIN, ADJ_ACT_KIN, ADJ_EXC_KIN)"
				+ " VALUES ('ZTF', '41', 'A41', 1, 'D41', DATE '2026-02-25', 'C40', 'USD', 100, 15000, 'USD', 152, 100, 15200, -200)",
			// AP0450: number 45 remits from the account C45 of bank B1 / S1
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_KANA, BNK_NAME_S, BNK_STN_KANA, BNK_STN_NAME_S) VALUES ('B1', 'S1', 'B1', 'B1', 'S1', 'S1')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE) VALUES ('ZTF', 'C45', 'C45', 'B1', 'S1', 1, '789', 'USD')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_FURI_DATE, CNT_END_DATE) VALUES ('ZTF', '45', 'GKT', DATE '2026-02-25', DATE '2026-02-20')",
			hfr("45", "H48").replace("'C40'", "'C45'"),
			// AP0470: number 46 remits abroad to a payee without bank data
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_FURI_DATE, CNT_END_DATE) VALUES ('ZTF', '46', 'GKT', DATE '2026-02-25', DATE '2026-02-20')",
			hfr("46", "H48") };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/** A transfer of accept number utkNo paid by the method hoh from the USD account C40 */
	static String hfr(String utkNo, String hoh) {
		return "INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_SIHA_KBN, HFR_SIHA_DATE, HFR_FURI_DATE, HFR_HOH_CODE, HFR_CBK_CODE, HFR_CUR_CODE,"
			+ " HFR_SIHA_CODE, HFR_TJK_CODE, HFR_FURI_KIN, HFR_FURI_TESU_KIN, HFR_G_SEQ) VALUES ('ZTF', '" + utkNo + "', '20', DATE '2026-02-25',"
			+ " DATE '2026-02-25', '" + hoh + "', 'C40', 'USD', 'T40', '1', 100, 5, 1)";
	}

	/** AP0220: the bank transfer request of the chosen numbers as PDF and as Excel; a number without transfers gives nothing */
	@Test
	void bankTransferRequest() throws Exception {
		ExternalPayBankTrsfCondition condition = new ExternalPayBankTrsfCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.setUkeCodeList(Arrays.asList("40"));
		assertPdf((byte[]) ctrl.request(ExternalPayBankTrsfManager.class, "getReport", condition));
		assertEquals(1, sheets((byte[]) ctrl.request(ExternalPayBankTrsfManager.class, "getExcel", condition)));
		condition.setUkeCodeList(Arrays.asList("41"));
		assertNull(ctrl.request(ExternalPayBankTrsfManager.class, "getReport", condition));
	}

	/** AP0430: the remittance request of the chosen number and payment date */
	@Test
	void remittanceRequest() throws Exception {
		AbroadRemittanceReqCondition condition = new AbroadRemittanceReqCondition();
		condition.setUkeCodeList(Arrays.asList("41"));
		condition.setPayDateList(Arrays.asList("2026/02/25"));
		assertPdf((byte[]) ctrl.request(AbroadRemittanceReqManager.class, "getReport", condition));
		assertEquals(1, sheets((byte[]) ctrl.request(AbroadRemittanceReqManager.class, "getExcel", condition)));
	}

	/** AP0440: the adjustments of a payment date range */
	@Test
	void remittanceCheckList() throws Exception {
		AbroadRemittanceCheckListCondition condition = new AbroadRemittanceCheckListCondition();
		condition.setCompanyCode("ZTF");
		condition.setSihaDateFrom(DateUtil.toYMDDate("2026/02/01"));
		condition.setSihaDateTo(DateUtil.toYMDDate("2026/02/28"));
		assertPdf((byte[]) ctrl.request(AbroadRemittanceCheckListManager.class, "getReport", condition));
		assertEquals(1, sheets((byte[]) ctrl.request(AbroadRemittanceCheckListManager.class, "getExcel", condition)));
		condition.setSihaDateFrom(DateUtil.toYMDDate("2026/03/01"));
		condition.setSihaDateTo(DateUtil.toYMDDate("2026/03/31"));
		assertNull(ctrl.request(AbroadRemittanceCheckListManager.class, "getReport", condition));
	}

	/** AP0450: the new remittance data of a number, its request sheet, saving the items, then the FB text */
	@Test
	void remittanceData() throws Exception {
		AbroadRemittanceReqDataMakingCondition condition = new AbroadRemittanceReqDataMakingCondition();
		condition.setCompanyCode("ZTF");
		condition.setNewFileFlg(true);
		// the remittance purposes of the edit dialog's combo
		DBUtil.getConnection().createStatement().executeUpdate("INSERT INTO AP_MKT_MST (MKT_CODE, MKT_NAME) VALUES ('M45', 'GOODS')");
		DBUtil.endRequest(true);
		assertEquals(1, ((List<?>) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getCombo")).size());
		List<Ap0450FileData> files = (List<Ap0450FileData>) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getFileList", condition);
		assertTrue(numbers(files).contains("45"));
		condition.setAccpNo("45");
		condition.setBankAcctCd("C45");
		condition.setPayMethodCode("H48");
		List<Ap0450DetailData> details = (List<Ap0450DetailData>) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getDetailList", condition);
		assertEquals(1, details.size());
		// the sheet shows the items of the edit dialog
		condition.setRemitDate("2026/02/25");
		condition.setDetailRemittanceAmount("100");
		condition.setDetailRemittanceAmountCurrency("USD");
		assertPdf((byte[]) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getReport", condition));
		assertEquals(1, sheets((byte[]) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getExcel", condition)));
		// saving the grid row of sequence 1 stamps the transfer and, the last one, the control row
		String[] row = new String[58];
		Arrays.fill(row, "");
		row[5] = "1";
		row[6] = "TRI45";
		condition.setMainList(Collections.singletonList(row));
		ctrl.request(AbroadRemittanceReqDataMakingManager.class, "update", condition);
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT H.HFR_G_TRI_NO, C.CNT_STR_GS_FB_DATE FROM AP_HFR_DAT H, AP_CTL C"
			+ " WHERE H.HFR_UTK_NO = '45' AND C.CNT_UTK_NO = '45'");
		assertTrue(rs.next());
		assertEquals("TRI45", rs.getString(1));
		assertTrue(rs.getDate(2) != null);
		DBUtil.endRequest(true);
		condition.setNewFileFlg(false);
		files = (List<Ap0450FileData>) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getFileList", condition);
		assertEquals(Arrays.asList("45"), numbers(files));
		byte[] fb = (byte[]) ctrl.request(AbroadRemittanceReqDataMakingManager.class, "getFBText", condition);
		assertTrue(fb.length > 0);
	}

	/** AP0470: the FB file of a remittance whose payee has no bank data is refused with the list of faults; nothing stays locked */
	@Test
	void remittanceFbRefused() throws Exception {
		PaymentControl ctl = new PaymentControl();
		ctl.setCompanyCode("ZTF");
		ctl.setAcceptNo("46");
		ctl.setTransferDate(DateUtil.toYMDDate("2026/02/25"));
		TException e = assertThrows(TException.class,
			() -> ctrl.request(FBManager.class, "makeFB", FBType.iRTMS_PIF, Collections.singletonList(ctl)));
		assertEquals("W01151", e.getMessageID());
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT CNT_END_DATE, CNT_STR_GS_FB_DATE FROM AP_CTL WHERE CNT_UTK_NO = '46'");
		assertTrue(rs.next());
		assertTrue(rs.getDate(1) != null && rs.getDate(2) == null);
		DBUtil.endRequest(true);
	}

	/** The accept numbers of a file list */
	static List<String> numbers(List<Ap0450FileData> files) {
		List<String> list = new ArrayList<String>();
		for (Ap0450FileData f : files) {
			list.add(f.getCNT_UTK_NO());
		}
		return list;
	}

	static void assertPdf(byte[] data) throws Exception {
		assertTrue(new String(data, 0, 4, "ISO-8859-1").startsWith("%PDF"));
	}

	/** Number of sheets of an .xls */
	static int sheets(byte[] data) throws Exception {
		return new HSSFWorkbook(new ByteArrayInputStream(data)).getNumberOfSheets();
	}
}
