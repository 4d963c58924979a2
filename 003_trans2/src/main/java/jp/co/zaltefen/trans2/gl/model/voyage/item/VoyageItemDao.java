package jp.co.zaltefen.trans2.gl.model.voyage.item;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 貨物配賦:配賦項目設定マスタ:DAO
 */
public interface VoyageItemDao {

    /**
     * 登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    public Map<VoyageItemType, VoyageItem> getVoyageItem() throws TException;

    /**
     * 全ての登録情報の取得
     * @return 配賦項目設定
     * @throws TException 
     */
    public Map<VoyageItemType, Item> get() throws TException;

    /**
     * 登録処理
     * @param data
     * @throws TException 
     */
    public void entry(Map<VoyageItemType, Item> data) throws TException;
}
