package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Ship build contract headers (OW_SHIPBUILD_HDR).
 */
public interface ShipbuildContractInfomationManager {

	/**
	 * @param condition 検索条件 (会社, 船舶)
	 * @return 船体契約ヘッダ (船舶コード順)
	 * @throws TException
	 */
	List<OW_SHIPBUILD_HDR> get(ShipBuildSearchCondition condition) throws TException;
}
