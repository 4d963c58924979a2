package jp.co.zaltefen.trans2.tc.model.image;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 社内管理用マスタ dt
 */
public class TcImgMst extends TransferBase {

    /** 会社コード */
    protected String kaiCode;

    /** 使用目的 */
    protected int useType;

    /** 画像データ */
    protected byte[] img;

    /** 登録日 */
    protected Date inpDate;

    /** 更新日 */
    protected Date updDate;

    /** 処理名 */
    protected String prgId;

    /** ユーザコード */
    protected String usrId;

    /**
     * 会社コードを取得します。
     * 
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * 会社コードを設定します。
     * 
     * @param kaiCode 会社コード
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * 使用目的を取得します。
     * 
     * @return useType
     */
    public int getUseType() {
        return useType;
    }

    /**
     * 使用目的を設定します。
     * 
     * @param useType 使用目的
     */
    public void setUseType(int useType) {
        this.useType = useType;
    }

    /**
     * 画像データを取得します。
     * 
     * @return img
     */
    public byte[] getImg() {
        // This returns the stored array itself, so changes made through it alter this object.
        return img;
    }

    /**
     * 画像データを設定します。
     * 
     * @param img 画像データ
     */
    public void setImg(byte[] img) {
        this.img = img;
    }

    /**
     * 登録日を取得します。
     * 
     * @return inpDate
     */
    public Date getInpDate() {
        return inpDate;
    }

    /**
     * 登録日を設定します。
     * 
     * @param inpDate 登録日
     */
    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * 更新日を取得します。
     * 
     * @return updDate
     */
    public Date getUpdDate() {
        return updDate;
    }

    /**
     * 更新日を設定します。
     * 
     * @param updDate 更新日
     */
    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * 処理名を取得します。
     * 
     * @return prgId
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * 処理名を設定します。
     * 
     * @param prgId 処理名
     */
    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    /**
     * ユーザコードを取得します。
     * 
     * @return usrId
     */
    public String getUsrId() {
        return usrId;
    }

    /**
     * ユーザコードを設定します。
     * 
     * @param usrId ユーザコード
     */
    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    /**
     * SELECT句作成
     * 
     * @return String SELECT句
     */
    public static String getAllColName() {
        // This list is used for the SELECT and also for the INSERT column list in
        // ImageMasterManagerImpl. The INSERT values are written in this order, so reordering the
        // columns here breaks inserts.
        return " KAI_CODE, USE_TYPE, IMG, INP_DATE, UPD_DATE, PRG_ID, USR_ID ";
    }

    /**
     * テーブル名作成
     * 
     * @return String テーブル
     */
    public static String getTableName() {
        // The name is padded with spaces so it can be joined between SQL keywords as it is.
        return " TC_IMG_MST ";
    }

    /**
     * データのセット
     * 
     * @param rs
     * @throws SQLException
     */
    public void storeData(ResultSet rs) throws SQLException {

        // Columns are read by name, so the column order in the SELECT does not matter here.
        kaiCode = rs.getString("KAI_CODE");
        // getInt returns 0 when the use type is SQL NULL.
        useType = rs.getInt("USE_TYPE");
        // This is null when the column is SQL NULL, as in a row inserted without an image.
        img = rs.getBytes("IMG");

        // getDate returns a java.sql.Date, which is kept in these java.util.Date fields.
        inpDate = rs.getDate("INP_DATE");
        updDate = rs.getDate("UPD_DATE");

        prgId = rs.getString("PRG_ID");
        usrId = rs.getString("USR_ID");
    }
}
