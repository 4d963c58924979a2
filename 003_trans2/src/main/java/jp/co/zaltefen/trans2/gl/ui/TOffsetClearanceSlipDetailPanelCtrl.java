/*
 * Controller for a slip-detail panel that enters offset-clearance lines in one fixed currency,
 * supplied through setCurrency, and hides the download and upload buttons. A line arrives in one
 * of two ways: setJornal, which asks OffsetClearanceSlipManager to fill in a journal line chosen
 * from a list, or the payable and receivable balance dialogs. In each case the line is shown with
 * dispatch and kept in dtl. getJornal then writes the screen back into that same dtl, so the
 * line's fields that are not on screen are kept.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.util.LinkedList;
import java.util.List;

import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.ui.slip.TApBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TArBalanceListDialogCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 振替消込クラスのコントローラ
 */
public class TOffsetClearanceSlipDetailPanelCtrl extends TSlipDetailPanelCtrl {

	/** 通貨 */
	protected Currency currency = null;

	/** 選択帳簿明細 */
	protected SWK_DTL dtl = null;

	/** 残高消込で消し込み済み明細リスト(買掛) */
	List<AP_ZAN> apEraseList = new LinkedList<AP_ZAN>();

	/** 残高消込で消し込み済み明細リスト(売掛) */
	List<AR_ZAN> arEraseList = new LinkedList<AR_ZAN>();

	/**
	 * コンストラクタ.
	 * 
	 * @param panel
	 */
	public TOffsetClearanceSlipDetailPanelCtrl(TSlipDetailPanel panel) {
		super(panel);
	}

	/**
	 * 振替一覧から選択した伝票データをセットします。
	 * 
	 * @param bean 振替伝票
	 */
	protected void setJornal(SWK_DTL bean) {

		// Any failure, including from the server request, goes to errorHandler, and dtl keeps its
		// previous value.
		try {

			Slip slip = new Slip();

			// The chosen line is wrapped in a one-line slip whose header takes its company code
			// and slip number from the line and has a fixed slip kind.
			SWK_HDR hdr = new SWK_HDR();
			hdr.setKAI_CODE(bean.getKAI_CODE());
			hdr.setSWK_DEN_NO(bean.getSWK_DEN_NO());
			hdr.setSWK_DEN_SYU("FSL");
			slip.setHeader(hdr);
			slip.addDetail(bean);

			// 各種設定
			slip = (Slip) request(OffsetClearanceSlipManager.class, "setupDetails", slip);

			// Only one detail was added, so the first detail of the returned slip is the filled-in
			// line.
			SWK_DTL addBean = slip.getDetails().get(0);

			// いったん残高をセットする
			addBean.setAR_ZAN(bean.getAR_ZAN());
			// The balance links are copied from the chosen line onto the returned one, overwriting
			// whatever setup left there.
			addBean.setAP_ZAN(bean.getAP_ZAN());

			// 税込の場合
			if (addBean.isTaxInclusive()) {
				// For tax-inclusive lines the screen shows gross amounts, for example amount 1000
				// with tax 100 is shown as 1100; getJornal reverses this.
				addBean.setSWK_IN_KIN(addBean.getSWK_IN_KIN().add(addBean.getSWK_IN_ZEI_KIN()));
				addBean.setSWK_KIN(addBean.getSWK_KIN().add(addBean.getSWK_ZEI_KIN()));
			}

			// 画面表示
			dispatch(addBean);

			// 選択したデータを追加
			dtl = addBean;

		} catch (Exception e) {
			// エラーハンドリング
			errorHandler(e);
		}
	}

	/**
	 * 画面表示内容から会計帳簿データを作成します。
	 * 
	 * @return 会計帳簿データ
	 */
	protected SWK_DTL getJornal() {

		// Reusing dtl keeps the fields that reflect does not touch; a new bean is used only when
		// no line has been chosen.
		SWK_DTL resBean = dtl != null ? dtl : new SWK_DTL();

		reflect(resBean);

		if (resBean.isTaxInclusive()) {
			// Subtracts the tax that is on the bean after reflect, so 1100 on screen with tax 100
			// gives 1000 again.
			resBean.setSWK_IN_KIN(resBean.getSWK_IN_KIN().subtract(resBean.getSWK_IN_ZEI_KIN()));
			resBean.setSWK_KIN(resBean.getSWK_KIN().subtract(resBean.getSWK_ZEI_KIN()));
		}

		return resBean;
	}

