/*
 * Reads and writes rows of PC_SET1_MST for Segment1 beans, building each SQL statement as text
 * through SQLUtil and running it on a connection from DBUtil. Each public method opens its own
 * connection and closes it in a finally block, so calls share no connection or transaction. get
 * appends one AND clause per filled search field, sorts by code and turns each row into a bean
 * through mapping. entry, modify and delete address a row by company code plus code. Insert and
 * update stamp audit columns from getNow, getProgramCode and getUserCode, inherited from TModel,
 * and failures inside the try blocks are rethrown as TException.
 */
package jp.co.zaltefen.trans2.pc.model.segment;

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

/**
 * Segment1データ管理 実装クラス
 */
public class Segment1ManagerImpl extends TModel implements Segment1Manager {

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment1Manager#get(jp.co.zaltefen.trans2.pc.model.segment.Segment1SearchCondition)
     */
    public List<Segment1> get(Segment1SearchCondition condition) throws TException {

        // The connection is taken before the try, so if getConnection itself fails there is
        // nothing for the finally block to close.
        Connection conn = DBUtil.getConnection();

        // Created up front so the method returns an empty list, never null, when no row matches.
        List<Segment1> list = new ArrayList<Segment1>();

        // Everything up to reading the rows sits in this try, so even a null condition, which
        // fails at its first getter, comes out as a TException with the connection closed.
        try {

            // SQL作成
            //////////////////
            String sql = " SELECT" + //

                    "  seg1.KAI_CODE," + //
                    "  seg1.KNR_CODE_1," + //
                    "  seg1.KNR_NAME_1," + //
                    "  seg1.KNR_NAME_S_1," + //
                    "  seg1.KNR_NAME_K_1," + //
                    "  seg1.STR_DATE," + //
                    "  seg1.END_DATE" + //

                    "  FROM" + //
                    "  PC_SET1_MST seg1" + //

                    "  WHERE 1 = 1 ";

            // The base text ends in WHERE 1 = 1 so each optional filter can simply append AND. A
            // filter whose value is null or empty per Util.isNullOrEmpty is left out, so an
            // all-empty condition returns every row of the table.
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                // 会社コード
                sql += " AND	seg1.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
            }

            if (!Util.isNullOrEmpty(condition.getCode())) {
                // コード(完全一致検索)
                sql += " AND	seg1.KNR_CODE_1 = " + SQLUtil.getParam(condition.getCode());
            }

            // Exact and pattern code filters can both be set; they are joined with AND, so a row
            // must satisfy both.
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                // コード(あいまい検索)
                sql += " AND	seg1.KNR_CODE_1 " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1);
            }

            if (!Util.isNullOrEmpty(condition.getNamesLike())) {
                // 名称略名(あいまい検索)
                sql += " AND	seg1.KNR_NAME_S_1 " + SQLUtil.getLikeStatement(condition.getNamesLike(), 3);
            }

            if (!Util.isNullOrEmpty(condition.getNamekLike())) {
                // 名称カナ(あいまい検索)
                sql += " AND	seg1.KNR_NAME_K_1 " + SQLUtil.getLikeStatement(condition.getNamekLike(), 3);
            }

            // From and to are both inclusive: with from "100" and to "199", codes "100" and "199"
            // are kept and "200" is dropped. Either bound may be given alone.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // コード(from)
                sql += " AND	seg1.KNR_CODE_1 >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                // コード(to)
                sql += " AND	seg1.KNR_CODE_1 <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            // One value checks both ends of the validity period: a row is kept only when STR_DATE
            // is on or before it and END_DATE is on or after it, so a row starting or ending on
            // that day still matches.
            if (!Util.isNullOrEmpty(condition.getValidTerm())) {
                // 有効期間
                sql += " AND	seg1.STR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
                sql += " AND	seg1.END_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
            }

            // Sorting by code fixes the order of the returned list; without it the database may
            // return rows in any order.
            sql += " ORDER BY ";
            sql += " seg1.KNR_CODE_1 ";

            // データ取得
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // データマッピング
            while (rs.next()) {
                // mapping reads columns by name, so every column it reads must stay in the SELECT
                // list above.
                list.add(mapping(rs));
            }

            // The result set and statement are closed here on the normal path, before the
            // connection, which the finally block always closes last.
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any exception, including a TException already raised inside the try, is wrapped in a
            // new TException.
            throw new TException(e);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }

        // returnする
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment1Manager#entry(jp.co.zaltefen.trans2.pc.model.segment.Segment1)
     */
    public void entry(Segment1 bean) throws TException {

        // As in get, the connection is opened before the try and released in finally whatever
        // happens.
        Connection conn = DBUtil.getConnection();

        try {

            // SQL作成
            //////////////////
            String sql = " INSERT INTO PC_SET1_MST (" + //

                    "  KAI_CODE," + //
                    "  KNR_CODE_1," + //
                    "  KNR_NAME_1," + //
                    "  KNR_NAME_S_1," + //
                    "  KNR_NAME_K_1," + //
                    "  STR_DATE," + //
                    "  END_DATE," + //
                    "  INP_DATE," + //
                    "  UPD_DATE," + //
                    "  PRG_ID," + //
                    "  USR_ID" + //
                    "  ) VALUES (" //
            ;
            // 会社コード
            sql += SQLUtil.getParam(bean.getCompanyCode()) + ", ";

            // セグメント1コード
            sql += SQLUtil.getParam(bean.getCode()) + ", ";

            // セグメント1名称
            sql += SQLUtil.getParam(bean.getName()) + ", ";

            // セグメント1略名
            sql += SQLUtil.getParam(bean.getNames()) + ", ";

            // セグメント1カナ
            sql += SQLUtil.getParam(bean.getNamek()) + ", ";

            // 開始日
            sql += SQLUtil.getYYYYMMDDParam(bean.getDateFrom()) + ", ";

            // 終了日
            sql += SQLUtil.getYYYYMMDDParam(bean.getDateTo()) + ", ";

            // 登録日
            sql += SQLUtil.getYMDHMSParam(getNow()) + ", ";

            // 更新日
            sql += " NULL, ";

            // プログラムID
            sql += SQLUtil.getParam(getProgramCode()) + ", ";

            // 登録者
            sql += SQLUtil.getParam(getUserCode());

            // The column list names eleven columns and eleven values are appended in the same
            // order, so adding a column means adding its value at the matching position. INP_DATE
            // gets the current time, UPD_DATE stays NULL until modify runs, and PRG_ID and USR_ID
            // come from the inherited program and user codes.
            sql += " ) ";

            // データ登録
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment1Manager#modify(jp.co.zaltefen.trans2.pc.model.segment.Segment1)
     */
    public void modify(Segment1 bean) throws TException {

        // Names, dates and three audit columns are set; company code and code appear only in the
        // WHERE clause, so modify never changes a row's key. INP_DATE is not touched, so the
        // registration time from entry is kept.
        Connection conn = DBUtil.getConnection();

        try {

            // SQL作成
            //////////////////
            String sql = " UPDATE PC_SET1_MST " + //
                    " SET " + //

                    // セグメント1名称
                    " KNR_NAME_1 = " + SQLUtil.getParam(bean.getName()) + ", " + //

                    // セグメント1略名
                    " KNR_NAME_S_1 = " + SQLUtil.getParam(bean.getNames()) + ", " + //

                    // セグメント1カナ
                    " KNR_NAME_K_1 = " + SQLUtil.getParam(bean.getNamek()) + ", " + //

                    // 開始日
                    " STR_DATE = " + SQLUtil.getYYYYMMDDParam(bean.getDateFrom()) + ", " + //

                    // 終了日
                    " END_DATE = " + SQLUtil.getYYYYMMDDParam(bean.getDateTo()) + ", " + //

                    // 更新日
                    " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", " + //

                    // プログラムID
                    " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", " + //

                    // 登録者
                    " USR_ID = " + SQLUtil.getParam(getUserCode()) + //

                    " WHERE KAI_CODE = " + SQLUtil.getParam(bean.getCompanyCode()) + //
                    " AND	KNR_CODE_1 = " + SQLUtil.getParam(bean.getCode()) //
            ;

            // データ更新
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            // Any failure building or running the UPDATE surfaces as TException after the
            // connection is closed.
            throw new TException(e);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment1Manager#delete(jp.co.zaltefen.trans2.pc.model.segment.Segment1)
     */
    public void delete(Segment1 bean) throws TException {

        // The row is chosen by company code and code alone; the bean's other fields are not used.
        Connection conn = DBUtil.getConnection();

        try {

            // SQL作成
            //////////////////
            String sql = " DELETE FROM PC_SET1_MST " + //

                    " WHERE KAI_CODE = " + SQLUtil.getParam(bean.getCompanyCode()) + //
                    " AND	KNR_CODE_1 = " + SQLUtil.getParam(bean.getCode()) //
            ;

            // データ削除
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }
    }

    /**
     * ResultSetからEntityのmapping
     * 
     * @param rs ResultSet
     * @return Entity
     * @throws Exception
     */
    protected Segment1 mapping(ResultSet rs) throws Exception {

        // Only the seven selected columns are copied; the audit columns are never read, so a bean
        // from get carries no registration or update data. getDate returns null for a NULL date
        // column.
        Segment1 bean = new Segment1();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // セグメント1コード
        bean.setCode(rs.getString("KNR_CODE_1"));
        // セグメント1名称
        bean.setName(rs.getString("KNR_NAME_1"));
        // セグメント1略名
        bean.setNames(rs.getString("KNR_NAME_S_1"));
        // セグメント1カナ
        bean.setNamek(rs.getString("KNR_NAME_K_1"));
        // 開始日
        bean.setDateFrom(rs.getDate("STR_DATE"));
        // 終了日
        bean.setDateTo(rs.getDate("END_DATE"));

        // returnする
        return bean;
    }
}
