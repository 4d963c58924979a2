/*
 * Reads and writes rows of PC_SET3_MST for Segment3 beans, using the same search filters, ordering
 * and row mapping as the Segment1 and Segment2 implementations but on columns suffixed _3. Each
 * method builds its SQL text through SQLUtil and runs it on a connection from DBUtil that it opens
 * and closes itself, so calls share no state. Unlike get, entry, modify and delete build the SQL
 * before opening the connection and have no catch, so their exceptions leave unwrapped once the
 * connection is closed. entry writes NULL into INP_DATE, UPD_DATE, PRG_ID and USR_ID, and modify
 * sets the last three back to NULL.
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

/**
 * Segment3データ管理 実装クラス
 */
public class Segment3ManagerImpl implements Segment3Manager {
    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment3Manager#get(jp.co.zaltefen.trans2.pc.model.segment.Segment3SearchCondition)
     */
    public List<Segment3> get(Segment3SearchCondition condition) throws TException {

        // Taken before the try, so if getConnection fails there is no connection to release.
        Connection conn = DBUtil.getConnection();

        // Stays empty, never null, when nothing matches.
        List<Segment3> list = new ArrayList<Segment3>();

        // A null condition throws at its first getter inside this try, so it too is reported as
        // TException with the connection closed.
        try {

            // SQL作成
            //////////////////
            String sql = " SELECT" + //

                    "  seg3.KAI_CODE," + //
                    "  seg3.KNR_CODE_3," + //
                    "  seg3.KNR_NAME_3," + //
                    "  seg3.KNR_NAME_S_3," + //
                    "  seg3.KNR_NAME_K_3," + //
                    "  seg3.STR_DATE," + //
                    "  seg3.END_DATE" + //

                    "  FROM" + //
                    "  PC_SET3_MST seg3" + //

                    "  WHERE 1 = 1 ";

            // WHERE 1 = 1 lets each filter begin with AND; fields that are null or empty per
            // Util.isNullOrEmpty are skipped, and an empty condition returns every row.
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                // 会社コード
                sql += " AND	seg3.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
            }

            if (!Util.isNullOrEmpty(condition.getCode())) {
                // コード(完全一致検索)
                sql += " AND	seg3.KNR_CODE_3 = " + SQLUtil.getParam(condition.getCode());
            }

            // Joined with AND, so setting both exact and pattern code requires a row to match
            // both.
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                // コード(あいまい検索)
                sql += " AND	seg3.KNR_CODE_3 " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1);
            }

            if (!Util.isNullOrEmpty(condition.getNamesLike())) {
                // 名称略名(あいまい検索)
                sql += " AND	seg3.KNR_NAME_S_3 " + SQLUtil.getLikeStatement(condition.getNamesLike(), 3);
            }

            if (!Util.isNullOrEmpty(condition.getNamekLike())) {
                // 名称カナ(あいまい検索)
                sql += " AND	seg3.KNR_NAME_K_3 " + SQLUtil.getLikeStatement(condition.getNamekLike(), 3);
            }

            // Both bounds are inclusive: from "100" and to "199" keep "100" and "199" and drop
            // "200".
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // コード(from)
                sql += " AND	seg3.KNR_CODE_3 >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                // コード(to)
                sql += " AND	seg3.KNR_CODE_3 <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            // One value is tested against both period columns: the row stays only if STR_DATE is
            // on or before it and END_DATE is on or after it.
            if (!Util.isNullOrEmpty(condition.getValidTerm())) {
                // 有効期間
                sql += " AND	seg3.STR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
                sql += " AND	seg3.END_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
            }

            // Without this ORDER BY the rows could come back in any order.
            sql += " ORDER BY ";
            sql += " seg3.KNR_CODE_3 ";

            // データ取得
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // データマッピング
            while (rs.next()) {
                // mapping reads columns by name, so they must remain in the SELECT list.
                list.add(mapping(rs));
            }

            // Closed here on success, ahead of the connection, which finally always closes.
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any exception, an existing TException too, is wrapped in a new TException.
            throw new TException(e);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }

        // returnする
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment3Manager#entry(jp.co.zaltefen.trans2.pc.model.segment.Segment3)
     */
    public void entry(Segment3 bean) throws TException {

        // SQL作成
        //////////////////
        String sql = " INSERT INTO PC_SET3_MST (" + //

                "  KAI_CODE," + //
                "  KNR_CODE_3," + //
                "  KNR_NAME_3," + //
                "  KNR_NAME_S_3," + //
                "  KNR_NAME_K_3," + //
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

        // セグメント3コード
        sql += SQLUtil.getParam(bean.getCode()) + ", ";

        // セグメント3名称
        sql += SQLUtil.getParam(bean.getName()) + ", ";

        // セグメント3略名
        sql += SQLUtil.getParam(bean.getNames()) + ", ";

        // セグメント3カナ
        sql += SQLUtil.getParam(bean.getNamek()) + ", ";

        // 開始日
        sql += SQLUtil.getYYYYMMDDParam(bean.getDateFrom()) + ", ";

        // 終了日
        sql += SQLUtil.getYYYYMMDDParam(bean.getDateTo()) + ", ";

        // 登録日
        sql += " NULL, ";

        // 更新日
        sql += " NULL, ";

        // プログラムID
        sql += " NULL, ";

        // 登録者
        sql += " NULL ";

        // Eleven values match the eleven listed columns in order; the four audit values are
        // literal NULLs.
        sql += " ) ";

        // 接続する
        Connection conn = DBUtil.getConnection();

        // The SQL is complete before the connection opens, so a failure while building it leaves
        // nothing to close; finally closes the connection whether execute succeeds or throws.
        try {
            // データ登録
            DBUtil.execute(conn, sql);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment3Manager#modify(jp.co.zaltefen.trans2.pc.model.segment.Segment3)
     */
    public void modify(Segment3 bean) throws TException {

        // SQL作成
        //////////////////
        String sql = " UPDATE PC_SET3_MST " + //
                " SET " + //

                // セグメント3名称
                " KNR_NAME_3 = " + SQLUtil.getParam(bean.getName()) + ", " + //

                // セグメント3略名
                " KNR_NAME_S_3 = " + SQLUtil.getParam(bean.getNames()) + ", " + //

                // セグメント3カナ
                " KNR_NAME_K_3 = " + SQLUtil.getParam(bean.getNamek()) + ", " + //

                // 開始日
                " STR_DATE = " + SQLUtil.getYYYYMMDDParam(bean.getDateFrom()) + ", " + //

                // 終了日
                " END_DATE = " + SQLUtil.getYYYYMMDDParam(bean.getDateTo()) + ", " + //

                // 更新日
                " UPD_DATE = NULL, " + //

                // プログラムID
                " PRG_ID = NULL, " + //

                // 登録者
                " USR_ID = NULL " + //

                " WHERE KAI_CODE = " + SQLUtil.getParam(bean.getCompanyCode()) + //
                " AND	KNR_CODE_3 = " + SQLUtil.getParam(bean.getCode()) //
        ;

        // UPD_DATE, PRG_ID and USR_ID are overwritten with NULL on each update and INP_DATE is
        // left alone; company code and code are only matched in WHERE, so the key is never
        // changed.
        Connection conn = DBUtil.getConnection();

        try {
            // データ更新
            DBUtil.execute(conn, sql);
        } finally {
            // 切断する
            DBUtil.close(conn);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.pc.model.segment.Segment3Manager#delete(jp.co.zaltefen.trans2.pc.model.segment.Segment3)
     */
    public void delete(Segment3 bean) throws TException {

        // SQL作成
        //////////////////
        String sql = " DELETE FROM PC_SET3_MST " + //

                " WHERE KAI_CODE = " + SQLUtil.getParam(bean.getCompanyCode()) + //
                " AND	KNR_CODE_3 = " + SQLUtil.getParam(bean.getCode()) //
        ;

        // Only company code and code select the rows to delete; other bean fields are not read.
        Connection conn = DBUtil.getConnection();

        try {
            // データ削除
            DBUtil.execute(conn, sql);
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
    protected Segment3 mapping(ResultSet rs) throws Exception {

        // Copies the seven selected columns and leaves out the audit columns; getDate yields null
        // for a NULL date.
        Segment3 bean = new Segment3();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // セグメント3コード
        bean.setCode(rs.getString("KNR_CODE_3"));
        // セグメント3名称
        bean.setName(rs.getString("KNR_NAME_3"));
        // セグメント3略名
        bean.setNames(rs.getString("KNR_NAME_S_3"));
        // セグメント3カナ
        bean.setNamek(rs.getString("KNR_NAME_K_3"));
        // 開始日
        bean.setDateFrom(rs.getDate("STR_DATE"));
        // 終了日
        bean.setDateTo(rs.getDate("END_DATE"));

        // returnする
        return bean;
    }
}
