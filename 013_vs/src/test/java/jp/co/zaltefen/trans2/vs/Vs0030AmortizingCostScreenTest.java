/*
 * Drives the VS0030 screen through the Screen harness on the vs-screens database. setUp registers
 * a broker, a department, USD settlement and functional rates and the straight-line category H4K,
 * then records the purchase of bond H4U through AcquisitionOrSellingActionManager. One test runs
 * an adjustment to the end and checks the rate stored on the resulting trade rows. The other
 * checks that an empty adjustment date is refused with a prompt and that the dialog still opens
 * once a date is entered. s is opened once in setUp and closed in tearDown.
 */
package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.test.Screen;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;

/**
 * VS0030 as a user runs it on a USD bond of a straight-line kind, bought 2024/06/10 for USD 2,000
 * (JPY 300,000): an adjustment of USD 100 on 2024/09/30, the settlement rate 150 and the
 * functional rate 140 registered for USD.
 */
class Vs0030AmortizingCostScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("vs-screens");
		// INSERT ... WHERE NOT EXISTS skips the row when BRK4 is already in the shared database,
		// so setUp does not fail on a duplicate.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'BRK4',"
			+ " 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'BRK4')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'D4',"
			+ " 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'D4')");
		// Both rates start 2024-01-01 and so apply on 2024/09/30: 150 as the settlement rate and
		// 140 as the functional rate the adjustment test expects on its trade rows.
		s.exec("INSERT INTO RATE_KSN_MST (KAI_CODE, CUR_CODE, CUR_RATE, STR_DATE) VALUES ('ZTF', 'USD', 150, DATE '2024-01-01')");
		s.exec("INSERT INTO FNC_RATE_MST (KAI_CODE, CUR_CODE, CUR_RATE, STR_DATE) VALUES ('ZTF', 'USD', 140, DATE '2024-01-01')");
		// The category is made straight-line, which makes isRedeemable true, then saved and read
		// back so the book refers to the stored category.
		SecuritiesCategory kind = VsJobsTest.category("H4K");
		kind.setAmortizedCostMethod(AmortizedCostMethod.StraightLine);
		VsSlipJobsTest.ctrl.request(SecuritiesCategoryManager.class, "entry", kind);
		kind = VsSlipJobsTest.ctrl.request(SecuritiesCategoryManager.class, "get", "ZTF", "H4K");

		VsBook book = new ValuableSecurities().createBook(1);
		book.setBaseInfo(VsLedgerJobsTest.baseInfo("H4U", "US BONDS", kind));
		// The broker and department codes point at BRK4 and D4 inserted above.
		book.getBaseInfo().getBrokerageCompany().setCode("BRK4");
		book.getBaseInfo().getDepartment().setCode("D4");
		book.getBaseInfo().setTermDivision(TermDivision.REDEEMABLE);
		book.getBaseInfo().setRedemptionDate(DateUtil.toYMDDate("2029/03/31"));
		Currency usd = new Currency();
		usd.setCompanyCode("ZTF");
		usd.setCode("USD");
		usd.setDecimalPoint(2);
		book.getBaseInfo().setTradeCurrency(usd);
		AcquisitionOrSellingAction buy = new AcquisitionOrSellingAction(book);
		buy.setDivision(TransactionDivision.Acquisition);
		buy.setTradeDate(DateUtil.toYMDDate("2024/06/10"));
		buy.setDeliveryDate(DateUtil.toYMDDate("2024/06/13"));
		buy.setIncDecAcquisitionValue(new BigDecimal("2000"));
		// The key-currency and functional-currency amounts are both 300000, which is USD 2000 at
		// the settlement rate 150; the functional rate 140 would have given 280000.
		buy.setIncDecAcquisitonValueInKeyCur(new BigDecimal("300000"));
		buy.setIncDecBookValue(new BigDecimal("2000"));
		buy.setIncDecBookValueInKeyCur(new BigDecimal("300000"));
		buy.setIncDecAcquisitonValueInFuncCur(new BigDecimal("300000"));
		buy.setIncDecBookValueInFuncCur(new BigDecimal("300000"));
		buy.setIncDecLot(new BigDecimal("20"));
		buy.setRate(new BigDecimal("150"));
		buy.setFuncRate(new BigDecimal("140"));
		buy.setTekiyou("BUY");
		// Registers H4U together with its purchase, so VS0030's search has a row to select.
		VsSlipJobsTest.ctrl.request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", buy);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void foreignBondAdjustmentTakesTheFunctionalRate() throws Exception {
		// open returns the screen's controller; its views, mainView and editView, are read by
		// field name.
		Object c = s.open("VS0030");
		Object view = Screen.field(c, "mainView");
		Screen.set(view, "amortizingDateField", "2024/09/30");
		Screen.click(view, "btnSearch");
		Screen.select(view, "tbl", 0);
		Screen.click(view, "btnAmortise");
		Object dialog = Screen.field(c, "editView");
		Screen.set(dialog, "amortizingCostInTradeCurField", "100");
		Screen.set((Component) Screen.field(Screen.field(dialog, "tekRef"), "name"), "AMORT");
		// press returns the text of the messages shown, which must include the normal-completion
		// message.
		String said = Screen.press(dialog, "btnSettle", null, null, null);
		assertTrue(said.contains("正常に処理を実行しました。"), said);
		// The single USD 100 adjustment is expected to produce two amortizing rows, each carrying
		// the functional rate 140, not the settlement rate 150; compareTo ignores scale, so 140
		// and 140.00 both match.
		List<List<Object>> rows = s.sql("SELECT FUNC_RATE FROM VS_TRADE_DTL WHERE VS_ID = 'H4U' AND TRADE_KBN = ?",
			TransactionDivision.Amortizing.value);
		assertEquals(2, rows.size(), String.valueOf(rows));
		for (List<Object> row : rows) {
			assertTrue(row.get(0) != null && new BigDecimal("140").compareTo((BigDecimal) row.get(0)) == 0, String.valueOf(rows));
		}
	}

	@Test
	void emptyAdjustmentDateIsAskedForAndLeavesTheBondFree() throws Exception {
		Object c = s.open("VS0030");
		Object view = Screen.field(c, "mainView");
		Screen.click(view, "btnSearch");
		Screen.select(view, "tbl", 0);
		// With the date field left empty, pressing btnAmortise must answer with the prompt for the
		// adjustment date.
		String said = Screen.press(view, "btnAmortise", (String) null);
		assertTrue(said.contains("調整日を入力して下さい。"), said);
		Screen.set(view, "amortizingDateField", "2024/09/30");
		Screen.click(view, "btnAmortise");
		// After the date is entered, the same button must open editView and leave it showing;
		// Screen.drain(500) supplies the failure message.
		java.awt.Window dialog = Screen.field(c, "editView");
		assertTrue(dialog != null && dialog.isShowing(), Screen.drain(500));
		Screen.click(dialog, "btnClose");
	}
}
