/*
 * Gathers journal lines charged to voyages, splits their amounts by the days elapsed in each
 * voyage period, and keeps the voyage result rows and the slips made from them. get fills a
 * temporary work table with three INSERT ... SELECT passes built by getSelectSql: ordinary ledger
 * lines, AP lines and AR lines. It then reads the rows back joined to master tables and existing
 * voyage results, turns each row into a VoyageCalculation through mapping and getDivAmount, and
 * locks current and next period slips that are still editable. get stores the search condition in
 * a field that getSelectSql, mapping and getDivAmount read, so those three need get to have set it
 * first. entryDaily writes results to HW_KEKKA_DAT, checkUpdated reports results whose current
 * period slip is in other states, delete removes results and their automatic slips, and
 * getVoyageInit reads the latest run. A static flag chooses whether management code 2 or 3 is
 * paired with management code 1 in every query.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;
import jp.co.zaltefen.trans2.gl.define.StatusType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 配船計算
 */
public class VoyageCalculationDaoImpl extends TModel implements VoyageCalculationDao {

	/** KNR2を使用するか/true:KNR2を使用する */
	protected static final boolean isUseManagement2 = ServerConfig.isFlagOn("trans.GL0510.use.knr2");

	/** 条件 */
	protected VoyageSearchCondition condition;

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDao#get(jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition)
	 */
	@Override
	public List<VoyageCalculation> get(VoyageSearchCondition paramCondition) throws TException {
		// The connection is closed in the finally block on every path, including the early return
		// when no rows were inserted.
		Connection conn = DBUtil.getConnection();
		List<VoyageCalculation> list = new ArrayList<VoyageCalculation>();
		// Stored before getSelectSql runs because that method reads the company code and base date
		// from this field; mapping and getDivAmount read it later in the same call.
		this.condition = paramCondition;

		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);

		// 一時テーブル名の取得
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_VOY_TMP");

