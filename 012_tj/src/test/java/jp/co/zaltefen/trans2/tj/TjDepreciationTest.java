/*
 * Builds a depreciation file end to end on an in-memory H2 database. setUp logs in as company ZTF,
 * inserts a department and four accounts by SQL, then registers an asset kind and one asset
 * through the server managers. The kind must be entered before the asset, since the asset's trade
 * names kind TK1. The test calls DepreciationBuildManager.build first with no appendix flag and
 * then with appendix 16-1, and reads the returned bytes as Shift_JIS XML.
 */
package jp.co.zaltefen.trans2.tj;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.tj.model.build.DepreciationBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.DepreciationBuildManager;

/** TJ0010 depreciation file: the fixed assets of the year as appendix 16. */
class TjDepreciationTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login, and unconditionally, so the login and every later connection use this
		// test's own database.
		System.setProperty("db.url", "jdbc:h2:mem:tj-depreciation;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'TD1', 'TD1', 'TD1')");
		// These are the four account codes the asset kind below refers to.
		for (String kmk : new String[] { "T150", "T151", "T159", "T750" }) {
			conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', '" + kmk + "', 'K', 'K', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// Ends the request holding the direct inserts, with true, before the manager calls below.
		DBUtil.endRequest(true);
		// an asset kind depreciated straight-line in book 1
		FaAssetKindMst kind = new FaAssetKindMst();
		kind.setKAI_CODE("ZTF");
		kind.setASSETKIND_CODE("TK1");
		kind.setASSETKIND_NAME("TK1");
		kind.setASSETKIND_NAME_S("TK1");
		kind.setASSETTYPE(1);
		kind.setDEPR_KIND(1);
		kind.setKEITAI(1);
		kind.setKOS_KMK_CODE("T150");
		kind.setKARI_KMK_CODE("T151");
		kind.setSYOU_KMK_CODE("T159");
		kind.setGENKA_KMK_CODE("T750");
		kind.setSTR_DATE(DateUtil.toYMDDate("1900/01/01"));
		kind.setEND_DATE(DateUtil.toYMDDate("9999/12/31"));
		FaAssetKindBookMst book = new FaAssetKindBookMst();
		book.setKAI_CODE("ZTF");
		book.setASSETKIND_CODE("TK1");
		book.setBOOK_NO(1);
		book.setDEPR_METHOD(1);
		book.setUse(true);
		List<FaAssetKindBookMst> books = new ArrayList<FaAssetKindBookMst>();
		books.add(book);
		kind.setAssetKindBookList(books);
		// The kind is entered first because the asset's trade refers to TK1.
		ctrl.request(FaAssetKindInfoManager.class, "entryFaAssetKindInfo", kind);
		ctrl.request(FaManager.class, "entryNewFa", asset());
	}

	/** A PC of 1,200,000 bought 2024/04/01, five years */
	static Fa asset() throws Exception {
		Fa fa = new Fa();
		FaBaseDtl base = new FaBaseDtl();
		base.setKAI_CODE("ZTF");
		base.setASSET_KBN(1);
		base.setASSET_NO("TJ000001");
		base.setASSET_SUB_NO("001");
		base.setASSET_NAME("SERVER");
		base.setSYUTOKU_DATE(DateUtil.toYMDDate("2024/04/01"));
		base.setDEPR_DATE(DateUtil.toYMDDate("2024/04/01"));
		base.setSYUTOKU_COST(new BigDecimal("1200000"));
		base.setUSE_KBN(1);
		base.setSTATUS_KBN(1);
		fa.setBase(base);
		FaBook book = new FaBook();
		book.setBookNo(1);
		FaTradeDtl trade = new FaTradeDtl();
		trade.setTRANSACT_KBN(1);
		trade.setTRANSACT_DATE(DateUtil.toYMDDate("2024/04/01"));
		trade.setNENDO(2024);
		trade.setDEPR_DATE(DateUtil.toYMDDate("2024/04/01"));
		trade.setASSETKIND_CODE("TK1");
		trade.setQUANTITY(BigDecimal.ONE);
		trade.setSYUTOKU_ZEI_KIN(BigDecimal.ZERO);
		// Life 5 and salvage 0 are the inputs to the straight-line amount the test checks.
		trade.setESTIMATED_LIFE(new BigDecimal("5"));
		trade.setINC_SYUTOKU_COST(new BigDecimal("1200000"));
		trade.setINC_BOKA_COST(new BigDecimal("1200000"));
		trade.setDEP_CODE("TD1");
		FaTradeSubDtl sub = new FaTradeSubDtl();
		sub.setCHARGE_DEP_CODE("TD1");
		// The only charge line has rate 100 and department TD1, which setUp inserted.
		sub.setCHARGE_RATE(new BigDecimal("100"));
		List<FaTradeSubDtl> subs = new ArrayList<FaTradeSubDtl>();
		subs.add(sub);
		trade.setTradeSubDtlList(subs);
		trade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		book.addTrade(trade);
		fa.addBook(book);
		return fa;
	}

	@Test
	void straightLineAssetsGoToAppendix16_1() throws Exception {
		DepreciationBuildCondition c = new DepreciationBuildCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setDate(DateUtil.toYMDDate("2025/03/31"));
		// With no appendix flag set, build is expected to return null rather than a file.
		assertNull(ctrl.request(DepreciationBuildManager.class, "build", c), "no appendix chosen");
		c.setAttachedTable16_1(true);
		byte[] data = ctrl.request(DepreciationBuildManager.class, "build", c);
		// The returned bytes are read as Shift_JIS before the tag checks.
		String xml = new String(data, "Shift_JIS");
		assertTrue(xml.contains("<TEIGAKU_MEISAI_19_0300>SERVER</TEIGAKU_MEISAI_19_0300>"), xml);
		assertTrue(xml.contains("<TEIGAKU_MEISAI_19_0700>1200000</TEIGAKU_MEISAI_19_0700>"), "its cost");
		// The asset was bought 2024/04/01 and the file is built for 2025/03/31, twelve months in
		// all, so the full 1,200,000 / 5 = 240,000 is expected.
		assertTrue(xml.contains("<TEIGAKU_MEISAI_19_2700>240000</TEIGAKU_MEISAI_19_2700>"), "a fifth a year");
	}
}
