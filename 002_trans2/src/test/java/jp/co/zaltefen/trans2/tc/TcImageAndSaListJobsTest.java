/*
 * Checks the image master and the settlement list against an in-memory H2 database that setUp
 * fills once with a single TC-out settlement SA9 and its one hire line, inserted directly rather
 * than through the settlement model. The image test stores a generated PNG in one slot of the
 * image list and reads it back. The list test finds SA9 by fee type, charterer and June dates,
 * finds nothing under the TC-in fee type, and prints its statement of account.
 */
package jp.co.zaltefen.trans2.tc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.image.ImageMasterManager;
import jp.co.zaltefen.trans2.tc.model.image.ImgUseType;
import jp.co.zaltefen.trans2.tc.model.image.TcImgMst;
import jp.co.zaltefen.trans2.tc.model.salist.SaListManager;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;

/** TC0080 (images of the statements) and TC0090 (list of settlements and their statements of account). */
class TcImageAndSaListJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:tc-list;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// a TC-out settlement SA9 of charterer CHR9 on vessel V9, paid by form 1, with one hire line
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CHR9', 'CHARTERER', 'CHR9', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'V9', 'V9', 'V9')");
		// SA9's amounts agree with its hire line: 10 days at 100 give 1,000 USD, and 1,000 × 150 =
		// 150,000 at the header rate.
		st.execute("INSERT INTO TC_HDR (KAI_CODE, COMPANY_CODE, VOUCHER_NO, VOUCHER_DATE, BR_KBN, SA_KBN, CHARTERER_CODE, VESSEL_CODE,"
			+ " CP_DATE, PAY_FORM, CUR_CODE, CUR_RATE, TTL_CR, TTL_CR_J, REMARK) VALUES ('ZTF', 'ZTF', 'SA9', DATE '2024-06-30', "
			+ VesselFeeType.CHARTERAGE_OUT.value + ", " + TCSlipType.SETTLEMENT.value + ", 'CHR9', 'V9', DATE '2024-01-15', '1', 'USD', 150, 1000, 150000, 'JUNE HIRE')");
		st.execute("INSERT INTO TC_DTL_HIRE (KAI_CODE, VOUCHER_NO, VOUCHER_DATE, DTL_NO, VESSEL_CODE, HIRE_FROM, HIRE_TO, HIRE_DAYS,"
			+ " HIRE_RATE, HIRE_CR, HIRE_CR_J, HIRE_EX_RATE) VALUES ('ZTF', 'SA9', DATE '2024-06-30', 1, 'V9', DATE '2024-06-01',"
			+ " DATE '2024-06-11', 10, 100, 1000, 150000, 150)");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void imagesAreBlankUntilSavedThenKept() throws Exception {
		List<TcImgMst> list = ctrl.request(ImageMasterManager.class, "getData");
		// getData answers one entry per image use, indexed by ImgUseType value, even before
		// anything is saved; the logo slot's image is still null.
		assertEquals(ImgUseType.getMaxType(), list.size());
		assertNull(list.get(ImgUseType.TC_SOA_PDF_LOGO.value()).getImg());
		// A 4 × 3 RGB image encoded as PNG gives the bytes to store; its width 4 is checked after
		// the round trip.
		byte[] png = ImageIconUtil.toByteArray(new ImageIcon(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB)), "png");
		list.get(ImgUseType.TC_SOA_PDF_LOGO.value()).setImg(png);
		ctrl.request(ImageMasterManager.class, "setData", list);
		// saved a second time: the rows are updated, not doubled
		ctrl.request(ImageMasterManager.class, "setData", list);
		list = ctrl.request(ImageMasterManager.class, "getData");
		assertEquals(ImgUseType.getMaxType(), list.size());
		// assertArrayEquals compares the stored bytes with those read back, element by element.
		assertArrayEquals(png, list.get(ImgUseType.TC_SOA_PDF_LOGO.value()).getImg());
		assertEquals(4, ImageIconUtil.toImageIcon(png).getIconWidth());
	}

	@Test
	@SuppressWarnings("unchecked")
	void settlementIsListedAndItsStatementPrinted() throws Exception {
		SettlementSlipCondition cond = new SettlementSlipCondition();
		cond.setCompanyCode("ZTF");
		cond.setVesselFeeType(VesselFeeType.CHARTERAGE_OUT);
		cond.setChartererCode("CHR9");
		cond.setVoucherDateFrom(DateUtil.toYMDDate("2024/06/01"));
		cond.setVoucherDateTo(DateUtil.toYMDDate("2024/06/30"));
		List<TC_HDR> list = ctrl.request(SaListManager.class, "get", cond);
		assertEquals(1, list.size());
		assertEquals("SA9", list.get(0).getVOUCHER_NO());
		// The name listed is CHR9, TRI_MST's short name, not CHARTERER.
		assertEquals("CHR9", list.get(0).getCHARTERER_NAME());
		cond.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		// The same range under the TC-in fee type matches nothing, since SA9 is TC-out.
		assertTrue(((List<?>) ctrl.request(SaListManager.class, "get", cond)).isEmpty());

		// the key the screen sends for the chosen row
		StatementOfAccountCondition soa = new StatementOfAccountCondition();
		soa.setCompanyCode("ZTF");
		soa.setVoucherNo("SA9");
		Map<String, byte[]> map = ctrl.request(SaListManager.class, "getReport", soa);
		assertEquals(1, map.size());
		// ISO-8859-1 maps each byte to one character, so the PDF header can be compared whatever
		// binary content follows.
		assertTrue(new String(map.values().iterator().next(), "ISO-8859-1").startsWith("%PDF"));
	}
}
