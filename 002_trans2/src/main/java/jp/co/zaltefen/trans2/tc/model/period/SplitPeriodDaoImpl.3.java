package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;

/**
 * Builds the hire-detail listing query used when splitting charter amounts across periods.
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {
    /**
     * 傭船一覧のSQL文生成
     * 
     * @param condition
     * @param where
     * @return SQL
     */
    protected String makeSelectHireSQL(SplitPeriodCondition condition, String where) {

        // getCalculationType() and getFiscalNextDate() must be non-null, since the first is
        // unboxed with intValue() and the second is bound in every period branch.
        SQLCreator sql = new SQLCreator();
        SQLCreator sou = new SQLCreator();

        // 船符号
        if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
            // Both vessel bounds are inclusive and each is optional; with neither set, every
            // vessel is returned.
            sou.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
        }
        if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
            sou.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
        }

        // 期間指定
        SQLCreator tmpSqlFromTo = new SQLCreator();

        // A settlement run keeps details whose end falls after the next-period date. Other runs
        // keep details that start before it. Rows with BASE_TIME_KBN = 0 are compared on their
        // getTZ-converted time, all others on the stored value.
        if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {

            tmpSqlFromTo.add(" AND ( CASE ");
            tmpSqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
            tmpSqlFromTo.addYMDHMS("         ELSE dtl.HIRE_TO END ) > ? ", condition.getFiscalNextDate());

        } else {
            tmpSqlFromTo.add(" AND ( CASE ");
            tmpSqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
            tmpSqlFromTo.addYMDHMS("         ELSE dtl.HIRE_FROM END ) < ? ", condition.getFiscalNextDate());
        }

        // 通常の年度・月度設定
        SQLCreator tmpSqlFiscal = new SQLCreator();

        // Rows with both carry-over year and month null always pass. If only one of them is null,
        // the sum is null and the row is dropped.
        tmpSqlFiscal.add(" AND ( ( dtl.HIRE_KURI_NENDO IS NULL AND dtl.HIRE_KURI_TUKIDO IS NULL ) OR ");
        // Year and month are packed as YYYYMM, e.g. 2023*100 + 4 = 202304, so getYm() must use the
        // same packing.
        tmpSqlFiscal.add("       ( dtl.HIRE_KURI_NENDO*100 + dtl.HIRE_KURI_TUKIDO < ?  ) ) ", condition.getYm());

        // その他項目のJST換算
        SQLCreator sqlOther = new SQLCreator();

        // Settlement moves the start up to the next-period date (the later of the two) and leaves
        // the end as is. Other runs pull the end down to that date (the earlier of the two) and
        // leave the start as is.
        if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.HIRE_FROM") + " > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.HIRE_FROM"));
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.HIRE_FROM > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.HIRE_FROM ");
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
            sqlOther.add("     ELSE dtl.HIRE_TO END ) OTHERDATETOJST, ");
        } else {

            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
            sqlOther.add("     ELSE dtl.HIRE_FROM END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.HIRE_TO") + " < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.HIRE_TO"));
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.HIRE_TO < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.HIRE_TO ");
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        // 主部分
        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");

        // 予備項目
        sql.add(" dtl.HIRE_EX_RATE EXRATE, ");
        sql.add(" hdr.CUR_RATE CURRATE, ");
        sql.add(" cur.DEC_KETA DECKETA, ");
        sql.add(" NULL BRBROKERCODE, ");
        sql.add(" NULL BRCURKBN, ");
        sql.add(" NULL BRDECKETA, ");
        sql.add(" NULL BRTAXKBN, ");
        sql.add(" NULL BRTAXCALCKBN, ");
        sql.add(" NULL BRAMOUNTJ, ");
        sql.add(" NULL BRTAXJ, ");
        sql.add(" NULL BRAMOUNT, ");

        // 以下、Other情報に相当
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

        // A null or zero credit counts as debit (0); any other credit value gives 1.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.HIRE_CR = 0 OR dtl.HIRE_CR IS NULL THEN 0 ");
        sql.add("     ELSE 1 END ) DEBITCREDITTYPE, ");

        // 会社情報
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");

        // 以下、TradeDomain情報に相当
        sql.add(" hdr.SHR_KBN SHRKBN, ");

        // 期間情報
        sql.add(" dtl.HIRE_FROM DATEFROM, ");
        sql.add(" dtl.HIRE_TO DATETO, ");

        // 以下、SlipData情報に相当
        sql.add(" ( CASE ");
        // For inclusive tax the tax is subtracted to get the net amount; every other tax type uses
        // the gross amount. BR_KBN and DTL_TYPE pick which side stays positive and which is
        // negated.
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value); // 内税の場合の特例処理
        sql.add("       CASE ");
        // Example: BR_KBN 0, DTL_TYPE 0, inclusive tax, HIRE_CR 1100, HIRE_CR_TAX 100 gives 1000.
        // With HIRE_CR 0 and HIRE_DR 550, HIRE_DR_TAX 50 it gives -500.
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN dtl.HIRE_CR - dtl.HIRE_CR_TAX      ELSE (dtl.HIRE_DR - dtl.HIRE_DR_TAX)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN (dtl.HIRE_DR - dtl.HIRE_DR_TAX)*-1 ELSE dtl.HIRE_CR - dtl.HIRE_CR_TAX END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN dtl.HIRE_DR - dtl.HIRE_DR_TAX      ELSE (dtl.HIRE_CR - dtl.HIRE_CR_TAX)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN (dtl.HIRE_CR - dtl.HIRE_CR_TAX)*-1 ELSE dtl.HIRE_DR - dtl.HIRE_DR_TAX END ");
        // A BR_KBN other than 0 or 1, or a null DTL_TYPE, gives a null amount.
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( "); // 外税（その他）の場合
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN dtl.HIRE_CR      ELSE dtl.HIRE_DR*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN (dtl.HIRE_DR)*-1 ELSE dtl.HIRE_CR    END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR,0) <> 0 THEN dtl.HIRE_DR      ELSE dtl.HIRE_CR*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR,0) <> 0 THEN (dtl.HIRE_CR)*-1 ELSE dtl.HIRE_DR    END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNT, ");
        // Tax uses the same side and sign rule as AMOUNT, whatever the tax type.
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_TAX,0) <> 0 THEN dtl.HIRE_CR_TAX      ELSE dtl.HIRE_DR_TAX*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_TAX,0) <> 0 THEN (dtl.HIRE_DR_TAX)*-1 ELSE dtl.HIRE_CR_TAX    END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_TAX,0) <> 0 THEN dtl.HIRE_DR_TAX      ELSE dtl.HIRE_CR_TAX*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_TAX,0) <> 0 THEN (dtl.HIRE_CR_TAX)*-1 ELSE dtl.HIRE_DR_TAX    END ");
        sql.add("     ELSE NULL END ) TAX, ");
        sql.add(" hdr.CUR_CODE CURCODE, ");
        sql.add(" ( CASE ");
        // The yen columns repeat the AMOUNT and TAX rules on the _J fields. Keep all four blocks
        // in step when changing the sign rules.
        sql.add("     WHEN dtl.TAX_CALC_KBN = ? THEN ( ", TaxCalcType.IN.value); // 内税の場合の特例処理
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J      ELSE (dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN (dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J)*-1 ELSE  dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J     END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J      ELSE (dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J)*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN (dtl.HIRE_CR_J - dtl.HIRE_CR_TAX_J)*-1 ELSE  dtl.HIRE_DR_J - dtl.HIRE_DR_TAX_J     END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     ELSE ( "); // 外税（その他）の場合
        sql.add("       CASE ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN dtl.HIRE_CR_J      ELSE dtl.HIRE_DR_J*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN (dtl.HIRE_DR_J)*-1 ELSE dtl.HIRE_CR_J    END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_J,0) <> 0 THEN dtl.HIRE_DR_J      ELSE dtl.HIRE_CR_J*-1 END ");
        sql.add("         WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_J,0) <> 0 THEN (dtl.HIRE_CR_J)*-1 ELSE dtl.HIRE_DR_J    END ");
        sql.add("         ELSE NULL END ) ");
        sql.add("     END ) AMOUNTYEN, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_CR_TAX_J,0) <> 0 THEN dtl.HIRE_CR_TAX_J      ELSE dtl.HIRE_DR_TAX_J*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 0 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_DR_TAX_J,0) <> 0 THEN (dtl.HIRE_DR_TAX_J)*-1 ELSE dtl.HIRE_CR_TAX_J    END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE = 0  THEN CASE WHEN NVL(dtl.HIRE_DR_TAX_J,0) <> 0 THEN dtl.HIRE_DR_TAX_J      ELSE dtl.HIRE_CR_TAX_J*-1 END ");
        sql.add("     WHEN hdr.BR_KBN = 1 AND dtl.DTL_TYPE <> 0 THEN CASE WHEN NVL(dtl.HIRE_CR_TAX_J,0) <> 0 THEN (dtl.HIRE_CR_TAX_J)*-1 ELSE dtl.HIRE_DR_TAX_J    END ");
        sql.add("     ELSE NULL END ) TAXYEN, ");

        // 船
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");

        // 用船者
        sql.add(" hdr.CHARTERER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");

        // 配分部門
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");

        // JST換算日付
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_FROM"));
        sql.add("     ELSE dtl.HIRE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.HIRE_TO"));
        sql.add("     ELSE dtl.HIRE_TO END ) DATETOJST, ");

        // その他の項目
        sql.add(sqlOther.toSQL());
        // Columns with no hire-detail source are selected as NULL or 0 so every expected column
        // name still exists in the result.
        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        sql.add(" 0 OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" 0 OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.HIRE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

        // 以下は自作項目に相当
        sql.add(" ? DETAILTYPE, ", DetailType.HIRE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.HIRE)));
        sql.add(" 1 ORDERNO ");

        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");

        // 主テーブル結合
        sql.add("FROM TC_DTL_HIRE dtl ");
        // Because this is an outer join, a detail with no matching header keeps null header
        // columns. AMOUNT and TAX then come out null, and the dates are used as stored.
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");
        // The master tables are joined on the company code from the condition, not on
        // dtl.KAI_CODE.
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
        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());

        // 条件作成、追加
        sql.add("WHERE 1=1 ");
        sql.add(sou.toSQL()); // 船
        sql.add(tmpSqlFromTo.toSQL());
        sql.add(tmpSqlFiscal.toSQL());

        // where is appended as raw SQL and must be a complete predicate over the aliases above. A
        // null value becomes the text "null" and the query fails.
        sql.add(" AND " + where);

        return sql.toSQL();
    }

}
