/*
 * Fills the work table through a TjBalanceGetter component, then reads it back with SQL, summing
 * the current balance per account for accounts registered under item organization code '01' with
 * display flag 1. Each result row becomes one BalanceSheet, in ODR order. Any failure surfaces as
 * a TException.
 */
package jp.co.zaltefen.trans2.tj.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;

/**
 * 連結貸借対照表取得処理
 */
public class BalanceSheetGetterImpl extends TModel implements BalanceSheetGetter {

    @Override
    public List<BalanceSheet> get(BalanceSheetGetterCondition condition) throws TException {
        // The cast throws ClassCastException if the component returned is not a TjBalanceGetter.
        TjBalanceGetter tbGetter = (TjBalanceGetter) getComponent(TjBalanceGetter.class);

        // The company and date reach the result only through this call, since the SELECT below has
        // no WHERE on either, so this must run before the query.
        tbGetter.setBalance(toTjBalanceGetterCondition(condition));

        List<BalanceSheet> list = new ArrayList<BalanceSheet>();

        // Taken outside the try, so if it throws there is nothing for the finally block to close.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT ");
            sql.add(" 	tmp.KMK_CODE, ");
            sql.add(" 	kmk.KMK_NAME, ");
            sql.add(" 	kmk.PREFIX_NAME, ");
            sql.add(" 	kmk.ELEMENT_NAME, ");
            sql.add(" 	ksum.ODR, ");
            sql.add(" 	kmk.SUM_KBN, ");
            // SUM skips NULLs but returns NULL when every TOU_ZAN in a group is NULL; for example
            // rows 100 and 250 give 350, while only NULL rows give NULL, which becomes a null
            // balance in mapping.
            sql.add(" 	SUM(tmp.TOU_ZAN) TOU_ZAN ");
            sql.add(" FROM ");
            sql.add("	T_TJ_WORK tmp ");
            sql.add("	INNER JOIN TJ_KMK_SUM_MST ksum ");
            sql.add("	ON	tmp.KAI_CODE = ksum.KAI_CODE ");
            sql.add("	AND	tmp.KMK_CODE = ksum.KMK_CODE ");
            // Matches the "01" item organization code set in toTjBalanceGetterCondition; the two
            // literals are written separately.
            sql.add("	AND	ksum.KMT_CODE = '01' ");
            sql.add("	AND	ksum.HYJ_KBN = 1 ");
            sql.add("	INNER JOIN TJ_KMK_MST kmk ");
            sql.add("	ON	tmp.KAI_CODE = kmk.KAI_CODE ");
            sql.add("	AND	tmp.KMK_CODE = kmk.KMK_CODE ");
            // Rows sharing a KMK_CODE are merged only when every grouped master column also
            // matches, so one code with differing names or ODR yields several rows.
            sql.add(" GROUP BY ");
            sql.add(" 	tmp.KMK_CODE, ");
            sql.add(" 	kmk.KMK_NAME, ");
            sql.add(" 	kmk.PREFIX_NAME, ");
            sql.add(" 	kmk.ELEMENT_NAME, ");
            sql.add(" 	ksum.ODR, ");
            sql.add(" 	kmk.SUM_KBN ");
            sql.add(" ORDER BY ");
            sql.add(" 	ksum.ODR ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // With no matching rows the loop never runs and an empty list, not null, is returned.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Wraps SQL errors and any exception from mapping alike.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * データのマッピング
     * 
     * @param rs
     * @return BalanceSheet
     * @throws Exception
     */
    protected BalanceSheet mapping(ResultSet rs) throws Exception {
        BalanceSheet bs = new BalanceSheet();
        bs.setItemCode(rs.getString("KMK_CODE"));
        bs.setItemName(rs.getString("KMK_NAME"));
        bs.setPrefixName(rs.getString("PREFIX_NAME"));
        bs.setElementName(rs.getString("ELEMENT_NAME"));
        // getInt returns 0 for a NULL SUM_KBN, so the type lookup then receives 0.
        bs.setItemSumType(TjItemSumType.getItemSumType(rs.getInt("SUM_KBN")));
        bs.setBalance(rs.getBigDecimal("TOU_ZAN"));

        return bs;
    }

    /**
     * BalanceSheetGetterCondition → TjBalanceGetterConditionへの変換
     * 
     * @param condition
     * @return TjBalanceGetterCondition
     */
    protected TjBalanceGetterCondition toTjBalanceGetterCondition(BalanceSheetGetterCondition condition) {
        // Only the company and date are copied from the caller; the item organization code is
        // always fixed to "01".
        TjBalanceGetterCondition tbCondition = new TjBalanceGetterCondition();
        tbCondition.setCompany(condition.getCompany());
        tbCondition.setDate(condition.getDate());
        tbCondition.setItemOrganizationCode("01");

        return tbCondition;
    }

}
