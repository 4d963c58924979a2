/*
 * Fills the work table through a TjBalanceGetter component, then queries it for accounts
 * registered under item organization code '03' with display flag 1. For each account group it sums
 * both the previous and the current balance. Each grouped row becomes one
 * ChangesInNetAssetsStatement, in ODR order. Errors are rethrown as TException.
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
 * 自己資本変動計算書取得
 */
public class ChangesInNetAssetsStatementGetterImpl extends TModel implements ChangesInNetAssetsStatementGetter {

    @Override
    public List<ChangesInNetAssetsStatement> get(ChangesInNetAssetsStatementGetterCondition condition)
            throws TException {
        // The cast throws ClassCastException if the registered component is not a TjBalanceGetter.
        TjBalanceGetter tbGetter = (TjBalanceGetter) getComponent(TjBalanceGetter.class);

        // The SELECT below never filters on company or date, so the result depends on this call
        // having run first with the converted condition.
        tbGetter.setBalance(toTjBalanceGetterCondition(condition));

        List<ChangesInNetAssetsStatement> list = new ArrayList<ChangesInNetAssetsStatement>();

        // Obtained before the try, so a failure here leaves nothing open for the finally block to
        // close.
        Connection conn = DBUtil.getConnection();

        try {
            {
                // The inner block limits sql, statement and rs to this one query.
                SQLCreator sql = new SQLCreator();

                sql.add(" SELECT ");
                sql.add(" 	tmp.KMK_CODE, ");
                sql.add(" 	kmk.KMK_NAME, ");
                sql.add(" 	kmk.PREFIX_NAME, ");
                sql.add(" 	kmk.ELEMENT_NAME, ");
                sql.add(" 	ksum.ODR, ");
                sql.add(" 	kmk.SUM_KBN, ");
                // NVL turns each NULL into 0 before summing, so a group whose values are all NULL
                // yields 0 instead of NULL. For example NULL and 40 give 40, and NULL alone gives
                // 0, so mapping never reads a null from either sum column.
                sql.add(" 	SUM(NVL(tmp.ZEN_ZAN, 0)) ZEN_ZAN, ");
                sql.add(" 	SUM(NVL(tmp.TOU_ZAN, 0)) TOU_ZAN ");
                sql.add(" FROM ");
                sql.add("	T_TJ_WORK tmp ");
                sql.add("	INNER JOIN TJ_KMK_SUM_MST ksum ");
                sql.add("	ON	tmp.KAI_CODE = ksum.KAI_CODE ");
                sql.add("	AND	tmp.KMK_CODE = ksum.KMK_CODE ");
                // Must agree with the "03" passed in toTjBalanceGetterCondition; the two literals
                // are written separately.
                sql.add("	AND	ksum.KMT_CODE = '03' ");
                sql.add("	AND	ksum.HYJ_KBN = 1 ");
                sql.add("	INNER JOIN TJ_KMK_MST kmk ");
                sql.add("	ON	tmp.KAI_CODE = kmk.KAI_CODE ");
                sql.add("	AND	tmp.KMK_CODE = kmk.KMK_CODE ");
                // One code with differing master names, prefix or ODR across company rows produces
                // more than one output row.
                sql.add(" GROUP BY ");
                sql.add(" 	tmp.KMK_CODE, ");
                sql.add(" 	kmk.KMK_NAME, ");
                sql.add(" 	kmk.PREFIX_NAME, ");
                sql.add(" 	kmk.ELEMENT_NAME, ");
                sql.add(" 	ksum.ODR, ");
                sql.add(" 	kmk.SUM_KBN ");
                // ODR only orders the rows; mapping does not copy it into the result.
                sql.add(" ORDER BY ");
                sql.add(" 	ksum.ODR ");

                Statement statement = DBUtil.getStatement(conn);
                ResultSet rs = DBUtil.select(statement, sql);

                // With no matching rows the list stays empty and is returned as such, never null.
                while (rs.next()) {
                    list.add(mapping(rs));
                }

                DBUtil.close(rs);
                DBUtil.close(statement);
            }

        } catch (Exception e) {
            // Covers SQL failures and exceptions raised inside mapping.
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
     * @return ChangesInNetAssetsStatement
     * @throws Exception
     */
    protected ChangesInNetAssetsStatement mapping(ResultSet rs) throws Exception {
        ChangesInNetAssetsStatement c = new ChangesInNetAssetsStatement();
        c.setItemCode(rs.getString("KMK_CODE"));
        c.setItemName(rs.getString("KMK_NAME"));
        c.setPrefixName(rs.getString("PREFIX_NAME"));
        c.setElementName(rs.getString("ELEMENT_NAME"));
        // getInt yields 0 for a NULL SUM_KBN, and that 0 is what the type lookup receives.
        c.setItemSumType(TjItemSumType.getItemSumType(rs.getInt("SUM_KBN")));
        // ZEN_ZAN fills the previous balance and TOU_ZAN the current one; both are NVL-guarded
        // sums.
        c.setPreBalance(rs.getBigDecimal("ZEN_ZAN"));
        c.setBalance(rs.getBigDecimal("TOU_ZAN"));

        return c;
    }

    /**
     * ChangesInNetAssetsStatementGetterCondition → TjBalanceGetterConditionへの変換
     * 
     * @param condition
     * @return TjBalanceGetterCondition
     */
    protected TjBalanceGetterCondition toTjBalanceGetterCondition(ChangesInNetAssetsStatementGetterCondition condition) {
        // Copies only the company and date; the item organization code is always "03", which
        // selects the same account set the query joins on.
        TjBalanceGetterCondition tbCondition = new TjBalanceGetterCondition();
        tbCondition.setCompany(condition.getCompany());
        tbCondition.setDate(condition.getDate());
        tbCondition.setItemOrganizationCode("03");

        return tbCondition;
    }

}
