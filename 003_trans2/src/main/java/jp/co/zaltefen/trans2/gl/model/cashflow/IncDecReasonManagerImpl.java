/*
 * Searches ZGN_MST with a query built from whichever criteria the search condition carries, and
 * maps each row to an IncDecReasonMst. get opens a DBUtil connection, runs the statement and
 * collects the rows ordered by ZGN_CODE. It closes the connection in a finally block and rethrows
 * any exception as a TException.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

public class IncDecReasonManagerImpl extends TModel implements IncDecReasonManager {

    public List<IncDecReasonMst> get(IncDecReasonSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        List<IncDecReasonMst> list = new ArrayList<IncDecReasonMst>();

        try {
            String sql = "";
            sql += " SELECT         \n";
            sql += "   zgn.KAI_CODE,      \n";
            sql += "   zgn.ZGN_CODE,      \n";
            sql += "   zgn.ZGN_JIYU,      \n";
            sql += "   zgn.TEK_CODE      \n";
            sql += " FROM ZGN_MST zgn \n";
            // WHERE 1 = 1 lets every optional filter start with AND; with no criterion set, all
            // rows of the table are returned.
            sql += " WHERE 1 = 1      \n";
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                sql += "  AND zgn.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getCode())) {
                sql += "  AND zgn.ZGN_CODE = " + SQLUtil.getParam(condition.getCode()) + "\n";
            }
            // Both bounds are inclusive and independent, so setting only one leaves the range open
            // on the other side. They combine by AND with the exact-code and LIKE filters, so
            // contradictory criteria simply yield an empty list.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sql += "  AND zgn.ZGN_CODE >= " + SQLUtil.getParam(condition.getCodeFrom()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sql += "  AND zgn.ZGN_CODE <= " + SQLUtil.getParam(condition.getCodeTo()) + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                sql += "  AND zgn.ZGN_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1)
                    + "\n";
            }
            if (!Util.isNullOrEmpty(condition.getNamesLike())) {
                sql += "  AND zgn.ZGN_JIYU " + SQLUtil.getLikeStatement(condition.getNamesLike(), 3)
                    + "\n";
            }
            sql += " ORDER BY zgn.ZGN_CODE ";

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mapping(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * Copies only the four selected columns; the date and id fields of IncDecReasonMst stay null
     * because the query does not select them.
     */
    protected IncDecReasonMst mapping(ResultSet rs) throws Exception {
        IncDecReasonMst bean = new IncDecReasonMst();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setCode(rs.getString("ZGN_CODE"));
        bean.setReason(rs.getString("ZGN_JIYU"));
        bean.setRemarkCode(rs.getString("TEK_CODE"));

        return bean;
    }
}
