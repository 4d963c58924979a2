/*
 * Reads and writes the current company's rows in TC_IMG_MST, using the company code and user code
 * taken from the inherited model context. getData selects all rows for that company; when there
 * are none it returns one unsaved placeholder per use type instead of an empty list. setData runs
 * an UPDATE per item and falls back to an INSERT when no row matched, keyed by company code and
 * use type. PreparedSql carries the byte-array image parameters, which its executeUpdate binds by
 * position.
 */
package jp.co.zaltefen.trans2.tc.model.image;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社内管理用マスタ Manager
 */
public class ImageMasterManagerImpl extends TModel implements ImageMasterManager {

    /**
     * 画像データを取得する
     * 一つもデータが無い場合は、空の状態で全種類のデータを作成して返す
     * マスタ登録後は登録した結果を返す
     * 
     * @return List
     * @throws TException
     */
    public List<TcImgMst> getData() throws TException {

        List<TcImgMst> result = new ArrayList<TcImgMst>();

        Connection con = null;
        Statement stmt = null;
        try {
            con = DBUtil.getConnection();

            // 存在チェック SQL作成
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add(TcImgMst.getAllColName());
            sql.add("  FROM ");
            sql.add(TcImgMst.getTableName());
            // The company filter comes from getCompanyCode(), so only the logged-in company's
            // images are read.
            sql.add(" WHERE KAI_CODE = ? ", getCompanyCode());

            // 全データの取得
            stmt = DBUtil.getStatement(con);
            ResultSet rs = DBUtil.select(stmt, sql);
            while (rs.next()) {
                TcImgMst mst = new TcImgMst();
                // storeData copies all seven columns named by getAllColName into the new object.
                mst.storeData(rs);
                result.add(mst);
            }
            // データが一つも無い場合は、全IMGuseを作成しておく
            if (result.isEmpty()) {
                // On first use the caller still gets one entry per use type, so a screen can show
                // every slot; these entries have no image and are not written to the database
                // here.
                storeBaseData(result);
            }

            return result;

        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            // Runs on both the success and the exception path, releasing the connection and the
            // statement.
            DBUtil.close(con);
            DBUtil.close(stmt);
        }

    }

    /**
     * データが一つも無い場合は、基礎データを作成しておく
     * 
     * @param dataList
     */
    protected void storeBaseData(List<TcImgMst> dataList) {

        // 全IMGuseを作成
        for (int i = 0; i < ImgUseType.getMaxType(); i++) {

            // The loop runs ImgUseType.getMaxType() times, which is the length of UseNotes; with
            // its two entries this creates use types 0 and 1.
            TcImgMst mst = new TcImgMst();
            mst.setKaiCode(getCompanyCode());
            mst.setUseType(i);

            // Appends to the caller's list rather than building a new one.
            dataList.add(mst);
        }
    }

    /**
     * 画像データをセットする
     * マスタにすでに有る場合は更新、なければ新規登録
     * 
     * @param imageList 画像データリスト
     * @throws TException
     */
    public void setData(List<TcImgMst> imageList) throws TException {

        Connection con = null;

        try {
            con = DBUtil.getConnection();

            // Every item uses the same connection; an empty list opens and closes a connection
            // without running any SQL.
            for (TcImgMst mst : imageList) {

                // 存在チェック SQL作成
                PreparedSql sql = new PreparedSql();
                sql.add("UPDATE ");
                sql.add(TcImgMst.getTableName());
                // getImg() is a byte[], so this call goes to PreparedSql.add(String, byte[]) and
                // becomes the first entry in dataList.
                sql.add("   SET IMG = ? ", mst.getImg()); // byte値登録
                sql.add("     , UPD_DATE = ? ", new Date());
                sql.add("     , USR_ID = ? ", getUserCode());
                sql.add(" WHERE KAI_CODE = ? ", mst.getKaiCode());
                sql.add("   AND USE_TYPE = ? ", mst.getUseType());

                // Zero rows means no row exists yet for this company code and use type.
                int line = sql.executeUpdate(con);

                // 一行も更新されない場合は、マスタに無いということなので、登録を行う
                if (line == 0) {
                    // Resets both the SQL text and the byte parameters, so the INSERT does not
                    // carry the UPDATE's image along with its own.
                    sql.clear();
                    sql.add("INSERT INTO ");
                    sql.add(TcImgMst.getTableName());
                    sql.add(" ( ");
                    // The values below follow the column order of getAllColName: INP_DATE gets the
                    // current time, UPD_DATE is NULL and PRG_ID is a fixed literal.
                    sql.add(TcImgMst.getAllColName());
                    sql.add(" ) VALUES ( ");
                    sql.add(" ? ", mst.getKaiCode());
                    sql.add(",? ", mst.getUseType());
                    sql.add(",? ", mst.getImg());
                    sql.add(",? ", new Date());
                    sql.add(",NULL ");
                    sql.add(",'TC0080' ");
                    sql.add(",? ", getUserCode());
                    sql.add(" ) ");

                    // The insert count is not checked.
                    sql.executeUpdate(con);
                }

            }

        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(con);
        }
    }

    /**
     * バイト配列パラメータ対応のSQL Builder
     */
    protected class PreparedSql extends SQLCreator {

        /** Data－コンテナ */
        List<byte[]> dataList = new ArrayList<byte[]>();

        /**
         * 引数のSQLを追加
         * 
         * @param statement
         * @param data
         */
        public void add(String statement, byte[] data) {
            // Each call records one array, so the nth call to this overload fills the nth byte
            // parameter.
            sql.append(statement);
            dataList.add(data);
        }

        /**
         * 更新
         * 
         * @param connection
         * @return 更新件数
         * @throws SQLException
         */
        public int executeUpdate(Connection connection) throws SQLException {
            PreparedStatement statement = connection.prepareStatement(sql.toString());

            ServerLogger.debug(sql.toString());

            try {
                // パラメータの設定
                for (int i = 0; i < dataList.size(); i++) {
                    // JDBC parameter indexes start at 1, hence i + 1.
                    statement.setBytes(i + 1, dataList.get(i));
                }

                int num = statement.executeUpdate();
                ServerLogger.debug(Integer.toString(num));
                return num;
            } finally {
                // Closes the statement even when binding or execution throws.
                DBUtil.close(statement);
            }
        }

        @Override
        public void clear() {
            // Also clearing dataList keeps stale images from being bound on the next statement.
            super.clear();
            dataList.clear();
        }
    }

}
