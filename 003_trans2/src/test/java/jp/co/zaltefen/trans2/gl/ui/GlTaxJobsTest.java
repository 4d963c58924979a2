/*
 * Seeds the gl-jobs database with a receivable item KT, a service item KU, a 10% sales tax T1,
 * department DT under organization 00 and company organization G1. It then saves one June transfer
 * slip that debits KT 1,100 against a KU credit of 1,000 with 100 tax. Each test opens a book
 * screen, builds its condition, asks the screen for its manager class by a getter name and
 * requests PDF and Excel output from that manager. The PDF text is checked for the slip's amounts
 * and the Excel bytes with assertXls.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Tax books of June: a transfer slip with a taxed sales line (10% sales tax T1) shows in the tax
 * ledger (GL0180), the tax sum ledger (GL0190) and the tax account ledger (GL0350).
 */
class GlTaxJobsTest {

	/**
	 * Slip and line date, 2026/06/15, inside the June range every condition uses.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/06/15");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// Items the slip below posts to; they must exist before entry runs.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'KT', 'RECEIVABLE', 'RECEIVABLE', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'KU', 'SERVICE', 'SERVICE', 1, 0, '1', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// Tax T1 has rate 10, so the 1,000 sales line carries 100 of tax.
		st.execute("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE, SZEI_KEI_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'T1', 'VAT10', 'VAT10', 1, 10, '1', DATE '1900-01-01', DATE '9999-12-31')");
		// company organization G1 of the consolidated books (GLMC*): the company itself
		st.execute("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'G1', 'ZTF', 0, 'ZTF')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'DT', 'DT', 'DT', 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'DT', 0, 'DT')");
		GlJobsTest.chartOfAccounts(st);
		st.close();
		// The master rows are closed off as a request before GL0030 saves the slip that refers to
		// them.
		DBUtil.endRequest(true);

		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		// The 1,100 debit matches the credit's 1,000 plus its 100 tax.
		slip.addDetail(line(Dc.DEBIT, "KT", "1100", null));
		SWK_DTL sales = line(Dc.CREDIT, "KU", "1000", "100");
		ConsumptionTax t1 = new ConsumptionTax();
		t1.setCode("T1");
		t1.setTaxType(TaxType.SALES);
		// The sales line gets the tax both as a ConsumptionTax object of type SALES and as code T1
		// on the row.
		sales.setTax(t1);
		sales.setSWK_ZEI_CODE("T1");
		sales.setSWK_ZEI_KBN(TaxCalcType.OUT.value);
		slip.addDetail(sales);
		open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	static SWK_DTL line(Dc dc, String item, String amount, String tax) {
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("DT");
		// Tax amounts are set only when given, so the debit line keeps whatever
		// GlCashJobsTest.line set.
		if (tax != null) {
			d.setSWK_ZEI_KIN(new BigDecimal(tax));
			d.setSWK_IN_ZEI_KIN(new BigDecimal(tax));
		}
		return d;
	}

	/** @return the condition of a tax book screen for June */
	static Object condition(TController ctrl) throws Exception {
		// Fills the June date range and, where the screen has one, department organization 00; the
		// screen then builds its own condition from those fields.
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/06/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2026/06/30"));
		try {
			// When the department unit field is missing, field throws NoSuchFieldException, which
			// is swallowed so this one helper serves every tax book.
			setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		} catch (NoSuchFieldException e) {
			// GL0350 has no department unit
		}
		return invoke(ctrl, "getCondition");
	}

	@Test
	void taxBooksShowTheTaxedLine() throws Exception {
		// Each row pairs a screen code with the getter that returns its manager class.
		String[][] books = { { "GL0180", "getTaxLedgerManagerClass" }, { "GL0190", "getTaxSumLedgerManagerClass" },
				{ "GL0350", "getTaxAccountLedgerManagerClass" } };
		for (String[] b : books) {
			TController ctrl = open(b[0]);
			Object condition = condition(ctrl);
			Class<?> manager = (Class<?>) invoke(ctrl, b[1]);
			String text = pdfText((byte[]) ctrl.request(manager, "getReport", condition));
			// The PDF must show the 1,000 sales amount and the 100 tax; the screen code is the
			// failure text.
			assertTrue(text.contains("1,000") && text.contains("100"), b[0]);
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
		}
	}

