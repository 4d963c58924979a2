package jp.co.zaltefen.trans2.gl.excel;

/**
 * 伝票入力パターンチェックリスト Excel作成
 */
public class JournalizingPatternCheckListExcel extends JournalizingCheckListExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public JournalizingPatternCheckListExcel(String lang) {
		super(lang);
	}

	/**
	 * シート名
	 * @return シート名
	 */
	@Override
	protected String getSheetName() {
		// Only the sheet name differs; the checklist layout is inherited unchanged.
		return getWord("C00986"); // 伝票入力パターンチェックリスト
	}
}
