package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;

import jp.co.zaltefen.trans2.gl.define.OccurDateType;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 会計伝票月按分データ(SWK_MPTN_DTL)
 */
public class SWK_MPTN_DTL extends SWK_DTL {

    // 伝票作成日
    protected Date sWK_STR_DATE;
    // JOB_NO
    protected String sWK_JOB_NO;

    // 発生日区分
    protected int hAS_DATE_KBN;

    // 採用する区分
    protected int sWK_HDR_KBN;
    
    // ヘッダ有効フラグ
    protected int sWK_DIV_NO;

    /**
     * 伝票作成日の取得
     * 
     * @return Date 伝票作成日
     */
    public Date getSWK_STR_DATE() {
        // Returns the stored reference itself, so a caller that mutates the Date changes this
        // row's value.
        return sWK_STR_DATE;
    }

    /**
     * 伝票作成日の設定
     * 
     * @param swkStrDate 伝票作成日
     */
    public void setSWK_STR_DATE(Date swkStrDate) {
        sWK_STR_DATE = swkStrDate;
    }

    /**
     * JOB_NOの取得
     * 
     * @return String JOB_NO
     */
    public String getSWK_JOB_NO() {
        return sWK_JOB_NO;
    }

    /**
     * JOB_NOの設定
     * 
     * @param swkJobNo String JOB_NO
     */
    public void setSWK_JOB_NO(String swkJobNo) {
        sWK_JOB_NO = swkJobNo;
    }

    /**
     * 発生日区分の取得
     * 
     * @return int 発生日区分
     */
    public int getHAS_DATE_KBN() {
        return hAS_DATE_KBN;
    }

    /**
     * 発生日区分の設定
     * 
     * @param hasDateKbn 発生日区分
     */
    public void setHAS_DATE_KBN(int hasDateKbn) {
        hAS_DATE_KBN = hasDateKbn;
    }

    /**
     * 発生日区分の取得（定数）
     * 
     * @return 発生日区分（定数）
     */
    public OccurDateType getOccurDateType() {

        // The int code is resolved through OccurDateType.get on every call; nothing is cached
        // here.
        return OccurDateType.get(hAS_DATE_KBN);
    }
    
    /**
     * 過年度発生日か判断する
     * @return 真偽値
     */
    public boolean isHistorical()
    {
        // The comparison is by identity, so this is true only when OccurDateType.get returns the
        // HISTORICAL constant itself.
        if (getOccurDateType() == OccurDateType.HISTORICAL) {
            return true;
        }
        
        return false;
    }

    /**
     * 発生日区分の設定（定数）
     * 
     * @param occurDateType 発生日区分（定数）
     */
    public void setOccurDateType(OccurDateType occurDateType) {

        // Stores only the constant's int value. A null argument throws NullPointerException rather
        // than clearing the field.
        hAS_DATE_KBN = occurDateType.value;
    }

    /**
     * 採用する区分
     * @return sWK_HDR_KBN
     */
    public int getSWK_HDR_KBN() {
        return sWK_HDR_KBN;
    }

    /**
     * 採用する区分
     * @param sWK_HDR_KBN
     */
    public void setSWK_HDR_KBN(int sWK_HDR_KBN) {
        this.sWK_HDR_KBN = sWK_HDR_KBN;
    }
    
    /**
     * ヘッダ有効フラグ
     * @return sWK_DIV_NO
     */
    public int getSWK_DIV_NO() {
        return sWK_DIV_NO;
    }

    /**
     * ヘッダ有効フラグ
     * @param swk_div_no
     */
    public void setSWK_DIV_NO(int swk_div_no) {
        sWK_DIV_NO = swk_div_no;
    }

    /**
     * 値を複製する
     * 
     * @return SWK_MPTN_DTL
     */
    @Override
    public SWK_MPTN_DTL clone() {
        // The cast relies on super.clone() keeping the runtime type. This class copies none of its
        // own fields, so they are copied only as far as super.clone() copies them.
        SWK_MPTN_DTL clone = (SWK_MPTN_DTL) super.clone();
        return clone;
    }

    /**
     * 
     * 採用する区分の定数
     *
     */
    public static final class HDR_KBN {

        /** 通常 */
        public static final int NOMAL = 0;

        /** ヘッダ */
        public static final int HEADER = 1;

    }

}
