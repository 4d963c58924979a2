/*
 * Holds one setting row for a company: an allocation type and the account, sub-account and
 * breakdown account codes assigned to it. VoyageItemDaoImpl fills one bean per table row and keys
 * it by type, and its get method turns the three codes into an Item through ItemManager. Every
 * field starts null and is set by a plain assignment, with no validation.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;

/**
 * 貨物配賦:配賦項目設定マスタ
 */
public class VoyageItem extends TransferBase {

    /** 会社コード */
    protected String companyCode = null;

    /** 配賦区分 */
    protected VoyageItemType type = null;

    /** 科目コード */
    protected String itemCode = null;

    /** 補助科目コード */
    protected String subItemCode = null;

    /** 内訳科目コード */
    protected String detailItemCode = null;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return type
     */
    public VoyageItemType getType() {
        return type;
    }

    /**
     * @param type type
     */
    public void setType(VoyageItemType type) {
        // Nothing here ties this type to the map key the bean is stored under;
        // VoyageItemDaoImpl.mapping sets both from the same column.
        this.type = type;
    }

    /**
     * @return itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode itemCode
     */
    public void setItemCode(String itemCode) {
        // VoyageItemDaoImpl.get passes this code, with subItemCode and detailItemCode, to
        // ItemManager.getItem. It pairs them with the DAO's own company code, not with this bean's
        // companyCode.
        this.itemCode = itemCode;
    }

    /**
     * @return subItemCode
     */
    public String getSubItemCode() {
        return subItemCode;
    }

    /**
     * @param subItemCode subItemCode
     */
    public void setSubItemCode(String subItemCode) {
        this.subItemCode = subItemCode;
    }

    /**
     * @return detailItemCode
     */
    public String getDetailItemCode() {
        return detailItemCode;
    }

    /**
     * @param detailItemCode detailItemCode
     */
    public void setDetailItemCode(String detailItemCode) {
        this.detailItemCode = detailItemCode;
    }

}
