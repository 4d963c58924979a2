package jp.co.zaltefen.trans2.sc.model.shipestimate.result;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.define.ODType;

/**
 * M船見積実績予定Dao
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

    /**
     * 実績金額合計を取得 03
     *
     * @param header 出力条件を持つBeanクラス。
     * @param conditionBean 期間を持つBeanクラス。
     * @return 金額合計
     */
    protected SQLCreator getAmtData_03(ShipEstimateResultScheduleHeader header, ShipEstimateResultCondition conditionBean) {

        // Builds one row per item group and currency, holding a fixed '03' tag followed by twelve
        // period totals in period order 1 to 12. Bind values are passed in the same order as their
        // placeholders, so reordering lines changes which value fills which slot.
        SQLCreator sql = new SQLCreator();

        sql.add(" SELECT ");
        // This literal is the first column of every row and tags all of them as 03.
        sql.add("     '03', ");
        sql.add("     SC_ITEM_GRP_CODE,"); // 項目ｸﾞﾙｰﾌﾟｺｰﾄﾞ
        sql.add("     CUR_CODE, "); // 通貨

        // 期間1～12
        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate1());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate1());
        // A row counts for a period only when its pay day lies inside both the period and the
        // overall from/to range. Both bounds are inclusive.
        sql.add("              AND ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        // Both sides of this test are bind values worked out in Java, so it is the same for every
        // row. When the fiscal year of period 1's start date differs from the selected year, the
        // whole column sums to 0.
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate1(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        // ELSE 0 makes a period with no matching rows total 0 instead of null.
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate2());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate2());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate2(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate3());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate3());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate3(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate4());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate4());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate4(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate5());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate5());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate5(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate6());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate6());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate6(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate7());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate7());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate7(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate8());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate8());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate8(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate9());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate9());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate9(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate10());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate10());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate10(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate11());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate11());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate11(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        sql.add("              THEN ACT_AMOUNT ELSE 0 END), ");

        sql.add("     SUM(CASE WHEN ACTUAL_PAYDAY >= ? ", conditionBean.getFromDate12());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToDate12());
        sql.add("              AND  ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("              AND  ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("              AND ? ", BizUtil.getFiscalYear(conditionBean.getFromDate12(), getCompanyCode()));
        sql.add("                 =  ? ", conditionBean.getYear());
        // The last period has no trailing comma because FROM follows.
        sql.add("              THEN ACT_AMOUNT ELSE 0 END) ");

        sql.add(" FROM ( ");
        sql.add("     SELECT ");
        sql.add("         odt.SC_ITEM_GRP_CODE, ");
        sql.add("         orh.CUR_CODE, ");
        sql.add("         odt.ACTUAL_PAYDAY, ");
        sql.add("         odt.ACT_AMOUNT ");
        sql.add("     FROM SC_SHIP_COST_DTL odt ");
        sql.add("         INNER JOIN SC_SHIP_COST_HDR orh ");
        sql.add("         ON  odt.KAI_CODE = orh.KAI_CODE ");
        sql.add("         AND odt.ORDER_NO = orh.ORDER_NO ");
        // The owner code, order type, vessel code and manager code are fixed for the whole query.
        // Only detail rows whose header matches all four are summed.
        sql.add("     WHERE orh.KAI_CODE       = ? ", header.getOwnerCode());
        sql.add("     AND   orh.OD_KBN         = ? ", ODType.MD.code);
        // The rows are limited to the overall range here. As a result, a group with no rows in
        // that range produces no result row at all, rather than a row of zeros.
        sql.add("     AND   odt.ACTUAL_PAYDAY >= ? ", conditionBean.getFromYmDate());
        sql.add("     AND   odt.ACTUAL_PAYDAY <= ? ", conditionBean.getToYmDate());
        sql.add("     AND   orh.VESSEL_CODE    = ? ", header.getVesselCode());
        sql.add("     AND   orh.SIHA_CODE      = ? ", header.getManagerCode());
        sql.add("     ) ");
        // MySQL rejects a derived table that has no alias, so the alias is added only when MySQL
        // is in use.
        if (DBUtil.isUseMySQL) {
            sql.add(" AS temp ");
        }
        // Amounts are grouped by currency as well as item group, so amounts in different
        // currencies are never added together.
        sql.add(" GROUP BY SC_ITEM_GRP_CODE, CUR_CODE");

        return sql;
    }

}
