/*
 * Runs one receivable of customer CU5 through cash-in processing: it takes in a bank transfer
 * file, erases the receivable with it (AR0100), makes and adjusts the cash-in slip (AR0120), and
 * prints the erasing result (AR0110) and slip lists (AR0130). setUp seeds the customer,
 * department, bank account A5 and automatic accounts into an in-memory H2 database, and enters
 * bill type 05 through BillTypeManager; tearDown deletes that bill type again. The receivable
 * slips are built by receivable() on top of ArSlipJobsTest's helpers, and takeIn() writes and
 * loads a fixed-width transfer file. The second test erases only one line of a two-line
 * receivable, with a deposit line built by hand.
 */
package jp.co.zaltefen.trans2.ar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalance;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.CommonDepositDataConverter;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositData;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasedData;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositData;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipList;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipListManager;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipListSeachCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * AR0100 (erasing receivables with cash-in data), AR0120 (cash-in slips) and their lists AR0110 and AR0130, on a
 * receivable of CU5 paid by transfer.
 */
class ArCashInJobsTest {

	/**
	 * Shared by both tests, so a program code set in one test stays in place for any test that
	 * runs after it.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so these rows
		// outlive this statement.
		System.setProperty("db.url", "jdbc:h2:mem:ar-cashin;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CU5', 'CUSTOMER5', 'CUSTOMER5', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'AD5', 'DEPT', 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// Puts AD5 at level 0 of organization '00'.
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'AD5', 0, 'AD5')");
		// the company's account 55555 at bank 0005, branch 005, into which CU5 pays
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
			+ " CUR_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'A5', 'MAIN5', '0005', '005', 1, '55555', 'JPY', '8100',"
			+ " DATE '1900-01-01', DATE '9999-12-31')");
		// the automatic accounts of cash-in slips: debt collection, exchange loss and gain
		ArSlipJobsTest.receivableItem(st);
		// Points the automatic account rows with KMK_CNT 4, 5 and 7 at item 8100, the bank
		// account's item, in department AD5.
		st.execute("UPDATE SWK_KMK_MST SET KMK_CODE = '8100', DEP_CODE = 'AD5' WHERE KAI_CODE = 'ZTF' AND KMK_CNT IN (4, 5, 7)");
		st.close();
		DBUtil.endRequest(true);
		// The controller passes this code with each request until the AR0120 step changes it.
		ctrl.setProgramCode("AR0100");
		// Entered through the manager rather than by SQL; both tests fetch it by code 05 and hand
		// it to the slip builder.
		BillType bill = new BillType();
		bill.setCompanyCode("ZTF");
		bill.setCode("05");
		bill.setName("BILL");
		bill.setNamek("BILL");
		bill.setFormat("BillExcel.xls");
		bill.setDetailCount(10);
		bill.setDateFrom(DateUtil.toYMDDate("1900/01/01"));
		bill.setDateTo(DateUtil.toYMDDate("9999/12/31"));
		ctrl.request(BillTypeManager.class, "entryMaster", bill);
	}

	/** The bill type leaves with the class: MR0020's test lists every bill type of the company. */
	@AfterAll
	static void tearDown() throws Exception {
		// Deletes by the bill type's code 05 in AR_SEI_MST.
		DBUtil.getConnection().createStatement().execute("DELETE FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '05'");
		DBUtil.endRequest(true);
	}

