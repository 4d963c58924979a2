package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.ItemType;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

/**
 * Builds the statements that import journal details from another system into the login company,
 * under the PC department given in the condition.
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/**
	 * SQL creator that joins lines with a single space
	 */
	class VCreator extends SQLCreator {
		public VCreator() {
			// Joins the added fragments with a single space, so the whole statement ends up on one
			// line.
			crlf = " "; // 改行をひとつのスペースに置き換える
		}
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

		SQLCreator sql = new VCreator();

		// IFRSかどうかでレートテーブルと通貨コード列を切り替える
		String pcRateTable;
		String rateTable;
		String curCodeCol;

		if (isIFRS) {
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
		// The login company code replaces the source company code. The source code is kept in
		// SWK_KAI_CODE.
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
		// Same currency for both companies keeps the amount. A detail already in the login
		// company's currency takes its input amount. Anything else is converted with the PC rate,
		// or the general rate when no PC rate exists.
		sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_KIN "); // 金額（会社通貨が同じ場合）
		sql.add("      ELSE CASE WHEN comcmp.CUR_CODE = swk.SWK_CUR_CODE THEN swk.SWK_IN_KIN "); // 入力金額（取引通貨が会社通貨の場合）
		sql.add("           ELSE ");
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
		if (DBUtil.isUseMySQL) {
			sql.add("\t\t\t  ELSE TRUNCATE(CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("\t\t\t\t THEN swk.SWK_KIN * NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t\t ELSE swk.SWK_KIN / NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			// Adding half a unit before TRUNCATE rounds half up for non-negative values, e.g.
			// DEC_KETA 2: 1.235 + 0.005 = 1.240, giving 1.24. This matches ROUND on the other
			// databases.
			sql.add("\t\t\t  END +0.5/POW(10, cmpcur.DEC_KETA), cmpcur.DEC_KETA)");
		} else {
			sql.add("\t\t\t  ELSE ROUND(CASE WHEN comcmp.CONV_KBN = 0 ");
			sql.add("\t\t\t\t   THEN swk.SWK_KIN * NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t\t   ELSE swk.SWK_KIN / NVL(pcrate.CUR_RATE, rate.CUR_RATE) ");
			sql.add("\t\t\t  END,cmpcur.DEC_KETA)");
		}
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
		// Imported rows always get 0 here.
		sql.add("    0 AS SWK_KSN_KBN,       ");
		sql.add("    GET_SYSDATE() INP_DATE, ");
		sql.add("    NULL          UPD_DATE, ");
		// Placeholders are bound in the order fragments are added, so reordering these lines moves
		// their values too.
		sql.add("    ?             PRG_ID, ", getProgramCode());
		sql.add("    ?             USR_ID, ", condition.getUser().getCode());
		sql.add("    swk.SWK_BOOK_NO,      "); // 帳簿区分
		sql.add("    swk.SWK_ADJ_KBN,      "); // 調整区分
		sql.add("    NVL(akhn.KMK_CODE,swk.SWK_AT_KMK_CODE) SWK_AT_KMK_CODE, "); // 相手科目コード
		sql.add("    swk.SWK_IN_KIN,       "); // 入力通貨金額
		// Reports the same rate the amount was converted with. The source rate is kept only when
		// both companies share a currency.
		sql.add("    CASE WHEN comcmp.CUR_CODE = cmp.CUR_CODE THEN swk.SWK_CUR_RATE ");
		sql.add("              ELSE CASE WHEN pcrate.CUR_RATE IS NULL THEN rate.CUR_RATE ");
		sql.add("                             ELSE pcrate.CUR_RATE END END SWK_CUR_RATE, ");
		// 消込区分 1 は 8 に置き換え、それ以外はそのまま
		sql.add("    CASE WHEN swk.SWK_KESI_KBN = 1 THEN 8 ELSE swk.SWK_KESI_KBN END SWK_KESI_KBN, ");
		// 外部システムの行番号
		sql.add("    swk.SWK_GYO_NO  SWK_KEIJO_GYO_NO      ");

		sql.add("    FROM                     ");
		sql.add("      PC_IF_SWK_DAT swk    ");

		sql.add("    INNER JOIN KMK_MST kmk ");

		sql.add("       ON swk.KAI_CODE = kmk.KAI_CODE ");
		sql.add("      AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
		// Only accounts of the requested kind are read. BS matches ItemType.DC and PL matches
		// ItemType.PL.
		sql.add("      AND kmk.KMK_SHU = ? ", isBS ? ItemType.DC.value : ItemType.PL.value); // 科目種別（BS/PL）

		sql.add("    INNER JOIN CMP_MST comcmp ");
		// Joined without a key to the detail, so every detail row carries the login company's
		// settings.
		sql.add("       ON comcmp.KAI_CODE = ? ", condition.getLoginCompanyCode());

		sql.add("    INNER JOIN CUR_MST cmpcur ");

		sql.add("       ON comcmp.KAI_CODE = cmpcur.KAI_CODE ");
		sql.add("      AND comcmp." + curCodeCol + " = cmpcur.CUR_CODE ");

		// cmp is the detail's own company, and its currency selects the rate rows.
		sql.add("    INNER JOIN CMP_MST cmp ");
		sql.add("       ON swk.KAI_CODE = cmp.KAI_CODE ");

		sql.add("    LEFT OUTER JOIN " + pcRateTable + " pcrate ");
		sql.add("       ON pcrate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND pcrate.CUR_CODE = cmp." + curCodeCol);
		// Takes the rate row with the latest start date on or before the slip date, for the source
		// company's currency.
		sql.add("      AND pcrate.STR_DATE = (SELECT MAX(STR_DATE) FROM " + pcRateTable);
		sql.add("                            WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("\t                         AND   STR_DATE <= swk.SWK_DEN_DATE ");
		sql.add("                            AND   CUR_CODE ");
		sql.add("                                  = (SELECT CUR_CODE FROM CMP_MST WHERE KAI_CODE = swk.KAI_CODE)) ");

		sql.add("    LEFT OUTER JOIN " + rateTable + " rate ");
		sql.add("       ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("      AND rate.CUR_CODE = cmp." + curCodeCol);
		sql.add("      AND rate.STR_DATE =  (SELECT MAX(STR_DATE) FROM " + rateTable);
		sql.add("                           WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add("\t                        AND   STR_DATE <= swk.SWK_DEN_DATE ");
		sql.add("                           AND   CUR_CODE ");
		sql.add("                                 = (SELECT CUR_CODE FROM CMP_MST WHERE KAI_CODE = swk.KAI_CODE)) ");

		// Each segment column written above must have its join added here, before the WHERE
		// clause.
		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		// NVL makes an empty sub-code match an empty mapping entry. With no mapping row, the
		// source code is kept.
		sql.add("                                 AND NVL(swk.SWK_HKM_CODE,0) = NVL(khn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_UKM_CODE,0) = NVL(khn.KHN_UKM_CODE,0) ");

		sql.add("  LEFT OUTER JOIN PC_KHN_MST akhn  ON akhn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = akhn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_AT_KMK_CODE = akhn.KHN_KMK_CODE ");
		sql.add("                                 AND NVL(swk.SWK_AT_HKM_CODE,0) = NVL(akhn.KHN_HKM_CODE,0) ");
		sql.add("                                 AND NVL(swk.SWK_AT_UKM_CODE,0) = NVL(akhn.KHN_UKM_CODE,0) ");

		// The partner code is mapped the same way and falls back to the source code.
		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		// where --------------------------------------
		sql.add("    WHERE swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
		sql.add("      AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Rows with month 0 are never imported.
		sql.add("      AND swk.SWK_TUKIDO    <> 0 ");

		// 帳簿区分（IFRSの場合は機能通貨帳簿、IFRSではない場合はKEY帳簿のみ）
		sql.add("      AND swk.SWK_BOOK_NO   = ? ", isIFRS ? CurrencyType.FUNCTIONAL.value : CurrencyType.KEY.value);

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

		// Clears the login company's rows for this fiscal year and PC department.
		SQLCreator sql = new VCreator();
		sql.add("DELETE FROM PC_KRZ_ZAN");
		sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("   AND KRZ_NENDO    = ? ", condition.getFiscalyear());
		sql.add("   AND KRZ_DEP_CODE = ? ", condition.getPcDepartmentCode());

		DBUtil.execute(conn, sql);
	}
}
