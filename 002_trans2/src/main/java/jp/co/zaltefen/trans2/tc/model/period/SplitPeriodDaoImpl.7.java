package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;

public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

	protected String makeSelectAdjustmentSQL(SplitPeriodCondition condition, String filter) {

		SQLCreator sql = new SQLCreator();

		SQLCreator sqlVessel = new SQLCreator();
		if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
			sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
		}

		SQLCreator sqlFiscal = new SQLCreator();
		sqlFiscal.add(" AND ( ( dtl.HIRE_ADJ_KURI_NENDO IS NULL AND dtl.HIRE_ADJ_KURI_TUKIDO IS NULL ) OR ");
		sqlFiscal.add("       ( dtl.HIRE_ADJ_KURI_NENDO*100 + dtl.HIRE_ADJ_KURI_TUKIDO < ?  ) ) ", condition.getYm());

		SQLCreator sqlRemark = new SQLCreator();
		sqlRemark.add(" AND ( dtl.HIRE_ADJ_REMARKS IS NOT NULL OR ");
		sqlRemark.add(" dtl.HIRE_ADJ_DR IS NOT NULL OR dtl.HIRE_ADJ_CR IS NOT NULL ) ");

		sql.add("SELECT ");
		sql.add(" 0 DTLNO, ");
		sql.add(" dtl.HIRE_ADJ_EX_RATE EXRATE, ");
		sql.add(" dtl.CUR_RATE CURRATE, ");
		sql.add(" cur.DEC_KETA DECKETA, ");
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
		sql.add(" NULL OTTAXKBN, ");
		sql.add(" NULL OTTAXCALCKBN, ");
		sql.add(" NULL OTOTHERSDRJ, ");
		sql.add(" NULL OTOTHERSCRJ, ");
		sql.add(" NULL OTOTHERSDRTAXJ, ");
		sql.add(" NULL OTOTHERSCRTAXJ, ");

		sql.add(" dtl.HIRE_ADJ_KNR_CODE_1 OTKNRCODE1, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_2 OTKNRCODE2, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_3 OTKNRCODE3, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_4 OTKNRCODE4, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_5 OTKNRCODE5, ");
		sql.add(" dtl.HIRE_ADJ_KNR_CODE_6 OTKNRCODE6, ");

		sql.add(" NULL OTHM1, ");
		sql.add(" NULL OTHM2, ");
		sql.add(" NULL OTHM3, ");

		sql.add(" dtl.HIRE_ADJ_ITEM_CODE OT_ITEM_CODE,");
		sql.add(" NULL OT_REGISTER_OUT_CODE,");

		sql.add(" ( CASE ");
		sql.add("     WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN 0 ");
		sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");

		sql.add(" dtl.KAI_CODE KAICODE, ");
		sql.add(" env.KAI_NAME KAINAME, ");

		sql.add(" dtl.SHR_KBN SHRKBN, ");

		sql.add(" NULL DATEFROM, ");
		sql.add(" NULL DATETO, ");

		sql.add(" ( CASE WHEN dtl.HIRE_ADJ_TAX_CALC = 1 THEN ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN -(dtl.HIRE_ADJ_DR - dtl.HIRE_ADJ_DR_TAX) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR - dtl.HIRE_ADJ_CR_TAX  END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR = 0 OR dtl.HIRE_ADJ_DR IS NULL THEN -(dtl.HIRE_ADJ_CR - dtl.HIRE_ADJ_CR_TAX) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR - dtl.HIRE_ADJ_DR_TAX END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("        ELSE ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR = 0 OR dtl.HIRE_ADJ_CR IS NULL THEN -dtl.HIRE_ADJ_DR ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR - dtl.HIRE_ADJ_CR_TAX  END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR = 0 OR dtl.HIRE_ADJ_DR IS NULL THEN -dtl.HIRE_ADJ_CR ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("     END ) AMOUNT, ");

		sql.add(" ( CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_TAX = 0 OR dtl.HIRE_ADJ_CR_TAX IS NULL THEN -dtl.HIRE_ADJ_DR_TAX ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_TAX END ) ");
		sql.add("        WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_TAX = 0 OR dtl.HIRE_ADJ_DR_TAX IS NULL THEN -dtl.HIRE_ADJ_CR_TAX ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_TAX END ) ");
		sql.add("        ELSE NULL END ");
		sql.add(" ) TAX, ");

		sql.add(" dtl.CUR_CODE CURCODE, ");

		sql.add(" ( CASE WHEN dtl.HIRE_ADJ_TAX_CALC = 1 THEN ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_J = 0 OR dtl.HIRE_ADJ_CR_J IS NULL THEN -(dtl.HIRE_ADJ_DR_J - dtl.HIRE_ADJ_DR_TAX_J) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_J - dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_J = 0 OR dtl.HIRE_ADJ_DR_J IS NULL THEN -(dtl.HIRE_ADJ_CR_J - dtl.HIRE_ADJ_CR_TAX_J) ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR_J - dtl.HIRE_ADJ_DR_TAX_J END ) ");
		sql.add("             ELSE NULL END ) ");

		sql.add("        ELSE ");
		sql.add("       (CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_CR_J = 0 OR dtl.HIRE_ADJ_CR_J IS NULL THEN -dtl.HIRE_ADJ_DR_J ");
		sql.add("                 ELSE dtl.HIRE_ADJ_CR_J - dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("             WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("               ( CASE WHEN dtl.HIRE_ADJ_DR_J = 0 OR dtl.HIRE_ADJ_DR_J IS NULL THEN -dtl.HIRE_ADJ_CR_J ");
		sql.add("                 ELSE dtl.HIRE_ADJ_DR_J END ) ");
		sql.add("             ELSE NULL END ) ");
		sql.add("     END ) AMOUNTYEN, ");

		sql.add(" ( CASE WHEN dtl.BR_KBN = 0 THEN ");
		sql.add("            ( CASE WHEN dtl.HIRE_ADJ_CR_TAX_J = 0 OR dtl.HIRE_ADJ_CR_TAX_J IS NULL THEN -dtl.HIRE_ADJ_DR_TAX_J ");
		sql.add("              ELSE dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("        WHEN dtl.BR_KBN = 1 THEN ");
		sql.add("            ( CASE WHEN dtl.HIRE_ADJ_DR_TAX_J = 0 OR dtl.HIRE_ADJ_DR_TAX_J IS NULL THEN -dtl.HIRE_ADJ_CR_TAX_J ");
		sql.add("              ELSE dtl.HIRE_ADJ_CR_TAX_J END ) ");
		sql.add("        ELSE NULL END ");
		sql.add(" ) TAXYEN, ");

		sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
		sql.add(" ves.VESSEL_NAME VESSELNAME, ");
		sql.add(" dtl.CHARTERER_CODE CHARTERERCODE, ");
		sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
		sql.add(" dtl.DEP_CODE DEPCODE, ");
		sql.add(" dep.DEP_NAME DEPNAME, ");

		sql.add(" NULL DATEFROMJST, ");
		sql.add(" NULL DATETOJST, ");
		sql.add(" NULL OTHERDATEFROMJST, ");
		sql.add(" NULL OTHERDATETOJST, ");

		sql.add(" NULL SAMETIME, ");
		sql.add(" NULL OTHERAMOUNT, ");
		sql.add(" 0 OTHERTAX, ");
		sql.add(" NULL OTHERAMOUNTYEN, ");
		sql.add(" 0 OTHERTAXYEN, ");
		sql.add(" dtl.REMARK VOUCHERREMARK, ");
		sql.add(" dtl.HIRE_ADJ_REMARKS REMARKS, ");
		sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
		sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

		sql.add(" ? DETAILTYPE, ", DetailType.HIRE_ADJUSTMENT.value);
		sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.HIRE_ADJUSTMENT)));

		sql.add(" 1 ORDERNO ");

		sql.add(" ,itm.KMK_CODE  ");
		sql.add(" ,itm.HKM_CODE  ");
		sql.add(" ,itm.UKM_CODE  ");

		sql
			.add("FROM TC_HDR dtl ");

		sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    ccd.TRI_CODE = dtl.CHARTERER_CODE ");
		sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    cur.CUR_CODE = dtl.CUR_CODE ");
		sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dep.DEP_CODE = dtl.DEP_CODE ");
		sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                     AND    dtl.HIRE_ADJ_ITEM_CODE = itm.ITEM_CODE ");
		sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("WHERE 1 = 1 ");

		sql.add("AND ( NVL(dtl.HIRE_ADJ_CR,0) <> 0 OR NVL(dtl.HIRE_ADJ_DR,0) <> 0 ) ");

		sql.add(sqlVessel.toSQL());
		sql.add(sqlFiscal.toSQL());
		sql.add(sqlRemark.toSQL());

		// The filter is a ready SQL condition, appended as is
		sql.add(" AND " + filter);

		return sql.toSQL();
	}

}
