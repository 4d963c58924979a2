/*
 * Imports one department's journal rows for one fiscal year from PC_IF_SWK_DAT into PC_SWK_HDR and
 * PC_SWK_DTL, converting account, customer and segment codes and translating amounts into the
 * login company's currency. importDetail runs the steps in a fixed order on one Connection. It
 * looks up the PC company settings, clears error rows, and validates conversions and rates;
 * failures are written to PC_ERR_DAT and make it return false. It then loads adjustment and
 * carry-forward account codes into fields and, if configured, rebuilds the month-0 interface rows
 * from the prior year. Finally it replaces the slips, adds balancing and currency-transfer lines
 * month by month, rebuilds PC_KRZ_ZAN after every month, and refreshes cash-flow rows and clearing
 * flags. The rowNum and erroMap fields carry error sequence numbers and de-duplication keys across
 * the validation methods.
 */
package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyDao;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;
import java.util.HashMap;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.item.ItemType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;

/**
 * 他システムデータ(仕訳)取込
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/**
	 * SQL作成クラス
	 */
	class VCreator extends SQLCreator {

		/**
		 * Sets the inherited crlf field to a single space. Every statement in this class is built
		 * through a VCreator, so every statement uses this setting.
		 */
		public VCreator() {
			crlf = " ";
		}
	}

	/** 行番号取得 */
	protected int rowNum = 1;

	/** チェックエラー情報 */
	protected Map<String, PC_ERR_DAT> erroMap = new TreeMap<String, PC_ERR_DAT>();

	/** 調整差 勘定科目 */
	String tyoseikmk = "";

	/** 調整差 補助科目 */
	String tyoseihkm = "";

	/** 調整差 内訳科目 */
	String tyoseiukm = "";

	/** 繰入差 勘定科目 */
	String kurikmk = "";

	/** 繰入差 補助科目 */
	String kurihkm = "";

	/** 繰入差 内訳科目 */
	String kuriukm = "";

	/** 部門勘定を振替える */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

	/**
	 * Returns false, with PC_ERR_DAT rows written, when either validation step fails; returns true
	 * once every step has run. Any exception, including a TException raised inside, is wrapped in
	 * a new TException. The connection is closed in all cases. The order matters: the adjustment
	 * and carry-forward codes must be in the fields before the SQL that binds them. PC_KRZ_ZAN
	 * must be rebuilt after each month's inserts so the next month reads current balances.
	 */
	@Override
	public boolean importDetail(OtherSystemDataCondition condition) throws TException {
		// This builder is reused only for the MySQL row-number reset; each later statement in the
		// loop assigns a fresh VCreator to the same variable.
		SQLCreator sql = new VCreator();
		// All reads and writes below share this one connection, so later statements see rows that
		// earlier steps inserted or deleted through it.
		Connection conn = DBUtil.getConnection();
		try {

			PcCompany pcCompany = null;
			// Fetches the PC company settings for the login company and the PC department. Their
			// three segment types shape the column lists and joins of every import query.
			PcCompanyManager logic = (PcCompanyManager) this.getComponent(PcCompanyManager.class);
			PcCompanySearchCondition param = new PcCompanySearchCondition();
			param.setCompanyCode(condition.getLoginCompanyCode());
			param.setCode(condition.getPcDepartmentCode());
			List<PcCompany> cmpList = logic.get(param);
			// A null or empty result aborts with message code I00343 before any table is touched.
			// The catch block re-wraps this TException.
			if (cmpList == null || cmpList.size() == 0) {
				throw new TException("I00343");
			}
			// When several settings rows match, only the first one returned is used.
			pcCompany = cmpList.get(0);

			// エラーデータ削除
			this.deleteErrorData(condition, conn);
			// 各項目の変換設定チェック
			if (!verifyItemConvertSettings(condition, conn, pcCompany)) {
				// Item-conversion errors stop the import here. Only PC_ERR_DAT has changed,
				// because deleteErrorData ran first and the check then wrote its error rows.
				return false;
			}

			// 外貨レートの設定チェック
			if (!verifyRateSettings(condition, conn)) {
				// Runs only when the item check passed, so rate errors are not reported in the
				// same run as conversion errors. Error sequence numbers continue from rowNum,
				// which is 1 after a clean item check.
				return false;
			}

			// 調整項目初期化処理
			this.initAdjustItem(condition, conn);

			// 前期繰越科目初期化処理
			this.initProfitForwardItem(condition, conn);

			// kisyu is the first day of the fiscal year's opening month. For example, year Y with
			// opening month 4 gives the 1st of April of Y. It is the rate start date and the basis
			// for the prior-year transfer.
			Date kisyu = DateUtil.getDate(condition.getFiscalyear(), this.getCompany().getFiscalPeriod()
				.getMonthBeginningOfPeriod(), 1);

			// The flag is read from ServerConfig when the object is created. The same flag also
			// changes the balancing SQL below and the amount CASE in getSelectKuriZanSQL.
			if (isPCBalanceTransferred) {
				// 部門勘定残高の前期残高を振替え
				this.pcBalanceTransferred(condition, pcCompany, kisyu, conn);
			}

			// Hdr/Dtl洗替え
			this.delete(condition, conn);

			// Uses the login company's fiscal period, not the one behind getCompany(). dateBegin
			// and dateEnd bound the cash-flow rows replaced at the end.
			int monthBeginningOfPeriod = condition.getLoginCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
			Date dateBegin = DateUtil.getDate(condition.getFiscalyear(), monthBeginningOfPeriod, 1); // 期首
			// Adds one year and subtracts one day. With opening month 4, the period runs from
			// April 1 to March 31 of the next year.
			Date dateEnd = DateUtil.addDay(DateUtil.addYear(dateBegin, 1), -1); // 期末

			// ヘッダ登録
			this.insertHdr(condition, conn);

			//伝票詳細IF取込
			this.insertDetail(condition, conn, pcCompany, kisyu);

			// 対象伝票の行番号をリセット
			sql.clear();
			// Resets the MySQL session variable once, before the loop. The month-transfer inserts
			// increment @rowNum without resetting it, so their line numbers keep rising across
			// months. On Oracle, ROWNUM restarts at 1 for each statement.
			if (DBUtil.isUseMySQL) {
				sql.add("SET @rowNum := 0");
				DBUtil.execute(conn, sql);
				sql.clear();
			}
			// j = 0 posts balancing lines for slips that do not net to zero; j = 1..12 posts
			// currency-transfer lines from month j's balances. Every pass ends by deleting and
			// rebuilding PC_KRZ_ZAN for the department and year. Month j therefore reads balances
			// that already include the lines inserted for earlier months.
			for (int j = 0; j <= 12; j++) {
				// The balancing step runs only on the first pass, after insertDetail has placed
				// all imported lines.
				if (j == 0) {
					// 月度0の伝票の貸借差額を調整科目で計上

					sql = new VCreator();
					// For each month-0 slip, adds one line to the adjustment account for the net
					// debit-minus-credit difference. The line is added only when that difference
					// is not zero, so the slip then balances.
					sql.add(" INSERT INTO PC_SWK_DTL (  ");
					sql.add("   KAI_CODE,               ");
					sql.add("   SWK_KAI_CODE,           ");
					sql.add("   SWK_DEN_DATE,           ");
					sql.add("   SWK_DEN_NO,             ");
					sql.add("   SWK_GYO_NO,             ");
					sql.add("   SWK_NENDO,              ");
					sql.add("   SWK_TUKIDO,             ");
					sql.add("   SWK_DC_KBN,             ");
					sql.add("   SWK_KMK_CODE,           ");
					sql.add("   SWK_HKM_CODE,           ");
					sql.add("   SWK_UKM_CODE,           ");
					sql.add("   SWK_DEP_CODE,           ");
					sql.add("   SWK_CUR_CODE,           ");
					sql.add("   SWK_KIN,                ");
					sql.add("   SWK_GYO_TEK_CODE,       ");
					sql.add("   SWK_GYO_TEK,            ");
					sql.add("   SWK_TRI_CODE,           ");
					sql.add("   SWK_KNR_CODE_1,         ");
					sql.add("   SWK_KNR_CODE_2,         ");
					sql.add("   SWK_KNR_CODE_3,         ");
					sql.add("   SWK_UPD_KBN,            ");
					sql.add("   SWK_KSN_KBN,            ");
					sql.add("   INP_DATE,               ");
					sql.add("   UPD_DATE,               ");
					sql.add("   PRG_ID,                 ");
					sql.add("   USR_ID,                 ");
					sql.add("   SWK_BOOK_NO,            ");
					sql.add("   SWK_ADJ_KBN,            ");
					sql.add("   SWK_AT_KMK_CODE,        ");
					sql.add("   SWK_IN_KIN,             ");
					sql.add("   SWK_CUR_RATE,           ");
					sql.add("   SWK_KESI_KBN            ");
					sql.add(" )                         ");
					sql.add("   SELECT                  ");
					sql.add("     ?, ", condition.getLoginCompanyCode());
					sql.add("     dtl.SWK_KAI_CODE,     ");
					sql.add("     dtl.SWK_DEN_DATE,     ");
					sql.add("     dtl.SWK_DEN_NO,       ");
					sql.add("     dtl.SWK_GYO_NO,       ");
					sql.add("     dtl.SWK_NENDO,        ");
					sql.add("     dtl.SWK_TUKIDO,       ");
					// A negative net (credits exceed debits) becomes a debit line (0); a positive
					// net becomes a credit line (1). For example, debits 1000 and credits 1200
					// give -200, so a 200 debit is added.
					sql.add("     CASE WHEN SIGN(SWK_KIN) = -1 THEN 0 ELSE 1 END, ");
					// Binds the adjustment account codes loaded by initAdjustItem. If no KMK_CNT =
					// 2 row exists, these stay at whatever the fields held before, initially empty
					// strings.
					sql.add("     ? , ", tyoseikmk);
					sql.add("     ? , ", tyoseihkm);
					sql.add("     ? , ", tyoseiukm);
					// The department code doubles as the line's department code.
					sql.add("     dtl.SWK_KAI_CODE,     ");
					sql.add("     dtl.SWK_CUR_CODE,     ");
					// Stored as an absolute value; the sign is carried by the debit/credit flag
					// chosen above.
					sql.add("     ABS(dtl.SWK_KIN),     ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     dtl.SWK_UPD_KBN,      ");
					sql.add("     0,                    ");
					sql.add("     GET_SYSDATE(),        ");
					sql.add("     NULL,                 ");
					sql.add("     ?, ", getProgramCode());
					sql.add("     ?, ", condition.getUser().getCode());
					sql.add("     dtl.SWK_BOOK_NO,      ");
					// The added lines are marked SWK_ADJ_KBN 1, the input amount equals the
					// amount, and the rate is 1.
					sql.add("     1 ,      ");
					sql.add("     NULL,                 ");
					sql.add("     ABS(dtl.SWK_KIN),     ");
					sql.add("     1,                    ");
					sql.add("     0                     ");
					sql.add("   FROM                    ");
					sql.add("   (                       ");
					sql.add("    SELECT                 ");
					sql.add("     ?, ", condition.getLoginCompanyCode());
					sql.add("     swk.SWK_KAI_CODE,     ");
					if (DBUtil.isUseMySQL) {
						// MySQL form of the carry-forward date: the day before the 1st of the
						// opening month in SWK_NENDO. CMP_KISYU is zero-padded to two digits, so
						// opening month 4 gives NENDO/04/01 minus one day, the last day of March.
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 ");
						sql.add("            THEN ");
						sql.add("              DATE_ADD(DATE(CONCAT(swk.SWK_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU), -2), '/01'))");
						sql.add("                     , INTERVAL -1 DAY) ");
						sql.add("            ELSE swk.SWK_DEN_DATE END SWK_DEN_DATE, ");

					} else {
						// Oracle form that yields the same day: the last day of the month before
						// the opening month.
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 ");
						sql.add("            THEN LAST_DAY(");
						sql.add("                   ADD_MONTHS(TO_DATE(");
						sql.add("                                swk.SWK_NENDO||'/'||SUBSTR('0'||cmp.CMP_KISYU,-2)||'/01','yyyy/mm/dd')");
						sql.add("                             ,-1)) ");
						sql.add("            ELSE swk.SWK_DEN_DATE END SWK_DEN_DATE, ");
					}
					sql.add("     swk.SWK_DEN_NO,       ");
					sql.add("     gyo.SWK_GYO_NO,       ");
					sql.add("     swk.SWK_NENDO,        ");
					sql.add("     swk.SWK_TUKIDO,       ");
					sql.add("     swk.SWK_BOOK_NO,      ");
					// The adjustment line is posted in the PC company's currency from PC_CMP_MST,
					// not the line's own currency.
					sql.add("     cmp.CUR_CODE SWK_CUR_CODE, ");
					sql.add("     swk.SWK_UPD_KBN,      ");
					// Nets each slip: debit amounts add, credit amounts subtract, and NULL amounts
					// count as 0.
					sql.add("     SUM(CASE swk.SWK_DC_KBN WHEN 0 THEN CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE swk.SWK_KIN END ELSE CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE -swk.SWK_KIN END END) SWK_KIN ");
					sql.add("    FROM                   ");
					sql.add("     PC_SWK_DTL swk        ");
					sql.add("      INNER JOIN PC_CMP_MST cmp ");
					sql.add("         ON swk.KAI_CODE = cmp.KAI_CODE ");
					// Finds, per slip, the next free line number as MAX(SWK_GYO_NO) + 1, so the
					// balancing line follows the existing lines. The subquery filters only on the
					// department code.
					sql.add("      INNER JOIN (SELECT KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO, MAX(SWK_GYO_NO) + 1 SWK_GYO_NO FROM PC_SWK_DTL WHERE SWK_KAI_CODE = ? ",
						condition.getPcDepartmentCode());
					sql.add("                  GROUP BY KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO) gyo ");
					sql.add("         ON swk.KAI_CODE = gyo.KAI_CODE ");
					sql.add("        AND swk.SWK_KAI_CODE = gyo.SWK_KAI_CODE ");
					sql.add("        AND swk.SWK_DEN_NO = gyo.SWK_DEN_NO ");
					sql.add("    WHERE swk.SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("    AND   swk.SWK_NENDO = ? ", condition.getFiscalyear());
					// Limited to carry-forward slips; the second statement below handles every
					// other month.
					sql.add("    AND   swk.SWK_TUKIDO = 0");
					// The grouping repeats the date expression and adds CMP_KISYU and CUR_CODE
					// because the select list uses them.
					sql.add("   GROUP BY                ");
					sql.add("     swk.SWK_KAI_CODE,     ");
					if (DBUtil.isUseMySQL) {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN DATE_ADD(DATE(CONCAT(swk.SWK_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) ELSE swk.SWK_DEN_DATE END, ");
					} else {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN LAST_DAY(ADD_MONTHS(TO_DATE(swk.SWK_NENDO||'/'||SUBSTR('0'||cmp.CMP_KISYU,-2)||'/01','yyyy/mm/dd'),-1)) ELSE swk.SWK_DEN_DATE END, ");
					}
					sql.add("     swk.SWK_DEN_NO,       ");
					sql.add("     gyo.SWK_GYO_NO,       ");
					sql.add("     swk.SWK_NENDO,        ");
					sql.add("     swk.SWK_TUKIDO,       ");
					sql.add("     swk.SWK_BOOK_NO,      ");
					sql.add("     cmp.CMP_KISYU,        ");
					sql.add("     cmp.CUR_CODE,         ");
					sql.add("     swk.SWK_UPD_KBN       ");
					sql.add(" ) dtl                     ");
					// Slips that already balance get no adjustment line.
					sql.add(" WHERE dtl.SWK_KIN <> 0    ");

					// With the transfer flag on, skips departments that have prior-year PC_KRZ_ZAN
					// rows. Their month-0 interface rows were rebuilt by pcBalanceTransferred.
					if (isPCBalanceTransferred) {
						// 前期残高を振替え済みの部門は除く
						sql.add(" AND NOT EXISTS ( SELECT * FROM PC_BMN_MST bmn ");
						sql.add("                  WHERE dtl.SWK_KAI_CODE = bmn.DEP_CODE ");
						sql.add("                  AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
						sql.add("                              WHERE zan.KRZ_NENDO  = ? ", condition.getFiscalyear() - 1);
						sql.add("                              AND zan.KRZ_DEP_CODE = bmn.DEP_CODE)");
						sql.add("                ) ");
					}
					// Month-0 balancing lines are written before the other months are netted.
					DBUtil.execute(conn, sql);

					// 月度0以外の伝票の貸借差額を調整科目で計上

					sql = new VCreator();
					// Same balancing insert for slips of months other than 0. The carry-forward
					// date CASE here falls to SWK_DEN_DATE because month 0 is excluded, and no
					// transfer-flag exclusion applies.
					sql.add(" INSERT INTO PC_SWK_DTL (  ");
					sql.add("   KAI_CODE,               ");
					sql.add("   SWK_KAI_CODE,           ");
					sql.add("   SWK_DEN_DATE,           ");
					sql.add("   SWK_DEN_NO,             ");
					sql.add("   SWK_GYO_NO,             ");
					sql.add("   SWK_NENDO,              ");
					sql.add("   SWK_TUKIDO,             ");
					sql.add("   SWK_DC_KBN,             ");
					sql.add("   SWK_KMK_CODE,           ");
					sql.add("   SWK_HKM_CODE,           ");
					sql.add("   SWK_UKM_CODE,           ");
					sql.add("   SWK_DEP_CODE,           ");
					sql.add("   SWK_CUR_CODE,           ");
					sql.add("   SWK_KIN,                ");
					sql.add("   SWK_GYO_TEK_CODE,       ");
					sql.add("   SWK_GYO_TEK,            ");
					sql.add("   SWK_TRI_CODE,           ");
					sql.add("   SWK_KNR_CODE_1,         ");
					sql.add("   SWK_KNR_CODE_2,         ");
					sql.add("   SWK_KNR_CODE_3,         ");
					sql.add("   SWK_UPD_KBN,            ");
					sql.add("   SWK_KSN_KBN,            ");
					sql.add("   INP_DATE,               ");
					sql.add("   UPD_DATE,               ");
					sql.add("   PRG_ID,                 ");
					sql.add("   USR_ID,                 ");
					sql.add("   SWK_BOOK_NO,            ");
					sql.add("   SWK_ADJ_KBN,            ");
					sql.add("   SWK_AT_KMK_CODE,        ");
					sql.add("   SWK_IN_KIN,             ");
					sql.add("   SWK_CUR_RATE,           ");
					sql.add("   SWK_KESI_KBN            ");
					sql.add(" )                         ");
					sql.add("   SELECT                  ");
					sql.add("     ?, ", condition.getLoginCompanyCode());
					sql.add("     dtl.SWK_KAI_CODE,     ");
					sql.add("     dtl.SWK_DEN_DATE,     ");
					sql.add("     dtl.SWK_DEN_NO,       ");
					sql.add("     dtl.SWK_GYO_NO,       ");
					sql.add("     dtl.SWK_NENDO,        ");
					sql.add("     dtl.SWK_TUKIDO,       ");
					sql.add("     CASE WHEN SIGN(SWK_KIN) = -1 THEN 0 ELSE 1 END, ");
					sql.add("     ? , ", tyoseikmk);
					sql.add("     ? , ", tyoseihkm);
					sql.add("     ? , ", tyoseiukm);
					sql.add("     dtl.SWK_KAI_CODE,     ");
					sql.add("     dtl.SWK_CUR_CODE,     ");
					sql.add("     ABS(dtl.SWK_KIN),     ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     NULL,                 ");
					sql.add("     dtl.SWK_UPD_KBN,      ");
					sql.add("     0,                    ");
					sql.add("     GET_SYSDATE(),        ");
					sql.add("     NULL,                 ");
					sql.add("     ?, ", getProgramCode());
					sql.add("     ?, ", condition.getUser().getCode());
					sql.add("     dtl.SWK_BOOK_NO,      ");
					sql.add("     1 ,      ");
					sql.add("     NULL,                 ");
					sql.add("     ABS(dtl.SWK_KIN),     ");
					sql.add("     1,                    ");
					sql.add("     0                     ");
					sql.add("   FROM                    ");
					sql.add("   (                       ");
					sql.add("    SELECT                 ");
					sql.add("     ?, ", condition.getLoginCompanyCode());
					sql.add("     swk.SWK_KAI_CODE,     ");

					if (DBUtil.isUseMySQL) {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN DATE_ADD(DATE(CONCAT(swk.SWK_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) ELSE swk.SWK_DEN_DATE END SWK_DEN_DATE, ");
					} else {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN LAST_DAY(ADD_MONTHS(TO_DATE(swk.SWK_NENDO||'/'||SUBSTR('0'||cmp.CMP_KISYU,-2)||'/01','yyyy/mm/dd'),-1)) ELSE swk.SWK_DEN_DATE END SWK_DEN_DATE, ");
					}

					sql.add("     swk.SWK_DEN_NO,       ");
					sql.add("     gyo.SWK_GYO_NO,       ");
					sql.add("     swk.SWK_NENDO,        ");
					sql.add("     swk.SWK_TUKIDO,       ");
					sql.add("     swk.SWK_BOOK_NO,      ");
					sql.add("     cmp.CUR_CODE SWK_CUR_CODE, ");
					sql.add("     swk.SWK_UPD_KBN,      ");
					sql.add("     SUM(CASE swk.SWK_DC_KBN WHEN 0 THEN CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE swk.SWK_KIN END ELSE CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE -swk.SWK_KIN END END) SWK_KIN ");
					sql.add("    FROM                   ");
					sql.add("     PC_SWK_DTL swk        ");
					sql.add("      INNER JOIN PC_CMP_MST cmp ");
					sql.add("         ON swk.KAI_CODE = cmp.KAI_CODE ");
					sql.add("      INNER JOIN (SELECT KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO, MAX(SWK_GYO_NO) + 1 SWK_GYO_NO FROM PC_SWK_DTL WHERE SWK_KAI_CODE = ? ",
						condition.getPcDepartmentCode());
					sql.add("                  GROUP BY KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO) gyo ");
					sql.add("         ON swk.KAI_CODE = gyo.KAI_CODE ");
					sql.add("        AND swk.SWK_KAI_CODE = gyo.SWK_KAI_CODE ");
					sql.add("        AND swk.SWK_DEN_NO = gyo.SWK_DEN_NO ");
					sql.add("    WHERE swk.SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("    AND   swk.SWK_NENDO = ? ", condition.getFiscalyear());
					// Every non-zero month is handled in this one statement.
					sql.add("    AND   swk.SWK_TUKIDO <> 0 ");
					sql.add("   GROUP BY                ");
					sql.add("     swk.SWK_KAI_CODE,     ");
					if (DBUtil.isUseMySQL) {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN DATE_ADD(DATE(CONCAT(swk.SWK_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) ELSE swk.SWK_DEN_DATE END, ");
					} else {
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 THEN LAST_DAY(ADD_MONTHS(TO_DATE(swk.SWK_NENDO||'/'||SUBSTR('0'||cmp.CMP_KISYU,-2)||'/01','yyyy/mm/dd'),-1)) ELSE swk.SWK_DEN_DATE END, ");
					}

					sql.add("     swk.SWK_DEN_NO,       ");
					sql.add("     gyo.SWK_GYO_NO,       ");
					sql.add("     swk.SWK_NENDO,        ");
					sql.add("     swk.SWK_TUKIDO,       ");
					sql.add("     swk.SWK_BOOK_NO,      ");
					sql.add("     cmp.CMP_KISYU,        ");
					sql.add("     cmp.CUR_CODE,         ");
					sql.add("     swk.SWK_UPD_KBN       ");
					sql.add(" ) dtl                     ");
					sql.add(" WHERE dtl.SWK_KIN <> 0    ");
					// Runs before PC_KRZ_ZAN is first rebuilt at the end of this pass, so the
					// pass-0 balances include these lines.
					DBUtil.execute(conn, sql);
				}
				// For months 1..12, builds transfer lines for departments whose company currency
				// differs from the PC company's currency. Four UNION ALL parts are used.
				// Debit-normal accounts get a line on the opposite side, offset by a line to the
				// KMK_CNT 12 account. Credit-normal accounts get a line on the opposite side,
				// offset by a line to the KMK_CNT 13 account. Only balances that are non-zero in
				// the book currency and zero in input currency qualify.
				if (j != 0) {
					// 部門勘定残高の月度jの残高から振替明細を登録
					sql = new VCreator();
					// Inserts the fixed 32-column layout used by the balancing statements;
					// SWK_KEIJO_GYO_NO is not set here.
					sql.add("INSERT INTO PC_SWK_DTL (  ");
					sql.add("\tKAI_CODE,               ");
					sql.add("\tSWK_KAI_CODE,           ");
					sql.add("   SWK_DEN_DATE,           ");
					sql.add("   SWK_DEN_NO,             ");
					sql.add("   SWK_GYO_NO,             ");
					sql.add("   SWK_NENDO,              ");
					sql.add("   SWK_TUKIDO,             ");
					sql.add("   SWK_DC_KBN,             ");
					sql.add("   SWK_KMK_CODE,           ");
					sql.add("   SWK_HKM_CODE,           ");
					sql.add("   SWK_UKM_CODE,           ");
					sql.add("   SWK_DEP_CODE,           ");
					sql.add("   SWK_CUR_CODE,           ");
					sql.add("   SWK_KIN,                ");
					sql.add("   SWK_GYO_TEK_CODE,       ");
					sql.add("   SWK_GYO_TEK,            ");
					sql.add("   SWK_TRI_CODE,           ");
					sql.add("   SWK_KNR_CODE_1,         ");
					sql.add("   SWK_KNR_CODE_2,         ");
					sql.add("   SWK_KNR_CODE_3,         ");
					sql.add("   SWK_UPD_KBN,            ");
					sql.add("   SWK_KSN_KBN,            ");
					sql.add("   INP_DATE,               ");
					sql.add("   UPD_DATE,               ");
					sql.add("   PRG_ID,                 ");
					sql.add("   USR_ID,                 ");
					sql.add("   SWK_BOOK_NO,            ");
					sql.add("   SWK_ADJ_KBN,            ");
					sql.add("   SWK_AT_KMK_CODE,        ");
					sql.add("   SWK_IN_KIN,             ");
					sql.add("   SWK_CUR_RATE,           ");
					sql.add("   SWK_KESI_KBN            ");
					sql.add(")                         ");
					sql.add("SELECT ");
					// The outer select only renames and numbers the rows produced by the UNION ALL
					// in the dtl subquery.
					sql.add("\tKAI_CODE, KRZ_KAI_CODE, ");
					sql.add("\tDEN_DATE, ");
					sql.add("\tDEN_NO, ");
					// MySQLとOracleの場合行番号取得のSQLがちがう
					if (DBUtil.isUseMySQL) {
						// Line numbers come from the session variable reset before the loop; they
						// are not restarted per month.
						sql.add("   @rowNum := @rowNum + 1, ");
					} else {
						// Oracle numbers the rows of this statement from 1.
						sql.add("\tROWNUM, ");
					}
					sql.add("\tKRZ_NENDO, ");
					sql.add("\tKRZ_TUKIDO, ");
					sql.add("\tDC_KBN, ");
					sql.add("\tKRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("\tKRZ_CUR_CODE, ");
					sql.add("\tKRZ_ZAN, ");
					sql.add("\tGYO_TEK_CODE, ");
					sql.add("\tGYO_TEK, ");
					sql.add("\tKRZ_TRI_CODE, ");
					sql.add("\tKRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3, ");
					sql.add("\tUPD_KBN, ");
					sql.add("\tKSN_KBN, ");
					sql.add("\tINP_DATE,UPD_DATE,PRG_ID,USR_ID, ");
					sql.add("\tKRZ_BOOK_NO,KRZ_ADJ_KBN, ");
					sql.add("\tAT_KMK_CODE, ");
					sql.add("\tKRZ_ZAN_G, ");
					sql.add("\tCUR_RATE, ");
					sql.add("\t0 ");
					sql.add("FROM ( ");
					sql.add("\tSELECT ");
					sql.add("\t\tKAI_CODE, KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE, ");
					sql.add("       DEN_NO, ");
					sql.add("       KRZ_NENDO, ");
					// The month number j is written into the SQL text as a literal.
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO , ");
					// A positive debit-normal balance becomes a credit line (1), which moves the
					// balance to zero; a negative one becomes a debit line.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 1 ELSE 0 END DC_KBN, ");
					sql.add("       KRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("       KRZ_CUR_CODE, ");
					// Absolute value of the month-j balance, so the debit/credit flag alone
					// carries the direction.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN KRZ_ZAN ELSE KRZ_ZAN *-1 END KRZ_ZAN , ");
					sql.add("       NULL GYO_TEK_CODE, ");
					sql.add("       NULL GYO_TEK, ");
					sql.add("       KRZ_TRI_CODE, ");
					sql.add("       KRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3, ");
					sql.add("       1 UPD_KBN, ");
					sql.add("       0 KSN_KBN, ");
					sql.add("       GET_SYSDATE() INP_DATE,     ");
					sql.add("       NULL UPD_DATE, ");
					sql.add("       NULL PRG_ID, ");
					sql.add("       NULL USR_ID, ");
					// Transfer lines are marked as adjustment lines (1), like the balancing lines.
					sql.add("       KRZ_BOOK_NO, 1 KRZ_ADJ_KBN, ");
					sql.add("       NULL AT_KMK_CODE, ");
					sql.add("       KRZ_ZAN_G, ");
					sql.add("       NULL CUR_RATE ");

					sql.add("   FROM ( ");

					sql.add("\t\tSELECT ");
					// KRZ_DEP_CODE becomes the slip's department code.
					sql.add("       \tzan.KAI_CODE,KRZ_DEP_CODE  KRZ_KAI_CODE, ");
					if (DBUtil.isUseMySQL) {
						// The MySQL date does not depend on j: it is the day before the 1st of the
						// opening month in KRZ_NENDO.
						sql.add("       DATE_ADD(DATE(CONCAT(KRZ_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) DEN_DATE, ");
					} else {
						// Oracle date is the last day of month CMP_KISYU + j - 1 of KRZ_NENDO. For
						// example, opening month 4 and j = 3 give the last day of month 6.
						sql.add(
							"     \tLAST_DAY(TO_DATE(TO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
									+ "),-2)||'01','YYYY/MM/DD')) DEN_DATE, ");
					}
					// Slip number is the fiscal year, the two-digit month CMP_KISYU + j - 1 and
					// '00000'. For example, opening month 4 and j = 3 give the year followed by
					// 0600000. All lines for one department and month share it.
					sql.add("       \tTO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
							+ "),-2)||'00000' DEN_NO, ");
					sql.add("       \tKRZ_NENDO, ");
					sql.add("       \tKRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("       \tKRZ_CUR_CODE, ");
					sql.add("       \tNULL GYO_TEK_CODE, ");
					sql.add("       \tNULL GYO_TEK, ");
					sql.add("       \tKRZ_TRI_CODE, ");
					sql.add("       \tKRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3, ");
					sql.add("       \tKRZ_BOOK_NO, ");
					// Picks the month-j cumulative balance column by building its name from j
					// (KRZ_ZAN_1..KRZ_ZAN_12, as written by setPC_KRZ_ZAN). The input-currency
					// balance is summed the same way.
					sql.add("       \tSUM(KRZ_ZAN_" + Integer.toString(j) + ") KRZ_ZAN, ");
					sql.add("       \tSUM(KRZ_ZAN_G_" + Integer.toString(j) + ") KRZ_ZAN_G ");
					sql.add("   \tFROM ");
					sql.add("\t\t\tPC_CMP_MST com ");
					sql.add("\t\t\t\tINNER JOIN PC_KRZ_ZAN zan ");
					sql.add("\t\t\t\tON  com.KAI_CODE = zan.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN CMP_MST cmp ");
					sql.add("\t\t\t\tON  zan.KRZ_DEP_CODE = cmp.KAI_CODE ");
					sql.add("       \t\tINNER JOIN PC_KMK_MST kmk ");
					sql.add("\t\t\t\tON  zan.KAI_CODE = kmk.KAI_CODE ");
					sql.add("\t\t\t\tAND zan.KRZ_KMK_CODE = kmk.KMK_CODE ");
					sql.add("\t\tWHERE zan.KAI_CODE     = ? ", condition.getLoginCompanyCode());
					sql.add("   \tAND zan.KRZ_NENDO    = ? ", condition.getFiscalyear());
					sql.add("   \tAND zan.KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());
					// Restricts to departments whose CMP_MST currency differs from the PC
					// company's currency; same-currency departments get no transfer lines.
					sql.add("   \tAND com.CUR_CODE <> cmp.CUR_CODE");
					// The opening-period conditions on KSN_NYU_KBN narrow months 1 to 4 only.
					// Months 5 to 12 take every value, and the same four conditions recur in each
					// UNION part.
					if (j == 1) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 2) {
						sql.add("  AND com.KSN_NYU_KBN IN (1,2) ");
					}
					if (j == 3) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 4) {
						sql.add("  AND com.KSN_NYU_KBN IN (0,1,2) ");
					}
					// Debit-normal accounts only in this part.
					sql.add("   \tAND kmk.DC_KBN = 0 ");
					// PC_SWK_KMK_MST(KMK_CNT 12,13)の科目は省く
					sql.add("   \tAND NOT EXISTS ( ");
					// Excludes the offset accounts themselves (KMK_CNT 12 or 13). NULL sub-account
					// codes are mapped to '@' on both sides so NULL matches NULL.
					sql.add("   \t\t\tSELECT 1 FROM PC_SWK_KMK_MST swk  ");
					sql.add("   \t\t\tWHERE \tswk.KMK_CNT IN (12,13)  ");
					sql.add("   \t\t\tAND \tzan.KRZ_KMK_CODE = swk.KMK_CODE ");
					sql.add("   \t\t\tAND\tCASE WHEN zan.KRZ_HKM_CODE IS NULL THEN '@' ELSE zan.KRZ_HKM_CODE END ");
					sql.add("   \t\t\t\t=\tCASE WHEN swk.HKM_CODE IS NULL THEN '@' ELSE swk.HKM_CODE END ");
					sql.add("   \t\t\tAND\tCASE WHEN zan.KRZ_UKM_CODE IS NULL THEN '@' ELSE zan.KRZ_UKM_CODE END ");
					sql.add("   \t\t\t\t=\tCASE WHEN swk.UKM_CODE IS NULL THEN '@' ELSE swk.UKM_CODE END) ");
					sql.add("\t\tGROUP BY");
					sql.add("\t\t\tzan.KAI_CODE, KRZ_DEP_CODE,");
					sql.add("\t\t\tcom.CMP_KISYU , KRZ_NENDO,");
					sql.add("\t\t\tKRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE,");
					sql.add("\t\t\tKRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_TRI_CODE,");
					sql.add("\t\t\tKRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3,");
					sql.add("\t\t\tKRZ_BOOK_NO");
					sql.add("\t\t) zan_a");
					// Only balances left in book currency with nothing left in input currency, and
					// not zero, are moved.
					sql.add("\tWHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0");

					sql.add("   UNION ALL ");

					// Offset part for the debit-normal balances selected above: the same amount on
					// the opposite side of the first part, posted to the KMK_CNT 12 account.
					sql.add("   SELECT ");
					sql.add("       krz.KAI_CODE KAI_CODE , KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE , DEN_NO, ");
					sql.add("       KRZ_NENDO ,");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO, ");
					// Positive balance gives a debit (0), the reverse of the first part's credit,
					// so each pair nets to zero.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 0 ELSE 1 END DC_KBN, ");
					sql.add("       KMK_CODE KRZ_KMK_CODE , HKM_CODE KRZ_HKM_CODE, UKM_CODE KRZ_UKM_CODE, KRZ_DEP_CODE, ");
					// The offset line uses the PC company's currency and records its input amount
					// equal to the amount with rate 1.
					sql.add("       pc.CUR_CODE KRZ_CUR_CODE, ");
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN KRZ_ZAN ELSE KRZ_ZAN *-1 END KRZ_ZAN , ");
					sql.add("       NULL GYO_TEK_CODE, ");
					sql.add("       NULL GYO_TEK, ");
					sql.add("       NULL KRZ_TRI_CODE,NULL KRZ_KNR_CODE_1,NULL KRZ_KNR_CODE_2,NULL KRZ_KNR_CODE_3, ");
					sql.add("       1 UPD_KBN, ");
					sql.add("       0 KSN_KBN, ");
					sql.add("       GET_SYSDATE() INP_DATE,      ");
					sql.add("       NULL UPD_DATE, ");
					sql.add("       NULL PRG_ID, ");
					sql.add("       NULL USR_ID, ");
					sql.add("       KRZ_BOOK_NO , 1 KRZ_ADJ_KBN, ");
					sql.add("       NULL AT_KMK_CODE, ");
					sql.add("       KRZ_ZAN KRZ_ZAN_G, ");
					sql.add("       1 CUR_RATE ");

					sql.add("   FROM ( ");
					sql.add("   \tSELECT ");
					sql.add("       \tzan.KAI_CODE KAI_CODE , KRZ_DEP_CODE KRZ_KAI_CODE, ");
					if (DBUtil.isUseMySQL) {
						sql.add("       DATE_ADD(DATE(CONCAT(zan.KRZ_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) DEN_DATE, ");
					} else {
						sql.add("\t\t\tLAST_DAY(TO_DATE(TO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + "
								+ Integer.toString(j - 1) + "),-2)||'01','YYYY/MM/DD')) DEN_DATE, ");
					}

					sql.add("\t\t\tTO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
							+ "),-2)||'00000' DEN_NO, ");
					sql.add("       \tKRZ_NENDO, ");
					sql.add("\t\t\tKRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("\t\t\tKRZ_CUR_CODE, ");
					sql.add("\t\t\tKRZ_TRI_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, ");
					sql.add("\t\t\tKRZ_BOOK_NO ,");
					sql.add("\t\t\tSUM(KRZ_ZAN_" + Integer.toString(j) + ") KRZ_ZAN, ");
					sql.add("\t\t\tSUM(KRZ_ZAN_G_" + Integer.toString(j) + ") KRZ_ZAN_G ");
					sql.add("\t\tFROM ");
					sql.add("       \tPC_CMP_MST com ");
					sql.add("       \t\tINNER JOIN PC_KRZ_ZAN zan ");
					sql.add("\t\t\t\tON  com.KAI_CODE = zan.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN CMP_MST cmp ");
					sql.add("\t\t\t\tON  zan.KRZ_DEP_CODE = cmp.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN PC_KMK_MST kmk ");
					sql.add("\t\t\t\tON  zan.KAI_CODE = kmk.KAI_CODE ");
					sql.add("\t\t\t\tAND zan.KRZ_KMK_CODE = kmk.KMK_CODE ");
					sql.add("\t\tWHERE zan.KAI_CODE     = ? ", condition.getLoginCompanyCode());
					sql.add("   \tAND zan.KRZ_NENDO    = ? ", condition.getFiscalyear());
					sql.add("\t\tAND zan.KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("\t\tAND com.CUR_CODE <> cmp.CUR_CODE ");

					if (j == 1) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 2) {
						sql.add("  AND com.KSN_NYU_KBN IN (1,2) ");
					}
					if (j == 3) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 4) {
						sql.add("  AND com.KSN_NYU_KBN IN (0,1,2) ");
					}

					sql.add("\t\tAND kmk.DC_KBN = 0 ");
					// PC_SWK_KMK_MST(KMK_CNT 12,13)の科目は省く
					sql.add("\t\tAND NOT EXISTS ( ");
					sql.add("\t\t\tSELECT 1 FROM PC_SWK_KMK_MST swk  ");
					sql.add("   \t\tWHERE \tswk.KMK_CNT IN (12,13)  ");
					sql.add("   \t\tAND \tzan.KRZ_KMK_CODE = swk.KMK_CODE ");
					sql.add("   \t\tAND\tCASE WHEN zan.KRZ_HKM_CODE IS NULL THEN '@' ELSE zan.KRZ_HKM_CODE END ");
					sql.add("   \t\t\t=\tCASE WHEN swk.HKM_CODE IS NULL THEN '@' ELSE swk.HKM_CODE END ");
					sql.add("   \t\tAND\tCASE WHEN zan.KRZ_UKM_CODE IS NULL THEN '@' ELSE zan.KRZ_UKM_CODE END ");
					sql.add("   \t\t\t=\tCASE WHEN swk.UKM_CODE IS NULL THEN '@' ELSE swk.UKM_CODE END) ");
					sql.add("\t\tGROUP BY ");
					sql.add("\t\t\tzan.KAI_CODE, KRZ_DEP_CODE,");
					sql.add("\t\t\tcom.CMP_KISYU , KRZ_NENDO,");
					sql.add("\t\t\tKRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE,");
					sql.add("\t\t\tKRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_TRI_CODE,");
					sql.add("\t\t\tKRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3,");
					sql.add("\t\t\tKRZ_BOOK_NO");
					sql.add("   ) krz ");
					// The offset account and the PC company rows are listed without join
					// conditions. The KMK_CNT filter below picks the offset account's row.
					sql.add("   ,PC_SWK_KMK_MST ,PC_CMP_MST pc");
					sql.add("   WHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0 ");
					// Selects the KMK_CNT 12 account as the offset for debit-normal balances.
					sql.add("   AND KMK_CNT = 12 ");

					sql.add("   UNION ALL ");

					// Third part: the same reversal for credit-normal accounts.
					sql.add("\tSELECT ");
					sql.add("\t\tKAI_CODE, KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE, ");
					sql.add("       DEN_NO, ");
					sql.add("       KRZ_NENDO, ");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO , ");
					// A positive credit-normal balance becomes a debit line (0) that moves it to
					// zero.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 0 ELSE 1 END DC_KBN, ");
					sql.add("       KRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("       KRZ_CUR_CODE, ");
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN KRZ_ZAN ELSE KRZ_ZAN *-1 END KRZ_ZAN , ");
					sql.add("       NULL GYO_TEK_CODE, ");
					sql.add("       NULL GYO_TEK, ");
					sql.add("       KRZ_TRI_CODE, ");
					sql.add("       KRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3, ");
					sql.add("       1 UPD_KBN, ");
					sql.add("       0 KSN_KBN, ");
					sql.add("       GET_SYSDATE() INP_DATE,     ");
					sql.add("       NULL UPD_DATE, ");
					sql.add("       NULL PRG_ID, ");
					sql.add("       NULL USR_ID, ");
					sql.add("       KRZ_BOOK_NO, 1 KRZ_ADJ_KBN, ");
					sql.add("       NULL AT_KMK_CODE, ");
					sql.add("       KRZ_ZAN_G, ");
					sql.add("       NULL CUR_RATE ");

					sql.add("   FROM ( ");

					sql.add("\t\tSELECT ");
					sql.add("       \tzan.KAI_CODE,KRZ_DEP_CODE  KRZ_KAI_CODE, ");
					if (DBUtil.isUseMySQL) {
						sql.add("       DATE_ADD(DATE(CONCAT(zan.KRZ_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) DEN_DATE, ");
					} else {
						sql.add(
							"       \tLAST_DAY(TO_DATE(TO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + "
									+ Integer.toString(j - 1) + "),-2)||'01','YYYY/MM/DD')) DEN_DATE, ");
					}
					sql.add(
						"       \tTO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
								+ "),-2)||'00000' DEN_NO, ");
					sql.add("       \tKRZ_NENDO, ");
					sql.add("       \tKRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("       \tKRZ_CUR_CODE, ");
					sql.add("       \tNULL GYO_TEK_CODE, ");
					sql.add("       \tNULL GYO_TEK, ");
					sql.add("       \tKRZ_TRI_CODE, ");
					sql.add("       \tKRZ_KNR_CODE_1,KRZ_KNR_CODE_2,KRZ_KNR_CODE_3, ");
					sql.add("       \tKRZ_BOOK_NO, ");
					sql.add("       \tSUM(KRZ_ZAN_" + Integer.toString(j) + ") KRZ_ZAN, ");
					sql.add("       \tSUM(KRZ_ZAN_G_" + Integer.toString(j) + ") KRZ_ZAN_G ");
					sql.add("   \tFROM ");
					sql.add("\t\t\tPC_CMP_MST com ");
					sql.add("\t\t\t\tINNER JOIN PC_KRZ_ZAN zan ");
					sql.add("\t\t\t\tON  com.KAI_CODE = zan.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN CMP_MST cmp ");
					sql.add("\t\t\t\tON  zan.KRZ_DEP_CODE = cmp.KAI_CODE ");
					sql.add("       \t\tINNER JOIN PC_KMK_MST kmk ");
					sql.add("\t\t\t\tON  zan.KAI_CODE = kmk.KAI_CODE ");
					sql.add("\t\t\t\tAND zan.KRZ_KMK_CODE = kmk.KMK_CODE ");
					sql.add("\t\tWHERE zan.KAI_CODE     = ? ", condition.getLoginCompanyCode());
					sql.add("   \tAND zan.KRZ_NENDO    = ? ", condition.getFiscalyear());
					sql.add("   \tAND zan.KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("   \tAND com.CUR_CODE <> cmp.CUR_CODE");

					if (j == 1) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 2) {
						sql.add("  AND com.KSN_NYU_KBN IN (1,2) ");
					}
					if (j == 3) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 4) {
						sql.add("  AND com.KSN_NYU_KBN IN (0,1,2) ");
					}

					// Credit-normal accounts only in this part.
					sql.add("   \tAND kmk.DC_KBN = 1 ");
					// PC_SWK_KMK_MST(KMK_CNT 12,13)の科目は省く
					sql.add("   \tAND NOT EXISTS ( ");
					sql.add("   \t\t\tSELECT 1 FROM PC_SWK_KMK_MST swk  ");
					sql.add("   \t\t\tWHERE \tswk.KMK_CNT IN (12,13)  ");
					sql.add("   \t\t\tAND \tzan.KRZ_KMK_CODE = swk.KMK_CODE ");
					sql.add("   \t\t\tAND\tCASE WHEN zan.KRZ_HKM_CODE IS NULL THEN '@' ELSE zan.KRZ_HKM_CODE END ");
					sql.add("   \t\t\t\t=\tCASE WHEN swk.HKM_CODE IS NULL THEN '@' ELSE swk.HKM_CODE END ");
					sql.add("   \t\t\tAND\tCASE WHEN zan.KRZ_UKM_CODE IS NULL THEN '@' ELSE zan.KRZ_UKM_CODE END ");
					sql.add("   \t\t\t\t=\tCASE WHEN swk.UKM_CODE IS NULL THEN '@' ELSE swk.UKM_CODE END) ");
					sql.add("\t\tGROUP BY");
					sql.add("\t\t\tzan.KAI_CODE, KRZ_DEP_CODE,");
					sql.add("\t\t\tcom.CMP_KISYU , KRZ_NENDO,");
					sql.add("\t\t\tKRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE,");
					sql.add("\t\t\tKRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_TRI_CODE,");
					sql.add("\t\t\tKRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3,");
					sql.add("\t\t\tKRZ_BOOK_NO");
					sql.add("\t\t) zan_b");
					sql.add("\tWHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0");

					sql.add("   UNION ALL ");

					// Offset part for the credit-normal balances, posted to the KMK_CNT 13
					// account.
					sql.add("   SELECT ");
					sql.add("       krz.KAI_CODE KAI_CODE , KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE , DEN_NO, ");
					sql.add("       KRZ_NENDO ,");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO, ");
					// Positive balance gives a credit (1), the reverse of the third part's debit.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 1 ELSE 0 END DC_KBN, ");
					sql.add("       KMK_CODE KRZ_KMK_CODE , HKM_CODE KRZ_HKM_CODE, UKM_CODE KRZ_UKM_CODE, KRZ_DEP_CODE, ");
					sql.add("       pc.CUR_CODE KRZ_CUR_CODE, ");
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN KRZ_ZAN ELSE KRZ_ZAN *-1 END KRZ_ZAN , ");
					sql.add("       NULL GYO_TEK_CODE, ");
					sql.add("       NULL GYO_TEK, ");
					sql.add("       NULL KRZ_TRI_CODE,NULL KRZ_KNR_CODE_1,NULL KRZ_KNR_CODE_2,NULL KRZ_KNR_CODE_3, ");
					sql.add("       1 UPD_KBN, ");
					sql.add("       0 KSN_KBN, ");
					sql.add("       GET_SYSDATE() INP_DATE,      ");
					sql.add("       NULL UPD_DATE, ");
					sql.add("       NULL PRG_ID, ");
					sql.add("       NULL USR_ID, ");
					sql.add("       KRZ_BOOK_NO , 1 KRZ_ADJ_KBN, ");
					sql.add("       NULL AT_KMK_CODE, ");
					sql.add("       KRZ_ZAN KRZ_ZAN_G, ");
					sql.add("       1 CUR_RATE ");
					sql.add("   FROM ( ");
					sql.add("   \tSELECT ");
					sql.add("       \tzan.KAI_CODE KAI_CODE , KRZ_DEP_CODE KRZ_KAI_CODE, ");
					if (DBUtil.isUseMySQL) {
						sql.add("       DATE_ADD(DATE(CONCAT(zan.KRZ_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) DEN_DATE, ");
					} else {
						sql.add("\t\t\tLAST_DAY(TO_DATE(TO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + "
								+ Integer.toString(j - 1) + "),-2)||'01','YYYY/MM/DD')) DEN_DATE, ");
					}
					sql.add("\t\t\tTO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
							+ "),-2)||'00000' DEN_NO, ");
					sql.add("       \tKRZ_NENDO, ");
					sql.add("\t\t\tKRZ_KMK_CODE,KRZ_HKM_CODE,KRZ_UKM_CODE,KRZ_DEP_CODE, ");
					sql.add("\t\t\tKRZ_CUR_CODE, ");
					sql.add("\t\t\tKRZ_TRI_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, ");
					sql.add("\t\t\tKRZ_BOOK_NO ,");
					sql.add("\t\t\tSUM(KRZ_ZAN_" + Integer.toString(j) + ") KRZ_ZAN, ");
					sql.add("\t\t\tSUM(KRZ_ZAN_G_" + Integer.toString(j) + ") KRZ_ZAN_G ");
					sql.add("\t\tFROM ");
					sql.add("       \tPC_CMP_MST com ");
					sql.add("       \t\tINNER JOIN PC_KRZ_ZAN zan ");
					sql.add("\t\t\t\tON  com.KAI_CODE = zan.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN CMP_MST cmp ");
					sql.add("\t\t\t\tON  zan.KRZ_DEP_CODE = cmp.KAI_CODE ");
					sql.add("\t\t\t\tINNER JOIN PC_KMK_MST kmk ");
					sql.add("\t\t\t\tON  zan.KAI_CODE = kmk.KAI_CODE ");
					sql.add("\t\t\t\tAND zan.KRZ_KMK_CODE = kmk.KMK_CODE ");
					sql.add("\t\tWHERE zan.KAI_CODE     = ? ", condition.getLoginCompanyCode());
					sql.add("   \tAND zan.KRZ_NENDO    = ? ", condition.getFiscalyear());
					sql.add("\t\tAND zan.KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("\t\tAND com.CUR_CODE <> cmp.CUR_CODE");

					if (j == 1) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 2) {
						sql.add("  AND com.KSN_NYU_KBN IN (1,2) ");
					}
					if (j == 3) {
						sql.add("  AND com.KSN_NYU_KBN = 2 ");
					}
					if (j == 4) {
						sql.add("  AND com.KSN_NYU_KBN IN (0,1,2) ");
					}

					sql.add("\t\tAND kmk.DC_KBN = 1 ");
					sql.add("\t\tAND NOT EXISTS ( ");
					sql.add("\t\t\tSELECT 1 FROM PC_SWK_KMK_MST swk  ");
					sql.add("   \t\tWHERE \tswk.KMK_CNT IN (12,13)  ");
					sql.add("   \t\tAND \tzan.KRZ_KMK_CODE = swk.KMK_CODE ");
					sql.add("   \t\tAND\tCASE WHEN zan.KRZ_HKM_CODE IS NULL THEN '@' ELSE zan.KRZ_HKM_CODE END ");
					sql.add("   \t\t\t=\tCASE WHEN swk.HKM_CODE IS NULL THEN '@' ELSE swk.HKM_CODE END ");
					sql.add("   \t\tAND\tCASE WHEN zan.KRZ_UKM_CODE IS NULL THEN '@' ELSE zan.KRZ_UKM_CODE END ");
					sql.add("   \t\t\t=\tCASE WHEN swk.UKM_CODE IS NULL THEN '@' ELSE swk.UKM_CODE END) ");
					sql.add("\t\tGROUP BY ");
					sql.add("\t\t\tzan.KAI_CODE, KRZ_DEP_CODE,");
					sql.add("\t\t\tcom.CMP_KISYU , KRZ_NENDO,");
					sql.add("\t\t\tKRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE,");
					sql.add("\t\t\tKRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_TRI_CODE,");
					sql.add("\t\t\tKRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3,");
					sql.add("\t\t\tKRZ_BOOK_NO");
					sql.add("   ) krz ");
					sql.add("   ,PC_SWK_KMK_MST ,PC_CMP_MST pc");
					sql.add("   WHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0 ");
					// Selects the KMK_CNT 13 account as the offset for credit-normal balances.
					sql.add("   AND KMK_CNT = 13 ");

					// Closes the UNION ALL that feeds the numbering select.
					sql.add("   ) dtl ");

					// Written before the balance rebuild below, so the next month's transfer reads
					// balances that include these lines.
					DBUtil.execute(conn, sql);
				}

				// 部門勘定残高の洗い替え処理
				this.initPC_KRZ_ZAN(condition, conn);

				// 部門残高登録処理
				this.setPC_KRZ_ZAN(condition, conn);

			}

			// IF仕訳データの削除
			this.deletePC_IF_SWK_DAT(condition, conn);

			// PC_CFL_DTLの削除
			this.deletePC_CFL_DTL(condition, conn, dateBegin, dateEnd);

			// PC_CFL_DTLの作成
			this.insertPC_CFL_DTL(condition, conn, dateBegin, dateEnd);

			// 消込区分更新処理
			this.updateKESI_KBN(condition, conn);

			// Reached only after the interface rows are deleted and the cash-flow and clearing
			// updates have run.
			return true;
		} catch (Exception e) {
			// Every failure, including SQL errors and the I00343 lookup error, surfaces as a
			// TException that wraps the original.
			throw new TException(e);
		} finally {
			// Closes the shared connection after both success and failure.
			DBUtil.close(conn);
		}
	}
	
	/**
	 * 既存エラーデータ削除
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void deleteErrorData(OtherSystemDataCondition condition, Connection conn) throws TException {

		// Removes every PC_ERR_DAT row of the login company, for all departments, so only this
		// run's errors remain.
		SQLCreator sql = new VCreator();

		// Runs before any check so that error rows from earlier runs are not mixed with this run's
		// rows.
		sql.add("DELETE FROM PC_ERR_DAT");
		sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());

		DBUtil.execute(conn, sql);

	}

	/**
	 * 科目変換検証
	 * 
	 * @param condition
	 * @param conn
	 * @param pcCompany
	 * @return true:変換存在しない
	 * @throws TException
	 * @throws Exception
	 */
	protected boolean verifyItemConvertSettings(OtherSystemDataCondition condition, Connection conn,
		PcCompany pcCompany) throws TException, Exception {

		// Selects one row per interface line of the department and year, with the converted codes
		// and the PC master codes they resolve to. getItemConvertErrData inspects each row and
		// writes error rows. The method returns true when it found no new errors.
		SQLCreator sql = new VCreator();
		sql.add("  SELECT                 ");
		sql.add("     ? KAI_CODE ,", condition.getLoginCompanyCode());
		sql.add("     swk.SWK_NENDO,       ");
		sql.add("     ? DEP_CODE, ", condition.getPcDepartmentCode());
		// Converted codes from PC_KHN_MST win; the line's own codes are used when no conversion
		// row matches.
		sql.add("     NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) KMK_CODE, ");
		sql.add("     NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) HKM_CODE, ");
		sql.add("     NVL(khn.UKM_CODE, swk.SWK_UKM_CODE) UKM_CODE,");
		// Reports the most specific match as the PC account code: the sub-detail master first,
		// then the sub-account master, then the account master. A NULL here means the converted
		// account is in none of them.
		sql.add("     NVL(pcu.KMK_CODE, NVL(pch.KMK_CODE, pck.KMK_CODE)) PC_KMK_CODE,");
		sql.add("     NVL(pcu.HKM_CODE, pch.HKM_CODE)                    PC_HKM_CODE,");
		sql.add("     pcu.UKM_CODE                                       PC_UKM_CODE,");
		// These flags are compared against 1 when the converted line lacks the sub code at that
		// level.
		sql.add("     pck.HKM_KBN                                        PC_HKM_KBN,");
		sql.add("     pch.UKM_KBN                                        PC_UKM_KBN,");
		// Customer code after PC_THN_MST conversion, falling back to the line's own code.
		sql.add("     NVL(thn.TRI_CODE, SWK_TRI_CODE) TRI_CODE, ");

		// セグメント名称
		addSegmentCheckName(1, pcCompany.getSegment1(), sql, false);
		// Each configured segment adds HSN_KNR_CODE_n (converted or raw) plus the raw column that
		// insertSegmentData reads. A NONE segment adds nothing, and getItemConvertErrData skips
		// it.
		addSegmentCheckName(2, pcCompany.getSegment2(), sql, false);
		addSegmentCheckName(3, pcCompany.getSegment3(), sql, false);

		// Raw codes are kept for the error keys and message text.
		sql.add("     swk.SWK_KMK_CODE SWK_KMK_CODE, ");
		sql.add("     swk.SWK_HKM_CODE SWK_HKM_CODE, ");
		sql.add("     swk.SWK_UKM_CODE SWK_UKM_CODE, ");
		sql.add("     swk.SWK_TRI_CODE SWK_TRI_CODE, ");
		
		// makeErrDat reads these two aliases to fill the error row's program and user.
		sql.add("     ? PRG_CODE, ", getProgramCode());
		sql.add("     ? USR_CODE, ", condition.getUser().getCode());
		sql.add("     swk.SWK_BOOK_NO,     ");
		sql.add("     swk.SWK_ADJ_KBN      ");
		// Every join is a LEFT OUTER JOIN, so a missing conversion or master row leaves NULLs
		// rather than dropping the line.
		sql.add("  FROM                                                                   ");
		sql.add("     PC_IF_SWK_DAT swk                                                   ");
		// NVL with a blank maps NULL sub codes to the same value on both sides, so a line without
		// sub codes can match a conversion row without them.
		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		sql
			.add("                                 AND NVL(swk.SWK_HKM_CODE, ' ') = NVL(khn.KHN_HKM_CODE, ' ') ");
		sql
			.add("                                 AND NVL(swk.SWK_UKM_CODE, ' ') = NVL(khn.KHN_UKM_CODE, ' ') ");
		// The PC masters are looked up by the converted codes.
		sql.add("  LEFT OUTER JOIN PC_KMK_MST pck  ON pck.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pck.KMK_CODE     ");
		sql.add("  LEFT OUTER JOIN PC_HKM_MST pch  ON pch.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pch.KMK_CODE");
		sql.add("                                 AND NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) = pch.HKM_CODE");
		sql.add("  LEFT OUTER JOIN PC_UKM_MST pcu  ON pcu.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pcu.KMK_CODE");
		sql.add("                                 AND NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) = pcu.HKM_CODE");
		sql.add("                                 AND NVL(khn.UKM_CODE, swk.SWK_UKM_CODE) = pcu.UKM_CODE");
		// Customer conversion is looked up by the line's company and customer code.
		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		// Adds the hsn1..hsn3 joins that the segment columns above reference; the aliases must
		// match the segment numbers used there.
		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		// Only the department's lines for the fiscal year are checked, including month-0 lines.
		sql.add("  WHERE   swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		sql.add("    AND   swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());

		// The statement and result set are closed after the error scan on both outcomes.
		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql.toString());
		// Error rows are written to PC_ERR_DAT during this call, before the result is known.
		if (getItemConvertErrData(rs, conn, pcCompany)) {
			DBUtil.close(rs);
			DBUtil.close(statement);
			return true;
		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return false;

	}
    
    /**
     * レート検証
     * 
     * @param condition
     * @param conn
     * @return true:レート設定済み
     * @throws Exception
     */
    protected boolean verifyRateSettings(OtherSystemDataCondition condition, Connection conn) throws Exception {
    	
        // Same period-start date as importDetail; rates must start exactly on this day to count.
        Date kisyu = DateUtil.getDate(condition.getFiscalyear(), getCompany().getFiscalPeriod()
            .getMonthBeginningOfPeriod(), 1);

        // Fetched only to name the department's currencies in the messages.
        Company pcComp = getCompany(condition.getPcDepartmentCode());

        // Stays true unless either rate check fails. Both checks run, so one call can record both
        // errors.
        boolean isValid = true;
        // Template with three placeholders: currency code, start date and rate kind.
        String msg = "通貨：{0} 適用開始日付：{1}の{2}を登録してください。";

        //決算レート(機能通貨)
        if (!isRateExists(condition, conn, "PC_FNC_RATE_KSN_MST", "FNC_CUR_CODE", kisyu)
            && !isRateExists(condition, conn, "FNC_RATE_KSN_MST", "FNC_CUR_CODE", kisyu)) {
            // Missing only when neither the PC table nor the general table has the rate.
            String targetYMD = DateUtil.toYMDPlainString(kisyu);
            // The key holds the table name and date, so a repeat call on the same instance records
            // the same missing rate only once.
            String key = "PC_FNC_RATE_KSN_MST<>" + targetYMD;
            // The functional-currency error names the department's functional currency.
            String curCode = pcComp.getAccountConfig().getFunctionalCurrency().getCode();

            // A key already in erroMap means this error row was already written by this instance.
            if (!erroMap.containsKey(key)) {
                PC_ERR_DAT pcErrDat = createPC_ERR_DAT(condition);
                pcErrDat.setERR_TXT(getMessage(msg, new Object[] { curCode, targetYMD, "決算日レート(機能通貨)" }));
                insertCheckErrData(pcErrDat, conn);
                erroMap.put(key, pcErrDat);
            }
            // Validation continues to the closing-rate check even after this failure.
            isValid = false;
        }

        //決算レート
        if (!isRateExists(condition, conn, "PC_RATE_KSN_MST", "CUR_CODE", kisyu)
            && !isRateExists(condition, conn, "RATE_KSN_MST", "CUR_CODE", kisyu)) {
            String targetYMD = DateUtil.toYMDPlainString(kisyu);
            String key = "PC_RATE_KSN_MST<>" + targetYMD;
            // The closing-rate error names the department's key currency.
            String curCode = pcComp.getAccountConfig().getKeyCurrency().getCode();

            if (!erroMap.containsKey(key)) {
                PC_ERR_DAT pcErrDat = createPC_ERR_DAT(condition);
                pcErrDat.setERR_TXT(getMessage(msg, new Object[] { curCode, targetYMD, "決算日レート" }));
                insertCheckErrData(pcErrDat, conn);
                erroMap.put(key, pcErrDat);
            }
            // Same de-duplication and result as the functional-currency check.
            isValid = false;
        }

        // False when either rate is missing from both its PC and general tables.
        return isValid;
    }

    /**
     * 会社取得
     * 
     * @param code 会社コード
     * @return 会社
     * @throws TException
     */
    protected Company getCompany(String code) throws TException {
        // Loads the company by code through CompanyDao; distinct from the inherited no-argument
        // getCompany() used for kisyu.
        CompanyDao dao = (CompanyDao) get(CompanyDao.class);
        return dao.get(code);
    }

	/**
	 * PC_ERR_DAT初期化
	 * 
	 * @param condition
	 * @return PC_ERR_DAT
	 */
	protected PC_ERR_DAT createPC_ERR_DAT(OtherSystemDataCondition condition) {

		// Builds an error row for the login company and department with an empty slip number. The
		// caller sets ERR_TXT.
		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();

		pcErrDat.setKAI_CODE(condition.getLoginCompanyCode());
		pcErrDat.setDEP_CODE(condition.getPcDepartmentCode());
		// Three separate getNow() calls fill the receipt, input and update times.
		pcErrDat.setUKE_DATE(getNow());
		pcErrDat.setDEN_NO("");
		pcErrDat.setINP_DATE(getNow());
		pcErrDat.setUPD_DATE(getNow());
		pcErrDat.setPRG_ID(getProgramCode());
		pcErrDat.setUSR_ID(getUserCode());
		// Takes the current rowNum and then increments it, so consecutive rows get 1, 2, 3 and so
		// on.
		pcErrDat.setSEQ(rowNum++);

		return pcErrDat;
	}
    
    /**
     * レート存在
     * 
     * @param condition
     * @param conn
     * @param tableName
     * @param curCodeCol
     * @param kisyu 期首
     * @return true:存在
     * @throws TException
     */
    protected boolean isRateExists(OtherSystemDataCondition condition, Connection conn, String tableName,
        String curCodeCol, Date kisyu) throws TException {

        // Returns true when no rate is needed or all needed rates exist. The query returns a row
        // only when the department's currency column differs from the login company's. If they
        // match there are no rows, the loop never runs, and the result is true.
        SQLCreator sql = new VCreator();

        // curCodeCol is a column name inserted into the SQL text; it selects either key or
        // functional currency.
        sql.add("SELECT cmp." + curCodeCol + " ,rate.CUR_RATE FROM CMP_MST cmp ");
        sql.add("INNER JOIN CMP_MST c1 ON c1.KAI_CODE = ? ", condition.getLoginCompanyCode());
        // This condition makes a same-currency department yield no rows.
        sql.add("                     AND c1." + curCodeCol + " <> cmp." + curCodeCol);
        // The rate is outer-joined so a missing rate shows up as NULL CUR_RATE rather than no row.
        sql.add("LEFT JOIN " + tableName + " rate ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
        sql.add("                                AND rate.CUR_CODE = cmp." + curCodeCol);
        // Only a rate whose start date equals kisyu is found; a rate that started earlier does not
        // count.
        sql.add("                                AND rate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);
        sql.add(" WHERE cmp.KAI_CODE           = ? ", condition.getPcDepartmentCode());

        Statement statement = null;
        ResultSet rs = null;

        try {
            statement = DBUtil.getStatement(conn);
            rs = DBUtil.select(statement, sql);

            // One row per matching department company; a single NULL rate fails the check.
            while (rs.next()) {

                BigDecimal rate = rs.getBigDecimal("CUR_RATE");

                if (rate == null) {
                    return false;
                }

            }

            // No rows, or rows that all carry a rate.
            return true;

        } catch (SQLException e) {
            // SQL errors are wrapped; the finally block still closes the result set and statement.
            throw new TException(e);
        } finally {
            DBUtil.close(rs);
            DBUtil.close(statement);
        }

    }
    
    /**
     * 調整科目初期化
     * 
     * @param condition
     * @param conn
     * @throws TException
     * @throws SQLException
     */
    protected void initAdjustItem(OtherSystemDataCondition condition, Connection conn) throws TException, SQLException {

		// Reads the adjustment account codes (KMK_CNT 2) into the tyosei fields that the balancing
		// inserts in importDetail bind. With several rows the last one read wins; with none the
		// fields keep their previous values.
		SQLCreator sql = new VCreator();

		sql.add("  SELECT      ");
		sql.add("     KMK_CODE ,");
		sql.add("     HKM_CODE ,");
		sql.add("     UKM_CODE ");
		sql.add("  FROM        ");
		sql.add("     PC_SWK_KMK_MST ");
		sql.add("  WHERE   KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("    AND   KMK_CNT      = 2 ");

		Statement state = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(state, sql.toString());

		// Each row overwrites the fields, so only the last row's codes remain.
		while (rs.next()) {
			tyoseikmk = rs.getString("KMK_CODE");
			tyoseihkm = rs.getString("HKM_CODE");
			tyoseiukm = rs.getString("UKM_CODE");
		}

		DBUtil.close(rs);
		DBUtil.close(state);

	}

	/**
	 * 繰越利益科目初期化
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 * @throws SQLException
	 */
	protected void initProfitForwardItem(OtherSystemDataCondition condition, Connection conn) throws TException, SQLException {

		// Reads the carry-forward account codes (KMK_CNT 1) into the kuri fields.
		// pcBalanceTransferred binds them, so this must run before it, as importDetail arranges.
		SQLCreator sql = new VCreator();

		sql.add("  SELECT      ");
		sql.add("     KMK_CODE ,");
		sql.add("     HKM_CODE ,");
		sql.add("     UKM_CODE ");
		sql.add("  FROM        ");
		sql.add("     PC_SWK_KMK_MST ");
		sql.add("  WHERE   KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("    AND   KMK_CNT      = 1 ");

		Statement state = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(state, sql.toString());

		// As with the adjustment codes, the last row read wins and no row leaves the fields
		// unchanged.
		while (rs.next()) {
			kurikmk = rs.getString("KMK_CODE");
			kurihkm = rs.getString("HKM_CODE");
			kuriukm = rs.getString("UKM_CODE");
		}

		DBUtil.close(rs);
		DBUtil.close(state);

	}

    /**
     * 振替処理
     * @param condition
     * @param pcCompany
     * @param kisyu
     * @param conn
     * @throws TException
     */
    protected void pcBalanceTransferred(OtherSystemDataCondition condition, PcCompany pcCompany, Date kisyu, Connection conn)
        throws TException {

        // Replaces the department's month-0 interface rows for the year with rows derived from the
        // prior year. This happens only when the department is in PC_BMN_MST and has PC_KRZ_ZAN
        // rows for the prior year. Both statements use the same condition, so departments without
        // prior-year balances keep their imported month-0 rows.
        final String pcKaiCode = condition.getPcDepartmentCode();
        final int nendo = condition.getFiscalyear();
        // Acceptance date is today; the slip date is the day before the period start.
        final Date acceptDate = getNowYMD();
        // For example, a period starting on April 1 gives March 31 as the slip date.
        final Date endDate = DateUtil.addDay(kisyu, -1);
        // 		末日=期首の前日

        SQLCreator sql = null;

        // 消込伝票の削除
        {
            // Deletes the existing month-0 rows first so the insert below does not add to them.
            sql = new VCreator();
            sql.add(" DELETE FROM PC_IF_SWK_DAT ");
            sql.add(" WHERE PC_IF_SWK_DAT.KAI_CODE   = ? ", pcKaiCode);
            sql.add(" AND   PC_IF_SWK_DAT.SWK_NENDO  = ? ", nendo);
            sql.add(" AND   PC_IF_SWK_DAT.SWK_TUKIDO = ? ", 0);
            // Limits the delete to departments that have prior-year balance rows.
            sql.add(" AND   EXISTS ( ");
            sql.add("           SELECT * FROM PC_BMN_MST bmn ");
            sql.add("           WHERE PC_IF_SWK_DAT.KAI_CODE = bmn.DEP_CODE ");
            sql.add("           AND EXISTS ( ");
            sql.add("                    SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                    WHERE zan.KRZ_NENDO    = ? ", nendo - 1);
            sql.add("                    AND   zan.KRZ_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                      ) ");
            sql.add("              ) ");

            DBUtil.execute(conn, sql);
        }

        // 消し込み伝票の追加
        {
            // Inserts three UNION ALL parts as one slip 'BALANCE' dated endDate, in month 0 of the
            // next year, with SWK_KESI_KBN 9.
            sql = new VCreator();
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
            sql.add("    SWK_GYO_TEK_CODE, ");
            sql.add("    SWK_GYO_TEK, ");
            sql.add("    SWK_KIN, ");
            sql.add("    SWK_BOOK_NO, ");
            sql.add("    SWK_ADJ_KBN, ");
            sql.add("    SWK_AT_KMK_CODE, ");
            sql.add("    SWK_AT_HKM_CODE, ");
            sql.add("    SWK_AT_UKM_CODE, ");
            sql.add("    SWK_IN_KIN, ");
            sql.add("    SWK_CUR_RATE, ");
            sql.add("    SWK_KESI_KBN, ");
            sql.add("    SWK_GYO_NO ");
            sql.add(" ) ");

            // INSERT句
            sql.add(" SELECT  ");
            sql.add("     swk.KAI_CODE, ");
            sql.add("     swk.SWK_DEN_DATE, ");
            sql.add("     swk.SWK_DEN_NO, ");
            sql.add("     swk.SWK_UKE_DATE, ");
            sql.add("     swk.SWK_NENDO, ");
            sql.add("     swk.SWK_TUKIDO, ");
            sql.add("     swk.SWK_UPD_KBN, ");
            sql.add("     swk.SWK_KSN_KBN, ");
            sql.add("     swk.SWK_DEP_CODE, ");
            sql.add("     swk.SWK_KMK_CODE, ");
            sql.add("     swk.SWK_HKM_CODE, ");
            sql.add("     swk.SWK_UKM_CODE, ");
            sql.add("     swk.SWK_TRI_CODE, ");
            sql.add("     swk.SWK_CUR_CODE, ");
            sql.add("     swk.SWK_DC_KBN, ");
            sql.add("     swk.SWK_KNR_CODE_1, ");
            sql.add("     swk.SWK_KNR_CODE_2, ");
            sql.add("     swk.SWK_KNR_CODE_3, ");
            sql.add("     swk.SWK_KNR_CODE_4, ");
            sql.add("     swk.SWK_KNR_CODE_5, ");
            sql.add("     swk.SWK_KNR_CODE_6, ");
            sql.add("     swk.SWK_GYO_TEK_CODE, ");
            sql.add("     swk.SWK_GYO_TEK, ");
            sql.add("     swk.SWK_KIN, ");
            sql.add("     swk.SWK_BOOK_NO, ");
            sql.add("     swk.SWK_ADJ_KBN, ");
            sql.add("     swk.SWK_AT_KMK_CODE, ");
            sql.add("     swk.SWK_AT_HKM_CODE, ");
            sql.add("     swk.SWK_AT_UKM_CODE, ");
            sql.add("     swk.SWK_IN_KIN, ");
            sql.add("     swk.SWK_CUR_RATE, ");
            sql.add("     swk.SWK_KESI_KBN, ");
            if (DBUtil.isUseMySQL) {
                sql.add("    @i := @i + 1 AS ROWNUM ");
            } else {
                sql.add("	ROWNUM ");
            }

            // FROM副問い合わせ
            sql.add(" FROM ");

            // The derived table sets @i to 0 in the same statement, so numbering restarts on every
            // call.
            if (DBUtil.isUseMySQL) {
                sql.add("     (SELECT @i := 0) AS INDEX_NUM, ");
            }

            // The three parts below are combined into the derived table swk.
            sql.add(" ( ");

            // 　UNION1 現行消し込み伝票の作成
            sql.add("     SELECT ");
            // Part 1 nets the prior year's lines on KMK_SHU '1' accounts into one credit line to
            // the carry-forward account, per book.
            sql.add("         dtl.SWK_DEP_CODE KAI_CODE, ");
            // The slip date is the day before this year's period start; the acceptance date is
            // today.
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            // All lines from the three parts share this slip number.
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            // 		INSERT_1: 末日=期首の前日 INSERT_1: 本日
            sql.add("         dtl.SWK_NENDO + 1 SWK_NENDO, ");
            // Month 0 places these rows among the carry-forward data that getSelectKuriZanSQL
            // reads.
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN, ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            // Binds the carry-forward codes loaded by initProfitForwardItem.
            sql.add("         ? SWK_KMK_CODE, ", kurikmk);
            sql.add("         ? SWK_HKM_CODE, ", kurihkm);
            sql.add("         ? SWK_UKM_CODE, ", kuriukm);
            sql.add("         NULL SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            // Posted as a credit, so a positive total adds to the carry-forward account's credit
            // side.
            sql.add("         1 SWK_DC_KBN, ");
            sql.add("         NULL SWK_KNR_CODE_1, ");
            sql.add("         NULL SWK_KNR_CODE_2, ");
            sql.add("         NULL SWK_KNR_CODE_3, ");
            sql.add("         NULL SWK_KNR_CODE_4, ");
            sql.add("         NULL SWK_KNR_CODE_5, ");
            sql.add("         NULL SWK_KNR_CODE_6, ");
            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // Each line is signed by its account's normal side and then negated for debit-normal
            // accounts. The sum is credit-normal balances minus debit-normal balances. For
            // example, a credit-normal account with 1000 credited and a debit-normal account with
            // 700 debited give 1000 - 700 = 300.
            sql.add("         SUM(CASE WHEN kmk.DC_KBN = 0 ");
            sql.add("                      THEN (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                     THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN ");
            sql.add("                            END) * -1 ");
            sql.add("                  ELSE (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                 THEN dtl.SWK_KIN ");
            sql.add("                             ELSE -dtl.SWK_KIN ");
            sql.add("                        END) ");
            sql.add("             END) SWK_KIN, ");
            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         0 SWK_ADJ_KBN, "); // 明細.調整区分
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(CASE WHEN kmk.DC_KBN = 0 ");
            sql.add("                      THEN (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                     THEN dtl.SWK_KIN ");
            sql.add("                                 ELSE -dtl.SWK_KIN ");
            sql.add("                            END) * -1 ");
            sql.add("                  ELSE (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                 THEN dtl.SWK_KIN ");
            sql.add("                             ELSE -dtl.SWK_KIN ");
            sql.add("                        END) ");
            sql.add("             END) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            // Clearing flag 9 marks every row this method inserts.
            sql.add("         9 SWK_KESI_KBN ");
            sql.add("     FROM PC_SWK_DTL dtl ");
            sql.add("         INNER JOIN PC_KMK_MST kmk ");
            sql.add("         ON  dtl.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("         AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
            // Only KMK_SHU '1' accounts feed this part.
            sql.add("         AND kmk.KMK_SHU      = '1' ");
            sql.add("         INNER JOIN PC_CMP_MST cmp ");
            sql.add("         ON dtl.KAI_CODE = cmp.KAI_CODE ");
            // Reads the department's prior-year details.
            sql.add("     WHERE dtl.SWK_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   dtl.SWK_NENDO    = ? ", nendo - 1);
            // Same prior-year balance condition as the delete above.
            sql.add("     AND EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                  WHERE dtl.SWK_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                  AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                              WHERE zan.KRZ_NENDO = ? ", nendo - 1);
            sql.add("                              AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                ) ");
            // Leaves out lines already on the carry-forward account, compared with blanks in place
            // of NULL sub codes.
            sql.add("     AND NOT EXISTS (SELECT 1 FROM PC_SWK_KMK_MST swk  ");
            sql.add("              WHERE dtl.KAI_CODE     = swk.KAI_CODE  ");
            sql.add("              AND   dtl.SWK_KMK_CODE = swk.KMK_CODE ");
            sql
                .add("              AND   CASE WHEN dtl.SWK_HKM_CODE IS NULL THEN ' ' ELSE dtl.SWK_HKM_CODE END = CASE WHEN swk.HKM_CODE IS NULL THEN ' ' ELSE swk.HKM_CODE END ");
            sql
                .add("              AND   CASE WHEN dtl.SWK_UKM_CODE IS NULL THEN ' ' ELSE dtl.SWK_UKM_CODE END = CASE WHEN swk.UKM_CODE IS NULL THEN ' ' ELSE swk.UKM_CODE END ");
            sql.add("              AND   swk.KMK_CNT = 1 ");
            sql.add("                    ) ");
            sql.add("     GROUP BY ");
            sql.add("         dtl.KAI_CODE, ");
            sql.add("         dtl.SWK_NENDO, ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         dtl.SWK_BOOK_NO ");

            sql.add("     UNION ALL ");

            // 　UNION2 勘定ごと部門ごとの残高

            sql.add("     SELECT  ");
            // Part 2 carries each KMK_SHU '0' account's year-end balance (KRZ_ZAN_12) from
            // prior-year PC_KRZ_ZAN, posted on the account's normal side.
            sql.add("         krz.KRZ_DEP_CODE KAI_CODE, ");
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            sql.add("         krz.KRZ_NENDO + 1 SWK_NENDO, ");
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN, ");
            // Department column: the management code mapped to the DEPARTMENT segment, or the
            // balance row's department when no segment carries it or the code is NULL.
            sql.add("         NVL( ");
            addPcZanSegmentReplace(false, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         krz.KRZ_DEP_CODE), ");
            sql.add("         krz.KRZ_KMK_CODE SWK_KMK_CODE, ");
            sql.add("         krz.KRZ_HKM_CODE SWK_HKM_CODE, ");
            sql.add("         krz.KRZ_UKM_CODE SWK_UKM_CODE, ");
            sql.add("         krz.KRZ_TRI_CODE SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            // Posted on the account's normal side; a negative balance stays negative on that side.
            sql.add("         kmk.DC_KBN SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // KRZ_ZAN_12 is the cumulative balance through month 12, as built by setPC_KRZ_ZAN.
            sql.add("         SUM(NVL(krz.KRZ_ZAN_12,0)) SWK_KIN, ");
            sql.add("         krz.KRZ_BOOK_NO SWK_BOOK_NO, ");
            sql.add("         krz.KRZ_ADJ_KBN SWK_ADJ_KBN, ");
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(NVL(krz.KRZ_ZAN_12,0)) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            sql.add("         9 SWK_KESI_KBN ");

            sql.add("     FROM PC_KRZ_ZAN krz ");
            sql.add("         INNER JOIN PC_KMK_MST kmk ");
            sql.add("         ON  krz.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("         AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
            // Only KMK_SHU '0' accounts feed this part.
            sql.add("         AND kmk.KMK_SHU      = '0' ");
            sql.add("         INNER JOIN PC_CMP_MST cmp ");
            sql.add("         ON krz.KAI_CODE = cmp.KAI_CODE ");
            sql.add("     WHERE krz.KRZ_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   krz.KRZ_NENDO    = ? ", nendo - 1);
            sql.add("     AND   EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                    WHERE krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                    AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                                WHERE zan.KRZ_NENDO = ? ", nendo - 1);
            sql.add("                                AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                  ) ");
            sql.add("     GROUP BY ");
            sql.add("         krz.KRZ_DEP_CODE, ");
            sql.add("         krz.KRZ_NENDO, ");
            sql.add("         NVL( ");
            addPcZanSegmentReplace(false, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         krz.KRZ_DEP_CODE), ");
            sql.add("         krz.KRZ_KMK_CODE, ");
            sql.add("         krz.KRZ_HKM_CODE, ");
            sql.add("         krz.KRZ_UKM_CODE, ");
            sql.add("         krz.KRZ_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         kmk.DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         krz.KRZ_BOOK_NO, ");
            sql.add("         krz.KRZ_ADJ_KBN ");

            // 残高が０でないもののみを抽出
            sql.add("     HAVING  SUM(NVL(krz.KRZ_ZAN_12,0)) <> 0 ");

            // Zero year-end balances are dropped by the HAVING clause above.
            sql.add("     UNION ALL ");

            // UNION3 消し込み伝票の作成
            sql.add("     SELECT  ");
            // Part 3 sums prior-year detail lines on KMK_SHU '0' accounts per side and code set.
            // It includes only slips whose header summary code exists in PC_TEK_MST.
            sql.add("         dtl.SWK_DEP_CODE KAI_CODE, ");
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            // 		INSERT_1: 末日=期首の前日
            sql.add("         dtl.SWK_NENDO + 1 SWK_NENDO, ");
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN,     ");
            sql.add("         NVL( ");
            addPcZanSegmentReplace(true, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         dtl.SWK_DEP_CODE), ");
            sql.add("         dtl.SWK_KMK_CODE SWK_KMK_CODE, ");
            sql.add("         dtl.SWK_HKM_CODE SWK_HKM_CODE, ");
            sql.add("         dtl.SWK_UKM_CODE SWK_UKM_CODE, ");
            sql.add("         dtl.SWK_TRI_CODE SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            // The original debit/credit side is kept, so debits and credits of one code set
            // produce separate lines.
            sql.add("         dtl.SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // NULL amounts count as 0; groups summing to zero are dropped by the HAVING clause.
            sql.add("         SUM(NVL(dtl.SWK_KIN,0)) SWK_KIN, ");
            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         dtl.SWK_ADJ_KBN, "); // 明細.調整区分
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(NVL(dtl.SWK_KIN,0)) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            sql.add("         9 SWK_KESI_KBN ");

            sql.add("     FROM PC_SWK_DTL dtl ");
            // The header join requires a header row for each slip.
            sql.add("     INNER JOIN PC_SWK_HDR hdr  ");
            sql.add("	  ON  dtl.KAI_CODE     = hdr.KAI_CODE  ");
            sql.add("     AND dtl.SWK_DEN_DATE = hdr.SWK_DEN_DATE  ");
            sql.add("     AND dtl.SWK_DEN_NO   = hdr.SWK_DEN_NO  ");
            // Headers written by insertHdr carry a NULL SWK_TEK_CODE, so slips imported by this
            // class do not pass this join.
            sql.add("     INNER JOIN PC_TEK_MST tek  ");
            sql.add("	  ON  hdr.KAI_CODE     = tek.KAI_CODE  ");
            sql.add("     AND hdr.SWK_TEK_CODE = tek.TEK_CODE  ");
            sql.add("     INNER JOIN PC_KMK_MST kmk ");
            sql.add("     ON  dtl.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("     AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
            // Same account restriction as Part 2.
            sql.add("     AND kmk.KMK_SHU      = '0' ");
            sql.add("     INNER JOIN PC_CMP_MST cmp ");
            sql.add("     ON dtl.KAI_CODE = cmp.KAI_CODE ");
            sql.add("     WHERE dtl.SWK_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   dtl.SWK_NENDO    = ? ", nendo - 1);
            sql.add("     AND   EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                    WHERE dtl.SWK_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                    AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                                WHERE zan.KRZ_NENDO  = ? ", nendo - 1);
            sql.add("                                AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                  ) ");
            sql.add("     GROUP BY ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            sql.add("         dtl.SWK_NENDO, ");
            sql.add("         NVL( ");
            addPcZanSegmentReplace(true, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         dtl.SWK_DEP_CODE), ");
            sql.add("         dtl.SWK_KMK_CODE, ");
            sql.add("         dtl.SWK_HKM_CODE, ");
            sql.add("         dtl.SWK_UKM_CODE, ");
            sql.add("         dtl.SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         dtl.SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         dtl.SWK_ADJ_KBN "); // 明細.調整区分

            // 残高が０でないもののみを抽出
            sql.add("     HAVING  SUM(NVL(dtl.SWK_KIN,0)) <> 0 ");

            // Closes the derived table; the outer select numbers its rows.
            sql.add(" ) swk ");

            // Inserted into PC_IF_SWK_DAT, so getSelectKuriZanSQL later imports these rows as
            // carry-forward data.
            DBUtil.execute(conn, sql);
        }

    }

    /**
     * セグメントが会社のセグメント1～3のいずれかに対応する場合は、<BR>
     * その管理コードの列をSQLに追加し、それ以外の場合はNULLを追加
     * 
     * @param isSwk true:仕訳明細の列、false:繰越残高の列
     * @param type
     * @param pcCompany
     * @param sql
     */
    protected void addPcZanSegmentReplace(boolean isSwk, CompanySegmentType type, PcCompany pcCompany, SQLCreator sql) {

        // Emits the column holding segment type `type`: KNR_CODE_1, 2 or 3 from dtl or krz,
        // depending on which company segment maps to it, else NULL. Each fragment ends with a
        // comma so callers can place it in select lists, GROUP BY lists and in front of an NVL
        // fallback.
        CompanySegmentType seg1 = pcCompany.getSegment1();
        CompanySegmentType seg2 = pcCompany.getSegment2();
        CompanySegmentType seg3 = pcCompany.getSegment3();

        // Segments are checked in order 1, 2, 3, and the first match wins.
        if (type == seg1) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_1, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_1, ");
            }
        } else if (type == seg2) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_2, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_2, ");
            }
        } else if (type == seg3) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_3, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_3, ");
            }
        } else {
            // どのセグメントにも対応付けない場合
            sql.add("     NULL, ");
        }
    }

    /**
     * DELETE<br>
     * 仕訳明細、仕訳ヘッダーのデータを削除<br>
     * 
     * @param condition
     * @param conn
     * @throws TException
     */
    protected void delete(OtherSystemDataCondition condition, Connection conn) throws TException {

        // 会計期間が4/1 ～ 3/31以外の場合対応
        int monthBeginningOfPeriod = condition.getLoginCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
        // Header rows are chosen by slip date within the fiscal period. With opening month 4, that
        // runs from April 1 to March 31 of the next year.
        Date dateBegin = DateUtil.getDate(condition.getFiscalyear(), monthBeginningOfPeriod, 1);
        // Detail rows below are chosen by SWK_NENDO instead of by date.
        Date dateEnd = DateUtil.addDay(DateUtil.addYear(dateBegin, 1), -1);

        // ヘッダ
        SQLCreator sql = new VCreator();
        // Removes the department's earlier slips before re-import so the import can be rerun
        // without duplicates.
        sql.add("DELETE FROM PC_SWK_HDR");
        sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
        sql.add("   AND SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
        sql.add("   AND SWK_DEN_DATE >= ? ", dateBegin);
        sql.add("   AND SWK_DEN_DATE <= ? ", dateEnd);
        // Rows from other sources (SWK_KSN_KBN other than 0) survive the delete.
        sql.add("   AND SWK_KSN_KBN = 0 ");// 仕訳作成(0)のデータのみ削除
        DBUtil.execute(conn, sql);

        // 明細
        sql.clear();
        // Details are deleted separately; the same source restriction applies.
        sql.add("DELETE FROM PC_SWK_DTL");
        sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
        sql.add("   AND SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
        // Month-0 details of the year are included, because they carry the same SWK_NENDO.
        sql.add("   AND SWK_NENDO    = ? ", condition.getFiscalyear());
        sql.add("   AND SWK_KSN_KBN = 0 ");// 仕訳作成(0)のデータのみ削除
        DBUtil.execute(conn, sql);
    }

    /**
     * INSERT<br>
     * 仕訳ヘッダーの作成<br>
     * 
     * @param condition
     * @param conn
     * @throws TException
     */
    protected void insertHdr(OtherSystemDataCondition condition, Connection conn) throws TException {

        // Creates one header per distinct combination of department, slip date, slip number and
        // update flag among the year's interface rows. Month-0 rows get no header here.
        SQLCreator sql = new VCreator();
        sql.add(" INSERT INTO PC_SWK_HDR ( ");
        sql.add("   KAI_CODE,              ");
        sql.add("   SWK_KAI_CODE,          ");
        sql.add("   SWK_DEN_DATE,          ");
        sql.add("   SWK_DEN_NO,            ");
        sql.add("   SWK_TEK_CODE,          ");
        sql.add("   SWK_UPD_KBN,           ");// 0:変更無/1:変更有/2:発生
        sql.add("   SWK_KSN_KBN,           ");// 0:仕訳作成/1:外部インターフェース
        sql.add("   INP_DATE,              ");
        sql.add("   UPD_DATE,              ");
        sql.add("   PRG_ID,                ");
        sql.add("   USR_ID,                ");
        sql.add("   SWK_ADJ_KBN            ");
        // DISTINCT collapses the lines of one slip into one header, provided they share the update
        // flag.
        sql.add(" ) SELECT DISTINCT        ");
        sql.add("     ?, ", condition.getLoginCompanyCode());
        sql.add("     swk.KAI_CODE,        ");
        sql.add("     swk.SWK_DEN_DATE,    ");
        sql.add("     swk.SWK_DEN_NO,      ");
        // Imported headers have no summary code; Part 3 of pcBalanceTransferred relies on that
        // summary-code join.
        sql.add("     NULL,                ");// 他システムデータ取込の場合は、NULL固定
        sql.add("     swk.SWK_UPD_KBN,     ");
        sql.add("     0,                   ");// 0:仕訳作成
        sql.add("     GET_SYSDATE(),       ");
        sql.add("     NULL,                ");
        sql.add("     ?, ", getProgramCode());
        sql.add("     ?,  ", condition.getUser().getCode());

        //他システムデータ直接会計の場合は仕訳調整区分は0で決定
        sql.add("     0 ");

        sql.add("  FROM                    ");
        sql.add("     PC_IF_SWK_DAT swk    ");
        sql.add("  WHERE   swk.SWK_NENDO     = ? ", condition.getFiscalyear());
        sql.add("    AND   swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
        // Carry-forward rows (month 0) are excluded, so their details are inserted without headers
        // from this method.
        sql.add("    AND   swk.SWK_TUKIDO   <> 0 "); // 繰越伝票以外
        DBUtil.execute(conn, sql);
    }

    /**
     * 仕訳明細 INSERT句
     * 
     * @return SQLCreator
     */
    protected SQLCreator getInsertPC_SWK_DTL_SQL() {
        // Returns only the INSERT column list; executeInsertSQL appends the VALUES rows. The 33
        // values it appends must stay in this column order.
        SQLCreator sql = new VCreator();
        sql.add(" INSERT INTO PC_SWK_DTL (  ");
        sql.add("   KAI_CODE,               ");
        sql.add("   SWK_KAI_CODE,           ");
        sql.add("   SWK_DEN_DATE,           ");
        sql.add("   SWK_DEN_NO,             ");
        sql.add("   SWK_GYO_NO,             ");
        sql.add("   SWK_NENDO,              ");
        sql.add("   SWK_TUKIDO,             ");
        sql.add("   SWK_DC_KBN,             ");
        sql.add("   SWK_KMK_CODE,           ");
        sql.add("   SWK_HKM_CODE,           ");
        sql.add("   SWK_UKM_CODE,           ");
        sql.add("   SWK_DEP_CODE,           ");
        sql.add("   SWK_CUR_CODE,           ");
        sql.add("   SWK_KIN,                ");
        sql.add("   SWK_GYO_TEK_CODE,       ");
        sql.add("   SWK_GYO_TEK,            ");
        sql.add("   SWK_TRI_CODE,           ");
        sql.add("   SWK_KNR_CODE_1,         ");
        sql.add("   SWK_KNR_CODE_2,         ");
        sql.add("   SWK_KNR_CODE_3,         ");
        sql.add("   SWK_UPD_KBN,            ");// 0:変更無/1:変更有/2:発生
        sql.add("   SWK_KSN_KBN,            ");// 0:仕訳作成/1:外部インターフェース
        sql.add("   INP_DATE,               ");
        sql.add("   UPD_DATE,               ");
        sql.add("   PRG_ID,                 ");
        sql.add("   USR_ID,                 ");
        sql.add("   SWK_BOOK_NO,            ");
        sql.add("   SWK_ADJ_KBN,            ");// 仕訳調整区分

        // 初期化項目
        sql.add("   SWK_AT_KMK_CODE,        ");
        sql.add("   SWK_IN_KIN,             ");
        sql.add("   SWK_CUR_RATE,           ");
        sql.add("   SWK_KESI_KBN,           ");
        // Holds the source system's line number, kept apart from the new SWK_GYO_NO assigned
        // during insert.
        sql.add("   SWK_KEIJO_GYO_NO        ");
        sql.add(" )                         ");

        // Callers append to the returned builder; each call returns a new builder.
        return sql;
    }

    /**
     * INSERT<br>
     * 仕訳明細の作成<br>
     * 
     * @param condition
     * @param conn
     * @param pcCompany
     * @param kisyu ＰＣ会計期首基準
     * @throws TException
     * @throws SQLException
     */
    protected void insertDetail(OtherSystemDataCondition condition, Connection conn, PcCompany pcCompany, Date kisyu)
        throws TException, SQLException {

        // Runs six source queries in order: carry-forward, BS lines, non-BS lines, then the same
        // three for the IFRS book. Each result feeds executeInsertSQL.
        SQLCreator sql = new VCreator();
        Map<String, Integer> rowNoMap = new HashMap<String, Integer>();

        // 繰越残高
        sql.add(getSelectKuriZanSQL(false, condition, pcCompany, kisyu));

        // One Statement is reused for every select; each ResultSet is closed before the next
        // select runs on it.
        Statement state = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(state, sql);
        // Carry-forward rows go first, so they take the lowest line numbers of their slips.
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS)
        sql = getSelectSWK_SQL(true, false, condition, pcCompany);
        // BS lines are converted with closing-date rates.
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS以外)
        sql = getSelectSWK_SQL(false, false, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 繰越残高(IFRS)
        sql = getSelectKuriZanSQL(true, condition, pcCompany, kisyu);
        // IFRS carry-forward rows are separated by book number, so they number independently of
        // the first book.
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS、IFRS)
        sql = getSelectSWK_SQL(true, true, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS以外、IFRS)
        sql = getSelectSWK_SQL(false, true, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // The statement is closed only after all six results are consumed.
        DBUtil.close(state);
    }

    /**
     * INSERT<br>
     * 仕訳明細の作成<br>
     * 
     * @param rowNoMap 行番号マップ
     * @param conn
     * @param rs 取込元データ
     * @throws SQLException
     * @throws TException
     */
    protected void executeInsertSQL(Map<String, Integer> rowNoMap, Connection conn, ResultSet rs) throws SQLException,
        TException {

        // Turns each result row into a VALUES group of a multi-row INSERT and flushes every 100
        // rows. Line numbers come from rowNoMap, keyed by department, slip date, slip number, book
        // and adjustment flag. For example, 250 rows run as 100, 100 and 50.
        SQLCreator insertSql = null;

        // isFirst and cnt == 0 together start a new INSERT for the first row and after every
        // flush.
        boolean isFirst = true;
        String sep = "<>";
        int cnt = 0;
        while (rs.next()) {

            String kaiCode = rs.getString("SWK_KAI_CODE");
            Date denDate = rs.getDate("SWK_DEN_DATE");
            String denNo = rs.getString("SWK_DEN_NO");
            int bookNo = rs.getInt("SWK_BOOK_NO");
            int adjKbn = rs.getInt("SWK_ADJ_KBN");
            // Rows that differ in book or adjustment flag number separately even when they share a
            // slip.
            String key = kaiCode + sep + denDate + sep + denNo + sep + bookNo + sep + adjKbn;

            // 行番号の付加
            int rowNo = rowNoMap.containsKey(key) ? rowNoMap.get(key) : 0;
            rowNo++;
            rowNoMap.put(key, rowNo);

            // 初回と100件ごとに INSERT句を生成
            if (isFirst || (cnt == 0)) {
                insertSql = getInsertPC_SWK_DTL_SQL();
                // 先頭行は VALUES句を付加、カンマは不要
                insertSql.add(" VALUES (");
                isFirst = false;
            } else {
                // Rows after the first in a batch are joined with a comma.
                insertSql.add(" ,("); // 2行目以降は ",(" を付加
            }

            // VALUES句
            insertSql.add("  ? ", rs.getString("KAI_CODE"));
            insertSql.add(" ,? ", kaiCode);
            insertSql.add(" ,? ", denDate);
            insertSql.add(" ,? ", denNo);
            // The assigned line number replaces the source line number, which goes to
            // SWK_KEIJO_GYO_NO.
            insertSql.add(" ,? ", rowNo);
            insertSql.add(" ,? ", rs.getInt("SWK_NENDO"));
            insertSql.add(" ,? ", rs.getInt("SWK_TUKIDO"));
            insertSql.add(" ,? ", rs.getInt("SWK_DC_KBN"));
            insertSql.add(" ,? ", rs.getString("SWK_KMK_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_HKM_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_UKM_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_DEP_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_CUR_CODE"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_KIN"));
            insertSql.add(" ,? ", rs.getString("SWK_GYO_TEK_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_GYO_TEK"));
            insertSql.add(" ,? ", rs.getString("SWK_TRI_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_1"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_2"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_3"));
            insertSql.add(" ,? ", rs.getInt("SWK_UPD_KBN"));
            insertSql.add(" ,? ", rs.getInt("SWK_KSN_KBN"));
            insertSql.add(" ,? ", rs.getDate("INP_DATE"));
            insertSql.add(" ,? ", rs.getDate("UPD_DATE"));
            insertSql.add(" ,? ", rs.getString("PRG_ID"));
            insertSql.add(" ,? ", rs.getString("USR_ID"));
            insertSql.add(" ,? ", bookNo);
            insertSql.add(" ,? ", adjKbn); // 仕訳調整区分
            insertSql.add(" ,? ", rs.getString("SWK_AT_KMK_CODE"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_IN_KIN"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_CUR_RATE"));
            insertSql.add(" ,? ", rs.getInt("SWK_KESI_KBN"));
            // Column aliases read here must exist in every select built by getSelectFromSWK_SQL
            // and getSelectSWK_SQL.
            insertSql.add(" ,? ", rs.getString("SWK_KEIJO_GYO_NO"));
            insertSql.add(" ) ");

            cnt++;

            // After a flush, insertSql is set to null so an exact multiple of 100 does not send an
            // empty statement.
            if (cnt == 100) {
                DBUtil.execute(conn, insertSql);
                cnt = 0;
                insertSql = null;
            }
        }

        // Sends the partial last batch. With an empty result, insertSql stays null and nothing
        // runs.
        if (insertSql != null) {
            DBUtil.execute(conn, insertSql);
        }
    }

	/**
	 * @param isIFRS true:IFRSの繰越残高を取込む
	 * @param condition 取込条件
	 * @param pcCompany PC用会社情報
	 * @param kisyu 基準日
	 * @return SQL
	 */
	protected SQLCreator getSelectKuriZanSQL(boolean isIFRS, OtherSystemDataCondition condition, PcCompany pcCompany,
		Date kisyu) {

		// Builds the select for one book's carry-forward (month 0) rows, translating amounts at
		// the closing rate on kisyu. The IFRS variant uses the functional-currency rate tables and
		// currency column.
		String pcRateTable;
		String rateTable;
		String curCodeCol;

		// The table and column names chosen here are concatenated into the SQL text.
		if (isIFRS) {
			pcRateTable = "PC_FNC_RATE_KSN_MST";
			rateTable = "FNC_RATE_KSN_MST";
			curCodeCol = "FNC_CUR_CODE";
		} else {
			pcRateTable = "PC_RATE_KSN_MST";
			rateTable = "RATE_KSN_MST";
			curCodeCol = "CUR_CODE";
		}

		SQLCreator sql = new VCreator();

		// The shared outer select list reads from the derived table aliased swk, so its column
		// names resolve against the inner query.
		sql.add(getSelectFromSWK_SQL(condition));

		// The inner query performs the rate and segment joins; the outer query adds code
		// conversions.
		sql.add("  (                        ");
		sql.add("    SELECT                  ");
		sql.add("     swk.KAI_CODE,         ");
		sql.add("     swk.SWK_DEN_DATE,     ");
		sql.add("     swk.SWK_DEN_NO,       ");
		sql.add("     swk.SWK_UKE_DATE,     ");
		sql.add("     swk.SWK_NENDO,        ");
		sql.add("     swk.SWK_TUKIDO,       ");
		sql.add("     swk.SWK_UPD_KBN,      ");
		sql.add("     swk.SWK_KSN_KBN,      ");
		sql.add("     swk.SWK_DEP_CODE,     ");
		sql.add("     swk.SWK_KMK_CODE,     ");
		sql.add("     swk.SWK_HKM_CODE,     ");
		sql.add("     swk.SWK_UKM_CODE,     ");
		sql.add("     swk.SWK_TRI_CODE,     ");
		sql.add("     swk.SWK_CUR_CODE,     ");
		sql.add("     swk.SWK_DC_KBN,       ");

		// Each segment column becomes the converted code from hsnN, the raw code, or NULL for a
		// NONE segment, aliased as SWK_KNR_CODE_n.
		addSegmentColumn(1, pcCompany.getSegment1(), sql);
		sql.add("      SWK_KNR_CODE_1,       ");

		addSegmentColumn(2, pcCompany.getSegment2(), sql);
		sql.add("      SWK_KNR_CODE_2,       ");

		addSegmentColumn(3, pcCompany.getSegment3(), sql);
		sql.add("      SWK_KNR_CODE_3,       ");

		sql.add("     swk.SWK_KNR_CODE_4,   ");
		sql.add("     swk.SWK_KNR_CODE_5,   ");
		sql.add("     swk.SWK_KNR_CODE_6,   ");

		// 使用するデータベースエンジン別にSQLを分ける
		if (DBUtil.isUseMySQL) {
			// Amount selection: the line amount when the login company and the line's company
			// share CUR_CODE; the input amount when the login company's currency is the line
			// currency; otherwise the amount converted at the closing rate.
			sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN ");
			sql.add("         WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN ");
			// With the transfer flag on, departments with prior-year balance rows keep the
			// unconverted amount.
			if (isPCBalanceTransferred) {
				sql.add("    ELSE CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN swk.SWK_KIN ");
			}
			// CONV_KBN 0 multiplies by the rate, otherwise divides. RATE_KBN 0 truncates to
			// DEC_KETA decimals; any other value rounds. For example, 1000 at rate 1.2345 with 0
			// decimals gives 1234 truncated and 1235 rounded.
			sql.add("      ELSE CASE WHEN comcmp.RATE_KBN = 0 ");
			sql.add("             THEN TRUNCATE( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
			// MySQL rounding adds half a unit of the last decimal and truncates, so 1234.5 becomes
			// 1235.
			sql.add("             ELSE TRUNCATE( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END +0.5/POW(10, cmpcur.DEC_KETA) ,cmpcur.DEC_KETA ");
			sql.add("                  ) ");
		} else {
			// Oracle form of the same selection.
			sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN ");
			sql.add("         WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN ");
			if (isPCBalanceTransferred) {
				sql.add("    ELSE CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN swk.SWK_KIN ");
			}
			sql.add("      ELSE CASE WHEN comcmp.RATE_KBN = 0 ");
			sql.add("             THEN TRUNC( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
			// Oracle uses ROUND to DEC_KETA decimals for the rounding case.
			sql.add("             ELSE ROUND( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
		}
		// Closes the extra CASE opened only when the transfer flag is on; the END count must
		// match.
		if (isPCBalanceTransferred) {
			sql.add("    END ");
		}
		sql.add("     END ");
		sql.add("    END SWK_KIN, ");
		sql.add("     swk.SWK_BOOK_NO,      ");
		sql.add("     swk.SWK_ADJ_KBN,      ");
		sql.add("     swk.SWK_GYO_TEK,      ");
		sql.add("     swk.SWK_GYO_TEK_CODE, ");
		sql.add("     swk.SWK_AT_KMK_CODE,  ");
		sql.add("     swk.SWK_AT_HKM_CODE,  ");
		sql.add("     swk.SWK_AT_UKM_CODE,  ");
		// IFRSの場合はSWK_KINを入力金額として取込む
		sql.add("     swk." + (isIFRS ? "SWK_KIN" : "SWK_IN_KIN") + " SWK_IN_KIN,          ");
		// The stored rate is the line's own rate when the currencies match, else the PC closing
		// rate, falling back to the general one.
		sql.add("     CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_CUR_RATE ELSE NVL(pcrate.CUR_RATE ,rate.CUR_RATE) END SWK_CUR_RATE, ");
		sql.add("     swk.SWK_KESI_KBN,       ");
		sql.add("     swk.SWK_GYO_NO          ");
		// IFRS mode copies SWK_KIN into SWK_IN_KIN.
		sql.add("    FROM PC_IF_SWK_DAT swk   ");

		// 親会社マスタ
		sql.add("    INNER JOIN CMP_MST comcmp ON comcmp.KAI_CODE = ? ", condition.getLoginCompanyCode());
		// 通貨マスタ(親会社用)
		sql.add("    INNER JOIN CUR_MST cmpcur ON comcmp.KAI_CODE = cmpcur.KAI_CODE ");
		// Decimal places come from the login company's currency, key or functional according to
		// curCodeCol.
		sql.add("                             AND comcmp." + curCodeCol + " = cmpcur.CUR_CODE");

		// 仕訳の会社マスタ
		sql.add("    INNER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
		// 為替レート
		sql.add("    LEFT OUTER JOIN " + pcRateTable + " pcrate ");
		// PC rates take priority through the NVL calls above; general rates fill in when the PC
		// table has none.
		sql.add("       ON pcrate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND pcrate.CUR_CODE = cmp." + curCodeCol);
		// Only a rate whose start date equals kisyu joins.
		sql.add("      AND pcrate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);

		// Fallback rate table.
		sql.add("    LEFT OUTER JOIN " + rateTable + " rate ");
		sql.add("       ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND rate.CUR_CODE = cmp." + curCodeCol);
		sql.add("      AND rate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);

		// Segment joins sit inside the inner query because the segment columns above reference
		// hsnN.
		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		// Adds a per-department marker of prior-year balance rows, used by the amount CASE.
		if (isPCBalanceTransferred) {
			// PC繰越残高
			sql.add("    LEFT OUTER JOIN ( ");
			// Grouping yields at most one row per company, department and year, so the join cannot
			// multiply lines.
			sql.add("       SELECT KAI_CODE,KRZ_DEP_CODE,KRZ_NENDO ");
			sql.add("       FROM PC_KRZ_ZAN GROUP BY KAI_CODE,KRZ_DEP_CODE,KRZ_NENDO");
			sql.add("       ) krz  ");
			sql.add("       ON krz.KAI_CODE = ? ", condition.getLoginCompanyCode());
			sql.add("      AND krz.KRZ_DEP_CODE = swk.KAI_CODE ");
			// Matches the year before the import year.
			sql.add("      AND krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1);
		}

		// The interface rows' KAI_CODE holds the PC department code.
		sql.add("    WHERE swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
		sql.add("      AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Carry-forward rows only.
		sql.add("      AND swk.SWK_TUKIDO    = 0 ");

		sql.add("      AND swk.SWK_BOOK_NO   = ? ", isIFRS ? CurrencyType.FUNCTIONAL.value : CurrencyType.KEY.value);
		// Closes the inner query; the joins below apply to its output.
		sql.add("  ) swk ");

		// 勘定科目変換マスタ
		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		// NULL sub codes are compared as 0 on both sides so they match.
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_HKM_CODE,0) = NVL(khn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_UKM_CODE,0) = NVL(khn.KHN_UKM_CODE,0) ");
		// 勘定科目変換マスタ
		sql.add("  LEFT OUTER JOIN PC_KHN_MST akhn  ON akhn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		// The counter-account conversion uses the same matching on the AT_* codes.
		sql.add("                                 AND swk.KAI_CODE     = akhn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_AT_KMK_CODE = akhn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_AT_HKM_CODE,0) = NVL(akhn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_AT_UKM_CODE,0) = NVL(akhn.KHN_UKM_CODE,0) ");

		// 取引先変換マスタ
		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		// Customer conversion, matched on the source company and customer code.
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		return sql;

	}

	/**
	 * @param condition 取込条件
	 * @return SQL選択部
	 */
	protected SQLCreator getSelectFromSWK_SQL(OtherSystemDataCondition condition) {
		// Shared outer select for the carry-forward queries. It applies the code conversions,
		// fixes company, department, program, user and source flag, and ends with FROM so the
		// caller appends the source.
		SQLCreator sql = new VCreator();

		sql.add("   SELECT                  ");
		// Result rows carry the login company in KAI_CODE and the source department in
		// SWK_KAI_CODE.
		sql.add("     ? KAI_CODE, ", condition.getLoginCompanyCode());
		sql.add("     swk.KAI_CODE SWK_KAI_CODE, ");
		sql.add("     swk.SWK_DEN_DATE, ");
		sql.add("     swk.SWK_DEN_NO, ");
		sql.add("     swk.SWK_NENDO,        ");
		sql.add("     swk.SWK_TUKIDO,       ");
		sql.add("     swk.SWK_DC_KBN,       ");
		// Converted codes from the khn alias win; the raw codes are used when no conversion row
		// matches.
		sql.add("     NVL(khn.KMK_CODE,swk.SWK_KMK_CODE) SWK_KMK_CODE, ");
		sql.add("     NVL(khn.HKM_CODE,swk.SWK_HKM_CODE) SWK_HKM_CODE, ");
		sql.add("     NVL(khn.UKM_CODE,swk.SWK_UKM_CODE) SWK_UKM_CODE, ");
		// Every imported line gets the PC department code as its department.
		sql.add("     ? SWK_DEP_CODE, ", condition.getPcDepartmentCode());
		sql.add("     swk.SWK_CUR_CODE,     ");
		sql.add("     swk.SWK_KIN,          ");
		sql.add("     swk.SWK_GYO_TEK_CODE, ");
		sql.add("     swk.SWK_GYO_TEK,      ");
		sql.add("     NVL(thn.TRI_CODE,swk.SWK_TRI_CODE) SWK_TRI_CODE, ");
		sql.add("     swk.SWK_KNR_CODE_1,   ");
		sql.add("     swk.SWK_KNR_CODE_2,   ");
		sql.add("     swk.SWK_KNR_CODE_3,   ");
		sql.add("     swk.SWK_UPD_KBN, ");
		// Source flag 0 marks rows this importer creates; delete and setPC_KRZ_ZAN select on that
		// value.
		sql.add("     0 SWK_KSN_KBN, ");
		sql.add("     GET_SYSDATE() INP_DATE, ");
		sql.add("     NULL UPD_DATE, ");
		sql.add("     ? PRG_ID, ", getProgramCode());
		sql.add("     ? USR_ID, ", condition.getUser().getCode());
		sql.add("     swk.SWK_BOOK_NO,      ");
		sql.add("     swk.SWK_ADJ_KBN,      ");
		sql.add("     NVL(akhn.KMK_CODE,swk.SWK_AT_KMK_CODE) SWK_AT_KMK_CODE, ");
		sql.add("     swk.SWK_IN_KIN,       ");
		sql.add("     swk.SWK_CUR_RATE,     ");
		sql.add("     swk.SWK_KESI_KBN,     ");
		// The source line number is kept for updateKESI_KBN's matching.
		sql.add("     swk.SWK_GYO_NO SWK_KEIJO_GYO_NO      ");
		// The caller appends the derived table that the swk alias names.
		sql.add("  FROM                     ");

		// The builder holds a full select up to FROM.
		return sql;
	}

	/**
	 * 外部システムの仕訳明細を取得するSQLを構築する。<br>
	 * 
	 * @param isBS BSかPLか。BSの場合だけ残高レートを使う
	 * @param isIFRS IFRSの場合true
	 * @param condition
	 * @param pcCompany
	 * @return 仕訳明細取得SQL
	 */
	protected SQLCreator getSelectSWK_SQL(boolean isBS, boolean isIFRS, OtherSystemDataCondition condition,
		PcCompany pcCompany) {

		// Builds the select for one book's lines from months other than 0. It splits on account
		// type and translates amounts at the latest rate that starts on or before each slip date.
		SQLCreator sql = new VCreator();

		// IFRSかどうかでレートテーブルと通貨コード列を切り替える
		String pcRateTable;
		String rateTable;
		String curCodeCol;

		// BS accounts use the closing-rate tables; other accounts use the monthly rate tables.
		if (isIFRS) {
			// Table names are concatenated into the SQL text.
			pcRateTable = isBS ? "PC_FNC_RATE_KSN_MST" : "PC_FNC_RATE_MST"; // BSの場合は残高
			rateTable = isBS ? "FNC_RATE_KSN_MST" : "FNC_RATE_MST";// BSの場合は残高
			curCodeCol = "FNC_CUR_CODE";
		} else {
			pcRateTable = isBS ? "PC_RATE_KSN_MST" : "PC_RATE_MST"; // BSの場合は残高
			rateTable = isBS ? "RATE_KSN_MST" : "RATE_MST";// BSの場合は残高
			curCodeCol = "CUR_CODE";
		}

		// 取込
		sql.add(" SELECT                  ");
		sql.add("    ? KAI_CODE, ", condition.getLoginCompanyCode()); // 会社コード
		sql.add("    swk.KAI_CODE SWK_KAI_CODE,         "); // 外部システムの会社コード
		sql.add("    swk.SWK_DEN_DATE,     "); // 伝票日付
		sql.add("    swk.SWK_DEN_NO,       "); // 伝票番号
		sql.add("    swk.SWK_NENDO,        "); // 年度
		sql.add("    swk.SWK_TUKIDO,       "); // 月度
		sql.add("    swk.SWK_DC_KBN,       "); // 貸借区分
		sql.add("    NVL(khn.KMK_CODE,swk.SWK_KMK_CODE) SWK_KMK_CODE, "); // 勘定科目コード
		sql.add("    NVL(khn.HKM_CODE,swk.SWK_HKM_CODE) SWK_HKM_CODE, "); // 補助科目コード
		sql.add("    NVL(khn.UKM_CODE,swk.SWK_UKM_CODE) SWK_UKM_CODE, "); // 内訳科目コード
		sql.add("    ? SWK_DEP_CODE, ", condition.getPcDepartmentCode()); // 部門コード
		sql.add("    swk.SWK_CUR_CODE,     "); // 通貨コード
		// Same three-way amount choice as the carry-forward query, without the transfer-flag
		// branch.
		sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN "); // 金額（会社通貨が同じ場合）
		sql.add("      ELSE CASE WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN "); // 入力金額（取引通貨が会社通貨の場合）
		sql.add("           ELSE ");
		// RATE_KBN 0 truncates to DEC_KETA decimals; otherwise rounds as described for the
		// carry-forward query.
		sql.add("             CASE WHEN comcmp.RATE_KBN = 0 THEN "); // 端数処理区分（0:切捨て）
		if (DBUtil.isUseMySQL) {
			sql
				.add("\t\t\t\t  TRUNCATE(CASE WHEN comcmp.CONV_KBN = 0 "); // 演算区分（0:×）
		} else {
			sql
				.add("\t\t\t\t  TRUNC(CASE WHEN comcmp.CONV_KBN = 0 "); // 演算区分（0:×）
		}
		sql.add("\t\t\t\t\t  THEN swk.SWK_KIN * NVL(pcrate.CUR_RATE, rate.CUR_RATE) "); // 金額×レート
		sql.add("\t\t\t\t\t  ELSE swk.SWK_KIN / NVL(pcrate.CUR_RATE, rate.CUR_RATE) "); // 金額÷レート
		sql.add("\t\t\t\t    END,cmpcur.DEC_KETA) ");
		// MySQL rounds half up by adding 0.5 of the last unit before truncating.
		if (DBUtil.isUseMySQL) {
			sql.add("\t\t\t  ELSE TRUNCATE(CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("\t\t\t\t THEN swk.SWK_KIN * NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t\t ELSE swk.SWK_KIN / NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t  END +0.5/POW(10, cmpcur.DEC_KETA), cmpcur.DEC_KETA)");
		} else {
			sql.add("\t\t\t  ELSE ROUND(CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("\t\t\t\t   THEN swk.SWK_KIN * NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t\t   ELSE swk.SWK_KIN / NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t  END,cmpcur.DEC_KETA)");
		}
		// Closes the RATE_KBN CASE and the input-currency CASE.
		sql.add("      END END");
		sql.add("    END SWK_KIN, ");
		sql.add("    swk.SWK_GYO_TEK_CODE, "); // 摘要コード
		sql.add("    swk.SWK_GYO_TEK,      "); // 摘要文
		sql.add("    NVL(thn.TRI_CODE,swk.SWK_TRI_CODE) SWK_TRI_CODE, "); // 取引先コード
		addSegmentColumn(1, pcCompany.getSegment1(), sql);
		sql.add("       SWK_KNR_CODE_1,       "); // 管理１
		addSegmentColumn(2, pcCompany.getSegment2(), sql);
		sql.add("       SWK_KNR_CODE_2,       "); // 管理２
		addSegmentColumn(3, pcCompany.getSegment3(), sql);
		sql.add("       SWK_KNR_CODE_3,       "); // 管理３
		sql.add("    swk.SWK_UPD_KBN,        ");
		sql.add("    0 AS SWK_KSN_KBN,       ");
		sql.add("    GET_SYSDATE() INP_DATE, ");
		sql.add("    NULL          UPD_DATE, ");
		sql.add("    ?             PRG_ID, ", getProgramCode());
		sql.add("    ?             USR_ID, ", condition.getUser().getCode());
		sql.add("    swk.SWK_BOOK_NO,      "); // 帳簿区分
		sql.add("    swk.SWK_ADJ_KBN,      "); // 調整区分
		sql.add("    NVL(akhn.KMK_CODE,swk.SWK_AT_KMK_CODE) SWK_AT_KMK_CODE, "); // 相手科目コード
		sql.add("    swk.SWK_IN_KIN,       "); // 入力通貨金額
		// Stores the line's own rate when currencies match, else the PC rate or, when it is NULL,
		// the general rate.
		sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_CUR_RATE ");
		sql.add("              ELSE CASE WHEN pcrate.CUR_RATE IS NULL THEN rate.CUR_RATE ");
		sql.add("                             ELSE pcrate.CUR_RATE END END SWK_CUR_RATE, ");
		// 消込区分 1 は 8 に置き換え、それ以外はそのまま
		sql.add("    CASE WHEN swk.SWK_KESI_KBN = 1 THEN 8 ELSE swk.SWK_KESI_KBN END SWK_KESI_KBN, ");
		// 外部システムの行番号
		sql.add("    swk.SWK_GYO_NO  SWK_KEIJO_GYO_NO      ");

		// Reads the interface rows directly; conversion joins follow.
		sql.add("    FROM                     ");
		sql.add("      PC_IF_SWK_DAT swk    ");

		// The account-type split uses the source company's unconverted account code in KMK_MST.
		sql.add("    INNER JOIN KMK_MST kmk ");

		sql.add("       ON swk.KAI_CODE = kmk.KAI_CODE ");
		sql.add("      AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
		// BS and non-BS calls pick complementary KMK_SHU values, so each line is read by one of
		// the two calls for its book.
		sql.add("      AND kmk.KMK_SHU = ? ", isBS ? ItemType.DC.value : ItemType.PL.value); // 科目種別（BS/PL）

		// Single-row join to the login company's master.
		sql.add("    INNER JOIN CMP_MST comcmp ");
		sql.add("       ON comcmp.KAI_CODE = ? ", condition.getLoginCompanyCode());

		// Supplies DEC_KETA for the login company's currency.
		sql.add("    INNER JOIN CUR_MST cmpcur ");

		sql.add("       ON comcmp.KAI_CODE = cmpcur.KAI_CODE ");
		sql.add("      AND comcmp." + curCodeCol + " = cmpcur.CUR_CODE ");

		// The line's own company supplies the currency compared with the login company.
		sql.add("    INNER JOIN CMP_MST cmp ");
		sql.add("       ON swk.KAI_CODE = cmp.KAI_CODE ");

		// PC rate table, outer-joined so a missing rate leaves NULL.
		sql.add("    LEFT OUTER JOIN " + pcRateTable + " pcrate ");
		sql.add("       ON pcrate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND pcrate.CUR_CODE = cmp." + curCodeCol);
		// Picks the latest start date on or before the slip date. For example, with rates starting
		// on the 1st of months 4 and 7, a slip in month 5 uses the month-4 rate.
		sql.add("      AND pcrate.STR_DATE = (SELECT MAX(STR_DATE) FROM " + pcRateTable);
		sql.add("                            WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("\t                         AND   STR_DATE <= swk.SWK_DEN_DATE ");
		sql.add("                            AND   CUR_CODE ");
		// The subquery picks the source company's CUR_CODE, whichever column curCodeCol names.
		sql.add("                                  = (SELECT CUR_CODE FROM CMP_MST WHERE KAI_CODE = swk.KAI_CODE)) ");

		sql.add("    LEFT OUTER JOIN " + rateTable + " rate ");
		sql.add("       ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND rate.CUR_CODE = cmp." + curCodeCol);
		sql.add("      AND rate.STR_DATE =  (SELECT MAX(STR_DATE) FROM " + rateTable);
		sql.add("                           WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("\t                        AND   STR_DATE <= swk.SWK_DEN_DATE ");
		sql.add("                           AND   CUR_CODE ");
		sql.add("                                 = (SELECT CUR_CODE FROM CMP_MST WHERE KAI_CODE = swk.KAI_CODE)) ");

		// Segment joins sit between the rate joins and the code conversions, matching the hsnN
		// columns selected above.
		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		// Account conversion with NULL sub codes compared as 0.
		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_HKM_CODE,0) = NVL(khn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_UKM_CODE,0) = NVL(khn.KHN_UKM_CODE,0) ");

		sql.add("  LEFT OUTER JOIN PC_KHN_MST akhn  ON akhn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = akhn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_AT_KMK_CODE = akhn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_AT_HKM_CODE,0) = NVL(akhn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_AT_UKM_CODE,0) = NVL(akhn.KHN_UKM_CODE,0) ");

		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		// where --------------------------------------
		sql.add("    WHERE swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
		// Restricted to the department's lines of the import year.
		sql.add("      AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Carry-forward lines are handled by getSelectKuriZanSQL instead.
		sql.add("      AND swk.SWK_TUKIDO    <> 0 ");

		// 帳簿区分（IFRSの場合は機能通貨帳簿、IFRSではない場合はKEY帳簿のみ）
		sql.add("      AND swk.SWK_BOOK_NO   = ? ", isIFRS ? CurrencyType.FUNCTIONAL.value : CurrencyType.KEY.value);

		// The caller runs this select directly, with no wrapping.
		return sql;
	}

	/**
	 * PC_KRZ_ZANの対象データを削除する
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void initPC_KRZ_ZAN(OtherSystemDataCondition condition, Connection conn) throws TException {

		// Deletes the balance rows of the department and year, for every book and source flag.
		// setPC_KRZ_ZAN, called right after in importDetail, rebuilds them.
		SQLCreator sql = new VCreator();
		sql.add("DELETE FROM PC_KRZ_ZAN");
		sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("   AND KRZ_NENDO    = ? ", condition.getFiscalyear());
		sql.add("   AND KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());

		DBUtil.execute(conn, sql);
	}

	/**
	 * 残高テーブルの更新を行う
	 *
	 * @param conn コネクション
	 * @param condition 検索条件
	 * @throws TException
	 */
	protected void setPC_KRZ_ZAN(OtherSystemDataCondition condition, Connection conn) throws TException {

		// Rebuilds balances from PC_SWK_DTL rows with source flag 0. STR_SUM is the month-0
		// balance; DR_i and CR_i are month-i debits and credits; ZAN_i is the cumulative balance
		// through month i, including month 0. For example, month-0 debit 500, month-1 debit 100
		// and month-2 credit 50 on a debit-normal account give ZAN_1 600 and ZAN_2 550.
		SQLCreator sql = new VCreator();
		sql.add(" INSERT INTO PC_KRZ_ZAN(  ");
		sql.add("     KAI_CODE,            ");
		sql.add("     KRZ_NENDO,           ");
		sql.add("     KRZ_DEP_CODE,        ");
		sql.add("     KRZ_KMK_CODE,        ");
		sql.add("     KRZ_HKM_CODE,        ");
		sql.add("     KRZ_UKM_CODE,        ");
		sql.add("     KRZ_TRI_CODE,        ");
		sql.add("     KRZ_KNR_CODE_1,      ");
		sql.add("     KRZ_KNR_CODE_2,      ");
		sql.add("     KRZ_KNR_CODE_3,      ");
		sql.add("     KRZ_KSN_KBN,         ");
		sql.add("     KRZ_CUR_CODE,        ");
		sql.add("     KRZ_STR_SUM,         ");

		// 月度発生金額(12ヶ月分)
		for (int i = 1; i <= 12; i++) {
			// Column names are generated for months 1..12.
			sql.add("     KRZ_DR_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_CR_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_ZAN_" + Integer.toString(i) + ",           ");
		}
		sql.add("     INP_DATE,            ");
		sql.add("     UPD_DATE,            ");
		sql.add("     PRG_ID,              ");
		sql.add("     USR_ID,              ");
		sql.add("     KRZ_BOOK_NO,         ");
		sql.add("     KRZ_ADJ_KBN,         ");
		sql.add("     KRZ_STR_SUM_G,       ");

		// 月度発生金額(入力金額 12ヶ月分)
		for (int i = 1; i <= 11; i++) {
			// Input-currency columns for months 1..11; month 12 is written separately because it
			// must not end with a comma.
			sql.add("     KRZ_DR_G_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_CR_G_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_ZAN_G_" + Integer.toString(i) + ",           ");
		}
		// Last column of the insert list, without a trailing comma.
		sql.add("     KRZ_DR_G_" + Integer.toString(12) + ",            ");
		sql.add("     KRZ_CR_G_" + Integer.toString(12) + ",            ");
		sql.add("     KRZ_ZAN_G_" + Integer.toString(12) + "            ");

		// The outer select sums the inner groups once more over the same keys.
		sql.add(" ) SELECT                 ");
		sql.add("     dtl.KAI_CODE,        ");
		sql.add("     dtl.SWK_NENDO,       ");
		sql.add("     dtl.SWK_KAI_CODE,    ");
		sql.add("     dtl.SWK_KMK_CODE,    ");
		sql.add("     dtl.SWK_HKM_CODE,    ");
		sql.add("     dtl.SWK_UKM_CODE,    ");
		sql.add("     dtl.SWK_TRI_CODE,    ");
		sql.add("     dtl.SWK_KNR_CODE_1,  ");
		sql.add("     dtl.SWK_KNR_CODE_2,  ");
		sql.add("     dtl.SWK_KNR_CODE_3,  ");
		sql.add("     dtl.SWK_KSN_KBN,     ");
		sql.add("     dtl.SWK_CUR_CODE,    ");
		// The outer SUMs must list columns in the same order as the insert list.
		sql.add("     SUM(dtl.SWK_STR_SUM),");

		// 月度発生金額(12ヶ月分)
		for (int i = 1; i <= 12; i++) {
			sql.add("     SUM(dtl.SWK_DR_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_CR_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_ZAN_" + Integer.toString(i) + "),           ");
		}
		sql.add("       GET_SYSDATE(),     ");
		sql.add("     NULL,                ");
		sql.add("     ?, ", getProgramCode());
		sql.add("     ?, ", condition.getUser().getCode());
		sql.add("     dtl.SWK_BOOK_NO,     ");
		sql.add("     dtl.SWK_ADJ_KBN,     ");
		sql.add("     SUM(dtl.SWK_STR_SUM_G),");

		// 月度発生金額(12ヶ月分)(入力金額)
		for (int i = 1; i <= 11; i++) {
			sql.add("     SUM(dtl.SWK_DR_G_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_CR_G_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_ZAN_G_" + Integer.toString(i) + "),            ");
		}
		sql.add("     SUM(dtl.SWK_DR_G_" + Integer.toString(12) + "),            ");
		sql.add("     SUM(dtl.SWK_CR_G_" + Integer.toString(12) + "),            ");
		sql.add("     SUM(dtl.SWK_ZAN_G_" + Integer.toString(12) + ")            ");
		sql.add("  FROM                    ");
		// The inner query computes the monthly figures per detail key.
		sql.add(" ( SELECT                 ");
		sql.add("     swk.KAI_CODE,        ");
		sql.add("     swk.SWK_NENDO,       ");
		sql.add("     swk.SWK_KAI_CODE,    ");
		sql.add("     swk.SWK_KMK_CODE,    ");
		sql.add("     swk.SWK_HKM_CODE,    ");
		sql.add("     swk.SWK_UKM_CODE,    ");
		sql.add("     swk.SWK_TRI_CODE,    ");
		sql.add("     swk.SWK_KNR_CODE_1,  ");
		sql.add("     swk.SWK_KNR_CODE_2,  ");
		sql.add("     swk.SWK_KNR_CODE_3,  ");
		sql.add("     swk.SWK_KSN_KBN,     ");
		sql.add("     swk.SWK_CUR_CODE,    ");
		// Month-0 amounts count positive on the account's normal side and negative on the other
		// side.
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = 0 THEN ");
		sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("        \t   THEN swk.SWK_KIN ");
		sql.add("     \t\t   ELSE -swk.SWK_KIN END");
		sql.add("     ELSE 0 END) SWK_STR_SUM, ");
		// Generates three sums per month, binding the month number as a parameter.
		for (int i = 1; i <= 12; i++) {
			// 当月発生(借方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			// Debit and credit totals are unsigned amounts of the month's debit or credit lines.
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_DR_" + Integer.toString(i) + ",             ");
			// 当月発生(貸方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_CR_" + Integer.toString(i) + ",             ");
			// 当月までの残高
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO <= ? THEN ", i);
			// The cumulative balance uses TUKIDO <= i, so month 0 is included in every ZAN_i.
			sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
			sql.add("        \t   THEN swk.SWK_KIN ");
			sql.add("     \t\t   ELSE -swk.SWK_KIN END");
			sql.add("     ELSE 0 END) SWK_ZAN_" + Integer.toString(i) + ",             ");

		}
		sql.add("     swk.SWK_BOOK_NO,     ");
		sql.add("     swk.SWK_ADJ_KBN,     ");
		// The same month-0 and monthly figures are computed on SWK_IN_KIN for the _G columns.
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = 0 THEN ");
		sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("        \t   THEN swk.SWK_IN_KIN ");
		sql.add("     \t\t   ELSE -swk.SWK_IN_KIN END");
		sql.add("     ELSE 0 END) SWK_STR_SUM_G, ");

		// Months 1..11 here; month 12 is written separately without a trailing comma.
		for (int i = 1; i <= 11; i++) {
			// 当月発生(借方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_DR_G_" + Integer.toString(i) + ",              ");
			// 当月発生(貸方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_CR_G_" + Integer.toString(i) + ",              ");
			// 当月までの残高
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO <= ? THEN ", i);
			sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
			sql.add("        \t   THEN swk.SWK_IN_KIN ");
			sql.add("     \t\t   ELSE -swk.SWK_IN_KIN END");
			sql.add("     ELSE 0 END) SWK_ZAN_G_" + Integer.toString(i) + ",             ");
		}

		// 月度
		int iTmp = 12;

		// 当月発生(借方)
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", iTmp);
		// Month-12 input-currency figures close the inner select list.
		sql.add("         CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END ");
		sql.add("     ELSE 0 END) SWK_DR_G_" + Integer.toString(iTmp) + ",             ");
		// 当月発生(貸方)
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", iTmp);
		sql.add("         CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END ");
		sql.add("     ELSE 0 END) SWK_CR_G_" + Integer.toString(iTmp) + ",             ");
		// 当月までの残高
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO <= ? THEN ", iTmp);
		sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("        \t   THEN swk.SWK_IN_KIN ");
		sql.add("     \t\t   ELSE -swk.SWK_IN_KIN END");
		sql.add("     ELSE 0 END) SWK_ZAN_G_" + Integer.toString(iTmp) + "             ");

		// Reads only the details imported or added by this class for the department and year.
		sql.add("  FROM                    ");
		sql.add("      PC_SWK_DTL swk      ");
		// An account missing from PC_KMK_MST leaves DC_KBN NULL. The side test is then not true,
		// and every amount counts as negative.
		sql.add("      LEFT OUTER JOIN PC_KMK_MST kmk  ");
		sql.add("         ON swk.KAI_CODE      = kmk.KAI_CODE  ");
		sql.add("        AND swk.SWK_KMK_CODE  = kmk.KMK_CODE  ");
		sql.add("  WHERE swk.SWK_KAI_CODE  = ? ", condition.getPcDepartmentCode());
		sql.add("    AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Rows from other sources are left out of these balances.
		sql.add("    AND swk.SWK_KSN_KBN   = 0 ");
		sql.add("  GROUP BY                ");
		sql.add("     swk.KAI_CODE,        ");
		sql.add("     swk.SWK_NENDO,       ");
		sql.add("     swk.SWK_KAI_CODE,    ");
		sql.add("     swk.SWK_KMK_CODE,    ");
		sql.add("     swk.SWK_HKM_CODE,    ");
		sql.add("     swk.SWK_UKM_CODE,    ");
		sql.add("     swk.SWK_TRI_CODE,    ");
		sql.add("     swk.SWK_KNR_CODE_1,  ");
		sql.add("     swk.SWK_KNR_CODE_2,  ");
		sql.add("     swk.SWK_KNR_CODE_3,  ");
		sql.add("     swk.SWK_KSN_KBN,     ");
		sql.add("     swk.SWK_CUR_CODE,    ");
		sql.add("     swk.SWK_BOOK_NO,     ");
		sql.add("     swk.SWK_ADJ_KBN ) dtl");
		// The outer grouping uses the same keys as the inner one.
		sql.add("  GROUP BY                ");
		sql.add("     dtl.KAI_CODE,        ");
		sql.add("     dtl.SWK_NENDO,       ");
		sql.add("     dtl.SWK_KAI_CODE,    ");
		sql.add("     dtl.SWK_KMK_CODE,    ");
		sql.add("     dtl.SWK_HKM_CODE,    ");
		sql.add("     dtl.SWK_UKM_CODE,    ");
		sql.add("     dtl.SWK_TRI_CODE,    ");
		sql.add("     dtl.SWK_KNR_CODE_1,  ");
		sql.add("     dtl.SWK_KNR_CODE_2,  ");
		sql.add("     dtl.SWK_KNR_CODE_3,  ");
		sql.add("     dtl.SWK_KSN_KBN,     ");
		sql.add("     dtl.SWK_CUR_CODE,    ");
		sql.add("     dtl.SWK_BOOK_NO,     ");
		sql.add("     dtl.SWK_ADJ_KBN      ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 伝票内容を削除する
	 *
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void deletePC_IF_SWK_DAT(OtherSystemDataCondition condition, Connection conn) throws TException {

		// Deletes all of the department's interface rows for the year, including month-0 rows
		// built by pcBalanceTransferred. A second run without reloading PC_IF_SWK_DAT finds
		// nothing to import.
		SQLCreator sql = new VCreator();
		sql.add("DELETE FROM PC_IF_SWK_DAT  ");
		sql.add("  WHERE KAI_CODE      = ? ", condition.getPcDepartmentCode());
		sql.add("    AND SWK_NENDO = ? ", condition.getFiscalyear());

		DBUtil.execute(conn, sql);
	}

	/**
	 * キャッシュフロー 伝票明細を削除する
	 *
	 * @param condition 条件
	 * @param conn コネクション
	 * @param dateBegin 開始日
	 * @param dateEnd 終了日
	 * @throws TException
	 */
	protected void deletePC_CFL_DTL(OtherSystemDataCondition condition, Connection conn, Date dateBegin, Date dateEnd)
		throws TException {
		// Deletes the department's cash-flow rows with a cash-flow slip date inside the fiscal
		// period.
		SQLCreator sql = new VCreator();
		sql.add(" DELETE FROM PC_CFL_DTL");
		sql.add(" WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add(" AND   SWK_DEP_CODE = ? ", condition.getPcDepartmentCode());
		sql.add(" AND\tCFL_SWK_DEN_DATE >= ? ", dateBegin);
		sql.add(" AND\tCFL_SWK_DEN_DATE <= ? ", dateEnd);
		// 削除指定がない場合は更新済みのデータを残す
		if (!condition.isDeleteCashFlowData()) {
			// Unless deletion is requested, rows already in the UPDATE state survive, and the
			// insert below skips their slips.
			sql.add(" AND UPD_FLG <> ?", SlipState.UPDATE.value);
		}

		// Runs before insertPC_CFL_DTL so that the NOT EXISTS check there sees only the surviving
		// rows.
		DBUtil.execute(conn, sql);
	}

	/**
	 * キャッシュフロー明細をPC_CFL_DTLへ登録
	 * 
	 * @param condition
	 * @param conn
	 * @param dateBegin
	 * @param dateEnd
	 * @throws TException
	 */
	protected void insertPC_CFL_DTL(OtherSystemDataCondition condition, Connection conn, Date dateBegin, Date dateEnd)
		throws TException {

		// Copies cash-flow rows for the department and period into PC_CFL_DTL in two steps. The
		// first step takes existing CFL_DTL rows; the second, only for entry or approval runs,
		// derives rows from slips that include an account in group '04'.
		SQLCreator sql = new VCreator();

		// First insert: CFL_DTL rows are copied under the login company with UPD_FLG set to
		// UPDATE.
		sql.add(" INSERT INTO PC_CFL_DTL ( ");
		sql.add("   KAI_CODE,              ");
		sql.add("   CFL_SWK_DEN_DATE,      ");
		sql.add("   CFL_SWK_DEN_NO,        ");
		sql.add("   SWK_DEN_DATE,          ");
		sql.add("   SWK_DEN_NO,            ");
		sql.add("   SWK_GYO_NO,            ");
		sql.add("   SWK_GYO_TEK,           ");
		sql.add("   SWK_DEP_CODE,          ");
		sql.add("   SWK_KMK_CODE,          ");
		sql.add("   SWK_HKM_CODE,          ");
		sql.add("   SWK_UKM_CODE,          ");
		sql.add("   SWK_TRI_CODE,          ");
		sql.add("   SWK_EMP_CODE,          ");
		sql.add("   SWK_KNR_CODE_1,        ");
		sql.add("   SWK_KNR_CODE_2,        ");
		sql.add("   SWK_KNR_CODE_3,        ");
		sql.add("   SWK_KNR_CODE_4,        ");
		sql.add("   SWK_KNR_CODE_5,        ");
		sql.add("   SWK_KNR_CODE_6,        ");
		sql.add("   SWK_CUR_CODE,          ");
		sql.add("   SWK_DC_KBN,            ");
		sql.add("   SWK_KIN,               ");
		sql.add("   SWK_IN_KIN,            ");
		sql.add("   DEN_SYU_CODE,          ");
		sql.add("   SWK_BOOK_NO,           ");
		sql.add("   SWK_ADJ_KBN,           ");
		sql.add("   UPD_FLG,               ");
		sql.add("   CFL_CODE               ");
		// The department code goes into SWK_DEP_CODE and the login company into KAI_CODE.
		sql.add(" ) SELECT                 ");
		sql.add("     ?, ", condition.getLoginCompanyCode());
		sql.add("     cfl.CFL_SWK_DEN_DATE,");
		sql.add("     cfl.CFL_SWK_DEN_NO,  ");
		sql.add("     cfl.SWK_DEN_DATE,    ");
		sql.add("     cfl.SWK_DEN_NO,      ");
		sql.add("     cfl.SWK_GYO_NO,      ");
		sql.add("     cfl.SWK_GYO_TEK,     ");
		sql.add("     cfl.KAI_CODE,        ");
		sql.add("     cfl.SWK_KMK_CODE,    ");
		sql.add("     cfl.SWK_HKM_CODE,    ");
		sql.add("     cfl.SWK_UKM_CODE,    ");
		sql.add("     cfl.SWK_TRI_CODE,    ");
		sql.add("     cfl.SWK_EMP_CODE,    ");
		sql.add("     cfl.SWK_KNR_CODE_1,  ");
		sql.add("     cfl.SWK_KNR_CODE_2,  ");
		sql.add("     cfl.SWK_KNR_CODE_3,  ");
		sql.add("     cfl.SWK_KNR_CODE_4,  ");
		sql.add("     cfl.SWK_KNR_CODE_5,  ");
		sql.add("     cfl.SWK_KNR_CODE_6,  ");
		sql.add("     cfl.SWK_CUR_CODE,    ");
		sql.add("     cfl.SWK_DC_KBN,      ");
		sql.add("     cfl.SWK_KIN,         ");
		sql.add("     cfl.SWK_IN_KIN,      ");
		sql.add("     cfl.DEN_SYU_CODE,    ");
		sql.add("     cfl.SWK_BOOK_NO,     ");
		sql.add("     cfl.SWK_ADJ_KBN,     ");
		// Every copied row is marked with the UPDATE state.
		sql.add("     ?,         ", SlipState.UPDATE.value);
		sql.add("     cfl.CFL_CODE         ");
		sql.add("  FROM                    ");
		sql.add("     CFL_DTL cfl          ");
		// CFL_DTL is read by the department code as its company code.
		sql.add("  WHERE cfl.KAI_CODE          = ? ", condition.getPcDepartmentCode());
		sql.add("  AND 	cfl.CFL_SWK_DEN_DATE >= ? ", dateBegin);
		sql.add("  AND 	cfl.CFL_SWK_DEN_DATE <= ? ", dateEnd);
		// Skips cash-flow slips that already exist for the department, such as rows kept by
		// deletePC_CFL_DTL.
		sql.add("AND NOT EXISTS (");
		sql.add("SELECT 1 FROM PC_CFL_DTL pc");
		sql.add("WHERE pc.SWK_DEP_CODE = cfl.KAI_CODE");
		sql.add("AND pc.CFL_SWK_DEN_DATE = cfl.CFL_SWK_DEN_DATE");
		sql.add("AND pc.CFL_SWK_DEN_NO = cfl.CFL_SWK_DEN_NO");
		sql.add(")");

		// Runs before the slip-based insert.
		DBUtil.execute(conn, sql);

		// The slip-based copy runs only when entry or approval slips are requested.
		if (condition.isEntry() || condition.isApprove()) {
			sql.clear();

			// Second insert: each line of an eligible slip becomes a row whose cash-flow slip date
			// and number equal the slip's own.
			sql.add(" INSERT INTO PC_CFL_DTL ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" CFL_SWK_DEN_DATE, ");
			sql.add(" CFL_SWK_DEN_NO, ");
			sql.add(" SWK_DEN_DATE, ");
			sql.add(" SWK_DEN_NO, ");
			sql.add(" SWK_GYO_NO, ");
			sql.add(" SWK_GYO_TEK, ");
			sql.add(" SWK_DEP_CODE, ");
			sql.add(" SWK_KMK_CODE, ");
			sql.add(" SWK_HKM_CODE, ");
			sql.add(" SWK_UKM_CODE, ");
			sql.add(" SWK_TRI_CODE, ");
			sql.add(" SWK_EMP_CODE, ");
			sql.add(" SWK_KNR_CODE_1, ");
			sql.add(" SWK_KNR_CODE_2, ");
			sql.add(" SWK_KNR_CODE_3, ");
			sql.add(" SWK_KNR_CODE_4, ");
			sql.add(" SWK_KNR_CODE_5, ");
			sql.add(" SWK_KNR_CODE_6, ");
			sql.add(" SWK_CUR_CODE, ");
			sql.add(" SWK_DC_KBN, ");
			sql.add(" SWK_KIN, ");
			sql.add(" SWK_IN_KIN, ");
			sql.add(" DEN_SYU_CODE, ");
			sql.add(" SWK_BOOK_NO, ");
			sql.add(" SWK_ADJ_KBN,");
			sql.add(" UPD_FLG");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     ?, ", condition.getLoginCompanyCode());
			// The slip date and number fill both the cash-flow and slip columns.
			sql.add(" swk.SWK_DEN_DATE, ");
			sql.add(" swk.SWK_DEN_NO, ");
			sql.add(" swk.SWK_DEN_DATE, ");
			sql.add(" swk.SWK_DEN_NO, ");
			sql.add(" swk.SWK_GYO_NO, ");
			sql.add(" swk.SWK_GYO_TEK, ");
			sql.add(" swk.KAI_CODE, ");
			sql.add(" swk.SWK_KMK_CODE, ");
			sql.add(" swk.SWK_HKM_CODE, ");
			sql.add(" swk.SWK_UKM_CODE, ");
			sql.add(" swk.SWK_TRI_CODE, ");
			sql.add(" swk.SWK_EMP_CODE, ");
			sql.add(" swk.SWK_KNR_CODE_1, ");
			sql.add(" swk.SWK_KNR_CODE_2, ");
			sql.add(" swk.SWK_KNR_CODE_3, ");
			sql.add(" swk.SWK_KNR_CODE_4, ");
			sql.add(" swk.SWK_KNR_CODE_5, ");
			sql.add(" swk.SWK_KNR_CODE_6, ");
			sql.add(" swk.SWK_CUR_CODE, ");
			sql.add(" swk.SWK_DC_KBN, ");
			sql.add(" swk.SWK_KIN, ");
			sql.add(" swk.SWK_IN_KIN, ");
			sql.add(" swk.DEN_SYU_CODE, ");
			sql.add(" swk.SWK_BOOK_NO, ");
			sql.add(" swk.SWK_ADJ_KBN, ");
			sql.add(" swk.SWK_UPD_KBN");
			sql.add(" FROM ");
			// Reads the department's general-ledger slip lines in the period.
			sql.add(" SWK_DTL swk ");
			sql.add(" INNER JOIN KMK_MST kmk ");
			sql.add(" ON	swk.KAI_CODE = kmk.KAI_CODE ");
			sql.add(" AND 	swk.SWK_KMK_CODE = kmk.KMK_CODE ");
			// Lines on '04' group accounts are excluded from the copy.
			sql.add(" AND 	kmk.KMK_CNT_GL <> '04' ");
			sql.add(" WHERE swk.KAI_CODE = ?", condition.getPcDepartmentCode());
			sql.add(" AND	swk.SWK_DEN_DATE >= ?", dateBegin);
			sql.add(" AND	swk.SWK_DEN_DATE <= ?", dateEnd);
			// The allowed update states come from TransSQLUtil according to the entry and approval
			// flags.
			sql.add(" AND 	swk.SWK_UPD_KBN IN ")
				.add(TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false));
			// Keeps only slips that also have a line on a '04' group account in the same book and
			// adjustment flag.
			sql.add(" AND EXISTS ( ");
			sql.add(" SELECT 1 ");
			sql.add(" FROM ");
			sql.add(" SWK_DTL swk2 ");
			sql.add(" INNER JOIN KMK_MST kmk2 ");
			sql.add(" ON	swk2.KAI_CODE = kmk2.KAI_CODE ");
			sql.add(" AND 	swk2.SWK_KMK_CODE = kmk2.KMK_CODE ");
			sql.add(" AND 	kmk2.KMK_CNT_GL = '04' ");
			sql.add(" WHERE	swk.KAI_CODE = swk2.KAI_CODE ");
			sql.add(" AND	swk.SWK_DEN_DATE = swk2.SWK_DEN_DATE ");
			sql.add(" AND 	swk.SWK_DEN_NO = swk2.SWK_DEN_NO ");
			sql.add(" AND  	swk.SWK_BOOK_NO = swk2.SWK_BOOK_NO ");
			sql.add(" AND 	swk.SWK_ADJ_KBN = swk2.SWK_ADJ_KBN ");
			sql.add(" ) ");

			// Unlike the first insert, this one has no NOT EXISTS check against rows already
			// present.
			DBUtil.execute(conn, sql);
		}
	}

	/**
	 * 消込対象の明細に消込区分を設定
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void updateKESI_KBN(OtherSystemDataCondition condition, Connection conn) throws TException {

		// Sets the clearing flag to 1 on the department's imported lines that a clearing line
		// points to. The clearing line must have summary code '01', source flag 1 and a clearing
		// slip number. It matches on company, department, book, slip number and source line
		// number.
		SQLCreator sql = new VCreator();
		// Only lines still at flag 0 are changed, so lines marked 8 or 9 elsewhere keep their
		// values.
		sql.add(" UPDATE PC_SWK_DTL swk1 SET swk1.SWK_KESI_KBN = 1 ");
		sql.add(" WHERE EXISTS");
		sql.add(" 	(SELECT 1");
		sql.add("	FROM  (");
		sql.add(" 		SELECT");
		sql.add("			tmp.KAI_CODE ,");
		sql.add("			tmp.SWK_DEP_CODE ,");
		sql.add("			tmp.SWK_KESI_DEN_NO ,");
		sql.add("			tmp.SWK_KESI_GYO_NO ,");
		sql.add("			tmp.SWK_BOOK_NO");
		sql.add("		FROM PC_SWK_DTL tmp");
		// Candidate clearing lines come from every department; the department test below narrows
		// them.
		sql.add("		WHERE tmp.SWK_GYO_TEK_CODE = '01'");
		sql.add("		AND   tmp.SWK_KSN_KBN      = 1 ");
		sql.add("		AND   tmp.SWK_KESI_DEN_NO  IS NOT NULL");
		sql.add("		) swk2 ");
		sql.add("	WHERE  swk2.KAI_CODE         = swk1.KAI_CODE");
		// Restricts the update to the login company and PC department.
		sql.add("	AND swk1.KAI_CODE         = ? ", condition.getLoginCompanyCode());
		sql.add("	AND swk1.SWK_DEP_CODE     = ?", condition.getPcDepartmentCode());
		sql.add("	AND swk2.SWK_DEP_CODE     = swk1.SWK_DEP_CODE");
		// The clearing slip number must equal the target line's slip number.
		sql.add("	AND swk2.SWK_KESI_DEN_NO  = swk1.SWK_DEN_NO ");
		// Matched against the source line number that the import stored in SWK_KEIJO_GYO_NO.
		sql.add("	AND swk2.SWK_KESI_GYO_NO  = swk1.SWK_KEIJO_GYO_NO");
		sql.add("	AND swk2.SWK_BOOK_NO      = swk1.SWK_BOOK_NO");
		// Lines already carrying another clearing flag are not touched.
		sql.add("	AND swk1.SWK_KESI_KBN     = 0 ");
		sql.add("	)");
		DBUtil.execute(conn, sql);

	}

	/**
	 * 科目変換エラーデータ取得
	 * 
	 * @param rs
	 * @param conn
	 * @param pcCompany
	 * 
	 * @return true:エラーなし false:エラーあり
	 * @throws Exception
	 */
	protected boolean getItemConvertErrData(ResultSet rs, Connection conn, PcCompany pcCompany) throws Exception {

		// Resets rowNum so this scan can tell whether it added any error. Every new error row
		// takes the next SEQ, and a result above 1 means failure.
		rowNum = 1;

		String key = null;

		// Checks each interface line once. The erroMap keys stop the same missing code from
		// producing more than one row.
		while (rs.next()) {
			// With no sub codes, the converted account must exist in the PC masters. If it exists
			// and its sub-account flag is 1, that flag is recorded as an error.
			if (Util.isNullOrEmpty(rs.getString("HKM_CODE")) && Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {

				// The key uses the raw account code, so lines converted to different codes are
				// reported by their source code.
				if (Util.isNullOrEmpty(rs.getString("PC_KMK_CODE"))) {
					key = "KMK<>" + rs.getString("SWK_KMK_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				} else if (rs.getInt("PC_HKM_KBN") == 1) {
					// Keyed by PC account code, so each flagged account is reported once.
					key = "HKM_KBN<>" + rs.getString("PC_KMK_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("I00344", new Object[] { getWord("C10066") + rs.getString("PC_KMK_CODE"), "C00487" }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				}

			} else if (Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				// With a sub-account but no sub-detail code, the sub-account must exist; if it
				// does and its sub-detail flag is 1, that is recorded.
				if (Util.isNullOrEmpty(rs.getString("PC_HKM_CODE"))) {
					key = "HKM<>" + rs.getString("SWK_KMK_CODE") + "<>" + rs.getString("SWK_HKM_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") + "：" + getWord("C11371") + rs.getString("SWK_HKM_CODE") }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				} else if (rs.getInt("PC_UKM_KBN") == 1) {
					// Keyed by PC account and sub-account codes.
					key = "UKM_KBN<>" + rs.getString("PC_KMK_CODE") + "<>" + rs.getString("PC_HKM_CODE");
					PC_ERR_DAT pcErrDat = erroMap.get(key);
					if (pcErrDat == null) {
						pcErrDat = makeErrDat(rs);
						pcErrDat.setSEQ(rowNum++);
						pcErrDat.setERR_TXT(getMessage("I00344", new Object[] { getWord("C11371") + rs.getString("PC_HKM_CODE"), "C00024" }));
						insertCheckErrData(pcErrDat, conn);
						erroMap.put(key, pcErrDat);
					}
				}
			} else if (!Util.isNullOrEmpty(rs.getString("UKM_CODE")) && Util.isNullOrEmpty(rs.getString("PC_UKM_CODE"))) {
				// With a sub-detail code, the full three-part code must exist in the sub-detail
				// master.
				key = "UKM<>" + rs.getString("SWK_KMK_CODE") + "<>" + rs.getString("SWK_HKM_CODE") + "<>" + rs.getString("SWK_UKM_CODE");
				PC_ERR_DAT pcErrDat = erroMap.get(key);
				if (pcErrDat == null) {
					pcErrDat = makeErrDat(rs);
					pcErrDat.setSEQ(rowNum++);
					pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10066") + rs.getString("SWK_KMK_CODE") + "：" + getWord("C11371") + rs.getString("SWK_HKM_CODE") + "：" + getWord("C11372") + rs.getString("SWK_UKM_CODE") }));
					insertCheckErrData(pcErrDat, conn);
					erroMap.put(key, pcErrDat);
				}
			}
			// A customer error is recorded when the converted customer code is empty while the raw
			// one is not.
			if (Util.isNullOrEmpty(rs.getString("TRI_CODE")) && !Util.isNullOrEmpty(rs.getString("SWK_TRI_CODE"))) {
				key = "TRI<>" + rs.getString("SWK_TRI_CODE");
				PC_ERR_DAT pcErrDat = erroMap.get(key);
				if (pcErrDat == null) {
					pcErrDat = makeErrDat(rs);
					pcErrDat.setSEQ(rowNum++);
					pcErrDat.setERR_TXT(getMessage("W01124", new Object[] { getWord("C10075") + rs.getString("SWK_TRI_CODE") }));
					insertCheckErrData(pcErrDat, conn);
					erroMap.put(key, pcErrDat);
				}
			}

			// Segment checks run only for configured segments, whose HSN_KNR_CODE_n columns exist
			// in the query.
			if (pcCompany.getSegment1() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_1"))) {

					insertSegmentData(1, conn, pcCompany.getSegment1(), rs);
				}
			}

			if (pcCompany.getSegment2() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_2"))) {

					insertSegmentData(2, conn, pcCompany.getSegment2(), rs);
				}
			}

			if (pcCompany.getSegment3() != CompanySegmentType.NONE) {
				if (Util.isNullOrEmpty(rs.getString("HSN_KNR_CODE_3"))) {

					insertSegmentData(3, conn, pcCompany.getSegment3(), rs);
				}
			}
		}
		// rowNum above 1 means at least one new error row was written in this scan. A key already
		// in erroMap from an earlier call is neither written again nor counted.
		if (rowNum > 1) {
			return false;
		}
		return true;
	}

	/**
	 * 結果行からエラーデータを作成
	 * 
	 * @param rs
	 * @return エラーデータ
	 * @throws SQLException
	 */
	protected PC_ERR_DAT makeErrDat(ResultSet rs) throws SQLException {
		// Fills an error row from the verification query's aliases; the caller sets SEQ and
		// ERR_TXT.
		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();
		pcErrDat.setKAI_CODE(rs.getString("KAI_CODE"));
		pcErrDat.setDEP_CODE(rs.getString("DEP_CODE"));
		pcErrDat.setUKE_DATE(getNow());
		pcErrDat.setDEN_NO("");
		pcErrDat.setINP_DATE(getNow());
		pcErrDat.setUPD_DATE(getNow());
		// Program and user come from the PRG_CODE and USR_CODE aliases in
		// verifyItemConvertSettings.
		pcErrDat.setPRG_ID(rs.getString("PRG_CODE"));
		pcErrDat.setUSR_ID(rs.getString("USR_CODE"));
		return pcErrDat;
	}

	/**
	 * Records one error per distinct segment code. It reads the raw column that
	 * addSegmentCheckName added for the segment's type and skips rows whose code is empty.
	 */
	protected void insertSegmentData(int segmentNo, Connection conn, CompanySegmentType type, ResultSet rs)
		throws SQLException, Exception {

        // The key includes the segment number, so the same code under two segments is reported
        // twice.
        String key = "SEG" + segmentNo + "<>";
		// Each case reads the raw column of its type; DEPARTMENT reads the department code and
		// CUSTOMER the customer code.
		switch (type) {

			case DEPARTMENT:

                // Codes already in erroMap are not reported again.
                if (! Util.isNullOrEmpty(rs.getString("SWK_DEP_CODE"))) {
                    key += rs.getString("SWK_DEP_CODE");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("部門") + rs.getString("SWK_DEP_CODE") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}

				break;

			case CUSTOMER:
                if ( !Util.isNullOrEmpty(rs.getString("SWK_TRI_CODE"))) {
                    key = key + rs.getString("SWK_TRI_CODE");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("取引先") + rs.getString("SWK_TRI_CODE") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);

                    }
                }
				break;

			case MANAGEMENT1:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_1"))) {
                    key = key + rs.getString("SWK_KNR_CODE_1");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理1") + rs.getString("SWK_KNR_CODE_1") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT2:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_2"))) {
                    key = key + rs.getString("SWK_KNR_CODE_2");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理2") + rs.getString("SWK_KNR_CODE_2") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT3:
                if (!Util.isNullOrEmpty( rs.getString("SWK_KNR_CODE_3"))) {
                    key = key + rs.getString("SWK_KNR_CODE_3");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理3") + rs.getString("SWK_KNR_CODE_3") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT4:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_4"))) {
                    key = key + rs.getString("SWK_KNR_CODE_4");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理4") + rs.getString("SWK_KNR_CODE_4") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

			case MANAGEMENT5:

                if(!Util.isNullOrEmpty( rs.getString("SWK_KNR_CODE_5"))) {
                    key = key + rs.getString("SWK_KNR_CODE_5");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                    + getWord("管理5") + rs.getString("SWK_KNR_CODE_5") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

			case MANAGEMENT6:
                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_6"))) {
                    key = key + rs.getString("SWK_KNR_CODE_6");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理6") + rs.getString("SWK_KNR_CODE_6") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

         	// NONE and any other type record nothing.
         	default:
                break;
		}

	}

	/**
	 * Writes one error row with ten bound values on the import's connection.
	 */
	protected void insertCheckErrData(PC_ERR_DAT pcErrDat, Connection conn) throws Exception {

		SQLCreator sql = new VCreator();

		sql.add("INSERT INTO PC_ERR_DAT( ");
		sql.add(" KAI_CODE ");
		sql.add(",DEP_CODE ");
		sql.add(",UKE_DATE ");
		sql.add(",SEQ      ");
		sql.add(",DEN_NO   ");
		sql.add(",ERR_TXT  ");
		sql.add(",INP_DATE ");
		sql.add(",UPD_DATE ");
		sql.add(",PRG_ID   ");
		sql.add(",USR_ID   ");
		sql.add(") VALUES ( ");
		sql.add(" ?,", pcErrDat.getKAI_CODE());
		sql.add(" ?,", pcErrDat.getDEP_CODE());
		sql.add(" ?,", pcErrDat.getUKE_DATE());
		sql.add(" ?,", pcErrDat.getSEQ());
		sql.add(" ?,", pcErrDat.getDEN_NO());
		sql.add(" ?,", pcErrDat.getERR_TXT());
		sql.add(" ?,", pcErrDat.getINP_DATE());
		sql.add(" ?,", pcErrDat.getUPD_DATE());
		sql.add(" ?,", pcErrDat.getPRG_ID());
		sql.add(" ?", pcErrDat.getUSR_ID());
		sql.add(")");

		// SQLを実行
		DBUtil.execute(conn, sql);

	}

    /**
     * Adds the segment columns used by the verification query. With isGroup false, it emits
     * HSN_KNR_CODE_n, the converted code or the raw code when no conversion matches, followed by
     * the raw column. Only false is passed in this file.
     */
    protected void addSegmentCheckName(int SegmentNo, CompanySegmentType type, SQLCreator sql, boolean isGroup) {

        // テーブルエイリアス
        String tblName = "hsn" + Integer.toString(SegmentNo);

        // A null type throws NullPointerException; NONE falls to default and adds nothing.
        switch (type) {

            case DEPARTMENT:
                // With isGroup true, the converted and raw columns are emitted without an alias.
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE  ,");
					sql.add(" swk.SWK_DEP_CODE, ");
                } else {
                    // The alias carries the segment number so getItemConvertErrData can read
                    // HSN_KNR_CODE_1..3.
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_DEP_CODE) HSN_KNR_CODE_" + SegmentNo + ", ");
					sql.add(" swk.SWK_DEP_CODE, ");
                }
                break;

            case CUSTOMER:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_TRI_CODE, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_TRI_CODE) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_TRI_CODE, ");
                }
                break;

            case MANAGEMENT1:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_1, ");
                } else {
                    sql.add("NVL(" + tblName+".HSN_KNR_CODE, swk.SWK_KNR_CODE_1) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_1, ");
                }
                break;

            case MANAGEMENT2:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_2, ");
                } else {
                    sql.add("NVL(" + tblName+".HSN_KNR_CODE, swk.SWK_KNR_CODE_2) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_2, ");
                }
                break;

            case MANAGEMENT3:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_3, ");
                } else {
                    sql.add("NVL(" + tblName+ ".HSN_KNR_CODE, swk.SWK_KNR_CODE_3) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_3, ");
                }
                break;

            case MANAGEMENT4:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_4, ");
                } else {
                    sql.add("NVL("+ tblName +".HSN_KNR_CODE, swk.SWK_KNR_CODE_4) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_4, ");
                }
                break;

            case MANAGEMENT5:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_5, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_KNR_CODE_5) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_5, ");
                }
                break;

            case MANAGEMENT6:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_6, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_KNR_CODE_6) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_6, ");
                }
                break;
            default:
                break;
        }
    }

	/**
	 * Emits the converted segment code NVL(hsnN.HSN_KNR_CODE, raw column) with no alias or
	 * trailing comma; the caller adds them. The hsnN join must come from addSegmentCondition with
	 * the same number.
	 */
	protected void addSegmentName(int SegmentNo, CompanySegmentType type, SQLCreator sql) {

		// テーブルエイリアス
		String tblName = "hsn" + Integer.toString(SegmentNo);

		switch (type) {

			case DEPARTMENT:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_DEP_CODE) ");
				break;
			case CUSTOMER:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_TRI_CODE) ");
				break;
			case MANAGEMENT1:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_1) ");
				break;
			case MANAGEMENT2:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_2) ");
				break;
			case MANAGEMENT3:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_3) ");
				break;
			case MANAGEMENT4:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_4) ");
				break;
			case MANAGEMENT5:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_5) ");
				break;
			case MANAGEMENT6:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_6) ");
				break;
            default:
                break;
		}

	}

	/**
	 * Emits the segment value for a select list: NULL for NONE, else the converted-or-raw
	 * expression. Callers follow it with the SWK_KNR_CODE_n alias.
	 */
	protected void addSegmentColumn(int SegmentNo, CompanySegmentType type, SQLCreator sql) {

		switch (type) {

			// NONE must be handled here, because addSegmentName emits nothing for it and the alias
			// would have no expression.
			case NONE:
				sql.add("     NULL ");
				break;
			default:
				addSegmentName(SegmentNo, type, sql);
                break;
		}

	}

	/**
	 * Adds a LEFT OUTER JOIN to PC_HSN_MST as hsnN for a configured segment, matching the login
	 * company, the source company, KNR_KBN equal to the segment number and the raw code for the
	 * type. Unmatched rows keep NULL, so the NVL in the column helpers falls back to the raw code.
	 */
	protected void addSegmentCondition(OtherSystemDataCondition condition, int SegmentNo, CompanySegmentType type,
		SQLCreator sql) {

		// NONE adds no join, which matches addSegmentColumn emitting NULL and addSegmentCheckName
		// emitting nothing for it.
		if (type.equals(CompanySegmentType.NONE)) {
			return;
		}

		// テーブルエイリアス
		String tblName = "hsn" + Integer.toString(SegmentNo);

		// The alias hsn1..hsn3 must match the number given to the column helpers for the same
		// query.
		sql.add("  LEFT OUTER JOIN PC_HSN_MST " + tblName + "  ON " + tblName + ".KAI_CODE     = ? ",
			condition.getLoginCompanyCode());
		sql.add("                                 AND " + tblName + ".HSN_KAI_CODE = swk.KAI_CODE ");
		// KNR_KBN is matched to the segment number, so each segment uses its own conversion rows.
		sql.add("                                 AND " + tblName + ".KNR_KBN      = ?  ", SegmentNo);

		// Picks which raw column of the interface row the conversion matches on.
		switch (type) {

			case DEPARTMENT:
				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_DEP_CODE   ");
				break;
			case CUSTOMER:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_TRI_CODE   ");
				break;
			case MANAGEMENT1:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_1 ");
				break;
			case MANAGEMENT2:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_2 ");
				break;
			case MANAGEMENT3:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_3 ");
				break;
			case MANAGEMENT4:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_4 ");
				break;
			case MANAGEMENT5:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_5 ");
				break;
			case MANAGEMENT6:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_6 ");
				break;
            default:
                break;
		}

	}
}
