/*
 * Runs settlement-statement flows from start to end. Statements are built with
 * TcContractJobsTest's estimate() and contract() helpers, turned into journal slips by the invoice
 * slip factories, checked, entered, read, locked and deleted, next to the ledger, debit note,
 * period split and off-hire jobs. setUp puts the shared masters into a per-class in-memory H2
 * database, and some tests add masters of their own. Several tests drive the TC0010 screen and
 * dialog controllers directly: screen() builds the panel, call() invokes their non-public handlers
 * by name, and answering() clicks through the modal dialogs a handler opens.
 */
package jp.co.zaltefen.trans2.tc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteBook;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteCondition;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteDetail;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteManager;
import jp.co.zaltefen.trans2.tc.model.debitnote.DebitNoteViewObject;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutBook;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutDetail;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutGetterCondition;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutManager;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriod;
import jp.co.zaltefen.trans2.tc.model.period.slip.SplitPeriodInSlipFactory;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodManager;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodResult;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_LOSS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TcOffHireManager;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInInvoiceSlipFactory;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.TcOutInvoiceSlipFactory;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.ui.TC0010PaymentScheduleDialogCtrl;
import java.util.concurrent.Callable;
import jp.co.zaltefen.trans2.common.model.ui.slip.TApBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TArBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerDialogColumns;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.ui.TC0010BunkerDialogCtrl;
import jp.co.zaltefen.trans2.tc.ui.TC0010EstimateDialogCtrl;
import jp.co.zaltefen.trans2.tc.ui.TC0010OffHireDialogCtrl;
import jp.co.zaltefen.trans2.tc.ui.TC0010SettlementSlipPanelCtrl;
import jp.co.zaltefen.trans2.tc.ui.TC0010SlipSearchDialogCtrl;

/** TC0010 settlement statements with journal slips, their preview and statement of account. */
class TcSettlementJobsTest {

	/**
	 * Shared by every test; setUp fixes its program code once the masters are in.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// A database name of its own, so rows of the other test classes are not seen here.
		System.setProperty("db.url", "jdbc:h2:mem:tc-settle;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		// its slips lie before April 2026, in months the initial data has closed: kept open here
		TLoginInfo.getCompany().getFiscalPeriod().setLastDateOfClosedPeriod(null);
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN3', 'OWNER', 'OWNER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D3', 'DEPT', 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// the vessel, which is the department of TC lines (TC control: vessel as department)
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'V3', 'V3', 'V3')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'V3', 'V3', 'V3', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'D3', 0, 'D3')");
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', '2103', 'PAYABLE', 'PAYABLE', 'PAYABLE', 1, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		// the balance item of TC statements (all fee and slip types)
		st.execute("INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BAL3', 'BAL', 'BAL', 'BAL', 2, 2, 0, 6, '2103', DATE '1900-01-01', DATE '9999-12-31')");
		// TC0050: an erasable account and a posted journal line on it for owner OWN3, vessel V3
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KESI_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', '1303', 'ADVANCE', 'ADVANCE', 'ADVANCE', 0, 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// One posted line of 5,000 USD, 750,000 at rate 150, on the erasable account 1303 for OWN3
		// and V3: the row the debit note test expects to list.
		st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE, SWK_KMK_CODE, SWK_CUR_CODE,"
			+ " SWK_IN_KIN, SWK_KIN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_DATA_KBN) VALUES ('ZTF', 'DN3', DATE '2024-05-10', 1, 0, 'V3', 'OWN3', '1303',"
			+ " 'USD', 5000, 750000, 4, 1, '0', '11')");
		// TC0030: owner OWN4 (group company ZTF) and its posted owner slip OWS4
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN4', 'OWNER', 'OWNER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', '1304', 'PREPAID', 'PREPAID', 'PREPAID', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		// HIR4 books hire to 8100 with 1304 as its KURI_KMK_CODE; the split-period tests use it as
		// their item.
		st.execute("INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, KURI_KMK_CODE,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'HIR4', 'HIRE', 'HIRE', 'HIRE', 2, 2, 0, 1, '8100', '1304', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO TC_OWNER_MST (KAI_CODE, OWNER_CODE, OWNER_KAI_CODE) VALUES ('ZTF', 'OWN4', 'ZTF')");
		// The posted owner slip OWS4 that the split test sets as its estimate's OW_VOUCHER_NO.
		st.execute("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_UPD_KBN) VALUES ('ZTF', 'OWS4', DATE '2024-04-30', 4)");
		// USD at 150 from 2024-04-01, the same rate the statements of these tests carry.
		st.execute("INSERT INTO FNC_RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2024-04-01', 150)");
		st.execute("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_KMK_CODE, HOH_SIH_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1', 'BANK', '14', '1110', '1', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CB1', 'CB1', 1, '123', 'USD', DATE '1900-01-01', DATE '9999-12-31')");
		// Gives OWN3 the payment condition P1, with the H1 method and the CB1 bank account
		// inserted just above; the TC-in settlement sets P1 as its TJK_CODE.
		st.execute("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN3', 'P1', 'H1', 'CB1', 1, '999', DATE '1900-01-01', DATE '9999-12-31')");
		// TC-out: charterer OWN5, an owner whose group company (ZTF) books it under customer OWN3
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN5', 'CHTR', 'CHTR', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO TC_OWNER_MST (KAI_CODE, OWNER_CODE, OWNER_KAI_CODE, OWNER_TRI_CODE) VALUES ('ZTF', 'OWN5', 'ZTF', 'OWN3')");
		// the owner company books the hire and the balance on the items' partner accounts
		st.execute("INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, AT_KMK_CODE,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'HIR5', 'HIRE', 'HIRE', 'HIRE', 2, 2, 0, 4, '8100', '1304', DATE '1900-01-01', DATE '9999-12-31')");
		// BAL3, inserted above without a partner account, now gets 2103; every later test of the
		// class reads the row in this state.
		st.execute("UPDATE TC_ITEM_MST SET AT_KMK_CODE = '2103' WHERE KAI_CODE = 'ZTF' AND ITEM_CODE = 'BAL3'");
		st.close();
		DBUtil.endRequest(true);
		// Set once, after the masters are in; it holds for every test of the class.
		ctrl.setProgramCode("TC0010");
	}

	/**
	 * Reads the Customer of the code through CustomerManager and takes the first match; a code
	 * with no match fails the test here.
	 */
	static Customer customer(String code) throws Exception {
		CustomerSearchCondition c = new CustomerSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCode(code);
		return ((List<Customer>) ctrl.request(CustomerManager.class, "get", c)).get(0);
	}

	/**
	 * The same lookup for a Department; the header needs the bean, not only its code.
	 */
	static Department department(String code) throws Exception {
		DepartmentSearchCondition c = new DepartmentSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCode(code);
		return ((List<Department>) ctrl.request(DepartmentManager.class, "get", c)).get(0);
	}

