/*
 * Builds the itemized-statement XML bytes. It fetches statement rows through
 * ItemizedStatementGetter and returns null when there are none; otherwise it feeds them to
 * ItemizedStatementXMLBuilder for the condition's fiscal year.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.balance.ItemizedStatement;
import jp.co.zaltefen.trans2.tj.model.balance.ItemizedStatementGetter;

/**
 * 勘定内訳明細書ビルドマネージャ
 */
public class ItemizedStatementBuildManager extends TModel {

	/**
	 * ビルド処理
	 * 
	 * @param condition
	 * @return XMLデータ
	 * @throws TException
	 */
	public byte[] build(ItemizedStatementBuildCondition condition) throws TException {

		ItemizedStatementGetter logic = (ItemizedStatementGetter) getComponent(ItemizedStatementGetter.class);
		List<ItemizedStatement> list = logic.get(condition);

		if (list == null || list.isEmpty()) return null;

		ItemizedStatementXMLBuilder sendLogic = (ItemizedStatementXMLBuilder) getComponent(ItemizedStatementXMLBuilder.class);
		// setData must come before build, because build's DATA step iterates this list.
		sendLogic.setData(list);
		byte[] bytes = sendLogic.build(condition.getFiscalYear());

		return bytes;
	}
}
