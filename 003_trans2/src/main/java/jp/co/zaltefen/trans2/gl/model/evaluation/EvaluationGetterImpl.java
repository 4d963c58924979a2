/*
 * Computes exchange revaluation of non-key-currency balances for one company and fiscal month and
 * turns the result into a paged report book. set() empties a work table and fills it with a single
 * INSERT ... SELECT: one row per account, sub-account, breakdown, department, customer, employee,
 * management codes and currency, holding the balance converted at the period rate and the loss or
 * gain that results. getBook() then reads that table with currency, account and grand totals
 * added, and mapping() turns the sorted rows into headers and detail lines. set() must run before
 * getBook(), which is the order get() uses. getSlip() separately lists slip headers for one date,
 * slip type and book.
 */
package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.EvaluationRateDate;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 為替評価処理
 */
public class EvaluationGetterImpl extends TModel implements EvaluationGetter {

	/**
	 * Runs set() and then getBook() with the same condition. Both derive the work table name from
	 * that condition, so the read finds exactly the rows the insert produced.
	 */
	@Override
	public EvaluationBook get(EvaluationGetterCondition condition) throws TException {

		// Set汎用ワークテーブルのデータを更新
		set(condition);

		// 汎用ワークテーブルからEvaluationBookを取得
		EvaluationBook book = getBook(condition);

		return book;
	}

	/**
	 * Builds the whole revaluation as one SQL string and executes it. Nothing is returned;
	 * getBook() reads the result later.
	 */
	@Override
	public void set(EvaluationGetterCondition condition) throws TException {

		// Opened before the try, so the finally block closes it on every path, including a thrown
		// TException.
		Connection conn = DBUtil.getConnection();
		// The rate date is the last day of the slip date's month, or the day after it, depending
		// on the company's evaluation-rate-date setting. A mid-month slip date therefore never
		// reaches the rate function unchanged.
		try {
			// レートマスタ用日付取得(月末日or月末の翌日)
			Date dtRateDate = getRateDate(condition.getCompany(), condition.getDate());

			// 決算期と決算月を取得
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);
			// The fiscal year selects KRZ_NENDO rows. The fiscal month is concatenated into column
			// names, so the balance table needs a column for every value it can return. For
			// example, month 3 reads KRZ_ZAN_G_3 (foreign balance) and KRZ_ZAN_3 (key balance).
			int numZanNendo = cm.getFiscalYear(condition.getDate(), condition.getCompany());
			int numZanTukido = cm.getFiscalMonth(condition.getDate(), condition.getCompany());
			// 換算先通貨はキー通貨(自国|機能)
			Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
			// 為替レート取得パッケージ・メソッド名
			String rateGetMethodName = "PKG_RATE_MST_getStlCurRate";
			// 換算方式
			ConvertType convertType = condition.getCompany().getAccountConfig().getConvertType();
			// 機能の場合は機能キーを抽出してレート名をセット
			if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				// For the functional book, the target currency and the rate function both switch
				// to their functional variants. The key-currency exclusion and the decimal places
				// in the SQL follow this replaced currency.
				keyCurrency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
				rateGetMethodName = "PKG_RATE_MST_getFuncStlCurRate";

				// 機能通貨の場合は換算方式を逆にセットし直しておく
				if (ConvertType.MULTIPLICATION == convertType) {
					// The configured conversion type is inverted only on the functional path. For
					// example, a company set to MULTIPLICATION passes DIVIDE's value to the
					// conversion function, and the other way round.
					convertType = ConvertType.DIVIDE;
				} else {
					convertType = ConvertType.MULTIPLICATION;
				}
			}

			// getBook() derives the table name the same way, from the condition and the same base
			// name. Changing either place alone makes the read miss the inserted rows.
			BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
			String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_EVALUATION");

			String strSql;

			// 汎用ワークテーブルのデータを削除する
			{
				// 汎用ワークテーブルのデータを削除する
				strSql = new StringBuilder(" TRUNCATE TABLE ").append(tempTableName).toString();
				// Clears rows left by an earlier run, which would otherwise be summed into this
				// run's totals. When isUseMySQL is set, a DELETE also runs after the TRUNCATE;
				// otherwise only the TRUNCATE runs.
				DBUtil.execute(conn, strSql);

				if (DBUtil.isUseMySQL) {
					strSql = new StringBuilder(" DELETE FROM ").append(tempTableName).toString();
					DBUtil.execute(conn, strSql);
				}
			}

