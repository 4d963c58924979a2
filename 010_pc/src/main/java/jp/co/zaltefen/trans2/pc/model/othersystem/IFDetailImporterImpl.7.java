package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Builds and runs the SQL that sums slip details into the balance table and deletes interface and
 * cash flow rows.
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/** 改行の代わりに空白で連結するSQLCreator */
	class VCreator extends SQLCreator {
		/**
		 * SQLCreator joins its fragments with crlf. A single space keeps each fragment apart, so
		 * adjacent keywords never run together.
		 */
		public VCreator() {
			super();
			crlf = " ";
		}
	}

	/**
	 * 残高テーブルの更新を行う
	 *
	 * @param conn コネクション
	 * @param condition 検索条件
	 * @throws TException
	 */
	protected void setPC_KRZ_ZAN(OtherSystemDataCondition condition, Connection conn) throws TException {

		// This only inserts. Rows already in PC_KRZ_ZAN are neither updated nor removed here.
		SQLCreator sql = new VCreator();
		// The select list must give exactly these columns in this order. KRZ_DEP_CODE is filled
		// from SWK_KAI_CODE.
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
			sql.add("     KRZ_DR_G_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_CR_G_" + Integer.toString(i) + ",            ");
			sql.add("     KRZ_ZAN_G_" + Integer.toString(i) + ",           ");
		}
		// The twelfth month is added outside the loop because its last column must carry no
		// trailing comma. The select list and the subquery keep the same split.
		sql.add("     KRZ_DR_G_" + Integer.toString(12) + ",            ");
		sql.add("     KRZ_CR_G_" + Integer.toString(12) + ",            ");
		sql.add("     KRZ_ZAN_G_" + Integer.toString(12) + "            ");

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
		sql.add("     SUM(dtl.SWK_STR_SUM),");

		// 月度発生金額(12ヶ月分)
		for (int i = 1; i <= 12; i++) {
			sql.add("     SUM(dtl.SWK_DR_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_CR_" + Integer.toString(i) + "),            ");
			sql.add("     SUM(dtl.SWK_ZAN_" + Integer.toString(i) + "),           ");
		}
		// INP_DATE takes the database time and UPD_DATE stays NULL on insert.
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
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = 0 THEN ");
		sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("        \t   THEN swk.SWK_KIN ");
		sql.add("     \t\t   ELSE -swk.SWK_KIN END");
		sql.add("     ELSE 0 END) SWK_STR_SUM, ");
		for (int i = 1; i <= 12; i++) {
			// 当月発生(借方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			// SWK_DC_KBN 0 counts as debit and 1 as credit. Any other value reaches neither
			// monthly column but still enters the balance.
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_DR_" + Integer.toString(i) + ",             ");
			// 当月発生(貸方)
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = ? THEN ", i);
			sql.add("         CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END ");
			sql.add("     ELSE 0 END) SWK_CR_" + Integer.toString(i) + ",             ");
			// 当月までの残高
			sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO <= ? THEN ", i);
			sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
			sql.add("        \t   THEN swk.SWK_KIN ");
			sql.add("     \t\t   ELSE -swk.SWK_KIN END");
			sql.add("     ELSE 0 END) SWK_ZAN_" + Integer.toString(i) + ",             ");

		}
		sql.add("     swk.SWK_BOOK_NO,     ");
		sql.add("     swk.SWK_ADJ_KBN,     ");
		sql.add("     SUM(CASE WHEN swk.SWK_TUKIDO = 0 THEN ");
		sql.add("     \t  CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN ");
		sql.add("        \t   THEN swk.SWK_IN_KIN ");
		sql.add("     \t\t   ELSE -swk.SWK_IN_KIN END");
		sql.add("     ELSE 0 END) SWK_STR_SUM_G, ");

		// The G columns repeat the monthly pattern with SWK_IN_KIN in place of SWK_KIN.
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

		sql.add("  FROM                    ");
		sql.add("      PC_SWK_DTL swk      ");
		// With the outer join, a row whose account is missing from PC_KMK_MST has a NULL DC_KBN.
		// The equality test is then not true, so its amount is always subtracted in the opening
		// and balance columns.
		sql.add("      LEFT OUTER JOIN PC_KMK_MST kmk  ");
		sql.add("         ON swk.KAI_CODE      = kmk.KAI_CODE  ");
		sql.add("        AND swk.SWK_KMK_CODE  = kmk.KMK_CODE  ");
		sql.add("  WHERE swk.SWK_KAI_CODE  = ? ", condition.getPcDepartmentCode());
		sql.add("    AND swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Only rows with SWK_KSN_KBN 0 are summed, so every inserted row carries 0 in KRZ_KSN_KBN.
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
		// The outer grouping uses the same keys as the subquery, so each key gives one inserted
		// row.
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

		SQLCreator sql = new VCreator();
		sql.add("DELETE FROM PC_IF_SWK_DAT  ");
		// KAI_CODE is matched against the PC department code, not against the login company code
		// used for cash flow rows.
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
		SQLCreator sql = new VCreator();
		sql.add(" DELETE FROM PC_CFL_DTL");
		sql.add(" WHERE KAI_CODE = ? ", condition.getLoginCompanyCode());
		sql.add(" AND   SWK_DEP_CODE = ? ", condition.getPcDepartmentCode());
		// Both date bounds are inclusive. If dateBegin is after dateEnd, nothing is deleted.
		sql.add(" AND\tCFL_SWK_DEN_DATE >= ? ", dateBegin);
		sql.add(" AND\tCFL_SWK_DEN_DATE <= ? ", dateEnd);
		// 削除指定がない場合は更新済みのデータを残す
		if (!condition.isDeleteCashFlowData()) {
			// Rows with a NULL UPD_FLG fail the <> test, so they are kept as well unless deletion
			// is requested.
			sql.add(" AND UPD_FLG <> ?", SlipState.UPDATE.value);
		}

		DBUtil.execute(conn, sql);
	}

}
