/*
 * Drives the time-charter contract and estimate-statement models through TController.request,
 * which names a manager interface and one of its methods as a string, against an in-memory H2
 * database that setUp prepares once. Each contract test builds its contract with contract(), finds
 * it with key() and deletes it before it ends, so every test works under its own contract number.
 * schedule() and estimate() are static so the settlement tests of the package can reuse them. Each
 * block of direct SQL updates ends with DBUtil.endRequest(true) before a model is called again.
 */
package jp.co.zaltefen.trans2.tc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;

/** TC0070 (time charter contracts) and TC0010 (settlement statements) through their models. */
class TcContractJobsTest {

	/**
	 * One controller for every test of the class; a manager method is looked up by its string
	 * name, so a misspelt name fails only when the test runs.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and before any DBUtil call. The database name is per test class, so
		// rows of the other classes are not seen here, and DB_CLOSE_DELAY=-1 keeps H2's in-memory
		// database alive while no connection is open.
		System.setProperty("db.url", "jdbc:h2:mem:tc-contract;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// The owner OWN1 and department D1 that every contract of this class names; their validity
		// from 1900 to 9999 covers every date the tests use.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN1', 'OWNER', 'OWNER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D1', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		// Ends the request that ran the inserts before the first model call.
		DBUtil.endRequest(true);
	}

	/** A TC-in contract of vessel V1 with owner OWN1: 10,000 USD a day from 2024/04/01 for a year. */
	static TcContract contract(String no) throws Exception {
		TC_CTRT_HDR hdr = new TC_CTRT_HDR();
		hdr.setCNT_TYPE(VesselFeeType.CHARTERAGE_IN.value);
		hdr.setKAI_CODE("ZTF");
		hdr.setCMP_CODE("ZTF");
		hdr.setVSL_CODE("V1");
		hdr.setDEP_CODE("D1");
		hdr.setTRI_CODE("OWN1");
		hdr.setCNT_NO(no);
		hdr.setCP_DATE(DateUtil.toYMDDate("2024/03/01"));
		hdr.setDEL_DATE(DateUtil.toYMDDate("2024/04/01"));
		hdr.setREDEL_DATE(DateUtil.toYMDDate("2025/03/31"));
		hdr.setCYCLE(1);
		hdr.setDUE_DATE(15);
		hdr.setCUR_CODE("USD");
		TC_CTRT_HIRE hire = new TC_CTRT_HIRE();
		hire.setFROM_DATE(DateUtil.toYMDDate("2024/04/01"));
		hire.setTO_DATE(DateUtil.toYMDDate("2025/03/31"));
		// 365 is the day count from 2024/04/01 to 2025/03/31 inclusive:
		// 30+31+30+31+31+30+31+30+31+31+28+31.
		hire.setDAYS(new BigDecimal("365"));
		hire.setHIRE_RATE(new BigDecimal("10000"));
		hire.setHIRE_ITEM_CODE("HIRE1");
		List<TC_CTRT_HIRE> hires = new ArrayList<TC_CTRT_HIRE>();
		hires.add(hire);
		TcContract bean = new TcContract();
		bean.setHeader(hdr);
		bean.setHireDetails(hires);
		// Bunker and brokerage lists are set empty rather than left null, so a caller can add to
		// getBunkerDetails() directly, as the schedule test does with its BOD bunker.
		bean.setBunkerDetails(new ArrayList<TC_CTRT_BUNKER>());
		bean.setBrokerageDetails(new ArrayList<TC_CTRT_BROKERAGE>());
		return bean;
	}

	/**
	 * Key of a TC-in contract of vessel V1 and owner OWN1. A null number is passed by the tests
	 * that list schedules or bunkers rather than name one contract.
	 */
	static TcContractSearchCondition key(String no) {
		TcContractSearchCondition cond = new TcContractSearchCondition();
		cond.setKaiCode("ZTF");
		cond.setCompanyCode("ZTF");
		cond.setVesselCode("V1");
		cond.setCustomerCode("OWN1");
		cond.setContractNo(no);
		cond.setContractType(VesselFeeType.CHARTERAGE_IN.value);
		return cond;
	}

