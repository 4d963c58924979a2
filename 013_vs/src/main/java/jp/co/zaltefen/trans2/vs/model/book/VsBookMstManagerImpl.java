/*
 * Reads every book master row of one company from VS_BOOK_MST, ordered by book number, and turns
 * each row into a VsBookMst. The query is built with SQLCreator, bound to the company code, run
 * through DBUtil, and each result row is passed to mapping before being added to the list.
 */
package jp.co.zaltefen.trans2.vs.model.book;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;

/**
 * VSシステム帳簿マスタ
 */
public class VsBookMstManagerImpl extends TModel implements VsBookMstManager {

    /**
     * 帳簿マスタを取得する
     * @param companyCode 会社コード
     * @return 帳簿マスタデータ
     * @throws TException
     */
    @Override
    public List<VsBookMst> get(String companyCode) throws TException {

        SQLCreator sql = new SQLCreator();
        Connection conn = DBUtil.getConnection();
        List<VsBookMst> list = new ArrayList<VsBookMst>();

        try {
            sql.add("SELECT");
            sql.add(" KAI_CODE,");
            sql.add(" BOOK_NO,");
            sql.add(" BOOK_NAME,");
            sql.add(" ACC_LINK_KBN");

            sql.add("FROM VS_BOOK_MST");

            // Only rows whose company code equals the argument are returned; a company with no
            // books gives an empty list.
            sql.add("WHERE KAI_CODE = ?", companyCode);

            sql.add("ORDER BY BOOK_NO");

            // 検索
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Rows arrive in BOOK_NO order, so the list keeps that order.
            while (rs.next()) {
                // マッピング
                VsBookMst book = mapping(rs);

                list.add(book);
            }

            // The return runs before the finally block, so the connection is still closed on the
            // normal path.
            return list;

        } catch (Exception ex) {
            // Any failure, SQL or otherwise, reaches the caller only as a TException wrapping the
            // cause.
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    private VsBookMst mapping(ResultSet rs) throws SQLException {
        VsBookMst book = new VsBookMst();
        book.setKAI_CODE(rs.getString("KAI_CODE"));
        book.setBOOK_NO(rs.getInt("BOOK_NO"));
        book.setBOOK_NAME(rs.getString("BOOK_NAME"));
        // The stored integer is turned into an AccountLinkDivision through getType instead of
        // being kept as a number.
        book.setACC_LINK_KBN(AccountLinkDivision.getType(rs.getInt("ACC_LINK_KBN")));

        return book;
    }

}
