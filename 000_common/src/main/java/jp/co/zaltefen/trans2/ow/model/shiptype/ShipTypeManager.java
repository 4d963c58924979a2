package jp.co.zaltefen.trans2.ow.model.shiptype;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Ship type master (OW_TYPE_MST).
 */
public interface ShipTypeManager {

	/**
	 * @param shipType 船種コード
	 * @return 船種, なければnull
	 * @throws TException
	 */
	ShipType get(String shipType) throws TException;

	/**
	 * @return 全船種 (コード順)
	 * @throws TException
	 */
	List<ShipType> getList() throws TException;
}
