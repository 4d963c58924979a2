/*
 * Builds a trial-balance work table per account for one company and fiscal year. setBalance first
 * deletes every row of T_TJ_WORK. It then inserts detail rows at level 0 from the ledger balance
 * table, mapped through the account conversion and summary masters. Finally it loops, each pass
 * rolling the rows of one level up into their parent summary codes one level higher. All
 * statements share one connection, which is closed in finally.
 */
package jp.co.zaltefen.trans2.tj.model.balance;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 勘定科目別 試算表データ格納処理
 */
public class TjBalanceGetterImpl extends TModel implements TjBalanceGetter {

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.balance.TjBalanceGetter#setBalance(jp.co.zaltefen.trans2.tj.model.balance.TjBalanceGetterCondition)
	 */
	@Override
	public void setBalance(TjBalanceGetterCondition condition) throws TException {

		// The delete, the detail insert and every roll-up insert run on this connection, so it
		// stays open until the finally block.
		Connection conn = DBUtil.getConnection();

		// The fiscal year filters KRZ_NENDO below. The fiscal month picks which cumulative column
		// becomes TOU_ZAN.
		try {
			// 会計年度
			int fiscalYear = condition.getCompany().getFiscalPeriod().getFiscalYear(condition.getDate());

			// 会計期間
			int fiscalMonth = condition.getCompany().getFiscalPeriod().getFiscalMonth(condition.getDate());

			SQLCreator sql = new SQLCreator();
			// 一時表初期化
			sql.add(" DELETE FROM T_TJ_WORK ");
			// Clearing first keeps rows from an earlier call out of the roll-up loop, which
			// selects rows only by DTL_KBN.
			DBUtil.execute(conn, sql);

			// 元帳データ加工
			sql = new SQLCreator();
			// ZAN_KIN_n is stored as the change from the previous column. For example, with
			// STR_SUM 100, ZAN_1 150 and ZAN_2 130, the row gets ZEN_ZAN 100, ZAN_KIN_1 50 and
			// ZAN_KIN_2 -20.
			sql.add(" INSERT INTO T_TJ_WORK ( ");
			sql.add("	KAI_CODE, ");
			sql.add("	KMK_CODE, ");
			sql.add("	SUM_CODE, ");
			sql.add("	ZEN_ZAN, ");
			sql.add("	ZAN_KIN_1, ");
			sql.add("	ZAN_KIN_2, ");
			sql.add("	ZAN_KIN_3, ");
			sql.add("	ZAN_KIN_4, ");
			sql.add("	ZAN_KIN_5, ");
			sql.add("	ZAN_KIN_6, ");
			sql.add("	ZAN_KIN_7, ");
			sql.add("	ZAN_KIN_8, ");
			sql.add("	ZAN_KIN_9, ");
			sql.add("	ZAN_KIN_10, ");
			sql.add("	ZAN_KIN_11, ");
			sql.add("	ZAN_KIN_12, ");
			sql.add("	TOU_ZAN, ");
			sql.add("	DTL_KBN ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("	?, ", condition.getCompany().getCode());
			sql.add("	kmk.KMK_CODE, ");
			sql.add("	kmk_sum.SUM_CODE, ");
			sql.add("	SUM(krz.KRZ_STR_SUM), ");
			sql.add("	SUM(krz.KRZ_ZAN_1 - krz.KRZ_STR_SUM), ");
			sql.add("	SUM(krz.KRZ_ZAN_2 - krz.KRZ_ZAN_1), ");
			sql.add("	SUM(krz.KRZ_ZAN_3 - krz.KRZ_ZAN_2), ");
			sql.add("	SUM(krz.KRZ_ZAN_4 - krz.KRZ_ZAN_3), ");
			sql.add("	SUM(krz.KRZ_ZAN_5 - krz.KRZ_ZAN_4), ");
			sql.add("	SUM(krz.KRZ_ZAN_6 - krz.KRZ_ZAN_5), ");
			sql.add("	SUM(krz.KRZ_ZAN_7 - krz.KRZ_ZAN_6), ");
			sql.add("	SUM(krz.KRZ_ZAN_8 - krz.KRZ_ZAN_7), ");
			sql.add("	SUM(krz.KRZ_ZAN_9 - krz.KRZ_ZAN_8), ");
			sql.add("	SUM(krz.KRZ_ZAN_10 - krz.KRZ_ZAN_9), ");
			sql.add("	SUM(krz.KRZ_ZAN_11 - krz.KRZ_ZAN_10), ");
			sql.add("	SUM(krz.KRZ_ZAN_12 - krz.KRZ_ZAN_11), ");
			// The column name is built by concatenation, so fiscalMonth must match one of the
			// KRZ_ZAN_1 to KRZ_ZAN_12 columns used above. With fiscal month 2 and the numbers
			// above, TOU_ZAN is 130.
			sql.add("	SUM(krz.KRZ_ZAN_" + Integer.toString(fiscalMonth) + "), ");
			// Level 0 marks detail rows, which are the rows the first loop pass reads.
			sql.add("	0 ");
			sql.add(" FROM ");
			sql.add(" 	KRZ_ZAN krz "); // 元帳残テーブル
			sql.add(" 	INNER JOIN TJ_KHN_MST khn "); // 科目変換テーブル
			sql.add("	ON	krz.KAI_CODE = khn.KAI_CODE ");
			sql.add(" 	AND krz.KRZ_KMK_CODE = khn.KHN_KMK_CODE ");
			// Null sub-account codes become a space on both sides, so a null matches a null; a
			// plain equality would never match two nulls.
			sql.add("   AND (CASE WHEN krz.KRZ_HKM_CODE IS NOT NULL THEN krz.KRZ_HKM_CODE ELSE ' ' END ) ");
			sql.add("     = (CASE WHEN khn.KHN_HKM_CODE IS NOT NULL THEN khn.KHN_HKM_CODE ELSE ' ' END ) ");
			sql.add("   AND (CASE WHEN krz.KRZ_UKM_CODE IS NOT NULL THEN krz.KRZ_UKM_CODE ELSE ' ' END ) ");
			sql.add("     = (CASE WHEN khn.KHN_UKM_CODE IS NOT NULL THEN khn.KHN_UKM_CODE ELSE ' ' END ) ");
			sql.add("	INNER JOIN TJ_KMK_SUM_MST kmk_sum "); // 勘定科目集計マスター
			sql.add("	ON 	kmk_sum.KAI_CODE = khn.KAI_CODE ");
			sql.add("   AND kmk_sum.KMK_CODE = khn.KMK_CODE ");
			// Only summary links for the requested item organization code are followed.
			sql.add("   AND kmk_sum.KMT_CODE = ? ", condition.getItemOrganizationCode());
			// Because this join is outer and the rows are grouped by kmk.KMK_CODE, conversion rows
			// with no account master entry are summed together under a null KMK_CODE for each
			// SUM_CODE.
			sql.add("	LEFT OUTER JOIN TJ_KMK_MST kmk "); // 勘定科目マスター
			sql.add("	ON 	khn.KAI_CODE = kmk.KAI_CODE ");
			sql.add("   AND khn.KMK_CODE = kmk.KMK_CODE ");
			sql.add("   AND kmk_sum.KAI_CODE = kmk.KAI_CODE ");
			sql.add("   AND kmk_sum.KMK_CODE = kmk.KMK_CODE ");
			sql.add(" WHERE krz.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND 	krz.KRZ_BOOK_NO = 1 ");
			sql.add(" AND 	krz.KRZ_ADJ_KBN IN (0, 1) ");
			sql.add(" AND 	krz.KRZ_NENDO = ? ", fiscalYear);
			sql.add(" GROUP BY ");
			sql.add("   kmk.KMK_CODE, ");
			sql.add("   kmk_sum.SUM_CODE ");
			DBUtil.execute(conn, sql);

			// 作業用テーブルから集計
			int i = 0;
			int ret = 0;
			// Pass i reads rows at level i and inserts one row per parent at level i+1. The
			// child's SUM_CODE becomes the new KMK_CODE, and the parent's own SUM_CODE comes from
			// the summary master. For example, accounts A and B under X give an X row at level 1,
			// and pass 1 then gives a row for X's parent at level 2.
			while (true) {

				sql = new SQLCreator();
				sql.add(" INSERT INTO T_TJ_WORK ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	SUM_CODE, ");
				sql.add("	ZEN_ZAN, ");
				sql.add("	ZAN_KIN_1, ");
				sql.add("	ZAN_KIN_2, ");
				sql.add("	ZAN_KIN_3, ");
				sql.add("	ZAN_KIN_4, ");
				sql.add("	ZAN_KIN_5, ");
				sql.add("	ZAN_KIN_6, ");
				sql.add("	ZAN_KIN_7, ");
				sql.add("	ZAN_KIN_8, ");
				sql.add("	ZAN_KIN_9, ");
				sql.add("	ZAN_KIN_10, ");
				sql.add("	ZAN_KIN_11, ");
				sql.add("	ZAN_KIN_12, ");
				sql.add("	TOU_ZAN, ");
				sql.add("	DTL_KBN ");
				sql.add(" ) ");
				sql.add(" SELECT ");
				sql.add("	tj_work.KAI_CODE, ");
				sql.add("	tj_work.SUM_CODE, ");
				sql.add("	kmk_sum.SUM_CODE, ");
				// kmk is the parent account and kmk2 is the child account. The child's amounts are
				// added unchanged when their debit/credit divisions match and negated otherwise.
				// If either master row is missing, the comparison is null and the ELSE branch
				// negates the amount.
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZEN_ZAN ELSE -tj_work.ZEN_ZAN END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_1 ELSE -tj_work.ZAN_KIN_1 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_2 ELSE -tj_work.ZAN_KIN_2 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_3 ELSE -tj_work.ZAN_KIN_3 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_4 ELSE -tj_work.ZAN_KIN_4 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_5 ELSE -tj_work.ZAN_KIN_5 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_6 ELSE -tj_work.ZAN_KIN_6 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_7 ELSE -tj_work.ZAN_KIN_7 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_8 ELSE -tj_work.ZAN_KIN_8 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_9 ELSE -tj_work.ZAN_KIN_9 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_10 ELSE -tj_work.ZAN_KIN_10 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_11 ELSE -tj_work.ZAN_KIN_11 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.ZAN_KIN_12 ELSE -tj_work.ZAN_KIN_12 END), ");
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tj_work.TOU_ZAN ELSE -tj_work.TOU_ZAN END), ");
				sql.add("	? ", i + 1);
				sql.add(" FROM ");
				sql.add("	T_TJ_WORK tj_work "); // 作業用テーブル
				sql.add("	INNER JOIN TJ_KMK_SUM_MST kmk_sum "); // 勘定科目集計マスター
				sql.add("	ON	tj_work.KAI_CODE = kmk_sum.KAI_CODE ");
				sql.add("   AND tj_work.SUM_CODE = kmk_sum.KMK_CODE ");
				sql.add("   AND kmk_sum.KMT_CODE = ? ", condition.getItemOrganizationCode());
				sql.add("	LEFT OUTER JOIN TJ_KMK_MST kmk "); // 勘定科目マスター
				sql.add("	ON 	tj_work.KAI_CODE = kmk.KAI_CODE ");
				sql.add("   AND tj_work.SUM_CODE = kmk.KMK_CODE ");
				sql.add("	LEFT OUTER JOIN TJ_KMK_MST kmk2 "); // 勘定科目マスター (貸借区分判定用)
				sql.add("	ON 	tj_work.KAI_CODE = kmk2.KAI_CODE ");
				sql.add("   AND tj_work.KMK_CODE = kmk2.KMK_CODE ");
				sql.add(" WHERE	tj_work.DTL_KBN = ? ", i);
				sql.add(" GROUP BY ");
				sql.add("	tj_work.KAI_CODE, ");
				sql.add("	tj_work.SUM_CODE, ");
				sql.add("	kmk_sum.SUM_CODE ");

				// The row count returned by execute ends the loop once a level has no summary link
				// to a higher code. The loop therefore ends only if the summary links reach such a
				// top level.
				ret = DBUtil.execute(conn, sql);
				if (ret == 0) {
					break;
				}

				i++;
			}

		} catch (Exception e) {
			// Any exception, including SQL errors, leaves wrapped in TException.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

}
