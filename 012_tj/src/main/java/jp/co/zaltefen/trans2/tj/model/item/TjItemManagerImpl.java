/*
 * Coordinates the local-tax item master for callers: searches go straight to the TjItemDao
 * component, saving runs the DAO's update, delete and insert steps in a fixed order, and the Excel
 * export reuses the search and renders its result in the user's language.
 */
package jp.co.zaltefen.trans2.tj.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.excel.TjItemExcel;

/**
 * 地方税業務一覧科目を扱うクラス
 */
public class TjItemManagerImpl extends TModel implements TjItemManager {

    /**
     * 地方税業務一覧科目情報Dao<BR>
     *
     * @return TjItemDao 地方税業務一覧科目情報Dao
     */
    protected TjItemDao getDao() {
        TjItemDao dao = (TjItemDao) getComponent(TjItemDao.class);
        return dao;
    }

    public List<TjItem> get(TjItemSearchCondition searchCondition) throws TException {
        TjItemDao dao = getDao();
        return dao.get(searchCondition);
    }

    public void entry(TjItem tjItem) throws TException {
        TjItemDao dao = getDao();
        dao.update(tjItem);
        // Assigned rows are deleted before the bean's list is inserted, so the stored set is
        // replaced rather than added to; an empty list leaves the item with no assignments.
        dao.deleteAccountItem(tjItem);
        dao.entryAccountItem(tjItem);
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.tj.model.item.TjItemManager#getExcel(jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition)
     */
    public byte[] getExcel(TjItemSearchCondition searchCondition) throws TException {

        List<TjItem> list = get(searchCondition);

        // No matching rows yields null rather than an empty workbook.
        if (list == null || list.isEmpty()) return null;

        TjItemExcel layout = new TjItemExcel(getUser().getLanguage());
        byte[] data = layout.getExcel(list, searchCondition);
        return data;

    }

}
