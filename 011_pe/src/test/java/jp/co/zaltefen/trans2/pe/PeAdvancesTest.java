/*
 * Saves an advance payment slip through AgencyManager and reads it back, after a login on a named
 * in-memory database. Setup adds items P1 and P2 and department PD and points the control row's
 * advance and AP item codes at P1 and P2. The test builds a header and two balanced 1,000 JPY
 * lines with line, then calls entryAdvances. It checks the saved lines in SWK_DTL and fetches the
 * slip by its new number with getSlip.
 */
package jp.co.zaltefen.trans2.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;

/** PE0010: an advance payment slip (prepaid on the debit, AP advances on the credit) is saved. */
class PeAdvancesTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pe-advances;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		for (String k : new String[] { "P1", "P2" }) {
			// Both items are valid for every date, from 1900-01-01 to 9999-12-31.
			conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN,"
				+ " STR_DATE, END_DATE) VALUES ('ZTF', '" + k + "', '" + k + "', '" + k + "', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'PD', 'PD', 'PD')");
		// UPDATE only changes an existing PE_CTL_MST row for ZTF. Its advance item becomes P1 and
		// its AP item P2, the two items the slip uses.
		conn.createStatement().executeUpdate("UPDATE PE_CTL_MST SET MAE_KMK_CODE = 'P1', AP_KMK_CODE = 'P2' WHERE KAI_CODE = 'ZTF'");
		DBUtil.endRequest(true);
	}

	/**
	 * Builds one line of 1,000 JPY at rate 1 with no tax, in the same date, slip kind and data
	 * kind as the header. A debit line and a credit line made by it balance each other and match
	 * the header's 1,000 payment.
	 */
	static SWK_DTL line(Date date, Dc dc, String item, Currency jpy) {
		SWK_DTL d = new SWK_DTL();
		d.setKAI_CODE("ZTF");
		d.setSWK_K_KAI_CODE("ZTF");
		d.setSWK_DEN_DATE(date);
		d.setHAS_DATE(date);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("PD");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal("1000"));
		d.setSWK_IN_KIN(new BigDecimal("1000"));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		d.setDEN_SYU_CODE("PE1");
		d.setSWK_DATA_KBN("13");
		d.setSWK_BOOK_NO(1);
		return d;
	}

	@Test
	void advanceSlipIsSaved() throws Exception {
		Date date = DateUtil.toYMDDate("2026/04/10");
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("PE1");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_DEP_CODE("PD");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_CUR_RATE(BigDecimal.ONE);
		hdr.setSWK_SIHA_KIN(new BigDecimal("1000"));
		hdr.setSWK_IN_SIHA_KIN(new BigDecimal("1000"));
		Slip slip = new Slip(hdr);
		slip.addDetail(line(date, Dc.DEBIT, "P1", jpy));
		slip.addDetail(line(date, Dc.CREDIT, "P2", jpy));

		ctrl.request(AgencyManager.class, "entryAdvances", slip, Boolean.FALSE);

		Connection conn = DBUtil.getConnection();
		// Reads the saved lines by book 1 and the two items, in line-number order. The debit P1
		// must come first, then P2, with no third row.
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DEN_NO, SWK_KMK_CODE, SWK_DC_KBN FROM SWK_DTL"
			+ " WHERE KAI_CODE = 'ZTF' AND SWK_BOOK_NO = 1 AND SWK_KMK_CODE IN ('P1', 'P2') ORDER BY SWK_GYO_NO");
		rs.next();
		// The slip number is assigned on save and taken from the first line to read the slip back.
		String no = rs.getString(1);
		assertEquals("P1", rs.getString(2));
		assertEquals(Dc.DEBIT.value, rs.getInt(3));
		rs.next();
		assertEquals("P2", rs.getString(2));
		assertFalse(rs.next());
		// Ends the request before the next manager call.
		DBUtil.endRequest(true);

		Slip read = ctrl.request(AgencyManager.class, "getSlip", no, Boolean.FALSE);
		assertNotNull(read);
		// The slip kind read back is the PE1 set on the header.
		assertEquals("PE1", read.getHeader().getSWK_DEN_SYU());
	}
}
