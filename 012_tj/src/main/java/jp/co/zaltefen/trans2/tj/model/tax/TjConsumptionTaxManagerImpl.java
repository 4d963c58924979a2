/*
 * Service layer over TjConsumptionTaxDao. get passes the search straight to the DAO. entry
 * replaces a tax code's links by deleting and then inserting. getExcel runs the same search and
 * turns the result into a workbook in the user's language.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.excel.TjConsumptionTaxExcel;

/**
 * 勘定科目消費税マスタのManagerImpl
 */
public class TjConsumptionTaxManagerImpl extends TModel implements TjConsumptionTaxManager {

	/**
	 * @return TjConsumptionTaxDao
	 */
	protected TjConsumptionTaxDao getDao() {
		// The DAO is looked up through getComponent on every call and is not kept in a field.
		TjConsumptionTaxDao dao = (TjConsumptionTaxDao) getComponent(TjConsumptionTaxDao.class);
		return dao;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager#get(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition)
	 */
	public List<TjConsumptionTax> get(TjConsumptionTaxSearchCondition conditon) throws TException {
		// daoの取得
		TjConsumptionTaxDao dao = getDao();

		// データの取得
		return dao.get(conditon);
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager#entry(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax)
	 */
	public void entry(TjConsumptionTax tjTax) throws TException {
		// daoの取得
		TjConsumptionTaxDao dao = getDao();

		// 科目消費税削除
		dao.deleteAccountTax(tjTax);

		// 新規登録
		dao.entryAccountTax(tjTax);
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager#getExcel(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition)
	 */
	public byte[] getExcel(TjConsumptionTaxSearchCondition conditon) throws TException {

		// 検索結果取得
		List<TjConsumptionTax> list = get(conditon);

		// When nothing matches, the method returns null instead of an empty workbook, so callers
		// must handle null.
		if (list == null || list.isEmpty()) {
			return null;
		}

		// Excel作成
		TjConsumptionTaxExcel layout = new TjConsumptionTaxExcel(getUser().getLanguage());

		// The list is passed in the DAO's ZEI_CODE order.
		byte[] data = layout.getExcel(list);

		return data;
	}
}
