package jp.co.zaltefen.trans2.gl.model.journalizing;

/**
 * セルの表示位置定義 <br>
 * Excelの文字のアライメント
 */
public enum ExcelAlignment {

	/** 中央 */
	CENTER,

	/** 左詰め */
	LEFT,

	/** 右詰め */
	RIGHT,
}
