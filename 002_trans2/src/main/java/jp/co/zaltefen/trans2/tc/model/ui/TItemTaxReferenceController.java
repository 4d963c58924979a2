/*
 * Narrows the consumption tax list of the base tax reference to codes that fit the accounting item
 * chosen in the linked item group. It finds the most specific level that has been entered among
 * item, sub item and detail item, and fetches that entity through ItemManager. It then keeps only
 * the taxes whose type matches that entity's sales or purchase taxation flags.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReferenceController;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * 等請求項目にて消費税コントローラ
 */
public class TItemTaxReferenceController extends TTaxReferenceController {

	/**
	 * コンストラクタ
	 * @param field
	 */
	public TItemTaxReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 入力値からエンティティを抽出する。<BR>
	 * エラー時はエラーハンドリング処理を呼び出す。
	 *
	 * @param condition 検索条件
	 * @return 関連エンティティの配列
	 */
	@Override
	protected List<ConsumptionTax> getList(ConsumptionTaxSearchCondition condition) {

		// The base list is fetched first. It is also what gets returned when no item code is
		// entered, when the item is not found, or when a lookup fails.
		List<ConsumptionTax> list = super.getList(condition);

		try {
			TItemTaxReference tmpField = (TItemTaxReference) field;
			String kmkCode = tmpField.conbiItem.ctrlItemReference.getCode();
			String hkmCode = tmpField.conbiItem.ctrlSubItemReference.getCode();
			String ukmCode = tmpField.conbiItem.ctrlDetailItemReference.getCode();

			if (Util.isNullOrEmpty(kmkCode)) {
				return list;
			}

			Item item = null;

			// No sub item code selects the item itself. A sub item code without a detail code
			// selects the sub item. All three codes select the detail item, and a detail code
			// entered without a sub item code is ignored.
			if (Util.isNullOrEmpty(hkmCode)) {
				item = getItem(condition.getCompanyCode(), kmkCode);

			} else if (Util.isNullOrEmpty(ukmCode)) {
				item = getSubItem(condition.getCompanyCode(), kmkCode, hkmCode);

			} else {
				item = getDetailItem(condition.getCompanyCode(), kmkCode, hkmCode, ukmCode);

			}

			if (item == null) {
				return list;
			}

			// 取引先の取引先課税、仕入れ先の仕入課税とマッチしたもののみ抽出
			return filterTax(list, item.isUseSalesTaxation(), item.isUsePurchaseTaxation());

		} catch (TException e) {
			errorHandler(e);
		}

		return list;
	}

	/**
	 * 取引先の取引先課税、仕入れ先の仕入課税とマッチしたリストを返す
	 * 
	 * @param taxList
	 * @param isSaleTaxation
	 * @param isPurchaseTaxation
	 * @return リスト
	 */
	protected List<ConsumptionTax> filterTax(List<ConsumptionTax> taxList, boolean isSaleTaxation,
	        boolean isPurchaseTaxation) {
		List<ConsumptionTax> filterList = new ArrayList<ConsumptionTax>();

		for (ConsumptionTax tax : taxList) {

			// A tax is kept when its type matches an enabled flag. For example, with sales
			// taxation on and purchase taxation off, a list of one SALES entry and one PURCHAESE
			// entry becomes just the SALES entry; with both flags off the result is empty.
			if ((isSaleTaxation && tax.getTaxType() == TaxType.SALES)
			        || (isPurchaseTaxation && tax.getTaxType() == TaxType.PURCHAESE)) {
				filterList.add(tax);
			}
		}

		return filterList;
	}

	/**
	 * 会計項目Entity抽出
	 * 
	 * @param companyCode
	 * @param kmkCode
	 * @return 会計項目Entity
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected Item getItem(String companyCode, String kmkCode) throws TException {

		ItemSearchCondition cond = new ItemSearchCondition();
		cond.setCompanyCode(companyCode);
		cond.setCode(kmkCode);

		List<Item> list = (List<Item>) request(getItemManagerClass(), "get", cond);

		// Only the first match is used, and an empty result means not found.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 補助項目Entity抽出
	 * 
	 * @param companyCode
	 * @param kmkCode
	 * @param hkmCode
	 * @return 補助項目Entity
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected SubItem getSubItem(String companyCode, String kmkCode, String hkmCode) throws TException {

		SubItemSearchCondition cond = new SubItemSearchCondition();
		cond.setCompanyCode(companyCode);
		cond.setItemCode(kmkCode);
		cond.setCode(hkmCode);

		// The manager returns Item rows for a sub item search, and the sub item is taken from the
		// first row.
		List<Item> list = (List<Item>) request(getItemManagerClass(), "get", cond);

		return list.isEmpty() ? null : list.get(0).getSubItem();
	}

	/**
	 * 内訳項目Entity取得
	 * 
	 * @param companyCode
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @return 内訳項目Entity
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected DetailItem getDetailItem(String companyCode, String kmkCode, String hkmCode, String ukmCode)
	        throws TException {

		DetailItemSearchCondition cond = new DetailItemSearchCondition();
		cond.setCompanyCode(companyCode);
		cond.setItemCode(kmkCode);
		cond.setSubItemCode(hkmCode);
		cond.setCode(ukmCode);

		List<Item> list = (List<Item>) request(getItemManagerClass(), "get", cond);

		// Detail item searches likewise return Item rows, and the detail item is taken from the
		// first row.
		return list.isEmpty() ? null : list.get(0).getDetailItem();
	}

	/**
	 * @return 会計項目マネージャーインターフェイスクラス
	 */
	protected Class getItemManagerClass() {
		return ItemManager.class;
	}
}
