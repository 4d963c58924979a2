package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * Split period DAO
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

    /**
     * Builds the SELECT SQL for off hire details.
     * 
     * @param cond search condition
     * @param limit extra condition appended after " AND "
     * @return SELECT SQL
     */
    protected String makeSelectOffHireSQL(SplitPeriodCondition cond, String limit) {
        // Every fragment is built in its own SQLCreator and spliced in with toSQL(), so each one
        // must stay a self-contained piece of SQL text.
        SQLCreator sql = new SQLCreator();

        // Vessel code range
        SQLCreator sqlVessel = new SQLCreator();
        // A null or empty bound is left out, which leaves that end of the range open. Both bounds
        // are inclusive.
        if (!Util.isNullOrEmpty(cond.getVesselCodeFrom())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", cond.getVesselCodeFrom());
        }
        if (!Util.isNullOrEmpty(cond.getVesselCodeTo())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", cond.getVesselCodeTo());
        }

        // Off hire period against the next fiscal date
        SQLCreator sqlFromTo = new SQLCreator();
        // Settlement keeps rows whose off hire ends after the next fiscal date. Otherwise it keeps
        // rows that start before that date or have no start. Rows with BASE_TIME_KBN = 0 are
        // compared on the getTZ form of the column.
        if (cond.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            sqlFromTo.add(" AND ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlFromTo.addYMDHMS("         ELSE dtl.OFF_HIRE_TO END ) > ? ", cond.getFiscalNextDate());
        } else {
            sqlFromTo.add(" AND (");
            sqlFromTo.add("    dtl.OFF_HIRE_FROM IS NULL");
            sqlFromTo.add("      OR ");
            sqlFromTo.add("    ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlFromTo.addYMDHMS("         ELSE dtl.OFF_HIRE_FROM END ) < ? ", cond.getFiscalNextDate());
            sqlFromTo.add("     )");
        }

        // Carried-over fiscal year/month
        SQLCreator sqlFiscal = new SQLCreator();
        // A row passes if it was never carried over, or its carried-over period is before getYm().
        // For example, 2023*100 + 4 = 202304 passes against 202305. If only one of the two columns
        // is NULL, the sum is NULL and the row is dropped.
        sqlFiscal.add(" AND ( ( dtl.OFF_HIRE_KURI_NENDO IS NULL AND dtl.OFF_HIRE_KURI_TUKIDO IS NULL ) OR ");
        sqlFiscal.add("       ( dtl.OFF_HIRE_KURI_NENDO*100 + dtl.OFF_HIRE_KURI_TUKIDO < ?  ) ) ", cond.getYm());

        // Other date FROM, TO clipped at the next fiscal date
        SQLCreator sqlOther = new SQLCreator();
        // For settlement, the other period starts at the later of off hire from and the next
        // fiscal date, and ends at off hire to. A NULL from fails the comparison and falls back to
        // the fiscal date.
        if (cond.getCalculationType() == TCSlipType.SETTLEMENT.value) {

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.OFF_HIRE_FROM") + " > ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.OFF_HIRE_FROM > ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.OFF_HIRE_FROM ");
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            // Each alias ends with a comma because sqlOther is spliced into the select list just
            // before SAMETIME.
            sqlOther.add("   END ) OTHERDATEFROMJST, ");

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlOther.add("     ELSE dtl.OFF_HIRE_TO END ) OTHERDATETOJST, ");
        } else {

            // Otherwise, the other period starts at off hire from and ends at the earlier of off
            // hire to and the next fiscal date.
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
            sqlOther.add("     ELSE dtl.OFF_HIRE_FROM END ) OTHERDATEFROMJST, ");

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.OFF_HIRE_TO") + " < ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.OFF_HIRE_TO"));
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.OFF_HIRE_TO < ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.OFF_HIRE_TO ");
            sqlOther.addYMDHMS("    ELSE ? ", cond.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");
        sql.add(" dtl.OFF_HIRE_EX_RATE EXRATE, ");
        sql.add(" hdr.CUR_RATE CURRATE, ");
        sql.add(" cur.DEC_KETA DECKETA, ");
        // These columns are always NULL for off hire rows.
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
        sql.add(" NULL OT_REGISTER_OUT_CODE,");
        sql.add(" ( CASE ");
        // 0 when the credit amount is zero or NULL, 1 for any other value.
        sql.add("     WHEN dtl.OFF_HIRE_CR = 0 OR dtl.OFF_HIRE_CR IS NULL THEN 0 ");
        sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");
        sql.add(" hdr.SHR_KBN SHRKBN, ");
        sql.add(" dtl.OFF_HIRE_FROM DATEFROM, ");
        sql.add(" dtl.OFF_HIRE_TO DATETO, ");

        // Amount excluding tax when tax is included, negated by charterage direction
        sql.add(" ( CASE ");
        // AMOUNT is net of tax only when tax is included, and it is negated. CHARTERAGE_OUT reads
        // the DR side and CHARTERAGE_IN reads the CR side, and any other BR_KBN gives NULL. For
        // example, tax-included DR 1100 with DR tax 100 gives AMOUNT -1000.
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR - dtl.OFF_HIRE_DR_TAX) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR - dtl.OFF_HIRE_CR_TAX) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( ");
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNT, ");
        sql.add(" ( CASE ");
        // TAX is negated for either tax type, so with DR tax 100 it is -100.
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_TAX) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_TAX) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("     ELSE NULL END ) TAX, ");
        sql.add(" hdr.CUR_CODE CURCODE, ");
        // Same as above in yen
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value);
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_J - dtl.OFF_HIRE_DR_TAX_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_J - dtl.OFF_HIRE_CR_TAX_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( ");
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("         WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNTYEN, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_DR_TAX_J) ", VesselFeeType.CHARTERAGE_OUT.value);
        sql.add("     WHEN hdr.BR_KBN = ? THEN -(dtl.OFF_HIRE_CR_TAX_J) ", VesselFeeType.CHARTERAGE_IN.value);
        sql.add("     ELSE NULL END ) TAXYEN, ");
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");
        sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_FROM"));
        sql.add("     ELSE dtl.OFF_HIRE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.OFF_HIRE_TO"));
        sql.add("     ELSE dtl.OFF_HIRE_TO END ) DATETOJST, ");
        sql.add(sqlOther.toSQL());
        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        // OTHERTAX and OTHERTAXYEN are fixed at 0, while the matching amounts are NULL.
        sql.add(" 0 OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" 0 OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.OFF_HIRE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");
        // The detail type and its translated name are bound as constants, so every row has the
        // same value.
        sql.add(" ? DETAILTYPE, ", DetailType.OFF_HIRE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.OFF_HIRE)));
        // ORDERNO is always 1 for off hire rows.
        sql.add(" 1 ORDERNO ");
        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");
        sql.add("FROM TC_DTL_OFF_HIRE dtl ");
        // All joins are LEFT, so a detail row without a header is still returned. Its
        // BASE_TIME_KBN is then NULL and the raw columns are used, and a NULL BR_KBN makes every
        // amount and tax NULL.
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
        sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");
        sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    ccd.TRI_CODE = hdr.CHARTERER_CODE ");
        sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");
        sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");
        sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", cond.getCompanyCode());
        sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");
        // ENV_MST is matched on company code only. Each detail row is repeated once for every
        // ENV_MST row of that company.
        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", cond.getCompanyCode());
        // 1 = 1 lets every optional fragment below begin with " AND ".
        sql.add("WHERE 1 = 1 ");
        sql.add(sqlVessel.toSQL());
        sql.add(sqlFromTo.toSQL());
        sql.add(sqlFiscal.toSQL());
        // limit is required. The caller must pass a complete condition, because a null or empty
        // value leaves a bare AND at the end of the statement.
        sql.add(" AND " + limit);
        return sql.toSQL();
    }
}
