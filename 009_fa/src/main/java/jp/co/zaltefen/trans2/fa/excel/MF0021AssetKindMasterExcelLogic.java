package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;

/**
 * 固定資産種類マスタダウンロード
 */
public class MF0021AssetKindMasterExcelLogic {

	/** 言語 */
	protected String lang = null;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public MF0021AssetKindMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Excelデータを取得する
	 * @param list データ
	 * @return バイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssetKindMst> list) throws Exception {
		// A new layout is built on every call, and createReport fills its sheet before getBinary
		// is asked for the bytes.
		MF0021AssetKindMasterExcel layout = new MF0021AssetKindMasterExcel(lang);
		layout.createReport(list);
		return layout.getBinary();
	}

}
