/*
 * Follows one settlement slip, EP90 for employee EMP90, through the whole payment path. It is
 * listed and re-dated, then accepted, then written as an FB file, printed as transfer statements
 * and requests, and turned into a payment slip, and at the end it appears in the paid-expense
 * list. Each step finds the acceptance by the accept number read after close, so rows from other
 * classes in the shared database do not disturb it. FbMaker drives the AP0110 panel without
 * dialogs, and field reaches private view fields by reflection.
 */
package jp.co.zaltefen.trans2.ep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestManager;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleManager;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestManager;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferManager;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;
import jp.co.zaltefen.trans2.ep.ui.AP0110FBDataMakePanelCtrl;

/** Paying employees: the payment data (AP0090), its acceptance (AP0100), FB data (AP0110), bank transfer request (AP0210) and payment slip (AP0120); the list of paid expenses (AP5030). */
class EpPaymentFlowTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	/** Department D1, transfer method E90, the company account C90 and employee EMP90 with a bank account */
	static final String[] MASTERS = {
		"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'D1', 0, 'D1' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE KAI_CODE = 'ZTF' AND DPK_DEP_CODE = 'D1')",
		"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_KMK_CODE) VALUES ('ZTF', 'E90', 'TRANSFER', '03', '2100')",
		"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_KANA, BNK_NAME_S, BNK_STN_KANA, BNK_STN_NAME_S) VALUES ('0001', '001', 'B', 'B', 'S', 'S')",
		"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, CBK_IRAI_EMP_CODE, CBK_IRAI_NAME)"
			+ " VALUES ('ZTF', 'C90', 'C90', '0001', '001', 1, '1234567', 'JPY', '8100', 'D1', '0000000001', 'ZTF')",
		"INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, EMP_FURI_BNK_CODE, EMP_FURI_STN_CODE, EMP_KOZA_KBN, EMP_YKN_NO, EMP_YKN_KANA,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'EMP90', 'EMP90', 'EMP90', '0001', '001', 1, '7654321', 'ｴﾑ', DATE '1900-01-01', DATE '9999-12-31')" };

	/** An updated settlement slip that pays employee EMP90 12,000 by transfer from C90 */
	static String settlement(String slipNo) {
		// The header has type '022', system 'AP' and data division '22', with SWK_UPD_KBN 4,
		// SWK_KESAI_KBN 0 and 12000 in both amount columns. payEmployee expects its UPDATE and
		// USUAL search to return exactly this slip.
		return "INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_SYU, SWK_SYS_KBN, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KESAI_KBN, SWK_TUKE_KBN,"
			+ " SWK_EMP_CODE, SWK_DEP_CODE, SWK_KMK_CODE, SWK_HOH_CODE, SWK_CBK_CODE, SWK_SIHA_DATE, SWK_SIHA_KIN, SWK_IN_SIHA_KIN, SWK_CUR_CODE, SWK_TEK)"
			+ " VALUES ('ZTF', '" + slipNo + "', DATE '2026-04-10', '022', 'AP', '22', 4, 0, 0, 'EMP90', 'D1', '2100', 'E90', 'C90', DATE '2026-04-25', 12000, 12000, 'JPY', 'TAXI')";
	}

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ep-payment;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// Setting EpSlipTest.main here lets EpSlipTest.open find AP5030 even when EpSlipTest's own
		// setup has not run.
		EpSlipTest.main = new TAppletMain();
		EpSlipTest.main.login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Only the department row has a guard, so these inserts rely on this setup running once
		// per JVM.
		for (String sql : MASTERS) {
			conn.createStatement().executeUpdate(sql);
		}
		// EP90 is the only slip that payEmployee follows.
		conn.createStatement().executeUpdate(settlement("EP90"));
		DBUtil.endRequest(true);
	}

	/** AP0090 lists the payment, AP0100 accepts it, AP0110 makes its FB data, AP0210 its transfer request, AP0120 its payment slip */
	@Test
	@SuppressWarnings("unchecked")
	void payEmployee() throws Exception {
		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.setSlipState(SlipState.UPDATE);
		condition.setPaymentStatus(PaymentStatus.USUAL);
		// The zero-amount filter keeps EP90, whose amount is 12000.
		condition.setPaymentAmountNot(BigDecimal.ZERO);
		List<Payment> payments = (List<Payment>) ctrl.request(EpPaymentManager.class, "get", condition);
		assertEquals(1, payments.size());
		assertEquals("EMP90", payments.get(0).getEmployeeCode());
		// AP0090 moves the payment to another date
		payments.get(0).setPaymentDate(DateUtil.toYMDDate("2026/04/30"));
		// The list is read again after modify so that the new date is checked from the stored row
		// and not from the changed object.
		ctrl.request(EpPaymentManager.class, "modify", payments.get(0));
		payments = (List<Payment>) ctrl.request(EpPaymentManager.class, "get", condition);
		assertEquals("2026/04/30", DateUtil.toYMDString(payments.get(0).getPaymentDate()));

		// close accepts every payment in the list and stamps each header with an accept number and
		// the ACCEPT status.
		ctrl.request(EpPaymentManager.class, "close", payments);
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_UTK_NO, SWK_KESAI_KBN FROM AP_SWK_HDR WHERE SWK_DEN_NO = 'EP90'");
		assertTrue(rs.next());
		String acceptNo = rs.getString(1);
		assertNotNull(acceptNo);
		assertEquals(PaymentStatus.ACCEPT.getPaymentStatus(), rs.getInt(2));
		DBUtil.endRequest(true);
		// Once accepted, EP90 no longer matches USUAL, so the same search returns 0 rows.
		assertEquals(0, ((List<Payment>) ctrl.request(EpPaymentManager.class, "get", condition)).size());

		condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		// This lists acceptances that have no payment slip yet.
		condition.setMakedPaymentAutoSlip(false);
		List<Payment> accepted = (List<Payment>) ctrl.request(EpPaymentManager.class, "getApCtl", condition);
		Payment payment = null;
		// If several rows match, the loop keeps the last one, and the rows of other acceptances
		// are ignored.
		for (Payment p : accepted) {
			if (acceptNo.equals(p.getAcceptNo())) {
				payment = p;
			}
		}
		assertNotNull(payment);
		// AP0110 writes the FB file of the acceptance into the chosen folder
		File folder = Files.createTempDirectory("fb").toFile();
		FbMaker maker = new FbMaker();
		maker.setProgramCode("AP0110");
		// The panel is started before execute, which works through its mainView.
		maker.start();
		maker.execute(acceptNo, folder);
		// showMessage keeps only the latest id, so this checks the last message the run reported.
		assertEquals("I00023", maker.shown);
		File[] written = folder.listFiles();
		assertEquals(1, written.length);
		// The file name carries the company account code C90 from the settlement slip.
		assertTrue(written[0].getName().contains("C90"), written[0].getName());
		// ISO-8859-1 maps each byte to one char, so the checks see the raw bytes, including
		// EMP90's account number 7654321.
		String fb = new String(Files.readAllBytes(written[0].toPath()), "ISO-8859-1");
		assertTrue(fb.startsWith("1"), fb);
		assertTrue(fb.contains("7654321"), fb);
		// the payee's kana name as the bank reads it, one byte a character
		assertTrue(new String(Files.readAllBytes(written[0].toPath()), "Windows-31J").contains("7654321ｴﾑ "), fb);

		// AP0190 the statement of transfers to come, AP0200 the transfer requests by account
		ApEmployeeWillTransferGetterCondition will = new ApEmployeeWillTransferGetterCondition();
		will.setCompany(TLoginInfo.getCompany());
		// Both AP0190 outputs are limited to this run's accept number.
		will.setAcceptNoList(Arrays.asList(acceptNo));
		assertTrue(new String((byte[]) ctrl.request(ApEmployeeWillTransferManager.class, "getReport", will), 0, 4, "ISO-8859-1").startsWith("%PDF"));
		// HSSFWorkbook throws if the bytes are not an .xls workbook, so building and closing one
		// is the whole check.
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(ApEmployeeWillTransferManager.class, "getExcel", will))).close();
		EpIndividualAccountRequestGetterCondition account = new EpIndividualAccountRequestGetterCondition();
		account.setCompany(TLoginInfo.getCompany());
		account.setUkeCodeList(Arrays.asList(acceptNo));
		// The account request is narrowed further to employee EMP90.
		account.setEmpcode("EMP90");
		assertTrue(new String((byte[]) ctrl.request(EpIndividualAccountRequestManager.class, "getReport", account), 0, 4, "ISO-8859-1").startsWith("%PDF"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(EpIndividualAccountRequestManager.class, "getExcel", account))).close();

		// AP0210 prints the bank transfer request of the accepted payment
		EpBankTransferWrittenRequestGetterCondition transfer = new EpBankTransferWrittenRequestGetterCondition();
		transfer.setCompany(TLoginInfo.getCompany());
		transfer.setUkeCodeList(Arrays.asList(acceptNo));
		// The printed transfer request must be a PDF.
		byte[] request = (byte[]) ctrl.request(EpBankTransferWrittenRequestManager.class, "getReport", transfer);
		assertTrue(new String(request, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(EpBankTransferWrittenRequestManager.class, "getExcel", transfer)))
			.close();

		condition = new PaymentDataSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		// This lists the acceptances ready for a payment slip, and the loop that follows picks
		// this acceptance by its number.
		List<Payment> toSlip = (List<Payment>) ctrl.request(EpPaymentManager.class, "getDataForPaymentSlip", condition);
		payment = null;
		for (Payment p : toSlip) {
			if (acceptNo.equals(p.getAcceptNo())) {
				payment = p;
			}
		}
		assertNotNull(payment);
		// With TRUE the call returns the printed payment slip as PDF bytes.
		byte[] pdf = (byte[]) ctrl.request(EpPaymentManager.class, "makeAutoSlip", payment, Boolean.TRUE);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		conn = DBUtil.getConnection();
		rs = conn.createStatement().executeQuery("SELECT SWK_KESAI_KBN, SWK_SIHA_DEN_NO FROM AP_SWK_HDR WHERE SWK_DEN_NO = 'EP90'");
		assertTrue(rs.next());
		// The payment slip moves EP90 to FINISHING_PAYMENT and records the new slip's number.
		assertEquals(PaymentStatus.FINISHING_PAYMENT.getPaymentStatus(), rs.getInt(1));
		assertNotNull(rs.getString(2));
		DBUtil.endRequest(true);

		// AP5030 lists the paid expense of April
		TController list = EpSlipTest.open("AP5030");
		Object view = field(list, "mainView");
		((TSlipDateRange) field(view, "ctrlPaymentDay")).setValue(DateUtil.toYMDDate("2026/04/01"), DateUtil.toYMDDate("2026/04/30"));
		((TLabelField) field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode")).setValue("00");
		((JCheckBox) field(view, "chkPaid")).setSelected(true);
		// getDeclaredMethod looks only at the runtime class of list, and setAccessible lets the
		// private getCondition be invoked.
		Method get = list.getClass().getDeclaredMethod("getCondition");
		get.setAccessible(true);
		Object c = get.invoke(list);
		// The April range ends on 2026/04/30, the date the payment was moved to, and organisation
		// code "00" is the DPK_SSK of department D1.
		assertFalse(((LedgerBook) list.request(EmployeeExpenseSettleManager.class, "getData", c)).isEmpty());
		pdf = (byte[]) list.request(EmployeeExpenseSettleManager.class, "getPdf", c);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		assertNotNull(list.request(EmployeeExpenseSettleManager.class, "getExcel", c));
	}

	/** AP0110 as the program runs it, with its messages taken instead of shown */
	static class FbMaker extends AP0110FBDataMakePanelCtrl {
		/**
		 * This holds the last message id the panel tried to show, or null if it showed none.
		 */
		String shown;

		@Override
		public void showMessage(Component parent, String messageID, Object... args) {
			// No dialog is opened, so the test can run without a display.
			shown = messageID;
		}

		@Override
		public boolean showConfirmMessage(Component parent, String messageID, Object... args) {
			// Every confirmation is answered yes, so the run goes on past each prompt.
			return true;
		}

		@Override
		public void errorHandler(Component parent, Throwable e) {
			// A handled error becomes an AssertionError carrying its cause, which fails the test
			// instead of showing a dialog.
			throw new AssertionError(e);
		}

		/** The folder typed in, the acceptance's row checked, then the execute button */
		void execute(String acceptNo, File folder) {
			mainView.folderSettingButton.getField().setValue(folder.getPath());
			// Every row is set: only the row whose entity carries acceptNo is checked, and all
			// others are unchecked, so only that acceptance is written.
			for (int row = 0; row < mainView.ctrlEmployee.getRowCount(); row++) {
				Payment p = (Payment) mainView.ctrlEmployee.getRowValueAt(row, TEmployeeStatementWillTransferTable.SC.ENTITY);
				mainView.ctrlEmployee.setRowValueAt(acceptNo.equals(p.getAcceptNo()), row, TEmployeeStatementWillTransferTable.SC.CHK_BOX);
			}
			// The execute button's handler is called directly.
			btnExecution_Click();
		}
	}

	/**
	 * Returns the value of the named field on o, searching from o's class upward.
	 */
	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only one class's own fields, so the loop climbs the superclasses,
		// and it has no stop condition: an unknown name reaches past Object, where k is null and
		// the call throws NullPointerException.
		for (Class<?> k = o.getClass(); ; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
	}
}
