/*
 * Builds journal-style balance rows for one month in a temporary work table and returns them as
 * BalanceData beans. get first empties the table and inserts one row per non-zero grouped balance
 * from KRZ_ZAN, grouped by whichever dimensions the condition selects. It then adds balancing rows
 * that offset those balances against accounts taken from SWK_KMK_MST, and finally reads the table
 * back with codes turned into labels and with currency decimal digits; mapping turns each result
 * row into a bean. With a detail count, the balances are cut into numbered slips by repeating an
 * insert and two updates per page; without one, everything lands in a single slip. All statements
 * share one connection, and the work table carries the state between them, so the steps must run
 * in the order written.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.ForeignAmount;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Balance data export DAO. Builds the temporary balance work table for an export, fills it
 * with the summed ledger rows, and reads the result back as a list of balance data.
 */
public class BalanceDataExportDaoImpl extends TModel implements BalanceDataExportDao {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.balance.BalanceDataExportDao#get(jp.co.zaltefen.trans2.gl.model.balance.BalanceDataGetterCondition)
	 */
	@Override
	public List<BalanceData> get(BalanceDataGetterCondition condition) throws TException {

		// Every statement below runs on this one connection, one after another. The finally block
		// at the end closes it whether the method returns normally or throws.
		Connection conn = DBUtil.getConnection();

		// 検索結果
		List<BalanceData> list = new ArrayList<BalanceData>();

		// The setting object comes from the inherited get(Class) lookup and names the work table
		// for this condition, starting from the base name T_GL0000. Every later statement reads or
		// writes that table, so they must all use the name fetched here.
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);

		// 一時ワークテーブル名
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0000");