	@Test
	void balanceBooksShowTheMonth() throws Exception {
		String[][] books = { { "GL0280", "getManagementItemBalanceClass" }, { "GL0330", "getBalanceCompareClass" },
				{ "GL0340", "getBalanceTransitClass" } };
		for (String[] b : books) {
			TController ctrl = open(b[0]);
			Object view = field(ctrl, "mainView");
			// GL0340 takes a single object date instead of the range, so it sets that date and
			// department 00 itself and asks for its condition directly rather than through
			// condition.
			if (b[0].equals("GL0340")) {
				setValue(field(view, "ctrlObjectDate"), DateUtil.toYMDDate("2026/06/30"));
				setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			}
			Object condition = b[0].equals("GL0340") ? invoke(ctrl, "getCondition") : condition(ctrl);
			Class<?> manager = (Class<?>) invoke(ctrl, b[1]);
			// GL0340 has two report/Excel pairs and the others have one. The loop steps by two, so
			// methods[i] is the report and methods[i + 1] its Excel; i = 2 gives
			// getOccurTransitReport and getOccurTransitExcel.
			String[] methods = b[0].equals("GL0340") ? new String[] { "getBalanceTransitReport", "getBalanceTransitExcel",
					"getOccurTransitReport", "getOccurTransitExcel" } : new String[] { "getReport", "getExcel" };
			for (int i = 0; i < methods.length; i += 2) {
				String text = pdfText((byte[]) ctrl.request(manager, methods[i], condition));
				// 1,100 is the KT debit of the June slip.
				assertTrue(text.contains("1,100"), b[0] + methods[i]);
				assertXls((byte[]) ctrl.request(manager, methods[i + 1], condition));
			}
			if (b[0].equals("GL0280")) {
				// the display button
				assertFalse(((LedgerBook) ctrl.request(manager, "get", condition)).isEmpty());
			}
		}
	}

	@Test
	void consolidatedBooksReadTheCompaniesOfTheOrganization() throws Exception {
		String[][] books = { { "GLMC0140", "getTrialBalanceManagerClass" }, { "GLMC0150", "getModelClass" },
				{ "GLMC0160", "getModelClass" }, { "GLMC0120", "getGeneralLedgerManagerClass" },
				{ "GLMC0280", "getManagementItemBalanceClass" }, { "GLMC0330", "getBalanceCompareClass" } };
		for (String[] b : books) {
			TController ctrl = open(b[0]);
			Object view = field(ctrl, "mainView");
			setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/06/01"));
			setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2026/06/30"));
			// G1 must already be the selected company organization; setupExecuteCompany then has
			// to succeed before the condition is read.
			assertEquals("G1", invoke(field(field(view, "ctrlCompanyOrganizationUnit"), "cboCompanyOrganization"),
				"getSelectedOrganizationCode"));
			assertTrue(GLMCUtil.setupExecuteCompany("G1", ctrl));
			Object condition = invoke(ctrl, "getCondition");
			Class<?> manager = (Class<?>) invoke(ctrl, b[1]);
			String text = pdfText((byte[]) ctrl.request(manager, "getReport", condition));
			assertTrue(text.contains("1,100"), b[0]);
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
		}
	}

	@Test
	void consolidatedBalanceTransitReadsTheOrganization() throws Exception {
		// Unlike the other GLMC books, this screen takes an object date instead of a date range.
		TController ctrl = open("GLMC0340");
		Object view = field(ctrl, "mainView");
		setValue(field(view, "ctrlObjectDate"), DateUtil.toYMDDate("2026/06/30"));
		assertTrue(GLMCUtil.setupExecuteCompany("G1", ctrl));
		Object condition = invoke(ctrl, "getCondition");
		Class<?> manager = (Class<?>) invoke(ctrl, "getBalanceTransitClass");
		// The method names are built from kind, giving getBalanceTransitReport,
		// getBalanceTransitExcel, getOccurTransitReport and getOccurTransitExcel.
		for (String kind : new String[] { "Balance", "Occur" }) {
			assertTrue(pdfText((byte[]) ctrl.request(manager, "get" + kind + "TransitReport", condition)).contains("1,100"), kind);
			assertXls((byte[]) ctrl.request(manager, "get" + kind + "TransitExcel", condition));
		}
	}
}
