package jp.co.zaltefen.trans2.gl.define;

/**
 * 画面切替区分
 */
public enum CompareType {

    /** 前年同月情報表示 */
    BeforeYear,
    
    /** 前月情報表示 */
    BeforeTerm,
    
    /** 当月累計表示 */
    Term,
    
    /** 予算表示 */
    Budget,
    
}
