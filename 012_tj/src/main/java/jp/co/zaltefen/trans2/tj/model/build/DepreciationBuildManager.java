/*
 * Turns a depreciation build condition into XML bytes. It gets the DAO from the component lookup
 * and fetches each schedule whose flag is set, using the condition's company and date. It then
 * hands both books to the XML builder and returns that builder's output for the condition's fiscal
 * year.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.fa.IfDepreciationDao;

/**
 * 減価償却XML作成処理
 */
public class DepreciationBuildManager extends TModel {

	/**
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] build(DepreciationBuildCondition condition) throws TException {
		// 要素取得
		IfDepreciationDao dao = (IfDepreciationDao) getComponent(IfDepreciationDao.class);

		// Each book stays null when its flag is off, and the builder skips a null book.
		Appendix16_1Book appendix16_1 = null;
		Appendix16_2Book appendix16_2 = null;

		// データ取得
		if (condition.hasAttachedTable16_1()) {
			Appendix16_1SearchCondition condition16_1 = new Appendix16_1SearchCondition();
			condition16_1.setCompany(condition.getCompany());
			condition16_1.setDate(condition.getDate());
			condition16_1.setIncludeCurrentSales(true);
			// The 16(2) search below repeats these settings on its own condition type, so both
			// schedules are read for the same company and date.
			appendix16_1 = dao.getAppendix16_1Book(condition16_1);
		}

		if (condition.hasAttachedTable16_2()) {
			Appendix16_2SearchCondition condition16_2 = new Appendix16_2SearchCondition();
			condition16_2.setCompany(condition.getCompany());
			condition16_2.setDate(condition.getDate());
			condition16_2.setIncludeCurrentSales(true);
			appendix16_2 = dao.getAppendix16_2Book(condition16_2);
		}

		// Null here means both flags were off, or the DAO returned null for every book asked for.
		// A non-null but empty book still goes on to the builder, which writes a DATA element with
		// nothing inside.
		if (appendix16_1 == null && appendix16_2 == null) return null;

		DepreciationXMLBuilder builder = (DepreciationXMLBuilder) getComponent(DepreciationXMLBuilder.class);

		builder.set16_1(appendix16_1);
		builder.set16_2(appendix16_2);

		// Both books must be set before build, since the builder reads its fields only while
		// building.
		byte[] bytes = builder.build(condition.getFiscalYear());

		return bytes;
	}
}
