/*
 * Rebuilds the interface journal table PC_IF_SWK_DAT for one fiscal year from carried-forward
 * balances and slips, and lets callers list and delete the imported batches. importBalance runs
 * the generated statements in a fixed order on one connection. It first deletes the year's rows,
 * then inserts from KRZ_ZAN and from confirmed SWK_DTL slips. When the condition asks for entry or
 * approval, it also inserts prior-year unconfirmed slips. It then deletes company/book groups
 * whose prior-year amounts net to zero, and on MySQL numbers the rows. getImportData groups the
 * stored rows by department, acceptance date and year, and delete removes rows by that same key.
 */
package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 残高UPにより、仕訳取込まで
 */
public class BalanceImporterImpl extends TModel implements BalanceImporter {

	/** 他社振替の転記 */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

	/**
	 * Each step reads or removes rows written by the step before, so the order below matters. Any
	 * exception from a builder or from execution is rethrown as TException, and the connection is
	 * closed either way.
	 */
	@Override
	public void importBalance(OtherSystemDataCondition condition) throws TException {

		// All statements of one run share this connection, so the later deletes and the row
		// numbering see the rows inserted earlier in the run.
		Connection conn = DBUtil.getConnection();
		try {
			// 受付日付（指定のサーバー日付）
			Date acceptDate = getNowYMD();

			// 前期の末日（期首の前日）
			Date endDate = DateUtil.addDay(DateUtil.getDate(condition.getFiscalyear(), getCompany()
				.getFiscalPeriod()
				.getMonthBeginningOfPeriod(), 1), -1);

			// 残高UPサブルーチン
			// ********** 前の残高
			// 対象年度の取込済みデータを削除
			SQLCreator sql = getDeleteSQL(condition);
			// Runs before any insert so that running the import again for the same year replaces
			// that year's rows for the INP_KBN = 0 departments instead of adding a second copy.
			DBUtil.execute(conn, sql);

			// 1.PK_会社コード・年度 単位で 決算整理残高データ(KRZ_ZAN) から仕訳データ作成

			// 対象データを抽出して、インポートテーブルに追加
			sql = getInsertFromKRZ_SQL(condition, acceptDate, endDate);
			// endDate is the day before the first day of the period's starting month in the target
			// year. For example, with year 2020 and a period starting in month 4, that first day
			// is 2020-04-01, so endDate is 2020-03-31; it becomes the slip date of every generated
			// BALANCE row.
			DBUtil.execute(conn, sql);

			// 2.伝票（全／入力のみ)確定から仕訳データ作成
			sql = getInsertFromSWK_SQL(condition, acceptDate);
			// Copies the target year's slips as they are, apart from the acceptance date, status
			// and journal class; the status list comes from TransSQLUtil with its third argument
			// true.
			DBUtil.execute(conn, sql);

			// 3.未確定伝票から仕訳作成
			if (condition.isApprove() || condition.isEntry()) {

				// 3.1.B/S未確定伝票
				sql = getInsertFromUnupdatedBS_SWK_SQL(condition, acceptDate, endDate);
				// Reads the previous year's slips (fiscal year minus one) but stores them under
				// the target year, dated endDate.
				DBUtil.execute(conn, sql);

				// 3.2.P/L未確定伝票
				sql = getInsertFromUnupdatedPL_SQL(condition, acceptDate, endDate);
				// Aggregates the previous year's P/L slips into the SWK_KMK_MST account per
				// company, book and adjustment class.
				DBUtil.execute(conn, sql);

				// ********** 残高合計が0となるデータを削除
				sql = getDeleteExistsSQL(condition, endDate);
				// getDeleteExistsSQL checks the same approve/entry flags itself and adds the
				// unconfirmed-slip amounts to the zero test, so both branches make an identical
				// call.
				DBUtil.execute(conn, sql);

			} else {

				// ********** 残高合計が0となるデータを削除
				// 前の残高(+)＋全部の伝票（－）＝0となる会社・帳簿のデータを削除
				sql = getDeleteExistsSQL(condition, endDate);
				DBUtil.execute(conn, sql);
			}

			// Runs after every insert because the BALANCE rows are inserted with a NULL row
			// number.
			updateGyoNo(conn);

		} catch (Exception e) {
			// Every failure, checked or runtime, reaches the caller as a TException wrapping the
			// original.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 行NOを更新
	 * 
	 * @param conn
	 * @throws TException
	 */
	protected void updateGyoNo(Connection conn) throws TException {

		// MYSQL 以外は不要
		if (!DBUtil.isUseMySQL) {
			// On other databases the BALANCE rows keep a NULL SWK_GYO_NO.
			return;
		}

		SQLCreator sql = new SQLCreator();
		sql.clear();
		// The variable is set to 1, and the update increments it before assigning, so the first
		// updated row gets 2, the next 3, and so on. It lives in the MySQL session, so both
		// statements must run on the same connection.
		sql.add("SET @row_no := 1");
		DBUtil.execute(conn, sql);

		sql.clear();
		sql.add("UPDATE PC_IF_SWK_DAT");
		sql.add("SET SWK_GYO_NO = @row_no := @row_no + 1 ");
		// The update touches every NULL row in the table, not only this year's, and has no ORDER
		// BY, so the numbering follows whatever order MySQL visits the rows in.
		sql.add("WHERE SWK_GYO_NO IS NULL ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 対象年度の取込済みデータを削除
	 * 
	 * @param condition
	 * @return SQLCreator
	 */
	protected SQLCreator getDeleteSQL(OtherSystemDataCondition condition) {

		SQLCreator sql = new SQLCreator();

		// Both variants delete the same rows: the given year's rows whose KAI_CODE matches a
		// PC_BMN_MST DEP_CODE with INP_KBN = 0. MySQL gets the multi-table DELETE join form, and
		// other databases get a correlated EXISTS.
		if (DBUtil.isUseMySQL) {

			sql.add(" DELETE swk FROM PC_IF_SWK_DAT swk, PC_BMN_MST bmn ");
			sql.add(" WHERE	swk.SWK_NENDO = ? ", condition.getFiscalyear());
			sql.add(" AND 	swk.KAI_CODE = bmn.DEP_CODE ");
			sql.add(" AND	bmn.INP_KBN = 0 ");

		} else {

			sql.add(" DELETE FROM PC_IF_SWK_DAT swk ");
			sql.add(" WHERE	SWK_NENDO = ? ", condition.getFiscalyear());
			sql.add(" AND 	EXISTS ( ");
			sql.add(" SELECT	1 ");
			sql.add(" FROM 		PC_BMN_MST bmn ");
			sql.add(" WHERE 	swk.KAI_CODE = bmn.DEP_CODE ");
			sql.add(" AND		bmn.INP_KBN = 0 ");
			sql.add(" ) ");
		}

		return sql;
	}

	/**
	 * 決算整理残高データから仕訳データを作成
	 * 
	 * @param condition
	 * @param acceptDate
	 * @param endDate
	 * @return SQLCreator
	 */
	protected SQLCreator getInsertFromKRZ_SQL(OtherSystemDataCondition condition, Date acceptDate, Date endDate) {

		// Oracle/MySQL 同じなので共通

		// 基準の会計年度場合、
		int nendo = condition.getFiscalyear();

		// The 33 target columns are filled by position, so each SELECT below (and the UNION ALL
		// branch) must list exactly 33 values in this order.
		SQLCreator sql = new SQLCreator();
		sql.add(" INSERT INTO PC_IF_SWK_DAT ( ");
		sql.add("    KAI_CODE, ");
		sql.add("    SWK_DEN_DATE, ");
		sql.add("    SWK_DEN_NO, ");
		sql.add("    SWK_UKE_DATE, ");
		sql.add("    SWK_NENDO, ");
		sql.add("    SWK_TUKIDO, ");
		sql.add("    SWK_UPD_KBN, ");
		sql.add("    SWK_KSN_KBN, ");
		sql.add("    SWK_DEP_CODE, ");
		sql.add("    SWK_KMK_CODE, ");
		sql.add("    SWK_HKM_CODE, ");
		sql.add("    SWK_UKM_CODE, ");
		sql.add("    SWK_TRI_CODE, ");
		sql.add("    SWK_CUR_CODE, ");
		sql.add("    SWK_DC_KBN, ");
		sql.add("    SWK_KNR_CODE_1, ");
		sql.add("    SWK_KNR_CODE_2, ");
		sql.add("    SWK_KNR_CODE_3, ");
		sql.add("    SWK_KNR_CODE_4, ");
		sql.add("    SWK_KNR_CODE_5, ");
		sql.add("    SWK_KNR_CODE_6, ");
		sql.add("    SWK_KIN, ");
		sql.add("    SWK_BOOK_NO, ");
		sql.add("    SWK_ADJ_KBN, ");
		sql.add("    SWK_GYO_TEK_CODE, ");
		sql.add("    SWK_GYO_TEK, ");
		sql.add("    SWK_AT_KMK_CODE, ");
		sql.add("    SWK_AT_HKM_CODE, ");
		sql.add("    SWK_AT_UKM_CODE, ");
		sql.add("    SWK_IN_KIN, ");
		sql.add("    SWK_CUR_RATE, ");
		sql.add("    SWK_KESI_KBN, ");
		sql.add("    SWK_GYO_NO ");
		sql.add(" ) ");
		sql.add(" SELECT ");
		sql.add("    krz.KAI_CODE, "); // 会社コード
		// Each add call supplies the value for the ? on that line. Here the order of values is
		// endDate, acceptDate, then the fiscal year in the WHERE clause, and the union branch
		// repeats this order.
		sql.add("    ? , ", endDate); // 伝票日付
		sql.add("    'BALANCE', "); // 伝票番号
		sql.add("    ? ,", acceptDate); // 受付日付
		sql.add("    krz.KRZ_NENDO, "); // 会計年度
		sql.add("    0 SWK_TUKIDO, "); // 会計月度：0
		sql.add("    1 SWK_UPD_KBN, "); // 完了
		sql.add("    0 SWK_KSN_KBN, "); // 仕訳区分：0（ＡＳ）
		sql.add("    krz.KRZ_DEP_CODE, "); // 部門コード
		sql.add("    krz.KRZ_KMK_CODE, "); // 科目コード
		sql.add("    krz.KRZ_HKM_CODE, "); // 補助科目コード
		sql.add("    krz.KRZ_UKM_CODE, "); // 内訳科目コード
		sql.add("    krz.KRZ_TRI_CODE, "); // 取引先コード
		sql.add("    krz.KRZ_CUR_CODE, "); // 通貨コード
		// The debit/credit side comes from the account master, not from the balance row, so
		// KRZ_STR_SUM is recorded on the account's own side.
		sql.add("    kmk.DC_KBN, "); // 貸借区分
		sql.add("    krz.KRZ_KNR_CODE_1, "); // 管理01（部門）
		sql.add("    krz.KRZ_KNR_CODE_2, "); // 管理02（プロジェクト）
		sql.add("    krz.KRZ_KNR_CODE_3, "); // 管理03（セグメント）
		sql.add("    krz.KRZ_KNR_CODE_4, "); // 管理04（チャネル）
		sql.add("    krz.KRZ_KNR_CODE_5, "); // 管理05（汎用１）
		sql.add("    krz.KRZ_KNR_CODE_6, "); // 管理06（汎用２）
		sql.add("    krz.KRZ_STR_SUM, ");// 金額（会社通貨）
		sql.add("    krz.KRZ_BOOK_NO, "); // 帳簿名マスタ
		sql.add("    krz.KRZ_ADJ_KBN, "); // 決算区分
		sql.add("    NULL, "); // 摘要コード
		sql.add("    NULL, "); // 摘要
		sql.add("    NULL, "); // 自動仕訳分類コード
		sql.add("    NULL, "); // 自動仕訳補助コード
		sql.add("    NULL, "); // 自動仕訳内訳コード
		sql.add("    krz.KRZ_STR_SUM_G, "); // 外貨金額
		sql.add("    NULL, ");// 適用レート
		// Every generated BALANCE row gets clearing flag 9. Copied slips instead keep their own
		// value, with NULL replaced by 0.
		sql.add("    9, "); // 消込区分：9
		sql.add("    NULL "); // 行番号
		sql.add(" FROM KRZ_ZAN krz ");
		// The inner joins drop balances whose account is missing from KMK_MST or whose company is
		// missing from CMP_MST.
		sql.add(" INNER JOIN KMK_MST kmk ON	krz.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                       AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
		sql.add(" INNER JOIN CMP_MST cmp ON	krz.KAI_CODE = cmp.KAI_CODE ");
		// Only companies whose code appears as a PC_BMN_MST DEP_CODE with INP_KBN = 0 are read.
		// The same filter recurs in every query of this class.
		sql.add(" WHERE	EXISTS (SELECT  1 ");
		sql.add("               FROM	PC_BMN_MST bmn ");
		sql.add("               WHERE	krz.KAI_CODE = bmn.DEP_CODE ");
		sql.add("               AND	    bmn.INP_KBN = 0 ");
		sql.add("              ) ");
		// 手書出力のみフラグ＝1以外のデータのみを対象
		sql.add(" AND NOT EXISTS (SELECT 1 ");
		sql.add("               FROM	SWK_KMK_MST swk ");
		sql.add("               WHERE	krz.KAI_CODE = swk.KAI_CODE ");
		sql.add("               AND	    krz.KRZ_KMK_CODE = swk.KMK_CODE ");
		sql.add("               AND	    swk.KMK_CNT = 1 ");
		sql.add("              ) ");
		// A balance is skipped only when both amounts are zero, so a zero base amount with a
		// nonzero foreign amount is still inserted.
		sql.add(" AND  (krz.KRZ_STR_SUM <> 0 OR krz.KRZ_STR_SUM_G <> 0) ");
		sql.add(" AND	krz.KRZ_NENDO = ? ",condition.getFiscalyear());

		// 他社振替の転記追加
		if (isPCBalanceTransferred) {
			// Added only when the server configuration flag read into isPCBalanceTransferred is
			// on. It sums the previous year's closing balances (KRZ_ZAN_12) of P/L accounts
			// (KMK_SHU = 1) into the company's KMK_CNT = 1 account.
			sql.add(" UNION ALL ");
			sql.add(" SELECT ");
			sql.add("    krz.KAI_CODE, "); // 会社コード
			sql.add("    ? ,", endDate); // 伝票日付
			sql.add("    'BALANCE', "); // 伝票番号
			sql.add("    ? ,", acceptDate); // 受付日付
			// The row is stored under the target year even though its amounts come from year nendo
			// - 1.
			sql.add("    ? KRZ_NENDO, ", nendo); // 会計年度
			sql.add("    0 SWK_TUKIDO, "); // 会計月度：0
			sql.add("    1 SWK_UPD_KBN, "); // 完了
			sql.add("    0 SWK_KSN_KBN, "); // 仕訳区分：0（ＡＳ）
			sql.add("    swk.DEP_CODE, "); // 部門コード
			sql.add("    swk.KMK_CODE, "); // 科目コード
			sql.add("    swk.HKM_CODE, "); // 補助科目コード
			sql.add("    swk.UKM_CODE, "); // 内訳科目コード
			sql.add("    NULL TRI_CODE, "); // 取引先コード
			sql.add("    cmp.CUR_CODE, "); // 通貨コード
			sql.add("    swkkmk.DC_KBN, "); // 貸借区分
			sql.add("    NULL KNR_CODE_1, "); // 管理01（部門）
			sql.add("    NULL KNR_CODE_2, "); // 管理02（プロジェクト）
			sql.add("    NULL KNR_CODE_3, "); // 管理03（セグメント）
			sql.add("    NULL KNR_CODE_4, "); // 管理04（チャネル）
			sql.add("    NULL KNR_CODE_5, "); // 管理05（汎用１）
			sql.add("    NULL KNR_CODE_6, "); // 管理06（汎用２）
			// An amount is added when the P/L account is on the same side as the target account
			// and subtracted otherwise. For example, with a credit-side target, a credit balance
			// of 1000 and a debit balance of 700 give 1000 - 700 = 300.
			sql.add("    SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) ZAN, ");// 金額（会社通貨）
			sql.add("    krz.KRZ_BOOK_NO, "); // 帳簿名マスタ
			sql.add("    krz.KRZ_ADJ_KBN, "); // 決算区分
			sql.add("    NULL, "); // 摘要コード
			sql.add("    NULL, "); // 摘要
			sql.add("    NULL, "); // 自動仕訳分類コード
			sql.add("    NULL, "); // 自動仕訳補助コード
			sql.add("    NULL, "); // 自動仕訳内訳コード
			sql.add("    SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) ZAN_G, ");// 外貨金額
			sql.add("    NULL, ");// 適用レート
			sql.add("    9, "); // 消込区分：9
			sql.add("    NULL "); // 行番号
			sql.add(" FROM KRZ_ZAN krz ");
			sql.add("     INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
			// The only condition on SWK_KMK_MST is the company and KMK_cnt = 1, so each such row
			// of a company receives the full sum of that company's P/L balances.
			sql.add("     INNER JOIN SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
			sql.add("     INNER JOIN KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
			sql.add("     INNER JOIN CMP_MST cmp ON	krz.KAI_CODE = cmp.KAI_CODE ");
			// The balances read here come from the previous fiscal year.
			sql.add(" WHERE	krz.KRZ_NENDO = ? ", nendo - 1);
			sql.add(" AND EXISTS (SELECT 1 FROM PC_BMN_MST bmn ");
			sql.add("             WHERE krz.KAI_CODE = bmn.DEP_CODE ");
			sql.add("             AND   bmn.INP_KBN  = 0 ");
			sql.add("            ) ");
			sql.add(" GROUP BY ");
			sql.add("    krz.KAI_CODE, "); // 会社コード
			sql.add("    swk.DEP_CODE, "); // 部門コード
			sql.add("    swk.KMK_CODE, "); // 科目コード
			sql.add("    swk.HKM_CODE, "); // 補助科目コード
			sql.add("    swk.UKM_CODE, "); // 内訳科目コード
			sql.add("    cmp.CUR_CODE, "); // 通貨コード
			sql.add("    swkkmk.DC_KBN, "); // 貸借区分
			sql.add("    krz.KRZ_BOOK_NO, "); // 帳簿名マスタ
			sql.add("    krz.KRZ_ADJ_KBN "); // 決算区分
			// Groups whose signed total is zero produce no row.
			sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) <> 0 ");
		}

		return sql;
	}

	/**
	 * 確定伝票から仕訳データを作成
	 * 
	 * @param condition
	 * @param acceptDate
	 * @return SQLCreator
	 */
	protected SQLCreator getInsertFromSWK_SQL(OtherSystemDataCondition condition, Date acceptDate) {

		// Oracle/MySQL 同じなので共通

		SQLCreator sql = new SQLCreator();
		// Copies rows column for column, including the row number, so these rows are only
		// renumbered by updateGyoNo when their source SWK_GYO_NO is NULL.
		sql.add(" INSERT INTO PC_IF_SWK_DAT ( ");
		sql.add("    KAI_CODE, ");
		sql.add("    SWK_DEN_DATE, ");
		sql.add("    SWK_DEN_NO, ");
		sql.add("    SWK_UKE_DATE, ");
		sql.add("    SWK_NENDO, ");
		sql.add("    SWK_TUKIDO, ");
		sql.add("    SWK_UPD_KBN, ");
		sql.add("    SWK_KSN_KBN, ");
		sql.add("    SWK_DEP_CODE, ");
		sql.add("    SWK_KMK_CODE, ");
		sql.add("    SWK_HKM_CODE, ");
		sql.add("    SWK_UKM_CODE, ");
		sql.add("    SWK_TRI_CODE, ");
		sql.add("    SWK_CUR_CODE, ");
		sql.add("    SWK_DC_KBN, ");
		sql.add("    SWK_KNR_CODE_1, ");
		sql.add("    SWK_KNR_CODE_2, ");
		sql.add("    SWK_KNR_CODE_3, ");
		sql.add("    SWK_KNR_CODE_4, ");
		sql.add("    SWK_KNR_CODE_5, ");
		sql.add("    SWK_KNR_CODE_6, ");
		sql.add("    SWK_KIN, ");
		sql.add("    SWK_BOOK_NO, ");
		sql.add("    SWK_ADJ_KBN, ");
		sql.add("    SWK_GYO_TEK_CODE, ");
		sql.add("    SWK_GYO_TEK, ");
		sql.add("    SWK_AT_KMK_CODE, ");
		sql.add("    SWK_AT_HKM_CODE, ");
		sql.add("    SWK_AT_UKM_CODE, ");
		sql.add("    SWK_IN_KIN, ");
		sql.add("    SWK_CUR_RATE, ");
		sql.add("    SWK_KESI_KBN, ");
		sql.add("    SWK_GYO_NO ");
		sql.add(" ) ");
		sql.add(" SELECT ");
		sql.add("    KAI_CODE, "); // 会社コード
		sql.add("    SWK_DEN_DATE, "); // 伝票日付
		sql.add("    SWK_DEN_NO, "); // 伝票番号
		// Every copied row gets this run's acceptDate. Later, delete and getImportData identify a
		// batch by that date together with the department and year.
		sql.add("    ? , ", acceptDate); // 受付日付
		sql.add("    SWK_NENDO, "); // 会計年度
		sql.add("    SWK_TUKIDO, "); // 会計月度
		// Status and journal class are overwritten with 1 and 0 whatever the source slip holds.
		sql.add("    1, "); // 完了
		sql.add("    0, "); // 仕訳区分：0（ＡＳ）
		sql.add("    SWK_DEP_CODE, "); // 部門コード
		sql.add("    SWK_KMK_CODE, "); // 科目コード
		sql.add("    SWK_HKM_CODE, "); // 補助科目コード
		sql.add("    SWK_UKM_CODE, "); // 内訳科目コード
		sql.add("    SWK_TRI_CODE, "); // 取引先コード
		sql.add("    SWK_CUR_CODE, "); // 通貨コード
		sql.add("    SWK_DC_KBN, "); // 貸借区分
		sql.add("    SWK_KNR_CODE_1, "); // 管理01（部門）
		sql.add("    SWK_KNR_CODE_2, "); // 管理02（プロジェクト）
		sql.add("    SWK_KNR_CODE_3, "); // 管理03（セグメント）
		sql.add("    SWK_KNR_CODE_4, "); // 管理04（チャネル）
		sql.add("    SWK_KNR_CODE_5, "); // 管理05（汎用１）
		sql.add("    SWK_KNR_CODE_6, "); // 管理06（汎用２）
		sql.add("    SWK_KIN, ");// 金額（会社通貨）
		sql.add("    SWK_BOOK_NO, "); // 帳簿名マスタ
		sql.add("    SWK_ADJ_KBN, "); // 決算区分
		sql.add("    SWK_GYO_TEK_CODE, "); // 摘要コード
		sql.add("    SWK_GYO_TEK, "); // 摘要
		sql.add("    SWK_AT_KMK_CODE, "); // 自動仕訳分類コード
		sql.add("    SWK_AT_HKM_CODE, "); // 自動仕訳補助コード
		sql.add("    SWK_AT_UKM_CODE, "); // 自動仕訳内訳コード
		sql.add("    SWK_IN_KIN, ");// 外貨金額
		sql.add("    SWK_CUR_RATE, ");// 適用レート
		sql.add("    NVL(SWK_KESI_KBN,0), ");// 消込区分
		sql.add("    SWK_GYO_NO "); // 行番号
		sql.add(" FROM SWK_DTL swk ");
		sql.add(" WHERE	EXISTS (SELECT	1 ");
		sql.add("               FROM	PC_BMN_MST bmn ");
		sql.add("               WHERE	swk.KAI_CODE = bmn.DEP_CODE ");
		sql.add("               AND		bmn.INP_KBN = 0 ");
		sql.add("              ) ");
		sql.add(" AND	swk.SWK_NENDO = ? ",condition.getFiscalyear());
		// The status list is concatenated into the SQL text rather than bound. Its third argument
		// is true here and false in the unconfirmed-slip queries.
		sql.add(" AND 	swk.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),condition.isApprove(), true));

		return sql;
	}

	/**
	 * 残高UPにより、仕訳取込まで SWK_DTL(B/S) => PC_IF_SWK_DAT(BAL) (未更新分 前年度)
	 * 
	 * @param condition
	 * @param acceptDate
	 * @param endDate
	 * @return SQLCreator
	 */
	protected SQLCreator getInsertFromUnupdatedBS_SWK_SQL(OtherSystemDataCondition condition,
		Date acceptDate,
		Date endDate) {

		// Oracle/MySQL 同じなので共通

		SQLCreator sql = new SQLCreator();
		sql.add(" INSERT INTO PC_IF_SWK_DAT ( ");
		sql.add("    KAI_CODE, ");
		sql.add("    SWK_DEN_DATE, ");
		sql.add("    SWK_DEN_NO, ");
		sql.add("    SWK_UKE_DATE, ");
		sql.add("    SWK_NENDO, ");
		sql.add("    SWK_TUKIDO, ");
		sql.add("    SWK_UPD_KBN, ");
		sql.add("    SWK_KSN_KBN, ");
		sql.add("    SWK_DEP_CODE, ");
		sql.add("    SWK_KMK_CODE, ");
		sql.add("    SWK_HKM_CODE, ");
		sql.add("    SWK_UKM_CODE, ");
		sql.add("    SWK_TRI_CODE, ");
		sql.add("    SWK_CUR_CODE, ");
		sql.add("    SWK_DC_KBN, ");
		sql.add("    SWK_KNR_CODE_1, ");
		sql.add("    SWK_KNR_CODE_2, ");
		sql.add("    SWK_KNR_CODE_3, ");
		sql.add("    SWK_KNR_CODE_4, ");
		sql.add("    SWK_KNR_CODE_5, ");
		sql.add("    SWK_KNR_CODE_6, ");
		sql.add("    SWK_KIN, ");
		sql.add("    SWK_BOOK_NO, ");
		sql.add("    SWK_ADJ_KBN, ");
		sql.add("    SWK_GYO_TEK_CODE, ");
		sql.add("    SWK_GYO_TEK, ");
		sql.add("    SWK_AT_KMK_CODE, ");
		sql.add("    SWK_AT_HKM_CODE, ");
		sql.add("    SWK_AT_UKM_CODE, ");
		sql.add("    SWK_IN_KIN, ");
		sql.add("    SWK_CUR_RATE, ");
		sql.add("    SWK_KESI_KBN, ");
		sql.add("    SWK_GYO_NO ");
		sql.add(" ) ");
		sql.add(" SELECT ");
		sql.add("    swk.KAI_CODE, "); // 会社コード
		// Each prior-year slip line becomes its own BALANCE row. Rows are not aggregated, and each
		// is dated endDate and stored under the target year.
		sql.add("    ?, ", endDate); // 伝票日付
		sql.add("    'BALANCE', "); // 伝票番号
		sql.add("    ?, ", acceptDate); // 受付日付
		sql.add("    ?, ", condition.getFiscalyear()); // 会計年度
		sql.add("    0, "); // 会計月度：0
		sql.add("    1, "); // 完了
		sql.add("    0, "); // 仕訳区分：0（ＡＳ）
		sql.add("    swk.SWK_DEP_CODE, "); // 部門コード
		sql.add("    swk.SWK_KMK_CODE, "); // 科目コード
		sql.add("    swk.SWK_HKM_CODE, "); // 補助科目コード
		sql.add("    swk.SWK_UKM_CODE, "); // 内訳科目コード
		sql.add("    swk.SWK_TRI_CODE, "); // 取引先コード
		sql.add("    swk.SWK_CUR_CODE, "); // 通貨コード
		sql.add("    swk.SWK_DC_KBN, "); // 貸借区分

		sql.add("    swk.SWK_KNR_CODE_1, "); // 管理01（部門）
		sql.add("    swk.SWK_KNR_CODE_2, "); // 管理02（プロジェクト）
		sql.add("    swk.SWK_KNR_CODE_3, "); // 管理03（セグメント）
		sql.add("    swk.SWK_KNR_CODE_4, "); // 管理04（チャネル）
		sql.add("    swk.SWK_KNR_CODE_5, "); // 管理05（汎用１）
		sql.add("    swk.SWK_KNR_CODE_6, "); // 管理06（汎用２）
		// The base amount and its debit/credit side are copied from the slip unchanged, while the
		// foreign amount below is converted to the account's own side.
		sql.add("    swk.SWK_KIN, ");// 金額（会社通貨）
		sql.add("    swk.SWK_BOOK_NO, "); // 帳簿名マスタ
		sql.add("    swk.SWK_ADJ_KBN, "); // 決算区分
		sql.add("    NULL SWK_GYO_TEK_CODE, "); // 摘要コード
		sql.add("    NULL SWK_GYO_TEK, "); // 摘要
		sql.add("    NULL SWK_AT_KMK_CODE, "); // 自動仕訳分類コード
		sql.add("    NULL SWK_AT_HKM_CODE, "); // 自動仕訳補助コード
		sql.add("    NULL SWK_AT_UKM_CODE, "); // 自動仕訳内訳コード
		// The foreign amount is negated when the slip's side differs from the account's side. For
		// example, a credit line of 50 on a debit-side account is stored as -50.
		sql.add("    CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END SWK_IN_KIN, "); // 外貨金額
		sql.add("    NULL SWK_CUR_RATE, ");// 適用レート
		sql.add("    9, "); // 消込区分：9
		sql.add("    NULL "); // 行番号
		sql.add(" FROM ");
		sql.add(" SWK_DTL swk ");
		sql.add(" INNER JOIN KMK_MST kmk ON	swk.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                       AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
		// KMK_SHU = '0' selects the accounts this method treats as B/S. P/L accounts (KMK_SHU = 1)
		// are handled by getInsertFromUnupdatedPL_SQL.
		sql.add("                       AND kmk.KMK_SHU = '0' ");
		sql.add(" WHERE	EXISTS (SELECT	1 ");
		sql.add("               FROM	PC_BMN_MST bmn ");
		sql.add("               WHERE	swk.KAI_CODE = bmn.DEP_CODE ");
		sql.add("               AND	bmn.INP_KBN = 0 ");
		sql.add("              ) ");
		// Reads the previous fiscal year's slips whose status is in the unconfirmed list.
		sql.add(" AND	swk.SWK_NENDO = ? ",condition.getFiscalyear() - 1);
		sql.add(" AND 	swk.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),condition.isApprove(), false));

		return sql;
	}

	/**
	 * 残高UPにより、仕訳取込まで SWK_DTL(P/L) => PC_IF_SWK_DAT(BAL) (未更新分 前年度)
	 * 
	 * @param condition
	 * @param acceptDate
	 * @param endDate
	 * @return SQLCreator
	 */
	protected SQLCreator getInsertFromUnupdatedPL_SQL(OtherSystemDataCondition condition, Date acceptDate, Date endDate) {

		// Oracle/MySQL 同じなので共通

		SQLCreator sql = new SQLCreator();
		sql.add(" INSERT INTO PC_IF_SWK_DAT ( ");
		sql.add("    KAI_CODE, ");
		sql.add("    SWK_DEN_DATE, ");
		sql.add("    SWK_DEN_NO, ");
		sql.add("    SWK_UKE_DATE, ");
		sql.add("    SWK_NENDO, ");
		sql.add("    SWK_TUKIDO, ");
		sql.add("    SWK_UPD_KBN, ");
		sql.add("    SWK_KSN_KBN, ");
		sql.add("    SWK_DEP_CODE, ");
		sql.add("    SWK_KMK_CODE, ");
		sql.add("    SWK_HKM_CODE, ");
		sql.add("    SWK_UKM_CODE, ");
		sql.add("    SWK_TRI_CODE, ");
		sql.add("    SWK_CUR_CODE, ");
		sql.add("    SWK_DC_KBN, ");
		sql.add("    SWK_KNR_CODE_1, ");
		sql.add("    SWK_KNR_CODE_2, ");
		sql.add("    SWK_KNR_CODE_3, ");
		sql.add("    SWK_KNR_CODE_4, ");
		sql.add("    SWK_KNR_CODE_5, ");
		sql.add("    SWK_KNR_CODE_6, ");
		sql.add("    SWK_KIN, ");
		sql.add("    SWK_BOOK_NO, ");
		sql.add("    SWK_ADJ_KBN, ");
		sql.add("    SWK_GYO_TEK_CODE, ");
		sql.add("    SWK_GYO_TEK, ");
		sql.add("    SWK_AT_KMK_CODE, ");
		sql.add("    SWK_AT_HKM_CODE, ");
		sql.add("    SWK_AT_UKM_CODE, ");
		sql.add("    SWK_IN_KIN, ");
		sql.add("    SWK_CUR_RATE, ");
		sql.add("    SWK_KESI_KBN, ");
		sql.add("    SWK_GYO_NO ");
		sql.add("    ) ");
		sql.add("SELECT ");
		sql.add("    swk.KAI_CODE, "); // 会社コード
		sql.add("    ?, ", endDate); // 伝票日付
		sql.add("    'BALANCE', "); // 伝票番号
		sql.add("    ?, ", acceptDate); // 受付日付
		sql.add("    ?, ", condition.getFiscalyear()); // 会計年度
		sql.add("    0, "); // 会計月度：0
		sql.add("    1, "); // 完了
		sql.add("    0, "); // 仕訳区分：0（ＡＳ）
		// The department, account, sub-account and breakdown codes come from the SWK_KMK_MST
		// target, not from the slips, so all P/L lines of a company collapse into that account.
		sql.add("    swk.DEP_CODE, "); // 部門コード
		sql.add("    swk.KMK_CODE, "); // 科目コード
		sql.add("    swk.HKM_CODE, "); // 補助科目コード
		sql.add("    swk.UKM_CODE, "); // 内訳科目コード
		sql.add("    NULL, "); // 取引先コード
		sql.add("    cmp.CUR_CODE, "); // 通貨コード
		sql.add("    swkkmk.DC_KBN, "); // 貸借区分
		sql.add("    NULL, "); // 管理01（部門）
		sql.add("    NULL, "); // 管理02（プロジェクト）
		sql.add("    NULL, "); // 管理03（セグメント）
		sql.add("    NULL, "); // 管理04（チャネル）
		sql.add("    NULL, "); // 管理05（汎用１）
		sql.add("    NULL, "); // 管理06（汎用２）
		// The sign rule matches the transfer branch of getInsertFromKRZ_SQL. For example, with a
		// credit-side target, a credit line of 400 and a debit line of 150 net to 250.
		sql.add("    SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) ZAN, "); // 金額（会社通貨）
		sql.add("    dtl.SWK_BOOK_NO, "); // 帳簿名マスタ
		sql.add("    dtl.SWK_ADJ_KBN, "); // 決算区分
		sql.add("    NULL, "); // 摘要コード
		sql.add("    NULL, "); // 摘要
		sql.add("    NULL, "); // 自動仕訳分類コード
		sql.add("    NULL, "); // 自動仕訳補助コード
		sql.add("    NULL, "); // 自動仕訳内訳コード
		sql.add("    SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_IN_KIN ELSE -dtl.SWK_IN_KIN END) ZAN_G, "); // 外貨金額
		sql.add("    NULL, ");// 適用レート
		sql.add("    9, "); // 消込区分：9
		sql.add("    NULL "); // 行番号
		sql.add(" FROM SWK_DTL dtl ");
		sql.add(" INNER JOIN KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE AND dtl.SWK_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
		// Every KMK_cnt = 1 row of the slip's company joins to each P/L slip line.
		sql.add(" INNER JOIN SWK_KMK_MST swk ON dtl.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
		sql.add(" INNER JOIN KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
		sql.add(" INNER JOIN CMP_MST cmp ON dtl.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" WHERE dtl.SWK_NENDO = ? ", condition.getFiscalyear() - 1);
		sql.add(" AND 	dtl.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),condition.isApprove(), false));
		sql.add(" AND   EXISTS ( SELECT 1 ");
		sql.add("                FROM   PC_BMN_MST bmn ");
		// The department filter tests swk.KAI_CODE, which equals dtl.KAI_CODE through the join
		// above.
		sql.add("                WHERE  swk.KAI_CODE = bmn.DEP_CODE ");
		sql.add("                AND    bmn.INP_KBN = 0 ");
		sql.add("                ) ");

		sql.add(" GROUP BY ");
		sql.add("    swk.KAI_CODE, "); // 会社コード
		sql.add("    swk.DEP_CODE, "); // 部門コード
		sql.add("    swk.KMK_CODE, "); // 科目コード
		sql.add("    swk.HKM_CODE, "); // 補助科目コード
		sql.add("    swk.UKM_CODE, "); // 内訳科目コード
		sql.add("    cmp.CUR_CODE, "); // 通貨コード
		sql.add("    swkkmk.DC_KBN, "); // 貸借区分
		sql.add("    dtl.SWK_BOOK_NO, "); // 帳簿名マスタ
		sql.add("    dtl.SWK_ADJ_KBN "); // 決算区分
		// Groups whose signed total is zero insert nothing.
		sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) <> 0 ");

		return sql;
	}

	/**
	 * 前年度残高と伝票の合計が0となる会社・帳簿の取込データを削除
	 * 
	 * @param condition
	 * @param endDate
	 * @return SQLCreator
	 */
	protected SQLCreator getDeleteExistsSQL(OtherSystemDataCondition condition, Date endDate) {

		// Oracle/MySQL 同じなので共通

		SQLCreator sql = new SQLCreator();
		// Deletes every interface row of a company and book when the previous year's signed
		// amounts for that pair add up to exactly zero. The inner UNION ALL gathers those amounts
		// from both the PC_ tables and the non-prefixed tables.
		sql.add(" DELETE FROM PC_IF_SWK_DAT WHERE EXISTS ( SELECT 1 FROM ( ");

		sql.add(" SELECT ");
		sql.add("     zan.KAI_CODE,  "); // 会社コード
		sql.add("     SUM(zan.ZAN), "); // 金額
		sql.add("     zan.BOOK_NO "); // 帳簿マスタ
		sql.add(" FROM ( ");
		sql.add(" SELECT ");
		// The PC_ branches take the company from the balance's or slip's department code, while
		// the other branches use KAI_CODE.
		sql.add("     krz.KRZ_DEP_CODE KAI_CODE,  "); // 残高の（＝会社）
		sql.add("     krz.KRZ_KMK_CODE KMK_CODE,  "); // 科目コード
		sql.add("     krz.KRZ_ZAN_12 ZAN, "); // 金額（前度残高）
		sql.add("      krz.KRZ_BOOK_NO BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM PC_KRZ_ZAN krz ");
		sql.add(" INNER JOIN PC_KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 0 ");
		sql.add(" WHERE krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		// Zero balances are left out, since they cannot change the total.
		sql.add(" AND krz.KRZ_ZAN_12 <> 0 "); // 金額が０以外
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE   krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
		sql.add("             AND     bmn.INP_KBN = 0  ");
		sql.add("            ) ");
		// A UNION takes its column names from its first branch, so the outer query sees KAI_CODE,
		// KMK_CODE, ZAN and BOOK_NO whatever aliases the later branches use.
		sql.add(" UNION ALL ");
		sql.add(" SELECT ");
		sql.add("     krz.KRZ_DEP_CODE KAI_CODE,  "); // 残高の（＝会社）
		sql.add("     swk.KMK_CODE,  "); // 科目コード
		sql.add("     SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) ZAN, ");// 金額（前度残高）
		sql.add("     krz.KRZ_BOOK_NO BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM PC_KRZ_ZAN krz ");
		sql.add(" INNER JOIN PC_KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
		// 手書出力のみフラグ＝1のデータのみを対象
		sql.add(" INNER JOIN PC_SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
		sql.add(" INNER JOIN PC_KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
		sql.add(" INNER JOIN PC_CMP_MST cmp ON krz.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" WHERE krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE    krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
		sql.add("             AND      bmn.INP_KBN = 0  ");
		sql.add("            ) ");
		sql.add(" GROUP BY ");
		sql.add("       krz.KRZ_DEP_CODE, "); // 会社コード
		sql.add("       swk.KMK_CODE, ");
		sql.add("       krz.KRZ_BOOK_NO "); // 帳簿名マスタ
		sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) <> 0 ");
		sql.add(" UNION ALL ");
		sql.add(" SELECT ");
		sql.add("     swk.SWK_DEP_CODE KAI_CODE, "); // 会社コード
		sql.add("     swk.SWK_KMK_CODE, "); // 科目コード
		sql.add("     CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END SWK_KIN, ");// 金額（前度残高）
		sql.add("     swk.SWK_BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM PC_SWK_DTL swk ");
		sql.add(" INNER JOIN PC_KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 0 ");
		sql.add(" WHERE swk.SWK_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		// Only slips with journal class 1 from the previous year are counted in these PC_SWK_DTL
		// branches.
		sql.add(" AND swk.SWK_KSN_KBN = 1 "); // 残高繰越：仕訳区分が「1」
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE    swk.SWK_DEP_CODE = bmn.DEP_CODE ");
		sql.add("             AND      bmn.INP_KBN = 0  ");
		sql.add("            ) ");

		sql.add(" UNION ALL ");
		sql.add(" SELECT ");
		sql.add("     dtl.SWK_DEP_CODE KAI_CODE,  "); // 残高の（＝会社）
		sql.add("     swk.KMK_CODE, "); // 科目コード
		sql.add("     SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) ZAN, ");// 金額（前度残高）
		sql.add("     dtl.SWK_BOOK_NO BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM PC_SWK_DTL dtl ");
		sql.add(" INNER JOIN PC_KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE AND dtl.SWK_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
		// 手書出力のみフラグ＝1のデータのみを対象
		sql.add(" INNER JOIN PC_SWK_KMK_MST swk ON dtl.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
		sql.add(" INNER JOIN PC_KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
		sql.add(" INNER JOIN PC_CMP_MST cmp ON dtl.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" WHERE dtl.SWK_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		sql.add(" AND dtl.SWK_KSN_KBN = 1 "); // 残高繰越：仕訳区分が「1」
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE   dtl.SWK_DEP_CODE = bmn.DEP_CODE ");
		sql.add("             AND     bmn.INP_KBN = 0  ");
		sql.add("            ) ");
		sql.add(" GROUP BY ");
		sql.add("     dtl.SWK_DEP_CODE, "); // 会社コード
		sql.add("     swk.KMK_CODE, ");
		sql.add("     dtl.SWK_BOOK_NO "); // 帳簿名マスタ
		sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) <> 0 ");

		sql.add(" UNION ALL ");
		sql.add(" SELECT ");
		sql.add("     krz.KAI_CODE,  "); // 残高の（＝会社）
		sql.add("     krz.KRZ_KMK_CODE KMK_CODE,  "); // 科目コード
		sql.add("     krz.KRZ_ZAN_12 ZAN, "); // 金額（前度残高）
		sql.add("     krz.KRZ_BOOK_NO BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM KRZ_ZAN krz ");
		sql.add(" INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 0 ");
		sql.add(" WHERE krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		sql.add(" AND krz.KRZ_ZAN_12 <> 0 "); // ０以外
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE   krz.KAI_CODE = bmn.DEP_CODE ");
		sql.add("             AND     bmn.INP_KBN = 0  ");
		sql.add("            )  ");
		sql.add(" UNION ALL ");
		sql.add(" SELECT ");
		sql.add("     krz.KAI_CODE,  "); // 残高の（＝会社）
		sql.add("     swk.KMK_CODE,  "); // 科目コード
		sql.add("     SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) ZAN, ");// 金額（前度残高）
		sql.add("     krz.KRZ_BOOK_NO BOOK_NO "); // 帳簿名マスタ
		sql.add(" FROM KRZ_ZAN krz ");
		sql.add(" INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
		// 手書出力のみフラグ＝1のデータのみを対象
		sql.add(" INNER JOIN SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
		sql.add(" INNER JOIN KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
		sql.add(" INNER JOIN CMP_MST cmp ON krz.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" WHERE krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
		sql.add(" AND EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE    krz.KAI_CODE = bmn.DEP_CODE ");
		sql.add("             AND      bmn.INP_KBN = 0  ");
		sql.add("            ) ");
		sql.add(" GROUP BY ");
		sql.add("       krz.KAI_CODE, "); // 会社コード
		sql.add("       swk.KMK_CODE, ");
		sql.add("       krz.KRZ_BOOK_NO "); // 帳簿名マスタ
		sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN krz.KRZ_ZAN_12 ELSE -krz.KRZ_ZAN_12 END) <> 0 ");

		// Matches the extra inserts in importBalance: the prior-year unconfirmed slips also count
		// toward the zero test only when entry or approval is requested.
		if (condition.isApprove() || condition.isEntry()) {
			sql.add(" UNION ALL ");

			sql.add(" SELECT ");
			sql.add("     swk.KAI_CODE,  "); // 会社コード
			sql.add("     swk.SWK_KMK_CODE,  "); // 科目
			sql.add("     CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END SWK_KIN, ");
			sql.add("     swk.SWK_BOOK_NO "); // 帳簿名マスタ
			sql.add(" FROM SWK_DTL swk ");
			sql.add(" INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 0 ");
			sql.add(" WHERE swk.SWK_NENDO = ? ", condition.getFiscalyear() - 1); // 前年度
			sql.add(" AND swk.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),condition.isApprove(), false));
			sql.add(" AND EXISTS (SELECT    1  ");
			sql.add("             FROM    PC_BMN_MST bmn  ");
			sql.add("             WHERE   swk.KAI_CODE = bmn.DEP_CODE ");
			sql.add("             AND     bmn.INP_KBN = 0  ");
			sql.add("            )  ");

			sql.add(" UNION ALL ");
			sql.add(" SELECT ");
			sql.add("     dtl.KAI_CODE,  "); // 残高の（＝会社）
			sql.add("     swk.KMK_CODE, "); // 科目コード
			sql.add("     SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) ZAN, ");// 金額（前度残高）
			sql.add("     dtl.SWK_BOOK_NO BOOK_NO "); // 帳簿名マスタ
			sql.add(" FROM SWK_DTL dtl ");
			sql.add(" INNER JOIN KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE AND dtl.SWK_KMK_CODE = kmk.KMK_CODE AND kmk.KMK_SHU = 1 ");
			// 手書出力のみフラグ＝1のデータのみを対象
			sql.add(" INNER JOIN SWK_KMK_MST swk ON dtl.KAI_CODE = swk.KAI_CODE AND swk.KMK_cnt = 1 ");
			sql.add(" INNER JOIN KMK_MST swkkmk ON swk.KAI_CODE = swkkmk.KAI_CODE AND swk.KMK_CODE = swkkmk.KMK_CODE ");
			sql.add(" INNER JOIN CMP_MST cmp ON dtl.KAI_CODE = cmp.KAI_CODE ");
			sql.add(" WHERE dtl.SWK_NENDO = ? ", condition.getFiscalyear() - 1);
			sql.add(" AND dtl.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(),condition.isApprove(), false));
			sql.add(" AND EXISTS (SELECT    1  ");
			sql.add("             FROM    PC_BMN_MST bmn  ");
			sql.add("             WHERE   dtl.KAI_CODE = bmn.DEP_CODE ");
			sql.add("             AND     bmn.INP_KBN = 0  ");
			sql.add("            ) ");

			// This branch groups by more columns than it selects, so it can return several rows
			// for one company, account and book; the outer SUM adds them together.
			sql.add(" GROUP BY ");
			sql.add("     dtl.KAI_CODE, "); // 会社コード
			sql.add("     swk.DEP_CODE,  "); // 部門コード
			sql.add("     swk.KMK_CODE, "); // 科目コード
			sql.add("     swk.HKM_CODE, "); // 補助科目コード
			sql.add("     swk.UKM_CODE, "); // 内訳科目コード
			sql.add("     cmp.CUR_CODE, "); // 通貨コード
			sql.add("     swkkmk.DC_KBN, "); // 貸借区分
			sql.add("     dtl.SWK_BOOK_NO "); // 帳簿名マスタ
			sql.add(" HAVING SUM(CASE WHEN kmk.DC_KBN = swkkmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END) <> 0 ");

		}

		sql.add(" ) zan ");
		sql.add(" WHERE EXISTS (SELECT    1  ");
		sql.add("             FROM    PC_BMN_MST bmn  ");
		sql.add("             WHERE    zan.KAI_CODE = bmn.DEP_CODE ");
		sql.add("             AND      bmn.INP_KBN = 0  ");
		// Only companies whose PC_BMN_MST END_DATE is on or before the previous period's end are
		// candidates for deletion.
		sql.add("             AND      bmn.END_DATE <= ? ", endDate); // 前期末日
		sql.add("            )  ");
		sql.add(" GROUP BY ");
		sql.add("     zan.KAI_CODE,  "); // 会社コード
		sql.add("     zan.BOOK_NO "); // 帳簿名マスタ
		// Example: a prior B/S balance of 500 and carry-forward slips of -500 for company A, book
		// 1 sum to 0, so that pair qualifies.
		sql.add(" HAVING SUM(zan.ZAN) = 0 ");
		sql.add(" ) zan ");
		// The match is by company and book only, so qualifying rows are deleted regardless of
		// SWK_NENDO.
		sql.add(" WHERE PC_IF_SWK_DAT.KAI_CODE = zan.KAI_CODE AND PC_IF_SWK_DAT.SWK_BOOK_NO = zan.BOOK_NO) ");

		return sql;
	}

	/**
	 * Each condition deletes the rows for its department code, fiscal year and acceptance date,
	 * the same key that getImportData reports.
	 */
	@Override
	public void delete(List<OtherSystemDataCondition> list) throws TException {

		Connection conn = DBUtil.getConnection();
		try {

			// An empty list runs no statement, but a connection is still opened and closed. A
			// failing statement stops the loop and is rethrown as TException.
			for (OtherSystemDataCondition condition : list) {

				SQLCreator sql = new SQLCreator();
				sql.add("DELETE FROM PC_IF_SWK_DAT ");
				sql.add("      WHERE KAI_CODE     = ?", condition.getPcDepartmentCode());
				sql.add("        AND SWK_NENDO    = ?", condition.getFiscalyear());
				sql.add("        AND SWK_UKE_DATE = ?", condition.getAcceptDate());

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Returns one entry per department, name, acceptance date and year with its row count, or an
	 * empty list when nothing matches.
	 */
	@Override
	public List<ImportData> getImportData(OtherSystemDataCondition condition) throws TException {

		SQLCreator sql = new SQLCreator();

		Connection conn = DBUtil.getConnection();
		List<ImportData> list = new ArrayList<ImportData>();

		try {

			sql.add("SELECT swk.KAI_CODE,");
			sql.add("       dep.DEP_NAME_S,");
			sql.add("       swk.SWK_UKE_DATE,");
			sql.add("       swk.SWK_NENDO,");
			sql.add("       COUNT(swk.KAI_CODE) CNTN");
			sql.add("  FROM PC_IF_SWK_DAT swk,");
			sql.add("       PC_BMN_MST    dep");
			// The login company is matched against the department master's KAI_CODE, while the
			// interface rows are linked through DEP_CODE.
			sql.add(" WHERE dep.KAI_CODE = ? ", condition.getLoginCompanyCode());
			sql.add("   AND swk.KAI_CODE = dep.DEP_CODE");
			// Rows without an acceptance date are never listed, so they cannot be picked for
			// delete through this list.
			sql.add("   AND swk.SWK_UKE_DATE IS NOT NULL");
			sql.add(" GROUP BY swk.KAI_CODE,");
			sql.add("          dep.DEP_NAME_S,");
			sql.add("          swk.SWK_UKE_DATE,");
			sql.add("          swk.SWK_NENDO");
			sql.add(" ORDER BY swk.KAI_CODE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				// Each result row becomes one ImportData through mapping.
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * カーソルをマッピング
	 * 
	 * @param rs ResultSet
	 * @return 処理データ
	 * @exception java.sql.SQLException
	 */
	protected ImportData mapping(ResultSet rs) throws SQLException {

		// Reads columns by the labels used in getImportData's SELECT, so renaming an alias there,
		// such as CNTN, requires the same change here.
		ImportData bean = new ImportData();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setDepartmentName(rs.getString("DEP_NAME_S"));
		bean.setAcceptDate(rs.getDate("SWK_UKE_DATE"));
		bean.setFiscalyear(rs.getInt("SWK_NENDO"));
		bean.setRowCount(rs.getInt("CNTN"));

		return bean;
	}

}
