/*
 * Runs five master-data consistency checks for a balance query, in a fixed order, on one shared
 * connection. It stops at the first check that finds offending codes. It then returns that check's
 * message followed by the codes, one per line, and returns an empty string when every check
 * passes. Each check builds parameterised SQL with SQLCreator, reads the rows through a DBUtil
 * statement, and formats each row as label:code text. A check returns null when a condition part
 * it needs is missing, and check treats that the same as finding nothing. All DB and other
 * failures surface as TException, and the connection is closed in finally.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 残高の整合性チェック
 */
public class ConsistencyCheckDaoImpl extends TModel implements ConsistencyCheckDao {

	/**
	 * 不整合チェック
	 * 
	 * @param param 条件
	 * @return メッセージ(不整合なしの場合は空文字)
	 * @throws TException
	 */
	@Override
	public String check(BalanceGetterCondition param) throws TException {

		// Declared before the try so the finally block can close it.
		Connection conn = null;

		try {
			// This one connection is passed to every check below; the checks only close their own
			// statements and result sets.
			conn = DBUtil.getConnection();

			// 仕訳明細の科目コードが科目マスタに存在すること
			List<String> codeList = checkSwkDtlIsExistItemMaster(conn, param);
			// Null (check skipped) and empty (no mismatches) both fall through to the next check;
			// the first non-empty list ends the method, so later checks are not run.
			if (codeList != null && !codeList.isEmpty()) {
				String msgId = "I00737";
				// Example: codes ["X:1", "X:2"] give the text for I00737 followed by "\nX:1\nX:2".
				String fullMsg = getMessage(msgId) + addCodeListMessage(codeList);
				return fullMsg;
			}

			// 繰越残の科目コードが科目マスタに存在すること
			List<String> codeList2 = checkKrzZanIsExistItemMaster(conn, param);
			if (codeList2 != null && !codeList2.isEmpty()) {
				String msgId = "I00738";
				String fullMsg = getMessage(msgId) + addCodeListMessage(codeList2);
				return fullMsg;
			}

			// 科目集計マスタ kmtコードが”00”の時、科目マスタにある科目コードはすべて科目集計マスタにある必要あり
			List<String> codeList3 = checkItemIsExistItemSumMaster(conn, param);
			if (codeList3 != null && !codeList3.isEmpty()) {
				String msgId = "I00739";
				String fullMsg = getMessage(msgId) + addCodeListMessage(codeList3);
				return fullMsg;
			}

			// 科目集計マスタのSUM_CODEが科目マスタにある科目コードであること
			List<String> codeList4 = checkItemSumIsExsistItemMaster(conn, param);
			if (codeList4 != null && !codeList4.isEmpty()) {
				String msgId = "I00740";
				String fullMsg = getMessage(msgId) + addCodeListMessage(codeList4);
				return fullMsg;
			}
			// 科目集計マスタのSUM_CODEが科目集計マスタの科目コードに存在すること
			List<String> codeList5 = checkSumCodeIsExistsItemCode(conn, param);
			if (codeList5 != null && !codeList5.isEmpty()) {
				String msgId = "I00741";
				String fullMsg = getMessage(msgId) + addCodeListMessage(codeList5);
				return fullMsg;
			}

		} catch (TException ex) {
			// Rethrown as is so it is not wrapped a second time by the generic catch below; any
			// other exception, such as an SQLException, is wrapped in a TException.
			throw ex;
		} catch (Exception ex) {
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}

		// Reached only when all five checks returned null or an empty list.
		return "";
	}

	/**
	 * コードのリストのメッセージ
	 * 
	 * @param codeList
	 * @return コードのリストのメッセージ
	 */
	protected String addCodeListMessage(List<String> codeList) {

		// Each code is preceded by a newline, so a non-empty result starts with a newline and an
		// empty list yields "". Example: ["A", "B"] gives "\nA\nB".
		StringBuilder sb = new StringBuilder();
		for (String code : codeList) {
			sb.append("\n");
			sb.append(code);
		}
		return sb.toString();
	}

