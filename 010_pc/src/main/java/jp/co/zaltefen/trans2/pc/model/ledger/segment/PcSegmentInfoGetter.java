package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * パワーコラボ 管理資料抽出
 */
public interface PcSegmentInfoGetter {

	/**
	 * パワーコラボ 管理資料抽出
	 * 
	 * @param condition 条件
	 * @return Book
	 * @throws TException
	 */
	public PcSegmentInfoBook get(PcSegmentInfoGetterCondition condition) throws TException;
}
