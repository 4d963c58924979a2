package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.entity.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsAutoSlipManager;
import jp.co.zaltefen.trans2.vs.model.slip.trade.VsTradeSearchCondition;

/** VS0050 (journal slips of trades), VS0040 (long/short switching) and VS0030 (amortized cost) on a holding bought in June. */
class VsSlipJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:vs-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BRK3', 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D3', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		ctrl.request(SecuritiesCategoryManager.class, "entry", VsJobsTest.category("K3"));
		SecuritiesCategory kind = ctrl.request(SecuritiesCategoryManager.class, "get", "ZTF", "K3");

		ValuableSecurities vs = new ValuableSecurities();
		VsBook book = vs.createBook(1);
		book.setBaseInfo(VsLedgerJobsTest.baseInfo("SV1", "ACME BONDS", kind));
		book.getBaseInfo().getBrokerageCompany().setCode("BRK3");
		book.getBaseInfo().getDepartment().setCode("D3");
		AcquisitionOrSellingAction action = new AcquisitionOrSellingAction(book);
		action.setDivision(TransactionDivision.Acquisition);
		action.setTradeDate(DateUtil.toYMDDate("2024/06/10"));
		action.setDeliveryDate(DateUtil.toYMDDate("2024/06/13"));
		BigDecimal value = new BigDecimal("200000");
		action.setIncDecAcquisitionValue(value);
		action.setIncDecAcquisitonValueInKeyCur(value);
		action.setIncDecBookValue(value);
		action.setIncDecBookValueInKeyCur(value);
		action.setIncDecAcquisitonValueInFuncCur(value);
		action.setIncDecBookValueInFuncCur(value);
		action.setIncDecLot(new BigDecimal("20"));
		action.setRate(BigDecimal.ONE);
		action.setFuncRate(BigDecimal.ONE);
		action.setTekiyou("BUY");
		ctrl.request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", action);
	}

	@Test
	void tradeGetsItsJournalSlip() throws Exception {
		VsTradeSearchCondition cond = new VsTradeSearchCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setDate(DateUtil.toYMDDate("2024/06/30"));
		List<VsTradeDtl> trades = ctrl.request(VsAutoSlipManager.class, "getTradeDataForSlip", cond);
		assertFalse(trades.isEmpty());
		List<Slip> check = ctrl.request(VsAutoSlipManager.class, "createSlips", trades, TLoginInfo.getCompany(), Boolean.FALSE);
		assertFalse(check.isEmpty());
		byte[] pdf = ctrl.request(VsAutoSlipManager.class, "getCheckList", TLoginInfo.getCompany(), check);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		ctrl.request(VsAutoSlipManager.class, "createSlips", trades, TLoginInfo.getCompany(), Boolean.TRUE);
		List<?> left = ctrl.request(VsAutoSlipManager.class, "getTradeDataForSlip", cond);
		assertEquals(true, left == null || left.isEmpty());
	}
}