		try {
			// 一時テーブルのクリア
			DBUtil.execute(conn, new StringBuilder(" TRUNCATE TABLE ").append(tempTableName).toString());
			// The table is emptied first because rows left under the same name would otherwise be
			// read back together with this run's rows.
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder(" DELETE FROM ").append(tempTableName).toString());
			}

			// Column list shared by the three passes; its order must match the select list in
			// getSelectSql one to one, since INSERT ... SELECT pairs columns by position.
			SQLCreator insert = new SQLCreator();
			insert.add(new StringBuilder(" INSERT INTO ").append(tempTableName).toString());
			insert.add("   (KAI_CODE ");
			insert.add("   ,SWK_K_KAI_CODE ");
			insert.add("   ,SWK_KNR_CODE_1 ");
			insert.add("   ,SWK_KNR_CODE_2 ");
			insert.add("   ,KNR_NAME_2 ");
			insert.add("   ,KNR_NAME_S_2 ");
			insert.add("   ,SWK_DEN_DATE ");
			insert.add("   ,SWK_DEN_NO ");
			insert.add("   ,SWK_GYO_TEK ");
			insert.add("   ,SWK_SEI_NO ");
			insert.add("   ,SWK_DATA_KBN ");
			insert.add("   ,APARFLAG ");
			insert.add("   ,SWK_KMK_CODE ");
			insert.add("   ,KMK_NAME ");
			insert.add("   ,KMK_NAME_S ");
			insert.add("   ,SWK_HKM_CODE ");
			insert.add("   ,SWK_UKM_CODE ");
			insert.add("   ,SWK_DC_KBN ");
			insert.add("   ,SWK_IN_KIN ");
			insert.add("   ,SWK_IN_ZEI_KIN ");
			insert.add("   ,SWK_KIN ");
			insert.add("   ,SWK_ZEI_KIN ");
			insert.add("   ,SWK_ZEI_RATE ");
			insert.add("   ,SWK_CUR_CODE ");
			insert.add("   ,SWK_CUR_RATE ");
			insert.add("   ,SWK_KNR_CODE_3 ");
			insert.add("   ,KNR_NAME_3 ");
			insert.add("   ,KNR_NAME_S_3 ");
			insert.add("   ,SWK_DEP_CODE ");
			insert.add("   ,SWK_ZEI_CODE ");
			insert.add("   ,SWK_TRI_CODE ");
			insert.add("   ,KBN ");
			insert.add("   ,SWK_GYO_NO ");
			insert.add("   ,SWK_EMP_CODE ");
			insert.add("   ,SWK_KNR_CODE_4 ");
			insert.add("   ,SWK_KNR_CODE_5 ");
			insert.add("   ,SWK_KNR_CODE_6 ");
			insert.add("   ,SWK_HM_1 ");
			insert.add("   ,SWK_HM_2 ");
			insert.add("   ,SWK_HM_3 ");
			insert.add("   ,HAS_DATE ");
			insert.add("   ,SWK_ZEI_KBN ");
			insert.add("   ,SWK_DEN_SYU ");
			insert.add("   ,KMK_CNT_HW ");
			insert.add("   ,SWK_TEK_CODE ");
			insert.add("   ,SWK_TEK ");
			insert.add("   ,SPN_DATE ");
			insert.add("   ,KNK_DATE ");
			insert.add("   ,TMP_DEL6_HW ");
			insert.add("   ,HWR_FLG) ");

			SQLCreator sql = new SQLCreator();

			// 通常伝票(明細)
			sql = new SQLCreator();
			// Pass 0 copies ordinary ledger lines; each execute returns its inserted row count,
			// and the counts are summed in count.
			sql.add(insert.toSQL());
			sql.add(getSelectSql(0));
			int count = DBUtil.execute(conn, sql);

			// AP未紐付け明細
			// AP消しデータ
			sql = new SQLCreator();
			// Pass 1 copies lines under AP headers, with their balance and clearing slip joined in
			// getSelectSql.
			sql.add(insert.toSQL());
			sql.add(getSelectSql(1));
			count += DBUtil.execute(conn, sql);

			// AR未紐付け明細
			// AR消しデータ
			sql = new SQLCreator();
			// Pass 2 does the same for AR headers.
			sql.add(insert.toSQL());
			sql.add(getSelectSql(2));
			count += DBUtil.execute(conn, sql);

			// With no rows from any pass, the empty list is returned without the read-back query,
			// slip locks or flush.
			if (count == 0) {
				return list;
			}

			// 次ステップでデータを取得
			sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT");
			sql.add("  main.KAI_CODE, ");
			sql.add("  main.SWK_K_KAI_CODE, ");
			sql.add("  main.SWK_KNR_CODE_1, ");
			sql.add("  knr1.KNR_NAME_1, ");
			sql.add("  knr1.KNR_NAME_S_1, ");
			sql.add("  main.SWK_KNR_CODE_2, ");
			sql.add("  main.KNR_NAME_2, ");
			sql.add("  main.KNR_NAME_S_2, ");
			sql.add("  main.SWK_DEN_DATE, ");
			sql.add("  main.SWK_DEN_NO, ");
			sql.add("  main.SWK_GYO_TEK, ");
			sql.add("  main.SWK_SEI_NO, ");
			sql.add("  main.SWK_DATA_KBN, ");
			sql.add("  main.APARFLAG, ");
			sql.add("  main.SWK_KMK_CODE, ");
			sql.add("  main.KMK_NAME, ");
			sql.add("  main.KMK_NAME_S, ");
			sql.add("  main.SWK_HKM_CODE, ");
			sql.add("  hkm.HKM_NAME, ");
			sql.add("  hkm.HKM_NAME_S, ");
			sql.add("  main.SWK_UKM_CODE, ");
			sql.add("  ukm.UKM_NAME, ");
			sql.add("  ukm.UKM_NAME_S, ");
			// 外貨借/外貨貸/借方/貸方
			sql.add("  CASE WHEN main.SWK_DC_KBN = 0 THEN main.SWK_IN_KIN     ELSE 0 END AS FOREIGN_DR, ");
			// Each amount goes to the debit columns when SWK_DC_KBN is 0 and to the credit columns
			// when it is 1, with zero on the other side. A credit line of 500 gives DR 0 and CR
			// 500, and mapping prorates each column separately.
			sql.add("  CASE WHEN main.SWK_DC_KBN = 0 THEN main.SWK_IN_ZEI_KIN ELSE 0 END AS FOREIGN_DR_TAX, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 1 THEN main.SWK_IN_KIN     ELSE 0 END AS FOREIGN_CR, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 1 THEN main.SWK_IN_ZEI_KIN ELSE 0 END AS FOREIGN_CR_TAX, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 0 THEN main.SWK_KIN        ELSE 0 END AS DR, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 0 THEN main.SWK_ZEI_KIN    ELSE 0 END AS DR_TAX, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 1 THEN main.SWK_KIN        ELSE 0 END AS CR, ");
			sql.add("  CASE WHEN main.SWK_DC_KBN = 1 THEN main.SWK_ZEI_KIN    ELSE 0 END AS CR_TAX, ");

			sql.add("  main.SWK_DC_KBN, ");
			sql.add("  main.SWK_IN_KIN, ");
			sql.add("  main.SWK_IN_ZEI_KIN, ");
			sql.add("  main.SWK_KIN, ");
			sql.add("  main.SWK_ZEI_KIN, ");
			sql.add("  main.SWK_CUR_CODE, ");
			sql.add("  cur.DEC_KETA, ");
			sql.add("  main.SWK_CUR_RATE, ");
			sql.add("  main.SWK_KNR_CODE_3, ");
			sql.add("  main.KNR_NAME_3, ");
			sql.add("  main.KNR_NAME_S_3, ");
			sql.add("  main.SWK_HM_1, ");
			sql.add("  main.SWK_DEP_CODE, ");
			sql.add("  dep.DEP_NAME, ");
			sql.add("  dep.DEP_NAME_S, ");
			sql.add("  main.SWK_ZEI_CODE, ");
			sql.add("  zei.US_KBN, ");
			sql.add("  main.SWK_ZEI_RATE, ");
			sql.add("  zei.ZEI_NAME, ");
			sql.add("  zei.ZEI_NAME_S, ");
			sql.add("  main.SWK_TRI_CODE, ");
			sql.add("  tri.TRI_NAME, ");
			sql.add("  tri.TRI_NAME_S, ");
			sql.add("  main.KBN, ");
			sql.add("  main.SWK_GYO_NO, ");
			sql.add("  main.SWK_EMP_CODE, ");
			sql.add("  main.SWK_KNR_CODE_4, ");
			sql.add("  main.SWK_KNR_CODE_4, ");
			sql.add("  main.SWK_KNR_CODE_5, ");
			sql.add("  main.SWK_KNR_CODE_6, ");
			sql.add("  main.SWK_HM_1, ");
			sql.add("  main.SWK_HM_2, ");
			sql.add("  main.SWK_HM_3, ");
			sql.add("  main.HAS_DATE, ");
			sql.add("  main.SWK_ZEI_KBN, ");
			sql.add("  main.SWK_DATA_KBN, ");
			sql.add("  main.SWK_DEN_SYU, ");
			sql.add("  densyu.DEN_SYU_NAME, ");
			sql.add("  densyu.DEN_SYU_NAME_S, ");
			sql.add("  main.KMK_CNT_HW, ");
			sql.add("  main.SWK_TEK_CODE, ");
			sql.add("  main.SWK_TEK, ");
			sql.add("  main.SPN_DATE, ");
			sql.add("  main.KNK_DATE, ");
			sql.add("  main.TMP_DEL6_HW, ");
			sql.add("  main.HWR_FLG, ");

			// 配船計算の情報を紐付ける
			sql.add("  dat.SWK_DEN_NO_TOUKI, ");
			// A missing header reads as update state 0 rather than SQL NULL.
			sql.add("  NVL(thdr.SWK_UPD_KBN, 0) T_UPD_KBN, ");
			sql.add("  dat.SWK_DEN_NO_YOKUKI, ");
			sql.add("  NVL(yhdr.SWK_UPD_KBN, 0) Y_UPD_KBN ");

			// All master joins are LEFT except KNR1_MST, so a line whose management 1 code has no
			// master row stays in the work table but is dropped from this result.
			sql.add("FROM " + tempTableName + " main");
			sql.add(" LEFT  JOIN CUR_MST cur ON main.KAI_CODE      = cur.KAI_CODE ");
			sql.add("                        AND main.SWK_CUR_CODE = cur.CUR_CODE ");
			sql.add(" LEFT  JOIN TRI_MST tri ON main.KAI_CODE      = tri.KAI_CODE ");
			sql.add("                        AND main.SWK_TRI_CODE = tri.TRI_CODE ");
			sql.add(" LEFT  JOIN BMN_MST dep ON main.KAI_CODE      = dep.KAI_CODE ");
			sql.add("                        AND main.SWK_DEP_CODE = dep.DEP_CODE ");
			sql.add(" LEFT  JOIN DEN_SYU_MST densyu ON main.KAI_CODE    = densyu.KAI_CODE ");
			sql.add("                              AND main.SWK_DEN_SYU = densyu.DEN_SYU_CODE ");
			sql.add(" INNER  JOIN KNR1_MST knr1 ON main.KAI_CODE       = knr1.KAI_CODE ");
			sql.add("                          AND main.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sql.add(" LEFT  JOIN HKM_MST hkm ON main.KAI_CODE      = hkm.KAI_CODE ");
			sql.add("                        AND main.SWK_KMK_CODE = hkm.KMK_CODE ");
			sql.add("                        AND main.SWK_HKM_CODE = hkm.HKM_CODE ");
			sql.add(" LEFT  JOIN UKM_MST ukm ON main.KAI_CODE      = ukm.KAI_CODE ");
			sql.add("                        AND main.SWK_KMK_CODE = ukm.KMK_CODE ");
			sql.add("                        AND main.SWK_HKM_CODE = ukm.HKM_CODE ");
			sql.add("                        AND main.SWK_UKM_CODE = ukm.UKM_CODE ");
			sql.add(" LEFT  JOIN SZEI_MST zei ON main.KAI_CODE     = zei.KAI_CODE ");
			sql.add("                        AND main.SWK_ZEI_CODE = zei.ZEI_CODE ");
			// Voyage results join only for the month of the base date; lines with no result in
			// that month get null slip numbers and are not locked below.
			sql.add(" LEFT  JOIN HW_KEKKA_DAT dat ON main.KAI_CODE     = dat.KAI_CODE ");
			sql.add("                            AND main.SWK_DEN_DATE = dat.SWK_DEN_DATE ");
			sql.add("                            AND main.SWK_DEN_NO   = dat.SWK_DEN_NO ");
			sql.add("                            AND main.SWK_GYO_NO   = dat.SWK_GYO_NO ");
			sql.add("                            AND main.SWK_GYO_NO   = dat.SWK_GYO_NO ");
			// The result date is formatted as year and month and compared with the base date's
			// month string, so any day in that month matches.
			sql.add(" AND TODATESTRING(dat.SWK_HW_DEN_DATE,'YYYY/MM')=?", DateUtil.toYMString(condition.getBaseDate()));
			sql.add(" LEFT  JOIN GL_SWK_HDR  thdr ON dat.KAI_CODE         = thdr.KAI_CODE ");
			sql.add("                            AND dat.SWK_DEN_NO_TOUKI  = thdr.SWK_DEN_NO ");
			sql.add(" LEFT  JOIN GL_SWK_HDR  yhdr ON dat.KAI_CODE          = yhdr.KAI_CODE ");
			sql.add("                            AND dat.SWK_DEN_NO_YOKUKI = yhdr.SWK_DEN_NO ");
			// 反映される伝票の制御
			sql.add(" WHERE NOT EXISTS (");
			sql.add("     SELECT 1 FROM ( ");
			sql.add("         SELECT dat.KAI_CODE, ");
			sql.add("                dat.SWK_DEN_DATE, ");
			sql.add("                dat.SWK_DEN_NO, ");
			sql.add("                dat.SWK_GYO_NO ");
			sql.add("         FROM HW_KEKKA_DAT dat ");
			sql.add("         WHERE EXISTS (");
			sql.add("             SELECT 1 FROM GL_SWK_HDR hdr ");
			sql.add("             WHERE dat.KAI_CODE         = hdr.KAI_CODE ");
			sql.add("             AND   dat.SWK_HW_DEN_DATE  = hdr.SWK_DEN_DATE ");
			sql.add("             AND   dat.SWK_DEN_NO_TOUKI = hdr.SWK_DEN_NO ");
			sql.add("             AND   hdr.SWK_UPD_KBN      IN (2 ,3 ,4 ) ");
			sql.add("             AND   hdr.SWK_DEN_DATE     = ? ", condition.getBaseDate());
			sql.add("         )");
			sql.add("     ) hwk ");
			sql.add("     WHERE main.KAI_CODE     = hwk.KAI_CODE ");
			sql.add("     AND   main.SWK_DEN_DATE = hwk.SWK_DEN_DATE ");
			sql.add("     AND   main.SWK_DEN_NO   = hwk.SWK_DEN_NO ");
			sql.add("     AND   main.SWK_GYO_NO   = hwk.SWK_GYO_NO ");
			sql.add(" ) ");

			// ソート
			sql.add("ORDER BY ");
			// Rows are grouped by management 1 and the chosen management X code first, then
			// department, customer, item, currency and tax, and finally by slip date, number and
			// line.
			sql.add(" main.SWK_KNR_CODE_1, ");
			sql.add(new StringBuilder(" main.").append(getManagementXCodeColumn()).append(", ").toString());
			sql.add(" main.SWK_DEP_CODE, ");
			sql.add(" main.SWK_TRI_CODE, ");
			sql.add(" main.SWK_KMK_CODE, ");
			sql.add(" main.SWK_HKM_CODE, ");
			sql.add(" main.SWK_UKM_CODE, ");
			sql.add(" main.SWK_CUR_CODE, ");
			sql.add(" main.SWK_ZEI_CODE, ");
			sql.add(" main.SWK_DEN_DATE, ");
			sql.add(" main.SWK_DEN_NO, ");
			sql.add(" main.SWK_GYO_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Slip numbers locked so far in this call, keyed by number. One map serves both
			// current and next period slips, so a number is locked once, whichever column it comes
			// from.
			Map<String, String> denMap = new HashMap<String, String>();
			SlipTypeManager slipTypeManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
			// Slip types 018 and 019 are looked up once for this model's company code and reused
			// for every lock of current and next period slips.
			SlipType typeT = slipTypeManager.get(this.getCompanyCode(), "018");
			SlipType typeY = slipTypeManager.get(this.getCompanyCode(), "019");
			SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

			while (rs.next()) {
				// Mapping runs before the lock checks, so every row is returned whether or not its
				// slips get locked.
				list.add(mapping(rs));

				String companyCode = rs.getString("KAI_CODE");

				String den_touki = rs.getString("SWK_DEN_NO_TOUKI");
				String den_yokuki = rs.getString("SWK_DEN_NO_YOKUKI");

				// 当期伝票が登録/否認状態の場合はロックする
				if (!Util.isNullOrEmpty(den_touki)
						&& (SlipState.getSlipState(rs.getInt("T_UPD_KBN")) == SlipState.ENTRY || SlipState
								.getSlipState(rs.getInt("T_UPD_KBN")) == SlipState.DENY || SlipState
								.getSlipState(rs.getInt("T_UPD_KBN")) == SlipState.FIELD_DENY)) {

					// 重複ロックを避ける。
					if (!denMap.containsKey(den_touki)) {
						// Reached only for a non-empty current period slip number in ENTRY, DENY
						// or FIELD_DENY state that this call has not locked yet; the lock uses the
						// row's company code and type 018.
						Slip slip = new Slip();
						slip.setCompanyCode(companyCode);
						slip.setSlipNo(den_touki);
						slip.setSlipType(typeT);
						slipManager.lock(slip);
						denMap.put(den_touki, den_touki);
					}

				}

				// 翌期伝票が登録/否認状態の場合はロックする
				if (!Util.isNullOrEmpty(den_yokuki)
						&& (SlipState.getSlipState(rs.getInt("Y_UPD_KBN")) == SlipState.ENTRY || SlipState
								.getSlipState(rs.getInt("Y_UPD_KBN")) == SlipState.DENY || SlipState
								.getSlipState(rs.getInt("Y_UPD_KBN")) == SlipState.FIELD_DENY)) {

					// 重複ロックを避ける。
					if (!denMap.containsKey(den_yokuki)) {
						// Same rule for the next period slip, locked with type 019.
						Slip slip = new Slip();
						slip.setCompanyCode(companyCode);
						slip.setSlipNo(den_yokuki);
						slip.setSlipType(typeY);
						slipManager.lock(slip);
						denMap.put(den_yokuki, den_yokuki);
					}
				}
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			// コミット
			DBUtil.flush(conn, tempTableName);

			return list;

		} catch (Exception e) {
			// Any failure, in SQL or in locking, is wrapped in TException, and the finally block
			// still closes the connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * select
	 * 
	 * @param kbn 集計対象区分/0:通常/1:AP紐付け未済/2:AR紐付け未済
	 * @return SELECT文
	 */
	protected String getSelectSql(int kbn) {

		// Returns SELECT text for one source kind with no ORDER BY, so get can append it directly
		// after the INSERT column list.
		SQLCreator sql = new SQLCreator();

		// 対象区分により、使用する変数を設定する
		String aparFlag = "";
		String voyageItemType = "";
		String hdrTableName = "";
		String joinTable = "";
		// The switch fills four fragments used in the fixed select list below, so the column count
		// and order stay the same for every kind.
		switch (kbn) {
			case 0:

				// 通常仕訳データ
				aparFlag = "TO_CHAR(kmk.DC_KBN)";
				// Ordinary lines carry no voyage item type in KMK_CNT_HW; the HW_KMK_MST value
				// still goes to TMP_DEL6_HW below.
				voyageItemType = "NULL";
				hdrTableName = "GL_SWK_HDR";
				break;

			case 1:

				// AP紐付け未済み
				aparFlag =
						"CASE WHEN dtl.SWK_DATA_KBN = '22' THEN TO_CHAR(kmk.DC_KBN) "
								+ "ELSE CASE WHEN kesi.SWK_UPD_KBN = 4 THEN TODATESTRING(zan.ZAN_JSK_DATE, 'YYYY/MM/DD') ELSE NULL END END";
				voyageItemType = "hwkmk.KMK_CNT_HW";
				hdrTableName = "AP_SWK_HDR";

				// 消し伝票取得用
				joinTable = "LEFT JOIN AP_ZAN zan ON hdr.KAI_CODE = zan.KAI_CODE \n";
				joinTable += "                   AND hdr.SWK_DEN_NO = zan.ZAN_DEN_NO \n";
				joinTable += " LEFT JOIN SWK_DTL kesi ON zan.KAI_CODE = kesi.KAI_CODE \n";
				joinTable += "                  \t\t AND zan.ZAN_SIHA_DEN_NO = kesi.SWK_DEN_NO \n";
				joinTable += "                  \t\t AND kesi.SWK_GYO_NO = 1 ";
				break;

			// For AR the same choice is made with data division 32 and ZAN_KESI_DEN_DATE.
			case 2:

				// AR紐付け未済み
				aparFlag =
						"CASE WHEN dtl.SWK_DATA_KBN = '32' THEN TO_CHAR(kmk.DC_KBN) "
								+ "ELSE CASE WHEN kesi.SWK_UPD_KBN = 4 THEN TODATESTRING(zan.ZAN_KESI_DEN_DATE, 'YYYY/MM/DD') ELSE NULL END END ";
				voyageItemType = "hwkmk.KMK_CNT_HW";
				hdrTableName = "AR_SWK_HDR";

				// 消し伝票取得用
				joinTable = "LEFT JOIN AR_ZAN zan ON hdr.KAI_CODE = zan.KAI_CODE \n";
				joinTable += "                   AND hdr.SWK_DEN_DATE = zan.ZAN_SEI_DEN_DATE \n";
				joinTable += "                   AND hdr.SWK_DEN_NO = zan.ZAN_SEI_DEN_NO \n";
				joinTable += "                   AND zan.ZAN_DATA_KBN <> '31' \n";
				joinTable += " LEFT JOIN SWK_DTL kesi ON zan.KAI_CODE = kesi.KAI_CODE \n";
				joinTable += "                  \t\t AND zan.ZAN_KESI_DEN_NO = kesi.SWK_DEN_NO \n";
				joinTable += "                  \t\t AND kesi.SWK_GYO_NO = 1 ";
				break;

			default:
				break;
		}

		// Only the AR pass uses DISTINCT, which collapses rows that come out identical after the
		// balance join.
		sql.add(" SELECT  " + (kbn == 2 ? " DISTINCT " : ""));
		sql.add("        dtl.KAI_CODE, ");
		sql.add("        dtl.SWK_K_KAI_CODE, ");
		sql.add("        dtl.SWK_KNR_CODE_1, ");
		sql.add("        dtl.SWK_KNR_CODE_2, ");
		sql.add("        knr2.KNR_NAME_2, ");
		sql.add("        knr2.KNR_NAME_S_2, ");
		sql.add("        dtl.SWK_DEN_DATE, ");
		sql.add("        dtl.SWK_DEN_NO, ");
		sql.add("        dtl.SWK_GYO_TEK, ");
		sql.add("        dtl.SWK_SEI_NO, ");
		sql.add("        dtl.SWK_DATA_KBN, ");
		sql.add("        " + aparFlag + " AS APARFLAG, ");
		sql.add("        dtl.SWK_KMK_CODE, ");
		sql.add("        kmk.KMK_NAME, ");
		sql.add("        kmk.KMK_NAME_S, ");
		sql.add("        dtl.SWK_HKM_CODE, ");
		sql.add("        dtl.SWK_UKM_CODE, ");
		sql.add("        dtl.SWK_DC_KBN, ");
		sql.add("        dtl.SWK_IN_KIN, ");
		sql.add("        dtl.SWK_IN_ZEI_KIN, ");
		sql.add("        dtl.SWK_KIN, ");
		sql.add("        dtl.SWK_ZEI_KIN, ");
		sql.add("        dtl.SWK_ZEI_RATE, ");
		sql.add("        dtl.SWK_CUR_CODE, ");
		sql.add("        dtl.SWK_CUR_RATE, ");
		sql.add("        dtl.SWK_KNR_CODE_3, ");
		sql.add("        knr3.KNR_NAME_3, ");
		sql.add("        knr3.KNR_NAME_S_3, ");
		sql.add("        dtl.SWK_DEP_CODE, ");
		sql.add("        dtl.SWK_ZEI_CODE, ");
		sql.add("        dtl.SWK_TRI_CODE, ");
		// The kind number is bound as KBN so each work row records its pass; mapping reads it back
		// as the offset flag.
		sql.add("        ? AS KBN, ", kbn);
		sql.add("        dtl.SWK_GYO_NO, ");
		sql.add("        dtl.SWK_EMP_CODE, ");
		sql.add("        dtl.SWK_KNR_CODE_4, ");
		sql.add("        dtl.SWK_KNR_CODE_5, ");
		sql.add("        dtl.SWK_KNR_CODE_6, ");
		sql.add("        dtl.SWK_HM_1, ");
		sql.add("        dtl.SWK_HM_2, ");
		sql.add("        dtl.SWK_HM_3, ");
		sql.add("        dtl.HAS_DATE, ");
		sql.add("        dtl.SWK_ZEI_KBN, ");
		sql.add("        hdr.SWK_DEN_SYU, ");
		sql.add("        " + voyageItemType + " AS KMK_CNT_HW, ");
		sql.add("        hdr.SWK_TEK_CODE, ");
		sql.add("        hdr.SWK_TEK, ");
		sql.add("        voy.SPN_DATE, ");
		sql.add("        voy.KNK_DATE, ");
		// The voyage item setting is copied to TMP_DEL6_HW for every kind, including kind 0 where
		// KMK_CNT_HW is NULL.
		sql.add("        hwkmk.KMK_CNT_HW AS TMP_DEL6_HW, ");
		sql.add("        kmk.HWR_FLG ");
		sql.add(" FROM   SWK_DTL dtl ");
		// 科目マスタ
		sql.add(" INNER  JOIN KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                        AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
		// AP/AR/GENERALの可変
		sql.add(" INNER  JOIN " + hdrTableName + " hdr ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                           AND dtl.SWK_DEN_DATE = hdr.SWK_DEN_DATE ");
		sql.add("                           AND dtl.SWK_DEN_NO = hdr.SWK_DEN_NO ");
		// 紐付いていない未済伝票の場合は消し伝票を取得
		sql.add(joinTable);
		// 管理2マスタ
		sql.add(" LEFT  JOIN KNR2_MST knr2 ON dtl.KAI_CODE = knr2.KAI_CODE ");
		sql.add("                          AND dtl.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ");
		// 管理3マスタ
		sql.add(" LEFT  JOIN KNR3_MST knr3 ON dtl.KAI_CODE = knr3.KAI_CODE ");
		sql.add("                          AND dtl.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ");
		// 配船マスタ
		sql.add(" INNER  JOIN HW_VOY_MST voy ON dtl.KAI_CODE = voy.KAI_CODE ");
		// The inner join to HW_VOY_MST keeps only lines whose management 1 code and chosen
		// management X code match a voyage master row. Its SPN_DATE and KNK_DATE drive the
		// proration in mapping.
		sql.add("                           AND dtl.SWK_KNR_CODE_1 = voy.KNR_CODE_1 ");
		sql.add("                           AND dtl." + getManagementXCodeColumn() + " = voy.KNR_CODE_X ");
		// 配船科目マスタ
		sql.add(" LEFT   JOIN HW_KMK_MST hwkmk ON dtl.KAI_CODE = hwkmk.KAI_CODE ");
		// The voyage item setting is a left join, so lines without one keep a NULL item type.
		sql.add("                             AND dtl.SWK_KMK_CODE = hwkmk.KMK_CODE ");
		sql.add("                             AND dtl.SWK_HKM_CODE = hwkmk.HKM_CODE ");
		sql.add("                             AND dtl.SWK_UKM_CODE = hwkmk.UKM_CODE ");
		// 条件SQL
		sql.add(" WHERE  dtl.KAI_CODE = ? ", condition.getCompanyCode());
		// The window is one year ending on the base date: after the base date minus one year, up
		// to and including the base date.
		sql.add("   AND  dtl.SWK_DEN_DATE > ? ", DateUtil.addYear(condition.getBaseDate(), -1));
		sql.add("   AND  dtl.SWK_DEN_DATE <= ? ", condition.getBaseDate());
		// 帳簿番号1
		sql.add("   AND  dtl.SWK_BOOK_NO = 1 ");
		// 補正区分/0:通常仕訳/1:補充仕訳/
		sql.add("   AND  dtl.SWK_ADJ_KBN IN (0, 1) ");
		// 配船フラグ/1
		sql.add("   AND  kmk.HWR_FLG = 1 ");
		// 更新区分/4:反映済
		sql.add("   AND  hdr.SWK_UPD_KBN = 4 ");
		// 配船伝票種類(018,019)は除外
		if (kbn == 0) {
			// Kind 0 leaves out slip types 018 and 019, the same types get uses when locking
			// voyage slips, so those slips are not read back as source lines.
			sql.add("   AND  hdr.SWK_DEN_SYU <> ? ", "018");
			sql.add("   AND  hdr.SWK_DEN_SYU <> ? ", "019");
		}
		// 日付
		sql.add("   AND  voy.KNK_DATE > ? ", DateUtil.addDay(condition.getBaseDate(), 1));

		// The last condition keeps only voyages whose KNK_DATE is after the base date plus one
		// day.
		return sql.toSQL();
	}

	/**
	 * @param rs 結果セット
	 * @return 実体
	 * @throws Exception
	 */
	protected VoyageCalculation mapping(ResultSet rs) throws Exception {
		// Builds one result from a read-back row. The amount columns are already split into debit
		// and credit by the SQL, and condition must already hold this run's base date.
		VoyageCalculation bean = new VoyageCalculation();

		// 共通項目
		DataDivision div = DataDivision.getDataDivision(rs.getString("SWK_DATA_KBN"));
		String aparFlag = rs.getString("APARFLAG");
		// KBN arrives as the pass number 0, 1 or 2 and is used both as the offset division and as
		// an input to the status.
		String offsetFlag = rs.getString("KBN");
		Date baseDate = condition.getBaseDate();

		BigDecimal dr = rs.getBigDecimal("DR");
		BigDecimal drTax = rs.getBigDecimal("DR_TAX");
		BigDecimal cr = rs.getBigDecimal("CR");
		BigDecimal crTax = rs.getBigDecimal("CR_TAX");

		BigDecimal foreignDR = rs.getBigDecimal("FOREIGN_DR");
		BigDecimal foreignDRTax = rs.getBigDecimal("FOREIGN_DR_TAX");
		BigDecimal foreignCR = rs.getBigDecimal("FOREIGN_CR");
		BigDecimal foreignCRTax = rs.getBigDecimal("FOREIGN_CR_TAX");

		// 集計マスタデータの開始日付
		Date beginDate = rs.getTimestamp("SPN_DATE");

		// 集計マスタデータ終了日付
		Date endDate = rs.getTimestamp("KNK_DATE");

		// 会社情報
		AccountConfig ac = getCompany().getAccountConfig();
		// Foreign amounts round to the row currency's digits and key-currency amounts to the
		// company's key currency digits. A missing CUR_MST row reads as 0 digits because getInt
		// returns 0 for SQL NULL.
		int decimalPoint = rs.getInt("DEC_KETA");
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

		// 算出
		// 分子
		BigDecimal numerator = BigDecimal.ZERO;
		// 分母
		BigDecimal denominator = BigDecimal.ONE;
		// The fraction starts at 0 over 1, which gives zero shares. The numerator counts days from
		// the voyage start to the day after the base date; it stays 0 when the start is null or
		// when isSmallerThenByYMD reports that day as smaller than the start.
		if (beginDate != null && !Util.isSmallerThenByYMD(DateUtil.addDay(baseDate, 1), beginDate)) {
			numerator = DateUtil.getDayCount(beginDate, DateUtil.addDay(baseDate, 1), 5);
		}

		// The denominator counts days of the whole voyage from start to end; it stays 1 when
		// either date is null or when the end is reported smaller than the start.
		if (beginDate != null && endDate != null && !Util.isSmallerThenByYMD(endDate, beginDate)) {
			denominator = DateUtil.getDayCount(beginDate, endDate, 5);
		}

		// 分子/分母を3桁に切り捨て
		numerator = DecimalUtil.truncateNum(numerator, 3);
		// Both are cut to three decimal places before use, so the stored fraction and displayed
		// rate match the values the shares were computed with. With 10 elapsed days of a 40 day
		// voyage, a key-currency debit of 1000 at 0 digits gives 1000 × 10 / 40 = 250.
		denominator = DecimalUtil.truncateNum(denominator, 3);

		bean.setManagement1Code(rs.getString("SWK_KNR_CODE_1"));
		bean.setManagement1Name(rs.getString("KNR_NAME_1"));
		bean.setManagement1NameS(rs.getString("KNR_NAME_S_1"));
		bean.setManagement2Code(rs.getString("SWK_KNR_CODE_2"));
		bean.setManagement2Name(rs.getString("KNR_NAME_2"));
		bean.setManagement2NameS(rs.getString("KNR_NAME_S_2"));
		bean.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		bean.setSlipNo(rs.getString("SWK_DEN_NO"));
		bean.setSlipRemark(rs.getString("SWK_TEK"));
		bean.setEvidenceNo(rs.getString("SWK_SEI_NO"));
		bean.setSlipTypeName(rs.getString("DEN_SYU_NAME"));
		bean.setSlipTypeNameS(rs.getString("DEN_SYU_NAME_S"));
		// Status is derived from the APARFLAG text, the pass number, the data division and the
		// base date.
		bean.setStatus(StatusType.getType(aparFlag, offsetFlag, div, baseDate));
		bean.setItemCode(rs.getString("SWK_KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME"));
		bean.setItemNameS(rs.getString("KMK_NAME_S"));
		bean.setSubItemCode(rs.getString("SWK_HKM_CODE"));
		bean.setSubItemName(rs.getString("HKM_NAME"));
		bean.setSubItemNameS(rs.getString("HKM_NAME_S"));
		bean.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
		bean.setDetailItemName(rs.getString("UKM_NAME"));
		bean.setDetailItemNameS(rs.getString("UKM_NAME_S"));
		// Foreign shares use decimalPoint, the row currency's digits.
		bean.setSpForeignDR(getDivAmount(foreignDR, numerator, denominator, decimalPoint));
		bean.setSpForeignDRTax(getDivAmount(foreignDRTax, numerator, denominator, decimalPoint));
		bean.setSpForeignCR(getDivAmount(foreignCR, numerator, denominator, decimalPoint));
		bean.setSpForeignCRTax(getDivAmount(foreignCRTax, numerator, denominator, decimalPoint));
		// The unprorated key-currency amounts are kept next to their shares.
		bean.setDR(dr);
		bean.setDRTax(drTax);
		bean.setCR(cr);
		bean.setCRTax(crTax);
		bean.setCurrencyCode(rs.getString("SWK_CUR_CODE"));
		bean.setRate(rs.getBigDecimal("SWK_CUR_RATE"));
		bean.setDecimalPoint(decimalPoint);
		bean.setManagement3Code(rs.getString("SWK_KNR_CODE_3"));
		bean.setManagement3Name(rs.getString("KNR_NAME_3"));
		bean.setManagement3NameS(rs.getString("KNR_NAME_S_3"));
		bean.setOccurDate(rs.getDate("HAS_DATE"));
		bean.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
		bean.setDepartmentName(rs.getString("DEP_NAME"));
		bean.setDepartmentNameS(rs.getString("DEP_NAME_S"));
		bean.setTaxCode(rs.getString("SWK_ZEI_CODE"));
		bean.setTaxCalcType(TaxCalcType.get(rs.getInt("SWK_ZEI_KBN")));
		bean.setTaxRate(rs.getBigDecimal("SWK_ZEI_RATE"));
		bean.setTaxName(rs.getString("ZEI_NAME"));
		bean.setTaxNameS(rs.getString("ZEI_NAME_S"));
		bean.setCustomerCode(rs.getString("SWK_TRI_CODE"));
		bean.setCustomerName(rs.getString("TRI_NAME"));
		bean.setCustomerNameS(rs.getString("TRI_NAME_S"));
		bean.setOffsetDivision(offsetFlag);
		bean.setRowNo(rs.getString("SWK_GYO_NO"));
		bean.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
		bean.setManagement4Code(rs.getString("SWK_KNR_CODE_4"));
		bean.setManagement5Code(rs.getString("SWK_KNR_CODE_5"));
		bean.setManagement6Code(rs.getString("SWK_KNR_CODE_6"));
		bean.setNonAccounting1(rs.getString("SWK_HM_1"));
		bean.setNonAccounting2(rs.getString("SWK_HM_2"));
		bean.setNonAccounting3(rs.getString("SWK_HM_3"));
		bean.setSlipTypeCode(rs.getString("SWK_DEN_SYU"));
		bean.setDC(Dc.getDc(rs.getInt("SWK_DC_KBN")));
		// A tax code without a SZEI_MST row gives US_KBN 0 to TaxType.get.
		bean.setUriSirKbn(TaxType.get(rs.getInt("US_KBN")));
		bean.setOInputAmount(rs.getBigDecimal("SWK_IN_KIN"));
		bean.setOInputTaxAmount(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
		bean.setOAmount(rs.getBigDecimal("SWK_KIN"));
		bean.setOTaxAmount(rs.getBigDecimal("SWK_ZEI_KIN"));

		// Key-currency shares use the company's key currency digits, not the row currency's.
		bean.setSpDR(getDivAmount(dr, numerator, denominator, keyDecimalPoint));
		bean.setSpDRTax(getDivAmount(drTax, numerator, denominator, keyDecimalPoint));
		bean.setSpCR(getDivAmount(cr, numerator, denominator, keyDecimalPoint));
		bean.setSpCRTax(getDivAmount(crTax, numerator, denominator, keyDecimalPoint));

		bean.setDataDivision(div);
		bean.setBeginDate(beginDate);
		bean.setEndDate(endDate);
		bean.setForeignDR(foreignDR);
		bean.setForeignDRTax(foreignDRTax);
		bean.setForeignCR(foreignCR);
		bean.setForeignCRTax(foreignCRTax);

		// 表示用文字列
		bean.setDailyRate(numerator.toPlainString() + "/" + denominator.toPlainString());

		bean.setAppropriateCompanyCode(rs.getString("SWK_K_KAI_CODE"));
		bean.setCompanyCode(rs.getString("KAI_CODE"));

		// The stored fraction holds the truncated values, the same ones shown above joined by a
		// slash, such as 10/40, and written by entryDaily to SWK_HW_BUNSI and SWK_HW_BUNBO.
		bean.setNumerator(numerator);
		bean.setDenominator(denominator);

		return bean;
	}

	/**
	 * @param numerator 分子
	 * @param denominator 分母
	 * @param amount 金額
	 * @param decimalPoint 小数点以下桁数
	 * @return 按分結果
	 */
	protected BigDecimal getDivAmount(BigDecimal amount, BigDecimal numerator, BigDecimal denominator, int decimalPoint) {

		// Proration applies only when the condition's settlement base is VoyageDaily; under any
		// other base every share returned is zero.
		if (!SettlementBase.VoyageDaily.equals(condition.getSettlementBase())) {
			// 日割以外は0とする
			return BigDecimal.ZERO;
		}

		// NULLまたは0の場合は0とする
		if (DecimalUtil.isNullOrZero(amount) || DecimalUtil.isNullOrZero(numerator)
			|| DecimalUtil.isNullOrZero(denominator)) {
			// A null or zero amount, numerator or denominator returns zero, and the denominator
			// check also keeps the division from failing.
			return BigDecimal.ZERO;
		}

		// 会社情報
		AccountConfig ac = getCompany().getAccountConfig();

		// 金額*分子/分母
		switch (ac.getExchangeFraction()) {
		// 切り捨て
			case TRUNCATE:
				// Multiplying before dividing means only one rounding, chosen by the company's
				// exchange fraction setting. For 1000 × 7 / 30 = 233.33... at 0 digits, truncate
				// gives 233, round up gives 234, and any other setting rounds to 233.
				return DecimalUtil.divideTruncate(amount.multiply(numerator), denominator, decimalPoint);

			// 切り上げ
			case ROUND_UP:
				return DecimalUtil.divideCeiling(amount.multiply(numerator), denominator, decimalPoint);

			// 四捨五入
			default:
				return DecimalUtil.divideRound(amount.multiply(numerator), denominator, decimalPoint);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDao#getVoyageInit()
	 */
	@Override
	public VoyageInit getVoyageInit() throws TException {
		Connection conn = DBUtil.getConnection();
		VoyageInit bean = new VoyageInit();

		try {
			// MAX over the company's results returns a single row; with no results both values are
			// SQL NULL and the bean gets null dates.
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT ");
			sql.add("       MAX(INP_DATE) AS INP_DATE, ");
			sql.add("       MAX(SWK_HW_DEN_DATE) AS SWK_HW_DEN_DATE");
			sql.add("FROM   HW_KEKKA_DAT ");
			sql.add("WHERE  KAI_CODE = ? ", getCompanyCode());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				bean.setLastOperateDay(rs.getTimestamp("INP_DATE"));
				bean.setLastClosingDay(rs.getTimestamp("SWK_HW_DEN_DATE"));
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return bean;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDao#checkUpdated(jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition,
	 *      java.util.List, java.util.List)
	 */
	@Override
	public List<Message> checkUpdated(VoyageSearchCondition param, List<String> management1, List<String> management3)
		throws TException {
		Connection conn = DBUtil.getConnection();
		List<Message> list = new ArrayList<Message>();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add("");
			// Lists each base-month result with calculation division 0 whose current period slip
			// exists with an update state other than 1, 11, 12 or 4, limited to the selected
			// management pairs; each row becomes one message.
			sql.add(" SELECT hw.SWK_KNR_CODE_1, ");
			sql.add("        knr1.KNR_NAME_1, ");
			// The management X code and short name columns follow the same flag as the join from
			// getManagementXJoinSql, so mappingUpdated can read them by name.
			sql.add("        hw." + getManagementXCodeColumn() + ", ");
			sql.add("        knrX." + getManagementXNameSColumn() + "  ");
			sql.add(" FROM   HW_KEKKA_DAT hw ");
			sql.add(" LEFT   JOIN KNR1_MST knr1 ON hw.KAI_CODE = knr1.KAI_CODE ");
			sql.add("                       AND    hw.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sql.add(getManagementXJoinSql());
			sql.add(" WHERE  hw.KAI_CODE = ? ", param.getCompanyCode());
			sql.add(" AND    TODATESTRING(hw.SWK_HW_DEN_DATE, 'YYYY/MM') = ? ", DateUtil.toYMString(param
				.getBaseDate()));
			sql.add(" AND    hw.SWK_KEISAN_KBN = 0 ");
			sql.add(" AND    EXISTS (SELECT 1 ");
			sql.add("         FROM   GL_SWK_HDR gl ");
			sql.add("         WHERE  hw.KAI_CODE = gl.KAI_CODE ");
			sql.add("         AND    hw.SWK_DEN_NO_TOUKI = gl.SWK_DEN_NO ");
			// 更新区分が1:未再/11:未登/12:否認/4:反映 以外の当期伝票が存在するもの
			sql.add("         AND    gl.SWK_UPD_KBN NOT IN ( 1 , 11 , 12 , 4 )) ");
			// The pair filter here uses the hw alias, so getManagementWhere is appended rather
			// than getManagementWhereCalc.
			sql.add(getManagementWhere(management1, management3));

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingUpdated(rs));
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * @param rs 結果セット
	 * @return メッセージ
	 * @throws SQLException
	 */
	protected Message mappingUpdated(ResultSet rs) throws SQLException {

		// 管理1,管理1名称,管理X,管理X略称
		Message msg = new Message((rs.getString("SWK_KNR_CODE_1") + ":" + rs.getString("KNR_NAME_1") + "-"
			+ rs.getString(getManagementXCodeColumn()) + ":" + rs.getString(getManagementXNameSColumn())));

		// The text is management 1 code and name, a hyphen, then management X code and short name,
		// such as A01:name-V10:short; a null column shows as the word null through string
		// concatenation.
		return msg;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDao#delete(jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition,
	 *      java.util.List, java.util.List)
	 */
	@Override
	public void delete(VoyageSearchCondition param, List<String> management1, List<String> managementX)
		throws TException {
		Connection conn = DBUtil.getConnection();

		try {

			// management1 and managementX are pairs aligned by index; both filters are built once
			// and reused by the three deletes.
			String ksnYM = DateUtil.toYMString(param.getBaseDate());
			String managementWhere = getManagementWhere(management1, managementX);
			String managementWhereCalc = getManagementWhereCalc(management1, managementX);

			// 明細データの削除
			// 更新区分が未登|未再|否認,仕訳種類=自動仕訳であること
			SQLCreator sql = new SQLCreator();
			// Detail lines go first because they are found through their header's update state and
			// through HW_KEKKA_DAT, so both must still exist. Only automatic slips (SWK_SHR_KBN 1)
			// in state 1, 11 or 12 that are the current or next period slip of a matching
			// base-month result are removed.
			sql.add("");
			sql.add(" DELETE FROM SWK_DTL ");
			sql.add(" WHERE KAI_CODE = ? ", param.getCompanyCode());
			sql.add(" AND   EXISTS (SELECT 1 FROM GL_SWK_HDR gl ");
			sql.add("               WHERE SWK_DTL.KAI_CODE   = gl.KAI_CODE ");
			sql.add("               AND   SWK_DTL.SWK_DEN_NO = gl.SWK_DEN_NO ");
			// 更新区分/1:未再/ 11:未登/ 12:否認/
			sql.add("               AND   gl.SWK_UPD_KBN IN ( 1 ,11 ,12 ) ");
			// 仕訳種類/1:自動
			sql.add("               AND   gl.SWK_SHR_KBN = 1 ) ");
			sql.add(" AND   EXISTS (SELECT 1 FROM HW_KEKKA_DAT hw ");
			sql.add("               WHERE hw.KAI_CODE = SWK_DTL.KAI_CODE ");
			sql.add("               AND ( hw.SWK_DEN_NO_TOUKI = SWK_DTL.SWK_DEN_NO ");
			sql.add("                  OR hw.SWK_DEN_NO_YOKUKI = SWK_DTL.SWK_DEN_NO ) ");
			sql.add("               AND   TODATESTRING(hw.SWK_HW_DEN_DATE, 'YYYY/MM') = ? ", ksnYM);
			sql.add("               AND   hw.SWK_KEISAN_KBN = 0 ");
			sql.add(managementWhere);
			sql.add(" ) ");

			DBUtil.execute(sql);

			// ヘッダデータの削除
			// 更新区分が未登|未再|否認,
			// 仕訳種類=自動仕訳であること
			// 対象集計年月
			sql = new SQLCreator();
			// Headers go second with the same state, kind and result conditions; they must remain
			// until the detail delete has used them.
			sql.add("");
			sql.add(" DELETE FROM GL_SWK_HDR ");
			sql.add(" WHERE KAI_CODE = ? ", param.getCompanyCode());
			// 更新区分/1:未再/ 11:未登/ 12:否認/
			sql.add(" AND   SWK_UPD_KBN IN ( 1 ,11 ,12 ) ");
			// 仕訳種類/1:自動
			sql.add(" AND   SWK_SHR_KBN = 1 ");
			// 対象年月・管理の配船データに紐付く伝票のみ
			sql.add(" AND   EXISTS (SELECT 1 FROM HW_KEKKA_DAT hw ");
			sql.add("               WHERE hw.KAI_CODE = GL_SWK_HDR.KAI_CODE ");
			sql.add("               AND ( hw.SWK_DEN_NO_TOUKI  = GL_SWK_HDR.SWK_DEN_NO ");
			sql.add("                  OR hw.SWK_DEN_NO_YOKUKI = GL_SWK_HDR.SWK_DEN_NO ) ");
			sql.add("               AND   TODATESTRING(hw.SWK_HW_DEN_DATE, 'YYYY/MM') = ? ", ksnYM);
			sql.add("               AND   hw.SWK_KEISAN_KBN = 0 ");
			sql.add(managementWhere);
			sql.add(" ) ");

			DBUtil.execute(sql);

			// 配船データの削除
			// 管理1、管理Xの選択により、絞る
			sql = new SQLCreator();
			// Results go last, and only those whose current period slip number no longer has any
			// header. A result whose slip survived the header delete, such as one in state 4,
			// stays with its slip.
			sql.add("");
			sql.add(" DELETE FROM HW_KEKKA_DAT ");
			sql.add(" WHERE  KAI_CODE = ? ", param.getCompanyCode());
			sql.add(" AND    TODATESTRING(SWK_HW_DEN_DATE, 'YYYY/MM') = ? ", ksnYM);
			sql.add(" AND    SWK_KEISAN_KBN = 0 ");
			// 当期伝票が存在しない配船データのみ削除する
			sql.add(" AND    NOT EXISTS ( SELECT 1 FROM GL_SWK_HDR gl ");
			sql.add("                     WHERE HW_KEKKA_DAT.KAI_CODE         = gl.KAI_CODE ");
			sql.add("                     AND   HW_KEKKA_DAT.SWK_DEN_NO_TOUKI = gl.SWK_DEN_NO ) ");
			// This statement declares no table alias, so the unprefixed filter from
			// getManagementWhereCalc is used.
			sql.add(managementWhereCalc);

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 計算対象の管理情報の選択によりwhereを生成
	 * 
	 * @param management1
	 * @param managementX
	 * @return 実体
	 */
	protected String getManagementWhere(List<String> management1, List<String> managementX) {

		// Builds AND ( pair OR pair ... ), each pair binding the management 1 code and the
		// management X code at the same index; managementX must be at least as long as
		// management1. Two pairs give AND ((hw.SWK_KNR_CODE_1 = ? AND hw.X = ?) OR (...)) with
		// four bound values.
		SQLCreator managementWhere = new SQLCreator();
		managementWhere.add("         AND    (");

		for (int i = 0; i < management1.size(); i++) {
			String management1Code = management1.get(i);
			String managementXCode = managementX.get(i);

			// OR goes before every pair except the first.
			if (i != 0) {
				managementWhere.add("OR");
			}

			managementWhere.add("     (hw.SWK_KNR_CODE_1 = ? ", management1Code);
			managementWhere.add("  AND hw." + getManagementXCodeColumn() + " = ?) ", managementXCode);
		}

		managementWhere.add("        ) ");

		return managementWhere.toSQL();
	}

	/**
	 * 計算対象の管理情報の選択によりwhereを生成
	 * 
	 * @param management1
	 * @param managementX
	 * @return 実体
	 */
	protected String getManagementWhereCalc(List<String> management1, List<String> managementX) {

		// Same pairing as getManagementWhere but with unqualified column names, for statements on
		// HW_KEKKA_DAT that declare no alias.
		SQLCreator managementWhere = new SQLCreator();
		managementWhere.add("         AND    (");

		for (int i = 0; i < management1.size(); i++) {
			String management1Code = management1.get(i);
			String managementXCode = managementX.get(i);

			if (i != 0) {
				managementWhere.add("OR");
			}

			managementWhere.add("     (SWK_KNR_CODE_1 = ? ", management1Code);
			managementWhere.add("  AND " + getManagementXCodeColumn() + " = ?) ", managementXCode);
		}

		managementWhere.add("        ) ");

		return managementWhere.toSQL();
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDao#entryDaily(java.util.List,
	 *      jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition)
	 */
	@Override
	public void entryDaily(List<VoyageCalculation> list, VoyageSearchCondition paramCondition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// One INSERT per bean, each executed on its own. Every row gets the run's base date
			// and the current and next period slip numbers from paramCondition.
			for (VoyageCalculation bean : list) {

				SQLCreator sql = new SQLCreator();
				sql.add("");
				sql.add("INSERT INTO HW_KEKKA_DAT ( ");
				sql.add(" KAI_CODE, ");
				sql.add(" SWK_DEN_DATE, ");
				sql.add(" SWK_DEN_NO, ");
				sql.add(" SWK_GYO_NO, ");
				sql.add(" SWK_DC_KBN, ");
				sql.add(" SWK_KMK_CODE, ");
				sql.add(" SWK_HKM_CODE, ");
				sql.add(" SWK_UKM_CODE, ");
				sql.add(" SWK_DEP_CODE, ");
				sql.add(" SWK_CUR_CODE, ");
				sql.add(" SWK_IN_KIN_MOTO, ");
				sql.add(" SWK_IN_ZEI_KIN_MOTO, ");
				sql.add(" SWK_KIN_MOTO, ");
				sql.add(" SWK_ZEI_KIN_MOTO, ");
				sql.add(" SWK_IN_KIN_TOUKI, ");
				sql.add(" SWK_IN_ZEI_KIN_TOUKI, ");
				sql.add(" SWK_KIN_TOUKI, ");
				sql.add(" SWK_ZEI_KIN_TOUKI, ");
				sql.add(" SWK_IN_KIN_YOKUKI, ");
				sql.add(" SWK_IN_ZEI_KIN_YOKUKI, ");
				sql.add(" SWK_KIN_YOKUKI, ");
				sql.add(" SWK_ZEI_KIN_YOKUKI, ");
				sql.add(" SWK_HW_BUNSI, ");
				sql.add(" SWK_HW_BUNBO, ");
				sql.add(" SWK_ZEI_CODE, ");
				sql.add(" SWK_TRI_CODE, ");
				sql.add(" SWK_KNR_CODE_1, ");
				sql.add(" SWK_KNR_CODE_2, ");
				sql.add(" SWK_KNR_CODE_3, ");
				sql.add(" SWK_KNR_CODE_4, ");
				sql.add(" SWK_KNR_CODE_5, ");
				sql.add(" SWK_KNR_CODE_6, ");
				sql.add(" SWK_HM_1, ");
				sql.add(" SWK_HM_2, ");
				sql.add(" SWK_HM_3, ");
				sql.add(" HAS_DATE, ");
				sql.add(" DEN_SYU_CODE, ");
				sql.add(" SWK_DATA_KBN, ");
				sql.add(" SWK_KEISAN_KBN, ");
				sql.add(" SWK_SYORI_KBN, ");
				sql.add(" SWK_HW_DEN_DATE, ");
				sql.add(" SWK_DEN_NO_TOUKI, ");
				sql.add(" SWK_DEN_NO_YOKUKI, ");
				sql.add(" INP_DATE, ");
				sql.add(" UPD_DATE, ");
				sql.add(" PRG_ID, ");
				sql.add(" USR_ID ");
				sql.add(") VALUES (");
				sql.add(" ?, ", bean.getCompanyCode());
				sql.add(" ?, ", bean.getSlipDate());
				sql.add(" ?, ", bean.getSlipNo());
				sql.add(" ?, ", bean.getRowNo());
				sql.add(" ?, ", bean.getDC().value);
				sql.add(" ?, ", bean.getItemCode());
				sql.add(" ?, ", bean.getSubItemCode());
				sql.add(" ?, ", bean.getDetailItemCode());
				sql.add(" ?, ", bean.getDepartmentCode());
				sql.add(" ?, ", bean.getCurrencyCode());
				sql.add(" ?, ", bean.getOInputAmount());
				sql.add(" ?, ", bean.getOInputTaxAmount());
				sql.add(" ?, ", bean.getOAmount());
				sql.add(" ?, ", bean.getOTaxAmount());
				// 計算後金額
				sql.add(" ?, ", bean.getSpInputAmount());
				sql.add(" ?, ", bean.getSpInputTaxAmount());
				sql.add(" ?, ", bean.getSpAmount());
				sql.add(" ?, ", bean.getSpTaxAmount());
				// 決算計算用金額
				sql.add(" ?, ", bean.getOInputAmount().subtract(bean.getSpInputAmount()));
				// The YOKUKI columns hold the remainder, original minus share. An amount of 1000
				// with a share of 250 stores 250 as current period and 750 as next period. A null
				// original or share throws NullPointerException here, which surfaces as
				// TException.
				sql.add(" ?, ", bean.getOInputTaxAmount().subtract(bean.getSpInputTaxAmount()));
				sql.add(" ?, ", bean.getOAmount().subtract(bean.getSpAmount()));
				sql.add(" ?, ", bean.getOTaxAmount().subtract(bean.getSpTaxAmount()));
				// 分子/分母/税コード/取引先コード
				sql.add(" ?, ", bean.getNumerator());
				sql.add(" ?, ", bean.getDenominator());
				sql.add(" ?, ", bean.getTaxCode());
				sql.add(" ?, ", bean.getCustomerCode());
				// 管理1-6
				sql.add(" ?, ", bean.getManagement1Code());
				sql.add(" ?, ", bean.getManagement2Code());
				sql.add(" ?, ", bean.getManagement3Code());
				sql.add(" ?, ", bean.getManagement4Code());
				sql.add(" ?, ", bean.getManagement5Code());
				sql.add(" ?, ", bean.getManagement6Code());
				// 非会計1-3
				sql.add(" ?, ", bean.getNonAccounting1());
				sql.add(" ?, ", bean.getNonAccounting2());
				sql.add(" ?, ", bean.getNonAccounting3());
				// 発生日
				sql.add(" ?, ", bean.getOccurDate());
				// 伝票種別
				sql.add(" ?, ", bean.getSlipTypeCode());
				// データ区分
				sql.add(" ?, ", DataDivision.getDataDivisionCode(bean.getDataDivision()));
				// 計算区分/0：通常
				sql.add(" ?, ", "0");
				// 処理区分の変換
				sql.add(" ?, ", StatusType.getOperatDivision(bean.getStatus(), bean.getDataDivision()));
				// 配船計算日付
				sql.add(" ?, ", paramCondition.getBaseDate());
				// 当期伝票No
				sql.add(" ?, ", paramCondition.getCurrentSlipNo());
				// 翌期伝票No
				sql.add(" ?, ", paramCondition.getReverseSlipNo());
				// システム日付
				sql.addYMDHMS("    ?, ", getNow());
				// UPD_DATE stays NULL on insert, while INP_DATE gets the current time, which
				// getVoyageInit later reads as the last run.
				sql.add(" NULL, ");
				// プログラムID
				sql.add(" ?, ", getProgramCode());
				// ユーザーID
				sql.add(" ?  ", getUserCode());
				sql.add(")");

				// Calculation division 0 written above is the value that checkUpdated and delete
				// select on, so these rows are within reach of both.
				DBUtil.execute(sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 設定用情報中の管理2のみがジャーナルデータに存在した場合の対応 管理をするための結合の生成をする
	 * 
	 * @return 実体
	 */
	protected String getManagementXJoinSql() {
		// Joins the chosen management master under the alias knrX on the hw alias, matching the
		// columns named by getManagementXCodeColumn and getManagementXNameSColumn.
		SQLCreator sql = new SQLCreator();

		// 管理2使用の場合は管理2マスタと結合させる
		if (isUseManagement2) {
			sql.add(" LEFT  JOIN KNR2_MST knrX ON hw.KAI_CODE = knrX.KAI_CODE ");
			sql.add("                          AND hw.SWK_KNR_CODE_2 = knrX.KNR_CODE_2 ");
		} else {

			// 基本管理3マスタと接続
			sql.add(" LEFT  JOIN KNR3_MST knrX ON hw.KAI_CODE = knrX.KAI_CODE ");
			sql.add("                          AND hw.SWK_KNR_CODE_3 = knrX.KNR_CODE_3 ");
		}

		return sql.toString();
	}

	/**
	 * @return 管理コードのカラム名を取得する。
	 */
	protected String getManagementXCodeColumn() {
		// Names the detail column paired with management 1 everywhere: the ordering in get, the
		// voyage master join in getSelectSql and both pair filters. The flag is static final, so
		// it is read once when the class is initialized.
		if (isUseManagement2) {
			return "SWK_KNR_CODE_2";
		} else {
			return "SWK_KNR_CODE_3";
		}
	}

	/**
	 * @return 管理名称カラムを取得する。
	 */
	protected String getManagementXNameSColumn() {
		// Short name column of whichever management master getManagementXJoinSql joins.
		if (isUseManagement2) {
			return "KNR_NAME_S_2";
		} else {
			return "KNR_NAME_S_3";
		}
	}

}
