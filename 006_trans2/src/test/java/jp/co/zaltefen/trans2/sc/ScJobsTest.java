/*
 * Tests the ship cost module end to end by calling model methods through TController.request,
 * which is given a class, a method name and the arguments. setUp points the database at an
 * in-memory H2 database in Oracle mode, logs in as company ZTF, seeds vessel SV and department SD,
 * and registers item S11, which every order and payment line uses. The helpers order, key,
 * paymentSlip and slipType build the objects the tests send. Each test uses its own order numbers
 * and dates so that date-range searches see only its rows. Journal lines are checked with plain
 * SQL on DBUtil's connection, each such read or write followed by DBUtil.endRequest(true).
 */
package jp.co.zaltefen.trans2.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.accrualod.AccrualOdCondition;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesBook;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesGetterCondition;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesManager;
import jp.co.zaltefen.trans2.sc.model.accrualod.AccrualOdManager;
import jp.co.zaltefen.trans2.sc.model.accrualod.SC_ACCRUAL_OD;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScManager;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_DTL;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_HDR;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;
import jp.co.zaltefen.trans2.sc.model.order.OrderDaoImpl;
import jp.co.zaltefen.trans2.sc.model.order.OrderError;
import jp.co.zaltefen.trans2.sc.model.order.OrderManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;
import jp.co.zaltefen.trans2.sc.model.settle.SC_SETTLE_DTL;
import jp.co.zaltefen.trans2.sc.model.settle.SettleSc;
import jp.co.zaltefen.trans2.sc.model.settle.SettleScManager;
import jp.co.zaltefen.trans2.sc.model.settle.SettleShipCostCondition;
import java.sql.ResultSet;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_DTL;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_HDR;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;

