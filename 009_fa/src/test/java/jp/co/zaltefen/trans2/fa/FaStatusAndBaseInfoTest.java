/*
 * Drives asset registration through the same request calls the client makes, then checks the
 * stored asset by reading it back and by counting its rows directly in the database. One test
 * takes an asset of status 0 through entry, modification and complete removal, and expects the
 * removal to leave no base, trade or depreciation rows. The other enters an ordinary asset, finds
 * it through the panel's search condition and changes only its base fields.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * FA0012 limited acquisition (an asset of status 0: entry, modification, removal) and FA0040's change of an asset's
 * base information, on assets of their own numbers.
 */
class FaStatusAndBaseInfoTest {

	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// Runs once for the class and reuses FaAssetTest's login instead of defining its own.
		FaAssetTest.login();
	}

	/** Rows of one asset in a table */
	static int rows(String table, String assetNo) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM " + table + " WHERE ASSET_NO = '" + assetNo + "'");
		// COUNT(*) always returns one row, so next() is always true and an absent asset counts as
		// 0.
		rs.next();
		int n = rs.getInt(1);
		DBUtil.endRequest(true);
		return n;
	}

	@Test
	void limitedAcquisitionEntryModifyAndTruncate() throws Exception {
		Fa fa = FaAssetTest.asset("M0000001");
		// Setting status 0 before entry makes this a limited acquisition, and the read-back checks
		// that the status was kept.
		fa.getBase().setSTATUS_KBN(0);
		ctrl.request(FaManager.class, "entryNewFa", fa);
		fa = FaAssetTest.find("M0000001");
		assertEquals(0, fa.getBase().getSTATUS_KBN());
		// as FA0011's dialog builds it again for the modification
		fa = FaAssetTest.asset("M0000001");
		fa.getBase().setSTATUS_KBN(0);
		fa.getBase().setASSET_NAME("PC M changed");
		fa.getCurrentTradeFromAll().setINC_SYUTOKU_COST(new BigDecimal("600000"));
		fa.getCurrentTradeFromAll().setINC_BOKA_COST(new BigDecimal("600000"));
		ctrl.request(FaManager.class, "modifyFa", fa);
		fa = FaAssetTest.find("M0000001");
		assertEquals("PC M changed", fa.getBase().getASSET_NAME());
		assertEquals(0, new BigDecimal("600000").compareTo(fa.getCurrentTradeFromAll().getINC_SYUTOKU_COST()));
		// The modification must replace the base row, not add one, so entry followed by
		// modification still leaves one row.
		assertEquals(1, rows("FA_BASE_DTL", "M0000001"), "one asset, its first acquisition cancelled");
		ctrl.request(FaManager.class, "truncateFa", fa);
		assertNull(FaAssetTest.find("M0000001"));
		// A single depreciation row left behind would make the sum 1.
		assertEquals(0, rows("FA_BASE_DTL", "M0000001") + rows("FA_TRADE_DTL", "M0000001") + rows("FA_DEPR_DTL", "M0000001"));
	}

	@Test
	void otherProcessChangesTheBaseInformation() throws Exception {
		ctrl.request(FaManager.class, "entryNewFa", FaAssetTest.asset("N0000001"));
		// the panel's search: the asset number range, assets only, up to the fiscal year
		FaSearchConditon c = new FaSearchConditon();
		c.setKaiCode("ZTF");
		c.setAssetNoFrom("N0000001");
		c.setAssetNoTo("N0000001");
		c.setDepr(false);
		c.setNendoBefore(2026);
		c.setSearchFa(true);
		// Both ends of the range are N0000001, so exactly one asset is expected.
		List<Fa> list = ctrl.request(FaManager.class, "getFa", c);
		assertEquals(1, list.size());
		Fa fa = list.get(0);
		fa.getBase().setASSET_NAME("PC N renamed");
		fa.getBase().setITEM_1("shelf 3");
		ctrl.request(FaManager.class, "modifyFaBaseInfo", fa);
		fa = FaAssetTest.find("N0000001");
		assertEquals("PC N renamed", fa.getBase().getASSET_NAME());
		assertEquals("shelf 3", fa.getBase().getITEM_1());
		// Only the name and item change, and the status must still read 1 afterwards.
		assertEquals(1, fa.getBase().getSTATUS_KBN());
	}
}
