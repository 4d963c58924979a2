/*
 * Drives the agency slip manager through TController. Estimate slips of kind PE2 are entered, read
 * back and deleted. A real slip of kind PE4 entered against an estimate produces a cancel slip of
 * kind PE7, whose number is written on the estimate's header, and deleting the real slip together
 * with the estimate and the cancel slip clears that number again. Login seeds accounts X1 and X2
 * and department PS. slip builds a balanced two-line JPY slip, and last and of find the number
 * just written as the highest number of a kind in GL_SWK_HDR.
 */
package jp.co.zaltefen.trans2.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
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

/** PE0020 agency estimate slips and PE0030 agency real slips: entry, read back, the estimate's cancellation. */
class PeSlipTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// A database name of its own keeps these slips apart from the master tests' database.
		System.setProperty("db.url", "jdbc:h2:mem:pe-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// X1 and X2 are the debit and credit items of every slip built below.
		for (String k : new String[] { "X1", "X2" }) {
			conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN,"
				+ " STR_DATE, END_DATE) VALUES ('ZTF', '" + k + "', '" + k + "', '" + k + "', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'PS', 'PS', 'PS')");
		DBUtil.endRequest(true);
	}

	/** A slip of the kind, port expense X1 against X2, of the amount */
	static Slip slip(String kind, String dataKbn, Date date, String amount) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU(kind);
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN(dataKbn);
		hdr.setSWK_DEP_CODE("PS");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_CUR_RATE(BigDecimal.ONE);
		Slip slip = new Slip(hdr);
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		// One detail per side with the same amount keeps the slip balanced: an amount of 700 gives
		// a 700 debit on X1 and a 700 credit on X2.
		for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
			SWK_DTL d = new SWK_DTL();
			d.setKAI_CODE("ZTF");
			d.setSWK_K_KAI_CODE("ZTF");
			d.setSWK_DEN_DATE(date);
			d.setHAS_DATE(date);
			d.setDC(dc);
			d.setSWK_KMK_CODE(dc == Dc.DEBIT ? "X1" : "X2");
			d.setSWK_DEP_CODE("PS");
			d.setCurrency(jpy);
			d.setSWK_CUR_CODE("JPY");
			d.setSWK_CUR_RATE(BigDecimal.ONE);
			// At a rate of one, the amount and the input amount are the same figure.
			d.setSWK_KIN(new BigDecimal(amount));
			d.setSWK_IN_KIN(new BigDecimal(amount));
			// No tax calculation, so both tax amounts are zero to match.
			d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			d.setSWK_ZEI_KIN(BigDecimal.ZERO);
			d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			d.setDEN_SYU_CODE(kind);
			d.setSWK_DATA_KBN(dataKbn);
			d.setSWK_BOOK_NO(1);
			slip.addDetail(d);
		}
		return slip;
	}

	/** The number of the last slip of the kind */
	static String last(String kind) throws Exception {
		// Taking the highest number of a kind finds the slip just entered only while no
		// higher-numbered slip of that kind exists, which is why the last test dates its slips
		// earlier and uses of instead.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT MAX(SWK_DEN_NO) FROM GL_SWK_HDR WHERE KAI_CODE = 'ZTF' AND SWK_DEN_SYU = '" + kind + "'");
		// An aggregate always returns one row; when no slip of the kind exists its value is null.
		rs.next();
		String no = rs.getString(1);
		DBUtil.endRequest(true);
		return no;
	}

	@Test
	void estimateEntryReadDelete() throws Exception {
		// The slip number is assigned on entry, so it is looked up afterwards with last.
		ctrl.request(AgencyManager.class, "entryEstimate", slip("PE2", "13", DateUtil.toYMDDate("2026/05/01"), "700"), null,
			new ArrayList<SWK_DTL>(), Boolean.FALSE);
		String no = last("PE2");
		Slip read = ctrl.request(AgencyManager.class, "getSlip", no, Boolean.TRUE);
		// Two details, as built; the first is the debit of 700, compared with compareTo so that a
		// different scale such as 700.00 still matches.
		assertEquals(2, read.getDetails().size());
		assertEquals(0, new BigDecimal("700").compareTo(read.getDetails().get(0).getSWK_KIN()));

		// After deleteEstimate, no header with that number is left.
		ctrl.request(AgencyManager.class, "deleteEstimate", read);
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_DEN_NO = '" + no + "'");
		rs.next();
		assertEquals(0, rs.getInt(1));
		DBUtil.endRequest(true);
	}

	@Test
	void realSlipCancelsItsEstimate() throws Exception {
		Date date = DateUtil.toYMDDate("2026/05/20");
		ctrl.request(AgencyManager.class, "entryEstimate", slip("PE2", "13", date, "500"), null, new ArrayList<SWK_DTL>(),
			Boolean.FALSE);
		Slip estimate = ctrl.request(AgencyManager.class, "getSlip", last("PE2"), Boolean.TRUE);

		// entryReal takes a four-element list: the real slip, two nulls and the estimate it
		// settles, here 520 against an estimate of 500.
		ctrl.request(AgencyManager.class, "entryReal", Arrays.asList(slip("PE4", "13", date, "520"), null, null, estimate),
			null, new ArrayList<SWK_DTL>(), Boolean.FALSE);
		assertNotNull(last("PE4"));
		String cancel = last("PE7");
		assertNotNull(cancel);
		Slip reverse = ctrl.request(AgencyManager.class, "getSlip", cancel, Boolean.FALSE);
		// The cancel slip reverses the estimate: its first detail credits X1, the item the
		// estimate debited.
		assertEquals(Dc.CREDIT, reverse.getDetails().get(0).getDC());
		assertEquals("X1", reverse.getDetails().get(0).getSWK_KMK_CODE());
		// The estimate's header records the cancel slip's number in SWK_EST_CANCEL_DEN_NO.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT SWK_EST_CANCEL_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_NO = '" + estimate.getSlipNo() + "'");
		rs.next();
		assertEquals(cancel, rs.getString(1));
		DBUtil.endRequest(true);
	}

	/** The number of the slip of the kind dated 2026/04/10 */
	static String of(String kind) throws Exception {
		// Same as last, but limited to one date so that slips of the other tests are not counted.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT MAX(SWK_DEN_NO) FROM GL_SWK_HDR"
			+ " WHERE KAI_CODE = 'ZTF' AND SWK_DEN_SYU = '" + kind + "' AND SWK_DEN_DATE = DATE '2026-04-10'");
		rs.next();
		String no = rs.getString(1);
		DBUtil.endRequest(true);
		return no;
	}

	@Test
	void realSlipDeletedFreesItsEstimate() throws Exception {
		// dated before the other tests' slips, so that their last numbers stay theirs
		Date date = DateUtil.toYMDDate("2026/04/10");
		ctrl.request(AgencyManager.class, "entryEstimate", slip("PE2", "13", date, "300"), null, new ArrayList<SWK_DTL>(),
			Boolean.FALSE);
		Slip estimate = ctrl.request(AgencyManager.class, "getSlip", of("PE2"), Boolean.TRUE);
		ctrl.request(AgencyManager.class, "entryReal", Arrays.asList(slip("PE4", "13", date, "310"), null, null, estimate),
			null, new ArrayList<SWK_DTL>(), Boolean.FALSE);
		String realNo = of("PE4");
		String cancelNo = of("PE7");
		Slip real = ctrl.request(AgencyManager.class, "getSlip", realNo, Boolean.FALSE);
		Slip cancel = ctrl.request(AgencyManager.class, "getSlip", cancelNo, Boolean.FALSE);

		// as PE0030 deletes: the slip, the estimate it used and that estimate's cancel slip
		ctrl.request(AgencyManager.class, "deleteReal", Arrays.asList(real, estimate, cancel));
		// Of the three numbers, only the estimate's header should remain, with its cancel-slip
		// number cleared.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT SWK_DEN_NO, SWK_EST_CANCEL_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_NO IN ('" + realNo + "', '" + cancelNo + "', '"
				+ estimate.getSlipNo() + "')");
		assertTrue(rs.next());
		assertEquals(estimate.getSlipNo(), rs.getString(1), "only the estimate remains");
		assertNull(rs.getString(2), "free to be used again");
		// Exactly one row is expected.
		assertFalse(rs.next());
		DBUtil.endRequest(true);
	}
}
