package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * Schedule DAO implementation for the ship estimate result.
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

    /** 会社情報 */
    protected Company companyInfo = null;

    /** 一時テーブル名 */
    protected String tempTableName = null;

    /**
     * オーナーのSQL作成部分
     * 
     * @param ownerHeader オーナーヘッダ情報
     * @param condition 検索条件
     * @return オーナーのSQL作成部分
     */
    protected SQLCreator getAmtData_02(ShipEstimateResultScheduleHeader ownerHeader,
        ShipEstimateResultCondition condition) {
        SQLCreator amtData_02 = new SQLCreator();
        SQLCreator amtData_02_amtPart = new SQLCreator();
        SQLCreator amtData_02_amtPartest = new SQLCreator();

        // This is appended after each SUM, outside it, so every monthly total of the first branch
        // is scaled by the estimate rate. It is valid only because est.RATE is in the GROUP BY. A
        // row with no matching estimate row gets a null RATE through the left join, and NVL turns
        // that into 0, so the whole amount becomes 0 instead of null.
        String multi = " * NVL(est.RATE, 0)";// 見積レートの乗算
        // 基軸通貨
        String keyCurrency = companyInfo.getAccountConfig().getKeyCurrency().getCode();
        // 換算区分で乗算/除算を切り替え
        if (ConvertType.MULTIPLICATION.equals(condition.getCompany().getAccountConfig().getConvertType())) {
            // This uses the convert type of condition's company, while keyCurrency comes from
            // companyInfo. With LCL_AMOUNT 1000 and CUR_RATE 0.5, it gives 500. The division form
            // below gives 2000. Both are rounded to whole units.
            amtData_02_amtPart.add("        ROUND(sdt.LCL_AMOUNT * shd.CUR_RATE, 0) ");
        } else {
            // A zero CUR_RATE makes the database raise a division error for the whole query, not
            // just for that row.
            amtData_02_amtPart.add("        ROUND(sdt.LCL_AMOUNT / shd.CUR_RATE, 0) ");
        }

        // The literal '02' tags every row from this method, including the accrual rows, as owner
        // data.
        amtData_02.add(" SELECT ");
        amtData_02.add("     '02', ");
        amtData_02.add("     sdt.SC_ITEM_GRP_CODE, ");
        // JPY and USD keep their own code. Every other currency is labelled JPY when the key
        // currency is JPY, and USD for any other key currency. Its amount is the converted value
        // built in amtData_02_amtPart.
        amtData_02.add("     CASE WHEN shd.CUR_CODE IN ('JPY','USD') THEN shd.CUR_CODE ");
        if (keyCurrency.equals("JPY")) {
            amtData_02.add("     ELSE 'JPY' END CUR_CODE, ");
        } else {
            amtData_02.add("     ELSE 'USD' END CUR_CODE, ");
        }

        // Each add call binds its value to the placeholder in that same text. Moving, dropping or
        // reordering lines therefore shifts every later binding. The pattern repeats for AMT01 to
        // AMT12, pairing FromDateN and ToDateN, and the JPY/USD branch must repeat the same
        // conditions as the converted branch.
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate1());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate1());
        // This compares two bind values, so it is settled once per column rather than per row. It
        // checks the fiscal year of FromDateN, worked out in Java for the current company code,
        // against the requested year. If they differ, neither WHEN can match and the whole column
        // sums to 0.
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate1(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND sdt.DEN_DATE <= ? ", condition.getToYmDate());
        // Only currencies other than JPY and USD are converted. JPY and USD amounts in the next
        // WHEN are summed as stored in LCL_AMOUNT.
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        // This inserts the plain text of the conversion expression. It carries no bind values, so
        // it does not shift the placeholder order.
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate1());
        amtData_02.add("\t          AND  sdt.DEN_DATE <= ? ", condition.getToDate1());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate1(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT01, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate2());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate2());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate2(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate2());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate2());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate2(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT02, ");
        amtData_02.add("\t SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate3());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate3());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate3(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate3());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate3());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate3(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT03, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate4());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate4());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate4(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate4());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate4());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate4(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT04, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate5());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate5());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate5(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate5());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate5());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate5(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT05, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate6());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate6());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate6(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate6());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate6());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate6(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT06, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate7());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate7());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate7(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate7());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate7());
        amtData_02.add("              AND  sdt.DEN_DATE >=  ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate7(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT07, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate8());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate8());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate8(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate8());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate8());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate8(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT08, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate9());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate9());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate9(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate9());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate9());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate9(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT09, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate10());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate10());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate10(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate10());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate10());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate10(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT10, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate11());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate11());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate11(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate11());
        amtData_02.add("              AND  sdt.DEN_DATE <= ?", condition.getToDate11());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate11(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        amtData_02.add("     ) " + multi + " AMT11, ");
        amtData_02.add("     SUM(CASE WHEN sdt.DEN_DATE >= ? ", condition.getFromDate12());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate12());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate12(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE NOT IN ('JPY','USD') THEN ");
        amtData_02.add(amtData_02_amtPart.toSQL());
        amtData_02.add("              WHEN sdt.DEN_DATE >= ? ", condition.getFromDate12());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToDate12());
        amtData_02.add("              AND  sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add("              AND  sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add("              AND ? ", BizUtil.getFiscalYear(condition.getFromDate12(), getCompanyCode()));
        amtData_02.add("                  =  ? ", condition.getYear());
        amtData_02.add("              AND shd.CUR_CODE IN ('JPY','USD') THEN sdt.LCL_AMOUNT ELSE 0 END ");
        // AMT12 is the last column, so it has no trailing comma before FROM.
        amtData_02.add("     ) " + multi + " AMT12 ");
        amtData_02.add(" FROM SC_SIHA_DTL sdt ");
        amtData_02.add("     LEFT JOIN SC_SIHA_HDR shd ");
        amtData_02.add("     ON sdt.KAI_CODE  = shd.KAI_CODE ");
        amtData_02.add("     AND sdt.DEN_DATE = shd.DEN_DATE ");
        amtData_02.add("     AND sdt.DEN_NO   = shd.DEN_NO ");
        // This is a left join, so slips without a matching order still appear, using DEN_DATE for
        // the estimate lookup.
        amtData_02.add("     LEFT JOIN SC_SHIP_COST_HDR orh ");
        amtData_02.add("     ON  sdt.KAI_CODE = orh.KAI_CODE ");
        amtData_02.add("\t AND sdt.ORDER_NO = orh.ORDER_NO ");
        amtData_02.add("     LEFT JOIN CMP_MST cmp ");
        amtData_02.add("     ON cmp.KAI_CODE = shd.KAI_CODE ");
        // The table name is concatenated into the SQL, not bound. tempTableName must be set before
        // this call, or the text reads "null".
        amtData_02.add("     LEFT JOIN " + tempTableName + " est ");
        amtData_02.add("     ON  est.KAI_CODE        = sdt.KAI_CODE ");
        amtData_02.add("     AND est.VESSEL_CODE     = sdt.VSL_CODE ");
        // The manager company is bound here, inside the join. A rate from another manager's
        // estimate never applies, and a non-matching row leaves RATE null.
        amtData_02.add("     AND est.MANAGER_COMPANY = ? ", condition.getManagerCode());
        // The estimate row is chosen by the fiscal year and month of the order date from the ship
        // cost header. It falls back to the slip date when the order has no date or no header row.
        // The company's CMP_KISYU is passed to both date functions.
        amtData_02.add("     AND est.TARGET_YEAR = PKG_DATE_UTIL_GETNENDO( ");
        amtData_02.add("         (CASE WHEN orh.ORDER_DATE IS NOT NULL ");
        amtData_02.add("               THEN orh.ORDER_DATE ");
        amtData_02.add("               ELSE sdt.DEN_DATE END) ");
        amtData_02.add("          , cmp.CMP_KISYU) ");
        amtData_02.add("     AND est.TUKIDO = PKG_DATE_UTIL_GETTUKIDO( ");
        amtData_02.add("         (CASE WHEN orh.ORDER_DATE IS NOT NULL ");
        amtData_02.add("               THEN orh.ORDER_DATE ");
        amtData_02.add("               ELSE sdt.DEN_DATE END) ");
        amtData_02.add("         , cmp.CMP_KISYU) ");
        // Filtering on shd columns drops detail rows that have no header. The left join to
        // SC_SIHA_HDR therefore returns only matched rows.
        amtData_02.add(" WHERE shd.KAI_CODE  = ? ", ownerHeader.getOwnerCode());
        // The array carries the two OD type codes accepted for the IN list.
        amtData_02.add(" AND   shd.OD_KBN   IN ? ", new String[] { ODType.OD.code, ODType.OM.code });
        amtData_02.add(" AND   sdt.SIHA_KBN  = ? ", PaymentDetailType.OWNERS.code);
        amtData_02.add(" AND   sdt.SC_KBN    = ? ", ShipCostType.RUNNING.code);
        // This outer range limits the rows scanned. Each column repeats it, so a period extending
        // past FromYmDate or ToYmDate is clipped to this range.
        amtData_02.add(" AND   sdt.DEN_DATE >= ? ", condition.getFromYmDate());
        amtData_02.add(" AND   sdt.DEN_DATE <= ? ", condition.getToYmDate());
        amtData_02.add(" AND   shd.VSL_CODE  = ? ", ownerHeader.getVesselCode());
        // Grouping on the raw shd.CUR_CODE and on est.RATE means one item group can yield several
        // rows. This happens when different non-JPY/USD currencies are all labelled with the same
        // fallback code, or when rows match estimate rows with different rates. The caller has to
        // add such rows together.
        amtData_02.add(" GROUP BY ");
        amtData_02.add("     sdt.SC_ITEM_GRP_CODE ");
        amtData_02.add("    ,shd.CUR_CODE ");
        amtData_02.add("    ,est.RATE ");

        // The accrual rows are added only when estimates are included. They use each accrual row's
        // own CUR_RATE, are not multiplied by the estimate rate, and get no fiscal-year check.
        if (condition.isEstInc()) {
            // 計上データのレートで換算
            if (ConvertType.MULTIPLICATION.equals(condition.getCompany().getAccountConfig().getConvertType())) {
                // Same rounding as the first branch, but with the accrual row's CUR_RATE and
                // ACR_AMT. A zero rate in the division form fails the query.
                amtData_02_amtPartest.add("        ROUND(sdt.ACR_AMT * sdt.CUR_RATE, 0) ");
            } else {
                amtData_02_amtPartest.add("        ROUND(sdt.ACR_AMT / sdt.CUR_RATE, 0) ");
            }

            // UNION ALL keeps duplicate rows, and the column names come from the first SELECT.
            // This branch must keep the same column count and order: '02', item group, currency,
            // then AMT01 to AMT12.
            amtData_02.add(" UNION ALL ");
            amtData_02.add(" SELECT ");
            amtData_02.add("     '02', ");
            amtData_02.add("     sdt.SC_ITEM_GRP_CODE, ");
            amtData_02.add("     CASE WHEN sdt.CUR_CODE IN ('JPY','USD') THEN sdt.CUR_CODE ");
            // The same currency labelling as the first branch. No alias is needed because UNION
            // ALL takes the name CUR_CODE from the first SELECT.
            if (keyCurrency.equals("JPY")) {
                amtData_02.add("     ELSE 'JPY' END, ");
            } else {
                amtData_02.add("     ELSE 'USD' END, ");
            }

            // TGT_DATE must equal a period's end date, not fall inside the period. The WHERE
            // clause already restricts TGT_DATE to ToYmDate, so only columns whose ToDateN equals
            // ToYmDate can be nonzero.
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate1());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate1());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT01, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate2());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate2());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT02, ");
            amtData_02.add("\t SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate3());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate3());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT03, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate4());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate4());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT04, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate5());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate5());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT05, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate6());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate6());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT06, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate7());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate7());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT07, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate8());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate8());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT08, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate9());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate9());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT09, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate10());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate10());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT10, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate11());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate11());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT11, ");
            amtData_02.add("     SUM(CASE WHEN sdt.TGT_DATE = ? ", condition.getToDate12());
            amtData_02.add("              AND sdt.CUR_CODE NOT IN ('JPY','USD') THEN ");
            amtData_02.add(amtData_02_amtPartest.toSQL());
            amtData_02.add("              WHEN sdt.TGT_DATE = ? ", condition.getToDate12());
            amtData_02.add("              AND sdt.CUR_CODE IN ('JPY','USD') THEN sdt.ACR_AMT ELSE 0 END ");
            amtData_02.add("     ) AMT12 ");
            amtData_02.add(" FROM SC_ACCRUAL_OD sdt ");
            amtData_02.add("     LEFT JOIN CMP_MST cmp ");
            amtData_02.add("     ON cmp.KAI_CODE = sdt.KAI_CODE ");
            amtData_02.add(" WHERE sdt.KAI_CODE  = ? ", ownerHeader.getOwnerCode());
            amtData_02.add(" AND   sdt.TGT_DATE  = ? ", condition.getToYmDate());
            amtData_02.add(" AND   sdt.VSL_CODE  = ? ", ownerHeader.getVesselCode());
            // Accrual rows are matched on SUP_CODE against the same manager code used for the
            // estimate join above.
            amtData_02.add(" AND   sdt.SUP_CODE  = ? ", condition.getManagerCode());
            amtData_02.add(" GROUP BY ");
            amtData_02.add("     sdt.SC_ITEM_GRP_CODE ");
            amtData_02.add("    ,sdt.CUR_CODE ");
        }
        return amtData_02;
    }

}
