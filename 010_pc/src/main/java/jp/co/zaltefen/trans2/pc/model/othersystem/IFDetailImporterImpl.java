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

/**
 * 他システムデータ(仕訳)取込
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/**
	 * SQL作成クラス
	 */
	class VCreator extends SQLCreator {

		public VCreator() {
			// Joins the added fragments with a space instead of a line break, so each statement
			// becomes one line of SQL text.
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
	 * Imports other-system journal data for one fiscal year and PC department. It checks settings,
	 * re-imports headers and details, and posts balancing adjustments and monthly transfer lines.
	 * It then rebuilds balances and cash-flow detail. Returns false when a settings check fails,
	 * true otherwise.
	 */
	@Override
	public boolean importDetail(OtherSystemDataCondition condition) throws TException {
		// Used for the MySQL counter reset; every insert below builds its own VCreator.
		SQLCreator sql = new VCreator();
		Connection conn = DBUtil.getConnection();
		try {

			PcCompany pcCompany = null;
			PcCompanyManager logic = (PcCompanyManager) this.getComponent(PcCompanyManager.class);
			PcCompanySearchCondition param = new PcCompanySearchCondition();
			param.setCompanyCode(condition.getLoginCompanyCode());
			param.setCode(condition.getPcDepartmentCode());
			List<PcCompany> cmpList = logic.get(param);
			// Without a PC company for the login company and department, the import stops. When
			// several match, the first one is used.
			if (cmpList == null || cmpList.size() == 0) {
				throw new TException("I00343");
			}
			pcCompany = cmpList.get(0);

			// エラーデータ削除
			this.deleteErrorData(condition, conn);
			// 各項目の変換設定チェック
			if (!verifyItemConvertSettings(condition, conn, pcCompany)) {
				// Returns false without importing when a conversion setting check fails.
				// deleteErrorData has already run at this point.
				return false;
			}

			// 外貨レートの設定チェック
			if (!verifyRateSettings(condition, conn)) {
				// Same early return when the exchange rate settings check fails.
				return false;
			}

			// 調整項目初期化処理
			this.initAdjustItem(condition, conn);

			// 前期繰越科目初期化処理
			this.initProfitForwardItem(condition, conn);

			// kisyu is the first day of the fiscal year's starting month, taken from getCompany().
			// It is passed to both the balance transfer and the detail import.
			Date kisyu = DateUtil.getDate(condition.getFiscalyear(), this.getCompany().getFiscalPeriod()
				.getMonthBeginningOfPeriod(), 1);

			// The prior-year transfer runs before headers and details are deleted and re-imported.
			// The same flag later makes the month-0 adjustment skip departments with prior-year
			// balances.
			if (isPCBalanceTransferred) {
				// 部門勘定残高の前期残高を振替え
				this.pcBalanceTransferred(condition, pcCompany, kisyu, conn);
			}

			// Hdr/Dtl洗替え
			this.delete(condition, conn);

			int monthBeginningOfPeriod = condition.getLoginCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
			// Period bounds for rebuilding PC_CFL_DTL. Example: start month 4 of year N gives the
			// first of month 4 of N to the last day of month 3 of N+1.
			Date dateBegin = DateUtil.getDate(condition.getFiscalyear(), monthBeginningOfPeriod, 1); // 期首
			Date dateEnd = DateUtil.addDay(DateUtil.addYear(dateBegin, 1), -1); // 期末

			// ヘッダ登録
			this.insertHdr(condition, conn);

			//伝票詳細IF取込
			this.insertDetail(condition, conn, pcCompany, kisyu);

			// 対象伝票の行番号をリセット
			sql.clear();
			// Resets the MySQL session counter that numbers the lines of the monthly transfer
			// inserts; ROWNUM needs no reset.
			if (DBUtil.isUseMySQL) {
				sql.add("SET @rowNum := 0");
				DBUtil.execute(conn, sql);
				sql.clear();
			}
			// Pass 0 posts the balancing adjustments, and passes 1 to 12 post the monthly transfer
			// lines. The balance refresh below runs at the end of every pass, after that pass's
			// inserts, not once after the loop.
			for (int j = 0; j <= 12; j++) {
				if (j == 0) {
					// 月度0の伝票の貸借差額を調整科目で計上

					sql = new VCreator();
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
					// The net is posted on the opposite side so the slip balances. A positive net
					// becomes a credit line and a negative net a debit line, always as the
					// absolute amount. With the 300 above, a credit of 300 goes to the adjustment
					// account.
					sql.add("     CASE WHEN SIGN(SWK_KIN) = -1 THEN 0 ELSE 1 END, ");
					sql.add("     ? , ", tyoseikmk);
					sql.add("     ? , ", tyoseihkm);
					sql.add("     ? , ", tyoseiukm);
					// The line's department is the slip's own SWK_KAI_CODE.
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
					// Adjustment lines are flagged 1 in SWK_ADJ_KBN and carry rate 1. They repeat
					// the amount as input amount and take the currency of PC_CMP_MST.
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
						sql.add("     CASE WHEN swk.SWK_TUKIDO = 0 ");
						sql.add("            THEN ");
						// Month-0 slips are dated the day before the fiscal year start, with
						// CMP_KISYU zero-padded to two digits. Example: CMP_KISYU 4 builds
						// '/04/01', and the date falls on the last day of month 3 of SWK_NENDO.
						// The Oracle form LAST_DAY(ADD_MONTHS(..., -1)) gives the same day.
						sql.add("              DATE_ADD(DATE(CONCAT(swk.SWK_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU), -2), '/01'))");
						sql.add("                     , INTERVAL -1 DAY) ");
						sql.add("            ELSE swk.SWK_DEN_DATE END SWK_DEN_DATE, ");

					} else {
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
					sql.add("     cmp.CUR_CODE SWK_CUR_CODE, ");
					sql.add("     swk.SWK_UPD_KBN,      ");
					// Nets each slip: debits (SWK_DC_KBN 0) count as plus, credits as minus, and a
					// null amount counts as 0. Example: debits of 1000 and credits of 700 give
					// 300.
					sql.add("     SUM(CASE swk.SWK_DC_KBN WHEN 0 THEN CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE swk.SWK_KIN END ELSE CASE WHEN swk.SWK_KIN IS NULL THEN 0 ELSE -swk.SWK_KIN END END) SWK_KIN ");
					sql.add("    FROM                   ");
					sql.add("     PC_SWK_DTL swk        ");
					sql.add("      INNER JOIN PC_CMP_MST cmp ");
					sql.add("         ON swk.KAI_CODE = cmp.KAI_CODE ");
					// The adjustment line number is one past the slip's highest existing line, so
					// it never takes the number of an imported line.
					sql.add("      INNER JOIN (SELECT KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO, MAX(SWK_GYO_NO) + 1 SWK_GYO_NO FROM PC_SWK_DTL WHERE SWK_KAI_CODE = ? ",
						condition.getPcDepartmentCode());
					sql.add("                  GROUP BY KAI_CODE,SWK_KAI_CODE,SWK_DEN_NO) gyo ");
					sql.add("         ON swk.KAI_CODE = gyo.KAI_CODE ");
					sql.add("        AND swk.SWK_KAI_CODE = gyo.SWK_KAI_CODE ");
					sql.add("        AND swk.SWK_DEN_NO = gyo.SWK_DEN_NO ");
					sql.add("    WHERE swk.SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
					sql.add("    AND   swk.SWK_NENDO = ? ", condition.getFiscalyear());
					sql.add("    AND   swk.SWK_TUKIDO = 0");
					sql.add("   GROUP BY                ");
					sql.add("     swk.SWK_KAI_CODE,     ");
					if (DBUtil.isUseMySQL) {
						// GROUP BY repeats the whole date expression rather than the alias, so it
						// must stay identical to the one in the select list.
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

					// When prior-year balances were transferred, some departments get no month-0
					// adjustment here. These are departments that have a PC_BMN_MST entry and
					// PC_KRZ_ZAN rows for the previous fiscal year.
					if (isPCBalanceTransferred) {
						// 前期残高を振替え済みの部門は除く
						sql.add(" AND NOT EXISTS ( SELECT * FROM PC_BMN_MST bmn ");
						sql.add("                  WHERE dtl.SWK_KAI_CODE = bmn.DEP_CODE ");
						sql.add("                  AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
						sql.add("                              WHERE zan.KRZ_NENDO  = ? ", condition.getFiscalyear() - 1);
						sql.add("                              AND zan.KRZ_DEP_CODE = bmn.DEP_CODE)");
						sql.add("                ) ");
					}
					DBUtil.execute(conn, sql);

					// 月度0以外の伝票の貸借差額を調整科目で計上

					sql = new VCreator();
					// Same adjustment for all other months of the year, without the transfer
					// exclusion. Both inserts run only in pass 0 and together cover every month of
					// the year.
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

					// The month-0 branch of this date expression never applies here, because only
					// slips with SWK_TUKIDO other than 0 are selected.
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
					DBUtil.execute(conn, sql);
				}
				if (j != 0) {
					// 部門勘定残高の月度jの残高から振替明細を登録
					sql = new VCreator();
					// For months 1 to 12, turns the month-j balances of the requested department
					// into paired lines. Each account balance is reversed on its own account, and
					// the same amount is posted to a counter account from PC_SWK_KMK_MST. A
					// balance is taken only when its home amount is non-zero and its foreign
					// amount is zero. It is also taken only when the department's currency
					// (CMP_MST) differs from the company currency (PC_CMP_MST).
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
					sql.add("\tKAI_CODE, KRZ_KAI_CODE, ");
					sql.add("\tDEN_DATE, ");
					sql.add("\tDEN_NO, ");
					// MySQLとOracleの場合行番号取得のSQLがちがう
					if (DBUtil.isUseMySQL) {
						// The counter is set to 0 once before the loop and is not reset between
						// months. On MySQL, line numbers therefore keep counting up across the
						// monthly inserts, while ROWNUM starts again at 1 in each statement.
						sql.add("   @rowNum := @rowNum + 1, ");
					} else {
						// ROWNUM numbers the rows of the whole union in the order they are
						// returned. Line numbers within the month's slip are unique, but they
						// follow no set order of accounts.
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
					// The month of the transfer lines is the loop index written as a literal.
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO , ");
					// Debit-type accounts (kmk.DC_KBN 0) are reversed. A positive balance becomes
					// a credit line (1) and a negative one a debit line (0), always with the
					// absolute amount. Example: balance 500 gives a credit of 500, and balance
					// -500 gives a debit of 500.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 1 ELSE 0 END DC_KBN, ");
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
						sql.add("       DATE_ADD(DATE(CONCAT(KRZ_NENDO, '/', SUBSTR(CONCAT('0', cmp.CMP_KISYU),-2), '/01')) , INTERVAL -1 DAY) DEN_DATE, ");
					} else {
						sql.add(
							"     \tLAST_DAY(TO_DATE(TO_CHAR(KRZ_NENDO)||SUBSTR('0'||TO_CHAR(com.CMP_KISYU + " + Integer.toString(j - 1)
									+ "),-2)||'01','YYYY/MM/DD')) DEN_DATE, ");
					}
					// Slip number is the year, the same two-digit month and '00000', so all
					// transfer lines of one month share one slip. Example: CMP_KISYU 4 and j 1
					// give the year followed by 0400000.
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
					// The balance column names are built from j, so j must stay between 1 and 12
					// to match the monthly columns read here.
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
					// The KSN_NYU_KBN filter narrows only months 1 to 4: months 1 and 3 take 2
					// only, month 2 takes 1 or 2, and month 4 takes 0, 1 or 2. From month 5 on,
					// every value is taken. The same conditions are repeated in all four parts of
					// the union and must be changed together.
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
					sql.add("   \tAND kmk.DC_KBN = 0 ");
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
					sql.add("\t\t) zan_a");
					sql.add("\tWHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0");

					sql.add("   UNION ALL ");

					sql.add("   SELECT ");
					sql.add("       krz.KAI_CODE KAI_CODE , KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE , DEN_NO, ");
					sql.add("       KRZ_NENDO ,");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO, ");
					// Counter line for the debit-type part. It is posted on the account whose
					// KMK_CNT is 12, on the side opposite to the reversal, so each pair nets to
					// zero. Its foreign amount equals the home amount at rate 1, in the company
					// currency.
					sql.add("       CASE WHEN KRZ_ZAN > 0 THEN 0 ELSE 1 END DC_KBN, ");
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
					sql.add("   ,PC_SWK_KMK_MST ,PC_CMP_MST pc");
					sql.add("   WHERE KRZ_ZAN  <> 0 AND KRZ_ZAN_G = 0 ");
					sql.add("   AND KMK_CNT = 12 ");

					sql.add("   UNION ALL ");

					sql.add("\tSELECT ");
					sql.add("\t\tKAI_CODE, KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE, ");
					sql.add("       DEN_NO, ");
					sql.add("       KRZ_NENDO, ");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO , ");
					// Credit-type accounts (kmk.DC_KBN 1) use the opposite sign rule from the
					// debit-type part, so a positive balance becomes a debit line.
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

					sql.add("   SELECT ");
					sql.add("       krz.KAI_CODE KAI_CODE , KRZ_KAI_CODE, ");
					sql.add("       DEN_DATE , DEN_NO, ");
					sql.add("       KRZ_NENDO ,");
					sql.add("       " + Integer.toString(j) + " KRZ_TUKIDO, ");
					// Counter line for the credit-type part, posted on the account whose KMK_CNT
					// is 13 on the side opposite to the reversal.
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
					sql.add("   AND KMK_CNT = 13 ");

					sql.add("   ) dtl ");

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

			return true;
		} catch (Exception e) {
			// Every exception is wrapped in a new TException, including the one thrown when no
			// company is found.
			throw new TException(e);
		} finally {
			// The connection is closed on every path, including both early false returns.
			DBUtil.close(conn);
		}
	}
}
