/*
 * Checks the asset schedule ledger, the reserve schedule ledger, Appendix 16 and the depreciable
 * asset declaration on assets entered for this class. login calls FaAssetTest.login and builds
 * assets with FaAssetTest.asset: it enters H0000001 plainly and H0000002 with a 200,000 reserve.
 * The ledger tests then read these assets over one year's date range, through asset-number ranges
 * that select one asset each. Each report is fetched as rows or as bytes and checked either as a
 * PDF through FaAssetTest.assertPdf or as an Excel sheet with rows. The declaration test changes
 * the kind master directly and then enters its own asset, H0000003.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16Manager;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;

/** The asset schedule reports (FA0150, FA0160), on an asset of their own. */
class FaScheduleReportsTest {

	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		FaAssetTest.login();
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("H0000001"));
		// with a reserve of 200,000 for reduction entry, reserve method
		Fa fa = FaAssetTest.asset("H0000002");
		FaTradeDtl t = fa.getCurrentTradeFromAll();
		// Both reserve fields are set to the same 200,000.
		t.setASSYUKU_METHOD(2);
		t.setINC_ASSYUKU_SYUTOKU_RESV(new BigDecimal("200000"));
		t.setINC_ASSYUKU_BOKA_RESV(new BigDecimal("200000"));
		ctrl.request(FaManager.class, "entryNewFa", fa);
	}

	static void assertXls(byte[] b) throws Exception {
		// getLastRowNum is zero-based, so a value above 0 means at least two rows in the first
		// sheet.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(b)).getSheetAt(0).getLastRowNum() > 0);
	}

	@Test
	void scheduleLedgerAsPdfAndExcel() throws Exception {
		FaScheduleLedgerSearchCondition c = new FaScheduleLedgerSearchCondition();
		c.setKaiCode("ZTF");
		c.setDenDateFrom(DateUtil.toYMDDate("2026/04/01"));
		c.setDenDateTo(DateUtil.toYMDDate("2027/03/31"));
		c.setBookNo(1);
		// From and to are the same number, so only H0000001 is in range; H0000002 and H0000003
		// fall outside it.
		c.setAssetNoFrom("H0000001");
		c.setAssetNoTo("H0000001");
		c.setManagementAngleSearchConditions(FaAssetTest.angles());
		c.setCalculateTrueAssetTerminateNendo(true);
		c.setCurrencyType(CurrencyType.KEY);
		// Row 0 is the acquisition and row 1 the sum for the year, so the annual amount is read
		// from index 1. It is compared with compareTo, so a value such as 240000.00 passes as well
		// as 240000.
		List<FaScheduleLedger> rows = ctrl.request(FaScheduleLedgerInfoManager.class, "getData", c);
		assertEquals(2, rows.size(), "the acquisition and the year's sum");
		assertEquals("K1", rows.get(0).getTRUE_ASSETKIND_CODE());
		assertEquals(0, new BigDecimal("240000").compareTo(rows.get(1).getANN_DEPR_AMOUNT()), "12 months of 20,000");
		FaAssetTest.assertPdf((byte[]) ctrl.request(FaScheduleLedgerInfoManager.class, "doPreview", c));
		assertXls((byte[]) ctrl.request(FaScheduleLedgerInfoManager.class, "doExcel", c));
	}

	@Test
	void reserveScheduleLedgerAsPdfAndExcel() throws Exception {
		FaAssyukuScheduleLedgerSearchCondition c = new FaAssyukuScheduleLedgerSearchCondition();
		c.setKaiCode("ZTF");
		c.setDenDateFrom(DateUtil.toYMDDate("2026/04/01"));
		c.setDenDateTo(DateUtil.toYMDDate("2027/03/31"));
		c.setBookNo(1);
		c.setAssetNoFrom("H0000002");
		// Selects only H0000002, the asset entered with the 200,000 reserve.
		c.setAssetNoTo("H0000002");
		c.setManagementAngleSearchConditions(FaAssetTest.angles());
		c.setCurrencyType(CurrencyType.KEY);
		List<FaAssyukuScheduleLedger> rows = ctrl.request(FaAssyukuScheduleLedgerInfoManager.class, "getData", c);
		assertEquals(2, rows.size(), "the acquisition and the year's sum");
		// compareTo ignores scale, so both 40000 and 40000.00 pass.
		assertEquals(0, new BigDecimal("40000").compareTo(rows.get(1).getANN_DEPR_AMOUNT()), "200,000 of reserve over 5 years");
		FaAssetTest.assertPdf((byte[]) ctrl.request(FaAssyukuScheduleLedgerInfoManager.class, "doPreview", c));
		assertXls((byte[]) ctrl.request(FaAssyukuScheduleLedgerInfoManager.class, "doExcel", c));
	}

	@Test
	void appendix16AsExcel() throws Exception {
		// Runs both reports twice, once without and once with current sales included.
		for (boolean withSales : new boolean[] { false, true }) {
			Appendix16_1SearchCondition c1 = new Appendix16_1SearchCondition();
			// These conditions take the controller's company object and a single date rather than
			// a company code and a date range.
			c1.setCompany(ctrl.getCompany());
			c1.setDate(DateUtil.toYMDDate("2027/03/31"));
			c1.setOutputType(Appendix16SearchCondition.OutputType.Asset);
			c1.setIncludeCurrentSales(withSales);
			assertXls((byte[]) ctrl.request(Appendix16Manager.class, "getAppendix16_1Excel", c1));
			Appendix16_2SearchCondition c2 = new Appendix16_2SearchCondition();
			c2.setCompany(ctrl.getCompany());
			c2.setDate(DateUtil.toYMDDate("2027/03/31"));
			c2.setOutputType(Appendix16SearchCondition.OutputType.AssetKind);
			c2.setIncludeCurrentSales(withSales);
			// With the assets entered here, the 16(2) export is expected to be null rather than an
			// empty workbook, whether or not sales are included.
			assertNull(ctrl.request(Appendix16Manager.class, "getAppendix16_2Excel", c2), "16(2) lists declining-balance assets only");
		}
	}

	@Test
	void depreciableAssetDeclaration() throws Exception {
		// kind K1 declared to the city of the asset
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE FA_ASSKIND_MST SET SINKOKUKBN = 1 WHERE ASSETKIND_CODE = 'K1'");
		// The raw update goes through DBUtil's own connection, outside any manager call;
		// endRequest(true) ends that request before the asset is entered below.
		DBUtil.endRequest(true);
		Fa fa = FaAssetTest.asset("H0000003");
		fa.getCurrentTradeFromAll().setCITY_CODE("131016");
		ctrl.request(FaManager.class, "entryNewFa", fa);
		FaDeprAssetDeclarationSearchCondition c = new FaDeprAssetDeclarationSearchCondition();
		c.setKaiCode("ZTF");
		c.setNendo(2026);
		c.setBookNo(1);
		c.setDeclaration(true);
		c.setDeclarationInc(true);
		c.setDeclarationDec(true);
		FaAssetTest.assertPdf((byte[]) ctrl.request(FaDeprAssetDeclarationInfoManager.class, "doPreview", c));
	}
}
