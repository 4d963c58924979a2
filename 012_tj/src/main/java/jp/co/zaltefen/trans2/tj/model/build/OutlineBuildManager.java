/*
 * Builds the outline-statement XML bytes. It copies company and date from the build condition into
 * a getter condition, loads one OutlineStatement, and passes it to OutlineXMLBuilder, which builds
 * for the condition's fiscal year.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatement;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatementGetter;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatementGetterCondition;

/** 概況書ビルドロジック */
public class OutlineBuildManager extends TModel {

	/**
	 * XMLデータの作成
	 * 
	 * @param condition 概況書ビルド条件
	 * @return 概況書 XMLデータ
	 * @throws TException 例外
	 */
	public byte[] build(OutlineBuildCondition condition) throws TException {

		OutlineStatementGetterCondition c = getOutlineStatementGetterCondition(condition);

		OutlineStatementGetter getter = (OutlineStatementGetter) getComponent(OutlineStatementGetter.class);

		OutlineStatement os = getter.get(c);

		OutlineXMLBuilder builder = (OutlineXMLBuilder) getComponent(OutlineXMLBuilder.class);
		// The statement must be set before build, because buildDataTag reads it directly.
		builder.setData(os);

		byte[] bytes = builder.build(condition.getFiscalYear());

		return bytes;
	}

	/**
	 * @param condition OutlineBuildCondition
	 * @return OutlineStatementGetterCondition
	 */
	protected OutlineStatementGetterCondition getOutlineStatementGetterCondition(OutlineBuildCondition condition) {
		// Only company and date carry over; the fiscal year goes separately to the builder for the
		// XML header.
		OutlineStatementGetterCondition c = new OutlineStatementGetterCondition();
		c.setCompany(condition.getCompany());
		c.setDate(condition.getDate());
		return c;
	}
}
