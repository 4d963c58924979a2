package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;

/**
 * Split period DAO implementation.
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

	/**
	 * Other detail teble select SQL.
	 * 
	 * @param condition for installation
	 * @param filter filter
	 * @return SQL
	 */
	protected String makeSelectOthersSQL(SplitPeriodCondition condition, String filter) {
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();// Vessel code range condition
		StringBuilder sb;

		// Both vessel bounds are inclusive. An empty bound leaves that side open, so with neither
		// bound every vessel is selected.
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// Fiscal year month condition
		SQLCreator sqlFiscal = new SQLCreator();
		// A row passes if it has never been carried (both year and month null) or was carried
		// before the requested month. Year and month are combined as year*100+month, so year 2023,
		// month 4 gives 202304, and getYm() must use the same yyyymm form. If only one of the two
		// is null, the sum is null and the row is excluded.
		sqlFiscal.add(" AND ( ( dtl.OTHERS_KURI_NENDO IS NULL AND dtl.OTHERS_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.OTHERS_KURI_NENDO*100 + dtl.OTHERS_KURI_TUKIDO < ? ) ) ", condition.getYm());

		// The column list and aliases match makeSelectBunkerSQL one for one, and the broker and
		// date columns are NULL placeholders. Rows from either query can therefore be read the
		// same way, so any added column must go into both.
		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.OTHERS_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// Broker information
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// Other Information
		sql.add(" dtl.K_KAI_CODE OTKKAICODE, ");
		sql.add(" dtl.TRI_CODE OTTRICODE, ");
		sql.add(" dtl.KMK_CODE OTKMKCODE, ");
		sql.add(" dtl.HKM_CODE OTHKMCODE, ");
		sql.add(" dtl.UKM_CODE OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		sql.add(" dtl.OTHERS_DR_J OTOTHERSDRJ, ");
		sql.add(" dtl.OTHERS_CR_J OTOTHERSCRJ, ");
		sql.add(" dtl.OTHERS_DR_TAX_J OTOTHERSDRTAXJ, ");
		sql.add(" dtl.OTHERS_CR_TAX_J OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" dtl.HM_1 OTHM1, ");
		sql.add(" dtl.HM_2 OTHM2, ");
		sql.add(" dtl.HM_3 OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" dtl.REGISTER_OUT_CODE OT_REGISTER_OUT_CODE,");
		// The detail counts as debit (0) when the credit amount is zero or null, and as credit (1)
		// otherwise.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");
		// For tax-inclusive calculation the stored amount includes tax, so tax is subtracted. For
		// example, debit 1100 with debit tax 100 gives 1000. Any other calculation type returns
		// the stored debit or credit amount unchanged.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN dtl.OTHERS_DR - dtl.OTHERS_DR_TAX ");
		sql.add("         ELSE dtl.OTHERS_CR - dtl.OTHERS_CR_TAX  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR = 0 OR dtl.OTHERS_CR IS NULL THEN dtl.OTHERS_DR ");
		sql.add("         ELSE dtl.OTHERS_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		// Credit tax is used unless it is zero or null. In that case the debit tax is returned,
		// which may itself be null.
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR_TAX = 0 OR dtl.OTHERS_CR_TAX IS NULL THEN dtl.OTHERS_DR_TAX ");
		sql.add("     ELSE dtl.OTHERS_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		sql.add(" ( CASE ");
		// Same net-or-gross rule as AMOUNT, applied to the yen (_J) columns.
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR_J = 0 OR dtl.OTHERS_CR_J IS NULL THEN dtl.OTHERS_DR_J - dtl.OTHERS_DR_TAX_J ");
		sql.add("         ELSE dtl.OTHERS_CR_J - dtl.OTHERS_CR_TAX_J  END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE ");
		sql.add("         WHEN dtl.OTHERS_CR_J = 0 OR dtl.OTHERS_CR_J IS NULL THEN dtl.OTHERS_DR_J ");
		sql.add("         ELSE dtl.OTHERS_CR_J END ) ");
		sql.add("     END ) AMOUNTYEN, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.OTHERS_CR_TAX_J = 0 OR dtl.OTHERS_CR_TAX_J IS NULL THEN dtl.OTHERS_DR_TAX_J ");
		sql.add("     ELSE dtl.OTHERS_CR_TAX_J END ) TAXYEN, ");
		sql.add(" ves.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");
		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");
		sql.add(" NULL SAMETIME, ");

		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" NULL OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" NULL OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		// DETAILTYPE and its display name are the only columns that tell these rows from bunker
		// rows. ORDERNO is 70 in both queries.
		sql.add(" ?  DETAILTYPE, ", DetailType.OTHERS.value);
		sql.add(" ? DETAILTYPENAME,", getWord(DetailType.getName(DetailType.OTHERS)));
		sql.add(" 70 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		sql.add("FROM TC_DTL_OTHERS dtl ");
		// These are left joins, so a detail without a matching header is still returned with null
		// header columns. The currency and department joins key on header columns, so they yield
		// nulls in that case too.
		sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
		sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = dtl.TRI_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		// 1=1 lets every following condition start with AND, whether or not the vessel bounds were
		// added.
		sql.add("WHERE 1=1 ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		// The filter is always appended after AND, so the caller must pass a non-empty SQL
		// condition.
		sb = new StringBuilder(" AND ");
		sb.append(filter);
		sql.add(sb.toString());

		return sql.toSQL();
	}

	/**
	 * Bunker detail teble select SQL.
	 * 
	 * @param condition for installation
	 * @param filter partition
	 * @return SQL
	 */
	protected String makeSelectBunkerSQL(SplitPeriodCondition condition, String filter) {
		SQLCreator sql = new SQLCreator();
		SQLCreator sqlVessel = new SQLCreator();// Vessel code range conditions
		StringBuilder sb;

		// Vessel code range condition
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		// Fiscal year month condition
		SQLCreator sqlFiscal = new SQLCreator();
		// This is the same carried-month rule as the others query, applied to the bunker carry
		// columns.
		sqlFiscal.add(" AND ( ( dtl.BUNKER_KURI_NENDO IS NULL AND dtl.BUNKER_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.BUNKER_KURI_NENDO * 100 + dtl.BUNKER_KURI_TUKIDO < ? ) ) ", condition.getYm());

		sql.add("SELECT ");
		sql.add(" dtl.DTL_NO DTLNO, ");
		sql.add(" dtl.BUNKER_EX_RATE EXRATE, ");
		sql.add(" hdr.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");

		// Broker information
		sql.add(" NULL BRBROKERCODE, ");
		sql.add(" NULL BRCURKBN, ");
		sql.add(" NULL BRDECKETA, ");
		sql.add(" NULL BRTAXKBN, ");
		sql.add(" NULL BRTAXCALCKBN, ");
		sql.add(" NULL BRAMOUNTJ, ");
		sql.add(" NULL BRTAXJ, ");
		sql.add(" NULL BRAMOUNT, ");

		// Other Information
		sql.add(" dtl.K_KAI_CODE OTKKAICODE, ");
		sql.add(" dtl.TRI_CODE OTTRICODE, ");
		sql.add(" dtl.KMK_CODE OTKMKCODE, ");
		sql.add(" dtl.HKM_CODE OTHKMCODE, ");
		sql.add(" dtl.UKM_CODE OTUKMCODE, ");
		sql.add(" dtl.TAX_CODE OTTAXKBN, ");
		sql.add(" dtl.TAX_CALC_KBN OTTAXCALCKBN, ");
		// Bunker amounts are aliased under the OTOTHERS names so that both queries expose
		// identical result columns.
		sql.add(" dtl.BUNKER_DR_J OTOTHERSDRJ, ");
		sql.add(" dtl.BUNKER_CR_J OTOTHERSCRJ, ");
		sql.add(" dtl.BUNKER_DR_TAX_J OTOTHERSDRTAXJ, ");
		sql.add(" dtl.BUNKER_CR_TAX_J OTOTHERSCRTAXJ, ");
		sql.add(" dtl.KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.KNR_CODE_6 OTKNRCODE6, ");
		sql.add(" dtl.HM_1 OTHM1, ");
		sql.add(" dtl.HM_2 OTHM2, ");
		sql.add(" dtl.HM_3 OTHM3, ");
		sql.add(" dtl.ITEM_CODE OT_ITEM_CODE,");
		sql.add(" dtl.REGISTER_OUT_CODE OT_REGISTER_OUT_CODE,");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");
		sql.add(" hdr.SHR_KBN SHRKBN, ");
		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");
		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
		sql.add("       CASE WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN dtl.BUNKER_DR - dtl.BUNKER_DR_TAX ");
		sql.add("            ELSE dtl.BUNKER_CR - dtl.BUNKER_CR_TAX END ) ");
		sql.add("     ELSE ( ");
		sql.add("       CASE WHEN dtl.BUNKER_CR = 0 OR dtl.BUNKER_CR IS NULL THEN dtl.BUNKER_DR ");
		sql.add("            ELSE dtl.BUNKER_CR END ) ");
		sql.add("     END ) AMOUNT, ");
		sql.add(" ( CASE WHEN dtl.BUNKER_CR_TAX = 0 OR dtl.BUNKER_CR_TAX IS NULL THEN dtl.BUNKER_DR_TAX ");
		sql.add("        ELSE dtl.BUNKER_CR_TAX END ) TAX, ");
		sql.add(" hdr.CUR_CODE CURCODE, ");
		// When TAX_CALC_KBN is 1, the yen amount is the stored amount minus its tax. Otherwise the
		// stored debit or credit amount is returned.
		sql.add(" ( CASE WHEN dtl.TAX_CALC_KBN = 1 THEN ( ");
		sql.add("       CASE WHEN dtl.BUNKER_CR_J = 0 OR dtl.BUNKER_CR_J IS NULL THEN dtl.BUNKER_DR_J - dtl.BUNKER_DR_TAX_J ");
		sql.add("            ELSE dtl.BUNKER_CR_J - dtl.BUNKER_CR_TAX_J  END ) ");
		sql.add("        ELSE ( ");
		sql.add("            CASE WHEN dtl.BUNKER_CR_J = 0 OR dtl.BUNKER_CR_J IS NULL THEN dtl.BUNKER_DR_J ");
		sql.add("                 ELSE dtl.BUNKER_CR_J END ) ");
		sql.add("        END ) AMOUNTYEN, ");
		sql.add(" ( CASE WHEN dtl.BUNKER_CR_TAX_J = 0 OR dtl.BUNKER_CR_TAX_J IS NULL THEN dtl.BUNKER_DR_TAX_J ");
		sql.add("        ELSE dtl.BUNKER_CR_TAX_J END ) TAXYEN, ");
		sql.add(" ves.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" hdr.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");
		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");
		sql.add(" NULL SAMETIME, ");

		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" NULL OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" NULL OTHERTAXYEN, ");
		sql.add(" hdr.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
		// The bunker detail type and name separate these rows from others rows that share the same
		// columns.
		sql.add(" ?  DETAILTYPE, ", DetailType.BUNKER.value);
		sql.add(" ? DETAILTYPENAME,", getWord(DetailType.getName(DetailType.BUNKER)));
		sql.add(" 70 ORDERNO ");
		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		sql.add("FROM TC_DTL_BUNKER dtl ");
		sql.add("    LEFT JOIN TC_HDR hdr ");
		sql.add("    ON  hdr.KAI_CODE      = ? ", condition.getCompanyCode());
		sql.add("    AND hdr.VOUCHER_DATE  = dtl.VOUCHER_DATE ");
		sql.add("    AND hdr.VOUCHER_NO    = dtl.VOUCHER_NO ");
		sql.add("    LEFT JOIN CM_VESSEL_MST ves ");
		sql.add("    ON  ves.KAI_CODE    = ? ", condition.getCompanyCode());
		sql.add("    AND ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add("    LEFT JOIN TRI_MST ccd ");
		sql.add("    ON  ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND ccd.TRI_CODE = dtl.TRI_CODE ");
		sql.add("    LEFT JOIN CUR_MST cur ");
		sql.add("    ON  cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND cur.CUR_CODE = hdr.CUR_CODE ");
		sql.add("    LEFT JOIN BMN_MST dep ");
		sql.add("    ON  dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("    AND dep.DEP_CODE = hdr.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

		// 1 = 1 lets the optional vessel condition and the fixed conditions all begin with AND.
		sql.add("WHERE 1 = 1 ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		// As in the others query, the filter is appended unconditionally and must be a non-empty
		// SQL condition.
		sb = new StringBuilder(" AND ");
		sb.append(filter);
		sql.add(sb.toString());

		return sql.toSQL();
	}

}
