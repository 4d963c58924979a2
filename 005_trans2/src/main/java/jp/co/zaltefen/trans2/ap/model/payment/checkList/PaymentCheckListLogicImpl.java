/*
 * Builds a payment check list by filling the T_AP0262 work table, keyed by company, program and
 * user, and then reading it back through the DAO. getData drives a fixed order of steps: clear
 * this key's old rows, copy matching AP_ZAN balance rows, and optionally copy AP_SWK_HDR journal
 * rows. It then derives subtotal and total rows from the copied rows and reads back every row
 * under the key. The deposit-type words and the two WHERE fragments are instance fields. getData
 * fills them before the SQL builders read them, so each builder depends on that earlier step.
 */
package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払チェックリストのLogicクラス
 */
public class PaymentCheckListLogicImpl extends TModel implements PaymentCheckListLogic {

	/** 支払チェックリストのDao */
	protected PaymentCheckListInfoDao checkListDao;

	/** テーブルスペース */
	protected static String strTableSpace = ServerConfig.getTableSpaceName();

	/** SQL関数 結合 */
	protected static String CONCAT = strTableSpace + "Concat";

	/** SQL関数 AvoidNull */
	protected static String AVOIDNULL = strTableSpace + "AvoidNull";

	/** 預金種目ワード 通常 */
	protected String wordNOMAL;

	/** 預金種目ワード 当座預金 */
	protected String wordINTERIM;

	/** 預金種目ワード 外貨預金 */
	protected String wordFCURRENCY;

	/** 預金種目ワード 貯蓄預金 */
	protected String wordSAVINGS;

	/** 預金種目ワード 定期積金 */
	protected String wordFIXED;

	/** 預金種目ワード その他 */
	protected String wordOTHERS;

	/** 残高の追加抽出条件 */
	protected SQLCreator vSqlZanWhere;

	/** 仕訳の追加抽出条件 */
	protected SQLCreator vSqlJnlWhere;