	/**
	 * 画面起動初期化
	 */
	@Override
	public void init() {
		super.init();

		// 通貨
		panel.ctrlCurrency.setEntity(currency);
		// The currency is set and locked because every line in this panel uses the currency given
		// to setCurrency.
		changedCurrency();
		panel.ctrlCurrency.setEditable(false);

		// ダウンロード・アップロード
		panel.btnDownload.setVisible(false);
		panel.btnUpload.setVisible(false);
	}

	/**
	 * 画面の入力項目をクリアします。
	 */
	@Override
	public void clearInputForItem() {

		super.clearInputForItem();

		// 通貨
		panel.ctrlCurrency.setEntity(currency);
		// Clearing the base inputs would otherwise drop the fixed currency, so it is put back.
		changedCurrency();
	}

	/**
	 * 科目コード変更処理
	 * 
	 * @return true 正常
	 */
	@Override
	protected boolean changedItem() {

		try {

			// The deepest selected level wins: a detail item overrides a sub-item, which overrides
			// the item. The resulting name and level choose the message text and which reference
			// field to clear.
			Item entity = panel.ctrlItem.getEntity();

			String name = getWord("C00077"); // 科目
			ItemLevel lvl = ItemLevel.ITEM;

			// クリアの場合
			if (entity == null) {

				// 画面の入力項目をクリアします。
				clearInputForItem();
				changedCurrency();

				return true;
			}

			// 補助が選択されている場合
			if (entity.getSubItem() != null) {
				entity = entity.getSubItem();

				name = getWord("C00488"); // 補助科目
				lvl = ItemLevel.SUBITEM;
			}

			// 内訳が選択されている場合
			if (entity.getDetailItem() != null) {
				entity = entity.getDetailItem();

				name = getWord("C00025"); // 内訳科目
				lvl = ItemLevel.DETAILITEM;
			}

			CustomerType selectType = entity.getClientType();
			CustomerType defaultType = customer.getCustomerType();

			boolean isMatch = false;

			// 取引先区分が指定されている科目の場合
			if (selectType != null) {

				// 外貨を使用しない科目で基軸通貨以外の場合、為替差益・差損科目のみ許可する
				if (!entity.isUseForeignCurrency() && !keyCurrency.getCode().equals(currency.getCode())) {

					// The company code is needed to look up that company's exchange gain and loss
					// accounts.
					String kcompany = panel.ctrlKCompany.getCode();

					List<AutoJornalAccount> list = (List<AutoJornalAccount>) request(SlipManager.class,
						"getAutoJornalAccounts", kcompany, new AutoJornalAccountType[] {
								AutoJornalAccountType.EXCHANGE_GAIN, AutoJornalAccountType.EXCHANGE_LOSE });

					// The item is allowed only if its code matches one of the returned exchange
					// accounts; an empty list rejects every item.
					for (AutoJornalAccount bean : list) {
						if (panel.ctrlItem.ctrlItemReference.getCode().equals(bean.getItemCode())) {
							isMatch = true;
							break;
						}
					}

					// On rejection the message is shown, the field for the selected level is
					// cleared, and false tells the caller the change failed.
					if (!isMatch) {
						showMessage(panel, "I00192", name);

						switch (lvl) {
							case ITEM:
								panel.ctrlItem.ctrlItemReference.code.clearOldText();
								panel.ctrlItem.ctrlItemReference.name.clear();
								break;
							case SUBITEM:
								panel.ctrlItem.ctrlSubItemReference.code.clearOldText();
								panel.ctrlItem.ctrlSubItemReference.name.clear();
								break;
							case DETAILITEM:
								panel.ctrlItem.ctrlDetailItemReference.code.clearOldText();
								panel.ctrlItem.ctrlDetailItemReference.name.clear();
								break;

						}

						return false;
					}
				}

				// 科目と取引先の区分が一致しない場合
				if (selectType.equals(CustomerType.CUSTOMER) && defaultType.equals(CustomerType.VENDOR)) {
					// A customer-type item cannot be used with a vendor counterparty.
					showMessage(panel, "I00241", name);

					switch (lvl) {
						case ITEM:
							panel.ctrlItem.ctrlItemReference.code.clearOldText();
							panel.ctrlItem.ctrlItemReference.name.clear();
							break;
						case SUBITEM:
							panel.ctrlItem.ctrlSubItemReference.code.clearOldText();
							panel.ctrlItem.ctrlSubItemReference.name.clear();
							break;
						case DETAILITEM:
							panel.ctrlItem.ctrlDetailItemReference.code.clearOldText();
							panel.ctrlItem.ctrlDetailItemReference.name.clear();
							break;

					}

					return false;
				} else if (selectType.equals(CustomerType.VENDOR) && defaultType.equals(CustomerType.CUSTOMER)) {
					// A vendor-type item cannot be used with a customer counterparty.
					showMessage(panel, "I00240", name);

					switch (lvl) {
						case ITEM:
							panel.ctrlItem.ctrlItemReference.code.clearOldText();
							panel.ctrlItem.ctrlItemReference.name.clear();
							break;
						case SUBITEM:
							panel.ctrlItem.ctrlSubItemReference.code.clearOldText();
							panel.ctrlItem.ctrlSubItemReference.name.clear();
							break;
						case DETAILITEM:
							panel.ctrlItem.ctrlDetailItemReference.code.clearOldText();
							panel.ctrlItem.ctrlDetailItemReference.name.clear();
							break;

					}

					return false;
				}
			}

			// 科目コードが変更された場合の処理
			super.changedItem();

			// 通貨
			panel.ctrlCurrency.setEntity(currency);
			// After the base handling the fixed currency is applied again and locked, and the
			// counterparty is locked as well.
			changedCurrency();
			panel.ctrlCurrency.setEditable(false);

			// 取引先
			panel.ctrlCustomer.setEditable(false);

			return true;

		} catch (TException ex) {

			// エラーハンドリング
			errorHandler(ex);
			// TException is the only exception caught here; other exceptions reach the caller.
			return false;
		}

	}

