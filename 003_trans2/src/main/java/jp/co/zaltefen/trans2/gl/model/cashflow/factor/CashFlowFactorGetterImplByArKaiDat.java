/*
 * Collects, as cash-flow factors, the journal lines of every slip whose date and number appear as
 * the clearing slip of an AR_KAI_DAT row with the requested slip number. One SQL statement is
 * built with SQLCreator. It joins each line to the company, account, sub-account, detail-account,
 * slip-input-account and slip-type masters, and it is narrowed by the company, slip state, book
 * and currency in the search condition. Each row is turned into an OccurDetail by the inherited
 * mapping method, and a new connection is opened for every call.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow.factor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;

/**
 * CashFlowFactorManagerImpl chooses this getter when the condition's item type has value 7 and
 * neither the AR branch nor the AP branch matched.
 */
public class CashFlowFactorGetterImplByArKaiDat extends CashFlowFactorGetter {

	/**
	 * Returns an empty list when no line matches; any failure while building, running or reading
	 * the query is rethrown as a TException wrapping the cause.
	 */
	public List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException {
		// DB接続コネクション取得
		Connection conn = DBUtil.getConnection();

		// 戻り値
		List<OccurDetail> list = new ArrayList<OccurDetail>();

		SQLCreator s = new SQLCreator();

		try {
			s.add("SELECT");
			s.add("swk.KAI_CODE,");
			s.add("env.KAI_NAME_S,");
			s.add("swk.SWK_DEN_DATE,");
			s.add("swk.SWK_DEN_NO,");
			s.add("swk.SWK_GYO_TEK,");
			s.add("swk.SWK_GYO_NO,");
			// Splits the amount by side: a row with SWK_DC_KBN 0 and SWK_KIN 500 gives DEBIT 500
			// and CREDIT null, a row with 1 gives the reverse, and any other value leaves both
			// null.
			s.add("CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN END DEBIT,"); // 借方
			s.add("CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN END CREDIT,"); // 貸方
			s.add("swk.SWK_KMK_CODE,");
			s.add("kmk.KMK_NAME_S,");
			s.add("	kmk.KMK_CNT_AP,");// 自動仕訳_口座マスタ_科目区分_AP
			s.add("	kmk.KMK_CNT_AR,"); // 自動仕訳_口座マスタ_科目区分_AR
			s.add("swk.SWK_HKM_CODE,");
			s.add("hkm.HKM_NAME_S,");
			s.add("swk.SWK_UKM_CODE,");
			s.add("ukm.UKM_NAME_S,");
			s.add("swk.SWK_DC_KBN,");
			s.add("swk.DEN_SYU_CODE,");
			s.add("	den.DEN_SYU_NAME,");
			s.add("	swkKmk.KMK_CNT");
			s.add("FROM");
			s.add("SWK_DTL swk");// 伝票データ
			// Every join is a left outer join, so a line with no matching master row still
			// appears, with null names.
			s.add("LEFT OUTER JOIN ENV_MST env");// 環境マスタ
			s.add("ON swk.KAI_CODE = env.KAI_CODE");
			s.add("LEFT OUTER JOIN KMK_MST kmk");// 科目マスタ
			s.add("ON swk.KAI_CODE = kmk.KAI_CODE");
			s.add("AND swk.SWK_KMK_CODE = kmk.KMK_CODE");
			s.add("LEFT OUTER JOIN HKM_MST hkm");// 補助科目マスタ
			s.add("ON swk.KAI_CODE = hkm.KAI_CODE");
			s.add("AND swk.SWK_KMK_CODE = hKm.KMK_CODE");
			s.add("AND swk.SWK_HKM_CODE = hKm.HKM_CODE");
			s.add("LEFT OUTER JOIN UKM_MST ukm");// 内訳科目マスタ
			s.add("ON swk.KAI_CODE = ukm.KAI_CODE");
			s.add("AND swk.SWK_KMK_CODE = ukm.KMK_CODE");
			s.add("AND swk.SWK_HKM_CODE = ukm.HKM_CODE");
			s.add("AND swk.SWK_UKM_CODE = ukm.UKM_CODE");
			s.add("LEFT OUTER JOIN SWK_KMK_MST swkKmk "); // 伝票入力科目マスタ
			s.add("ON swk.KAI_CODE = swkKmk.KAI_CODE");
			s.add("AND swk.SWK_KMK_CODE = swkKmk.KMK_CODE");
			// NVL to a single space lets a line with no sub-account or detail code match a master
			// row that also has none, since plain equality between nulls never holds.
			s.add("AND NVL(swk.SWK_HKM_CODE, ' ') = NVL(swkKmk.HKM_CODE, ' ')");
			s.add("AND NVL(swk.SWK_UKM_CODE, ' ') = NVL(swkKmk.UKM_CODE, ' ')");
			s.add("LEFT OUTER JOIN DEN_SYU_MST den ");
			s.add("ON swk.KAI_CODE = den.KAI_CODE");
			s.add("AND swk.DEN_SYU_CODE = den.DEN_SYU_CODE ");

			// 伝票データ．会社コード = [会社コード]
			s.add("WHERE swk.KAI_CODE = ?", condition.getCompanyCode());
			// AND 伝票データ．伝票№ = [回収消込部分入金伝票No]
			s.add("AND EXISTS (SELECT 1 FROM AR_KAI_DAT kai");
			s.add("WHERE swk.KAI_CODE = kai.KAI_CODE");
			s.add("AND swk.SWK_DEN_DATE = kai.KAI_KESI_DEN_DATE");
			s.add("AND swk.SWK_DEN_NO = kai.KAI_KESI_DEN_NO");
			s.add("AND kai.KAI_DEN_NO = ?)", condition.getSlipNo());
			// Drops automatic lines (SWK_AUTO_KBN 1) on an account that SWK_KMK_MST lists with the
			// debt-collection kind; this subquery matches on the account code only, so any
			// sub-account entry for that account is enough to exclude the line.
			s.add("AND NOT EXISTS (SELECT 1 FROM SWK_KMK_MST skmk");
			s.add("WHERE swk.KAI_CODE = skmk.KAI_CODE");
			s.add("AND swk.SWK_KMK_CODE = skmk.KMK_CODE");
			s.add("AND skmk.KMK_CNT = ?", AutoJornalAccountType.DEBT_COLLECTION.value);
			s.add("AND swk.SWK_AUTO_KBN = 1)");
			// Only slips in the UPDATE state are read.
			s.add("AND swk.SWK_UPD_KBN = ?", SlipState.UPDATE.value);

			// 帳簿種類
			if (AccountBook.OWN == condition.getAccountBook()) {
				s.add(" AND	swk.SWK_ADJ_KBN IN (0, 1) ");
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				s.add(" AND swk.SWK_ADJ_KBN IN (0, 2) ");
			}

			// 通貨種類
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				s.add(" AND	swk.SWK_BOOK_NO = 1 ");
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				s.add(" AND swk.SWK_BOOK_NO = 2 ");
			}

			// 順番
			s.add("ORDER BY SWK_GYO_NO");

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			// マッピング(ResultSet→OccurDetail)
			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// Closing the connection in finally runs on success and on failure alike.
			DBUtil.close(conn);
		}

		return list;
	}

}