	/**
	 * 仕訳明細の科目コードが科目マスタに存在しないものを取得
	 * 
	 * @param conn 接続
	 * @param param 条件
	 * @return データリスト
	 * @throws Exception
	 */
	protected List<String> checkSwkDtlIsExistItemMaster(Connection conn, BalanceGetterCondition param) throws Exception {

		// Without a company no query is run, and check moves on to the next check.
		if (param.getCompany() == null) {
			return null;
		}

		String companyCode = param.getCompany().getCode();

		SQLCreator sql = new SQLCreator();

		sql.add("SELECT DISTINCT ");
		sql.add("       dtl.SWK_KMK_CODE");
		sql.add("      ,dtl.SWK_HKM_CODE");
		sql.add("      ,dtl.SWK_UKM_CODE ");

		sql.add("FROM   SWK_DTL dtl ");
		// Each ? is bound to the value passed with the same add call.
		sql.add("WHERE dtl.KAI_CODE = ? ", companyCode);
		sql.add("  AND dtl.SWK_DEN_DATE >= ? ", param.getDateFrom());
		sql.add("  AND dtl.SWK_DEN_DATE <= ? ", DateUtil.getLastDate(param.getDateTo()));
		// The list always opens with 4, so the comma-led optional parts stay valid, and it is
		// closed after them. Example: with approve and entry both true the clause is IN (4, 2, 3,
		// 1, 11, 12).
		sql.add("  AND dtl.SWK_UPD_KBN IN (4");
		if (param.isApprove()) {
			sql.add(", 2, 3");
		}
		if (param.isEntry()) {
			sql.add(", 1, 11, 12");
		}
		sql.add(")");

		// This outer parenthesis is closed after the level-specific branches, so the OR terms stay
		// grouped and do not escape the company, date and update-class filters.
		sql.add("  AND (NOT EXISTS (SELECT 1 FROM KMK_MST kmk");
		sql.add("                  WHERE kmk.KAI_CODE = ? ", companyCode);
		sql.add("                    AND kmk.KMK_CODE = dtl.SWK_KMK_CODE)");

		// At sub-item level, a row is also reported when its sub-item code is set but has no
		// HKM_MST row under the same item code; rows with a null sub-item code are not reported by
		// this term.
		if (param.getItemLevel() == ItemLevel.SUBITEM) {

			sql.add("   OR (NOT EXISTS (SELECT 1 FROM HKM_MST hkm");
			sql.add("                   WHERE hkm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND hkm.KMK_CODE = dtl.SWK_KMK_CODE");
			sql.add("                     AND hkm.HKM_CODE = dtl.SWK_HKM_CODE)");
			sql.add("       AND dtl.SWK_HKM_CODE IS NOT NULL)");

		}
		// At detail-item level both the sub-item test and a detail-item test against UKM_MST are
		// added, and the latter requires both codes to be non-null; at any other level only the
		// KMK_MST test applies.
		if (param.getItemLevel() == ItemLevel.DETAILITEM) {
			sql.add("   OR (NOT EXISTS (SELECT 1 FROM HKM_MST hkm");
			sql.add("                   WHERE hkm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND hkm.KMK_CODE = dtl.SWK_KMK_CODE");
			sql.add("                     AND hkm.HKM_CODE = dtl.SWK_HKM_CODE)");
			sql.add("       AND dtl.SWK_HKM_CODE IS NOT NULL)");
			sql.add("   OR (NOT EXISTS (SELECT 1 FROM UKM_MST ukm");
			sql.add("                   WHERE ukm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND ukm.KMK_CODE = dtl.SWK_KMK_CODE");
			sql.add("                     AND ukm.HKM_CODE = dtl.SWK_HKM_CODE");
			sql.add("                     AND ukm.UKM_CODE = dtl.SWK_UKM_CODE)");
			sql.add("       AND dtl.SWK_HKM_CODE IS NOT NULL");
			sql.add("       AND dtl.SWK_UKM_CODE IS NOT NULL)");
		}

		sql.add(" ) ");

		// Together with DISTINCT, this gives one line per code combination in code order.
		sql.add(" ORDER BY dtl.SWK_KMK_CODE, dtl.SWK_HKM_CODE, dtl.SWK_UKM_CODE");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		List<String> codeList = new ArrayList<String>();
		// Labels come from the company held by this model via getCompany(), not from
		// param.getCompany().
		AccountConfig conf = getCompany().getAccountConfig();
		while (rs.next()) {

			String kmkCode = rs.getString("SWK_KMK_CODE");
			String hkmCode = rs.getString("SWK_HKM_CODE");
			String ukmCode = rs.getString("SWK_UKM_CODE");

			StringBuilder sb = new StringBuilder();
			sb.append(conf.getItemName()); // 科目
			sb.append(":");
			sb.append(kmkCode);

			// The label grows by level, and a detail code is shown only when a sub-item code is
			// present. Example: item 100, sub-item 01 and a null detail code give "<item name>:100
			// <sub-item name>:01".
			if (!Util.isNullOrEmpty(hkmCode)) {

				sb.append(" ");
				sb.append(conf.getSubItemName());
				sb.append(":");
				sb.append(hkmCode);

				if (!Util.isNullOrEmpty(ukmCode)) {

					sb.append(" ");
					sb.append(conf.getDetailItemName()); // 細目
					sb.append(":");
					sb.append(ukmCode);

				}
			}
			codeList.add(sb.toString());
		}

		// Closed after the loop has read every row.
		DBUtil.close(rs);
		DBUtil.close(statement);

		return codeList;
	}

