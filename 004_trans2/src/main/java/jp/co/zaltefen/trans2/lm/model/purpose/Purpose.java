/*
 * Holds one purpose record as a mutable bean: a company code and code pair, three name forms, the
 * use-group and transfer settings, a contract type, and two parallel sets of account items, one
 * under the use prefix and one under the grp prefix. Each set has its own partner flags and items
 * and its own interest consumption-tax settings. Related department, bank account, customer and
 * company beans ride along and can be filled in separately. clone gives a copy, compareTo orders
 * records by company code and then by code, isGroupTransfer reads the transfer setting, and
 * toString joins the key and name fields for display.
 */
package jp.co.zaltefen.trans2.lm.model.purpose;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.UseTransfer;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 目的情報クラス
 */
public class Purpose extends TransferBase implements Cloneable, TReferable, Comparable {

	/** 会社コード */
	protected String companyCode;

	/** 目的コード */
	protected String code;

	/** 名称 */
	protected String name;

	/** 略称 */
	protected String names;

	/** カナ */
	protected String namek;

	/** 利用区分（部門・科目グループ使用可否） */
	protected UseGroup useGroup;

	/** 反対仕訳の要否 */
	protected UseTransfer useTransfer;

	/** 利用短期借入金科目 */
	protected Item useShort = null;

	/** 利用長期借入金科目 */
	protected Item useLong = null;

	/** 利用短期長期科目 */
	protected Item useShortLong = null;

	/** 利用未払利息科目 */
	protected Item useInterestDue = null;

	/** 利用受取利息科目 */
	protected Item useInterestEarn = null;

	/** 利用前払費用科目 */
	protected Item usePrepaid = null;

	/** 利用未払費用科目 */
	protected Item useAccrued = null;

	/** 利用前受収益科目 */
	protected Item useDeferred = null;

	/** 利用未収収益科目 */
	protected Item useReceivable = null;

	/** 利用借入金相手部門使用可否 */
	protected boolean usePartnerType = false;

	/** 利用借入金相手科目 */
	protected Item usePartnerItem = null;

	/** 利用返済相手部門使用可否 */
	protected boolean useRepayPartnerType = false;

	/** 利用返済相手科目 */
	protected Item useRepayPartnerItem = null;

	/** 科目グループ短期借入金科目 */
	protected Item grpShort = null;

	/** 科目グループ長期借入金科目 */
	protected Item grpLong = null;

	/** 科目グループ短期長期科目 */
	protected Item grpShortLong = null;

	/** 科目グループ未払利息科目 */
	protected Item grpInterestDue = null;

	/** 科目グループ受取利息科目 */
	protected Item grpInterestEarn = null;

	/** 科目グループ前払費用科目 */
	protected Item grpPrepaid = null;

	/** 科目グループ未払費用科目 */
	protected Item grpAccrued = null;

	/** 科目グループ前受収益科目 */
	protected Item grpDeferred = null;

	/** 科目グループ未収収益科目 */
	protected Item grpReceivable = null;

	/** 科目グループ借入金相手部門 */
	protected boolean useGrpPartnerType = false;

	/** 科目グループ借入金相手科目 */
	protected Item useGrpPartnerItem = null;

	/** 科目グループ返済相手部門 */
	protected boolean useGrpRepayPartnerType = false;

	/** 科目グループ返済相手科目 */
	protected Item useGrpRepayPartnerItem = null;

	/** 部門Bean */
	protected Department depBean = null;

	/** 口座Bean */
	protected BankAccount bankBean = null;

	/** 取引先Bean */
	protected Customer customerBean = null;

	/** 会社Bean */
	protected Company cmpBean = null;

	/** 消費税（利用）未払利息税 */
	protected ConsumptionTax useInterestDueTax = null;

	/** 消費税（利用）受取利息税 */
	protected ConsumptionTax useInterestEarnTax = null;

	/** 消費税（科目グループ）未払利息税 */
	protected ConsumptionTax grpInterestDueTax = null;

	/** 消費税（科目グループ）受取利息税 */
	protected ConsumptionTax grpInterestEarnTax = null;

	/** 消費税（利用末日）未払利息税 */
	protected ConsumptionTax useCloseInterestDueTax = null;

	/** 消費税（利用末日）受取利息税 */
	protected ConsumptionTax useCloseInterestEarnTax = null;

	/** 消費税（科目グループ末日）未払利息税 */
	protected ConsumptionTax grpCloseInterestDueTax = null;

	/** 消費税（科目グループ末日）受取利息税 */
	protected ConsumptionTax grpCloseInterestEarnTax = null;

