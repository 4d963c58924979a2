/*
 * Runs the slip-evidence program GL0450 against the shared in-memory H2 database (Oracle mode).
 * setUp logs in as ZTF/ADMIN and lays down the shared chart of accounts. Each test then enters a
 * balanced two-line transfer slip through GL0030 and asks GL0450's controller for evidence keys, a
 * printed PDF and, in the first test, the stored attachment. The second test marks the company as
 * group accounting in CMP_MST and logs in again so the company is loaded with that flag. Its
 * finally block puts back both the flag and a plain login, so later tests see the ordinary
 * company.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Collections;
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
import jp.co.zaltefen.trans2.gl.define.OutputType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidence;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceCondition;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Slip evidence of January 2029 (GL0450): a slip and its attached file are listed, the slip
 * printed and the file read back; a company of group accounting prints a slip by its number alone.
 */
class GlEvidenceJobsTest {

	/**
	 * Slip and detail date for every slip this class enters; it is set once in setUp.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// The URL is set before logging in. DB_CLOSE_DELAY=-1 keeps the named in-memory database
		// open after its last connection closes, so rows written by one test class stay for the
		// next.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2029/01/15");
		// Replaces the shared main that GlJobsTest.open reads its program list from, so this class
		// opens programs from its own fresh login.
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		// Ends the request with true once the master rows are written, before any program reads
		// them.
		DBUtil.endRequest(true);
	}

	/**
	 * Builds a detail with GlCashJobsTest.line, then sets its date to this class's DATE and its
	 * department to D1, whatever that helper set for them.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("D1");
		return d;
	}

	@Test
	@SuppressWarnings("unchecked")
	void slipAndAttachmentAreListedPrintedAndRead() throws Exception {
		// The GL0450 controller serves every request below except the slip entry, which goes
		// through GL0030.
		TController ctrl = open("GL0450");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("XEVIDENCE");
		Slip slip = new Slip(hdr);
		slip.addDetail(line(Dc.DEBIT, "K1", "7700"));
		slip.addDetail(line(Dc.CREDIT, "K2", "7700"));
		// The last argument is FALSE, whereas GlJobsTest passes TRUE to get the printed PDF back.
		// The slip number is read from the header after entry.
		open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
		String slipNo = slip.getHeader().getSWK_DEN_NO();

		// Attaches one file directly in SWK_ATTACH as sequence 1 of the new slip, dated on the
		// slip date. Its name and bytes are checked at the end.
		PreparedStatement ps = DBUtil.getConnection().prepareStatement("INSERT INTO SWK_ATTACH (KAI_CODE, SWK_DEN_NO, SEQ,"
			+ " FILE_NAME, FILE_DATA, INP_DATE) VALUES ('ZTF', ?, 1, 'X.txt', ?, ?)");
		ps.setString(1, slipNo);
		ps.setBytes(2, "XDATA".getBytes());
		ps.setTimestamp(3, new java.sql.Timestamp(DATE.getTime()));
		ps.execute();
		ps.close();
		DBUtil.endRequest(true);

		// Asks for both the slip output and its attachments over the single day 2029/01/15.
		SlipEvidenceCondition c = new SlipEvidenceCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		c.setExportSlip(true);
		c.setExportSlipAttach(true);
		List<SlipEvidence> keys = (List<SlipEvidence>) ctrl.request(SlipEvidenceManager.class, "getKey", c);
		// Key 0 is the slip output; key 1 is the attachment key and carries the slip number.
		assertEquals(2, keys.size());
		assertEquals(OutputType.SLIP, keys.get(0).getOutputType());
		assertEquals(slipNo, keys.get(1).getSlipNo());

		// Prints through SlipManager.getReport with the company code and a one-element list of
		// slip numbers. The text shows 7700 with a thousands separator, as 7,700.
		String text = pdfText((byte[]) ctrl.request(jp.co.zaltefen.trans2.model.slip.SlipManager.class, "getReport", "ZTF",
			Collections.singletonList(slipNo)));
		assertEquals(true, text.contains("7,700"));
		// The attachment key from getKey is passed back unchanged to fetch the file name and
		// bytes.
		SlipEvidence file = (SlipEvidence) ctrl.request(SlipEvidenceManager.class, "getSlipAttach", keys.get(1));
		assertEquals("X.txt", file.getFileName());
		assertArrayEquals("XDATA".getBytes(), file.getData());
	}

	@Test
	void companyOfGroupAccountingPrintsTheSlipByItsNumberAlone() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		// CMP_GRP_KBN '1' switches ZTF to group accounting. The new login below reloads the
		// company so isUseGroupAccount reports it.
		st.execute("UPDATE CMP_MST SET CMP_GRP_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		st.close();
		DBUtil.endRequest(true);
		try {
			GlJobsTest.main = new TAppletMain();
			GlJobsTest.main.login("ZTF", "ADMIN");
			TController ctrl = open("GL0450");
			assertTrue(ctrl.getCompany().getAccountConfig().isUseGroupAccount());
			SWK_HDR hdr = new SWK_HDR();
			hdr.setKAI_CODE("ZTF");
			hdr.setSWK_DEN_DATE(DATE);
			hdr.setSWK_DEN_SYU("013");
			hdr.setSWK_SYS_KBN("GL");
			hdr.setSWK_DATA_KBN("13");
			Slip slip = new Slip(hdr);
			slip.addDetail(line(Dc.DEBIT, "K1", "8800"));
			slip.addDetail(line(Dc.CREDIT, "K2", "8800"));
			open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
			// the execute button's slip branch of a group-accounting company
			String text = pdfText((byte[]) ctrl.request(jp.co.zaltefen.trans2.model.slip.SlipManager.class, "getReportBySlipNos",
				Collections.singletonList(slip.getHeader().getSWK_DEN_NO())));
			// Unlike getReport above, getReportBySlipNos takes only the slip numbers, with no
			// company code. 8800 prints as 8,800.
			assertTrue(text.contains("8,800"));
		} finally {
			st = DBUtil.getConnection().createStatement();
			// Runs even when an assertion fails. Flag '0' and a new login leave the shared main
			// and the login company as the plain ZTF for other tests.
			st.execute("UPDATE CMP_MST SET CMP_GRP_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			st.close();
			DBUtil.endRequest(true);
			GlJobsTest.main = new TAppletMain();
			GlJobsTest.main.login("ZTF", "ADMIN");
		}
	}
}