/** SC0010 (ship cost orders), the SC postings, SC0060 (ship expenses list) and SC0100 (accruals of the owners' orders) through their models. */
class ScJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before the login and the first connection. DB_CLOSE_DELAY=-1 keeps the in-memory
		// database alive between connections, so seeded rows last for the whole class.
		System.setProperty("db.url", "jdbc:h2:mem:sc-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// Orders and slips refer to vessel SV and department SD by code, so both rows must exist
		// before any entry.
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'SV', 'SV', 'SV')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'SD', 'SD', 'SD')");
		st.close();
		DBUtil.endRequest(true);
		// the ship cost item of the orders and payments (SC0070)
		ShipItem item = new ShipItem();
		item.setCompanyCode("ZTF");
		item.setCode("S11");
		item.setName("S11");
		item.setNames("S11");
		item.setShipKmkCode("8100");
		item.setAgreementType(AgreementType.CREWWAGE);
		// S11 points at account 8100, the same account paymentSlip puts on its detail line.
		ctrl.request(ShipItemManager.class, "entry", item);
	}

	/** The item goes again (it is in use): the module's test classes share one database and list all items */
	@AfterAll
	static void tearDown() throws Exception {
		// The row is removed with SQL rather than through ShipItemManager.delete, because the
		// settlement test shows that delete refusing an item in use (I00583).
		DBUtil.getConnection().createStatement().executeUpdate("DELETE FROM OW_KMK_LINK_MST WHERE CFP_SUBJECT_CODE = 'S11'");
		DBUtil.endRequest(true);
	}

	/** An order as SC0010's edit dialog builds it */
	static ShipCostOrder order(String no, Date date, BigDecimal... amounts) {
		// Each amount becomes one detail row numbered from 1, with the amount as estimate, zero
		// actual, and delivery and due dates equal to the order date. For example, order("SO1", d,
		// 1000, 2000) gives rows 1 and 2 with estimates 1000 and 2000. The header is marked OD,
		// running cost, in JPY.
		ShipCostOrder order = new ShipCostOrder();
		order.setOwnercode("ZTF");
		order.setOrderno(no);
		SC_SHIP_COST_HDR h = order.getHeader();
		h.setOdtype(true);
		h.setOrderno(no);
		h.setOrderdate(date);
		h.setOwnercode("ZTF");
		h.setOwncodeBf("ZTF");
		h.setVesselcode("SV");
		h.setShipcosttypecode(ShipCostType.RUNNING.code);
		h.setDepCode("SD");
		h.setCurcode("JPY");
		List<SC_SHIP_COST_DTL> list = new ArrayList<SC_SHIP_COST_DTL>();
		for (int i = 0; i < amounts.length; i++) {
			SC_SHIP_COST_DTL d = new SC_SHIP_COST_DTL();
			d.setOwncode("ZTF");
			d.setOrderno(no);
			d.setSeqno(i + 1);
			d.setItemcode("S11");
			d.setEstamt(amounts[i]);
			d.setActamt(BigDecimal.ZERO);
			d.setDeldate(date);
			d.setDuedate(date);
			list.add(d);
		}
		order.setOrderdtllist(list);
		return order;
	}

	/**
	 * Key used by get and delete: owner and number, plus the same values as one-element lists,
	 * copied into ArrayLists since Arrays.asList is fixed-size.
	 */
	static ShipCostOrder key(String no) {
		ShipCostOrder c = new ShipCostOrder();
		c.setOwnercode("ZTF");
		c.setOrderno(no);
		c.setOwnerCompanyList(new ArrayList<String>(Arrays.asList("ZTF")));
		c.setOrderNoList(new ArrayList<String>(Arrays.asList(no)));
		return c;
	}

	@Test
	void ordersAreEnteredListedChangedAndDeleted() throws Exception {
		Date date = DateUtil.toYMDDate("2024/05/10");
		ShipCostOrder o = order("SO1", date, new BigDecimal("1000"), new BigDecimal("2000"));
		// getEntryCheck gives null for a new number and a result once SO1 is stored, so a second
		// entry of the same number is caught.
		assertNull(ctrl.request(OrderManager.class, "getEntryCheck", o));
		ctrl.request(OrderManager.class, "entry", o);
		assertNotNull(ctrl.request(OrderManager.class, "getEntryCheck", o));

		ShipCostOrder c = new ShipCostOrder();
		c.setOwnercode("ZTF");
		c.setVesselcode("SV");
		c.setOrderdatefrom(date);
		c.setOrderdateto(date);
		// One-day date range on vessel SV with the OD flag, so only SO1 matches.
		c.setOd(true);
		List<ShipCostOrder> list = ctrl.request(OrderManager.class, "getlist", c);
		assertEquals(1, list.size());
		ShipCostOrder read = ctrl.request(OrderManager.class, "get", key("SO1"));
		assertEquals(2, read.getOrderdtllist().size());

		// The changed order has a single row, and the read-back shows it replaces both stored
		// rows, not only the first.
		ShipCostOrder changed = order("SO1", date, new BigDecimal("1500"));
		ctrl.request(OrderManager.class, "modify", changed);
		read = ctrl.request(OrderManager.class, "get", key("SO1"));
		assertEquals(1, read.getOrderdtllist().size());
		// compareTo, not equals, because BigDecimal.equals also compares scale: 1500 and 1500.00
		// differ by equals but compare as 0.
		assertEquals(0, new BigDecimal("1500").compareTo(read.getOrderdtllist().get(0).getEstamt()));

		ctrl.request(OrderManager.class, "delete", key("SO1"));
		assertTrue(((List<ShipCostOrder>) ctrl.request(OrderManager.class, "getlist", c)).isEmpty());
		// a second delete finds nothing
		TException e = assertThrows(TException.class, () -> ctrl.request(OrderManager.class, "delete", key("SO1")));
		// I00193 is the message the second delete carries when the order is already gone.
		assertEquals("I00193", e.getMessageID());
	}

	/** get_mod reads an order's detail rows */
	@Test
	void detailRowsOfAnOrderAreRead() throws Exception {
		ctrl.request(OrderManager.class, "entry", order("SO9", DateUtil.toYMDDate("2025/01/20"), new BigDecimal("10"), new BigDecimal("20")));
		// The DAO method is called directly through the controller and gives one ShipCostOrder per
		// detail row: two amounts, two rows.
		List<ShipCostOrder> rows = ctrl.request(OrderDaoImpl.class, "get_mod", key("SO9"));
		assertEquals(2, rows.size());
		assertEquals("SO9", rows.get(0).getOrderno());
		ctrl.request(OrderManager.class, "delete", key("SO9"));
	}

	/** The order import's errors: the duplicate error and the length-over error each come back by their own code */
	@Test
	void everyImportErrorIsFoundByItsCode() {
		// Each constant's value must map back to that same constant through getError, so two
		// constants sharing a value would fail here.
		for (OrderError e : OrderError.values()) {
			assertEquals(e, OrderError.getError(e.value));
		}
	}

	/**
	 * Takes the first match for company ZTF. An unknown code gives an empty list, and get(0) then
	 * throws, so SC2, SC3, SC6 and SC7 must be in the initial data.
	 */
	static SlipType slipType(String code) throws Exception {
		SlipTypeSearchCondition c = new SlipTypeSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCode(new String[] { code });
		return ((List<SlipType>) ctrl.request(SlipTypeManager.class, "get", c)).get(0);
	}

	/** A payment slip (SC2) as SC0020 builds it: one advance line against the SC control's payable */
	static PaymentSlip paymentSlip(Date date, BigDecimal amount, ODType od, String manager) throws Exception {
		// The SC control supplies the AP item and its account, used both on the slip header and on
		// the journal header.
		SCControl sc = ctrl.request(SCControlManager.class, "getIncludeItemInfo", "ZTF");
		SlipType type = slipType("SC2");
		PaymentSlip ps = new PaymentSlip();
		ps.setCompany(TLoginInfo.getCompany());
		ps.setSlipType(type);
		ps.setScControl(sc);
		SC_SIHA_HDR h = new SC_SIHA_HDR();
		h.setSlipType(type);
		h.setApItem(sc.getApItem());
		h.setKmkCodeAp(sc.getApKmkCode());
		h.setSlipDate(date);
		h.setLoginCompanyCode("ZTF");
		h.setOwnCode("ZTF");
		h.setVesselCode("SV");
		h.setDepCode("SD");
		h.setOdKbn(od);
		h.setCustomerCode(manager);
		h.setDueDate(date);
		h.setCurCode("JPY");
		// The rate is 1 because the slip is in JPY, so the local and input amounts (kin, inKin)
		// are the same value.
		h.setExRate(BigDecimal.ONE);
		h.setKin(amount);
		h.setInKin(amount);
		ps.setScHdr(h);
		SWK_HDR sw = new SWK_HDR();
		sw.setKAI_CODE("ZTF");
		sw.setSWK_DEN_DATE(date);
		sw.setSWK_DEN_SYU("SC2");
		sw.setSlipType(type);
		// The journal header starts in the entry state.
		sw.setSWK_UPD_KBN(SlipState.ENTRY.value);
		sw.setSWK_IRAI_DEP_CODE("SD");
		sw.setSWK_UKE_DEP_CODE("SD");
		sw.setSWK_SYS_KBN(type.getSystemDiv());
		sw.setSWK_DEP_CODE("SD");
		sw.setSWK_KMK_CODE(sc.getApKmkCode());
		sw.setSWK_CUR_CODE("JPY");
		sw.setSWK_CUR_RATE(BigDecimal.ONE);
		sw.setSWK_SIHA_DATE(date);
		sw.setSWK_SIHA_KIN(amount);
		sw.setSWK_IN_SIHA_KIN(amount);
		ps.setSwkHdr(sw);
		SC_SIHA_DTL d = new SC_SIHA_DTL();
		d.setKaiCode("ZTF");
		d.setOwnCode("ZTF");
		d.setVesselCode("SV");
		d.setDepCode("SD");
		d.setSlipDate(date);
		d.setSwkGyoNo(1);
		d.setSihaKbn(PaymentDetailType.ADVANCED.code);
		d.setSeqNoSc(-1);
		d.setItmCode("S11");
		d.setKmkCode("8100");
		d.setAmtLcl(amount);
		d.setExRate(BigDecimal.ONE);
		d.setAmtBase(amount);
		List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
		list.add(d);
		ps.setScPayList(list);
		return ps;
	}


	@Test
	void paymentSlipIsSavedWithItsPayable() throws Exception {
		Date date = DateUtil.toYMDDate("2024/05/20");
		BigDecimal amount = new BigDecimal("3000");
		SlipType type = slipType("SC2");
		// OD slips have no manager, so the customer code is null.
		PaymentSlip ps = paymentSlip(date, amount, ODType.OD, null);
		// With true, entry returns the printed slip. The test checks only the first four bytes for
		// the "%PDF" signature.
		byte[] pdf = ctrl.request(PaymentScManager.class, "entry", ps, true);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		PaymentScSearchCondition c = new PaymentScSearchCondition();
		c.setKaiCode("ZTF");
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date);
		List<SC_SIHA_HDR> found = ctrl.request(PaymentScManager.class, "getScSlipList", c);
		assertEquals(1, found.size());
		// The slip number is assigned by entry and read back from the one-day list.
		String no = found.get(0).getSlipNo();

		c = new PaymentScSearchCondition();
		c.setKaiCode("ZTF");
		c.setSlipNo(no);
		PaymentSlip read = ctrl.request(PaymentScManager.class, "getScSlipDtl", c);
		assertEquals(1, read.getScPayList().size());
		assertEquals(0, amount.compareTo(read.getScHdr().getKin()));

		// the journal: the cost on the debit, the payable (SC control's AP account) on the credit
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + no + "' ORDER BY SWK_GYO_NO");
		rs.next();
		assertEquals(Dc.DEBIT.value, rs.getInt(1));
		assertEquals(3000, rs.getInt(2));
		rs.next();
		assertEquals(Dc.CREDIT.value, rs.getInt(1));
		DBUtil.endRequest(true);

		// Besides the slip number left in c, delete is given the slip type and owner code.
		c.setSlipType(type);
		c.setOwnCode("ZTF");
		ctrl.request(PaymentScManager.class, "delete", c);
		c = new PaymentScSearchCondition();
		c.setKaiCode("ZTF");
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date);
		assertTrue(((List<SC_SIHA_HDR>) ctrl.request(PaymentScManager.class, "getScSlipList", c)).isEmpty());
	}

	@Test
	void managementAdvancesAreSettledAgainstTheOrders() throws Exception {
		Date date = DateUtil.toYMDDate("2024/06/10");
		ShipCostOrder o = order("SO2", date, new BigDecimal("1000"));
		// Turns the order into a management (MD) order for manager SM with an actual of 1000, so
		// it can be matched to the MD advance below.
		o.getHeader().setOdtype(false);
		o.getHeader().setMdtype(true);
		o.getHeader().setCustomercode("SM");
		o.getOrderdtllist().get(0).setActamt(new BigDecimal("1000"));
		ctrl.request(OrderManager.class, "entry", o);
		// The advance of 1200 is 200 more than the order. With false, entry's return value is not
		// used.
		ctrl.request(PaymentScManager.class, "entry", paymentSlip(date, new BigDecimal("1200"), ODType.MD, "SM"), false);
		// the advance's journal is posted (updated)
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE DEN_SYU_CODE = 'SC2' AND SWK_DEN_DATE = DATE '2024-06-10'");
		DBUtil.endRequest(true);

		SettleShipCostCondition c = new SettleShipCostCondition();
		c.setTargetYM(date);
		c.setOwnerCode("ZTF");
		// The range 2023/07/01 to 2024/06/30 covers both the order and the payment dated
		// 2024/06/10.
		c.setStrDate(DateUtil.toYMDDate("2023/07/01"));
		c.setEndDate(DateUtil.toYMDDate("2024/06/30"));
		List<SC_SETTLE_DTL> found = ctrl.request(SettleScManager.class, "search", c);
		assertEquals(1, found.size());
		// The payment side shows the full 1200, and the null slip number marks the group as not
		// yet settled.
		assertEquals(0, new BigDecimal("1200").compareTo(found.get(0).getActAmtPayment()));
		assertNull(found.get(0).getSlipNo());
		// the screen's row gives the difference (paid less ordered)
		for (SC_SETTLE_DTL d : found) {
			// The test fills in the difference: 1200 − 1000 = 200, the amount the settlement
			// journal carries.
			d.setDiffInp(d.getActAmtPayment().subtract(d.getActAmtOrder()));
			d.setDiffBase(d.getDiffInp());
		}
		SettleSc stl = new SettleSc();
		stl.setCondition(c);
		stl.setSlipDate(DateUtil.toYMDDate("2024/06/30"));
		stl.setSlipType(slipType("SC3"));
		stl.setScCtrl((SCControl) ctrl.request(SCControlManager.class, "getIncludeItemInfo", "ZTF"));
		stl.setDtlList(found);
		byte[] pdf = ctrl.request(SettleScManager.class, "entry", stl);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		// the 200 paid over the order goes back from the item's account (credit) to the non-received account
		found = ctrl.request(SettleScManager.class, "search", c);
		String no = found.get(0).getSlipNo();
		assertNotNull(no);
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + no + "' ORDER BY SWK_GYO_NO");
		rs.next();
		assertEquals(Dc.CREDIT.value, rs.getInt(1));
		assertEquals(200, rs.getInt(2));
		rs.next();
		assertEquals(Dc.DEBIT.value, rs.getInt(1));
		DBUtil.endRequest(true);

		// deleting the settlement (the settled row chosen) leaves the group unsettled again
		stl.setDtlList(found);
		ctrl.request(SettleScManager.class, "delete", stl);
		found = ctrl.request(SettleScManager.class, "search", c);
		assertNull(found.get(0).getSlipNo());

		// an item that orders and payments use cannot be deleted (SC0070)
		ShipItemSearchCondition ic = new ShipItemSearchCondition();
		ic.setCompanyCode("ZTF");
		ic.setCode("S11");
		// SO2 and its payment are not deleted by this test, so S11 is still in use when its
		// deletion is tried.
		TException e = assertThrows(TException.class, () -> ctrl.request(ShipItemManager.class, "delete", ic));
		assertEquals("I00583", e.getMessageID());
	}

	@Test
	void ownersOrdersNotYetPaidAreAccruedAndTheAccrualCancelled() throws Exception {
		// the estimated ship cost account of the accrual (auto journal item 31) is in the initial data
		Date date = DateUtil.toYMDDate("2024/07/05");
		// Stays an OD order with estimate 700 and actual 0.
		ShipCostOrder o = order("SO3", date, new BigDecimal("700"));
		o.getHeader().setCustomercode("SM");
		ctrl.request(OrderManager.class, "entry", o);

		AccrualOdCondition c = new AccrualOdCondition();
		// The month is given by its last day. notCreated limits the search to orders not yet
		// accrued.
		c.setTargetYM(DateUtil.toYMDDate("2024/07/31"));
		c.setNotCreated(true);
		List<SC_ACCRUAL_OD> found = ctrl.request(AccrualOdManager.class, "search", c);
		assertEquals(1, found.size());
		assertEquals(0, new BigDecimal("700").compareTo(found.get(0).getAcrAmt()));

		SC_ACCRUAL_OD acr = new SC_ACCRUAL_OD();
		// SC6 goes to setSlipTypeN and SC7 to setSlipTypeR, the slip types used for the accrual
		// and its reversal.
		acr.setSlipTypeN(slipType("SC6"));
		acr.setSlipTypeR(slipType("SC7"));
		acr.setDescName("ACR");
		acr.setAccrualList(found);
		byte[] pdf = ctrl.request(AccrualOdManager.class, "prev", acr);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		acr.setAccrualList(found);
		pdf = ctrl.request(AccrualOdManager.class, "entry", acr);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		// Once entered, SO3 no longer shows among the not-created rows.
		assertTrue(((List<?>) ctrl.request(AccrualOdManager.class, "search", c)).isEmpty());

		// the accrual slip (July) and its reversal (August 1st) are entered
		c.setNotCreated(false);
		c.setCreated(true);
		found = ctrl.request(AccrualOdManager.class, "search", c);
		assertEquals(1, found.size());
		assertNotNull(found.get(0).getSlpNo());
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DEN_DATE FROM GL_SWK_HDR WHERE SWK_DEN_NO IN ('"
			+ found.get(0).getSlpNo() + "', '" + found.get(0).getSlpNoR() + "') ORDER BY SWK_DEN_DATE");
		rs.next();
		// The java.sql.Date is turned into a string and back, so it compares equal to a plain day
		// value from toYMDDate.
		assertEquals(DateUtil.toYMDDate("2024/07/31"), DateUtil.toYMDDate(DateUtil.toYMDString(rs.getDate(1))));
		rs.next();
		assertEquals(DateUtil.toYMDDate("2024/08/01"), DateUtil.toYMDDate(DateUtil.toYMDString(rs.getDate(1))));
		DBUtil.endRequest(true);

		acr.setAccrualList(found);
		// For the entered rows, check answers Boolean.FALSE before the delete is made.
		assertEquals(Boolean.FALSE, ctrl.request(AccrualOdManager.class, "check", acr));
		ctrl.request(AccrualOdManager.class, "delete", acr);
		c.setCreated(false);
		c.setNotCreated(true);
		// After the delete, SO3 is back among the not-created rows, so the next search would
		// accrue it again.
		assertEquals(1, ((List<?>) ctrl.request(AccrualOdManager.class, "search", c)).size());
		ctrl.request(OrderManager.class, "delete", key("SO3"));
	}

	/** Accruing a USD and a EUR order together credits each currency on its own line at its own rate */
	@Test
	void accrualOfTwoForeignCurrenciesCreditsEachCurrency() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		// Only EUR is inserted into CUR_MST, so USD must already be in the initial data. Both rate
		// tables get USD 150 and EUR 160 from 2024-01-01.
		st.execute("INSERT INTO CUR_MST (KAI_CODE, CUR_CODE, CUR_NAME, CUR_NAME_S, CUR_NAME_K, DEC_KETA, RATE_POW, STR_DATE, END_DATE) VALUES ('ZTF', 'EUR', 'EUR', 'EUR', 'EUR', 2, 0, DATE '1900-01-01', DATE '9999-12-31')");
		for (String t : new String[] { "RATE_KSN_MST", "FNC_RATE_MST" }) {
			st.execute("INSERT INTO " + t + " (KAI_CODE, CUR_CODE, CUR_RATE, STR_DATE) VALUES ('ZTF', 'USD', 150, DATE '2024-01-01')");
			st.execute("INSERT INTO " + t + " (KAI_CODE, CUR_CODE, CUR_RATE, STR_DATE) VALUES ('ZTF', 'EUR', 160, DATE '2024-01-01')");
		}
		DBUtil.endRequest(true);
		Date date = DateUtil.toYMDDate("2024/09/05");
		ShipCostOrder usd = order("SO7", date, new BigDecimal("100"));
		usd.getHeader().setCurcode("USD");
		ctrl.request(OrderManager.class, "entry", usd);
		ShipCostOrder eur = order("SO8", date, new BigDecimal("200"));
		eur.getHeader().setCurcode("EUR");
		ctrl.request(OrderManager.class, "entry", eur);

		AccrualOdCondition c = new AccrualOdCondition();
		c.setTargetYM(DateUtil.toYMDDate("2024/09/30"));
		c.setNotCreated(true);
		SC_ACCRUAL_OD acr = new SC_ACCRUAL_OD();
		acr.setSlipTypeN(slipType("SC6"));
		acr.setSlipTypeR(slipType("SC7"));
		acr.setDescName("ACR");
		acr.setAccrualList(ctrl.request(AccrualOdManager.class, "search", c));
		assertEquals(2, acr.getAccrualList().size());
		ctrl.request(AccrualOdManager.class, "entry", acr);

		// Reads the unadjusted credit lines of the latest slip holding SO7. Both orders were
		// accrued in one entry, so one slip is expected to carry both credits.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN FROM SWK_DTL"
			+ " WHERE SWK_DEN_NO = (SELECT MAX(SLIP_NO) FROM SC_ACCRUAL_OD WHERE ORDER_NO = 'SO7') AND SWK_ADJ_KBN = 0 AND SWK_DC_KBN = " + Dc.CREDIT.value + " ORDER BY SWK_GYO_NO");
		List<String> credits = new ArrayList<String>();
		while (rs.next()) {
			// stripTrailingZeros and toPlainString make a stored 150.0000 read as "150". USD 100 ×
			// 150 = 15000 and EUR 200 × 160 = 32000.
			credits.add(rs.getString(1) + " " + rs.getBigDecimal(2).stripTrailingZeros().toPlainString() + " "
				+ rs.getBigDecimal(3).stripTrailingZeros().toPlainString() + " " + rs.getBigDecimal(4).stripTrailingZeros().toPlainString());
		}
		DBUtil.endRequest(true);
		assertEquals(Arrays.asList("USD 150 100 15000", "EUR 160 200 32000"), credits);
	}

	@Test
	void shipExpensesListShowsTheOrdersOfThePeriod() throws Exception {
		Date date = DateUtil.toYMDDate("2024/08/05");
		// Two rows, 400 and 600. No other order is dated in August, so the book should show
		// exactly these two.
		ctrl.request(OrderManager.class, "entry", order("SO4", date, new BigDecimal("400"), new BigDecimal("600")));
		ShipExpensesGetterCondition c = new ShipExpensesGetterCondition();
		c.setOrderDateFrom(DateUtil.toYMDDate("2024/08/01"));
		c.setOrderDateTo(DateUtil.toYMDDate("2024/08/31"));
		// The due-date range equals the order range, since order() sets the due date to the order
		// date.
		c.setDueDateFrom(c.getOrderDateFrom());
		c.setDueDateTo(c.getOrderDateTo());
		c.setWithOwner(true);
		c.setWithManager(true);
		c.setShipCostType(ShipCostType.RUNNING);
		ShipExpensesBook book = ctrl.request(ShipExpensesManager.class, "get", c);
		int lines = 0;
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail d : sheet.getDetail()) {
				// Blank details are padding, not orders, so only the non-blank ones are counted.
				lines += d.isBlank() ? 0 : 1;
			}
		}
		assertEquals(2, lines);
		byte[] pdf = ctrl.request(ShipExpensesManager.class, "getReport", c);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		byte[] xls = ctrl.request(ShipExpensesManager.class, "getExcel", c);
		// HSSFWorkbook reads the .xls bytes. A last row index above 0 means at least two rows on
		// the first sheet.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		ctrl.request(OrderManager.class, "delete", key("SO4"));
		// With SO4 gone the period has no orders, and getReport then returns null instead of a
		// PDF.
		assertNull(ctrl.request(ShipExpensesManager.class, "getReport", c));
	}
}
