package jp.co.zaltefen.trans2.model.item;

import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.model.TMasterBase;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Item master row (KMK_MST); a SubItem / DetailItem below it carries its own flags.
 */
public class Item extends TMasterBase implements Cloneable {

	/** dc */
	protected Dc dc;

	/** clientType */
	protected CustomerType clientType;

	/** useEmployee */
	protected boolean useEmployee;

	/** useManagement1 */
	protected boolean useManagement1;

	/** useManagement2 */
	protected boolean useManagement2;

	/** useManagement3 */
	protected boolean useManagement3;

	/** useManagement4 */
	protected boolean useManagement4;

	/** useManagement5 */
	protected boolean useManagement5;

	/** useManagement6 */
	protected boolean useManagement6;

	/** useNonAccount1 */
	protected boolean useNonAccount1;

	/** useNonAccount2 */
	protected boolean useNonAccount2;

	/** useNonAccount3 */
	protected boolean useNonAccount3;

	/** useForeignCurrency */
	protected boolean useForeignCurrency;

	/** useSalesTaxation */
	protected boolean useSalesTaxation;

	/** usePurchaseTaxation */
	protected boolean usePurchaseTaxation;

	/** consumptionTax */
	protected ConsumptionTax consumptionTax;

	/** fixedDepartmentCode */
	protected String fixedDepartmentCode;

	/** apType */
	protected APType apType;

	/** arType */
	protected ARType arType;

	/** itemType */
	protected AutoJornalAccountType itemType;

	/** sumType */
	protected ItemSumType sumType;

	/** subItem */
	protected SubItem subItem;

	/** BS勘定消込 (KMK_MST.KESI_KBN = 1) */
	protected boolean doesBsOffset;

	/** @return BS勘定消込をするか */
	public boolean isDoesBsOffset() {
		return doesBsOffset;
	}

	/** @param doesBsOffset BS勘定消込をするか */
	public void setDoesBsOffset(boolean doesBsOffset) {
		this.doesBsOffset = doesBsOffset;
	}

	/** @return dc */
	public Dc getDc() {
		return dc;
	}

	/** @param dc dc */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/** @return clientType */
	public CustomerType getClientType() {
		return clientType;
	}

	/** @param clientType clientType */
	public void setClientType(CustomerType clientType) {
		this.clientType = clientType;
	}

	/** @return useEmployee */
	public boolean isUseEmployee() {
		return useEmployee;
	}

	/** @param useEmployee useEmployee */
	public void setUseEmployee(boolean useEmployee) {
		this.useEmployee = useEmployee;
	}

	/** @return useManagement1 */
	public boolean isUseManagement1() {
		return useManagement1;
	}

	/** @param useManagement1 useManagement1 */
	public void setUseManagement1(boolean useManagement1) {
		this.useManagement1 = useManagement1;
	}

	/** @return useManagement2 */
	public boolean isUseManagement2() {
		return useManagement2;
	}

	/** @param useManagement2 useManagement2 */
	public void setUseManagement2(boolean useManagement2) {
		this.useManagement2 = useManagement2;
	}

	/** @return useManagement3 */
	public boolean isUseManagement3() {
		return useManagement3;
	}

	/** @param useManagement3 useManagement3 */
	public void setUseManagement3(boolean useManagement3) {
		this.useManagement3 = useManagement3;
	}

	/** @return useManagement4 */
	public boolean isUseManagement4() {
		return useManagement4;
	}

	/** @param useManagement4 useManagement4 */
	public void setUseManagement4(boolean useManagement4) {
		this.useManagement4 = useManagement4;
	}

	/** @return useManagement5 */
	public boolean isUseManagement5() {
		return useManagement5;
	}

	/** @param useManagement5 useManagement5 */
	public void setUseManagement5(boolean useManagement5) {
		this.useManagement5 = useManagement5;
	}

	/** @return useManagement6 */
	public boolean isUseManagement6() {
		return useManagement6;
	}

	/** @param useManagement6 useManagement6 */
	public void setUseManagement6(boolean useManagement6) {
		this.useManagement6 = useManagement6;
	}

	/** @return useNonAccount1 */
	public boolean isUseNonAccount1() {
		return useNonAccount1;
	}

	/** @param useNonAccount1 useNonAccount1 */
	public void setUseNonAccount1(boolean useNonAccount1) {
		this.useNonAccount1 = useNonAccount1;
	}

	/** @return useNonAccount2 */
	public boolean isUseNonAccount2() {
		return useNonAccount2;
	}

	/** @param useNonAccount2 useNonAccount2 */
	public void setUseNonAccount2(boolean useNonAccount2) {
		this.useNonAccount2 = useNonAccount2;
	}