	/**
	 * @param tAp0262dao
	 */
	public PaymentCheckListLogicImpl(PaymentCheckListInfoDao tAp0262dao) {
		// The DAO is used only at the end of getData, to read back the rows written under this
		// program, company and user.
		this.checkListDao = tAp0262dao;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListLogic#getData(jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition)
	 */
	public List<T_AP0262> getData(PaymentCheckListCondition condition) throws TException {

		// The six deposit-type words are looked up in the user's language on every call, because
		// both insert builders write them into the payee bank column. They must be set before
		// getZanDataSQL and createSwkData run.
		String lang = getUser().getLanguage();
		wordNOMAL = MessageUtil.getWord(lang, "C00463"); // 通常
		wordINTERIM = MessageUtil.getWord(lang, "C00397"); // 当座預金
		wordFCURRENCY = MessageUtil.getWord(lang, "C00045"); // 外貨預金
		wordSAVINGS = MessageUtil.getWord(lang, "C00368"); // 貯蓄預金
		wordFIXED = MessageUtil.getWord(lang, "C11057");
		wordOTHERS = MessageUtil.getWord(lang, "C00338");

		// One connection is used for the delete, every insert and every summary pass, and the
		// finally block closes it on every path. That includes the early null return.
		Connection conn = DBUtil.getConnection();

		SQLCreator sql = new SQLCreator();

		try {

			// T_AP0262の自分のデータを削除
			sql = this.createDeleteTableSQL(condition.getKaiCode());

			// Clears this program's and this user's earlier rows before anything is inserted,
			// because every subtotal and total below is summed back out of T_AP0262. Without it,
			// output from a previous run would be added into the new totals. The delete is keyed
			// by condition.getKaiCode(), the company the rows are inserted under.
			DBUtil.execute(conn, sql);

			// 残高データの取得
			sql = this.getZanDataSQL(condition);

			// Where句作成
			this.creataWhereSQL(condition);

			// The value returned by execute is kept as the count of balance rows copied. Together
			// with cnt_jnl, it decides whether any summary rows are built.
			int cnt_zan = 0;
			// vSqlZanWhere refers to the zan and ctl aliases, so it can only be appended to the
			// statement from getZanDataSQL. getZanDataSQL ends its WHERE clause without ORDER BY,
			// so the fragment's leading AND conditions simply extend it.
			sql.add(this.vSqlZanWhere.toSQL());

			// SQL実行
			cnt_zan = DBUtil.execute(conn, sql);

			// Stays 0 when journal rows are not requested, so the empty-result test below then
			// depends on the balance count alone.
			int cnt_jnl = 0;
			// Journal rows are copied only when the unprocessed or hold status is chosen and at
			// least one slip state, entry or approve, is chosen. With entry or approve set,
			// creataWhereSQL has also added the SWK_UPD_KBN filter to vSqlJnlWhere.
			if ((condition.isMisyori() || condition.isHoryu()) && (condition.isEntry() || condition.isApprove())) {
				sql = this.createSwkData(condition);
				// vSqlJnlWhere uses only the jnl alias, which matches the FROM clause of
				// createSwkData.
				sql.add(this.vSqlJnlWhere.toSQL());

				// SQL実行
				cnt_jnl = DBUtil.execute(conn, sql);
			}

			// 残高、仕訳共に0件の場合、returnする。
			if (cnt_zan == 0 && cnt_jnl == 0) {
				// Callers get null, not an empty list, when neither source matched. No summary
				// rows are inserted in this case.
				return null;
			}

			// 小計、合計データを追加する。
			this.insertSumRowData(condition, conn);

		} catch (Exception ex) {
			// Any failure, including SQL errors from the summary passes, reaches the caller
			// wrapped in TException.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}

		// Runs after the connection is closed. It reads with the same program code, company code
		// and user code that the delete and inserts used.
		List<T_AP0262> list = this.checkListDao.getCheckListInfo(this.getProgramCode(), condition.getKaiCode(),
			this.getUserCode());

		return list;
	}

	/**
	 * T_AP0262の自分のデータを削除するSQL
	 * 
	 * @param kaiCode 企業コード
	 * @return SQL
	 */
	protected SQLCreator createDeleteTableSQL(String kaiCode) {
		// These three keys are the same ones every insert writes. Deleting by them removes exactly
		// the rows this user produced for this program and company.
		SQLCreator sql = new SQLCreator();

		sql.add("DELETE FROM T_AP0262");
		sql.add("WHERE PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("AND KAI_CODE = ?", kaiCode); // 企業コード
		sql.add("AND USR_ID = ?", this.getUserCode()); // ユーザID

		return sql;
	}

	/**
	 * T_AP0262に残高のデータを挿入するSQL
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator getZanDataSQL(PaymentCheckListCondition condition) {
		// Copies one row per AP_ZAN balance record that falls in the company and payment-date
		// range into T_AP0262. Master tables are joined only to look up names. The statement has
		// no trailing clause, so getData can append further AND conditions.
		SQLCreator sql = new SQLCreator();

		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,");
		sql.add("  TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  FURI_KOZA_CODE1,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK,");
		sql.add("  FB_KBN ");
		sql.add(") ");
		sql.add("SELECT ");
		// Each ? is paired with the value passed in the same add call. The three key values fill
		// the first three insert columns.
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		// The payment date is ZAN_JSK_DATE when present, otherwise ZAN_SIHA_DATE. The same
		// expression is used in the date-range filter below, so the range tests exactly the date
		// that is stored.
		sql.add("  CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END,"); // 支払日
		sql.add("  zan.ZAN_SIHA_CODE,"); // 支払先コード
		sql.add("  zan.ZAN_TJK_CODE, "); // 摘要コード
		// All joins are LEFT joins, so a master row may be missing. Each part is wrapped in NVL
		// before the parts are joined with a space, so a missing name does not drop the balance
		// row.
		sql.add("  CONCAT(NVL(tri.TRI_NAME,''), CONCAT(' ', NVL(tri.JIG_NAME,''))),"); // 支払先名
		sql.add("  zan.ZAN_DEN_NO,"); // 伝票番号
		sql.add("  zan.ZAN_DEN_DATE,"); // 伝票日付
		sql.add("  zan.ZAN_KMK_CODE,"); // 科目コード
		sql.add("  kmk.KMK_NAME,"); // 科目名
		// NULL amounts become 0 here, so the later SUM passes over T_AP0262 only add numbers.
		sql.add("  NVL(zan.ZAN_IN_SIHA_KIN, 0),"); // 明細金額
		sql.add("  NVL(zan.ZAN_KIN, 0),"); // 支払い金額
		sql.add("  zan.ZAN_SIHA_DEN_NO,"); // 支払い伝票番号
		sql.add("  zan.ZAN_KESAI_KBN,"); // 決済区分
		sql.add("  zan.ZAN_SIHA_KBN,"); // 支払区分（コード）
		sql.add("  CONCAT(NVL(zan.ZAN_HOH_CODE,''), CONCAT(' ', NVL(hoh.HOH_HOH_NAME,''))),"); // 支払条件名
		sql.add("  zan.ZAN_HORYU_KBN,"); // 保留
		sql.add("  zan.ZAN_CUR_CODE, "); // 支払い通貨
		// Builds the payee account text. When YKN_KBN is '3' it uses the foreign bank and branch
		// names from TRI_SJ_MST plus YKN_NAME and the foreign-currency word. Otherwise it uses the
		// short bank and branch names from BNK_MST plus a deposit-type word picked by code. Either
		// way the account number and kana name are appended.
		sql.add(" CONCAT((CASE sj.YKN_KBN WHEN '3' THEN CONCAT(NVL(sj.GS_BNK_NAME,''), ");
		sql.add("               CONCAT(' ', CONCAT(NVL(sj.GS_STN_NAME,''), ");
		sql.add("                  CONCAT(' ', CONCAT(NVL(sj.YKN_NAME,''), '" + this.wordFCURRENCY + "')))))");
		sql.add("	      ELSE CONCAT(NVL(sjb.BNK_NAME_S,''), CONCAT(' ', CONCAT(NVL(sjb.BNK_STN_NAME_S,''), ");
		sql.add("                     CONCAT(' ', ");
		// The deposit-type words are bound in CASE order: 1, 2, 4, 5, then the fallback word for
		// any other code.
		sql.add("                        (CASE sj.YKN_KBN  WHEN '1' THEN ? ", this.wordNOMAL);
		sql.add("                                          WHEN '2' THEN ? ", this.wordINTERIM);
		sql.add("                                          WHEN '4' THEN ? ", this.wordSAVINGS);
		sql.add("                                          WHEN '5' THEN ? ", this.wordFIXED);
		sql.add("                                          ELSE ? ", this.wordOTHERS);
		sql.add("                         END)))))");
		sql.add("        END), CONCAT(' ', CONCAT(NVL(sj.YKN_NO,''), CONCAT(' ', NVL(sj.YKN_KANA,''))))),");
		sql.add("  cur.DEC_KETA,"); // 通貨の少数桁
		// GOUKEI_FLG 0 marks a detail row. The later summary passes treat flag 0 as the detail
		// rows to add up.
		sql.add("  0,"); // 1:小計行／合計行
		sql.add("  bmn.DEP_NAME,"); // 部門名
		sql.add("  zan.ZAN_SEI_NO,"); // 支払い請求番号
		sql.add("  zan.ZAN_UTK_NO,"); // 起票NO
		sql.add("  jnl.SWK_TEK,"); // 摘要
		sql.add("  zan.ZAN_FURI_CBK_CODE,"); // 振出銀行コード＋振出口座コード
		// FURI_BNK_NAME and FURI_KOZA_CODE1 come from the helpers that use aliases b and zan. They
		// only work with the AP_CBK_MST c and BNK_MST b joins below.
		sql.add(this.createZan_FURI_BNK_NAMEcolumn() + ",");
		sql.add(this.createZan_FURI_KOZA_CODE1column() + ",");
		sql.add("  zan.ZAN_HOH_CODE,");
		sql.add("  hoh.HOH_HOH_NAME,");
		sql.add("  zan.ZAN_DEP_CODE,");
		sql.add("  tri.TRI_NAME_K,");
		// FB_KBN is 1 only when the settlement class is 2 and both AP_CTL dates are present. This
		// is the same test the settled status option uses in setupPaymentStatusCondition.
		sql.add(" (CASE WHEN zan.ZAN_KESAI_KBN = 2 ");
		sql.add("        AND ctl.CNT_STR_FB_DATE IS NOT NULL ");
		sql.add("        AND ctl.CNT_STR_GS_FB_DATE IS NOT NULL ");
		sql.add("       THEN 1 ");
		sql.add("       ELSE 0 ");
		sql.add(" END)  FB_KBN ");
		sql.add("FROM AP_ZAN zan");

		// 取引先マスター
		sql.add(" LEFT JOIN TRI_MST tri ON ( zan.KAI_CODE = tri.KAI_CODE");
		sql.add("                       AND  zan.ZAN_SIHA_CODE = tri.TRI_CODE )");

		// 通貨マスタ
		sql.add(" LEFT JOIN CUR_MST cur ON ( zan.KAI_CODE = cur.KAI_CODE");
		sql.add("                       AND  zan.ZAN_CUR_CODE  = cur.CUR_CODE )");

		// 科目マスタ
		sql.add(" LEFT JOIN KMK_MST kmk ON ( zan.KAI_CODE = kmk.KAI_CODE");
		sql.add("                       AND  zan.ZAN_KMK_CODE = kmk.KMK_CODE )");

		// 支払条件マスタ
		sql.add(" LEFT JOIN AP_HOH_MST hoh ON ( zan.KAI_CODE = hoh.KAI_CODE");
		sql.add("                          AND  zan.ZAN_HOH_CODE = hoh.HOH_HOH_CODE )");

		// 振出銀行取得
		sql.add(" LEFT JOIN AP_CBK_MST c ON ( zan.KAI_CODE = c.KAI_CODE");
		sql.add("                        AND  zan.ZAN_FURI_CBK_CODE = c.CBK_CBK_CODE )");
		// BNK_MST is joined through the drawing-account master by bank and branch code only. There
		// is no company key on this join.
		sql.add(" LEFT JOIN BNK_MST b ON ( c.CBK_BNK_CODE = b.BNK_CODE");
		sql.add("                     AND  c.CBK_STN_CODE = b.BNK_STN_CODE )");

		// 部門マスタ
		sql.add(" LEFT JOIN BMN_MST bmn ON ( zan.KAI_CODE = bmn.KAI_CODE");
		sql.add("                       AND  zan.ZAN_DEP_CODE = bmn.DEP_CODE )");

		// 取引先-支払銀行マスタ
		sql.add(" LEFT JOIN TRI_SJ_MST sj ON ( zan.KAI_CODE = sj.KAI_CODE");
		sql.add("                         AND  zan.ZAN_SIHA_CODE = sj.TRI_CODE");
		sql.add("                         AND  zan.ZAN_TJK_CODE = sj.TJK_CODE )");

		// 銀行マスタ
		sql.add(" LEFT JOIN  BNK_MST sjb ON ( sj.BNK_CODE = sjb.BNK_CODE");
		sql.add("                        AND  sj.BNK_STN_CODE = sjb.BNK_STN_CODE )");

		// AP仕訳ヘッダ
		sql.add(" LEFT JOIN AP_SWK_HDR jnl ON ( zan.KAI_CODE = jnl.KAI_CODE");
		sql.add("                          AND  zan.ZAN_DEN_DATE = jnl.SWK_DEN_DATE");
		sql.add("                          AND  zan.ZAN_DEN_NO = jnl.SWK_DEN_NO )");

		// AP制御
		sql.add(" LEFT JOIN  AP_CTL ctl ON ( zan.KAI_CODE = ctl.KAI_CODE");
		sql.add("                       AND  zan.ZAN_UTK_NO = ctl.CNT_UTK_NO )");

		// Both date bounds are inclusive. A balance row dated exactly on the From or To date is
		// included.
		sql.add("WHERE zan.KAI_CODE = ?", condition.getKaiCode()); // 企業コード

		// 支払日の抽出条件
		sql.add(" AND (CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END) >= ?",
			condition.getSihaDateFrom());
		sql.add(" AND (CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END) <= ?",
			condition.getSihaDateTo());

		return sql;
	}

	/**
	 * 残高の「振出銀行名」を放り込むSQLのcolumn部分
	 * 
	 * @return String
	 */
	protected String createZan_FURI_BNK_NAMEcolumn() {
		// Uses alias b, so it is valid only inside a statement that joins BNK_MST as b.
		String FURI_BNK_NAME = "  CONCAT(NVL(b.BNK_NAME_S,''), CONCAT(' ', NVL(b.BNK_STN_NAME_S,''))) ";

		return FURI_BNK_NAME;
	}

	/**
	 * 残高の「振出口座コード（名前も含める）」を放り込むSQLのcolumn部分
	 * 
	 * @return String
	 */
	protected String createZan_FURI_KOZA_CODE1column() {
		// Reuses the bank-name expression, so this column always reads as the drawing account
		// code, a space, then the same text written to FURI_BNK_NAME.
		String FURI_KOZA_CODE1 = " CONCAT(NVL(zan.ZAN_FURI_CBK_CODE,''), CONCAT(' ', NVL(" + this
			.createZan_FURI_BNK_NAMEcolumn() + ",''))) ";

		return FURI_KOZA_CODE1;
	}

	/**
	 * Where句条件を作成する
	 * 
	 * @param condition 検索条件
	 */
	protected void creataWhereSQL(PaymentCheckListCondition condition) {

		// Both fragments are rebuilt on every call, so filters from an earlier search never carry
		// into this one.
		vSqlZanWhere = new SQLCreator();
		vSqlJnlWhere = new SQLCreator();

		// Each optional filter is skipped when its value is null or empty. When present it is
		// added to both fragments against the matching zan and jnl columns, so balance and journal
		// rows are narrowed alike.
		if (!Util.isNullOrEmpty(condition.getTriCode())) {
			vSqlZanWhere.add(" AND zan.ZAN_SIHA_CODE = ?", condition.getTriCode());
			vSqlJnlWhere.add(" AND jnl.SWK_TRI_CODE  = ?", condition.getTriCode());
		}

		if (!Util.isNullOrEmpty(condition.getSihaHohCode())) {
			vSqlZanWhere.add(" AND zan.ZAN_HOH_CODE = ?", condition.getSihaHohCode());
			vSqlJnlWhere.add(" AND jnl.SWK_HOH_CODE = ?", condition.getSihaHohCode());
		}

		if (!Util.isNullOrEmpty(condition.getHuridasiKozaCode())) {
			vSqlZanWhere.add(" AND zan.ZAN_FURI_CBK_CODE = ?", condition.getHuridasiKozaCode());
			vSqlJnlWhere.add(" AND jnl.SWK_CBK_CODE = ?", condition.getHuridasiKozaCode());
		}

		if (!Util.isNullOrEmpty(condition.getDepCode())) {
			vSqlZanWhere.add(" AND zan.ZAN_DEP_CODE = ?", condition.getDepCode());
			vSqlJnlWhere.add(" AND jnl.SWK_DEP_CODE = ?", condition.getDepCode());
		}

		// 支払状況
		this.setupPaymentStatusCondition(condition);

		// 支払区分
		if (condition.isTemporary() && condition.isOnTime()) {
			vSqlZanWhere.add(" AND zan.ZAN_SIHA_KBN IN ('00', '10')");
			vSqlJnlWhere.add(" AND jnl.SWK_SIHA_KBN IN ('00', '10')");
		} else if (condition.isTemporary()) {
			vSqlZanWhere.add(" AND zan.ZAN_SIHA_KBN IN ('00')");
			vSqlJnlWhere.add(" AND jnl.SWK_SIHA_KBN IN ('00')");
		} else {
			vSqlZanWhere.add(" AND zan.ZAN_SIHA_KBN IN ('10')");
			vSqlJnlWhere.add(" AND jnl.SWK_SIHA_KBN IN ('10')");

		}

		// 仕訳更新区分の抽出条件作成にはTransSQLUtilを使う。
		if (condition.isEntry() || condition.isApprove()) {
			// 更新区分 作成
			String updKbn = TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false);
			vSqlJnlWhere.add(" AND jnl.SWK_UPD_KBN IN " + updKbn);
		}

	}

	/**
	 * 支払状況を追加<br>
	 * 
	 * @param condition 検索条件
	 */
	protected void setupPaymentStatusCondition(PaymentCheckListCondition condition) {

		// Collects the chosen statuses as one bracketed OR group that is then added to
		// vSqlZanWhere.
		SQLCreator sql = new SQLCreator();

		// The group opens with the always-false 1 = 2, so every chosen status can be added as an
		// OR term. For example, unprocessed plus paid gives AND ( 1 = 2 OR ZAN_KESAI_KBN = 0 OR
		// ZAN_KESAI_KBN = 3 ).
		sql.add(" AND ( 1 = 2 ");
		// 未処理
		if (condition.isMisyori()) {
			sql.add(" OR zan.ZAN_KESAI_KBN = 0 "); // 決済区分
		}

		// 受付済み
		if (condition.isUketsukesime()) {
			// Received rows have settlement class 2 with at least one AP_CTL date missing. Settled
			// rows need both dates. The two tests split class 2 into non-overlapping parts.
			sql.add(" OR (    zan.ZAN_KESAI_KBN = 2 "); // 決済区分
			sql.add("     AND (   ctl.CNT_STR_FB_DATE IS NULL ");
			sql.add("          OR ctl.CNT_STR_GS_FB_DATE IS NULL) ");
			sql.add("    ) ");
		}

		// 決済済み
		if (condition.isSettled()) {
			sql.add(" OR (    zan.ZAN_KESAI_KBN = 2 "); // 決済区分
			sql.add("     AND ctl.CNT_STR_FB_DATE IS NOT NULL ");
			sql.add("     AND ctl.CNT_STR_GS_FB_DATE IS NOT NULL ");
			sql.add("    ) ");
		}

		// 支払済
		if (condition.isPaid()) {
			sql.add("  OR  zan.ZAN_KESAI_KBN = 3 "); // 決済区分
		}
		sql.add("     ) ");

		// With no status chosen the group would be AND ( 1 = 2 ) and match nothing. Clearing it
		// instead removes the status filter, so every settlement class is kept.
		if (!condition.isMisyori() && !condition.isUketsukesime() && !condition.isSettled() && !condition.isPaid()) {
			// 一つもチェックが無い場合、除外する
			sql.clear();
		}

		// SQL連結
		vSqlZanWhere.add(sql.toSQL());

		// The hold filter applies only when getHoryu() is non-null. isHoryu() then selects flag
		// value 1 or 0, and a null leaves held and unheld rows alike.
		if (condition.getHoryu() != null) {
			vSqlZanWhere.add(" AND zan.ZAN_HORYU_KBN = ? ", condition.isHoryu() ? 1 : 0);
			vSqlJnlWhere.add(" AND jnl.SWK_HORYU_KBN = ? ", condition.isHoryu() ? 1 : 0);
		}
	}

	/**
	 * T_AP0262に仕訳のデータを挿入するSQL
	 * 
	 * @param condition 検索条件
	 * @return SQL
	 */
	protected SQLCreator createSwkData(PaymentCheckListCondition condition) {

		// Copies AP_SWK_HDR journal rows into T_AP0262 with the same columns as the balance
		// insert, plus UPD_KBN. Columns that journals do not have are filled with constants.
		SQLCreator sql = new SQLCreator();

		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,");
		sql.add("  TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  FURI_KOZA_CODE1,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK,");
		sql.add("  FB_KBN, ");
		sql.add("  UPD_KBN ");
		sql.add(") ");
		sql.add("SELECT ");
		// The key values bound here must match those in createDeleteTableSQL and in the DAO read,
		// or the rows would be neither cleared nor returned.
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		sql.add("  jnl.SWK_SIHA_DATE,"); // 支払日
		sql.add("  jnl.SWK_TRI_CODE,"); // 支払先コード
		sql.add("  jnl.SWK_TJK_CODE,"); // 摘要コード
		sql.add("  CONCAT(NVL(tri.TRI_NAME,''), CONCAT(' ', NVL(tri.JIG_NAME,''))),"); // 支払先名
		sql.add("  jnl.SWK_DEN_NO,"); // 伝票番号
		sql.add("  jnl.SWK_DEN_DATE,"); // 伝票日付
		sql.add("  jnl.SWK_KMK_CODE,"); // 科目コード
		sql.add("  kmk.KMK_NAME,"); // 科目名
		sql.add("  NVL(jnl.SWK_IN_SIHA_KIN,0),"); // 明細金額
		sql.add("  NVL(jnl.SWK_SIHA_KIN,0),"); // 支払い金額
		// Journal rows have no payment slip number or input number, and they always carry
		// settlement class 0. This fits the rule that they are loaded only with the unprocessed or
		// hold status.
		sql.add("  NULL,"); // 支払い伝票番号
		sql.add("  0,"); // 決済区分
		sql.add("  jnl.SWK_SIHA_KBN,"); // 支払区分（コード）
		sql.add("  CONCAT(NVL(jnl.SWK_HOH_CODE,''), CONCAT(' ', NVL(hoh.HOH_HOH_NAME,''))),"); // 支払条件名
		sql.add("  jnl.SWK_HORYU_KBN,"); // 保留
		sql.add("  jnl.SWK_CUR_CODE,"); // 支払い通貨
		sql.add(" CONCAT((CASE sj.YKN_KBN WHEN '3' THEN CONCAT(NVL(sj.GS_BNK_NAME,''), ");
		sql.add("               CONCAT(' ', CONCAT(NVL(sj.GS_STN_NAME,''), ");
		sql.add("                  CONCAT(' ', CONCAT(NVL(sj.YKN_NAME,''), '" + this.wordFCURRENCY + "')))))");
		sql.add("	      ELSE CONCAT(NVL(sjb.BNK_NAME_S,''), CONCAT(' ', CONCAT(NVL(sjb.BNK_STN_NAME_S,''), ");
		sql.add("                     CONCAT(' ', ");
		// The deposit-type words are bound in the same CASE order as in the balance insert, so
		// both row sources produce matching bank text.
		sql.add("                        (CASE sj.YKN_KBN  WHEN '1' THEN ? ", this.wordNOMAL);
		sql.add("                                          WHEN '2' THEN ? ", this.wordINTERIM);
		sql.add("                                          WHEN '4' THEN ? ", this.wordSAVINGS);
		sql.add("                                          WHEN '5' THEN ? ", this.wordFIXED);
		sql.add("                                          ELSE ? ", this.wordOTHERS);
		sql.add("                         END)))))");
		sql.add("        END), CONCAT(' ', CONCAT(NVL(sj.YKN_NO,''), CONCAT(' ', NVL(sj.YKN_KANA,''))))),");
		sql.add("  cur.DEC_KETA,"); // 通貨の少数桁
		sql.add("  0,"); // 1:小計行／合計行
		sql.add("  bmn.DEP_NAME,"); // 部門名
		sql.add("  jnl.SWK_SEI_NO,"); // 支払い請求番号
		sql.add("  NULL,"); // 起票NO
		sql.add("  jnl.SWK_TEK,"); // 摘要
		sql.add("  jnl.SWK_CBK_CODE,"); // 振出銀行コード＋振出口座コード
		sql.add(this.createSwk_FURI_BNK_NAMEcolumn() + ",");
		sql.add(this.createSwk_FURI_KOZA_CODE1column() + ",");
		sql.add("  jnl.SWK_HOH_CODE,");
		sql.add("  hoh.HOH_HOH_NAME,");
		sql.add("  jnl.SWK_DEP_CODE,");
		sql.add("  tri.TRI_NAME_K,");
		// FB_KBN is always 0 for journal rows. UPD_KBN keeps the slip update class, which balance
		// rows do not write.
		sql.add("  0 FB_KBN, ");
		sql.add("  jnl.SWK_UPD_KBN ");
		// This statement has no AP_CTL join and no zan alias, so only vSqlJnlWhere can be appended
		// to it.
		sql.add("FROM AP_SWK_HDR jnl");

		// 取引先マスター
		sql.add(" LEFT JOIN TRI_MST tri ON ( jnl.KAI_CODE = tri.KAI_CODE");
		sql.add("                       AND  jnl.SWK_TRI_CODE = tri.TRI_CODE )");

		// 通貨マスタ
		sql.add(" LEFT JOIN CUR_MST cur ON ( jnl.KAI_CODE = cur.KAI_CODE");
		sql.add("                       AND  jnl.SWK_CUR_CODE = cur.CUR_CODE )");

		// 科目マスタ
		sql.add(" LEFT JOIN KMK_MST kmk ON ( jnl.KAI_CODE = kmk.KAI_CODE");
		sql.add("                       AND  jnl.SWK_KMK_CODE = kmk.KMK_CODE )");

		// 支払条件マスタ
		sql.add(" LEFT JOIN AP_HOH_MST hoh ON ( jnl.KAI_CODE = hoh.KAI_CODE");
		sql.add("                          AND  jnl.SWK_HOH_CODE = hoh.HOH_HOH_CODE )");

		// 振出銀行取得
		sql.add(" LEFT JOIN AP_CBK_MST c ON ( jnl.KAI_CODE = c.KAI_CODE");
		sql.add("                        AND  jnl.SWK_CBK_CODE = c.CBK_CBK_CODE )");
		sql.add(" LEFT JOIN BNK_MST b ON ( c.CBK_BNK_CODE = b.BNK_CODE");
		sql.add("                     AND  c.CBK_STN_CODE = b.BNK_STN_CODE )");

		// 部門マスタ
		sql.add(" LEFT JOIN BMN_MST bmn ON ( jnl.KAI_CODE = bmn.KAI_CODE");
		sql.add("                      AND  jnl.SWK_DEP_CODE = bmn.DEP_CODE )");

		// 取引先-支払銀行マスタ
		sql.add(" LEFT JOIN TRI_SJ_MST sj ON ( jnl.KAI_CODE = sj.KAI_CODE");
		sql.add("                         AND  jnl.SWK_TRI_CODE = sj.TRI_CODE");
		sql.add("                         AND  jnl.SWK_TJK_CODE = sj.TJK_CODE )");

		// 銀行マスタ
		sql.add(" LEFT JOIN BNK_MST sjb ON ( sj.BNK_CODE = sjb.BNK_CODE");
		sql.add("                       AND  sj.BNK_STN_CODE = sjb.BNK_STN_CODE)");

		// The date range is inclusive and tests SWK_SIHA_DATE directly. Unlike balance rows, there
		// is no fallback date.
		sql.add("WHERE jnl.KAI_CODE = ?", condition.getKaiCode()); // 企業コード

		// 支払日の抽出条件
		sql.add(" AND jnl.SWK_SIHA_DATE >= ?", condition.getSihaDateFrom());
		sql.add(" AND jnl.SWK_SIHA_DATE <= ?", condition.getSihaDateTo());

		return sql;
	}

	/**
	 * 仕訳の「振出銀行名」を放り込むSQLのcolumn部分
	 * 
	 * @return String
	 */
	protected String createSwk_FURI_BNK_NAMEcolumn() {
		// Uses alias b, so it depends on the BNK_MST b join in createSwkData.
		String FURI_BNK_NAME = "  CONCAT(NVL(b.BNK_NAME_S,''), CONCAT(' ', NVL(b.BNK_STN_NAME_S,''))) ";

		return FURI_BNK_NAME;
	}

	/**
	 * 仕訳の「振出口座コード（名前も含める）」を放り込むSQLのcolumn部分
	 * 
	 * @return String
	 */
	protected String createSwk_FURI_KOZA_CODE1column() {
		// Joins the journal's drawing account code and the bank-name expression with a space,
		// matching the balance-side column format.
		String FURI_KOZA_CODE1 = " CONCAT(NVL(jnl.SWK_CBK_CODE,''), CONCAT(' ', NVL(" + this
			.createSwk_FURI_BNK_NAMEcolumn() + ",''))) ";

		return FURI_KOZA_CODE1;
	}

	/**
	 * 残高＆仕訳共に一緒に小計行、合計行のデータを挿入する。
	 * 
	 * @param condition 検索条件
	 * @param conn コネクション
	 * @throws TException
	 */
	protected void insertSumRowData(PaymentCheckListCondition condition, Connection conn) throws TException {

		// Six INSERT SELECT passes summarise the detail rows into the same table. Flag 1 marks a
		// subtotal per supplier and date, flag 2 a subtotal per date, and flag 3 a grand total.
		// Each level has one row per foreign currency holding SUM(IN_SIHA_KIN), and a
		// currency-less row holding SUM(KIN).
		SQLCreator sql = new SQLCreator();

		// 外貨の小計行
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		// Values are positional against the 32-column list above. SIHA_DATE and SIHA_CODE come
		// from the group, IN_SIHA_KIN holds the sum and KIN 0, and CUR_CODE and DEC_KETA come from
		// the group with GOUKEI_FLG 1. A new column needs a value in the same place in all six
		// passes.
		sql.add("  SIHA_DATE, SIHA_CODE, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, SUM(IN_SIHA_KIN), 0,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, CUR_CODE, NULL, DEC_KETA, 1, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		// Rows in the key currency get no foreign-currency subtotal, because their amounts already
		// appear in the KIN sums.
		sql.add("WHERE CUR_CODE <> ?", this.getCompany().getAccountConfig().getKeyCurrency().getCode()); // 基軸通貨以外
		sql.add("  AND KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		// For example, one supplier on one date with USD 100, USD 50 and EUR 30 gets two rows: USD
		// 150 and EUR 30. Each row carries the decimal-place count of its currency.
		sql.add("GROUP BY CUR_CODE, DEC_KETA, SIHA_CODE, SIHA_DATE");

		DBUtil.execute(conn, sql);

		// 取引先の小計行
		sql = new SQLCreator();

		// SQL文の作成
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		sql.add("  SIHA_DATE, SIHA_CODE, NULL, NULL, NULL,");
		// Adds KIN across every currency for each supplier and date. There is no GOUKEI_FLG
		// filter, so this pass also reads the flag 1 rows just inserted. Those rows carry KIN 0,
		// so detail KIN of 1000 and 2000 still totals 3000.
		sql.add("  NULL, NULL, NULL, 0, SUM(KIN),");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		sql.add("  WHERE KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		sql.add("GROUP BY SIHA_CODE, SIHA_DATE");

		DBUtil.execute(conn, sql);

		// 外貨の小計本体(支払日単位)
		sql = new SQLCreator();

		// SQL文の作成
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		// SIHA_CODE is NULL here, so these per-date rows stand apart from the per-supplier rows,
		// and GOUKEI_FLG is 2.
		sql.add("  SIHA_DATE, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, SUM(IN_SIHA_KIN), 0,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, CUR_CODE, NULL, DEC_KETA, 2, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		sql.add("WHERE CUR_CODE <> ?", this.getCompany().getAccountConfig().getKeyCurrency().getCode()); // 基軸通貨以外
		sql.add("  AND KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		// The flag 1 subtotal rows now hold IN_SIHA_KIN sums. Without this filter, a USD 150
		// detail amount would be counted again through its USD 150 subtotal, giving 300.
		sql.add("  AND GOUKEI_FLG = 0");
		sql.add("GROUP BY CUR_CODE, DEC_KETA, SIHA_DATE");

		DBUtil.execute(conn, sql);

		// 支払金額の小計本体(支払日単位)
		sql = new SQLCreator();

		// SQL文の作成
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		sql.add("  SIHA_DATE, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, 0, SUM(KIN),");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 2, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		sql.add("  WHERE KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		// The filter excludes both the flag 1 subtotals and the flag 2 foreign rows from the pass
		// before, so only detail KIN is added per date.
		sql.add("  AND GOUKEI_FLG = 0");
		sql.add("GROUP BY SIHA_DATE");

		DBUtil.execute(conn, sql);

		// 外貨の合計行
		sql = new SQLCreator();

		// SQL文の作成
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		// The fixed date 9999-12-31 gives the total rows a payment date later than any real one,
		// so they come last in any ordering by SIHA_DATE.
		sql.add("  ?,", DateUtil.toTimestamp(DateUtil.getDate(9999, 12, 31))); // 支払日（ここは 9999/12/31 固定）
		sql.add("  NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, SUM(IN_SIHA_KIN), 0,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, CUR_CODE, NULL, DEC_KETA, 3, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		sql.add("WHERE CUR_CODE <> ?", this.getCompany().getAccountConfig().getKeyCurrency().getCode()); // 基軸通貨以外
		sql.add("  AND KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		sql.add("  AND GOUKEI_FLG = 0");
		// One grand-total row per foreign currency and decimal-place count, summed from detail
		// rows only.
		sql.add("GROUP BY CUR_CODE, DEC_KETA");

		DBUtil.execute(conn, sql);

		// 支払金額の合計行
		sql = new SQLCreator();

		// SQL文の作成
		sql.add("INSERT INTO T_AP0262 (");
		sql.add("  KAI_CODE,");
		sql.add("  PRG_ID,");
		sql.add("  USR_ID,");
		sql.add("  SIHA_DATE,");
		sql.add("  SIHA_CODE,");
		sql.add("  TJKCODE,");
		sql.add("  TRINAME,");
		sql.add("  DENNO,");
		sql.add("  DENDATE,");
		sql.add("  KMKCODE,");
		sql.add("  KMKNAME,");
		sql.add("  IN_SIHA_KIN,");
		sql.add("  KIN,");
		sql.add("  SIHA_DENNO,");
		sql.add("  KESAI_KBN,");
		sql.add("  SIHA_KBN,");
		sql.add("  HOHNAME,");
		sql.add("  HORYU,");
		sql.add("  CUR_CODE,");
		sql.add("  FURI_KOZA_CODE2,");
		sql.add("  DEC_KETA,");
		sql.add("  GOUKEI_FLG,");
		sql.add("  DEPNAME,");
		sql.add("  SEI_NO,");
		sql.add("  UTK_NO,TEK,");
		sql.add("  FURI_KOZA_CODE,");
		sql.add("  FURI_BNK_NAME,");
		sql.add("  HOH_CODE,");
		sql.add("  HOH_NAME,");
		sql.add("  DEPCODE,");
		sql.add("  TRINAMEK");
		sql.add(") ");
		sql.add("SELECT ");
		sql.add("  ?,", condition.getKaiCode()); // 企業コード
		sql.add("  ?,", this.getProgramCode()); // プログラムID
		sql.add("  ?,", this.getUserCode()); // ユーザーID
		sql.add("  ?,", DateUtil.toTimestamp(DateUtil.getDate(9999, 12, 31))); // 支払日（ここは 9999/12/31 固定）
		sql.add("  NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, 0, SUM(KIN),");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 3, NULL, NULL, NULL, NULL,");
		sql.add("  NULL, NULL, NULL, NULL, NULL, NULL");
		sql.add("FROM T_AP0262");
		// With no GROUP BY this produces exactly one grand-total row over all detail rows. Its
		// company key is condition.getKaiCode(), like the rows it sums.
		sql.add("WHERE KAI_CODE = ?", condition.getKaiCode()); // 企業コード
		sql.add("  AND PRG_ID = ?", this.getProgramCode()); // プログラムID
		sql.add("  AND USR_ID = ?", this.getUserCode()); // ユーザーID
		sql.add("  AND GOUKEI_FLG = 0");

		// After this pass the table holds detail rows with flag 0 and summary rows with flags 1 to
		// 3, all under the same key that getData reads back.
		DBUtil.execute(conn, sql);
	}
}
