/*
 * Collects, as cash-flow factors, the journal lines of the billing slips that AR_ZAN records as
 * cleared by a given clearing slip number and line number. The query has the same shape as the
 * AR_KAI_DAT getter: master joins plus company, slip-state, book and currency filters. Here,
 * though, slips are found through AR_ZAN's billing slip columns, and automatic lines on the
 * cleared receivable's own account are excluded. Rows become OccurDetail objects through the
 * inherited mapping method, and the connection is opened and closed within each call.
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
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;

/**
 * CashFlowFactorManagerImpl chooses this getter whenever the condition's AR type is AR, and that
 * test comes before any other.
 */
public class CashFlowFactorGetterImplByArZan extends CashFlowFactorGetter {

	/**
	 * Returns an empty list when nothing matches; any failure is rethrown as a TException wrapping
	 * the cause.
	 */
	public List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException {
		// DB接続コネクション取得
		Connection conn = DBUtil.getConnection();

		// 戻り値
		List<OccurDetail> list = new ArrayList<OccurDetail>();

		SQLCreator s = new SQLCreator();

		try {
			s.add("SELECT swkdtl.KAI_CODE,");
			s.add("env.KAI_NAME_S,");
			s.add("swkdtl.SWK_DEN_DATE,");
			s.add("swkdtl.SWK_DEN_NO,");
			s.add("swkdtl.SWK_GYO_TEK,");
			s.add("swkdtl.SWK_GYO_NO,");
			// With SWK_DC_KBN 0 and SWK_KIN 300 the row gives DEBIT 300 and CREDIT null, and with
			// 1 it gives the reverse.
			s.add("CASE");
			s.add("WHEN swkdtl.SWK_DC_KBN = 0 THEN swkdtl.SWK_KIN"); // 借方
			s.add("END DEBIT,");
			s.add("CASE");
			s.add("WHEN swkdtl.SWK_DC_KBN = 1 THEN swkdtl.SWK_KIN"); // 貸方
			s.add("END CREDIT,");
			s.add("swkdtl.SWK_KMK_CODE,");
			s.add("kmk.KMK_NAME_S,");
			s.add("kmk.KMK_CNT_AP,"); // 自動仕訳_口座マスタ_科目区分_AP
			s.add("kmk.KMK_CNT_AR,"); // 自動仕訳_口座マスタ_科目区分_AR
			s.add("swkdtl.SWK_HKM_CODE,");
			s.add("hkm.HKM_NAME_S,");
			s.add("swkdtl.SWK_UKM_CODE,");
			s.add("ukm.UKM_NAME_S,");
			s.add("swkdtl.SWK_DC_KBN,");
			s.add("swkdtl.DEN_SYU_CODE,");
			s.add("den.DEN_SYU_NAME,");
			s.add("swkKmk.KMK_CNT");
			s.add("FROM SWK_DTL swkdtl ");// 伝票データ
			s.add("LEFT OUTER JOIN ENV_MST env ");// 環境マスタ
			// The company master is joined on SWK_K_KAI_CODE, unlike the other joins, which use
			// KAI_CODE, so the company name follows that column.
			s.add("ON swkdtl.SWK_K_KAI_CODE = env.KAI_CODE ");
			s.add("LEFT OUTER JOIN KMK_MST kmk ");// 科目マスタ
			s.add("ON swkdtl.KAI_CODE = kmk.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = kmk.KMK_CODE ");
			s.add("LEFT OUTER JOIN HKM_MST hkm ");// 補助科目マスタ
			s.add("ON swkdtl.KAI_CODE = hkm.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = hKm.KMK_CODE ");
			s.add("AND swkdtl.SWK_HKM_CODE = hKm.HKM_CODE ");
			s.add("LEFT OUTER JOIN UKM_MST ukm ");// 内訳科目マスタ
			s.add("ON swkdtl.KAI_CODE = ukm.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = ukm.KMK_CODE");
			s.add("AND swkdtl.SWK_HKM_CODE = ukm.HKM_CODE");
			s.add("AND swkdtl.SWK_UKM_CODE = ukm.UKM_CODE");
			s.add("LEFT OUTER JOIN SWK_KMK_MST swkKmk ");// 伝票入力科目マスタ
			s.add("ON swkdtl.KAI_CODE = swkKmk.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = swkKmk.KMK_CODE");
			// NVL to a space makes a missing sub-account or detail code on both sides count as
			// equal.
			s.add("AND NVL(swkdtl.SWK_HKM_CODE, ' ') = NVL(swkKmk.HKM_CODE, ' ')");
			s.add("AND NVL(swkdtl.SWK_UKM_CODE, ' ') = NVL(swkKmk.UKM_CODE, ' ')");
			s.add("LEFT OUTER JOIN DEN_SYU_MST den ");
			s.add("ON swkdtl.KAI_CODE = den.KAI_CODE");
			s.add("AND swkdtl.DEN_SYU_CODE = den.DEN_SYU_CODE ");

			// 伝票データ．会社コード = [会社コード]
			s.add("WHERE swkdtl.KAI_CODE  = ?", condition.getCompanyCode());
			// AND 伝票データ．伝票№ = AR残データ．請求伝票No (AR残データ．消込伝票No = [伝票番号], 消込行番号 = [行番号])
			s.add("AND EXISTS (SELECT 1 FROM AR_ZAN zan");
			s.add("WHERE swkdtl.KAI_CODE = zan.KAI_CODE");
			s.add("AND zan.ZAN_SEI_DEN_DATE = swkdtl.SWK_DEN_DATE");
			s.add("AND zan.ZAN_SEI_DEN_NO = swkdtl.SWK_DEN_NO ");
			s.add("AND zan.ZAN_KESI_DEN_NO = ?", condition.getSlipNo());
			s.add("AND zan.ZAN_KESI_GYO_NO = ?)", condition.getSlipGyoNo());
			// AND NOT 伝票データ．伝票No = AR残データ.請求伝票No
			// AND NOT 伝票データ．科目 = AR残データ.科目
			// AND NOT 伝票データ．補助科目 = AR残データ.補助科目
			// AND NOT 伝票データ．内訳科目 = AR残データ.内訳科目
			// ただし伝票データ．自動仕訳区分 = 1
			s.add("AND not EXISTS (");
			s.add("SELECT 1 FROM AR_ZAN zan");
			s.add("WHERE zan.KAI_CODE = swkdtl.KAI_CODE");
			s.add("AND zan.ZAN_SEI_DEN_NO = swkdtl.SWK_DEN_NO");
			s.add("AND NVL(zan.ZAN_KMK_CODE, ' ') = NVL(swkdtl.SWK_KMK_CODE, ' ')");
			s.add("AND NVL(zan.ZAN_HKM_CODE, ' ') = NVL(swkdtl.SWK_HKM_CODE, ' ')");
			s.add("AND NVL(zan.ZAN_UKM_CODE, ' ') = NVL(swkdtl.SWK_UKM_CODE, ' ')");
			s.add("AND swkdtl.SWK_AUTO_KBN = 1)");
			// Only slips in the UPDATE state are read.
			s.add("AND swkdtl.SWK_UPD_KBN = ?", SlipState.UPDATE.value);

			// 帳簿種類
			if (AccountBook.OWN == condition.getAccountBook()) {
				s.add(" AND	swkdtl.SWK_ADJ_KBN IN (0, 1) ");
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				s.add(" AND swkdtl.SWK_ADJ_KBN IN (0, 2) ");
			}

			// 通貨種類
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				s.add(" AND	swkdtl.SWK_BOOK_NO = 1 ");
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				s.add(" AND swkdtl.SWK_BOOK_NO = 2 ");
			}

			// Rows are sorted by line number alone, so lines from different billing slips that
			// share a line number sit next to each other.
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
			// The connection is closed whether the query succeeded or failed.
			DBUtil.close(conn);
		}

		return list;
	}

}
