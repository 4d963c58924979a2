package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchManager;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_MST;
import jp.co.zaltefen.trans2.gl.model.journalizing.T_GL0360;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Journalizing search of January 2028 (GL0360): a transfer slip is found by its detail item, the
 * found lines go to Excel, and a search pattern is kept, read back and deleted.
 */
class GlJournalizingJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2028/01/12");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	static JournalizingSearchGetterCondition condition(TController ctrl) throws Exception {
		JournalizingSearchGetterCondition c = new JournalizingSearchGetterCondition();
		c.setCompany(ctrl.getCompany());
		return c;
	}

	@Test
	@SuppressWarnings("unchecked")
	void slipLinesAreFoundByTheirItemAndGoToExcel() throws Exception {
		TController c30 = open("GL0030");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("YJOURNAL");
		Slip slip = new Slip(hdr);
		for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
			SWK_DTL d = GlJobsTest.line(dc, dc == Dc.DEBIT ? "K1" : "K2", "4400");
			d.setHAS_DATE(DATE);
			slip.addDetail(d);
		}
		c30.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);

		TController ctrl = open("GL0360");
		JournalizingSearchGetterCondition c = condition(ctrl);
		c.setUserID("ADMIN");
		c.setStrDate("2028/01/01");
		c.setEndDate("2028/01/31");
		c.setStrDATWhere("SWK_DTL.SWK_KMK_CODE = 'K2' ");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		List<T_GL0360> found = (List<T_GL0360>) ctrl.request(JournalizingSearchManager.class, "searchResultInit", c);
		assertEquals(1, found.size());
		assertEquals("K2", found.get(0).getSWK_KMK_CODE());
		assertXls((byte[]) ctrl.request(JournalizingSearchManager.class, "getItemSelectionsExcel", new int[] { 0, 1, 2 },
			CurrencyType.KEY));
	}

	@Test
	@SuppressWarnings("unchecked")
	void searchPatternIsKeptReadAndDeleted() throws Exception {
		TController ctrl = open("GL0360");
		JournalizingSearchGetterCondition c = condition(ctrl);
		c.setCode("Y1");
		c.setEntry(true);
		c.setDataList(new String[] { StringUtil.toHTMLEscapeString(new String[] { "Y1", "1", "YPATTERN", "0", "SWK_DTL",
				"SWK_KMK_CODE", "5", "K2", "0", "0", "ADMIN" }) });
		ctrl.request(JournalizingSearchManager.class, "entrySEJ", c);

		JournalizingSearchGetterCondition byCode = condition(ctrl);
		byCode.setArgSejCode("Y1");
		List<SEJ_MST> back = (List<SEJ_MST>) ctrl.request(JournalizingSearchManager.class, "responseSejMstList", byCode);
		assertEquals(1, back.size());
		assertEquals("K2", back.get(0).getSEJ_DATA());
		assertEquals(1, ((List<?>) ctrl.request(JournalizingSearchManager.class, "responseSejMst", byCode)).size());

		ctrl.request(JournalizingSearchManager.class, "deleteSEJ", c);
		assertTrue(((List<?>) ctrl.request(JournalizingSearchManager.class, "responseSejMstList", byCode)).isEmpty());
	}
}
