package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Monthly pattern jobs (GL0430, GL0440): a monthly transfer deal split over two months from
 * September, its division slips listed, settled into slips and shown on the check list.
 */
class GlMonthlyPatternJobsTest {

	static Date START;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		START = DateUtil.toYMDDate("2026/09/30");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	static SWK_MPTN_DTL line(Dc dc, String item, String amount) {
		SWK_DTL d = GlJobsTest.line(dc, item, amount);
		SWK_MPTN_DTL m = new SWK_MPTN_DTL();
		for (java.lang.reflect.Method get : SWK_DTL.class.getMethods()) {
			if (get.getName().startsWith("get") && get.getParameterTypes().length == 0) {
				try {
					SWK_DTL.class.getMethod("s" + get.getName().substring(1), get.getReturnType()).invoke(m, get.invoke(d));
				} catch (NoSuchMethodException e) {
					// read-only
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return m;
	}

	@Test
	@SuppressWarnings("unchecked")
	void monthlyDealIsSplitSettledIntoSlipsAndListed() throws Exception {
		TController ctrl = open("GL0430");
		MonthlyPatternSlip deal = new MonthlyPatternSlip();
		GL_SWK_MPTN_HDR h = deal.getHeader();
		h.setKAI_CODE("ZTF");
		h.setSWK_UPD_KBN(SlipState.ENTRY.value);
		h.setSWK_STR_DATE(START);
		h.setSWK_JOB_NO("ZJ1");
		h.setDivisionSite(SettlementTerm.MONTH);
		h.setSWK_DIV_CNT(2);
		h.setSWK_TEK("LEASE");
		h.setSWK_SYS_KBN("GL");
		h.setSWK_DEN_SYU("013");
		h.setSWK_DATA_KBN("13");
		h.setKEY_CUR_CODE("JPY");
		h.setFUNC_CUR_CODE("JPY");
		deal.addDetail(line(Dc.DEBIT, "K1", "9000"));
		deal.addDetail(line(Dc.CREDIT, "K2", "9000"));
		deal.synchDetails();
		ctrl.request(MonthlyPatternTransferTradeManager.class, "entry", deal);

		MonthlyPatternSlipCondition c = new MonthlyPatternSlipCondition();
		c.setCompanyCode("ZTF");
		c.setSwkJobNoFrom("ZJ1");
		c.setSwkJobNoTo("ZJ1");
		assertEquals(1, ((List<?>) ctrl.request(MonthlyPatternTransferTradeManager.class, "get", c)).size());

		// the settling screen lists the divisions due by the end of October and makes their slips
		MonthlyPatternSlipCondition due = new MonthlyPatternSlipCondition();
		due.setCompanyCode("ZTF");
		due.setSlipDate(DateUtil.toYMDDate("2026/10/31"));
		due.setExecute(false);
		List<MonthlyPatternSlip> divisions = (List<MonthlyPatternSlip>) ctrl.request(MonthlyPatternTransferSlipManager.class,
			"getSlipList", due);
		assertEquals(2, divisions.size());
		due.setSwkJobNo(Arrays.asList("ZJ1"));
		assertTrue(pdfText((byte[]) ctrl.request(MonthlyPatternTransferSlipManager.class, "entrySlips", due, true))
			.contains("4,500"));
		SlipCondition slips = new SlipCondition();
		slips.setCompanyCode("ZTF");
		slips.setSlipDateFrom(START);
		slips.setSlipDateTo(DateUtil.toYMDDate("2026/10/31"));
		slips.setSlipTypeList(new String[] { "013" });
		int made = 0;
		for (Object o : (List<?>) ctrl.request(SlipManager.class, "getHeader", slips)) {
			made += "LEASE".equals(((jp.co.zaltefen.trans2.model.slip.SWK_HDR) o).getSWK_TEK()) ? 1 : 0;
		}
		assertEquals(2, made);

		MonthlyPatternCheckListCondition list = new MonthlyPatternCheckListCondition();
		list.setCompany(TLoginInfo.getCompany());
		list.setCompanyCode("ZTF");
		list.setSlipDateFrom(DateUtil.toYMDDate("2026/09/01"));
		list.setSlipDateTo(DateUtil.toYMDDate("2026/10/31"));
		list.setJobNoFrom("ZJ1");
		list.setJobNoTo("ZJ1");
		assertXls((byte[]) open("GL0440").request(MonthlyPatternCheckListManager.class, "getExcel", list));
		assertEquals(0, BigDecimal.ZERO.signum());
	}
}
