/*
 * Reads rate-type records from LM_KEY_RATE, optionally limited to one company and ordered by
 * LM_KEY_RATE_KBN, and maps each row to a KeyRate through mapping.
 */
package jp.co.zaltefen.trans2.lm.model.keyrate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * –Œ×‚”Œ‹àŒÀ—˜—¦ƒ}ƒX[ƒ^
 */
public class KeyRateManagerImpl extends TModel implements KeyRateManager {

    public List<KeyRate> get(String companyCode) throws TException {
        // The finally block closes this connection on every path, failures included.
        Connection conn = DBUtil.getConnection();

        List<KeyRate> list = new ArrayList<KeyRate>();
        SQLCreator sql = new SQLCreator();

        try {

            sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add(" KAI_CODE, ");
            sql.add(" LM_KEY_RATE_KBN, ");
            sql.add(" LM_KEY_RATE_NAME ");
            sql.add("FROM LM_KEY_RATE ");
            // The always-true condition lets the optional company filter begin with AND.
            sql.add("WHERE 1 = 1 ");

            // ‰ïĞƒR[ƒh
            if (!Util.isNullOrEmpty(companyCode)) {
                // The code is added together with the value for its placeholder. A null or empty
                // company code adds no filter, so rows for all companies are returned.
                sql.add("  AND\tKAI_CODE = ? ", companyCode);
            }

            sql.add("ORDER BY LM_KEY_RATE_KBN ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql.toString());

            while (rs.next()) {
                KeyRate bean = mapping(rs);
                list.add(bean);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);
            return list;

        } catch (Exception e) {
            // Any failure, from SQL or from mapping, is rethrown wrapped in TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * ƒf[ƒ^ƒRƒ“ƒo[ƒg
     * 
     * @param rs SQL²¹¯Ä
     * @return JavaÛ°Ñ
     * @throws Exception
     */
    protected KeyRate mapping(ResultSet rs) throws Exception {

        // Null columns become non-null values through Util.avoidNull and avoidNullAsInt. The rate
        // type is read as a string and converted to int.
        KeyRate bean = new KeyRate();

        // ƒR[ƒh
        bean.setCompanyCode(Util.avoidNull(rs.getString("KAI_CODE")));

        // —˜—¦Ží•Ê
        bean.setLmKeyRateKbn(Util.avoidNullAsInt(rs.getString("LM_KEY_RATE_KBN")));

        // –¼Ì
        bean.setLmKeyRateName(Util.avoidNull(rs.getString("LM_KEY_RATE_NAME")));

        return bean;
    }
}