			// ワークテーブルにデータを登録する
			{
				// The query is three levels deep. The innermost level sums KRZ_ZAN per full code
				// set and currency, and calls the rate function once per group. The middle level
				// joins CUR_MST for RATE_POW and computes AFTER_ZAN from the foreign balance. The
				// outer level joins kmk2 for DC_KBN and splits the difference into loss and gain.
				// For example, with DC_KBN 0, KRZ_ZAN 1000 and AFTER_ZAN 950, EXCHANGE_LOSS is 50
				// and EXCHANGE_GAIN is 0; with DC_KBN 1, the same numbers give a gain of 50.
				// Because the join already demands kmk.EXC_FLG >= 1, a sub-account or breakdown
				// flag can only exclude rows, never add them.
				strSql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" UKM_CODE, ")
					.append(" TRI_CODE, ")
					.append(" EMP_CODE, ")
					.append(" KNR_CODE_1, ")
					.append(" KNR_CODE_2, ")
					.append(" KNR_CODE_3, ")
					.append(" KNR_CODE_4, ")
					.append(" KNR_CODE_5, ")
					.append(" KNR_CODE_6, ")
					.append(" CUR_CODE, ")
					.append(" FOREIGN_BALANCE, ")
					.append(" BEFORE_KEY_BALANCE, ")
					.append(" RATE, ")
					.append(" AFTER_KEY_BALANCE, ")
					.append(" EXCHANGE_LOSS, ")
					.append(" EXCHANGE_GAIN ")
					.append(" ) ")
					.append(" SELECT ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.KRZ_DEP_CODE, ")
					.append(" tmp.KRZ_KMK_CODE, ")
					.append(" tmp.KRZ_HKM_CODE, ")
					.append(" tmp.KRZ_UKM_CODE, ")
					.append(" tmp.KRZ_TRI_CODE, ")
					.append(" tmp.KRZ_EMP_CODE, ")
					.append(" tmp.KRZ_KNR_CODE_1, ")
					.append(" tmp.KRZ_KNR_CODE_2, ")
					.append(" tmp.KRZ_KNR_CODE_3, ")
					.append(" tmp.KRZ_KNR_CODE_4, ")
					.append(" tmp.KRZ_KNR_CODE_5, ")
					.append(" tmp.KRZ_KNR_CODE_6, ")
					.append(" tmp.KRZ_CUR_CODE, ")
					.append(" SUM(tmp.KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append("), ")
					.append(" SUM(tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append("), ")
					.append(" tmp.RATE, ")
					.append(" SUM(tmp.AFTER_ZAN), ")
					.append(" SUM( ")
					.append(" CASE ")
					.append(" WHEN kmk2.DC_KBN = 0 AND tmp.AFTER_ZAN < tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" THEN tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(" - tmp.AFTER_ZAN ")
					.append(" WHEN kmk2.DC_KBN = 1 AND tmp.AFTER_ZAN > tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" THEN tmp.AFTER_ZAN - tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" ELSE 0 ")
					.append(" END ")
					.append(" ), ")
					.append(" SUM( ")
					.append(" CASE ")
					.append(" WHEN kmk2.DC_KBN = 1 AND tmp.AFTER_ZAN < tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" THEN tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(" - tmp.AFTER_ZAN ")
					.append(" WHEN kmk2.DC_KBN = 0 AND tmp.AFTER_ZAN > tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" THEN tmp.AFTER_ZAN - tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido))
					.append(" ELSE 0 ")
					.append(" END ")
					.append(" ) ")
					.append(" FROM ")
					.append(" ( ")
					.append(" SELECT ")
					.append(" tmp2.KAI_CODE, ")
					.append(" tmp2.KRZ_DEP_CODE, ")
					.append(" tmp2.KRZ_KMK_CODE, ")
					.append(" tmp2.KRZ_HKM_CODE, ")
					.append(" tmp2.KRZ_UKM_CODE, ")
					.append(" tmp2.KRZ_TRI_CODE, ")
					.append(" tmp2.KRZ_EMP_CODE, ")
					.append(" tmp2.KRZ_KNR_CODE_1, ")
					.append(" tmp2.KRZ_KNR_CODE_2, ")
					.append(" tmp2.KRZ_KNR_CODE_3, ")
					.append(" tmp2.KRZ_KNR_CODE_4, ")
					.append(" tmp2.KRZ_KNR_CODE_5, ")
					.append(" tmp2.KRZ_KNR_CODE_6, ")
					.append(" tmp2.KRZ_CUR_CODE, ")
					.append(" tmp2.KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append(", ")
					.append(" tmp2.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(", ")
					.append(" tmp2.RATE, ")
					.append(" PKG_CURRENCY_UTIL_getCnvFrnKey( ")
					.append(" tmp2.KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append(", ")
					.append(" tmp2.RATE, ")
					.append(Integer.toString(keyCurrency.getDecimalPoint())).append(", ")
					.append(" cur.RATE_POW, ")
					.append(" tmp2.KRZ_CUR_CODE, ")
					.append(SQLUtil.getParam(keyCurrency.getCode())).append(", ")
					.append(Integer.toString(convertType.value)).append(", ")
					.append(Integer.toString(condition.getCompany().getAccountConfig().getExchangeFraction().value))
					.append(" ) AFTER_ZAN ").append(" FROM ").append(" ( ")
					.append(" SELECT ")
					.append(" zan.KAI_CODE, ")
					.append(" zan.KRZ_DEP_CODE, ")
					.append(" zan.KRZ_KMK_CODE, ")
					.append(" zan.KRZ_HKM_CODE, ")
					.append(" zan.KRZ_UKM_CODE, ")
					.append(" zan.KRZ_TRI_CODE, ")
					.append(" zan.KRZ_EMP_CODE, ")
					.append(" zan.KRZ_KNR_CODE_1, ")
					.append(" zan.KRZ_KNR_CODE_2, ")
					.append(" zan.KRZ_KNR_CODE_3, ")
					.append(" zan.KRZ_KNR_CODE_4, ")
					.append(" zan.KRZ_KNR_CODE_5, ")
					.append(" zan.KRZ_KNR_CODE_6, ")
					.append(" zan.KRZ_CUR_CODE, ")
					.append(" SUM(zan.KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append(") ")
					.append(" KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append(", ")
					.append(" SUM(zan.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(") ")
					.append(" KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(", ")
					.append(rateGetMethodName).append("( ")
					.append(SQLUtil.getParam(condition.getCompany().getCode())).append(", ")
					.append(" zan.KRZ_CUR_CODE, ")
					.append(SQLUtil.getYYYYMMDDParam(dtRateDate)).append(", ")
					.append(SQLUtil.getParam(keyCurrency.getCode())).append(" ) RATE ")
					.append(" FROM ")
					.append(" KRZ_ZAN zan ")
					.append(" INNER JOIN KMK_MST kmk ")
					.append(" ON\tzan.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND\tzan.KRZ_KMK_CODE = kmk.KMK_CODE ")
					.append(" AND\tkmk.EXC_FLG >= 1 ")
					.append(" LEFT OUTER JOIN HKM_MST hkm ")
					.append(" ON  \tzan.KAI_CODE = hkm.KAI_CODE ")
					.append(" AND \tzan.KRZ_KMK_CODE = hkm.KMK_CODE ")
					.append(" AND \tzan.KRZ_HKM_CODE = hkm.HKM_CODE ")
					.append(" LEFT OUTER JOIN UKM_MST ukm ")
					.append(" ON  \tzan.KAI_CODE = ukm.KAI_CODE ")
					.append(" AND \tzan.KRZ_KMK_CODE = ukm.KMK_CODE ")
					.append(" AND \tzan.KRZ_HKM_CODE = ukm.HKM_CODE ")
					.append(" AND \tzan.KRZ_UKM_CODE = ukm.UKM_CODE ")
					.append(" WHERE zan.KAI_CODE = ").append(SQLUtil.getParam(condition.getCompany().getCode()))
					.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(numZanNendo))
					// キー通貨以外を対象とする
					.append(" AND\tzan.KRZ_CUR_CODE <> ").append(SQLUtil.getParam(keyCurrency.getCode()))
					.append(" AND \tCASE ")
					// 優先順位は内訳科目>補助科目>科目
					.append(" WHEN ukm.EXC_FLG IS NOT NULL THEN ukm.EXC_FLG ")
					.append(" WHEN hkm.EXC_FLG IS NOT NULL THEN hkm.EXC_FLG ")
					.append(" ELSE kmk.EXC_FLG ")
					.append(" END >= 1 ")
					.toString();

				// 科目FROM
				if (!Util.isNullOrEmpty(condition.getItemFrom())) {
					// Each optional filter is appended to the innermost WHERE. So every one of
					// them, including the book and currency-type filters below, must stay between
					// the WHERE and the GROUP BY that follows. Code values go through
					// SQLUtil.getParam rather than being pasted raw.
					strSql += new StringBuilder(" AND\tzan.KRZ_KMK_CODE >= ")
						.append(SQLUtil.getParam(condition.getItemFrom().getCode()))
						.toString();
				}

				// 科目TO
				if (!Util.isNullOrEmpty(condition.getItemTo())) {
					// Used together with the FROM bound, this gives an inclusive range. Used
					// alone, it leaves the lower end open.
					strSql += new StringBuilder(" AND\tzan.KRZ_KMK_CODE <= ")
						.append(SQLUtil.getParam(condition.getItemTo().getCode()))
						.toString();
				}

				// 指定科目
				if (condition.getOptionalItems() != null && !condition.getOptionalItems().isEmpty()) {
					// The list form is ANDed with any range, so an account must pass both to be
					// included. A null or empty list adds no condition.
					strSql += new StringBuilder(" AND\tzan.KRZ_KMK_CODE IN ")
						.append(SQLUtil.getInStatement(condition.getOptionalItems()))
						.toString();
				}

				// 帳簿区分
				if (AccountBook.OWN == condition.getAccountBook()) {
					// 調整区分 0、1のみ
					strSql += new StringBuilder(" AND\tzan.KRZ_ADJ_KBN IN (0, 1) ").toString();
				} else if (AccountBook.IFRS == condition.getAccountBook()) {
					// 調整区分 0、2のみ
					strSql += new StringBuilder(" AND\tzan.KRZ_ADJ_KBN IN (0, 2) ").toString();
				}

				// 集計区分
				if (CurrencyType.KEY == condition.getCurrencyType()) {
					// 自国通貨の場合はKRZ_BOOK_NO = 1で抽出
					strSql += new StringBuilder(" AND\tzan.KRZ_BOOK_NO = 1 ").toString();
				} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
					// 機能通貨の場合はKRZ_BOOK_NO = 2
					strSql += new StringBuilder(" AND\tzan.KRZ_BOOK_NO = 2 ").toString();
				}

				// This closes the innermost query and joins CUR_MST with an inner join, so a
				// currency without a master row for the company is dropped. The outer GROUP BY
				// also keys on RATE. The HAVING clause keeps a group only when a balance is
				// non-zero and the key balance differs from the converted one. For example,
				// KRZ_ZAN 1000 with AFTER_ZAN 1000 is left out. Book values other than OWN or
				// IFRS, and currency types other than KEY or FUNCTIONAL, add no filter above.
				strSql += new StringBuilder(" GROUP BY ")
					.append(" zan.KAI_CODE, ")
					.append(" zan.KRZ_DEP_CODE, ")
					.append(" zan.KRZ_KMK_CODE, ")
					.append(" zan.KRZ_HKM_CODE, ")
					.append(" zan.KRZ_UKM_CODE, ")
					.append(" zan.KRZ_TRI_CODE, ")
					.append(" zan.KRZ_EMP_CODE, ")
					.append(" zan.KRZ_KNR_CODE_1, ")
					.append(" zan.KRZ_KNR_CODE_2, ")
					.append(" zan.KRZ_KNR_CODE_3, ")
					.append(" zan.KRZ_KNR_CODE_4, ")
					.append(" zan.KRZ_KNR_CODE_5, ")
					.append(" zan.KRZ_KNR_CODE_6, ")
					.append(" zan.KRZ_CUR_CODE ")
					.append(" ) tmp2 ")
					.append(" INNER JOIN CUR_MST cur ")
					.append(" ON\ttmp2.KAI_CODE = cur.KAI_CODE ")
					.append(" AND\ttmp2.KRZ_CUR_CODE = cur.CUR_CODE ")
					.append(" ) tmp ")
					.append(" INNER JOIN KMK_MST kmk2 ")
					.append(" ON\ttmp.KAI_CODE = kmk2.KAI_CODE ")
					.append(" AND\ttmp.KRZ_KMK_CODE = kmk2.KMK_CODE ")
					.append(" GROUP BY ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.KRZ_KMK_CODE,\t")
					.append(" tmp.KRZ_HKM_CODE, ")
					.append(" tmp.KRZ_UKM_CODE, ")
					.append(" tmp.KRZ_TRI_CODE,\t")
					.append(" tmp.KRZ_EMP_CODE, ")
					.append(" tmp.KRZ_KNR_CODE_1, ")
					.append(" tmp.KRZ_KNR_CODE_2, ")
					.append(" tmp.KRZ_KNR_CODE_3, ")
					.append(" tmp.KRZ_KNR_CODE_4, ")
					.append(" tmp.KRZ_KNR_CODE_5, ")
					.append(" tmp.KRZ_KNR_CODE_6, ")
					.append(" tmp.KRZ_CUR_CODE,\t")
					.append(" tmp.RATE,")
					.append(" tmp.KRZ_DEP_CODE ")
					.append(" HAVING\t(SUM(tmp.KRZ_ZAN_G_").append(Integer.toString(numZanTukido)).append(") <> 0 ")
					.append(" OR\t\tSUM(tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(") <> 0) ")
					.append(" AND\t\tSUM(tmp.KRZ_ZAN_").append(Integer.toString(numZanTukido)).append(") <> SUM(tmp.AFTER_ZAN) ").toString();

				// One statement performs the whole insert. Nothing in this method reads the table
				// back; getBook() does that.
				DBUtil.execute(conn, strSql);
			}
		} catch (TException e) {
			// Rethrown as is, so callers see the original TException rather than a wrapped one.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 汎用帳票ワークテーブルからEvaluationBookを取得
	 * @param condition
	 * @return EvaluationBook
	 * @throws TException
	 */
	protected EvaluationBook getBook(EvaluationGetterCondition condition) throws TException {

		// Reads the work table filled by set() and maps it into a book. Every exception, including
		// TException, comes out wrapped in a new TException.
		Connection conn = DBUtil.getConnection();
		EvaluationBook book = null;

		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_EVALUATION");

		try {
			// Combines four row kinds with UNION ALL. ROW_TYPE 0 is a detail row. ROW_TYPE 1 sums
			// per account, sub-account, breakdown and currency. ROW_TYPE 2 sums per account,
			// sub-account and breakdown, with FOREIGN_BALANCE NULL because it spans currencies.
			// ROW_TYPE 3 is the company total. RATE is NULL in every sum row. The ORDER BY puts
			// type 3 last, then keeps each account triple together as details, currency sums and
			// then the account sum. For example, two USD rows and one EUR row under one account
			// give three type-0 rows, then USD and EUR type-1 rows, then one type-2 row.
			final String sql = new StringBuilder(" SELECT ")
				.append(" tmp.KMK_CODE, ")
				.append(" kmk.KMK_NAME, ")
				.append(" tmp.HKM_CODE, ")
				.append(" hkm.HKM_NAME, ")
				.append(" tmp.UKM_CODE, ")
				.append(" ukm.UKM_NAME, ")
				.append(" tmp.DEP_CODE, ")
				.append(" bmn.DEP_NAME, ")
				.append(" tmp.TRI_CODE, ")
				.append(" tri.TRI_NAME, ")
				.append(" tmp.EMP_CODE, ")
				.append(" emp.EMP_NAME, ")
				.append(" tmp.KNR_CODE_1, ")
				.append(" knr1.KNR_NAME_1, ")
				.append(" tmp.KNR_CODE_2, ")
				.append(" knr2.KNR_NAME_2, ")
				.append(" tmp.KNR_CODE_3, ")
				.append(" knr3.KNR_NAME_3, ")
				.append(" tmp.KNR_CODE_4, ")
				.append(" knr4.KNR_NAME_4, ")
				.append(" tmp.KNR_CODE_5, ")
				.append(" knr5.KNR_NAME_5, ")
				.append(" tmp.KNR_CODE_6, ")
				.append(" knr6.KNR_NAME_6, ")
				.append(" tmp.CUR_CODE, ")
				.append(" cur.DEC_KETA, ")
				.append(" tmp.FOREIGN_BALANCE, ")
				.append(" tmp.BEFORE_KEY_BALANCE, ")
				.append(" tmp.RATE, ")
				.append(" tmp.AFTER_KEY_BALANCE, ")
				.append(" tmp.EXCHANGE_LOSS, ")
				.append(" tmp.EXCHANGE_GAIN, ")
				.append(" tmp.ROW_TYPE ")
				.append(" FROM ")
				.append(" ( ")
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" TRI_CODE, ")
				.append(" EMP_CODE, ")
				.append(" KNR_CODE_1, ")
				.append(" KNR_CODE_2, ")
				.append(" KNR_CODE_3, ")
				.append(" KNR_CODE_4, ")
				.append(" KNR_CODE_5, ")
				.append(" KNR_CODE_6, ")
				.append(" CUR_CODE, ")
				.append(" FOREIGN_BALANCE, ")
				.append(" BEFORE_KEY_BALANCE, ")
				.append(" RATE, ")
				.append(" AFTER_KEY_BALANCE, ")
				.append(" EXCHANGE_LOSS, ")
				.append(" EXCHANGE_GAIN, ")
				.append(" 0 ROW_TYPE ")
				.append(" FROM ")
				.append(" ").append(tempTableName).append(" ")
				.append(" UNION ALL ")
				// 通貨計
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" NULL DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" NULL TRI_CODE, ")
				.append(" NULL EMP_CODE, ")
				.append(" NULL KNR_CODE_1, ")
				.append(" NULL KNR_CODE_2, ")
				.append(" NULL KNR_CODE_3, ")
				.append(" NULL KNR_CODE_4, ")
				.append(" NULL KNR_CODE_5, ")
				.append(" NULL KNR_CODE_6, ")
				.append(" CUR_CODE, ")
				.append(" SUM(FOREIGN_BALANCE), ")
				.append(" SUM(BEFORE_KEY_BALANCE), ")
				.append(" NULL, ")
				.append(" SUM(AFTER_KEY_BALANCE), ")
				.append(" SUM(EXCHANGE_LOSS), ")
				.append(" SUM(EXCHANGE_GAIN), ")
				.append(" 1 ROW_TYPE ")
				.append(" FROM ")
				.append(" ").append(tempTableName).append(" ")
				.append(" GROUP BY ")
				.append(" KAI_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" CUR_CODE ")
				.append("UNION ALL   ")
				// 科目計
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" NULL DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" NULL TRI_CODE, ")
				.append(" NULL EMP_CODE, ")
				.append(" NULL KNR_CODE_1, ")
				.append(" NULL KNR_CODE_2, ")
				.append(" NULL KNR_CODE_3, ")
				.append(" NULL KNR_CODE_4, ")
				.append(" NULL KNR_CODE_5, ")
				.append(" NULL KNR_CODE_6, ")
				.append(" NULL CUR_CODE, ")
				.append(" NULL FOREIGN_BALANCE, ")
				.append(" SUM(BEFORE_KEY_BALANCE), ")
				.append(" NULL, ")
				.append(" SUM(AFTER_KEY_BALANCE), ")
				.append(" SUM(EXCHANGE_LOSS), ")
				.append(" SUM(EXCHANGE_GAIN), ")
				.append(" 2 ROW_TYPE ")
				.append(" FROM ")
				.append(" ").append(tempTableName).append(" ")
				.append(" GROUP BY ")
				.append(" KAI_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE ")
				.append("UNION ALL   ")
				// 合計
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" NULL DEP_CODE, ")
				.append(" NULL KMK_CODE, ")
				.append(" NULL HKM_CODE, ")
				.append(" NULL UKM_CODE, ")
				.append(" NULL TRI_CODE, ")
				.append(" NULL EMP_CODE, ")
				.append(" NULL KNR_CODE_1, ")
				.append(" NULL KNR_CODE_2, ")
				.append(" NULL KNR_CODE_3, ")
				.append(" NULL KNR_CODE_4, ")
				.append(" NULL KNR_CODE_5, ")
				.append(" NULL KNR_CODE_6, ")
				.append(" NULL CUR_CODE, ")
				.append(" NULL FOREIGN_BALANCE, ")
				.append(" SUM(BEFORE_KEY_BALANCE), ")
				.append(" NULL, ")
				.append(" SUM(AFTER_KEY_BALANCE), ")
				.append(" SUM(EXCHANGE_LOSS), ")
				.append(" SUM(EXCHANGE_GAIN), ")
				.append(" 3 ROW_TYPE ")
				.append(" FROM ")
				.append(" ").append(tempTableName).append(" ")
				.append(" GROUP BY ")
				.append(" KAI_CODE ")
				.append(" ) tmp ")
				.append(" LEFT OUTER JOIN BMN_MST bmn ")
				.append(" ON\ttmp.KAI_CODE = bmn.KAI_CODE ")
				.append(" AND\ttmp.DEP_CODE = bmn.DEP_CODE ")
				.append(" LEFT OUTER JOIN KMK_MST kmk ")
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ")
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ")
				.append(" LEFT OUTER JOIN HKM_MST hkm ")
				.append(" ON  \ttmp.KAI_CODE = hkm.KAI_CODE ")
				.append(" AND \ttmp.KMK_CODE = hkm.KMK_CODE ")
				.append(" AND \ttmp.HKM_CODE = hkm.HKM_CODE ")
				.append(" LEFT OUTER JOIN UKM_MST ukm ")
				.append(" ON  \ttmp.KAI_CODE = ukm.KAI_CODE ")
				.append(" AND \ttmp.KMK_CODE = ukm.KMK_CODE ")
				.append(" AND \ttmp.HKM_CODE = ukm.HKM_CODE ")
				.append(" AND \ttmp.UKM_CODE = ukm.UKM_CODE ")
				.append(" LEFT OUTER JOIN TRI_MST tri ")
				.append(" ON\ttmp.KAI_CODE = tri.KAI_CODE ")
				.append(" AND\ttmp.TRI_CODE = tri.TRI_CODE ")
				.append(" LEFT OUTER JOIN EMP_MST emp ")
				.append(" ON\ttmp.KAI_CODE = emp.KAI_CODE ")
				.append(" AND\ttmp.EMP_CODE = emp.EMP_CODE ")
				.append(" LEFT OUTER JOIN KNR1_MST knr1 ")
				.append(" ON\ttmp.KAI_CODE = knr1.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_1 = knr1.KNR_CODE_1 ")
				.append(" LEFT OUTER JOIN KNR2_MST knr2 ")
				.append(" ON\ttmp.KAI_CODE = knr2.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_2 = knr2.KNR_CODE_2 ")
				.append(" LEFT OUTER JOIN KNR3_MST knr3 ")
				.append(" ON\ttmp.KAI_CODE = knr3.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_3 = knr3.KNR_CODE_3 ")
				.append(" LEFT OUTER JOIN KNR4_MST knr4 ")
				.append(" ON\ttmp.KAI_CODE = knr4.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_4 = knr4.KNR_CODE_4 ")
				.append(" LEFT OUTER JOIN KNR5_MST knr5 ")
				.append(" ON\ttmp.KAI_CODE = knr5.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_5 = knr5.KNR_CODE_5 ")
				.append(" LEFT OUTER JOIN KNR6_MST knr6 ")
				.append(" ON\ttmp.KAI_CODE = knr6.KAI_CODE ")
				.append(" AND\ttmp.KNR_CODE_6 = knr6.KNR_CODE_6 ")
				.append(" LEFT OUTER JOIN CUR_MST cur ")
				.append(" ON\ttmp.KAI_CODE = cur.KAI_CODE ")
				.append(" AND\ttmp.CUR_CODE = cur.CUR_CODE ")
				.append(" ORDER BY ")
				.append(" CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE, ")
				.append(" tmp.ROW_TYPE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.TRI_CODE, ")
				.append(" tmp.EMP_CODE, ")
				.append(" tmp.KNR_CODE_1, ")
				.append(" tmp.KNR_CODE_2, ")
				.append(" tmp.KNR_CODE_3, ")
				.append(" tmp.KNR_CODE_4, ")
				.append(" tmp.KNR_CODE_5, ")
				.append(" tmp.KNR_CODE_6, ")
				.append(" tmp.CUR_CODE ")
				.toString();

			// Runs a plain Statement. The only values placed in this SQL are the table name.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping() reads the whole result set before it is closed below.
			book = mapping(condition, rs);

			// リソースクローズ
			DBUtil.close(rs);
			// The statement is closed after its result set, mirroring the order they were opened.
			DBUtil.close(statement);

			// ワークテーブルからレコードを削除
			DBUtil.flush(conn, tempTableName);
		} catch (Exception e) {
			// Unlike set(), this catch also wraps TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Holds mapping()'s result. Any failure throws before this point, so the returned book is
		// never the initial null.
		return book;
	}

	/**
	 * ResultSetをEvaluationBookにマッピング
	 * @param condition
	 * @param rs
	 * @return EvaluationBook
	 * @throws Exception
	 */
	protected EvaluationBook mapping(EvaluationGetterCondition condition, ResultSet rs) throws Exception {

		// The three code trackers detect where a new account triple starts in the sorted rows.
		// Every detail and sum row goes into one book that carries the condition and the page row
		// limit.
		EvaluationBook book = new EvaluationBook();

		// 帳票出力条件をセット
		book.setCondition(condition);

		// 1ページ内での最大行数を取得
		book.setMaxRowCount(condition.getPageRowNo());

		// HeaderOutputFlgの制御用項目
		String itemCode = null;
		// Together with itemCode, these compare each row against the previous row's account,
		// sub-account and breakdown codes.
		String subItemCode = null;
		// The sub-account and breakdown codes count as well, so a change in either starts a new
		// header even under the same account.
		String detailItemCode = null;

		// String.equals(null) is false, so the first row always opens a header unless it is a type
		// 3 row. Type 1 and 2 rows share their details' codes, so they add no second header for
		// the same triple.
		while (rs.next()) {
			// 科目が変わった場合にHeaderをセット(合計行は除く)
			if (!Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode)
				|| !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode)
				|| !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode)) {

				// The grand total row has NULL codes, so it always differs from the previous row.
				// This check keeps it from producing an empty header.
				if (rs.getInt("ROW_TYPE") != 3) {
					// The header takes its names from the current row, which with this sort order
					// is the first row of its triple.
					book.addHeader(getHeader(rs));
				}
			}

			// Only types 0 to 3 come out of the query, so every non-zero value goes to getSum().
			int rowType = rs.getInt("ROW_TYPE");
			// A detail row becomes two printed lines: codes on the upper line, and counterparties
			// plus amounts on the lower line.
			if (rowType == 0) {
				// A fresh list for each row holds just this row's pair.
				List<LedgerSheetDetail> details = new ArrayList<>();
				// 上段・下段の関係の1セットをリストにセット
				details.add(getDetailUpper(rs));
				// The pair is passed as one list, so both lines go through the same add call
				// together.
				details.add(getDetailLower(rs));
				// ページに収まらない場合は改ページして追加
				book.addDetailsWhenNoSpaceThenNewPage(details);
			} else {
				// Sum rows are mapped by getSum(), which picks their kind from ROW_TYPE.
				EvaluationDetail sumRow = getSum(rs);
				// Sum rows take the single-line add rather than the pair add used for details.
				book.addDetail(sumRow);
			}

			// HeaderOutputFlg制御用項目を保持
			itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
			// The trackers update after every row, sum rows included. After a type 3 row they hold
			// its empty codes.
			subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));
			// Uses the same null normalisation as the comparison above, so a NULL breakdown code
			// matches the next NULL.
			detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));
		}
		// If the work table was empty, the book carries only the condition and the row limit.
		return book;
	}

	/**
	 * EvaluationHeaderに値を設定
	 * @param rs
	 * @return EvaluationHeader
	 * @throws Exception
	 */
	protected EvaluationHeader getHeader(ResultSet rs) throws Exception {
		// Copies only the account, sub-account and breakdown codes and names. Master names that do
		// not join come through as null.
		EvaluationHeader header = new EvaluationHeader();
		header.setItemCode(rs.getString("KMK_CODE"));
		header.setItemName(rs.getString("KMK_NAME"));
		header.setSubItemCode(rs.getString("HKM_CODE"));
		header.setSubItemName(rs.getString("HKM_NAME"));
		header.setDetailItemCode(rs.getString("UKM_CODE"));
		header.setDetailItemName(rs.getString("UKM_NAME"));
		return header;
	}

	/**
	 * EvaluationDetailの上段に値を設定
	 * @param rs
	 * @return EvaluationDetail
	 * @throws Exception
	 */
	protected EvaluationDetail getDetailUpper(ResultSet rs) throws Exception {
		// The upper line carries the department, management codes 1, 3 and 5, and the currency. It
		// has no amounts.
		EvaluationDetail detail = new EvaluationDetail();
		detail.setRowType(EvaluationDetail.RowType.DetailUpper);
		detail.setDepartmentCode(rs.getString("DEP_CODE"));
		detail.setDepartmentName(rs.getString("DEP_NAME"));
		detail.setManagement1Code(rs.getString("KNR_CODE_1"));
		detail.setManagement1Name(rs.getString("KNR_NAME_1"));
		detail.setManagement3Code(rs.getString("KNR_CODE_3"));
		detail.setManagement3Name(rs.getString("KNR_NAME_3"));
		detail.setManagement5Code(rs.getString("KNR_CODE_5"));
		detail.setManagement5Name(rs.getString("KNR_NAME_5"));
		// The currency code appears only on the upper line. The lower line carries its decimal
		// places instead.
		detail.setCurrencyCode(rs.getString("CUR_CODE"));

		return detail;
	}

	/**
	 * EvaluationDetailの下段に値を設定
	 * @param rs
	 * @return EvaluationDetail
	 * @throws Exception
	 */
	protected EvaluationDetail getDetailLower(ResultSet rs) throws Exception {
		// The lower line carries the customer, employee, management codes 2, 4 and 6, and every
		// amount, including the rate.
		EvaluationDetail detail = new EvaluationDetail();
		detail.setRowType(EvaluationDetail.RowType.DetailLower);
		detail.setCustomerCode(rs.getString("TRI_CODE"));
		detail.setCustomerName(rs.getString("TRI_NAME"));
		detail.setEmployeeCode(rs.getString("EMP_CODE"));
		detail.setEmployeeName(rs.getString("EMP_NAME"));
		detail.setManagement2Code(rs.getString("KNR_CODE_2"));
		detail.setManagement2Name(rs.getString("KNR_NAME_2"));
		detail.setManagement4Code(rs.getString("KNR_CODE_4"));
		detail.setManagement4Name(rs.getString("KNR_NAME_4"));
		detail.setManagement6Code(rs.getString("KNR_CODE_6"));
		detail.setManagement6Name(rs.getString("KNR_NAME_6"));
		// On detail rows RATE comes straight from the work table. It is the rate returned by the
		// rate function for that currency and date.
		detail.setRate(rs.getBigDecimal("RATE"));
		detail.setForeignBalance(rs.getBigDecimal("FOREIGN_BALANCE"));
		detail.setBeforeKeyBalance(rs.getBigDecimal("BEFORE_KEY_BALANCE"));
		detail.setAfterKeyBalance(rs.getBigDecimal("AFTER_KEY_BALANCE"));
		detail.setExchangeLoss(rs.getBigDecimal("EXCHANGE_LOSS"));
		detail.setExchangeGain(rs.getBigDecimal("EXCHANGE_GAIN"));
		// DEC_KETA comes from CUR_MST joined on this row's currency. If no master row matches,
		// JDBC getInt returns 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}

	/**
	 * EvaluationDetailの合計に値を設定
	 * @param rs
	 * @return EvaluationDetail
	 * @throws Exception
	 */
	protected EvaluationDetail getSum(ResultSet rs) throws Exception {
		// Maps a type 1, 2 or 3 row into one line. The rate is left unset because the query makes
		// it NULL for every sum row.
		EvaluationDetail detail = new EvaluationDetail();

		// Read again here because mapping() passes only the result set.
		int rowType = rs.getInt("ROW_TYPE");

		// A type 1 row is the per-currency sum within one account triple.
		if (1 == rowType) {
			detail.setRowType(EvaluationDetail.RowType.CurSum);
		} else if (2 == rowType) {
			// A type 2 row is the account triple total across currencies.
			detail.setRowType(EvaluationDetail.RowType.ItemSum);
		} else if (3 == rowType) {
			// A type 3 row is the company total. It is sorted last by the query.
			detail.setRowType(EvaluationDetail.RowType.Sum);
		}

		// CUR_CODE is NULL for types 2 and 3, so avoidNull is applied before the value is stored.
		detail.setCurrencyCode(Util.avoidNull(rs.getString("CUR_CODE")));
		// For types 2 and 3 the CUR_MST join finds nothing, so getInt gives 0 decimal places.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		// NULL for types 2 and 3, where getBigDecimal returns null. Only type 1 sums carry a
		// foreign balance.
		detail.setForeignBalance(rs.getBigDecimal("FOREIGN_BALANCE"));
		detail.setBeforeKeyBalance(rs.getBigDecimal("BEFORE_KEY_BALANCE"));
		detail.setAfterKeyBalance(rs.getBigDecimal("AFTER_KEY_BALANCE"));
		detail.setExchangeLoss(rs.getBigDecimal("EXCHANGE_LOSS"));
		detail.setExchangeGain(rs.getBigDecimal("EXCHANGE_GAIN"));

		return detail;
	}

	/**
	 * レートマスタ用日付取得(月末日or月末の翌日)
	 * @param company 会社
	 * @param date 伝票日付
	 * @return 日付
	 */
	protected Date getRateDate(Company company, Date date) {
		// 為替評価レート日付区分
		if (EvaluationRateDate.LAST_DATE == company.getAccountConfig().getEvaluationRateDate()) {

			// 月末を取得
			return DateUtil.getLastDate(date);
		}

		// 月末の翌日を取得
		return DateUtil.addDay(DateUtil.getLastDate(date), 1);
	}

	/**
	 * GL_SWK_HDRから伝票データ取得
	 * @param company 会社
	 * @param book 帳簿区分
	 * @param date 伝票日付
	 * @param slipTypeCode 伝票種別
	 * @return 伝票データリスト
	 * @throws TException
	 */
	@Override
	public List<EvaluationSlipData> getSlip(Company company, AccountBook book, Date date, String slipTypeCode)
		throws TException {

		// DBコネクションの取得
		Connection conn = DBUtil.getConnection();
		// Returns header data for slips on exactly one date, of one slip type and one adjustment
		// value. book must be non-null because its value is bound below. Values are bound through
		// ? placeholders rather than pasted into the SQL.
		List<EvaluationSlipData> list = null;

		try {

			// 伝票情報の取得
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT hdr.KAI_CODE ");
			sql.add("       ,hdr.SWK_DEN_NO ");
			sql.add("       ,hdr.SWK_UPD_KBN ");
			sql.add("       ,hdr.SWK_DEN_SYU ");
			sql.add("       ,hdr.SWK_BEFORE_DEN_NO ");
			sql.add("       ,hdr.SWK_DEN_DATE ");
			sql.add(" FROM   GL_SWK_HDR hdr ");

			// The constant condition lets each later filter begin with AND, whether or not the
			// company filter is added.
			sql.add(" WHERE  1= 1 ");
			// A null company drops the company filter, so slips from every company that match the
			// other filters are returned.
			if (company != null) {
				sql.add(" AND    hdr.KAI_CODE = ? ", company.getCode());
			}
			sql.add(" AND    hdr.SWK_DEN_DATE = ? ", date);
			sql.add(" AND    hdr.SWK_DEN_SYU = ? ", slipTypeCode);
			// Matches SWK_ADJ_KBN exactly to book.value, unlike the IN lists that set() uses for
			// adjustment values.
			sql.add(" AND    hdr.SWK_ADJ_KBN = ? ", book.value);
			// The sort is by company, then date, then slip number. This order is kept in the
			// returned list.
			sql.add(" ORDER BY ");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,hdr.SWK_DEN_DATE ");
			sql.add(" ,hdr.SWK_DEN_NO ");

			Statement statement = DBUtil.getStatement(conn);
			// The SQLCreator is passed whole, so its bound values travel with the SQL text.
			ResultSet rs = DBUtil.select(statement, sql);

			// resultSetをmapping
			list = mappingSlipData(rs);

			// リソースクローズ
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// On success this is an empty list, not null, when no slip matches.
		return list;
	}

	/**
	 * Builds one bean per row in query order. SWK_UPD_KBN reads as 0 when NULL, following JDBC
	 * getInt.
	 */
	protected List<EvaluationSlipData> mappingSlipData(ResultSet rs) throws Exception {

		// A new list on every call, so callers never share state through it.
		List<EvaluationSlipData> list = new ArrayList<EvaluationSlipData>();

		while (rs.next()) {
			EvaluationSlipData bean = new EvaluationSlipData();

			// 取得
			bean.setKAI_CODE(rs.getString("KAI_CODE"));
			// SWK_DEN_NO is read as a string, as are the slip type and previous slip number.
			bean.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
			bean.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
			bean.setSWK_BEFORE_DEN_NO(rs.getString("SWK_BEFORE_DEN_NO"));
			bean.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
			// The date is read as a timestamp, so any time part stored in the column is kept.
			bean.setSWK_DEN_DATE(rs.getTimestamp("SWK_DEN_DATE"));

			list.add(bean);
		}
		return list;
	}
}
