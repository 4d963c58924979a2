package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;

/**
 * 日割処理 Dao実装
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

	/** 伝票 コミッション明細検索SQL */
	protected String makeSelectCommissionSQL(SplitPeriodCondition condition, String headerSQL) {

		SQLCreator sql = new SQLCreator();
		SQLCreator vesselSQL = new SQLCreator();

		// 船
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			// An empty or null bound leaves that side of the vessel range open.
			vesselSQL.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			vesselSQL.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		SQLCreator fromToSQL = new SQLCreator();

		// 計算タイプ
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// Settlement keeps only details whose end, converted when BASE_TIME_KBN is 0, is after
			// the fiscal next date.
			fromToSQL.add(" AND ( CASE ");
			fromToSQL.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			fromToSQL.addYMDHMS("         ELSE dtl.CMMN_TO END ) > ? ", condition.getFiscalNextDate());

		} else {
			// Other types keep details with no start or a start before the fiscal next date.
			fromToSQL.add(" AND (");
			fromToSQL.add("    dtl.CMMN_FROM IS NULL");
			fromToSQL.add("      OR ");
			fromToSQL.add("    ( CASE ");
			fromToSQL.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			fromToSQL.addYMDHMS("         ELSE dtl.CMMN_FROM END ) < ? ", condition.getFiscalNextDate());
			fromToSQL.add("     )");
		}

		// 計上年度・月度が（全て Null OR 次期処理年月より過去）
		SQLCreator fiscalSQL = new SQLCreator();
		// Rows pass only if both fiscal fields are NULL or the combined value is earlier, e.g.
		// 2023 and 4 give 202304 < 202305; if only one field is NULL the sum is NULL and the row
		// is dropped.
		fiscalSQL.add(" AND ( ( dtl.CMMN_KURI_NENDO IS NULL AND dtl.CMMN_KURI_TUKIDO IS NULL ) OR ");
		fiscalSQL.add("       ( dtl.CMMN_KURI_NENDO*100 + dtl.CMMN_KURI_TUKIDO < ?  ) ) ", condition.getYm());

		// ┣「その他部分」を取得
		SQLCreator otherSQL = new SQLCreator();

		// 日割
		if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
			// (FROM)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			otherSQL.add("   THEN ");
			otherSQL.add(" \t\t( CASE ");
			// In settlement mode the remaining period starts at the later of the detail start and
			// the fiscal next date; a NULL start fails the comparison and falls back to the fiscal
			// next date.
			otherSQL.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_FROM") + " > ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN " + getTZ("dtl.CMMN_FROM"));
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   ELSE ");
			otherSQL.add(" \t\t( CASE ");
			otherSQL.addYMDHMS("    WHEN dtl.CMMN_FROM > ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN dtl.CMMN_FROM ");
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   END ) OTHERDATEFROMJST, ");
			// (TO)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
			otherSQL.add("     ELSE dtl.CMMN_TO END ) OTHERDATETOJST, ");

		} else {
			// (FROM)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
			otherSQL.add("     ELSE dtl.CMMN_FROM END ) OTHERDATEFROMJST, ");

			// (TO)
			otherSQL.add(" ( CASE ");
			otherSQL.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
			otherSQL.add("   THEN ");
			otherSQL.add(" \t\t( CASE ");
			// Otherwise the period runs from the detail start and is cut at the earlier of its end
			// and the fiscal next date; a NULL end falls back to the fiscal next date.
			otherSQL.addYMDHMS("    WHEN " + getTZ("dtl.CMMN_TO") + " < ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN " + getTZ("dtl.CMMN_TO"));
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   ELSE ");
			otherSQL.add(" \t\t( CASE ");
			otherSQL.addYMDHMS("    WHEN dtl.CMMN_TO < ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t\tTHEN dtl.CMMN_TO ");
			otherSQL.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
			otherSQL.add("     \t  END )  ");
			otherSQL.add("   END ) OTHERDATETOJST, ");
		}

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.CMMN_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// 仕訳.摘要 などはNULLで埋める（Union対策）
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");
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
		sql.add(" NULL OT_REGISTER_OUT_CODE,"); // 登録発注書番号
		// 1 marks a credit row; a zero or NULL credit counts as debit.
		sql.add(" ( CASE WHEN dtl.CMMN_CR = 0 OR dtl.CMMN_CR IS NULL THEN 0 ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" dtl.CMMN_FROM DATEFROM, ");
		sql.add(" dtl.CMMN_TO DATETO, ");
		sql.add(" ( CASE ");
		// Credit amounts come out positive and debit amounts negative; for tax-inclusive rows the
		// tax is taken off first, e.g. debit 1100 with tax 100 gives -1000.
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
		// A zero or NULL credit tax falls back to the negated debit tax, so a NULL debit tax here
		// yields NULL.
		sql.add("     WHEN dtl.CMMN_CR_TAX = 0 OR dtl.CMMN_CR_TAX IS NULL THEN -dtl.CMMN_DR_TAX ");
		sql.add("     ELSE dtl.CMMN_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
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
		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_FROM"));
		sql.add("     ELSE dtl.CMMN_FROM END ) DATEFROMJST, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.CMMN_TO"));
		sql.add("     ELSE dtl.CMMN_TO END ) DATETOJST, ");

		// その他（日割のパターン分だけ追加）
		sql.add(otherSQL.toSQL());

		// 同日区分
		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		// Tax columns are 0 rather than NULL so this row has a number there even though the amount
		// columns are NULL.
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, "); // 伝票摘要
		sql.add(" dtl.CMMN_REMARKS REMARKS, "); // 明細摘要
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, "); // 伝票日付
		sql.add(" ? DETAILTYPE, ", DetailType.COMMISSION.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.COMMISSION)));
		// Fixed sort key for commission rows.
		sql.add(" 40 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");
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
		// ENV_MST is matched on company alone, so each detail row is repeated once for each
		// ENV_MST row with that company code.
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		// 1=1 lets every optional filter fragment begin with AND, even when the vessel filters are
		// empty.
		sql.add("WHERE 1=1 ");
		sql.add(vesselSQL.toSQL());
		sql.add(fromToSQL.toSQL());
		sql.add(fiscalSQL.toSQL());

		// コミッション伝票
		sql.add(" AND dtl.COMCVE_KBN = 0 ");

		// headerSQL is appended after AND as given, so it must be a complete condition.
		sql.add(" AND " + headerSQL);
		return sql.toSQL();
	}

}
