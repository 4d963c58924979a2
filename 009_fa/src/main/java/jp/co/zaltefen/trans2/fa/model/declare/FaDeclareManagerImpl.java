/*
 * Reads, writes and exports rows of FA_DECLARE_MST as FaDeclareMst beans. get builds a SELECT
 * joined to FA_CITY_MST, adds a filter only for each non-empty search field, orders by CITY_CODE
 * and turns each row into a bean through mapping. entry and modify stamp a date from getNow() and
 * hand the bean to the DAO obtained through getComponent. delete issues its own DELETE keyed by
 * company and city code. getExcel reruns get and passes the list to an Excel layout built for the
 * current user's language.
 */
package jp.co.zaltefen.trans2.fa.model.declare;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.fa.dao.FaDeclareMstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0070FaDeclareMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 償却資産ManagerImpl
 *
 */
public class FaDeclareManagerImpl extends TModel implements FaDeclareManager {

    @Override
    public List<FaDeclareMst> get(FaDeclareSearchCondition condition) throws TException {

        // The connection is taken before the try block so that the finally block can close it
        // whether the query succeeds or throws.
        Connection conn = DBUtil.getConnection();

        List<FaDeclareMst> list = new ArrayList<FaDeclareMst>();

        try {
            // SQLCreator collects the statement piece by piece, and each fragment that holds a ?
            // is added together with the value meant for it.
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add("\tdcm.KAI_CODE,");
            sql.add("\tdcm.CITY_CODE,");
            sql.add("\tcity.CITY_NAME,");
            sql.add("\tdcm.OWN_NAME,");
            sql.add("\tdcm.OWN_CODE,");
            sql.add("\tdcm.OWN_NAME_S,");
            sql.add("\tdcm.ASSET_ADR1,");
            sql.add("\tdcm.ASSET_ADR2,");
            sql.add("\tdcm.ASSET_ADR3,");
            sql.add("\tdcm.BORROW_ASSET, ");
            sql.add("\tdcm.RENT_NAME, ");
            sql.add("\tdcm.POSSESS_KBN,");
            sql.add("\tdcm.REFERENCE1,");
            sql.add("\tdcm.REFERENCE2,");
            sql.add("\tdcm.REFERENCE3,");
            sql.add("\tdcm.REFERENCE4,");
            sql.add("\tdcm.REFERENCE5,");
            sql.add("\tdcm.REFERENCE6,");
            sql.add("\tdcm.REFERENCE7,");
            sql.add("\tdcm.VALUE_DISP,");
            sql.add("\tdcm.DECISIVE_DISP,");
            sql.add("\tdcm.TAX_STAN_DISP,");
            sql.add("\tdcm.INP_DATE,");
            sql.add("\tdcm.UPD_DATE,");
            sql.add("\tdcm.PRG_ID,");
            sql.add("\tdcm.USR_ID,");
            sql.add("\tdcm.STR_DATE,");
            sql.add("\tdcm.END_DATE");

            sql.add("FROM");
            sql.add("FA_DECLARE_MST dcm");
            // The outer join keeps declaration rows that have no matching city row; for those rows
            // CITY_NAME comes back as null.
            sql.add("LEFT OUTER JOIN FA_CITY_MST city");
            sql.add("ON\tdcm.CITY_CODE = city.CITY_CODE");
            // The always-true condition lets every optional filter below begin with AND no matter
            // which filters are present; with no filters set, rows of every company are returned.
            sql.add("WHERE 1 = 1");

            // Each filter is skipped when Util.isNullOrEmpty reports its value as empty, so a
            // blank search field does not restrict the result.
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                // 会社コード
                sql.add("AND dcm.KAI_CODE = ?", condition.getCompanyCode());
            }

            if (!Util.isNullOrEmpty(condition.getCode())) {
                // コード
                sql.add("AND  dcm.CITY_CODE = ?", condition.getCode());
            }

            // The fragment ends without an operator, and addLikeFront adds the match for codeLike.
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                // コード(前方一致）
                sql.addLikeFront("AND  dcm.CITY_CODE ?", condition.getCodeLike());
            }

            // codeFrom and codeTo are inclusive bounds that can be used together or alone; for
            // example, from 100 and to 199 keeps codes that sort between them, both ends included.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // コードFROM
                sql.add("AND\t dcm.CITY_CODE >= ?", condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                // コードTO
                sql.add("AND\t dcm.CITY_CODE <= ?", condition.getCodeTo());
            }

            // This filter works on the joined city name and uses addNLikeFront rather than
            // addLikeFront; rows with no city row have a null name and fail the comparison.
            if (!Util.isNullOrEmpty(condition.getCityNameLike())) {
                // 自治体名（前方一致）
                sql.addNLikeFront("AND\tcity.CITY_NAME ?", condition.getCityNameLike());
            }

