package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

/**
 * 仕訳転送伝票チェックリスト帳票インターフェース
 */
public interface ConvertJournalizingCheckGetter {

	/**
	 * 仕訳転送伝票チェックリスト帳票取得
	 * 
	 * @param condition 条件
	 * @return ConvertJournalizingCheckBook
	 * @throws TException
	 */
	public ConvertJournalizingCheckBook get(ConvertJournalizingCheckGetterCondition condition) throws TException;

	/**
	 * 帳票表示単位取得
	 * 
	 * @param condition 条件
	 * @return List<PcCategory>
	 * @throws TException
	 */
	public List<PcCategory> getInitDetail(ConvertJournalizingCheckGetterCondition condition) throws TException;

}
