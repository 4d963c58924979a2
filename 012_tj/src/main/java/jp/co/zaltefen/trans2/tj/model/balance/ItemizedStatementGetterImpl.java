/*
 * Builds and runs one grouped SQL query that returns, per item code of the company, the balance
 * for the condition's fiscal month split by the detail axis that the item's DS_KBN selects, then
 * turns the rows into a flat list. get derives the fiscal year and month from the company's
 * FiscalPeriod, assembles the SQL text and hands the ResultSet to mapping. mapping walks the rows
 * in KMK_CODE order and, through getSubItemRow, createSumRow and addAmount, emits the detail rows
 * of each item followed by that item's sum row. Each get call opens its own connection and closes
 * it in finally.
 */
package jp.co.zaltefen.trans2.tj.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildCondition;

public class ItemizedStatementGetterImpl extends TModel implements ItemizedStatementGetter {

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.balance.ItemizedStatementGetter#get(jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildCondition)
	 */
	@Override
	public List<ItemizedStatement> get(ItemizedStatementBuildCondition condition) throws TException {

		// 結果のリスト
		List<ItemizedStatement> list = new ArrayList<ItemizedStatement>();

		// コネクションの取得
		Connection conn = DBUtil.getConnection();

		try {

			// ※java.sql.Connectionの使用方法については java.sql.Statement の
			// Java Docを参照

			// 会計年度・会計月の取得
			FiscalPeriod fp = condition.getCompany().getFiscalPeriod();
			// The year filters KRZ_NENDO and the month is spliced into a column name below; for
			// example, month 3 selects KRZ_ZAN_3.
			int fiscalYear = fp.getFiscalYear(condition.getDate());
			int fiscalMonth = fp.getFiscalMonth(condition.getDate());

			// 科目明細内訳情報取得のSQL句
			StringBuilder sb = new StringBuilder();

			sb.append(" SELECT ");
			sb.append("  tjkmk.KMK_CODE,");
			sb.append("  tjkmk.KMK_NAME,");
			// DS_KBN chooses which of nine KRZ_ZAN code columns becomes HKM_CODE, with '01' to
			// '09' mapping in order to the HKM, TRI, EMP and KNR 1 to 6 codes; any other value
			// gives NULL, and such rows are still returned because the join excludes only '00'.
			sb.append("  CASE");
			sb.append("  WHEN tjkmk.DS_KBN = '01' THEN zan.KRZ_HKM_CODE");
			sb.append("  WHEN tjkmk.DS_KBN = '02' THEN zan.KRZ_TRI_CODE");
			sb.append("  WHEN tjkmk.DS_KBN = '03' THEN zan.KRZ_EMP_CODE");
			sb.append("  WHEN tjkmk.DS_KBN = '04' THEN zan.KRZ_KNR_CODE_1");
			sb.append("  WHEN tjkmk.DS_KBN = '05' THEN zan.KRZ_KNR_CODE_2");
			sb.append("  WHEN tjkmk.DS_KBN = '06' THEN zan.KRZ_KNR_CODE_3");
			sb.append("  WHEN tjkmk.DS_KBN = '07' THEN zan.KRZ_KNR_CODE_4");
			sb.append("  WHEN tjkmk.DS_KBN = '08' THEN zan.KRZ_KNR_CODE_5");
			sb.append("  WHEN tjkmk.DS_KBN = '09' THEN zan.KRZ_KNR_CODE_6");
			sb.append("  ELSE NULL");
			sb.append("  END HKM_CODE,");
			// The name follows the same DS_KBN choice from the left-joined masters, so a code with
			// no matching master row keeps its row with a NULL name.
			sb.append("  CASE");
			sb.append("  WHEN tjkmk.DS_KBN = '01' THEN hkm.HKM_NAME");
			sb.append("  WHEN tjkmk.DS_KBN = '02' THEN tri.TRI_NAME");
			sb.append("  WHEN tjkmk.DS_KBN = '03' THEN emp.EMP_NAME");
			sb.append("  WHEN tjkmk.DS_KBN = '04' THEN knr1.KNR_NAME_1");
			sb.append("  WHEN tjkmk.DS_KBN = '05' THEN knr2.KNR_NAME_2");
			sb.append("  WHEN tjkmk.DS_KBN = '06' THEN knr3.KNR_NAME_3");
			sb.append("  WHEN tjkmk.DS_KBN = '07' THEN knr4.KNR_NAME_4");
			sb.append("  WHEN tjkmk.DS_KBN = '08' THEN knr5.KNR_NAME_5");
			sb.append("  WHEN tjkmk.DS_KBN = '09' THEN knr6.KNR_NAME_6");
			sb.append("  ELSE NULL");
			sb.append("  END HKM_NAME,");
			// The balance column is picked by name, so a KRZ_ZAN_n column must exist for every
			// fiscal month value; month 12 emits SUM(zan.KRZ_ZAN_12).
			sb.append("  SUM(zan.KRZ_ZAN_");
			sb.append(Integer.toString(fiscalMonth));
			sb.append(") AMOUNT ");
			sb.append(" FROM ");
			sb.append(" KRZ_ZAN zan ");
			sb.append(" INNER JOIN TJ_KHN_MST khn ");
			sb.append(" ON  zan.KAI_CODE = khn.KAI_CODE ");
			sb.append(" AND zan.KRZ_KMK_CODE = khn.KHN_KMK_CODE ");
			// NVL on both sides lets a NULL code match a NULL code, since NULL = NULL is not true
			// in SQL; both become ' ' and compare equal.
			sb.append(" AND NVL(zan.KRZ_HKM_CODE, ' ') = NVL(khn.KHN_HKM_CODE, ' ') ");
			sb.append(" AND NVL(zan.KRZ_UKM_CODE, ' ') = NVL(khn.KHN_UKM_CODE, ' ') ");
			sb.append(" INNER JOIN TJ_KMK_MST tjkmk");
			sb.append(" ON  khn.KAI_CODE = tjkmk.KAI_CODE");
			sb.append(" AND khn.KMK_CODE = tjkmk.KMK_CODE");
			sb.append(" AND tjkmk.DS_KBN <> '00' "); // 科目詳細区分がなしは対象外
			sb.append(" LEFT OUTER JOIN HKM_MST hkm ");
			sb.append(" ON  zan.KAI_CODE = hkm.KAI_CODE ");
			sb.append(" AND zan.KRZ_KMK_CODE = hkm.KMK_CODE ");
			sb.append(" AND zan.KRZ_HKM_CODE = hkm.HKM_CODE ");
			sb.append(" LEFT OUTER JOIN TRI_MST tri ");
			sb.append(" ON  zan.KAI_CODE = tri.KAI_CODE ");
			sb.append(" AND zan.KRZ_TRI_CODE = tri.TRI_CODE ");
			sb.append(" LEFT OUTER JOIN EMP_MST emp ");
			sb.append(" ON  zan.KAI_CODE = emp.KAI_CODE ");
			sb.append(" AND zan.KRZ_EMP_CODE = emp.EMP_CODE ");
			sb.append(" LEFT OUTER JOIN KNR1_MST knr1 ");
			sb.append(" ON  zan.KAI_CODE = knr1.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sb.append(" LEFT OUTER JOIN KNR2_MST knr2 ");
			sb.append(" ON  zan.KAI_CODE = knr2.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_2 = knr2.KNR_CODE_2 ");
			sb.append(" LEFT OUTER JOIN KNR3_MST knr3 ");
			sb.append(" ON  zan.KAI_CODE = knr3.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_3 = knr3.KNR_CODE_3 ");
			sb.append(" LEFT OUTER JOIN KNR4_MST knr4 ");
			sb.append(" ON  zan.KAI_CODE = knr4.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_4 = knr4.KNR_CODE_4 ");
			sb.append(" LEFT OUTER JOIN KNR5_MST knr5 ");
			sb.append(" ON  zan.KAI_CODE = knr5.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_5 = knr5.KNR_CODE_5 ");
			sb.append(" LEFT OUTER JOIN KNR6_MST knr6 ");
			sb.append(" ON  zan.KAI_CODE = knr6.KAI_CODE ");
			sb.append(" AND zan.KRZ_KNR_CODE_6 = knr6.KNR_CODE_6 ");
			sb.append(" WHERE");
			sb.append("   zan.KAI_CODE = ").append(SQLUtil.getParam(condition.getCompany().getCode()));
			sb.append(" AND zan.KRZ_NENDO = ").append(Integer.toString(fiscalYear));
			sb.append(" AND zan.KRZ_BOOK_NO = 1 ");
			sb.append(" AND zan.KRZ_ADJ_KBN IN (0, 1) ");
			// The GROUP BY repeats both CASE expressions from the SELECT list, because
			// non-aggregated select expressions must appear in GROUP BY; any change to one copy
			// must be made to the other as well.
			sb.append(" GROUP BY ");
			sb.append(" tjkmk.KMK_CODE, ");
			sb.append(" tjkmk.KMK_NAME, ");
			sb.append(" CASE ");
			sb.append(" WHEN tjkmk.DS_KBN = '01' THEN zan.KRZ_HKM_CODE");
			sb.append(" WHEN tjkmk.DS_KBN = '02' THEN zan.KRZ_TRI_CODE");
			sb.append(" WHEN tjkmk.DS_KBN = '03' THEN zan.KRZ_EMP_CODE");
			sb.append(" WHEN tjkmk.DS_KBN = '04' THEN zan.KRZ_KNR_CODE_1");
			sb.append(" WHEN tjkmk.DS_KBN = '05' THEN zan.KRZ_KNR_CODE_2");
			sb.append(" WHEN tjkmk.DS_KBN = '06' THEN zan.KRZ_KNR_CODE_3");
			sb.append(" WHEN tjkmk.DS_KBN = '07' THEN zan.KRZ_KNR_CODE_4");
			sb.append(" WHEN tjkmk.DS_KBN = '08' THEN zan.KRZ_KNR_CODE_5");
			sb.append(" WHEN tjkmk.DS_KBN = '09' THEN zan.KRZ_KNR_CODE_6");
			sb.append(" ELSE NULL");
			sb.append(" END, ");
			sb.append(" CASE");
			sb.append(" WHEN tjkmk.DS_KBN = '01' THEN hkm.HKM_NAME");
			sb.append(" WHEN tjkmk.DS_KBN = '02' THEN tri.TRI_NAME");
			sb.append(" WHEN tjkmk.DS_KBN = '03' THEN emp.EMP_NAME");
			sb.append(" WHEN tjkmk.DS_KBN = '04' THEN knr1.KNR_NAME_1");
			sb.append(" WHEN tjkmk.DS_KBN = '05' THEN knr2.KNR_NAME_2");
			sb.append(" WHEN tjkmk.DS_KBN = '06' THEN knr3.KNR_NAME_3");
			sb.append(" WHEN tjkmk.DS_KBN = '07' THEN knr4.KNR_NAME_4");
			sb.append(" WHEN tjkmk.DS_KBN = '08' THEN knr5.KNR_NAME_5");
			sb.append(" WHEN tjkmk.DS_KBN = '09' THEN knr6.KNR_NAME_6");
			sb.append(" ELSE NULL");
			sb.append(" END");
			// HAVING drops groups whose total is zero, and since NULL <> 0 is not true it also
			// drops NULL totals, so every AMOUNT reaching mapping is non-null and non-zero.
			sb.append(" HAVING SUM(zan.KRZ_ZAN_");
			sb.append(Integer.toString(fiscalMonth)).append(")");
			sb.append(" <> 0 ");
			// mapping detects an item change by comparing consecutive KMK_CODE values, so this
			// ordering keeps each item's rows together; rows within one item have no defined
			// order.
			sb.append(" ORDER BY tjkmk.KMK_CODE ");

			// SQLの実行
			Statement statement = DBUtil.getStatement(conn);
			// The open ResultSet is handed to mapping, which reads it to the end before the closes
			// below.
			ResultSet rs = DBUtil.select(statement, sb.toString());

			// 実行結果をBeanへマッピングします
			list = mapping(rs);

			// ResultSetのクローズ
			DBUtil.close(rs);
			// Statementのクローズ
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including one thrown by mapping, reaches the caller as a TException,
			// and finally still closes the connection.
			throw new TException(e);
		} finally {
			// Connectionのクローズ
			DBUtil.close(conn);
		}

		// 実行結果の出力リストを返します
		return list;
	}

	/**
	 * ResultSetを明細行と科目ごとの合計行のリストにマッピングします。 <br>
	 * 科目コードが変わるたびに、直前の科目の合計行をリストに追加します。
	 *
	 * @param rs
	 * @return ResultSetからマッピングしたBeanのリスト
	 * @throws Exception
	 */
	protected List<ItemizedStatement> mapping(ResultSet rs) throws Exception {

		// 結果のリスト
		List<ItemizedStatement> list = new ArrayList<ItemizedStatement>();
		// itemCode holds the previous row's item code and is null before the first row; sumBean is
		// the sum row being accumulated for that item.
		String itemCode = null;
		ItemizedStatement sumBean = null;

		// Example: rows (A, x, 100), (A, y, 50), (B, z, 30) give detail A/x, detail A/y, sum A
		// 150, detail B/z, sum B 30, with each sum row following its own details.
		while (rs.next()) {
			if (!Util.avoidNull(rs.getString("KMK_CODE"))
					.equals(itemCode)) {
				// On the first row there is no previous item, so nothing is flushed; on later item
				// changes the finished sum row of the previous item goes into the list before a
				// new one starts.
				if (itemCode != null) {
					// ブレイクしたのでここでリストに追加
					list.add(sumBean);
				}
				sumBean = createSumRow(rs);
			}
			// The detail is added to the list at once, while its amount is folded into the current
			// sum row, which is listed only when the item changes or the rows run out.
			ItemizedStatement bean = getSubItemRow(rs);
			list.add(bean);
			addAmount(sumBean, bean);

			itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
		}
		// An empty ResultSet leaves itemCode null and gives an empty list with no sum row;
		// otherwise the last item's sum row is added here, since no later change flushes it.
		if (itemCode != null) {
			// 最後の科目の合計行をリストに追加
			list.add(sumBean);
		}

		return list;
	}

	/**
	 * detail row(RowType = detail)を取得する
	 * @param rs resultSet
	 * @return detail row(RowType = detail)
	 * @throws Exception e
	 */
	protected ItemizedStatement getSubItemRow(ResultSet rs) throws Exception {
		ItemizedStatement bean = new ItemizedStatement();
		bean.setRowType(ItemizedStatement.RowType.detail);
		bean.setItemCode(rs.getString("KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME"));
		bean.setSubItemCode(rs.getString("HKM_CODE"));
		bean.setSubItemName(rs.getString("HKM_NAME"));
		// AMOUNT is the summed month balance for this item and detail code, as grouped in get.
		bean.setAmount(rs.getBigDecimal("AMOUNT"));
		return bean;
	}

	/**
	 * sum row(RowType = sum)を取得する
	 * @param rs resultSet
	 * @return sum row
	 * @throws Exception e
	 */
	protected ItemizedStatement createSumRow(ResultSet rs) throws Exception {
		ItemizedStatement bean = new ItemizedStatement();
		bean.setRowType(ItemizedStatement.RowType.sum);
		bean.setItemCode(rs.getString("KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME"));
		// Starting at ZERO lets addAmount call add on the first detail without a null check.
		bean.setAmount(BigDecimal.ZERO);
		return bean;
	}

	/**
	 * セクションブレイク処理。
	 * <p>合算先の金額に値を合算していく。</p>
	 *
	 * @param sumBean 合算先項目
	 * @param bean 合算値
	 */
	protected void addAmount(ItemizedStatement sumBean, ItemizedStatement bean) {
		// BigDecimal is immutable, so the sum is replaced with a new value; a null amount would
		// throw NullPointerException here, which the HAVING clause in get rules out for query
		// rows.
		sumBean.setAmount(sumBean.getAmount().add(bean.getAmount()));
	}
}
