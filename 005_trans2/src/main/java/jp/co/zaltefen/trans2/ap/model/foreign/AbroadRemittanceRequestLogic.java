package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;

/**
 * 外貨送金依頼書Logicインターフェース
 */
public interface AbroadRemittanceRequestLogic {

	/**
	 * 支払管理情報を取得
	 *
	 * @param kaiCode
	 */
	public List<Object> getInitData(String kaiCode);

	/**
	 * データの取得
	 *
	 * @param paraMap
	 * @return List
	 */
	public List<AbroadRemittanceRequest> getData(Map<String, Object> paraMap);

}
