package jp.co.zaltefen.trans2.sc.model.order;

import java.io.File;

import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;

/**
 * 発注データ作成
 */
public interface OrderDataConverter {

	/**
	 * 発注データ作成
	 * 
	 * @param fileUploaded
	 * @return 作成データ
	 * @throws TErroneousOtherSystemDataException 変換チェック用例外
	 * @throws Exception 予期せぬ例外
	 */
	public ShipCostOrder toOrderData(File fileUploaded) throws TErroneousOtherSystemDataException, Exception;

}
