/*
 * Models one header row of the PC_SWK_HDR table by extending the shared slip header with a single
 * extra company code field, held only here and reached through its getter and setter. The
 * constructor records both header classes, base first, in the inherited classList.
 */
package jp.co.zaltefen.trans2.pc.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 実績データ（PC発生処理用 伝票ヘッダ）
 */
public class PC_SWK_HDR extends SWK_HDR {

    /** テーブル名 */
    public static final String TABLE = "PC_SWK_HDR";

    /** 個社用の会社コード */
    protected String sWK_KAI_CODE;

    /**
     * インスタンスを生成します。
     */
    public PC_SWK_HDR() {
        classList = new Class[] { SWK_HDR.class, PC_SWK_HDR.class };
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

}
