package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * Registers BOM detail rows. At fiscal quarter-end it also rebuilds the carried-forward bunker
 * lines (DATA_KBN = 5) for each registered row's company, department, vessel and oil type.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

    /**
     * Rows are compared only with the last registered row, so only adjacent duplicates are
     * skipped. An empty list writes nothing.
     */
    @Override
    public void entryBomDetail(List<BM_BOM_DTL> bomDetailList) throws TException {
        FiscalPeriod period = getCompany().getFiscalPeriod();

        // Set per row by the fiscal-month check and cleared at the end of every iteration, so one
        // row's quarter-end result never carries over to the next.
        boolean blnPeriod = false;

        SQLCreator sql = null;
        String CompanyCode = null;
        Date SlipDate = null;
        String DepCode = null;
        String VesselCode = null;
        String OilTypeKbn = null;
        String DenNo = null;
        BigDecimal BeforeBom = BigDecimal.ZERO;
        BigDecimal Bom = BigDecimal.ZERO;
        BigDecimal Consumption = BigDecimal.ZERO;

        // Starts as an empty bean so the first row has something to compare against.
        BM_BOM_DTL oldbean = new BM_BOM_DTL();
        for (BM_BOM_DTL bean : bomDetailList) {

            // The key is slip number, slip date, department, vessel and oil type. A row whose key
            // equals the previously registered row's key is skipped entirely, including the bunker
            // carry-forward.
            if (!Util.avoidNull(bean.getDenNo()).equals(Util.avoidNull(oldbean.getDenNo()))
                || !Util.avoidNull(bean.getDenDate()).equals(Util.avoidNull(oldbean.getDenDate()))
                || !Util.avoidNull(bean.getDepCode()).equals(Util.avoidNull(oldbean.getDepCode()))
                || !Util.avoidNull(bean.getVesselCode()).equals(Util.avoidNull(oldbean.getVesselCode()))
                || !Util.avoidNull(bean.getOilTypeKbn()).equals(Util.avoidNull(oldbean.getOilTypeKbn()))) {

                // These locals hold the current row's values and are reused by the BOM insert and
                // both bunker statements below.
                CompanyCode = bean.getCompanyCode();
                SlipDate = bean.getSlipDate();
                DepCode = bean.getDepCode();
                VesselCode = bean.getVesselCode();
                OilTypeKbn = bean.getOilTypeKbn();
                DenNo = bean.getDenNo();
                BeforeBom = bean.getBeforeBom();
                Bom = bean.getBom();
                Consumption = bean.getConsumption();

                // BOM明細を登録
                sql = new SQLCreator();
                sql.add(" INSERT INTO BM_BOM_DTL ( ");
                sql.add("     KAI_CODE ");
                sql.add("    ,SWK_DEN_DATE ");
                sql.add("    ,SWK_DEP_CODE ");
                sql.add("    ,VESSEL_CODE ");
                sql.add("    ,OIL_TYPE_KBN ");
                sql.add("    ,SWK_DEN_NO ");
                sql.add("    ,BEFORE_BOM ");
                sql.add("    ,BOM ");
                sql.add("    ,CONSUMPTION ");
                sql.add("    ,INP_DATE ");
                sql.add("    ,UPD_DATE ");
                sql.add("    ,PRG_ID ");
                sql.add("    ,USR_ID ");
                sql.add(" ) VALUES ( ");
                sql.add("     ?", CompanyCode);
                sql.add("    ,?", SlipDate);
                sql.add("    ,?", DepCode);
                sql.add("    ,?", VesselCode);
                sql.add("    ,?", OilTypeKbn);
                sql.add("    ,?", DenNo);
                sql.add("    ,?", BeforeBom);
                sql.add("    ,?", Bom);
                sql.add("    ,?", Consumption);
                // INP_DATE gets the current time. UPD_DATE stays NULL on a fresh insert.
                sql.addYMDHMS("    ,?", getNow());
                sql.add("    ,NULL ");
                sql.add("    ,?", getProgramCode());
                sql.add("    ,?", getUserCode());
                sql.add(" ) ");

                DBUtil.execute(sql);

                // Advance以外のとき
                if (bean.getOilType().getTateType() != TateType.ADVANCE.getIntValue()) {

                    // This is the fiscal month as computed by the company's fiscal period, not the
                    // calendar month.
                    int tukido = period.getFiscalMonth(DateUtil.toDateNE(bean.getSlipDate()));

                    // ⇒　会計年月　の月が　3,6,9,12の時のみ
                    switch (tukido) {
                        case 3:
                            blnPeriod = true;
                            break;
                        case 6:
                            blnPeriod = true;
                            break;
                        case 9:
                            blnPeriod = true;
                            break;
                        case 12:
                            blnPeriod = true;
                            break;
                        default:
                            break;
                    }

                    // The delete runs before the insert so that registering the same quarter-end
                    // again replaces the earlier DATA_KBN = 5 lines instead of duplicating them.
                    if (blnPeriod) {

                        // ⇒　BUNKER_DTL　の　DATA_KBN = 5 の伝票を削除

                        sql = new SQLCreator();
                        sql.add(" DELETE FROM BM_BUNKER_DTL ");
                        sql.add(" WHERE KAI_CODE        = ? ", CompanyCode);
                        sql.add(" AND   DATA_KBN        = 5 ");
                        // The insert below dates lines on day 1 of the month after DEN_YM. Slip
                        // date plus one day matches that only when the slip date is the last day
                        // of its month.
                        sql.add(" AND   DEN_DATE        = ?  ", DateUtil.addDay(SlipDate, 1));
                        // The insert writes DEN_YM three months after the source month. For
                        // example, source month 6 gives DEN_YM month 9, so the delete must use the
                        // same offset.
                        sql.add(" AND   DEN_YM   = TO_CHAR(ADD_MONTHS(TO_DATE( ?, 'YYYY/MM'), + 3),'YYYYMM')",
                                DateUtil.toYMPlainString(SlipDate));
                        sql.add(" AND   BUNKER_DEP_CODE = ? ", DepCode);
                        sql.add(" AND   VESSEL_CODE     = ? ", VesselCode);
                        sql.add(" AND   OIL_TYPE_KBN    = ? ", OilTypeKbn);
                        DBUtil.execute(sql);

                        // ⇒　BUNKER_DTL　に DATA_KBN = 5 の明細を作成する。

                        sql = new SQLCreator();
                        // Aggregates the slip month's bunker lines (DATA_KBN 1, 3 and 5) for this
                        // key and writes the remaining quantity as new DATA_KBN = 5 lines.
                        sql.add(" INSERT INTO BM_BUNKER_DTL ( ");
                        sql.add("     KAI_CODE        ,");
                        sql.add("     DEN_DATE        ,");
                        sql.add("     DEN_NO          ,");
                        sql.add("     GYO_NO          ,");
                        sql.add("     DATA_KBN        ,");
                        sql.add("     DEN_YM          ,");
                        sql.add("     SUPPLY_YM       ,");
                        sql.add("     NOUHIN_DATE     ,");
                        sql.add("     SIHA_CODE       ,");
                        sql.add("     TATE_CODE       ,");
                        sql.add("     STOCK_DEP_CODE  ,");
                        sql.add("     BUNKER_DEP_CODE ,");
                        sql.add("     VESSEL_CODE     ,");
                        sql.add("     PORT_CODE       ,");
                        sql.add("     ITEM_CODE       ,");
                        sql.add("     OIL_TYPE_KBN    ,");
                        sql.add("     CUR_CODE        ,");
                        sql.add("     CUR_RATE        ,");
                        sql.add("     COST_KBN        ,");
                        sql.add("     COST            ,");
                        sql.add("     SURYO           ,");
                        sql.add("     IN_KIN          ,");
                        sql.add("     KIN             ,");
                        sql.add("     ZEI_KBN         ,");
                        sql.add("     ZEI_CODE        ,");
                        sql.add("     ZEI_RATE        ,");
                        sql.add("     IN_ZEI_KIN      ,");
                        sql.add("     ZEI_KIN         ,");
                        sql.add("     FIX_COST        ,");
                        sql.add("     SEISAN_DEN_DATE ,");
                        sql.add("     SEISAN_DEN_NO   ,");
                        sql.add("     SEISAN_GYO_NO   ,");
                        sql.add("     INP_DATE        ,");
                        sql.add("     UPD_DATE        ,");
                        sql.add("     PRG_ID          ,");
                        sql.add("     USR_ID ");
                        sql.add(" )");
                        sql.add(" SELECT  ");
                        sql.add("    bnk.KAI_CODE  ");
                        // DEN_DATE is the first day of the month following the source DEN_YM.
                        sql.add("   ,ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1) DEN_DATE   ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO   ");
                        // Marks the line as carried forward. The delete above and the next run's
                        // source filter both rely on this value.
                        sql.add("   ,5 DATA_KBN   ");
                        // Three months on, matching the DEN_YM used by the delete.
                        sql.add("   ,TO_CHAR(ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),3),'YYYYMM') DEN_YM   ");
                        sql.add("   ,bnk.SUPPLY_YM        ");
                        // Keeps the original date. The inner query reads NOUHIN_DATE back as
                        // DEN_DATE for DATA_KBN 5 rows, so the first date survives repeated
                        // carries.
                        sql.add("   ,bnk.DEN_DATE NOUHIN_DATE ");
                        sql.add("   ,bnk.SIHA_CODE  ");
                        sql.add("   ,bnk.TATE_CODE ");
                        sql.add("   ,bnk.STOCK_DEP_CODE   ");
                        sql.add("   ,bnk.BUNKER_DEP_CODE   ");
                        sql.add("   ,bnk.VESSEL_CODE   ");
                        sql.add("   ,bnk.PORT_CODE  ");
                        // ITEM_CODE is left empty on carried-forward lines.
                        sql.add("   ,NULL ITEM_CODE ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.CUR_CODE   ");
                        sql.add("   ,bnk.CUR_RATE ");
                        sql.add("   ,bnk.COST_KBN ");
                        sql.add("   ,bnk.COST   ");
                        sql.add("   ,SUM(bnk.SURYO) SURYO  ");
                        sql.add("   ,SUM(bnk.IN_KIN) IN_KIN  ");
                        sql.add("   ,SUM(bnk.KIN) KIN     ");
                        // Carried lines are written tax-free: tax class 2, the control master's
                        // non-tax code, and zero rate and tax amounts.
                        sql.add("   ,2 ZEI_KBN ");
                        sql.add("   ,ctl.NOT_ZEI_CODE ZEI_CODE     ");
                        sql.add("   ,0 ZEI_RATE   ");
                        sql.add("   ,0 ZEI_IN_KIN   ");
                        sql.add("   ,0 ZEI_KIN   ");
                        // The resolved cost is also stored as the fixed cost of the carried line.
                        sql.add("   ,bnk.COST FIX_COST  ");
                        sql.add("   ,NULL SEISAN_DEN_DATE ");
                        sql.add("   ,NULL SEISAN_DEN_NO ");
                        sql.add("   ,NULL SEISAN_GYO_NO ");
                        sql.addYMDHMS("    ,? ", getNow());
                        sql.add("   ,NULL ");
                        sql.add("   ,? ", getProgramCode());
                        sql.add("   ,? ", getUserCode());
                        // The inner query normalises each source row to one shape before the outer
                        // grouping.
                        sql.add(" FROM (  ");
                        sql.add(" SELECT ");
                        sql.add("     bnk.KAI_CODE ");
                        sql.add("    ,bnk.DEN_YM       ");
                        sql.add("    ,bnk.SUPPLY_YM       ");
                        sql.add("    ,bnk.VESSEL_CODE ");
                        sql.add("    ,bnk.OIL_TYPE_KBN ");
                        sql.add("    ,bnk.STOCK_DEP_CODE");
                        sql.add("    ,bnk.BUNKER_DEP_CODE");
                        // Settlement rows (DATA_KBN 3) take their date, number and line from the
                        // SEISAN_* columns. Carried rows (DATA_KBN 5) use NOUHIN_DATE.
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END DEN_DATE ");
                        // Settlement rows take their cost class from the matched original line,
                        // defaulting to 2 when none matches. Other rows with DEN_NO '0' are forced
                        // to class 2.
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
                        sql.add("          THEN NVL(dtl.COST_KBN,2) ");
                        sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
                        sql.add("     END         COST_KBN");
                        // Applies only for cost class 1. The line's own fixed cost comes first,
                        // then the cost master, then the row's COST. Every other case keeps
                        // bnk.COST.
                        sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1)");
                        sql.add("            OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1)");
                        sql.add("          THEN CASE bnk.DATA_KBN ");
                        sql.add("                    WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ");
                        sql.add("                                     ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("                           ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ");
                        sql.add("                                     ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("               END");
                        sql.add("          ELSE bnk.COST");
                        sql.add("     END COST ");
                        sql.add("    ,SUM(bnk.SURYO) SURYO ");
                        sql.add("    ,SUM(bnk.IN_KIN) IN_KIN ");
                        sql.add("    ,SUM(bnk.KIN) KIN ");
                        sql.add("    ,bnk.CUR_CODE ");
                        sql.add("    ,bnk.CUR_RATE ");
                        sql.add("    ,cur.DEC_KETA ");
                        sql.add("    ,bnk.SIHA_CODE ");
                        // Settlement rows take the tate code of the original line they settle.
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END TATE_CODE ");
                        sql.add("    ,bnk.PORT_CODE ");
                        // Settlement rows are keyed by their SEISAN_* number so that they group
                        // with the line they settle.
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END DEN_NO ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END GYO_NO ");
                        sql.add("  FROM BM_BUNKER_DTL bnk ");
                        sql.add("      LEFT OUTER JOIN BM_BUNKER_DTL dtl");
                        sql.add("          ON  bnk.KAI_CODE       = dtl.KAI_CODE ");
                        sql.add("          AND bnk.VESSEL_CODE     = dtl.VESSEL_CODE ");
                        sql.add("          AND bnk.OIL_TYPE_KBN    = dtl.OIL_TYPE_KBN ");
                        sql.add("          AND bnk.SEISAN_DEN_DATE = dtl.DEN_DATE ");
                        sql.add("          AND bnk.SEISAN_DEN_NO   = dtl.DEN_NO ");
                        sql.add("          AND bnk.SEISAN_GYO_NO   = dtl.GYO_NO");
                        sql.add("          AND bnk.DATA_KBN        = 3");
                        sql.add("      LEFT OUTER JOIN CUR_MST cur ");
                        sql.add("          ON bnk.KAI_CODE = cur.KAI_CODE ");
                        sql.add("          AND bnk.CUR_CODE = cur.CUR_CODE ");
                        // Inner join, so only oil types marked INVENT_KBN = 1 for the company
                        // contribute. Other types produce no carried lines.
                        sql.add("      INNER JOIN BM_OIL_TYPE_MST oil ");
                        sql.add("          ON  bnk.KAI_CODE     = oil.KAI_CODE ");
                        sql.add("          AND bnk.OIL_TYPE_KBN = oil.OIL_TYPE ");
                        sql.add("          AND oil.INVENT_KBN = 1 ");
                        // Picks the cost master row in force on the first day of the month after
                        // DEN_YM.
                        sql.add("      LEFT OUTER JOIN BM_COST_MST cos ON  bnk.KAI_CODE     = cos.KAI_CODE  ");
                        sql.add("                                      AND bnk.VESSEL_CODE  = cos.VESSEL_CODE ");
                        sql.add("                                      AND bnk.CUR_CODE = cos.CUR_CODE   ");
                        sql.add("                                      AND bnk.OIL_TYPE_KBN = cos.OIL_TYPE  ");
                        sql.add("                                      AND cos.STR_DATE    <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1)");
                        // Excludes any row that a later STR_DATE, still within that cutoff,
                        // supersedes, so at most the latest qualifying row joins.
                        sql.add("                                      AND NOT EXISTS (  ");
                        sql.add("                                              SELECT 1 FROM BM_COST_MST b  ");
                        sql.add("                                              WHERE cos.KAI_CODE                       = b.KAI_CODE  ");
                        sql.add("                                              AND   cos.VESSEL_CODE                    = b.VESSEL_CODE  ");
                        sql.add("                                              AND   cos.OIL_TYPE                       = b.OIL_TYPE  ");
                        sql.add("                                              AND   cos.CUR_CODE                       = b.CUR_CODE  ");
                        sql.add("                                              AND   cos.STR_DATE                       < b.STR_DATE  ");
                        sql.add("                                              AND   TO_CHAR(b.STR_DATE, 'YYYY/MM/DD') <= ADD_MONTHS(TO_DATE(bnk.DEN_YM,'YYYY/MM'),1)");
                        sql.add("                                          ) ");
                        sql.add("  WHERE bnk.KAI_CODE     = ? ", CompanyCode);
                        sql.add("  AND   bnk.DATA_KBN    IN (1, 3, 5)  ");
                        sql.add("  AND   bnk.DEN_YM       = ? ", DateUtil.toYMPlainString(SlipDate));
                        sql.add("  AND   bnk.BUNKER_DEP_CODE = ? ", DepCode);
                        sql.add("  AND   bnk.VESSEL_CODE     = ? ", VesselCode);
                        sql.add("  AND   bnk.OIL_TYPE_KBN    = ? ", OilTypeKbn);
                        // The GROUP BY repeats the SELECT's CASE expressions word for word. Any
                        // change to one must be copied to the other, or the query fails.
                        sql.add("  GROUP BY ");
                        sql.add("     bnk.KAI_CODE ");
                        sql.add("    ,bnk.DEN_YM  ");
                        sql.add("    ,bnk.SUPPLY_YM             ");
                        sql.add("    ,bnk.VESSEL_CODE ");
                        sql.add("    ,bnk.OIL_TYPE_KBN ");
                        sql.add("    ,bnk.STOCK_DEP_CODE");
                        sql.add("    ,bnk.BUNKER_DEP_CODE");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END ");
                        sql.add("    ,CASE WHEN bnk.DATA_KBN = 3 ");
                        sql.add("          THEN NVL(dtl.COST_KBN,2) ");
                        sql.add("          ELSE CASE WHEN bnk.DEN_NO <> '0' THEN bnk.COST_KBN ELSE 2 END ");
                        sql.add("     END         ");
                        sql.add("    ,CASE WHEN (bnk.DATA_KBN = 3  AND dtl.COST_KBN = 1)");
                        sql.add("            OR (bnk.DATA_KBN = 1  AND bnk.COST_KBN = 1)");
                        sql.add("          THEN CASE bnk.DATA_KBN ");
                        sql.add("                    WHEN 1 THEN CASE WHEN bnk.FIX_COST IS NOT NULL THEN bnk.FIX_COST ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("                           ELSE CASE WHEN dtl.FIX_COST IS NOT NULL THEN dtl.FIX_COST ELSE CASE WHEN cos.COST IS NOT NULL THEN cos.COST ELSE bnk.COST END END");
                        sql.add("               END");
                        sql.add("          ELSE bnk.COST");
                        sql.add("     END");
                        sql.add("  ,bnk.CUR_CODE ");
                        sql.add("  ,bnk.CUR_RATE ");
                        sql.add("  ,cur.DEC_KETA ");
                        sql.add("  ,bnk.SIHA_CODE");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN dtl.TATE_CODE ELSE bnk.TATE_CODE END");
                        sql.add("  ,bnk.PORT_CODE");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_NO ELSE bnk.DEN_NO END ");
                        sql.add("  ,CASE WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_GYO_NO ELSE bnk.GYO_NO END ");
                        sql.add("  ORDER BY ");
                        sql.add("      bnk.KAI_CODE ");
                        sql.add("     ,bnk.VESSEL_CODE ");
                        sql.add("     ,bnk.OIL_TYPE_KBN");
                        sql.add("     ,CASE WHEN bnk.DATA_KBN = 1 THEN bnk.DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 3 THEN bnk.SEISAN_DEN_DATE ");
                        sql.add("          WHEN bnk.DATA_KBN = 5 THEN bnk.NOUHIN_DATE ");
                        sql.add("      END ");
                        sql.add("  ) bnk  ");
                        // Inner join: without a BM_CTL_MST row for the company nothing is
                        // inserted, because the non-tax code comes from there.
                        sql.add("     INNER JOIN BM_CTL_MST ctl ON bnk.KAI_CODE = ctl.KAI_CODE ");
                        // Rows from different source classes that resolve to the same number,
                        // line, date, cost class and cost are summed into one carried line.
                        sql.add(" GROUP BY ");
                        sql.add("    bnk.KAI_CODE  ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO   ");
                        sql.add("   ,bnk.DEN_YM    ");
                        sql.add("   ,bnk.SUPPLY_YM        ");
                        sql.add("   ,bnk.DEN_DATE ");
                        sql.add("   ,bnk.SIHA_CODE  ");
                        sql.add("   ,bnk.TATE_CODE ");
                        sql.add("   ,bnk.STOCK_DEP_CODE   ");
                        sql.add("   ,bnk.BUNKER_DEP_CODE   ");
                        sql.add("   ,bnk.VESSEL_CODE   ");
                        sql.add("   ,bnk.PORT_CODE  ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.CUR_CODE   ");
                        sql.add("   ,bnk.CUR_RATE ");
                        sql.add("   ,bnk.COST_KBN   ");
                        sql.add("   ,bnk.COST   ");
                        sql.add("   ,ctl.NOT_ZEI_CODE ");
                        // Lines whose quantities net to zero are not carried forward.
                        sql.add(" HAVING ");
                        sql.add("    SUM(bnk.SURYO) <> 0 ");
                        sql.add(" ORDER BY ");
                        sql.add("    bnk.VESSEL_CODE  ");
                        sql.add("   ,bnk.OIL_TYPE_KBN  ");
                        sql.add("   ,bnk.DEN_NO   ");
                        sql.add("   ,bnk.GYO_NO  ");

                        DBUtil.execute(sql);
                    }
                }

                // Updated only when a row was registered, which keeps the duplicate check against
                // the last written key.
                oldbean = bean;

            }

            // Reset even for skipped rows so the flag never leaks into the next iteration.
            blnPeriod = false;
        }
    }

}
