package jp.co.zaltefen.trans2.pc.model.othersystem;
import java.util.Date;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

/**
 * Builds SQL that reads carry-forward journal rows from PC_IF_SWK_DAT for import under the login
 * company. The PC carry-forward flag is read once per instance, when the field is initialised.
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/** true:PC繰越残高を適用する */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

	/**
	 * 改行コードをスペースにしたSQLCreator
	 */
	class VCreator extends SQLCreator {
		public VCreator() {
			// Lines are joined with a space instead of a line break, so the whole statement is
			// built as a single line.
			crlf = " ";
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

		String pcRateTable;
		String rateTable;
		String curCodeCol;

		// IFRS uses the functional-currency rate tables and the parent company's FNC_CUR_CODE.
		// This also picks the parent currency whose DEC_KETA sets the rounding places.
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

		// The outer select list ends with FROM, so this subquery becomes its source. The khn, akhn
		// and thn aliases it refers to are joined after the subquery closes.
		sql.add(getSelectFromSWK_SQL(condition));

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
			// A parent currency equal to the journal company's currency keeps SWK_KIN as is. One
			// equal to the transaction currency takes SWK_IN_KIN. Any other currency is converted
			// with the PC rate, falling back to the general rate; if neither rate exists, the
			// result is NULL.
			sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN ");
			sql.add("         WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN ");
			// This extra CASE is closed by the END added when the same flag is set. Both must stay
			// under one condition, or the END count will not match.
			if (isPCBalanceTransferred) {
				sql.add("    ELSE CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN swk.SWK_KIN ");
			}
			sql.add("      ELSE CASE WHEN comcmp.RATE_KBN = 0 ");
			sql.add("             THEN TRUNCATE( ");
			// CONV_KBN 0 multiplies by the rate; any other value divides by it.
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
			// Adding half a unit of the last place before truncating rounds half up. For example,
			// with DEC_KETA 2, 12.345 + 0.005 = 12.350, which truncates to 12.35. The other branch
			// would give 12.34.
			sql.add("             ELSE TRUNCATE( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END +0.5/POW(10, cmpcur.DEC_KETA) ,cmpcur.DEC_KETA ");
			sql.add("                  ) ");
		} else {
			sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN ");
			sql.add("         WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN ");
			if (isPCBalanceTransferred) {
				sql.add("    ELSE CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN swk.SWK_KIN ");
			}
			sql.add("      ELSE CASE WHEN comcmp.RATE_KBN = 0 ");
			sql.add("             THEN TRUNC( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) +0.5/POWER(10, cmpcur.DEC_KETA) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
			sql.add("             ELSE ROUND( ");
			sql.add("                    CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("                      THEN swk.SWK_KIN* NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                      ELSE swk.SWK_KIN/ NVL(pcrate.CUR_RATE ,rate.CUR_RATE) ");
			sql.add("                    END");
			sql.add("                   ,cmpcur.DEC_KETA ");
			sql.add("                   ) ");
		}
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
		// The rate column follows the same rule as the amount: the journal's own rate when no
		// conversion applies.
		sql.add("     CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_CUR_RATE ELSE NVL(pcrate.CUR_RATE ,rate.CUR_RATE) END SWK_CUR_RATE, ");
		sql.add("     swk.SWK_KESI_KBN,       ");
		sql.add("     swk.SWK_GYO_NO          ");
		sql.add("    FROM PC_IF_SWK_DAT swk   ");

		// 親会社マスタ
		sql.add("    INNER JOIN CMP_MST comcmp ON comcmp.KAI_CODE = ? ", condition.getLoginCompanyCode());
		// 通貨マスタ(親会社用)
		sql.add("    INNER JOIN CUR_MST cmpcur ON comcmp.KAI_CODE = cmpcur.KAI_CODE ");
		sql.add("                             AND comcmp." + curCodeCol + " = cmpcur.CUR_CODE");

		// 仕訳の会社マスタ
		sql.add("    INNER JOIN CMP_MST cmp ON swk.KAI_CODE = cmp.KAI_CODE ");
		// 為替レート
		sql.add("    LEFT OUTER JOIN " + pcRateTable + " pcrate ");
		sql.add("       ON pcrate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND pcrate.CUR_CODE = cmp." + curCodeCol);
		sql.add("      AND pcrate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);

		sql.add("    LEFT OUTER JOIN " + rateTable + " rate ");
		sql.add("       ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND rate.CUR_CODE = cmp." + curCodeCol);
		sql.add("      AND rate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);

		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		if (isPCBalanceTransferred) {
			// PC繰越残高
			sql.add("    LEFT OUTER JOIN ( ");
			// Grouping leaves at most one krz row per key, so the outer join cannot duplicate
			// journal rows.
			sql.add("       SELECT KAI_CODE,KRZ_DEP_CODE,KRZ_NENDO ");
			sql.add("       FROM PC_KRZ_ZAN GROUP BY KAI_CODE,KRZ_DEP_CODE,KRZ_NENDO");
			sql.add("       ) krz  ");
			sql.add("       ON krz.KAI_CODE = ? ", condition.getLoginCompanyCode());
			// A balance exists for this PC department in the prior fiscal year. In that case the
			// amount above is taken without conversion.
			sql.add("      AND krz.KRZ_DEP_CODE = swk.KAI_CODE ");
			sql.add("      AND krz.KRZ_NENDO = ? ", condition.getFiscalyear() - 1);
		}

		sql.add("    WHERE swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
		sql.add("      AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Only month-zero rows, the carry-forward balances, are read.
		sql.add("      AND swk.SWK_TUKIDO    = 0 ");

		// IFRS reads the functional-currency book; otherwise the key-currency book.
		sql.add("      AND swk.SWK_BOOK_NO   = ? ", isIFRS ? CurrencyType.FUNCTIONAL.value : CurrencyType.KEY.value);
		sql.add("  ) swk ");

		// 勘定科目変換マスタ
		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		// NVL to 0 lets rows whose sub-codes are both NULL still match, since NULL = NULL is never
		// true.
		sql.add("                                 AND NVL(swk.SWK_HKM_CODE,0) = NVL(khn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_UKM_CODE,0) = NVL(khn.KHN_UKM_CODE,0) ");
		// 勘定科目変換マスタ
		sql.add("  LEFT OUTER JOIN PC_KHN_MST akhn  ON akhn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = akhn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_AT_KMK_CODE = akhn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_AT_HKM_CODE,0) = NVL(akhn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_AT_UKM_CODE,0) = NVL(akhn.KHN_UKM_CODE,0) ");

		// 取引先変換マスタ
		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		return sql;

	}

	/**
	 * @param condition 取込条件
	 * @return SQL選択部
	 */
	protected SQLCreator getSelectFromSWK_SQL(OtherSystemDataCondition condition) {
		// Returns the outer select list only. It ends with FROM, so the caller must add the source
		// and the khn, akhn and thn joins.
		SQLCreator sql = new VCreator();

		sql.add("   SELECT                  ");
		// The login company becomes KAI_CODE, and the source company is kept in SWK_KAI_CODE.
		sql.add("     ? KAI_CODE, ", condition.getLoginCompanyCode());
		sql.add("     swk.KAI_CODE SWK_KAI_CODE, ");
		sql.add("     swk.SWK_DEN_DATE, ");
		sql.add("     swk.SWK_DEN_NO, ");
		sql.add("     swk.SWK_NENDO,        ");
		sql.add("     swk.SWK_TUKIDO,       ");
		sql.add("     swk.SWK_DC_KBN,       ");
		// A code from the conversion master is used when one matched; otherwise the source code
		// passes through.
		sql.add("     NVL(khn.KMK_CODE,swk.SWK_KMK_CODE) SWK_KMK_CODE, ");
		sql.add("     NVL(khn.HKM_CODE,swk.SWK_HKM_CODE) SWK_HKM_CODE, ");
		sql.add("     NVL(khn.UKM_CODE,swk.SWK_UKM_CODE) SWK_UKM_CODE, ");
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
		sql.add("     swk.SWK_GYO_NO SWK_KEIJO_GYO_NO      ");
		sql.add("  FROM                     ");

		return sql;
	}

}