	/** @return useNonAccount3 */
	public boolean isUseNonAccount3() {
		return useNonAccount3;
	}

	/** @param useNonAccount3 useNonAccount3 */
	public void setUseNonAccount3(boolean useNonAccount3) {
		this.useNonAccount3 = useNonAccount3;
	}

	/** @return useForeignCurrency */
	public boolean isUseForeignCurrency() {
		return useForeignCurrency;
	}

	/** @param useForeignCurrency useForeignCurrency */
	public void setUseForeignCurrency(boolean useForeignCurrency) {
		this.useForeignCurrency = useForeignCurrency;
	}

	/** @return useSalesTaxation */
	public boolean isUseSalesTaxation() {
		return useSalesTaxation;
	}

	/** @param useSalesTaxation useSalesTaxation */
	public void setUseSalesTaxation(boolean useSalesTaxation) {
		this.useSalesTaxation = useSalesTaxation;
	}

	/** @return usePurchaseTaxation */
	public boolean isUsePurchaseTaxation() {
		return usePurchaseTaxation;
	}

	/** @param usePurchaseTaxation usePurchaseTaxation */
	public void setUsePurchaseTaxation(boolean usePurchaseTaxation) {
		this.usePurchaseTaxation = usePurchaseTaxation;
	}

	/** @return consumptionTax */
	public ConsumptionTax getConsumptionTax() {
		return consumptionTax;
	}

	/** @param consumptionTax consumptionTax */
	public void setConsumptionTax(ConsumptionTax consumptionTax) {
		this.consumptionTax = consumptionTax;
	}

	/** @return fixedDepartmentCode */
	public String getFixedDepartmentCode() {
		return fixedDepartmentCode;
	}

	/** @param fixedDepartmentCode fixedDepartmentCode */
	public void setFixedDepartmentCode(String fixedDepartmentCode) {
		this.fixedDepartmentCode = fixedDepartmentCode;
	}

	/** @return apType */
	public APType getApType() {
		return apType;
	}

	/** @param apType apType */
	public void setApType(APType apType) {
		this.apType = apType;
	}

	/** @return arType */
	public ARType getArType() {
		return arType;
	}

	/** @param arType arType */
	public void setArType(ARType arType) {
		this.arType = arType;
	}

	/** @return itemType */
	public AutoJornalAccountType getItemType() {
		return itemType;
	}

	/** @param itemType itemType */
	public void setItemType(AutoJornalAccountType itemType) {
		this.itemType = itemType;
	}

	/** @return sumType */
	public ItemSumType getSumType() {
		return sumType;
	}

	/** @param sumType sumType */
	public void setSumType(ItemSumType sumType) {
		this.sumType = sumType;
	}

	/** @return subItem */
	public SubItem getSubItem() {
		return subItem;
	}

	/** @param subItem subItem */
	public void setSubItem(SubItem subItem) {
		this.subItem = subItem;
	}

	/** @return 顧客区分が取引先を使うか */
	public boolean isUseCustomer() {
		return clientType != null && clientType != CustomerType.NONE;
	}

	/** @return 内訳科目 */
	public DetailItem getDetailItem() {
		return subItem == null ? null : subItem.getDetailItem();
	}

	/** @return 補助科目コード */
	public String getSubItemCode() {
		return subItem == null ? null : subItem.getCode();
	}

	/** @return 補助科目名称 */
	public String getSubItemName() {
		return subItem == null ? null : subItem.getName();
	}

	/** @return 内訳科目コード */
	public String getDetailItemCode() {
		return getDetailItem() == null ? null : getDetailItem().getCode();
	}

	/** @return 内訳科目名称 */
	public String getDetailItemName() {
		return getDetailItem() == null ? null : getDetailItem().getName();
	}

	/**
	 * @return 最下位の科目 (内訳 → 補助 → 科目): 入力の属性はこれに従う
	 */
	public Item getPreferedItem() {
		if (getDetailItem() != null) {
			return getDetailItem();
		}
		if (subItem != null) {
			return subItem;
		}
		return this;
	}

	/** @return 複製 */
	@Override
	public Item clone() {
		try {
			return (Item) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 補助科目がある (KMK_MST.HKM_KBN = 1) */
	protected boolean hasSubItem;

	/** @param hasSubItem 補助科目があるか */
	public void setHasSubItem(boolean hasSubItem) {
		this.hasSubItem = hasSubItem;
	}

	/** @return 補助科目があるか (補助区分, または補助科目つき) */
	public boolean hasSubItem() {
		return hasSubItem || getSubItem() != null;
	}
}
