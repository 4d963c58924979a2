/*
 * Exercises the fixed-asset master managers end to end through one TController against a shared H2
 * in-memory database. It covers the control row, construction with its detail, asset group, city,
 * management class 1 and declaration place. Most tests enter a row with the class's wide validity
 * dates, count it through a search condition and check that the Excel bytes open as a workbook.
 * They then delete the row and confirm that a keyed lookup returns null or that the list comes
 * back null or empty. Tests share state through the database: the control row is restored after
 * its delete, and city 131016 is left entered, the same code declarationPlace uses.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupSearchCondition;
import jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager;
import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;
import jp.co.zaltefen.trans2.fa.model.city.FaCitySearchConditon;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareManager;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;

/** The MF master programs: register, list, print to Excel and delete through their managers. */
class FaMasterTest {

	/**
	 * Shared by all tests; each request names the manager class and its method as a string,
	 * followed by the arguments.
	 */
	static TController ctrl = new TController() {
	};

	static Date from;

	static Date to;

	@BeforeAll
	static void login() throws Exception {
		// Same database name as FaManagementMasterTest, and DB_CLOSE_DELAY=-1 keeps it open for
		// the JVM, so rows entered by one test class can be seen by another run in the same JVM.
		System.setProperty("db.url", "jdbc:h2:mem:fa-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		from = DateUtil.toYMDDate("2000/01/01");
		to = DateUtil.toYMDDate("2099/12/31");
	}

	/**
	 * Only checks that the bytes parse as an HSSF workbook with at least one sheet; unlike the
	 * other test classes it does not look at row counts.
	 */
	static void assertXls(byte[] b) throws Exception {
		assertTrue(new HSSFWorkbook(new java.io.ByteArrayInputStream(b)).getNumberOfSheets() > 0);
	}

	@Test
	void controlRowListsTheCompanyAndSaves() throws Exception {
		// The no-argument call lists every control row; exactly one, already existing, is expected
		// before this test changes anything.
		List<FaControll> list = ctrl.request(FaControllInfoManager.class, "getFaControllInfo");
		assertEquals(1, list.size());
		assertTrue(list.get(0).isExistFaControll());
		FaControll c = ctrl.request(FaControllInfoManager.class, "getFaControllInfo", "ZTF");
		c.setTRUEASSETNO_LEN(6);
		// Saves a length of 6 and rereads it by company code to show the change was stored.
		ctrl.request(FaControllInfoManager.class, "entryFaControllInfo", c);
		assertEquals(6, ((FaControll) ctrl.request(FaControllInfoManager.class, "getFaControllInfo", "ZTF")).getTRUEASSETNO_LEN());
		assertXls((byte[]) ctrl.request(FaControllInfoManager.class, "getExcel"));
		// MF0010's delete, then the row entered again (the other tests need it)
		ctrl.request(FaControllInfoManager.class, "deleteFaControllInfo", "ZTF");
		assertNull(ctrl.request(FaControllInfoManager.class, "getFaControllInfo", "ZTF"));
		// c still holds length 6 from above, so the reread after re-entry expects 6 again.
		ctrl.request(FaControllInfoManager.class, "entryFaControllInfo", c);
		assertEquals(6, ((FaControll) ctrl.request(FaControllInfoManager.class, "getFaControllInfo", "ZTF")).getTRUEASSETNO_LEN());
	}

	@Test
	void constructionAndDetail() throws Exception {
		FaConstructionMst cons = new FaConstructionMst();
		cons.setKAI_CODE("ZTF");
		cons.setCONS_CODE("C1");
		cons.setCONS_NAME("C1");
		cons.setCONS_NAME_S("C1");
		cons.setSTR_DATE(from);
		cons.setEND_DATE(to);
		ctrl.request(FaConstructionInfoManager.class, "entryFaConstructionInfo", cons);
		FaDetailMst det = new FaDetailMst();
		det.setKAI_CODE("ZTF");
		det.setCONS_CODE("C1");
		det.setDET_CODE("T1");
		det.setDET_NAME("T1");
		det.setDET_NAME_S("T1");
		det.setSTR_DATE(from);
		det.setEND_DATE(to);
		// The detail names construction C1 through CONS_CODE, so it is entered after the
		// construction and deleted before it below.
		ctrl.request(FaDetailInfoManager.class, "entryFaDetailInfo", det);
		FaConstructionMasterSearchCondition cc = new FaConstructionMasterSearchCondition();
		cc.setKaiCode("ZTF");
		// A count of 1 holds only while no other construction row exists for ZTF in the shared
		// database.
		assertEquals(1, ((List<?>) ctrl.request(FaConstructionInfoManager.class, "getFaConstructionInfo", cc)).size());
		assertXls((byte[]) ctrl.request(FaConstructionInfoManager.class, "doExcel", cc));
		FaDetailMasterSearchCondition dc = new FaDetailMasterSearchCondition();
		dc.setKaiCode("ZTF");
		dc.setConsCode("C1");
		assertEquals(1, ((List<?>) ctrl.request(FaDetailInfoManager.class, "getFaDetailInfo", dc)).size());
		assertXls((byte[]) ctrl.request(FaDetailInfoManager.class, "doExcel", dc));
		ctrl.request(FaDetailInfoManager.class, "deleteFaDetailInfo", det);
		// A detail is looked up by company, construction code and detail code.
		assertNull(ctrl.request(FaDetailInfoManager.class, "getFaDetailInfo", "ZTF", "C1", "T1"));
		ctrl.request(FaConstructionInfoManager.class, "deleteFaConstructionInfo", cons);
		List<?> left = ctrl.request(FaConstructionInfoManager.class, "getFaConstructionInfo", cc);
		// Either null or an empty list counts as no rows left.
		assertTrue(left == null || left.isEmpty());
	}

	@Test
	void assetGroupCityAndManagement() throws Exception {
		FaAssetGroupMst grp = new FaAssetGroupMst();
		grp.setKAI_CODE("ZTF");
		grp.setASSET_GRP_CODE("G1");
		grp.setASSET_GRP_NAME("G1");
		grp.setSTR_DATE(from);
		grp.setEND_DATE(to);
		ctrl.request(FaAssetGroupInfoManager.class, "entryFaAssetGroupInfo", grp);
		FaAssetGroupSearchCondition gc = new FaAssetGroupSearchCondition();
		gc.setKaiCode("ZTF");
		List<?> left = ctrl.request(FaAssetGroupInfoManager.class, "getFaAssetGroupInfo", gc);
		assertEquals(1, left.size());
		assertXls((byte[]) ctrl.request(FaAssetGroupInfoManager.class, "doExcel", gc));
		ctrl.request(FaAssetGroupInfoManager.class, "deleteFaAssetGroupInfo", grp);
		assertNull(ctrl.request(FaAssetGroupInfoManager.class, "getFaAssetGroupInfo", "ZTF", "G1"));

		FaCityMst city = new FaCityMst();
		city.setCITY_CODE("131016");
		city.setCITY_NAME("CITY");
		city.setSTR_DATE(from);
		city.setEND_DATE(to);
		// The city search condition below is left empty, and exactly one row is expected back from
		// it.
		ctrl.request(FaCityInfoManager.class, "entryFaCityInfo", city);
		FaCitySearchConditon cc = new FaCitySearchConditon();
		assertEquals(1, ((List<?>) ctrl.request(FaCityInfoManager.class, "getFaCityInfo", cc)).size());
		assertXls((byte[]) ctrl.request(FaCityInfoManager.class, "doExcel", cc));
		ctrl.request(FaCityInfoManager.class, "deleteFaCityInfo", city);
		left = ctrl.request(FaCityInfoManager.class, "getFaCityInfo", cc);
		assertTrue(left == null || left.isEmpty());
		// Entered again after the delete so that city 131016 stays on file; declarationPlace and
		// the schedule report tests use that code.
		ctrl.request(FaCityInfoManager.class, "entryFaCityInfo", city);

		FaKnr1Mst knr = new FaKnr1Mst();
		knr.setKAI_CODE("ZTF");
		knr.setKNR_CODE_1("M1");
		knr.setKNR_NAME_1("M1");
		knr.setSTR_DATE(from);
		knr.setEND_DATE(to);
		ctrl.request(FaKnr1InfoManager.class, "entryFaKnr1Info", knr);
		FaKnr1MasterSearchCondition kc = new FaKnr1MasterSearchCondition();
		kc.setKaiCode("ZTF");
		kc.setKnrName("KNR1");
		assertEquals(1, ((List<?>) ctrl.request(FaKnr1InfoManager.class, "getFaKnr1Info", kc)).size());
		// Only a non-empty byte array is checked here, not a workbook that can be parsed.
		assertTrue(((byte[]) ctrl.request(FaKnr1InfoManager.class, "getExcel", kc)).length > 0);
		ctrl.request(FaKnr1InfoManager.class, "deleteFaKnr1Info", knr);
		assertNull(ctrl.request(FaKnr1InfoManager.class, "getFaKnr1Info", "ZTF", "M1"));
	}

	@Test
	void declarationPlace() throws Exception {
		FaDeclareMst dec = new FaDeclareMst();
		dec.setKAI_CODE("ZTF");
		dec.setCITY_CODE("131016");
		dec.setOWN_NAME("OWNER");
		dec.setSTR_DATE(from);
		dec.setEND_DATE(to);
		// The declaration manager takes the plain method names entry, get, modify, delete and
		// getExcel, and its condition takes setCompanyCode rather than setKaiCode.
		ctrl.request(FaDeclareManager.class, "entry", dec);
		FaDeclareSearchCondition c = new FaDeclareSearchCondition();
		c.setCompanyCode("ZTF");
		assertEquals(1, ((List<?>) ctrl.request(FaDeclareManager.class, "get", c)).size());
		dec.setOWN_NAME("OWNER 2");
		ctrl.request(FaDeclareManager.class, "modify", dec);
		// modify changes the existing row: the first row of the same search now carries the new
		// owner name.
		assertEquals("OWNER 2", ((List<FaDeclareMst>) ctrl.request(FaDeclareManager.class, "get", c)).get(0).getOWN_NAME());
		assertXls((byte[]) ctrl.request(FaDeclareManager.class, "getExcel", c));
		ctrl.request(FaDeclareManager.class, "delete", dec);
		// With the only row deleted, getExcel has nothing to print and must throw TException with
		// message ID W00100; returning from the catch ends the test as passed.
		try {
			ctrl.request(FaDeclareManager.class, "getExcel", c);
		} catch (TException e) {
			assertEquals("W00100", e.getMessageID());
			return;
		}
		// Reached only when no exception was thrown; an exception of any other type propagates and
		// fails the test on its own.
		throw new AssertionError("an empty list prints nothing");
	}
}
