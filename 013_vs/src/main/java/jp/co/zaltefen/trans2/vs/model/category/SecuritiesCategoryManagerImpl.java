/*
 * Manages securities category records by passing each operation to a DAO fetched through
 * getComponent. Searches go straight to the category DAO, and the single-record lookup reuses that
 * search with only company and code set. Registration and modification write the category row
 * first and then each per-book configuration in the category's book config map. Deletion removes
 * the category and then hands the same category to the book config DAO. The spreadsheet export
 * runs the same search and lays the results out in the user's language.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.model.excel.CategoryMasterExcel;

/**
 * 証券種別の実装クラス
 */
public class SecuritiesCategoryManagerImpl extends TModel implements SecuritiesCategoryManager {

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager#get(jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition)
	 */
	public List<SecuritiesCategory> get(SecuritiesCategorySearchCondition condition) throws TException {
		SecuritiesCategoryDao dao = (SecuritiesCategoryDao) getComponent(SecuritiesCategoryDao.class);

		return dao.get(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager#get(java.lang.String,
	 *      java.lang.String)
	 */
	public SecuritiesCategory get(String companyCode, String code) throws TException {
		SecuritiesCategorySearchCondition condition = new SecuritiesCategorySearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(code);

		// Reuses the list search, so matching is whatever the DAO does with a condition holding
		// only company and code.
		List<SecuritiesCategory> list = get(condition);

		// No match gives null rather than an exception, so callers must check for it.
		if (list.isEmpty()) {
			return null;
		}

		// If more than one row matches, the first in the DAO's order is returned.
		return list.get(0);
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager#entry(jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory)
	 */
	public void entry(SecuritiesCategory entrySecuritiesCategory) throws TException {
		SecuritiesCategoryDao dao = (SecuritiesCategoryDao) getComponent(SecuritiesCategoryDao.class);
		dao.entry(entrySecuritiesCategory);

		SecuritiesCategoryConfigByBookDao bDao = (SecuritiesCategoryConfigByBookDao) getComponent(SecuritiesCategoryConfigByBookDao.class);
		// Each value in the book config map is written as its own entry; an empty map leaves only
		// the category row written.
		for (SecuritiesCategoryConfigByBook bConfig : entrySecuritiesCategory.getBookConfig().values()) {
			bDao.entry(bConfig);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager#delete(jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory)
	 */
	public void delete(SecuritiesCategory deleteSecuritiesCategory) throws TException {
		SecuritiesCategoryDao dao = (SecuritiesCategoryDao) getComponent(SecuritiesCategoryDao.class);
		dao.delete(deleteSecuritiesCategory);

		SecuritiesCategoryConfigByBookDao bDao = (SecuritiesCategoryConfigByBookDao) getComponent(SecuritiesCategoryConfigByBookDao.class);
		// The book config DAO gets the whole category, not single book configs, so it decides
		// which rows belong to it.
		bDao.delete(deleteSecuritiesCategory);
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager#modify(jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory)
	 */
	public void modify(SecuritiesCategory modifySecuritiesCategory) throws TException {
		SecuritiesCategoryDao dao = (SecuritiesCategoryDao) getComponent(SecuritiesCategoryDao.class);
		dao.modify(modifySecuritiesCategory);

		SecuritiesCategoryConfigByBookDao bDao = (SecuritiesCategoryConfigByBookDao) getComponent(SecuritiesCategoryConfigByBookDao.class);
		for (SecuritiesCategoryConfigByBook bConfig : modifySecuritiesCategory.getBookConfig().values()) {
			bDao.modify(bConfig);
		}
	}

	/**
	 * Excel取得
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(SecuritiesCategorySearchCondition condition) throws TException {
		List<SecuritiesCategory> securities = get(condition);
		
		// No matching categories gives null instead of an empty workbook, so callers must handle
		// null.
		if (securities == null || securities.isEmpty())  {
			return null;
		}
		
		CategoryMasterExcel layout = new CategoryMasterExcel(getUser().getLanguage());
		return layout.getExcel(securities);
	}
}