	/** A TC-in settlement of April (as TC0010 enters it in adjustment mode) gets its journal slip from the screen's factory. */
	@Test
	void settlementIsEnteredWithItsJournalSlip() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		// The estimate becomes a settlement for OWN3 with payment condition P1, department D3 and
		// vessel V3, all inserted by setUp.
		slip.getHeader().setSA_KBN(TCSlipType.SETTLEMENT.value);
		slip.getHeader().setTJK_CODE("P1");
		slip.getHeader().setCHARTERER_CODE("OWN3");
		slip.getHeader().setCustomer(customer("OWN3"));
		slip.getHeader().setDEP_CODE("D3");
		slip.getHeader().setVESSEL_CODE("V3");
		// TC-in: the hire is our debit, the balance payable to the owner the credit
		TC_DTL_HIRE row = slip.getHireList().get(0);
		row.setVESSEL_CODE("V3");
		// Moves the hire and its yen amount, 300,000 and 45,000,000, from the credit to the debit
		// side and empties the credit side.
		row.setHIRE_DR(row.getHIRE_CR());
		row.setHIRE_DR_J(row.getHIRE_CR_J());
		row.setHIRE_CR(null);
		row.setHIRE_CR_J(null);
		// The header's hire total and statement total move to the debit side the same way.
		slip.getHeader().setHIRE_TTL_DR(slip.getHeader().getHIRE_TTL_CR());
		slip.getHeader().setTTL_DR(slip.getHeader().getTTL_CR());
		slip.getHeader().setHIRE_TTL_CR(null);
		slip.getHeader().setTTL_CR(null);
		slip.getHeader().setDepartment(department("D3"));
		slip.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		TcInInvoiceSlipFactory factory = new TcInInvoiceSlipFactory();
		Slip hire = factory.createSlip(slip);
		// Two journal lines: the hire on the debit side, the balance on the credit side.
		assertEquals(2, hire.getDetails().size());
		// checkError answers null or an empty list when the slips pass; otherwise the messages
		// appear in the failure text.
		List<Message> errors = ctrl.request(SettlementSlipManager.class, "checkError", Collections.singletonList(hire));
		assertTrue(errors == null || errors.isEmpty(), String.valueOf(errors));
		// preview takes the statement and its slips and must answer a non-empty map.
		Map<String, byte[]> preview = ctrl.request(SettlementSlipManager.class, "preview", slip, Collections.singletonList(hire));
		assertFalse(preview.isEmpty());
		// entry takes the statement and the hire slip; the TC-out tests pass the owner company's
		// slip as the fourth argument, here it and the rest are null.
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, hire, null, null, null);
		String no = saved.keySet().iterator().next();
		assertTrue(new String(saved.get(no), "ISO-8859-1").startsWith("%PDF"));
		assertEquals(2, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_BOOK_NO = 1 AND SWK_DEN_NO = '" + no + "'"));

		Map<String, byte[]> soa = ctrl.request(SettlementSlipManager.class, "getReport", soaKey(no, TCSlipType.SETTLEMENT));
		assertTrue(new String(soa.values().iterator().next(), "ISO-8859-1").startsWith("%PDF"));

		// the modify search dialog lists it (TC-in settlements of the vessel), reading it for modify locks it
		SettlementSlipCondition list = new SettlementSlipCondition();
		list.setCompanyCode("ZTF");
		list.setVoucherNo("");
		list.setChartererCode("");
		list.setVesselCode("V3");
		list.setVesselName("");
		list.setRemark("");
		list.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		list.setTcSlipType(TCSlipType.SETTLEMENT.value);
		List<TC_HDR> found = ctrl.request(SettlementSlipManager.class, "getTcHdrList", list);
		assertEquals(1, found.size());
		assertEquals(no, found.get(0).getVOUCHER_NO());
		SettlementSlipCondition key = new SettlementSlipCondition();
		key.setCompanyCode("ZTF");
		key.setVoucherDate(DateUtil.toYMDDate("2024/04/30"));
		key.setVoucherNo(no);
		key.setProgramId("TC0010");
		key.setUserId("ADMIN");
		key.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		key.setTcSlipType(TCSlipType.SETTLEMENT.value);
		SettlementSlip read = ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.TRUE);
		// A read with TRUE sets SHR_KBN to 1 on the header; unlock sets it back.
		assertEquals(1, count("SELECT COUNT(*) FROM TC_HDR WHERE KAI_CODE = 'ZTF' AND VOUCHER_NO = '" + no + "' AND SHR_KBN = 1"));
		ctrl.request(SettlementSlipManager.class, "unlock", key);
		assertEquals(0, count("SELECT COUNT(*) FROM TC_HDR WHERE KAI_CODE = 'ZTF' AND VOUCHER_NO = '" + no + "' AND SHR_KBN = 1"));
		ctrl.request(SettlementSlipManager.class, "delete", read);
		// Deleting the statement removes its journal lines in book 1 as well.
		assertEquals(0, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_BOOK_NO = 1 AND SWK_DEN_NO = '" + no + "'"));
	}

	/** A TC-out settlement with group accounting: the hire slip and the owner company's slip, as TC0010 builds them, are entered. */
	@Test
	void tcOutSettlementIsEnteredWithTheOwnerCompanySlip() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		TC_HDR hdr = slip.getHeader();
		hdr.setBR_KBN(VesselFeeType.CHARTERAGE_OUT.value);
		// TC-out: the hire is our credit, the balance due from the charterer the debit
		hdr.setBALANCE_DR(hdr.getBALANCE_CR());
		hdr.setBALANCE_DR_J(hdr.getBALANCE_CR_J());
		hdr.setBALANCE_CR(null);
		hdr.setBALANCE_CR_J(null);
		hdr.setSA_KBN(TCSlipType.SETTLEMENT.value);
		hdr.setCHARTERER_CODE("OWN5");
		hdr.setCustomer(customer("OWN5"));
		hdr.setDEP_CODE("D3");
		hdr.setDepartment(department("D3"));
		hdr.setVESSEL_CODE("V3");
		hdr.setBASE_TIME_KBN(TimeCountIn.GMT.code);
		slip.getHireList().get(0).setVESSEL_CODE("V3");
		// HIR5 replaces the estimate's BR, so the owner company's hire line has the partner
		// account 1304.
		slip.getHireList().get(0).setITEM_CODE("HIR5");
		// Group accounting is switched on in the shared login company and the three accounts are
		// made to take a customer; the finally switches both back even when an assertion fails,
		// since later tests share that state.
		TLoginInfo.getCompany().getAccountConfig().setUseGroupAccount(true);
		customerFlag(1);
		try {
			TcOutInvoiceSlipFactory factory = new TcOutInvoiceSlipFactory();
			Slip hire = factory.createSlip(slip);
			Slip spc = factory.createSpcSlip(slip);
			assertEquals("TC1", hire.getSlipType());
			assertEquals(2, spc.getDetails().size());
			List<Message> errors = ctrl.request(SettlementSlipManager.class, "checkError", Arrays.asList(hire, spc));
			assertTrue(errors == null || errors.isEmpty(), String.valueOf(errors));
			// The owner slip goes in as the fourth argument; the map holds an entry per slip
			// entered, two here.
			Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, hire, null, spc, null);
			// the hire slip's number (the owner slip, numbered first, has one of its own)
			String no = hire.getSlipNo();
			assertEquals(2, saved.size());
			// Two lines under the hire slip's number: the TC-out hire credit and the balance
			// debit.
			assertEquals(2, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_BOOK_NO = 1 AND SWK_DEN_NO = '" + no + "'"));
			// The header keeps the owner slip's number in OW_VOUCHER_NO.
			assertEquals(1, count("SELECT COUNT(*) FROM TC_HDR WHERE KAI_CODE = 'ZTF' AND VOUCHER_NO = '" + no + "' AND OW_VOUCHER_NO IS NOT NULL"));
			// the owner company's slip (the owner's group company is ZTF itself: a number of its own) carries the
			// owner's customer (OWN3) on accounts that take one
			assertEquals(4, count("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO = (SELECT MAX(OW_VOUCHER_NO) FROM TC_HDR WHERE KAI_CODE = 'ZTF'"
				+ " AND VOUCHER_NO = '" + no + "' AND OW_VOUCHER_NO <> '" + no + "') AND SWK_TRI_CODE = 'OWN3'"));
		} finally {
			TLoginInfo.getCompany().getAccountConfig().setUseGroupAccount(false);
			customerFlag(null);
		}
	}

	/**
	 * A TC-out settlement whose owner is a second group company (own CMP_MST/ENV_MST rows): the owner
	 * slip, built as TC0010 builds it, is numbered and entered in the owner company.
	 */
	@Test
	void tcOutSettlementIsEnteredWithASecondOwnerCompany() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		// GRP2 gets the minimum masters of a company of its own: environment and company rows, JPY
		// and USD currencies, TC and GL control rows.
		st.execute("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S, STR_DATE, END_DATE) VALUES ('GRP2', 'GRP2', 'GRP2', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU, CMP_UKM_KBN, CMP_GRP_KBN, KNR_KBN_1, KNR_KBN_2, KNR_KBN_3, KNR_KBN_4,"
			+ " KNR_KBN_5, KNR_KBN_6, CMP_HM_KBN_1, CMP_HM_KBN_2, CMP_HM_KBN_3, KU_KBN, KB_KBN, CONV_KBN, RATE_KBN)"
			+ " VALUES ('GRP2', 'USD', 'USD', 4, '0', '0', '0', '0', '0', '0', '0', '0', 0, 0, 0, '0', '0', 0, 0)");
		// Each string fills CUR_CODE and DEC_KETA: JPY with 0 decimals, USD with 2.
		for (String cur : new String[] { "'JPY', 0", "'USD', 2" }) {
			st.execute("INSERT INTO CUR_MST (KAI_CODE, CUR_CODE, DEC_KETA, CUR_NAME, CUR_NAME_S, CUR_NAME_K, RATE_POW, STR_DATE, END_DATE)"
				+ " VALUES ('GRP2', " + cur + ", 'C', 'C', 'C', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		st.execute("INSERT INTO TC_CTL_MST (KAI_CODE, VSL_REFER) VALUES ('GRP2', 1)");
		st.execute("INSERT INTO GL_CTL_MST (KAI_CODE, KSD_KBN, CUR_KSD_KBN) VALUES ('GRP2', 0, 0)");
		// the owner company's customer for us (ZTF), its department (named after the company) and its accounts
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('GRP2', 'C-ZTF', 'ZTF', 'ZTF', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('GRP2', 'GRP2', 'G', 'G', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('GRP2', 'V3', 'V3', 'V3', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// Each string fills KMK_CODE and DC_KBN; every account gets TRI_CODE_FLG 1, so each of
		// GRP2's lines carries a customer.
		for (String kmk : new String[] { "'8100', 0", "'1304', 0", "'2103', 1" }) {
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, DC_KBN, KMK_NAME, KMK_NAME_S, KMK_NAME_K, SUM_KBN, HKM_KBN, TRI_CODE_FLG, STR_DATE, END_DATE)"
				+ " VALUES ('GRP2', " + kmk + ", 'K', 'K', 'K', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		}
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'OWN6', 'CHTR', 'CHTR', DATE '1900-01-01', DATE '9999-12-31')");
		// OWN6's owner company is GRP2, which books the hire under the customer set as
		// OWNER_TRI_CODE.
		st.execute("INSERT INTO TC_OWNER_MST (KAI_CODE, OWNER_CODE, OWNER_KAI_CODE, OWNER_TRI_CODE) VALUES ('ZTF', 'OWN6', 'GRP2', 'C-ZTF')");
		st.close();
		DBUtil.endRequest(true);

		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		TC_HDR hdr = slip.getHeader();
		hdr.setBR_KBN(VesselFeeType.CHARTERAGE_OUT.value);
		hdr.setBALANCE_DR(hdr.getBALANCE_CR());
		hdr.setBALANCE_DR_J(hdr.getBALANCE_CR_J());
		hdr.setBALANCE_CR(null);
		hdr.setBALANCE_CR_J(null);
		hdr.setSA_KBN(TCSlipType.SETTLEMENT.value);
		hdr.setCHARTERER_CODE("OWN6");
		hdr.setCustomer(customer("OWN6"));
		hdr.setDEP_CODE("D3");
		hdr.setDepartment(department("D3"));
		hdr.setVESSEL_CODE("V3");
		hdr.setBASE_TIME_KBN(TimeCountIn.GMT.code);
		slip.getHireList().get(0).setVESSEL_CODE("V3");
		slip.getHireList().get(0).setITEM_CODE("HIR5");
		// Owner cooperation and the AR slip system type are set on the statement before the
		// factory builds the owner slip.
		slip.setOwnerCooperation(true);
		slip.setSlipSystemType("AR");
		TLoginInfo.getCompany().getAccountConfig().setUseGroupAccount(true);
		customerFlag(1);
		try {
			TcOutInvoiceSlipFactory factory = new TcOutInvoiceSlipFactory();
			Slip hire = factory.createSlip(slip);
			Slip spc = factory.createSpcSlip(slip);
			// The owner slip belongs to GRP2, not to the logged-in company.
			assertEquals("GRP2", spc.getCompanyCode());
			List<Message> errors = ctrl.request(SettlementSlipManager.class, "checkError", Arrays.asList(hire, spc));
			assertTrue(errors == null || errors.isEmpty(), String.valueOf(errors));
			ctrl.request(SettlementSlipManager.class, "entry", slip, hire, null, spc, null);
			// entry writes the owner slip's number back to the header bean, where it is read from.
			String own = slip.getHeader().getOW_VOUCHER_NO();
			// Both of GRP2's lines carry the OWNER_TRI_CODE customer, since all its accounts take
			// one. Their SWK_KIN is the USD amount itself, 300,000, where the logged-in company's
			// hire carries 300,000 × 150 = 45,000,000.
			assertEquals(2, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'GRP2' AND SWK_DEN_NO = '" + own + "' AND SWK_BOOK_NO = 1 AND SWK_TRI_CODE = 'C-ZTF'"));
			// the owner company keeps its books in USD: its lines are reckoned again in its key currency
			assertEquals(2, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'GRP2' AND SWK_DEN_NO = '" + own + "' AND SWK_BOOK_NO = 1 AND SWK_KIN = 300000"));
			// and our own hire slip stays beside it under its own number
			assertEquals(2, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_BOOK_NO = 1 AND SWK_DEN_NO = '" + hdr.getVOUCHER_NO() + "'"));

			// read back with its owner slip number (TC0010's search), then deleted
			SettlementSlipCondition key = new SettlementSlipCondition();
			key.setCompanyCode("ZTF");
			key.setVoucherDate(hdr.getVOUCHER_DATE());
			key.setVoucherNo(hdr.getVOUCHER_NO());
			key.setVesselFeeType(VesselFeeType.CHARTERAGE_OUT);
			key.setTcSlipType(TCSlipType.SETTLEMENT.value);
			// Read without a lock; the owner slip number comes back on the header.
			SettlementSlip read = ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.FALSE);
			assertEquals(own, read.getHeader().getOW_VOUCHER_NO());
			ctrl.request(SettlementSlipManager.class, "delete", read);
			// (the TC-out delete removes our slip only: SettlementSlipManagerImpl.deleteSlip deletes no owner slip for TC-out)
			assertEquals(0, count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_DEN_NO = '" + hdr.getVOUCHER_NO() + "'"));
			assertEquals(0, count("SELECT COUNT(*) FROM TC_HDR WHERE KAI_CODE = 'ZTF' AND VOUCHER_NO = '" + hdr.getVOUCHER_NO() + "'"));
		} finally {
			TLoginInfo.getCompany().getAccountConfig().setUseGroupAccount(false);
			customerFlag(null);
		}
	}

	/**
	 * TC0010's off-hire input: an off-hire of two days is entered, listed, read and locked by the
	 * settlement screen's off-hire dialog, released and deleted.
	 */
	@Test
	void offHireIsEnteredListedLockedAndDeleted() throws Exception {
		TC_OFF_HIRE bean = new TC_OFF_HIRE();
		bean.setKAI_CODE("ZTF");
		bean.setCMP_CODE("ZTF");
		bean.setVSL_CODE("V3");
		bean.setCHARTERER_CODE("OWN3");
		bean.setCUR_CODE("USD");
		bean.setCNT_TYPE(VesselFeeType.CHARTERAGE_IN.value);
		bean.setOFF_HIRE_FROM(DateUtil.toYMDDate("2024/04/10"));
		bean.setOFF_HIRE_TO(DateUtil.toYMDDate("2024/04/12"));
		bean.setOFF_HIRE_DAYS(new BigDecimal("2"));
		TC_OFF_HIRE_LOSS loss = new TC_OFF_HIRE_LOSS();
		loss.setOFF_HIRE_FROM(bean.getOFF_HIRE_FROM());
		loss.setOFF_HIRE_TO(bean.getOFF_HIRE_TO());
		loss.setOFF_HIRE_RATE(new BigDecimal("10000"));
		loss.setOFF_HIRE_DAYS(new BigDecimal("2"));
		// 2 days × 10,000 = 20,000 USD, and 20,000 × 150 = 3,000,000.
		loss.setOFF_HIRE_CUR_AMOUNT(new BigDecimal("20000"));
		loss.setOFF_HIRE_EX_RATE(new BigDecimal("150"));
		loss.setOFF_HIRE_AMOUNT(new BigDecimal("3000000"));
		loss.setTAX_CALC_KBN(TaxCalcType.OUT.value);
		bean.setOffHireLossList(new ArrayList<TC_OFF_HIRE_LOSS>(Collections.singletonList(loss)));
		bean.setOffHireBunkerList(new ArrayList<TC_OFF_HIRE_BUNKER>());
		bean.setOffHireOtherList(new ArrayList<TC_OFF_HIRE_OTHERS>());
		ctrl.request(TcOffHireManager.class, "entry", bean);
		// a second one, under a contract of group company GRP (booked by ZTF all the same)
		TC_OFF_HIRE group = new TC_OFF_HIRE();
		group.setKAI_CODE("ZTF");
		group.setCMP_CODE("GRP");
		group.setVSL_CODE("V3");
		group.setCHARTERER_CODE("OWN3");
		group.setCUR_CODE("USD");
		group.setCNT_TYPE(VesselFeeType.CHARTERAGE_IN.value);
		group.setOFF_HIRE_FROM(DateUtil.toYMDDate("2024/04/20"));
		group.setOFF_HIRE_TO(DateUtil.toYMDDate("2024/04/21"));
		group.setOFF_HIRE_DAYS(BigDecimal.ONE);
		TC_OFF_HIRE_LOSS groupLoss = new TC_OFF_HIRE_LOSS();
		groupLoss.setOFF_HIRE_FROM(group.getOFF_HIRE_FROM());
		groupLoss.setOFF_HIRE_TO(group.getOFF_HIRE_TO());
		groupLoss.setOFF_HIRE_CUR_AMOUNT(new BigDecimal("10000"));
		// The second off-hire's loss row has only its dates and a 10,000 amount, and no bunker or
		// other list is set.
		group.setOffHireLossList(new ArrayList<TC_OFF_HIRE_LOSS>(Collections.singletonList(groupLoss)));
		ctrl.request(TcOffHireManager.class, "entry", group);

		SettlementSlipCondition input = new SettlementSlipCondition();
		input.setCompanyCode("ZTF");
		input.setVesselCode("V3");
		input.setChartererCode("OWN3");
		input.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		// Both off-hires are expected, the GRP one included.
		List<TC_OFF_HIRE> list = ctrl.request(TcOffHireManager.class, "getInputList", input);
		assertEquals(2, list.size());
		// the settlement screen's dialog: off-hires of the charterer and vessel not yet settled
		SettlementSlipCondition dialog = new SettlementSlipCondition();
		dialog.setCompanyCode("ZTF");
		dialog.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		dialog.setChartererCode("OWN3");
		dialog.setVesselCode("V3");
		assertEquals(2, ((List<?>) ctrl.request(TcOffHireManager.class, "getList", dialog)).size());
		SettlementSlipCondition key = new SettlementSlipCondition();
		key.setCompanyCode("ZTF");
		// entry set VOUCHER_NO on each bean, which is how the test finds both off-hires again.
		key.setOFF_HIRE_NO(list.get(0).getVOUCHER_NO());
		TC_OFF_HIRE read = ctrl.request(TcOffHireManager.class, "get", key);
		assertEquals(0, new BigDecimal("20000").compareTo(read.getOffHireLossList().get(0).getOFF_HIRE_CUR_AMOUNT()));
		// lock and unlock both take the bean that was read.
		ctrl.request(TcOffHireManager.class, "lock", read);
		ctrl.request(TcOffHireManager.class, "unlock", read);

		key.setOFF_HIRE_NO(group.getVOUCHER_NO());
		TC_OFF_HIRE readGroup = ctrl.request(TcOffHireManager.class, "get", key);
		assertEquals("GRP", readGroup.getCMP_CODE());
		assertEquals(1, readGroup.getOffHireLossList().size());

		ctrl.request(TcOffHireManager.class, "delete", read);
		ctrl.request(TcOffHireManager.class, "delete", readGroup);
		// After both deletes nothing is left to list.
		assertTrue(((List<?>) ctrl.request(TcOffHireManager.class, "getInputList", input)).isEmpty());
	}

	/** Sets whether the TC-out accounts take a customer (KMK_MST.TRI_CODE_FLG). */
	static void customerFlag(Integer flag) throws Exception {
		// The flag is concatenated: 1 gives TRI_CODE_FLG = 1, null gives "= null", which stores
		// SQL NULL.
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE KMK_MST SET TRI_CODE_FLG = " + flag
			+ " WHERE KAI_CODE = 'ZTF' AND KMK_CODE IN ('8100', '1304', '2103')");
		DBUtil.endRequest(true);
	}

	/**
	 * Runs a scalar query such as COUNT(*), reads column 1 of the first row and ends the request;
	 * a query that returns no row fails at getInt.
	 */
	static int count(String sql) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(sql);
		rs.next();
		int n = rs.getInt(1);
		DBUtil.endRequest(true);
		return n;
	}

	/**
	 * Statement-of-account key of a TC-in statement of 2024/04/30 under the given number and slip
	 * type.
	 */
	static StatementOfAccountCondition soaKey(String no, TCSlipType type) throws Exception {
		StatementOfAccountCondition cond = new StatementOfAccountCondition();
		cond.setCompanyCode("ZTF");
		cond.setVoucherDate(DateUtil.toYMDDate("2024/04/30"));
		cond.setVoucherNo(no);
		cond.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		cond.setTcSlipType(type.value);
		return cond;
	}

	@Test
	void estimateStatementOfAccountIsPrinted() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		slip.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		// the screen's preview of an estimate: its statement, no journal slips
		Map<String, byte[]> preview = ctrl.request(SettlementSlipManager.class, "preview", slip, new ArrayList<Slip>());
		assertFalse(preview.isEmpty());
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);
		String no = saved.keySet().iterator().next();
		// getReport answers one entry for the statement, a PDF.
		Map<String, byte[]> pdf = ctrl.request(SettlementSlipManager.class, "getReport", soaKey(no, TCSlipType.ESTIMATED));
		assertEquals(1, pdf.size());
		assertTrue(new String(pdf.values().iterator().next(), "ISO-8859-1").startsWith("%PDF"));
	}

	/** TC0010: two estimates of one month get numbers of their own; modifying one (saved again under its number) keeps the other. */
	@Test
	void estimatesOfOneMonthGetTheirOwnNumbers() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip[] slips = new SettlementSlip[2];
		String[] nos = new String[2];
		for (int i = 0; i < slips.length; i++) {
			slips[i] = TcContractJobsTest.estimate(tcCtl);
			// a month no other estimate of these tests uses
			slips[i].getHeader().setVOUCHER_DATE(DateUtil.toYMDDate("2024/07/31"));
			slips[i].getHeader().setREMARK("JULY HIRE " + i);
			// No voucher number is set on the header, so each entry gets its own; the two must
			// differ.
			Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entryEstimate", slips[i]);
			nos[i] = saved.keySet().iterator().next();
		}
		assertFalse(nos[0].equals(nos[1]));

		// With its number set, the first estimate is saved over rather than added as a third.
		slips[0].getHeader().setVOUCHER_NO(nos[0]);
		slips[0].getHeader().setREMARK("JULY HIRE 0 CHANGED");
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slips[0]);
		// The second estimate's remark is untouched, and the two keep one hire row each, two in
		// all.
		assertEquals(1, count("SELECT COUNT(*) FROM TC_HDR WHERE VOUCHER_DATE = DATE '2024-07-31' AND REMARK = 'JULY HIRE 1'"));
		assertEquals(2, count("SELECT COUNT(*) FROM TC_DTL_HIRE WHERE VOUCHER_DATE = DATE '2024-07-31'"));
	}

	/** TC0020: the hire ledger of TC-in estimates of April as Excel. */
	@Test
	void ledgerOfEstimatesIsExported() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		slip.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		slip.getHeader().setCHARTERER_CODE("OWN3");
		slip.getHeader().setVESSEL_CODE("V3");
		slip.getHireList().get(0).setVESSEL_CODE("V3");
		// An estimate for OWN3 and V3 dated 2024/04/30, inside the April slip-date range below.
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);

		LedgerOutPutGetterCondition cond = new LedgerOutPutGetterCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setChtrFrom("OWN3");
		cond.setChtrTo("OWN3");
		cond.setSlipFrom(DateUtil.toYMDDate("2024/04/01"));
		cond.setSlipTo(DateUtil.toYMDDate("2024/04/30"));
		cond.setCalculate(TCSlipType.ESTIMATED.value);
		cond.setShipCharges(VesselFeeType.CHARTERAGE_IN.value);
		// Two decimals, as the estimate's decimal point.
		cond.setPoint(2);
		byte[] xls = ctrl.request(LedgerOutPutManager.class, "getExcel", cond);
		HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(xls));
		// Only checked to parse with at least one sheet.
		assertTrue(book.getNumberOfSheets() > 0);
	}

	/** TC0020: an estimate hired in two halves of April with an adjustment totals the adjustment once, from 16 April with the second half only. */
	@Test
	void ledgerTotalsTheHireInTheBoundsAndTheAdjustmentOnce() throws Exception {
		SettlementSlip slip = TcContractJobsTest.estimate((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF"));
		slip.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		// OWN8 is a charterer no other test uses, so the ledger totals hold this estimate only.
		slip.getHeader().setCHARTERER_CODE("OWN8");
		// a month no other estimate of these tests uses
		slip.getHeader().setVOUCHER_DATE(DateUtil.toYMDDate("2024/06/28"));
		slip.getHeader().setVESSEL_CODE("V3");
		slip.getHeader().setHIRE_ADJ_CR(new BigDecimal("1000"));
		TC_DTL_HIRE first = slip.getHireList().get(0);
		first.setVESSEL_CODE("V3");
		// The hire is split at 16 April: the first row runs 04/01 to 04/16 at 150,000, the clone
		// from 04/16 to 04/30.
		first.setHIRE_TO(DateUtil.toYMDDate("2024/04/16"));
		first.setHIRE_CR(new BigDecimal("150000"));
		TC_DTL_HIRE second = first.clone();
		second.setHIRE_FROM(DateUtil.toYMDDate("2024/04/16"));
		second.setHIRE_TO(DateUtil.toYMDDate("2024/04/30"));
		slip.getHireList().add(second);
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);

		LedgerOutPutGetterCondition cond = new LedgerOutPutGetterCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setChtrFrom("OWN8");
		cond.setChtrTo("OWN8");
		cond.setHireFrom(DateUtil.toYMDDate("2024/04/16"));
		cond.setCalculate(TCSlipType.ESTIMATED.value);
		cond.setShipCharges(VesselFeeType.CHARTERAGE_IN.value);
		cond.setPoint(2);
		// 151,000 is one half's 150,000 plus the 1,000 adjustment; without the hire-from bound,
		// 301,000 is both halves plus the adjustment once. The ledger shows both totals negative.
		assertEquals("-151000", ledgerTotal(cond));
		cond.setHireFrom(null);
		assertEquals("-301000", ledgerTotal(cond));
	}

	/** @return the voucher total of the ledger's first sheet */
	static String ledgerTotal(LedgerOutPutGetterCondition cond) throws Exception {
		// Takes the first sheet's TOTAL row: stripTrailingZeros then toPlainString turns
		// -151000.00 into "-151000", not "-1.51E+5". Null is returned if no TOTAL row exists.
		LedgerOutPutBook book = ctrl.request(LedgerOutPutManager.class, "get", cond);
		for (Object d : book.getSheet().get(0).getDetail()) {
			if (((LedgerOutPutDetail) d).getRowTypeIndex() == LedgerOutPutDetail.ROW_TYPE_INDEX.TOTAL) {
				return ((LedgerOutPutDetail) d).getCr().stripTrailingZeros().toPlainString();
			}
		}
		return null;
	}

	/** TC0050: a posted line on an erasable account is listed, saved under a debit note number, printed and removed. */
	@Test
	void debitNoteIsSavedPrintedAndDeleted() throws Exception {
		DebitNoteCondition cond = new DebitNoteCondition();
		cond.setKaiCode("ZTF");
		cond.setTriCode("OWN3");
		cond.setTcCtrl((TCControl) ctrl.request(DebitNoteManager.class, "getTCControl"));
		// Finds setUp's posted 5,000 line on account 1303, the only erasable line of OWN3.
		DebitNoteBook book = ctrl.request(DebitNoteManager.class, "getSearch", cond);
		List<DebitNoteViewObject> rows = book.getView();
		assertEquals(1, rows.size());
		assertEquals(0, new BigDecimal("5000").compareTo(rows.get(0).getAmount()));

		rows.get(0).setDnRefNo("DN-001");
		rows.get(0).setDnDate(DateUtil.toYMDDate("2024/05/20"));
		// The view rows are saved with the reference number and date just set.
		ctrl.request(DebitNoteManager.class, "insertDNData", rows);
		cond.setDnRefNo("DN-001");
		DebitNoteBook saved = ctrl.request(DebitNoteManager.class, "getSearch", cond);
		assertEquals("DN-001", saved.getView().get(0).getDnRefNo());

		DebitNoteBook copy = ctrl.request(DebitNoteManager.class, "getSearch", cond);
		copy.setCopyFlag(true);
		// Two books, the saved one and a copy flagged as such, each get one detail row and are
		// printed together.
		for (DebitNoteBook b : new DebitNoteBook[] { saved, copy }) {
			b.clearDetail();
			DebitNoteDetail detail = new DebitNoteDetail();
			// The detail of both books is filled from the saved book's view row.
			DebitNoteViewObject row = saved.getView().get(0);
			detail.setKaiCode(row.getKaiCode());
			detail.setTriCode(row.getTriCode());
			detail.setKmkCode(row.getKmkCode());
			detail.setCurCode(row.getCurCode());
			detail.setAmount(row.getAmount());
			detail.setDnRefNo(row.getDnRefNo());
			detail.setDnDate(row.getDnDate());
			detail.setDecKeta(row.getDecKeta());
			b.addDetail(detail);
		}
		// getPreview takes both books and answers one PDF.
		byte[] pdf = ctrl.request(DebitNoteManager.class, "getPreview", Arrays.asList(saved, copy));
		assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF"));

		ctrl.request(DebitNoteManager.class, "deleteDNData", saved.getView());
		// Once the data is deleted, a search by the reference number answers null.
		assertNull(ctrl.request(DebitNoteManager.class, "getSearch", cond));
	}

	/** TC0030: an estimate whose hire runs from 16 April to 15 May is split at the end of April. */
	@Test
	void estimateIsSplitAtTheMonthEnd() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		TC_HDR hdr = slip.getHeader();
		hdr.setBASE_TIME_KBN(TimeCountIn.GMT.code);
		hdr.setCHARTERER_CODE("OWN4");
		hdr.setVESSEL_CODE("V3");
		hdr.setOW_VOUCHER_NO("OWS4");
		TC_DTL_HIRE row = slip.getHireList().get(0);
		row.setVESSEL_CODE("V3");
		row.setHIRE_FROM(DateUtil.toYMDDate("2024/04/16"));
		row.setHIRE_TO(DateUtil.toYMDDate("2024/05/15"));
		row.setITEM_CODE("HIR4");
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);

		SplitPeriodCondition cond = new SplitPeriodCondition();
		cond.setCompanyCode("ZTF");
		cond.setShipChargesType(VesselFeeType.CHARTERAGE_IN.value);
		cond.setCalculationType(TCSlipType.ESTIMATED.value);
		cond.setCloseMonth(DateUtil.toYMDDate("2024/04/01"));
		cond.setFiscalLastDate(DateUtil.toYMDDate("2024/04/30"));
		cond.setFiscalNextDate(DateUtil.toYMDDate("2024/05/01"));
		cond.setCloseNumber(0);
		cond.setChartererCodeFrom("OWN4");
		cond.setChartererCodeTo("OWN4");
		// getLockedList takes a null first argument and answers the one SplitPeriod of the OWN4
		// estimate.
		SplitPeriodResult result = ctrl.request(SplitPeriodManager.class, "getLockedList", null, cond);
		List<SplitPeriod> list = result.getSplitPeriodList();
		assertEquals(1, list.size());
		byte[] pdf = ctrl.request(SplitPeriodManager.class, "getReport", list, cond);
		assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF"));
		// getExcel's last argument names the sheet.
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(SplitPeriodManager.class, "getExcel", list, cond, "SHEET")));

		// the accrual slips, as the screen's factory builds them, previewed then entered
		List<Slip> slips = new SplitPeriodInSlipFactory().createSlip(list, cond);
		assertFalse(slips.isEmpty());
		byte[] preview = ctrl.request(SplitPeriodManager.class, "preview", slips, list, cond);
		assertTrue(new String(preview, "ISO-8859-1").startsWith("%PDF"));
		// Both preview and entry answer PDF bytes.
		byte[] entered = ctrl.request(SplitPeriodManager.class, "entry", slips, list, cond);
		assertTrue(new String(entered, "ISO-8859-1").startsWith("%PDF"));
	}

	/** TC0030: the accrual slip of an estimate's other cost (TC-in, a debit) without tax, as the screen's factory builds it. */
	@Test
	void accrualOfAnUntaxedOtherCostIsBuilt() throws Exception {
		SplitPeriod other = new SplitPeriod();
		other.setKaiCode("ZTF");
		other.setDetailType(DetailType.OTHERS.value);
		other.setDcType(Dc.DEBIT.value);
		other.setOtItemCode("HIR4");
		other.setChartererCode("OWN4");
		other.setVesselCode("V3");
		other.setDepCode("D3");
		other.setCurCode("USD");
		other.setExRate(new BigDecimal("150"));
		// 100 USD at 150 gives 15,000.
		other.setOtherAmount(new BigDecimal("100"));
		other.setOtherAmountYen(new BigDecimal("15000"));
		SplitPeriodCondition cond = new SplitPeriodCondition();
		cond.setCompanyCode("ZTF");
		cond.setShipChargesType(VesselFeeType.CHARTERAGE_IN.value);
		cond.setCalculationType(TCSlipType.ESTIMATED.value);
		cond.setCloseMonth(DateUtil.toYMDDate("2024/04/01"));
		cond.setFiscalLastDate(DateUtil.toYMDDate("2024/04/30"));
		cond.setFiscalNextDate(DateUtil.toYMDDate("2024/05/01"));
		cond.setCloseNumber(0);
		List<Slip> slips = new SplitPeriodInSlipFactory().createSlip(Collections.singletonList(other), cond);
		// Two lines are expected for the one untaxed other cost.
		assertEquals(2, slips.get(0).getDetails().size());
	}

	/** Calls a (protected) method of a screen or dialog controller, as its button does. */
	@SuppressWarnings("unchecked")
	static <T> T call(Object target, String name, Object... args) throws Exception {
		// Walks from the runtime class up to Object, so a subclass's method is found before an
		// inherited one. Within a class the first method of that name and argument count wins, and
		// getDeclaredMethods gives no fixed order, so the name must not be overloaded with the
		// same count.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
					// setAccessible lets protected and private handlers be invoked from the test.
					m.setAccessible(true);
					// An exception thrown by the handler arrives wrapped in an
					// InvocationTargetException.
					return (T) m.invoke(target, args);
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * @param no contract number
	 * @return the two monthly payments of a TC-in contract of vessel V3 and owner OWN3, entered
	 */
	List<TC_CTRT_SCHEDULE_DTL> payments(String no) throws Exception {
		TcContract c = TcContractJobsTest.contract(no);
		// contract() builds a V1/OWN1/D1 contract; these are changed to the masters setUp inserts.
		c.getHeader().setVSL_CODE("V3");
		c.getHeader().setTRI_CODE("OWN3");
		c.getHeader().setDEP_CODE("D3");
		ctrl.request(TCContractManager.class, "entry", c);
		TcContractSearchCondition key = TcContractJobsTest.key(no);
		key.setVesselCode("V3");
		key.setCustomerCode("OWN3");
		List<TC_CTRT_SCHEDULE_DTL> payments = TcContractJobsTest.schedule((TcContract) ctrl.request(TCContractManager.class, "get", key), no);
		// schedule() also sets V1 and OWN1, so each payment is moved to V3 and OWN3 before it is
		// entered.
		for (TC_CTRT_SCHEDULE_DTL p : payments) {
			p.setVSL_CODE("V3");
			p.setTRI_CODE("OWN3");
		}
		ctrl.request(TCContractManager.class, "entrySchedule", key, payments);
		return payments;
	}

	/** @return TC0010's screen as a TC-in statement of 2024/04/30 for department D3 */
	static TC0010SettlementSlipPanelCtrl screen() throws Exception {
		TC0010SettlementSlipPanelCtrl screen = new TC0010SettlementSlipPanelCtrl();
		// start() comes first; the fields below are set on the view it builds.
		screen.start();
		// isTcOut is set directly, so the screen builds a TC-in statement.
		screen.isTcOut = false;
		screen.mainView.ctrlSlipDate.setValue(DateUtil.toYMDDate("2024/04/30"));
		screen.mainView.ctrlDepartment.setCode("D3");
		screen.mainView.ctrlDepartment.refleshAndShowEntity();
		return screen;
	}

	/**
	 * TC0010 [schedule]: the April payment of a TC-in contract, taken in the payment schedule
	 * dialog, becomes the statement's hire row; entering the statement marks that payment invoiced.
	 */
	@Test
	void paymentPickedInTheScheduleDialogIsInvoicedByTheStatement() throws Exception {
		List<TC_CTRT_SCHEDULE_DTL> payments = payments("C013");

		TC0010SettlementSlipPanelCtrl screen = screen();
		// the dialog as btnSchedule opens it: [search], the first row taken, the contract [settle] asks for
		TC0010PaymentScheduleDialogCtrl dialog = new TC0010PaymentScheduleDialogCtrl(TLoginInfo.getCompany(), null, true);
		call(dialog, "setContractType", VesselFeeType.CHARTERAGE_IN);
		call(dialog, "btnSearch_Click");
		assertEquals(2, dialog.getTable().getRowCount());
		dialog.getTable().setRowSelection(0);
		// reflect answers the selected payments; getInvoiceList turns them into the contract the
		// screen adds.
		List<TC_CTRT_SCHEDULE_DTL> picked = call(dialog, "reflect");
		screen.addSchedule((TcContract) ctrl.request(TCContractManager.class, "getInvoiceList", picked));
		assertEquals(1, screen.mainView.ssHireTbl.getRowCount());

		// [settle] as btnSetting_Click does it
		SettlementSlip slip = call(screen, "createSettlementSlip");
		assertEquals(1, slip.getScheduleList().size());
		// The hire row gets item code BR before the factory builds the journal slip.
		slip.getHireList().get(0).setITEM_CODE("BR");
		Slip hire = new TcInInvoiceSlipFactory().createSlip(slip);
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, hire, null, null, null);
		String no = saved.keySet().iterator().next();
		// Only the April payment, SCHEDULE_NO 1, gets the statement's number as DEN_NO; May stays
		// open.
		assertEquals(1, count("SELECT COUNT(*) FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C013' AND SCHEDULE_NO = 1 AND DEN_NO = '" + no + "'"));
		assertEquals(0, count("SELECT COUNT(*) FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C013' AND SCHEDULE_NO = 2 AND DEN_NO IS NOT NULL"));
	}

	/**
	 * TC0010 [copy]: a statement that invoiced both payments of a contract, copied through the
	 * search dialog's [enter] in copy mode and entered, leaves the payments invoiced by the original.
	 */
	@Test
	void copyOfAStatementLeavesItsPaymentsInvoicedByTheOriginal() throws Exception {
		List<TC_CTRT_SCHEDULE_DTL> payments = payments("C017");
		TC0010SettlementSlipPanelCtrl screen = screen();
		// Both payments are added, so the statement invoices both.
		screen.addSchedule((TcContract) ctrl.request(TCContractManager.class, "getInvoiceList", payments));
		SettlementSlip slip = call(screen, "createSettlementSlip");
		for (TC_DTL_HIRE h : slip.getHireList()) {
			h.setITEM_CODE("BR");
		}
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, new TcInInvoiceSlipFactory().createSlip(slip), null, null, null);
		String no = saved.keySet().iterator().next();
		assertEquals(2, count("SELECT COUNT(*) FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C017' AND DEN_NO = '" + no + "'"));

		// [copy]: the search dialog's [search] for the statement, then its [enter] in copy mode
		TC0010SlipSearchDialogCtrl search = new TC0010SlipSearchDialogCtrl(screen, false);
		search.dialog.txtSlipNumber.setValue(no);
		// answering clicks through any modal box the handlers open; an empty list means no message
		// was shown.
		assertEquals(Collections.emptyList(), answering(() -> call(search, "btnSearch_onClick", false)));
		assertEquals(Collections.emptyList(), answering(() -> call(search, "btnEnter_onClick", false)));
		assertEquals(2, screen.mainView.ssHireTbl.getRowCount());
		SettlementSlip copy = call(screen, "createSettlementSlip");
		// The copy carries no payments, so entering it cannot take them from the original.
		assertTrue(copy.getScheduleList().isEmpty());
		saved = ctrl.request(SettlementSlipManager.class, "entry", copy, new TcInInvoiceSlipFactory().createSlip(copy), null, null, null);
		// The copy is saved under a new number; both payments still name the original.
		assertFalse(saved.containsKey(no));
		assertEquals(2, count("SELECT COUNT(*) FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C017' AND DEN_NO = '" + no + "'"));
	}

	/**
	 * TC0010 [estimate]: a TC-in estimate with a bunker line, picked in the estimate dialog, fills
	 * the screen's bunker lines and their total.
	 */
	@Test
	void estimatePickedInTheEstimateDialogBringsItsBunkerLine() throws Exception {
		SettlementSlip est = TcContractJobsTest.estimate((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF"));
		est.getHeader().setCHARTERER_CODE("OWN3");
		est.getHeader().setVESSEL_CODE("V3");
		est.getHeader().setDEP_CODE("D3");
		// The estimate is saved under this fixed number.
		est.getHeader().setVOUCHER_NO("ESTBNK");
		est.getHeader().setREMARK("ESTIMATE WITH BUNKERS");
		est.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		est.getHireList().get(0).setVESSEL_CODE("V3");
		TC_DTL_BUNKER fuel = new TC_DTL_BUNKER();
		fuel.setITEM_CODE("BR");
		fuel.setBUNKER_CR(new BigDecimal("5000"));
		fuel.setBUNKER_EX_RATE(new BigDecimal("150"));
		// 5,000 USD × 150 = 750,000.
		fuel.setBUNKER_CR_J(new BigDecimal("750000"));
		fuel.setTAX_CODE("00");
		fuel.setVESSEL_CODE("V3");
		est.getBunkerList().add(fuel);
		ctrl.request(SettlementSlipManager.class, "entryEstimate", est);

		TC0010SettlementSlipPanelCtrl screen = screen();
		TC0010EstimateDialogCtrl dialog = new TC0010EstimateDialogCtrl(screen);
		// The dialog searches by the remark, which this estimate alone has.
		dialog.dialog.txtSlipApplicable.setValue("ESTIMATE WITH BUNKERS");
		assertEquals(Collections.emptyList(), answering(() -> call(dialog, "btnSearch_onClick")));
		assertEquals(1, dialog.getTable().getRowCount());
		dialog.getTable().setRowSelection(0);
		assertEquals(Collections.emptyList(), answering(() -> call(dialog, "btnEnter_onClick")));
		assertEquals(1, screen.mainView.ssHireTbl.getRowCount());
		assertEquals(1, screen.mainView.ssBunkerTbl.getRowCount());
		// The screen's bunker credit total equals the single line's 5,000.
		assertEquals(0, new BigDecimal("5000").compareTo(screen.mainView.numBunkerCr.getBigDecimal()));
	}

	/** Runs a step while the modal dialogs it opens are answered: the first list row chosen, the first button pressed; message texts kept. */
	static List<String> answering(Callable<?> step) throws Exception {
		// Filled on the event thread by the timer; read only after the timer is stopped.
		final List<String> shown = new ArrayList<String>();
		// A Swing timer fires every 100 ms on the event thread, so it can act while the step waits
		// inside a modal dialog.
		javax.swing.Timer t = new javax.swing.Timer(100, e -> {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				// Only showing modal dialogs are answered; other windows are left alone.
				if (w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).isModal()) {
					List<java.awt.Component> all = new ArrayList<java.awt.Component>();
					components(w, all);
					for (java.awt.Component c : all) {
						// Option pane messages are kept; a table gets its first row selected
						// before any button is pressed.
						if (c instanceof javax.swing.JOptionPane) {
							shown.add(String.valueOf(((javax.swing.JOptionPane) c).getMessage()));
						} else if (c instanceof javax.swing.JTable) {
							((javax.swing.JTable) c).setRowSelectionInterval(0, 0);
						}
					}
					for (java.awt.Component c : all) {
						// The first button in depth-first order is pressed, skipping look-and-feel
						// buttons under javax.swing.plaf such as scroll and combo arrows; the loop
						// then stops for that dialog.
						if (c instanceof javax.swing.AbstractButton && !c.getClass().getName().startsWith("javax.swing.plaf")) {
							((javax.swing.AbstractButton) c).doClick();
							break;
						}
					}
				}
			}
		});
		t.start();
		try {
			step.call();
		} finally {
			// The timer stops even when the step throws, so it presses no buttons during later
			// tests.
			t.stop();
		}
		return shown;
	}

	/**
	 * Collects every descendant depth-first, each parent before its children.
	 */
	static void components(java.awt.Container c, List<java.awt.Component> all) {
		for (java.awt.Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof java.awt.Container) {
				components((java.awt.Container) child, all);
			}
		}
	}

	/**
	 * TC0010 [off hire] [bunker] [AR] [AP] [BS]: an off-hire entered by the off-hire input, the
	 * delivery bunkers of a contract, an open receivable and payable and an open BS line of
	 * charterer CH6, each picked in its dialog, become the lines of one TC-in statement; entering it
	 * links the off-hire and the bunkers and erases the balances and the BS line.
	 */
	@Test
	void offHireBunkersBalancesAndBsLinePickedInTheirDialogsAreSettledByTheStatement() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CH6', 'CHTR', 'CHTR', DATE '1900-01-01', DATE '9999-12-31')");
		// The AR, AP and BS accounts of the three balance lines entered below.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR, KMK_CNT_AP, KESI_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', '1326', 'AR', 'AR', 'AR', 0, 0, 0, '01', '00', 0, DATE '1900-01-01', DATE '9999-12-31'),"
			+ " ('ZTF', '2126', 'AP', 'AP', 'AP', 1, 0, 0, '00', '01', 0, DATE '1900-01-01', DATE '9999-12-31'),"
			+ " ('ZTF', '1336', 'BS', 'BS', 'BS', 0, 0, 0, '00', '00', 1, DATE '1900-01-01', DATE '9999-12-31')");
		// Off-hire and bunker items; BNK6 is also the bunker type of the off-hire's bunker and the
		// contract's BOD bunker.
		st.execute("INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OFH6', 'OFF', 'OFF', 'OFF', 2, 2, 0, 2, '8100', DATE '1900-01-01', DATE '9999-12-31'),"
			+ " ('ZTF', 'BNK6', 'BNK', 'BNK', 'BNK', 2, 2, 0, 11, '8100', DATE '1900-01-01', DATE '9999-12-31')");
		// CH6's payment condition P6, with the H1 method and CB1 bank account that setUp inserted.
		st.execute("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CH6', 'P6', 'H1', 'CB1', 1, '999', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);

		TC0010SettlementSlipPanelCtrl screen = screen();
		screen.mainView.ctrlCompanyVessel.ctrlVessel.setCode("V3");
		screen.mainView.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();
		screen.mainView.ctrlCharterer.setCode("CH6");
		screen.mainView.ctrlCharterer.refleshAndShowEntity();
		screen.changedCustomer();
		// The currency the screen selected for CH6; the journal, the off-hire and the contract use
		// it so the dialogs match their rows.
		String cur = call(screen, "getSelectedCurrencyCode");

		// the receivable, the payable and the BS line: a transfer slip entered by the slip manager, approved and posted
		SWK_HDR h = new SWK_HDR();
		h.setKAI_CODE("ZTF");
		h.setSWK_DEN_DATE(DateUtil.toYMDDate("2024/04/20"));
		h.setSWK_DEN_SYU("013");
		h.setSWK_SYS_KBN("GL");
		h.setSWK_DATA_KBN("13");
		h.setSWK_TRI_CODE("CH6");
		Slip gl = new Slip(h);
		// Debits 7,000 + 3,000 balance the 10,000 credit.
		String[][] lines = { { "1326", "D", "7000" }, { "1336", "D", "3000" }, { "2126", "C", "10000" } };
		for (String[] l : lines) {
			SWK_DTL d = new SWK_DTL();
			d.setSWK_K_KAI_CODE("ZTF");
			d.setHAS_DATE(h.getSWK_DEN_DATE());
			d.setDC(l[1].equals("D") ? Dc.DEBIT : Dc.CREDIT);
			d.setSWK_KMK_CODE(l[0]);
			d.setSWK_DEP_CODE("D3");
			d.setSWK_TRI_CODE("CH6");
			d.setSWK_CUR_CODE(cur);
			// Rate 1, so SWK_KIN and SWK_IN_KIN are the same amount.
			d.setSWK_CUR_RATE(BigDecimal.ONE);
			d.setSWK_KIN(new BigDecimal(l[2]));
			d.setSWK_IN_KIN(new BigDecimal(l[2]));
			d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			d.setSWK_ZEI_KIN(BigDecimal.ZERO);
			d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			gl.addDetail(d);
		}
		// buildAndEntry answers the slips it entered; each gets SWK_UPD_KBN 3 in both its header
		// and its lines.
		for (Slip s : (List<Slip>) ctrl.request(SlipManager.class, "buildAndEntry", gl)) {
			for (String t : new String[] { "GL_SWK_HDR", "SWK_DTL" }) {
				DBUtil.getConnection().createStatement().executeUpdate("UPDATE " + t + " SET SWK_UPD_KBN = 3 WHERE SWK_DEN_NO = '" + s.getSlipNo() + "'");
			}
			DBUtil.endRequest(true);
		}
		// The day of the journal, 2024/04/20, is closed after its slips are updated.
		ctrl.request(CloseManager.class, "closeDaily", h.getSWK_DEN_DATE(), TLoginInfo.getCompany());

		// the off-hire (2 days at 10,000, with 5,000 of bunkers) as the off-hire input enters it
		TC_OFF_HIRE off = new TC_OFF_HIRE();
		off.setKAI_CODE("ZTF");
		off.setCMP_CODE("ZTF");
		off.setVSL_CODE("V3");
		off.setCHARTERER_CODE("CH6");
		off.setCUR_CODE(cur);
		off.setCNT_TYPE(VesselFeeType.CHARTERAGE_IN.value);
		off.setOFF_HIRE_FROM(DateUtil.toYMDDate("2024/04/10"));
		off.setOFF_HIRE_TO(DateUtil.toYMDDate("2024/04/12"));
		off.setOFF_HIRE_DAYS(new BigDecimal("2"));
		TC_OFF_HIRE_LOSS loss = new TC_OFF_HIRE_LOSS();
		loss.setOFF_HIRE_FROM(off.getOFF_HIRE_FROM());
		loss.setOFF_HIRE_TO(off.getOFF_HIRE_TO());
		loss.setOFF_HIRE_RATE(new BigDecimal("10000"));
		loss.setOFF_HIRE_DAYS(new BigDecimal("2"));
		// 2 days × 10,000 = 20,000 at rate 1.
		loss.setOFF_HIRE_CUR_AMOUNT(new BigDecimal("20000"));
		loss.setOFF_HIRE_EX_RATE(BigDecimal.ONE);
		loss.setOFF_HIRE_AMOUNT(new BigDecimal("20000"));
		loss.setTAX_CALC_KBN(TaxCalcType.OUT.value);
		off.addOffHireLossList(loss);
		TC_OFF_HIRE_BUNKER fuel = new TC_OFF_HIRE_BUNKER();
		fuel.setBUNKER_TYPE("BNK6");
		fuel.setPRICE(new BigDecimal("500"));
		fuel.setQUANTITY(BigDecimal.TEN);
		// 10 × 500 = 5,000.
		fuel.setCUR_AMOUNT(new BigDecimal("5000"));
		fuel.setRATE(BigDecimal.ONE);
		fuel.setAMOUNT(new BigDecimal("5000"));
		off.addOffHireBunkerList(fuel);
		ctrl.request(TcOffHireManager.class, "entry", off);
		// the contract's delivery bunkers: 500 t at 600
		TcContract c = TcContractJobsTest.contract("C016");
		c.getHeader().setVSL_CODE("V3");
		c.getHeader().setTRI_CODE("CH6");
		c.getHeader().setDEP_CODE("D3");
		c.getHeader().setCUR_CODE(cur);
		TC_CTRT_BUNKER bod = new TC_CTRT_BUNKER();
		bod.setDIVISION(TCDeliveryDivision.BOD.value);
		bod.setBUNKER_TYPE("BNK6");
		bod.setPRICE(new BigDecimal("600"));
		bod.setQUANTITY(new BigDecimal("500"));
		// 500 × 600 = 300,000.
		bod.setAMOUNT(new BigDecimal("300000"));
		c.getBunkerDetails().add(bod);
		ctrl.request(TCContractManager.class, "entry", c);

		// [off hire]: the dialog's search, the first row selected
		TC0010OffHireDialogCtrl offDialog = new TC0010OffHireDialogCtrl(TLoginInfo.getCompany(), null, true);
		call(offDialog, "setContractType", VesselFeeType.CHARTERAGE_IN);
		offDialog.setCustomer(screen.mainView.ctrlCharterer.getEntity());
		offDialog.setVessel(screen.mainView.ctrlCompanyVessel.ctrlVessel.getEntity());
		// The dialog gets the screen's charterer, vessel and currency, so it searches for what the
		// screen holds.
		offDialog.setCurrency(call(screen, "getCurrency"));
		assertEquals(Collections.emptyList(), answering(() -> call(offDialog, "btnSearch_Click")));
		offDialog.getTable().setRowSelection(0);
		assertEquals(Collections.emptyList(), answering(() -> call(offDialog, "btnSettle_Click")));
		// selectedBean is the off-hire that [settle] took.
		screen.addOffHire(offDialog.selectedBean);
		// [bunker]: the row checked, [settle]
		TC0010BunkerDialogCtrl bunkerDialog = new TC0010BunkerDialogCtrl(TLoginInfo.getCompany(), null, true);
		call(bunkerDialog, "setContractType", VesselFeeType.CHARTERAGE_IN);
		call(bunkerDialog, "setVessel", screen.mainView.ctrlCompanyVessel.ctrlVessel.getEntity());
		call(bunkerDialog, "setCustomer", screen.mainView.ctrlCharterer.getEntity());
		// The cast makes the currency a single argument of call's varargs, so a generic result is
		// not taken as the argument array.
		call(bunkerDialog, "setCurrency", (Object) call(screen, "getCurrency"));
		assertEquals(Collections.emptyList(), answering(() -> call(bunkerDialog, "btnSearch_Click")));
		// The row is ticked through its CHECK column.
		bunkerDialog.getTable().setRowValueAt(Boolean.TRUE, 0, TcInvBunkerDialogColumns.CHECK);
		// The messages of this step are not asserted.
		answering(() -> call(bunkerDialog, "btnSettle_Click"));
		screen.addBunkers(bunkerDialog.getSelectedList());
		// [AR], [AP], [BS] as the screen's buttons open their lists
		assertEquals(Collections.emptyList(), answering(() -> call(screen, "btnBalance_Click", new TArBalanceListDialogCtrl(screen.mainView), "ArZan")));
		assertEquals(Collections.emptyList(), answering(() -> call(screen, "btnBalance_Click", new TApBalanceListDialogCtrl(screen.mainView), "ApZan")));
		assertEquals(Collections.emptyList(), answering(() -> call(screen, "btnBS_Click")));
		assertEquals(1, screen.mainView.ssOffHireTbl.getRowCount());
		assertEquals(2, screen.mainView.ssBunkerTbl.getRowCount());
		// Three other rows, one each for the AR, AP and BS lines.
		assertEquals(3, screen.mainView.ssOtherTbl.getRowCount());

		// [settle] as btnSetting_Click does it
		SettlementSlip slip = call(screen, "createSettlementSlip");
		Slip hire = new TcInInvoiceSlipFactory().createSlip(slip);
		List<Message> errors = ctrl.request(SettlementSlipManager.class, "checkError", Collections.singletonList(hire));
		assertTrue(errors == null || errors.isEmpty(), String.valueOf(errors));
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entry", slip, hire, null, null, null);
		String no = saved.keySet().iterator().next();
		// The off-hire's R_VOUCHER_NO names the new statement.
		assertEquals(1, count("SELECT COUNT(*) FROM TC_OFF_HIRE WHERE VOUCHER_NO = '" + off.getVOUCHER_NO() + "' AND R_VOUCHER_NO = '" + no + "'"));
		// The contract's BOD bunker is stored as a statement bunker line with CTRT_DIVISION BOD.
		assertEquals(1, count("SELECT COUNT(*) FROM TC_DTL_BUNKER WHERE VOUCHER_NO = '" + no + "' AND CTRT_DIVISION = " + TCDeliveryDivision.BOD.value));
		// The receivable's and payable's balance rows name the statement as the one that erased
		// them.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_ZAN WHERE ZAN_KMK_CODE = '1326' AND ZAN_KESI_DEN_NO = '" + no + "'"));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_KMK_CODE = '2126' AND ZAN_SIHA_DEN_NO = '" + no + "'"));
		// the BS line's erasing line (credit: the BS line was a debit)
		assertEquals(1, count("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO = '" + no + "' AND SWK_BOOK_NO = 1 AND SWK_KMK_CODE = '1336' AND SWK_DC_KBN = 1"
			+ " AND SWK_KESI_KBN = 2 AND SWK_SOUSAI_DEN_NO = '" + gl.getSlipNo() + "'"));
		// the BS line is erased (linked back to the statement) and no longer offered; deleting the statement offers it again
		assertEquals(1, count("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO = '" + gl.getSlipNo() + "' AND SWK_BOOK_NO = 1 AND SWK_KMK_CODE = '1336'"
			+ " AND SWK_KESI_KBN = 1 AND SWK_SOUSAI_DEN_NO = '" + no + "'"));
		BSEraseCondition bs = new BSEraseCondition();
		bs.setCompanyCode("ZTF");
		bs.setCustomerCode("CH6");
		// While erased, the BS line is no longer offered for CH6.
		assertEquals(0, ((List<?>) ctrl.request(BSEraseManager.class, "get", bs)).size());
		SettlementSlipCondition key = new SettlementSlipCondition();
		key.setCompanyCode("ZTF");
		key.setVoucherDate(DateUtil.toYMDDate("2024/04/30"));
		key.setVoucherNo(no);
		key.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		key.setTcSlipType(TCSlipType.SETTLEMENT.value);
		// The cast keeps the statement that was read a single argument to delete.
		ctrl.request(SettlementSlipManager.class, "delete", (Object) ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.FALSE));
		List<SWK_DTL> open = ctrl.request(BSEraseManager.class, "get", bs);
		assertEquals(1, open.size());
		// Once the statement is deleted, the journal slip's BS line is offered again.
		assertEquals(gl.getSlipNo(), open.get(0).getSWK_DEN_NO());
	}
}
