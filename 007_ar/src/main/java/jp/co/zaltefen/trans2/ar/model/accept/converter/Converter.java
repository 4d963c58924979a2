package jp.co.zaltefen.trans2.ar.model.accept.converter;

import java.util.List;

import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.common.file.TFile;

/**
 * 各システムから吐き出される入金データと
 * データ格納Entityを変換するコンバーターインタフェース
 */
public interface Converter {

	/**
	 * 取込ファイルを入金データ明細リストに変換
	 * @param file
	 * @return DepositDatas
	 * @throws TErroneousCashInDataException
	 */
	public List<DepositDataDetail> toDepositDataDetails(TFile file)throws TErroneousCashInDataException;
}