	/**
	 * Pads on the right with spaces up to n characters; a longer string comes back whole, not cut.
	 */
	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n) {
			b.append(' ');
		}
		return b.toString();
	}

	/** Takes in a transfer of 12,000 on 2024/08/20 into account 55555 (the bank's file, 200 characters a record). */
	static void takeIn() throws Exception {
		// Header, one detail, trailer and end records, each padded to 200 characters. The header
		// names bank 0005, branch 005 and the zero-filled account 0055555 of A5, the detail
		// carries 0000012000, and the trailer gives a count of 000001 and a total of 000000012000.
		ReceivePolicy policy = ctrl.request(ReceivePolicyManager.class, "get", "ZTF");
		String header = pad("101" + "0" + "060820" + "060820" + "060820" + "0005" + pad("BANK", 15) + "005" + pad("BRANCH", 15)
			+ "1" + "0055555" + pad("ZTF", 40), 200);
		String detail = pad("2" + "000001" + "060820" + "060820" + "0000012000" + "0000000000" + pad("C5", 10) + pad("CUSTOMER5", 48)
			+ pad("BANK", 15) + pad("BRANCH", 15) + "0" + pad("", 20), 200);
		String trailer = pad("8" + "000001" + "000000012000" + "000000" + "000000000000", 200);
		File f = File.createTempFile("cashin5", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(header, detail, trailer, pad("9", 200)));
		CommonDepositDataConverter converter = new CommonDepositDataConverter();
		converter.setUser(TLoginInfo.getUser());
		converter.setReceivePolicy(policy);
		// The receive policy stored for ZTF drives the conversion, and takeInCashData then stores
		// the parsed lines as cash-in data.
		OtherSystemDepositData data = converter.toOtherSystemDepositData("ZTF", new TFile(f));
		ctrl.request(DepositServiceManager.class, "takeInCashData", data);
	}

	/** A receivable of 12,000 from CU5 of 2024/08/01 (slip type 031). */
	static Slip receivable(BillType bill) throws Exception {
		// Sets customer CU5, department AD5 and 12,000 as both key and input amount, on the header
		// and on every detail alike.
		Slip slip = ArSlipJobsTest.slip(DateUtil.toYMDDate("2024/08/01"), bill);
		slip.getHeader().setSWK_TRI_CODE("CU5");
		slip.getHeader().setSWK_DEP_CODE("AD5");
		slip.getHeader().setSWK_KIN(new BigDecimal("12000"));
		slip.getHeader().setSWK_IN_KIN(new BigDecimal("12000"));
		for (SWK_DTL d : slip.getDetails()) {
			d.setSWK_TRI_CODE("CU5");
			d.setSWK_DEP_CODE("AD5");
			d.setSWK_KIN(new BigDecimal("12000"));
			d.setSWK_IN_KIN(new BigDecimal("12000"));
		}
		return slip;
	}

	/**
	 * Each step works on what the step before it stored, so the order of the sections below cannot
	 * change: post the receivable, take in the cash, erase, make the slip, then list.
	 */
	@Test
	void cashInErasesTheReceivableAndGetsItsSlip() throws Exception {
		jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition bc = new jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition();
		bc.setCompanyCode("ZTF");
		bc.setCode("05");
		// The bill type entered in setUp.
		BillType bill = ((List<BillType>) ctrl.request(BillTypeManager.class, "get", bc)).get(0);
		Slip ar = ctrl.request(InputARSlipManager.class, "entry", receivable(bill));
		ArSlipJobsTest.post(ar);
		takeIn();

		// AR0100: the unerased cash-in line and the open receivable, erased by hand
		DepositDataSearchCondition dc = new DepositDataSearchCondition();
		// Cash-in lines of A5 in JPY that are not excluded, not erased and without a slip; only
		// the line from takeIn() matches.
		dc.setCompany(TLoginInfo.getCompany());
		dc.setExcludedData(false);
		dc.setMakedSlip(false);
		dc.setErased(false);
		dc.setBankAccountCode("A5");
		dc.setCurrencyCode("JPY");
		List<DepositDataDetail> cash = ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc);
		assertEquals(1, cash.size());
		DepositDataDetail depo = cash.get(0);

		AccountReceivableBalanceGetterCondition bal = new AccountReceivableBalanceGetterCondition();
		bal.setCompanyCode("ZTF");
		bal.setUnMatched(true);
		bal.setMatched(false);
		bal.setCashInDateTo(DateUtil.toYMDDate("2024/08/31"));
		bal.setCurrencyCode("JPY");
		List<AccountReceivableBalance> open = new ArrayList<AccountReceivableBalance>();
		// The other test also posts receivables of CU5, so the rows are filtered to this slip's
		// number before exactly one is expected.
		for (AccountReceivableBalance b : (List<AccountReceivableBalance>) ctrl.request(AccountReceivableBalanceManager.class,
			"getAccountReceivableBalance", bal)) {
			if (ar.getSlipNo().equals(b.getArSlipNo())) {
				open.add(b);
			}
		}
		assertEquals(1, open.size());
		AccountReceivableBalance b = open.get(0);
		ErasedData erase = new ErasedData();
		erase.setCompanyCode("ZTF");
		erase.setDepartmentCode(b.getDepartmentCode());
		erase.setCustomerCode(b.getCustomerCode());
		erase.setItemCode(b.getItemCode());
		erase.setSlipNo(b.getArSlipNo());
		erase.setSlipRowNo(b.getArSlipRowNo());
		erase.setSlipDate(b.getArSlipDate());
		erase.setPaymentDate(depo.getCashDate());
		// Erases the whole open balance, in key and input amounts alike, dated on the cash-in date
		// of the deposit line.
		erase.setErasedAmount(b.getBalanceAmount());
		erase.setErasedInputAmount(b.getBalanceAmount());
		erase.setCurrencyCode(b.getCurrencyCode());
		erase.setDataKind("32");
		// The line is flagged erased and carries its erasure; matchCashInData stores both.
		depo.setErased(true);
		depo.addErasedList(erase);
		ctrl.request(DepositServiceManager.class, "matchCashInData", Arrays.asList(depo));
		// The same search for erased lines must now find the line.
		dc.setErased(true);
		assertEquals(1, ((List<?>) ctrl.request(DepositServiceManager.class, "getDepositDetailData", dc)).size());

		// AR0120: the erased cash-in gets its slip
		ctrl.setProgramCode("AR0120");
		DepositDataSearchCondition sc = new DepositDataSearchCondition();
		sc.setCompany(TLoginInfo.getCompany());
		sc.setMakedSlip(false);
		sc.setExcludedData(false);
		// Asks for erased cash-in data that still has no slip, which is the line matched above.
		sc.setGetErased(true);
		sc.setBankAccountCode("A5");
		List<DepositData> toSlip = ctrl.request(DepositServiceManager.class, "getDepositData", sc);
		assertEquals(1, toSlip.size());
		// its difference adjustment: the actual amounts as received
		for (DepositDataDetail d : toSlip.get(0).getDetails()) {
			// Setting the actual amounts equal to the 12,000 received leaves no difference to
			// adjust.
			d.setActualAmount(new BigDecimal("12000"));
			d.setActualForeignAmount(new BigDecimal("12000"));
		}
		ctrl.request(DepositServiceManager.class, "adjustDepositData", toSlip.get(0));
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT NYU_ACT_KIN, PRG_ID FROM AR_NYU_DAT WHERE KAI_CODE = 'ZTF' AND NYU_CBK_CODE = 'A5'");
		// The adjusted row of account A5 holds the actual amount 12,000 and was written under
		// AR0120.
		assertTrue(rs.next());
		assertEquals(0, new BigDecimal("12000").compareTo(rs.getBigDecimal(1)));
		assertEquals("AR0120", rs.getString(2));
		// Ends the request opened by the direct query before the next manager call.
		DBUtil.endRequest(true);
		byte[] pdf = ctrl.request(DepositServiceManager.class, "getReport", TLoginInfo.getCompany(), TLoginInfo.getUser(), toSlip);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// Once its slip is made the data no longer matches makedSlip false, so the same search
		// comes back empty.
		assertTrue(((List<?>) ctrl.request(DepositServiceManager.class, "getDepositData", sc)).isEmpty());

		// AR0110: the erasing result list (slips issued and not)
		ErasingResultSearchCondition ec = new ErasingResultSearchCondition();
		// Both flags set, so the result includes lines whether or not a slip was issued.
		ec.setCompany(TLoginInfo.getCompany());
		ec.setBankAccountCode("A5");
		ec.setNotSlipIssued(true);
		ec.setSlipIssued(true);
		pdf = ctrl.request(DepositServiceManager.class, "getErasingResultReport", ec);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(DepositServiceManager.class, "getErasingResultExcel", ec))).close();

		// AR0130: the cash-in slip of 2024/08/20 is listed and printed
		ReceivingSlipListSeachCondition rc = new ReceivingSlipListSeachCondition();
		// The deposit date 2024/08/20 of the transfer; one list entry with one slip number is
		// expected.
		rc.setCompany(TLoginInfo.getCompany());
		rc.setDepositDateFrom(DateUtil.toYMDDate("2024/08/20"));
		rc.setDepositDateTo(DateUtil.toYMDDate("2024/08/20"));
		List<ReceivingSlipList> slips = ctrl.request(ReceivingSlipListManager.class, "get", rc);
		assertEquals(1, slips.size());
		assertEquals(1, slips.get(0).getSlipNoList().size());
		JournalizingCheckListCondition jc = new JournalizingCheckListCondition();
		// The slip numbers of that entry select what the check list prints.
		jc.setSlipNoList(slips.get(0).getSlipNoList());
		jc.setCompany(TLoginInfo.getCompany());
		jc.setCurrencyType(CurrencyType.KEY);
		pdf = ctrl.request(ReceivingSlipListManager.class, "getReport", jc);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
	}

	/** AR0100: erasing one line of a receivable of two lines links that line alone to the cash-in line. */
	@Test
	void erasingOneLineOfASlipLinksThatLineAlone() throws Exception {
		// Copies the first two details and adds the copies, so the slip has four details; the
		// header amount is doubled to 24,000.
		jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition bc = new jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition();
		bc.setCompanyCode("ZTF");
		bc.setCode("05");
		Slip slip = receivable(((List<BillType>) ctrl.request(BillTypeManager.class, "get", bc)).get(0));
		slip.addDetail(slip.getDetails().get(0).clone());
		slip.addDetail(slip.getDetails().get(1).clone());
		slip.getHeader().setSWK_KIN(new BigDecimal("24000"));
		slip.getHeader().setSWK_IN_KIN(new BigDecimal("24000"));
		Slip ar = ctrl.request(InputARSlipManager.class, "entry", slip);
		ArSlipJobsTest.post(ar);
		String zan = "FROM AR_ZAN WHERE KAI_CODE = 'ZTF' AND ZAN_SEI_DEN_NO = '" + ar.getSlipNo() + "'";
		// The test expects two AR_ZAN rows for the slip and erases the one with the lowest line
		// number.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT MIN(ZAN_SEI_GYO_NO), COUNT(*) " + zan);
		rs.next();
		assertEquals(2, rs.getInt(2));

		// Erases 12,000 on that line only, dated and paid on the slip date.
		ErasedData erase = new ErasedData();
		erase.setCompanyCode("ZTF");
		erase.setDepartmentCode("AD5");
		erase.setCustomerCode("CU5");
		erase.setItemCode("1310");
		erase.setSlipNo(ar.getSlipNo());
		erase.setSlipRowNo(rs.getInt(1));
		erase.setSlipDate(ar.getSlipDate());
		erase.setPaymentDate(ar.getSlipDate());
		erase.setErasedAmount(new BigDecimal("12000"));
		erase.setErasedInputAmount(new BigDecimal("12000"));
		erase.setCurrencyCode("JPY");
		erase.setDataKind("32");
		// Built by hand rather than taken in from a file: accept number LINE1, row 1, carrying the
		// one erasure.
		DepositDataDetail depo = new DepositDataDetail();
		depo.setCompanyCode("ZTF");
		depo.setAcceptNo("LINE1");
		depo.setRowNo(1);
		depo.addErasedList(erase);
		ctrl.request(DepositServiceManager.class, "matchCashInData", Arrays.asList(depo));
		// Only the erased line carries LINE1 in ZAN_NYU_UTK_NO, so the count is 1, not 2.
		rs = DBUtil.getConnection().createStatement().executeQuery("SELECT COUNT(*) " + zan + " AND ZAN_NYU_UTK_NO = 'LINE1'");
		rs.next();
		assertEquals(1, rs.getInt(1));
		// Ends the request opened by the direct queries.
		DBUtil.endRequest(true);
	}
}
