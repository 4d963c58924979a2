/*
 * Enters a TC-in estimate for an owner and runs the period split of screen TC0030 on it. Each test
 * gives the helper its own code prefix (H7, H8), so their owners, items and accounts do not
 * collide in the shared database. The searched helper seeds the masters, enters the estimate and
 * sets the screen filters, and it checks that exactly one row comes back before ticking it. One
 * test checks that a preview books nothing under the prepaid account while the run that follows
 * books a slip. The other checks that a run with print stop books one slip and empties the list.
 * The Screen is created by whichever test calls searched first and closed after all tests.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TcSplitPeriodColumns;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.test.Screen;

/** TC0030: the period split of an estimate, previewed first, then run: the run books its slips. */
class Tc0030SplitAfterPreviewScreenTest {

	/**
	 * Created lazily in searched, so both tests share one Screen and one database session.
	 */
	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** A TC-in estimate of owner code + "OW" for vessel H7V, hire 2026/11/16-12/15 of 300,000 USD, as TC0010 entered it. */
	static void estimate(String code) throws Exception {
		TController ctrl = new TController();
		ctrl.setProgramCode("TC0010");
		TC_HDR hdr = new TC_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setVOUCHER_DATE(DateUtil.toYMDDate("2026/11/30"));
		hdr.setBR_KBN(VesselFeeType.CHARTERAGE_IN.value);
		hdr.setSA_KBN(TCSlipType.ESTIMATED.value);
		hdr.setCOMPANY_CODE("ZTF");
		hdr.setCHARTERER_CODE(code + "OW");
		hdr.setVESSEL_CODE("H7V");
		hdr.setCUR_CODE("USD");
		hdr.setDecimalPoint(2);
		// The owner voucher number code + "OWS" matches the GL_SWK_HDR row that searched inserts
		// with SWK_UPD_KBN 4.
		hdr.setOW_VOUCHER_NO(code + "OWS");
		BigDecimal rate = new BigDecimal("150");
		// Thirty days at 10000 gives 300000 USD, or 45000000 at the rate of 150.
		BigDecimal hire = new BigDecimal("300000");
		hdr.setCUR_RATE(rate);
		hdr.setPAY_DATE(DateUtil.toYMDDate("2026/12/15"));
		hdr.setBASE_TIME_KBN(TimeCountIn.GMT.code);
		hdr.setHIRE_TTL_CR(hire);
		hdr.setTTL_CR(hire);
		hdr.setBALANCE_CR(hire);
		hdr.setBALANCE_EX_RATE(rate);
		hdr.setBALANCE_CR_J(hire.multiply(rate));
		TC_DTL_HIRE row = new TC_DTL_HIRE();
		row.setHIRE_FROM(DateUtil.toYMDDate("2026/11/16"));
		row.setHIRE_TO(DateUtil.toYMDDate("2026/12/15"));
		row.setHIRE_RATE(new BigDecimal("10000"));
		row.setHIRE_DAYS(new BigDecimal("30"));
		row.setHIRE_CR(hire);
		row.setHIRE_EX_RATE(rate);
		row.setHIRE_CR_J(hire.multiply(rate));
		// Item code + "HI" ties the line to the TC_ITEM_MST row whose KURI_KMK_CODE is code +
		// "PRE", the account the tests look for in SWK_DTL.
		row.setITEM_CODE(code + "HI");
		row.setTAX_CODE("00");
		row.setVESSEL_CODE("H7V");
		SettlementSlip slip = new SettlementSlip();
		slip.setHeader(hdr);
		slip.setHireList(new ArrayList<TC_DTL_HIRE>(Arrays.asList(row)));
		slip.setOffHireList(new ArrayList<TC_DTL_OFF_HIRE>());
		slip.setCmmnList(new ArrayList<TC_DTL_CMMN>());
		slip.setBrokerageList(new ArrayList<TC_DTL_BROKERAGE>());
		slip.setOthersList(new ArrayList<TC_DTL_OTHERS>());
		slip.setBunkerList(new ArrayList<TC_DTL_BUNKER>());
		slip.setTcControl((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF"));
		// Unlike the settlement save in TC0010, entryEstimate takes only the slip and its result
		// is not used.
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);
	}

	/**
	 * Owner code + "OW" with its hire item and prepaid account, its estimate entered, then TC0030
	 * opened on TC-in estimates of November 2026 for that owner, searched and its row ticked.
	 */
	static Object searched(String code) throws Exception {
		// Only the first call opens the Screen; the second test reuses it.
		if (s == null) {
			s = new Screen("tc");
		}
		// With code "H7", these rows create owner H7OW, prepaid account H7PRE, hire item H7HI and
		// posted slip H7OWS.
		String[] rows = {
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', '" + code + "OW', '" + code
				+ " OWNER', '" + code + "OW', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TC_OWNER_MST (KAI_CODE, OWNER_CODE, OWNER_KAI_CODE) VALUES ('ZTF', '" + code + "OW', 'ZTF')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF',"
				+ " '" + code + "PRE', 'PREPAID', 'PREPAID', 'PREPAID', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE,"
				+ " KURI_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', '" + code + "HI', 'HIRE', 'HIRE', 'HIRE', 2, 2, 0, 1, '8100', '" + code
				+ "PRE', DATE '1900-01-01', DATE '9999-12-31')",
			// the owner's slip of the estimate, posted
			"INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_UPD_KBN) VALUES ('ZTF', '" + code + "OWS', DATE '2026-11-30', 4)" };
		for (String r : rows) {
			s.exec(r);
		}
		// the vessel (the department of TC lines) and the rate, unless another job test made them
		s.exec("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) SELECT 'ZTF', 'H7V', 'H7 VESSEL', 'H7V' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM CM_VESSEL_MST WHERE VESSEL_CODE = 'H7V')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H7V', 'H7V', 'H7V', 0,"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H7V')");
		s.exec("INSERT INTO FNC_RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) SELECT 'ZTF', 'USD', DATE '2026-04-01', 150 FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM FNC_RATE_MST WHERE CUR_CODE = 'USD' AND STR_DATE = DATE '2026-04-01')");
		// The estimate is entered after its masters exist and before the screen searches for it.
		estimate(code);
		Object p = Screen.field(s.open("TC0030"), "mainView");
		// TC-in (the first), estimates (the second)
		Screen.click(Screen.all((Container) Screen.field(p, "ctrlContractType"), AbstractButton.class).get(0));
		Screen.click(Screen.all((Container) Screen.field(p, "ctrlSettleType"), AbstractButton.class).get(1));
		Screen.set(p, "ctrlCloseMonth", "2026/11/30");
		Object owners = Screen.field(p, "ctrlChartererRange");
		Screen.set(owners, "ctrlCustomerReferenceFrom", code + "OW");
		Screen.set(owners, "ctrlCustomerReferenceTo", code + "OW");
		Screen.click(p, "btnSearch");
		// With both ends of the owner range set to the same code, only this owner's estimate can
		// match.
		assertEquals(1, Screen.rows(p, "tbl").size());
		// The tick goes into the column at the CHECK ordinal of TcSplitPeriodColumns.
		Screen.tick(p, "tbl", 0, TcSplitPeriodColumns.CHECK.ordinal());
		return p;
	}

	@Test
	void runAfterPreviewBooksTheSlips() throws Exception {
		Object p = searched("H7");

		// Both Preview and Run are pressed with two null arguments, and each must report a .pdf
		// output.
		assertTrue(Screen.press(p, "btnPreview", null, null).contains(".pdf"));
		// The preview must leave no SWK_DTL line at all on H7PRE.
		assertEquals("[]", s.sql("SELECT SWK_DEN_NO FROM SWK_DTL WHERE SWK_KMK_CODE = 'H7PRE'").toString());
		assertTrue(Screen.press(p, "btnRun", null, null).contains(".pdf"));
		// The run books one line in book 1 on the prepaid account, with SWK_DC_KBN 1, dated on the
		// close month. Any line numbered PREVIEW is excluded from this count.
		assertEquals("[[2026-11-30 00:00:00.0, 1]]", s.sql("SELECT SWK_DEN_DATE, SWK_DC_KBN FROM SWK_DTL WHERE SWK_KMK_CODE = 'H7PRE'"
			+ " AND SWK_BOOK_NO = 1 AND SWK_DEN_NO <> 'PREVIEW'").toString());
	}

	/** Run with print-stop ticked books the slips without printing and takes the booked row off the list, so a second Run books nothing. */
	@Test
	void runWithPrintStopTakesTheBookedRowOffTheList() throws Exception {
		Object p = searched("H8");
		// Print stop is ticked before the run, so the slips are booked without printing.
		Screen.check(p, "ctrlPrintStop", true);

		Screen.press(p, "btnRun", null, null);
		// Distinct slip numbers are counted, so the slip must be booked exactly once, whatever
		// number of lines it has.
		String booked = "SELECT COUNT(DISTINCT SWK_DEN_NO) FROM SWK_DTL WHERE SWK_KMK_CODE = 'H8PRE' AND SWK_DEN_NO <> 'PREVIEW'";
		assertEquals("[[1]]", s.sql(booked).toString());
		// The booked row leaves the result table, so a second Run has nothing left to book.
		assertTrue(Screen.rows(p, "tbl").isEmpty());
	}
}
