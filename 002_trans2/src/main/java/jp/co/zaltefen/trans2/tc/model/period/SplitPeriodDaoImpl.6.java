package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;

/**
 * Split period DAO implementation.
 */
public class SplitPeriodDaoImpl extends TModel implements SplitPeriodDao {

    /**
     * Builds the brokerage-detail SELECT used for period splitting, cut off at the next fiscal
     * start date. filter is appended verbatim after AND, so it must be a non-empty SQL predicate.
     */
    protected String makeSelectBrokerageSQL(SplitPeriodCondition condition, String filter) {

        // SQLをセット
        SQLCreator sql = new SQLCreator();

        // SQLをセット
        SQLCreator sqlVessel = new SQLCreator();

        // 船コードFrom
        if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
            // The bounds are inclusive. A null or empty code leaves that side open.
            sqlVessel.add(" AND dtl.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
        }

        // 船コードTO
        if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
            sqlVessel.add(" AND dtl.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
        }

        // SQLをセット
        SQLCreator sqlFromTo = new SQLCreator();

        // 伝票タイプが清算の場合
        if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            // Settlement keeps only rows whose end date, on the same time basis as DATETOJST, is
            // later than the next fiscal start.
            sqlFromTo.add(" AND ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
            sqlFromTo.addYMDHMS("         ELSE dtl.BROKERAGE_TO END ) > ? ", condition.getFiscalNextDate());

        } else { // 伝票タイプが清算以外の場合
            // Other slip types keep rows with no start date, or a start before the next fiscal
            // start.
            sqlFromTo.add(" AND (");
            sqlFromTo.add("    dtl.BROKERAGE_FROM IS NULL");
            sqlFromTo.add("      OR ");
            sqlFromTo.add("    ( CASE ");
            sqlFromTo.add("         WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
            sqlFromTo.addYMDHMS("         ELSE dtl.BROKERAGE_FROM END ) < ? ",
                condition.getFiscalNextDate());

            sqlFromTo.add("     )");
        }

        // SQLをセット
        SQLCreator sqlFiscal = new SQLCreator();
        // Both carry-over columns null keeps the row. If only one is null the sum is null and the
        // row is dropped. For example, year 2024 and month 3 give 202403, which is compared with
        // getYm().
        sqlFiscal.add(" AND ( ( dtl.BROKERAGE_KURI_NENDO IS NULL AND dtl.BROKERAGE_KURI_TUKIDO IS NULL ) OR ");
        sqlFiscal.add("       ( dtl.BROKERAGE_KURI_NENDO*100 + dtl.BROKERAGE_KURI_TUKIDO < ?  ) ) ", condition.getYm());

        // SQLをセット
        SQLCreator sqlOther = new SQLCreator();

        // 伝票タイプが清算の場合
        if (condition.getCalculationType() == TCSlipType.SETTLEMENT.value) {
            // Settlement moves the start date forward to the next fiscal start when it is earlier.
            // The end date is left as is.
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            // Each branch compares the same time basis it returns, so the clamp matches the filter
            // in sqlFromTo.
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.BROKERAGE_FROM") + " > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.BROKERAGE_FROM"));

            // 開始日が翌期首日時以前の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.BROKERAGE_FROM > ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.BROKERAGE_FROM ");

            // 開始日が翌期首日時以前の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
            sqlOther.add("     ELSE dtl.BROKERAGE_TO END ) OTHERDATETOJST, ");
        } else {

            // 伝票タイプが清算以外の場合
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
            sqlOther.add("     ELSE dtl.BROKERAGE_FROM END ) OTHERDATEFROMJST, ");
            sqlOther.add(" ( CASE ");
            sqlOther.add("     WHEN hdr.BASE_TIME_KBN = 0  ");
            sqlOther.add("   THEN ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN " + getTZ("dtl.BROKERAGE_TO") + " < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN " + getTZ("dtl.BROKERAGE_TO"));

            // 終了日が翌期首日時以降の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   ELSE ");
            sqlOther.add(" \t\t( CASE ");
            sqlOther.addYMDHMS("    WHEN dtl.BROKERAGE_TO < ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t\tTHEN dtl.BROKERAGE_TO ");

            // 終了日が翌期首日時以降の場合、翌期首日時を使用
            sqlOther.addYMDHMS("    ELSE ? ", condition.getFiscalNextDate());
            sqlOther.add("     \t  END )  ");
            sqlOther.add("   END ) OTHERDATETOJST, ");
        }

        sql.add("SELECT ");
        sql.add(" dtl.DTL_NO DTLNO, ");
        sql.add(" dtl.EX_RATE EXRATE, ");
        sql.add(" dtl.EX_RATE CURRATE, ");
        sql.add(" brcur.DEC_KETA DECKETA, ");
        sql.add(" dtl.BROKER_CODE BRBROKERCODE, ");
        sql.add(" NULL BRCURKBN, ");
        // A missing currency row gives 0 decimals here, while DECKETA stays null.
        sql.add(" ( CASE ");
        sql.add("     WHEN brcur.DEC_KETA IS NULL THEN 0 ");
        sql.add("     ELSE brcur.DEC_KETA END ) BRDECKETA, ");
        sql.add(" NULL BRTAXKBN, ");
        sql.add(" dtl.TAX_CALC_KBN BRTAXCALCKBN, ");
        sql.add(" dtl.AMOUNT_J BRAMOUNTJ, ");
        sql.add(" dtl.TAX_J BRTAXJ, ");
        sql.add(" dtl.AMOUNT BRAMOUNT, ");

        // OT共通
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
        // Brokerage rows are always emitted with debit/credit type 1.
        sql.add(" 1 DEBITCREDITTYPE, ");

        // 傭船ヘッダ
        sql.add(" dtl.KAI_CODE KAICODE, ");
        sql.add(" env.KAI_NAME KAINAME, ");
        sql.add(" hdr.SHR_KBN SHRKBN, ");
        sql.add(" dtl.BROKERAGE_FROM DATEFROM, ");
        sql.add(" dtl.BROKERAGE_TO DATETO, ");

        // When TAX_CALC_KBN is 1, tax is taken out of the amount: AMOUNT 1100 with TAX 100 gives
        // 1000. Any other value reports AMOUNT unchanged.
        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = 1 THEN dtl.AMOUNT - dtl.TAX ");
        sql.add("     ELSE dtl.AMOUNT END ) AMOUNT, ");

        sql.add(" dtl.TAX TAX, ");
        sql.add(" dtl.CUR_CODE CURCODE, ");

        sql.add(" ( CASE ");
        sql.add("     WHEN dtl.TAX_CALC_KBN = 1 THEN dtl.AMOUNT_J - dtl.TAX_J");
        sql.add("     ELSE dtl.AMOUNT_J END ) AMOUNTYEN, ");

        sql.add(" dtl.TAX_J TAXYEN, ");
        sql.add(" dtl.VESSEL_CODE VESSELCODE, ");
        sql.add(" ves.VESSEL_NAME VESSELNAME, ");
        sql.add(" dtl.BROKER_CODE CHARTERERCODE, ");
        sql.add(" ccd.TRI_NAME CHARTERERNAME, ");
        sql.add(" hdr.DEP_CODE DEPCODE, ");
        sql.add(" dep.DEP_NAME DEPNAME, ");
        // (jst)
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_FROM"));
        sql.add("     ELSE dtl.BROKERAGE_FROM END ) DATEFROMJST, ");
        sql.add(" ( CASE ");
        sql.add("     WHEN hdr.BASE_TIME_KBN = 0 THEN " + getTZ("dtl.BROKERAGE_TO"));
        sql.add("     ELSE dtl.BROKERAGE_TO END ) DATETOJST, ");
        sql.add(sqlOther.toSQL());

        sql.add(" NULL SAMETIME, ");
        sql.add(" NULL OTHERAMOUNT, ");
        sql.add(" NULL OTHERTAX, ");
        sql.add(" NULL OTHERAMOUNTYEN, ");
        sql.add(" NULL OTHERTAXYEN, ");
        sql.add(" hdr.REMARK VOUCHERREMARK, ");
        sql.add(" dtl.BROKERAGE_REMARKS REMARKS, ");
        sql.add(" dtl.VOUCHER_NO VOUCHERNO, ");
        sql.add(" dtl.VOUCHER_DATE VOUCHERDATE, ");

        // The detail type and its translated name are bound as parameters. ORDERNO is fixed at 60
        // for brokerage rows.
        sql.add(" ? DETAILTYPE, ", DetailType.BROKERAGE.value);
        sql.add(" ? DETAILTYPENAME, ", getWord(DetailType.getName(DetailType.BROKERAGE)));
        sql.add(" 60 ORDERNO ");
        sql.add(" ,itm.KMK_CODE  ");
        sql.add(" ,itm.HKM_CODE  ");
        sql.add(" ,itm.UKM_CODE  ");

        sql.add("FROM TC_DTL_BROKERAGE dtl ");
        // LEFT JOINs keep detail rows even when no header exists. hdr columns are then null, and
        // every BASE_TIME_KBN = 0 test falls to the ELSE branch with the raw dates.
        sql.add(" LEFT   JOIN TC_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                    AND    hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
        sql.add("                    AND    hdr.VOUCHER_NO = dtl.VOUCHER_NO ");

        sql.add(" LEFT   JOIN CM_VESSEL_MST ves ON ves.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                           AND    ves.VESSEL_CODE = dtl.VESSEL_CODE ");

        sql.add(" LEFT   JOIN TRI_MST ccd ON ccd.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    ccd.TRI_CODE = dtl.BROKER_CODE ");

        sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    cur.CUR_CODE = hdr.CUR_CODE ");

        sql.add(" LEFT   JOIN BMN_MST dep ON dep.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dep.DEP_CODE = hdr.DEP_CODE ");

        sql.add(" LEFT   JOIN CUR_MST brcur ON  brcur.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" \t                  AND brcur.CUR_CODE = dtl.CUR_CODE ");

        sql.add(" LEFT   JOIN TC_ITEM_MST itm ON itm.KAI_CODE = ? ", condition.getCompanyCode());
        sql.add("                     AND    dtl.ITEM_CODE = itm.ITEM_CODE ");

        // This join matches on company code only, so each detail row is repeated once per ENV_MST
        // row for that company.
        sql.add(" LEFT   JOIN ENV_MST env ON env.KAI_CODE = ? ", condition.getCompanyCode());
        // 1=1 lets every optional fragment below start with AND.
        sql.add("WHERE 1=1 ");
        sql.add(sqlVessel.toSQL());
        sql.add(sqlFromTo.toSQL());
        sql.add(sqlFiscal.toSQL());
        sql.add(" AND " + filter);

        return sql.toSQL();
    }

}
