/*
 * Writes the per-book settings of a security kind to VS_KIND_BOOK_MST: one row per company, kind
 * code and book number. Each method builds its statement with SQLCreator, runs it through DBUtil
 * on a connection it opens itself, and closes that connection in finally. Failures of any kind
 * come back as TException.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 証券種類設定Dao
 */
public class SecuritiesCategoryConfigByBookDaoImpl extends TModel implements SecuritiesCategoryConfigByBookDao {

    /**
     * Inserts one row. The audit columns are filled from getNow, getProgramCode and getUserCode
     * inherited from TModel rather than from the config.
     */
    @Override
    public void entry(SecuritiesCategoryConfigByBook config) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("INSERT INTO VS_KIND_BOOK_MST (");
            sql.add("\tKAI_CODE,");
            sql.add("\tVS_KIND_CODE,");
            sql.add("\tBOOK_NO,");
            sql.add("\tVALUATED_FLG,");
            sql.add("\tTAX_EFFECT_FLG,");
            sql.add("\tTAX_RATE,");
            sql.add("\tINP_DATE,");
            sql.add("\tPRG_ID,");
            sql.add("\tUSR_ID");

            sql.add(") VALUES ( ");
            sql.add("\t?,", config.getCompanyCode());
            sql.add("\t?,", config.getCode());
            sql.add("\t?,", config.getBookNo());
            // Both enum fields are stored through their value, so a null valuation type or tax
            // effect ends in an exception, which is rethrown as TException.
            sql.add("\t?,", config.getValuatedType().value);
            sql.add("\t?,", config.getTaxEffect().value);
            sql.add("\t?,", config.getTaxRate());

            // The insert time goes through addYMDHMSSSS instead of add, unlike the other values.
            sql.addYMDHMSSSS("\t?,", getNow());

            sql.add("\t?,", getProgramCode());
            sql.add("\t?", getUserCode());

            sql.add(")");

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Takes the category, not a config, and filters on company and kind code only, so every book
     * row of that kind is removed at once.
     */
    @Override
    public void delete(SecuritiesCategory category) throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("DELETE FROM VS_KIND_BOOK_MST");
            sql.add("WHERE KAI_CODE = ?", category.getCompanyCode());
            sql.add("AND VS_KIND_CODE = ?", category.getCode());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * The key columns are set to the same values used in the WHERE clause, so a row's company,
     * kind and book number cannot be changed here. If no row matches those keys, nothing is
     * updated.
     */
    @Override
    public void modify(SecuritiesCategoryConfigByBook config) throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("UPDATE VS_KIND_BOOK_MST SET");
            sql.add("\tKAI_CODE = ?,", config.getCompanyCode());
            sql.add("\tVS_KIND_CODE = ?,", config.getCode());
            sql.add("\tBOOK_NO = ?,", config.getBookNo());
            sql.add("\tVALUATED_FLG = ?,", config.getValuatedType().value);
            sql.add("\tTAX_EFFECT_FLG = ?,", config.getTaxEffect().value);
            sql.add("\tTAX_RATE = ?,", config.getTaxRate());

            sql.addYMDHMSSSS("\tUPD_DATE = ?,", getNow());

            sql.add("\tPRG_ID = ?,", getProgramCode());
            sql.add("\tUSR_ID = ?", getUserCode());

            sql.add("WHERE KAI_CODE = ?", config.getCompanyCode());
            sql.add("AND VS_KIND_CODE = ?", config.getCode());
            sql.add("AND BOOK_NO = ?", config.getBookNo());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
