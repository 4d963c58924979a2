package jp.co.zaltefen.trans2.vs.model.category;

import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;

/**
 * 伝票自動起票入力用勘定科目群Classです。
 */
public class VsItemGroupForSlip extends TransferBase {
    
    /** 会社コード */
    String companyCode;    
    
    /** 種別コード */
    String vsCategoryCode;
    
    /** 種別名*/
    String name = "";

    /** 科目Map(キー: 科目区分) */
    Map<ItemDivisionForSlip, Item> itemMap = new TreeMap<ItemDivisionForSlip, Item>();
    
    /**
     * 科目取得
     * 
     * @param division
     * @return Item
     */
    public Item getSlipItem(ItemDivisionForSlip division) {
        // Returns null when no item is set for the division, and callers take null to mean that
        // division is unused.
        return itemMap.get(division);
    }
    
    /**
     * 科目セット
     * 
     * @param division
     * @param item
     */
    public void setSlipItem(ItemDivisionForSlip division, Item item) {
        // A second call for the same division replaces the earlier item. The TreeMap keeps entries
        // sorted by division.
        itemMap.put(division, item);
    }
    
    /**
     * 会社コード取得
     * 
     * @return companyCode
     */
    public String getCompanyCode() {
    
        return companyCode;
    }

    /**
     * 会社コードセット
     * 
     * @param companyCode 会社コード 
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 種別コード取得
     * 
     * @return vsCategoryCode
     */
    public String getVsCategoryCode() {
        return vsCategoryCode;
    }

    /**
     * 種別コードセット
     * 
     * @param vsCategoryCode 
     */
    public void setVsCategoryCode(String vsCategoryCode) {
        this.vsCategoryCode = vsCategoryCode;
    }

    /**
     * 種別名取得
     * 
     * @return name
     */
    public String getName() {
        return name;
    }
    
    /**
     * 種別名セット
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
}
