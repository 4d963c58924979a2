package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;

/**
 * Builds the query that reads CVE detail rows for splitting across an accounting period.
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

	/**
	 * CVE明細を取得するSQLを作成する
	 * 
	 * @param condition
	 * @param filter
	 * @return SQL文
	 */
	protected String makeSelectCveSQL(SplitPeriodCondition condition, String filter) {
		// Assembles the CVE select from separate fragments. The caller's filter is appended last,
		// after an AND, so it must be a non-empty condition.
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();
		// 船コード
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// On-Off
		SQLCreator sqlFromTo = new SQLCreator();
		// 精算の場合
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// Settlement keeps only rows whose end time, converted by getTZ when BASE_TIME_KBN is
			// 0, is after the fiscal next date.
			sqlFromTo.add(" AND ( CASE ");
			sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			sqlFromTo.addYMDHMS("         ELSE dtl.CMMN_TO END ) > ? ",
					condition.getFiscalNextDate());
		} else {
			// Otherwise a row is kept when it has no start, or when it starts before the fiscal
			// next date.
			sqlFromTo.add(" AND (");
			sqlFromTo.add("    dtl.CMMN_FROM IS NULL");
			sqlFromTo.add("      OR ");
			sqlFromTo.add("    ( CASE ");
			sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			sqlFromTo.addYMDHMS("         ELSE dtl.CMMN_FROM END ) < ? ",
					condition.getFiscalNextDate());
			sqlFromTo.add("     )");

		}
		// 会計年度
		SQLCreator sqlFiscal = new SQLCreator();
		// Rows with neither carry-over year nor month always pass. Otherwise year*100+month must
		// be below getYm(); for example, 2024 and 3 give 202403. If only one of the two is null,
		// the sum is null and the row drops out.
		sqlFiscal.add(" AND ( ( dtl.CMMN_KURI_NENDO IS NULL AND dtl.CMMN_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.CMMN_KURI_NENDO*100 + dtl.CMMN_KURI_TUKIDO < ?  ) ) ",
				condition.getYm());

		// その他の日付範囲（JST）
		SQLCreator sqlOther = new SQLCreator();
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// For settlement the start is clamped to the later of CMMN_FROM and the fiscal next
			// date. A null CMMN_FROM fails the comparison and falls to the ELSE branch, giving the
			// fiscal next date.
			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			sqlOther.add("   THEN ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_FROM") + " > ? ",
					condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN " + getTZ("dtl.CMMN_FROM"));
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   ELSE ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN dtl.CMMN_FROM > ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN dtl.CMMN_FROM ");
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   END ) OTHERDATEFROMJST, ");

			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			sqlOther.add("     ELSE dtl.CMMN_TO END ) OTHERDATETOJST, ");
		} else {
			// For other types the end is clamped to the earlier of CMMN_TO and the fiscal next
			// date. A null end also yields the fiscal next date.
			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			sqlOther.add("     ELSE dtl.CMMN_FROM END ) OTHERDATEFROMJST, ");

			sqlOther.add(" ( CASE ");
			sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			sqlOther.add("   THEN ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_TO") + " < ? ",
					condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN " + getTZ("dtl.CMMN_TO"));
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   ELSE ");
			sqlOther.add(" \t\t( CASE ");
			sqlOther.addYMDHMS("    WHEN dtl.CMMN_TO < ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t\tTHEN dtl.CMMN_TO ");
			sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			sqlOther.add("     \t  END )  ");
			sqlOther.add("   END ) OTHERDATETOJST, ");
		}

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.CMMN_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// ブローカ情報
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// その他情報
		sql.add(" NULL OTKKAICODE, ");
		sql.add(" NULL OTTRICODE, ");
		sql.add(" NULL OTKMKCODE, ");
		sql.add(" NULL OTHKMCODE, ");
		sql.add(" NULL OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		sql.add(" NULL OTOTHERSDRJ, ");
		sql.add(" NULL OTOTHERSCRJ, ");
		sql.add(" NULL OTOTHERSDRTAXJ, ");
		sql.add(" NULL OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" NULL OTHM1, ");
		sql.add(" NULL OTHM2, ");
		sql.add(" NULL OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" NULL OT_REGISTER_OUT_CODE,");

		// 明細情報
		sql.add(" ( CASE WHEN dtl.CMMN_DR = 0 OR dtl.CMMN_DR IS NULL THEN 1 ELSE 0 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" dtl.CMMN_FROM DATEFROM, ");
		sql.add(" dtl.CMMN_TO DATETO, ");
		sql.add(" ( CASE ");
		// Credit amounts come out positive and debit amounts negative. Tax-inclusive rows have
		// their tax removed, so a debit of 1100 with tax 100 gives -1000.
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -(dtl.CMMN_DR - dtl.CMMN_DR_TAX) ");
		sql.add("         ELSE dtl.CMMN_CR - dtl.CMMN_CR_TAX  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN -dtl.CMMN_DR ");
		sql.add("         ELSE dtl.CMMN_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		sql.add(" ( CASE ");
		// The tax sign is chosen from the tax columns alone, not from CMMN_CR.
		sql.add("     WHEN dtl.CMMN_CR_TAX = 0 OR dtl.CMMN_CR_TAX IS NULL THEN -dtl.CMMN_DR_TAX ");
		sql.add("     ELSE dtl.CMMN_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		// Same sign and tax rule as AMOUNT, applied to the yen columns.
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -(dtl.CMMN_DR_J - dtl.CMMN_DR_TAX_J) ");
		sql.add("         ELSE dtl.CMMN_CR_J - dtl.CMMN_CR_TAX_J  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.CMMN_CR_J = 0 OR dtl.CMMN_CR_J IS NULL THEN -dtl.CMMN_DR_J ");
		sql.add("         ELSE dtl.CMMN_CR_J END ) ");
		sql.add("     END ) AMOUNTYEN, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.CMMN_CR_TAX_J = 0 OR dtl.CMMN_CR_TAX_J IS NULL THEN -dtl.CMMN_DR_TAX_J ");
		sql.add("     ELSE dtl.CMMN_CR_TAX_J END ) TAXYEN, ");
		sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");

		// 日付範囲（JST）
		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
		sql.add("     ELSE dtl.CMMN_FROM END ) DATEFROMJST, ");

		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
		sql.add("     ELSE dtl.CMMN_TO END ) DATETOJST, ");

		sql.add(sqlOther.toSQL());
		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.CMMN_REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		// Every row from this query is tagged as a CVE detail with order number 50.
		sql.add(" ? DETAILTYPE, ", DetailType.CVE.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.CVE)));
		sql.add(" 50 ORDERNO ");

		//Item
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		// テーブル
		sql.add("FROM TC_DTL_CMMN dtl ");
		sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
		sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		// Joined on company code only, so more than one ENV_MST row for the company would repeat
		// every detail row.
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

		// 1=1 lets every following fragment start with AND.
		sql.add("WHERE 1=1 ");
		sql.add(sqlVessel.toSQL());
		sql.add(sqlFromTo.toSQL());
		sql.add(sqlFiscal.toSQL());
		sql.add(" AND dtl.COMCVE_KBN = 1 ");// CVE
		sql.add(" AND " + filter);

		return sql.toSQL();

	}

}