	/**
	 * 買掛消込ボタン押下処理
	 */
	public void doAPErasing() {

		// Opens the payable-balance list for the current slip, customer and currency, allowing a
		// single selection; currency must be set first, because its code is read here.
		TApBalanceListDialogCtrl dialog = new TApBalanceListDialogCtrl(panel);
		dialog.setProgramInfo(getProgramInfo());
		dialog.setNowSlipNo(slipNo);
		// Passes the list of payable balances already cleared.
		dialog.setNowEraseList(apEraseList);
		dialog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 単一選択
		dialog.setCustomer(customer);// 得意先/仕入先
		dialog.setCurrencyCode(currency.getCode());// 通貨コード

		// ダイアログを表示する
		int result = dialog.show();

		// 「OK」(1)以外の場合、終了
		if (result != 1) {
			// Cancel or any result other than 1 leaves dtl and the screen unchanged.
			return;
		}

		// 選択したリスト　［買掛マスタ、売掛マスタのリスト］
		List<AP_ZAN> list = dialog.getSelectedList();

		// 選択したデータを追加
		dtl = toDetail(list.get(0));

		// 画面に表示
		dispatch(dtl);
	}

	/**
	 * 売掛消込ボタン押下処理
	 */
	public void doARErasing() {

		// Works the same way as doAPErasing, but for receivable balances and the receivable
		// cleared list.
		TArBalanceListDialogCtrl dialog = new TArBalanceListDialogCtrl(panel);
		dialog.setProgramInfo(getProgramInfo());
		dialog.setNowSlipNo(slipNo);
		dialog.setNowEraseList(arEraseList);
		dialog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // 単一選択
		dialog.setCustomer(customer);// 得意先/仕入先
		dialog.setCurrencyCode(currency.getCode());// 通貨コード

		// ダイアログを表示する
		int result = dialog.show();

		// 「OK」(1)以外の場合、終了
		if (result != 1) {
			// Any result other than 1 returns without changing dtl.
			return;
		}

		// 選択したリスト　［買掛マスタ、売掛マスタのリスト］
		List<AR_ZAN> list = dialog.getSelectedList();

		// 選択したデータを追加
		dtl = toDetail(list.get(0));

		// 画面に表示
		dispatch(dtl);
	}

	/**
	 * @param currency 通貨
	 */
	public void setCurrency(Currency currency) {
		// Read by init, clearInputForItem, changedItem and both erase dialogs, so it should be set
		// before these run.
		this.currency = currency;
	}

	/**
	 * @param apEraseList 消込済み買掛リスト
	 */
	public void setApEraseList(List<AP_ZAN> apEraseList) {
		// Stores the caller's list itself, not a copy, so the payable dialog works on that same
		// list.
		this.apEraseList = apEraseList;
	}

	/**
	 * @param arEraseList 消込済み売掛リスト
	 */
	public void setArEraseList(List<AR_ZAN> arEraseList) {
		// Stores the caller's list itself, not a copy, so the receivable dialog works on that same
		// list.
		this.arEraseList = arEraseList;
	}

}
