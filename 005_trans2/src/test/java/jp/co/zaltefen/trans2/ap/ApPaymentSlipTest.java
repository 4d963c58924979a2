package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/** AP0010: a payment slip (AP data division 23) entered, read back and deleted. */
class ApPaymentSlipTest {

	static TAppletMain main;

	static Date date;

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		date = DateUtil.toYMDDate("2026/04/10");
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	static SWK_DTL line(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_DTL d = new SWK_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setHAS_DATE(date);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setSWK_TRI_CODE("V1");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal(amount));
		d.setSWK_IN_KIN(new BigDecimal(amount));
		d.setSWK_ZEI_KBN(2);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	/** AP0010: the slip is kept with its payee and payment date, found by its type and removed again */
	@Test
	@SuppressWarnings("unchecked")
	void paymentSlip() throws Exception {
		TController ctrl = open("AP0010");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("023");
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_TRI_CODE("V1");
		hdr.setSWK_SIHA_DATE(DateUtil.toYMDDate("2026/05/31"));
		hdr.setSWK_IN_SIHA_KIN(new BigDecimal("5500"));
		hdr.setSWK_SIHA_KIN(new BigDecimal("5500"));
		hdr.setSWK_TEK("PURCHASE");
		Slip slip = new Slip(hdr);
		slip.addDetail(line(Dc.DEBIT, "8100", "5500"));
		slip.addDetail(line(Dc.CREDIT, "2100", "5500"));
		byte[] pdf = (byte[]) ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.TRUE);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));

		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery(
			"SELECT SWK_TRI_CODE, SWK_SIHA_DATE, SWK_SIHA_KIN FROM AP_SWK_HDR WHERE SWK_DEN_SYU = '023' AND SWK_TEK = 'PURCHASE'");
		assertTrue(rs.next());
		assertEquals("V1", rs.getString(1));
		assertEquals("2026/05/31", DateUtil.toYMDString(rs.getDate(2)));
		assertEquals(5500, rs.getInt(3));
		DBUtil.endRequest(true);

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "023" });
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date);
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(1, found.size());
		Slip read = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.FALSE);
		assertEquals(2, read.getDetails().size());
		assertEquals("V1", read.getHeader().getSWK_TRI_CODE());

		ctrl.request(InputGLSlipManager.class, "delete", read);
		assertEquals(0, ((List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c)).size());
	}
}
