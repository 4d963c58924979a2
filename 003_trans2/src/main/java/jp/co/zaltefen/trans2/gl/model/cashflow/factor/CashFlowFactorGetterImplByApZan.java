/*
 * Fetches the posted journal detail lines that AP_ZAN links to the one payment slip line named in
 * the condition, for the condition's company, and returns them as OccurDetail objects ordered by
 * line number. The SQL is built fragment by fragment, with each value passed alongside its
 * fragment, and runs on a connection from DBUtil. Each row goes through the inherited mapping.
 * Account book and currency type filters are added only for the enum values handled below.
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
 * 買掛金の対応振の資金繰り要素取得
 * 
 */
public class CashFlowFactorGetterImplByApZan extends CashFlowFactorGetter {

	@Override
	public List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<OccurDetail> list = new ArrayList<OccurDetail>();

		SQLCreator s = new SQLCreator();

		try {
			s.add("SELECT ");
			s.add("	swkdtl.KAI_CODE,");
			s.add("	env.KAI_NAME_S,");
			s.add("	swkdtl.SWK_DEN_DATE,");
			s.add("	swkdtl.SWK_DEN_NO,");
			s.add("	swkdtl.SWK_GYO_TEK,");
			s.add("	swkdtl.SWK_GYO_NO,");
			// A CASE without ELSE splits the amount by the debit/credit flag: flag 0 fills DEBIT
			// and leaves CREDIT null, and flag 1 does the reverse.
			s.add("	CASE");
			s.add("	WHEN swkdtl.SWK_DC_KBN = 0 THEN swkdtl.SWK_KIN");
			s.add("	END DEBIT,");
			s.add("	CASE");
			s.add("	WHEN swkdtl.SWK_DC_KBN = 1 THEN swkdtl.SWK_KIN");
			s.add("	END CREDIT,");
			s.add("	swkdtl.SWK_KMK_CODE,");
			s.add("	kmk.KMK_NAME_S,");
			s.add("	kmk.KMK_CNT_AP,");
			s.add("	kmk.KMK_CNT_AR,");
			s.add("	swkdtl.SWK_HKM_CODE,");
			s.add("	hkm.HKM_NAME_S,");
			s.add("	swkdtl.SWK_UKM_CODE,");
			s.add("	ukm.UKM_NAME_S,");
			s.add("	swkdtl.SWK_DC_KBN,");
			s.add("	swkdtl.DEN_SYU_CODE,");
			s.add("	den.DEN_SYU_NAME,");
			s.add("	swkKmk.KMK_CNT");
			s.add("FROM SWK_DTL swkdtl ");
			// Every master join is an outer join, so a detail line with no matching master row is
			// still returned, with null names.
			s.add("LEFT OUTER JOIN ENV_MST env ");
			s.add("ON swkdtl.SWK_K_KAI_CODE = env.KAI_CODE ");
			s.add("LEFT OUTER JOIN KMK_MST kmk ");
			s.add("ON swkdtl.KAI_CODE = kmk.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = kmk.KMK_CODE ");
			s.add("LEFT OUTER JOIN HKM_MST hkm ");
			s.add("ON swkdtl.KAI_CODE = hkm.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = hKm.KMK_CODE ");
			s.add("AND swkdtl.SWK_HKM_CODE = hKm.HKM_CODE ");
			s.add("LEFT OUTER JOIN UKM_MST ukm ");
			s.add("ON swkdtl.KAI_CODE = ukm.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = ukm.KMK_CODE");
			s.add("AND swkdtl.SWK_HKM_CODE = ukm.HKM_CODE");
			s.add("AND swkdtl.SWK_UKM_CODE = ukm.UKM_CODE");
			s.add("LEFT OUTER JOIN SWK_KMK_MST swkKmk ");
			s.add("ON swkdtl.KAI_CODE = swkKmk.KAI_CODE");
			s.add("AND swkdtl.SWK_KMK_CODE = swkKmk.KMK_CODE");
			// NVL turns null sub and detail codes into a blank, so lines without those codes still
			// match a master row that also lacks them.
			s.add("AND NVL(swkdtl.SWK_HKM_CODE, ' ') = NVL(swkKmk.HKM_CODE, ' ')");
			s.add("AND NVL(swkdtl.SWK_UKM_CODE, ' ') = NVL(swkKmk.UKM_CODE, ' ')");
			s.add("LEFT OUTER JOIN DEN_SYU_MST den ");
			s.add("ON swkdtl.KAI_CODE = den.KAI_CODE");
			s.add("AND swkdtl.DEN_SYU_CODE = den.DEN_SYU_CODE ");
			s.add("WHERE swkdtl.KAI_CODE  = ?", condition.getCompanyCode());
			// 対象伝票情報と同じ情報を持つ「買掛金対応振」で繋がっている明細を取得する
			s.add("AND EXISTS (SELECT 1 FROM AP_ZAN zan");
			s.add("WHERE swkdtl.KAI_CODE = zan.KAI_CODE");
			s.add("AND zan.ZAN_DEN_DATE = swkdtl.SWK_DEN_DATE");
			s.add("AND zan.ZAN_DEN_NO = swkdtl.SWK_DEN_NO ");
			s.add("AND zan.ZAN_SIHA_DEN_NO = ?", condition.getSlipNo());
			s.add("AND zan.ZAN_SIHA_GYO_NO = ?)", condition.getSlipGyoNo());

			// 自動仕訳の明細は出さない
			s.add("AND NOT EXISTS (");
			s.add("SELECT 1 FROM AP_ZAN zan");
			s.add("WHERE zan.KAI_CODE = swkdtl.KAI_CODE");
			s.add("AND zan.ZAN_DEN_NO = swkdtl.SWK_DEN_NO");
			s.add("AND zan.ZAN_KMK_CODE = swkdtl.SWK_KMK_CODE");
			s.add("AND NVL(zan.ZAN_HKM_CODE, ' ') = NVL(swkdtl.SWK_HKM_CODE, ' ')");
			s.add("AND NVL(zan.ZAN_UKM_CODE, ' ') = NVL(swkdtl.SWK_UKM_CODE, ' ')");
			// Only automatic lines (SWK_AUTO_KBN = 1) whose slip and account codes match an AP_ZAN
			// entry are excluded; manual lines on the same slip remain.
			s.add("AND swkdtl.SWK_AUTO_KBN = 1)");

			s.add("AND swkdtl.SWK_UPD_KBN = ?", SlipState.UPDATE.value);
			// OWN keeps adjustment kinds 0 and 1, and IFRS keeps 0 and 2; any other or null book
			// adds no filter, so all kinds are returned.
			if (AccountBook.OWN == condition.getAccountBook()) {
				s.add(" AND	swkdtl.SWK_ADJ_KBN IN (0, 1) ");
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				s.add(" AND swkdtl.SWK_ADJ_KBN IN (0, 2) ");
			}

			// KEY selects book 1 and FUNCTIONAL selects book 2; any other value returns lines from
			// both books.
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				s.add(" AND	swkdtl.SWK_BOOK_NO = 1 ");
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				s.add(" AND swkdtl.SWK_BOOK_NO = 2 ");
			}

			s.add("ORDER BY SWK_GYO_NO");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception e) {
			// Any failure, including an error inside mapping, is rethrown wrapped in a TException.
			throw new TException(e);
		} finally {
			// The connection is closed in finally, on both the success path and the failure path.
			DBUtil.close(conn);
		}

	}

}