            if (!Util.isNullOrEmpty(condition.getNamekLike())) {
                // 所有者（前方一致）
                sql.addLikeFront("AND  dcm.OWN_NAME ?", condition.getNamekLike());
            }

            // The same date is compared with both ends of the row's period, so a row is kept only
            // when its period contains that date, with both ends inclusive.
            if (!Util.isNullOrEmpty(condition.getValidTerm())) {
                // 有効期間
                sql.add("AND  dcm.STR_DATE <= ?", condition.getValidTerm());
                sql.add("AND  dcm.END_DATE >= ?", condition.getValidTerm());
            }

            // This ordering fixes the order of the returned list and therefore the order of the
            // rows in the Excel output.
            sql.add("ORDER BY");
            sql.add("\tdcm.CITY_CODE");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Each row becomes one bean through mapping; a query with no hits returns an empty
            // list.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;
        } catch (Exception e) {
            // Any failure, including SQL errors and mapping errors, reaches the caller as a
            // TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    @Override
    public void entry(FaDeclareMst declare) {
        // Only the registration date is stamped here; UPD_DATE keeps whatever value the caller
        // set.
        declare.setINP_DATE(getNow());
        FaDeclareMstDao dao = (FaDeclareMstDao) getComponent(FaDeclareMstDao.class);
        dao.insertData(declare);
    }

    @Override
    public void modify(FaDeclareMst declare) {
        // Only the update date is stamped here; INP_DATE is passed to the DAO as the caller left
        // it.
        declare.setUPD_DATE(getNow());
        FaDeclareMstDao dao = (FaDeclareMstDao) getComponent(FaDeclareMstDao.class);
        dao.updateData(declare);
    }

    @Override
    public void delete(FaDeclareMst declare) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            // The WHERE clause uses only the bean's company code and city code, so every row with
            // that pair is removed and the bean's other fields are ignored.
            sql.add(" DELETE FROM FA_DECLARE_MST ");
            sql.add(" WHERE KAI_CODE = ?", declare.getKAI_CODE());
            sql.add(" AND\tCITY_CODE = ? ", declare.getCITY_CODE());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * 内部マッピング
     * 
     * @param rs
     * @return マッピング後
     * @throws Exception
     */
    protected FaDeclareMst mapping(ResultSet rs) throws Exception {

        // Columns are read by label, so every column read here must appear in the SELECT in get;
        // getInt gives 0 for a NULL numeric column.
        FaDeclareMst bean = new FaDeclareMst();
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setCITY_CODE(rs.getString("CITY_CODE"));
        bean.setCITY_NAME(rs.getString("CITY_NAME"));
        bean.setOWN_NAME(rs.getString("OWN_NAME"));
        bean.setOWN_CODE(rs.getString("OWN_CODE"));
        bean.setOWN_NAME_S(rs.getString("OWN_NAME_S"));
        bean.setASSET_ADR1(rs.getString("ASSET_ADR1"));
        bean.setASSET_ADR2(rs.getString("ASSET_ADR2"));
        bean.setASSET_ADR3(rs.getString("ASSET_ADR3"));
        bean.setBORROW_ASSET(rs.getInt("BORROW_ASSET"));
        bean.setRENT_NAME(rs.getString("RENT_NAME"));
        bean.setPOSSESS_KBN(rs.getInt("POSSESS_KBN"));
        bean.setREFERENCE1(rs.getString("REFERENCE1"));
        bean.setREFERENCE2(rs.getString("REFERENCE2"));
        bean.setREFERENCE3(rs.getString("REFERENCE3"));
        bean.setREFERENCE4(rs.getString("REFERENCE4"));
        bean.setREFERENCE5(rs.getString("REFERENCE5"));
        bean.setREFERENCE6(rs.getString("REFERENCE6"));
        bean.setREFERENCE7(rs.getString("REFERENCE7"));
        bean.setVALUE_DISP(rs.getInt("VALUE_DISP"));
        bean.setDECISIVE_DISP(rs.getInt("DECISIVE_DISP"));
        bean.setTAX_STAN_DISP(rs.getInt("TAX_STAN_DISP"));
        // getDate returns java.sql.Date, a subclass of java.util.Date, and returns null when the
        // column is NULL.
        bean.setSTR_DATE(rs.getDate("STR_DATE"));
        bean.setEND_DATE(rs.getDate("END_DATE"));

        return bean;
    }

    @Override
    public byte[] getExcel(FaDeclareSearchCondition condition) throws Exception {

        // Calling get means the export uses the same filters and the same CITY_CODE ordering as
        // the search.
        List<FaDeclareMst> list = get(condition);

        // An empty result raises TException with code W00100 instead of producing a workbook with
        // no rows.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // EXCEL出力
        MF0070FaDeclareMasterExcelLogic layout = new MF0070FaDeclareMasterExcelLogic(getUser().getLanguage());

        // The layout is created with the user's language and turns the list into the bytes
        // returned to the caller.
        byte[] data = layout.getReport(list);

        return data;
    }

}
