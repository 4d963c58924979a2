/*
 * Turns the payment records of one receipt number into payment voucher lines, bank transfer rows
 * and note rows, then updates the matching payable balances. doProcess groups AP_HSK_DAT by payee,
 * TJK code and currency, and writes each group's AP_DEN_DAT lines under one voucher number in a
 * fixed order: settled balance lines, bank transfer lines, transfer fee, note lines, postal fee,
 * other payment methods and fee tax. After the loop it updates AP_ZAN from AP_HMS_DAT, renumbers
 * HFR_G_SEQ and may stamp AP_CTL. Results and handled errors come back in a map with OUTUPDCNT,
 * OUTSTATUS and OUTMSG. getTriFlg and avoidNullAsBigDecimal are helpers that feed those inserts.
 */
package jp.co.zaltefen.trans2.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 買掛伝票自動作成
 *
 */
public class PKG_AP0140Impl extends TModel implements PKG_AP0140 {

	/** システム言語 */
	protected static String lang = ServerConfig.getSystemLanguageCode();

	/** table space name */
	protected static String tspace = ServerConfig.getTableSpaceName();

	/**
	 * 支払伝票を作成する
	 * 
	 * @param inCmpCode 会社コード
	 * @param inInpUsrCode ログインユーザ
	 * @param inSihaKbn 支払区分
	 * @param inSihaDate 支払日
	 * @param inUtkNo 受付番号
	 * @param inDepCode 部門コード
	 * @return Map
	 */
	@Override
	public Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inSihaKbn, Timestamp inSihaDate,
		String inUtkNo, String inDepCode) {

		// Stays empty on the normal path, so a successful run returns an empty OUTMSG; the early
		// exits put their own message key straight into the map instead of using this variable.
		String outMsg = "";
		// Taken once, so every INP_DATE, UPD_DATE and AP_CTL date written in this run carries the
		// same timestamp.
		Timestamp sysDate = new Timestamp(Util.getCurrentDate().getTime());

		// OUTUPDCNT starts at 0 and OUTSTATUS at -1; every early return and both catch blocks
		// report these defaults, and only the normal end replaces them with the group count and 0.
		BigDecimal outUpdCnt = BigDecimal.ZERO;
		BigDecimal outSTATUS = new BigDecimal(-1);
		Map<String, Object> map = new HashMap<String, Object>();

		// 変数設定
		int nUpdCnt = 0;
		// Voucher sequence for the whole run, not reset per group; it is incremented only for a
		// group whose settlement amounts are non-zero, and becomes the five-digit suffix of
		// sDenNo.
		int nDenNo = 0;
		String sDenNo = "";
		// Counter across all groups, not reset per group; it rises on each AP_HSH_DAT row with
		// HSH_NAI_CODE "18" and is written to HFR_G_SEQ, which the update after the loop renumbers
		// per bank account.
		int nSeqNo = 0;
		String strTekHohName = "";
		String sTegKnrNo = "";
		// Fee account codes from AP_SHH_MST; they stay empty when that table has no row for the
		// company, and the transfer fee and postal fee lines are then written with empty codes.
		String shhKmkCode = "", shhHkmCode = "", shhUkmCode = "", shhDepCode = "", shhZeiCode = "";

		// Several statement and result set pairs exist because the C-series cursors stay open
		// while the plain statement/rs pair is reused for single-row lookups inside their loops.
		Connection con = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		PreparedStatement statement_C1 = null;
		ResultSet rs_C1 = null;
		PreparedStatement statement_C2 = null;
		ResultSet rs_C2 = null;
		PreparedStatement statement_C3 = null;
		ResultSet rs_C3 = null;
		PreparedStatement statement_C4 = null;
		ResultSet rs_C4 = null;
		PreparedStatement statement_C4Bef = null;
		ResultSet rs_C4Bef = null;
		PreparedStatement statement_C5Bef = null;
		ResultSet rs_C5Bef = null;
		PreparedStatement statement_C5 = null;
		ResultSet rs_C5 = null;
		PreparedStatement statement_C6 = null;
		ResultSet rs_C6 = null;

		String sql = "";

		try {
			// This one connection serves every SELECT in the method; INSERT and UPDATE statements
			// go through DBUtil.execute, which is not given this connection.
			con = DBUtil.getConnection();

			/*** 消費税科目の部門コードの取得 *********************************************************************/

			sql = "";
			// The SWK_KMK_MST row with KMK_CNT = 2 supplies the department of the fee tax line
			// written at the end of each group; its account codes are read again in that section.
			sql = " SELECT DEP_CODE " + " FROM SWK_KMK_MST " + " WHERE KMK_CNT = 2 " + " AND   KAI_CODE	= "
				+ SQLUtil.getParam(inCmpCode);

			// Values are already concatenated into the SQL text through SQLUtil.getParam, so this
			// prepared statement binds no parameters.
			statement = DBUtil.createPreparedStatement(con, sql);

			rs = statement.executeQuery();

			String strZeiDepCode = "";

			// Without that row the method stops before any insert, with status -1, count 0 and key
			// W00168; the finally block still closes the connection.
			if (rs.next()) {
				strZeiDepCode = Util.avoidNull(rs.getString("DEP_CODE"));
			} else {
				// 対象のデータがなかった場合 W00168
				map.put("OUTUPDCNT", outUpdCnt);
				map.put("OUTSTATUS", outSTATUS);
				map.put("OUTMSG", "W00168");

				return map;
			}

			// Closed here because rs and statement are reassigned by the next lookup.
			rs.close();

			DBUtil.close(statement);

			/*** 受付部門コードの設定 ****/
			sql = "";
			// Both DEN_IRAI_DEP_CODE and DEN_UKE_DEP_CODE of every inserted voucher line come from
			// inDepCode.
			String sUkeDepCode = inDepCode;

			/*** 支払区分の摘要取得 ***************************************************************************/
			String strTekSihaKbn = "";

			// inSihaKbn must not be null, as equals is called on it. Only "00" and "10" give a
			// prefix word; any other value leaves strTekSihaKbn empty and the descriptions then
			// start with the method or payee name. The trailing space separates the word from what
			// follows.
			if (inSihaKbn.equals("00")) {
				strTekSihaKbn = MessageUtil.getWord(lang, "C10330") + " ";
			} else if (inSihaKbn.equals("10")) {
				strTekSihaKbn = MessageUtil.getWord(lang, "C10331") + " ";
			}

			/*** 手数料科目の取得 *************************************************************************/
			sql = "";
			// Only the first AP_SHH_MST row of the company is read; JDBC column labels are matched
			// without regard to case, so the lower-case first letter in the names below still
			// finds the columns.
			sql = " SELECT *  " + " FROM AP_SHH_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode);

			statement = DBUtil.createPreparedStatement(con, sql);

			rs = statement.executeQuery();

			if (rs.next()) {
				shhKmkCode = Util.avoidNull(rs.getString("sHH_TESU_KMK_CODE"));
				shhHkmCode = Util.avoidNull(rs.getString("sHH_TESU_HKM_CODE"));
				shhUkmCode = Util.avoidNull(rs.getString("sHH_TESU_UKM_CODE"));
				shhDepCode = Util.avoidNull(rs.getString("sHH_TESU_DEP_CODE"));
				shhZeiCode = Util.avoidNull(rs.getString("sHH_TESU_ZEI_CODE"));
			}

			rs.close();
			DBUtil.close(statement);

			/*** カーソル設定 *****************************************************************************/
			sql = "";
			// Main cursor: one row per company, payment kind, payment date, payee, TJK code and
			// currency of the receipt, each amount summed with nulls turned to 0 by the AvoidNull
			// database function prefixed with tspace. HSK_FURI_DATE is the latest transfer date of
			// the group and becomes DEN_DEN_DATE of every line. Column order matters:
			// getBigDecimal(23) below reads HSK_YUSO_TESU_KIN and getString(4) reads
			// HSK_SIHA_CODE.
			sql = " SELECT  KAI_CODE,  HSK_SIHA_KBN,  HSK_SIHA_DATE,  HSK_SIHA_CODE,  HSK_TJK_CODE,  HSK_CUR_CODE, MAX(HSK_FURI_DATE) HSK_FURI_DATE, "
				+ tspace
				+ "AvoidNull(SUM(HSK_SIHA_KIN),0) HSK_SIHA_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_ZEN_ZAN),0) HSK_ZEN_ZAN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_SEI_KIN),0) HSK_SEI_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_KOUJYO_KIN),0)	HSK_KOUJYO_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_SOUSAI_KIN),0) HSK_SOUSAI_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_FURI_KIN),0) HSK_FURI_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_KOGITE_KIN),0) HSK_KOGITE_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_TEGATA_KIN),0) HSK_TEGATA_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_GEN_KIN),0) HSK_GEN_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_OTHER_KIN),0) HSK_OTHER_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_HORYU_KIN),0) HSK_HORYU_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_HIRITU_KIN),0)	HSK_HIRITU_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_IKKATU_KIN),0) HSK_IKKATU_KIN, "
				+ tspace
				+ "AvoidNull(SUM(HSK_FURI_TESU_KIN),0) HSK_FURI_TESU_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_FURI_TESU_TAX),0) HSK_FURI_TESU_TAX, "
				+ tspace
				+ "AvoidNull(SUM(HSK_YUSO_TESU_KIN),0) HSK_YUSO_TESU_KIN,  "
				+ tspace
				+ "AvoidNull(SUM(HSK_YUSO_TESU_TAX),0) HSK_YUSO_TESU_TAX "
				+ " FROM		AP_HSK_DAT "
				+ " WHERE		KAI_CODE	= "
				+ SQLUtil.getParam(inCmpCode)
				+ " AND		HSK_UTK_NO	= "
				+ SQLUtil.getParam(inUtkNo)
				+ " GROUP BY	KAI_CODE,	HSK_SIHA_KBN,	HSK_SIHA_DATE, "
				+ " HSK_SIHA_CODE,		HSK_TJK_CODE,	HSK_CUR_CODE "
				+ " ORDER BY	HSK_SIHA_CODE,	HSK_TJK_CODE,	HSK_CUR_CODE ";
			// C1 stays open for the whole loop while nested cursors and lookups run on the same
			// connection.
			statement_C1 = DBUtil.createPreparedStatement(con, sql);

			rs_C1 = statement_C1.executeQuery();

			// These working variables live outside the loop and are overwritten by each lookup, so
			// a value set by an earlier section or group remains wherever a later section does not
			// reset it.
			String strTekTriName = "";
			DecimalFormat formatter = null;
			String sSihaCD = "", sZeiKbn = "", sZeiCD = "", sDepCD = "", sKmkCD = "";
			String sHkmCD = "", sUkmCD = "", sKeiKaiCode = "", sAtKmkCD = "", sAtHkmCD = "";
			String sAtUkmCD = "", sAtDepCD = "";
			// nBaseMoney, nHskKin and nZeiRate are shared by several sections; each section
			// assigns them before writing its insert.
			BigDecimal nBaseMoney = BigDecimal.ZERO, nHskKin = BigDecimal.ZERO, nZeiRate = BigDecimal.ZERO;
			// nYsoKin/nYsoTax are the postal fee still to be deducted from note amounts, while
			// hskTesuKin/hskTesuTax are the same fee still to be recorded on a note row; the two
			// pairs are cleared at different points.
			BigDecimal nYsoTax, nYsoKin;
			BigDecimal hskTesuKin = BigDecimal.ZERO; // 郵送手数料
			BigDecimal hskTesuTax = BigDecimal.ZERO; // 郵送手数料の消費税

			// Loop開始
			while (rs_C1.next()) {
				// Counts groups, not inserted rows; on success it becomes OUTUPDCNT, and when it
				// stays 0 the run ends with W00084.
				nUpdCnt = nUpdCnt + 1;

				// Line number within the current voucher; every AP_DEN_DAT insert in this group
				// increments it first, so lines run 1, 2, 3 and restart at 1 for the next group.
				int nGyoNo = 0;

				sql = "";
				// The payee's short name from TRI_MST goes into every description of this group.
				sql = " SELECT TRI_NAME_S " + " FROM TRI_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
					+ " AND TRI_CODE = " + SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")));

				statement = DBUtil.createPreparedStatement(con, sql);

				rs = statement.executeQuery();

				// A payee missing from TRI_MST ends the whole run with W00169; this method does
				// not delete rows it already inserted for earlier groups.
				if (rs.next()) {
					strTekTriName = Util.avoidNull(rs.getString("TRI_NAME_S"));
				} else {
					// 取引先がなかった場合 W00169
					map.put("OUTUPDCNT", outUpdCnt);
					map.put("OUTSTATUS", outSTATUS);
					map.put("OUTMSG", "W00169");

					return map;
				}

				rs.close();
				DBUtil.close(statement);

				// nYsoKin and nYsoTax are consumed by the note section, where they are subtracted
				// from the first note amount larger than their sum and then zeroed.
				nYsoKin = avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_KIN")); // 郵送手数料
				nYsoTax = avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX")); // 郵送手数料の消費税

				// hskTesuKin and hskTesuTax are summed into HTG_YUSO_TESU_KIN of the first
				// AP_HTG_DAT row written by the note section and then zeroed, so later note rows
				// record 0.
				hskTesuKin = avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_KIN")); // 郵送手数料
				hskTesuTax = avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX")); // 郵送手数料の消費税

				ServerLogger.debug(getWord("C10729"));

				/*** 以下の振込支払処理のうち一つでもデータがある場合は 対象振込支払伝票の登録 ******************************************/
				if (rs_C1.getBigDecimal("HSK_SOUSAI_KIN").compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_KOGITE_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_TEGATA_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_GEN_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_OTHER_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_IKKATU_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_SOUSAI_KIN")).compareTo(BigDecimal.ZERO) != 0) {

					/*** 伝票番号の作成 （受付番号 + 連番：５桁）*************/
					if (++nDenNo < 100000) {
						// A voucher number is made only when one of the amounts tested above is
						// non-zero. Five digits keep the suffix fixed width: with inUtkNo "A1" and
						// nDenNo 3 the format gives "00003" and sDenNo "A100003".
						formatter = new DecimalFormat("00000");

						sDenNo = inUtkNo + StringUtil.leftTrim(formatter.format(nDenNo));
					} else {
						// From the 100000th voucher on, the counter no longer fits five digits and
						// every such voucher gets the same fixed suffix. sDenNo is assigned only
						// in this block, so all later inserts of the group reuse the value it last
						// received.
						sDenNo = inUtkNo + "######";
					}

					sql = "";
					// Settled balance lines: AP_HMS_DAT rows of this payee, TJK code, currency and
					// receipt with HMS_HORYU_KBN '0', grouped by account codes, department, date
					// and rate. HMS_KIN is CR minus DR and HMS_IN_KIN is IN_CR minus IN_DR; for
					// example CR 12000 and DR 2000 give HMS_KIN 10000.
					sql = " SELECT HMS_KMK_CODE, 		HMS_HKM_CODE,		HMS_UKM_CODE,		HMS_SIHA_DEP_CODE, 		HMS_HAS_DATE,		HMS_CUR_RATE, SUM("
						+ tspace
						+ "AvoidNull(HMS_CR_KIN,0) - "
						+ tspace
						+ "AvoidNull(HMS_DR_KIN,0)) HMS_KIN, "
						+ " SUM("
						+ tspace
						+ "AvoidNull(HMS_IN_CR_KIN,0) - "
						+ tspace
						+ "AvoidNull(HMS_IN_DR_KIN,0)) HMS_IN_KIN "
						+ " FROM AP_HMS_DAT "
						+ " WHERE KAI_CODE = "
						+ SQLUtil.getParam(inCmpCode)
						+ " AND HMS_SIHA_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
						+ " AND HMS_TJK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull((rs_C1.getString("HSK_TJK_CODE"))))
						+ " AND HMS_UTK_NO = "
						+ SQLUtil.getParam(inUtkNo)
						+ " AND HMS_CUR_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ " AND HMS_HORYU_KBN = '0' "
						+ "  GROUP BY HMS_KMK_CODE,"
						+ " HMS_HKM_CODE, "
						+ " HMS_UKM_CODE,"
						+ " HMS_SIHA_DEP_CODE,"
						+ " HMS_HAS_DATE,"
						+ " HMS_CUR_RATE "
						+ " ORDER BY HMS_KMK_CODE,"
						+ " HMS_HKM_CODE, "
						+ " HMS_UKM_CODE,"
						+ " HMS_SIHA_DEP_CODE ";

					// C2 is a nested cursor opened per group and closed at the end of this branch.
					statement_C2 = DBUtil.createPreparedStatement(con, sql);

					rs_C2 = statement_C2.executeQuery();

					// Each grouped row becomes one AP_DEN_DAT line with DEN_DC_KBN 0, while the
					// payment-side lines written later in the group use 1.
					while (rs_C2.next()) {
						nGyoNo = nGyoNo + 1;
						sql = "";
						sql = " SELECT ZEI_CODE " + " FROM KMK_MST " + " WHERE KAI_CODE = "
							+ SQLUtil.getParam(inCmpCode) + " AND KMK_CODE = "
							+ SQLUtil.getParam(Util.avoidNull(rs_C2.getString("HMS_KMK_CODE")));

						statement = DBUtil.createPreparedStatement(con, sql);

						rs = statement.executeQuery();

						// Reset before the lookup so a missing KMK_MST row leaves both empty and
						// the insert writes NULL for the tax kind; any found row gives kind "2",
						// whatever its ZEI_CODE.
						sZeiKbn = "";
						sZeiCD = "";

						if (rs.next()) {
							sZeiKbn = "2";
							sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
						}

						rs.close();
						DBUtil.close(statement);

						// Description is the payment-kind word followed by the payee name, with no
						// method name.
						String sTek = strTekSihaKbn + strTekTriName;

						sql = "";
						// Amounts are concatenated as BigDecimal text and the tax kind as a bare
						// number or NULL; DEN_ZEI_KIN and DEN_ZEI_RATE are fixed at 0,
						// DEN_HOH_CODE and DEN_CBK_CODE at NULL, and the date and rate of the
						// balance row are kept in DEN_HAS_DATE and DEN_CUR_RATE.
						sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE, DEN_SIHA_KBN,  DEN_DEN_DATE, DEN_DEN_NO, DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE, DEN_HAS_DATE, DEN_CUR_RATE)  VALUES ( "
							+ SQLUtil.getParam(inCmpCode)
							+ ", "
							+ SQLUtil.getParam(inSihaKbn)
							+ ", "
							+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
							+ ","
							+ SQLUtil.getParam(sDenNo)
							+ ","
							+ SQLUtil.getParam(Integer.toString(nGyoNo))
							+ ","
							+ SQLUtil.getParam(sTek)
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C2.getString("HMS_KMK_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C2.getString("HMS_HKM_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C2.getString("HMS_UKM_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C2.getString("HMS_SIHA_DEP_CODE")))
							+ ","
							+ " 0, "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
							+ ","
							+ SQLUtil.getParam(inDepCode)
							+ ","
							+ avoidNullAsBigDecimal(rs_C2.getBigDecimal("HMS_KIN"))
							+ ","
							+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
							+ ","
							+ " 0, "
							+ SQLUtil.getParam(sZeiCD)
							+ ","
							+ " 0, "
							+ " NULL, "
							+ SQLUtil.getParam(sUkeDepCode)
							+ ","
							+ SQLUtil.getYMDHMSParam(sysDate)
							+ ","
							+ "'AP0140', "
							+ SQLUtil.getParam(inInpUsrCode)
							+ ","
							+ SQLUtil.getParam(inUtkNo)
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
							+ ","
							+ avoidNullAsBigDecimal(rs_C2.getBigDecimal("HMS_IN_KIN"))
							+ ","
							+ SQLUtil.getParam(inCmpCode)
							+ ","
							+ "NULL, "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
							+ ","
							+ SQLUtil.getYMDHMSParam(rs_C2.getDate("HMS_HAS_DATE"))
							+ ","
							+ avoidNullAsBigDecimal(rs_C2.getBigDecimal("HMS_CUR_RATE")) + ")";

						DBUtil.execute(sql);
					}

					// C2 is closed inside the branch because it is only opened there.
					rs_C2.close();

					DBUtil.close(statement_C2);

				}

				ServerLogger.debug(getWord("C10730"));

				/*** 1-2.振込手数料 ******************************************************************************/
				/*** 処理対象科目の科目コードが存在しない場合はエラー ********************************************************/
				sql = "";
				// Bank transfer totals of the group, one row per HSK_FURI_CBK_CODE, each with the
				// summed transfer amount and the transfer fee plus its tax; accounts whose
				// transfer total is zero are dropped by HAVING. For example fee 600 and tax 60
				// give HSK_FURI_TESU_KIN 660 for that account.
				sql = " SELECT	HSK_FURI_CBK_CODE," + tspace + "AvoidNull(SUM(HSK_FURI_KIN),0) HSK_FURI_KIN,"
					+ tspace + "AvoidNull(SUM("
					+ tspace
					+ "AvoidNull(HSK_FURI_TESU_KIN,0) +  "
					+ tspace
					+ "AvoidNull(HSK_FURI_TESU_TAX,0)),0) HSK_FURI_TESU_KIN "
					+ " FROM AP_HSK_DAT "
					+ " WHERE KAI_CODE = "
					+ SQLUtil.getParam(inCmpCode)
					+ " AND HSK_UTK_NO = "
					+ SQLUtil.getParam(inUtkNo)
					+ " AND HSK_SIHA_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
					+ " AND HSK_TJK_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
					+ " AND HSK_CUR_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
					+ " AND HSK_FURI_CBK_CODE IS NOT NULL "
					+ " GROUP BY HSK_FURI_CBK_CODE "
					+ " HAVING "
					+ tspace
					+ "AvoidNull(SUM(HSK_FURI_KIN),0) <> 0 ";

				// C5Bef runs for every group, whether or not the settlement branch above ran.
				statement_C5Bef = DBUtil.createPreparedStatement(con, sql);

				rs_C5Bef = statement_C5Bef.executeQuery();

				String cbkBnkCode, cbkStnCode, cbkDepCode, cbkKmkCode, cbkHkmCode, cbkUkmCode;

				// Company currency settings are read once per group and passed as bound parameters
				// to the three base-amount queries below.
				AccountConfig ac = getCompany().getAccountConfig();
				int keyDecPoint = ac.getKeyCurrency().getDecimalPoint();
				String keyCur = ac.getKeyCurrency().getCode();
				int convType = ac.getConvertType().value;
				int rateKbn = ac.getExchangeFraction().value;

				while (rs_C5Bef.next()) {

					sql = "";
					sql = " SELECT *  " + " FROM AP_CBK_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ " AND CBK_CBK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C5Bef.getString("HSK_FURI_CBK_CODE")));

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					// The bank account master row is required: without it the run stops with
					// W00170, and with a row but an empty account code it stops with W00171.
					if (rs.next()) {
						cbkBnkCode = Util.avoidNull(rs.getString("cBK_BNK_CODE"));
						cbkStnCode = Util.avoidNull(rs.getString("cBK_STN_CODE"));
						cbkDepCode = Util.avoidNull(rs.getString("cBK_DEP_CODE"));
						cbkKmkCode = Util.avoidNull(rs.getString("cBK_KMK_CODE"));
						cbkHkmCode = Util.avoidNull(rs.getString("cBK_HKM_CODE"));
						cbkUkmCode = Util.avoidNull(rs.getString("cBK_UKM_CODE"));
					} else {
						// 銀行口座がなかった場合 W00170
						map.put("OUTUPDCNT", outUpdCnt);
						map.put("OUTSTATUS", outSTATUS);
						map.put("OUTMSG", "W00170");

						return map;
					}

					rs.close();
					DBUtil.close(statement);

					if (Util.isNullOrEmpty(cbkKmkCode)) {
						// 銀行口座の科目がない場合 W00171
						map.put("OUTUPDCNT", outUpdCnt);
						map.put("OUTSTATUS", outSTATUS);
						map.put("OUTMSG", "W00171");

						return map;
					}

					sql = "";
					// Tax kind "2" and the code come from the bank account's account in KMK_MST,
					// or both are empty when it is not found; the transfer lines below use them.
					sql = " SELECT ZEI_CODE " + " FROM KMK_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ " AND KMK_CODE = " + SQLUtil.getParam(cbkKmkCode);

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					if (rs.next()) {
						sZeiKbn = "2";
						sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
					} else {
						sZeiKbn = "";
						sZeiCD = "";
					}

					rs.close();
					DBUtil.close(statement);

					// The fee for this bank account, to be carried by the first transfer row it
					// fits into.
					BigDecimal nTsuKin = avoidNullAsBigDecimal(rs_C5Bef.getBigDecimal("HSK_FURI_TESU_KIN"));

					/*** カーソル設定 *****************************************************************************/
					sql = "";
					// Transfer rows of this bank account with detail codes 12, 13, 18 and 19,
					// highest code first and largest amount first, so the fee lands on the largest
					// row of the highest code.
					sql = "SELECT   HSH_FURI_DATE,   HSH_SIHA_KBN, " + tspace + "AvoidNull(HSH_SIHA_KIN,0) HSH_SIHA_KIN, "
						+ " HSH_SIHA_DATE, " + " HSH_SIHA_HOH_CODE, " + " HSH_CBK_CODE, " + " HSH_NAI_CODE "
						+ " FROM AP_HSH_DAT " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ "  AND HSH_SIHA_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
						+ "  AND HSH_TJK_CODE  = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
						+ "  AND HSH_UTK_NO    = " + SQLUtil.getParam(inUtkNo) + "  AND HSH_CUR_CODE  = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE"))) + "  AND HSH_CBK_CODE  = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C5Bef.getString("HSK_FURI_CBK_CODE")))
						+ "  AND HSH_NAI_CODE IN ('12','13','18','19') " + " ORDER BY HSH_NAI_CODE DESC, HSH_SIHA_KIN DESC ";

					statement_C5 = DBUtil.createPreparedStatement(con, sql);

					// C5 is reopened for each bank account of C5Bef and closed after its loop.
					rs_C5 = statement_C5.executeQuery();

					// Loop開始
					while (rs_C5.next()) {
						ServerLogger.debug(getWord("C10731"));

						// Only code "18" rows advance the sequence; rows of other codes reuse the
						// current value, so several AP_HFR_DAT rows can share one HFR_G_SEQ.
						if ("18".equals(Util.avoidNull(rs_C5.getString("HSH_NAI_CODE")))) {
							nSeqNo = nSeqNo + 1;
						}

						// The fee is subtracted from the first row whose amount exceeds it.
						// Example: fee 660 and rows 50000 then 20000 give 49340 with fee 660 for
						// the first row; the fee is then zeroed, so the second row keeps 20000
						// with fee 0. A row not larger than the fee keeps its full amount and the
						// fee waits for the next row.
						if (avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN")).compareTo(nTsuKin) == 1
							&& nTsuKin != BigDecimal.ZERO) {
							nHskKin = avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN")).subtract(nTsuKin);
						} else {
							nHskKin = avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN"));
						}

						// Only rows with a positive net amount get an AP_HFR_DAT row; the
						// AP_DEN_DAT line below is written for every row.
						if (nHskKin.compareTo(BigDecimal.ZERO) == 1) {
							sql = "";
							// HFR_FURI_TESU_KIN receives whatever fee is still pending: the full
							// fee on each row inserted before the fee is consumed, and 0
							// afterwards.
							sql = " INSERT INTO AP_HFR_DAT (  KAI_CODE, HFR_FURI_DATE, HFR_FURI_BNK_CODE, HFR_FURI_STN_CODE,  HFR_SIHA_KBN,  HFR_SIHA_CODE,  HFR_FURI_TESU_KIN,  HFR_FURI_KIN,  HFR_SIHA_DATE, INP_DATE,  PRG_ID,  USR_ID,  HFR_TJK_CODE, HFR_UTK_NO, HFR_HOH_CODE, HFR_CUR_CODE, HFR_CBK_CODE, HFR_G_SEQ)  VALUES	( "
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("KAI_CODE")))
								+ ","
								+ SQLUtil.getYMDHMSParam(rs_C5.getDate("HSH_FURI_DATE"))
								+ ","
								+ SQLUtil.getParam(cbkBnkCode)
								+ ","
								+ SQLUtil.getParam(cbkStnCode)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_SIHA_KBN")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
								+ ","
								+ nTsuKin
								+ ","
								+ nHskKin
								+ ","
								+ SQLUtil.getYMDHMSParam(rs_C5.getDate("HSH_SIHA_DATE"))
								+ ","
								+ SQLUtil.getYMDHMSParam(sysDate)
								+ ","
								+ "'AP0140', "
								+ SQLUtil.getParam(inInpUsrCode)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
								+ ", "
								+ SQLUtil.getParam(inUtkNo)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_SIHA_HOH_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_CBK_CODE")))
								+ "," + nSeqNo + ") ";

							DBUtil.execute(sql);

							// Zeroing happens only when this row was larger than the fee, matching
							// the subtraction above.
							if (nTsuKin.compareTo(BigDecimal.ZERO) != 0
								&& avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN"))
									.compareTo(nTsuKin) == 1) {
								nTsuKin = BigDecimal.ZERO;
							}
						}

						/*** 基準通貨金額の算出 ***************************************************************/
						ServerLogger.debug(getWord("C10732"));

						// The line number rises for every transfer row, even when no AP_HFR_DAT
						// row was written.
						nGyoNo = nGyoNo + 1;

						SQLCreator s = new SQLCreator();
						// Base amount: for each matching AP_HMS_DAT row, IN_CR and IN_DR amounts
						// pass to PKG_CURRENCY_UTIL_getCnvFrnKey with a rate from
						// PKG_RATE_MST_getCurRate for the company, currency, payment date and key
						// currency, plus the key currency's decimal places, CUR_MST.RATE_POW, the
						// conversion type and the exchange fraction value. Converted credits minus
						// converted debits is the result; a side with no values counts as 0.
						s.add(" SELECT CASE WHEN SUM(aphms.HMS_CR_KIN) IS NULL ");
						s.add("             THEN 0 ");
						s.add("             ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_CR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                      ,? ", keyDecPoint);
						s.add("                                                      ,cur.RATE_POW ");
						s.add("                                                      ,aphms.HMS_CUR_CODE ");
						s.add("                                                      ,? ", keyCur);
						s.add("                                                      ,? ", convType);
						s.add("                                                      ,? ", rateKbn);
						s.add("                                                     ) ");
						s.add("                     ) ");
						s.add("         END - ");
						s.add("         CASE WHEN SUM(aphms.HMS_DR_KIN) IS NULL ");
						s.add("              THEN 0 ");
						s.add("              ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_DR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                       ,? ", keyDecPoint);
						s.add("                                                       ,cur.RATE_POW ");
						s.add("                                                       ,aphms.HMS_CUR_CODE ");
						s.add("                                                       ,? ", keyCur);
						s.add("                                                       ,? ", convType);
						s.add("                                                       ,? ", rateKbn);
						s.add("                                                      ) ");
						s.add("                     ) ");
						s.add("         END ");
						s.add(" FROM AP_HMS_DAT aphms ");
						s.add(" LEFT OUTER JOIN CUR_MST cur ON aphms.KAI_CODE     = cur.KAI_CODE ");
						s.add("                            AND aphms.HMS_CUR_CODE = cur.CUR_CODE ");
						s.add(" WHERE aphms.KAI_CODE          = ? ", inCmpCode);
						s.add("   AND aphms.HMS_UTK_NO        = ? ", inUtkNo);
						s.add("   AND aphms.HMS_SIHA_CODE     = ? ", Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")));
						s.add("   AND aphms.HMS_TJK_CODE      = ? ", Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")));
						s.add("   AND aphms.HMS_CUR_CODE      = ? ", Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")));
						s.add("   AND aphms.HMS_SIHA_HOU_CODE = ? ", Util.avoidNull(rs_C5.getString("HSH_SIHA_HOH_CODE")));
						// A null HMS_CBK_CODE and an empty HSH_CBK_CODE are both mapped to the
						// same placeholder string, so rows without a bank account still match each
						// other.
						s.add("   AND CASE WHEN aphms.HMS_CBK_CODE IS NULL ");
						s.add("            THEN '***********' ");
						s.add("            ELSE aphms.HMS_CBK_CODE ");
						s.add("        END ");
						s.add("        = ? ", (Util.isNullOrEmpty(rs_C5.getString("HSH_CBK_CODE")) ? "***********"
							: rs_C5.getString("HSH_CBK_CODE")));
						// Rows with HMS_HORYU_KBN other than 0 are left out, as in the balance
						// lines above.
						s.add("   AND aphms.HMS_HORYU_KBN = 0 ");

						statement = DBUtil.createPreparedStatement(con, s.toSQL());

						rs = statement.executeQuery();

						// An aggregate query without GROUP BY returns one row, so the else branch
						// is a fallback; a null result becomes 0.
						if (rs.next()) {
							nBaseMoney = avoidNullAsBigDecimal(rs.getBigDecimal(1));
						} else {
							nBaseMoney = BigDecimal.ZERO;
						}

						rs.close();
						DBUtil.close(statement);

						// When the converted total equals the row's own payment amount, the
						// fee-reduced nHskKin replaces it; e.g. payment 50000, converted 50000 and
						// fee 660 give DEN_KIN 49340. When they differ, DEN_KIN keeps the
						// converted total and only DEN_IN_KIN carries nHskKin.
						if (avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN")).compareTo(nBaseMoney) == 0) {
							nBaseMoney = nHskKin;
						}

						/*** 取引先コード要否の判定 *****************************************************************/
						sql = "";

						// getTriFlg opens its own connection and checks the bank account's
						// account, sub and detail codes; flag 0 leaves DEN_SIHA_CODE empty, any
						// other value puts the payee code in.
						if (getTriFlg(inCmpCode, cbkKmkCode, cbkHkmCode, cbkUkmCode) == 0) {
							sSihaCD = "";
						} else {
							sSihaCD = Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE"));
						}

						/*** 支払方法名の取得 *****************************************************************/
						sql = "";
						// A method missing from AP_HOH_MST only blanks the name in the
						// description; it does not stop the run.
						sql = " SELECT HOH_HOH_NAME " + " FROM AP_HOH_MST " + " WHERE KAI_CODE = "
							+ SQLUtil.getParam(inCmpCode) + " AND HOH_HOH_CODE = "
							+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_SIHA_HOH_CODE")));

						statement = DBUtil.createPreparedStatement(con, sql);

						rs = statement.executeQuery();

						if (rs.next()) {
							strTekHohName = Util.avoidNull(rs.getString("HOH_HOH_NAME"));
						} else {
							strTekHohName = "";
						}

						rs.close();
						DBUtil.close(statement);

						String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

						sql = "";
						// Payment side of the transfer: DEN_DC_KBN 1 with the bank account's
						// account codes and department, the method code in DEN_HOH_CODE, the row's
						// bank account code, and the fee-reduced amount as DEN_IN_KIN.
						sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES ( "
							+ SQLUtil.getParam(inCmpCode)
							+ ", "
							+ SQLUtil.getParam(inSihaKbn)
							+ ", "
							+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
							+ ", "
							+ SQLUtil.getParam(sDenNo)
							+ ", "
							+ nGyoNo
							+ ", "
							+ SQLUtil.getParam(sTek)
							+ ", "
							+ SQLUtil.getParam(cbkKmkCode)
							+ ", "
							+ SQLUtil.getParam(cbkHkmCode)
							+ ", "
							+ SQLUtil.getParam(cbkUkmCode)
							+ ", "
							+ SQLUtil.getParam(cbkDepCode)
							+ ", "
							+ "1, "
							+ SQLUtil.getParam(sSihaCD)
							+ ", "
							+ SQLUtil.getParam(inDepCode)
							+ ", "
							+ nBaseMoney
							+ ", "
							+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
							+ ", "
							+ "" + "0" + ", "
							+ SQLUtil.getParam(sZeiCD)
							+ ", "
							+ "" + "0" + ", "
							+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_SIHA_HOH_CODE")))
							+ ", "
							+ SQLUtil.getParam(sUkeDepCode)
							+ ", "
							+ SQLUtil.getYMDHMSParam(sysDate)
							+ ", "
							+ "'AP0140', "
							+ SQLUtil.getParam(inInpUsrCode)
							+ ", "
							+ SQLUtil.getParam(inUtkNo)
							+ ", "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
							+ ", "
							+ nHskKin
							+ ", "
							+ SQLUtil.getParam(inCmpCode)
							+ ", "
							+ SQLUtil.getParam(Util.avoidNull(rs_C5.getString("HSH_CBK_CODE")))
							+ ", "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE"))) + ")";

						// One payment line per transfer row, written even when the net amount was
						// zero or negative.
						DBUtil.execute(sql);
					}

					// C5 and its statement are closed per bank account before the next C5Bef row
					// opens new ones.
					rs_C5.close();
					DBUtil.close(statement_C5);
				}

				rs_C5Bef.close();

				DBUtil.close(statement_C5Bef);

				/*** 2.振込手数料 *****************************************************************************/
				if (avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_KIN")).compareTo(BigDecimal.ZERO) != 0) {
					// Transfer fee line for the whole group, written when the summed
					// HSK_FURI_TESU_KIN is non-zero; it takes the next line number after all
					// transfer lines.
					nGyoNo = nGyoNo + 1;

					ServerLogger.debug(getWord("C10733"));

					sql = "";
					// The payee-flag column follows how far the fee account from AP_SHH_MST goes:
					// no sub code reads KMK_MST, a sub code without detail code reads HKM_MST, and
					// both codes read UKM_MST, each joined on company and account.
					sql = " SELECT  kmk.ZEI_CODE, ";

					if (Util.isNullOrEmpty(shhHkmCode)) {
						sql += " kmk.TRI_CODE_FLG ";
					} else if (Util.isNullOrEmpty(shhUkmCode)) {
						sql += " hkm.TRI_CODE_FLG ";
					} else {
						sql += " ukm.TRI_CODE_FLG ";
					}

					sql += " FROM  KMK_MST kmk ";

					if (Util.isNullOrEmpty(shhUkmCode) && !Util.isNullOrEmpty(shhHkmCode)) {
						sql += " INNER JOIN HKM_MST hkm  ON\tkmk.KAI_CODE = hkm.KAI_CODE  AND"
							+ "\tkmk.KMK_CODE = hkm.KMK_CODE  AND\thkm.HKM_CODE = " + SQLUtil.getParam(shhHkmCode);
					}

					if (!Util.isNullOrEmpty(shhUkmCode)) {
						sql += " INNER JOIN UKM_MST ukm  ON\tkmk.KAI_CODE = ukm.KAI_CODE  AND"
							+ "\tkmk.KMK_CODE = ukm.KMK_CODE  AND\tukm.HKM_CODE = " + SQLUtil.getParam(shhHkmCode)
							+ " AND\tukm.UKM_CODE = " + SQLUtil.getParam(shhUkmCode);
					}

					sql += " WHERE kmk.KAI_CODE = " + SQLUtil.getParam(inCmpCode) + " AND \tkmk.KMK_CODE = "
						+ SQLUtil.getParam(shhKmkCode);

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					// Stays false when the fee account is not found, so DEN_SIHA_CODE is then
					// NULL.
					boolean numTriCDFlg = false;
					if (rs.next()) {
						sZeiKbn = "2";
						sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
						numTriCDFlg = rs.getInt("TRI_CODE_FLG") != 0;
					} else {
						sZeiKbn = "";
						sZeiCD = "";
					}

					rs.close();
					DBUtil.close(statement);

					sql = "";
					// The fee tax code's rate decides the tax kind and replaces the "2" set above:
					// a null or zero rate gives "2", any other rate gives "0"; e.g. rate 10 gives
					// kind 0 and DEN_ZEI_RATE 10. With no SZEI_MST row the kind becomes NULL and
					// the rate 0.
					sql = " SELECT ZEI_RATE, CASE WHEN (CASE WHEN ZEI_RATE IS NULL " + " THEN 0 ELSE ZEI_RATE END) = 0 "
						+ "THEN 2 ELSE 0 END ZEI_KBN FROM SZEI_MST " + " WHERE KAI_CODE = "
						+ SQLUtil.getParam(inCmpCode) + " AND ZEI_CODE = " + SQLUtil.getParam(shhZeiCode);

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					if (rs.next()) {
						nZeiRate = avoidNullAsBigDecimal(rs.getBigDecimal("ZEI_RATE"));
						sZeiKbn = Util.avoidNull(rs.getString("ZEI_KBN"));
					} else {
						nZeiRate = BigDecimal.ZERO;
						sZeiKbn = "";
					}

					rs.close();
					DBUtil.close(statement);

					// The fee line's description uses a fixed word in place of a payment method
					// name.
					strTekHohName = MessageUtil.getWord(lang, "C01183");
					String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

					sql = "";
					// Built in parts because the payee column depends on numTriCDFlg. DEN_KIN and
					// DEN_IN_KIN both take the fee before tax, DEN_ZEI_KIN its tax, and
					// DEN_ZEI_CODE the AP_SHH_MST tax code rather than sZeiCD.
					sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE, DEN_SIHA_KBN, DEN_DEN_DATE, DEN_DEN_NO, DEN_GYO_NO, DEN_TEK, DEN_KMK_CODE, DEN_HKM_CODE, DEN_UKM_CODE, DEN_DEP_CODE, DEN_DC_KBN, DEN_SIHA_CODE, DEN_IRAI_DEP_CODE, DEN_KIN, DEN_ZEI_KBN, DEN_ZEI_KIN, DEN_ZEI_CODE, DEN_ZEI_RATE, DEN_HOH_CODE, DEN_UKE_DEP_CODE, INP_DATE, PRG_ID, USR_ID, DEN_UTK_NO, DEN_CUR_CODE, DEN_IN_KIN, DEN_K_KAI_CODE, DEN_CBK_CODE, DEN_TJK_CODE) VALUES ( "
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ SQLUtil.getParam(inSihaKbn)
						+ ","
						+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
						+ ","
						+ SQLUtil.getParam(sDenNo)
						+ ","
						+ SQLUtil.getParam(Integer.toString(nGyoNo))
						+ ","
						+ SQLUtil.getParam(sTek)
						+ ","
						+ SQLUtil.getParam(shhKmkCode)
						+ ","
						+ SQLUtil.getParam(shhHkmCode)
						+ ","
						+ SQLUtil.getParam(shhUkmCode)
						+ ","
						+ SQLUtil.getParam(shhDepCode)
						+ "," + "1, ";

					if (numTriCDFlg) {
						sql = sql + SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE"))) + ", ";
					} else {
						sql += "NULL,";
					}

					sql = sql + SQLUtil.getParam(inDepCode)
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_KIN"))
						+ ","
						+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_TAX"))
						+ ","
						+ SQLUtil.getParam(shhZeiCode)
						+ ","
						+ nZeiRate
						+ ","
						+ "NULL,"
						+ SQLUtil.getParam(sUkeDepCode)
						+ ","
						+ SQLUtil.getYMDHMSParam(sysDate)
						+ ","
						+ "'AP0140',"
						+ SQLUtil.getParam(inInpUsrCode)
						+ ","
						+ SQLUtil.getParam(inUtkNo)
						+ ", "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_KIN"))
						+ ","
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ " NULL, " + SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE"))) + ")";

					DBUtil.execute(sql);
				}

				/*** 3.手形金額 *****************************************************************************/
				ServerLogger.debug(getWord("C10734"));

				/*** カーソル設定 *****************************************************************************/
				sql = "";
				// Note payments grouped by bank account, bank, branch, due date, site and postal
				// kind; groups whose note total is zero are dropped by HAVING.
				sql = " SELECT  HSK_TEG_CBK_CODE,  HSK_TEG_BNK_CODE,  HSK_TEG_STN_CODE,  HSK_TEG_SIHA_KIJITU,  HSK_TEG_SAITO,  HSK_YUSO_KBN, "
					+ tspace
					+ "AvoidNull(SUM(HSK_TEGATA_KIN),0) HSK_TEGATA_KIN "
					+ " FROM	AP_HSK_DAT "
					+ " WHERE KAI_CODE = "
					+ SQLUtil.getParam(inCmpCode)
					+ " AND HSK_UTK_NO = "
					+ SQLUtil.getParam(inUtkNo)
					+ " AND HSK_SIHA_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
					+ " AND HSK_TJK_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
					+ " AND HSK_CUR_CODE = "
					+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
					+ " AND HSK_TEG_CBK_CODE IS NOT NULL "
					+ " GROUP BY "
					+ " HSK_TEG_CBK_CODE,"
					+ " HSK_TEG_BNK_CODE,"
					+ " HSK_TEG_STN_CODE, "
					+ " HSK_TEG_SIHA_KIJITU,"
					+ " HSK_TEG_SAITO,"
					+ " HSK_YUSO_KBN "
					+ " HAVING "
					+ tspace
					+ "AvoidNull(SUM(HSK_TEGATA_KIN),0) <> 0 ";

				statement_C4Bef = DBUtil.createPreparedStatement(con, sql);

				rs_C4Bef = statement_C4Bef.executeQuery();

				// Loop開始
				while (rs_C4Bef.next()) {

					sql = "";
					// Only a bank account with CBK_KMK_CODE set is accepted; otherwise the run
					// stops with W00171. These codes become the HTG_AT_* codes of each note row.
					sql = " SELECT  CBK_KMK_CODE,  CBK_HKM_CODE,  CBK_UKM_CODE,  CBK_DEP_CODE " + " FROM	AP_CBK_MST "
						+ " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode) + " AND CBK_CBK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C4Bef.getString("HSK_TEG_CBK_CODE")))
						+ " AND CBK_KMK_CODE IS NOT NULL ";

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					if (rs.next()) {
						sAtKmkCD = Util.avoidNull(rs.getString("CBK_KMK_CODE"));
						sAtHkmCD = Util.avoidNull(rs.getString("CBK_HKM_CODE"));
						sAtUkmCD = Util.avoidNull(rs.getString("CBK_UKM_CODE"));
						sAtDepCD = Util.avoidNull(rs.getString("CBK_DEP_CODE"));
					} else {
						// 銀行口座がなかった場合 W00171
						map.put("OUTUPDCNT", outUpdCnt);
						map.put("OUTSTATUS", outSTATUS);
						map.put("OUTMSG", "W00171");

						return map;
					}

					rs.close();
					DBUtil.close(statement);

					sql = "";
					// Note rows with detail code '15' for this bank account, smallest amount
					// first, so the postal fee comes off the smallest row that exceeds it.
					sql = " SELECT *  " + " FROM AP_HSH_DAT " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ " AND HSH_SIHA_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
						+ " AND HSH_TJK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull((rs_C1.getString("HSK_TJK_CODE"))))
						+ " AND HSH_UTK_NO = "
						+ SQLUtil.getParam(inUtkNo)
						+ " AND HSH_CUR_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ " AND HSH_CBK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C4Bef.getString("HSK_TEG_CBK_CODE")))
						+ " AND HSH_NAI_CODE = '15' " + " ORDER BY HSH_SIHA_KIN ";

					statement_C4 = DBUtil.createPreparedStatement(con, sql);

					rs_C4 = statement_C4.executeQuery();

					// Loop開始
					while (rs_C4.next()) {
						// Each note row adds one voucher line.
						nGyoNo = nGyoNo + 1;

						// Postal fee plus tax comes off the first row larger than their sum, and
						// both are then zeroed. Example: fee 400 and tax 40 with rows 300 and
						// 10000 give 300 for the first and 9560 for the second; later rows keep
						// their full amount.
						if (avoidNullAsBigDecimal(rs_C4.getBigDecimal("HSH_SIHA_KIN")).compareTo(
							(nYsoKin.add(nYsoTax))) == 1) {
							nHskKin = avoidNullAsBigDecimal(rs_C4.getBigDecimal("HSH_SIHA_KIN")).subtract((nYsoKin
								.add(nYsoTax)));
							nYsoKin = BigDecimal.ZERO;
							nYsoTax = BigDecimal.ZERO;
						} else {
							nHskKin = avoidNullAsBigDecimal(rs_C4.getBigDecimal("HSH_SIHA_KIN"));
						}

						sql = "";
						// The method must be a note method with HOH_SIH_KBN '1' and HOH_NAI_CODE
						// '15', otherwise the run stops with W00172. Its account codes and
						// department go into both the voucher line and the AP_HTG_DAT row.
						sql = " SELECT  HOH_DEP_CODE,  HOH_KMK_CODE,  HOH_HKM_CODE,  HOH_UKM_CODE,  HOH_HOH_NAME "
							+ " FROM AP_HOH_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
							+ " AND HOH_HOH_CODE = "
							+ SQLUtil.getParam(Util.avoidNull(rs_C4.getString("HSH_SIHA_HOH_CODE")))
							+ " AND HOH_SIH_KBN = '1' " + " AND HOH_NAI_CODE = '15' ";

						statement = DBUtil.createPreparedStatement(con, sql);
						rs = statement.executeQuery();

						if (rs.next()) {
							sDepCD = Util.avoidNull(rs.getString("HOH_DEP_CODE"));
							sKmkCD = Util.avoidNull(rs.getString("HOH_KMK_CODE"));
							sHkmCD = Util.avoidNull(rs.getString("HOH_HKM_CODE"));
							sUkmCD = Util.avoidNull(rs.getString("HOH_UKM_CODE"));
							strTekHohName = Util.avoidNull(rs.getString("HOH_HOH_NAME"));
						} else {
							// 支払方法がなかった場合 W00172
							map.put("OUTUPDCNT", outUpdCnt);
							map.put("OUTSTATUS", outSTATUS);
							map.put("OUTMSG", "W00172");

							return map;
						}

						rs.close();
						DBUtil.close(statement);

						sql = "";
						// Tax kind "2" and the code come from the method's account in KMK_MST, or
						// both are empty when it is not found.
						sql = " SELECT ZEI_CODE " + " FROM KMK_MST " + " WHERE KAI_CODE = "
							+ SQLUtil.getParam(inCmpCode) + " AND KMK_CODE = " + SQLUtil.getParam(sKmkCD);

						statement = DBUtil.createPreparedStatement(con, sql);

						rs = statement.executeQuery();

						if (rs.next()) {
							sZeiKbn = "2";
							sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
						} else {
							sZeiKbn = "";
							sZeiCD = "";
						}

						rs.close();
						DBUtil.close(statement);

						// Same base-amount query as in the transfer section, narrowed to this note
						// row's method and bank account.
						SQLCreator s = new SQLCreator();
						s.add(" SELECT CASE WHEN SUM(aphms.HMS_CR_KIN) IS NULL ");
						s.add("             THEN 0 ");
						s.add("             ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_CR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                      ,? ", keyDecPoint);
						s.add("                                                      ,cur.RATE_POW ");
						s.add("                                                      ,aphms.HMS_CUR_CODE ");
						s.add("                                                      ,? ", keyCur);
						s.add("                                                      ,? ", convType);
						s.add("                                                      ,? ", rateKbn);
						s.add("                                                     ) ");
						s.add("                     ) ");
						s.add("         END - ");
						s.add("         CASE WHEN SUM(aphms.HMS_DR_KIN) IS NULL ");
						s.add("              THEN 0 ");
						s.add("              ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_DR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                       ,? ", keyDecPoint);
						s.add("                                                       ,cur.RATE_POW ");
						s.add("                                                       ,aphms.HMS_CUR_CODE ");
						s.add("                                                       ,? ", keyCur);
						s.add("                                                       ,? ", convType);
						s.add("                                                       ,? ", rateKbn);
						s.add("                                                      ) ");
						s.add("                     ) ");
						s.add("         END ");
						s.add(" FROM AP_HMS_DAT aphms ");
						s.add(" LEFT OUTER JOIN CUR_MST cur ON aphms.KAI_CODE     = cur.KAI_CODE ");
						s.add("                            AND aphms.HMS_CUR_CODE = cur.CUR_CODE ");
						s.add(" WHERE aphms.KAI_CODE      = ? ", inCmpCode);
						s.add("   AND aphms.HMS_UTK_NO    = ? ", inUtkNo);
						s.add("   AND aphms.HMS_SIHA_CODE = ? ", Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")));
						s.add("   AND aphms.HMS_TJK_CODE  = ? ", Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")));
						s.add("   AND aphms.HMS_CUR_CODE  = ? ", Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")));
						s.add("   AND aphms.HMS_HORYU_KBN = 0 ");
						s.add("   AND CASE WHEN aphms.HMS_CBK_CODE IS NULL ");
						s.add("            THEN '***********' ");
						s.add("            ELSE aphms.HMS_CBK_CODE ");
						s.add("        END ");
						s.add("        = ? ", (Util.isNullOrEmpty(rs_C4.getString("HSH_CBK_CODE")) ? "***********"
							: rs_C4.getString("HSH_CBK_CODE")));
						s.add("   AND aphms.HMS_SIHA_HOU_CODE = ? ", Util.avoidNull(rs_C4.getString("HSH_SIHA_HOH_CODE")));

						statement = DBUtil.createPreparedStatement(con, s.toSQL());
						rs = statement.executeQuery();

						if (rs.next()) {
							nBaseMoney = avoidNullAsBigDecimal(rs.getBigDecimal(1));
						} else {
							nBaseMoney = BigDecimal.ZERO;
						}

						rs.close();
						DBUtil.close(statement);

						// As in the transfer section, a converted total equal to the row amount is
						// replaced by the fee-reduced amount.
						if (avoidNullAsBigDecimal(rs_C4.getBigDecimal("HSH_SIHA_KIN")).compareTo(nBaseMoney) == 0) {
							nBaseMoney = nHskKin;
						}

						String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

						sql = "";
						// Payment-side note line: DEN_DC_KBN 1, payee code always set,
						// DEN_CBK_CODE from the note group's bank account.
						sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES( "
							+ SQLUtil.getParam(inCmpCode)
							+ ","
							+ SQLUtil.getParam(inSihaKbn)
							+ ","
							+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
							+ ","
							+ SQLUtil.getParam(sDenNo)
							+ ","
							+ nGyoNo
							+ ","
							+ SQLUtil.getParam(sTek)
							+ ","
							+ SQLUtil.getParam(sKmkCD)
							+ ","
							+ SQLUtil.getParam(sHkmCD)
							+ ","
							+ SQLUtil.getParam(sUkmCD)
							+ ","
							+ SQLUtil.getParam(sDepCD)
							+ ","
							+ "1, "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
							+ ","
							+ SQLUtil.getParam(inDepCode)
							+ ","
							+ nBaseMoney
							+ ","
							+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
							+ ","
							+ "" + "0" + ", "
							+ SQLUtil.getParam(sZeiCD)
							+ ","
							+ "" + "0" + ", "
							+ SQLUtil.getParam(Util.avoidNull(rs_C4.getString("HSH_SIHA_HOH_CODE")))
							+ ","
							+ SQLUtil.getParam(sUkeDepCode)
							+ ","
							+ SQLUtil.getYMDHMSParam(sysDate)
							+ ","
							+ "'AP0140',"
							+ SQLUtil.getParam(inInpUsrCode)
							+ ","
							+ SQLUtil.getParam(inUtkNo)
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
							+ ","
							+ nHskKin
							+ ","
							+ SQLUtil.getParam(inCmpCode)
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C4Bef.getString("HSK_TEG_CBK_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE"))) + ")";

						// The voucher line is written before its AP_HTG_DAT row; both use the same
						// nHskKin.
						DBUtil.execute(sql);

						sql = "";
						// Each note line also gets an AP_HTG_DAT row with detail code '15', dated
						// by the group's HSK_SIHA_DATE, with the fee-reduced amount and the
						// group's bank, branch, due date, site and postal kind. HTG_ST_FLG starts
						// at 0.
						sql = " INSERT INTO AP_HTG_DAT(  KAI_CODE,  HTG_SIHA_HOH_CODE,  HTG_SIHA_NAI_CODE,  HTG_SIHA_DATE,  HTG_FURI_BNK_CODE,  HTG_FURI_STN_CODE,  HTG_SIHA_KBN,  HTG_SIHA_CODE,  HTG_TEG_KNR_NO,  HTG_KIN,  HTG_YUSO_KBN,  HTG_FURI_CBK_CODE,  HTG_YUSO_TESU_KIN,  HTG_SIHA_KIJITU,  HTG_ST_FLG,  HTG_TEG_SIT, INP_DATE,  PRG_ID,  USR_ID,  HTG_TJK_CODE,  HTG_UTK_NO,  HTG_KMK_CODE,  HTG_HKM_CODE,  HTG_UKM_CODE,  HTG_DEP_CODE,  HTG_AT_KMK_CODE,  HTG_AT_HKM_CODE,  HTG_AT_UKM_CODE,  HTG_AT_DEP_CODE)  VALUES ( "
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("KAI_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C4.getString("HSH_SIHA_HOH_CODE")))
							+ ","
							+ "'15',"
							+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_SIHA_DATE"))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C4Bef.getString("HSK_TEG_BNK_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C4Bef.getString("HSK_TEG_STN_CODE")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_KBN")))
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
							+ ","
							+ SQLUtil.getParam(sTegKnrNo)
							+ ","
							+ nHskKin
							+ ","
							+ "" + SQLUtil.getParam(Util.avoidNull(Integer.valueOf(rs_C4Bef.getInt("HSK_YUSO_KBN")))) + ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C4.getString("HSH_CBK_CODE"))) + ", "
							+ hskTesuKin.add(hskTesuTax)
							+ ","
							+ SQLUtil.getYMDHMSParam(rs_C4Bef.getDate("HSK_TEG_SIHA_KIJITU"))
							+ ","
							+ "0, "
							+ Util.avoidNullAsInt(Integer.valueOf(rs_C4Bef.getInt("HSK_TEG_SAITO"))) + ","
							+ SQLUtil.getYMDHMSParam(sysDate)
							+ ","
							+ "'AP0140', "
							+ SQLUtil.getParam(inInpUsrCode)
							+ ","
							+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
							+ ","
							+ SQLUtil.getParam(inUtkNo)
							+ ","
							+ SQLUtil.getParam(sKmkCD)
							+ ","
							+ SQLUtil.getParam(sHkmCD)
							+ ","
							+ SQLUtil.getParam(sUkmCD)
							+ ","
							+ SQLUtil.getParam(sDepCD)
							+ ","
							+ SQLUtil.getParam(sAtKmkCD)
							+ ","
							+ SQLUtil.getParam(sAtHkmCD)
							+ ","
							+ SQLUtil.getParam(sAtUkmCD)
							+ "," + SQLUtil.getParam(sAtDepCD) + ")";

						DBUtil.execute(sql);

						// Cleared after the first insert, so only the first note row of the group
						// records the postal fee, even when a later row bore the deduction.
						hskTesuKin = BigDecimal.ZERO;
						hskTesuTax = BigDecimal.ZERO;
					}

					// C4 is closed per bank account group before the next C4Bef row reopens it.
					rs_C4.close();
					DBUtil.close(statement_C4);
				}

				rs_C4Bef.close();
				DBUtil.close(statement_C4Bef);

				/*** 郵送手数料 */
				if (avoidNullAsBigDecimal(rs_C1.getBigDecimal(23)).compareTo(BigDecimal.ZERO) == 1) {
					// Postal fee line, written when column 23, HSK_YUSO_TESU_KIN, is positive; it
					// posts to the AP_SHH_MST fee account like the transfer fee line.
					nGyoNo = nGyoNo + 1;

					ServerLogger.debug(getWord("C10735"));

					sql = "";
					// The kind set here is replaced by the next query, and the insert writes
					// shhZeiCode rather than sZeiCD.
					sql = " SELECT ZEI_CODE " + " FROM KMK_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ " AND KMK_CODE = " + SQLUtil.getParam(shhKmkCode);

					statement = DBUtil.createPreparedStatement(con, sql.toString());

					rs = statement.executeQuery();

					if (rs.next()) {
						sZeiKbn = "2";
						sZeiCD = Util.avoidNull(rs.getString(1));
					} else {
						sZeiKbn = "";
						sZeiCD = "";
					}

					rs.close();
					DBUtil.close(statement);

					sql = "";
					// Same rate rule as the transfer fee: a null or zero rate gives kind "2", any
					// other rate "0".
					sql = " SELECT  ZEI_RATE,  CASE WHEN (CASE WHEN ZEI_RATE IS NULL  THEN 0 ELSE ZEI_RATE END) = 0 THEN 2 ELSE 0 END ZEI_KBN FROM SZEI_MST  WHERE KAI_CODE = "
						+ SQLUtil.getParam(inCmpCode) + " AND ZEI_CODE = " + SQLUtil.getParam(shhZeiCode);

					statement = DBUtil.createPreparedStatement(con, sql.toString());

					rs = statement.executeQuery();

					if (rs.next()) {
						nZeiRate = avoidNullAsBigDecimal(rs.getBigDecimal("ZEI_RATE"));
						sZeiKbn = Util.avoidNull(rs.getString("ZEI_KBN"));
					} else {
						nZeiRate = BigDecimal.ZERO;
						sZeiKbn = "";
					}

					rs.close();
					DBUtil.close(statement);

					strTekHohName = MessageUtil.getWord(lang, "C03511");
					String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

					sql = "";
					// DEN_KIN and DEN_IN_KIN take the postal fee before tax and DEN_ZEI_KIN its
					// tax; unlike the transfer fee line, DEN_SIHA_CODE always gets the payee code.
					sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES ( "
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ SQLUtil.getParam(inSihaKbn)
						+ ","
						+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
						+ ","
						+ SQLUtil.getParam(sDenNo)
						+ ","
						+ nGyoNo
						+ ","
						+ SQLUtil.getParam(sTek)
						+ ","
						+ SQLUtil.getParam(shhKmkCode)
						+ ","
						+ SQLUtil.getParam(shhHkmCode)
						+ ","
						+ SQLUtil.getParam(shhUkmCode)
						+ ","
						+ SQLUtil.getParam(shhDepCode)
						+ ","
						+ "1, "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
						+ ","
						+ SQLUtil.getParam(inDepCode)
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_KIN"))
						+ ","
						+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX"))
						+ ","
						+ SQLUtil.getParam(shhZeiCode)
						+ ","
						+ nZeiRate
						+ ","
						+ "NULL, "
						+ SQLUtil.getParam(sUkeDepCode)
						+ ","
						+ SQLUtil.getYMDHMSParam(sysDate)
						+ ","
						+ "'AP0140',"
						+ SQLUtil.getParam(inInpUsrCode)
						+ ","
						+ SQLUtil.getParam(inUtkNo)
						+ ", "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_KIN"))
						+ ","
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ " NULL, " + SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE"))) + ")";

					DBUtil.execute(sql.toString());
				}

				ServerLogger.debug(getWord("C10736"));

				/*** その他の支払方法 */
				if (avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_GEN_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_SOUSAI_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_IKKATU_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_OTHER_KIN")).compareTo(BigDecimal.ZERO) != 0
					|| avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_KOGITE_KIN")).compareTo(BigDecimal.ZERO) != 0) {

					// Entered when any of HSK_GEN_KIN, HSK_SOUSAI_KIN, HSK_IKKATU_KIN,
					// HSK_OTHER_KIN or HSK_KOGITE_KIN is non-zero; transfers and notes were
					// written above.
					sql = "";
					// Remaining payment rows with detail codes 11, 14, 17 and 99, joined to their
					// method's account codes; the outer join keeps rows whose method is missing,
					// leaving those codes null.
					sql = " SELECT  hshDat.HSH_SIHA_HOH_CODE,  hshDat.HSH_DEP_CODE,  hshDat.HSH_UKE_DEP_CODE,  hshDat.HSH_IRAI_DEP_CODE,  hshDat.HSH_SIHA_KIN,  hohMst.HOH_KMK_CODE,  hohMst.HOH_HKM_CODE,  hohMst.HOH_UKM_CODE,  hshDat.HSH_CBK_CODE, "
						+ "hshDat.HSH_TJK_CODE,  hshDat.HSH_NAI_CODE "
						+ " FROM AP_HSH_DAT hshDat  "
						+ "LEFT OUTER JOIN AP_HOH_MST hohMst  ON  "
						+ " hshDat.KAI_CODE = hohMst.KAI_CODE  AND "
						+ "hshDat.HSH_SIHA_HOH_CODE = hohMst.HOH_HOH_CODE  WHERE "
						+ "hshDat.KAI_CODE = "
						+ SQLUtil.getParam(inCmpCode)
						+ " AND hshDat.HSH_SIHA_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
						+ " AND hshDat.HSH_UTK_NO = "
						+ SQLUtil.getParam(inUtkNo)
						+ " AND hshDat.HSH_TJK_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")))
						+ " AND hshDat.HSH_CUR_CODE = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ " AND hshDat.HSH_NAI_CODE IN ('11','14','17','99') "
						+ " ORDER BY hshDat.HSH_SIHA_HOH_CODE ";

					statement_C3 = DBUtil.createPreparedStatement(con, sql);

					rs_C3 = statement_C3.executeQuery();

					// Loop開始
					while (rs_C3.next()) {
						nGyoNo = nGyoNo + 1;

						sql = "";
						// Tax kind and code come from the method's account; only ZEI_CODE is read
						// from the result.
						sql = " SELECT  ZEI_CODE, KMK_CNT_AR " + " FROM KMK_MST " + " WHERE KAI_CODE = "
							+ SQLUtil.getParam(inCmpCode) + " AND KMK_CODE = "
							+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HOH_KMK_CODE")));

						statement = DBUtil.createPreparedStatement(con, sql);

						rs = statement.executeQuery();

						if (rs.next()) {
							sZeiKbn = "2";
							sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
						} else {
							sZeiKbn = "";
							sZeiCD = "";
						}

						rs.close();
						DBUtil.close(statement);

						// Base amount for this method and bank account, computed as in the
						// transfer section; no equal-amount replacement follows here, so DEN_KIN
						// is always the converted total.
						SQLCreator s = new SQLCreator();
						s.add(" SELECT CASE WHEN SUM(aphms.HMS_CR_KIN) IS NULL ");
						s.add("             THEN 0 ");
						s.add("             ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_CR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                      ,? ", keyDecPoint);
						s.add("                                                      ,cur.RATE_POW ");
						s.add("                                                      ,aphms.HMS_CUR_CODE ");
						s.add("                                                      ,? ", keyCur);
						s.add("                                                      ,? ", convType);
						s.add("                                                      ,? ", rateKbn);
						s.add("                                                     ) ");
						s.add("                     ) ");
						s.add("         END - ");
						s.add("         CASE WHEN SUM(aphms.HMS_DR_KIN) IS NULL ");
						s.add("              THEN 0 ");
						s.add("              ELSE SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( aphms.HMS_IN_DR_KIN ");
						s.add("                                                      ,PKG_RATE_MST_getCurRate ( ? ", getCompanyCode());
						s.add("                                                                                ,aphms.HMS_CUR_CODE ");
						s.add("                                                                                ,aphms.HMS_SIHA_DATE ");
						s.add("                                                                                ,? ", keyCur);
						s.add("                                                                               ) ");
						s.add("                                                       ,? ", keyDecPoint);
						s.add("                                                       ,cur.RATE_POW ");
						s.add("                                                       ,aphms.HMS_CUR_CODE ");
						s.add("                                                       ,? ", keyCur);
						s.add("                                                       ,? ", convType);
						s.add("                                                       ,? ", rateKbn);
						s.add("                                                      ) ");
						s.add("                     ) ");
						s.add("         END ");
						s.add(" FROM AP_HMS_DAT aphms ");
						s.add(" LEFT OUTER JOIN CUR_MST cur ON aphms.KAI_CODE     = cur.KAI_CODE ");
						s.add("                            AND aphms.HMS_CUR_CODE = cur.CUR_CODE ");
						s.add(" WHERE aphms.KAI_CODE          = ? ", inCmpCode);
						s.add("   AND aphms.HMS_UTK_NO        = ? ", inUtkNo);
						s.add("   AND aphms.HMS_SIHA_CODE     = ? ", Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")));
						s.add("   AND aphms.HMS_TJK_CODE      = ? ", Util.avoidNull(rs_C1.getString("HSK_TJK_CODE")));
						s.add("   AND aphms.HMS_CUR_CODE      = ? ", Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")));
						s.add("   AND aphms.HMS_SIHA_HOU_CODE = ? ", Util.avoidNull(rs_C3.getString("HSH_SIHA_HOH_CODE")));
						s.add("   AND CASE WHEN aphms.HMS_CBK_CODE IS NULL ");
						s.add("            THEN '***********' ");
						s.add("            ELSE aphms.HMS_CBK_CODE ");
						s.add("        END ");
						s.add("        = ? ", (Util.isNullOrEmpty(rs_C3.getString("HSH_CBK_CODE")) ? "***********"
							: rs_C3.getString("HSH_CBK_CODE")));
						s.add("   AND aphms.HMS_HORYU_KBN = 0 ");
						statement = DBUtil.createPreparedStatement(con, s.toString());
						rs = statement.executeQuery();

						if (rs.next()) {
							nBaseMoney = avoidNullAsBigDecimal(rs.getBigDecimal(1));
						} else {
							nBaseMoney = BigDecimal.ZERO;
						}

						rs.close();
						DBUtil.close(statement);

						// The company code is written as DEN_K_KAI_CODE for the non-note lines.
						sKeiKaiCode = inCmpCode;

						/*** 取引先コード要否の判定 *****************************************************************/
						sql = "";

						// Payee code requirement from the method's account; getString(4) is
						// HSK_SIHA_CODE. For detail code "14" it is decided again below from the
						// bank account's codes.
						if (getTriFlg(inCmpCode, Util.avoidNull(rs_C3.getString("HOH_KMK_CODE")), Util.avoidNull(rs_C3
							.getString("HOH_HKM_CODE")), Util.avoidNull(rs_C3.getString("HOH_UKM_CODE"))) == 0) {
							sSihaCD = "";
						} else {
							sSihaCD = Util.avoidNull(rs_C1.getString(4));
						}

						/*** 支払方法名の取得 *****************************************************************/
						sql = "";
						sql = " SELECT HOH_HOH_NAME " + " FROM AP_HOH_MST " + " WHERE KAI_CODE = "
							+ SQLUtil.getParam(inCmpCode) + " AND HOH_HOH_CODE = "
							+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_SIHA_HOH_CODE")));

						statement = DBUtil.createPreparedStatement(con, sql);

						rs = statement.executeQuery();

						if (rs.next()) {
							strTekHohName = Util.avoidNull(rs.getString("HOH_HOH_NAME"));
						} else {
							strTekHohName = "";
						}

						rs.close();
						DBUtil.close(statement);

						String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

						// Column 11 is HSH_NAI_CODE; "14" rows are posted against the bank
						// account, all others against the payment method's account.
						if (Util.avoidNull(rs_C3.getString(11)).equals("14")) {
							/*** 支払手形の登録 ********************************************************************/
							sql = "";
							// The bank account must exist with CBK_KMK_CODE set, otherwise the run
							// stops with W00171.
							sql = " SELECT *  " + " FROM AP_CBK_MST " + " WHERE KAI_CODE = "
								+ SQLUtil.getParam(inCmpCode) + " AND CBK_CBK_CODE = "
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_CBK_CODE")))
								+ " AND CBK_KMK_CODE IS NOT NULL ";

							statement = DBUtil.createPreparedStatement(con, sql);

							rs = statement.executeQuery();

							if (rs.next()) {
								cbkBnkCode = Util.avoidNull(rs.getString("CBK_BNK_CODE"));
								cbkStnCode = Util.avoidNull(rs.getString("CBK_STN_CODE"));
								cbkDepCode = Util.avoidNull(rs.getString("CBK_DEP_CODE"));
								cbkKmkCode = Util.avoidNull(rs.getString("CBK_KMK_CODE"));
								cbkHkmCode = Util.avoidNull(rs.getString("CBK_HKM_CODE"));
								cbkUkmCode = Util.avoidNull(rs.getString("CBK_UKM_CODE"));
							} else {
								// 銀行口座がなかった場合 W00171
								map.put("OUTUPDCNT", outUpdCnt);
								map.put("OUTSTATUS", outSTATUS);
								map.put("OUTMSG", "W00171");

								return map;
							}

							rs.close();
							DBUtil.close(statement);

							sql = "";
							// Tax kind and code are replaced by those of the bank account's
							// account.
							sql = " SELECT ZEI_CODE " + " FROM KMK_MST " + " WHERE KAI_CODE = "
								+ SQLUtil.getParam(inCmpCode) + " AND KMK_CODE = " + SQLUtil.getParam(cbkKmkCode);

							statement = DBUtil.createPreparedStatement(con, sql);
							rs = statement.executeQuery();

							if (rs.next()) {
								sZeiKbn = "2";
								sZeiCD = Util.avoidNull(rs.getString("ZEI_CODE"));
							} else {
								sZeiKbn = "";
								sZeiCD = "";
							}

							rs.close();
							DBUtil.close(statement);

							if ((getTriFlg(inCmpCode, cbkKmkCode, cbkHkmCode, cbkUkmCode)) == 0) {
								sSihaCD = "";
							} else {
								sSihaCD = Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE"));
							}

							sql = "";
							// DEN_IN_KIN is the row's own HSH_SIHA_KIN, and DEN_TJK_CODE comes
							// from the payment row rather than the group.
							sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE, PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES ( "
								+ SQLUtil.getParam(inCmpCode)
								+ ","
								+ SQLUtil.getParam(inSihaKbn)
								+ ","
								+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
								+ ","
								+ SQLUtil.getParam(sDenNo)
								+ ","
								+ nGyoNo
								+ ","
								+ SQLUtil.getParam(sTek)
								+ ","
								+ SQLUtil.getParam(cbkKmkCode)
								+ ","
								+ SQLUtil.getParam(cbkHkmCode)
								+ ","
								+ SQLUtil.getParam(cbkUkmCode)
								+ ","
								+ SQLUtil.getParam(cbkDepCode)
								+ ","
								+ "1, "
								+ SQLUtil.getParam(sSihaCD)
								+ ","
								+ SQLUtil.getParam(inDepCode)
								+ ","
								+ nBaseMoney
								+ ","
								+ (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn)
								+ ","
								+ "" + "0" + ", "
								+ SQLUtil.getParam(sZeiCD)
								+ ","
								+ "" + "0" + ", "
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_SIHA_HOH_CODE")))
								+ ","
								+ SQLUtil.getParam(sUkeDepCode)
								+ ","
								+ SQLUtil.getYMDHMSParam(sysDate)
								+ ","
								+ "'AP0140', "
								+ SQLUtil.getParam(inInpUsrCode)
								+ ","
								+ SQLUtil.getParam(inUtkNo)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
								+ ","
								+ avoidNullAsBigDecimal(rs_C3.getBigDecimal("HSH_SIHA_KIN"))
								+ ","
								+ SQLUtil.getParam(inCmpCode)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_CBK_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_TJK_CODE"))) + ")";

							DBUtil.execute(sql);

							sql = "";
							// The matching AP_HTG_DAT row with detail code '14' records the amount
							// and the bank account; unlike the note section it sets no postal, due
							// date or site fields.
							sql = " INSERT INTO AP_HTG_DAT(  KAI_CODE,  HTG_SIHA_HOH_CODE,  HTG_SIHA_NAI_CODE,  HTG_SIHA_DATE,  HTG_FURI_BNK_CODE,  HTG_FURI_STN_CODE,  HTG_SIHA_KBN,  HTG_SIHA_CODE,  HTG_KIN,  INP_DATE,  PRG_ID,  USR_ID,  HTG_TJK_CODE ,  HTG_UTK_NO,  HTG_FURI_CBK_CODE,  HTG_KMK_CODE,  HTG_HKM_CODE,  HTG_UKM_CODE,  HTG_DEP_CODE)  VALUES( "
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("KAI_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_SIHA_HOH_CODE")))
								+ ","
								+ "'14',"
								+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_SIHA_DATE"))
								+ ","
								+ SQLUtil.getParam(cbkBnkCode)
								+ ","
								+ SQLUtil.getParam(cbkStnCode)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_KBN")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_SIHA_CODE")))
								+ ","
								+ avoidNullAsBigDecimal(rs_C3.getBigDecimal("HSH_SIHA_KIN"))
								+ ","
								+ SQLUtil.getYMDHMSParam(sysDate)
								+ ", "
								+ "'AP0140', "
								+ SQLUtil.getParam(inInpUsrCode)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_TJK_CODE")))
								+ ","
								+ SQLUtil.getParam(inUtkNo)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_CBK_CODE")))
								+ ","
								+ SQLUtil.getParam(cbkKmkCode)
								+ ","
								+ SQLUtil.getParam(cbkHkmCode)
								+ ","
								+ SQLUtil.getParam(cbkUkmCode)
								+ ","
								+ SQLUtil.getParam(cbkDepCode) + ")";

							DBUtil.execute(sql);
						} else {
							/*** 支払手形以外はＩＮＳＥＲＴする ********************************************************/
							sql = "";
							// Lines for other detail codes use the method's account codes and the
							// payment row's department HSH_DEP_CODE, with no AP_HTG_DAT row.
							sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES ( "
								+ SQLUtil.getParam(inCmpCode)
								+ ","
								+ SQLUtil.getParam(inSihaKbn)
								+ ","
								+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
								+ ","
								+ SQLUtil.getParam(sDenNo)
								+ ","
								+ nGyoNo
								+ ","
								+ SQLUtil.getParam(sTek)
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HOH_KMK_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HOH_HKM_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HOH_UKM_CODE")))
								+ ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_DEP_CODE"))) + ","
								+ " 1, " + SQLUtil.getParam(sSihaCD) + "," + SQLUtil.getParam(inDepCode) + "," + nBaseMoney
								+ "," + (Util.isNullOrEmpty(sZeiKbn) ? " NULL" : sZeiKbn) + "," + " 0, "
								+ SQLUtil.getParam(sZeiCD) + "," + " 0, "
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_SIHA_HOH_CODE"))) + ","
								+ SQLUtil.getParam(sUkeDepCode) + "," + SQLUtil.getYMDHMSParam(sysDate) + ","
								+ " 'AP0140', " + SQLUtil.getParam(inInpUsrCode) + "," + SQLUtil.getParam(inUtkNo) + ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE"))) + ","
								+ avoidNullAsBigDecimal(rs_C3.getBigDecimal("HSH_SIHA_KIN")) + ","
								+ SQLUtil.getParam(sKeiKaiCode) + "," + SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_CBK_CODE"))) + ","
								+ SQLUtil.getParam(Util.avoidNull(rs_C3.getString("HSH_TJK_CODE"))) + ")";
							DBUtil.execute(sql);
						}
					}

					rs_C3.close();
					DBUtil.close(statement_C3);
				}

				ServerLogger.debug(getWord("C10737"));

				/*** 手数料消費税 */
				if (avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_TAX"))
					.add(avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX")))
					.compareTo(BigDecimal.ZERO) == 1) {
					// Fee tax line, written when transfer fee tax plus postal fee tax is positive;
					// e.g. 60 + 40 gives 100 for both DEN_KIN and DEN_IN_KIN. Tax kind, amount,
					// code, rate and method stay NULL, and so does the payee code.
					nGyoNo = nGyoNo + 1;

					sql = "";
					// Same SWK_KMK_MST row as checked at the start, whose department was kept in
					// strZeiDepCode; if the row is now gone the account codes are empty.
					sql = " SELECT KMK_CODE      ,HKM_CODE      ,UKM_CODE " + " FROM SWK_KMK_MST " + " WHERE KAI_CODE = "
						+ SQLUtil.getParam(inCmpCode) + " AND KMK_CNT = 2 ";

					statement = DBUtil.createPreparedStatement(con, sql);

					rs = statement.executeQuery();

					if (rs.next()) {
						sKmkCD = Util.avoidNull(rs.getString("KMK_CODE"));
						sHkmCD = Util.avoidNull(rs.getString("HKM_CODE"));
						sUkmCD = Util.avoidNull(rs.getString("UKM_CODE"));
					} else {
						sKmkCD = "";
						sHkmCD = "";
						sUkmCD = "";
					}

					rs.close();
					DBUtil.close(statement);

					strTekHohName = MessageUtil.getWord(lang, "C01626");
					String sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

					sql = "";
					sql = " INSERT INTO AP_DEN_DAT(  KAI_CODE,  DEN_SIHA_KBN,  DEN_DEN_DATE,  DEN_DEN_NO,  DEN_GYO_NO,  DEN_TEK,  DEN_KMK_CODE,  DEN_HKM_CODE,  DEN_UKM_CODE,  DEN_DEP_CODE,  DEN_DC_KBN,  DEN_SIHA_CODE,  DEN_IRAI_DEP_CODE,  DEN_KIN,  DEN_ZEI_KBN,  DEN_ZEI_KIN,  DEN_ZEI_CODE,  DEN_ZEI_RATE,  DEN_HOH_CODE,  DEN_UKE_DEP_CODE,  INP_DATE,  PRG_ID,  USR_ID,  DEN_UTK_NO,  DEN_CUR_CODE,  DEN_IN_KIN,  DEN_K_KAI_CODE,  DEN_CBK_CODE,  DEN_TJK_CODE)  VALUES ( "
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ SQLUtil.getParam(inSihaKbn)
						+ ","
						+ SQLUtil.getYMDHMSParam(rs_C1.getDate("HSK_FURI_DATE"))
						+ ","
						+ SQLUtil.getParam(sDenNo)
						+ ","
						+ nGyoNo
						+ ","
						+ SQLUtil.getParam(sTek)
						+ ","
						+ SQLUtil.getParam(sKmkCD)
						+ ","
						+ SQLUtil.getParam(sHkmCD)
						+ ","
						+ SQLUtil.getParam(sUkmCD)
						+ ","
						+ SQLUtil.getParam(strZeiDepCode)
						+ ","
						+ "1, "
						+ " NULL, "
						+ SQLUtil.getParam(inDepCode)
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_TAX")).add(
							avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX")))
						+ ","
						+ " NULL, "
						+ " NULL, "
						+ " NULL, "
						+ " NULL, "
						+ " NULL, "
						+ SQLUtil.getParam(sUkeDepCode)
						+ ", "
						+ SQLUtil.getYMDHMSParam(sysDate)
						+ ", "
						+ " 'AP0140', "
						+ SQLUtil.getParam(inInpUsrCode)
						+ ", "
						+ SQLUtil.getParam(inUtkNo)
						+ ", "
						+ SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_CUR_CODE")))
						+ ","
						+ avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_FURI_TESU_TAX")).add(
							avoidNullAsBigDecimal(rs_C1.getBigDecimal("HSK_YUSO_TESU_TAX")))
						+ ","
						+ SQLUtil.getParam(inCmpCode)
						+ ","
						+ "NULL, " + SQLUtil.getParam(Util.avoidNull(rs_C1.getString("HSK_TJK_CODE"))) + ")";

					DBUtil.execute(sql);
				}
			}

			// C1 is closed only after every group is done; the steps below work on the whole
			// receipt.
			rs_C1.close();

			DBUtil.close(statement_C1);

			/*** 処理件数が0件の場合 *************************************************/
			if (nUpdCnt == 0) {
				// No group at all for the receipt ends the run with W00084 before any AP_ZAN,
				// AP_HFR_DAT or AP_CTL update.
				outSTATUS = new BigDecimal(-1);
				outMsg = "W00084";

				map.put("OUTUPDCNT", outUpdCnt);
				map.put("OUTSTATUS", outSTATUS);
				map.put("OUTMSG", outMsg);

				return map;
			}

			ServerLogger.debug(getWord("C10738"));

			sql = "";
			// 支払残高の区分を更新する
			sql = " SELECT HMS_HORYU_KBN,  HMS_DEN_NO,  HMS_GYO_NO  FROM AP_HMS_DAT  WHERE KAI_CODE = "
				+ SQLUtil.getParam(inCmpCode) + " AND HMS_UTK_NO = " + SQLUtil.getParam(inUtkNo);

			// Every AP_HMS_DAT row of the receipt, held or not, drives one AP_ZAN update keyed by
			// its voucher number, line number and the receipt number.
			statement_C6 = DBUtil.createPreparedStatement(con, sql);

			rs_C6 = statement_C6.executeQuery();

			while (rs_C6.next()) {
				// Rows with HMS_HORYU_KBN other than "0" are reset to ZAN_KESAI_KBN '0'; the rest
				// get '2', inSihaDate as ZAN_JSK_DATE and their hold kind copied. Both branches
				// set ZAN_LIST_KBN '1'.
				if (Util.avoidNull(rs_C6.getString("HMS_HORYU_KBN")) != null
					&& !Util.avoidNull(rs_C6.getString("HMS_HORYU_KBN")).equals("0")) {
					// 保留中の明細は未決済にする
					sql = "";
					sql = " UPDATE AP_ZAN SET  ZAN_LIST_KBN = '1',  ZAN_KESAI_KBN = '0',  UPD_DATE = "
						+ SQLUtil.getYMDHMSParam(sysDate) + "," + " PRG_ID = 'AP0140', " + " USR_ID = "
						+ SQLUtil.getParam(inInpUsrCode) + " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode)
						+ " AND ZAN_DEN_NO = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C6.getString("HMS_DEN_NO"))) + " AND ZAN_GYO_NO = "
						+ Util.avoidNullAsInt(Integer.valueOf(rs_C6.getInt("HMS_GYO_NO"))) + " AND ZAN_UTK_NO = "
						+ SQLUtil.getParam(inUtkNo);

					DBUtil.execute(sql);
				} else {
					// 保留のない明細は支払日と決済区分を更新する
					sql = "";
					// inSihaDate is used only here; the vouchers themselves are dated by
					// HSK_FURI_DATE.
					sql = " UPDATE AP_ZAN SET  ZAN_HORYU_KBN = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C6.getString("HMS_HORYU_KBN"))) + ", "
						+ " ZAN_JSK_DATE = " + SQLUtil.getYMDHMSParam(inSihaDate) + "," + " ZAN_KESAI_KBN = '2', "
						+ " ZAN_LIST_KBN = '1', " + " UPD_DATE = " + SQLUtil.getYMDHMSParam(sysDate) + ","
						+ " PRG_ID = 'AP0140', " + " USR_ID = " + SQLUtil.getParam(inInpUsrCode)
						+ " WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode) + " AND ZAN_DEN_NO = "
						+ SQLUtil.getParam(Util.avoidNull(rs_C6.getString("HMS_DEN_NO"))) + " AND ZAN_GYO_NO = "
						+ Util.avoidNullAsInt(Integer.valueOf(rs_C6.getInt("HMS_GYO_NO"))) + " AND ZAN_UTK_NO = "
						+ SQLUtil.getParam(inUtkNo);

					DBUtil.execute(sql);
				}
			}

			rs_C6.close();

			DBUtil.close(statement_C6);

			// Renumbers HFR_G_SEQ within each bank account of the receipt: each row gets the count
			// of rows in the same account whose sequence is not lower than its own. Sequences 1,
			// 2, 3 become 3, 2, 1, and 1, 2, 2 become 3, 2, 2; rows with a null sequence are left
			// alone.
			String seqUpdate = "";
			// GS振込シーケンスを更新
			seqUpdate = " UPDATE AP_HFR_DAT hfr1 SET HFR_G_SEQ = ("
				+ "     SELECT COUNT(HFR_G_SEQ) "
				+ "     FROM (SELECT KAI_CODE,HFR_CBK_CODE,HFR_UTK_NO,HFR_G_SEQ FROM AP_HFR_DAT WHERE KAI_CODE="
				+ SQLUtil.getParam(inCmpCode) + " AND HFR_UTK_NO=" + SQLUtil.getParam(inUtkNo) + ") hfr2 "
				+ "    WHERE hfr2.KAI_CODE = " + SQLUtil.getParam(inCmpCode)
				+ "      AND hfr1.KAI_CODE = hfr2.KAI_CODE " + "      AND hfr1.HFR_CBK_CODE = hfr2.HFR_CBK_CODE "
				+ "      AND hfr1.HFR_UTK_NO = hfr2.HFR_UTK_NO " + "      AND hfr1.HFR_G_SEQ <= hfr2.HFR_G_SEQ "
				+ "      AND hfr1.HFR_G_SEQ IS NOT NULL " + "      AND hfr2.HFR_G_SEQ IS NOT NULL) "
				+ "WHERE hfr1.KAI_CODE = " + SQLUtil.getParam(inCmpCode) + "  AND hfr1.HFR_UTK_NO = "
				+ SQLUtil.getParam(inUtkNo) + "  AND hfr1.HFR_G_SEQ IS NOT NULL";

			DBUtil.execute(seqUpdate);

			String gsFbDateUpdate = "";
			// AP_CTL gets CNT_STR_GS_FB_DATE only when the receipt has no AP_HFR_DAT row at all;
			// otherwise it is left unchanged.
			gsFbDateUpdate = "	UPDATE AP_CTL " + "	SET CNT_STR_GS_FB_DATE = " + SQLUtil.getYMDHMSParam(sysDate)
				+ "	WHERE KAI_CODE = " + SQLUtil.getParam(inCmpCode) + "	AND CNT_UTK_NO = "
				+ SQLUtil.getParam(inUtkNo) + "	AND NOT EXISTS (" + "		SELECT 1 FROM AP_HFR_DAT" + "		WHERE KAI_CODE = "
				+ SQLUtil.getParam(inCmpCode) + "		AND HFR_UTK_NO = " + SQLUtil.getParam(inUtkNo) + "	)";
			DBUtil.execute(gsFbDateUpdate);

		} catch (SQLException ex) {
			// SQL errors are logged and reported as E00015 with the default count and status; the
			// exception is not rethrown.
			ServerErrorHandler.handledException(ex);
			outMsg = "E00015";

			map.put("OUTUPDCNT", outUpdCnt);
			map.put("OUTSTATUS", outSTATUS);
			map.put("OUTMSG", outMsg);

			return map;
		} catch (TException ex) {
			// TException, which getTriFlg raises for its SQL errors, is reported with its own
			// message as OUTMSG.
			ServerErrorHandler.handledException(ex);
			outMsg = ex.getMessage();

			map.put("OUTUPDCNT", outUpdCnt);
			map.put("OUTSTATUS", outSTATUS);
			map.put("OUTMSG", outMsg);

			return map;
		} finally {
			// 最後にClose!!
			DBUtil.close(con);
		}

		// Reached only after the post-loop updates; status 0 and the group count mark success.
		outSTATUS = BigDecimal.ZERO;
		outUpdCnt = new BigDecimal(nUpdCnt);

		map.put("OUTUPDCNT", outUpdCnt);
		map.put("OUTSTATUS", outSTATUS);
		map.put("OUTMSG", outMsg);

		return map;

	}

	/**
	 * 科目・補助科目・内訳科目の取引先コードフラグを取得する
	 * 
	 * @param inCmpCode
	 * @param inKmkCode
	 * @param inHkmCode
	 * @param inUkmCode
	 * @return 取引先コードフラグ
	 * @throws TException
	 */
	protected int getTriFlg(String inCmpCode, String inKmkCode, String inHkmCode, String inUkmCode) throws TException {

		// Holds the TRI_CODE_FLG of the most specific code given; it stays 0 when no master row
		// matches.
		int numTriCDFlg = 0;
		Connection con = null;
		String sql = "";

		try {
			// Each call opens and closes its own connection, separate from the caller's; doProcess
			// calls it once per transfer row and once or twice per other-method row.
			con = DBUtil.getConnection();

			// 内訳科目がない場合は補助科目、補助科目もない場合は科目から取得
			if (Util.isNullOrEmpty(inUkmCode) || Util.isNullOrEmpty(inHkmCode)) {
				// hkmMstから取得
				if (Util.isNullOrEmpty(inHkmCode)) {
					// kmkMstから取得
					sql = " SELECT TRI_CODE_FLG " + " FROM KMK_MST " + " WHERE KMK_CODE = "
						+ SQLUtil.getParam(inKmkCode) + " AND KAI_CODE = " + SQLUtil.getParam(inCmpCode);
				} else {
					// Sub code without detail code: the flag comes from HKM_MST. A detail code
					// given without a sub code falls to KMK_MST, since both must be present to
					// reach UKM_MST.
					sql = " SELECT TRI_CODE_FLG " + " FROM HKM_MST " + " WHERE HKM_CODE = "
						+ SQLUtil.getParam(inHkmCode) + " AND KMK_CODE = " + SQLUtil.getParam(inKmkCode)
						+ " AND KAI_CODE = " + SQLUtil.getParam(inCmpCode);
				}
			} else {
				// Both codes present: the UKM_MST row keyed by all four values decides.
				sql = " SELECT TRI_CODE_FLG " + " FROM UKM_MST " + " WHERE UKM_CODE = "
					+ SQLUtil.getParam(inUkmCode) + " AND HKM_CODE = " + SQLUtil.getParam(inHkmCode) + " AND KMK_CODE = "
					+ SQLUtil.getParam(inKmkCode) + " AND KAI_CODE = " + SQLUtil.getParam(inCmpCode);
			}

			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				// Example: a UKM_MST row with flag 1 gives 1, so the caller writes the payee code;
				// no row gives 0 and an empty payee code.
				numTriCDFlg = Util.avoidNullAsInt(rs.getInt(1));
			} else {
				numTriCDFlg = 0;
			}

			rs.close();
			DBUtil.close(statement);

			return numTriCDFlg;
		} catch (SQLException e) {
			// SQL errors become a TException with key E00015, which doProcess catches and puts
			// into OUTMSG through getMessage.
			throw new TException(e, "E00015");
		} finally {
			DBUtil.close(con);
		}
	}

	/**
	 * Treats a null database amount as zero and returns any other value as given, so callers can
	 * compare and add without null checks.
	 */
	public BigDecimal avoidNullAsBigDecimal(BigDecimal bd) {
		if (bd == null) {
			return BigDecimal.ZERO;
		}

		return bd;
	}

}
