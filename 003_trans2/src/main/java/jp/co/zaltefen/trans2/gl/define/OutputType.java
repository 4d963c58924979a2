package jp.co.zaltefen.trans2.gl.define;

/**
 * 出力対象
 */
public enum OutputType {
    
    /** 伝票印字 **/
    SLIP,
    
    /** 添付ファイル印字 **/
    ATTACH;
}
