/*
 * Reads and writes voyage periods in HW_VOY_MST, keyed by company, management-1 code and a second
 * management code. A server flag read once at class load picks that second code's column, 2 or 3.
 * get empties a temporary table named for the condition and refills it with distinct
 * journal-detail keys up to the base date. It then joins that table to the management masters and
 * HW_VOY_MST, and maps each row to a Voyage whose rate is elapsed days over period days. entry
 * counts the rows for a key, then inserts or updates. Three helpers keep the column and join
 * choice the same across the SQL and the mapping.
 */
package jp.co.zaltefen.trans2.gl.model.voyage;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 期間設定テーブルDAOクラス
 * 
 */
public class VoyageDaoImpl extends TModel implements VoyageDao {

	/** 管理2を使うかどうか */
	protected static final boolean isUseManagement2 = ServerConfig.isFlagOn("trans.GL0510.use.knr2");

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.VoyageDao#get(jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition)
	 */
	public List<Voyage> get(VoyageSearchCondition condition) throws TException {

		// The connection is opened here and closed in the finally block, so the truncate, insert
		// and select all run on this one connection.
		Connection conn = DBUtil.getConnection();

		List<Voyage> list = new ArrayList<Voyage>();

		// テンポラリテーブル名の指定：T_VOY_SWK_DTL_TMP
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// The table name comes from the shared balance setting, built from the condition and the
		// base name T_VOY_SWK_DTL_TMP; the truncate, insert, select and flush must all use this
		// same name.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_VOY_SWK_DTL_TMP");

		try {

			// 10-1.テンポラリテーブルの内容をクリアする。
			DBUtil.execute(conn, new StringBuilder().append("TRUNCATE TABLE ").append(tempTableName).toString());
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}

			// 10-2.仕訳明細データから取得する。
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add(new StringBuilder().append(" INSERT INTO ").append(tempTableName).toString());
			sql.add("   (KAI_CODE ");
			sql.add("   ,SWK_DEN_DATE ");
			sql.add("   ,SWK_KMK_CODE ");
			sql.add("   ,SWK_HKM_CODE ");
			sql.add("   ,SWK_UKM_CODE ");
			sql.add("   ,SWK_KNR_CODE_1 ");
			sql.add("   ,SWK_KNR_CODE_2 ");
			sql.add("   ,SWK_KNR_CODE_3 ");
			sql.add("   ,HWR_FLG) ");
			// DISTINCT leaves one temporary row for each combination of company, slip date,
			// account, sub-accounts and management codes, however many journal lines share it.
			sql.add(" SELECT DISTINCT dtl.KAI_CODE ");
			sql.add("       ,dtl.SWK_DEN_DATE ");
			sql.add("       ,dtl.SWK_KMK_CODE ");
			sql.add("       ,dtl.SWK_HKM_CODE ");
			sql.add("       ,dtl.SWK_UKM_CODE ");
			sql.add("       ,dtl.SWK_KNR_CODE_1 ");
			sql.add("       ,dtl.SWK_KNR_CODE_2 ");
			sql.add("       ,dtl.SWK_KNR_CODE_3 ");
			sql.add("       ,kmk.HWR_FLG ");
			sql.add(" FROM   SWK_DTL dtl ");
			sql.add(" INNER  JOIN KMK_MST kmk ");
			sql.add(" ON     dtl.KAI_CODE = kmk.KAI_CODE ");
			sql.add(" AND    dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
			sql.add(" WHERE  dtl.KAI_CODE = ? ", condition.getCompanyCode());
			sql.add("   AND  dtl.SWK_BOOK_NO = 1 ");
			sql.add("   AND  dtl.SWK_ADJ_KBN IN (0, 1) ");
			sql.add("   AND  kmk.HWR_FLG = 1 ");
			sql.add("   AND  dtl.SWK_UPD_KBN = 4 ");
			// Rows without a management-1 or management-X code are dropped here because both later
			// joins match on these codes.
			sql.add("   AND  dtl.SWK_KNR_CODE_1 IS NOT NULL ");
			sql.add(new StringBuilder().append("   AND  dtl.").append(getManagementXCodeColumn()).append(" IS NOT NULL ").toString());
			// The base date is inclusive here, so slips dated on the base date itself are counted.
			sql.add("   AND  dtl.SWK_DEN_DATE <= ? ", condition.getBaseDate());
			// 選択された管理1があったらWhere句に追加
			if (!Util.isNullOrEmpty(condition.getManagement1Code())) {
				// A null or empty management-1 code adds no filter, so every management-1 code of
				// the company is kept.
				sql.add("   AND dtl.SWK_KNR_CODE_1 = ? ", condition.getManagement1Code());
			}

			// The insert must finish before the select below, which reads only what this step
			// wrote into the temporary table.
			DBUtil.execute(conn, sql);

			// 11.テンポラリテーブルと期間設定データテーブルから該当データを取得する
			sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT DISTINCT ");
			sql.add("        swk.KAI_CODE, ");
			sql.add("        swk.SWK_KNR_CODE_1, ");
			sql.add("        knr1.KNR_NAME_S_1, ");
			// The same column helper is used in the select, the join, the order and mapping, so
			// the column read back by name always matches the one selected.
			sql.add(new StringBuilder().append("        swk.").append(getManagementXCodeColumn()).append(", ").toString());
			sql.add(new StringBuilder().append("        knrX.").append(getManagementXNameSColumn()).append(", ").toString());
			sql.add("        voy.SPN_DATE, ");
			sql.add("        voy.KNK_DATE ");
			sql.add(new StringBuilder().append(" FROM    ").append(tempTableName).append(" swk ").toString());
			sql.add(" INNER  JOIN KNR1_MST knr1 ON swk.KAI_CODE = knr1.KAI_CODE ");
			sql.add("                          AND swk.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sql.add(getManagementXJoinSql());
			// For a new entry, LEFT JOIN keeps keys that have no HW_VOY_MST row yet, and their
			// SPN_DATE and KNK_DATE come back null; otherwise only keys with a voyage row are
			// listed.
			if (!condition.isForInsert()) {
				sql.add(" INNER  JOIN HW_VOY_MST voy ");
			} else {
				sql.add(" LEFT   JOIN HW_VOY_MST voy ");
			}
			sql.add("                            ON swk.KAI_CODE = voy.KAI_CODE ");
			sql.add("                           AND swk.SWK_KNR_CODE_1 = voy.KNR_CODE_1 ");
			sql.add(new StringBuilder().append("                           AND swk.").append(getManagementXCodeColumn()).append(" = voy.KNR_CODE_X ").toString());
			// 航海期間FROM ≦ 
			if (!Util.isNullOrEmpty(condition.getBeginDate())) {
				// These date filters sit in the ON clause, so under LEFT JOIN a voyage outside the
				// range only nulls the voy columns, while under INNER JOIN it drops the row.
				sql.addYMDHMS("                       AND voy.SPN_DATE >= ? ", condition
					.getBeginDate());
			}

			// 航海期間TO ≦
			if (!Util.isNullOrEmpty(condition.getEndDate())) {
				sql.addYMDHMS("                       AND voy.KNK_DATE <= ? ", condition
					.getEndDate());
			}

			// The company filter comes after all join conditions because the SQL is built in
			// clause order.
			sql.add("WHERE swk.KAI_CODE = ? ", condition.getCompanyCode());

			// 新規以外の場合、対象航海のみ表示する
			if (!condition.isForInsert()) {
				// 航海期間TO日付がNULLでない
				sql.add(" AND voy.KNK_DATE IS NOT NULL ");

				// 基準日以降で直近の対象航海の取得
				sql.add(" AND    EXISTS (SELECT 1 ");
				// The EXISTS is true for a key when HW_VOY_MST holds a row for the same company
				// and codes whose KNK_DATE is later than the base date plus one day. voy1 is
				// matched to voy only on the codes.
				sql.add("         FROM   HW_VOY_MST voy1 ");
				sql.add("         WHERE  voy1.KAI_CODE = ? ", condition.getCompanyCode());
				sql.add("         AND    voy1.KNR_CODE_1 = voy.KNR_CODE_1 ");
				sql.add("         AND    voy1.KNR_CODE_X = voy.KNR_CODE_X ");
				sql.add("         AND    voy1.KNK_DATE ");
				sql.add("                = (SELECT MIN(voy2.KNK_DATE) ");
				sql.add("                   FROM   HW_VOY_MST voy2 ");
				sql.add("                   WHERE  voy2.KAI_CODE = ? ", condition.getCompanyCode());
				sql.add("                   AND    voy2.KNR_CODE_1 = voy1.KNR_CODE_1 ");
				sql.add("         			AND    voy2.KNR_CODE_X = voy1.KNR_CODE_X ");
				// The bound is the base date plus one day, and the comparison is strict, so a
				// period that ends exactly on that day does not count.
				sql.add("                   AND    voy2.KNK_DATE > ? ", DateUtil.addDay(condition.getBaseDate(), 1));
				sql.add("                   GROUP  BY voy2.KNR_CODE_1)) ");
			}

			sql.add("ORDER BY swk.KAI_CODE, ");
			sql.add("         swk.SWK_KNR_CODE_1, ");
			sql.add("         knr1.KNR_NAME_S_1, ");
			sql.add(new StringBuilder().append("         swk.").append(getManagementXCodeColumn()).append(", ").toString());
			sql.add(new StringBuilder().append("         knrX.").append(getManagementXNameSColumn()).append(", ").toString());
			sql.add("         voy.SPN_DATE, ");
			sql.add("         voy.KNK_DATE ");

			// Results are read through a separate Statement on the same connection, so the rows
			// inserted above are visible.
			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				list.add(mapping(condition, rs));
			}

			DBUtil.close(statement);
			DBUtil.close(rs);
			DBUtil.flush(conn, tempTableName);

			return list;
		} catch (Exception e) {
			// Any failure, including SQL errors from any step, is wrapped in TException, and the
			// finally block still closes the connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param condition
	 * @param rs
	 * @return Voyage
	 * @throws Exception
	 */
	protected Voyage mapping(VoyageSearchCondition condition, ResultSet rs) throws Exception {
		// Under the LEFT JOIN, beginDate and endDate can be null, and the guards below handle
		// that.
		Date baseDate = condition.getBaseDate();// 基準年月日
		Date beginDate = rs.getTimestamp("SPN_DATE");// 期間FROM
		Date endDate = rs.getTimestamp("KNK_DATE");// 期間TO

		// The defaults hold when a date is missing, so a key with no voyage row shows the rate
		// 0/1.
		BigDecimal numerator = BigDecimal.ZERO;// 分子
		BigDecimal denominator = BigDecimal.ONE;// 分母

		// 12-1-1. 期間FROMが基準日年月日+1日以下の場合
		if (beginDate != null && !Util.isSmallerThenByYMD(DateUtil.addDay(baseDate, 1), beginDate)) {

			// 期間開始日から基準日までの日数を計算する。
			numerator = DateUtil.getDayCount(beginDate, DateUtil.addDay(baseDate, 1), 5);
		}

		// 12-1-2.期間TOが空でなく且つ期間FROMが期間TO以下の場合
		if (beginDate != null && endDate != null && !Util.isSmallerThenByYMD(endDate, beginDate)) {

			// 期間開始日から期間終了日までの日数を計算する。
			denominator = DateUtil.getDayCount(beginDate, endDate, 5);
		}

		// 小数点以下3桁で切り捨てる。
		numerator = DecimalUtil.truncateNum(numerator, 3);
		// Both day counts are cut to three decimal places before being turned into text.
		denominator = DecimalUtil.truncateNum(denominator, 3);

		Voyage bean = new Voyage();
		bean.setCompanyCode(rs.getString("KAI_CODE"));// 会社コード
		bean.setManagement1Code(rs.getString("SWK_KNR_CODE_1"));// 管理1コード
		bean.setManagement1Name(rs.getString("KNR_NAME_S_1"));// 管理1省略名称
		// The management-X code and short name are read by the same column names the select used.
		bean.setManagementXCode(rs.getString(getManagementXCodeColumn()));// 管理Xコード
		bean.setManagementXName(rs.getString(getManagementXNameSColumn()));// 管理X省略名称
		bean.setBeginDate(beginDate);// 期間FROM日付
		bean.setEndDate(endDate);// 期間TO日付
		// toPlainString keeps the rate text free of exponent notation, giving a form such as
		// "12/30".
		bean.setRate(new StringBuilder().append(numerator.toPlainString()).append("/").append(denominator.toPlainString()).toString());// 比率表示

		return bean;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.VoyageDao#entry(jp.co.zaltefen.trans2.gl.model.voyage.Voyage)
	 */
	public void entry(Voyage bean) throws TException {

		// The connection is held only for the count query and is released in the finally block.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT COUNT(*) FROM HW_VOY_MST");
			sql.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			sql.add("  AND KNR_CODE_1 = ?", bean.getManagement1Code());
			sql.add("  AND KNR_CODE_X = ?", bean.getManagementXCode());

			// 14-1.期間FROM/TOに対応するデータがHW_VOY_MSTへ登録する。
			int count = DBUtil.selectOneInt(conn, sql.toSQL());

			// A count of zero inserts a new row; any other count updates every row with this
			// company and code pair.
			if (count == 0) {
				// INSERT
				sql = new SQLCreator();
				sql.add("");
				sql.add("INSERT INTO HW_VOY_MST");
				sql.add("(");
				sql.add("  KAI_CODE, ");
				sql.add("  KNR_CODE_1, ");
				sql.add("  KNR_CODE_X, ");
				sql.add("  SPN_DATE, ");
				sql.add("  KNK_DATE, ");
				sql.add("  INP_DATE, ");
				sql.add("  UPD_DATE, ");
				sql.add("  PRG_ID, ");
				sql.add("  USR_ID ");
				sql.add(") VALUES (");
				sql.add("  ?,", bean.getCompanyCode());
				sql.add("  ?,", bean.getManagement1Code());
				sql.add("  ?,", bean.getManagementXCode());
				sql.addYMDHMS("  ?,", bean.getBeginDate());
				sql.addYMDHMS("  ?,", bean.getEndDate());
				// On insert, INP_DATE is set to the current time and UPD_DATE is left NULL; the
				// update branch sets UPD_DATE and does not touch INP_DATE.
				sql.addYMDHMS("  ?,", getNow());
				sql.add("  NULL,"); // UPD_DATE
				sql.add("  ?,", getProgramCode());
				sql.add("  ? ", getUserCode());
				sql.add(")");

			} else {
				// UPDATE
				// 14-2.期間FROM/TOに対応するデータが存在する場合に、期間FROM・期間TOを期間設定データへ反映する。
				sql = new SQLCreator();
				sql.add("");
				sql.add("UPDATE HW_VOY_MST");
				sql.add("SET");
				sql.addYMDHMS("  SPN_DATE = ?,", bean.getBeginDate());
				sql.addYMDHMS("  KNK_DATE = ?,", bean.getEndDate());
				sql.addYMDHMS("  UPD_DATE = ?,", getNow());
				sql.add("  PRG_ID = ?, ", getProgramCode());
				sql.add("  USR_ID = ? ", getUserCode());
				// The update key matches the count query exactly, so it changes the same rows that
				// were counted.
				sql.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
				sql.add("  AND KNR_CODE_1 = ?", bean.getManagement1Code());
				sql.add("  AND KNR_CODE_X = ?", bean.getManagementXCode());
			}

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @return 管理Xマスタの結合SQL
	 */
	protected String getManagementXJoinSql() {
		SQLCreator sql = new SQLCreator();

		// Both branches alias the master as knrX, so the select and order by in get can refer to
		// knrX whichever table the flag picks.
		if (isUseManagement2) {
			sql.add(" INNER  JOIN KNR2_MST knrX ON swk.KAI_CODE = knrX.KAI_CODE ");
			sql.add("                          AND swk.SWK_KNR_CODE_2 = knrX.KNR_CODE_2 ");

		} else {
			sql.add(" INNER  JOIN KNR3_MST knrX ON swk.KAI_CODE = knrX.KAI_CODE ");
			sql.add("                          AND swk.SWK_KNR_CODE_3 = knrX.KNR_CODE_3 ");
		}

		return sql.toString();
	}

	/**
	 * @return 管理Xコードのカラム名
	 */
	protected String getManagementXCodeColumn() {
		// The flag is static and final, so the column cannot change while the class stays loaded.
		if (isUseManagement2) {
			return "SWK_KNR_CODE_2";
		}
		// 未使用の場合も3
		return "SWK_KNR_CODE_3";
	}

	/**
	 * @return 管理X省略名称のカラム名
	 */
	protected String getManagementXNameSColumn() {
		if (isUseManagement2) {
			return "KNR_NAME_S_2";
		}
		// 未使用の場合も3
		return "KNR_NAME_S_3";
	}

}
