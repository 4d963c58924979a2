/*
 * Bean for one row of the table named by TABLE, holding a column number, column order, input date,
 * code, kind and user id, each behind a plain getter and setter pair. SEJ_COL_TBLDao names this
 * class as its BEAN and takes it in insert. String fields start as empty strings, ints as 0, and
 * the date as null.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * SEJ_COL_TBL
 */
public class SEJ_COL_TBL extends TransferBase {
    
    /** テーブル */
    public static final String TABLE = "SEJ_COL_TBL";

    /** コラムNO */
    protected int cOL_NO;

    /** コラム順序 */
    protected int cOL_SEQ;

    /** 入力日 */
    protected Date iNP_DATE;

    /** SEJコード */
    protected String sEJ_CODE = "";

    /** SEJ区分 */
    protected String sEJ_KBN = "";

    /** ユーザコード */
    protected String uSR_ID = "";

    /**
     * @return COL_NO
     */
    public int getCOL_NO() {
        return cOL_NO;
    }

    /**
     * @param col_no
     */
    public void setCOL_NO(int col_no) {
        cOL_NO = col_no;
    }

    /**
     * @return COL_SEQ
     */
    public int getCOL_SEQ() {
        return cOL_SEQ;
    }

    /**
     * @param col_seq
     */
    public void setCOL_SEQ(int col_seq) {
        cOL_SEQ = col_seq;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        // Returns the stored Date object itself, so changing it in the caller changes this bean.
        return iNP_DATE;
    }

    /**
     * @param inp_date
     */
    public void setINP_DATE(Date inp_date) {
        // Keeps the caller's Date object as given, without copying it.
        iNP_DATE = inp_date;
    }

    /**
     * @return SEJ_CODE
     */
    public String getSEJ_CODE() {
        return sEJ_CODE;
    }

    /**
     * @param sej_code
     */
    public void setSEJ_CODE(String sej_code) {
        // A null passed here replaces the empty-string default.
        sEJ_CODE = sej_code;
    }

    /**
     * @return SEJ_KBN
     */
    public String getSEJ_KBN() {
        return sEJ_KBN;
    }

    /**
     * @param sej_kbn
     */
    public void setSEJ_KBN(String sej_kbn) {
        // The SEJ_COL_TBLDao delete statements match this column against '00', or against '10',
        // '11' and '12'.
        sEJ_KBN = sej_kbn;
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

}
