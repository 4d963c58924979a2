package jp.co.zaltefen.trans2.model.bs;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * The BS lines that may be erased (lines of BS erasing items not erased yet) and the locks of the
 * BS lines taken for BS erasing (HAITA_CTL, kind "BS", slip number and line number).
 */
public interface BSEraseManager {

	/**
	 * 消込可能なBS明細 (BS勘定消込科目の未消込明細) を取得
	 * @param condition 会社, 取引先, 部門, 基準日, 対象外の伝票
	 * @return 明細 (伝票日付, 伝票番号, 行番号順)
	 * @throws TException
	 */
	List<SWK_DTL> get(BSEraseCondition condition) throws TException;

	/**
	 * 条件の伝票行をロック (他ユーザーがロック中なら I00036)
	 * @param condition 会社, 伝票行
	 * @throws TException
	 */
	void lock(BSEraseCondition condition) throws TException;

	/**
	 * 条件の伝票行のロックを解除
	 * @param condition 会社, 伝票行
	 * @throws TException
	 */
	void unlock(BSEraseCondition condition) throws TException;
}
