/*
 * Drives the management class 2 and class 3 masters through TController requests on an H2
 * in-memory database in Oracle mode. Each test enters a row, enters it again under a new name,
 * searches for it by code range and reads the Excel export with POI. It then deletes the row and
 * checks that a lookup by company and code returns null. The two tests take the same steps on
 * separate codes, N2 and N3, and share only the controller and the validity dates set once in
 * login.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

/** MF0090 / MF0100 (management classes 2 and 3): register, change, list, print to Excel and delete. */
class FaManagementMasterTest {

	/**
	 * An empty anonymous subclass, held in a static field so both tests send their requests
	 * through the same controller.
	 */
	static TController ctrl = new TController() {
	};

	static Date from;

	static Date to;

	@BeforeAll
	static void login() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive for the life of the JVM, so
		// rows outlive each connection. FaMasterTest uses the same database name.
		System.setProperty("db.url", "jdbc:h2:mem:fa-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		// Used as STR_DATE and END_DATE of every row entered here.
		from = DateUtil.toYMDDate("2000/01/01");
		to = DateUtil.toYMDDate("2099/12/31");
	}

	@Test
	void management2() throws Exception {
		FaKnr2Mst knr = new FaKnr2Mst();
		knr.setKAI_CODE("ZTF");
		knr.setKNR_CODE_2("N2");
		knr.setKNR_NAME_2("N2");
		knr.setSTR_DATE(from);
		knr.setEND_DATE(to);
		ctrl.request(FaKnr2InfoManager.class, "entryFaKnr2Info", knr);
		knr.setKNR_NAME_2("NAME2");
		// Same key, new name: the count of 1 and the name NAME2 asserted below show that the
		// second entry replaced the first rather than adding a row.
		ctrl.request(FaKnr2InfoManager.class, "entryFaKnr2Info", knr);
		FaKnr2MasterSearchCondition c = new FaKnr2MasterSearchCondition();
		c.setKaiCode("ZTF");
		c.setCodeFrom("N2");
		c.setCodeTo("N2");
		c.setKnrName("KNR2");
		List<FaKnr2Mst> list = ctrl.request(FaKnr2InfoManager.class, "getFaKnr2Info", c);
		assertEquals(1, list.size());
		assertEquals("NAME2", list.get(0).getKNR_NAME_2());
		byte[] xls = ctrl.request(FaKnr2InfoManager.class, "getExcel", c);
		// getLastRowNum is zero-based, so a value above 0 means the first sheet has at least two
		// rows.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		ctrl.request(FaKnr2InfoManager.class, "deleteFaKnr2Info", knr);
		// The two-string overload looks up one row by company and code, and returns null once the
		// row is gone.
		assertNull(ctrl.request(FaKnr2InfoManager.class, "getFaKnr2Info", "ZTF", "N2"));
	}

	@Test
	void management3() throws Exception {
		FaKnr3Mst knr = new FaKnr3Mst();
		knr.setKAI_CODE("ZTF");
		knr.setKNR_CODE_3("N3");
		knr.setKNR_NAME_3("N3");
		knr.setSTR_DATE(from);
		knr.setEND_DATE(to);
		ctrl.request(FaKnr3InfoManager.class, "entryFaKnr3Info", knr);
		knr.setKNR_NAME_3("NAME3");
		ctrl.request(FaKnr3InfoManager.class, "entryFaKnr3Info", knr);
		FaKnr3MasterSearchCondition c = new FaKnr3MasterSearchCondition();
		c.setKaiCode("ZTF");
		c.setCodeFrom("N3");
		c.setCodeTo("N3");
		c.setKnrName("KNR3");
		List<FaKnr3Mst> list = ctrl.request(FaKnr3InfoManager.class, "getFaKnr3Info", c);
		assertEquals(1, list.size());
		assertEquals("NAME3", list.get(0).getKNR_NAME_3());
		byte[] xls = ctrl.request(FaKnr3InfoManager.class, "getExcel", c);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		ctrl.request(FaKnr3InfoManager.class, "deleteFaKnr3Info", knr);
		assertNull(ctrl.request(FaKnr3InfoManager.class, "getFaKnr3Info", "ZTF", "N3"));
	}
}
