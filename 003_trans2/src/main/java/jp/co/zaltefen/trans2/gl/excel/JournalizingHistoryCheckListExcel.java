package jp.co.zaltefen.trans2.gl.excel;

/**
 * 伝票日記帳チェックリスト Excel作成
 * 
 */
public class JournalizingHistoryCheckListExcel extends JournalizingCheckListExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public JournalizingHistoryCheckListExcel(String lang) {
		super(lang);
	}

	/**
	 * シート名
	 * 
	 * @return シート名
	 */
	@Override
	protected String getSheetName() {
		// Only the sheet name differs; columns and rows are inherited unchanged.
		return getWord("C01141"); // 伝票日記帳チェックリスト
	}

}