	@Test
	void contractIsEnteredListedModifiedExportedAndDeleted() throws Exception {
		// getCode answers null while the number is free and the key's company code once the
		// contract exists.
		assertNull(ctrl.request(TCContractManager.class, "getCode", key("C001")));
		ctrl.request(TCContractManager.class, "entry", contract("C001"));
		// the edit dialog's check for a contract number in use
		assertEquals("ZTF", ctrl.request(TCContractManager.class, "getCode", key("C001")));
		TcContractSearchCondition list = new TcContractSearchCondition();
		list.setKaiCode("ZTF");
		// A condition with only the company code set lists the contract headers; one is expected,
		// C001.
		List<TC_CTRT_HDR> hdrs = ctrl.request(TCContractManager.class, "getList", list);
		assertEquals(1, hdrs.size());

		TcContract read = ctrl.request(TCContractManager.class, "get", key("C001"));
		assertEquals(1, read.getHireDetails().size());
		// compareTo rather than equals: BigDecimal.equals also compares scale, so 10000 read back
		// as 10000.00 would not be equal.
		assertEquals(0, new BigDecimal("10000").compareTo(read.getHireDetails().get(0).getHIRE_RATE()));
		// opening it for edit locks it, leaving the screen releases it
		ctrl.request(TCContractManager.class, "lock", key("C001"));
		ctrl.request(TCContractManager.class, "unlockAll");
		// The rate is changed on the bean that get returned, so modify receives the contract as it
		// was read, with only the hire rate changed from 10,000 to 12,000.
		read.getHireDetails().get(0).setHIRE_RATE(new BigDecimal("12000"));
		ctrl.request(TCContractManager.class, "modify", read);
		read = ctrl.request(TCContractManager.class, "get", key("C001"));
		assertEquals(0, new BigDecimal("12000").compareTo(read.getHireDetails().get(0).getHIRE_RATE()));

		// The export is only checked to parse as an HSSF workbook; no cell is inspected.
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(TCContractManager.class, "getExcel", list)));

		ctrl.request(TCContractManager.class, "delete", key("C001"));
		// Once the contract is deleted, getList answers null rather than an empty list.
		assertNull(ctrl.request(TCContractManager.class, "getList", list));
	}

	/** A contract that another user has open in another program is refused, not taken over. */
	@Test
	void contractHeldByAnotherUserInAnotherProgramIsNotLocked() throws Exception {
		ctrl.request(TCContractManager.class, "entry", contract("C004"));
		Statement st = DBUtil.getConnection().createStatement();
		// Sets the hold columns directly so the contract looks held by user OTHER in program
		// TC0010, not by the logged-in ADMIN.
		st.execute("UPDATE TC_CTRT_HDR SET SHR_KBN = 1, SHR_PRG_ID = 'TC0010', SHR_USR_ID = 'OTHER' WHERE CNT_NO = 'C004'");
		st.close();
		DBUtil.endRequest(true);
		try {
			// lock must refuse with a TException; the finally deletes C004 whether or not the
			// assertion holds, so the contract does not stay in the database.
			assertThrows(TException.class, () -> ctrl.request(TCContractManager.class, "lock", key("C004")));
		} finally {
			ctrl.request(TCContractManager.class, "delete", key("C004"));
		}
	}

	/** The payments of April and May (due the 15th of each) for the contract's hire row. */
	static List<TC_CTRT_SCHEDULE_DTL> schedule(TcContract read, String no) throws Exception {
		List<TC_CTRT_SCHEDULE_DTL> rows = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
		for (int i = 1; i <= 2; i++) {
			TC_CTRT_SCHEDULE_DTL row = new TC_CTRT_SCHEDULE_DTL();
			row.setKAI_CODE("ZTF");
			row.setCNT_TYPE(VesselFeeType.CHARTERAGE_IN.value);
			row.setCNT_NO(no);
			row.setCMP_CODE("ZTF");
			row.setVSL_CODE("V1");
			row.setTRI_CODE("OWN1");
			// Each payment points at the hire row's HIRE_SEQ, so the contract must have been read
			// back after entry before this is called.
			row.setHIRE_SEQ(read.getHireDetails().get(0).getHIRE_SEQ());
			row.setSCHEDULE_NO(i);
			row.setCOUNT_NO(i);
			row.setDUE_DATE(DateUtil.toYMDDate(i == 1 ? "2024/04/15" : "2024/05/15"));
			row.setSTR_DATE(DateUtil.toYMDDate(i == 1 ? "2024/04/01" : "2024/05/01"));
			row.setEND_DATE(DateUtil.toYMDDate(i == 1 ? "2024/05/01" : "2024/06/01"));
			// Days × rate give each payment: April 30 × 10,000 = 300,000, May 31 × 10,000 =
			// 310,000. Each END_DATE equals the next payment's STR_DATE.
			row.setDAYS(new BigDecimal(i == 1 ? "30" : "31"));
			row.setHIRE(new BigDecimal(i == 1 ? "300000" : "310000"));
			row.setODR(i);
			rows.add(row);
		}
		return rows;
	}

	/**
	 * TC0070's payment schedule dialog: two monthly hire payments are entered and exported; the
	 * settlement screen's schedule dialog lists them for invoicing and takes the contract of one.
	 */
	@Test
	void paymentScheduleIsEnteredAndPickedForTheInvoice() throws Exception {
		// Vessel V1 in the vessel master, inserted by this test alone within the class.
		DBUtil.getConnection().createStatement().execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'V1', 'V1', 'V1')");
		DBUtil.endRequest(true);
		// with the bunkers on delivery (BOD): 500 t at 600 USD
		TcContract c = contract("C002");
		TC_CTRT_BUNKER bod = new TC_CTRT_BUNKER();
		bod.setDIVISION(TCDeliveryDivision.BOD.value);
		bod.setBUNKER_TYPE("VLSFO");
		bod.setPRICE(new BigDecimal("600"));
		bod.setQUANTITY(new BigDecimal("500"));
		// AMOUNT is PRICE × QUANTITY: 600 × 500 = 300,000.
		bod.setAMOUNT(new BigDecimal("300000"));
		c.getBunkerDetails().add(bod);
		ctrl.request(TCContractManager.class, "entry", c);
		TcContract read = ctrl.request(TCContractManager.class, "get", key("C002"));
		// entrySchedule takes the contract key and the whole list of payments, built from the bean
		// read back so HIRE_SEQ is filled.
		ctrl.request(TCContractManager.class, "entrySchedule", key("C002"), schedule(read, "C002"));
		// the dialog's "create" starts after the last invoiced payment: none is invoiced yet
		assertNull(ctrl.request(TCContractManager.class, "getMaxSeqSchedule", key("C002")));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(TCContractManager.class, "getScheduleExcel", key("C002"))));

		// No contract number and an empty currency code; both payments of C002, April and May, are
		// expected as open.
		TcContractSearchCondition invoice = key(null);
		invoice.setCurCode("");
		List<TC_CTRT_SCHEDULE_DTL> open = ctrl.request(TCContractManager.class, "getInvoiceScheduleList", invoice);
		assertEquals(2, open.size());
		// Passing only the first payment yields the contract it belongs to.
		TcContract picked = ctrl.request(TCContractManager.class, "getInvoiceList", open.subList(0, 1));
		assertEquals("C002", picked.getHeader().getCNT_NO());
		// the off-hire input finds the payment its off-hire falls in (10 May), and that payment's contract
		TcContractSearchCondition offHire = key(null);
		offHire.setCurCode("");
		offHire.setScheduleFrom(DateUtil.toYMDDate("2024/05/10"));
		offHire.setDelFlgRow(false);
		// 10 May falls in the second payment's period, 05/01 to 06/01, so its SCHEDULE_NO is 2.
		TC_CTRT_SCHEDULE_DTL may = ctrl.request(TCContractManager.class, "getOffHireSchedule", offHire);
		assertEquals(2, may.getSCHEDULE_NO());
		assertEquals("C002", ((TC_CTRT_HDR) ctrl.request(TCContractManager.class, "getScheduleContract", may)).getCNT_NO());
		// the settlement screen's bunker dialog lists the contract's bunkers and locks the contract of the one taken
		List<TC_CTRT_BUNKER> bunkers = ctrl.request(TCContractManager.class, "getInvoiceBunkerList", key(null), null);
		assertEquals(1, bunkers.size());
		assertEquals(0, new BigDecimal("300000").compareTo(bunkers.get(0).getAMOUNT()));
		ctrl.request(TCContractManager.class, "lockBunker", bunkers.get(0));
		// unlockAll releases the lock lockBunker took before the contract is deleted.
		ctrl.request(TCContractManager.class, "unlockAll");
		ctrl.request(TCContractManager.class, "delete", key("C002"));
	}

	/** A contract modified without its hire row loses that hire's payment schedule too. */
	@Test
	void removedHireTakesItsScheduleAlong() throws Exception {
		ctrl.request(TCContractManager.class, "entry", contract("C005"));
		TcContract read = ctrl.request(TCContractManager.class, "get", key("C005"));
		ctrl.request(TCContractManager.class, "entrySchedule", key("C005"), schedule(read, "C005"));
		// The hire list is cleared and saved with modify; a failing assertion still reaches the
		// finally, which deletes any leftover payments directly and then the contract.
		read.setHireDetails(null);
		try {
			ctrl.request(TCContractManager.class, "modify", read);
			// The rows are counted with direct SQL, independent of the model's own reading.
			assertEquals(0, DBUtil.selectOneInt(DBUtil.getConnection(), "SELECT COUNT(*) FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C005'"));
		} finally {
			DBUtil.getConnection().createStatement().execute("DELETE FROM TC_CTRT_SCHEDULE_DTL WHERE CNT_NO = 'C005'");
			DBUtil.endRequest(true);
			ctrl.request(TCContractManager.class, "delete", key("C005"));
		}
	}

	/** An estimated TC-in statement of vessel V1 for April: 30 days of hire at 10,000 USD (rate 150). */
	static SettlementSlip estimate(TCControl tcCtl) throws Exception {
		TC_HDR hdr = new TC_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setVOUCHER_DATE(DateUtil.toYMDDate("2024/04/30"));
		hdr.setBR_KBN(VesselFeeType.CHARTERAGE_IN.value);
		hdr.setSA_KBN(TCSlipType.ESTIMATED.value);
		hdr.setCOMPANY_CODE("ZTF");
		hdr.setCHARTERER_CODE("OWN1");
		hdr.setCHARTERER_NAME("OWNER");
		hdr.setVESSEL_CODE("V1");
		hdr.setDEP_CODE("D1");
		hdr.setCP_DATE(DateUtil.toYMDDate("2024/03/01"));
		hdr.setDEL_DATE(DateUtil.toYMDDate("2024/04/01"));
		hdr.setREMARK("APRIL HIRE");
		hdr.setCUR_CODE("USD");
		hdr.setDecimalPoint(2);
		// The exchange rate turns foreign amounts into the _J amounts: 300,000 × 150 = 45,000,000.
		BigDecimal rate = new BigDecimal("150");
		hdr.setCUR_RATE(rate);
		hdr.setPAY_DATE(DateUtil.toYMDDate("2024/05/15"));
		BigDecimal hire = new BigDecimal("300000");
		hdr.setHIRE_TTL_CR(hire);
		// Hire total, statement total and balance are all the single hire row's 300,000.
		hdr.setTTL_CR(hire);
		hdr.setBALANCE_CR(hire);
		hdr.setBALANCE_EX_RATE(rate);
		hdr.setBALANCE_CR_J(hire.multiply(rate));
		// Program TC0010 and user ADMIN, the same pair the keys that read with a lock carry.
		hdr.setPRG_ID("TC0010");
		hdr.setUSR_ID("ADMIN");
		TC_DTL_HIRE row = new TC_DTL_HIRE();
		row.setHIRE_FROM(DateUtil.toYMDDate("2024/04/01"));
		row.setHIRE_TO(DateUtil.toYMDDate("2024/04/30"));
		row.setHIRE_RATE(new BigDecimal("10000"));
		row.setHIRE_DAYS(new BigDecimal("30"));
		row.setHIRE_CR(hire);
		row.setHIRE_EX_RATE(rate);
		row.setHIRE_CR_J(hire.multiply(rate));
		row.setITEM_CODE("BR");
		row.setTAX_CODE("00");
		row.setVESSEL_CODE("V1");
		List<TC_DTL_HIRE> hires = new ArrayList<TC_DTL_HIRE>();
		hires.add(row);
		SettlementSlip slip = new SettlementSlip();
		slip.setHeader(hdr);
		slip.setHireList(hires);
		// Every detail list is set, empty where unused, so the tests that add hire or bunker rows
		// to the slip find lists rather than null.
		slip.setOffHireList(new ArrayList<TC_DTL_OFF_HIRE>());
		slip.setCmmnList(new ArrayList<TC_DTL_CMMN>());
		slip.setBrokerageList(new ArrayList<TC_DTL_BROKERAGE>());
		slip.setOthersList(new ArrayList<TC_DTL_OTHERS>());
		slip.setBunkerList(new ArrayList<TC_DTL_BUNKER>());
		// The control record read by the caller travels with the slip.
		slip.setTcControl(tcCtl);
		return slip;
	}

	@Test
	void estimateStatementIsSavedReadAndDeleted() throws Exception {
		// The company's TC control record; estimate() attaches it to the slip.
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entryEstimate", estimate(tcCtl));
		// entryEstimate answers a map from voucher number to report bytes; its first key is the
		// number just assigned.
		String no = saved.keySet().iterator().next();

		SettlementSlipCondition key = new SettlementSlipCondition();
		key.setCompanyCode("ZTF");
		key.setVoucherDate(DateUtil.toYMDDate("2024/04/30"));
		key.setVoucherNo(no);
		key.setProgramId("TC0010");
		key.setUserId("ADMIN");
		key.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		key.setTcSlipType(TCSlipType.ESTIMATED.value);
		// get takes a null first argument, the key and a lock flag; FALSE reads without locking.
		SettlementSlip read = ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.FALSE);
		assertEquals(1, read.getHireList().size());
		assertEquals(0, new BigDecimal("300000").compareTo(read.getHireList().get(0).getHIRE_CR()));

		// the settlement screen's estimate dialog lists the charterer's estimates, picking one reads it locked
		SettlementSlipCondition list = new SettlementSlipCondition();
		list.setCompanyCode("ZTF");
		list.setVoucherNo("");
		list.setChartererCode("OWN1");
		list.setVesselCode("");
		list.setRemark("");
		list.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		list.setTcSlipType(TCSlipType.ESTIMATED.value);
		List<TC_HDR> estimates = ctrl.request(SettlementSlipManager.class, "getHdrDataList", list);
		// anyMatch rather than a count, since other estimates of charterer OWN1 may already be in
		// the database.
		assertTrue(estimates.stream().anyMatch(h -> no.equals(h.getVOUCHER_NO())));
		// TRUE reads it locked for edit; unlock releases it before the delete.
		ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.TRUE);
		ctrl.request(SettlementSlipManager.class, "unlock", key);

		ctrl.request(SettlementSlipManager.class, "delete", read);
		// Reading a deleted statement throws a TException with message ID I00022 rather than
		// answering null.
		TException gone = assertThrows(TException.class, () -> ctrl.request(SettlementSlipManager.class, "get", null, key, Boolean.FALSE));
		assertEquals("I00022", gone.getMessageID());
	}

	/**
	 * TC0070's revise dialog: April's payment is invoiced by a statement linked to it (as TC0010
	 * enters it with the schedule taken); getMinDuedateDtl gives the invoiced row with the due
	 * date and count of the next open payment (May).
	 */
	@Test
	void reviseTakesTheNextOpenPaymentAfterTheInvoicedOne() throws Exception {
		ctrl.request(TCContractManager.class, "entry", contract("C003"));
		TcContract read = ctrl.request(TCContractManager.class, "get", key("C003"));
		ctrl.request(TCContractManager.class, "entrySchedule", key("C003"), schedule(read, "C003"));
		TcContractSearchCondition invoice = key("C003");
		invoice.setCurCode("");
		List<TC_CTRT_SCHEDULE_DTL> open = ctrl.request(TCContractManager.class, "getInvoiceScheduleList", invoice);
		SettlementSlip slip = estimate((TCControl) ctrl.request(TCControlManager.class, "get", "ZTF"));
		// Only the April payment is attached, so entering the estimate links that one payment to
		// it.
		slip.setScheduleList(open.subList(0, 1));
		ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);

		TC_CTRT_HIRE hire = ((TcContract) ctrl.request(TCContractManager.class, "get", key("C003"))).getHireDetails().get(0);
		// isSlipDone is set on the hire row once one of its payments is invoiced.
		assertTrue(hire.isSlipDone());
		TC_CTRT_SCHEDULE_DTL min = ctrl.request(TCContractManager.class, "getMinDuedateDtl", hire);
		assertEquals(1, min.getSCHEDULE_NO());
		assertEquals(2, min.getCOUNT_NO());
		assertEquals(DateUtil.toYMDDate("2024/05/15"), min.getDUE_DATE());
		// a contract with an invoiced payment is not deleted
		TException linked = assertThrows(TException.class, () -> ctrl.request(TCContractManager.class, "delete", key("C003")));
		assertEquals("I00628", linked.getMessageID());
		// the statement's delete leaves the link (SettlementSlipManagerImpl.delete, as written): cleared here
		ctrl.request(SettlementSlipManager.class, "delete", slip);
		// Clears DEN_NO on both payments so the contract delete is no longer refused with I00628.
		DBUtil.getConnection().createStatement().execute("UPDATE TC_CTRT_SCHEDULE_DTL SET DEN_NO = NULL WHERE CNT_NO = 'C003'");
		DBUtil.endRequest(true);
		ctrl.request(TCContractManager.class, "delete", key("C003"));
	}
}