	/**
	 * 繰越残の科目コードが科目マスタに存在しないものを取得
	 * 
	 * @param conn 接続
	 * @param param 条件
	 * @return データリスト
	 * @throws Exception
	 */
	protected List<String> checkKrzZanIsExistItemMaster(Connection conn, BalanceGetterCondition param) throws Exception {

		if (param.getCompany() == null) {
			return null;
		}

		String companyCode = param.getCompany().getCode();

		SQLCreator sql = new SQLCreator();

		// The fiscal period comes from the model's company; the year to check is derived from the
		// condition's start date.
		FiscalPeriod fp = getCompany().getFiscalPeriod();

		sql.add("SELECT DISTINCT ");
		sql.add("       zan.KRZ_KMK_CODE");
		sql.add("      ,zan.KRZ_HKM_CODE");
		sql.add("      ,zan.KRZ_UKM_CODE ");

		sql.add("FROM   KRZ_ZAN zan ");
		sql.add("WHERE zan.KAI_CODE = ? ", companyCode);
		// Unlike the journal-line check, no date range or update-class filter applies; rows are
		// selected only by company and that fiscal year.
		sql.add("  AND zan.KRZ_NENDO = ? ", fp.getFiscalYear(param.getDateFrom()));

		sql.add("  AND (NOT EXISTS (SELECT 1 FROM KMK_MST kmk");
		sql.add("                  WHERE kmk.KAI_CODE = ? ", companyCode);
		sql.add("                    AND kmk.KMK_CODE = zan.KRZ_KMK_CODE)");

		// Same level logic as the journal-line check, applied to the carry-forward balance
		// columns.
		if (param.getItemLevel() == ItemLevel.SUBITEM) {

			sql.add("   OR (NOT EXISTS (SELECT 1 FROM HKM_MST hkm");
			sql.add("                   WHERE hkm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND hkm.KMK_CODE = zan.KRZ_KMK_CODE");
			sql.add("                     AND hkm.HKM_CODE = zan.KRZ_HKM_CODE)");
			sql.add("       AND zan.KRZ_HKM_CODE IS NOT NULL)");

		}
		if (param.getItemLevel() == ItemLevel.DETAILITEM) {
			sql.add("   OR (NOT EXISTS (SELECT 1 FROM HKM_MST hkm");
			sql.add("                   WHERE hkm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND hkm.KMK_CODE = zan.KRZ_KMK_CODE");
			sql.add("                     AND hkm.HKM_CODE = zan.KRZ_HKM_CODE)");
			sql.add("       AND zan.KRZ_HKM_CODE IS NOT NULL)");
			sql.add("   OR (NOT EXISTS (SELECT 1 FROM UKM_MST ukm");
			sql.add("                   WHERE ukm.KAI_CODE = ? ", companyCode);
			sql.add("                     AND ukm.KMK_CODE = zan.KRZ_KMK_CODE");
			sql.add("                     AND ukm.HKM_CODE = zan.KRZ_HKM_CODE");
			sql.add("                     AND ukm.UKM_CODE = zan.KRZ_UKM_CODE)");
			sql.add("       AND zan.KRZ_HKM_CODE IS NOT NULL");
			sql.add("       AND zan.KRZ_UKM_CODE IS NOT NULL)");
		}

		sql.add(" ) ");

		sql.add(" ORDER BY zan.KRZ_KMK_CODE, zan.KRZ_HKM_CODE, zan.KRZ_UKM_CODE");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		List<String> codeList = new ArrayList<String>();
		AccountConfig conf = getCompany().getAccountConfig();
		// Rows are formatted exactly as in checkSwkDtlIsExistItemMaster.
		while (rs.next()) {

			String kmkCode = rs.getString("KRZ_KMK_CODE");
			String hkmCode = rs.getString("KRZ_HKM_CODE");
			String ukmCode = rs.getString("KRZ_UKM_CODE");

			StringBuilder sb = new StringBuilder();
			sb.append(conf.getItemName()); // 科目
			sb.append(":");
			sb.append(kmkCode);

			if (!Util.isNullOrEmpty(hkmCode)) {

				sb.append(" ");
				sb.append(conf.getSubItemName());
				sb.append(":");
				sb.append(hkmCode);

				if (!Util.isNullOrEmpty(ukmCode)) {

					sb.append(" ");
					sb.append(conf.getDetailItemName()); // 細目
					sb.append(":");
					sb.append(ukmCode);

				}
			}
			codeList.add(sb.toString());
		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return codeList;
	}

	/**
	 * 科目集計マスタ kmtコードが”00”の時、科目マスタにある科目コード(集計区分0)はすべて科目集計マスタにある必要あり
	 * 
	 * @param conn 接続
	 * @param param 条件
	 * @return データリスト
	 * @throws Exception
	 */
	protected List<String> checkItemIsExistItemSumMaster(Connection conn, BalanceGetterCondition param) throws Exception {

		// This check also needs an item organization, and returns null without one.
		if (param.getCompany() == null || param.getItemOrganization() == null) {
			return null;
		}

		String companyCode = param.getCompany().getCode();
		String orgCode = param.getItemOrganization().getCode();
		// The check runs only for organization "00"; any other code returns null, so check skips
		// it.
		String baseCode = "00";

		if (!baseCode.equals(orgCode)) {
			return null;
		}

		SQLCreator sql = new SQLCreator();

		sql.add("SELECT k.KMK_CODE ");
		sql.add(" FROM  KMK_MST k");
		sql.add(" WHERE KAI_CODE = ? ", companyCode);
		// The CASE treats a null SUM_KBN as 0, so items whose SUM_KBN is null or 0 are checked.
		sql.add("   AND CASE WHEN k.SUM_KBN IS NULL THEN 0 ELSE k.SUM_KBN END = 0");
		sql.add("   AND NOT EXISTS (");
		sql.add(" SELECT 1 ");
		sql.add(" FROM   KMK_SUM_MST s");
		sql.add(" WHERE s.KAI_CODE = ? ", companyCode);
		sql.add("   AND s.KMK_CODE = k.KMK_CODE");
		// Only KMK_SUM_MST rows of organization "00" count as present.
		sql.add("   AND s.KMT_CODE = ? ", baseCode);
		sql.add(") ");
		sql.add("ORDER BY k.KMK_CODE");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		List<String> codeList = new ArrayList<String>();
		AccountConfig conf = getCompany().getAccountConfig();
		while (rs.next()) {

			StringBuilder sb = new StringBuilder();
			sb.append(conf.getItemName()); // 科目
			sb.append(":");
			sb.append(rs.getString("KMK_CODE"));

			codeList.add(sb.toString());

		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return codeList;

	}

	/**
	 * 科目集計マスタのSUM_CODEが科目マスタにある科目コードであること
	 * 
	 * @param conn 接続
	 * @param param 条件
	 * @return データリスト
	 * @throws Exception
	 */
	protected List<String> checkItemSumIsExsistItemMaster(Connection conn, BalanceGetterCondition param) throws Exception {

		// Unlike the previous check, this one runs for any organization code, filtering
		// KMK_SUM_MST by it.
		if (param.getCompany() == null || param.getItemOrganization() == null) {
			return null;
		}

		String companyCode = param.getCompany().getCode();
		String orgCode = param.getItemOrganization().getCode();

		SQLCreator sql = new SQLCreator();

		sql.add("SELECT s.SUM_CODE ");
		sql.add(" FROM  KMK_SUM_MST s");
		sql.add(" WHERE KAI_CODE = ? ", companyCode);
		sql.add("   AND s.KMT_CODE = ? ", orgCode);
		// NVL maps a null SUM_CODE to the literal, so rows with a null SUM_CODE and rows equal to
		// the literal are both left out.
		sql.add("   AND NVL(s.SUM_CODE, '0000000000') <> '0000000000'");
		sql.add("   AND NOT EXISTS (");
		sql.add("       SELECT 1 ");
		sql.add("       FROM   KMK_MST k");
		sql.add("       WHERE k.KAI_CODE = ? ", companyCode);
		// Existence is tested against KMK_MST for the whole company, with no organization filter.
		sql.add("         AND k.KMK_CODE = s.SUM_CODE ");
		sql.add("   ) ");
		sql.add("ORDER BY s.SUM_CODE");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		List<String> codeList = new ArrayList<String>();
		while (rs.next()) {

			StringBuilder sb = new StringBuilder();
			// The label is the word C00625 rather than a name from the account config.
			sb.append(getWord("C00625"));
			sb.append(":");
			sb.append(rs.getString("SUM_CODE"));

			codeList.add(sb.toString());

		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return codeList;

	}

	/**
	 * 科目集計マスタのSUM_CODEが科目集計マスタの科目コードに存在すること
	 * 
	 * @param conn 接続
	 * @param param 条件
	 * @return データリスト
	 * @throws Exception
	 */
	protected List<String> checkSumCodeIsExistsItemCode(Connection conn, BalanceGetterCondition param) throws Exception {

		if (param.getCompany() == null || param.getItemOrganization() == null) {
			return null;
		}

		String companyCode = param.getCompany().getCode();
		String orgCode = param.getItemOrganization().getCode();

		SQLCreator sql = new SQLCreator();

		// Uses the same row filter as checkItemSumIsExsistItemMaster; only the table the lookup
		// runs against differs.
		sql.add("SELECT s.SUM_CODE ");
		sql.add(" FROM  KMK_SUM_MST s");
		sql.add(" WHERE KAI_CODE = ? ", companyCode);
		sql.add("   AND s.KMT_CODE = ? ", orgCode);
		// Null SUM_CODE values are excluded here in the same way as in the previous check.
		sql.add("   AND NVL(s.SUM_CODE, '0000000000') <> '0000000000'");
		sql.add("   AND NOT EXISTS (");
		sql.add("       SELECT 1 ");
		// The lookup searches KMK_SUM_MST for the company within the same KMT_CODE as the
		// checked row.
		sql.add("       FROM   KMK_SUM_MST k");
		sql.add("       WHERE k.KAI_CODE = ? ", companyCode);
		sql.add("         AND k.KMT_CODE = s.KMT_CODE ");
		sql.add("         AND k.KMK_CODE = s.SUM_CODE ");
		sql.add("   ) ");
		sql.add("ORDER BY s.SUM_CODE");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		List<String> codeList = new ArrayList<String>();
		while (rs.next()) {

			StringBuilder sb = new StringBuilder();
			sb.append(getWord("C00625"));
			sb.append(":");
			sb.append(rs.getString("SUM_CODE"));

			codeList.add(sb.toString());

		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		// Both SUM_CODE checks report one line per offending row, so a SUM_CODE used by several
		// rows appears several times.
		return codeList;

	}

}
