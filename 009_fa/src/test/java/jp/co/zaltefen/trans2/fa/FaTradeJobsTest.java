package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * The trade jobs after acquisition (FA0070 slips, FA0021 removal and sale, FA0031 move, ...), on assets of their
 * own numbers; runs after FaAssetTest (class name order), with the FA control row put back to April 2026.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FaTradeJobsTest {

	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		FaAssetTest.login();
		update("UPDATE FA_CTL SET FISCALYEAR = 2026, FISCALPERIOD = 0 WHERE KAI_CODE = 'ZTF'");
	}

	/** Journal lines of one asset (its slips, or its lines in a kind's slip): "item dc amount", in slip order */
	static List<String> journal(String assetNo) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT D.SWK_KMK_CODE, D.SWK_DC_KBN, D.SWK_KIN FROM SWK_DTL D"
				+ " JOIN GL_SWK_HDR H ON H.KAI_CODE = D.KAI_CODE AND H.SWK_DEN_NO = D.SWK_DEN_NO WHERE H.SWK_SEI_NO LIKE '" + assetNo
				+ "%' OR D.SWK_GYO_TEK LIKE '" + assetNo + "%' ORDER BY D.SWK_DEN_NO, D.SWK_GYO_NO");
		List<String> list = new ArrayList<String>();
		while (rs.next()) {
			list.add(rs.getString(1) + " " + rs.getInt(2) + " " + rs.getBigDecimal(3).intValue());
		}
		DBUtil.endRequest(true);
		return list;
	}

	@Test
	@Order(1)
	void acquisitionSlipsLandInTheJournal() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("B0000001"));
		List<Slip> slips = ctrl.request(FaSlipManager.class, "issueSlip", FaAssetTest.unissuedAcquisitions(), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("1500 0 1200000", "1510 1 1200000"), journal("B0000001"));
		assertEquals(0, FaAssetTest.unissuedAcquisitions().size(), "the trades carry their slip now");
		FaAssetTest.assertPdf((byte[]) ctrl.request(FaSlipManager.class, "getCheckList", ctrl.getCompany(), slips, true));
		byte[] xls = ctrl.request(FaSlipManager.class, "getCheckList", ctrl.getCompany(), slips, false);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);
	}

	static List<FaTradeDtl> depreciation(String date) throws Exception {
		return ctrl.request(TradeManager.class, "getDepreciationTrade", "ZTF", DateUtil.toYMDDate(date));
	}

	static BigDecimal sum(List<FaTradeDtl> trades) {
		BigDecimal sum = BigDecimal.ZERO;
		for (FaTradeDtl t : trades) {
			sum = sum.add(t.getINC_DEPR_COST());
		}
		return sum;
	}

	static void update(String sql) throws Exception {
		DBUtil.getConnection().createStatement().executeUpdate(sql);
		DBUtil.endRequest(true);
	}

	@Test
	@Order(2)
	void depreciationSlipsPerAssetAndInTotal() throws Exception {
		ctrl.request(FaSlipManager.class, "issueSlip", depreciation("2026/04/30"), ctrl.getCompany(), ctrl.getUser(), true);
		assertEquals(Arrays.asList("7500 0 20000", "1590 1 20000"), journal("B0000001").subList(2, 4), "the lines of B0000001 in the kind's slip");
		assertEquals(0, depreciation("2026/04/30").size(), "April is booked");

		List<FaTradeDtl> perAsset = depreciation("2026/05/31");
		update("UPDATE FA_CTL SET DEPR_TOTAL_KBN = 1 WHERE KAI_CODE = 'ZTF'");
		try {
			List<FaTradeDtl> total = depreciation("2026/05/31");
			assertEquals(2, total.size(), "one row per book of the kind and department");
			assertEquals(0, sum(perAsset).compareTo(sum(total)));
			ctrl.request(FaSlipManager.class, "issueSlip", total, ctrl.getCompany(), ctrl.getUser(), true);
			assertEquals(0, depreciation("2026/05/31").size(), "May is booked");
		} finally {
			update("UPDATE FA_CTL SET DEPR_TOTAL_KBN = 0 WHERE KAI_CODE = 'ZTF'");
		}
	}

	/** The removal or sale of the whole asset on a day, as FA0021 adds it to every book */
	static Fa dispose(String no, String day, BigDecimal price) throws Exception {
		Fa fa = FaAssetTest.find(no);
		Date date = DateUtil.toYMDDate(day);
		for (FaBook book : fa.getFaBookList()) {
			FaTradeDtl t = new FaTradeDtl();
			t.setCurType(CurrencyType.KEY);
			t.setTRANSACT_DATE(date);
			t.setNENDO(2026);
			t.setDEC_SYUTOKU_COST(book.getCurrentCost());
			t.setDEC_BOKA_COST(book.getBokaAt(ctrl.getCompany().getFiscalPeriod().getFiscalMonth(date)));
			t.setASSYUKU_METHOD(book.getCurrentTrade().getASSYUKU_METHOD());
			t.setDEC_ASSYUKU_SYUTOKU_RESV(BigDecimal.ZERO);
			t.setDEC_ASSYUKU_BOKA_RESV(BigDecimal.ZERO);
			t.setJYOBAIKYAKU_KIN(price);
			t.setBAIKYAKU_ZEI_KBN(0);
			t.setBAIKYAKU_ZEI_KIN(BigDecimal.ZERO);
			t.setQUANTITY(BigDecimal.ONE);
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
		assertEquals(0, fa.getCurrentBook().getCurrentCost().signum());
		ctrl.request(FaSlipManager.class, "issueSlip", FaAssetTest.unissuedAcquisitions(), ctrl.getCompany(), ctrl.getUser(), true);
		System.out.println("JRN " + journal("C0000001"));
	}
}
