package jp.co.zaltefen.trans2.gl.define;

/**
 * カラム種類
 */
public enum ColumnType {
    /** 全角 */
    Fullsize,
    /** 半角英数記号 */
    HalfCharOrNumberOrMark,
    /** 半角英数 */
    HalfCharOrNumber,
    /** 数字 */
    Number,
    /** 金額 */
    Amount,
    /** 日付 */
    Date,
    /** 制限なし */
    None;
}
