/*
 * Seeds one company's department, payment method, payees, two open payables and the payments of
 * accept number 60 into an in-memory H2 database in Oracle mode, then checks payable lists,
 * ledgers and payment sheets as their screens request them. Most tests open a program from the
 * menu, type values into its view controls through the reflection helpers field and setValue, let
 * the controller build its own condition through invoke, and send that condition through
 * TController.request to a manager's get, getReport and getExcel. assertPdf and assertXls judge
 * the returned bytes only by file signature and row count. The static main set once in login is
 * used by every test through open.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDetail;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetManager;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetSearchCondition;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeManager;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeSearchCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModify;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyLogic;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListManager;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/** Payable lists and ledgers as their screens ask for them: PDF and Excel of the balances of a month. */
class ApLedgerTest {

	/**
	 * Logged-in application whose menu programs open() searches, so login must have run before any
	 * test.
	 */
	static TAppletMain main;

	/**
	 * Slip date typed into the month screens; the balance, detail and aging tests all take their
	 * month from it.
	 */
	static Date date;

	@BeforeAll
	static void login() throws Exception {
		// The other test classes of this package use this same URL, and with DB_CLOSE_DELAY=-1 H2
		// keeps the in-memory database for the life of the JVM, so rows seeded here stay visible
		// to them and theirs to this class.
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		date = DateUtil.toYMDDate("2026/06/15");
		Connection conn = DBUtil.getConnection();
		// Only the DPK_MST insert is guarded by NOT EXISTS, so it does not fail when department D1
		// is already there; the other inserts are plain.
		String[] rows = {
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'D1', 0, 'D1' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE KAI_CODE = 'ZTF' AND DPK_DEP_CODE = 'D1')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H60', 'BANK', '14')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'V60', 'V60', 'V60', DATE '1900-01-01', DATE '9999-12-31')",
			// a payable of June, half of it paid in June
			"INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_CUR_CODE,"
				+ " ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_DATA_KBN, ZAN_HOH_CODE, ZAN_SIHA_KBN) VALUES ('ZTF', 'L60', 1, 1, DATE '2026-06-10', 'D1', '2100',"
				+ " 'V60', 'JPY', 8000, 8000, DATE '2026-07-31', 0, 0, '23', 'H60', '00')",
			// AP0080: a payable of V80 to move to another payment date
			"INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_CUR_CODE,"
				+ " ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_DATA_KBN, ZAN_HOH_CODE, ZAN_SIHA_KBN, UPD_DATE)"
				+ " VALUES ('ZTF', 'M80', 1, 1, DATE '2026-06-10', 'D1', '2100', 'V80', 'JPY', 1, 3000, 3000, DATE '2026-07-31', 0, 0, '23', 'H60', '00',"
				+ " TIMESTAMP '2026-06-10 10:00:00')",
			// the payment of accept number 60: by payee and by method
			"INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_DATE, HSK_SIHA_CODE, HSK_TJK_CODE, HSK_CUR_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_FURI_KIN)"
				+ " VALUES ('ZTF', '60', DATE '2026-07-31', 'V60', '1', 'JPY', 0, 8000, 8000)",
			"INSERT INTO AP_HSH_DAT (KAI_CODE, HSH_UTK_NO, HSH_SIHA_DATE, HSH_SIHA_HOH_CODE, HSH_CBK_CODE, HSH_SIHA_CODE, HSH_CUR_CODE, HSH_SIHA_KIN)"
				+ " VALUES ('ZTF', '60', DATE '2026-07-31', 'H60', 'C60', 'V60', 'JPY', 8000)" };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/** AP0230: the payable balance list of the month */
	@Test
	void payableBalanceList() throws Exception {
		TController ctrl = open("AP0230");
		// mainView and its controls are read by reflection, and the value goes in through the
		// control's own one-argument setValue, as a user's typing would.
		setValue(field(field(ctrl, "mainView"), "ctrlSlipDate"), date);
		organization(ctrl);
		// getCondition is the controller's own method, so the condition comes from the filled
		// screen the way the screen builds it; the three requests below all reuse this one object.
		AccountPaymentBalanceBookGetterCondition condition = (AccountPaymentBalanceBookGetterCondition) invoke(ctrl, "getCondition");
		condition.setMaxRowCount(0);
		// get must return a ledger that holds rows for the payables seeded in login.
		assertFalse(((LedgerBook) ctrl.request(AccountPaymentBalanceManager.class, "get", condition)).isEmpty());
		assertPdf((byte[]) ctrl.request(AccountPaymentBalanceManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(AccountPaymentBalanceManager.class, "getExcel", condition));
	}

	/** AP0240: the payable detail list of the month */
	@Test
	void payableDetailList() throws Exception {
		TController ctrl = open("AP0240");
		// The detail screen calls its date control dtSlipDate, not ctrlSlipDate; the rest of the
		// flow matches AP0230.
		setValue(field(field(ctrl, "mainView"), "dtSlipDate"), date);
		organization(ctrl);
		AccountPaymentBalanceDetailBookGetterCondition condition = (AccountPaymentBalanceDetailBookGetterCondition) invoke(ctrl, "getCondition");
		condition.setMaxRowCount(0);
		assertFalse(((LedgerBook) ctrl.request(AccountPaymentBalanceManager.class, "get", condition)).isEmpty());
		assertPdf((byte[]) ctrl.request(AccountPaymentBalanceManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(AccountPaymentBalanceManager.class, "getExcel", condition));
	}

	/** AP0490: the aging of the open payables at the month */
	@Test
	void balanceAging() throws Exception {
		TController ctrl = open("AP0490");
		setValue(field(field(ctrl, "mainView"), "dtSlipDate"), date);
		organization(ctrl);
		// The aging condition stays untyped because only the manager requests below use it.
		Object condition = invoke(ctrl, "getCondition");
		// the payable of 06/10 is 5 days old at 06/15
		APBalanceAgingBook book = (APBalanceAgingBook) ctrl.request(APBalanceAgingManager.class, "get", condition);
		// Only the first detail row of the first sheet is checked.
		APBalanceAgingDetail detail = (APBalanceAgingDetail) book.getSheetAt(0).getDetail().get(0);
		// compareTo rather than equals, so a scale difference such as 8000 against 8000.00 still
		// passes; 8000 is the ZAN_KIN inserted for L60.
		assertEquals(0, new BigDecimal(8000).compareTo(detail.getBalance0_15()));
		assertEquals(0, BigDecimal.ZERO.compareTo(DecimalUtil.avoidNull(detail.getBalance16_30())));
		assertPdf((byte[]) ctrl.request(APBalanceAgingManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(APBalanceAgingManager.class, "getExcel", condition));
	}

	/** AP0260: the payment check list with the screen's default choices */
	@Test
	void paymentCheckList() throws Exception {
		TController ctrl = open("AP0260");
		// The range control takes both ends in one two-argument setValue, which the one-argument
		// setValue helper cannot call, so it is set directly.
		TDateRange range = (TDateRange) field(field(ctrl, "mainView"), "ctrlPaymentDateRange");
		// The range spans the month of the payment date given to L60, M80 and the accept-60 rows.
		range.setValue(DateUtil.toYMDDate("2026/07/01"), DateUtil.toYMDDate("2026/07/31"));
		// This screen builds its condition in getSearchCondition, not getCondition.
		PaymentCheckListCondition condition = (PaymentCheckListCondition) invoke(ctrl, "getSearchCondition");
		condition.setMaxRowCount(0);
		assertFalse(((LedgerBook) ctrl.request(PaymentCheckListManager.class, "get", condition)).isEmpty());
		assertPdf((byte[]) ctrl.request(PaymentCheckListManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(PaymentCheckListManager.class, "getExcel", condition));
	}

	/** AP0080: the payables of a payee are read, one moved to another date; a second save of the old read is refused */
	@Test
	@SuppressWarnings("unchecked")
	void paymentMethodModify() throws Exception {
		TController ctrl = open("AP0080");
		// Built by hand instead of from the screen; company ZTF and payee V80 pick out the single
		// M80 payable.
		PaymentMethodModifyCondition condition = new PaymentMethodModifyCondition();
		condition.setCompanyCode("ZTF");
		condition.setPayeeCode("V80");
		List<PaymentMethodModify> list = (List<PaymentMethodModify>) ctrl.request(PaymentMethodModifyLogic.class, "get", condition);
		assertEquals(1, list.size());
		// the slip number typed in the search and the slip's payable total
		condition.setSlipNo("M80");
		assertEquals(1, ((List<?>) ctrl.request(PaymentMethodModifyLogic.class, "getSlip", condition, false)).size());
		PaymentMethodModify sum = (PaymentMethodModify) ctrl.request(PaymentMethodModifyLogic.class, "getAPSumData", condition);
		assertNotNull(sum);
		// The slip number is cleared so the later get searches by payee and payment date only.
		condition.setSlipNo(null);
		// Only the object in memory changes here; nothing reaches the database until
		// updatePayable.
		list.get(0).setPaymentDate(DateUtil.toYMDDate("2026/08/31"));
		ctrl.request(PaymentMethodModifyLogic.class, "updatePayable", list, null);
		// Searching by the new payment date shows the first save was stored: exactly one payable
		// of V80 now carries that date.
		condition.setPaymentDate(DateUtil.toYMDDate("2026/08/31"));
		assertEquals(1, ((List<?>) ctrl.request(PaymentMethodModifyLogic.class, "get", condition)).size());
		// list still holds the rows as read before the first save, so this second updatePayable
		// repeats a save from an outdated read; the test expects a TException with message ID
		// I00024.
		TException e = assertThrows(TException.class, () -> ctrl.request(PaymentMethodModifyLogic.class, "updatePayable", list, null));
		assertEquals("I00024", e.getMessageID());
	}

	/** AP0270: the totals by payee of the chosen accept numbers */
	@Test
	void totalByPayee() throws Exception {
		// The condition is filled directly with the login company and accept number 60, the number
		// of the AP_HSK_DAT row seeded in login; no screen field is typed.
		TotalSheetByPayeeSearchCondition condition = new TotalSheetByPayeeSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.setUtkCodeList(Arrays.asList("60"));
		// The controller is opened only to route the requests to the manager.
		TController ctrl = open("AP0270");
		assertPdf((byte[]) ctrl.request(TotalSheetByPayeeManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(TotalSheetByPayeeManager.class, "getExcel", condition));
	}

	/** AP0292: the payment totals by method and account of the chosen accept numbers */
	@Test
	void paymentTotalSheet() throws Exception {
		// Accept number 60 matches the AP_HSH_DAT row seeded in login, which carries method H60
		// and account C60.
		PaymentTotalSheetSearchCondition condition = new PaymentTotalSheetSearchCondition();
		condition.setCompany(TLoginInfo.getCompany());
		condition.setUtkCodeList(Arrays.asList("60"));
		TController ctrl = open("AP0292");
		assertPdf((byte[]) ctrl.request(PaymentTotalSheetManager.class, "getReport", condition));
		assertXls((byte[]) ctrl.request(PaymentTotalSheetManager.class, "getExcel", condition));
	}

	/** AP0460: the payment slips of a period */
	@Test
	void paymentSlipList() throws Exception {
		TController ctrl = open("AP0460");
		Object view = field(ctrl, "mainView");
		// From and to bound the month in which L60 and M80 were entered; only a non-null list is
		// required, not its size.
		setValue(field(view, "ctrlDateFrom"), DateUtil.toYMDDate("2026/06/01"));
		setValue(field(view, "ctrlDateTo"), DateUtil.toYMDDate("2026/06/30"));
		Object condition = invoke(ctrl, "getSearchCondition");
		assertNotNull(ctrl.request(PaymentSlipListManager.class, "getList", condition));
	}

	/** The user types the department organization 00 */
	static void organization(TController ctrl) throws Exception {
		Object view = field(ctrl, "mainView");
		Object unit;
		// Screens differ in the name of this control. field throws NoSuchFieldException both when
		// the name is absent and when its value is null, so either case falls back to
		// ctrlDepartmentOrganizationUnit.
		try {
			unit = field(view, "ctrlOrganizationUnit");
		} catch (NoSuchFieldException e) {
			unit = field(view, "ctrlDepartmentOrganizationUnit");
		}
		// The code control sits inside the unit control; with a String value setValue picks an
		// overload that accepts a String.
		setValue(field(unit, "ctrlOrganizationCode"), "00");
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		// Linear scan of the menu programs by code: the first match is opened, and an unknown code
		// ends in IllegalArgumentException carrying the code.
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	/**
	 * Returns the named field's value, walking from the object's own class up to Object. A
	 * declared field holding null does not end the search: a superclass field of the same name is
	 * tried next, and if no class yields a non-null value the result is NoSuchFieldException, the
	 * same as for an absent name. Reading tradeMainDialog before the dialog is created therefore
	 * throws.
	 */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				if (f.get(o) != null) {
					return f.get(o);
				}
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Calls a no-argument method by name, taking the declaration nearest the object's class, so an
	 * override wins over the method it overrides. Methods with parameters cannot be reached, and
	 * an exception thrown inside the called method arrives wrapped in InvocationTargetException.
	 */
	static Object invoke(Object o, String name) throws Exception {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Method m = k.getDeclaredMethod(name);
				m.setAccessible(true);
				return m.invoke(o);
			} catch (NoSuchMethodException e) {
				// declared higher up
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Calls the first public one-argument setValue whose parameter type accepts the value's
	 * runtime class; a Date fits setValue(Date) or setValue(Object). getMethods returns methods in
	 * no fixed order, so when several overloads accept the value any one of them may run. A null
	 * value matches none, since isInstance(null) is false, and ends in NoSuchMethodException.
	 */
	static void setValue(Object field, Object value) throws Exception {
		for (Method m : field.getClass().getMethods()) {
			if (m.getName().equals("setValue") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(value)) {
				m.invoke(field, value);
				return;
			}
		}
		throw new NoSuchMethodException("setValue " + field.getClass());
	}

	static void assertPdf(byte[] data) throws Exception {
		assertNotNull(data);
		// The first four bytes are read as ISO-8859-1, one char per byte, and must spell %PDF, the
		// PDF file signature; data shorter than four bytes throws instead of failing the
		// assertion.
		assertTrue(new String(data, 0, 4, "ISO-8859-1").startsWith("%PDF"));
	}

	static void assertXls(byte[] data) throws Exception {
		assertNotNull(data);
		// HSSFWorkbook reads only the binary .xls format. getLastRowNum is zero-based, so > 0
		// needs at least two rows on the first sheet: a sheet holding a single header row at index
		// 0 fails.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(data)).getSheetAt(0).getLastRowNum() > 0);
	}
}