	/** 契約区分 */
	protected ContractType contractType;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Purpose clone() {
		// Wraps the checked CloneNotSupportedException in the unchecked TRuntimeException, so
		// callers of this covariant clone need no try block and no cast.
		try {
			// The class implements Cloneable, so the catch below is reached only if a superclass
			// clone throws. Object-typed fields such as the Item, Department and ConsumptionTax
			// references go through super.clone and are not rebuilt here.
			return (Purpose) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return companyCodeを戻します。
	 */
	public String getCompanyCode() {
		// Together with code, this is the pair that compareTo sorts on; a null value is passed
		// through Util.avoidNull before comparison.
		return companyCode;
	}

	/**
	 * @param companyCode companyCodeを設定します。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return codeを戻します。
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code codeを設定します。
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return nameを戻します。
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name nameを設定します。
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return namesを戻します。
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names namesを設定します。
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return namekを戻します。
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek namekを設定します。
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return useGroupを戻します。
	 */
	public UseGroup getUseGroup() {
		return useGroup;
	}

	/**
	 * @param useGroup useGroupを設定します。
	 */
	public void setUseGroup(UseGroup useGroup) {
		this.useGroup = useGroup;
	}

	/**
	 * @return useTransfer
	 */
	public UseTransfer getUseTransfer() {
		return useTransfer;
	}

	/**
	 * @param useTransfer 設定する useTransfer
	 */
	public void setUseTransfer(UseTransfer useTransfer) {
		this.useTransfer = useTransfer;
	}

	/**
	 * @return useShortを戻します。
	 */
	public Item getUseShort() {
		return useShort;
	}

	/**
	 * @param useShort useShortを設定します。
	 */
	public void setUseShort(Item useShort) {
		this.useShort = useShort;
	}

	/**
	 * @return useLongを戻します。
	 */
	public Item getUseLong() {
		return useLong;
	}

	/**
	 * @param useLong useLongを設定します。
	 */
	public void setUseLong(Item useLong) {
		this.useLong = useLong;
	}

	/**
	 * @return useShortLongを戻します。
	 */
	public Item getUseShortLong() {
		return useShortLong;
	}

	/**
	 * @param useShortLong useShortLongを設定します。
	 */
	public void setUseShortLong(Item useShortLong) {
		this.useShortLong = useShortLong;
	}

	/**
	 * @return useInterestDueを戻します。
	 */
	public Item getUseInterestDue() {
		return useInterestDue;
	}

	/**
	 * @param useInterestDue useInterestDueを設定します。
	 */
	public void setUseInterestDue(Item useInterestDue) {
		this.useInterestDue = useInterestDue;
	}

	/**
	 * @return useInterestEarnを戻します。
	 */
	public Item getUseInterestEarn() {
		return useInterestEarn;
	}

	/**
	 * @param useInterestEarn useInterestEarnを設定します。
	 */
	public void setUseInterestEarn(Item useInterestEarn) {
		this.useInterestEarn = useInterestEarn;
	}

	/**
	 * @return usePrepaidを戻します。
	 */
	public Item getUsePrepaid() {
		return usePrepaid;
	}

	/**
	 * @param usePrepaid usePrepaidを設定します。
	 */
	public void setUsePrepaid(Item usePrepaid) {
		this.usePrepaid = usePrepaid;
	}

	/**
	 * @return useAccruedを戻します。
	 */
	public Item getUseAccrued() {
		return useAccrued;
	}

	/**
	 * @param useAccrued useAccruedを設定します。
	 */
	public void setUseAccrued(Item useAccrued) {
		this.useAccrued = useAccrued;
	}

	/**
	 * @return useDeferredを戻します。
	 */
	public Item getUseDeferred() {
		return useDeferred;
	}

	/**
	 * @param useDeferred useDeferredを設定します。
	 */
	public void setUseDeferred(Item useDeferred) {
		this.useDeferred = useDeferred;
	}

	/**
	 * @return useReceivableを戻します。
	 */
	public Item getUseReceivable() {
		return useReceivable;
	}

	/**
	 * @param useReceivable useReceivableを設定します。
	 */
	public void setUseReceivable(Item useReceivable) {
		this.useReceivable = useReceivable;
	}

	/**
	 * @return grpShortを戻します。
	 */
	public Item getGrpShort() {
		// The grp accessors read and write fields that are separate from their use counterparts,
		// so setting grpShort leaves useShort as it was, and the reverse.
		return grpShort;
	}

	/**
	 * @param grpShort grpShortを設定します。
	 */
	public void setGrpShort(Item grpShort) {
		this.grpShort = grpShort;
	}

	/**
	 * @return grpLongを戻します。
	 */
	public Item getGrpLong() {
		return grpLong;
	}

	/**
	 * @param grpLong grpLongを設定します。
	 */
	public void setGrpLong(Item grpLong) {
		this.grpLong = grpLong;
	}

	/**
	 * @return grpShortLongを戻します。
	 */
	public Item getGrpShortLong() {
		return grpShortLong;
	}

	/**
	 * @param grpShortLong grpShortLongを設定します。
	 */
	public void setGrpShortLong(Item grpShortLong) {
		this.grpShortLong = grpShortLong;
	}

	/**
	 * @return grpInterestDueを戻します。
	 */
	public Item getGrpInterestDue() {
		return grpInterestDue;
	}

	/**
	 * @param grpInterestDue grpInterestDueを設定します。
	 */
	public void setGrpInterestDue(Item grpInterestDue) {
		this.grpInterestDue = grpInterestDue;
	}

	/**
	 * @return grpInterestEarnを戻します。
	 */
	public Item getGrpInterestEarn() {
		return grpInterestEarn;
	}

	/**
	 * @param grpInterestEarn grpInterestEarnを設定します。
	 */
	public void setGrpInterestEarn(Item grpInterestEarn) {
		this.grpInterestEarn = grpInterestEarn;
	}

	/**
	 * @return grpPrepaidを戻します。
	 */
	public Item getGrpPrepaid() {
		return grpPrepaid;
	}

	/**
	 * @param grpPrepaid grpPrepaidを設定します。
	 */
	public void setGrpPrepaid(Item grpPrepaid) {
		this.grpPrepaid = grpPrepaid;
	}

	/**
	 * @return grpAccruedを戻します。
	 */
	public Item getGrpAccrued() {
		return grpAccrued;
	}

	/**
	 * @param grpAccrued grpAccruedを設定します。
	 */
	public void setGrpAccrued(Item grpAccrued) {
		this.grpAccrued = grpAccrued;
	}

	/**
	 * @return grpDeferredを戻します。
	 */
	public Item getGrpDeferred() {
		return grpDeferred;
	}

	/**
	 * @param grpDeferred grpDeferredを設定します。
	 */
	public void setGrpDeferred(Item grpDeferred) {
		this.grpDeferred = grpDeferred;
	}

	/**
	 * @return grpReceivableを戻します。
	 */
	public Item getGrpReceivable() {
		return grpReceivable;
	}

	/**
	 * @param grpReceivable grpReceivableを設定します。
	 */
	public void setGrpReceivable(Item grpReceivable) {
		this.grpReceivable = grpReceivable;
	}

	/**
	 * @return depBeanを戻します。
	 */
	public Department getDepBean() {
		// The four bean fields below start as null and are only set through these setters; no
		// other method in this class reads them.
		return depBean;
	}

	/**
	 * @param depBean depBeanを設定します。
	 */
	public void setDepBean(Department depBean) {
		this.depBean = depBean;
	}

	/**
	 * @return bankBeanを戻します。
	 */
	public BankAccount getBankBean() {
		return bankBean;
	}

	/**
	 * @param bankBean bankBeanを設定します。
	 */
	public void setBankBean(BankAccount bankBean) {
		this.bankBean = bankBean;
	}

	/**
	 * @return customerBeanを戻します。
	 */
	public Customer getCustomerBean() {
		return customerBean;
	}

	/**
	 * @param customerBean customerBeanを設定します。
	 */
	public void setCustomerBean(Customer customerBean) {
		this.customerBean = customerBean;
	}

	/**
	 * @return cmpBeanを戻します。
	 */
	public Company getCmpBean() {
		return cmpBean;
	}

	/**
	 * @param cmpBean cmpBeanを設定します。
	 */
	public void setCmpBean(Company cmpBean) {
		this.cmpBean = cmpBean;
	}

	/**
	 * 反対仕訳使用可否チェック
	 * @return boolean true:反対仕訳使用可
	 */
	public boolean isGroupTransfer() {
		// Compares by reference against HAS_TRANSFER, so a null useTransfer, or any other
		// UseTransfer value, gives false.
		if (useTransfer == UseTransfer.HAS_TRANSFER) {
			// 反対仕訳使用可
			return true;
		}
		return false;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// A null argument, or one that is not a Purpose, returns -1 without looking at this
		// object's fields.
		if (o == null || (o instanceof Purpose) == false) {
			return -1;
		} else {
			Purpose p = (Purpose) o;

			// Both sides pass through Util.avoidNull before equals and compareTo are called on the
			// local copies; the raw fields are not compared directly.
			String mcompCode = Util.avoidNull(companyCode);
			String mcode = Util.avoidNull(code);

			String tcompCode = Util.avoidNull(p.getCompanyCode());
			String tcode = Util.avoidNull(p.getCode());

			// Company code decides the order first. Code only breaks ties within the same company.
			if (!mcompCode.equals(tcompCode)) {
				// Example: "001" against "002" differs at the last character, and String.compareTo
				// returns '1' minus '2', which is -1, so the "001" record sorts first.
				return mcompCode.compareTo(tcompCode);
			} else {
				// Example: within company "001", code "A" against "B" returns 'A' minus 'B', which
				// is -1. Equal codes return 0, so two records with the same key compare as equal
				// even if their names differ.
				return mcode.compareTo(tcode);
			}
		}
	}

	/**
	 * @return grpInterestDueTaxを戻します。
	 */
	public ConsumptionTax getGrpInterestDueTax() {
		return grpInterestDueTax;
	}

	/**
	 * @param grpInterestDueTax grpInterestDueTaxを設定します。
	 */
	public void setGrpInterestDueTax(ConsumptionTax grpInterestDueTax) {
		this.grpInterestDueTax = grpInterestDueTax;
	}

	/**
	 * @return grpInterestEarnTaxを戻します。
	 */
	public ConsumptionTax getGrpInterestEarnTax() {
		return grpInterestEarnTax;
	}

	/**
	 * @param grpInterestEarnTax grpInterestEarnTaxを設定します。
	 */
	public void setGrpInterestEarnTax(ConsumptionTax grpInterestEarnTax) {
		this.grpInterestEarnTax = grpInterestEarnTax;
	}

	/**
	 * @return useInterestDueTaxを戻します。
	 */
	public ConsumptionTax getUseInterestDueTax() {
		return useInterestDueTax;
	}

	/**
	 * @param useInterestDueTax useInterestDueTaxを設定します。
	 */
	public void setUseInterestDueTax(ConsumptionTax useInterestDueTax) {
		this.useInterestDueTax = useInterestDueTax;
	}

	/**
	 * @return useInterestEarnTaxを戻します。
	 */
	public ConsumptionTax getUseInterestEarnTax() {
		return useInterestEarnTax;
	}

	/**
	 * @param useInterestEarnTax useInterestEarnTaxを設定します。
	 */
	public void setUseInterestEarnTax(ConsumptionTax useInterestEarnTax) {
		this.useInterestEarnTax = useInterestEarnTax;
	}

	/**
	 * @return grpCloseInterestDueTax
	 */
	public ConsumptionTax getGrpCloseInterestDueTax() {
		return grpCloseInterestDueTax;
	}

	/**
	 * @param grpCloseInterestDueTax 設定する grpCloseInterestDueTax
	 */
	public void setGrpCloseInterestDueTax(ConsumptionTax grpCloseInterestDueTax) {
		this.grpCloseInterestDueTax = grpCloseInterestDueTax;
	}

	/**
	 * @return grpCloseInterestEarnTax
	 */
	public ConsumptionTax getGrpCloseInterestEarnTax() {
		return grpCloseInterestEarnTax;
	}

	/**
	 * @param grpCloseInterestEarnTax 設定する grpCloseInterestEarnTax
	 */
	public void setGrpCloseInterestEarnTax(ConsumptionTax grpCloseInterestEarnTax) {
		this.grpCloseInterestEarnTax = grpCloseInterestEarnTax;
	}

	/**
	 * @return useCloseInterestDueTax
	 */
	public ConsumptionTax getUseCloseInterestDueTax() {
		return useCloseInterestDueTax;
	}

	/**
	 * @param useCloseInterestDueTax 設定する useCloseInterestDueTax
	 */
	public void setUseCloseInterestDueTax(ConsumptionTax useCloseInterestDueTax) {
		this.useCloseInterestDueTax = useCloseInterestDueTax;
	}

	/**
	 * @return useCloseInterestEarnTax
	 */
	public ConsumptionTax getUseCloseInterestEarnTax() {
		return useCloseInterestEarnTax;
	}

	/**
	 * @param useCloseInterestEarnTax 設定する useCloseInterestEarnTax
	 */
	public void setUseCloseInterestEarnTax(ConsumptionTax useCloseInterestEarnTax) {
		this.useCloseInterestEarnTax = useCloseInterestEarnTax;
	}

	/**
	 * @return contractType
	 */
	public ContractType getContractType() {
		return contractType;
	}

	/**
	 * @param contractType contractType
	 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return usePartnerType
	 */
	public boolean isUsePartnerType() {
		// The partner flag setter is named setPartnerType, without the use prefix, yet it writes
		// usePartnerType, the same field this getter reads.
		return usePartnerType;
	}

	/**
	 * @param partnerType 設定する partnerType
	 */
	public void setPartnerType(boolean partnerType) {
		// Writes usePartnerType. Pair it with isUsePartnerType when reading the value back, not
		// with a getter named after this setter.
		this.usePartnerType = partnerType;
	}

	/**
	 * @return usePartnerItem
	 */
	public Item getPartnerItem() {
		// Returns usePartnerItem, the use-side partner item. The grp-side partner item has its own
		// accessors, getUseGrpPartnerItem and setUseGrpPartnerItem.
		return usePartnerItem;
	}

	/**
	 * @param usePartnerItem 設定する usePartnerItem
	 */
	public void setPartnerItem(Item usePartnerItem) {
		this.usePartnerItem = usePartnerItem;
	}

	/**
	 * @return useRepayPartnerType
	 */
	public boolean isUseRepayPartnerType() {
		return useRepayPartnerType;
	}

	/**
	 * @param repayPartnerType 設定する repayPartnerType
	 */
	public void setRepayPartnerType(boolean repayPartnerType) {
		// Writes useRepayPartnerType, which isUseRepayPartnerType reads, despite the shorter
		// setter name.
		this.useRepayPartnerType = repayPartnerType;
	}

	/**
	 * @return useRepayPartnerItem
	 */
	public Item getRepayPartnerItem() {
		// Returns useRepayPartnerItem, which is kept apart from useGrpRepayPartnerItem on the grp
		// side.
		return useRepayPartnerItem;
	}

	/**
	 * @param useRepayPartnerItem 設定する useRepayPartnerItem
	 */
	public void setRepayPartnerItem(Item useRepayPartnerItem) {
		this.useRepayPartnerItem = useRepayPartnerItem;
	}

	/**
	 * @return useGrpPartnerType
	 */
	public boolean isUseGrpPartnerType() {
		return useGrpPartnerType;
	}

	/**
	 * @param useGrpPartnerType 設定する useGrpPartnerType
	 */
	public void setUseGrpPartnerType(boolean useGrpPartnerType) {
		this.useGrpPartnerType = useGrpPartnerType;
	}

	/**
	 * @return useGrpPartnerItem
	 */
	public Item getUseGrpPartnerItem() {
		return useGrpPartnerItem;
	}

	/**
	 * @param useGrpPartnerItem 設定する useGrpPartnerItem
	 */
	public void setUseGrpPartnerItem(Item useGrpPartnerItem) {
		this.useGrpPartnerItem = useGrpPartnerItem;
	}

	/**
	 * @return useGrpRepayPartnerType
	 */
	public boolean isUseGrpRepayPartnerType() {
		return useGrpRepayPartnerType;
	}

	/**
	 * @param useGrpRepayPartnerType 設定する useGrpRepayPartnerType
	 */
	public void setUseGrpRepayPartnerType(boolean useGrpRepayPartnerType) {
		this.useGrpRepayPartnerType = useGrpRepayPartnerType;
	}

	/**
	 * @return useGrpRepayPartnerItem
	 */
	public Item getUseGrpRepayPartnerItem() {
		return useGrpRepayPartnerItem;
	}

	/**
	 * @param useGrpRepayPartnerItem 設定する useGrpRepayPartnerItem
	 */
	public void setUseGrpRepayPartnerItem(Item useGrpRepayPartnerItem) {
		this.useGrpRepayPartnerItem = useGrpRepayPartnerItem;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds the text as company code, code, name, kana, short name and contract type name, in
		// that order and separated by slashes. Note that kana comes before the short name here,
		// unlike the order of the fields.
		StringBuilder buff = new StringBuilder();
		// StringBuilder.append writes a null String as the text null, so an unset field shows up
		// as that word rather than throwing an exception.
		buff.append(companyCode);
		buff.append("/");
		buff.append(code);
		buff.append("/");
		buff.append(name);
		buff.append("/");
		buff.append(namek);
		buff.append("/");
		buff.append(names);
		buff.append("/");
		// The contract type is turned into text through ContractType.getName instead of being
		// appended directly. For example, a record with only company 001 and code A set prints
		// 001/A/null/null/null/ followed by whatever getName returns for a null type.
		buff.append(ContractType.getName(contractType));
		return buff.toString();
	}
}
