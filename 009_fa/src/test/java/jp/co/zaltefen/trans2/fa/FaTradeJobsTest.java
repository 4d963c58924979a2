/*
 * Runs the trade jobs that follow acquisition through the client's request calls and checks both
 * the stored asset and the journal lines in SWK_DTL. These jobs are slips, depreciation, removal,
 * sale, move, impairment, package sale, retirement obligation, reserve, workbook imports and
 * journal export. Login sets the FA control row to fiscal year 2026, period 0, and adds department
 * D2 and the accounts that kind K1 posts to. Later tests add more accounts and settings, so the
 * order annotations matter: order 9 counts the FA slips issued by orders 1 to 8, and orders 2 and
 * 13 need B0000001 from order 1. The builders dispose, moved, obligation and impairment add a
 * trade to an Fa read back from the database, as the screens would, before it goes to FaManager.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TErroneousAssetImportDataException;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.depr.interest.InterestCalculator;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssetImportInfoManager;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaAssyukuImportInfoManager;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstmAssyukuDtl;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaDeprImportInfoManager;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstmDeprDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtl;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtlManager;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtlSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingDataExportManager;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingDataGetterCondition;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetNoImpairmentRefDialog;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * The trade jobs after acquisition (FA0070 slips, FA0021 removal and sale, FA0031 move, ...), on assets of their
 * own numbers; runs after FaAssetTest (class name order), with the FA control row put back to April 2026.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FaTradeJobsTest {

	/**
	 * Shared by every test. Its getCompany() and getUser() supply what issueSlip needs, and the
	 * company's fiscal period turns a date into a fiscal month in dispose.
	 */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		FaAssetTest.login();
		// The year starts at period 0 of 2026, so every date used below, April to June 2026,
		// belongs to the year the builders pass as NENDO 2026.
		update("UPDATE FA_CTL SET FISCALYEAR = 2026, FISCALPERIOD = 0 WHERE KAI_CODE = 'ZTF'");
		// D2 is the target department of the move tests.
		update("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'D2', 'D2', 'D2')");
		// items of removal (7600 loss), sale (1100 receivable, 7700 gain) and impairment (7800 loss) on kind K1
		for (String kmk : new String[] { "1100", "7600", "7700", "7800" }) {
			// Each account is valid from 1900 to 9999, which covers every transaction date used
			// here.
			update("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
					+ " VALUES ('ZTF', '" + kmk + "', 'K', 'K', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// K1's removal, sale and impairment items now point at the new accounts. Removal and sale
		// loss share 7600, and 1590 is the impairment counter account that the impairment journal
		// shows.
		update("UPDATE FA_ASSKIND_MST SET JYO_KMK_CODE = '7600', BAI_KMK_CODE = '1100', BAI_EKI_KMK_CODE = '7700', BAI_SON_KMK_CODE = '7600',"
				+ " GENSON_KMK_CODE = '7800', GENSON_AIT_KMK_CODE = '1590' WHERE KAI_CODE = 'ZTF' AND ASSETKIND_CODE = 'K1'");
	}

	/** Journal lines of one asset (its slips, or its lines in a kind's slip): "item dc amount department", in slip order */
	static List<String> journal(String assetNo) throws Exception {
		// A line matches when its slip's SWK_SEI_NO or its own line text SWK_GYO_TEK starts with
		// the asset number, so an asset's lines inside a kind's total slip are found as well.
		// Tests that issued the acquisition slip earlier skip its two lines with subList(2, ...).
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT D.SWK_KMK_CODE, D.SWK_DC_KBN, D.SWK_KIN, D.SWK_DEP_CODE FROM SWK_DTL D"
				+ " JOIN GL_SWK_HDR H ON H.KAI_CODE = D.KAI_CODE AND H.SWK_DEN_NO = D.SWK_DEN_NO WHERE H.SWK_SEI_NO LIKE '" + assetNo
				+ "%' OR D.SWK_GYO_TEK LIKE '" + assetNo + "%' ORDER BY D.SWK_DEN_NO, D.SWK_GYO_NO");
		List<String> list = new ArrayList<String>();
		while (rs.next()) {
			// intValue cuts the amount to an int, dropping any fraction; an acquisition line reads
			// "1500 0 1200000 D1".
			list.add(rs.getString(1) + " " + rs.getInt(2) + " " + rs.getBigDecimal(3).intValue() + " " + rs.getString(4));
		}
		DBUtil.endRequest(true);
		return list;
	}

	/** FA0070's search for the unissued trades of some kinds in April 2026 */
	static List<FaTradeDtl> unissued(int... kinds) throws Exception {
		// Fiscal month 1 is April here (the interest test maps June to month 3). The search
		// therefore finds trades without a slip in months up to April 2026, in slip-issuing books
		// only, with each kind number added as one TRANSACT_KBN to match.
		FaTradeSearchConditon c = new FaTradeSearchConditon();
		c.setKaiCode("ZTF");
		c.setNendo(new BigDecimal("2026"));
		c.setTukidoSBefore(BigDecimal.ONE);
		c.setOnlySlipIssueBook(true);
		c.setOnlyNotIssuedSlip(true);
		for (int kind : kinds) {
			c.addTransactKbn(kind);
		}
		return ctrl.request(TradeManager.class, "getTrade", c);
	}

	@Test
	@Order(1)
	void acquisitionSlipsLandInTheJournal() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("B0000001"));
		// Kinds 1 and 5 pick up B0000001's acquisition along with any other unissued April
		// acquisition or removal, and the returned slips feed the check lists below.
		List<Slip> slips = ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 5), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("1500 0 1200000 D1", "1510 1 1200000 D1"), journal("B0000001"));
		assertEquals(0, unissued(1, 5).size(), "the trades carry their slip now");
		// the FA slip types (061 own book, 062 IFRS book) are built by FaAutoTransferSlipLogic
		for (String type : new String[] { "061", "062" }) {
			Object logic = ctrl.request(jp.co.zaltefen.trans2.model.slip.SlipManager.class, "getSlipLogic", type);
			assertTrue(logic instanceof jp.co.zaltefen.trans2.fa.logic.slip.FaAutoTransferSlipLogic, type);
		}
		// The last argument picks the format: true gives the PDF that FaAssetTest.assertPdf
		// checks, false gives an .xls that is read back with POI.
		FaAssetTest.assertPdf((byte[]) ctrl.request(FaSlipManager.class, "getCheckList", ctrl.getCompany(), slips, true));
		byte[] xls = ctrl.request(FaSlipManager.class, "getCheckList", ctrl.getCompany(), slips, false);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);
	}

	static List<FaTradeDtl> depreciation(String date) throws Exception {
		// Returns depreciation trades of ZTF that are due by the given day and not yet booked; the
		// tests expect an empty list once that month is booked.
		return ctrl.request(TradeManager.class, "getDepreciationTrade", "ZTF", DateUtil.toYMDDate(date));
	}

	/**
	 * Adds up INC_DEPR_COST over the list; an empty list sums to zero.
	 */
	static BigDecimal sum(List<FaTradeDtl> trades) {
		BigDecimal sum = BigDecimal.ZERO;
		for (FaTradeDtl t : trades) {
			sum = sum.add(t.getINC_DEPR_COST());
		}
		return sum;
	}

	/**
	 * Counts the result rows by stepping through them, for queries that return lines rather than a
	 * COUNT(*).
	 */
	static int count(String sql) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(sql);
		int n = 0;
		while (rs.next()) {
			n++;
		}
		DBUtil.endRequest(true);
		return n;
	}

	/**
	 * Runs one statement and ends the request at once, as the query helpers do.
	 */
	static void update(String sql) throws Exception {
		DBUtil.getConnection().createStatement().executeUpdate(sql);
		DBUtil.endRequest(true);
	}

	@Test
	@Order(2)
	void depreciationSlipsPerAssetAndInTotal() throws Exception {
		// April books 20,000 for B0000001: its cost of 1,200,000 divided by 20,000 gives 60
		// months.
		ctrl.request(FaSlipManager.class, "issueSlip", depreciation("2026/04/30"), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("7500 0 20000 D1", "1590 1 20000 D1"), journal("B0000001").subList(2, 4), "the lines of B0000001 in the kind's slip");
		assertEquals(0, depreciation("2026/04/30").size(), "April is booked");

		// May's per-asset trades are read before the switch, so their sum can be compared with the
		// totals.
		List<FaTradeDtl> perAsset = depreciation("2026/05/31");
		// With DEPR_TOTAL_KBN 1, getDepreciationTrade returns summed rows. The finally block sets
		// it back to 0 even when an assertion fails, so the setting does not carry into later
		// tests.
		update("UPDATE FA_CTL SET DEPR_TOTAL_KBN = 1 WHERE KAI_CODE = 'ZTF'");
		try {
			List<FaTradeDtl> total = depreciation("2026/05/31");
			assertEquals(2, total.size(), "one row per book of the kind and department");
			assertEquals(0, sum(perAsset).compareTo(sum(total)));
			// Issuing the total rows books May for every asset in them, so the per-asset query for
			// May must also come back empty.
			ctrl.request(FaSlipManager.class, "issueSlip", total, ctrl.getCompany(), ctrl.getUser(), true);
			assertEquals(0, depreciation("2026/05/31").size(), "May is booked");
		} finally {
			update("UPDATE FA_CTL SET DEPR_TOTAL_KBN = 0 WHERE KAI_CODE = 'ZTF'");
		}
	}

	/** The removal or sale of the whole asset on a day, as FA0021 adds it to every book */
	static Fa dispose(String no, String day, BigDecimal price) throws Exception {
		// Reads the asset's current state and delegates. The day sets both the trade date and the
		// fiscal month whose book value is taken.
		return dispose(FaAssetTest.find(no), day, price);
	}

	/** The asset as FA0021/FA0031/FA0091 read it for a modification: its state before its last trade */
	static Fa before(String no) throws Exception {
		// Fixed to sub number 001 and years up to 2026. get(0) fails if getBeforeFa returns an
		// empty list.
		FaSearchConditon c = new FaSearchConditon();
		c.setKaiCode("ZTF");
		c.setAssetNo(no);
		c.setAssetSubNo("001");
		c.setNendoBefore(2026);
		return ((List<Fa>) ctrl.request(FaManager.class, "getBeforeFa", c)).get(0);
	}

	/**
	 * Adds one disposal trade of quantity 1 to every book. Its cost is the book's current cost and
	 * its book value is the one at the fiscal month of the day: for 2026/04/30, month 1, an asset
	 * of 1,200,000 with April's 20,000 gives 1,180,000.
	 */
	static Fa dispose(Fa fa, String day, BigDecimal price) throws Exception {
		Date date = DateUtil.toYMDDate(day);
		for (FaBook book : fa.getFaBookList()) {
			FaTradeDtl t = new FaTradeDtl();
			t.setCurType(CurrencyType.KEY);
			t.setTRANSACT_DATE(date);
			t.setNENDO(2026);
			t.setDEC_SYUTOKU_COST(book.getCurrentCost());
			t.setDEC_BOKA_COST(book.getBokaAt(ctrl.getCompany().getFiscalPeriod().getFiscalMonth(date)));
			t.setASSYUKU_METHOD(book.getCurrentTrade().getASSYUKU_METHOD());
			// None of the disposed assets here carries a reserve.
			t.setDEC_ASSYUKU_SYUTOKU_RESV(BigDecimal.ZERO);
			t.setDEC_ASSYUKU_BOKA_RESV(BigDecimal.ZERO);
			// Every book gets the same price: 0 for a removal, the sale price for a sale, and the
			// whole package price on each asset of a package.
			t.setJYOBAIKYAKU_KIN(price);
			// Tax is calculated outside the price with an amount of zero.
			t.setBAIKYAKU_ZEI_KBN(TaxCalcType.OUT.value);
			t.setBAIKYAKU_ZEI_KIN(BigDecimal.ZERO);
			t.setQUANTITY(BigDecimal.ONE);
			// The same Fa is returned, now with the new trade on each book, ready for removeFa,
			// sellFa and their modify calls.
			book.addTrade(t);
		}
		return fa;
	}

	@Test
	@Order(3)
	void removalAndItsSlip() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("C0000001"));
		ctrl.request(FaManager.class, "removeFa", dispose("C0000001", "2026/04/30", BigDecimal.ZERO));
		Fa fa = FaAssetTest.find("C0000001");
		assertEquals(5, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		// A removed asset's current book has a cost of zero.
		assertEquals(0, fa.getCurrentBook().getCurrentCost().signum());
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 5), ctrl.getCompany(), ctrl.getUser(), true);
		// After the two acquisition lines come the cost of 1,200,000 out, April's 20,000
		// depreciation reversed, and a loss of 1,200,000 − 20,000 = 1,180,000 on 7600.
		assertEquals(Arrays.asList("1500 1 1200000 D1", "1590 0 20000 D1", "7600 0 1180000 D1"), journal("C0000001").subList(2, 5),
				"the asset out, its depreciation so far and the loss");
	}

	@Test
	@Order(4)
	void saleAndItsSlip() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("D0000001"));
		ctrl.request(FaManager.class, "sellFa", dispose("D0000001", "2026/04/30", new BigDecimal("1300000")));
		assertEquals(4, FaAssetTest.find("D0000001").getCurrentTradeFromAll().getTRANSACT_KBN());
		// Kinds 1 and 4 issue D0000001's acquisition and its sale.
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 4), ctrl.getCompany(), ctrl.getUser(), true);
		// A price of 1,300,000 against a book value of 1,180,000 gives a gain of 120,000 on 7700,
		// after the receivable of 1,300,000 on 1100.
		assertEquals(Arrays.asList("1500 1 1200000 D1", "1590 0 20000 D1", "1100 0 1300000 D1", "7700 1 120000 D1"), journal("D0000001").subList(2, 6),
				"the asset out, its depreciation, the price and the gain over the book value");
	}

	@Test
	@Order(5)
	void cancelledRemovalRestoresTheAsset() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("E0000001"));
		ctrl.request(FaManager.class, "removeFa", dispose("E0000001", "2026/04/30", BigDecimal.ZERO));
		// Cancelling takes the asset as stored, with the removal as its last trade; afterwards the
		// acquisition is current again at full cost.
		ctrl.request(FaManager.class, "cancelRemoveFa", FaAssetTest.find("E0000001"));
		Fa fa = FaAssetTest.find("E0000001");
		assertEquals(1, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("1200000").compareTo(fa.getCurrentBook().getCurrentCost()));
	}

	/** The move of the whole asset to department D2 on 1 May, as FA0031 adds it to every book */
	static Fa moved(String no) throws Exception {
		return moved(FaAssetTest.find(no), "2026/05/01");
	}

	/**
	 * Each book gets a move to D2 with one charge line for D2 at 100%. The book value is read at
	 * fiscal month 1, April, whatever the day.
	 */
	static Fa moved(Fa fa, String day) throws Exception {
		for (FaBook book : fa.getFaBookList()) {
			FaTradeDtl t = new FaTradeDtl();
			t.setASSETKIND_CODE("K1");
			t.setTRANSACT_DATE(DateUtil.toYMDDate(day));
			t.setNENDO(2026);
			t.setDEC_SYUTOKU_COST(book.getCurrentCost());
			t.setQUANTITY(BigDecimal.ONE);
			t.setDEC_BOKA_COST(book.getBokaAt(1));
			t.setDEC_ASSYUKU_SYUTOKU_RESV(BigDecimal.ZERO);
			t.setDEC_ASSYUKU_BOKA_RESV(BigDecimal.ZERO);
			t.setESTIMATED_LIFE(new BigDecimal("5"));
			t.setDEP_CODE("D2");
			FaTradeSubDtl sub = new FaTradeSubDtl();
			sub.setCHARGE_DEP_CODE("D2");
			sub.setCHARGE_RATE(new BigDecimal("100"));
			t.setTradeSubDtlList(new ArrayList<FaTradeSubDtl>(Arrays.asList(sub)));
			book.addTrade(t);
		}
		return fa;
	}

	@Test
	@Order(6)
	void moveToAnotherDepartmentAndItsSlip() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("F0000001"));
		ctrl.request(FaManager.class, "moveFa", moved("F0000001"));
		Fa fa = FaAssetTest.find("F0000001");
		assertEquals(3, fa.getCurrentTradeFromAll().getTRANSACT_KBN(), "the whole asset moved: it keeps its number");
		assertEquals("D2", fa.getCurrentTradeFromAll().getDEP_CODE());
		// Kinds 2 and 3 select only the move and leave the acquisition unissued, so the journal
		// holds just the move slip's four lines.
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(2, 3), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("1500 1 1200000 D1", "1590 0 20000 D1", "1500 0 1200000 D2", "1590 1 20000 D2"), journal("F0000001"),
				"cost and April's depreciation leave D1 for D2");
	}

	@Test
	@Order(7)
	void cancelledMoveReturnsTheAsset() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("G0000001"));
		ctrl.request(FaManager.class, "moveFa", moved("G0000001"));
		// Cancelling takes the asset with the move as its current trade; afterwards the
		// acquisition and D1 are current again.
		ctrl.request(FaManager.class, "cancelMoveFa", FaAssetTest.find("G0000001"));
		Fa fa = FaAssetTest.find("G0000001");
		assertEquals(1, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals("D1", fa.getCurrentTradeFromAll().getDEP_CODE());
	}

	@Test
	@Order(8)
	void impairmentAndItsSlip() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("I0000001"));
		// A value of 1,000,000 against April's book value of 1,180,000 gives the loss of 180,000
		// that is passed as INC_GENSON_COST.
		ctrl.request(FaManager.class, "impaireFaTrade", impairment("I0000001", "1000000", "180000"));
		Fa fa = FaAssetTest.find("I0000001");
		assertEquals(6, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		// getBokaAt(1) is the book value at fiscal month 1, April.
		assertEquals(0, new BigDecimal("1000000").compareTo(fa.getCurrentBook().getBokaAt(1)), "written down to its value");
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 6), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("7800 0 180000 D1", "1590 1 180000 D1"), journal("I0000001").subList(2, 4), "the impairment loss");
		// FA0061's dialog of impaired assets, opened over another dialog, finds and hands back the asset
		FaControll faControll = ctrl.request(FaControllInfoManager.class, "getFaControllInfo", "ZTF");
		// Creating Swing dialogs needs a display; a headless JVM throws HeadlessException here.
		TFaAssetNoImpairmentRefDialog dialog = new TFaAssetNoImpairmentRefDialog(new JDialog(), true, faControll);
		dialog.assetNo.setText("I0000001");
		// Clicking search and then settle, as a user would, must leave the asset in getSelectedFa.
		dialog.btnSearch.doClick();
		dialog.btnSettle.doClick();
		assertEquals("I0000001", dialog.getSelectedFa().get(0).getBase().getASSET_NO());
		// Releases the dialog's window; the owner JDialog is never shown.
		dialog.dispose();
	}

	@Test
	@Order(10)
	void packageSaleOfTwoAssets() throws Exception {
		List<Fa> list = new ArrayList<Fa>();
		for (String no : new String[] { "J0000001", "J0000002" }) {
			ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset(no));
			// Both disposal trades carry the same package price of 2,000,000.
			list.add(dispose(no, "2026/04/30", new BigDecimal("2000000")));
		}
		ctrl.request(FaManager.class, "packageSell", list);
		assertEquals(FaAssetTest.find("J0000001").getCurrentTradeFromAll().getTRADE_NO(), FaAssetTest.find("J0000002").getCurrentTradeFromAll()
				.getTRADE_NO(), "one trade for the package");
		// Kinds 1 and 17 issue the acquisitions and the package sale.
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 17), ctrl.getCompany(), ctrl.getUser(), true);
		// Two book values of 1,180,000 make 2,360,000; against one price of 2,000,000 that leaves
		// a loss of 360,000 on 7600, and both assets' lines appear under J0000001.
		assertEquals(Arrays.asList("1500 1 1200000 D1", "1590 0 20000 D1", "1500 1 1200000 D1", "1590 0 20000 D1", "1100 0 2000000 D1",
				"7600 0 360000 D1"), journal("J0000001").subList(2, 8), "both assets out, one price and the loss under their book values");
	}

	/** FA0091's retirement obligation (an estimate and its present value at 2%) on book 1 of an asset */
	static Fa obligation(Fa fa, String estimate, String present) throws Exception {
		// 90,573 is 100,000 discounted at 2% for five years (100,000 / 1.02^5), and 110,000 gives
		// 99,630 the same way. The present value goes into four fields, and kind 13 is set by
		// hand, on book 1 only.
		FaTradeDtl t = new FaTradeDtl();
		t.setTRANSACT_DATE(DateUtil.toYMDDate("2026/04/30"));
		t.setNENDO(2026);
		t.setESTIMATED_JOKYO(new BigDecimal(estimate));
		t.setDISCOUNT_CASH_FLOW_RATE(new BigDecimal("2"));
		t.setINC_JOKYO_BOKA_COST(new BigDecimal(present));
		t.setINC_JOKYO_SYUTOKU_COST(new BigDecimal(present));
		t.setINC_JOKYO_ZAN(new BigDecimal(present));
		t.setINC_JOKYO_PRINCIPAL(new BigDecimal(present));
		t.setTRANSACT_KBN(13);
		fa.getFaBookByBookNo(1).addTrade(t);
		return fa;
	}

	@Test
	@Order(11)
	void retirementObligationWithItsDepreciationAndInterest() throws Exception {
		// Turns the obligation on for K1's books and for book 1, which is the book the obligation
		// builder adds to.
		update("UPDATE FA_ASSKIND_BOOK_MST SET JOKYO_USE_KBN = 1 WHERE ASSETKIND_CODE = 'K1'");
		update("UPDATE FA_BOOK_MST SET JOKYO_USE_KBN = 1 WHERE BOOK_NO = 1");
		update("UPDATE FA_ASSKIND_MST SET JOKYO_KMK_CODE = '1600', JOKYO_KOS_KMK_CODE = '1610', SUM_JOKYO_KMK_CODE = '1620', DEP_JOKYO_KMK_CODE = '7620',"
				+ " RISOKU_KMK_CODE = '7630', SP_LOSS_KMK_CODE = '7640' WHERE ASSETKIND_CODE = 'K1'");
		for (String kmk : new String[] { "1600", "1610", "1620", "7620", "7630", "7640" }) {
			update("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
					+ " VALUES ('ZTF', '" + kmk + "', 'K', 'K', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("K0000001"));
		ctrl.request(FaManager.class, "entryRetirmentObligation", obligation(FaAssetTest.find("K0000001"), "100000", "90573"));
		// Both lists hold trades due by 31 May that are not yet booked.
		List<FaTradeDtl> jokyo = ctrl.request(TradeManager.class, "getJokyoTrade", "ZTF", DateUtil.toYMDDate("2026/05/31"));
		List<FaTradeDtl> interest = ctrl.request(TradeManager.class, "getInterestTrade", "ZTF", DateUtil.toYMDDate("2026/05/31"));
		// 90,573 / 60 is about 1,509.55 a month, and the test expects 3,020 for the two months.
		assertEquals(0, new BigDecimal("3020").compareTo(jokyo.get(0).getINC_DEPR_COST()), "90,573 over 60 months, April and May");
		// 90,573 × 2% = 1,811.46 a year, about 150.96 a month and 301.9 for two months, expected
		// as 302.
		assertEquals(0, new BigDecimal("302").compareTo(interest.get(0).getINC_DEPR_COST()), "2% a year on 90,573, two months");
		// Issued in the order the journal check reads them: the acquisition and obligation (kinds
		// 1 and 13), then depreciation, then interest.
		ctrl.request(FaSlipManager.class, "issueSlip", unissued(1, 13), ctrl.getCompany(), ctrl.getUser(), true);
		ctrl.request(FaSlipManager.class, "issueSlip", jokyo, ctrl.getCompany(), ctrl.getUser(), true);
		ctrl.request(FaSlipManager.class, "issueSlip", interest, ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("1610 0 90573 D1", "1600 1 90573 D1", "7620 0 3020 D1", "1620 1 3020 D1", "7630 0 302 D1", "1600 1 302 D1"),
				journal("K0000001").subList(2, 8), "the obligation, its depreciation and its interest");
		assertEquals(0, ((List<?>) ctrl.request(TradeManager.class, "getJokyoTrade", "ZTF", DateUtil.toYMDDate("2026/05/31"))).size(), "booked");
		assertEquals(0, ((List<?>) ctrl.request(TradeManager.class, "getInterestTrade", "ZTF", DateUtil.toYMDDate("2026/05/31"))).size(), "booked");
		// the interest calculation made with the company code takes its fiscal months from the login company
		FaTradeDtl june = new FaTradeDtl();
		june.setKAI_CODE("ZTF");
		june.setTRANSACT_DATE(DateUtil.toYMDDate("2026/06/15"));
		june.setNENDO(2026);
		// Counting April as month 1, 15 June 2026 must map to month 3.
		assertEquals(3, new InterestCalculator("ZTF").getDeprTrnTukido(june, 12), "June is the third month of 2026");
		// Ends the request of the calculator call, which runs outside ctrl.request.
		DBUtil.endRequest(true);
	}

	@Test
	@Order(12)
	void reserveSlipOfTheMonth() throws Exception {
		// K1 gets the reserve account and its counter, but not yet BREAK_ASSYUKU_RESV_KMK_CODE.
		update("UPDATE FA_ASSKIND_MST SET ASSYUKU_RESV_KMK_CODE = '1700', ASSYUKU_RESV_AITE_KMK_CODE = '7700' WHERE ASSETKIND_CODE = 'K1'");
		update("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', '1700', 'K', 'K', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		Fa fa = FaAssetTest.asset("L0000001");
		FaTradeDtl t = fa.getCurrentTradeFromAll();
		// Reserve method 2 with 200,000 as both the acquisition reserve and the book reserve.
		t.setASSYUKU_METHOD(2);
		t.setINC_ASSYUKU_SYUTOKU_RESV(new BigDecimal("200000"));
		t.setINC_ASSYUKU_BOKA_RESV(new BigDecimal("200000"));
		ctrl.request(FaManager.class, "entryNewFa", fa);
		List<FaTradeDtl> reserve = ctrl.request(TradeManager.class, "getAssyukuTrade", "ZTF", DateUtil.toYMDDate("2026/04/30"));
		// 200,000 / 60 = 3,333.33, expected as 3,333 for April.
		assertEquals(0, new BigDecimal("3333").compareTo(reserve.get(0).getINC_DEPR_COST()), "200,000 over 60 months");
		try {
			// Must fail with W01130 while the break item is missing; reaching the next line fails
			// the test.
			ctrl.request(FaSlipManager.class, "issueSlip", reserve, ctrl.getCompany(), ctrl.getUser(), true);
			throw new AssertionError("the kind has no item for the reversal of the reserve");
		} catch (TException e) {
			assertEquals("W01130", e.getMessageID());
		}
		update("UPDATE FA_ASSKIND_MST SET BREAK_ASSYUKU_RESV_KMK_CODE = '7700' WHERE ASSETKIND_CODE = 'K1'");
		// The same list is issued again once the item is set.
		ctrl.request(FaSlipManager.class, "issueSlip", reserve, ctrl.getCompany(), ctrl.getUser(), true);
		// Only the reserve slip exists for L0000001, so there are no acquisition lines to skip.
		assertEquals(Arrays.asList("7700 1 3333 D1", "1700 0 3333 D1"), journal("L0000001"), "April's share of the reserve");
		assertEquals(0, ((List<?>) ctrl.request(TradeManager.class, "getAssyukuTrade", "ZTF", DateUtil.toYMDDate("2026/04/30"))).size(), "booked");
	}

	/** FA0170's workbook: a heading row, then asset, sub number, book, year and 12 monthly amounts per row */
	static File deprWorkbook(String... months) throws Exception {
		// Defaults to B0000001 from order 1.
		return deprWorkbook("B0000001", months);
	}

	/**
	 * Row 0 is a one-cell heading. Row 1 holds the asset number, sub number 001, book 1, year 2026
	 * and the twelve months as text in columns 4 to 15, so months needs at least 12 entries. The
	 * temporary file is deleted when the JVM exits.
	 */
	static File deprWorkbook(String no, String[] months) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("ASSET_NO");
		HSSFRow row = sheet.createRow(1);
		row.createCell(0).setCellValue(no);
		row.createCell(1).setCellValue("001");
		row.createCell(2).setCellValue(1);
		row.createCell(3).setCellValue(2026);
		for (int m = 0; m < 12; m++) {
			row.createCell(4 + m).setCellValue(months[m]);
		}
		File file = File.createTempFile("fa0170", ".xls");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		return file;
	}

	@Test
	@Order(13)
	void estimatedDepreciationImport() throws Exception {
		String[] months = new String[12];
		Arrays.fill(months, "10000");
		List<FaEstmDeprDtl> list = ctrl.request(FaDeprImportInfoManager.class, "importData", deprWorkbook(months));
		assertEquals("PC B0000001", list.get(0).getASSET_NAME());
		assertNull(list.get(0).getERR_MESSAGE_ID());
		// Index 3 is the fourth month, so the error names month "4", counting from 1.
		months[3] = "X";
		list = ctrl.request(FaDeprImportInfoManager.class, "importData", deprWorkbook(months));
		assertEquals("I00621", list.get(0).getERR_MESSAGE_ID(), "month 4 is no number");
		assertEquals("4", list.get(0).getERR_MESSAGE_1());
		FaSearchConditon c = new FaSearchConditon();
		c.setKaiCode("ZTF");
		c.setAssetNo("B0000001");
		c.setAssetSubNo("001");
		c.setSelectedBookNo(1);
		c.setBookNo(1);
		try {
			// Passes the list from the second import for book 1, and the call must throw
			// TException I00173.
			ctrl.request(FaDeprImportInfoManager.class, "update", list, c, 1);
			throw new AssertionError("only voluntary depreciation takes estimates");
		} catch (TException e) {
			assertEquals("I00173", e.getMessageID());
		}
	}

	/** FA0050's workbook: two heading rows, then one asset carried over from before (columns of its converter) */
	static File assetWorkbook(String cost) throws Exception {
		// Columns 19 and 20 hold dates, column 21 the cost that callers replace, and columns 10
		// and 11 the charge departments and rate that the charge tests change.
		String[] cells = { "ZTF", "M0000001", "001", "PC M0000001", "C00495", "", "", "", "", "D1", "D1", "100", "", "", "", "", "", "", "C00303",
				"2025/04/01", "2025/04/01", "1200000", "K1", "", "1", "5", "131016", "T1", "", "1200000", "0", "960000", "", "0", "", "", "",
				"C10843", "", "" };
		cells[21] = cost;
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		// With two heading rows (row 0 with one cell, row 1 empty), the asset sits in row 2.
		sheet.createRow(0).createCell(0).setCellValue("KAI_CODE");
		sheet.createRow(1);
		HSSFRow row = sheet.createRow(2);
		// Blanks become empty cells, columns 19 and 20 date cells, and all-digit values after
		// column 20 numeric cells; everything else is text. So column 11 holds the text "100" and
		// a cost of "X" stays text.
		for (int c = 0; c < cells.length; c++) {
			if (cells[c].isEmpty()) {
				row.createCell(c);
			} else if (c == 19 || c == 20) {
				row.createCell(c).setCellValue(DateUtil.toYMDDate(cells[c]));
			} else if (c > 20 && cells[c].matches("[0-9]+")) {
				row.createCell(c).setCellValue(Double.parseDouble(cells[c]));
			} else {
				row.createCell(c).setCellValue(cells[c]);
			}
		}
		File file = File.createTempFile("fa0050", ".xls");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		return file;
	}

	@Test
	@Order(14)
	void assetImport() throws Exception {
		try {
			// A text cost of "X" must give exactly one error and store nothing.
			ctrl.request(FaAssetImportInfoManager.class, "importData", assetWorkbook("X"));
			throw new AssertionError("a cost that is no number");
		} catch (TErroneousAssetImportDataException e) {
			assertEquals(1, e.getErrorList().size(), "one error: the cost of the row");
		}
		assertNull(FaAssetTest.find("M0000001"), "nothing is taken from a file with errors");
		// With a numeric cost the same layout imports M0000001, which the check above showed was
		// absent.
		ctrl.request(FaAssetImportInfoManager.class, "importData", assetWorkbook("1200000"));
		Fa fa = FaAssetTest.find("M0000001");
		assertEquals("PC M0000001", fa.getBase().getASSET_NAME());
		assertEquals(0, new BigDecimal("1200000").compareTo(fa.getCurrentBook().getCurrentCost()));
	}

	/**
	 * Shares order 14 with the other import tests, so the annotation does not fix their run order.
	 * Each import that is expected to succeed uses its own asset number.
	 */
	@Test
	@Order(14)
	void assetImportTakesACostAndDateTypedAsText() throws Exception {
		// Reopens the generated file and overwrites cells in place: number M0000002, with the date
		// in column 19 and the cost in column 21 as text instead of date and number.
		File file = assetWorkbook("1200000");
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(file));
		HSSFRow row = wb.getSheetAt(0).getRow(2);
		row.getCell(1).setCellValue("M0000002");
		row.getCell(19).setCellValue("2025/04/01");
		row.getCell(21).setCellValue("1200000");
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		ctrl.request(FaAssetImportInfoManager.class, "importData", file);
		assertEquals(0, new BigDecimal("1200000").compareTo(FaAssetTest.find("M0000002").getBase().getSYUTOKU_COST()));
	}

	@Test
	@Order(14)
	void assetImportTakesAChargeRateTypedAsNumber() throws Exception {
		File file = assetWorkbook("1200000");
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(file));
		HSSFRow row = wb.getSheetAt(0).getRow(2);
		row.getCell(1).setCellValue("M0000003");
		// Column 11 holds the text "100" in the generated file; here it becomes the number 100,
		// which must be read as a 100% rate.
		row.getCell(11).setCellValue(100);
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		ctrl.request(FaAssetImportInfoManager.class, "importData", file);
		assertEquals(0, new BigDecimal("100").compareTo(FaAssetTest.find("M0000003").getCurrentTradeFromAll().getTradeSubDtlList().get(0).getCHARGE_RATE()));
	}

	@Test
	@Order(14)
	void assetImportReportsAMissingOrUnpairedChargeRate() throws Exception {
		File file = assetWorkbook("1200000");
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(file));
		// A blank rate must give one error for the row.
		wb.getSheetAt(0).getRow(2).getCell(11).setCellValue("");
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		try {
			ctrl.request(FaAssetImportInfoManager.class, "importData", file);
			throw new AssertionError("a blank charge rate");
		} catch (TErroneousAssetImportDataException e) {
			assertEquals(1, e.getErrorList().size(), "one error: the rate of the row");
		}
		// The same wb is reused, so the blank rate is overwritten: two departments with one rate
		// must still give one error.
		wb.getSheetAt(0).getRow(2).getCell(10).setCellValue("D1,D2");
		wb.getSheetAt(0).getRow(2).getCell(11).setCellValue("100");
		out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		try {
			ctrl.request(FaAssetImportInfoManager.class, "importData", file);
			throw new AssertionError("two charge departments and one rate");
		} catch (TErroneousAssetImportDataException e) {
			assertEquals(1, e.getErrorList().size(), "one error: the rate of the row");
		}
	}

	@Test
	@Order(9)
	void journalExportOfTheIssuedSlips() throws Exception {
		// the journal interface (IF_SWK_FA) holds the lines of the FA slips issued above
		String lines = "SELECT d.SWK_DEN_NO FROM SWK_DTL d JOIN GL_SWK_HDR h ON h.KAI_CODE = d.KAI_CODE AND h.SWK_DEN_NO = d.SWK_DEN_NO WHERE h.SWK_SYS_KBN = 'FA'";
		// Order 9 runs after slip tests 1 to 8. This counts FA-system lines whose slip has no
		// FA_IF_CTL record, and at least one must exist.
		int before = count(lines + " AND NOT EXISTS (SELECT 1 FROM FA_IF_CTL c WHERE c.CNT_DEN_NO = d.SWK_DEN_NO)");
		assertTrue(before > 0);
		JournalizingDataGetterCondition c = new JournalizingDataGetterCondition();
		c.setTitle("FA0000");
		// Target "0" exports the lines not exported yet.
		c.setOutputTarget("0");
		byte[] xls = ctrl.request(JournalizingDataExportManager.class, "getExcel", c);
		// getLastRowNum is zero-based, so with a heading in row 0 it equals the line count: 12
		// lines fill rows 1 to 12 and give 12.
		assertEquals(before, new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum(), "the heading and the lines");
		FaIfCtlSearchCondition ic = new FaIfCtlSearchCondition();
		ic.setKaiCode("ZTF");
		ic.setCntDenDateFrom(DateUtil.toYMDDate("2026/04/01"));
		ic.setCntDenDateTo(DateUtil.toYMDDate("2026/05/31"));
		// Reads back the FA_IF_CTL records of slips dated April and May 2026.
		List<FaIfCtl> exported = ctrl.request(FaIfCtlManager.class, "get", ic);
		assertTrue(exported.size() >= before, "each exported line is recorded");
		// With everything exported, a second export with target "0" returns null.
		assertNull(ctrl.request(JournalizingDataExportManager.class, "getExcel", c), "nothing new to export");
		// Target "1" exports again the slip chosen by the first record's date and number.
		c.setOutputTarget("1");
		c.setSelectDenDate(new ArrayList<Date>(Arrays.asList(exported.get(0).getCNT_DEN_DATE())));
		c.setSelectDenNo(new ArrayList<String>(Arrays.asList(exported.get(0).getCNT_DEN_NO())));
		xls = ctrl.request(JournalizingDataExportManager.class, "getExcel", c);
		assertEquals(count(lines + " AND d.SWK_DEN_NO = '" + exported.get(0).getCNT_DEN_NO() + "'"),
				new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum(), "the chosen slip again");
	}

	@Test
	@Order(15)
	void removalAndSaleModifiedAndSaleCancelled() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("S0000001"));
		// S0000001 is removed on 30 April, and before() then shows its acquisition, on which the
		// modified removal is built.
		ctrl.request(FaManager.class, "removeFa", dispose("S0000001", "2026/04/30", BigDecimal.ZERO));
		assertEquals(1, before("S0000001").getCurrentTradeFromAll().getTRANSACT_KBN(), "before the removal: the acquisition");
		// A disposal on 31 May takes the book value at fiscal month 2.
		ctrl.request(FaManager.class, "modifyRemoveFa", dispose(before("S0000001"), "2026/05/31", BigDecimal.ZERO));
		FaTradeDtl t = FaAssetTest.find("S0000001").getCurrentTradeFromAll();
		assertEquals(5, t.getTRANSACT_KBN());
		assertEquals(DateUtil.toYMDDate("2026/05/31"), t.getTRANSACT_DATE());

		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("S0000002"));
		ctrl.request(FaManager.class, "sellFa", dispose("S0000002", "2026/04/30", new BigDecimal("1300000")));
		// The modification lowers the sale price from 1,300,000 to 1,250,000 on the same day.
		ctrl.request(FaManager.class, "modifySellFa", dispose(before("S0000002"), "2026/04/30", new BigDecimal("1250000")));
		t = FaAssetTest.find("S0000002").getCurrentTradeFromAll();
		assertEquals(4, t.getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("1250000").compareTo(t.getJYOBAIKYAKU_KIN()));
		// Cancelling the sale makes the acquisition current again, with a cost of 1,200,000.
		ctrl.request(FaManager.class, "cancelSellFa", FaAssetTest.find("S0000002"));
		Fa fa = FaAssetTest.find("S0000002");
		assertEquals(1, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("1200000").compareTo(fa.getCurrentBook().getCurrentCost()));
	}

	@Test
	@Order(16)
	void moveModified() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("T0000001"));
		ctrl.request(FaManager.class, "moveFa", moved("T0000001"));
		// A whole-asset move creates no other sub number, so getMoveToFa returns null.
		assertNull(ctrl.request(FaManager.class, "getMoveToFa", FaAssetTest.find("T0000001")), "the whole asset moved: no other sub number");
		// The modified move is built on the state before the move and dated 1 June.
		ctrl.request(FaManager.class, "modifyMoveFa", moved(before("T0000001"), "2026/06/01"));
		FaTradeDtl t = FaAssetTest.find("T0000001").getCurrentTradeFromAll();
		assertEquals(3, t.getTRANSACT_KBN());
		assertEquals(DateUtil.toYMDDate("2026/06/01"), t.getTRANSACT_DATE());
		assertEquals("D2", t.getDEP_CODE());
	}

	/** FA0061's impairment of asset no to a value */
	static List<FaTradeDtl> impairment(String no, String value, String loss) throws Exception {
		// One trade on book 1 of sub number 001, dated 30 April, with zero salvage. At April's
		// 1,180,000, a value of 1,000,000 goes with a loss of 180,000, and 1,100,000 with 80,000.
		FaTradeDtl t = new FaTradeDtl();
		t.setBOOK_NO(1);
		t.setKAI_CODE("ZTF");
		t.setASSET_NO(no);
		t.setASSET_SUB_NO("001");
		t.setVALUE_AMOUNT(new BigDecimal(value));
		t.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		t.setTRANSACT_DATE(DateUtil.toYMDDate("2026/04/30"));
		t.setNENDO(2026);
		t.setINC_GENSON_COST(new BigDecimal(loss));
		t.setDEC_ASSYUKU_BOKA_RESV(BigDecimal.ZERO);
		return new ArrayList<FaTradeDtl>(Arrays.asList(t));
	}

	@Test
	@Order(17)
	void impairmentModifiedAndCancelled() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("U0000001"));
		ctrl.request(FaManager.class, "impaireFaTrade", impairment("U0000001", "1000000", "180000"));
		// Modifying the value to 1,100,000 leaves a loss of 1,180,000 − 1,100,000 = 80,000.
		ctrl.request(FaManager.class, "modifyImpaireFaTrade", impairment("U0000001", "1100000", "80000"));
		Fa fa = FaAssetTest.find("U0000001");
		assertEquals(6, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("1100000").compareTo(fa.getCurrentBook().getBokaAt(1)), "written down to the new value");
		// cancelImpaireFa takes a list of assets.
		ctrl.request(FaManager.class, "cancelImpaireFa", new ArrayList<Fa>(Arrays.asList(fa)));
		fa = FaAssetTest.find("U0000001");
		assertEquals(1, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("1180000").compareTo(fa.getCurrentBook().getBokaAt(1)), "April's depreciation only");
	}

	@Test
	@Order(18)
	void packageSaleModifiedAndCancelled() throws Exception {
		List<Fa> list = new ArrayList<Fa>();
		for (String no : new String[] { "W0000001", "W0000002" }) {
			ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset(no));
			list.add(dispose(no, "2026/04/30", new BigDecimal("2000000")));
		}
		ctrl.request(FaManager.class, "packageSell", list);
		list.clear();
		for (String no : new String[] { "W0000001", "W0000002" }) {
			// Each modification is built on the asset's state before the package sale, with the
			// new price of 2,400,000 on both.
			list.add(dispose(before(no), "2026/04/30", new BigDecimal("2400000")));
		}
		ctrl.request(FaManager.class, "modifyPackageSell", list);
		Fa fa = FaAssetTest.find("W0000001");
		assertEquals(17, fa.getCurrentTradeFromAll().getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("2400000").compareTo(fa.getCurrentTradeFromAll().getJYOBAIKYAKU_KIN()));
		// Both assets of the package are cancelled together.
		ctrl.request(FaManager.class, "cancelPackageSell", new ArrayList<Fa>(Arrays.asList(fa, FaAssetTest.find("W0000002"))));
		for (String no : new String[] { "W0000001", "W0000002" }) {
			assertEquals(1, FaAssetTest.find(no).getCurrentTradeFromAll().getTRANSACT_KBN());
		}
	}

	@Test
	@Order(19)
	void retirementObligationModifiedAndCancelled() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("V0000001"));
		ctrl.request(FaManager.class, "entryRetirmentObligation", obligation(FaAssetTest.find("V0000001"), "100000", "90573"));
		// Raised from 100,000 to 110,000, with a present value of 99,630 = 110,000 / 1.02^5, and
		// built on the state before the obligation.
		ctrl.request(FaManager.class, "modifyRetirmentObligation", obligation(before("V0000001"), "110000", "99630"));
		FaTradeDtl t = FaAssetTest.find("V0000001").getCurrentTradeFromAll();
		assertEquals(13, t.getTRANSACT_KBN());
		assertEquals(0, new BigDecimal("110000").compareTo(t.getESTIMATED_JOKYO()));
		// Cancelling makes the acquisition current again.
		ctrl.request(FaManager.class, "cancelRetirmentObligation", FaAssetTest.find("V0000001"));
		assertEquals(1, FaAssetTest.find("V0000001").getCurrentTradeFromAll().getTRANSACT_KBN());
	}

	/** The sum of one year's theoretical monthly amounts of an asset in a detail table (its ..._RIRON_COST_1..12 columns) */
	static int yearly(String table, String prefix, String no) throws Exception {
		// Builds "0 + P_RIRON_COST_1 + ... + P_RIRON_COST_12" for prefix P; the leading 0 lets
		// every month join with " + ".
		StringBuilder sum = new StringBuilder("0");
		for (int m = 1; m <= 12; m++) {
			sum.append(" + ").append(prefix).append("_RIRON_COST_").append(m);
		}
		ResultSet rs = DBUtil.getConnection().createStatement()
				.executeQuery("SELECT MAX(" + sum + ") FROM " + table + " WHERE ASSET_NO = '" + no + "' AND BOOK_NO = 1 AND NENDO = 2026");
		rs.next();
		int n = rs.getBigDecimal(1).intValue();
		DBUtil.endRequest(true);
		return n;
	}

	@Test
	@Order(20)
	void voluntaryDepreciationAndReserveImported() throws Exception {
		// kind K8: voluntary depreciation; asset Y0000001 with a reserve of 200,000 (reserve method)
		ctrl.request(FaAssetKindInfoManager.class, "entryFaAssetKindInfo", FaAssetTest.kind("K8", 8));
		Fa fa = FaAssetTest.asset("Y0000001");
		FaTradeDtl t = fa.getCurrentTradeFromAll();
		t.setASSETKIND_CODE("K8");
		t.setASSYUKU_METHOD(2);
		t.setINC_ASSYUKU_SYUTOKU_RESV(new BigDecimal("200000"));
		t.setINC_ASSYUKU_BOKA_RESV(new BigDecimal("200000"));
		ctrl.request(FaManager.class, "entryNewFa", fa);
		FaSearchConditon c = new FaSearchConditon();
		c.setKaiCode("ZTF");
		c.setAssetNo("Y0000001");
		c.setAssetSubNo("001");
		c.setSelectedBookNo(1);
		// Condition for Y0000001, sub number 001, book 1, years up to 2026, shared by both
		// updates.
		c.setNendoBefore(2026);
		String[] months = new String[12];
		Arrays.fill(months, "10000");
		List<FaEstmDeprDtl> depr = ctrl.request(FaDeprImportInfoManager.class, "importData", deprWorkbook("Y0000001", months));
		ctrl.request(FaDeprImportInfoManager.class, "update", depr, c, 1);
		// Twelve months of 10,000 must store 120,000 for the year.
		assertEquals(120000, yearly("FA_DEPR_DTL", "DEPR", "Y0000001"), "the 12 imported months of 2026");
		Arrays.fill(months, "1000");
		// The reserve import reads the same workbook layout: 12 × 1,000 = 12,000.
		List<FaEstmAssyukuDtl> resv = ctrl.request(FaAssyukuImportInfoManager.class, "importData", deprWorkbook("Y0000001", months));
		ctrl.request(FaAssyukuImportInfoManager.class, "update", resv, c, 1);
		assertEquals(12000, yearly("FA_ASSYUKU_DTL", "ASSYUKU", "Y0000001"), "the reserve's 12 imported months");
		// Removes Y0000001 completely at the end.
		ctrl.request(FaManager.class, "truncateFa", FaAssetTest.find("Y0000001"));
	}
}
