package jp.co.zaltefen.trans2.pc.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 実績データ（PC発生処理用 伝票明細）
 */
public class PC_SWK_DTL extends SWK_DTL {

    /** テーブル名 */
    public static final String TABLE = "PC_SWK_DTL";

    /** 個社用の会社コード */
    protected String sWK_KAI_CODE;

    /** 個社用の消込行番号 */
    protected String sWK_KESI_GYO_NO;

    /** 個社用の計上用行番号 */
    protected String sWK_KEIJO_GYO_NO;

    /** 貸借区分 */
    protected int kMK_DC_KBN;

    /**
     * インスタンスを生成します。
     */
    public PC_SWK_DTL() {
        // Both the inherited SWK_DTL class and this class are listed, so the four fields declared
        // here sit alongside the inherited columns wherever classList is read.
        classList = new Class[] { SWK_DTL.class, PC_SWK_DTL.class };
    }

    /**
     * 個社用の会社コードを戻します
     *
     * @return 個社用の会社コード
     */
    public String getSWK_KAI_CODE() {
        return sWK_KAI_CODE;
    }

    /**
     * 個社用の会社コードを設定します
     *
     * @param swk_kai_code 個社用の会社コード
     */
    public void setSWK_KAI_CODE(String swk_kai_code) {
        sWK_KAI_CODE = swk_kai_code;
    }

    /**
     * 個社用の計上用行番号を戻します
     *
     * @return 個社用の計上用行番号
     */
    public String getSWK_KEIJO_GYO_NO() {
        return sWK_KEIJO_GYO_NO;
    }

    /**
     * 個社用の計上用行番号を設定します
     *
     * @param swk_keijo_gyo_no 個社用の計上用行番号
     */
    public void setSWK_KEIJO_GYO_NO(String swk_keijo_gyo_no) {
        // Held as a String. PcSlipManagerImpl.updateDetail matches this column against
        // SWK_KESI_GYO_NO of other rows.
        sWK_KEIJO_GYO_NO = swk_keijo_gyo_no;
    }

    /**
     * 個社用の消込行番号を戻します
     *
     * @return 個社用の消込行番号
     */
    public String getSWK_KESI_GYO_NO() {
        return sWK_KESI_GYO_NO;
    }

    /**
     * 個社用の消込行番号を設定します
     *
     * @param swk_kesi_gyo_no 個社用の消込行番号
     */
    public void setSWK_KESI_GYO_NO(String swk_kesi_gyo_no) {
        sWK_KESI_GYO_NO = swk_kesi_gyo_no;
    }

    /**
     * 貸借区分を戻します。
     *
     * @return 貸借区分
     */
    public int getKMK_DC_KBN() {
        // This is a primitive int, so it reads 0 until set and is never null.
        return kMK_DC_KBN;
    }

    /**
     * 貸借区分を設定します。
     *
     * @param kmk_dc_kbn 貸借区分
     */
    public void setKMK_DC_KBN(int kmk_dc_kbn) {
        kMK_DC_KBN = kmk_dc_kbn;
    }
}
