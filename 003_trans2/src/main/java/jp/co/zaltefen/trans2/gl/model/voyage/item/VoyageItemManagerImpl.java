/*
 * Exposes the allocation item settings through the manager interface. Each call is passed
 * unchanged to the VoyageItemDao component obtained from getComponent. No extra logic or caching
 * is added, so results and TException failures are exactly those of the DAO.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.item;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 貨物配賦:配賦項目設定マスタ:Manager
 */
public class VoyageItemManagerImpl extends TModel implements VoyageItemManager {

    /**
     * 登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    @Override
    public Map<VoyageItemType, VoyageItem> getVoyageItem() throws TException {
        // The DAO is looked up on every call instead of being held in a field, so each call uses
        // whatever component getComponent supplies at that moment.
        VoyageItemDao dao = (VoyageItemDao) getComponent(VoyageItemDao.class);
        return dao.getVoyageItem();
    }

    /**
     * 全ての登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    @Override
    public Map<VoyageItemType, Item> get() throws TException {
        VoyageItemDao dao = (VoyageItemDao) getComponent(VoyageItemDao.class);
        return dao.get();
    }

    /**
     * 登録処理
     * @param data
     * @throws TException 
     */
    @Override
    public void entry(Map<VoyageItemType, Item> data) throws TException {
        VoyageItemDao dao = (VoyageItemDao) getComponent(VoyageItemDao.class);
        dao.entry(data);
    }
}
