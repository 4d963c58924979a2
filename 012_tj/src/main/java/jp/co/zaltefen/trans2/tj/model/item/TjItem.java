package jp.co.zaltefen.trans2.tj.model.item;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;

/**
 * 地方税業務一覧科目クラス
 */
public class TjItem extends TransferBase {

    /** 会社コード */
    protected String companyCode = null;

    /** コード */
    protected String tjItemCode = null;

    /** 名称 */
    protected String tjItemName = null;

    /** 接頭辞 */
    protected String prefixName = null;

    /** 要素略称 */
    protected String elementName = null;

    /** 集計区分 */
    protected TjItemSumType itemSumType = null;

    /** 分割区分 */
    public TjItemSegmentType itemSegmentType = null;

    /** 特別控除 */
    public PurchaseDeductionType purchaseDeductionType = null;

    /** 指定科目リスト */
    public List<Item> itemList = null;

    /**
     * @return purchaseDeductionType
     */
    public PurchaseDeductionType getPurchaseDeductionType() {
        return purchaseDeductionType;
    }

    /**
     * @param purchaseDeductionType 設定する purchaseDeductionType
     */
    public void setPurchaseDeductionType(PurchaseDeductionType purchaseDeductionType) {
        this.purchaseDeductionType = purchaseDeductionType;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return elementName
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * @param elementName 設定する elementName
     */
    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    /**
     * @return itemSumType
     */
    public TjItemSumType getItemSumType() {
        return itemSumType;
    }

    /**
     * @param itemSumType 設定する itemSumType
     */
    public void setItemSumType(TjItemSumType itemSumType) {
        this.itemSumType = itemSumType;
    }

    /**
     * @return prefixName
     */
    public String getPrefixName() {
        return prefixName;
    }

    /**
     * @param prefixName 設定する prefixName
     */
    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    /**
     * @return tjItemCode
     */
    public String getTjItemCode() {
        return tjItemCode;
    }

    /**
     * @param tjItemCode 設定する tjItemCode
     */
    public void setTjItemCode(String tjItemCode) {
        this.tjItemCode = tjItemCode;
    }

    /**
     * @return tjItemName
     */
    public String getTjItemName() {
        return tjItemName;
    }

    /**
     * @param tjItemName 設定する tjItemName
     */
    public void setTjItemName(String tjItemName) {
        this.tjItemName = tjItemName;
    }

    /**
     * 分割区分を取得
     * @return itemSegmentType 分割区分
     */
    public TjItemSegmentType getItemSegmentType() {
        return itemSegmentType;
    }

    /**
     * 分割区分を設定
     * @param itemSegmentType 分割区分
     */
    public void setItemSegmentType(TjItemSegmentType itemSegmentType) {
        this.itemSegmentType = itemSegmentType;
    }

    /**
     * 指定科目リストを取得
     * @return itemList 指定科目リスト
     */
    public List<Item> getItemList() {
        // Returns null until setItemList or add has run. The list is returned directly, so changes
        // to it change this object.
        return itemList;
    }

    /**
     * 指定科目リストを設定
     * @param itemList 指定科目リスト
     */
    public void setItemList(List<Item> itemList) {
        // Stores the caller's list itself, so a later add() appends to that same list.
        this.itemList = itemList;
    }

    /**
     * 指定科目を追加する
     * @param item
     */
    public void add(Item item) {
        // The list is created on first use, which lets mapping() call add() on a bean that has no
        // designated items yet.
        if (itemList == null) {
            itemList = new ArrayList<Item>();
        }
        // Duplicates and null are not checked. Each element later becomes one TJ_KHN_MST insert in
        // entryAccountItem.
        itemList.add(item);
    }

}