		// Any exception raised inside, whether an SQL error or the arithmetic error from the page
		// count, is rethrown as a TException by the catch at the end.
		try {
			SQLCreator sql;

			// 作業テーブルTRUNCATE
			sql = new SQLCreator();
			// The work table must start empty. The page loop and the final read select rows only
			// by slip-number suffix and line number, not by run, so rows left over from an earlier
			// export would be summed into balancing rows and returned again.
			sql.add(" TRUNCATE TABLE " + tempTableName);
			// The table name was concatenated into the text because a table name cannot be bound
			// as a parameter.
			DBUtil.execute(conn, sql);

			// When DBUtil reports MySQL, a row-level DELETE runs after the TRUNCATE on the same
			// table.
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// ----------------------------
			// 検索条件
			// ----------------------------
			int hkmflg = condition.isSubItem() ? 1 : 0;
			// Each Boolean choice becomes 0 or 1 and is bound into a CASE WHEN ? = 1 test, so one
			// SQL text serves every combination. A 0 turns that code into NULL in both the select
			// list and the GROUP BY, which folds all its values into one group. For example, with
			// sub-item off, two sub-item balances of the same account are summed into one row.
			int ukmflg = condition.isDetailItem() ? 1 : 0;
			// The department flag differs from the others. When it is 0, rows take the department
			// from the joined SWK_KMK_MST row instead of NULL, so every grouped row still carries
			// a department code.
			int depflg = condition.isDepartment() ? 1 : 0;
			int triflg = condition.isCustomer() ? 1 : 0;
			int empflg = condition.isEmployee() ? 1 : 0;
			int knr1flg = condition.isManagement1() ? 1 : 0;
			int knr2flg = condition.isManagement2() ? 1 : 0;
			int knr3flg = condition.isManagement3() ? 1 : 0;
			int knr4flg = condition.isManagement4() ? 1 : 0;
			int knr5flg = condition.isManagement5() ? 1 : 0;
			int knr6flg = condition.isManagement6() ? 1 : 0;
			// With foreign amounts on, the input-amount columns come from the KRZ_ZAN_G_ month
			// column and the currency is the balance row's own KRZ_CUR_CODE. With it off, the
			// input amounts use the same KRZ_ZAN_ column as the home amounts, and the currency
			// comes from the company master.
			int curflg = ForeignAmount.YES == condition.getForeignAmount() ? 1 : 0;
			// The book number is bound in two roles. It is the KRZ_BOOK_NO filter, and it is also
			// the value tested by CASE WHEN ? = 1, where book 1 picks cmp.CUR_CODE and any other
			// book picks cmp.FNC_CUR_CODE.
			int bookno = condition.getBookNo().value;
			// kmkcnt and kmkflg are always opposite. kmkflg is the upper bound in kmk.KMK_SHU <=
			// ?, so BS-only keeps accounts with KMK_SHU of 0 or less, and otherwise of 1 or less.
			// kmkcnt selects which labelled set of SWK_KMK_MST rows receives the balancing
			// amounts.
			int kmkcnt = condition.isBSOnly() ? 1 : 0;
			int kmkflg = condition.isBSOnly() ? 0 : 1;
			// Year and month come from the company's fiscal period for the requested month. The
			// month number counts within that fiscal year, and it picks which monthly balance
			// column is summed.
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(condition.getYm());
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(condition.getYm());

			// The balance columns are chosen by fiscal month and concatenated into the SQL,
			// because a column name cannot be a bound parameter. For fiscal month 3 they are
			// krz.KRZ_ZAN_G_3 and krz.KRZ_ZAN_3. The month is an int, so only digits reach the SQL
			// text.
			String zanG = "krz.KRZ_ZAN_G_" + tukido;
			String zan = "krz.KRZ_ZAN_" + tukido;

			// The year-month text, with any slashes removed, forms the middle of every generated
			// slip number. It sits between 'ZZ' plus the company code and the five-digit page
			// suffix.
			String y2m = DateUtil.toY2MString(condition.getYm()).replaceAll("/", "");
			// The last day of the requested month is bound as the slip date, occurrence date,
			// approval date and request date of every generated row.
			Date lastDate = DateUtil.getLastDate(condition.getYm());
			// The looked-up word is bound as both the line remark and the slip remark of every
			// generated row, balance lines and balancing lines alike.
			String remark = getWord("C11713");

			// ----------------------------
			// INSERT文
			// ----------------------------
			SQLCreator insert = new SQLCreator();
			// This column list is shared by every INSERT ... SELECT below. The database matches
			// columns by position, not by name, so each SELECT must list exactly as many
			// expressions, in this order. Aliases such as SWK_INP_DATE for INP_DATE, or
			// HDR_TJK_CODE for SWK_TJK_CODE, have no effect on where a value lands.
			insert.add("");
			insert.add(" INSERT INTO " + tempTableName);
			insert.add("   (KAI_CODE ");
			insert.add("   ,SWK_DEN_DATE ");
			insert.add("   ,SWK_DEN_NO ");
			insert.add("   ,SWK_GYO_NO ");
			insert.add("   ,SWK_NENDO ");
			insert.add("   ,SWK_TUKIDO ");
			insert.add("   ,SWK_DC_KBN ");
			insert.add("   ,SWK_KMK_CODE ");
			insert.add("   ,SWK_KMK_NAME ");
			insert.add("   ,SWK_HKM_CODE ");
			insert.add("   ,SWK_HKM_NAME ");
			insert.add("   ,SWK_UKM_CODE ");
			insert.add("   ,SWK_UKM_NAME ");
			insert.add("   ,SWK_DEP_CODE ");
			insert.add("   ,SWK_DEP_NAME ");
			insert.add("   ,SWK_ZEI_KBN ");
			insert.add("   ,SWK_CUR_CODE ");
			insert.add("   ,SWK_CUR_RATE ");
			insert.add("   ,SWK_DR_IN_KIN ");
			insert.add("   ,SWK_CR_IN_KIN ");
			insert.add("   ,SWK_IN_KIN ");
			insert.add("   ,SWK_DR_IN_TAX ");
			insert.add("   ,SWK_CR_IN_TAX ");
			insert.add("   ,SWK_IN_TAX ");
			insert.add("   ,SWK_DR_KIN ");
			insert.add("   ,SWK_CR_KIN ");
			insert.add("   ,SWK_KIN ");
			insert.add("   ,SWK_ZEI_CODE ");
			insert.add("   ,SWK_ZEI_NAME ");
			insert.add("   ,SWK_ZEI_RATE ");
			insert.add("   ,SWK_GYO_TEK_CODE ");
			insert.add("   ,SWK_GYO_TEK ");
			insert.add("   ,SWK_TRI_CODE ");
			insert.add("   ,SWK_TRI_NAME ");
			insert.add("   ,SWK_EMP_CODE ");
			insert.add("   ,SWK_EMP_NAME ");
			insert.add("   ,SWK_KNR_CODE_1 ");
			insert.add("   ,SWK_KNR_NAME_1 ");
			insert.add("   ,SWK_KNR_CODE_2 ");
			insert.add("   ,SWK_KNR_NAME_2 ");
			insert.add("   ,SWK_KNR_CODE_3 ");
			insert.add("   ,SWK_KNR_NAME_3 ");
			insert.add("   ,SWK_KNR_CODE_4 ");
			insert.add("   ,SWK_KNR_NAME_4 ");
			insert.add("   ,SWK_KNR_CODE_5 ");
			insert.add("   ,SWK_KNR_NAME_5 ");
			insert.add("   ,SWK_KNR_CODE_6 ");
			insert.add("   ,SWK_KNR_NAME_6 ");
			insert.add("   ,HAS_DATE ");
			insert.add("   ,SWK_HM_1 ");
			insert.add("   ,SWK_HM_2 ");
			insert.add("   ,SWK_HM_3 ");
			insert.add("   ,SWK_AUTO_KBN ");
			insert.add("   ,SWK_DATA_KBN ");
			insert.add("   ,SWK_UPD_KBN ");
			insert.add("   ,SWK_KSN_KBN ");
			insert.add("   ,SWK_AT_KMK_CODE ");
			insert.add("   ,SWK_AT_HKM_CODE ");
			insert.add("   ,SWK_AT_UKM_CODE ");
			insert.add("   ,SWK_AT_DEP_CODE ");
			insert.add("   ,SWK_KESI_KBN ");
			insert.add("   ,INP_DATE ");
			insert.add("   ,UPD_DATE ");
			insert.add("   ,PRG_ID ");
			insert.add("   ,USR_ID ");
			insert.add("   ,SWK_SEI_NO ");
			insert.add("   ,SWK_DR_TAX ");
			insert.add("   ,SWK_CR_TAX ");
			insert.add("   ,SWK_TAX ");
			insert.add("   ,HDR_KMK_CODE ");
			insert.add("   ,HDR_KMK_NAME ");
			insert.add("   ,HDR_HKM_CODE ");
			insert.add("   ,HDR_HKM_NAME ");
			insert.add("   ,HDR_UKM_CODE ");
			insert.add("   ,HDR_UKM_NAME ");
			insert.add("   ,HDR_DEP_CODE ");
			insert.add("   ,HDR_DEP_NAME ");
			insert.add("   ,HDR_TRI_CODE ");
			insert.add("   ,HDR_TRI_NAME ");
			insert.add("   ,SWK_TJK_CODE ");
			insert.add("   ,HDR_EMP_CODE ");
			insert.add("   ,HDR_EMP_NAME ");
			insert.add("   ,HDR_CUR_CODE ");
			insert.add("   ,HDR_CUR_RATE ");
			insert.add("   ,HDR_IN_KIN ");
			insert.add("   ,HDR_KIN ");
			insert.add("   ,SWK_TEK_CODE ");
			insert.add("   ,SWK_TEK ");
			insert.add("   ,SWK_BEFORE_DEN_NO ");
			insert.add("   ,SWK_SYO_EMP_CODE ");
			insert.add("   ,SWK_SYO_DATE ");
			insert.add("   ,SWK_IRAI_EMP_CODE ");
			insert.add("   ,SWK_IRAI_DEP_CODE ");
			insert.add("   ,SWK_IRAI_DATE ");
			insert.add("   ,SWK_SHR_KBN ");
			insert.add("   ,SWK_SYS_KBN ");
			insert.add("   ,SWK_DEN_SYU ");
			insert.add("   ,SWK_UPD_CNT ");
			insert.add("   ,SWK_SIHA_KBN ");
			insert.add("   ,SWK_SIHA_DATE ");
			insert.add("   ,SWK_HOH_CODE ");
			insert.add("   ,SWK_HOH_NAME ");
			insert.add("   ,SWK_HORYU_KBN ");
			insert.add("   ,SWK_KARI_DEP_CODE ");
			insert.add("   ,SWK_KARI_CUR_CODE ");
			insert.add("   ,SWK_KARI_CUR_RATE ");
			insert.add("   ,SWK_IN_KARI_KIN ");
			insert.add("   ,SWK_KARI_KIN ");
			insert.add("   ,SWK_IN_KEIHI_KIN ");
			insert.add("   ,SWK_KEIHI_KIN ");
			insert.add("   ,SWK_KARI_DR_DEN_NO ");
			insert.add("   ,SWK_KARI_CR_DEN_NO ");
			insert.add("   ,SWK_KESAI_KBN ");
			insert.add("   ,SWK_SSY_DATE ");
			insert.add("   ,SWK_UTK_NO ");
			insert.add("   ,SWK_CBK_CODE ");
			insert.add("   ,SWK_SEI_KBN ");
			insert.add("   ,SWK_AR_DATE) ");

			// A non-zero detail count splits the balance lines into pages of detail count minus
			// one lines, each page getting its own slip number and balancing lines. Zero puts all
			// balance and balancing lines into one slip, built by a single insert.
			if (condition.getDetailCount() != 0) {
				// 明細行数が指定されている場合

				// 作業SQL
				sql = new SQLCreator();
				// Step one of the paged path inserts every non-zero grouped balance under the slip
				// suffix 00000. That suffix marks a line as not yet assigned to a page.
				sql.add(insert.toSQL());
				sql.add(" SELECT ");
				// The quoted aliases only label the result columns; the INSERT column list above
				// decides where each value is stored.
				sql.add("     swk.KAI_CODE \"会社コード\", ");
				sql.add("     swk.SWK_DEN_DATE \"伝票日付\", ");
				sql.add("     swk.SWK_DEN_NO \"伝票番号\", ");
				// ROWNUM gives each inserted row its own sequential line number, starting at 1
				// across this whole insert. The page loop later cuts pages on these numbers, so
				// they must be distinct.
				sql.add("     ROWNUM \"行番号\", ");
				sql.add("     swk.SWK_NENDO \"年度\", ");
				sql.add("     swk.SWK_TUKIDO \"月度\", ");
				sql.add("     swk.SWK_DC_KBN \"貸借区分\", ");
				sql.add("     swk.SWK_KMK_CODE \"科目コード\", ");
				// Names come from outer joins after the grouped subquery. A code with no master
				// row gets a NULL name instead of losing the row.
				sql.add("     kmk.KMK_NAME_S \"科目名称\", ");
				sql.add("     swk.SWK_HKM_CODE \"補助科目コード\", ");
				sql.add("     hkm.HKM_NAME_S \"補助科目名称\", ");
				sql.add("     swk.SWK_UKM_CODE \"内訳科目コード\", ");
				sql.add("     ukm.UKM_NAME_S \"内訳科目名称\", ");
				sql.add("     swk.SWK_DEP_CODE \"計上部門コード\", ");
				sql.add("     bmn.DEP_NAME_S \"計上部門名称\", ");
				sql.add("     swk.SWK_ZEI_KBN \"税区分\", ");
				sql.add("     swk.SWK_CUR_CODE \"通貨コード\", ");
				sql.add("     swk.SWK_CUR_RATE \"レート\", ");
				sql.add("     swk.SWK_DR_IN_KIN \"借方入力金額\", ");
				sql.add("     swk.SWK_CR_IN_KIN \"貸方入力金額\", ");
				sql.add("     swk.SWK_IN_KIN \"発生入力金額\", ");
				sql.add("     swk.SWK_DR_IN_TAX \"借方入力消費税額\", ");
				sql.add("     swk.SWK_CR_IN_TAX \"貸方入力消費税額\", ");
				sql.add("     swk.SWK_IN_TAX \"発生入力消費税額\", ");
				sql.add("     swk.SWK_DR_KIN \"借方邦貨金額\", ");
				sql.add("     swk.SWK_CR_KIN \"貸方邦貨金額\", ");
				sql.add("     swk.SWK_KIN \"発生邦貨金額\", ");
				sql.add("     swk.SWK_ZEI_CODE \"消費税コード\", ");
				sql.add("     swk.SWK_ZEI_NAME \"消費税名称\", ");
				sql.add("     swk.SWK_ZEI_RATE \"税率\", ");
				sql.add("     swk.SWK_GYO_TEK_CODE \"行摘要コード\", ");
				sql.add("     swk.SWK_GYO_TEK \"行摘要\", ");
				sql.add("     swk.SWK_TRI_CODE \"取引先コード\", ");
				sql.add("     tri.TRI_NAME_S \"取引先名称\", ");
				sql.add("     swk.SWK_EMP_CODE \"社員コード\", ");
				sql.add("     emp.EMP_NAME_S \"社員名称\", ");
				sql.add("     swk.SWK_KNR_CODE_1 \"管理1コード\", ");
				sql.add("     kr1.KNR_NAME_S_1 \"管理1名称\", ");
				sql.add("     swk.SWK_KNR_CODE_2 \"管理2コード\", ");
				sql.add("     kr2.KNR_NAME_S_2 \"管理2名称\", ");
				sql.add("     swk.SWK_KNR_CODE_3 \"管理3コード\", ");
				sql.add("     kr3.KNR_NAME_S_3 \"管理3名称\", ");
				sql.add("     swk.SWK_KNR_CODE_4 \"管理4コード\", ");
				sql.add("     kr4.KNR_NAME_S_4 \"管理4名称\", ");
				sql.add("     swk.SWK_KNR_CODE_5 \"管理5コード\", ");
				sql.add("     kr5.KNR_NAME_S_5 \"管理5名称\", ");
				sql.add("     swk.SWK_KNR_CODE_6 \"管理6コード\", ");
				sql.add("     kr6.KNR_NAME_S_6 \"管理6名称\", ");
				sql.add("     swk.HAS_DATE \"発生日\", ");
				sql.add("     swk.SWK_HM_1 \"非会計明細1\", ");
				sql.add("     swk.SWK_HM_2 \"非会計明細2\", ");
				sql.add("     swk.SWK_HM_3 \"非会計明細3\", ");
				sql.add("     swk.SWK_AUTO_KBN  \"自動仕訳区分\", ");
				sql.add("     swk.SWK_DATA_KBN \"データ区分\", ");
				sql.add("     swk.SWK_UPD_KBN \"更新区分\", ");
				sql.add("     swk.SWK_KSN_KBN \"決算区分\", ");
				sql.add("     swk.SWK_AT_KMK_CODE \"相手科目コード\", ");
				sql.add("     swk.SWK_AT_HKM_CODE \"相手補助科目コード\", ");
				sql.add("     swk.SWK_AT_UKM_CODE \"相手内訳科目コード\", ");
				sql.add("     swk.SWK_AT_DEP_CODE \"相手部門コード\", ");
				sql.add("     swk.SWK_KESI_KBN \"消込区分\", ");
				sql.add("     swk.SWK_INP_DATE \"登録日付\", ");
				sql.add("     swk.SWK_UPD_DATE \"更新日付\", ");
				sql.add("     swk.PRG_ID \"プログラムID\", ");
				sql.add("     swk.USR_ID \"ユーザーID\", ");
				sql.add("     swk.SWK_SEI_NO \"証憑番号/請求書番号\", ");
				sql.add("     swk.SWK_DR_TAX \"借方消費税額\", ");
				sql.add("     swk.SWK_CR_TAX \"貸方消費税額\", ");
				sql.add("     swk.SWK_TAX \"発生消費税額\", ");
				sql.add("     swk.HDR_KMK_CODE \"ヘッダー科目コード\", ");
				sql.add("     swk.HDR_KMK_NAME \"ヘッダー科目名称\", ");
				sql.add("     swk.HDR_HKM_CODE \"ヘッダー補助科目コード\", ");
				sql.add("     swk.HDR_HKM_NAME \"ヘッダー補助科目名称\", ");
				sql.add("     swk.HDR_UKM_CODE \"ヘッダー内訳科目コード\", ");
				sql.add("     swk.HDR_UKM_NAME \"ヘッダー内訳科目名称\", ");
				sql.add("     swk.HDR_DEP_CODE \"ヘッダー計上部門コード\", ");
				sql.add("     swk.HDR_DEP_NAME \"ヘッダー計上部門名称\", ");
				sql.add("     swk.HDR_TRI_CODE \"ヘッダー取引先コード\", ");
				sql.add("     swk.HDR_TRI_NAME \"ヘッダー取引先名称\", ");
				sql.add("     swk.HDR_TJK_CODE \"取引先支払条件コード\", ");
				sql.add("     swk.HDR_EMP_CODE \"ヘッダー社員コード\", ");
				sql.add("     swk.HDR_EMP_NAME \"ヘッダー社員名称\", ");
				sql.add("     swk.HDR_CUR_CODE \"ヘッダー通貨コード\", ");
				sql.add("     swk.HDR_CUR_RATE \"ヘッダーレート\", ");
				sql.add("     swk.HDR_IN_KIN \"ヘッダー入力金額\", ");
				sql.add("     swk.HDR_KIN \"ヘッダー邦貨金額\", ");
				sql.add("     swk.SWK_TEK_CODE \"伝票摘要コード\", ");
				sql.add("     swk.SWK_TEK \"伝票摘要\", ");
				sql.add("     swk.SWK_BEFORE_DEN_NO \"訂正前伝票番号\", ");
				sql.add("     swk.SWK_SYO_EMP_CODE \"承認者\", ");
				sql.add("     swk.SWK_SYO_DATE \"承認日\", ");
				sql.add("     swk.SWK_IRAI_EMP_CODE \"依頼者\", ");
				sql.add("     swk.SWK_IRAI_DEP_CODE \"依頼部門コード\", ");
				sql.add("     swk.SWK_IRAI_DATE \"依頼日\", ");
				sql.add("     swk.SWK_SHR_KBN \"排他フラグ\", ");
				sql.add("     swk.SWK_SYS_KBN \"システム区分\", ");
				sql.add("     swk.SWK_DEN_SYU \"伝票種別\", ");
				sql.add("     swk.SWK_UPD_CNT \"伝票修正回数\", ");
				sql.add("     swk.SWK_SIHA_KBN \"支払区分\", ");
				sql.add("     swk.SWK_SIHA_DATE \"支払日\", ");
				sql.add("     swk.SWK_HOH_CODE \"支払方法コード\", ");
				sql.add("     swk.SWK_HOH_NAME \"支払方法名称\", ");
				sql.add("     swk.SWK_HORYU_KBN \"保留区分\", ");
				sql.add("     swk.SWK_KARI_DEP_CODE \"仮払計上部門コード\", ");
				sql.add("     swk.SWK_KARI_CUR_CODE \"仮払通貨コード\", ");
				sql.add("     swk.SWK_KARI_CUR_RATE \"仮払通貨レート\", ");
				sql.add("     swk.SWK_IN_KARI_KIN \"入力仮払金額\", ");
				sql.add("     swk.SWK_KARI_KIN \"仮払邦貨額\", ");
				sql.add("     swk.SWK_IN_KEIHI_KIN \"入力経費金額\", ");
				sql.add("     swk.SWK_KEIHI_KIN \"経費邦貨金額\", ");
				sql.add("     swk.SWK_KARI_DR_DEN_NO \"仮払申請伝票番号\", ");
				sql.add("     swk.SWK_KARI_CR_DEN_NO \"仮払精算伝票番号\", ");
				sql.add("     swk.SWK_KESAI_KBN \"決済区分\", ");
				sql.add("     swk.SWK_SSY_DATE \"精算予定日\", ");
				sql.add("     swk.SWK_UTK_NO \"受付No\", ");
				sql.add("     swk.SWK_CBK_CODE \"銀行口座コード\", ");
				sql.add("     swk.SWK_SEI_KBN \"請求区分\", ");
				sql.add("     swk.SWK_AR_DATE \"入金予定日\" ");
				sql.add(" FROM ");
				// The inner query does the grouping and summing, and the outer query only attaches
				// master names. This keeps the names out of the GROUP BY.
				sql.add(" ( ");
				sql.add(" SELECT ");
				sql.add("     krz.KAI_CODE, ");
				sql.add("     ? SWK_DEN_DATE, ", lastDate);
				// The slip number is 'ZZ', the company code, the year-month text and '00000'. The
				// page loop finds unpaged lines by checking that the last five characters read as
				// 0.
				sql.add("     CONCAT(CONCAT('ZZ',krz.KAI_CODE),CONCAT(?,'00000')) SWK_DEN_NO, ", y2m);
				sql.add("     0 SWK_GYO_NO, ");
				sql.add("     ? SWK_NENDO, ", nendo);
				sql.add("     ? SWK_TUKIDO, ", tukido);
				// The side is the account's DC_KBN, flipped when the summed balance is negative.
				// For DC_KBN 0 and a sum of -500, the CASE gives 0-1 = -1 and ABS turns it into 1.
				// For DC_KBN 1 and -500 it gives 0. The same expression is repeated inside the
				// amount columns, so the side and the amounts agree.
				sql.add("     ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) SWK_DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE SWK_KMK_CODE, ");
				// The sub-item code is kept only when its flag is 1. The identical CASE, with its
				// own bound value, must be repeated in the GROUP BY.
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END SWK_HKM_CODE, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END SWK_UKM_CODE, ", ukmflg);
				// With the department flag off, the code comes from the joined SWK_KMK_MST row
				// rather than from the balance.
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_DEP_CODE ELSE swk.DEP_CODE END SWK_DEP_CODE, ", depflg);
				// The tax class is fixed at 2 on generated rows; the final read turns 2 into its
				// label.
				sql.add("     2 SWK_ZEI_KBN, ");
				// The currency is the balance's own code when foreign amounts are chosen, and
				// otherwise the company currency picked by book number. The same nested CASE is
				// repeated in the GROUP BY.
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_CUR_CODE ", curflg);
				sql.add("          ELSE CASE WHEN ? = 1 THEN cmp.CUR_CODE ELSE cmp.FNC_CUR_CODE END ", bookno);
				sql.add("     END SWK_CUR_CODE, ");
				sql.add("     NULL SWK_CUR_RATE, ");
				// Debit input amount is the absolute summed balance when the computed side is 0,
				// and 0 otherwise, using the KRZ_ZAN_G_ column for foreign amounts. Example: side
				// 0 with a sum of 1,200 gives 1,200 here and 0 in the credit column.
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zanG
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zanG + ")) ELSE 0 END ");
				sql.add("         ELSE CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END  ");
				sql.add("     END SWK_DR_IN_KIN, ");
				// Credit input amount mirrors the debit rule: the absolute sum when the computed
				// side is 1, else 0. Example: DC_KBN 0 with a sum of -500 gives side 1, so 500
				// lands here.
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zanG
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zanG + ")) ELSE 0 END ");
				sql.add("         ELSE CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END ");
				sql.add("     END SWK_CR_IN_KIN, ");
				// The input amount keeps the signed sum, so a negative balance stays negative here
				// while the debit and credit columns hold its absolute value.
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN SUM(" + zanG + ") ");
				sql.add("         ELSE SUM(" + zan + ")  ");
				sql.add("     END SWK_IN_KIN, ");
				// Tax amounts are zero on every generated row.
				sql.add("     0 SWK_DR_IN_TAX, ");
				sql.add("     0 SWK_CR_IN_TAX, ");
				sql.add("     0 SWK_IN_TAX, ");
				// Home-currency debit and credit always use the KRZ_ZAN_ column, whatever the
				// foreign-amount choice, with the same side logic as the input columns.
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_DR_KIN, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_CR_KIN, ");
				// The signed home-currency sum is what the final read tests against zero, together
				// with the input amount.
				sql.add("     SUM(" + zan + ") SWK_KIN, ");
				sql.add("     NULL SWK_ZEI_CODE, ");
				sql.add("     NULL SWK_ZEI_NAME, ");
				sql.add("     0 SWK_ZEI_RATE, ");
				sql.add("     NULL SWK_GYO_TEK_CODE, ");
				// The looked-up remark is bound as the line remark.
				sql.add("     ? SWK_GYO_TEK, ", remark);
				// The customer, employee and six management codes follow the same rule as
				// sub-item: they are kept only when their flag is 1, and are otherwise NULL so
				// they drop out of the grouping.
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END SWK_TRI_CODE, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END SWK_EMP_CODE, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END SWK_KNR_CODE_1, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END SWK_KNR_CODE_2, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END SWK_KNR_CODE_3, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END SWK_KNR_CODE_4, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END SWK_KNR_CODE_5, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END SWK_KNR_CODE_6, ", knr6flg);
				sql.add("     ? HAS_DATE, ", lastDate);
				sql.add("     NULL SWK_HM_1, ");
				sql.add("     NULL SWK_HM_2, ");
				sql.add("     NULL SWK_HM_3, ");
				// These are fixed codes for generated rows: 0 for auto, 13 for data, 4 for update
				// and 0 for settlement. The final read turns exactly these values into labels and
				// any other value into NULL.
				sql.add("     0 SWK_AUTO_KBN, ");
				sql.add("     13 SWK_DATA_KBN, ");
				sql.add("     4 SWK_UPD_KBN, ");
				sql.add("     0 SWK_KSN_KBN, ");
				sql.add("     NULL SWK_AT_KMK_CODE, ");
				sql.add("     NULL SWK_AT_HKM_CODE, ");
				sql.add("     NULL SWK_AT_UKM_CODE, ");
				sql.add("     NULL SWK_AT_DEP_CODE, ");
				sql.add("     0 SWK_KESI_KBN, ");
				// SYSDATE stamps the registration and update time with the database clock at
				// insert.
				sql.add("     SYSDATE SWK_INP_DATE, ");
				sql.add("     SYSDATE SWK_UPD_DATE, ");
				sql.add("     'system' PRG_ID, ");
				// The current user's code is bound as the user id, and the program id is the
				// literal 'system'.
				sql.add("     ? USR_ID, ", getUserCode());
				sql.add("     NULL SWK_SEI_NO, ");
				sql.add("     0 SWK_DR_TAX, ");
				sql.add("     0 SWK_CR_TAX, ");
				sql.add("     0 SWK_TAX, ");
				// Header fields are left NULL or zero, because a generated row has no slip header
				// of its own.
				sql.add("     NULL HDR_KMK_CODE, ");
				sql.add("     NULL HDR_KMK_NAME, ");
				sql.add("     NULL HDR_HKM_CODE, ");
				sql.add("     NULL HDR_HKM_NAME, ");
				sql.add("     NULL HDR_UKM_CODE, ");
				sql.add("     NULL HDR_UKM_NAME, ");
				sql.add("     NULL HDR_DEP_CODE, ");
				sql.add("     NULL HDR_DEP_NAME, ");
				sql.add("     NULL HDR_TRI_CODE, ");
				sql.add("     NULL HDR_TRI_NAME, ");
				sql.add("     NULL HDR_TJK_CODE, ");
				sql.add("     NULL HDR_EMP_CODE, ");
				sql.add("     NULL HDR_EMP_NAME, ");
				sql.add("     NULL HDR_CUR_CODE, ");
				sql.add("     0.0000 HDR_CUR_RATE, ");
				sql.add("     0 HDR_IN_KIN, ");
				sql.add("     0 HDR_KIN, ");
				sql.add("     NULL SWK_TEK_CODE, ");
				sql.add("     ? SWK_TEK, ", remark);
				sql.add("     NULL SWK_BEFORE_DEN_NO, ");
				// The current user's employee code serves as both approver and requester, and the
				// user's department is the requesting department.
				sql.add("     ? SWK_SYO_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_SYO_DATE, ", lastDate);
				sql.add("     ? SWK_IRAI_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_IRAI_DEP_CODE, ", getUser().getDepartment().getCode());
				sql.add("     ? SWK_IRAI_DATE, ", lastDate);
				sql.add("     0 SWK_SHR_KBN, ");
				// The system is 'GL' and the slip type is 'XX'. Of these two, the final read
				// labels only 'XX'.
				sql.add("     'GL' SWK_SYS_KBN, ");
				sql.add("     'XX' SWK_DEN_SYU, ");
				sql.add("     0 SWK_UPD_CNT, ");
				sql.add("     NULL SWK_SIHA_KBN, ");
				sql.add("     NULL SWK_SIHA_DATE, ");
				sql.add("     NULL SWK_HOH_CODE, ");
				sql.add("     NULL SWK_HOH_NAME, ");
				sql.add("     NULL SWK_HORYU_KBN, ");
				sql.add("     NULL SWK_KARI_DEP_CODE, ");
				sql.add("     NULL SWK_KARI_CUR_CODE, ");
				sql.add("     0.0000 SWK_KARI_CUR_RATE, ");
				sql.add("     0 SWK_IN_KARI_KIN, ");
				sql.add("     0 SWK_KARI_KIN, ");
				sql.add("     0 SWK_IN_KEIHI_KIN, ");
				sql.add("     0 SWK_KEIHI_KIN, ");
				sql.add("     NULL SWK_KARI_DR_DEN_NO, ");
				sql.add("     NULL SWK_KARI_CR_DEN_NO, ");
				sql.add("     NULL SWK_KESAI_KBN, ");
				sql.add("     NULL SWK_SSY_DATE, ");
				sql.add("     NULL SWK_UTK_NO, ");
				sql.add("     NULL SWK_CBK_CODE, ");
				sql.add("     NULL SWK_SEI_KBN, ");
				sql.add("     NULL SWK_AR_DATE  ");
				sql.add(" FROM ");
				// KRZ_ZAN supplies one balance row per code combination, with one column per
				// fiscal month.
				sql.add("     KRZ_ZAN krz ");
				// SWK_KMK_MST rows with KMK_CNT 1 are joined by company alone, so each balance row
				// is paired with each such row. Its DEP_CODE is the department used when the
				// department flag is off.
				sql.add("     INNER JOIN SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_CNT = 1 ");
				// The account master provides DC_KBN, the normal side used above, and KMK_SHU,
				// which the WHERE clause bounds.
				sql.add("     INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
				// This is an inner join to the company master, so a company without a CMP_MST row
				// produces no rows. The master supplies both currency codes chosen by book number.
				sql.add("     INNER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
				// Master joins inside the grouping query are added only for the dimensions the
				// condition selects.
				if (condition.isSubItem()) {
					sql.add("     LEFT OUTER JOIN HKM_MST hkm ON krz.KAI_CODE = hkm.KAI_CODE AND krz.KRZ_KMK_CODE = hkm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				}
				if (condition.isDetailItem()) {
					sql.add("     LEFT OUTER JOIN UKM_MST ukm ON krz.KAI_CODE = ukm.KAI_CODE AND krz.KRZ_KMK_CODE = ukm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(krz.KRZ_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				}
				if (condition.isDepartment()) {
					sql.add("     LEFT OUTER JOIN BMN_MST bmn ON krz.KAI_CODE = bmn.KAI_CODE AND krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
				}
				if (condition.isCustomer()) {
					sql.add("     LEFT OUTER JOIN TRI_MST tri ON krz.KAI_CODE = tri.KAI_CODE AND krz.KRZ_TRI_CODE = tri.TRI_CODE ");
				}
				if (condition.isEmployee()) {
					sql.add("     LEFT OUTER JOIN EMP_MST emp ON krz.KAI_CODE = emp.KAI_CODE AND krz.KRZ_EMP_CODE = emp.EMP_CODE ");
				}
				if (condition.isManagement1()) {
					sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON krz.KAI_CODE = kr1.KAI_CODE AND krz.KRZ_KNR_CODE_1 = kr1.KNR_CODE_1 ");
				}
				if (condition.isManagement2()) {
					sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON krz.KAI_CODE = kr2.KAI_CODE AND krz.KRZ_KNR_CODE_2 = kr2.KNR_CODE_2 ");
				}
				if (condition.isManagement3()) {
					sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON krz.KAI_CODE = kr3.KAI_CODE AND krz.KRZ_KNR_CODE_3 = kr3.KNR_CODE_3 ");
				}
				if (condition.isManagement4()) {
					sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON krz.KAI_CODE = kr4.KAI_CODE AND krz.KRZ_KNR_CODE_4 = kr4.KNR_CODE_4 ");
				}
				if (condition.isManagement5()) {
					sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON krz.KAI_CODE = kr5.KAI_CODE AND krz.KRZ_KNR_CODE_5 = kr5.KNR_CODE_5 ");
				}
				if (condition.isManagement6()) {
					sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON krz.KAI_CODE = kr6.KAI_CODE AND krz.KRZ_KNR_CODE_6 = kr6.KNR_CODE_6 ");
				}
				sql.add(" WHERE ");
				// Only the signed-in company, the fiscal year of the requested month and the
				// requested book are read.
				sql.add("     krz.KAI_CODE = ? AND ", getCompanyCode());
				sql.add("     krz.KRZ_NENDO = ? AND ", nendo);
				sql.add("     krz.KRZ_BOOK_NO = ? AND ", bookno);
				// kmkflg is the upper bound on account kind: 0 for BS-only, 1 otherwise.
				sql.add("     kmk.KMK_SHU <= ? ", kmkflg);
				// Every non-aggregate expression of the select list is repeated here with the same
				// bound flag values. kmk.DC_KBN is included because the side expression uses it
				// outside an aggregate. The ? markers are positional, so values must be added in
				// the order their markers appear in the text.
				sql.add(" GROUP BY  ");
				sql.add("     krz.KAI_CODE, ");
				sql.add("     kmk.DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END, ", ukmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_DEP_CODE ELSE swk.DEP_CODE END, ", depflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END, ", knr6flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_CUR_CODE ", curflg);
				sql.add("          ELSE CASE WHEN ? = 1 ", bookno);
				sql.add("                    THEN cmp.CUR_CODE ");
				sql.add("                    ELSE cmp.FNC_CUR_CODE ");
				sql.add("               END ");
				sql.add("     END ");
				// HAVING drops code groups whose month balance sums to zero, so those groups never
				// count toward the page total.
				sql.add(" HAVING ");
				sql.add("     SUM(" + zan + ") <> 0 ");
				sql.add(" ) swk ");
				// The outer joins attach names to the grouped codes. NVL(...,' ') on both sides
				// makes a NULL code match a master row whose code is also NULL, as happens when
				// the sub-item or detail flag is off.
				sql.add("     INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
				sql.add("     LEFT OUTER JOIN HKM_MST hkm ON swk.KAI_CODE = hkm.KAI_CODE AND swk.SWK_KMK_CODE = hkm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN UKM_MST ukm ON swk.KAI_CODE = ukm.KAI_CODE AND swk.SWK_KMK_CODE = ukm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(swk.SWK_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN BMN_MST bmn ON swk.KAI_CODE = bmn.KAI_CODE AND swk.SWK_DEP_CODE = bmn.DEP_CODE ");
				sql.add("     LEFT OUTER JOIN TRI_MST tri ON swk.KAI_CODE = tri.KAI_CODE AND swk.SWK_TRI_CODE = tri.TRI_CODE ");
				sql.add("     LEFT OUTER JOIN EMP_MST emp ON swk.KAI_CODE = emp.KAI_CODE AND swk.SWK_EMP_CODE = emp.EMP_CODE ");
				sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON swk.KAI_CODE = kr1.KAI_CODE AND swk.SWK_KNR_CODE_1 = kr1.KNR_CODE_1 ");
				sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON swk.KAI_CODE = kr2.KAI_CODE AND swk.SWK_KNR_CODE_2 = kr2.KNR_CODE_2 ");
				sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON swk.KAI_CODE = kr3.KAI_CODE AND swk.SWK_KNR_CODE_3 = kr3.KNR_CODE_3 ");
				sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON swk.KAI_CODE = kr4.KAI_CODE AND swk.SWK_KNR_CODE_4 = kr4.KNR_CODE_4 ");
				sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON swk.KAI_CODE = kr5.KAI_CODE AND swk.SWK_KNR_CODE_5 = kr5.KNR_CODE_5 ");
				sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON swk.KAI_CODE = kr6.KAI_CODE AND swk.SWK_KNR_CODE_6 = kr6.KNR_CODE_6 ");
				sql.add("     LEFT OUTER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
				sql.add("");
				// The sort is by company, date and slip number. Every row in this insert shares
				// the same date and slip number.
				sql.add(" ORDER BY ");
				sql.add("     swk.KAI_CODE, ");
				sql.add("     swk.SWK_DEN_DATE, ");
				sql.add("     swk.SWK_DEN_NO, ");
				sql.add("     ROWNUM ");

				// SQL実行
				int insertCount = DBUtil.execute(conn, sql);

				// 総ページ数(明細行数 - 1 = ページ件数)
				int pageCount = insertCount / (condition.getDetailCount() - 1) + (insertCount % (condition.getDetailCount() - 1) > 0 ? 1 : 0);
				// 伝票番号の接頭部('ZZ' + 会社コード + 年月)の桁数
				int dennoLength = 6 + getCompanyCode().length();
				// The slip prefix is 'ZZ', the company code and the year-month text. The 6 counts
				// two characters for 'ZZ' and four for the year-month text, so this SUBSTR keeps
				// everything before the five-digit page suffix.
				String substr = "SUBSTR(SWK_DEN_NO, 1, " + dennoLength + ")";
				// Each page holds detail count minus one balance lines, leaving a line for
				// balancing, and the page count rounds the inserted count up. Example: 25 rows
				// with a detail count of 10 give 25 / 9 = 2, plus 1 for the remainder 7, so pages
				// of 9, 9 and 7. Zero inserted rows give zero pages and no loop. A detail count of
				// 1 makes the divisor 0, so the int division throws ArithmeticException, which the
				// catch wraps.
				for (int cnt = 1; cnt <= pageCount; cnt++) {
					// 作業SQL
					sql = new SQLCreator();
					// Step two, per page, inserts balancing rows that sum this page's balance
					// lines, filed under the slip number of page cnt.
					sql.add(insert.toSQL());
					sql.add(" SELECT     ");
					sql.add("     swk.KAI_CODE \"会社コード\",     ");
					sql.add("     swk.SWK_DEN_DATE \"伝票日付\",     ");
					sql.add("     swk.SWK_DEN_NO \"伝票番号\",     ");
					// Balancing rows carry line number 0 from the inner query. After renumbering,
					// this makes them the last lines of their slip.
					sql.add("     swk.SWK_GYO_NO \"行番号\",     ");
					sql.add("     swk.SWK_NENDO \"年度\",     ");
					sql.add("     swk.SWK_TUKIDO \"月度\", ");
					sql.add("     swk.SWK_DC_KBN \"貸借区分\", ");
					sql.add("     swk.SWK_KMK_CODE \"科目コード\", ");
					sql.add("     kmk.KMK_NAME_S \"科目名称\", ");
					sql.add("     swk.SWK_HKM_CODE \"補助科目コード\", ");
					sql.add("     hkm.HKM_NAME_S \"補助科目名称\", ");
					sql.add("     swk.SWK_UKM_CODE \"内訳科目コード\", ");
					sql.add("     ukm.UKM_NAME_S \"内訳科目名称\", ");
					sql.add("     swk.SWK_DEP_CODE \"計上部門コード\", ");
					sql.add("     bmn.DEP_NAME_S \"計上部門名称\", ");
					sql.add("     swk.SWK_ZEI_KBN \"税区分\", ");
					// The currency comes from the company master chosen by book number, because
					// the inner query produces no currency column of its own.
					sql.add("     CASE WHEN ? = 1 THEN cmp.CUR_CODE ELSE cmp.FNC_CUR_CODE END \"通貨コード\", ", bookno);
					sql.add("     swk.SWK_CUR_RATE \"レート\", ");
					sql.add("     swk.SWK_DR_IN_KIN \"借方入力金額\", ");
					sql.add("     swk.SWK_CR_IN_KIN \"貸方入力金額\", ");
					sql.add("     swk.SWK_IN_KIN \"発生入力金額\", ");
					sql.add("     swk.SWK_DR_IN_TAX \"借方入力消費税額\", ");
					sql.add("     swk.SWK_CR_IN_TAX \"貸方入力消費税額\", ");
					sql.add("     swk.SWK_IN_TAX \"発生入力消費税額\", ");
					sql.add("     swk.SWK_DR_KIN \"借方邦貨金額\", ");
					sql.add("     swk.SWK_CR_KIN \"貸方邦貨金額\", ");
					sql.add("     swk.SWK_KIN \"発生邦貨金額\", ");
					sql.add("     swk.SWK_ZEI_CODE \"消費税コード\", ");
					sql.add("     swk.SWK_ZEI_NAME \"消費税名称\", ");
					sql.add("     swk.SWK_ZEI_RATE \"税率\", ");
					sql.add("     swk.SWK_GYO_TEK_CODE \"行摘要コード\", ");
					sql.add("     swk.SWK_GYO_TEK \"行摘要\", ");
					sql.add("     swk.SWK_TRI_CODE \"取引先コード\", ");
					sql.add("     tri.TRI_NAME_S \"取引先名称\", ");
					sql.add("     swk.SWK_EMP_CODE \"社員コード\", ");
					sql.add("     emp.EMP_NAME_S \"社員名称\", ");
					sql.add("     swk.SWK_KNR_CODE_1 \"管理1コード\", ");
					sql.add("     kr1.KNR_NAME_S_1 \"管理1名称\", ");
					sql.add("     swk.SWK_KNR_CODE_2 \"管理2コード\", ");
					sql.add("     kr2.KNR_NAME_S_2 \"管理2名称\", ");
					sql.add("     swk.SWK_KNR_CODE_3 \"管理3コード\", ");
					sql.add("     kr3.KNR_NAME_S_3 \"管理3名称\", ");
					sql.add("     swk.SWK_KNR_CODE_4 \"管理4コード\", ");
					sql.add("     kr4.KNR_NAME_S_4 \"管理4名称\", ");
					sql.add("     swk.SWK_KNR_CODE_5 \"管理5コード\", ");
					sql.add("     kr5.KNR_NAME_S_5 \"管理5名称\", ");
					sql.add("     swk.SWK_KNR_CODE_6 \"管理6コード\", ");
					sql.add("     kr6.KNR_NAME_S_6 \"管理6名称\", ");
					sql.add("     swk.HAS_DATE \"発生日\", ");
					sql.add("     swk.SWK_HM_1 \"非会計明細1\", ");
					sql.add("     swk.SWK_HM_2 \"非会計明細2\", ");
					sql.add("     swk.SWK_HM_3 \"非会計明細3\", ");
					sql.add("     swk.SWK_AUTO_KBN  \"自動仕訳区分\", ");
					sql.add("     swk.SWK_DATA_KBN \"データ区分\", ");
					sql.add("     swk.SWK_UPD_KBN \"更新区分\", ");
					sql.add("     swk.SWK_KSN_KBN \"決算区分\", ");
					sql.add("     swk.SWK_AT_KMK_CODE \"相手科目コード\", ");
					sql.add("     swk.SWK_AT_HKM_CODE \"相手補助科目コード\", ");
					sql.add("     swk.SWK_AT_UKM_CODE \"相手内訳科目コード\", ");
					sql.add("     swk.SWK_AT_DEP_CODE \"相手部門コード\", ");
					sql.add("     swk.SWK_KESI_KBN \"消込区分\", ");
					sql.add("     swk.SWK_INP_DATE \"登録日付\", ");
					sql.add("     swk.SWK_UPD_DATE \"更新日付\", ");
					sql.add("     swk.PRG_ID \"プログラムID\", ");
					sql.add("     swk.USR_ID \"ユーザーID\", ");
					sql.add("     swk.SWK_SEI_NO \"証憑番号/請求書番号\", ");
					sql.add("     swk.SWK_DR_TAX \"借方消費税額\", ");
					sql.add("     swk.SWK_CR_TAX \"貸方消費税額\", ");
					sql.add("     swk.SWK_TAX \"発生消費税額\", ");
					sql.add("     swk.HDR_KMK_CODE \"ヘッダー科目コード\", ");
					sql.add("     swk.HDR_KMK_NAME \"ヘッダー科目名称\", ");
					sql.add("     swk.HDR_HKM_CODE \"ヘッダー補助科目コード\", ");
					sql.add("     swk.HDR_HKM_NAME \"ヘッダー補助科目名称\", ");
					sql.add("     swk.HDR_UKM_CODE \"ヘッダー内訳科目コード\", ");
					sql.add("     swk.HDR_UKM_NAME \"ヘッダー内訳科目名称\", ");
					sql.add("     swk.HDR_DEP_CODE \"ヘッダー計上部門コード\", ");
					sql.add("     swk.HDR_DEP_NAME \"ヘッダー計上部門名称\", ");
					sql.add("     swk.HDR_TRI_CODE \"ヘッダー取引先コード\", ");
					sql.add("     swk.HDR_TRI_NAME \"ヘッダー取引先名称\", ");
					sql.add("     swk.HDR_TJK_CODE \"取引先支払条件コード\", ");
					sql.add("     swk.HDR_EMP_CODE \"ヘッダー社員コード\", ");
					sql.add("     swk.HDR_EMP_NAME \"ヘッダー社員名称\", ");
					sql.add("     swk.HDR_CUR_CODE \"ヘッダー通貨コード\", ");
					sql.add("     swk.HDR_CUR_RATE \"ヘッダーレート\", ");
					sql.add("     swk.HDR_IN_KIN \"ヘッダー入力金額\", ");
					sql.add("     swk.HDR_KIN \"ヘッダー邦貨金額\", ");
					sql.add("     swk.SWK_TEK_CODE \"伝票摘要コード\", ");
					sql.add("     swk.SWK_TEK \"伝票摘要\", ");
					sql.add("     swk.SWK_BEFORE_DEN_NO \"訂正前伝票番号\", ");
					sql.add("     swk.SWK_SYO_EMP_CODE \"承認者\", ");
					sql.add("     swk.SWK_SYO_DATE \"承認日\", ");
					sql.add("     swk.SWK_IRAI_EMP_CODE \"依頼者\", ");
					sql.add("     swk.SWK_IRAI_DEP_CODE \"依頼部門コード\", ");
					sql.add("     swk.SWK_IRAI_DATE \"依頼日\", ");
					sql.add("     swk.SWK_SHR_KBN \"排他フラグ\", ");
					sql.add("     swk.SWK_SYS_KBN \"システム区分\", ");
					sql.add("     swk.SWK_DEN_SYU \"伝票種別\", ");
					sql.add("     swk.SWK_UPD_CNT \"伝票修正回数\", ");
					sql.add("     swk.SWK_SIHA_KBN \"支払区分\", ");
					sql.add("     swk.SWK_SIHA_DATE \"支払日\", ");
					sql.add("     swk.SWK_HOH_CODE \"支払方法コード\", ");
					sql.add("     swk.SWK_HOH_NAME \"支払方法名称\", ");
					sql.add("     swk.SWK_HORYU_KBN \"保留区分\", ");
					sql.add("     swk.SWK_KARI_DEP_CODE \"仮払計上部門コード\", ");
					sql.add("     swk.SWK_KARI_CUR_CODE \"仮払通貨コード\", ");
					sql.add("     swk.SWK_KARI_CUR_RATE \"仮払通貨レート\", ");
					sql.add("     swk.SWK_IN_KARI_KIN \"入力仮払金額\", ");
					sql.add("     swk.SWK_KARI_KIN \"仮払邦貨額\", ");
					sql.add("     swk.SWK_IN_KEIHI_KIN \"入力経費金額\", ");
					sql.add("     swk.SWK_KEIHI_KIN \"経費邦貨金額\", ");
					sql.add("     swk.SWK_KARI_DR_DEN_NO \"仮払申請伝票番号\", ");
					sql.add("     swk.SWK_KARI_CR_DEN_NO \"仮払精算伝票番号\", ");
					sql.add("     swk.SWK_KESAI_KBN \"決済区分\", ");
					sql.add("     swk.SWK_SSY_DATE \"精算予定日\", ");
					sql.add("     swk.SWK_UTK_NO \"受付No\", ");
					sql.add("     swk.SWK_CBK_CODE \"銀行口座コード\", ");
					sql.add("     swk.SWK_SEI_KBN \"請求区分\", ");
					sql.add("     swk.SWK_AR_DATE \"入金予定日\" ");
					sql.add(" FROM ");
					sql.add(" ( ");
					sql.add(" SELECT ");
					sql.add("     dtl.KAI_CODE, ");
					sql.add("     ? SWK_DEN_DATE, ", lastDate);
					// The page slip number reuses the prefix with cnt as its suffix. TO_CHAR(?,
					// '09999') pads to five digits behind a sign position, and SUBSTR(..., -5)
					// keeps just those digits, so page 3 gets 00003. The non-zero suffix keeps
					// these rows out of later pages' WHERE.
					sql.add("     CONCAT(CONCAT('ZZ',dtl.KAI_CODE),CONCAT(?,", y2m);
					sql.add("                                             SUBSTR(TO_CHAR(?,'09999'),-5))) ", cnt);
					sql.add("     SWK_DEN_NO, ");
					sql.add("     0 SWK_GYO_NO, ");
					sql.add("     ? SWK_NENDO, ", nendo);
					sql.add("     ? SWK_TUKIDO, ", tukido);
					// The balancing side is 0 when the page's input credits exceed its input
					// debits, and 1 otherwise, including when they are equal.
					sql.add("     CASE WHEN SUM(dtl.SWK_DR_IN_KIN) < SUM(dtl.SWK_CR_IN_KIN) THEN 0 ELSE 1 END SWK_DC_KBN, ");
					sql.add("     swk.KMK_CODE SWK_KMK_CODE, ");
					sql.add("     swk.HKM_CODE SWK_HKM_CODE, ");
					sql.add("     swk.UKM_CODE SWK_UKM_CODE, ");
					sql.add("     swk.DEP_CODE SWK_DEP_CODE, ");
					sql.add("     2 SWK_ZEI_KBN, ");
					sql.add("     NULL SWK_CUR_RATE, ");
					// The balancing amounts offset the page using home amounts. Debit gets the
					// excess of credits over debits, and credit gets the excess of debits over
					// credits. Example: debits 1,000 and credits 300 give credit 700, debit 0 and
					// a signed amount of 700.
					sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) < SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) ELSE 0 END) SWK_DR_IN_KIN, ");
					sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) > SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_CR_KIN) - SUM(dtl.SWK_DR_KIN) ELSE 0 END) SWK_CR_IN_KIN, ");
					// The input-amount columns here are derived from the summed home amounts, the
					// same as SWK_KIN: debits minus credits, positive when the balancing row sits
					// on the credit side.
					sql.add("     SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) SWK_IN_KIN, ");
					sql.add("     0 SWK_DR_IN_TAX, ");
					sql.add("     0 SWK_CR_IN_TAX, ");
					sql.add("     0 SWK_IN_TAX, ");
					sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) < SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) ELSE 0 END) SWK_DR_KIN, ");
					sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) > SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_CR_KIN) - SUM(dtl.SWK_DR_KIN) ELSE 0 END) SWK_CR_KIN, ");
					sql.add("     SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) SWK_KIN, ");
					sql.add("     NULL SWK_ZEI_CODE, ");
					sql.add("     NULL SWK_ZEI_NAME, ");
					sql.add("     0 SWK_ZEI_RATE, ");
					sql.add("     NULL SWK_GYO_TEK_CODE, ");
					sql.add("     ? SWK_GYO_TEK, ", remark);
					// Dimension codes are NULL on balancing rows. Only account, sub-item, detail
					// item and department come from the SWK_KMK_MST row.
					sql.add("     NULL SWK_TRI_CODE, ");
					sql.add("     NULL SWK_EMP_CODE, ");
					sql.add("     NULL SWK_KNR_CODE_1, ");
					sql.add("     NULL SWK_KNR_CODE_2, ");
					sql.add("     NULL SWK_KNR_CODE_3, ");
					sql.add("     NULL SWK_KNR_CODE_4, ");
					sql.add("     NULL SWK_KNR_CODE_5, ");
					sql.add("     NULL SWK_KNR_CODE_6, ");
					sql.add("     ? HAS_DATE, ", lastDate);
					sql.add("     NULL SWK_HM_1, ");
					sql.add("     NULL SWK_HM_2, ");
					sql.add("     NULL SWK_HM_3, ");
					sql.add("     0 SWK_AUTO_KBN, ");
					sql.add("     13 SWK_DATA_KBN, ");
					sql.add("     4 SWK_UPD_KBN, ");
					sql.add("     0 SWK_KSN_KBN, ");
					sql.add("     NULL SWK_AT_KMK_CODE, ");
					sql.add("     NULL SWK_AT_HKM_CODE, ");
					sql.add("     NULL SWK_AT_UKM_CODE, ");
					sql.add("     NULL SWK_AT_DEP_CODE, ");
					sql.add("     0 SWK_KESI_KBN, ");
					sql.add("     SYSDATE SWK_INP_DATE, ");
					sql.add("     SYSDATE SWK_UPD_DATE, ");
					sql.add("     'system' PRG_ID, ");
					sql.add("     ? USR_ID, ", getUserCode());
					sql.add("     NULL SWK_SEI_NO, ");
					sql.add("     0 SWK_DR_TAX, ");
					sql.add("     0 SWK_CR_TAX, ");
					sql.add("     0 SWK_TAX, ");
					sql.add("     NULL HDR_KMK_CODE, ");
					sql.add("     NULL HDR_KMK_NAME, ");
					sql.add("     NULL HDR_HKM_CODE, ");
					sql.add("     NULL HDR_HKM_NAME, ");
					sql.add("     NULL HDR_UKM_CODE, ");
					sql.add("     NULL HDR_UKM_NAME, ");
					sql.add("     NULL HDR_DEP_CODE, ");
					sql.add("     NULL HDR_DEP_NAME, ");
					sql.add("     NULL HDR_TRI_CODE, ");
					sql.add("     NULL HDR_TRI_NAME, ");
					sql.add("     NULL HDR_TJK_CODE, ");
					sql.add("     NULL HDR_EMP_CODE, ");
					sql.add("     NULL HDR_EMP_NAME, ");
					sql.add("     NULL HDR_CUR_CODE, ");
					sql.add("     0.0000 HDR_CUR_RATE, ");
					sql.add("     0 HDR_IN_KIN, ");
					sql.add("     0 HDR_KIN, ");
					sql.add("     NULL SWK_TEK_CODE, ");
					sql.add("     ? SWK_TEK, ", remark);
					sql.add("     NULL SWK_BEFORE_DEN_NO, ");
					sql.add("     ? SWK_SYO_EMP_CODE, ", getUser().getEmployee().getCode());
					sql.add("     ? SWK_SYO_DATE, ", lastDate);
					sql.add("     ? SWK_IRAI_EMP_CODE, ", getUser().getEmployee().getCode());
					sql.add("     ? SWK_IRAI_DEP_CODE, ", getUser().getDepartment().getCode());
					sql.add("     ? SWK_IRAI_DATE, ", lastDate);
					sql.add("     0 SWK_SHR_KBN, ");
					sql.add("     'GL' SWK_SYS_KBN, ");
					sql.add("     'XX' SWK_DEN_SYU, ");
					sql.add("     0 SWK_UPD_CNT, ");
					sql.add("     NULL SWK_SIHA_KBN, ");
					sql.add("     NULL SWK_SIHA_DATE, ");
					sql.add("     NULL SWK_HOH_CODE, ");
					sql.add("     NULL SWK_HOH_NAME, ");
					sql.add("     NULL SWK_HORYU_KBN, ");
					sql.add("     NULL SWK_KARI_DEP_CODE, ");
					sql.add("     NULL SWK_KARI_CUR_CODE, ");
					sql.add("     0.0000 SWK_KARI_CUR_RATE, ");
					sql.add("     0 SWK_IN_KARI_KIN, ");
					sql.add("     0 SWK_KARI_KIN, ");
					sql.add("     0 SWK_IN_KEIHI_KIN, ");
					sql.add("     0 SWK_KEIHI_KIN, ");
					sql.add("     NULL SWK_KARI_DR_DEN_NO, ");
					sql.add("     NULL SWK_KARI_CR_DEN_NO, ");
					sql.add("     NULL SWK_KESAI_KBN, ");
					sql.add("     NULL SWK_SSY_DATE, ");
					sql.add("     NULL SWK_UTK_NO, ");
					sql.add("     NULL SWK_CBK_CODE, ");
					sql.add("     NULL SWK_SEI_KBN, ");
					sql.add("     NULL SWK_AR_DATE  ");
					// The source is the work table itself, meaning the balance lines inserted in
					// step one and not yet moved to a page.
					sql.add(" FROM " + tempTableName + " dtl ");
					// The derived swk table offers SWK_KMK_MST rows in two labelled sets: KMK_CNT
					// 1 rows as they are, and a second set relabelled 0. The second set holds the
					// KMK_CNT 0 rows when the company has two rows with KMK_CNT 0 or 1, and
					// otherwise repeats the KMK_CNT 1 rows. Example: rows labelled 1 and 0 give a
					// count of 2, so the 0 row is used. A lone KMK_CNT 1 row gives a count of 1,
					// so both sets hold it.
					sql.add("     INNER JOIN (SELECT swk.KAI_CODE,swk.KMK_CNT,swk.KMK_CODE,swk.HKM_CODE,swk.UKM_CODE,swk.DEP_CODE FROM SWK_KMK_MST swk ");
					sql.add("                 WHERE swk.KAI_CODE = ? AND swk.KMK_CNT = 1 ", getCompanyCode());
					sql.add("                 UNION ALL ");
					sql.add("                 SELECT swk.KAI_CODE,0 KMK_CNT,swk.KMK_CODE,swk.HKM_CODE,swk.UKM_CODE,swk.DEP_CODE FROM SWK_KMK_MST swk, ");
					sql.add("                 ( ");
					sql.add("                 SELECT KAI_CODE,COUNT(*) KMK_CNT FROM SWK_KMK_MST ");
					sql.add("                 WHERE  KAI_CODE = ? ", getCompanyCode());
					sql.add("                 AND    KMK_CNT IN (0,1) GROUP BY KAI_CODE ");
					sql.add("                 ) cnt ");
					sql.add("                 WHERE swk.KAI_CODE = cnt.KAI_CODE ");
					sql.add("                 AND CASE WHEN cnt.KMK_CNT = 2 THEN 0 ELSE 1 END ");
					sql.add("                 = swk.KMK_CNT) swk ON  dtl.KAI_CODE = swk.KAI_CODE ");
					// kmkcnt picks one labelled set: 1 for BS-only, 0 otherwise. The join is by
					// company only, so every page line is summed into each row of the chosen set.
					sql.add("                                    AND swk.KMK_CNT = ? ", kmkcnt);
					// The inner join to the account master drops any target row whose account code
					// is missing from KMK_MST.
					sql.add("     INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.KMK_CODE = kmk.KMK_CODE ");
					sql.add("     LEFT OUTER JOIN HKM_MST hkm ON swk.KAI_CODE = hkm.KAI_CODE AND swk.KMK_CODE = hkm.KMK_CODE AND NVL(swk.HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
					sql.add("     LEFT OUTER JOIN UKM_MST ukm ON swk.KAI_CODE = ukm.KAI_CODE AND swk.KMK_CODE = ukm.KMK_CODE AND NVL(swk.HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(swk.UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
					sql.add("     LEFT OUTER JOIN BMN_MST bmn ON swk.KAI_CODE = bmn.KAI_CODE AND swk.DEP_CODE = bmn.DEP_CODE ");
					// Only lines still under suffix 00000 are read. Lines from earlier pages were
					// moved to their page numbers by the update below, so they no longer match.
					sql.add(" WHERE TO_NUMBER(SUBSTR(dtl.SWK_DEN_NO,-5)) = 0 ");
					sql.add(" AND   dtl.SWK_GYO_NO <= ? ", cnt * (condition.getDetailCount() - 1));
					// There is one balancing row per target account, sub-item, detail item and
					// department.
					sql.add(" GROUP BY ");
					sql.add("     dtl.KAI_CODE, ");
					sql.add("     swk.KMK_CODE, ");
					sql.add("     swk.HKM_CODE, ");
					sql.add("     swk.UKM_CODE, ");
					sql.add("     swk.DEP_CODE ");
					sql.add(" ) swk ");
					// Names are joined as in step one. The customer, employee and management joins
					// compare NULL codes, match nothing and give NULL names.
					sql.add("     INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
					sql.add("     LEFT OUTER JOIN HKM_MST hkm ON swk.KAI_CODE = hkm.KAI_CODE AND swk.SWK_KMK_CODE = hkm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
					sql.add("     LEFT OUTER JOIN UKM_MST ukm ON swk.KAI_CODE = ukm.KAI_CODE AND swk.SWK_KMK_CODE = ukm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(swk.SWK_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
					sql.add("     LEFT OUTER JOIN BMN_MST bmn ON swk.KAI_CODE = bmn.KAI_CODE AND swk.SWK_DEP_CODE = bmn.DEP_CODE ");
					sql.add("     LEFT OUTER JOIN TRI_MST tri ON swk.KAI_CODE = tri.KAI_CODE AND swk.SWK_TRI_CODE = tri.TRI_CODE ");
					sql.add("     LEFT OUTER JOIN EMP_MST emp ON swk.KAI_CODE = emp.KAI_CODE AND swk.SWK_EMP_CODE = emp.EMP_CODE ");
					sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON swk.KAI_CODE = kr1.KAI_CODE AND swk.SWK_KNR_CODE_1 = kr1.KNR_CODE_1 ");
					sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON swk.KAI_CODE = kr2.KAI_CODE AND swk.SWK_KNR_CODE_2 = kr2.KNR_CODE_2 ");
					sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON swk.KAI_CODE = kr3.KAI_CODE AND swk.SWK_KNR_CODE_3 = kr3.KNR_CODE_3 ");
					sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON swk.KAI_CODE = kr4.KAI_CODE AND swk.SWK_KNR_CODE_4 = kr4.KNR_CODE_4 ");
					sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON swk.KAI_CODE = kr5.KAI_CODE AND swk.SWK_KNR_CODE_5 = kr5.KNR_CODE_5 ");
					sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON swk.KAI_CODE = kr6.KAI_CODE AND swk.SWK_KNR_CODE_6 = kr6.KNR_CODE_6 ");
					sql.add("     LEFT OUTER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
					sql.add("");
					sql.add(" ORDER BY ");
					sql.add("     swk.KAI_CODE, ");
					sql.add("     swk.SWK_DEN_DATE, ");
					sql.add("     swk.SWK_DEN_NO, ");
					sql.add("     ROWNUM ");

					// SQL実行
					int count = DBUtil.execute(conn, sql);
					// Logs how many balancing rows this page inserted.
					ServerLogger.debug("insert count=" + count);

					// UPDATE(伝票番号にページ番号を付与)
					sql = new SQLCreator();
					// Step three moves this page's balance lines into the page slip by replacing
					// the 00000 suffix with cnt. It uses the same suffix and line-number test as
					// the insert, so it moves the lines the insert read. It must run after the
					// insert, which would otherwise find no unpaged lines.
					sql.add("");
					sql.add(" UPDATE " + tempTableName + " SET SWK_DEN_NO = ");
					// The new slip number is the kept prefix plus the zero-padded page number, so
					// on page 2 a suffix of 00000 becomes 00002.
					sql.add("        CONCAT(" + substr + ",SUBSTR(TO_CHAR(?,'09999'),-5))" + "\t ", cnt);
					sql.add(" WHERE TO_NUMBER(SUBSTR(SWK_DEN_NO,-5)) = 0 ");
					// Lines above the cutoff keep suffix 00000 and are left for later pages.
					sql.add(" AND   SWK_GYO_NO <= ?" + "\t", cnt * (condition.getDetailCount() - 1));

					// SQL実行
					count = DBUtil.execute(conn, sql);
					ServerLogger.debug("update SWK_DEN_NO count=" + count);

					// UPDATE(行番号の振り直し)
					sql = new SQLCreator();
					sql.add("");
					// Step four renumbers every row in this page's slip, balancing rows included.
					sql.add(" UPDATE " + tempTableName + " a" + "\t ");
					sql.add(" SET a.SWK_GYO_NO = (SELECT COUNT(*) FROM " + tempTableName + " b" + "\t ");
					sql.add(" WHERE a.SWK_DEN_NO = b.SWK_DEN_NO AND a.SWK_GYO_NO <= b.SWK_GYO_NO)" + "\t ");
					// Only rows whose suffix equals this page number are renumbered; earlier pages
					// keep their numbers.
					sql.add(" WHERE TO_NUMBER(SUBSTR(a.SWK_DEN_NO,-5)) = ?" + "\t ", cnt);
					// SQL実行
					count = DBUtil.execute(conn, sql);
					// Logs how many rows of this page's slip were renumbered.
					ServerLogger.debug("update SWK_GYO_NO count=" + count);
				}
			} else {
				// 明細行数が０の場合

				// 作業SQL
				sql = new SQLCreator();
				// When the detail count is zero, a single insert puts every balance line and every
				// balancing line into slip 00000. No update follows, so line numbers stay as
				// ROWNUM assigned them.
				sql.add(insert.toSQL());
				sql.add(" SELECT ");
				sql.add("     swk.KAI_CODE /*会社コード*/, ");
				sql.add("     swk.SWK_DEN_DATE /*伝票日付*/, ");
				sql.add("     swk.SWK_DEN_NO /*伝票番号*/, ");
				// ROWNUM here numbers the outer result across both parts of the UNION ALL, so
				// balance lines and balancing lines share one sequence.
				sql.add("     ROWNUM /*行番号*/, ");
				sql.add("     swk.SWK_NENDO /*年度*/, ");
				sql.add("     swk.SWK_TUKIDO /*月度*/, ");
				sql.add("     -- CASE WHEN swk.SWK_DC_KBN = 0 THEN '借方' ELSE '貸方' END /*貸借区分*/, ");
				sql.add("     swk.SWK_DC_KBN /*貸借区分*/, ");
				sql.add("     swk.SWK_KMK_CODE /*科目コード*/, ");
				sql.add("     kmk.KMK_NAME_S /*科目名称*/, ");
				sql.add("     swk.SWK_HKM_CODE /*補助科目コード*/, ");
				sql.add("     hkm.HKM_NAME_S /*補助科目名称*/, ");
				sql.add("     swk.SWK_UKM_CODE /*内訳科目コード*/, ");
				sql.add("     ukm.UKM_NAME_S /*内訳科目名称*/, ");
				sql.add("     swk.SWK_DEP_CODE /*計上部門コード*/, ");
				sql.add("     bmn.DEP_NAME_S /*計上部門名称*/, ");
				sql.add("     -- CASE WHEN swk.SWK_ZEI_KBN = 2 THEN '非課税' ELSE NULL END /*税区分*/, ");
				sql.add("     swk.SWK_ZEI_KBN /*税区分*/, ");
				sql.add("     swk.SWK_CUR_CODE /*通貨コード*/, ");
				sql.add("     swk.SWK_CUR_RATE /*レート*/, ");
				sql.add("     swk.SWK_DR_IN_KIN /*借方入力金額*/, ");
				sql.add("     swk.SWK_CR_IN_KIN /*貸方入力金額*/, ");
				sql.add("     swk.SWK_IN_KIN /*発生入力金額*/, ");
				sql.add("     swk.SWK_DR_IN_TAX /*借方入力消費税額*/, ");
				sql.add("     swk.SWK_CR_IN_TAX /*貸方入力消費税額*/, ");
				sql.add("     swk.SWK_IN_TAX /*発生入力消費税額*/, ");
				sql.add("     swk.SWK_DR_KIN /*借方邦貨金額*/, ");
				sql.add("     swk.SWK_CR_KIN /*貸方邦貨金額*/, ");
				sql.add("     swk.SWK_KIN /*発生邦貨金額*/, ");
				sql.add("     swk.SWK_ZEI_CODE /*消費税コード*/, ");
				sql.add("     swk.SWK_ZEI_NAME /*消費税名称*/, ");
				sql.add("     swk.SWK_ZEI_RATE /*税率*/, ");
				sql.add("     swk.SWK_GYO_TEK_CODE /*行摘要コード*/, ");
				sql.add("     swk.SWK_GYO_TEK /*行摘要*/, ");
				sql.add("     swk.SWK_TRI_CODE /*取引先コード*/, ");
				sql.add("     tri.TRI_NAME_S /*取引先名称*/, ");
				sql.add("     swk.SWK_EMP_CODE /*社員コード*/, ");
				sql.add("     emp.EMP_NAME_S /*社員名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_1 /*管理1コード*/, ");
				sql.add("     kr1.KNR_NAME_S_1 /*管理1名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_2 /*管理2コード*/, ");
				sql.add("     kr2.KNR_NAME_S_2 /*管理2名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_3 /*管理3コード*/, ");
				sql.add("     kr3.KNR_NAME_S_3 /*管理3名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_4 /*管理4コード*/, ");
				sql.add("     kr4.KNR_NAME_S_4 /*管理4名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_5 /*管理5コード*/, ");
				sql.add("     kr5.KNR_NAME_S_5 /*管理5名称*/, ");
				sql.add("     swk.SWK_KNR_CODE_6 /*管理6コード*/, ");
				sql.add("     kr6.KNR_NAME_S_6 /*管理6名称*/, ");
				sql.add("     swk.HAS_DATE /*発生日*/, ");
				sql.add("     swk.SWK_HM_1 /*非会計明細1*/, ");
				sql.add("     swk.SWK_HM_2 /*非会計明細2*/, ");
				sql.add("     swk.SWK_HM_3 /*非会計明細3*/, ");
				sql.add("     -- CASE WHEN swk.SWK_AUTO_KBN = 0 THEN '通常伝票' ELSE NULL END  /*自動仕訳区分*/, ");
				sql.add("     swk.SWK_AUTO_KBN  /*自動仕訳区分*/, ");
				sql.add("     -- CASE WHEN swk.SWK_DATA_KBN = 13 THEN '振替伝票' ELSE NULL END /*データ区分*/, ");
				sql.add("     swk.SWK_DATA_KBN /*データ区分*/, ");
				sql.add("     -- CASE WHEN swk.SWK_UPD_KBN = 4 THEN '更新' ELSE NULL END /*更新区分*/, ");
				sql.add("     swk.SWK_UPD_KBN /*更新区分*/, ");
				sql.add("     -- CASE WHEN swk.SWK_KSN_KBN = 0 THEN '通常' ELSE NULL END /*決算区分*/, ");
				sql.add("     swk.SWK_KSN_KBN /*決算区分*/, ");
				sql.add("     swk.SWK_AT_KMK_CODE /*相手科目コード*/, ");
				sql.add("     swk.SWK_AT_HKM_CODE /*相手補助科目コード*/, ");
				sql.add("     swk.SWK_AT_UKM_CODE /*相手内訳科目コード*/, ");
				sql.add("     swk.SWK_AT_DEP_CODE /*相手部門コード*/, ");
				sql.add("     swk.SWK_KESI_KBN /*消込区分*/, ");
				sql.add("     swk.SWK_INP_DATE /*登録日付*/, ");
				sql.add("     swk.SWK_UPD_DATE /*更新日付*/, ");
				sql.add("     swk.PRG_ID /*プログラムID*/, ");
				sql.add("     swk.USR_ID /*ユーザーID*/, ");
				sql.add("     swk.SWK_SEI_NO /*証憑番号/請求書番号*/, ");
				sql.add("     swk.SWK_DR_TAX /*借方消費税額*/, ");
				sql.add("     swk.SWK_CR_TAX /*貸方消費税額*/, ");
				sql.add("     swk.SWK_TAX /*発生消費税額*/, ");
				sql.add("     swk.HDR_KMK_CODE /*ヘッダー科目コード*/, ");
				sql.add("     swk.HDR_KMK_NAME /*ヘッダー科目名称*/, ");
				sql.add("     swk.HDR_HKM_CODE /*ヘッダー補助科目コード*/, ");
				sql.add("     swk.HDR_HKM_NAME /*ヘッダー補助科目名称*/, ");
				sql.add("     swk.HDR_UKM_CODE /*ヘッダー内訳科目コード*/, ");
				sql.add("     swk.HDR_UKM_NAME /*ヘッダー内訳科目名称*/, ");
				sql.add("     swk.HDR_DEP_CODE /*ヘッダー計上部門コード*/, ");
				sql.add("     swk.HDR_DEP_NAME /*ヘッダー計上部門名称*/, ");
				sql.add("     swk.HDR_TRI_CODE /*ヘッダー取引先コード*/, ");
				sql.add("     swk.HDR_TRI_NAME /*ヘッダー取引先名称*/, ");
				sql.add("     swk.HDR_TJK_CODE /*取引先支払条件コード*/, ");
				sql.add("     swk.HDR_EMP_CODE /*ヘッダー社員コード*/, ");
				sql.add("     swk.HDR_EMP_NAME /*ヘッダー社員名称*/, ");
				sql.add("     swk.HDR_CUR_CODE /*ヘッダー通貨コード*/, ");
				sql.add("     swk.HDR_CUR_RATE /*ヘッダーレート*/, ");
				sql.add("     swk.HDR_IN_KIN /*ヘッダー入力金額*/, ");
				sql.add("     swk.HDR_KIN /*ヘッダー邦貨金額*/, ");
				sql.add("     swk.SWK_TEK_CODE /*伝票摘要コード*/, ");
				sql.add("     swk.SWK_TEK /*伝票摘要*/, ");
				sql.add("     swk.SWK_BEFORE_DEN_NO /*訂正前伝票番号*/, ");
				sql.add("     swk.SWK_SYO_EMP_CODE /*承認者*/, ");
				sql.add("     swk.SWK_SYO_DATE /*承認日*/, ");
				sql.add("     swk.SWK_IRAI_EMP_CODE /*依頼者*/, ");
				sql.add("     swk.SWK_IRAI_DEP_CODE /*依頼部門コード*/, ");
				sql.add("     swk.SWK_IRAI_DATE /*依頼日*/, ");
				sql.add("     swk.SWK_SHR_KBN /*排他フラグ*/, ");
				sql.add("     swk.SWK_SYS_KBN /*システム区分*/, ");
				sql.add("     swk.SWK_DEN_SYU /*伝票種別*/, ");
				sql.add("     swk.SWK_UPD_CNT /*伝票修正回数*/, ");
				sql.add("     swk.SWK_SIHA_KBN /*支払区分*/, ");
				sql.add("     swk.SWK_SIHA_DATE /*支払日*/, ");
				sql.add("     swk.SWK_HOH_CODE /*支払方法コード*/, ");
				sql.add("     swk.SWK_HOH_NAME /*支払方法名称*/, ");
				sql.add("     swk.SWK_HORYU_KBN /*保留区分*/, ");
				sql.add("     swk.SWK_KARI_DEP_CODE /*仮払計上部門コード*/, ");
				sql.add("     swk.SWK_KARI_CUR_CODE /*仮払通貨コード*/, ");
				sql.add("     swk.SWK_KARI_CUR_RATE /*仮払通貨レート*/, ");
				sql.add("     swk.SWK_IN_KARI_KIN /*入力仮払金額*/, ");
				sql.add("     swk.SWK_KARI_KIN /*仮払邦貨額*/, ");
				sql.add("     swk.SWK_IN_KEIHI_KIN /*入力経費金額*/, ");
				sql.add("     swk.SWK_KEIHI_KIN /*経費邦貨金額*/, ");
				sql.add("     swk.SWK_KARI_DR_DEN_NO /*仮払申請伝票番号*/, ");
				sql.add("     swk.SWK_KARI_CR_DEN_NO /*仮払精算伝票番号*/, ");
				sql.add("     swk.SWK_KESAI_KBN /*決済区分*/, ");
				sql.add("     swk.SWK_SSY_DATE /*精算予定日*/, ");
				sql.add("     swk.SWK_UTK_NO /*受付No*/, ");
				sql.add("     swk.SWK_CBK_CODE /*銀行口座コード*/, ");
				sql.add("     swk.SWK_SEI_KBN /*請求区分*/, ");
				sql.add("     swk.SWK_AR_DATE /*入金予定日*/ ");
				sql.add(" FROM ");
				sql.add(" ( ");
				sql.add(" SELECT ");
				sql.add("     krz.KAI_CODE, ");
				sql.add("     ? SWK_DEN_DATE, ", lastDate);
				// Every row of both union parts gets the same 00000 slip number, so the whole
				// month forms one slip.
				sql.add("     CONCAT(CONCAT('ZZ',krz.KAI_CODE),CONCAT(?,'00000')) SWK_DEN_NO, ", y2m);
				sql.add("     0 SWK_GYO_NO, ");
				sql.add("     ? SWK_NENDO, ", nendo);
				sql.add("     ? SWK_TUKIDO, ", tukido);
				// This side rule is the same as on the paged path: DC_KBN is flipped when the
				// summed KRZ_ZAN_ balance is negative.
				sql.add("     ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) SWK_DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE SWK_KMK_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END SWK_HKM_CODE, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END SWK_UKM_CODE, ", ukmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_DEP_CODE ELSE swk.DEP_CODE END SWK_DEP_CODE, ", depflg);
				sql.add("     2 SWK_ZEI_KBN, ");
				// Currency is chosen as on the paged path: the balance's own code for foreign
				// amounts, otherwise the company currency by book number.
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_CUR_CODE ELSE ", curflg);
				sql.add("                   CASE WHEN ? = 1 ", bookno);
				sql.add("                        THEN cmp.CUR_CODE ");
				sql.add("                        ELSE cmp.FNC_CUR_CODE END ");
				sql.add("     END SWK_CUR_CODE, ");
				sql.add("     NULL SWK_CUR_RATE, ");
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zanG
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zanG + ")) ELSE 0 END ");
				sql.add("         ELSE CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END  ");
				sql.add("     END SWK_DR_IN_KIN, ");
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zanG
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zanG + ")) ELSE 0 END ");
				sql.add("         ELSE CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END ");
				sql.add("     END SWK_CR_IN_KIN, ");
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("         THEN SUM(" + zanG + ") ");
				sql.add("         ELSE SUM(" + zan + ")  ");
				sql.add("     END SWK_IN_KIN, ");
				sql.add("     0 SWK_DR_IN_TAX, ");
				sql.add("     0 SWK_CR_IN_TAX, ");
				sql.add("     0 SWK_IN_TAX, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_DR_KIN, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_CR_KIN, ");
				sql.add("     SUM(" + zan + ") SWK_KIN, ");
				sql.add("     NULL SWK_ZEI_CODE, ");
				sql.add("     NULL SWK_ZEI_NAME, ");
				sql.add("     0 SWK_ZEI_RATE, ");
				sql.add("     NULL SWK_GYO_TEK_CODE, ");
				sql.add("     ? SWK_GYO_TEK, ", remark);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END SWK_TRI_CODE, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END SWK_EMP_CODE, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END SWK_KNR_CODE_1, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END SWK_KNR_CODE_2, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END SWK_KNR_CODE_3, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END SWK_KNR_CODE_4, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END SWK_KNR_CODE_5, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END SWK_KNR_CODE_6, ", knr6flg);
				sql.add("     ? HAS_DATE, ", lastDate);
				sql.add("     NULL SWK_HM_1, ");
				sql.add("     NULL SWK_HM_2, ");
				sql.add("     NULL SWK_HM_3, ");
				sql.add("     0 SWK_AUTO_KBN, ");
				sql.add("     13 SWK_DATA_KBN, ");
				sql.add("     4 SWK_UPD_KBN, ");
				sql.add("     0 SWK_KSN_KBN, ");
				sql.add("     NULL SWK_AT_KMK_CODE, ");
				sql.add("     NULL SWK_AT_HKM_CODE, ");
				sql.add("     NULL SWK_AT_UKM_CODE, ");
				sql.add("     NULL SWK_AT_DEP_CODE, ");
				sql.add("     0 SWK_KESI_KBN, ");
				sql.add("     SYSDATE SWK_INP_DATE, ");
				sql.add("     SYSDATE SWK_UPD_DATE, ");
				sql.add("     'system' PRG_ID, ");
				sql.add("     ? USR_ID, ", getUserCode());
				sql.add("     NULL SWK_SEI_NO, ");
				sql.add("     0 SWK_DR_TAX, ");
				sql.add("     0 SWK_CR_TAX, ");
				sql.add("     0 SWK_TAX, ");
				sql.add("     NULL HDR_KMK_CODE, ");
				sql.add("     NULL HDR_KMK_NAME, ");
				sql.add("     NULL HDR_HKM_CODE, ");
				sql.add("     NULL HDR_HKM_NAME, ");
				sql.add("     NULL HDR_UKM_CODE, ");
				sql.add("     NULL HDR_UKM_NAME, ");
				sql.add("     NULL HDR_DEP_CODE, ");
				sql.add("     NULL HDR_DEP_NAME, ");
				sql.add("     NULL HDR_TRI_CODE, ");
				sql.add("     NULL HDR_TRI_NAME, ");
				sql.add("     NULL HDR_TJK_CODE, ");
				sql.add("     NULL HDR_EMP_CODE, ");
				sql.add("     NULL HDR_EMP_NAME, ");
				sql.add("     NULL HDR_CUR_CODE, ");
				sql.add("     0.0000 HDR_CUR_RATE, ");
				sql.add("     0 HDR_IN_KIN, ");
				sql.add("     0 HDR_KIN, ");
				sql.add("     NULL SWK_TEK_CODE, ");
				sql.add("     ? SWK_TEK, ", remark);
				sql.add("     NULL SWK_BEFORE_DEN_NO, ");
				sql.add("     ? SWK_SYO_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_SYO_DATE, ", lastDate);
				sql.add("     ? SWK_IRAI_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_IRAI_DEP_CODE, ", getUser().getDepartment().getCode());
				sql.add("     ? SWK_IRAI_DATE, ", lastDate);
				sql.add("     0 SWK_SHR_KBN, ");
				sql.add("     'GL' SWK_SYS_KBN, ");
				sql.add("     'XX' SWK_DEN_SYU, ");
				sql.add("     0 SWK_UPD_CNT, ");
				sql.add("     NULL SWK_SIHA_KBN, ");
				sql.add("     NULL SWK_SIHA_DATE, ");
				sql.add("     NULL SWK_HOH_CODE, ");
				sql.add("     NULL SWK_HOH_NAME, ");
				sql.add("     NULL SWK_HORYU_KBN, ");
				sql.add("     NULL SWK_KARI_DEP_CODE, ");
				sql.add("     NULL SWK_KARI_CUR_CODE, ");
				sql.add("     0.0000 SWK_KARI_CUR_RATE, ");
				sql.add("     0 SWK_IN_KARI_KIN, ");
				sql.add("     0 SWK_KARI_KIN, ");
				sql.add("     0 SWK_IN_KEIHI_KIN, ");
				sql.add("     0 SWK_KEIHI_KIN, ");
				sql.add("     NULL SWK_KARI_DR_DEN_NO, ");
				sql.add("     NULL SWK_KARI_CR_DEN_NO, ");
				sql.add("     NULL SWK_KESAI_KBN, ");
				sql.add("     NULL SWK_SSY_DATE, ");
				sql.add("     NULL SWK_UTK_NO, ");
				sql.add("     NULL SWK_CBK_CODE, ");
				sql.add("     NULL SWK_SEI_KBN, ");
				sql.add("     NULL SWK_AR_DATE  ");
				sql.add(" FROM ");
				sql.add("     KRZ_ZAN krz ");
				// The first union part reads the same balances, joins and grouping as step one of
				// the paged path.
				sql.add("     INNER JOIN SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_CNT = 1 ");
				sql.add("     INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
				sql.add("     INNER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
				if (condition.isSubItem()) {
					sql.add("     LEFT OUTER JOIN HKM_MST hkm ON krz.KAI_CODE = hkm.KAI_CODE AND krz.KRZ_KMK_CODE = hkm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				}
				if (condition.isDetailItem()) {
					sql.add("     LEFT OUTER JOIN UKM_MST ukm ON krz.KAI_CODE = ukm.KAI_CODE AND krz.KRZ_KMK_CODE = ukm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(krz.KRZ_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				}
				if (condition.isDepartment()) {
					sql.add("     LEFT OUTER JOIN BMN_MST bmn ON krz.KAI_CODE = bmn.KAI_CODE AND krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
				}
				if (condition.isCustomer()) {
					sql.add("     LEFT OUTER JOIN TRI_MST tri ON krz.KAI_CODE = tri.KAI_CODE AND krz.KRZ_TRI_CODE = tri.TRI_CODE ");
				}
				if (condition.isEmployee()) {
					sql.add("     LEFT OUTER JOIN EMP_MST emp ON krz.KAI_CODE = emp.KAI_CODE AND krz.KRZ_EMP_CODE = emp.EMP_CODE ");
				}
				if (condition.isManagement1()) {
					sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON krz.KAI_CODE = kr1.KAI_CODE AND krz.KRZ_KNR_CODE_1 = kr1.KNR_CODE_1 ");
				}
				if (condition.isManagement2()) {
					sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON krz.KAI_CODE = kr2.KAI_CODE AND krz.KRZ_KNR_CODE_2 = kr2.KNR_CODE_2 ");
				}
				if (condition.isManagement3()) {
					sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON krz.KAI_CODE = kr3.KAI_CODE AND krz.KRZ_KNR_CODE_3 = kr3.KNR_CODE_3 ");
				}
				if (condition.isManagement4()) {
					sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON krz.KAI_CODE = kr4.KAI_CODE AND krz.KRZ_KNR_CODE_4 = kr4.KNR_CODE_4 ");
				}
				if (condition.isManagement5()) {
					sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON krz.KAI_CODE = kr5.KAI_CODE AND krz.KRZ_KNR_CODE_5 = kr5.KNR_CODE_5 ");
				}
				if (condition.isManagement6()) {
					sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON krz.KAI_CODE = kr6.KAI_CODE AND krz.KRZ_KNR_CODE_6 = kr6.KNR_CODE_6 ");
				}
				sql.add(" WHERE ");
				sql.add("     krz.KAI_CODE = ? AND ", getCompanyCode());
				sql.add("     krz.KRZ_NENDO = ? AND ", nendo);
				sql.add("     krz.KRZ_BOOK_NO = ? AND ", bookno);
				// kmkflg again bounds the account kind: BS-only keeps KMK_SHU of 0 or less.
				sql.add("     kmk.KMK_SHU <= ? ", kmkflg);
				sql.add(" GROUP BY  ");
				sql.add("     krz.KAI_CODE, ");
				sql.add("     kmk.DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END, ", ukmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_DEP_CODE ELSE swk.DEP_CODE END, ", depflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END, ", knr6flg);
				sql.add("     CASE WHEN ? = 1 ", curflg);
				sql.add("          THEN krz.KRZ_CUR_CODE ");
				sql.add("          ELSE CASE WHEN ? = 1 THEN cmp.CUR_CODE ELSE cmp.FNC_CUR_CODE END ", bookno);
				sql.add("     END ");
				sql.add(" HAVING ");
				// Zero balances are dropped, so they neither appear as lines nor feed the
				// balancing part.
				sql.add("     SUM(" + zan + ") <> 0 ");
				// The second union part builds balancing lines for the whole month rather than per
				// page.
				sql.add(" UNION ALL ");
				sql.add(" SELECT ");
				sql.add("     dtl.KAI_CODE, ");
				sql.add("     ? SWK_DEN_DATE, ", lastDate);
				// Balancing lines take the same 00000 slip number as the balance lines they
				// offset.
				sql.add("     CONCAT(CONCAT('ZZ',dtl.KAI_CODE),CONCAT(?,'00000')) SWK_DEN_NO, ", y2m);
				sql.add("     0 SWK_GYO_NO, ");
				sql.add("     ? SWK_NENDO, ", nendo);
				sql.add("     ? SWK_TUKIDO, ", tukido);
				// The side is 0 when summed input credits exceed input debits, and 1 otherwise, as
				// with the paged balancing rows.
				sql.add("     CASE WHEN SUM(dtl.SWK_DR_IN_KIN) < SUM(dtl.SWK_CR_IN_KIN) THEN 0 ELSE 1 END SWK_DC_KBN, ");
				sql.add("     swk.KMK_CODE SWK_KMK_CODE, ");
				sql.add("     swk.HKM_CODE SWK_HKM_CODE, ");
				sql.add("     swk.UKM_CODE SWK_UKM_CODE, ");
				sql.add("     swk.DEP_CODE SWK_DEP_CODE, ");
				sql.add("     2 SWK_ZEI_KBN, ");
				// The currency of the balancing line is the company currency carried out of dtl,
				// chosen there by book number.
				sql.add("     dtl.CUR_CODE SWK_CUR_CODE, ");
				sql.add("     NULL SWK_CUR_RATE, ");
				// The offset rule matches the paged path and uses summed home amounts. Debits
				// 1,000 and credits 300 give credit 700 and debit 0.
				sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) < SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) ELSE 0 END) SWK_DR_IN_KIN, ");
				sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) > SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_CR_KIN) - SUM(dtl.SWK_DR_KIN) ELSE 0 END) SWK_CR_IN_KIN, ");
				sql.add("     SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) SWK_IN_KIN, ");
				sql.add("     0 SWK_DR_IN_TAX, ");
				sql.add("     0 SWK_CR_IN_TAX, ");
				sql.add("     0 SWK_IN_TAX, ");
				sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) < SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) ELSE 0 END) SWK_DR_KIN, ");
				sql.add("     ABS(CASE WHEN SUM(dtl.SWK_DR_KIN) > SUM(dtl.SWK_CR_KIN) THEN SUM(dtl.SWK_CR_KIN) - SUM(dtl.SWK_DR_KIN) ELSE 0 END) SWK_CR_KIN, ");
				sql.add("     SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) SWK_KIN, ");
				sql.add("     NULL SWK_ZEI_CODE, ");
				sql.add("     NULL SWK_ZEI_NAME, ");
				sql.add("     0 SWK_ZEI_RATE, ");
				sql.add("     NULL SWK_GYO_TEK_CODE, ");
				sql.add("     ? SWK_GYO_TEK, ", remark);
				// Dimension codes stay NULL on balancing lines; only the target account codes and
				// department are filled.
				sql.add("     NULL SWK_TRI_CODE, ");
				sql.add("     NULL SWK_EMP_CODE, ");
				sql.add("     NULL SWK_KNR_CODE_1, ");
				sql.add("     NULL SWK_KNR_CODE_2, ");
				sql.add("     NULL SWK_KNR_CODE_3, ");
				sql.add("     NULL SWK_KNR_CODE_4, ");
				sql.add("     NULL SWK_KNR_CODE_5, ");
				sql.add("     NULL SWK_KNR_CODE_6, ");
				sql.add("     ? HAS_DATE, ", lastDate);
				sql.add("     NULL SWK_HM_1, ");
				sql.add("     NULL SWK_HM_2, ");
				sql.add("     NULL SWK_HM_3, ");
				sql.add("     0 SWK_AUTO_KBN, ");
				sql.add("     13 SWK_DATA_KBN, ");
				sql.add("     4 SWK_UPD_KBN, ");
				sql.add("     0 SWK_KSN_KBN, ");
				sql.add("     NULL SWK_AT_KMK_CODE, ");
				sql.add("     NULL SWK_AT_HKM_CODE, ");
				sql.add("     NULL SWK_AT_UKM_CODE, ");
				sql.add("     NULL SWK_AT_DEP_CODE, ");
				sql.add("     0 SWK_KESI_KBN, ");
				sql.add("     SYSDATE SWK_INP_DATE, ");
				sql.add("     SYSDATE SWK_UPD_DATE, ");
				sql.add("     'system' PRG_ID, ");
				sql.add("     ? USR_ID, ", getUserCode());
				sql.add("     NULL SWK_SEI_NO, ");
				sql.add("     0 SWK_DR_TAX, ");
				sql.add("     0 SWK_CR_TAX, ");
				sql.add("     0 SWK_TAX, ");
				sql.add("     NULL HDR_KMK_CODE, ");
				sql.add("     NULL HDR_KMK_NAME, ");
				sql.add("     NULL HDR_HKM_CODE, ");
				sql.add("     NULL HDR_HKM_NAME, ");
				sql.add("     NULL HDR_UKM_CODE, ");
				sql.add("     NULL HDR_UKM_NAME, ");
				sql.add("     NULL HDR_DEP_CODE, ");
				sql.add("     NULL HDR_DEP_NAME, ");
				sql.add("     NULL HDR_TRI_CODE, ");
				sql.add("     NULL HDR_TRI_NAME, ");
				sql.add("     NULL HDR_TJK_CODE, ");
				sql.add("     NULL HDR_EMP_CODE, ");
				sql.add("     NULL HDR_EMP_NAME, ");
				sql.add("     NULL HDR_CUR_CODE, ");
				sql.add("     0.0000 HDR_CUR_RATE, ");
				sql.add("     0 HDR_IN_KIN, ");
				sql.add("     0 HDR_KIN, ");
				sql.add("     NULL SWK_TEK_CODE, ");
				sql.add("     ? SWK_TEK, ", remark);
				sql.add("     NULL SWK_BEFORE_DEN_NO, ");
				sql.add("     ? SWK_SYO_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_SYO_DATE, ", lastDate);
				sql.add("     ? SWK_IRAI_EMP_CODE, ", getUser().getEmployee().getCode());
				sql.add("     ? SWK_IRAI_DEP_CODE, ", getUser().getDepartment().getCode());
				sql.add("     ? SWK_IRAI_DATE, ", lastDate);
				sql.add("     0 SWK_SHR_KBN, ");
				sql.add("     'GL' SWK_SYS_KBN, ");
				sql.add("     'XX' SWK_DEN_SYU, ");
				sql.add("     0 SWK_UPD_CNT, ");
				sql.add("     NULL SWK_SIHA_KBN, ");
				sql.add("     NULL SWK_SIHA_DATE, ");
				sql.add("     NULL SWK_HOH_CODE, ");
				sql.add("     NULL SWK_HOH_NAME, ");
				sql.add("     NULL SWK_HORYU_KBN, ");
				sql.add("     NULL SWK_KARI_DEP_CODE, ");
				sql.add("     NULL SWK_KARI_CUR_CODE, ");
				sql.add("     0.0000 SWK_KARI_CUR_RATE, ");
				sql.add("     0 SWK_IN_KARI_KIN, ");
				sql.add("     0 SWK_KARI_KIN, ");
				sql.add("     0 SWK_IN_KEIHI_KIN, ");
				sql.add("     0 SWK_KEIHI_KIN, ");
				sql.add("     NULL SWK_KARI_DR_DEN_NO, ");
				sql.add("     NULL SWK_KARI_CR_DEN_NO, ");
				sql.add("     NULL SWK_KESAI_KBN, ");
				sql.add("     NULL SWK_SSY_DATE, ");
				sql.add("     NULL SWK_UTK_NO, ");
				sql.add("     NULL SWK_CBK_CODE, ");
				sql.add("     NULL SWK_SEI_KBN, ");
				sql.add("     NULL SWK_AR_DATE  ");
				sql.add(" FROM ");
				sql.add(" ( ");
				// dtl regroups the same balances as the first part. It uses the SWK_KMK_MST
				// department in place of the balance's own, and carries the company currency.
				sql.add(" SELECT ");
				sql.add("     krz.KAI_CODE, ");
				// The side and amounts inside dtl use the KRZ_ZAN_ column only, so balancing is
				// based on home amounts even when foreign amounts were chosen.
				sql.add("     ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) SWK_DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE SWK_KMK_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END SWK_HKM_CODE, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END SWK_UKM_CODE, ", ukmflg);
				// The department here is always the joined SWK_KMK_MST row's code, whatever the
				// department flag.
				sql.add("     swk.DEP_CODE SWK_DEP_CODE, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_DR_IN_KIN, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan
					+ ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_CR_IN_KIN, ");
				sql.add("     SUM(" + zan + ") SWK_IN_KIN, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 0 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_DR_KIN, ");
				sql.add("     CASE WHEN ABS(CASE WHEN SIGN(SUM(" + zan + ")) = -1 THEN kmk.DC_KBN-1 ELSE kmk.DC_KBN END) = 1 THEN ABS(SUM(" + zan + ")) ELSE 0 END SWK_CR_KIN, ");
				sql.add("     SUM(" + zan + ") SWK_KIN, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END SWK_TRI_CODE, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END SWK_EMP_CODE, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END SWK_KNR_CODE_1, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END SWK_KNR_CODE_2, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END SWK_KNR_CODE_3, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END SWK_KNR_CODE_4, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END SWK_KNR_CODE_5, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END SWK_KNR_CODE_6, ", knr6flg);
				// The company currency picked by book number is passed out as CUR_CODE for the
				// outer grouping.
				sql.add("     CASE WHEN ? = 1 THEN cmp.CUR_CODE ELSE cmp.FNC_CUR_CODE END CUR_CODE ", bookno);
				sql.add(" FROM ");
				sql.add("     KRZ_ZAN krz ");
				sql.add("     -- INNER JOIN SWK_KMK_MST swk ON krz.KAI_CODE = swk.KAI_CODE AND swk.KMK_CNT = 1 ");
				// These are the same two labelled sets of SWK_KMK_MST rows as on the paged path;
				// kmkcnt below picks one.
				sql.add("     INNER JOIN (SELECT swk.KAI_CODE,swk.KMK_CNT,swk.KMK_CODE,swk.HKM_CODE,swk.UKM_CODE,swk.DEP_CODE FROM SWK_KMK_MST swk ");
				sql.add("                 WHERE  swk.KAI_CODE = ? AND swk.KMK_CNT = 1 ", getCompanyCode());
				sql.add("                 UNION ALL ");
				sql.add("                 SELECT swk.KAI_CODE,0 KMK_CNT,swk.KMK_CODE,swk.HKM_CODE,swk.UKM_CODE,swk.DEP_CODE FROM SWK_KMK_MST swk, ");
				sql.add("                 ( ");
				sql.add("                 SELECT KAI_CODE,COUNT(*) KMK_CNT FROM SWK_KMK_MST ");
				sql.add("                 WHERE  KAI_CODE = ? ", getCompanyCode());
				sql.add("                 AND    KMK_CNT IN (0,1) GROUP BY KAI_CODE ");
				sql.add("                 ) cnt ");
				sql.add("                 WHERE swk.KAI_CODE = cnt.KAI_CODE ");
				sql.add("                 AND   CASE WHEN cnt.KMK_CNT = 2 ");
				sql.add("                            THEN 0 ELSE 1 ");
				sql.add("                       END = swk.KMK_CNT) swk ON  krz.KAI_CODE = swk.KAI_CODE ");
				// The join is by company and the chosen label only, so each balance row pairs with
				// every row in that set.
				sql.add("                                              AND swk.KMK_CNT = ? ", kmkcnt);
				sql.add("     INNER JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
				sql.add("     INNER JOIN CMP_MST cmp ON krz.KAI_CODE = cmp.KAI_CODE ");
				if (condition.isSubItem()) {
					sql.add("     LEFT OUTER JOIN HKM_MST hkm ON krz.KAI_CODE = hkm.KAI_CODE AND krz.KRZ_KMK_CODE = hkm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				}
				if (condition.isDetailItem()) {
					sql.add("     LEFT OUTER JOIN UKM_MST ukm ON krz.KAI_CODE = ukm.KAI_CODE AND krz.KRZ_KMK_CODE = ukm.KMK_CODE AND NVL(krz.KRZ_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(krz.KRZ_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				}
				if (condition.isDepartment()) {
					sql.add("     LEFT OUTER JOIN BMN_MST bmn ON krz.KAI_CODE = bmn.KAI_CODE AND krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
				}
				if (condition.isCustomer()) {
					sql.add("     LEFT OUTER JOIN TRI_MST tri ON krz.KAI_CODE = tri.KAI_CODE AND krz.KRZ_TRI_CODE = tri.TRI_CODE ");
				}
				if (condition.isEmployee()) {
					sql.add("     LEFT OUTER JOIN EMP_MST emp ON krz.KAI_CODE = emp.KAI_CODE AND krz.KRZ_EMP_CODE = emp.EMP_CODE ");
				}
				if (condition.isManagement1()) {
					sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON krz.KAI_CODE = kr1.KAI_CODE AND krz.KRZ_KNR_CODE_1 = kr1.KNR_CODE_1 ");
				}
				if (condition.isManagement2()) {
					sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON krz.KAI_CODE = kr2.KAI_CODE AND krz.KRZ_KNR_CODE_2 = kr2.KNR_CODE_2 ");
				}
				if (condition.isManagement3()) {
					sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON krz.KAI_CODE = kr3.KAI_CODE AND krz.KRZ_KNR_CODE_3 = kr3.KNR_CODE_3 ");
				}
				if (condition.isManagement4()) {
					sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON krz.KAI_CODE = kr4.KAI_CODE AND krz.KRZ_KNR_CODE_4 = kr4.KNR_CODE_4 ");
				}
				if (condition.isManagement5()) {
					sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON krz.KAI_CODE = kr5.KAI_CODE AND krz.KRZ_KNR_CODE_5 = kr5.KNR_CODE_5 ");
				}
				if (condition.isManagement6()) {
					sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON krz.KAI_CODE = kr6.KAI_CODE AND krz.KRZ_KNR_CODE_6 = kr6.KNR_CODE_6 ");
				}
				// The filters are the same as in the first part, so dtl sums the same set of
				// balances.
				sql.add(" WHERE ");
				sql.add("     krz.KAI_CODE = ? AND ", getCompanyCode());
				sql.add("     krz.KRZ_NENDO = ? AND ", nendo);
				sql.add("     krz.KRZ_BOOK_NO = ? AND ", bookno);
				sql.add("     kmk.KMK_SHU <= ? ", kmkflg);
				sql.add(" GROUP BY  ");
				sql.add("     krz.KAI_CODE, ");
				sql.add("     kmk.DC_KBN, ");
				sql.add("     krz.KRZ_KMK_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_HKM_CODE ELSE NULL END, ", hkmflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_UKM_CODE ELSE NULL END, ", ukmflg);
				sql.add("     swk.DEP_CODE, ");
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_TRI_CODE ELSE NULL END, ", triflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_EMP_CODE ELSE NULL END, ", empflg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_1 ELSE NULL END, ", knr1flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_2 ELSE NULL END, ", knr2flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_3 ELSE NULL END, ", knr3flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_4 ELSE NULL END, ", knr4flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_5 ELSE NULL END, ", knr5flg);
				sql.add("     CASE WHEN ? = 1 THEN krz.KRZ_KNR_CODE_6 ELSE NULL END, ", knr6flg);
				// The company currency expression is repeated, with book number bound again, to
				// match the select list.
				sql.add("     CASE WHEN ? = 1 THEN cmp.CUR_CODE ELSE cmp.FNC_CUR_CODE END ", bookno);
				sql.add(" HAVING ");
				// As in the first part, zero balances are dropped before balancing.
				sql.add("     SUM(" + zan + ") <> 0 ");
				sql.add(" ) dtl ");
				// The outer join uses only SWK_KMK_MST rows with KMK_CNT 1, matched by company, to
				// supply the balancing line's codes. All dtl rows of the company are summed into
				// each such row.
				sql.add(" INNER JOIN SWK_KMK_MST swk ON dtl.KAI_CODE = swk.KAI_CODE AND swk.KMK_CNT = 1 ");
				sql.add("     INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.KMK_CODE = kmk.KMK_CODE ");
				sql.add("     LEFT OUTER JOIN HKM_MST hkm ON swk.KAI_CODE = hkm.KAI_CODE AND swk.KMK_CODE = hkm.KMK_CODE AND NVL(swk.HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN UKM_MST ukm ON swk.KAI_CODE = ukm.KAI_CODE AND swk.KMK_CODE = ukm.KMK_CODE AND NVL(swk.HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(swk.UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN BMN_MST bmn ON swk.KAI_CODE = bmn.KAI_CODE AND swk.DEP_CODE = bmn.DEP_CODE ");
				sql.add("");
				// There is one balancing line per target codes and currency.
				sql.add(" GROUP BY ");
				sql.add("     dtl.KAI_CODE, ");
				sql.add("     swk.KMK_CODE, ");
				sql.add("     swk.HKM_CODE, ");
				sql.add("     swk.UKM_CODE, ");
				sql.add("     swk.DEP_CODE, ");
				sql.add("     dtl.CUR_CODE  ");
				sql.add(" HAVING ");
				// A balancing line is kept when either the input difference or the home difference
				// is non-zero. When the month's balances already net to zero on both, no balancing
				// line is inserted.
				sql.add("     SUM(dtl.SWK_DR_IN_KIN) - SUM(dtl.SWK_CR_IN_KIN) <> 0 OR SUM(dtl.SWK_DR_KIN) - SUM(dtl.SWK_CR_KIN) <> 0  ");
				sql.add(" ) swk ");
				sql.add("     INNER JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
				sql.add("     LEFT OUTER JOIN HKM_MST hkm ON swk.KAI_CODE = hkm.KAI_CODE AND swk.SWK_KMK_CODE = hkm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(hkm.HKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN UKM_MST ukm ON swk.KAI_CODE = ukm.KAI_CODE AND swk.SWK_KMK_CODE = ukm.KMK_CODE AND NVL(swk.SWK_HKM_CODE,' ') = NVL(ukm.HKM_CODE,' ') AND NVL(swk.SWK_UKM_CODE,' ') = NVL(ukm.UKM_CODE,' ') ");
				sql.add("     LEFT OUTER JOIN BMN_MST bmn ON swk.KAI_CODE = bmn.KAI_CODE AND swk.SWK_DEP_CODE = bmn.DEP_CODE ");
				sql.add("     LEFT OUTER JOIN TRI_MST tri ON swk.KAI_CODE = tri.KAI_CODE AND swk.SWK_TRI_CODE = tri.TRI_CODE ");
				sql.add("     LEFT OUTER JOIN EMP_MST emp ON swk.KAI_CODE = emp.KAI_CODE AND swk.SWK_EMP_CODE = emp.EMP_CODE ");
				sql.add("     LEFT OUTER JOIN KNR1_MST kr1 ON swk.KAI_CODE = kr1.KAI_CODE AND swk.SWK_KNR_CODE_1 = kr1.KNR_CODE_1 ");
				sql.add("     LEFT OUTER JOIN KNR2_MST kr2 ON swk.KAI_CODE = kr2.KAI_CODE AND swk.SWK_KNR_CODE_2 = kr2.KNR_CODE_2 ");
				sql.add("     LEFT OUTER JOIN KNR3_MST kr3 ON swk.KAI_CODE = kr3.KAI_CODE AND swk.SWK_KNR_CODE_3 = kr3.KNR_CODE_3 ");
				sql.add("     LEFT OUTER JOIN KNR4_MST kr4 ON swk.KAI_CODE = kr4.KAI_CODE AND swk.SWK_KNR_CODE_4 = kr4.KNR_CODE_4 ");
				sql.add("     LEFT OUTER JOIN KNR5_MST kr5 ON swk.KAI_CODE = kr5.KAI_CODE AND swk.SWK_KNR_CODE_5 = kr5.KNR_CODE_5 ");
				sql.add("     LEFT OUTER JOIN KNR6_MST kr6 ON swk.KAI_CODE = kr6.KAI_CODE AND swk.SWK_KNR_CODE_6 = kr6.KNR_CODE_6 ");
				sql.add("");
				sql.add(" ORDER BY     ");
				sql.add("     swk.KAI_CODE, ");
				sql.add("     swk.SWK_DEN_DATE, ");
				sql.add("     swk.SWK_DEN_NO, ");
				// Ordering is by company, date and slip number, which are the same for all rows,
				// so ROWNUM does not change the stored order.
				sql.add("     ROWNUM ");

				// SQL実行
				DBUtil.execute(conn, sql);
			}
			// 作業SQL
			sql = new SQLCreator();
			// The final read of the work table is the same whichever path filled it. Codes are
			// turned into labels here, so the beans carry labels in these columns.
			sql.add("");
			sql.add(" SELECT ");
			sql.add("   t.KAI_CODE /*会社コード*/, ");
			sql.add("   t.SWK_DEN_DATE /*伝票日付*/, ");
			sql.add("   t.SWK_DEN_NO /*伝票番号*/, ");
			sql.add("   t.SWK_GYO_NO /*行番号*/, ");
			sql.add("   t.SWK_NENDO /*年度*/, ");
			sql.add("   t.SWK_TUKIDO /*月度*/, ");
			// Side 0 gets the debit label; any other value gets the credit label.
			sql.add("   CASE WHEN SWK_DC_KBN = 0 THEN '借方' ELSE '貸方' END SWK_DC_KBN /*貸借区分*/, ");
			sql.add("   t.SWK_KMK_CODE /*科目コード*/, ");
			sql.add("   t.SWK_KMK_NAME /*科目名称*/, ");
			sql.add("   t.SWK_HKM_CODE /*補助科目コード*/, ");
			sql.add("   t.SWK_HKM_NAME /*補助科目名称*/, ");
			sql.add("   t.SWK_UKM_CODE /*内訳科目コード*/, ");
			sql.add("   t.SWK_UKM_NAME /*内訳科目名称*/, ");
			sql.add("   t.SWK_DEP_CODE /*計上部門コード*/, ");
			sql.add("   t.SWK_DEP_NAME /*計上部門名称*/, ");
			// Tax class 2 gets the non-taxable label; any other value becomes NULL.
			sql.add("   CASE WHEN SWK_ZEI_KBN = 2 THEN '非課税' ELSE NULL END SWK_ZEI_KBN /*税区分*/, ");
			sql.add("   t.SWK_CUR_CODE /*通貨コード*/, ");
			sql.add("   t.SWK_CUR_RATE /*レート*/, ");
			sql.add("   t.SWK_DR_IN_KIN /*借方入力金額*/, ");
			sql.add("   t.SWK_CR_IN_KIN /*貸方入力金額*/, ");
			sql.add("   t.SWK_IN_KIN /*発生入力金額*/, ");
			sql.add("   t.SWK_DR_IN_TAX /*借方入力消費税額*/, ");
			sql.add("   t.SWK_CR_IN_TAX /*貸方入力消費税額*/, ");
			sql.add("   t.SWK_IN_TAX /*発生入力消費税額*/, ");
			sql.add("   t.SWK_DR_KIN /*借方邦貨金額*/, ");
			sql.add("   t.SWK_CR_KIN /*貸方邦貨金額*/, ");
			sql.add("   t.SWK_KIN /*発生邦貨金額*/, ");
			sql.add("   t.SWK_ZEI_CODE /*消費税コード*/, ");
			sql.add("   t.SWK_ZEI_NAME /*消費税名称*/, ");
			sql.add("   t.SWK_ZEI_RATE /*税率*/, ");
			sql.add("   t.SWK_GYO_TEK_CODE /*行摘要コード*/, ");
			sql.add("   t.SWK_GYO_TEK /*行摘要*/, ");
			sql.add("   t.SWK_TRI_CODE /*取引先コード*/, ");
			sql.add("   t.SWK_TRI_NAME /*取引先名称*/, ");
			sql.add("   t.SWK_EMP_CODE /*社員コード*/, ");
			sql.add("   t.SWK_EMP_NAME /*社員名称*/, ");
			sql.add("   t.SWK_KNR_CODE_1 /*管理1コード*/, ");
			sql.add("   t.SWK_KNR_NAME_1 /*管理1名称*/, ");
			sql.add("   t.SWK_KNR_CODE_2 /*管理2コード*/, ");
			sql.add("   t.SWK_KNR_NAME_2 /*管理2名称*/, ");
			sql.add("   t.SWK_KNR_CODE_3 /*管理3コード*/, ");
			sql.add("   t.SWK_KNR_NAME_3 /*管理3名称*/, ");
			sql.add("   t.SWK_KNR_CODE_4 /*管理4コード*/, ");
			sql.add("   t.SWK_KNR_NAME_4 /*管理4名称*/, ");
			sql.add("   t.SWK_KNR_CODE_5 /*管理5コード*/, ");
			sql.add("   t.SWK_KNR_NAME_5 /*管理5名称*/, ");
			sql.add("   t.SWK_KNR_CODE_6 /*管理6コード*/, ");
			sql.add("   t.SWK_KNR_NAME_6 /*管理6名称*/, ");
			sql.add("   t.HAS_DATE /*発生日*/, ");
			sql.add("   t.SWK_HM_1 /*非会計明細1*/, ");
			sql.add("   t.SWK_HM_2 /*非会計明細2*/, ");
			sql.add("   t.SWK_HM_3 /*非会計明細3*/, ");
			// Each of these four labels appears only for the fixed value generated rows carry; any
			// other value reads as NULL.
			sql.add("   CASE WHEN SWK_AUTO_KBN = 0 THEN '通常伝票' ELSE NULL END SWK_AUTO_KBN /*自動仕訳区分*/, ");
			sql.add("   CASE WHEN SWK_DATA_KBN = 13 THEN '振替伝票' ELSE NULL END SWK_DATA_KBN /*データ区分*/, ");
			sql.add("   CASE WHEN SWK_UPD_KBN = 4 THEN '更新' ELSE NULL END SWK_UPD_KBN /*更新区分*/, ");
			sql.add("   CASE WHEN SWK_KSN_KBN = 0 THEN '通常' ELSE NULL END SWK_KSN_KBN /*決算区分*/, ");
			sql.add("   t.SWK_AT_KMK_CODE /*相手科目コード*/, ");
			sql.add("   t.SWK_AT_HKM_CODE /*相手補助科目コード*/, ");
			sql.add("   t.SWK_AT_UKM_CODE /*相手内訳科目コード*/, ");
			sql.add("   t.SWK_AT_DEP_CODE /*相手部門コード*/, ");
			sql.add("   t.SWK_KESI_KBN /*消込区分*/, ");
			sql.add("   t.INP_DATE /*登録日付*/, ");
			sql.add("   t.UPD_DATE /*更新日付*/, ");
			sql.add("   t.PRG_ID /*プログラムID*/, ");
			sql.add("   t.USR_ID /*ユーザーID*/, ");
			sql.add("   t.SWK_SEI_NO /*証憑番号/請求書番号*/, ");
			sql.add("   t.SWK_DR_TAX /*借方消費税額*/, ");
			sql.add("   t.SWK_CR_TAX /*貸方消費税額*/, ");
			sql.add("   t.SWK_TAX /*発生消費税額*/, ");
			sql.add("   t.HDR_KMK_CODE /*ヘッダー科目コード*/, ");
			sql.add("   t.HDR_KMK_NAME /*ヘッダー科目名称*/, ");
			sql.add("   t.HDR_HKM_CODE /*ヘッダー補助科目コード*/, ");
			sql.add("   t.HDR_HKM_NAME /*ヘッダー補助科目名称*/, ");
			sql.add("   t.HDR_UKM_CODE /*ヘッダー内訳科目コード*/, ");
			sql.add("   t.HDR_UKM_NAME /*ヘッダー内訳科目名称*/, ");
			sql.add("   t.HDR_DEP_CODE /*ヘッダー計上部門コード*/, ");
			sql.add("   t.HDR_DEP_NAME /*ヘッダー計上部門名称*/, ");
			sql.add("   t.HDR_TRI_CODE /*ヘッダー取引先コード*/, ");
			sql.add("   t.HDR_TRI_NAME /*ヘッダー取引先名称*/, ");
			sql.add("   t.SWK_TJK_CODE /*取引先支払条件コード*/, ");
			sql.add("   t.HDR_EMP_CODE /*ヘッダー社員コード*/, ");
			sql.add("   t.HDR_EMP_NAME /*ヘッダー社員名称*/, ");
			sql.add("   t.HDR_CUR_CODE /*ヘッダー通貨コード*/, ");
			sql.add("   t.HDR_CUR_RATE /*ヘッダーレート*/, ");
			sql.add("   t.HDR_IN_KIN /*ヘッダー入力金額*/, ");
			sql.add("   t.HDR_KIN /*ヘッダー邦貨金額*/, ");
			sql.add("   t.SWK_TEK_CODE /*伝票摘要コード*/, ");
			sql.add("   t.SWK_TEK /*伝票摘要*/, ");
			sql.add("   t.SWK_BEFORE_DEN_NO /*訂正前伝票番号*/, ");
			sql.add("   t.SWK_SYO_EMP_CODE /*承認者*/, ");
			sql.add("   t.SWK_SYO_DATE /*承認日*/, ");
			sql.add("   t.SWK_IRAI_EMP_CODE /*依頼者*/, ");
			sql.add("   t.SWK_IRAI_DEP_CODE /*依頼部門コード*/, ");
			sql.add("   t.SWK_IRAI_DATE /*依頼日*/, ");
			// The exclusion flag 0 gets its label; other values read NULL.
			sql.add("   CASE WHEN SWK_SHR_KBN = 0 THEN '通常' ELSE NULL END SWK_SHR_KBN /*排他フラグ*/, ");
			sql.add("   t.SWK_SYS_KBN /*システム区分*/, ");
			// Slip type 'XX' gets its label; other values read NULL.
			sql.add("   CASE WHEN SWK_DEN_SYU = 'XX' THEN '移行用' ELSE NULL END SWK_DEN_SYU /*伝票種別*/, ");
			sql.add("   t.SWK_UPD_CNT /*伝票修正回数*/, ");
			sql.add("   t.SWK_SIHA_KBN /*支払区分*/, ");
			sql.add("   t.SWK_SIHA_DATE /*支払日*/, ");
			sql.add("   t.SWK_HOH_CODE /*支払方法コード*/, ");
			sql.add("   t.SWK_HOH_NAME /*支払方法名称*/, ");
			sql.add("   t.SWK_HORYU_KBN /*保留区分*/, ");
			sql.add("   t.SWK_KARI_DEP_CODE /*仮払計上部門コード*/, ");
			sql.add("   t.SWK_KARI_CUR_CODE /*仮払通貨コード*/, ");
			sql.add("   t.SWK_KARI_CUR_RATE /*仮払通貨レート*/, ");
			sql.add("   t.SWK_IN_KARI_KIN /*入力仮払金額*/, ");
			sql.add("   t.SWK_KARI_KIN /*仮払邦貨額*/, ");
			sql.add("   t.SWK_IN_KEIHI_KIN /*入力経費金額*/, ");
			sql.add("   t.SWK_KEIHI_KIN /*経費邦貨金額*/, ");
			sql.add("   t.SWK_KARI_DR_DEN_NO /*仮払申請伝票番号*/, ");
			sql.add("   t.SWK_KARI_CR_DEN_NO /*仮払精算伝票番号*/, ");
			sql.add("   t.SWK_KESAI_KBN /*決済区分*/, ");
			sql.add("   t.SWK_SSY_DATE /*精算予定日*/, ");
			sql.add("   t.SWK_UTK_NO /*受付No*/, ");
			sql.add("   t.SWK_CBK_CODE /*銀行口座コード*/, ");
			sql.add("   t.SWK_SEI_KBN /*請求区分*/, ");
			sql.add("   t.SWK_AR_DATE /*入金予定日*/, ");
			// Decimal digits for each of the three currency codes come from CUR_MST, keyed by
			// company and code.
			sql.add("   swkcur.DEC_KETA  SWK_CUR_DEC_KETA, ");
			sql.add("   hdrcur.DEC_KETA  HDR_CUR_DEC_KETA, ");
			sql.add("   karicur.DEC_KETA SWK_KARI_CUR_DEC_KETA ");
			sql.add(" FROM  " + tempTableName + " t ");
			// The LEFT JOINs keep rows whose currency code is NULL or missing from CUR_MST. Their
			// digits are then NULL, which mapping reads as 0.
			sql.add(" LEFT JOIN CUR_MST swkcur ON swkcur.KAI_CODE = t.KAI_CODE AND swkcur.CUR_CODE = t.SWK_CUR_CODE ");
			sql.add(" LEFT JOIN CUR_MST hdrcur ON hdrcur.KAI_CODE = t.KAI_CODE AND hdrcur.CUR_CODE = t.HDR_CUR_CODE ");
			sql.add(" LEFT JOIN CUR_MST karicur ON karicur.KAI_CODE = t.KAI_CODE AND karicur.CUR_CODE = t.SWK_KARI_CUR_CODE ");
			// Rows where both the input amount and the home amount are zero are not returned.
			sql.add(" WHERE SWK_IN_KIN <> 0 OR SWK_KIN <> 0 ");
			// Rows are sorted by slip number and then line number. The page suffixes are
			// zero-padded, so text order matches page order: 00001 before 00002 before 00010.
			sql.add(" ORDER BY ");
			sql.add("     SWK_DEN_NO, ");
			sql.add("     SWK_GYO_NO ");

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			// A separate Statement runs the SELECT on the same connection, so it sees the rows
			// inserted and updated above.
			ResultSet rs = DBUtil.select(statement, sql);
			// Each row becomes one bean, in the order read.
			while (rs.next()) {
				// 値のマッピング
				list.add(mapping(rs));
			}

			// ResultSet・Statementクローズ
			DBUtil.close(rs);
			// The result set and statement are closed here on the success path; the connection is
			// left for the finally block.
			DBUtil.close(statement);

			// The list is empty when no row passed the filter, for example when every balance
			// summed to zero.
			return list;

		} catch (Exception e) {
			// Every failure, from SQL or elsewhere, reaches the caller as a TException that wraps
			// the cause.
			throw new TException(e);
		} finally {
			// This runs on both success and failure, releasing the connection opened at the start.
			DBUtil.close(conn);

		}

	}

	/**
	 * 検索結果の1行を残高データに詰める（列名は項目名と同じ）
	 * 
	 * @param rs ResultSet
	 * @return 残高データ
	 * @throws Exception
	 */
	protected BalanceData mapping(ResultSet rs) throws Exception {

		// Columns are read by the names the final SELECT gives them. Renaming a column there needs
		// the same change here.
		BalanceData bean = new BalanceData();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
		bean.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		// Line number, year and month are read as strings, even though the inserts store them as
		// numbers.
		bean.setSWK_GYO_NO(rs.getString("SWK_GYO_NO"));
		bean.setSWK_NENDO(rs.getString("SWK_NENDO"));
		bean.setSWK_TUKIDO(rs.getString("SWK_TUKIDO"));
		// SWK_DC_KBN holds the label from the final SELECT, not 0 or 1. The same is true for tax
		// class, the auto, data, update and settlement codes, the exclusion flag and slip type.
		bean.setSWK_DC_KBN(rs.getString("SWK_DC_KBN"));
		bean.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
		bean.setSWK_KMK_NAME(rs.getString("SWK_KMK_NAME"));
		bean.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
		bean.setSWK_HKM_NAME(rs.getString("SWK_HKM_NAME"));
		bean.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
		bean.setSWK_UKM_NAME(rs.getString("SWK_UKM_NAME"));
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		bean.setSWK_DEP_NAME(rs.getString("SWK_DEP_NAME"));
		bean.setSWK_ZEI_KBN(rs.getString("SWK_ZEI_KBN"));
		bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		// Rates and amounts are read as BigDecimal, and getBigDecimal returns null for SQL NULL.
		// SWK_CUR_RATE is always NULL on generated rows.
		bean.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
		bean.setSWK_DR_IN_KIN(rs.getBigDecimal("SWK_DR_IN_KIN"));
		bean.setSWK_CR_IN_KIN(rs.getBigDecimal("SWK_CR_IN_KIN"));
		bean.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
		bean.setSWK_DR_IN_TAX(rs.getBigDecimal("SWK_DR_IN_TAX"));
		bean.setSWK_CR_IN_TAX(rs.getBigDecimal("SWK_CR_IN_TAX"));
		bean.setSWK_IN_TAX(rs.getBigDecimal("SWK_IN_TAX"));
		bean.setSWK_DR_KIN(rs.getBigDecimal("SWK_DR_KIN"));
		bean.setSWK_CR_KIN(rs.getBigDecimal("SWK_CR_KIN"));
		bean.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		bean.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
		bean.setSWK_ZEI_NAME(rs.getString("SWK_ZEI_NAME"));
		bean.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
		bean.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
		bean.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
		bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		bean.setSWK_TRI_NAME(rs.getString("SWK_TRI_NAME"));
		bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
		bean.setSWK_EMP_NAME(rs.getString("SWK_EMP_NAME"));
		bean.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
		bean.setSWK_KNR_NAME_1(rs.getString("SWK_KNR_NAME_1"));
		bean.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
		bean.setSWK_KNR_NAME_2(rs.getString("SWK_KNR_NAME_2"));
		bean.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
		bean.setSWK_KNR_NAME_3(rs.getString("SWK_KNR_NAME_3"));
		bean.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
		bean.setSWK_KNR_NAME_4(rs.getString("SWK_KNR_NAME_4"));
		bean.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
		bean.setSWK_KNR_NAME_5(rs.getString("SWK_KNR_NAME_5"));
		bean.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
		bean.setSWK_KNR_NAME_6(rs.getString("SWK_KNR_NAME_6"));
		bean.setHAS_DATE(rs.getDate("HAS_DATE"));
		bean.setSWK_HM_1(rs.getString("SWK_HM_1"));
		bean.setSWK_HM_2(rs.getString("SWK_HM_2"));
		bean.setSWK_HM_3(rs.getString("SWK_HM_3"));
		bean.setSWK_AUTO_KBN(rs.getString("SWK_AUTO_KBN"));
		bean.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
		bean.setSWK_UPD_KBN(rs.getString("SWK_UPD_KBN"));
		bean.setSWK_KSN_KBN(rs.getString("SWK_KSN_KBN"));
		bean.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
		bean.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
		bean.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
		bean.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
		bean.setSWK_KESI_KBN(rs.getString("SWK_KESI_KBN"));
		// Registration and update stamps are read as timestamps, so the time of day from SYSDATE
		// is kept.
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		bean.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
		bean.setSWK_DR_TAX(rs.getBigDecimal("SWK_DR_TAX"));
		bean.setSWK_CR_TAX(rs.getBigDecimal("SWK_CR_TAX"));
		bean.setSWK_TAX(rs.getBigDecimal("SWK_TAX"));
		bean.setHDR_KMK_CODE(rs.getString("HDR_KMK_CODE"));
		bean.setHDR_KMK_NAME(rs.getString("HDR_KMK_NAME"));
		bean.setHDR_HKM_CODE(rs.getString("HDR_HKM_CODE"));
		bean.setHDR_HKM_NAME(rs.getString("HDR_HKM_NAME"));
		bean.setHDR_UKM_CODE(rs.getString("HDR_UKM_CODE"));
		bean.setHDR_UKM_NAME(rs.getString("HDR_UKM_NAME"));
		bean.setHDR_DEP_CODE(rs.getString("HDR_DEP_CODE"));
		bean.setHDR_DEP_NAME(rs.getString("HDR_DEP_NAME"));
		bean.setHDR_TRI_CODE(rs.getString("HDR_TRI_CODE"));
		bean.setHDR_TRI_NAME(rs.getString("HDR_TRI_NAME"));
		bean.setSWK_TJK_CODE(rs.getString("SWK_TJK_CODE"));
		bean.setHDR_EMP_CODE(rs.getString("HDR_EMP_CODE"));
		bean.setHDR_EMP_NAME(rs.getString("HDR_EMP_NAME"));
		bean.setHDR_CUR_CODE(rs.getString("HDR_CUR_CODE"));
		bean.setHDR_CUR_RATE(rs.getBigDecimal("HDR_CUR_RATE"));
		bean.setHDR_IN_KIN(rs.getBigDecimal("HDR_IN_KIN"));
		bean.setHDR_KIN(rs.getBigDecimal("HDR_KIN"));
		bean.setSWK_TEK_CODE(rs.getString("SWK_TEK_CODE"));
		bean.setSWK_TEK(rs.getString("SWK_TEK"));
		bean.setSWK_BEFORE_DEN_NO(rs.getString("SWK_BEFORE_DEN_NO"));
		bean.setSWK_SYO_EMP_CODE(rs.getString("SWK_SYO_EMP_CODE"));
		// Approval and request dates are read with getDate. They hold the month's last day bound
		// at insert.
		bean.setSWK_SYO_DATE(rs.getDate("SWK_SYO_DATE"));
		bean.setSWK_IRAI_EMP_CODE(rs.getString("SWK_IRAI_EMP_CODE"));
		bean.setSWK_IRAI_DEP_CODE(rs.getString("SWK_IRAI_DEP_CODE"));
		bean.setSWK_IRAI_DATE(rs.getDate("SWK_IRAI_DATE"));
		bean.setSWK_SHR_KBN(rs.getString("SWK_SHR_KBN"));
		bean.setSWK_SYS_KBN(rs.getString("SWK_SYS_KBN"));
		bean.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
		bean.setSWK_UPD_CNT(rs.getString("SWK_UPD_CNT"));
		bean.setSWK_SIHA_KBN(rs.getString("SWK_SIHA_KBN"));
		bean.setSWK_SIHA_DATE(rs.getDate("SWK_SIHA_DATE"));
		bean.setSWK_HOH_CODE(rs.getString("SWK_HOH_CODE"));
		bean.setSWK_HOH_NAME(rs.getString("SWK_HOH_NAME"));
		bean.setSWK_HORYU_KBN(rs.getString("SWK_HORYU_KBN"));
		bean.setSWK_KARI_DEP_CODE(rs.getString("SWK_KARI_DEP_CODE"));
		bean.setSWK_KARI_CUR_CODE(rs.getString("SWK_KARI_CUR_CODE"));
		bean.setSWK_KARI_CUR_RATE(rs.getBigDecimal("SWK_KARI_CUR_RATE"));
		bean.setSWK_IN_KARI_KIN(rs.getBigDecimal("SWK_IN_KARI_KIN"));
		bean.setSWK_KARI_KIN(rs.getBigDecimal("SWK_KARI_KIN"));
		bean.setSWK_IN_KEIHI_KIN(rs.getBigDecimal("SWK_IN_KEIHI_KIN"));
		bean.setSWK_KEIHI_KIN(rs.getBigDecimal("SWK_KEIHI_KIN"));
		bean.setSWK_KARI_DR_DEN_NO(rs.getString("SWK_KARI_DR_DEN_NO"));
		bean.setSWK_KARI_CR_DEN_NO(rs.getString("SWK_KARI_CR_DEN_NO"));
		bean.setSWK_KESAI_KBN(rs.getString("SWK_KESAI_KBN"));
		bean.setSWK_SSY_DATE(rs.getDate("SWK_SSY_DATE"));
		bean.setSWK_UTK_NO(rs.getString("SWK_UTK_NO"));
		bean.setSWK_CBK_CODE(rs.getString("SWK_CBK_CODE"));
		bean.setSWK_SEI_KBN(rs.getString("SWK_SEI_KBN"));
		bean.setSWK_AR_DATE(rs.getDate("SWK_AR_DATE"));
		// getInt returns 0 for SQL NULL. A currency missing from CUR_MST, or a NULL code such as
		// the header and advance currencies of generated rows, therefore yields 0 decimal digits.
		bean.setSWK_CUR_DEC_KETA(rs.getInt("SWK_CUR_DEC_KETA"));
		bean.setHDR_CUR_DEC_KETA(rs.getInt("HDR_CUR_DEC_KETA"));
		bean.setSWK_KARI_CUR_DEC_KETA(rs.getInt("SWK_KARI_CUR_DEC_KETA"));

		return bean;
	}
}
