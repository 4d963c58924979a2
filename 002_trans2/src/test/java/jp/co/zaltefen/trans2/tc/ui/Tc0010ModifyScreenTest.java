/*
 * Seeds the master rows a TC-in settlement needs, saves one such settlement straight through the
 * controller, and then drives screen TC0010 against it. The statement number returned by the save
 * is the link between the parts: the Modify search must list it, and the later SQL checks select
 * by it. After the statement is loaded, the test previews it, changes its memo and saves it again.
 * It checks the stored remark and the booked amount, then opens and closes the off-hire input
 * dialog. The shared Screen is created inside the test and closed once after all tests.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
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
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInInvoiceSlipFactory;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.test.Screen;

/** TC0010: a settlement saved before is loaded by Modify, previewed, changed and set again; the off-hire input opens. */
class Tc0010ModifyScreenTest {

	/**
	 * Shared by the test and tearDown; the test creates it, and every exec, open and sql call goes
	 * through it.
	 */
	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** A TC-in settlement of H7CH for vessel H7V, hire 900 USD at 150, as TC0010 entered it before. */
	static String statement() throws Exception {
		// Requests from this controller are made as program TC0010, the same program the screen
		// part later opens.
		TController ctrl = new TController();
		ctrl.setProgramCode("TC0010");
		TC_HDR hdr = new TC_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setVOUCHER_DATE(DateUtil.toYMDDate("2026/12/10"));
		hdr.setBR_KBN(VesselFeeType.CHARTERAGE_IN.value);
		hdr.setSA_KBN(TCSlipType.SETTLEMENT.value);
		hdr.setCOMPANY_CODE("ZTF");
		hdr.setCHARTERER_CODE("H7CH");
		CustomerSearchCondition cc = new CustomerSearchCondition();
		cc.setCompanyCode("ZTF");
		cc.setCode("H7CH");
		// The first customer found for H7CH is taken, so the TRI_MST row must be inserted before
		// this runs, or get(0) throws.
		hdr.setCustomer(((List<Customer>) ctrl.request(CustomerManager.class, "get", cc)).get(0));
		DepartmentSearchCondition dc = new DepartmentSearchCondition();
		dc.setCompanyCode("ZTF");
		dc.setCode("H7D");
		// The same holds for department H7D, which comes from the BMN_MST row seeded by the test.
		hdr.setDepartment(((List<Department>) ctrl.request(DepartmentManager.class, "get", dc)).get(0));
		hdr.setTJK_CODE("H7P");
		hdr.setVESSEL_CODE("H7V");
		hdr.setDEP_CODE("H7D");
		hdr.setREMARK("DECEMBER HIRE");
		hdr.setCUR_CODE("USD");
		hdr.setDecimalPoint(2);
		BigDecimal rate = new BigDecimal("150");
		BigDecimal hire = new BigDecimal("900");
		hdr.setCUR_RATE(rate);
		hdr.setPAY_DATE(DateUtil.toYMDDate("2026/12/25"));
		hdr.setBASE_TIME_KBN(TimeCountIn.GMT.code);
		hdr.setHIRE_TTL_DR(hire);
		hdr.setTTL_DR(hire);
		hdr.setBALANCE_CR(hire);
		hdr.setBALANCE_EX_RATE(rate);
		// The yen balance is hire times rate: 900 × 150 = 135000, the amount the booked line is
		// checked against.
		hdr.setBALANCE_CR_J(hire.multiply(rate));
		TC_DTL_HIRE row = new TC_DTL_HIRE();
		row.setHIRE_FROM(DateUtil.toYMDDate("2026/12/01"));
		row.setHIRE_TO(DateUtil.toYMDDate("2026/12/10"));
		row.setHIRE_RATE(new BigDecimal("100"));
		// Nine days at a rate of 100 gives the 900 set as the line's hire.
		row.setHIRE_DAYS(new BigDecimal("9"));
		row.setHIRE_DR(hire);
		row.setHIRE_EX_RATE(rate);
		row.setHIRE_DR_J(hire.multiply(rate));
		row.setITEM_CODE("BR");
		row.setTAX_CODE("00");
		row.setVESSEL_CODE("H7V");
		SettlementSlip slip = new SettlementSlip();
		slip.setHeader(hdr);
		slip.setHireList(new ArrayList<TC_DTL_HIRE>(Arrays.asList(row)));
		// Every detail list is set, including the empty ones, so the slip carries a list of each
		// kind.
		slip.setOffHireList(new ArrayList<TC_DTL_OFF_HIRE>());
		slip.setCmmnList(new ArrayList<TC_DTL_CMMN>());
		slip.setBrokerageList(new ArrayList<TC_DTL_BROKERAGE>());
		slip.setOthersList(new ArrayList<TC_DTL_OTHERS>());
		slip.setBunkerList(new ArrayList<TC_DTL_BUNKER>());
		slip.setTcControl((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF"));
		// The manager's entry call gets both the settlement and the slip that
		// TcInInvoiceSlipFactory builds from it, plus three null arguments.
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, new TcInInvoiceSlipFactory().createSlip(slip),
			null, null, null);
		// The first key of the returned map is taken as the statement number, which the search
		// list and the VOUCHER_NO queries are later matched against.
		return saved.keySet().iterator().next();
	}

	@Test
	void loadedStatementIsPreviewedAndSaved() throws Exception {
		// The Screen is opened before any insert, since each exec runs through it.
		s = new Screen("tc");
		String[] rows = {
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H7CH', 'H7 CHARTERER', 'H7CH', 1,"
				+ " DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H7D', 'H7 DEPT', 'H7D', 0,"
				+ " DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'H7D', 0, 'H7D')",
			// the balance item of TC statements (sorted after the other tests' ones)
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H7PAY',"
				+ " 'H7PAY', 'H7PAY', 'H7PAY', 1, 0, 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, STR_DATE,"
				+ " END_DATE) VALUES ('ZTF', 'ZH7B', 'BAL', 'BAL', 'BAL', 2, 2, 0, 6, 'H7PAY', DATE '1900-01-01', DATE '9999-12-31')",
			// the charterer's payment setting H7P: bank transfer from account H7CB
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_KMK_CODE, HOH_SIH_KBN, STR_DATE, END_DATE) VALUES ('ZTF',"
				+ " 'H7H', 'BANK', '14', '1110', '1', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H7CB',"
				+ " 'H7CB', 1, '777', 'USD', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'H7CH', 'H7P',"
				+ " 'H7H', 'H7CB', 1, '778', DATE '1900-01-01', DATE '9999-12-31')" };
		for (String r : rows) {
			s.exec(r);
		}
		// the vessel (the department of TC lines) and the rate, unless another job test made them
		s.exec("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) SELECT 'ZTF', 'H7V', 'H7 VESSEL', 'H7V' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM CM_VESSEL_MST WHERE VESSEL_CODE = 'H7V')");
		// The vessel code also needs a department row; NOT EXISTS keeps this insert from adding a
		// second one when the row is already there.
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H7V', 'H7V', 'H7V', 0,"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H7V')");
		// The USD rate of 150 matches the rate written into the slip header and hire line.
		s.exec("INSERT INTO FNC_RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) SELECT 'ZTF', 'USD', DATE '2026-04-01', 150 FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM FNC_RATE_MST WHERE CUR_CODE = 'USD' AND STR_DATE = DATE '2026-04-01')");
		// The statement is saved only after seeding, because it looks up H7CH and H7D.
		String no = statement();
		// The panel under test is the mainView field of the opened program.
		Object p = Screen.field(s.open("TC0010"), "mainView");
		Screen.check(p, "ctrlContractType", true);
		Screen.check(p, "ctrlSettleType", true);

		// Modify: the search dialog lists the statement, Enter loads it
		Screen.click(p, "btnModify");
		// The dialog that the Modify click opened is fetched as the current modal.
		Dialog search = Screen.modal();
		Screen.set(search, "txtCharterer", "H7CH");
		Screen.click(search, "btnSearch");
		// The search, filtered on charterer H7CH, must show the saved number in the first cell of
		// its first row.
		assertEquals(no, Screen.rows(search, "tbl").get(0).get(0));
		Screen.select(search, "tbl", 0);
		Screen.click(search, "btnEnter");
		// the load runs while the dialog shows; under load it outlasts the click's wait
		for (int i = 0; i < 200 && search.isShowing(); i++) {
			Thread.sleep(50);
		}
		// The charterer control is read straight off the panel, so the cast assumes mainView is a
		// TC0010SettlementSlipPanel.
		assertEquals("H7CH", ((TC0010SettlementSlipPanel) p).ctrlCharterer.getEntity().getCode());

		assertTrue(Screen.press(p, "btnPreview", (String) null).contains("preview"));
		// Besides the returned text mentioning preview, the screen must also have written at least
		// one preview output.
		assertFalse(s.outputs("preview").isEmpty());

		Screen.set(p, "ctrlSlipMemo", "CHANGED MEMO");
		// Setting is pressed with three null arguments, and message code I00008 is expected in the
		// result.
		assertTrue(Screen.press(p, "btnSetting", null, null, null).contains("I00008"));
		// The memo entered on the screen lands in the REMARK of the reloaded statement's header.
		assertEquals("[[CHANGED MEMO]]", s.sql("SELECT REMARK FROM TC_HDR WHERE VOUCHER_NO = ?", no).toString());
		// After the re-save, the SWK_DC_KBN 0 line in book 1 still holds account 8100 with the
		// amount 135000 derived above.
		assertEquals("[[8100, 0, 135000]]", s.sql("SELECT SWK_KMK_CODE, SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1"
			+ " AND SWK_DC_KBN = 0", no).toString());

		// [off-hire input] opens the off-hire list
		Screen.click(p, "btnOffHireInput");
		Dialog offHires = Screen.modal();
		// The off-hire button must open exactly this dialog type.
		assertTrue(offHires instanceof TC0010OffHireInputListDialog);
		Screen.click(offHires, "btnClose");
	}
}
