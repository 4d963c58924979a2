/*
 * Fills a work table with journal lines for the current company, then reads them back as
 * JournalizingData beans. get clears the table whose name comes from JournalizingGetterSetting and
 * builds one INSERT ... SELECT from IF_SWK_FA, left-joined to CUR_MST for the currency's decimal
 * digits. The rows are chosen either by the slip date and number pairs picked on screen or, when
 * the output target is "0", by having no FA_IF_CTL entry. It then selects the whole work table and
 * turns each row into a bean through mapping and createEntity. The connection is opened once and
 * closed in the finally block.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

public class JournalizingDataExportDaoImpl extends TModel implements JournalizingDataExportDao {

	/**
	 * 仕訳情報を取得する
	 * 
	 * @return List<JournalizingData>
	 */
	public List<JournalizingData> get(JournalizingDataGetterCondition condition) throws TException {
		// コネクションを取得
		Connection conn = DBUtil.getConnection();
		List<JournalizingData> list = new ArrayList<JournalizingData>();

		// Bean取得
		JournalizingGetterSetting bgs = (JournalizingGetterSetting) get(JournalizingGetterSetting.class);

		// テンポラリテーブルの名前を取得
		String tableName = "T_FA0000";
		// The setting bean turns the base name "T_FA0000" into the work table name for this
		// condition, and every later statement uses that name.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, tableName);

		try {
			SQLCreator sql = new SQLCreator();

			// テンポラリテーブルの削除
			sql.add(" TRUNCATE TABLE " + tempTableName);
			// Clearing first means the closing SELECT * returns only the rows inserted by this
			// call.
			DBUtil.execute(conn, sql);

			// MySQLの場合テンポラリテーブルの中身を削除
			if (DBUtil.isUseMySQL) {
				// This extra DELETE on the same table runs only when DBUtil.isUseMySQL is set.
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// 出力対象が差分
			boolean isDiff = condition.getOutputTarget().equals("0") ? true : false;

			// インサート文の作成
			SQLCreator insert = new SQLCreator();
			// The column list is shared by both branches, and its 19 columns must stay in the same
			// order as each SELECT list, because values are matched by position.
			insert.add("");
			insert.add(" INSERT INTO " + tempTableName);
			insert.add("   (KAI_CODE ");
			insert.add("   ,IF_DEN_DATE ");
			insert.add("   ,IF_DEN_NO ");
			insert.add("   ,IF_GYO_TEK ");
			insert.add("   ,IF_KMK_CODE ");
			insert.add("   ,IF_TRI_CODE ");
			insert.add("   ,IF_KNR_CODE ");
			insert.add("   ,IF_CUR_CODE ");
			insert.add("   ,IF_IN_KIN ");
			insert.add("   ,IF_RATE_TYPE ");
			insert.add("   ,IF_RATE_DATE ");
			insert.add("   ,IF_RATE ");
			insert.add("   ,IF_KIN ");
			insert.add("   ,IF_GST_TYPE ");
			insert.add("   ,IF_OPEN_ITEM_KEY ");
			insert.add("   ,IF_TRI_CODE2 ");
			insert.add("   ,IF_USR_ID ");
			insert.add("   ,IF_DEP_CODE");
			insert.add("   ,DEC_KETA)");

			// 画面で選択した伝票
			if (!isDiff) {
				// A new SQLCreator is used so the TRUNCATE text is not run a second time.
				sql = new SQLCreator();

				// インサート文をセット
				sql.add(insert.toSQL());

				sql.add(" SELECT ");
				sql.add("     swk.KAI_CODE /*会社コード*/, ");
				sql.add("     swk.IF_DEN_DATE /*伝票日付*/, ");
				sql.add("     swk.IF_DEN_NO /*伝票番号*/, ");
				sql.add("     swk.IF_GYO_TEK /*伝票摘要*/, ");
				sql.add("     swk.IF_KMK_CODE /*勘定科目*/, ");
				sql.add("     swk.IF_TRI_CODE /*取引先/顧客*/, ");
				sql.add("     swk.IF_KNR_CODE /*船名/次航*/, ");
				sql.add("     swk.IF_CUR_CODE /*通貨（外貨）*/, ");
				sql.add("     swk.IF_IN_KIN /*金額*/, ");
				sql.add("     swk.IF_RATE_TYPE /*レートタイプ*/, ");
				sql.add("     swk.IF_RATE_DATE /*レート認識日*/, ");
				sql.add("     swk.IF_RATE /*為替レート*/, ");
				sql.add("     swk.IF_KIN /*金額(基本通貨)*/, ");
				sql.add("     swk.IF_GST_TYPE /*GST Type*/, ");
				sql.add("     swk.IF_OPEN_ITEM_KEY /*仮勘定キー*/, ");
				sql.add("     swk.IF_TRI_CODE2 /*取引先/顧客2*/, ");
				sql.add("     swk.IF_USR_ID /*USER*/, ");
				sql.add("     swk.IF_DEP_CODE /*部門*/, ");
				sql.add("     cur.DEC_KETA /*小数点以下桁数*/ ");
				sql.add(" FROM  IF_SWK_FA swk ");
				// The LEFT JOIN keeps lines whose currency has no CUR_MST row; DEC_KETA is then
				// NULL, and mapping reads that as 0.
				sql.add(" LEFT JOIN CUR_MST cur ON cur.KAI_CODE = swk.KAI_CODE AND cur.CUR_CODE = swk.IF_CUR_CODE ");
				sql.add(" WHERE swk.KAI_CODE = ? ", getCompanyCode());

				sql.add("   AND ( ");
				List<Date> denDatelist = condition.getSelectDenDate();
				List<String> denNolist = condition.getSelectDenNo();
				// The date and number lists are paired by index, so the number list needs at least
				// as many entries as the date list. With two slips the clause is "( d=? AND n=? OR
				// d=? AND n=? )", and since AND binds tighter than OR, each pair is tested
				// together.
				for (int i = 0; i < denDatelist.size(); i++) {
					// 2件目以降はOR
					if (i > 0) {
						sql.add("    OR ");
					}

					sql.add("      swk.IF_DEN_DATE = ? ", denDatelist.get(i));
					sql.add("      AND swk.IF_DEN_NO = ? ", denNolist.get(i));

				}
				sql.add("       ) ");

			} else {
				// 差分（連携制御に未登録の伝票）
				sql = new SQLCreator();

				// インサート文をセット
				sql.add(insert.toSQL());
				sql.add(" SELECT ");
				sql.add("     swk.KAI_CODE /*会社コード*/, ");
				sql.add("     swk.IF_DEN_DATE /*伝票日付*/, ");
				sql.add("     swk.IF_DEN_NO /*伝票番号*/, ");
				sql.add("     swk.IF_GYO_TEK /*伝票摘要*/, ");
				sql.add("     swk.IF_KMK_CODE /*勘定科目*/, ");
				sql.add("     swk.IF_TRI_CODE /*取引先/顧客*/, ");
				sql.add("     swk.IF_KNR_CODE /*船名/次航*/, ");
				sql.add("     swk.IF_CUR_CODE /*通貨（外貨）*/, ");
				sql.add("     swk.IF_IN_KIN /*金額*/, ");
				sql.add("     swk.IF_RATE_TYPE /*レートタイプ*/, ");
				sql.add("     swk.IF_RATE_DATE /*レート認識日*/, ");
				sql.add("     swk.IF_RATE /*為替レート*/, ");
				sql.add("     swk.IF_KIN /*金額(基本通貨)*/, ");
				sql.add("     swk.IF_GST_TYPE /*GST Type*/, ");
				sql.add("     swk.IF_OPEN_ITEM_KEY /*仮勘定キー*/, ");
				sql.add("     swk.IF_TRI_CODE2 /*取引先/顧客2*/, ");
				sql.add("     swk.IF_USR_ID /*USER*/, ");
				sql.add("     swk.IF_DEP_CODE /*部門*/, ");
				sql.add("     cur.DEC_KETA /*小数点以下桁数*/ ");
				sql.add(" FROM  IF_SWK_FA swk ");
				sql.add(" LEFT JOIN CUR_MST cur ON cur.KAI_CODE = swk.KAI_CODE AND cur.CUR_CODE = swk.IF_CUR_CODE ");
				sql.add(" LEFT JOIN FA_IF_CTL ctl ON ctl.KAI_CODE = swk.KAI_CODE AND ctl.CNT_DEN_DATE = swk.IF_DEN_DATE AND ctl.CNT_DEN_NO = swk.IF_DEN_NO ");
				sql.add(" WHERE swk.KAI_CODE = ? ", getCompanyCode());
				// Lines with no matching FA_IF_CTL row on company, date and number get a NULL
				// ctl.KAI_CODE, so only slips not yet registered are copied.
				sql.add("   AND ctl.KAI_CODE is null ");

			}
			// This runs whichever INSERT ... SELECT the branch built, with its bound parameters.
			DBUtil.execute(conn, sql);

			// SELECT文をセット
			sql = new SQLCreator();
			sql.add("");
			// There is no ORDER BY, so the order of the list is left to the database.
			sql.add(" SELECT * ");
			sql.add(" FROM  " + tempTableName);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, SQL or not, is rethrown wrapped in a TException; the finally block
			// still closes the connection.
			throw new TException(e);
		} finally {
			// コネクションを開放
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * ResultSetからEntityに値をセットする
	 * 
	 * @param rs
	 * @return JournalizingData
	 * @throws Exception
	 */
	protected JournalizingData mapping(ResultSet rs) throws Exception {
		// createEntity is a hook, so a subclass can supply its own bean subtype while this mapping
		// stays the same.
		JournalizingData bean = createEntity();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setIF_DEN_DATE(rs.getDate("IF_DEN_DATE"));
		bean.setIF_DEN_NO(rs.getString("IF_DEN_NO"));
		bean.setIF_GYO_TEK(rs.getString("IF_GYO_TEK"));
		bean.setIF_KMK_CODE(rs.getString("IF_KMK_CODE"));
		bean.setIF_TRI_CODE(rs.getString("IF_TRI_CODE"));
		bean.setIF_KNR_CODE(rs.getString("IF_KNR_CODE"));
		bean.setIF_CUR_CODE(rs.getString("IF_CUR_CODE"));
		bean.setIF_IN_KIN(rs.getBigDecimal("IF_IN_KIN"));
		bean.setIF_RATE_TYPE(rs.getString("IF_RATE_TYPE"));
		bean.setIF_RATE_DATE(rs.getDate("IF_RATE_DATE"));
		bean.setIF_RATE(rs.getString("IF_RATE"));
		bean.setIF_KIN(rs.getBigDecimal("IF_KIN"));
		bean.setIF_GST_TYPE(rs.getString("IF_GST_TYPE"));
		bean.setIF_OPEN_ITEM_KEY(rs.getString("IF_OPEN_ITEM_KEY"));
		bean.setIF_TRI_CODE2(rs.getString("IF_TRI_CODE2"));
		bean.setIF_USR_ID(rs.getString("IF_USR_ID"));
		bean.setIF_DEP_CODE(rs.getString("IF_DEP_CODE"));
		// getInt returns 0 for SQL NULL, for example when the currency was missing from CUR_MST.
		bean.setDEC_KETA(rs.getInt("DEC_KETA"));

		return bean;
	}

	/**
	 * @return JournalizingData
	 */
	protected JournalizingData createEntity() {
		return new JournalizingData();
	}

}
